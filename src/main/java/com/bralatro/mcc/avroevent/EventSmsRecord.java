package com.bralatro.mcc.avroevent;

import org.apache.avro.AvroRuntimeException;
import org.apache.avro.Schema;
import org.apache.avro.specific.SpecificRecordBase;

/**
 * Avro specific record for an SMS event with five optional fields. On the record they use the
 * schema's snake_case names, and on the Builder they use camelCase. Both sets must keep the schema
 * positions 0 to 4: message, status, error_code, originating_number, service_centre_timestamp.
 */
public class EventSmsRecord extends SpecificRecordBase {
  private static final long serialVersionUID = 6226274457094607072L;
  /**
   * Every field is a union with null first and a null default, so any field left unset builds and
   * encodes as null. status is an enum written as its symbol position. Append new symbols at the
   * end, because reordering them changes what bytes already written decode to.
   */
  public static final Schema SCHEMA$ = new org.apache.avro.Schema.Parser().parse("{\"type\":\"record\",\"name\":\"EventSmsRecord\",\"namespace\":\"com.bralatro.mcc.avroevent\",\"fields\":[{\"name\":\"message\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"status\",\"type\":[\"null\",{\"type\":\"enum\",\"name\":\"EventSmsTypeEnum\",\"symbols\":[\"FAILED_SENT\",\"SUCCESS_SENT\",\"SUCCESS_RECEIVED\",\"FAILED_SENT_NO_SERVICE\",\"FAILED_SENT_RADIO_OFF\"]}],\"default\":null},{\"name\":\"error_code\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"originating_number\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"service_centre_timestamp\",\"type\":[\"null\",\"long\"],\"default\":null}]}");
  public static Schema getClassSchema() { return SCHEMA$; }

  /**
   * One model is shared by the encoder, decoder, writer and reader, so all four resolve classes
   * the same way.
   */
  public static final org.apache.avro.specific.SpecificData MODEL$ = new org.apache.avro.specific.SpecificData();

  public static final org.apache.avro.message.BinaryMessageEncoder ENCODER =
    new org.apache.avro.message.BinaryMessageEncoder(MODEL$, SCHEMA$);

  public static final org.apache.avro.message.BinaryMessageDecoder DECODER =
    new org.apache.avro.message.BinaryMessageDecoder(MODEL$, SCHEMA$);

  /**
   * Return the BLOB codec of this class.
   * @return a BLOB codec for this class.
   */
  public static org.apache.avro.message.BinaryMessageDecoder getDecoder() {
    return DECODER;
  }

  /**
   * Create a new BLOB codec for this class.
   * @param decoder not used.
   * @return a BLOB codec for this class
   */
  public static org.apache.avro.message.BinaryMessageDecoder createDecoder(org.apache.avro.message.SchemaStore decoder) {
    return new org.apache.avro.message.BinaryMessageDecoder(MODEL$, SCHEMA$);
  }

  /**
   * Serializes this EventSmsRecord to a ByteBuffer.
   * @return a buffer holding the serialized data for this instance.
   * @throws java.io.IOException if this instance could not be serialized.
   */
  public java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {
    return ENCODER.encode(this);
  }

  /**
   * Deserializes a EventSmsRecord from a ByteBuffer.
   * @param b a byte buffer holding serialized data for an instance of this class.
   * @return a EventSmsRecord instance decoded from the given buffer.
   * @throws java.io.IOException if the given bytes could not be deserialized into an instance of this class.
   */
  public static EventSmsRecord fromByteBuffer(
          java.nio.ByteBuffer b) throws java.io.IOException {
    // The cast throws ClassCastException if the decoder returns any other record type.
    return (EventSmsRecord) DECODER.decode(b);
  }

  @Deprecated public CharSequence message;
  @Deprecated public EventSmsTypeEnum status;
  /**
   * Integer and Long are boxed so that null can mean absent. Unboxing a null into int or long
   * throws NullPointerException.
   */
  @Deprecated public Integer error_code;
  @Deprecated public CharSequence originating_number;
  @Deprecated public Long service_centre_timestamp;

