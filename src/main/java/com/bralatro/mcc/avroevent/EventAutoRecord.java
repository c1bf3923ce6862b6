package com.bralatro.mcc.avroevent;

import org.apache.avro.AvroRuntimeException;

/**
 * Avro specific record with three optional fields. Each is a union of null and a type with default
 * null, so any field left unset in the builder is null in the built record.
 */
@SuppressWarnings("all")
public class EventAutoRecord extends org.apache.avro.specific.SpecificRecordBase {
  private static final long serialVersionUID = 6612447980829610432L;
  /**
   * The schema field order fixes indexes 0, 1 and 2 used by get, put, the builder flags and
   * fields(). Reordering fields here without updating every switch and array index would mismatch
   * values.
   */
  public static final org.apache.avro.Schema SCHEMA$ = new org.apache.avro.Schema.Parser().parse("{\"type\":\"record\",\"name\":\"EventAutoRecord\",\"namespace\":\"com.bralatro.mcc.avroevent\",\"fields\":[{\"name\":\"duration\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"linked_event_uid\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"type\",\"type\":[\"null\",{\"type\":\"enum\",\"name\":\"EventAutoTypeEnum\",\"symbols\":[\"NO_DATA_START\",\"NO_DATA_END\",\"NO_SERVICE_START\",\"NO_SERVICE_END\",\"ROAMING_START\",\"ROAMING_END\",\"EMERGENCY_SERVICE_START\",\"EMERGENCY_SERVICE_END\"]}],\"default\":null}]}");
  public static org.apache.avro.Schema getClassSchema() { return SCHEMA$; }
  /**
   * These public fields can be assigned directly or through the setters below, neither of which
   * validates, unlike the Builder setters.
   */
  @Deprecated public java.lang.Integer duration;
  @Deprecated public java.lang.CharSequence linked_event_uid;
  @Deprecated public com.bralatro.mcc.avroevent.EventAutoTypeEnum type;
  /**
   * Created once when the class loads and shared by every instance for encoding and decoding.
   */
  public static final org.apache.avro.specific.SpecificData specificData = new org.apache.avro.specific.SpecificData();
  public static final org.apache.avro.message.BinaryMessageEncoder encoder =
    new org.apache.avro.message.BinaryMessageEncoder(specificData, SCHEMA$);
  public static final org.apache.avro.message.BinaryMessageDecoder decoder =
    new org.apache.avro.message.BinaryMessageDecoder(specificData, SCHEMA$);
  public static final org.apache.avro.specific.SpecificDatumWriter writer =
    new org.apache.avro.specific.SpecificDatumWriter(SCHEMA$, specificData);
  public static final org.apache.avro.specific.SpecificDatumReader reader =
    new org.apache.avro.specific.SpecificDatumReader(SCHEMA$, SCHEMA$, specificData);
  public static org.apache.avro.message.BinaryMessageDecoder createDecoder(org.apache.avro.message.SchemaStore decoder) {
    return new org.apache.avro.message.BinaryMessageDecoder(specificData, SCHEMA$, decoder);
  }

  /**
   * Return the decoder used by this class.
   * @return the decoder used by this class
   */
  public static org.apache.avro.message.BinaryMessageDecoder getDecoder() {
    return decoder;
  }

  /**
   * Create a new builder.
   * @return The new builder
   */
  public static com.bralatro.mcc.avroevent.EventAutoRecord.Builder newBuilder() {
    return new Builder(SCHEMA$);
  }

  @Override
  public org.apache.avro.Schema getSchema() { return SCHEMA$; }
  @Override
  public java.lang.Object get(int field$) {
    // The index is the field's position in the schema; any other index throws
    // AvroRuntimeException.
    switch (field$) {
    case 0: return duration;
    case 1: return linked_event_uid;
    case 2: return type;
    default: throw new AvroRuntimeException("Bad index");
    }
  }
  @Override
  public void put(int field$, java.lang.Object value$) {
    switch (field$) {
    // The cast is unchecked until runtime; a value of the wrong type throws ClassCastException,
    // and an index outside 0 to 2 throws AvroRuntimeException.
    case 0: duration = (java.lang.Integer)value$; break;
    case 1: linked_event_uid = (java.lang.CharSequence)value$; break;
    case 2: type = (com.bralatro.mcc.avroevent.EventAutoTypeEnum)value$; break;
    default: throw new AvroRuntimeException("Bad index");
    }
  }

  /**
   * Creates a new EventAutoRecord RecordBuilder by copying an existing Builder.
   * @param other The existing Builder to copy.
   * @return A new EventAutoRecord RecordBuilder
   */
  public static com.bralatro.mcc.avroevent.EventAutoRecord.Builder newBuilder(com.bralatro.mcc.avroevent.EventAutoRecord.Builder other) {
    return Builder.copy(other);
  }

