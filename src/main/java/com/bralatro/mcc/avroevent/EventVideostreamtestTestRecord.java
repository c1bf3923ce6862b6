package com.bralatro.mcc.avroevent;


public class EventVideostreamtestTestRecord extends org.apache.avro.specific.SpecificRecordBase {
    /**
     * Changing this breaks Java serialization compatibility with instances written under the
     * current value.
     */
    private static final long serialVersionUID = -5030939804949032739L;
    /**
     * Avro binary data carries no field names, so the order of the fields in this schema is the
     * wire layout. Reordering, inserting or removing a field makes stored bytes decode into the
     * wrong fields. Every field is a union of null and int with null listed first, because the
     * Avro spec requires a default of null to match the first branch.
     */
    public static final org.apache.avro.Schema SCHEMA$ = new org.apache.avro.Schema.Parser().parse("{\"type\":\"record\",\"name\":\"EventVideostreamtestTestRecord\",\"namespace\":\"com.bralatro.mcc.avroevent\",\"fields\":[{\"name\":\"buffer_time\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"play_time\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"buffer_size\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"resolution\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"rebuffer_time\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"rebuffer_count\",\"type\":[\"null\",\"int\"],\"default\":null}]}");
    public static org.apache.avro.Schema getClassSchema() { return SCHEMA$; }

    /**
     * The same model instance backs ENCODER, DECODER, WRITER$ and READER$, so all four resolve the
     * same classes.
     */
    public static final org.apache.avro.specific.SpecificData MODEL$ = new org.apache.avro.specific.SpecificData();

    public static final org.apache.avro.message.BinaryMessageEncoder ENCODER =
      new org.apache.avro.message.BinaryMessageEncoder(MODEL$, SCHEMA$);

    public static final org.apache.avro.message.BinaryMessageDecoder DECODER =
      new org.apache.avro.message.BinaryMessageDecoder(MODEL$, SCHEMA$);

    /**
     * Returns the shared org.apache.avro.message.BinaryMessageDecoder for this class.
     * @return the shared org.apache.avro.message.BinaryMessageDecoder for this class.
     */
    public static org.apache.avro.message.BinaryMessageDecoder getDecoder() {
      return DECODER;
    }

    /**
     * Creates a new org.apache.avro.message.BinaryMessageDecoder instance for this class.
     * @param resolver not used; the decoder always reads with the current schema.
     * @return the binary record decoder
     */
    public static org.apache.avro.message.BinaryMessageDecoder createDecoder(org.apache.avro.message.SchemaStore resolver) {
      return new org.apache.avro.message.BinaryMessageDecoder(MODEL$, SCHEMA$);
    }

    /**
     * Serializes this EventVideostreamtestTestRecord to a ByteBuffer.
     * @return a buffer holding the serialized data for this instance
     * @throws java.io.IOException if this instance could not be serialized
     */
    public java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {
      return ENCODER.encode(this);
    }

    /**
     * Deserializes a EventVideostreamtestTestRecord from a ByteBuffer.
     * @param b a byte buffer holding serialized data for an instance of this class
     * @return a EventVideostreamtestTestRecord instance decoded from the given buffer
     * @throws java.io.IOException if the given bytes could not be deserialized into an instance of this class
     */
    public static EventVideostreamtestTestRecord fromByteBuffer(
      java.nio.ByteBuffer b) throws java.io.IOException {
      // The decoder's result is cast. Bytes written with another record schema fail here or in
      // decode with an exception, not with a partially filled record.
      return (EventVideostreamtestTestRecord) DECODER.decode(b);
    }

   /**
    * These fields are still read and written by get, put, build and the byte and stream methods.
    * Setters on the record itself do no validation, unlike the Builder setters.
    */
   @Deprecated public Integer buffer_time;
   @Deprecated public Integer play_time;
   @Deprecated public Integer buffer_size;
   @Deprecated public Integer resolution;
   @Deprecated public Integer rebuffer_time;
   @Deprecated public Integer rebuffer_count;

  /**
   * Default constructor.
   */
  public EventVideostreamtestTestRecord() {}