  /**
   * Default constructor.  Note that this does not initialize fields
   * to their default values from the schema.  If that is desired then
   * one should use <code>newBuilder()</code>.
   */
  public EventSmsRecord() {}

  /**
   * All-args constructor.
   * @param message The new value for message
   * @param status The new value for status
   * @param error_code The new value for error_code
   * @param originating_number The new value for originating_number
   * @param service_centre_timestamp The new value for service_centre_timestamp
   */
  public EventSmsRecord(CharSequence message, EventSmsTypeEnum status, Integer error_code, CharSequence originating_number, Long service_centre_timestamp) {
    this.message = message;
    this.status = status;
    this.error_code = error_code;
    this.originating_number = originating_number;
    this.service_centre_timestamp = service_centre_timestamp;
  }

  @Override
  public Schema getSchema() { return SCHEMA$; }
  // Returns the field at the given schema position.
  @Override
  public Object get(int field$) {
    // Positions follow the schema field order. Any index outside 0 to 4 throws instead of
    // returning null.
    switch (field$) {
    case 0: return message;
    case 1: return status;
    case 2: return error_code;
    case 3: return originating_number;
    case 4: return service_centre_timestamp;
    default: throw new AvroRuntimeException("Bad index");
    }
  }

  // Sets the field at the given schema position.
  @Override
  public void put(int field$, Object value$) {
    // Each cast rejects a value of the wrong class with ClassCastException. For example, an
    // Integer given for position 4 fails because that field is a Long. null passes for every
    // position.
    switch (field$) {
    case 0: message = (CharSequence)value$; break;
    case 1: status = (EventSmsTypeEnum)value$; break;
    case 2: error_code = (Integer)value$; break;
    case 3: originating_number = (CharSequence)value$; break;
    case 4: service_centre_timestamp = (Long)value$; break;
    default: throw new AvroRuntimeException("Bad index");
    }
  }

  /**
   * Gets the value of the 'message' field.
   * @return The value of the 'message' field.
   */
  public CharSequence getMessage() {
    return message;
  }

  /**
   * Sets the value of the 'message' field.
   * @param value the value to set.
   */
  public void setMessage(CharSequence value) {
    this.message = value;
  }

  /**
   * Gets the value of the 'status' field.
   * @return The value of the 'status' field.
   */
  public EventSmsTypeEnum getStatus() {
    return status;
  }

  /**
   * Sets the value of the 'status' field.
   * @param value the value to set.
   */
  public void setStatus(EventSmsTypeEnum value) {
    this.status = value;
  }

  /**
   * Gets the value of the 'error_code' field.
   * @return The value of the 'error_code' field.
   */
  public Integer getErrorCode() {
    // May return null when no error code was set or decoded. Check before unboxing.
    return error_code;
  }

  /**
   * Sets the value of the 'error_code' field.
   * @param value the value to set.
   */
  public void setErrorCode(Integer value) {
    this.error_code = value;
  }

  /**
   * Gets the value of the 'originating_number' field.
   * @return The value of the 'originating_number' field.
   */
  public CharSequence getOriginatingNumber() {
    return originating_number;
  }

  /**
   * Sets the value of the 'originating_number' field.
   * @param value the value to set.
   */
  public void setOriginatingNumber(CharSequence value) {
    this.originating_number = value;
  }

  /**
   * Gets the value of the 'service_centre_timestamp' field.
   * @return The value of the 'service_centre_timestamp' field.
   */
  public Long getServiceCentreTimestamp() {
    return service_centre_timestamp;
  }

  /**
   * Sets the value of the 'service_centre_timestamp' field.
   * @param value the value to set.
   */
  public void setServiceCentreTimestamp(Long value) {
    this.service_centre_timestamp = value;
  }

