package com.bralatro.mcc.avroevent;

import org.apache.avro.AvroRuntimeException;
import org.apache.avro.Schema;
import org.apache.avro.specific.SpecificRecordBase;

/**
 * Avro specific record for a questionnaire event with two optional fields: type at position 0 and
 * data at position 1. The Java fields, the builder fields and the cases in get, put and build must
 * follow this order, because the codecs address fields by index.
 */
public class EventQuestionnaireRecord extends SpecificRecordBase {
  private static final long serialVersionUID = 4668972612326908371L;
  /**
   * Both fields are unions that list null first and default to null, so a builder with nothing set
   * builds a record with both fields null. Enum values are written as symbol positions. Append new
   * symbols instead of reordering them, or bytes already written will decode to different values.
   */
  public static final Schema SCHEMA$ = new org.apache.avro.Schema.Parser().parse("{\"type\":\"record\",\"name\":\"EventQuestionnaireRecord\",\"namespace\":\"com.bralatro.mcc.avroevent\",\"fields\":[{\"name\":\"type\",\"type\":[\"null\",{\"type\":\"enum\",\"name\":\"EventQuestionnaireTypeEnum\",\"symbols\":[\"RATE_COVERAGE\",\"RATE_OPERATOR\"]}],\"default\":null},{\"name\":\"data\",\"type\":[\"null\",\"string\"],\"default\":null}]}");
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
   * Serializes this EventQuestionnaireRecord to a ByteBuffer.
   * @return a buffer holding the serialized data for this instance.
   * @throws java.io.IOException if this instance could not be serialized.
   */
  public java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {
    return ENCODER.encode(this);
  }

  /**
   * Deserializes a EventQuestionnaireRecord from a ByteBuffer.
   * @param b a byte buffer holding serialized data for an instance of this class.
   * @return a EventQuestionnaireRecord instance decoded from the given buffer.
   * @throws java.io.IOException if the given bytes could not be deserialized into an instance of this class.
   */
  public static EventQuestionnaireRecord fromByteBuffer(
          java.nio.ByteBuffer b) throws java.io.IOException {
    // The cast throws ClassCastException if the decoder returns any other record type.
    return (EventQuestionnaireRecord) DECODER.decode(b);
  }

  @Deprecated public EventQuestionnaireTypeEnum type;
  @Deprecated public CharSequence data;

  /**
   * Default constructor.  Note that this does not initialize fields
   * to their default values from the schema.  If that is desired then
   * one should use <code>newBuilder()</code>.
   */
  public EventQuestionnaireRecord() {}

  /**
   * All-args constructor.
   * @param type The new value for type
   * @param data The new value for data
   */
  public EventQuestionnaireRecord(EventQuestionnaireTypeEnum type, CharSequence data) {
    this.type = type;
    this.data = data;
  }

  @Override
  public Schema getSchema() { return SCHEMA$; }
  // Returns the field at the given schema position.
  @Override
  public Object get(int field$) {
    // Positions must match the schema: 0 is type and 1 is data. Any other index throws instead of
    // returning null.
    switch (field$) {
    case 0: return type;
    case 1: return data;
    default: throw new AvroRuntimeException("Bad index");
    }
  }

  // Sets the field at the given schema position.
  @Override
  public void put(int field$, Object value$) {
    switch (field$) {
    // Casts reject values of the wrong class with ClassCastException. null passes for both fields.
    case 0: type = (EventQuestionnaireTypeEnum)value$; break;
    case 1: data = (CharSequence)value$; break;
    default: throw new AvroRuntimeException("Bad index");
    }
  }

  /**
   * Gets the value of the 'type' field.
   * @return The value of the 'type' field.
   */
  public EventQuestionnaireTypeEnum getType() {
    return type;
  }

  /**
   * Sets the value of the 'type' field.
   * @param value the value to set.
   */
  public void setType(EventQuestionnaireTypeEnum value) {
    this.type = value;
  }

  /**
   * Gets the value of the 'data' field.
   * @return The value of the 'data' field.
   */
  public CharSequence getData() {
    return data;
  }

  /**
   * Sets the value of the 'data' field.
   * @param value the value to set.
   */
  public void setData(CharSequence value) {
    this.data = value;
  }

  /**
   * Creates a new EventQuestionnaireRecord RecordBuilder.
   * @return A new EventQuestionnaireRecord RecordBuilder
   */
  public static EventQuestionnaireRecord.Builder newBuilder() {
    return new EventQuestionnaireRecord.Builder(SCHEMA$);
  }

  /**
   * Creates a new EventQuestionnaireRecord RecordBuilder by copying an existing Builder.
   * @param other The existing builder to copy.
   * @return A new EventQuestionnaireRecord RecordBuilder
   */
  public static EventQuestionnaireRecord.Builder newBuilder(EventQuestionnaireRecord.Builder other) {
    return Builder.copy(other);
  }

  /**
   * Creates a new EventQuestionnaireRecord RecordBuilder by copying an existing EventQuestionnaireRecord instance.
   * @param other The existing instance to copy.
   * @return A new EventQuestionnaireRecord RecordBuilder
   */
  public static EventQuestionnaireRecord.Builder newBuilder(EventQuestionnaireRecord other) {
    return Builder.copy(other);
  }

