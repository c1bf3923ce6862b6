/*
 * Holds one measurement record as an Avro specific record with ten fields: six download counters
 * and rates as ints, a URL string, an error-code enum, and two lists of nested records. Values can
 * be set through the constructor, the setters, put by field index, or the nested Builder, which
 * tracks which fields were set and fills the rest from schema defaults when build is called. There
 * are two serialization paths. toByteBuffer and fromByteBuffer use the single-object message
 * codec, and writeExternal and readExternal use the datum writer and reader. All of these share
 * the static SCHEMA$ and specificData, and the field positions 0 to 9 follow the field order in
 * that schema.
 */
package com.bralatro.mcc.avroevent;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.nio.ByteBuffer;
import java.util.List;

import org.apache.avro.AvroRuntimeException;
import org.apache.avro.Schema;
import org.apache.avro.specific.SpecificRecordBase;

/**
 * SpecificRecordBase drives generic serialization, equality and hashing through getSchema, get and
 * put, so those three methods must stay consistent with SCHEMA$ and with each other.
 */
public class EventVideostreamtestRecord extends SpecificRecordBase {
  /**
   * Parsed once when the class loads. The field order here fixes the indices 0 to 9 used by get,
   * put, fields() and fieldSetFlags(). Each field is a union of null and a type, with a null
   * default, so a record with no values is valid. The nested list item records and the enums are
   * declared inline. Reordering fields here means updating every switch and every index in the
   * Builder.
   */
  public static final Schema SCHEMA$ = new org.apache.avro.Schema.Parser().parse("{\"type\":\"record\",\"name\":\"EventVideostreamtestRecord\",\"namespace\":\"com.bralatro.mcc.avroevent\",\"fields\":[{\"name\":\"total_downloaded\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"total_download_duration\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"setup_time\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"download_rate_min\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"download_rate_max\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"download_rate_avg\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"url\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"error_code\",\"type\":[\"null\",{\"type\":\"enum\",\"name\":\"HttpErrorCodeEnum\",\"symbols\":[\"NO_ERROR\",\"FILE_NOT_FOUND\",\"NETWORK_ERROR\",\"NETWORK_TIMEOUT\",\"INTERNAL_ERROR\"]}],\"default\":null},{\"name\":\"tests\",\"type\":[\"null\",{\"type\":\"array\",\"items\":{\"type\":\"record\",\"name\":\"EventVideostreamtestTestRecord\",\"fields\":[{\"name\":\"buffer_time\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"play_time\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"buffer_size\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"resolution\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"rebuffer_time\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"rebuffer_count\",\"type\":[\"null\",\"int\"],\"default\":null}]}}],\"default\":null},{\"name\":\"download_points\",\"type\":[\"null\",{\"type\":\"array\",\"items\":{\"type\":\"record\",\"name\":\"EventVideostreamtestPointRecord\",\"fields\":[{\"name\":\"elapsed\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"rate\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"service_state\",\"type\":[\"null\",{\"type\":\"enum\",\"name\":\"ServiceStateEnum\",\"symbols\":[\"IN_SERVICE\",\"OUT_OF_SERVICE\",\"EMERGENCY_ONLY\",\"TELEPHONY_OFF\",\"SEARCHING\",\"DENIED\"]}],\"default\":null},{\"name\":\"technology\",\"type\":[\"null\",{\"type\":\"enum\",\"name\":\"ServingCellTechnologyEnum\",\"symbols\":[\"T2G\",\"T3G\",\"T4G\",\"T5G\"]}],\"default\":null},{\"name\":\"mobile_data_state\",\"type\":[\"null\",{\"type\":\"enum\",\"name\":\"MobileDataStateEnum\",\"symbols\":[\"DISCONNECTED\",\"CONNECTED\",\"DISABLED\",\"DISABLED_AVAILABLE\",\"DISCONNECTED_AVAILABLE\",\"UNAVAILABLE\"]}],\"default\":null},{\"name\":\"call_state\",\"type\":[\"null\",{\"type\":\"enum\",\"name\":\"CallStateEnum\",\"symbols\":[\"IDLE\",\"RINGING\",\"OFF_HOOK\"]}],\"default\":null},{\"name\":\"signal\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"size\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"cid\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"lac\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"mnc\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"mcc\",\"type\":[\"null\",\"int\"],\"default\":null}]}}],\"default\":null}]}");
  /**
   * Fixes the Java serialization identity of the class, which matters because records can be
   * written with writeExternal and read back with readExternal.
   */
  private static final long serialVersionUID = -3037348408060102261L;
  /**
   * The encoder, decoder, writer and reader below all use this one org.apache.avro.specific.SpecificData instance, and it
   * is shared by every record of this class.
   */
  public static final org.apache.avro.specific.SpecificData specificData = new org.apache.avro.specific.SpecificData();
  /**
   * Encodes in Avro single-object form: a header carrying the fingerprint of SCHEMA$, followed by
   * the binary body.
   */
  public static final org.apache.avro.message.BinaryMessageEncoder encoder = new org.apache.avro.message.BinaryMessageEncoder(specificData, SCHEMA$);
  /**
   * Built with only SCHEMA$, so it reads only messages whose header fingerprint matches this
   * schema.
   */
  public static final org.apache.avro.message.BinaryMessageDecoder decoder = new org.apache.avro.message.BinaryMessageDecoder(specificData, SCHEMA$);
  
