package com.bralatro.mcc.avroevent;

import org.apache.avro.AvroRuntimeException;
import org.apache.avro.Schema;
import org.apache.avro.specific.SpecificRecordBase;

@SuppressWarnings("all")
public class EventDataSessionRecord extends SpecificRecordBase {
  /**
   * Changing this breaks Java deserialization of streams written under the current value.
   */
  private static final long serialVersionUID = -2809853816024665246L;
  /**
   * Field order in this schema fixes the indices 0 to 4 used by get, put, fields() and
   * fieldSetFlags(), so reordering, inserting or removing a field means updating every one of
   * those switches and array indices together. Every field is a union of null and one type with a
   * null default, so any field may be absent.
   */
  public static final org.apache.avro.Schema SCHEMA$ = new org.apache.avro.Schema.Parser().parse("{\"type\":\"record\",\"name\":\"EventDataSessionRecord\",\"namespace\":\"com.bralatro.mcc.avroevent\",\"fields\":[{\"name\":\"package\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"download_size\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"upload_size\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"download_duration\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"upload_duration\",\"type\":[\"null\",\"int\"],\"default\":null}]}");
  public static org.apache.avro.Schema getClassSchema() { return SCHEMA$; }

  /**
   * Static fields start in text order, so SCHEMA$ and MODEL$ must stay above ENCODER, DECODER,
   * WRITER and READER. Moved below them, those would be built with null arguments.
   */
  public static final org.apache.avro.specific.SpecificData MODEL$ = new org.apache.avro.specific.SpecificData();

  public static final org.apache.avro.message.BinaryMessageEncoder ENCODER =
      new org.apache.avro.message.BinaryMessageEncoder(MODEL$, SCHEMA$);

  public static final org.apache.avro.message.BinaryMessageDecoder DECODER =
      new org.apache.avro.message.BinaryMessageDecoder(MODEL$, SCHEMA$);

  /**
   * Return the org.apache.avro.message.BinaryMessageDecoder instance used by this class.
   * @return the message decoder used by this class
   */
  public static org.apache.avro.message.BinaryMessageDecoder getDecoder() {
    return DECODER;
  }

  /**
   * Create a new org.apache.avro.message.BinaryMessageDecoder instance for this class.
   * @param resolver not used; the decoder always reads with this class's schema
   * @return a new org.apache.avro.message.BinaryMessageDecoder instance for this class
   */
  public static org.apache.avro.message.BinaryMessageDecoder createDecoder(org.apache.avro.message.SchemaStore resolver) {
    // Each call returns a fresh decoder with the same model and schema as the shared DECODER.
    return new org.apache.avro.message.BinaryMessageDecoder(MODEL$, SCHEMA$);
  }

  /**
   * Serializes this record to a ByteBuffer.
   * @return a buffer holding the serialized data for this instance
   * @throws java.io.IOException if this instance could not be serialized
   */
  public java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {
    // Encodes with SCHEMA$ through the shared ENCODER, so fromByteBuffer reads the result back
    // only while both sides use the same schema.
    return ENCODER.encode(this);
  }

  /**
   * Deserializes a EventDataSessionRecord from a ByteBuffer.
   * @param b a byte buffer holding serialized data for an instance of this class
   * @return a EventDataSessionRecord instance decoded from the given buffer
   * @throws java.io.IOException if the given bytes could not be deserialized into an instance of this class
   */
  public static EventDataSessionRecord fromByteBuffer(
          java.nio.ByteBuffer b) throws java.io.IOException {
    // The cast assumes DECODER, built from SCHEMA$, yields an instance of this class. Malformed
    // bytes raise IOException.
    return (EventDataSessionRecord) DECODER.decode(b);
  }

  /**
   * The schema field is named "package", a reserved word in Java, so the Java member carries a
   * trailing '$'. These public fields can be assigned directly, which skips the validation that
   * the Builder setters perform.
   */
  @Deprecated public CharSequence package$;
  @Deprecated public Integer download_size;
  @Deprecated public Integer upload_size;
  @Deprecated public Integer download_duration;
  @Deprecated public Integer upload_duration;

