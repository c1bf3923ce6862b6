/*
 * Holds one user-marked event as an Avro specific record with four nullable fields: is_indoors,
 * type, comment and user_utc_time. It also converts the record to and from Avro binary. All four
 * fields declare a null default, so a Builder on which nothing is set still builds a record, with
 * every field null. Data enters by direct field access, by the all-argument constructor, or by the
 * nested Builder, whose flags decide field by field in build() between the set value and the
 * default. SCHEMA$ is shared by the static encoder, decoder, writer and reader, so byte buffers
 * and Java serialization use the same field order.
 */
package com.bralatro.mcc.avroevent;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.nio.ByteBuffer;

import org.apache.avro.AvroRuntimeException;
import org.apache.avro.Schema;
import org.apache.avro.specific.SpecificRecordBase;

public class EventMarkedRecord extends SpecificRecordBase {
  private static final long serialVersionUID = 6989665780249706022L;
  /**
   * Each field is a union of null and a value type with a null default; the order listed here
   * fixes the indices used by get, put and fields()[i].
   */
  public static final Schema SCHEMA$ = new org.apache.avro.Schema.Parser().parse("{\"type\":\"record\",\"name\":\"EventMarkedRecord\",\"namespace\":\"com.bralatro.mcc.avroevent\",\"fields\":[{\"name\":\"is_indoors\",\"type\":[\"null\",\"boolean\"],\"default\":null},{\"name\":\"type\",\"type\":[\"null\",{\"type\":\"enum\",\"name\":\"EventMarkedTypeEnum\",\"symbols\":[\"DROPPED_CALL\",\"NO_DATA\",\"NO_SERVICE\",\"BAD_QUALITY\",\"SLOW_DATA\",\"USER_SPECIFIED\",\"CALL_SETUP_FAIL\"]}],\"default\":null},{\"name\":\"comment\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"user_utc_time\",\"type\":[\"null\",\"long\"],\"default\":null}]}");
  public static Schema getClassSchema() { return SCHEMA$; }

  public static final org.apache.avro.specific.SpecificData SPECIFIC_DATA = new org.apache.avro.specific.SpecificData();
  /**
   * Produces single-object messages with a SCHEMA$ fingerprint header; toByteBuffer uses it.
   */
  public static final org.apache.avro.message.BinaryMessageEncoder ENCODER = new org.apache.avro.message.BinaryMessageEncoder(SPECIFIC_DATA, SCHEMA$);
  /**
   * Has only SCHEMA$ registered; it serves fromByteBuffer and getDecoder.
   */
  public static final org.apache.avro.message.BinaryMessageDecoder DECODER = new org.apache.avro.message.BinaryMessageDecoder(SPECIFIC_DATA, SCHEMA$);
  public static final org.apache.avro.specific.SpecificDatumWriter WRITER = new org.apache.avro.specific.SpecificDatumWriter(SCHEMA$, SPECIFIC_DATA);
  /**
   * The same schema sits on both sides, so readExternal expects bytes that WRITER produced from
   * this class's schema.
   */
  public static final org.apache.avro.specific.SpecificDatumReader READER = new org.apache.avro.specific.SpecificDatumReader(SCHEMA$, SCHEMA$, SPECIFIC_DATA);
  // The argument is not used; a new decoder for SCHEMA$ is returned.
  public static org.apache.avro.message.BinaryMessageDecoder createDecoder(org.apache.avro.message.SchemaStore decoder) { return new org.apache.avro.message.BinaryMessageDecoder(SPECIFIC_DATA, SCHEMA$); }

  public static org.apache.avro.message.BinaryMessageDecoder getDecoder() { return DECODER; }

  public static Builder newBuilder() { return new Builder(SCHEMA$); }

  /**
   * Public state used by get/put, the accessors and Builder.copy; assigning these directly
   * bypasses builder validation.
   */
  @Deprecated public Boolean is_indoors;
  @Deprecated public EventMarkedTypeEnum type;
  @Deprecated public CharSequence comment;
  @Deprecated public Long user_utc_time;

  public EventMarkedRecord() {}

  @Override
  public Schema getSchema() { return SCHEMA$; }

  @Override
  public Object get(int field$) {
    // Index 0 is is_indoors through index 3, user_utc_time, matching SCHEMA$; Avro's datum reader
    // and writer address fields only by these positions.
    switch (field$) {
    case 0: return is_indoors;
    case 1: return type;
    case 2: return comment;
    case 3: return user_utc_time;
    // Any index outside 0..3 throws here.
    default: throw new AvroRuntimeException("Bad index");
    }
  }