  /**
   * Serializes records field by field in schema order; writeExternal uses it.
   */
  public static final org.apache.avro.specific.SpecificDatumWriter writer = new org.apache.avro.specific.SpecificDatumWriter(SCHEMA$, specificData);
  
  /**
   * The writer and reader schema are the same, so no schema resolution takes place; input must
   * have been written with this exact schema.
   */
  public static final org.apache.avro.specific.SpecificDatumReader reader = new org.apache.avro.specific.SpecificDatumReader(SCHEMA$, SCHEMA$, specificData);
  
  /**
   * The public fields mirror the schema one to one. get, put, the all-args constructor,
   * Builder.copy and build read and write them directly rather than through the accessors.
   */
  @Deprecated
  public Integer total_downloaded;
  
  @Deprecated
  public Integer total_download_duration;
  
  @Deprecated
  public Integer setup_time;
  
  @Deprecated
  public Integer download_rate_min;
  
  @Deprecated
  public Integer download_rate_max;
  
  @Deprecated
  public Integer download_rate_avg;
  
  @Deprecated
  public CharSequence url;
  
  @Deprecated
  public HttpErrorCodeEnum error_code;
  
  /**
   * May be null. When present, each element is a nested record from the schema's array item type.
   */
  @Deprecated
  public List<EventVideostreamtestTestRecord> tests;
  
  /**
   * Same rules as tests: null, or a list of the nested point records.
   */
  @Deprecated
  public List<EventVideostreamtestPointRecord> download_points;
  
  /**
   * Leaves every field null, which equals the schema defaults. readExternal can then fill such an
   * instance in place.
   */
  public EventVideostreamtestRecord() {}
  
  // The argument is ignored; a new decoder always uses this record's schema.
  public static org.apache.avro.message.BinaryMessageDecoder createDecoder(org.apache.avro.message.SchemaStore decoder) {
    return new org.apache.avro.message.BinaryMessageDecoder(specificData, SCHEMA$);
  }
  
  /**
   * Returns the shared static decoder rather than a new one; createDecoder builds a fresh one.
   */
  public static org.apache.avro.message.BinaryMessageDecoder getDecoder() {
    return decoder;
  }
  
  /**
   * The new builder starts with every set flag false, so a build right away yields a record whose
   * fields all hold defaults.
   */
  public static Builder newBuilder() {
    return new Builder(SCHEMA$);
  }
  
  public static Schema getClassSchema() {
    return SCHEMA$;
  }
  
  @Override
  public Schema getSchema() {
    return SCHEMA$;
  }
  
