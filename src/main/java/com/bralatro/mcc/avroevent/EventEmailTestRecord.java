package com.bralatro.mcc.avroevent;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.nio.ByteBuffer;

import org.apache.avro.AvroRuntimeException;
import org.apache.avro.Schema;
import org.apache.avro.specific.SpecificRecordBase;

public class EventEmailTestRecord extends SpecificRecordBase {
  /**
   * Java serialization checks this value when reading a serialized instance. Changing it makes
   * previously serialized instances unreadable.
   */
  private static final long serialVersionUID = 471829949569303730L;
  /**
   * Every field is a union of null and one type with a null default, so each field is optional and
   * a record with nothing set is still valid. The order of the fields here fixes the indexes 0 to
   * 8 used by get, put, the builder's field flags and fields() lookups. Reordering, inserting or
   * removing a field means updating every one of those indexes together.
   */
  public static final Schema SCHEMA$ = new org.apache.avro.Schema.Parser().parse("{\"type\":\"record\",\"name\":\"EventEmailTestRecord\",\"namespace\":\"com.bralatro.mcc.avroevent\",\"fields\":[{\"name\":\"port\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"total_time\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"ping_time\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"secure\",\"type\":[\"null\",\"boolean\"],\"default\":null},{\"name\":\"hostname\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"email_to\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"email_from\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"size\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"error_code\",\"type\":[\"null\",\"int\"],\"default\":null}]}");
  public static Schema getClassSchema() { return SCHEMA$; }

  /**
   * Static initializers run in the order they are written. MODEL$ and SCHEMA$ must stay above
   * ENCODER, DECODER, WRITER and READER, or those would be built with a null model or schema.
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
   * The given resolver is not used.
   * @param resolver a {@link org.apache.avro.message.SchemaStore}, ignored.
   * @return a new org.apache.avro.message.BinaryMessageDecoder instance.
   */
  public static org.apache.avro.message.BinaryMessageDecoder createDecoder(org.apache.avro.message.SchemaStore resolver) {
    // This returns a fresh decoder each time, unlike getDecoder, which returns the shared static
    // instance. Both decode with SCHEMA$ only.
    return new org.apache.avro.message.BinaryMessageDecoder(MODEL$, SCHEMA$);
  }

  /**
   * Serializes this EventEmailTestRecord to a ByteBuffer.
   * @return a buffer holding the serialized data for this instance.
   * @throws IOException if this instance could not be serialized.
   */
  public ByteBuffer toByteBuffer() throws IOException {
    // Encoding goes through the single static ENCODER shared by all instances.
    return ENCODER.encode(this);
  }

  /**
   * Deserializes a EventEmailTestRecord from a ByteBuffer.
   * @param b a byte buffer holding serialized data for an instance of this class.
   * @return a EventEmailTestRecord instance decoded from the given buffer.
   * @throws IOException if the given bytes could not be deserialized into an instance of this class.
   */
  public static EventEmailTestRecord fromByteBuffer(
          ByteBuffer b) throws IOException {
    // The decoded object is cast to this class. A decoder that returned another record type would
    // fail here with ClassCastException.
    return (EventEmailTestRecord) DECODER.decode(b);
  }

   /**
    * These public fields can be assigned directly, which skips the validation done by the
    * builder's setters. The same holds for the plain setters on the record.
    */
   @Deprecated public Integer port;
   @Deprecated public Integer total_time;
   @Deprecated public Integer ping_time;
   @Deprecated public Boolean secure;
   @Deprecated public CharSequence hostname;
   @Deprecated public CharSequence email_to;
   @Deprecated public CharSequence email_from;
   @Deprecated public Integer size;
   @Deprecated public Integer error_code;

  /**
   * Default constructor.  Note that this does not initialize fields
   * to their default values from the schema.  If that is desired then
   * one should use <code>newBuilder()</code>.
   */
  public EventEmailTestRecord() {}

