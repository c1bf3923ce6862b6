package com.bralatro.mcc.avroevent;

import org.apache.avro.AvroRuntimeException;
import org.apache.avro.Schema;
import org.apache.avro.specific.SpecificRecordBase;

/**
 * Avro specific record with one optional enum field, type. The Java fields, the builder fields and
 * the cases in get, put and build must follow the field order in SCHEMA$, because the codecs reach
 * fields only by position.
 */
public class EventNetworkChangeRecord extends SpecificRecordBase {
  private static final long serialVersionUID = -4987871297515862629L;
  /**
   * type is a union of null and the enum, so a null value can be encoded. Avro writes an enum
   * value as its symbol position, so reordering or removing symbols changes what bytes already
   * written decode to. Add new symbols at the end. Unlike the other event records, this schema
   * gives type no default.
   */
  public static final Schema SCHEMA$ = new org.apache.avro.Schema.Parser().parse("{\"type\":\"record\",\"name\":\"EventNetworkChangeRecord\",\"namespace\":\"com.bralatro.mcc.avroevent\",\"fields\":[{\"name\":\"type\",\"type\":[\"null\",{\"type\":\"enum\",\"name\":\"EventNetworkChangeTypeEnum\",\"symbols\":[\"SIGNAL_CHANGE\",\"CELL_CHANGE\",\"MNC_CHANGE\",\"FIRST_ROAMING_INTERNET\"]}]}]}");
  public static Schema getClassSchema() { return SCHEMA$; }

  /**
   * One model is shared by the encoder, decoder, writer and reader below, so all of them resolve
   * classes the same way.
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
   * Serializes this EventNetworkChangeRecord to a ByteBuffer.
   * @return a buffer holding the serialized data for this instance.
   * @throws java.io.IOException if this instance could not be serialized.
   */
  public java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {
    return ENCODER.encode(this);
  }

  /**
   * Deserializes a EventNetworkChangeRecord from a ByteBuffer.
   * @param b a byte buffer holding serialized data for an instance of this class.
   * @return a EventNetworkChangeRecord instance decoded from the given buffer.
   * @throws java.io.IOException if the given bytes could not be deserialized into an instance of this class.
   */
  public static EventNetworkChangeRecord fromByteBuffer(
          java.nio.ByteBuffer b) throws java.io.IOException {
    // The cast throws ClassCastException if the decoder returns any other record type.
    return (EventNetworkChangeRecord) DECODER.decode(b);
  }

  @Deprecated public EventNetworkChangeTypeEnum type;

  /**
   * Default constructor.  Note that this does not initialize fields
   * to their default values from the schema.  If that is desired then
   * one should use <code>newBuilder()</code>.
   */
  public EventNetworkChangeRecord() {}

  /**
   * All-args constructor.
   * @param type The new value for type
   */
  public EventNetworkChangeRecord(EventNetworkChangeTypeEnum type) {
    this.type = type;
  }

  @Override
  public Schema getSchema() { return SCHEMA$; }
  // Returns the field at the given schema position.
  @Override
  public Object get(int field$) {
    // Index 0 is type. Any other index, negative ones included, throws instead of returning null.
    switch (field$) {
    case 0: return type;
    default: throw new AvroRuntimeException("Bad index");
    }
  }

  // Sets the field at the given schema position.
  @Override
  public void put(int field$, Object value$) {
    switch (field$) {
    // A value of another class fails here with ClassCastException. null is accepted.
    case 0: type = (EventNetworkChangeTypeEnum)value$; break;
    default: throw new AvroRuntimeException("Bad index");
    }
  }

  /**
   * Gets the value of the 'type' field.
   * @return The value of the 'type' field.
   */
  public EventNetworkChangeTypeEnum getType() {
    return type;
  }

  /**
   * Sets the value of the 'type' field.
   * @param value the value to set.
   */
  public void setType(EventNetworkChangeTypeEnum value) {
    this.type = value;
  }

