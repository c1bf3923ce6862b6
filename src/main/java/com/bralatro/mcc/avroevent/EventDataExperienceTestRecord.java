package com.bralatro.mcc.avroevent;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.avro.AvroRuntimeException;
import org.apache.avro.Schema;
import org.apache.avro.specific.SpecificRecordBase;

/** Container for a speedtest event */
public  class EventDataExperienceTestRecord extends SpecificRecordBase {

  /**
   * Java serialization checks this value when reading a stream back. Changing it makes instances
   * serialized under the old value fail to deserialize with InvalidClassException.
   */
  private static final long serialVersionUID = -1761649578090224607L;

  /**
   * The schema fixes field positions 0 to 27. The get and put switches, the Builder's
   * fieldSetFlags indices, the fields() indices and the all-args constructor order all rely on
   * them. Reordering, inserting or removing a field here without renumbering every one of those
   * places makes values land silently in a neighbouring field. EventSpeedtestErrorCodeEnum is
   * defined inline at download_error and only referenced by name at upload_error and ping_error,
   * so that inline definition must stay ahead of the later references in the field list. Every
   * field is a union of null and one type, with default null.
   */
  public static final Schema SCHEMA$ = new org.apache.avro.Schema.Parser().parse("{\"type\":\"record\",\"name\":\"EventDataExperienceTestRecord\",\"namespace\":\"com.bralatro.mcc.avroevent\",\"fields\":[{\"name\":\"download_url\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"upload_url\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"ping_url\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"download_error\",\"type\":[\"null\",{\"type\":\"enum\",\"name\":\"EventSpeedtestErrorCodeEnum\",\"symbols\":[\"NO_ERROR\",\"FILE_NOT_FOUND\",\"NETWORK_ERROR\",\"NETWORK_TIMEOUT\",\"INTERNAL_ERROR\",\"NOT_EXECUTED\",\"NO_CONNECTION\",\"UNKNOWN_URL\",\"DNS_IP_ERROR\",\"DNS_TIMEOUT\",\"DNS_QUERY_ERROR\",\"DNS_ERROR\"]}],\"default\":null},{\"name\":\"upload_error\",\"type\":[\"null\",\"EventSpeedtestErrorCodeEnum\"],\"default\":null},{\"name\":\"ping_error\",\"type\":[\"null\",\"EventSpeedtestErrorCodeEnum\"],\"default\":null},{\"name\":\"connection_setup_time\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"ping_latency_time\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"ping_jitter_time\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"ping_packet_loss\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"download_time_50_kb\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"download_time_100_kb\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"download_time_250_kb\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"download_time_500_kb\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"download_time_1_mb\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"download_time_2_mb\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"download_time_4_mb\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"download_time_8_mb\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"download_time_16_mb\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"upload_time_50_kb\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"upload_time_250_kb\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"upload_time_500_kb\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"upload_time_1_mb\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"upload_time_2_mb\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"upload_time_4_mb\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"download_dns_time\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"upload_dns_time\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"ping_dns_time\",\"type\":[\"null\",\"int\"],\"default\":null}]}");
  /**
   * Static initializers run top to bottom, so SCHEMA$ and DATA must stay declared above ENCODER,
   * DECODER, WRITER and READER. Moved below them, those objects would be built while SCHEMA$ or
   * DATA is still null.
   */
  public static final org.apache.avro.specific.SpecificData DATA = new org.apache.avro.specific.SpecificData();
  /**
   * This single encoder instance is used by every call to toByteBuffer.
   */
  public static final org.apache.avro.message.BinaryMessageEncoder ENCODER =
    new org.apache.avro.message.BinaryMessageEncoder(DATA, SCHEMA$);
  /**
   * This single decoder instance is used by fromByteBuffer and returned by getDecoder.
   */
  public static final org.apache.avro.message.BinaryMessageDecoder DECODER =
    new org.apache.avro.message.BinaryMessageDecoder(DATA, SCHEMA$);

  public static org.apache.avro.message.BinaryMessageDecoder createDecoder(org.apache.avro.message.SchemaStore data) {
    return new org.apache.avro.message.BinaryMessageDecoder(DATA, SCHEMA$, data);
  }

  /**
   * Returns the same shared DECODER on every call, not a new instance per caller.
   */
  public static org.apache.avro.message.BinaryMessageDecoder getDecoder() {
    return DECODER;
  }

   /**
    * WRITER and READER back writeExternal and readExternal. Both are built from SCHEMA$ and DATA,
    * so Java serialization of this record follows the same schema field order as the byte-buffer
    * methods.
    */
   public static final org.apache.avro.specific.SpecificDatumWriter WRITER  = new org.apache.avro.specific.SpecificDatumWriter(SCHEMA$, DATA);
   public static final org.apache.avro.specific.SpecificDatumReader READER  = new org.apache.avro.specific.SpecificDatumReader(SCHEMA$, SCHEMA$, DATA);

  /** URL of the download test (may be null) */
   @Deprecated public CharSequence download_url;
  /** URL of the upload test (may be null) */
   @Deprecated public CharSequence upload_url;
  /** URL of the ping test (may be null) */
   @Deprecated public CharSequence ping_url;
  /** Error code for the download test (may be null) */
   @Deprecated public EventSpeedtestErrorCodeEnum download_error;
  /** Error code for the upload test */
   @Deprecated public EventSpeedtestErrorCodeEnum upload_error;
  /** Error code for the ping test */
   @Deprecated public EventSpeedtestErrorCodeEnum ping_error;
   /**
    * This and each Integer field below map to a union of null and int with default null. Null is a
    * legal stored value and differs from 0; a primitive int field could not hold it.
    */
   @Deprecated public Integer connection_setup_time;
   @Deprecated public Integer ping_latency_time;
   @Deprecated public Integer ping_jitter_time;
   @Deprecated public Integer ping_packet_loss;
   /**
    * The download timings run from index 10 (50 KB) through index 18 (16 MB) in nine size steps.
    */
   @Deprecated public Integer download_time_50_kb;
   @Deprecated public Integer download_time_100_kb;
   @Deprecated public Integer download_time_250_kb;
   @Deprecated public Integer download_time_500_kb;
   @Deprecated public Integer download_time_1_mb;
   @Deprecated public Integer download_time_2_mb;
   @Deprecated public Integer download_time_4_mb;
   @Deprecated public Integer download_time_8_mb;
   @Deprecated public Integer download_time_16_mb;
   /**
    * The upload timings start at index 19, right after download_time_16_mb. They have no 100 KB, 8
    * MB or 16 MB step, so an upload index is not the matching download index shifted by a fixed
    * amount.
    */
   @Deprecated public Integer upload_time_50_kb;
   @Deprecated public Integer upload_time_250_kb;
   @Deprecated public Integer upload_time_500_kb;
   @Deprecated public Integer upload_time_1_mb;
   @Deprecated public Integer upload_time_2_mb;
   @Deprecated public Integer upload_time_4_mb;
   /**
    * The three DNS times take the last positions, 25 to 27, after all the upload timings.
    */
   @Deprecated public Integer download_dns_time;
   @Deprecated public Integer upload_dns_time;
   @Deprecated public Integer ping_dns_time;

  /**
   * Default constructor.  Note that this does not initialize fields
   * to their default values from the schema.  If that is desired then
   * one should use <code>newBuilder()</code>.
   */
  public EventDataExperienceTestRecord() {}

  /**
   * All-args constructor.
   */
  public EventDataExperienceTestRecord(CharSequence download_url, CharSequence upload_url, CharSequence ping_url,
      EventSpeedtestErrorCodeEnum download_error, EventSpeedtestErrorCodeEnum upload_error,
      EventSpeedtestErrorCodeEnum ping_error, Integer connection_setup_time, Integer ping_latency_time,
      Integer ping_jitter_time, Integer ping_packet_loss, Integer download_time_50_kb,
      Integer download_time_100_kb, Integer download_time_250_kb, Integer download_time_500_kb,
      Integer download_time_1_mb, Integer download_time_2_mb, Integer download_time_4_mb,
      Integer download_time_8_mb, Integer download_time_16_mb, Integer upload_time_50_kb,
      Integer upload_time_250_kb, Integer upload_time_500_kb, Integer upload_time_1_mb, Integer upload_time_2_mb,
      Integer upload_time_4_mb, Integer download_dns_time, Integer upload_dns_time, Integer ping_dns_time) {
    // Arguments are stored exactly as given, with no validation, unlike the Builder setters.
    // Parameters follow the schema field order. Many are adjacent Integers, so swapping two of
    // them still compiles and stores values under the wrong fields.
    this.download_url = download_url;
    this.upload_url = upload_url;
    this.ping_url = ping_url;
    this.download_error = download_error;
    this.upload_error = upload_error;
    this.ping_error = ping_error;
    this.connection_setup_time = connection_setup_time;
    this.ping_latency_time = ping_latency_time;
    this.ping_jitter_time = ping_jitter_time;
    this.ping_packet_loss = ping_packet_loss;
    this.download_time_50_kb = download_time_50_kb;
    this.download_time_100_kb = download_time_100_kb;
    this.download_time_250_kb = download_time_250_kb;
    this.download_time_500_kb = download_time_500_kb;
    this.download_time_1_mb = download_time_1_mb;
    this.download_time_2_mb = download_time_2_mb;
    this.download_time_4_mb = download_time_4_mb;
    this.download_time_8_mb = download_time_8_mb;
    this.download_time_16_mb = download_time_16_mb;
    this.upload_time_50_kb = upload_time_50_kb;
    this.upload_time_250_kb = upload_time_250_kb;
    this.upload_time_500_kb = upload_time_500_kb;
    this.upload_time_1_mb = upload_time_1_mb;
    this.upload_time_2_mb = upload_time_2_mb;
    this.upload_time_4_mb = upload_time_4_mb;
    this.download_dns_time = download_dns_time;
    this.upload_dns_time = upload_dns_time;
    this.ping_dns_time = ping_dns_time;
  }

