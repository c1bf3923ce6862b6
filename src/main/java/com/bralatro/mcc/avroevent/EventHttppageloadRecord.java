/*
 * Holds one HTTP page-load event as an Avro specific record with six nullable fields: url,
 * setup_time, duration, data_downloaded, is_error and error_code. It also converts the record to
 * and from Avro binary. SCHEMA$ is parsed once and shared by the static encoder, decoder, writer
 * and reader, so every conversion path uses the same field order and types. Values reach a record
 * by direct field assignment, by the all-argument constructor, or by the nested Builder, which
 * tracks which fields were set and fills the rest from schema defaults in build(). toByteBuffer
 * and fromByteBuffer use the single-object message form, while writeExternal and readExternal
 * carry Java serialization as plain Avro binary.
 */
package com.bralatro.mcc.avroevent;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.nio.ByteBuffer;

import org.apache.avro.AvroRuntimeException;
import org.apache.avro.Schema;
import org.apache.avro.specific.SpecificRecordBase;

public class EventHttppageloadRecord extends SpecificRecordBase {
  private static final long serialVersionUID = 8747195261672735861L;
  /**
   * Each field is a union of null and a value type, so any field may hold null; all fields except
   * url declare a null default, which build() uses for fields never set. The order of fields here
   * fixes the indices used by get, put and fields()[i].
   */
  public static final Schema SCHEMA$ = new org.apache.avro.Schema.Parser().parse("{\"type\":\"record\",\"name\":\"EventHttppageloadRecord\",\"namespace\":\"com.bralatro.mcc.avroevent\",\"fields\":[{\"name\":\"url\",\"type\":[\"null\",\"string\"]},{\"name\":\"setup_time\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"duration\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"data_downloaded\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"is_error\",\"type\":[\"null\",\"boolean\"],\"default\":null},{\"name\":\"error_code\",\"type\":[\"null\",{\"type\":\"enum\",\"name\":\"HttpErrorCodeEnum\",\"symbols\":[\"NO_ERROR\",\"FILE_NOT_FOUND\",\"NETWORK_ERROR\",\"NETWORK_TIMEOUT\",\"INTERNAL_ERROR\"]}],\"default\":null}]}");
  public static Schema getClassSchema() { return SCHEMA$; }

  /**
   * Shared by the encoder, decoder, writer and reader declared below.
   */
  public static final org.apache.avro.specific.SpecificData SPECIFIC_DATA = new org.apache.avro.specific.SpecificData();
  /**
   * Writes the Avro single-object form: a header carrying a fingerprint of SCHEMA$, followed by
   * the binary body; toByteBuffer uses it.
   */
  public static final org.apache.avro.message.BinaryMessageEncoder ENCODER = new org.apache.avro.message.BinaryMessageEncoder(SPECIFIC_DATA, SCHEMA$);
  /**
   * Reads what ENCODER writes and has only SCHEMA$ registered; getDecoder returns it and
   * fromByteBuffer uses it.
   */
  public static final org.apache.avro.message.BinaryMessageDecoder DECODER = new org.apache.avro.message.BinaryMessageDecoder(SPECIFIC_DATA, SCHEMA$);
  /**
   * Writes raw Avro binary with no header or schema; writeExternal uses it.
   */
  public static final org.apache.avro.specific.SpecificDatumWriter WRITER = new org.apache.avro.specific.SpecificDatumWriter(SCHEMA$, SPECIFIC_DATA);
  /**
   * Uses SCHEMA$ as both writer and reader schema, so readExternal expects bytes that WRITER
   * produced with this same schema.
   */
  public static final org.apache.avro.specific.SpecificDatumReader READER = new org.apache.avro.specific.SpecificDatumReader(SCHEMA$, SCHEMA$, SPECIFIC_DATA);
  // The argument is not used; a new decoder for SCHEMA$ is returned.
  public static org.apache.avro.message.BinaryMessageDecoder createDecoder(org.apache.avro.message.SchemaStore decoder) { return new org.apache.avro.message.BinaryMessageDecoder(SPECIFIC_DATA, SCHEMA$); }

  public static org.apache.avro.message.BinaryMessageDecoder getDecoder() { return DECODER; }

  /**
   * The new builder starts with no field flags set, so calling build() on it alone yields the
   * schema defaults.
   */
  public static Builder newBuilder() { return new Builder(SCHEMA$); }