  @Override
  public Object get(int field$) {
    Object ret;
    switch (field$) {
      case 0:
        ret = this.total_downloaded;
        break;
      case 1:
        ret = this.total_download_duration;
        break;
      case 2:
        ret = this.setup_time;
        break;
      case 3:
        ret = this.download_rate_min;
        break;
      case 4:
        ret = this.download_rate_max;
        break;
      case 5:
        ret = this.download_rate_avg;
        break;
      case 6:
        ret = this.url;
        break;
      case 7:
        ret = this.error_code;
        break;
      case 8:
        ret = this.tests;
        break;
      case 9:
        ret = this.download_points;
        break;
      // Any index outside 0 to 9, such as 10 or -1, has no field and is rejected.
      default:
        throw new AvroRuntimeException("Bad index");
    } 
    return ret;
  }
  
  public Integer getTotalDownloaded() {
    return this.total_downloaded;
  }
  
  public void setTotalDownloaded(Integer value) {
    this.total_downloaded = value;
  }
  
  public Integer getTotalDownloadDuration() {
    return this.total_download_duration;
  }
  
  public void setTotalDownloadDuration(Integer value) {
    this.total_download_duration = value;
  }
  
  public Integer getSetupTime() {
    return this.setup_time;
  }
  
  public void setSetupTime(Integer value) {
    this.setup_time = value;
  }
  
  public Integer getDownloadRateMin() {
    return this.download_rate_min;
  }
  
  public void setDownloadRateMin(Integer value) {
    this.download_rate_min = value;
  }
  
  public Integer getDownloadRateMax() {
    return this.download_rate_max;
  }
  
  public void setDownloadRateMax(Integer value) {
    this.download_rate_max = value;
  }
  
  public Integer getDownloadRateAvg() {
    return this.download_rate_avg;
  }
  
  public void setDownloadRateAvg(Integer value) {
    this.download_rate_avg = value;
  }
  
  public CharSequence getUrl() {
    return this.url;
  }
  
  public void setUrl(CharSequence value) {
    this.url = value;
  }
  
  public HttpErrorCodeEnum getErrorCode() {
    return this.error_code;
  }
  
  public void setErrorCode(HttpErrorCodeEnum value) {
    this.error_code = value;
  }
  
  public List<EventVideostreamtestTestRecord> getTests() {
    return this.tests;
  }
  
  public void setTests(List<EventVideostreamtestTestRecord> value) {
    this.tests = value;
  }
  
  public List<EventVideostreamtestPointRecord> getDownloadPoints() {
    return this.download_points;
  }
  
  public void setDownloadPoints(List<EventVideostreamtestPointRecord> value) {
    this.download_points = value;
  }
  
  @Override
  public void put(int field$, Object value$) {
    switch (field$) {
      case 0:
        this.total_downloaded = (Integer)value$;
        break;
      case 1:
        this.total_download_duration = (Integer)value$;
        break;
      case 2:
        this.setup_time = (Integer)value$;
        break;
      case 3:
        this.download_rate_min = (Integer)value$;
        break;
      case 4:
        this.download_rate_max = (Integer)value$;
        break;
      case 5:
        this.download_rate_avg = (Integer)value$;
        break;
      case 6:
        this.url = (CharSequence)value$;
        break;
      case 7:
        this.error_code = (HttpErrorCodeEnum)value$;
        break;
      case 8:
        this.tests = (List<EventVideostreamtestTestRecord>)value$;
        break;
      case 9:
        this.download_points = (List<EventVideostreamtestPointRecord>)value$;
        break;
      default:
        // Indices beyond the ten schema fields have no slot to store into.
        throw new AvroRuntimeException("Bad index");
    } 
  }
  
  /**
   * Stores each argument as given, with no validation or copying. Lists passed in stay shared with
   * the caller, so later changes to them show up in the record.
   */
  public EventVideostreamtestRecord(Integer total_downloaded, Integer total_download_duration, Integer setup_time, Integer download_rate_min, Integer download_rate_max, Integer download_rate_avg, CharSequence url, HttpErrorCodeEnum error_code, List<EventVideostreamtestTestRecord> tests, List<EventVideostreamtestPointRecord> download_points) {
    this.total_downloaded = total_downloaded;
    this.total_download_duration = total_download_duration;
    this.setup_time = setup_time;
    this.download_rate_min = download_rate_min;
    this.download_rate_max = download_rate_max;
    this.download_rate_avg = download_rate_avg;
    this.url = url;
    this.error_code = error_code;
    this.tests = tests;
    this.download_points = download_points;
  }
  