  /**
   * All-args constructor.
   * @param port The new value for port
   * @param total_time The new value for total_time
   * @param ping_time The new value for ping_time
   * @param secure The new value for secure
   * @param hostname The new value for hostname
   * @param email_to The new value for email_to
   * @param email_from The new value for email_from
   * @param size The new value for size
   * @param error_code The new value for error_code
   */
  public EventEmailTestRecord(Integer port, Integer total_time, Integer ping_time, Boolean secure, CharSequence hostname, CharSequence email_to, CharSequence email_from, Integer size, Integer error_code) {
    // The arguments are stored as given, with no validation and no copying. A mutable CharSequence
    // passed in stays shared with the caller.
    this.port = port;
    this.total_time = total_time;
    this.ping_time = ping_time;
    this.secure = secure;
    this.hostname = hostname;
    this.email_to = email_to;
    this.email_from = email_from;
    this.size = size;
    this.error_code = error_code;
  }

  @Override
  public Schema getSchema() { return SCHEMA$; }

  @Override
  public Object get(int field$) {
    // Indexes follow the field order in SCHEMA$: 0 is port and 8 is error_code. Any other index,
    // negative ones included, throws AvroRuntimeException rather than returning null.
    switch (field$) {
    case 0: return port;
    case 1: return total_time;
    case 2: return ping_time;
    case 3: return secure;
    case 4: return hostname;
    case 5: return email_to;
    case 6: return email_from;
    case 7: return size;
    case 8: return error_code;
    default: throw new AvroRuntimeException("Bad index");
    }
  }

  @Override
  public void put(int field$, Object value$) {
    // The casts are unchecked until run time. A value of the wrong type, such as a String for
    // index 0, fails with ClassCastException and leaves the field as it was. A null value passes
    // every cast and clears the field, which the schema allows since every field accepts null.
    switch (field$) {
    case 0: port = (Integer)value$; break;
    case 1: total_time = (Integer)value$; break;
    case 2: ping_time = (Integer)value$; break;
    case 3: secure = (Boolean)value$; break;
    case 4: hostname = (CharSequence)value$; break;
    case 5: email_to = (CharSequence)value$; break;
    case 6: email_from = (CharSequence)value$; break;
    case 7: size = (Integer)value$; break;
    case 8: error_code = (Integer)value$; break;
    default: throw new AvroRuntimeException("Bad index");
    }
  }

  /**
   * Gets the value of the 'port' field.
   * @return The value of the 'port' field.
   */
  public Integer getPort() {
    return port;
  }


  /**
   * Sets the value of the 'port' field.
   * @param value the value to set.
   */
  public void setPort(Integer value) {
    this.port = value;
  }

  /**
   * Gets the value of the 'total_time' field.
   * @return The value of the 'total_time' field.
   */
  public Integer getTotalTime() {
    return total_time;
  }


  /**
   * Sets the value of the 'total_time' field.
   * @param value the value to set.
   */
  public void setTotalTime(Integer value) {
    this.total_time = value;
  }

  /**
   * Gets the value of the 'ping_time' field.
   * @return The value of the 'ping_time' field.
   */
  public Integer getPingTime() {
    return ping_time;
  }


  /**
   * Sets the value of the 'ping_time' field.
   * @param value the value to set.
   */
  public void setPingTime(Integer value) {
    this.ping_time = value;
  }

  /**
   * Gets the value of the 'secure' field.
   * @return The value of the 'secure' field.
   */
  public Boolean getSecure() {
    return secure;
  }


  /**
   * Sets the value of the 'secure' field.
   * @param value the value to set.
   */
  public void setSecure(Boolean value) {
    this.secure = value;
  }

  /**
   * Gets the value of the 'hostname' field.
   * @return The value of the 'hostname' field.
   */
  public CharSequence getHostname() {
    return hostname;
  }


  /**
   * Sets the value of the 'hostname' field.
   * @param value the value to set.
   */
  public void setHostname(CharSequence value) {
    this.hostname = value;
  }

  /**
   * Gets the value of the 'email_to' field.
   * @return The value of the 'email_to' field.
   */
  public CharSequence getEmailTo() {
    return email_to;
  }


  /**
   * Sets the value of the 'email_to' field.
   * @param value the value to set.
   */
  public void setEmailTo(CharSequence value) {
    this.email_to = value;
  }

  /**
   * Gets the value of the 'email_from' field.
   * @return The value of the 'email_from' field.
   */
  public CharSequence getEmailFrom() {
    return email_from;
  }


  /**
   * Sets the value of the 'email_from' field.
   * @param value the value to set.
   */
  public void setEmailFrom(CharSequence value) {
    this.email_from = value;
  }

  /**
   * Gets the value of the 'size' field.
   * @return The value of the 'size' field.
   */
  public Integer getSize() {
    return size;
  }