  /**
   * Public record state read and written by get/put, the getters and setters, and Builder.copy;
   * assigning these directly skips the schema check that Builder setters perform.
   */
  @Deprecated public CharSequence url;
  @Deprecated public Integer setup_time;
  @Deprecated public Integer duration;
  @Deprecated public Integer data_downloaded;
  @Deprecated public Boolean is_error;
  @Deprecated public HttpErrorCodeEnum error_code;

  public EventHttppageloadRecord() {}

  @Override
  public Schema getSchema() { return SCHEMA$; }

  @Override
  public Object get(int field$) {
    // Indices follow the field order in SCHEMA$ (url is 0, error_code is 5); Avro's datum reader
    // and writer address fields only by these positions, so the cases must stay in step with the
    // schema.
    switch (field$) {
    case 0: return url;
    case 1: return setup_time;
    case 2: return duration;
    case 3: return data_downloaded;
    case 4: return is_error;
    case 5: return error_code;
    // Any index outside 0..5, including a negative one, is rejected here.
    default: throw new AvroRuntimeException("Bad index");
    }
  }

  @Override
  public void put(int field$, Object value$) {
    switch (field$) {
    // The casts are unchecked: a value of the wrong type fails with ClassCastException, while null
    // is stored for any field.
    case 0: url = (CharSequence)value$; break;
    case 1: setup_time = (Integer)value$; break;
    case 2: duration = (Integer)value$; break;
    case 3: data_downloaded = (Integer)value$; break;
    case 4: is_error = (Boolean)value$; break;
    case 5: error_code = (HttpErrorCodeEnum)value$; break;
    default: throw new AvroRuntimeException("Bad index");
    }
  }

  public CharSequence getUrl() {
    return url;
  }

  public void setUrl(CharSequence value) {
    this.url = value;
  }

  public Integer getSetupTime() {
    return setup_time;
  }

  public void setSetupTime(Integer value) {
    this.setup_time = value;
  }

  public Integer getDuration() {
    return duration;
  }

  public void setDuration(Integer value) {
    this.duration = value;
  }

  public Integer getDataDownloaded() {
    return data_downloaded;
  }

  public void setDataDownloaded(Integer value) {
    this.data_downloaded = value;
  }

  public Boolean getIsError() {
    return is_error;
  }

  public void setIsError(Boolean value) {
    this.is_error = value;
  }

  public HttpErrorCodeEnum getErrorCode() {
    return error_code;
  }

  public void setErrorCode(HttpErrorCodeEnum value) {
    this.error_code = value;
  }

  // Copies each valid field value of the given builder into a new builder.
  public static Builder newBuilder(Builder other) {
    return Builder.copy(other);
  }

  // Copies each valid field value of the given record into a new builder.
  public static Builder newBuilder(EventHttppageloadRecord other) {
    return Builder.copy(other);
  }

  /**
   * Collects field values before a record exists; each value sits in its own field, and the flag
   * in fieldSetFlags() at the schema index records whether it was set, which is what build()
   * consults.
   */
  public static class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase {
    static Builder copy(Builder other) {
    // The base copy constructor brings over the schema and the set flags; the values are then
    // deep-copied so the new builder does not share mutable values, such as a Utf8 url, with the
    // source.
    Builder builder = new Builder(other);
    // Only a value that passes isValidValue for the field's schema is copied and flagged here.
    if (isValidValue(builder.fields()[0], other.urlValue)) {
      builder.urlValue = (CharSequence) builder.data().deepCopy(builder.fields()[0].schema(), other.urlValue);
      builder.fieldSetFlags()[0] = true;
    }
    if (isValidValue(builder.fields()[1], other.setupTimeValue)) {
      builder.setupTimeValue = (Integer) builder.data().deepCopy(builder.fields()[1].schema(), other.setupTimeValue);
      builder.fieldSetFlags()[1] = true;
    }
    if (isValidValue(builder.fields()[2], other.durationValue)) {
      builder.durationValue = (Integer) builder.data().deepCopy(builder.fields()[2].schema(), other.durationValue);
      builder.fieldSetFlags()[2] = true;
    }
    if (isValidValue(builder.fields()[3], other.dataDownloadedValue)) {
      builder.dataDownloadedValue = (Integer) builder.data().deepCopy(builder.fields()[3].schema(), other.dataDownloadedValue);
      builder.fieldSetFlags()[3] = true;
    }
    if (isValidValue(builder.fields()[4], other.isErrorValue)) {
      builder.isErrorValue = (Boolean) builder.data().deepCopy(builder.fields()[4].schema(), other.isErrorValue);
      builder.fieldSetFlags()[4] = true;
    }
    if (isValidValue(builder.fields()[5], other.errorCodeValue)) {
      builder.errorCodeValue = (HttpErrorCodeEnum) builder.data().deepCopy(builder.fields()[5].schema(), other.errorCodeValue);
      builder.fieldSetFlags()[5] = true;
    }
    return builder;
  }