  /**
   * Fields never set on the returned builder take their schema defaults when build() runs. For
   * this schema every default is null.
   */
  public static Builder newBuilder() {
    return new Builder(SCHEMA$);
  }

    /**
     * Creates a new Builder by copying an existing Builder
     *
     * @param other
     *          The existing builder to copy.
     * @return A copy of the other builder.
     */
    public static Builder newBuilder(Builder other) {
      return Builder.copy(other);
    }

    /**
     * Creates a new Builder by copying an existing EventDataExperienceTestRecord instance
     *
     * @param other
     *          The existing instance to copy.
     * @return A copy of the other instance.
     */
  public static Builder newBuilder(EventDataExperienceTestRecord other) {
    return Builder.copy(other);
  }

  /**
   * The decoded object is cast to this class, so decoder output of any other type fails here with
   * ClassCastException. IOException from decoding reaches the caller unchanged.
   */
  public static EventDataExperienceTestRecord fromByteBuffer(ByteBuffer buffer) throws IOException {
    return (EventDataExperienceTestRecord) DECODER.decode(buffer);
  }

  /**
   * This is the counterpart of fromByteBuffer. Both go through the shared ENCODER and DECODER
   * built on SCHEMA$, so bytes from one round-trip through the other.
   */
  public ByteBuffer toByteBuffer() throws IOException {
    return ENCODER.encode(this);
  }

  /**
   * Static access to the same schema that getSchema returns, for callers that have no instance.
   */
  public static Schema getClassSchema() { return SCHEMA$; }

  @Override
  public Schema getSchema() { return SCHEMA$; }

  @Override
  public Object get(int field$) {
    // The case number is the schema position of the field and must agree with put, the all-args
    // constructor and the Builder indices.
    switch (field$) {
    case 0: return download_url;
    case 1: return upload_url;
    case 2: return ping_url;
    case 3: return download_error;
    case 4: return upload_error;
    case 5: return ping_error;
    case 6: return connection_setup_time;
    case 7: return ping_latency_time;
    case 8: return ping_jitter_time;
    case 9: return ping_packet_loss;
    case 10: return download_time_50_kb;
    case 11: return download_time_100_kb;
    case 12: return download_time_250_kb;
    case 13: return download_time_500_kb;
    case 14: return download_time_1_mb;
    case 15: return download_time_2_mb;
    case 16: return download_time_4_mb;
    case 17: return download_time_8_mb;
    case 18: return download_time_16_mb;
    case 19: return upload_time_50_kb;
    case 20: return upload_time_250_kb;
    case 21: return upload_time_500_kb;
    case 22: return upload_time_1_mb;
    case 23: return upload_time_2_mb;
    case 24: return upload_time_4_mb;
    case 25: return download_dns_time;
    case 26: return upload_dns_time;
    // Index 27 is the final field. A new schema field needs a case here and in put, or generic
    // access to it hits the default branch.
    case 27: return ping_dns_time;
    // Any index outside 0 to 27 throws AvroRuntimeException instead of returning null.
    default: throw new AvroRuntimeException("Bad index");
    }
  }

  @Override
  @SuppressWarnings(value="unchecked")
  public void put(int field$, Object value$) {
    // Each cast throws ClassCastException when the value has the wrong type. Enum fields need
    // EventSpeedtestErrorCodeEnum, not a string, and Integer fields need an Integer, not a Long.
    // Null passes every cast, so put can null any field.
    switch (field$) {
    case 0: download_url = (CharSequence)value$; break;
    case 1: upload_url = (CharSequence)value$; break;
    case 2: ping_url = (CharSequence)value$; break;
    case 3: download_error = (EventSpeedtestErrorCodeEnum)value$; break;
    case 4: upload_error = (EventSpeedtestErrorCodeEnum)value$; break;
    case 5: ping_error = (EventSpeedtestErrorCodeEnum)value$; break;
    case 6: connection_setup_time = (Integer)value$; break;
    case 7: ping_latency_time = (Integer)value$; break;
    case 8: ping_jitter_time = (Integer)value$; break;
    case 9: ping_packet_loss = (Integer)value$; break;
    case 10: download_time_50_kb = (Integer)value$; break;
    case 11: download_time_100_kb = (Integer)value$; break;
    case 12: download_time_250_kb = (Integer)value$; break;
    case 13: download_time_500_kb = (Integer)value$; break;
    case 14: download_time_1_mb = (Integer)value$; break;
    case 15: download_time_2_mb = (Integer)value$; break;
    case 16: download_time_4_mb = (Integer)value$; break;
    case 17: download_time_8_mb = (Integer)value$; break;
    case 18: download_time_16_mb = (Integer)value$; break;
    case 19: upload_time_50_kb = (Integer)value$; break;
    case 20: upload_time_250_kb = (Integer)value$; break;
    case 21: upload_time_500_kb = (Integer)value$; break;
    case 22: upload_time_1_mb = (Integer)value$; break;
    case 23: upload_time_2_mb = (Integer)value$; break;
    case 24: upload_time_4_mb = (Integer)value$; break;
    case 25: download_dns_time = (Integer)value$; break;
    case 26: upload_dns_time = (Integer)value$; break;
    case 27: ping_dns_time = (Integer)value$; break;
    // As in get, an out-of-range index throws rather than being ignored.
    default: throw new AvroRuntimeException("Bad index");
    }
  }

  /**
   * Gets the value of the 'download_url' field.
   * @return The value.
   */
  public CharSequence getDownloadUrl() {
    return download_url;
  }

  /**
   * Sets the value of the 'download_url' field.
   * @param value the value to set.
   */
  public void setDownloadUrl(CharSequence value) {
    // Record setters store the value directly with no validation, unlike the Builder setters. Null
    // is accepted for every field.
    this.download_url = value;
  }

  /**
   * Gets the value of the 'upload_url' field.
   * @return The value.
   */
  public CharSequence getUploadUrl() {
    return upload_url;
  }

  /**
   * Sets the value of the 'upload_url' field.
   * @param value the value to set.
   */
  public void setUploadUrl(CharSequence value) {
    this.upload_url = value;
  }

  /**
   * Gets the value of the 'ping_url' field.
   * @return The value.
   */
  public CharSequence getPingUrl() {
    return ping_url;
  }

  /**
   * Sets the value of the 'ping_url' field.
   * @param value the value to set.
   */
  public void setPingUrl(CharSequence value) {
    this.ping_url = value;
  }

  /**
   * Gets the value of the 'download_error' field.
   * @return The value.
   */
  public EventSpeedtestErrorCodeEnum getDownloadError() {
    return download_error;
  }

  /**
   * Sets the value of the 'download_error' field.
   * @param value the value to set.
   */
  public void setDownloadError(EventSpeedtestErrorCodeEnum value) {
    // Null here is distinct from the NO_ERROR symbol. Both are legal for this field in the schema.
    this.download_error = value;
  }

  /**
   * Gets the value of the 'upload_error' field.
   * @return The value.
   */
  public EventSpeedtestErrorCodeEnum getUploadError() {
    return upload_error;
  }

  /**
   * Sets the value of the 'upload_error' field.
   * @param value the value to set.
   */
  public void setUploadError(EventSpeedtestErrorCodeEnum value) {
    this.upload_error = value;
  }

  /**
   * Gets the value of the 'ping_error' field.
   * @return The value.
   */
  public EventSpeedtestErrorCodeEnum getPingError() {
    return ping_error;
  }

  /**
   * Sets the value of the 'ping_error' field.
   * @param value the value to set.
   */
  public void setPingError(EventSpeedtestErrorCodeEnum value) {
    this.ping_error = value;
  }

  /**
   * Gets the value of the 'connection_setup_time' field.
   * @return The value.
   */
  public Integer getConnectionSetupTime() {
    return connection_setup_time;
  }

  /**
   * Sets the value of the 'connection_setup_time' field.
   * @param value the value to set.
   */
  public void setConnectionSetupTime(Integer value) {
    // Storing null differs from storing 0. Null matches the schema default, and 0 is an actual int
    // value.
    this.connection_setup_time = value;
  }

  /**
   * Gets the value of the 'ping_latency_time' field.
   * @return The value.
   */
  public Integer getPingLatencyTime() {
    return ping_latency_time;
  }

  /**
   * Sets the value of the 'ping_latency_time' field.
   * @param value the value to set.
   */
  public void setPingLatencyTime(Integer value) {
    this.ping_latency_time = value;
  }

  /**
   * Gets the value of the 'ping_jitter_time' field.
   * @return The value.
   */
  public Integer getPingJitterTime() {
    return ping_jitter_time;
  }

  /**
   * Sets the value of the 'ping_jitter_time' field.
   * @param value the value to set.
   */
  public void setPingJitterTime(Integer value) {
    this.ping_jitter_time = value;
  }

  /**
   * Gets the value of the 'ping_packet_loss' field.
   * @return The value.
   */
  public Integer getPingPacketLoss() {
    return ping_packet_loss;
  }

  /**
   * Sets the value of the 'ping_packet_loss' field.
   * @param value the value to set.
   */
  public void setPingPacketLoss(Integer value) {
    this.ping_packet_loss = value;
  }

  /**
   * Gets the value of the 'download_time_50_kb' field.
   * @return The value.
   */
  public Integer getDownloadTime50Kb() {
    return download_time_50_kb;
  }

  /**
   * Sets the value of the 'download_time_50_kb' field.
   * @param value the value to set.
   */
  public void setDownloadTime50Kb(Integer value) {
    this.download_time_50_kb = value;
  }

  /**
   * Gets the value of the 'download_time_100_kb' field.
   * @return The value.
   */
  public Integer getDownloadTime100Kb() {
    return download_time_100_kb;
  }

  /**
   * Sets the value of the 'download_time_100_kb' field.
   * @param value the value to set.
   */
  public void setDownloadTime100Kb(Integer value) {
    this.download_time_100_kb = value;
  }