  // Copies every valid field value and marks it as set in the new builder.
  public static Builder newBuilder(Builder other) {
    return Builder.copy(other);
  }
  
  // Copies every valid field value of the record and marks it as set in the new builder.
  public static Builder newBuilder(EventVideostreamtestRecord other) {
    return Builder.copy(other);
  }
  
  /**
   * The result carries the schema fingerprint header, so fromByteBuffer on this class can read it
   * back.
   */
  public ByteBuffer toByteBuffer() throws IOException {
    return encoder.encode(this);
  }
  
  /**
   * The decoder returns Object, hence the cast. A buffer whose header does not match this schema's
   * fingerprint is rejected by the decoder.
   */
  public static EventVideostreamtestRecord fromByteBuffer(ByteBuffer b) throws IOException {
    return (EventVideostreamtestRecord)decoder.decode(b);
  }
  
  @Override
  public void writeExternal(ObjectOutput out) throws IOException {
    // Adapts the ObjectOutput stream to an Avro binary Encoder, so the record goes into Java
    // serialization as plain Avro binary.
    org.apache.avro.io.Encoder e = org.apache.avro.specific.SpecificData.getEncoder(out);
    writer
      .write(this, e);
  }
  
  @Override
  public void readExternal(ObjectInput in) throws IOException {
    // This local decoder shadows the static field of the same name and reads Avro binary from the
    // ObjectInput.
    org.apache.avro.io.Decoder decoder = org.apache.avro.specific.SpecificData
      .getDecoder(in);
    // Passes this as the reuse target, so the existing instance is filled through put rather than
    // a new record being created.
    reader.read(this, decoder);
  }
  
  /**
   * Accumulates field values with a set flag per field. Setters validate against the field schema,
   * and build falls back to defaults only for fields whose flag is false.
   */
  public static class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<EventVideostreamtestRecord> {
    /**
     * new Builder(other) first copies the base state from the source builder. Each field value is
     * then checked and deep copied into the new builder.
     */
    static Builder copy(Builder other) {
    Builder builder = new Builder(other);
    // isValidValue accepts a non-null value, or null when the field schema permits null; since
    // every field here is a union with null, no value of the right type is turned away.
    if (isValidValue(builder.fields()[0], other.totalDownloaded)) {
      // deepCopy through the shared SpecificData gives the new builder its own copy, so changing a
      // list in the source builder afterwards does not affect this one.
      builder.totalDownloaded = (Integer)builder.data().deepCopy(builder.fields()[0].schema(), other.totalDownloaded);
      builder.fieldSetFlags()[0] = true;
    }
    if (isValidValue(builder.fields()[1], other.totalDownloadDuration)) {
      builder.totalDownloadDuration = (Integer)builder.data().deepCopy(builder.fields()[1].schema(), other.totalDownloadDuration);
      builder.fieldSetFlags()[1] = true;
    }
    if (isValidValue(builder.fields()[2], other.setupTime)) {
      builder.setupTime = (Integer)builder.data().deepCopy(builder.fields()[2].schema(), other.setupTime);
      builder.fieldSetFlags()[2] = true;
    }
    if (isValidValue(builder.fields()[3], other.downloadRateMin)) {
      builder.downloadRateMin = (Integer)builder.data().deepCopy(builder.fields()[3].schema(), other.downloadRateMin);
      builder.fieldSetFlags()[3] = true;
    }
    if (isValidValue(builder.fields()[4], other.downloadRateMax)) {
      builder.downloadRateMax = (Integer)builder.data().deepCopy(builder.fields()[4].schema(), other.downloadRateMax);
      builder.fieldSetFlags()[4] = true;
    }
    if (isValidValue(builder.fields()[5], other.downloadRateAvg)) {
      builder.downloadRateAvg = (Integer)builder.data().deepCopy(builder.fields()[5].schema(), other.downloadRateAvg);
      builder.fieldSetFlags()[5] = true;
    }
    if (isValidValue(builder.fields()[6], other.url)) {
      builder.url = (CharSequence)builder.data().deepCopy(builder.fields()[6].schema(), other.url);
      builder.fieldSetFlags()[6] = true;
    }
    if (isValidValue(builder.fields()[7], other.errorCode)) {
      builder.errorCode = (HttpErrorCodeEnum)builder.data().deepCopy(builder.fields()[7].schema(), other.errorCode);
      builder.fieldSetFlags()[7] = true;
    }
    // For list fields, deepCopy also copies each nested record, not just the outer list.
    if (isValidValue(builder.fields()[8], other.tests)) {
      builder.tests = (List<EventVideostreamtestTestRecord>)builder.data().deepCopy(builder.fields()[8].schema(), other.tests);
      builder.fieldSetFlags()[8] = true;
    }
    if (isValidValue(builder.fields()[9], other.downloadPoints)) {
      builder.downloadPoints = (List<EventVideostreamtestPointRecord>)builder.data().deepCopy(builder.fields()[9].schema(), other.downloadPoints);
      builder.fieldSetFlags()[9] = true;
    }
    return builder;
  }