    static Builder copy(EventHttppageloadRecord other) {
    // A fresh builder starts with every flag false; each record value that passes isValidValue is
    // deep-copied and flagged, so later changes to the record's mutable values do not reach the
    // builder.
    Builder builder = new Builder(SCHEMA$);
    if (isValidValue(builder.fields()[0], other.url)) {
      builder.urlValue = (CharSequence) builder.data().deepCopy(builder.fields()[0].schema(), other.url);
      builder.fieldSetFlags()[0] = true;
    }
    if (isValidValue(builder.fields()[1], other.setup_time)) {
      builder.setupTimeValue = (Integer) builder.data().deepCopy(builder.fields()[1].schema(), other.setup_time);
      builder.fieldSetFlags()[1] = true;
    }
    if (isValidValue(builder.fields()[2], other.duration)) {
      builder.durationValue = (Integer) builder.data().deepCopy(builder.fields()[2].schema(), other.duration);
      builder.fieldSetFlags()[2] = true;
    }
    if (isValidValue(builder.fields()[3], other.data_downloaded)) {
      builder.dataDownloadedValue = (Integer) builder.data().deepCopy(builder.fields()[3].schema(), other.data_downloaded);
      builder.fieldSetFlags()[3] = true;
    }
    if (isValidValue(builder.fields()[4], other.is_error)) {
      builder.isErrorValue = (Boolean) builder.data().deepCopy(builder.fields()[4].schema(), other.is_error);
      builder.fieldSetFlags()[4] = true;
    }
    if (isValidValue(builder.fields()[5], other.error_code)) {
      builder.errorCodeValue = (HttpErrorCodeEnum) builder.data().deepCopy(builder.fields()[5].schema(), other.error_code);
      builder.fieldSetFlags()[5] = true;
    }
    return builder;
  }


    /**
     * Pending values; each is meaningful only where the matching fieldSetFlags() entry is true.
     */
    public CharSequence urlValue;
    public Integer setupTimeValue;
    public Integer durationValue;
    public Integer dataDownloadedValue;
    public Boolean isErrorValue;
    public HttpErrorCodeEnum errorCodeValue;

    public Builder(org.apache.avro.specific.SpecificRecordBuilderBase other) {
      super(other);
    }

    public Builder(Schema schema) {
      super(schema);
    }

    public CharSequence getUrl() {
      return urlValue;
    }

    public Builder setUrl(CharSequence value) {
      // The value is checked against the url field schema before it is stored; the flag is set
      // even for null, so build() then keeps null instead of using a default.
      validate(fields()[0], value);
      this.urlValue = value;
      fieldSetFlags()[0] = true;
      return this;
    }

    public boolean hasUrl() {
      return fieldSetFlags()[0];
    }


    /**
     * Resets both the value and the flag, so build() falls back to the schema default for url.
     */
    public Builder clearUrl() {
      urlValue = null;
      fieldSetFlags()[0] = false;
      return this;
    }

    public Integer getSetupTime() {
      return setupTimeValue;
    }

    public Builder setSetupTime(Integer value) {
      validate(fields()[1], value);
      this.setupTimeValue = value;
      fieldSetFlags()[1] = true;
      return this;
    }

    public boolean hasSetupTime() {
      return fieldSetFlags()[1];
    }


    public Builder clearSetupTime() {
      setupTimeValue = null;
      fieldSetFlags()[1] = false;
      return this;
    }

    public Integer getDuration() {
      return durationValue;
    }

    public Builder setDuration(Integer value) {
      validate(fields()[2], value);
      this.durationValue = value;
      fieldSetFlags()[2] = true;
      return this;
    }

    public boolean hasDuration() {
      return fieldSetFlags()[2];
    }


    public Builder clearDuration() {
      durationValue = null;
      fieldSetFlags()[2] = false;
      return this;
    }