  /**
   * Gets the value of the 'download_time_250_kb' field.
   * @return The value.
   */
  public Integer getDownloadTime250Kb() {
    return download_time_250_kb;
  }

  /**
   * Sets the value of the 'download_time_250_kb' field.
   * @param value the value to set.
   */
  public void setDownloadTime250Kb(Integer value) {
    this.download_time_250_kb = value;
  }

  /**
   * Gets the value of the 'download_time_500_kb' field.
   * @return The value.
   */
  public Integer getDownloadTime500Kb() {
    return download_time_500_kb;
  }

  /**
   * Sets the value of the 'download_time_500_kb' field.
   * @param value the value to set.
   */
  public void setDownloadTime500Kb(Integer value) {
    this.download_time_500_kb = value;
  }

  /**
   * Gets the value of the 'download_time_1_mb' field.
   * @return The value.
   */
  public Integer getDownloadTime1Mb() {
    return download_time_1_mb;
  }

  /**
   * Sets the value of the 'download_time_1_mb' field.
   * @param value the value to set.
   */
  public void setDownloadTime1Mb(Integer value) {
    this.download_time_1_mb = value;
  }

  /**
   * Gets the value of the 'download_time_2_mb' field.
   * @return The value.
   */
  public Integer getDownloadTime2Mb() {
    return download_time_2_mb;
  }

  /**
   * Sets the value of the 'download_time_2_mb' field.
   * @param value the value to set.
   */
  public void setDownloadTime2Mb(Integer value) {
    this.download_time_2_mb = value;
  }

  /**
   * Gets the value of the 'download_time_4_mb' field.
   * @return The value.
   */
  public Integer getDownloadTime4Mb() {
    return download_time_4_mb;
  }

  /**
   * Sets the value of the 'download_time_4_mb' field.
   * @param value the value to set.
   */
  public void setDownloadTime4Mb(Integer value) {
    this.download_time_4_mb = value;
  }

  /**
   * Gets the value of the 'download_time_8_mb' field.
   * @return The value.
   */
  public Integer getDownloadTime8Mb() {
    return download_time_8_mb;
  }

  /**
   * Sets the value of the 'download_time_8_mb' field.
   * @param value the value to set.
   */
  public void setDownloadTime8Mb(Integer value) {
    this.download_time_8_mb = value;
  }

  /**
   * Gets the value of the 'download_time_16_mb' field.
   * @return The value.
   */
  public Integer getDownloadTime16Mb() {
    return download_time_16_mb;
  }

  /**
   * Sets the value of the 'download_time_16_mb' field.
   * @param value the value to set.
   */
  public void setDownloadTime16Mb(Integer value) {
    this.download_time_16_mb = value;
  }

  /**
   * Gets the value of the 'upload_time_50_kb' field.
   * @return The value.
   */
  public Integer getUploadTime50Kb() {
    return upload_time_50_kb;
  }

  /**
   * Sets the value of the 'upload_time_50_kb' field.
   * @param value the value to set.
   */
  public void setUploadTime50Kb(Integer value) {
    this.upload_time_50_kb = value;
  }

  /**
   * Gets the value of the 'upload_time_250_kb' field.
   * @return The value.
   */
  public Integer getUploadTime250Kb() {
    return upload_time_250_kb;
  }

  /**
   * Sets the value of the 'upload_time_250_kb' field.
   * @param value the value to set.
   */
  public void setUploadTime250Kb(Integer value) {
    this.upload_time_250_kb = value;
  }

  /**
   * Gets the value of the 'upload_time_500_kb' field.
   * @return The value.
   */
  public Integer getUploadTime500Kb() {
    return upload_time_500_kb;
  }

  /**
   * Sets the value of the 'upload_time_500_kb' field.
   * @param value the value to set.
   */
  public void setUploadTime500Kb(Integer value) {
    this.upload_time_500_kb = value;
  }

  /**
   * Gets the value of the 'upload_time_1_mb' field.
   * @return The value.
   */
  public Integer getUploadTime1Mb() {
    return upload_time_1_mb;
  }

  /**
   * Sets the value of the 'upload_time_1_mb' field.
   * @param value the value to set.
   */
  public void setUploadTime1Mb(Integer value) {
    this.upload_time_1_mb = value;
  }

  /**
   * Gets the value of the 'upload_time_2_mb' field.
   * @return The value.
   */
  public Integer getUploadTime2Mb() {
    return upload_time_2_mb;
  }

  /**
   * Sets the value of the 'upload_time_2_mb' field.
   * @param value the value to set.
   */
  public void setUploadTime2Mb(Integer value) {
    this.upload_time_2_mb = value;
  }

  /**
   * Gets the value of the 'upload_time_4_mb' field.
   * @return The value.
   */
  public Integer getUploadTime4Mb() {
    return upload_time_4_mb;
  }

  /**
   * Sets the value of the 'upload_time_4_mb' field.
   * @param value the value to set.
   */
  public void setUploadTime4Mb(Integer value) {
    this.upload_time_4_mb = value;
  }

  /**
   * Gets the value of the 'download_dns_time' field.
   * @return The value.
   */
  public Integer getDownloadDnsTime() {
    return download_dns_time;
  }

  /**
   * Sets the value of the 'download_dns_time' field.
   * @param value the value to set.
   */
  public void setDownloadDnsTime(Integer value) {
    this.download_dns_time = value;
  }

  /**
   * Gets the value of the 'upload_dns_time' field.
   * @return The value.
   */
  public Integer getUploadDnsTime() {
    return upload_dns_time;
  }

  /**
   * Sets the value of the 'upload_dns_time' field.
   * @param value the value to set.
   */
  public void setUploadDnsTime(Integer value) {
    this.upload_dns_time = value;
  }

  /**
   * Gets the value of the 'ping_dns_time' field.
   * @return The value.
   */
  public Integer getPingDnsTime() {
    return ping_dns_time;
  }

  /**
   * Sets the value of the 'ping_dns_time' field.
   * @param value the value to set.
   */
  public void setPingDnsTime(Integer value) {
    this.ping_dns_time = value;
  }