  /**
   * Creates a new EventNetworkChangeRecord RecordBuilder.
   * @return A new EventNetworkChangeRecord RecordBuilder
   */
  public static EventNetworkChangeRecord.Builder newBuilder() {
    return new EventNetworkChangeRecord.Builder(SCHEMA$);
  }

  /**
   * Creates a new EventNetworkChangeRecord RecordBuilder by copying an existing Builder.
   * @param other The existing builder to copy.
   * @return A new EventNetworkChangeRecord RecordBuilder
   */
  public static EventNetworkChangeRecord.Builder newBuilder(EventNetworkChangeRecord.Builder other) {
    return Builder.copy(other);
  }

  /**
   * Creates a new EventNetworkChangeRecord RecordBuilder by copying an existing EventNetworkChangeRecord instance.
   * @param other The existing instance to copy.
   * @return A new EventNetworkChangeRecord RecordBuilder
   */
  public static EventNetworkChangeRecord.Builder newBuilder(EventNetworkChangeRecord other) {
    return Builder.copy(other);
  }

  /**
   * RecordBuilder for EventNetworkChangeRecord instances.
   */
  public static class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase {
    static Builder copy(EventNetworkChangeRecord.Builder other) {
    EventNetworkChangeRecord.Builder builder = new EventNetworkChangeRecord.Builder(other);
    // Only values that pass isValidValue are copied and flagged. A rejected value keeps its flag
    // false, so build() falls back to defaultValue for it.
    if (isValidValue(builder.fields()[0], other.type)) {
      builder.type = (EventNetworkChangeTypeEnum) builder.data().deepCopy(builder.fields()[0].schema(), other.type);
      builder.fieldSetFlags()[0] = true;
    }
    return builder;
  }

    static Builder copy(EventNetworkChangeRecord other) {
    EventNetworkChangeRecord.Builder builder = new EventNetworkChangeRecord.Builder(SCHEMA$);
    if (isValidValue(builder.fields()[0], other.type)) {
      builder.type = (EventNetworkChangeTypeEnum) builder.data().deepCopy(builder.fields()[0].schema(), other.type);
      builder.fieldSetFlags()[0] = true;
    }
    return builder;
  }


    public EventNetworkChangeTypeEnum type;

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
    public EventNetworkChangeTypeEnum getType() {
      return type;
    }

    /**
      * Sets the value of the 'type' field.
      * @param value The value of 'type'.
      * @return This builder.
      */
    public EventNetworkChangeRecord.Builder setType(EventNetworkChangeTypeEnum value) {
      // If validate throws, the field and its set flag are left unchanged.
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
    public EventNetworkChangeRecord.Builder clearType() {
      // Clearing also drops the flag, so build() asks defaultValue for this field instead of using
      // null.
      type = null;
      fieldSetFlags()[0] = false;
      return this;
    }

    @Override
    public EventNetworkChangeRecord build() {
      try {
        EventNetworkChangeRecord record = new EventNetworkChangeRecord();
        // The set flag decides, not the value. A type explicitly set to null is kept and overrides
        // the default.
        record.type = fieldSetFlags()[0] ? this.type : (EventNetworkChangeTypeEnum) defaultValue(fields()[0]);
        return record;
      } catch (Exception e) {
        // Any failure here, such as a cast of the default value, reaches the caller as an
        // unchecked AvroRuntimeException that wraps the cause.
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
   * Both the writer and reader schema are SCHEMA$. Bytes written under a different schema are
   * therefore not resolved by readExternal.
   */
  public static final org.apache.avro.specific.SpecificDatumReader READER$ = new org.apache.avro.specific.SpecificDatumReader(SCHEMA$, SCHEMA$, MODEL$);

  @Override public void readExternal(java.io.ObjectInput in)
    throws java.io.IOException {
    org.apache.avro.io.Decoder in_$ = org.apache.avro.specific.SpecificData.getDecoder(in);
    READER$.read(this, in_$);
  }

}