    public Integer getDataDownloaded() {
      return dataDownloadedValue;
    }

    public Builder setDataDownloaded(Integer value) {
      validate(fields()[3], value);
      this.dataDownloadedValue = value;
      fieldSetFlags()[3] = true;
      return this;
    }

    public boolean hasDataDownloaded() {
      return fieldSetFlags()[3];
    }


    public Builder clearDataDownloaded() {
      dataDownloadedValue = null;
      fieldSetFlags()[3] = false;
      return this;
    }

    public Boolean getIsError() {
      return isErrorValue;
    }

    public Builder setIsError(Boolean value) {
      validate(fields()[4], value);
      this.isErrorValue = value;
      fieldSetFlags()[4] = true;
      return this;
    }

    public boolean hasIsError() {
      return fieldSetFlags()[4];
    }


    public Builder clearIsError() {
      isErrorValue = null;
      fieldSetFlags()[4] = false;
      return this;
    }

    public HttpErrorCodeEnum getErrorCode() {
      return errorCodeValue;
    }

    public Builder setErrorCode(HttpErrorCodeEnum value) {
      validate(fields()[5], value);
      this.errorCodeValue = value;
      fieldSetFlags()[5] = true;
      return this;
    }

    public boolean hasErrorCode() {
      return fieldSetFlags()[5];
    }


    public Builder clearErrorCode() {
      errorCodeValue = null;
      fieldSetFlags()[5] = false;
      return this;
    }

    @Override
    public EventHttppageloadRecord build() {
      try {
        // Example: after newBuilder().setDuration(1200).setIsError(false), build() gives duration
        // 1200 and is_error false, and takes setup_time, data_downloaded and error_code from their
        // null defaults.
        EventHttppageloadRecord record = new EventHttppageloadRecord();
        // url carries no default in SCHEMA$, so when flag 0 is unset the outcome depends on how
        // defaultValue treats a field without one.
        record.url = fieldSetFlags()[0] ? this.urlValue : (CharSequence) defaultValue(fields()[0]);
        record.setup_time = fieldSetFlags()[1] ? this.setupTimeValue : (Integer) defaultValue(fields()[1]);
        record.duration = fieldSetFlags()[2] ? this.durationValue : (Integer) defaultValue(fields()[2]);
        record.data_downloaded = fieldSetFlags()[3] ? this.dataDownloadedValue : (Integer) defaultValue(fields()[3]);
        record.is_error = fieldSetFlags()[4] ? this.isErrorValue : (Boolean) defaultValue(fields()[4]);
        record.error_code = fieldSetFlags()[5] ? this.errorCodeValue : (HttpErrorCodeEnum) defaultValue(fields()[5]);
        return record;
      } catch (Exception e) {
        // Any exception raised while assembling the record is rethrown unchecked as
        // AvroRuntimeException.
        throw new AvroRuntimeException(e);
      }
    }
  }

  /**
   * Assigns the arguments in schema order with no validation, and any of them may be null.
   */
  public EventHttppageloadRecord(CharSequence url, Integer setup_time, Integer duration, Integer dataDownloaded, Boolean isError, HttpErrorCodeEnum errorCode) {
    this.url = url;
    this.setup_time = setup_time;
    this.duration = duration;
    this.data_downloaded = dataDownloaded;
    this.is_error = isError;
    this.error_code = errorCode;
  }

  /**
   * Expects a buffer made by toByteBuffer or by another single-object encoder for SCHEMA$; the
   * decoded result is cast to this type.
   */
  public static EventHttppageloadRecord fromByteBuffer(ByteBuffer byteBuffer) throws IOException {
    return (EventHttppageloadRecord) DECODER.decode(byteBuffer);
  }

  /**
   * Each call returns a new buffer holding the message header and the binary body.
   */
  public ByteBuffer toByteBuffer() throws IOException {
    return ENCODER.encode(this);
  }

  @Override
  public void readExternal(ObjectInput in) throws IOException {
    // Fills this existing instance in place; Java deserialization reaches it because
    // SpecificRecordBase is Externalizable.
    READER.read(this, org.apache.avro.specific.SpecificData.getDecoder(in));
  }

  @Override
  public void writeExternal(ObjectOutput out) throws IOException {
    // Writes the fields in schema order as Avro binary, with no schema or header, to the Java
    // object stream.
    WRITER.write(this, org.apache.avro.specific.SpecificData.getEncoder(out));
  }

}