  /**
   * RecordBuilder for EventDataExperienceTestRecord instances.
   */
  public static class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<EventDataExperienceTestRecord> {
      static Builder copy(Builder other) {
      // The constructor receives the other builder. Field values are then copied one by one below,
      // and each block's index is the schema position of the field it copies.
      Builder retVal = new Builder(other);
      // A field is copied and marked as set only when ValueValidator.isValidValue accepts the
      // other builder's value for that field. Otherwise this field is left as the constructor
      // produced it.
      if (isValidValue(retVal.fields()[0], other.downloadUrl)) {
        // deepCopy receives the field's entry from fields(), so the copy follows that field's
        // schema. The cast must match the Java type of the builder field.
        retVal.downloadUrl = (CharSequence) retVal.data().deepCopy(retVal.fields()[0].schema(), other.downloadUrl);
        retVal.fieldSetFlags()[0] = true;
      }
      if (isValidValue(retVal.fields()[1], other.uploadUrl)) {
        retVal.uploadUrl = (CharSequence) retVal.data().deepCopy(retVal.fields()[1].schema(), other.uploadUrl);
        retVal.fieldSetFlags()[1] = true;
      }
      if (isValidValue(retVal.fields()[2], other.pingUrl)) {
        retVal.pingUrl = (CharSequence) retVal.data().deepCopy(retVal.fields()[2].schema(), other.pingUrl);
        retVal.fieldSetFlags()[2] = true;
      }
      if (isValidValue(retVal.fields()[3], other.downloadError)) {
        retVal.downloadError = (EventSpeedtestErrorCodeEnum) retVal.data().deepCopy(retVal.fields()[3].schema(), other.downloadError);
        retVal.fieldSetFlags()[3] = true;
      }
      if (isValidValue(retVal.fields()[4], other.uploadError)) {
        retVal.uploadError = (EventSpeedtestErrorCodeEnum) retVal.data().deepCopy(retVal.fields()[4].schema(), other.uploadError);
        retVal.fieldSetFlags()[4] = true;
      }
      if (isValidValue(retVal.fields()[5], other.pingError)) {
        retVal.pingError = (EventSpeedtestErrorCodeEnum) retVal.data().deepCopy(retVal.fields()[5].schema(), other.pingError);
        retVal.fieldSetFlags()[5] = true;
      }
      if (isValidValue(retVal.fields()[6], other.connectionSetupTime)) {
        retVal.connectionSetupTime = (Integer) retVal.data().deepCopy(retVal.fields()[6].schema(), other.connectionSetupTime);
        retVal.fieldSetFlags()[6] = true;
      }
      if (isValidValue(retVal.fields()[7], other.pingLatencyTime)) {
        retVal.pingLatencyTime = (Integer) retVal.data().deepCopy(retVal.fields()[7].schema(), other.pingLatencyTime);
        retVal.fieldSetFlags()[7] = true;
      }
      if (isValidValue(retVal.fields()[8], other.pingJitterTime)) {
        retVal.pingJitterTime = (Integer) retVal.data().deepCopy(retVal.fields()[8].schema(), other.pingJitterTime);
        retVal.fieldSetFlags()[8] = true;
      }
      if (isValidValue(retVal.fields()[9], other.pingPacketLoss)) {
        retVal.pingPacketLoss = (Integer) retVal.data().deepCopy(retVal.fields()[9].schema(), other.pingPacketLoss);
        retVal.fieldSetFlags()[9] = true;
      }
      if (isValidValue(retVal.fields()[10], other.downloadTime50Kb)) {
        retVal.downloadTime50Kb = (Integer) retVal.data().deepCopy(retVal.fields()[10].schema(), other.downloadTime50Kb);
        retVal.fieldSetFlags()[10] = true;
      }
      if (isValidValue(retVal.fields()[11], other.downloadTime100Kb)) {
        retVal.downloadTime100Kb = (Integer) retVal.data().deepCopy(retVal.fields()[11].schema(), other.downloadTime100Kb);
        retVal.fieldSetFlags()[11] = true;
      }
      if (isValidValue(retVal.fields()[12], other.downloadTime250Kb)) {
        retVal.downloadTime250Kb = (Integer) retVal.data().deepCopy(retVal.fields()[12].schema(), other.downloadTime250Kb);
        retVal.fieldSetFlags()[12] = true;
      }
      if (isValidValue(retVal.fields()[13], other.downloadTime500Kb)) {
        retVal.downloadTime500Kb = (Integer) retVal.data().deepCopy(retVal.fields()[13].schema(), other.downloadTime500Kb);
        retVal.fieldSetFlags()[13] = true;
      }
      if (isValidValue(retVal.fields()[14], other.downloadTime1Mb)) {
        retVal.downloadTime1Mb = (Integer) retVal.data().deepCopy(retVal.fields()[14].schema(), other.downloadTime1Mb);
        retVal.fieldSetFlags()[14] = true;
      }
      if (isValidValue(retVal.fields()[15], other.downloadTime2Mb)) {
        retVal.downloadTime2Mb = (Integer) retVal.data().deepCopy(retVal.fields()[15].schema(), other.downloadTime2Mb);
        retVal.fieldSetFlags()[15] = true;
      }
      if (isValidValue(retVal.fields()[16], other.downloadTime4Mb)) {
        retVal.downloadTime4Mb = (Integer) retVal.data().deepCopy(retVal.fields()[16].schema(), other.downloadTime4Mb);
        retVal.fieldSetFlags()[16] = true;
      }
      if (isValidValue(retVal.fields()[17], other.downloadTime8Mb)) {
        retVal.downloadTime8Mb = (Integer) retVal.data().deepCopy(retVal.fields()[17].schema(), other.downloadTime8Mb);
        retVal.fieldSetFlags()[17] = true;
      }
      if (isValidValue(retVal.fields()[18], other.downloadTime16Mb)) {
        retVal.downloadTime16Mb = (Integer) retVal.data().deepCopy(retVal.fields()[18].schema(), other.downloadTime16Mb);
        retVal.fieldSetFlags()[18] = true;
      }
      if (isValidValue(retVal.fields()[19], other.uploadTime50Kb)) {
        retVal.uploadTime50Kb = (Integer) retVal.data().deepCopy(retVal.fields()[19].schema(), other.uploadTime50Kb);
        retVal.fieldSetFlags()[19] = true;
      }
      if (isValidValue(retVal.fields()[20], other.uploadTime250Kb)) {
        retVal.uploadTime250Kb = (Integer) retVal.data().deepCopy(retVal.fields()[20].schema(), other.uploadTime250Kb);
        retVal.fieldSetFlags()[20] = true;
      }
      if (isValidValue(retVal.fields()[21], other.uploadTime500Kb)) {
        retVal.uploadTime500Kb = (Integer) retVal.data().deepCopy(retVal.fields()[21].schema(), other.uploadTime500Kb);
        retVal.fieldSetFlags()[21] = true;
      }
      if (isValidValue(retVal.fields()[22], other.uploadTime1Mb)) {
        retVal.uploadTime1Mb = (Integer) retVal.data().deepCopy(retVal.fields()[22].schema(), other.uploadTime1Mb);
        retVal.fieldSetFlags()[22] = true;
      }
      if (isValidValue(retVal.fields()[23], other.uploadTime2Mb)) {
        retVal.uploadTime2Mb = (Integer) retVal.data().deepCopy(retVal.fields()[23].schema(), other.uploadTime2Mb);
        retVal.fieldSetFlags()[23] = true;
      }
      if (isValidValue(retVal.fields()[24], other.uploadTime4Mb)) {
        retVal.uploadTime4Mb = (Integer) retVal.data().deepCopy(retVal.fields()[24].schema(), other.uploadTime4Mb);
        retVal.fieldSetFlags()[24] = true;
      }
      if (isValidValue(retVal.fields()[25], other.downloadDnsTime)) {
        retVal.downloadDnsTime = (Integer) retVal.data().deepCopy(retVal.fields()[25].schema(), other.downloadDnsTime);
        retVal.fieldSetFlags()[25] = true;
      }
      if (isValidValue(retVal.fields()[26], other.uploadDnsTime)) {
        retVal.uploadDnsTime = (Integer) retVal.data().deepCopy(retVal.fields()[26].schema(), other.uploadDnsTime);
        retVal.fieldSetFlags()[26] = true;
      }
      // Index 27 is the last schema field. A field added to the schema needs its own block here
      // and in newBuilder(EventDataExperienceTestRecord), or it is never copied.
      if (isValidValue(retVal.fields()[27], other.pingDnsTime)) {
        retVal.pingDnsTime = (Integer) retVal.data().deepCopy(retVal.fields()[27].schema(), other.pingDnsTime);
        retVal.fieldSetFlags()[27] = true;
      }
      return retVal;
    }

    static Builder copy(EventDataExperienceTestRecord other) {
    // This starts from a fresh builder rather than from another builder, because a record carries
    // no set flags to copy. Only the checks below decide which fields count as set.
    Builder retVal = new Builder(SCHEMA$);
    // Snake_case record fields are read into the camelCase builder fields. A value is taken and
    // its flag set only when isValidValue accepts it. A rejected value leaves the field unset, so
    // build() later falls back to the schema default for it.
    if (isValidValue(retVal.fields()[0], other.download_url)) {
      retVal.downloadUrl = (CharSequence) retVal.data().deepCopy(retVal.fields()[0].schema(), other.download_url);
      retVal.fieldSetFlags()[0] = true;
    }
    if (isValidValue(retVal.fields()[1], other.upload_url)) {
      retVal.uploadUrl = (CharSequence) retVal.data().deepCopy(retVal.fields()[1].schema(), other.upload_url);
      retVal.fieldSetFlags()[1] = true;
    }
    // The indices here match those in newBuilder(Builder). The two copy methods must be kept in
    // step when fields change.
    if (isValidValue(retVal.fields()[2], other.ping_url)) {
      retVal.pingUrl = (CharSequence) retVal.data().deepCopy(retVal.fields()[2].schema(), other.ping_url);
      retVal.fieldSetFlags()[2] = true;
    }
    if (isValidValue(retVal.fields()[3], other.download_error)) {
      retVal.downloadError = (EventSpeedtestErrorCodeEnum) retVal.data().deepCopy(retVal.fields()[3].schema(), other.download_error);
      retVal.fieldSetFlags()[3] = true;
    }
    if (isValidValue(retVal.fields()[4], other.upload_error)) {
      retVal.uploadError = (EventSpeedtestErrorCodeEnum) retVal.data().deepCopy(retVal.fields()[4].schema(), other.upload_error);
      retVal.fieldSetFlags()[4] = true;
    }
    if (isValidValue(retVal.fields()[5], other.ping_error)) {
      retVal.pingError = (EventSpeedtestErrorCodeEnum) retVal.data().deepCopy(retVal.fields()[5].schema(), other.ping_error);
      retVal.fieldSetFlags()[5] = true;
    }
    if (isValidValue(retVal.fields()[6], other.connection_setup_time)) {
      retVal.connectionSetupTime = (Integer) retVal.data().deepCopy(retVal.fields()[6].schema(), other.connection_setup_time);
      retVal.fieldSetFlags()[6] = true;
    }
    if (isValidValue(retVal.fields()[7], other.ping_latency_time)) {
      retVal.pingLatencyTime = (Integer) retVal.data().deepCopy(retVal.fields()[7].schema(), other.ping_latency_time);
      retVal.fieldSetFlags()[7] = true;
    }
    if (isValidValue(retVal.fields()[8], other.ping_jitter_time)) {
      retVal.pingJitterTime = (Integer) retVal.data().deepCopy(retVal.fields()[8].schema(), other.ping_jitter_time);
      retVal.fieldSetFlags()[8] = true;
    }
    if (isValidValue(retVal.fields()[9], other.ping_packet_loss)) {
      retVal.pingPacketLoss = (Integer) retVal.data().deepCopy(retVal.fields()[9].schema(), other.ping_packet_loss);
      retVal.fieldSetFlags()[9] = true;
    }
    if (isValidValue(retVal.fields()[10], other.download_time_50_kb)) {
      retVal.downloadTime50Kb = (Integer) retVal.data().deepCopy(retVal.fields()[10].schema(), other.download_time_50_kb);
      retVal.fieldSetFlags()[10] = true;
    }
    if (isValidValue(retVal.fields()[11], other.download_time_100_kb)) {
      retVal.downloadTime100Kb = (Integer) retVal.data().deepCopy(retVal.fields()[11].schema(), other.download_time_100_kb);
      retVal.fieldSetFlags()[11] = true;
    }
    if (isValidValue(retVal.fields()[12], other.download_time_250_kb)) {
      retVal.downloadTime250Kb = (Integer) retVal.data().deepCopy(retVal.fields()[12].schema(), other.download_time_250_kb);
      retVal.fieldSetFlags()[12] = true;
    }
    if (isValidValue(retVal.fields()[13], other.download_time_500_kb)) {
      retVal.downloadTime500Kb = (Integer) retVal.data().deepCopy(retVal.fields()[13].schema(), other.download_time_500_kb);
      retVal.fieldSetFlags()[13] = true;
    }
    if (isValidValue(retVal.fields()[14], other.download_time_1_mb)) {
      retVal.downloadTime1Mb = (Integer) retVal.data().deepCopy(retVal.fields()[14].schema(), other.download_time_1_mb);
      retVal.fieldSetFlags()[14] = true;
    }
    if (isValidValue(retVal.fields()[15], other.download_time_2_mb)) {
      retVal.downloadTime2Mb = (Integer) retVal.data().deepCopy(retVal.fields()[15].schema(), other.download_time_2_mb);
      retVal.fieldSetFlags()[15] = true;
    }
    if (isValidValue(retVal.fields()[16], other.download_time_4_mb)) {
      retVal.downloadTime4Mb = (Integer) retVal.data().deepCopy(retVal.fields()[16].schema(), other.download_time_4_mb);
      retVal.fieldSetFlags()[16] = true;
    }
    if (isValidValue(retVal.fields()[17], other.download_time_8_mb)) {
      retVal.downloadTime8Mb = (Integer) retVal.data().deepCopy(retVal.fields()[17].schema(), other.download_time_8_mb);
      retVal.fieldSetFlags()[17] = true;
    }
    if (isValidValue(retVal.fields()[18], other.download_time_16_mb)) {
      retVal.downloadTime16Mb = (Integer) retVal.data().deepCopy(retVal.fields()[18].schema(), other.download_time_16_mb);
      retVal.fieldSetFlags()[18] = true;
    }
    if (isValidValue(retVal.fields()[19], other.upload_time_50_kb)) {
      retVal.uploadTime50Kb = (Integer) retVal.data().deepCopy(retVal.fields()[19].schema(), other.upload_time_50_kb);
      retVal.fieldSetFlags()[19] = true;
    }
    if (isValidValue(retVal.fields()[20], other.upload_time_250_kb)) {
      retVal.uploadTime250Kb = (Integer) retVal.data().deepCopy(retVal.fields()[20].schema(), other.upload_time_250_kb);
      retVal.fieldSetFlags()[20] = true;
    }
    if (isValidValue(retVal.fields()[21], other.upload_time_500_kb)) {
      retVal.uploadTime500Kb = (Integer) retVal.data().deepCopy(retVal.fields()[21].schema(), other.upload_time_500_kb);
      retVal.fieldSetFlags()[21] = true;
    }
    if (isValidValue(retVal.fields()[22], other.upload_time_1_mb)) {
      retVal.uploadTime1Mb = (Integer) retVal.data().deepCopy(retVal.fields()[22].schema(), other.upload_time_1_mb);
      retVal.fieldSetFlags()[22] = true;
    }
    if (isValidValue(retVal.fields()[23], other.upload_time_2_mb)) {
      retVal.uploadTime2Mb = (Integer) retVal.data().deepCopy(retVal.fields()[23].schema(), other.upload_time_2_mb);
      retVal.fieldSetFlags()[23] = true;
    }
    if (isValidValue(retVal.fields()[24], other.upload_time_4_mb)) {
      retVal.uploadTime4Mb = (Integer) retVal.data().deepCopy(retVal.fields()[24].schema(), other.upload_time_4_mb);
      retVal.fieldSetFlags()[24] = true;
    }
    if (isValidValue(retVal.fields()[25], other.download_dns_time)) {
      retVal.downloadDnsTime = (Integer) retVal.data().deepCopy(retVal.fields()[25].schema(), other.download_dns_time);
      retVal.fieldSetFlags()[25] = true;
    }
    if (isValidValue(retVal.fields()[26], other.upload_dns_time)) {
      retVal.uploadDnsTime = (Integer) retVal.data().deepCopy(retVal.fields()[26].schema(), other.upload_dns_time);
      retVal.fieldSetFlags()[26] = true;
    }
    if (isValidValue(retVal.fields()[27], other.ping_dns_time)) {
      retVal.pingDnsTime = (Integer) retVal.data().deepCopy(retVal.fields()[27].schema(), other.ping_dns_time);
      retVal.fieldSetFlags()[27] = true;
    }
    return retVal;
  }