  /**
   * Creates a new EventAutoRecord RecordBuilder by copying an existing EventAutoRecord instance.
   * @param other The existing instance to copy.
   * @return A new EventAutoRecord RecordBuilder
   */
  public static com.bralatro.mcc.avroevent.EventAutoRecord.Builder newBuilder(com.bralatro.mcc.avroevent.EventAutoRecord other) {
    return Builder.copy(other);
  }

  /**
   * Leaves every field null; build relies on it before filling in fields.
   */
  public EventAutoRecord() {}

  public EventAutoRecord(java.lang.Integer duration, java.lang.CharSequence linked_event_uid, com.bralatro.mcc.avroevent.EventAutoTypeEnum type) {
    this.duration = duration;
    this.linked_event_uid = linked_event_uid;
    this.type = type;
  }

  /**
   * Decodes a EventAutoRecord from a ByteBuffer using the default decoder.
   * @param b a byte buffer to decode
   * @return a EventAutoRecord instance decoded from the given buffer
   * @throws IOException if the given bytes are not deserializable using the
   *         default decoder instance
   */
  public static com.bralatro.mcc.avroevent.EventAutoRecord fromByteBuffer(
      java.nio.ByteBuffer b) throws java.io.IOException {
    return (com.bralatro.mcc.avroevent.EventAutoRecord) decoder.decode(b);
  }

  /**
   * Gets the value of the 'duration' field.
   * @return The value of the 'duration' field.
   */
  public java.lang.Integer getDuration() {
    return duration;
  }

  /**
   * Gets the value of the 'linked_event_uid' field.
   * @return The value of the 'linked_event_uid' field.
   */
  public java.lang.CharSequence getLinkedEventUid() {
    return linked_event_uid;
  }

  /**
   * Gets the value of the 'type' field.
   * @return The value of the 'type' field.
   */
  public com.bralatro.mcc.avroevent.EventAutoTypeEnum getType() {
    return type;
  }

  public java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {
    return encoder.encode(this);
  }

  /**
   * Sets the value of the 'duration' field.
   * @param value the value to set.
   */
  public void setDuration(java.lang.Integer value) {
    this.duration = value;
  }

  /**
   * Sets the value of the 'linked_event_uid' field.
   * @param value the value to set.
   */
  public void setLinkedEventUid(java.lang.CharSequence value) {
    this.linked_event_uid = value;
  }

  /**
   * Sets the value of the 'type' field.
   * @param value the value to set.
   */
  public void setType(com.bralatro.mcc.avroevent.EventAutoTypeEnum value) {
    this.type = value;
  }

  /**
   * RecordBuilder for EventAutoRecord instances.
   */
  public static class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase {
    static Builder copy(com.bralatro.mcc.avroevent.EventAutoRecord.Builder other) {
    // Only values that pass isValidValue are copied. Each is deep-copied and its set flag raised,
    // so the new builder does not share mutable values such as a CharSequence with the source.
    com.bralatro.mcc.avroevent.EventAutoRecord.Builder builder = new com.bralatro.mcc.avroevent.EventAutoRecord.Builder(other);
    if (isValidValue(builder.fields()[0], other.duration)) {
      builder.duration = (java.lang.Integer) builder.data().deepCopy(builder.fields()[0].schema(), other.duration);
      builder.fieldSetFlags()[0] = true;
    }
    if (isValidValue(builder.fields()[1], other.linked_event_uid)) {
      builder.linked_event_uid = (java.lang.CharSequence) builder.data().deepCopy(builder.fields()[1].schema(), other.linked_event_uid);
      builder.fieldSetFlags()[1] = true;
    }
    if (isValidValue(builder.fields()[2], other.type)) {
      builder.type = (com.bralatro.mcc.avroevent.EventAutoTypeEnum) builder.data().deepCopy(builder.fields()[2].schema(), other.type);
      builder.fieldSetFlags()[2] = true;
    }
    return builder;
  }

    static Builder copy(com.bralatro.mcc.avroevent.EventAutoRecord other) {
    // Starts from a fresh builder, so only the instance's fields that pass validation are marked
    // as set; the rest fall back to defaults in build.
    com.bralatro.mcc.avroevent.EventAutoRecord.Builder builder = new com.bralatro.mcc.avroevent.EventAutoRecord.Builder(SCHEMA$);
    if (isValidValue(builder.fields()[0], other.duration)) {
      builder.duration = (java.lang.Integer) builder.data().deepCopy(builder.fields()[0].schema(), other.duration);
      builder.fieldSetFlags()[0] = true;
    }
    if (isValidValue(builder.fields()[1], other.linked_event_uid)) {
      builder.linked_event_uid = (java.lang.CharSequence) builder.data().deepCopy(builder.fields()[1].schema(), other.linked_event_uid);
      builder.fieldSetFlags()[1] = true;
    }
    if (isValidValue(builder.fields()[2], other.type)) {
      builder.type = (com.bralatro.mcc.avroevent.EventAutoTypeEnum) builder.data().deepCopy(builder.fields()[2].schema(), other.type);
      builder.fieldSetFlags()[2] = true;
    }
    return builder;
  }