  /**
   * Default constructor.  Note that this does not initialize fields
   * to their default values from the schema.  If that is desired then
   * one should use <code>newBuilder()</code>.
   */
  public EventDataSessionRecord() {}

  /**
   * All-args constructor.
   * @param package$ The new value for package
   * @param download_size The new value for download_size
   * @param upload_size The new value for upload_size
   * @param download_duration The new value for download_duration
   * @param upload_duration The new value for upload_duration
   */
  public EventDataSessionRecord(CharSequence package$, Integer download_size, Integer upload_size, Integer download_duration, Integer upload_duration) {
    // Values are stored as given, without validation. Any of them may be null, which matches the
    // nullable union in every schema field.
    this.package$ = package$;
    this.download_size = download_size;
    this.upload_size = upload_size;
    this.download_duration = download_duration;
    this.upload_duration = upload_duration;
  }

  @Override
  public org.apache.avro.Schema getSchema() { return SCHEMA$; }

  /**
   * The index must follow the schema field order. Any index outside 0 to 4 throws
   * AvroRuntimeException.
   */
  @Override
  public Object get(int field$) {
    switch (field$) {
      case 0: return package$;
      case 1: return download_size;
      case 2: return upload_size;
      case 3: return download_duration;
      case 4: return upload_duration;
      default: throw new AvroRuntimeException("Bad index");
    }
  }

  /**
   * A value of the wrong type fails the cast with ClassCastException before any field changes. An
   * out-of-range index throws AvroRuntimeException.
   */
  @Override
  @SuppressWarnings(value="unchecked")
  public void put(int field$, Object value$) {
    switch (field$) {
      case 0: package$ = (CharSequence)value$; break;
      case 1: download_size = (Integer)value$; break;
      case 2: upload_size = (Integer)value$; break;
      case 3: download_duration = (Integer)value$; break;
      case 4: upload_duration = (Integer)value$; break;
      default: throw new AvroRuntimeException("Bad index");
    }
  }

  /**
   * Gets the value of the 'package$' field.
   * @return The value of the 'package' field.
   */
  public CharSequence getPackage$() {
    return package$;
  }

  /**
   * Sets the value of the 'package$' field.
   * @param value the value to set.
   */
  public void setPackage$(CharSequence value) {
    this.package$ = value;
  }

  /**
   * Gets the value of the 'download_size' field.
   * @return The value of the 'download_size' field.
   */
  public Integer getDownloadSize() {
    return download_size;
  }

  /**
   * Sets the value of the 'download_size' field.
   * @param value the value to set.
   */
  public void setDownloadSize(Integer value) {
    this.download_size = value;
  }

  /**
   * Gets the value of the 'upload_size' field.
   * @return The value of the 'upload_size' field.
   */
  public Integer getUploadSize() {
    return upload_size;
  }

  /**
   * Sets the value of the 'upload_size' field.
   * @param value the value to set.
   */
  public void setUploadSize(Integer value) {
    this.upload_size = value;
  }

  /**
   * Gets the value of the 'download_duration' field.
   * @return The value of the 'download_duration' field.
   */
  public Integer getDownloadDuration() {
    return download_duration;
  }

  /**
   * Sets the value of the 'download_duration' field.
   * @param value the value to set.
   */
  public void setDownloadDuration(Integer value) {
    this.download_duration = value;
  }

  /**
   * Gets the value of the 'upload_duration' field.
   * @return The value of the 'upload_duration' field.
   */
  public Integer getUploadDuration() {
    return upload_duration;
  }

  /**
   * Sets the value of the 'upload_duration' field.
   * @param value the value to set.
   */
  public void setUploadDuration(Integer value) {
    this.upload_duration = value;
  }

  /**
   * Creates a new EventDataSessionRecord RecordBuilder.
   * @return A new EventDataSessionRecord RecordBuilder
   */
  public static EventDataSessionRecord.Builder newBuilder() {
    return new EventDataSessionRecord.Builder(SCHEMA$);
  }