    /**
     * Each builder field pairs with the fieldSetFlags entry at its schema index. The value alone
     * cannot tell whether a field was set, because null is both a legal set value and the default.
     */
    public CharSequence downloadUrl;
    public CharSequence uploadUrl;
    public CharSequence pingUrl;
    public EventSpeedtestErrorCodeEnum downloadError;
    public EventSpeedtestErrorCodeEnum uploadError;
    public EventSpeedtestErrorCodeEnum pingError;
    public Integer connectionSetupTime;
    public Integer pingLatencyTime;
    public Integer pingJitterTime;
    public Integer pingPacketLoss;
    public Integer downloadTime50Kb;
    public Integer downloadTime100Kb;
    public Integer downloadTime250Kb;
    public Integer downloadTime500Kb;
    public Integer downloadTime1Mb;
    public Integer downloadTime2Mb;
    public Integer downloadTime4Mb;
    public Integer downloadTime8Mb;
    public Integer downloadTime16Mb;
    public Integer uploadTime50Kb;
    public Integer uploadTime250Kb;
    public Integer uploadTime500Kb;
    public Integer uploadTime1Mb;
    public Integer uploadTime2Mb;
    public Integer uploadTime4Mb;
    public Integer downloadDnsTime;
    public Integer uploadDnsTime;
    public Integer pingDnsTime;

    /**
     * Creates a Builder for the given schema.
     * @param schema The record schema.
     */
    public Builder(Schema schema) {
      // newBuilder() calls this with SCHEMA$. Passing a different schema would make the fields()
      // indices used below refer to that schema's fields instead.
      super(schema);
    }

    /**
     * Creates a Builder from an existing builder; field values are copied by newBuilder(Builder).
     * @param other The existing builder.
     */
    public Builder(org.apache.avro.specific.SpecificRecordBuilderBase other) {
      // Accepts any org.apache.avro.specific.SpecificRecordBuilderBase, not only this Builder type.
      super(other);
    }

    /**
     * Gets the value of the 'download_url' field.
     * @return The value.
     */
    public CharSequence getDownloadUrl() {
      return downloadUrl;
    }

    /**
     * Sets the value of the 'download_url' field.
     * @param value The value of 'download_url'.
     * @return This builder.
     */
    public Builder setDownloadUrl(CharSequence value) {
      // validate runs before the assignment and the flag update. If it throws, both the stored
      // value and the set flag stay as they were.
      validate(fields()[0], value);
      this.downloadUrl = value;
      // Once the flag is set, build() takes this value even when it is null, instead of the schema
      // default.
      fieldSetFlags()[0] = true;
      return this;
    }

    /**
     * Checks whether the 'download_url' field has been set.
     * @return True if the 'download_url' field has been set, false otherwise.
     */
    public boolean hasDownloadUrl() {
      // This reports the flag only. After setDownloadUrl(null) it returns true while
      // getDownloadUrl returns null.
      return fieldSetFlags()[0];
    }

    /**
     * Clears the value of the 'download_url' field.
     * @return This builder.
     */
    public Builder clearDownloadUrl() {
      // Clearing resets the flag as well as the value, so build() falls back to the schema
      // default, which is null for every field of this record.
      downloadUrl = null;
      fieldSetFlags()[0] = false;
      return this;
    }

    /**
     * Gets the value of the 'upload_url' field.
     * @return The value.
     */
    public CharSequence getUploadUrl() {
      return uploadUrl;
    }

    /**
     * Sets the value of the 'upload_url' field.
     * @param value The value of 'upload_url'.
     * @return This builder.
     */
    public Builder setUploadUrl(CharSequence value) {
      validate(fields()[1], value);
      this.uploadUrl = value;
      fieldSetFlags()[1] = true;
      return this;
    }

    /**
     * Checks whether the 'upload_url' field has been set.
     * @return True if the 'upload_url' field has been set, false otherwise.
     */
    public boolean hasUploadUrl() {
      return fieldSetFlags()[1];
    }

    /**
     * Clears the value of the 'upload_url' field.
     * @return This builder.
     */
    public Builder clearUploadUrl() {
      uploadUrl = null;
      fieldSetFlags()[1] = false;
      return this;
    }

    /**
     * Gets the value of the 'ping_url' field.
     * @return The value.
     */
    public CharSequence getPingUrl() {
      return pingUrl;
    }

    /**
     * Sets the value of the 'ping_url' field.
     * @param value The value of 'ping_url'.
     * @return This builder.
     */
    public Builder setPingUrl(CharSequence value) {
      validate(fields()[2], value);
      this.pingUrl = value;
      fieldSetFlags()[2] = true;
      return this;
    }

    /**
     * Checks whether the 'ping_url' field has been set.
     * @return True if the 'ping_url' field has been set, false otherwise.
     */
    public boolean hasPingUrl() {
      return fieldSetFlags()[2];
    }

    /**
     * Clears the value of the 'ping_url' field.
     * @return This builder.
     */
    public Builder clearPingUrl() {
      pingUrl = null;
      fieldSetFlags()[2] = false;
      return this;
    }

    /**
     * Gets the value of the 'download_error' field.
     * @return The value.
     */
    public EventSpeedtestErrorCodeEnum getDownloadError() {
      return downloadError;
    }

    /**
     * Sets the value of the 'download_error' field.
     * @param value The value of 'download_error'.
     * @return This builder.
     */
    public Builder setDownloadError(EventSpeedtestErrorCodeEnum value) {
      // Null is a schema-legal value here and is distinct from the NO_ERROR symbol. Callers that
      // mean "no error" and callers that mean "not recorded" must choose between the two.
      validate(fields()[3], value);
      this.downloadError = value;
      fieldSetFlags()[3] = true;
      return this;
    }

    /**
     * Checks whether the 'download_error' field has been set.
     * @return True if the 'download_error' field has been set, false otherwise.
     */
    public boolean hasDownloadError() {
      return fieldSetFlags()[3];
    }

    /**
     * Clears the value of the 'download_error' field.
     * @return This builder.
     */
    public Builder clearDownloadError() {
      // After clearing, build() yields null for this field, not NO_ERROR, because the schema
      // default for each error field is null.
      downloadError = null;
      fieldSetFlags()[3] = false;
      return this;
    }

    /**
     * Gets the value of the 'upload_error' field.
     * @return The value.
     */
    public EventSpeedtestErrorCodeEnum getUploadError() {
      return uploadError;
    }

    /**
     * Sets the value of the 'upload_error' field.
     * @param value The value of 'upload_error'.
     * @return This builder.
     */
    public Builder setUploadError(EventSpeedtestErrorCodeEnum value) {
      validate(fields()[4], value);
      this.uploadError = value;
      fieldSetFlags()[4] = true;
      return this;
    }