  /**
   * Creates a new EventSmsRecord RecordBuilder.
   * @return A new EventSmsRecord RecordBuilder
   */
  public static EventSmsRecord.Builder newBuilder() {
    return new EventSmsRecord.Builder(SCHEMA$);
  }

  /**
   * Creates a new EventSmsRecord RecordBuilder by copying an existing Builder.
   * @param other The existing builder to copy.
   * @return A new EventSmsRecord RecordBuilder
   */
  public static EventSmsRecord.Builder newBuilder(EventSmsRecord.Builder other) {
    return Builder.copy(other);
  }

  /**
   * Creates a new EventSmsRecord RecordBuilder by copying an existing EventSmsRecord instance.
   * @param other The existing instance to copy.
   * @return A new EventSmsRecord RecordBuilder
   */
  public static EventSmsRecord.Builder newBuilder(EventSmsRecord other) {
    return Builder.copy(other);
  }

  /**
   * RecordBuilder for EventSmsRecord instances.
   */
  public static class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase {
    static Builder copy(EventSmsRecord.Builder other) {
    // super(other) copies the base builder state. The checks that follow then copy each field that
    // passes isValidValue and set its flag.
    EventSmsRecord.Builder builder = new EventSmsRecord.Builder(other);
    if (isValidValue(builder.fields()[0], other.message)) {
      builder.message = (CharSequence) builder.data().deepCopy(builder.fields()[0].schema(), other.message);
      builder.fieldSetFlags()[0] = true;
    }
    if (isValidValue(builder.fields()[1], other.status)) {
      builder.status = (EventSmsTypeEnum) builder.data().deepCopy(builder.fields()[1].schema(), other.status);
      builder.fieldSetFlags()[1] = true;
    }
    // Reads the builder's camelCase fields. The record overload below reads the record's
    // snake_case fields for the same positions.
    if (isValidValue(builder.fields()[2], other.errorCode)) {
      builder.errorCode = (Integer) builder.data().deepCopy(builder.fields()[2].schema(), other.errorCode);
      builder.fieldSetFlags()[2] = true;
    }
    if (isValidValue(builder.fields()[3], other.originatingNumber)) {
      builder.originatingNumber = (CharSequence) builder.data().deepCopy(builder.fields()[3].schema(), other.originatingNumber);
      builder.fieldSetFlags()[3] = true;
    }
    if (isValidValue(builder.fields()[4], other.serviceCentreTimestamp)) {
      builder.serviceCentreTimestamp = (Long) builder.data().deepCopy(builder.fields()[4].schema(), other.serviceCentreTimestamp);
      builder.fieldSetFlags()[4] = true;
    }
    return builder;
  }

    static Builder copy(EventSmsRecord other) {
    EventSmsRecord.Builder builder = new EventSmsRecord.Builder(SCHEMA$);
    // Each field is checked on its own. A field rejected by isValidValue keeps its flag false, and
    // build() later gives it the schema default.
    if (isValidValue(builder.fields()[0], other.message)) {
      builder.message = (CharSequence) builder.data().deepCopy(builder.fields()[0].schema(), other.message);
      builder.fieldSetFlags()[0] = true;
    }
    if (isValidValue(builder.fields()[1], other.status)) {
      builder.status = (EventSmsTypeEnum) builder.data().deepCopy(builder.fields()[1].schema(), other.status);
      builder.fieldSetFlags()[1] = true;
    }
    // Maps record.error_code to builder.errorCode. Renaming either side means updating this copy,
    // the one for the builder, and build().
    if (isValidValue(builder.fields()[2], other.error_code)) {
      builder.errorCode = (Integer) builder.data().deepCopy(builder.fields()[2].schema(), other.error_code);
      builder.fieldSetFlags()[2] = true;
    }
    if (isValidValue(builder.fields()[3], other.originating_number)) {
      builder.originatingNumber = (CharSequence) builder.data().deepCopy(builder.fields()[3].schema(), other.originating_number);
      builder.fieldSetFlags()[3] = true;
    }
    if (isValidValue(builder.fields()[4], other.service_centre_timestamp)) {
      builder.serviceCentreTimestamp = (Long) builder.data().deepCopy(builder.fields()[4].schema(), other.service_centre_timestamp);
      builder.fieldSetFlags()[4] = true;
    }
    return builder;
  }