    /**
     * Reads the record's public fields directly, unlike copy(Builder), which reads the builder's
     * camelCase fields.
     */
    static Builder copy(EventVideostreamtestRecord other) {
    // Begins from the schema with all flags false; each flag below is set only when its value
    // passes isValidValue.
    Builder builder = new Builder(SCHEMA$);
    if (isValidValue(builder.fields()[0], other.total_downloaded)) {
      builder.totalDownloaded = (Integer)builder.data().deepCopy(builder.fields()[0].schema(), other.total_downloaded);
      builder.fieldSetFlags()[0] = true;
    }
    if (isValidValue(builder.fields()[1], other.total_download_duration)) {
      builder.totalDownloadDuration = (Integer)builder.data().deepCopy(builder.fields()[1].schema(), other.total_download_duration);
      builder.fieldSetFlags()[1] = true;
    }
    if (isValidValue(builder.fields()[2], other.setup_time)) {
      builder.setupTime = (Integer)builder.data().deepCopy(builder.fields()[2].schema(), other.setup_time);
      builder.fieldSetFlags()[2] = true;
    }
    if (isValidValue(builder.fields()[3], other.download_rate_min)) {
      builder.downloadRateMin = (Integer)builder.data().deepCopy(builder.fields()[3].schema(), other.download_rate_min);
      builder.fieldSetFlags()[3] = true;
    }
    if (isValidValue(builder.fields()[4], other.download_rate_max)) {
      builder.downloadRateMax = (Integer)builder.data().deepCopy(builder.fields()[4].schema(), other.download_rate_max);
      builder.fieldSetFlags()[4] = true;
    }
    if (isValidValue(builder.fields()[5], other.download_rate_avg)) {
      builder.downloadRateAvg = (Integer)builder.data().deepCopy(builder.fields()[5].schema(), other.download_rate_avg);
      builder.fieldSetFlags()[5] = true;
    }
    if (isValidValue(builder.fields()[6], other.url)) {
      builder.url = (CharSequence)builder.data().deepCopy(builder.fields()[6].schema(), other.url);
      builder.fieldSetFlags()[6] = true;
    }
    if (isValidValue(builder.fields()[7], other.error_code)) {
      builder.errorCode = (HttpErrorCodeEnum)builder.data().deepCopy(builder.fields()[7].schema(), other.error_code);
      builder.fieldSetFlags()[7] = true;
    }
    if (isValidValue(builder.fields()[8], other.tests)) {
      builder.tests = (List<EventVideostreamtestTestRecord>)builder.data().deepCopy(builder.fields()[8].schema(), other.tests);
      builder.fieldSetFlags()[8] = true;
    }
    if (isValidValue(builder.fields()[9], other.download_points)) {
      builder.downloadPoints = (List<EventVideostreamtestPointRecord>)builder.data().deepCopy(builder.fields()[9].schema(), other.download_points);
      builder.fieldSetFlags()[9] = true;
    }
    return builder;
  }

    /**
     * Values kept separately from any record until build; their flag in fieldSetFlags() decides
     * whether build uses them.
     */
    public Integer totalDownloaded;
    
    public Integer totalDownloadDuration;
    
    public Integer setupTime;
    
    public Integer downloadRateMin;
    
    public Integer downloadRateMax;
    