  @Override
  public void put(int field$, Object value$) {
    // The casts are unchecked: a mismatched type fails with ClassCastException, and null is
    // accepted for every field.
    switch (field$) {
    case 0: is_indoors = (Boolean)value$; break;
    case 1: type = (EventMarkedTypeEnum)value$; break;
    case 2: comment = (CharSequence)value$; break;
    case 3: user_utc_time = (Long)value$; break;
    default: throw new AvroRuntimeException("Bad index");
    }
  }

  public Boolean getIsIndoors() {
    return is_indoors;
  }

  public void setIsIndoors(Boolean value) {
    this.is_indoors = value;
  }

  public EventMarkedTypeEnum getType() {
    return type;
  }

  public void setType(EventMarkedTypeEnum value) {
    this.type = value;
  }

  public CharSequence getComment() {
    return comment;
  }

  public void setComment(CharSequence value) {
    this.comment = value;
  }

  public Long getUserUtcTime() {
    return user_utc_time;
  }

  public void setUserUtcTime(Long value) {
    this.user_utc_time = value;
  }

  // Copies each valid field value of the given builder into a new builder.
  public static Builder newBuilder(Builder other) {
    return Builder.copy(other);
  }

  // Copies each valid field value of the given record into a new builder.
  public static Builder newBuilder(EventMarkedRecord other) {
    return Builder.copy(other);
  }

  /**
   * Keeps each pending value next to a set flag at its schema index; build() reads the flag to
   * choose between that value and the default.
   */
  public static class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase {
    static Builder copy(Builder other) {
    // The base constructor carries over the schema and the flags; the values are then deep-copied
    // so the two builders do not share mutable values such as a Utf8 comment.
    Builder builder = new Builder(other);
    if (isValidValue(builder.fields()[0], other.isIndoorsValue)) {
      builder.isIndoorsValue = (Boolean) builder.data().deepCopy(builder.fields()[0].schema(), other.isIndoorsValue);
      builder.fieldSetFlags()[0] = true;
    }
    if (isValidValue(builder.fields()[1], other.typeValue)) {
      builder.typeValue = (EventMarkedTypeEnum) builder.data().deepCopy(builder.fields()[1].schema(), other.typeValue);
      builder.fieldSetFlags()[1] = true;
    }
    if (isValidValue(builder.fields()[2], other.commentValue)) {
      builder.commentValue = (CharSequence) builder.data().deepCopy(builder.fields()[2].schema(), other.commentValue);
      builder.fieldSetFlags()[2] = true;
    }
    if (isValidValue(builder.fields()[3], other.userUtcTimeValue)) {
      builder.userUtcTimeValue = (Long) builder.data().deepCopy(builder.fields()[3].schema(), other.userUtcTimeValue);
      builder.fieldSetFlags()[3] = true;
    }
    return builder;
  }

    static Builder copy(EventMarkedRecord other) {
    // Every flag starts false; each value that passes isValidValue is deep-copied and flagged.
    Builder builder = new Builder(SCHEMA$);
    if (isValidValue(builder.fields()[0], other.is_indoors)) {
      builder.isIndoorsValue = (Boolean) builder.data().deepCopy(builder.fields()[0].schema(), other.is_indoors);
      builder.fieldSetFlags()[0] = true;
    }
    if (isValidValue(builder.fields()[1], other.type)) {
      builder.typeValue = (EventMarkedTypeEnum) builder.data().deepCopy(builder.fields()[1].schema(), other.type);
      builder.fieldSetFlags()[1] = true;
    }
    if (isValidValue(builder.fields()[2], other.comment)) {
      builder.commentValue = (CharSequence) builder.data().deepCopy(builder.fields()[2].schema(), other.comment);
      builder.fieldSetFlags()[2] = true;
    }
    if (isValidValue(builder.fields()[3], other.user_utc_time)) {
      builder.userUtcTimeValue = (Long) builder.data().deepCopy(builder.fields()[3].schema(), other.user_utc_time);
      builder.fieldSetFlags()[3] = true;
    }
    return builder;
  }


    public Boolean isIndoorsValue;
    public EventMarkedTypeEnum typeValue;
    public CharSequence commentValue;
    public Long userUtcTimeValue;

    public Builder(org.apache.avro.specific.SpecificRecordBuilderBase other) {
      super(other);
    }