  /**
   * All-args constructor.
   * @param buffer_time The new value for buffer_time
   * @param play_time The new value for play_time
   * @param buffer_size The new value for buffer_size
   * @param resolution The new value for resolution
   * @param rebuffer_time The new value for rebuffer_time
   * @param rebuffer_count The new value for rebuffer_count
   */
  public EventVideostreamtestTestRecord(Integer buffer_time, Integer play_time, Integer buffer_size, Integer resolution, Integer rebuffer_time, Integer rebuffer_count) {
    this.buffer_time = buffer_time;
    this.play_time = play_time;
    this.buffer_size = buffer_size;
    this.resolution = resolution;
    this.rebuffer_time = rebuffer_time;
    this.rebuffer_count = rebuffer_count;
  }

  public org.apache.avro.Schema getSchema() { return SCHEMA$; }

  /**
   * Field indexes follow the schema field order, 0 for buffer_time through 5 for rebuffer_count.
   * This switch, put, the fieldSetFlags indexes and build must all change together with the
   * schema.
   */
  public Object get(int field$) {
    switch (field$) {
    case 0: return buffer_time;
    case 1: return play_time;
    case 2: return buffer_size;
    case 3: return resolution;
    case 4: return rebuffer_time;
    case 5: return rebuffer_count;
    // Any index outside 0 to 5 fails here instead of returning null, so a bad index is not
    // mistaken for an unset field.
    default: throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }

  /**
   * The suppression covers the casts in put, which are checked only at run time.
   */
  @SuppressWarnings(value="unchecked")
  public void put(int field$, Object value$) {
    // The casts accept null, since every field is nullable. A non-Integer value, such as a Long,
    // throws ClassCastException and leaves the field unchanged.
    switch (field$) {
    case 0: buffer_time = (Integer)value$; break;
    case 1: play_time = (Integer)value$; break;
    case 2: buffer_size = (Integer)value$; break;
    case 3: resolution = (Integer)value$; break;
    case 4: rebuffer_time = (Integer)value$; break;
    case 5: rebuffer_count = (Integer)value$; break;
    default: throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }

  /**
   * Gets the value of the 'buffer_time' field.
   * @return The value of the 'buffer_time' field.
   */
  public Integer getBufferTime() {
    // Returns the boxed value, so unboxing a field that was never set throws NullPointerException.
    return buffer_time;
  }

  /**
   * Sets the value of the 'buffer_time' field.
   * @param value the value to set.
   */
  public void setBufferTime(Integer value) {
    this.buffer_time = value;
  }

  /**
   * Gets the value of the 'play_time' field.
   * @return The value of the 'play_time' field.
   */
  public Integer getPlayTime() {
    return play_time;
  }

  /**
   * Sets the value of the 'play_time' field.
   * @param value the value to set.
   */
  public void setPlayTime(Integer value) {
    this.play_time = value;
  }

  /**
   * Gets the value of the 'buffer_size' field.
   * @return The value of the 'buffer_size' field.
   */
  public Integer getBufferSize() {
    return buffer_size;
  }

  /**
   * Sets the value of the 'buffer_size' field.
   * @param value the value to set.
   */
  public void setBufferSize(Integer value) {
    this.buffer_size = value;
  }

  /**
   * Gets the value of the 'resolution' field.
   * @return The value of the 'resolution' field.
   */
  public Integer getResolution() {
    return resolution;
  }

  /**
   * Sets the value of the 'resolution' field.
   * @param value the value to set.
   */
  public void setResolution(Integer value) {
    this.resolution = value;
  }

  /**
   * Gets the value of the 'rebuffer_time' field.
   * @return The value of the 'rebuffer_time' field.
   */
  public Integer getRebufferTime() {
    return rebuffer_time;
  }

  /**
   * Sets the value of the 'rebuffer_time' field.
   * @param value the value to set.
   */
  public void setRebufferTime(Integer value) {
    this.rebuffer_time = value;
  }

  /**
   * Gets the value of the 'rebuffer_count' field.
   * @return The value of the 'rebuffer_count' field.
   */
  public Integer getRebufferCount() {
    return rebuffer_count;
  }

  /**
   * Sets the value of the 'rebuffer_count' field.
   * @param value the value to set.
   */
  public void setRebufferCount(Integer value) {
    this.rebuffer_count = value;
  }

  /**
   * Creates a new EventVideostreamtestTestRecord RecordBuilder.
   * @return A new EventVideostreamtestTestRecord RecordBuilder
   */
  public static Builder newBuilder() {
    return new Builder(SCHEMA$);
  }

  /**
   * Creates a new EventVideostreamtestTestRecord RecordBuilder by copying an existing Builder.
   * Every valid field of the copy is marked as set.
   * @param other The existing builder to copy.
   * @return A new EventVideostreamtestTestRecord RecordBuilder
   */
  public static Builder newBuilder(Builder other) {
    return Builder.copy(other);
  }

  /**
   * Creates a new EventVideostreamtestTestRecord RecordBuilder by copying an existing EventVideostreamtestTestRecord instance.
   * @param other The existing instance to copy.
   * @return A new EventVideostreamtestTestRecord RecordBuilder
   */
  public static Builder newBuilder(EventVideostreamtestTestRecord other) {
    return Builder.copy(other);
  }

  /**
   * RecordBuilder for EventVideostreamtestTestRecord instances.
   */
  public static class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase {
    static Builder copy(Builder other) {
    Builder builder = new Builder(other);
    // The set flag is raised whenever the value passes the validator. The source builder's own
    // flag for that field is not consulted here.
    if (isValidValue(builder.fields()[0], other.bufferTime)) {
      builder.bufferTime = (Integer) builder.data().deepCopy(builder.fields()[0].schema(), other.bufferTime);
      builder.fieldSetFlags()[0] = true;
    }
    if (isValidValue(builder.fields()[1], other.playTime)) {
      builder.playTime = (Integer) builder.data().deepCopy(builder.fields()[1].schema(), other.playTime);
      builder.fieldSetFlags()[1] = true;
    }
    if (isValidValue(builder.fields()[2], other.bufferSize)) {
      builder.bufferSize = (Integer) builder.data().deepCopy(builder.fields()[2].schema(), other.bufferSize);
      builder.fieldSetFlags()[2] = true;
    }
    if (isValidValue(builder.fields()[3], other.resolution)) {
      builder.resolution = (Integer) builder.data().deepCopy(builder.fields()[3].schema(), other.resolution);
      builder.fieldSetFlags()[3] = true;
    }
    if (isValidValue(builder.fields()[4], other.rebufferTime)) {
      builder.rebufferTime = (Integer) builder.data().deepCopy(builder.fields()[4].schema(), other.rebufferTime);
      builder.fieldSetFlags()[4] = true;
    }
    if (isValidValue(builder.fields()[5], other.rebufferCount)) {
      builder.rebufferCount = (Integer) builder.data().deepCopy(builder.fields()[5].schema(), other.rebufferCount);
      builder.fieldSetFlags()[5] = true;
    }
    return builder;
  }

    static Builder copy(EventVideostreamtestTestRecord other) {
    Builder builder = new Builder(SCHEMA$);
    // Copies straight from the record's public fields. A field that passes validation, including
    // one holding null, comes out marked as set, so build keeps it instead of the schema default.
    if (isValidValue(builder.fields()[0], other.buffer_time)) {
      builder.bufferTime = (Integer) builder.data().deepCopy(builder.fields()[0].schema(), other.buffer_time);
      builder.fieldSetFlags()[0] = true;
    }
    if (isValidValue(builder.fields()[1], other.play_time)) {
      builder.playTime = (Integer) builder.data().deepCopy(builder.fields()[1].schema(), other.play_time);
      builder.fieldSetFlags()[1] = true;
    }
    if (isValidValue(builder.fields()[2], other.buffer_size)) {
      builder.bufferSize = (Integer) builder.data().deepCopy(builder.fields()[2].schema(), other.buffer_size);
      builder.fieldSetFlags()[2] = true;
    }
    if (isValidValue(builder.fields()[3], other.resolution)) {
      builder.resolution = (Integer) builder.data().deepCopy(builder.fields()[3].schema(), other.resolution);
      builder.fieldSetFlags()[3] = true;
    }
    if (isValidValue(builder.fields()[4], other.rebuffer_time)) {
      builder.rebufferTime = (Integer) builder.data().deepCopy(builder.fields()[4].schema(), other.rebuffer_time);
      builder.fieldSetFlags()[4] = true;
    }
    if (isValidValue(builder.fields()[5], other.rebuffer_count)) {
      builder.rebufferCount = (Integer) builder.data().deepCopy(builder.fields()[5].schema(), other.rebuffer_count);
      builder.fieldSetFlags()[5] = true;
    }
    return builder;
  }

    /**
     * Builder values are kept apart from the record until build. Each has a matching flag at the
     * same index as the schema field.
     */
    public Integer bufferTime;
    public Integer playTime;
    public Integer bufferSize;
    public Integer resolution;
    public Integer rebufferTime;
    public Integer rebufferCount;

    /**
     * Creates a Builder by copying the base state of an existing builder.
     * @param other The existing builder to copy.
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
      * Gets the value of the 'buffer_time' field.
      * @return The value.
      */
    public Integer getBufferTime() {
      return bufferTime;
    }

    /**
      * Sets the value of the 'buffer_time' field.
      * @param value The value of 'buffer_time'.
      * @return This builder.
      */
    public Builder setBufferTime(Integer value) {
      // Validation runs before the assignment, so a rejected value leaves both the field and its
      // flag as they were.
      validate(fields()[0], value);
      this.bufferTime = value;
      fieldSetFlags()[0] = true;
      return this;
    }

    /**
      * Checks whether the 'buffer_time' field has been set.
      * @return True if the 'buffer_time' field has been set, false otherwise.
      */
    public boolean hasBufferTime() {
      return fieldSetFlags()[0];
    }


    /**
      * Clears the value of the 'buffer_time' field.
      * @return This builder.
      */
    public Builder clearBufferTime() {
      // Clearing resets the flag as well as the value, so build uses the schema default rather
      // than this null.
      bufferTime = null;
      fieldSetFlags()[0] = false;
      return this;
    }

    /**
      * Gets the value of the 'play_time' field.
      * @return The value.
      */
    public Integer getPlayTime() {
      return playTime;
    }

    /**
      * Sets the value of the 'play_time' field.
      * @param value The value of 'play_time'.
      * @return This builder.
      */
    public Builder setPlayTime(Integer value) {
      validate(fields()[1], value);
      this.playTime = value;
      fieldSetFlags()[1] = true;
      return this;
    }

    /**
      * Checks whether the 'play_time' field has been set.
      * @return True if the 'play_time' field has been set, false otherwise.
      */
    public boolean hasPlayTime() {
      return fieldSetFlags()[1];
    }


    /**
      * Clears the value of the 'play_time' field.
      * @return This builder.
      */
    public Builder clearPlayTime() {
      playTime = null;
      fieldSetFlags()[1] = false;
      return this;
    }

    /**
      * Gets the value of the 'buffer_size' field.
      * @return The value.
      */
    public Integer getBufferSize() {
      return bufferSize;
    }

    /**
      * Sets the value of the 'buffer_size' field.
      * @param value The value of 'buffer_size'.
      * @return This builder.
      */
    public Builder setBufferSize(Integer value) {
      validate(fields()[2], value);
      this.bufferSize = value;
      fieldSetFlags()[2] = true;
      return this;
    }

    /**
      * Checks whether the 'buffer_size' field has been set.
      * @return True if the 'buffer_size' field has been set, false otherwise.
      */
    public boolean hasBufferSize() {
      return fieldSetFlags()[2];
    }


    /**
      * Clears the value of the 'buffer_size' field.
      * @return This builder.
      */
    public Builder clearBufferSize() {
      bufferSize = null;
      fieldSetFlags()[2] = false;
      return this;
    }

    /**
      * Gets the value of the 'resolution' field.
      * @return The value.
      */
    public Integer getResolution() {
      return resolution;
    }

    /**
      * Sets the value of the 'resolution' field.
      * @param value The value of 'resolution'.
      * @return This builder.
      */
    public Builder setResolution(Integer value) {
      validate(fields()[3], value);
      this.resolution = value;
      fieldSetFlags()[3] = true;
      return this;
    }

    /**
      * Checks whether the 'resolution' field has been set.
      * @return True if the 'resolution' field has been set, false otherwise.
      */
    public boolean hasResolution() {
      return fieldSetFlags()[3];
    }


    /**
      * Clears the value of the 'resolution' field.
      * @return This builder.
      */
    public Builder clearResolution() {
      resolution = null;
      fieldSetFlags()[3] = false;
      return this;
    }

    /**
      * Gets the value of the 'rebuffer_time' field.
      * @return The value.
      */
    public Integer getRebufferTime() {
      return rebufferTime;
    }

    /**
      * Sets the value of the 'rebuffer_time' field.
      * @param value The value of 'rebuffer_time'.
      * @return This builder.
      */
    public Builder setRebufferTime(Integer value) {
      validate(fields()[4], value);
      this.rebufferTime = value;
      fieldSetFlags()[4] = true;
      return this;
    }

    /**
      * Checks whether the 'rebuffer_time' field has been set.
      * @return True if the 'rebuffer_time' field has been set, false otherwise.
      */
    public boolean hasRebufferTime() {
      return fieldSetFlags()[4];
    }


    /**
      * Clears the value of the 'rebuffer_time' field.
      * @return This builder.
      */
    public Builder clearRebufferTime() {
      rebufferTime = null;
      fieldSetFlags()[4] = false;
      return this;
    }

    /**
      * Gets the value of the 'rebuffer_count' field.
      * @return The value.
      */
    public Integer getRebufferCount() {
      return rebufferCount;
    }

    /**
      * Sets the value of the 'rebuffer_count' field.
      * @param value The value of 'rebuffer_count'.
      * @return This builder.
      */
    public Builder setRebufferCount(Integer value) {
      validate(fields()[5], value);
      this.rebufferCount = value;
      fieldSetFlags()[5] = true;
      return this;
    }

    /**
      * Checks whether the 'rebuffer_count' field has been set.
      * @return True if the 'rebuffer_count' field has been set, false otherwise.
      */
    public boolean hasRebufferCount() {
      return fieldSetFlags()[5];
    }


    /**
      * Clears the value of the 'rebuffer_count' field.
      * @return This builder.
      */
    public Builder clearRebufferCount() {
      rebufferCount = null;
      fieldSetFlags()[5] = false;
      return this;
    }

    /**
     * Unset fields fall back to the schema default, which is null for all six fields. A set field
     * keeps whatever value the builder holds, including an explicit null.
     */
    @Override
    public EventVideostreamtestTestRecord build() {
      try {
        EventVideostreamtestTestRecord record = new EventVideostreamtestTestRecord();
        record.buffer_time = fieldSetFlags()[0] ? this.bufferTime : (Integer) defaultValue(fields()[0]);
        record.play_time = fieldSetFlags()[1] ? this.playTime : (Integer) defaultValue(fields()[1]);
        record.buffer_size = fieldSetFlags()[2] ? this.bufferSize : (Integer) defaultValue(fields()[2]);
        record.resolution = fieldSetFlags()[3] ? this.resolution : (Integer) defaultValue(fields()[3]);
        record.rebuffer_time = fieldSetFlags()[4] ? this.rebufferTime : (Integer) defaultValue(fields()[4]);
        record.rebuffer_count = fieldSetFlags()[5] ? this.rebufferCount : (Integer) defaultValue(fields()[5]);
        return record;
      } catch (Exception e) {
        // Failures while reading defaults are rethrown unchecked, so callers of build see only
        // AvroRuntimeException.
        throw new org.apache.avro.AvroRuntimeException(e);
      }
    }
  }

  /**
   * Writes the fields in schema order with no names or header. The output can only be read back
   * with this same schema.
   */
  public static final org.apache.avro.specific.SpecificDatumWriter
    WRITER$ = new org.apache.avro.specific.SpecificDatumWriter(SCHEMA$, MODEL$);

  /**
   * Part of the Externalizable contract: readExternal must consume exactly what this writes, in
   * the same order.
   */
  @Override public void writeExternal(java.io.ObjectOutput out)
    throws java.io.IOException {
    org.apache.avro.io.Encoder encoder =
      org.apache.avro.specific.SpecificData.getEncoder(out);
    WRITER$.write(this, encoder);
  }

  /**
   * Writer and reader schemas are the same SCHEMA$, so no schema resolution happens. Data written
   * under a different layout is not adapted.
   */
  public static final org.apache.avro.specific.SpecificDatumReader
    READER$ = new org.apache.avro.specific.SpecificDatumReader(SCHEMA$, SCHEMA$, MODEL$);

  /**
   * Fills this instance in place, overwriting all six fields from the stream.
   */
  @Override public void readExternal(java.io.ObjectInput in)
    throws java.io.IOException {
    org.apache.avro.io.Decoder decoder =
      org.apache.avro.specific.SpecificData.getDecoder(in);
    READER$.read(this, decoder);
  }

}