    public Integer downloadRateAvg;
    
    public CharSequence url;
    
    public HttpErrorCodeEnum errorCode;
    
    /**
     * Declared as raw List; getTests and build cast it back to the element type.
     */
    public List tests;
    
    public List downloadPoints;
    
    public Builder(Schema schema) {
      super(schema);
    }
    
    public Builder(org.apache.avro.specific.SpecificRecordBuilderBase<EventVideostreamtestRecord> other) {
      super(other);
    }
    
    public Integer getTotalDownloaded() {
      return this.totalDownloaded;
    }
    
    public Builder setTotalDownloaded(Integer value) {
      // validate throws when the value is not allowed by field 0's schema; null passes, because
      // the field is a union with null.
      validate(fields()[0], value);
      this.totalDownloaded = value;
      fieldSetFlags()[0] = true;
      return this;
    }
    
    /**
     * Reports the flag, not whether the value is non-null. After setTotalDownloaded(null), this
     * returns true and build keeps the null.
     */
    public boolean hasTotalDownloaded() {
      return fieldSetFlags()[0];
    }
    
    /**
     * Clears both the value and the flag, so build will use the schema default for this field
     * again.
     */
    public Builder clearTotalDownloaded() {
      this.totalDownloaded = null;
      fieldSetFlags()[0] = false;
      return this;
    }
    
    public Integer getTotalDownloadDuration() {
      return this.totalDownloadDuration;
    }
    
    public Builder setTotalDownloadDuration(Integer value) {
      validate(fields()[1], value);
      this.totalDownloadDuration = value;
      fieldSetFlags()[1] = true;
      return this;
    }
    
    public boolean hasTotalDownloadDuration() {
      return fieldSetFlags()[1];
    }
    
    public Builder clearTotalDownloadDuration() {
      this.totalDownloadDuration = null;
      fieldSetFlags()[1] = false;
      return this;
    }
    
    public Integer getSetupTime() {
      return this.setupTime;
    }
    
    public Builder setSetupTime(Integer value) {
      validate(fields()[2], value);
      this.setupTime = value;
      fieldSetFlags()[2] = true;
      return this;
    }
    
    public boolean hasSetupTime() {
      return fieldSetFlags()[2];
    }
    
    public Builder clearSetupTime() {
      this.setupTime = null;
      fieldSetFlags()[2] = false;
      return this;
    }
    
    public Integer getDownloadRateMin() {
      return this.downloadRateMin;
    }
    
    public Builder setDownloadRateMin(Integer value) {
      validate(fields()[3], value);
      this.downloadRateMin = value;
      fieldSetFlags()[3] = true;
      return this;
    }
    
    public boolean hasDownloadRateMin() {
      return fieldSetFlags()[3];
    }
    
    public Builder clearDownloadRateMin() {
      this.downloadRateMin = null;
      fieldSetFlags()[3] = false;
      return this;
    }
    
    public Integer getDownloadRateMax() {
      return this.downloadRateMax;
    }
    
    public Builder setDownloadRateMax(Integer value) {
      validate(fields()[4], value);
      this.downloadRateMax = value;
      fieldSetFlags()[4] = true;
      return this;
    }
    
    public boolean hasDownloadRateMax() {
      return fieldSetFlags()[4];
    }
    
    public Builder clearDownloadRateMax() {
      this.downloadRateMax = null;
      fieldSetFlags()[4] = false;
      return this;
    }
    
    public Integer getDownloadRateAvg() {
      return this.downloadRateAvg;
    }
    
    public Builder setDownloadRateAvg(Integer value) {
      validate(fields()[5], value);
      this.downloadRateAvg = value;
      fieldSetFlags()[5] = true;
      return this;
    }
    
    public boolean hasDownloadRateAvg() {
      return fieldSetFlags()[5];
    }
    
    public Builder clearDownloadRateAvg() {
      this.downloadRateAvg = null;
      fieldSetFlags()[5] = false;
      return this;
    }
    
    public CharSequence getUrl() {
      return this.url;
    }
    
    public Builder setUrl(CharSequence value) {
      // A CharSequence is stored as given; no copy is made here.
      validate(fields()[6], value);
      this.url = value;
      fieldSetFlags()[6] = true;
      return this;
    }
    