  /**
   * Creates a new EventDataSessionRecord RecordBuilder by copying an existing Builder.
   * @param other The existing builder to copy.
   * @return A new EventDataSessionRecord RecordBuilder
   */
  public static EventDataSessionRecord.Builder newBuilder(EventDataSessionRecord.Builder other) {
    return Builder.copy(other);
  }

  /**
   * Creates a new EventDataSessionRecord RecordBuilder by copying an existing EventDataSessionRecord instance.
   * @param other The existing instance to copy.
   * @return A new EventDataSessionRecord RecordBuilder
   */
  public static EventDataSessionRecord.Builder newBuilder(EventDataSessionRecord other) {
    return Builder.copy(other);
  }

  /**
   * RecordBuilder for EventDataSessionRecord instances.
   */
  public static class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase {
    static Builder copy(EventDataSessionRecord.Builder other) {
    // A field is copied and flagged as set only when its value passes isValidValue. The copy is
    // deep, so later changes to the source builder's values do not reach this one.
    EventDataSessionRecord.Builder builder = new EventDataSessionRecord.Builder(other);
    // Deep-copy every field value of the source builder that is valid for its schema
    if (isValidValue(builder.fields()[0], other.packageValue)) {
      builder.packageValue = (CharSequence) builder.data().deepCopy(builder.fields()[0].schema(), other.packageValue);
      builder.fieldSetFlags()[0] = true;
    }
    if (isValidValue(builder.fields()[1], other.downloadSizeValue)) {
      builder.downloadSizeValue = (Integer) builder.data().deepCopy(builder.fields()[1].schema(), other.downloadSizeValue);
      builder.fieldSetFlags()[1] = true;
    }
    if (isValidValue(builder.fields()[2], other.uploadSizeValue)) {
      builder.uploadSizeValue = (Integer) builder.data().deepCopy(builder.fields()[2].schema(), other.uploadSizeValue);
      builder.fieldSetFlags()[2] = true;
    }
    if (isValidValue(builder.fields()[3], other.downloadDurationValue)) {
      builder.downloadDurationValue = (Integer) builder.data().deepCopy(builder.fields()[3].schema(), other.downloadDurationValue);
      builder.fieldSetFlags()[3] = true;
    }
    if (isValidValue(builder.fields()[4], other.uploadDurationValue)) {
      builder.uploadDurationValue = (Integer) builder.data().deepCopy(builder.fields()[4].schema(), other.uploadDurationValue);
      builder.fieldSetFlags()[4] = true;
    }
    return builder;
  }

    static Builder copy(EventDataSessionRecord other) {
    // Each field whose value passes isValidValue is deep-copied and flagged as set. A field that
    // fails is left unset, so build() gives it the schema default of null.
    EventDataSessionRecord.Builder builder = new EventDataSessionRecord.Builder(SCHEMA$);
    // Deep-copy every field value of the record that is valid for its schema
    if (isValidValue(builder.fields()[0], other.package$)) {
      builder.packageValue = (CharSequence) builder.data().deepCopy(builder.fields()[0].schema(), other.package$);
      builder.fieldSetFlags()[0] = true;
    }
    if (isValidValue(builder.fields()[1], other.download_size)) {
      builder.downloadSizeValue = (Integer) builder.data().deepCopy(builder.fields()[1].schema(), other.download_size);
      builder.fieldSetFlags()[1] = true;
    }
    if (isValidValue(builder.fields()[2], other.upload_size)) {
      builder.uploadSizeValue = (Integer) builder.data().deepCopy(builder.fields()[2].schema(), other.upload_size);
      builder.fieldSetFlags()[2] = true;
    }
    if (isValidValue(builder.fields()[3], other.download_duration)) {
      builder.downloadDurationValue = (Integer) builder.data().deepCopy(builder.fields()[3].schema(), other.download_duration);
      builder.fieldSetFlags()[3] = true;
    }
    if (isValidValue(builder.fields()[4], other.upload_duration)) {
      builder.uploadDurationValue = (Integer) builder.data().deepCopy(builder.fields()[4].schema(), other.upload_duration);
      builder.fieldSetFlags()[4] = true;
    }
    return builder;
  }