    public java.lang.Integer duration;
    public java.lang.CharSequence linked_event_uid;
    public com.bralatro.mcc.avroevent.EventAutoTypeEnum type;

    /**
     * Creates a Builder from an existing builder.
     * @param other The existing builder.
     */
    public Builder(org.apache.avro.specific.SpecificRecordBuilderBase other) {
      super(other);
    }

    /**
     * Creates a new Builder for the given schema.
     * @param schema The record schema.
     */
    public Builder(org.apache.avro.Schema schema) {
      super(schema);
    }

    /**
      * Gets the value of the 'duration' field.
      * @return The value.
      */
    public java.lang.Integer getDuration() {
      return duration;
    }

    /**
      * Sets the value of the 'duration' field.
      * @param value The value of 'duration'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventAutoRecord.Builder setDuration(java.lang.Integer value) {
      // If validate throws, the field and its set flag are left unchanged.
      validate(fields()[0], value);
      this.duration = value;
      fieldSetFlags()[0] = true;
      return this; 
    }

    /**
      * Checks whether the 'duration' field has been set.
      * @return True if the 'duration' field has been set, false otherwise.
      */
    public boolean hasDuration() {
      return fieldSetFlags()[0];
    }


    /**
      * Clears the value of the 'duration' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventAutoRecord.Builder clearDuration() {
      // Clearing lowers the flag, so build uses the schema default instead of the stored value.
      duration = null;
      fieldSetFlags()[0] = false;
      return this;
    }

    /**
      * Gets the value of the 'linked_event_uid' field.
      * @return The value.
      */
    public java.lang.CharSequence getLinkedEventUid() {
      return linked_event_uid;
    }

    /**
      * Sets the value of the 'linked_event_uid' field.
      * @param value The value of 'linked_event_uid'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventAutoRecord.Builder setLinkedEventUid(java.lang.CharSequence value) {
      validate(fields()[1], value);
      this.linked_event_uid = value;
      fieldSetFlags()[1] = true;
      return this; 
    }

    /**
      * Checks whether the 'linked_event_uid' field has been set.
      * @return True if the 'linked_event_uid' field has been set, false otherwise.
      */
    public boolean hasLinkedEventUid() {
      return fieldSetFlags()[1];
    }


    /**
      * Clears the value of the 'linked_event_uid' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventAutoRecord.Builder clearLinkedEventUid() {
      linked_event_uid = null;
      fieldSetFlags()[1] = false;
      return this;
    }

    /**
      * Gets the value of the 'type' field.
      * @return The value.
      */
    public com.bralatro.mcc.avroevent.EventAutoTypeEnum getType() {
      return type;
    }

    /**
      * Sets the value of the 'type' field.
      * @param value The value of 'type'.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventAutoRecord.Builder setType(com.bralatro.mcc.avroevent.EventAutoTypeEnum value) {
      validate(fields()[2], value);
      this.type = value;
      fieldSetFlags()[2] = true;
      return this; 
    }

    /**
      * Checks whether the 'type' field has been set.
      * @return True if the 'type' field has been set, false otherwise.
      */
    public boolean hasType() {
      return fieldSetFlags()[2];
    }


    /**
      * Clears the value of the 'type' field.
      * @return This builder.
      */
    public com.bralatro.mcc.avroevent.EventAutoRecord.Builder clearType() {
      type = null;
      fieldSetFlags()[2] = false;
      return this;
    }

    @Override
    public EventAutoRecord build() {
      try {
        EventAutoRecord record = new EventAutoRecord();
        // Unset fields take their schema default, which is null for all three. Any exception
        // raised here is rethrown as AvroRuntimeException.
        record.duration = fieldSetFlags()[0] ? this.duration : (java.lang.Integer) defaultValue(fields()[0]);
        record.linked_event_uid = fieldSetFlags()[1] ? this.linked_event_uid : (java.lang.CharSequence) defaultValue(fields()[1]);
        record.type = fieldSetFlags()[2] ? this.type : (com.bralatro.mcc.avroevent.EventAutoTypeEnum) defaultValue(fields()[2]);
        return record;
      } catch (Exception e) {
        throw new AvroRuntimeException(e);
      }
    }
  }

  /**
   * Writes the record as Avro binary through the shared static writer; readExternal must read back
   * with the matching schema.
   */
  @Override public void writeExternal(java.io.ObjectOutput out)
    throws java.io.IOException {
    org.apache.avro.io.Encoder encoder =
      org.apache.avro.specific.SpecificData.getEncoder(out);
    writer.write(this, encoder);
  }

  /**
   * Reads in place into this instance with SCHEMA$ as both the written and the expected schema, so
   * the bytes must come from writeExternal with this same schema.
   */
  @Override public void readExternal(java.io.ObjectInput in)
    throws java.io.IOException {
    org.apache.avro.io.Decoder decoder =
      org.apache.avro.specific.SpecificData.getDecoder(in);
    reader.read(this, decoder);
  }
  
}