  /**
   * RecordBuilder for EventQuestionnaireRecord instances.
   */
  public static class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase {
    static Builder copy(EventQuestionnaireRecord.Builder other) {
    // super(other) copies the base builder state first. Each field that passes isValidValue is
    // then copied and its flag set again.
    EventQuestionnaireRecord.Builder builder = new EventQuestionnaireRecord.Builder(other);
    if (isValidValue(builder.fields()[0], other.type)) {
      builder.type = (EventQuestionnaireTypeEnum) builder.data().deepCopy(builder.fields()[0].schema(), other.type);
      builder.fieldSetFlags()[0] = true;
    }
    // Each field is checked and flagged on its own, so the copy can end up with type set and data
    // unset, or the reverse.
    if (isValidValue(builder.fields()[1], other.data)) {
      builder.data = (CharSequence) builder.data().deepCopy(builder.fields()[1].schema(), other.data);
      builder.fieldSetFlags()[1] = true;
    }
    return builder;
  }

    static Builder copy(EventQuestionnaireRecord other) {
    EventQuestionnaireRecord.Builder builder = new EventQuestionnaireRecord.Builder(SCHEMA$);
    // A field rejected by isValidValue keeps its flag false, so build() uses the schema default
    // for it.
    if (isValidValue(builder.fields()[0], other.type)) {
      builder.type = (EventQuestionnaireTypeEnum) builder.data().deepCopy(builder.fields()[0].schema(), other.type);
      builder.fieldSetFlags()[0] = true;
    }
    if (isValidValue(builder.fields()[1], other.data)) {
      builder.data = (CharSequence) builder.data().deepCopy(builder.fields()[1].schema(), other.data);
      builder.fieldSetFlags()[1] = true;
    }
    return builder;
  }


    public EventQuestionnaireTypeEnum type;
    public CharSequence data;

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
      * Gets the value of the 'type' field.
      * @return The value.
      */
    public EventQuestionnaireTypeEnum getType() {
      return type;
    }

    /**
      * Sets the value of the 'type' field.
      * @param value The value of 'type'.
      * @return This builder.
      */
    public EventQuestionnaireRecord.Builder setType(EventQuestionnaireTypeEnum value) {
      // If validate throws, the value and its set flag stay as they were.
      validate(fields()[0], value);
      this.type = value;
      fieldSetFlags()[0] = true;
      return this;
    }

    /**
      * Checks whether the 'type' field has been set.
      * @return True if the 'type' field has been set, false otherwise.
      */
    public boolean hasType() {
      return fieldSetFlags()[0];
    }


    /**
      * Clears the value of the 'type' field.
      * @return This builder.
      */
    public EventQuestionnaireRecord.Builder clearType() {
      // Dropping the flag makes build() use the schema default, which here is null.
      type = null;
      fieldSetFlags()[0] = false;
      return this;
    }

    /**
      * Gets the value of the 'data' field.
      * @return The value.
      */
    public CharSequence getData() {
      return data;
    }

    /**
      * Sets the value of the 'data' field.
      * @param value The value of 'data'.
      * @return This builder.
      */
    public EventQuestionnaireRecord.Builder setData(CharSequence value) {
      validate(fields()[1], value);
      this.data = value;
      fieldSetFlags()[1] = true;
      return this;
    }

    /**
      * Checks whether the 'data' field has been set.
      * @return True if the 'data' field has been set, false otherwise.
      */
    public boolean hasData() {
      return fieldSetFlags()[1];
    }


    /**
      * Clears the value of the 'data' field.
      * @return This builder.
      */
    public EventQuestionnaireRecord.Builder clearData() {
      data = null;
      fieldSetFlags()[1] = false;
      return this;
    }

    @Override
    public EventQuestionnaireRecord build() {
      try {
        EventQuestionnaireRecord record = new EventQuestionnaireRecord();
        // The set flag decides, not the value. A field explicitly set to null keeps null. The
        // order of these lines follows the schema positions.
        record.type = fieldSetFlags()[0] ? this.type : (EventQuestionnaireTypeEnum) defaultValue(fields()[0]);
        record.data = fieldSetFlags()[1] ? this.data : (CharSequence) defaultValue(fields()[1]);
        return record;
      } catch (Exception e) {
        // Any failure, such as a cast of a default, reaches the caller as an unchecked
        // AvroRuntimeException that wraps the cause.
        throw new AvroRuntimeException(e);
      }
    }
  }

  public static final org.apache.avro.specific.SpecificDatumWriter WRITER$ = new org.apache.avro.specific.SpecificDatumWriter(SCHEMA$,MODEL$);

  @Override public void writeExternal(java.io.ObjectOutput out)
    throws java.io.IOException {
    org.apache.avro.io.Encoder out_$ = org.apache.avro.specific.SpecificData.getEncoder(out);
    WRITER$.write(this, out_$);
  }

  /**
   * Reads with SCHEMA$ as both writer and reader schema. Data written by writeExternal under
   * another schema is not resolved here.
   */
  public static final org.apache.avro.specific.SpecificDatumReader READER$ = new org.apache.avro.specific.SpecificDatumReader(SCHEMA$, SCHEMA$, MODEL$);

  @Override public void readExternal(java.io.ObjectInput in)
    throws java.io.IOException {
    org.apache.avro.io.Decoder in_$ = org.apache.avro.specific.SpecificData.getDecoder(in);
    READER$.read(this, in_$);
  }

}