    /**
     * Checks whether the 'upload_error' field has been set.
     * @return True if the 'upload_error' field has been set, false otherwise.
     */
    public boolean hasUploadError() {
      return fieldSetFlags()[4];
    }

    /**
     * Clears the value of the 'upload_error' field.
     * @return This builder.
     */
    public Builder clearUploadError() {
      uploadError = null;
      fieldSetFlags()[4] = false;
      return this;
    }

    /**
     * Gets the value of the 'ping_error' field.
     * @return The value.
     */
    public EventSpeedtestErrorCodeEnum getPingError() {
      return pingError;
    }

    /**
     * Sets the value of the 'ping_error' field.
     * @param value The value of 'ping_error'.
     * @return This builder.
     */
    public Builder setPingError(EventSpeedtestErrorCodeEnum value) {
      validate(fields()[5], value);
      this.pingError = value;
      fieldSetFlags()[5] = true;
      return this;
    }

    /**
     * Checks whether the 'ping_error' field has been set.
     * @return True if the 'ping_error' field has been set, false otherwise.
     */
    public boolean hasPingError() {
      return fieldSetFlags()[5];
    }

    /**
     * Clears the value of the 'ping_error' field.
     * @return This builder.
     */
    public Builder clearPingError() {
      pingError = null;
      fieldSetFlags()[5] = false;
      return this;
    }

    /**
     * Gets the value of the 'connection_setup_time' field.
     * @return The value.
     */
    public Integer getConnectionSetupTime() {
      return connectionSetupTime;
    }

    /**
     * Sets the value of the 'connection_setup_time' field.
     * @param value The value of 'connection_setup_time'.
     * @return This builder.
     */
    public Builder setConnectionSetupTime(Integer value) {
      // Setting 0 and leaving the field unset are different. Only the set flag decides whether
      // build() uses this value.
      validate(fields()[6], value);
      this.connectionSetupTime = value;
      fieldSetFlags()[6] = true;
      return this;
    }

    /**
     * Checks whether the 'connection_setup_time' field has been set.
     * @return True if the 'connection_setup_time' field has been set, false otherwise.
     */
    public boolean hasConnectionSetupTime() {
      return fieldSetFlags()[6];
    }

    /**
     * Clears the value of the 'connection_setup_time' field.
     * @return This builder.
     */
    public Builder clearConnectionSetupTime() {
      // After clearing, build() yields null here rather than 0.
      connectionSetupTime = null;
      fieldSetFlags()[6] = false;
      return this;
    }

    /**
     * Gets the value of the 'ping_latency_time' field.
     * @return The value.
     */
    public Integer getPingLatencyTime() {
      return pingLatencyTime;
    }

    /**
     * Sets the value of the 'ping_latency_time' field.
     * @param value The value of 'ping_latency_time'.
     * @return This builder.
     */
    public Builder setPingLatencyTime(Integer value) {
      validate(fields()[7], value);
      this.pingLatencyTime = value;
      fieldSetFlags()[7] = true;
      return this;
    }

    /**
     * Checks whether the 'ping_latency_time' field has been set.
     * @return True if the 'ping_latency_time' field has been set, false otherwise.
     */
    public boolean hasPingLatencyTime() {
      return fieldSetFlags()[7];
    }

    /**
     * Clears the value of the 'ping_latency_time' field.
     * @return This builder.
     */
    public Builder clearPingLatencyTime() {
      pingLatencyTime = null;
      fieldSetFlags()[7] = false;
      return this;
    }

    /**
     * Gets the value of the 'ping_jitter_time' field.
     * @return The value.
     */
    public Integer getPingJitterTime() {
      return pingJitterTime;
    }

    /**
     * Sets the value of the 'ping_jitter_time' field.
     * @param value The value of 'ping_jitter_time'.
     * @return This builder.
     */
    public Builder setPingJitterTime(Integer value) {
      validate(fields()[8], value);
      this.pingJitterTime = value;
      fieldSetFlags()[8] = true;
      return this;
    }

    /**
     * Checks whether the 'ping_jitter_time' field has been set.
     * @return True if the 'ping_jitter_time' field has been set, false otherwise.
     */
    public boolean hasPingJitterTime() {
      return fieldSetFlags()[8];
    }

    /**
     * Clears the value of the 'ping_jitter_time' field.
     * @return This builder.
     */
    public Builder clearPingJitterTime() {
      pingJitterTime = null;
      fieldSetFlags()[8] = false;
      return this;
    }

    /**
     * Gets the value of the 'ping_packet_loss' field.
     * @return The value.
     */
    public Integer getPingPacketLoss() {
      return pingPacketLoss;
    }

    /**
     * Sets the value of the 'ping_packet_loss' field.
     * @param value The value of 'ping_packet_loss'.
     * @return This builder.
     */
    public Builder setPingPacketLoss(Integer value) {
      validate(fields()[9], value);
      this.pingPacketLoss = value;
      fieldSetFlags()[9] = true;
      return this;
    }

    /**
     * Checks whether the 'ping_packet_loss' field has been set.
     * @return True if the 'ping_packet_loss' field has been set, false otherwise.
     */
    public boolean hasPingPacketLoss() {
      return fieldSetFlags()[9];
    }

    /**
     * Clears the value of the 'ping_packet_loss' field.
     * @return This builder.
     */
    public Builder clearPingPacketLoss() {
      pingPacketLoss = null;
      fieldSetFlags()[9] = false;
      return this;
    }

    /**
     * Gets the value of the 'download_time_50_kb' field.
     * @return The value.
     */
    public Integer getDownloadTime50Kb() {
      return downloadTime50Kb;
    }

    /**
     * Sets the value of the 'download_time_50_kb' field.
     * @param value The value of 'download_time_50_kb'.
     * @return This builder.
     */
    public Builder setDownloadTime50Kb(Integer value) {
      // Index 10 is the first of the download timings. The following setters step up one index per
      // size.
      validate(fields()[10], value);
      this.downloadTime50Kb = value;
      fieldSetFlags()[10] = true;
      return this;
    }

    /**
     * Checks whether the 'download_time_50_kb' field has been set.
     * @return True if the 'download_time_50_kb' field has been set, false otherwise.
     */
    public boolean hasDownloadTime50Kb() {
      return fieldSetFlags()[10];
    }

    /**
     * Clears the value of the 'download_time_50_kb' field.
     * @return This builder.
     */
    public Builder clearDownloadTime50Kb() {
      downloadTime50Kb = null;
      fieldSetFlags()[10] = false;
      return this;
    }

    /**
     * Gets the value of the 'download_time_100_kb' field.
     * @return The value.
     */
    public Integer getDownloadTime100Kb() {
      return downloadTime100Kb;
    }

    /**
     * Sets the value of the 'download_time_100_kb' field.
     * @param value The value of 'download_time_100_kb'.
     * @return This builder.
     */
    public Builder setDownloadTime100Kb(Integer value) {
      validate(fields()[11], value);
      this.downloadTime100Kb = value;
      fieldSetFlags()[11] = true;
      return this;
    }

    /**
     * Checks whether the 'download_time_100_kb' field has been set.
     * @return True if the 'download_time_100_kb' field has been set, false otherwise.
     */
    public boolean hasDownloadTime100Kb() {
      return fieldSetFlags()[11];
    }

    /**
     * Clears the value of the 'download_time_100_kb' field.
     * @return This builder.
     */
    public Builder clearDownloadTime100Kb() {
      downloadTime100Kb = null;
      fieldSetFlags()[11] = false;
      return this;
    }

    /**
     * Gets the value of the 'download_time_250_kb' field.
     * @return The value.
     */
    public Integer getDownloadTime250Kb() {
      return downloadTime250Kb;
    }

    /**
     * Sets the value of the 'download_time_250_kb' field.
     * @param value The value of 'download_time_250_kb'.
     * @return This builder.
     */
    public Builder setDownloadTime250Kb(Integer value) {
      validate(fields()[12], value);
      this.downloadTime250Kb = value;
      fieldSetFlags()[12] = true;
      return this;
    }

    /**
     * Checks whether the 'download_time_250_kb' field has been set.
     * @return True if the 'download_time_250_kb' field has been set, false otherwise.
     */
    public boolean hasDownloadTime250Kb() {
      return fieldSetFlags()[12];
    }

    /**
     * Clears the value of the 'download_time_250_kb' field.
     * @return This builder.
     */
    public Builder clearDownloadTime250Kb() {
      downloadTime250Kb = null;
      fieldSetFlags()[12] = false;
      return this;
    }

    /**
     * Gets the value of the 'download_time_500_kb' field.
     * @return The value.
     */
    public Integer getDownloadTime500Kb() {
      return downloadTime500Kb;
    }

    /**
     * Sets the value of the 'download_time_500_kb' field.
     * @param value The value of 'download_time_500_kb'.
     * @return This builder.
     */
    public Builder setDownloadTime500Kb(Integer value) {
      validate(fields()[13], value);
      this.downloadTime500Kb = value;
      fieldSetFlags()[13] = true;
      return this;
    }

    /**
     * Checks whether the 'download_time_500_kb' field has been set.
     * @return True if the 'download_time_500_kb' field has been set, false otherwise.
     */
    public boolean hasDownloadTime500Kb() {
      return fieldSetFlags()[13];
    }

    /**
     * Clears the value of the 'download_time_500_kb' field.
     * @return This builder.
     */
    public Builder clearDownloadTime500Kb() {
      downloadTime500Kb = null;
      fieldSetFlags()[13] = false;
      return this;
    }

    /**
     * Gets the value of the 'download_time_1_mb' field.
     * @return The value.
     */
    public Integer getDownloadTime1Mb() {
      return downloadTime1Mb;
    }

    /**
     * Sets the value of the 'download_time_1_mb' field.
     * @param value The value of 'download_time_1_mb'.
     * @return This builder.
     */
    public Builder setDownloadTime1Mb(Integer value) {
      validate(fields()[14], value);
      this.downloadTime1Mb = value;
      fieldSetFlags()[14] = true;
      return this;
    }