    public CharSequence message;
    public EventSmsTypeEnum status;
    public Integer errorCode;
    public CharSequence originatingNumber;
    public Long serviceCentreTimestamp;

    /**
     * Creates a Builder from an existing builder.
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
      * Gets the value of the 'message' field.
      * @return The value.
      */
    public CharSequence getMessage() {
      return message;
    }

    /**
      * Sets the value of the 'message' field.
      * @param value The value of 'message'.
      * @return This builder.
      */
    public EventSmsRecord.Builder setMessage(CharSequence value) {
      // If validate throws, neither the value nor the set flag changes.
      validate(fields()[0], value);
      this.message = value;
      fieldSetFlags()[0] = true;
      return this;
    }

    /**
      * Checks whether the 'message' field has been set.
      * @return True if the 'message' field has been set, false otherwise.
      */
    public boolean hasMessage() {
      return fieldSetFlags()[0];
    }


    /**
      * Clears the value of the 'message' field.
      * @return This builder.
      */
    public EventSmsRecord.Builder clearMessage() {
      // Dropping the flag makes build() use the schema default, which here is null.
      message = null;
      fieldSetFlags()[0] = false;
      return this;
    }

    /**
      * Gets the value of the 'status' field.
      * @return The value.
      */
    public EventSmsTypeEnum getStatus() {
      return status;
    }

    /**
      * Sets the value of the 'status' field.
      * @param value The value of 'status'.
      * @return This builder.
      */
    public EventSmsRecord.Builder setStatus(EventSmsTypeEnum value) {
      validate(fields()[1], value);
      this.status = value;
      fieldSetFlags()[1] = true;
      return this;
    }

    /**
      * Checks whether the 'status' field has been set.
      * @return True if the 'status' field has been set, false otherwise.
      */
    public boolean hasStatus() {
      return fieldSetFlags()[1];
    }


    /**
      * Clears the value of the 'status' field.
      * @return This builder.
      */
    public EventSmsRecord.Builder clearStatus() {
      status = null;
      fieldSetFlags()[1] = false;
      return this;
    }

    /**
      * Gets the value of the 'error_code' field.
      * @return The value.
      */
    public Integer getErrorCode() {
      return errorCode;
    }

    /**
      * Sets the value of the 'error_code' field.
      * @param value The value of 'error_code'.
      * @return This builder.
      */
    public EventSmsRecord.Builder setErrorCode(Integer value) {
      // Takes a boxed Integer, so null is a legal value and marks the field as set.
      validate(fields()[2], value);
      this.errorCode = value;
      fieldSetFlags()[2] = true;
      return this;
    }

    /**
      * Checks whether the 'error_code' field has been set.
      * @return True if the 'error_code' field has been set, false otherwise.
      */
    public boolean hasErrorCode() {
      return fieldSetFlags()[2];
    }


    /**
      * Clears the value of the 'error_code' field.
      * @return This builder.
      */
    public EventSmsRecord.Builder clearErrorCode() {
      errorCode = null;
      fieldSetFlags()[2] = false;
      return this;
    }

    /**
      * Gets the value of the 'originating_number' field.
      * @return The value.
      */
    public CharSequence getOriginatingNumber() {
      return originatingNumber;
    }

    /**
      * Sets the value of the 'originating_number' field.
      * @param value The value of 'originating_number'.
      * @return This builder.
      */
    public EventSmsRecord.Builder setOriginatingNumber(CharSequence value) {
      validate(fields()[3], value);
      this.originatingNumber = value;
      fieldSetFlags()[3] = true;
      return this;
    }