    /**
     * Values set here take effect only through build(). A value is used only if its set flag is
     * true.
     */
    public CharSequence packageValue;
    public Integer downloadSizeValue;
    public Integer uploadSizeValue;
    public Integer downloadDurationValue;
    public Integer uploadDurationValue;

    /**
     * Creates a Builder from the state of an existing builder.
     * @param other The existing builder.
     */
    public Builder(org.apache.avro.specific.SpecificRecordBuilderBase other) {
      super(other);
    }

    /**
     * Creates a Builder for the given schema.
     * @param schema The record schema.
     */
    public Builder(Schema schema) {
      super(schema);
    }

    /**
      * Gets the value of the 'package$' field.
      * @return The value.
      */
    public CharSequence getPackage$() {
      return packageValue;
    }

    /**
      * Sets the value of the 'package$' field.
      * @param value The value of 'package$'.
      * @return This builder.
      */
    public EventDataSessionRecord.Builder setPackage$(CharSequence value) {
      // Validation runs before the assignment, so a rejected value leaves both the stored value
      // and the set flag unchanged.
      validate(fields()[0], value);
      this.packageValue = value;
      fieldSetFlags()[0] = true;
      return this;
    }

    /**
      * Checks whether the 'package$' field has been set.
      * @return True if the 'package$' field has been set, false otherwise.
      */
    public boolean hasPackage$() {
      return fieldSetFlags()[0];
    }


    /**
      * Clears the value of the 'package$' field.
      * @return This builder.
      */
    public EventDataSessionRecord.Builder clearPackage$() {
      // Clearing resets the flag, so build() uses the schema default rather than whatever this
      // builder last held.
      packageValue = null;
      fieldSetFlags()[0] = false;
      return this;
    }

    /**
      * Gets the value of the 'download_size' field.
      * @return The value.
      */
    public Integer getDownloadSize() {
      return downloadSizeValue;
    }

    /**
      * Sets the value of the 'download_size' field.
      * @param value The value of 'download_size'.
      * @return This builder.
      */
    public EventDataSessionRecord.Builder setDownloadSize(Integer value) {
      validate(fields()[1], value);
      this.downloadSizeValue = value;
      fieldSetFlags()[1] = true;
      return this;
    }

    /**
      * Checks whether the 'download_size' field has been set.
      * @return True if the 'download_size' field has been set, false otherwise.
      */
    public boolean hasDownloadSize() {
      return fieldSetFlags()[1];
    }


    /**
      * Clears the value of the 'download_size' field.
      * @return This builder.
      */
    public EventDataSessionRecord.Builder clearDownloadSize() {
      downloadSizeValue = null;
      fieldSetFlags()[1] = false;
      return this;
    }

    /**
      * Gets the value of the 'upload_size' field.
      * @return The value.
      */
    public Integer getUploadSize() {
      return uploadSizeValue;
    }

    /**
      * Sets the value of the 'upload_size' field.
      * @param value The value of 'upload_size'.
      * @return This builder.
      */
    public EventDataSessionRecord.Builder setUploadSize(Integer value) {
      validate(fields()[2], value);
      this.uploadSizeValue = value;
      fieldSetFlags()[2] = true;
      return this;
    }

    /**
      * Checks whether the 'upload_size' field has been set.
      * @return True if the 'upload_size' field has been set, false otherwise.
      */
    public boolean hasUploadSize() {
      return fieldSetFlags()[2];
    }


    /**
      * Clears the value of the 'upload_size' field.
      * @return This builder.
      */
    public EventDataSessionRecord.Builder clearUploadSize() {
      uploadSizeValue = null;
      fieldSetFlags()[2] = false;
      return this;
    }

    /**
      * Gets the value of the 'download_duration' field.
      * @return The value.
      */
    public Integer getDownloadDuration() {
      return downloadDurationValue;
    }