    /**
     * Checks whether the 'download_time_1_mb' field has been set.
     * @return True if the 'download_time_1_mb' field has been set, false otherwise.
     */
    public boolean hasDownloadTime1Mb() {
      return fieldSetFlags()[14];
    }

    /**
     * Clears the value of the 'download_time_1_mb' field.
     * @return This builder.
     */
    public Builder clearDownloadTime1Mb() {
      downloadTime1Mb = null;
      fieldSetFlags()[14] = false;
      return this;
    }

    /**
     * Gets the value of the 'download_time_2_mb' field.
     * @return The value.
     */
    public Integer getDownloadTime2Mb() {
      return downloadTime2Mb;
    }

    /**
     * Sets the value of the 'download_time_2_mb' field.
     * @param value The value of 'download_time_2_mb'.
     * @return This builder.
     */
    public Builder setDownloadTime2Mb(Integer value) {
      validate(fields()[15], value);
      this.downloadTime2Mb = value;
      fieldSetFlags()[15] = true;
      return this;
    }

    /**
     * Checks whether the 'download_time_2_mb' field has been set.
     * @return True if the 'download_time_2_mb' field has been set, false otherwise.
     */
    public boolean hasDownloadTime2Mb() {
      return fieldSetFlags()[15];
    }

    /**
     * Clears the value of the 'download_time_2_mb' field.
     * @return This builder.
     */
    public Builder clearDownloadTime2Mb() {
      downloadTime2Mb = null;
      fieldSetFlags()[15] = false;
      return this;
    }

    /**
     * Gets the value of the 'download_time_4_mb' field.
     * @return The value.
     */
    public Integer getDownloadTime4Mb() {
      return downloadTime4Mb;
    }

    /**
     * Sets the value of the 'download_time_4_mb' field.
     * @param value The value of 'download_time_4_mb'.
     * @return This builder.
     */
    public Builder setDownloadTime4Mb(Integer value) {
      validate(fields()[16], value);
      this.downloadTime4Mb = value;
      fieldSetFlags()[16] = true;
      return this;
    }

    /**
     * Checks whether the 'download_time_4_mb' field has been set.
     * @return True if the 'download_time_4_mb' field has been set, false otherwise.
     */
    public boolean hasDownloadTime4Mb() {
      return fieldSetFlags()[16];
    }

    /**
     * Clears the value of the 'download_time_4_mb' field.
     * @return This builder.
     */
    public Builder clearDownloadTime4Mb() {
      downloadTime4Mb = null;
      fieldSetFlags()[16] = false;
      return this;
    }

    /**
     * Gets the value of the 'download_time_8_mb' field.
     * @return The value.
     */
    public Integer getDownloadTime8Mb() {
      return downloadTime8Mb;
    }

    /**
     * Sets the value of the 'download_time_8_mb' field.
     * @param value The value of 'download_time_8_mb'.
     * @return This builder.
     */
    public Builder setDownloadTime8Mb(Integer value) {
      validate(fields()[17], value);
      this.downloadTime8Mb = value;
      fieldSetFlags()[17] = true;
      return this;
    }

    /**
     * Checks whether the 'download_time_8_mb' field has been set.
     * @return True if the 'download_time_8_mb' field has been set, false otherwise.
     */
    public boolean hasDownloadTime8Mb() {
      return fieldSetFlags()[17];
    }

    /**
     * Clears the value of the 'download_time_8_mb' field.
     * @return This builder.
     */
    public Builder clearDownloadTime8Mb() {
      downloadTime8Mb = null;
      fieldSetFlags()[17] = false;
      return this;
    }

    /**
     * Gets the value of the 'download_time_16_mb' field.
     * @return The value.
     */
    public Integer getDownloadTime16Mb() {
      return downloadTime16Mb;
    }

    /**
     * Sets the value of the 'download_time_16_mb' field.
     * @param value The value of 'download_time_16_mb'.
     * @return This builder.
     */
    public Builder setDownloadTime16Mb(Integer value) {
      validate(fields()[18], value);
      this.downloadTime16Mb = value;
      fieldSetFlags()[18] = true;
      return this;
    }

    /**
     * Checks whether the 'download_time_16_mb' field has been set.
     * @return True if the 'download_time_16_mb' field has been set, false otherwise.
     */
    public boolean hasDownloadTime16Mb() {
      return fieldSetFlags()[18];
    }

    /**
     * Clears the value of the 'download_time_16_mb' field.
     * @return This builder.
     */
    public Builder clearDownloadTime16Mb() {
      downloadTime16Mb = null;
      fieldSetFlags()[18] = false;
      return this;
    }

    /**
     * Gets the value of the 'upload_time_50_kb' field.
     * @return The value.
     */
    public Integer getUploadTime50Kb() {
      return uploadTime50Kb;
    }

    /**
     * Sets the value of the 'upload_time_50_kb' field.
     * @param value The value of 'upload_time_50_kb'.
     * @return This builder.
     */
    public Builder setUploadTime50Kb(Integer value) {
      // Index 19 comes right after download_time_16_mb at 18. The upload sizes have no 100 KB
      // step, so this block does not line up with the download block by a fixed offset.
      validate(fields()[19], value);
      this.uploadTime50Kb = value;
      fieldSetFlags()[19] = true;
      return this;
    }

    /**
     * Checks whether the 'upload_time_50_kb' field has been set.
     * @return True if the 'upload_time_50_kb' field has been set, false otherwise.
     */
    public boolean hasUploadTime50Kb() {
      return fieldSetFlags()[19];
    }

    /**
     * Clears the value of the 'upload_time_50_kb' field.
     * @return This builder.
     */
    public Builder clearUploadTime50Kb() {
      uploadTime50Kb = null;
      fieldSetFlags()[19] = false;
      return this;
    }

    /**
     * Gets the value of the 'upload_time_250_kb' field.
     * @return The value.
     */
    public Integer getUploadTime250Kb() {
      return uploadTime250Kb;
    }

    /**
     * Sets the value of the 'upload_time_250_kb' field.
     * @param value The value of 'upload_time_250_kb'.
     * @return This builder.
     */
    public Builder setUploadTime250Kb(Integer value) {
      validate(fields()[20], value);
      this.uploadTime250Kb = value;
      fieldSetFlags()[20] = true;
      return this;
    }

    /**
     * Checks whether the 'upload_time_250_kb' field has been set.
     * @return True if the 'upload_time_250_kb' field has been set, false otherwise.
     */
    public boolean hasUploadTime250Kb() {
      return fieldSetFlags()[20];
    }

    /**
     * Clears the value of the 'upload_time_250_kb' field.
     * @return This builder.
     */
    public Builder clearUploadTime250Kb() {
      uploadTime250Kb = null;
      fieldSetFlags()[20] = false;
      return this;
    }

    /**
     * Gets the value of the 'upload_time_500_kb' field.
     * @return The value.
     */
    public Integer getUploadTime500Kb() {
      return uploadTime500Kb;
    }

    /**
     * Sets the value of the 'upload_time_500_kb' field.
     * @param value The value of 'upload_time_500_kb'.
     * @return This builder.
     */
    public Builder setUploadTime500Kb(Integer value) {
      validate(fields()[21], value);
      this.uploadTime500Kb = value;
      fieldSetFlags()[21] = true;
      return this;
    }

    /**
     * Checks whether the 'upload_time_500_kb' field has been set.
     * @return True if the 'upload_time_500_kb' field has been set, false otherwise.
     */
    public boolean hasUploadTime500Kb() {
      return fieldSetFlags()[21];
    }

    /**
     * Clears the value of the 'upload_time_500_kb' field.
     * @return This builder.
     */
    public Builder clearUploadTime500Kb() {
      uploadTime500Kb = null;
      fieldSetFlags()[21] = false;
      return this;
    }

    /**
     * Gets the value of the 'upload_time_1_mb' field.
     * @return The value.
     */
    public Integer getUploadTime1Mb() {
      return uploadTime1Mb;
    }

    /**
     * Sets the value of the 'upload_time_1_mb' field.
     * @param value The value of 'upload_time_1_mb'.
     * @return This builder.
     */
    public Builder setUploadTime1Mb(Integer value) {
      // Index 22 is upload_time_1_mb. The corresponding download field, download_time_1_mb, sits
      // at 14.
      validate(fields()[22], value);
      this.uploadTime1Mb = value;
      fieldSetFlags()[22] = true;
      return this;
    }

    /**
     * Checks whether the 'upload_time_1_mb' field has been set.
     * @return True if the 'upload_time_1_mb' field has been set, false otherwise.
     */
    public boolean hasUploadTime1Mb() {
      return fieldSetFlags()[22];
    }

    /**
     * Clears the value of the 'upload_time_1_mb' field.
     * @return This builder.
     */
    public Builder clearUploadTime1Mb() {
      uploadTime1Mb = null;
      fieldSetFlags()[22] = false;
      return this;
    }

    /**
     * Gets the value of the 'upload_time_2_mb' field.
     * @return The value.
     */
    public Integer getUploadTime2Mb() {
      return uploadTime2Mb;
    }

    /**
     * Sets the value of the 'upload_time_2_mb' field.
     * @param value The value of 'upload_time_2_mb'.
     * @return This builder.
     */
    public Builder setUploadTime2Mb(Integer value) {
      validate(fields()[23], value);
      this.uploadTime2Mb = value;
      fieldSetFlags()[23] = true;
      return this;
    }

    /**
     * Checks whether the 'upload_time_2_mb' field has been set.
     * @return True if the 'upload_time_2_mb' field has been set, false otherwise.
     */
    public boolean hasUploadTime2Mb() {
      return fieldSetFlags()[23];
    }

    /**
     * Clears the value of the 'upload_time_2_mb' field.
     * @return This builder.
     */
    public Builder clearUploadTime2Mb() {
      uploadTime2Mb = null;
      fieldSetFlags()[23] = false;
      return this;
    }