    /**
      * Checks whether the 'originating_number' field has been set.
      * @return True if the 'originating_number' field has been set, false otherwise.
      */
    public boolean hasOriginatingNumber() {
      return fieldSetFlags()[3];
    }


    /**
      * Clears the value of the 'originating_number' field.
      * @return This builder.
      */
    public EventSmsRecord.Builder clearOriginatingNumber() {
      originatingNumber = null;
      fieldSetFlags()[3] = false;
      return this;
    }

    /**
      * Gets the value of the 'service_centre_timestamp' field.
      * @return The value.
      */
    public Long getServiceCentreTimestamp() {
      return serviceCentreTimestamp;
    }

    /**
      * Sets the value of the 'service_centre_timestamp' field.
      * @param value The value of 'service_centre_timestamp'.
      * @return This builder.
      */
    public EventSmsRecord.Builder setServiceCentreTimestamp(Long value) {
      validate(fields()[4], value);
      this.serviceCentreTimestamp = value;
      fieldSetFlags()[4] = true;
      return this;
    }

    /**
      * Checks whether the 'service_centre_timestamp' field has been set.
      * @return True if the 'service_centre_timestamp' field has been set, false otherwise.
      */
    public boolean hasServiceCentreTimestamp() {
      return fieldSetFlags()[4];
    }


    /**
      * Clears the value of the 'service_centre_timestamp' field.
      * @return This builder.
      */
    public EventSmsRecord.Builder clearServiceCentreTimestamp() {
      serviceCentreTimestamp = null;
      fieldSetFlags()[4] = false;
      return this;
    }

    @Override
    public EventSmsRecord build() {
      try {
        // The default constructor leaves every field null. Each line below then picks either the
        // builder value or the schema default.
        EventSmsRecord record = new EventSmsRecord();
        // The set flag decides, not the value. A field explicitly set to null stays null and
        // overrides the default.
        record.message = fieldSetFlags()[0] ? this.message : (CharSequence) defaultValue(fields()[0]);
        record.status = fieldSetFlags()[1] ? this.status : (EventSmsTypeEnum) defaultValue(fields()[1]);
        // Copies builder.errorCode into record.error_code. The next two lines do the same for
        // originatingNumber and serviceCentreTimestamp.
        record.error_code = fieldSetFlags()[2] ? this.errorCode : (Integer) defaultValue(fields()[2]);
        record.originating_number = fieldSetFlags()[3] ? this.originatingNumber : (CharSequence) defaultValue(fields()[3]);
        record.service_centre_timestamp = fieldSetFlags()[4] ? this.serviceCentreTimestamp : (Long) defaultValue(fields()[4]);
        return record;
      } catch (Exception e) {
        // Any failure, such as a cast of a default value, reaches the caller as an unchecked
        // AvroRuntimeException that wraps the cause.
        throw new AvroRuntimeException(e);
      }
    }
  }

  /**
   * Writes this record with SCHEMA$. readExternal reads it back with the same schema on both
   * sides.
   */
  public static final org.apache.avro.specific.SpecificDatumWriter WRITER$ = new org.apache.avro.specific.SpecificDatumWriter(SCHEMA$,MODEL$);

  @Override public void writeExternal(java.io.ObjectOutput out)
    throws java.io.IOException {
    org.apache.avro.io.Encoder out_$ = org.apache.avro.specific.SpecificData.getEncoder(out);
    WRITER$.write(this, out_$);
  }

  /**
   * Both writer and reader schema are SCHEMA$. Bytes written under a different SMS schema are not
   * resolved, so a field added or moved there would be read at the wrong position.
   */
  public static final org.apache.avro.specific.SpecificDatumReader READER$ = new org.apache.avro.specific.SpecificDatumReader(SCHEMA$, SCHEMA$, MODEL$);

  @Override public void readExternal(java.io.ObjectInput in)
    throws java.io.IOException {
    org.apache.avro.io.Decoder in_$ = org.apache.avro.specific.SpecificData.getDecoder(in);
    READER$.read(this, in_$);
  }

}