    /**
      * Sets the value of the 'download_duration' field.
      * @param value The value of 'download_duration'.
      * @return This builder.
      */
    public EventDataSessionRecord.Builder setDownloadDuration(Integer value) {
      validate(fields()[3], value);
      this.downloadDurationValue = value;
      fieldSetFlags()[3] = true;
      return this;
    }

    /**
      * Checks whether the 'download_duration' field has been set.
      * @return True if the 'download_duration' field has been set, false otherwise.
      */
    public boolean hasDownloadDuration() {
      return fieldSetFlags()[3];
    }


    /**
      * Clears the value of the 'download_duration' field.
      * @return This builder.
      */
    public EventDataSessionRecord.Builder clearDownloadDuration() {
      downloadDurationValue = null;
      fieldSetFlags()[3] = false;
      return this;
    }

    /**
      * Gets the value of the 'upload_duration' field.
      * @return The value.
      */
    public Integer getUploadDuration() {
      return uploadDurationValue;
    }

    /**
      * Sets the value of the 'upload_duration' field.
      * @param value The value of 'upload_duration'.
      * @return This builder.
      */
    public EventDataSessionRecord.Builder setUploadDuration(Integer value) {
      validate(fields()[4], value);
      this.uploadDurationValue = value;
      fieldSetFlags()[4] = true;
      return this;
    }

    /**
      * Checks whether the 'upload_duration' field has been set.
      * @return True if the 'upload_duration' field has been set, false otherwise.
      */
    public boolean hasUploadDuration() {
      return fieldSetFlags()[4];
    }


    /**
      * Clears the value of the 'upload_duration' field.
      * @return This builder.
      */
    public EventDataSessionRecord.Builder clearUploadDuration() {
      uploadDurationValue = null;
      fieldSetFlags()[4] = false;
      return this;
    }

    /**
     * Any field never set, or cleared, takes the schema default, which is null for all five fields
     * here. Any failure while building is wrapped in AvroRuntimeException.
     */
    @Override
    @SuppressWarnings("unchecked")
    public EventDataSessionRecord build() {
      try {
        EventDataSessionRecord record = new EventDataSessionRecord();
        // The casts hold because each default in the schema is null.
        record.package$ = fieldSetFlags()[0] ? this.packageValue : (CharSequence) defaultValue(fields()[0]);
        record.download_size = fieldSetFlags()[1] ? this.downloadSizeValue : (Integer) defaultValue(fields()[1]);
        record.upload_size = fieldSetFlags()[2] ? this.uploadSizeValue : (Integer) defaultValue(fields()[2]);
        record.download_duration = fieldSetFlags()[3] ? this.downloadDurationValue : (Integer) defaultValue(fields()[3]);
        record.upload_duration = fieldSetFlags()[4] ? this.uploadDurationValue : (Integer) defaultValue(fields()[4]);
        return record;
      } catch (Exception e) {
        throw new AvroRuntimeException(e);
      }
    }
  }

  public static final org.apache.avro.specific.SpecificDatumWriter WRITER = new org.apache.avro.specific.SpecificDatumWriter(SCHEMA$, MODEL$);

  @Override
  public void writeExternal(java.io.ObjectOutput out)
    throws java.io.IOException {
    // The output must be read back by readExternal with the same schema, because the encoding
    // follows SCHEMA$ field order.
    org.apache.avro.io.Encoder encoder = org.apache.avro.specific.SpecificData.getEncoder(out);
    WRITER.write(this, encoder);
  }

  /**
   * Writer and reader schemas are both SCHEMA$, so readExternal expects the exact layout that
   * writeExternal produces. Data written under any other schema is not resolved.
   */
  public static final org.apache.avro.specific.SpecificDatumReader READER =
        new org.apache.avro.specific.SpecificDatumReader(SCHEMA$, SCHEMA$, MODEL$);

  @Override
  public void readExternal(java.io.ObjectInput in)
    throws java.io.IOException {
    // Fields are read in SCHEMA$ order into this instance, replacing its current values.
    org.apache.avro.io.Decoder decoder = org.apache.avro.specific.SpecificData.getDecoder(in);
    READER.read(this, decoder);
  }

}