  /**
   * Sets the value of the 'size' field.
   * @param value the value to set.
   */
  public void setSize(Integer value) {
    this.size = value;
  }

  /**
   * Gets the value of the 'error_code' field.
   * @return The value of the 'error_code' field.
   */
  public Integer getErrorCode() {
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
   * Creates a new EventEmailTestRecord RecordBuilder.
   * @return A new EventEmailTestRecord RecordBuilder
   */
  public static Builder newBuilder() {
    return new Builder(SCHEMA$);
  }

  /**
   * Creates a new EventEmailTestRecord RecordBuilder by copying an existing Builder.
   * @param other The existing builder to copy.
   * @return A new EventEmailTestRecord RecordBuilder
   */
  public static Builder newBuilder(Builder other) {
    return Builder.copy(other);
  }

  /**
   * Creates a new EventEmailTestRecord RecordBuilder by copying an existing EventEmailTestRecord instance.
   * @param other The existing instance to copy.
   * @return A new EventEmailTestRecord RecordBuilder
   */
  public static Builder newBuilder(EventEmailTestRecord other) {
    return Builder.copy(other);
  }

  /**
   * RecordBuilder for EventEmailTestRecord instances.
   */
  public static class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<EventEmailTestRecord> {
    static Builder copy(Builder other) {
    // The copied builder gets its own deep copies of the values, so later changes through either
    // builder do not reach the other. Each flag is set from the validator's answer for the value
    // in other, not from other's hasX flags.
    Builder builder = new Builder(other);
    if (isValidValue(builder.fields()[0], other.port)) {
      builder.port = (Integer) builder.data().deepCopy(builder.fields()[0].schema(), other.port);
      builder.fieldSetFlags()[0] = true;
    }
    if (isValidValue(builder.fields()[1], other.totalTime)) {
      builder.totalTime = (Integer) builder.data().deepCopy(builder.fields()[1].schema(), other.totalTime);
      builder.fieldSetFlags()[1] = true;
    }
    if (isValidValue(builder.fields()[2], other.pingTime)) {
      builder.pingTime = (Integer) builder.data().deepCopy(builder.fields()[2].schema(), other.pingTime);
      builder.fieldSetFlags()[2] = true;
    }
    if (isValidValue(builder.fields()[3], other.secure)) {
      builder.secure = (Boolean) builder.data().deepCopy(builder.fields()[3].schema(), other.secure);
      builder.fieldSetFlags()[3] = true;
    }
    if (isValidValue(builder.fields()[4], other.hostname)) {
      builder.hostname = (CharSequence) builder.data().deepCopy(builder.fields()[4].schema(), other.hostname);
      builder.fieldSetFlags()[4] = true;
    }
    if (isValidValue(builder.fields()[5], other.emailTo)) {
      builder.emailTo = (CharSequence) builder.data().deepCopy(builder.fields()[5].schema(), other.emailTo);
      builder.fieldSetFlags()[5] = true;
    }
    if (isValidValue(builder.fields()[6], other.emailFrom)) {
      builder.emailFrom = (CharSequence) builder.data().deepCopy(builder.fields()[6].schema(), other.emailFrom);
      builder.fieldSetFlags()[6] = true;
    }
    if (isValidValue(builder.fields()[7], other.size)) {
      builder.size = (Integer) builder.data().deepCopy(builder.fields()[7].schema(), other.size);
      builder.fieldSetFlags()[7] = true;
    }
    if (isValidValue(builder.fields()[8], other.errorCode)) {
      builder.errorCode = (Integer) builder.data().deepCopy(builder.fields()[8].schema(), other.errorCode);
      builder.fieldSetFlags()[8] = true;
    }
    return builder;
  }

    static Builder copy(EventEmailTestRecord other) {
    // The record's snake_case fields map to the builder's camelCase fields, for example total_time
    // to totalTime. A field the validator rejects is left unset, so build() falls back to its null
    // default for it.
    Builder builder = new Builder(SCHEMA$);
    if (isValidValue(builder.fields()[0], other.port)) {
      builder.port = (Integer) builder.data().deepCopy(builder.fields()[0].schema(), other.port);
      builder.fieldSetFlags()[0] = true;
    }
    if (isValidValue(builder.fields()[1], other.total_time)) {
      builder.totalTime = (Integer) builder.data().deepCopy(builder.fields()[1].schema(), other.total_time);
      builder.fieldSetFlags()[1] = true;
    }
    if (isValidValue(builder.fields()[2], other.ping_time)) {
      builder.pingTime = (Integer) builder.data().deepCopy(builder.fields()[2].schema(), other.ping_time);
      builder.fieldSetFlags()[2] = true;
    }
    if (isValidValue(builder.fields()[3], other.secure)) {
      builder.secure = (Boolean) builder.data().deepCopy(builder.fields()[3].schema(), other.secure);
      builder.fieldSetFlags()[3] = true;
    }
    if (isValidValue(builder.fields()[4], other.hostname)) {
      builder.hostname = (CharSequence) builder.data().deepCopy(builder.fields()[4].schema(), other.hostname);
      builder.fieldSetFlags()[4] = true;
    }
    if (isValidValue(builder.fields()[5], other.email_to)) {
      builder.emailTo = (CharSequence) builder.data().deepCopy(builder.fields()[5].schema(), other.email_to);
      builder.fieldSetFlags()[5] = true;
    }
    if (isValidValue(builder.fields()[6], other.email_from)) {
      builder.emailFrom = (CharSequence) builder.data().deepCopy(builder.fields()[6].schema(), other.email_from);
      builder.fieldSetFlags()[6] = true;
    }
    if (isValidValue(builder.fields()[7], other.size)) {
      builder.size = (Integer) builder.data().deepCopy(builder.fields()[7].schema(), other.size);
      builder.fieldSetFlags()[7] = true;
    }
    if (isValidValue(builder.fields()[8], other.error_code)) {
      builder.errorCode = (Integer) builder.data().deepCopy(builder.fields()[8].schema(), other.error_code);
      builder.fieldSetFlags()[8] = true;
    }
    return builder;
  }


    /**
     * The builder's field names are camelCase versions of the schema names. A value here counts
     * for build() only when the matching fieldSetFlags entry is true.
     */
    public Integer port;
    public Integer totalTime;
    public Integer pingTime;
    public Boolean secure;
    public CharSequence hostname;
    public CharSequence emailTo;
    public CharSequence emailFrom;
    public Integer size;
    public Integer errorCode;

    /**
     * Creates a Builder based on an existing builder.
     * @param other The existing builder.
     */
    public Builder(org.apache.avro.specific.SpecificRecordBuilderBase<EventEmailTestRecord> other) {
      super(other);
    }

    /**
     * Creates a new Builder for the given schema.
     * @param schema The record schema.
     */
    public Builder(Schema schema) {
      super(schema);
    }

    /**
      * Gets the value of the 'port' field.
      * @return The value.
      */
    public Integer getPort() {
      return port;
    }


    /**
      * Sets the value of the 'port' field.
      * @param value The value of 'port'.
      * @return This builder.
      */
    public Builder setPort(Integer value) {
      // The value is validated before it is stored. If validate throws, neither the field nor its
      // set flag changes.
      validate(fields()[0], value);
      this.port = value;
      fieldSetFlags()[0] = true;
      return this;
    }

    /**
      * Checks whether the 'port' field has been set.
      * @return True if the 'port' field has been set, false otherwise.
      */
    public boolean hasPort() {
      return fieldSetFlags()[0];
    }


    /**
      * Clears the value of the 'port' field.
      * @return This builder.
      */
    public Builder clearPort() {
      // Clearing also resets the flag, so build() uses the schema default instead of this field.
      // Setting null with setPort is not the same thing, because that marks the field as set.
      port = null;
      fieldSetFlags()[0] = false;
      return this;
    }

    /**
      * Gets the value of the 'total_time' field.
      * @return The value.
      */
    public Integer getTotalTime() {
      return totalTime;
    }


    /**
      * Sets the value of the 'total_time' field.
      * @param value The value of 'total_time'.
      * @return This builder.
      */
    public Builder setTotalTime(Integer value) {
      validate(fields()[1], value);
      this.totalTime = value;
      fieldSetFlags()[1] = true;
      return this;
    }

    /**
      * Checks whether the 'total_time' field has been set.
      * @return True if the 'total_time' field has been set, false otherwise.
      */
    public boolean hasTotalTime() {
      return fieldSetFlags()[1];
    }


    /**
      * Clears the value of the 'total_time' field.
      * @return This builder.
      */
    public Builder clearTotalTime() {
      totalTime = null;
      fieldSetFlags()[1] = false;
      return this;
    }

    /**
      * Gets the value of the 'ping_time' field.
      * @return The value.
      */
    public Integer getPingTime() {
      return pingTime;
    }


    /**
      * Sets the value of the 'ping_time' field.
      * @param value The value of 'ping_time'.
      * @return This builder.
      */
    public Builder setPingTime(Integer value) {
      validate(fields()[2], value);
      this.pingTime = value;
      fieldSetFlags()[2] = true;
      return this;
    }

    /**
      * Checks whether the 'ping_time' field has been set.
      * @return True if the 'ping_time' field has been set, false otherwise.
      */
    public boolean hasPingTime() {
      return fieldSetFlags()[2];
    }


    /**
      * Clears the value of the 'ping_time' field.
      * @return This builder.
      */
    public Builder clearPingTime() {
      pingTime = null;
      fieldSetFlags()[2] = false;
      return this;
    }

    /**
      * Gets the value of the 'secure' field.
      * @return The value.
      */
    public Boolean getSecure() {
      return secure;
    }


    /**
      * Sets the value of the 'secure' field.
      * @param value The value of 'secure'.
      * @return This builder.
      */
    public Builder setSecure(Boolean value) {
      validate(fields()[3], value);
      this.secure = value;
      fieldSetFlags()[3] = true;
      return this;
    }

    /**
      * Checks whether the 'secure' field has been set.
      * @return True if the 'secure' field has been set, false otherwise.
      */
    public boolean hasSecure() {
      return fieldSetFlags()[3];
    }


    /**
      * Clears the value of the 'secure' field.
      * @return This builder.
      */
    public Builder clearSecure() {
      secure = null;
      fieldSetFlags()[3] = false;
      return this;
    }

    /**
      * Gets the value of the 'hostname' field.
      * @return The value.
      */
    public CharSequence getHostname() {
      return hostname;
    }


    /**
      * Sets the value of the 'hostname' field.
      * @param value The value of 'hostname'.
      * @return This builder.
      */
    public Builder setHostname(CharSequence value) {
      validate(fields()[4], value);
      this.hostname = value;
      fieldSetFlags()[4] = true;
      return this;
    }

    /**
      * Checks whether the 'hostname' field has been set.
      * @return True if the 'hostname' field has been set, false otherwise.
      */
    public boolean hasHostname() {
      return fieldSetFlags()[4];
    }


    /**
      * Clears the value of the 'hostname' field.
      * @return This builder.
      */
    public Builder clearHostname() {
      hostname = null;
      fieldSetFlags()[4] = false;
      return this;
    }

    /**
      * Gets the value of the 'email_to' field.
      * @return The value.
      */
    public CharSequence getEmailTo() {
      return emailTo;
    }


    /**
      * Sets the value of the 'email_to' field.
      * @param value The value of 'email_to'.
      * @return This builder.
      */
    public Builder setEmailTo(CharSequence value) {
      validate(fields()[5], value);
      this.emailTo = value;
      fieldSetFlags()[5] = true;
      return this;
    }

    /**
      * Checks whether the 'email_to' field has been set.
      * @return True if the 'email_to' field has been set, false otherwise.
      */
    public boolean hasEmailTo() {
      return fieldSetFlags()[5];
    }


    /**
      * Clears the value of the 'email_to' field.
      * @return This builder.
      */
    public Builder clearEmailTo() {
      emailTo = null;
      fieldSetFlags()[5] = false;
      return this;
    }

    /**
      * Gets the value of the 'email_from' field.
      * @return The value.
      */
    public CharSequence getEmailFrom() {
      return emailFrom;
    }


    /**
      * Sets the value of the 'email_from' field.
      * @param value The value of 'email_from'.
      * @return This builder.
      */
    public Builder setEmailFrom(CharSequence value) {
      validate(fields()[6], value);
      this.emailFrom = value;
      fieldSetFlags()[6] = true;
      return this;
    }

    /**
      * Checks whether the 'email_from' field has been set.
      * @return True if the 'email_from' field has been set, false otherwise.
      */
    public boolean hasEmailFrom() {
      return fieldSetFlags()[6];
    }


    /**
      * Clears the value of the 'email_from' field.
      * @return This builder.
      */
    public Builder clearEmailFrom() {
      emailFrom = null;
      fieldSetFlags()[6] = false;
      return this;
    }

    /**
      * Gets the value of the 'size' field.
      * @return The value.
      */
    public Integer getSize() {
      return size;
    }


    /**
      * Sets the value of the 'size' field.
      * @param value The value of 'size'.
      * @return This builder.
      */
    public Builder setSize(Integer value) {
      validate(fields()[7], value);
      this.size = value;
      fieldSetFlags()[7] = true;
      return this;
    }

    /**
      * Checks whether the 'size' field has been set.
      * @return True if the 'size' field has been set, false otherwise.
      */
    public boolean hasSize() {
      return fieldSetFlags()[7];
    }


    /**
      * Clears the value of the 'size' field.
      * @return This builder.
      */
    public Builder clearSize() {
      size = null;
      fieldSetFlags()[7] = false;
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
    public Builder setErrorCode(Integer value) {
      validate(fields()[8], value);
      this.errorCode = value;
      fieldSetFlags()[8] = true;
      return this;
    }

    /**
      * Checks whether the 'error_code' field has been set.
      * @return True if the 'error_code' field has been set, false otherwise.
      */
    public boolean hasErrorCode() {
      return fieldSetFlags()[8];
    }


    /**
      * Clears the value of the 'error_code' field.
      * @return This builder.
      */
    public Builder clearErrorCode() {
      errorCode = null;
      fieldSetFlags()[8] = false;
      return this;
    }

    @Override
    public EventEmailTestRecord build() {
      // A new record is created on each call, so the builder can be reused and later setter calls
      // do not change records already built. Any failure while reading defaults is rethrown as
      // AvroRuntimeException, so callers see no checked exception.
      try {
        EventEmailTestRecord record = new EventEmailTestRecord();
        // Unset fields take the schema default, and every default here is null. A field explicitly
        // set to null and a field never set both end up null in the record.
        record.port = fieldSetFlags()[0] ? this.port : (Integer) defaultValue(fields()[0]);
        record.total_time = fieldSetFlags()[1] ? this.totalTime : (Integer) defaultValue(fields()[1]);
        record.ping_time = fieldSetFlags()[2] ? this.pingTime : (Integer) defaultValue(fields()[2]);
        record.secure = fieldSetFlags()[3] ? this.secure : (Boolean) defaultValue(fields()[3]);
        record.hostname = fieldSetFlags()[4] ? this.hostname : (CharSequence) defaultValue(fields()[4]);
        record.email_to = fieldSetFlags()[5] ? this.emailTo : (CharSequence) defaultValue(fields()[5]);
        record.email_from = fieldSetFlags()[6] ? this.emailFrom : (CharSequence) defaultValue(fields()[6]);
        record.size = fieldSetFlags()[7] ? this.size : (Integer) defaultValue(fields()[7]);
        record.error_code = fieldSetFlags()[8] ? this.errorCode : (Integer) defaultValue(fields()[8]);
        return record;
      } catch (Exception e) {
        throw new AvroRuntimeException(e);
      }
    }
  }

  /**
   * The writer uses the same SCHEMA$ and MODEL$ as READER, so the two formats stay in step.
   */
  public static final org.apache.avro.specific.SpecificDatumWriter WRITER = new org.apache.avro.specific.SpecificDatumWriter(SCHEMA$, MODEL$);

  @Override public void writeExternal(ObjectOutput out)
    throws IOException {
    // The whole record is written through the same schema and model that readExternal uses. This
    // keeps the bytes from writeExternal readable by readExternal; changing one without the other
    // breaks that round trip.
    WRITER.write(this, org.apache.avro.specific.SpecificData.getEncoder(out));
  }

  /**
   * The same schema is passed in both schema positions.
   */
  public static final org.apache.avro.specific.SpecificDatumReader READER = new org.apache.avro.specific.SpecificDatumReader(SCHEMA$, SCHEMA$, MODEL$);

  @Override public void readExternal(ObjectInput in)
    throws IOException {
    // The decoded values are written into this instance rather than into a new record.
    // Externalizable deserialization creates the object with the public no-arg constructor first,
    // so that constructor must stay public and take no arguments.
    READER.read(this, org.apache.avro.specific.SpecificData.getDecoder(in));
  }

}