    public boolean hasUrl() {
      return fieldSetFlags()[6];
    }
    
    public Builder clearUrl() {
      this.url = null;
      fieldSetFlags()[6] = false;
      return this;
    }
    
    public HttpErrorCodeEnum getErrorCode() {
      return this.errorCode;
    }
    
    public Builder setErrorCode(HttpErrorCodeEnum value) {
      validate(fields()[7], value);
      this.errorCode = value;
      fieldSetFlags()[7] = true;
      return this;
    }
    
    public boolean hasErrorCode() {
      return fieldSetFlags()[7];
    }
    
    public Builder clearErrorCode() {
      this.errorCode = null;
      fieldSetFlags()[7] = false;
      return this;
    }
    
    public List<EventVideostreamtestTestRecord> getTests() {
      // Returns the builder's own list, so edits to it change what build puts into the record.
      return (List<EventVideostreamtestTestRecord>)this.tests;
    }
    
    public Builder setTests(List<EventVideostreamtestTestRecord> value) {
      // The list is stored without copying; only copy() and newBuilder make deep copies.
      validate(fields()[8], value);
      this.tests = value;
      fieldSetFlags()[8] = true;
      return this;
    }
    
    public boolean hasTests() {
      return fieldSetFlags()[8];
    }
    
    public Builder clearTests() {
      this.tests = null;
      fieldSetFlags()[8] = false;
      return this;
    }
    
    public List<EventVideostreamtestPointRecord> getDownloadPoints() {
      return (List<EventVideostreamtestPointRecord>)this.downloadPoints;
    }
    
    public Builder setDownloadPoints(List<EventVideostreamtestPointRecord> value) {
      validate(fields()[9], value);
      this.downloadPoints = value;
      fieldSetFlags()[9] = true;
      return this;
    }
    
    public boolean hasDownloadPoints() {
      return fieldSetFlags()[9];
    }
    
    public Builder clearDownloadPoints() {
      this.downloadPoints = null;
      fieldSetFlags()[9] = false;
      return this;
    }
    
    // Unset fields take their schema default values.
    public EventVideostreamtestRecord build() {
      // Each field is resolved on its own: the builder value when its flag is set, otherwise
      // defaultValue for that field's schema.
      try {
        EventVideostreamtestRecord record = new EventVideostreamtestRecord();
        // For example, a builder with only setUrl called yields url from the builder and null from
        // the schema default for total_downloaded and the other eight fields.
        record.total_downloaded = fieldSetFlags()[0] ? this.totalDownloaded : (Integer)defaultValue(fields()[0]);
        record.total_download_duration = fieldSetFlags()[1] ? this.totalDownloadDuration : (Integer)defaultValue(fields()[1]);
        record.setup_time = fieldSetFlags()[2] ? this.setupTime : (Integer)defaultValue(fields()[2]);
        record.download_rate_min = fieldSetFlags()[3] ? this.downloadRateMin : (Integer)defaultValue(fields()[3]);
        record.download_rate_max = fieldSetFlags()[4] ? this.downloadRateMax : (Integer)defaultValue(fields()[4]);
        record.download_rate_avg = fieldSetFlags()[5] ? this.downloadRateAvg : (Integer)defaultValue(fields()[5]);
        record.url = fieldSetFlags()[6] ? this.url : (CharSequence)defaultValue(fields()[6]);
        record.error_code = fieldSetFlags()[7] ? this.errorCode : (HttpErrorCodeEnum)defaultValue(fields()[7]);
        // Lists set on the builder go into the record as the same object, with no copy.
        record.tests = fieldSetFlags()[8] ? this.tests : (List<EventVideostreamtestTestRecord>)defaultValue(fields()[8]);
        record.download_points = fieldSetFlags()[9] ? this.downloadPoints : (List<EventVideostreamtestPointRecord>)defaultValue(fields()[9]);
        return record;
      } catch (Exception e) {
        // Any failure while resolving defaults or casting is rethrown as an unchecked
        // AvroRuntimeException, so build declares no checked exception.
        throw new AvroRuntimeException(e);
      } 
    }
  }
}