    /**
     * Gets the value of the 'upload_time_4_mb' field.
     * @return The value.
     */
    public Integer getUploadTime4Mb() {
      return uploadTime4Mb;
    }

    /**
     * Sets the value of the 'upload_time_4_mb' field.
     * @param value The value of 'upload_time_4_mb'.
     * @return This builder.
     */
    public Builder setUploadTime4Mb(Integer value) {
      validate(fields()[24], value);
      this.uploadTime4Mb = value;
      fieldSetFlags()[24] = true;
      return this;
    }

    /**
     * Checks whether the 'upload_time_4_mb' field has been set.
     * @return True if the 'upload_time_4_mb' field has been set, false otherwise.
     */
    public boolean hasUploadTime4Mb() {
      return fieldSetFlags()[24];
    }

    /**
     * Clears the value of the 'upload_time_4_mb' field.
     * @return This builder.
     */
    public Builder clearUploadTime4Mb() {
      uploadTime4Mb = null;
      fieldSetFlags()[24] = false;
      return this;
    }

    /**
     * Gets the value of the 'download_dns_time' field.
     * @return The value.
     */
    public Integer getDownloadDnsTime() {
      return downloadDnsTime;
    }

    /**
     * Sets the value of the 'download_dns_time' field.
     * @param value The value of 'download_dns_time'.
     * @return This builder.
     */
    public Builder setDownloadDnsTime(Integer value) {
      // The DNS time fields occupy indices 25 to 27, after all upload timings.
      validate(fields()[25], value);
      this.downloadDnsTime = value;
      fieldSetFlags()[25] = true;
      return this;
    }

    /**
     * Checks whether the 'download_dns_time' field has been set.
     * @return True if the 'download_dns_time' field has been set, false otherwise.
     */
    public boolean hasDownloadDnsTime() {
      return fieldSetFlags()[25];
    }

    /**
     * Clears the value of the 'download_dns_time' field.
     * @return This builder.
     */
    public Builder clearDownloadDnsTime() {
      downloadDnsTime = null;
      fieldSetFlags()[25] = false;
      return this;
    }

    /**
     * Gets the value of the 'upload_dns_time' field.
     * @return The value.
     */
    public Integer getUploadDnsTime() {
      return uploadDnsTime;
    }

    /**
     * Sets the value of the 'upload_dns_time' field.
     * @param value The value of 'upload_dns_time'.
     * @return This builder.
     */
    public Builder setUploadDnsTime(Integer value) {
      validate(fields()[26], value);
      this.uploadDnsTime = value;
      fieldSetFlags()[26] = true;
      return this;
    }

    /**
     * Checks whether the 'upload_dns_time' field has been set.
     * @return True if the 'upload_dns_time' field has been set, false otherwise.
     */
    public boolean hasUploadDnsTime() {
      return fieldSetFlags()[26];
    }

    /**
     * Clears the value of the 'upload_dns_time' field.
     * @return This builder.
     */
    public Builder clearUploadDnsTime() {
      uploadDnsTime = null;
      fieldSetFlags()[26] = false;
      return this;
    }

    /**
     * Gets the value of the 'ping_dns_time' field.
     * @return The value.
     */
    public Integer getPingDnsTime() {
      return pingDnsTime;
    }

    /**
     * Sets the value of the 'ping_dns_time' field.
     * @param value The value of 'ping_dns_time'.
     * @return This builder.
     */
    public Builder setPingDnsTime(Integer value) {
      // Index 27 is the last schema field. Any index past it would fall outside fields() and
      // fieldSetFlags().
      validate(fields()[27], value);
      this.pingDnsTime = value;
      fieldSetFlags()[27] = true;
      return this;
    }

    /**
     * Checks whether the 'ping_dns_time' field has been set.
     * @return True if the 'ping_dns_time' field has been set, false otherwise.
     */
    public boolean hasPingDnsTime() {
      return fieldSetFlags()[27];
    }

    /**
     * Clears the value of the 'ping_dns_time' field.
     * @return This builder.
     */
    public Builder clearPingDnsTime() {
      pingDnsTime = null;
      fieldSetFlags()[27] = false;
      return this;
    }

    /**
     * Builds a new record from the current builder state. Calling it twice gives two independent
     * record objects with the same field values.
     */
    @Override
    @SuppressWarnings("unchecked")
    public EventDataExperienceTestRecord build() {
      // Any exception from defaultValue or from the casts below is caught and rethrown as
      // AvroRuntimeException, so callers only see that one unchecked type.
      try {
        // Every field of the new record is assigned below, so none keeps its Java default without
        // going through the flag check.
        EventDataExperienceTestRecord record = new EventDataExperienceTestRecord();
        // A set flag wins even when the stored value is null. Otherwise the schema default is
        // used, which is null for every field here. The cast must match the record field's type.
        record.download_url = fieldSetFlags()[0] ? this.downloadUrl : (CharSequence) defaultValue(fields()[0]);
        record.upload_url = fieldSetFlags()[1] ? this.uploadUrl : (CharSequence) defaultValue(fields()[1]);
        record.ping_url = fieldSetFlags()[2] ? this.pingUrl : (CharSequence) defaultValue(fields()[2]);
        record.download_error = fieldSetFlags()[3] ? this.downloadError : (EventSpeedtestErrorCodeEnum) defaultValue(fields()[3]);
        record.upload_error = fieldSetFlags()[4] ? this.uploadError : (EventSpeedtestErrorCodeEnum) defaultValue(fields()[4]);
        record.ping_error = fieldSetFlags()[5] ? this.pingError : (EventSpeedtestErrorCodeEnum) defaultValue(fields()[5]);
        record.connection_setup_time = fieldSetFlags()[6] ? this.connectionSetupTime : (Integer) defaultValue(fields()[6]);
        record.ping_latency_time = fieldSetFlags()[7] ? this.pingLatencyTime : (Integer) defaultValue(fields()[7]);
        record.ping_jitter_time = fieldSetFlags()[8] ? this.pingJitterTime : (Integer) defaultValue(fields()[8]);
        record.ping_packet_loss = fieldSetFlags()[9] ? this.pingPacketLoss : (Integer) defaultValue(fields()[9]);
        record.download_time_50_kb = fieldSetFlags()[10] ? this.downloadTime50Kb : (Integer) defaultValue(fields()[10]);
        record.download_time_100_kb = fieldSetFlags()[11] ? this.downloadTime100Kb : (Integer) defaultValue(fields()[11]);
        record.download_time_250_kb = fieldSetFlags()[12] ? this.downloadTime250Kb : (Integer) defaultValue(fields()[12]);
        record.download_time_500_kb = fieldSetFlags()[13] ? this.downloadTime500Kb : (Integer) defaultValue(fields()[13]);
        record.download_time_1_mb = fieldSetFlags()[14] ? this.downloadTime1Mb : (Integer) defaultValue(fields()[14]);
        record.download_time_2_mb = fieldSetFlags()[15] ? this.downloadTime2Mb : (Integer) defaultValue(fields()[15]);
        record.download_time_4_mb = fieldSetFlags()[16] ? this.downloadTime4Mb : (Integer) defaultValue(fields()[16]);
        record.download_time_8_mb = fieldSetFlags()[17] ? this.downloadTime8Mb : (Integer) defaultValue(fields()[17]);
        record.download_time_16_mb = fieldSetFlags()[18] ? this.downloadTime16Mb : (Integer) defaultValue(fields()[18]);
        record.upload_time_50_kb = fieldSetFlags()[19] ? this.uploadTime50Kb : (Integer) defaultValue(fields()[19]);
        record.upload_time_250_kb = fieldSetFlags()[20] ? this.uploadTime250Kb : (Integer) defaultValue(fields()[20]);
        record.upload_time_500_kb = fieldSetFlags()[21] ? this.uploadTime500Kb : (Integer) defaultValue(fields()[21]);
        record.upload_time_1_mb = fieldSetFlags()[22] ? this.uploadTime1Mb : (Integer) defaultValue(fields()[22]);
        record.upload_time_2_mb = fieldSetFlags()[23] ? this.uploadTime2Mb : (Integer) defaultValue(fields()[23]);
        record.upload_time_4_mb = fieldSetFlags()[24] ? this.uploadTime4Mb : (Integer) defaultValue(fields()[24]);
        record.download_dns_time = fieldSetFlags()[25] ? this.downloadDnsTime : (Integer) defaultValue(fields()[25]);
        record.upload_dns_time = fieldSetFlags()[26] ? this.uploadDnsTime : (Integer) defaultValue(fields()[26]);
        // A field added to the schema needs a matching line here. Otherwise the built record
        // leaves it at its Java default and ignores both the builder value and the schema default.
        record.ping_dns_time = fieldSetFlags()[27] ? this.pingDnsTime : (Integer) defaultValue(fields()[27]);
        return record;
      } catch (Exception e) {
        // The original exception is kept as the cause.
        throw new AvroRuntimeException(e);
      }
    }
  }

  /**
   * Java serialization calls this because SpecificRecordBase is Externalizable. The fields are
   * written in SCHEMA$ order through WRITER, and readExternal must read them back with the same
   * schema.
   */
  @Override
  public void writeExternal(java.io.ObjectOutput out)
    throws java.io.IOException {
    // The ObjectOutput is wrapped before WRITER writes the record. Both wrapping and writing may
    // throw IOException, which propagates to the serialization caller.
    org.apache.avro.io.Encoder out2 = org.apache.avro.specific.SpecificData.getEncoder(out);
      WRITER.write(this, out2);
  }

  /**
   * Java deserialization of an Externalizable first creates the object through the public no-arg
   * constructor and then calls this method, so that constructor must stay public.
   */
  @Override
  public void readExternal(java.io.ObjectInput in)
    throws java.io.IOException {
    // READER fills this existing instance in place instead of returning a new record.
    org.apache.avro.io.Decoder in2 = org.apache.avro.specific.SpecificData.getDecoder(in);
      READER.read(this, in2);
  }
}