    public Builder(Schema schema) {
      super(schema);
    }

    public Boolean getIsIndoors() {
      return isIndoorsValue;
    }

    public Builder setIsIndoors(Boolean value) {
      // The value is validated against the field schema; setting null still flags the field, so
      // build() keeps null rather than the default.
      validate(fields()[0], value);
      this.isIndoorsValue = value;
      fieldSetFlags()[0] = true;
      return this;
    }

    public boolean hasIsIndoors() {
      return fieldSetFlags()[0];
    }


    /**
     * Unflagging the field makes build() use the null default again.
     */
    public Builder clearIsIndoors() {
      isIndoorsValue = null;
      fieldSetFlags()[0] = false;
      return this;
    }

    public EventMarkedTypeEnum getType() {
      return typeValue;
    }

    public Builder setType(EventMarkedTypeEnum value) {
      validate(fields()[1], value);
      this.typeValue = value;
      fieldSetFlags()[1] = true;
      return this;
    }

    public boolean hasType() {
      return fieldSetFlags()[1];
    }


    public Builder clearType() {
      typeValue = null;
      fieldSetFlags()[1] = false;
      return this;
    }

    public CharSequence getComment() {
      return commentValue;
    }

    public Builder setComment(CharSequence value) {
      validate(fields()[2], value);
      this.commentValue = value;
      fieldSetFlags()[2] = true;
      return this;
    }

    public boolean hasComment() {
      return fieldSetFlags()[2];
    }


    public Builder clearComment() {
      commentValue = null;
      fieldSetFlags()[2] = false;
      return this;
    }

    public Long getUserUtcTime() {
      return userUtcTimeValue;
    }

    /**
     * Example: setUserUtcTime(0L) stores and flags 0, and build() then keeps 0 rather than null.
     */
    public Builder setUserUtcTime(Long value) {
      validate(fields()[3], value);
      this.userUtcTimeValue = value;
      fieldSetFlags()[3] = true;
      return this;
    }

    public boolean hasUserUtcTime() {
      return fieldSetFlags()[3];
    }


    public Builder clearUserUtcTime() {
      userUtcTimeValue = null;
      fieldSetFlags()[3] = false;
      return this;
    }

    @Override
    public EventMarkedRecord build() {
      try {
        // Example: newBuilder().setType(EventMarkedTypeEnum.NO_DATA).build() gives type NO_DATA
        // and null for is_indoors, comment and user_utc_time from their defaults.
        EventMarkedRecord record = new EventMarkedRecord();
        record.is_indoors = fieldSetFlags()[0] ? this.isIndoorsValue : (Boolean) defaultValue(fields()[0]);
        record.type = fieldSetFlags()[1] ? this.typeValue : (EventMarkedTypeEnum) defaultValue(fields()[1]);
        record.comment = fieldSetFlags()[2] ? this.commentValue : (CharSequence) defaultValue(fields()[2]);
        record.user_utc_time = fieldSetFlags()[3] ? this.userUtcTimeValue : (Long) defaultValue(fields()[3]);
        return record;
      } catch (Exception e) {
        // Any exception from defaultValue or the casts is rethrown unchecked as
        // AvroRuntimeException.
        throw new AvroRuntimeException(e);
      }
    }
  }

  /**
   * The arguments go straight into the fields in schema order, without validation.
   */
  public EventMarkedRecord(Boolean isIndoors, EventMarkedTypeEnum type, CharSequence comment, Long userUtcTime) {
    this.is_indoors = isIndoors;
    this.type = type;
    this.comment = comment;
    this.user_utc_time = userUtcTime;
  }

  /**
   * Decodes a single-object message for SCHEMA$ and casts the result to this type.
   */
  public static EventMarkedRecord fromByteBuffer(ByteBuffer byteBuffer) throws IOException {
    return (EventMarkedRecord) DECODER.decode(byteBuffer);
  }

  public ByteBuffer toByteBuffer() throws IOException {
    // Returns a new buffer on every call.
    return ENCODER.encode(this);
  }

  @Override
  public void readExternal(ObjectInput in) throws IOException {
    // Reads into this instance in place; Java deserialization reaches it through Externalizable.
    READER.read(this, org.apache.avro.specific.SpecificData.getDecoder(in));
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException {
    // Writes headerless Avro binary in schema order to the object stream.
    WRITER.write(this, org.apache.avro.specific.SpecificData.getEncoder(out));
  }

}
