/*
 * Holds one speed-test result as an Avro specific record: download, upload and ping rates, totals,
 * durations, target URLs, per-phase error codes and DNS times, plus two lists of sampled points.
 * The embedded schema fixes 24 nullable fields in an order shared by the positional get and put,
 * by the Builder's flag array and by every hard-coded field index. Values enter through the
 * all-arguments constructor, through the plain setters, through put during decoding, or through a
 * Builder. At build time, the Builder's set flags choose between a supplied value and the schema
 * default. Records leave and return as bytes through the single-object encoder and decoder or
 * through Java externalization, all bound to the same schema and data model.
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
 * Every field is nullable and defaults to null in the schema. The equality, hashing, ordering and
 * toString inherited from SpecificRecordBase walk the schema and read values through get. Those
 * stay correct only while get returns each of the 24 fields at its schema position.
 */
public class EventSpeedtestRecord extends SpecificRecordBase {
  /**
   * Fixed stream identifier for Java serialization of this class; changing it makes instances
   * serialized under the old value fail to deserialize with an InvalidClassException.
   */
  private static final long serialVersionUID = -3978630474686767319L;
  /**
   * Field order in this JSON sets the index used everywhere: downlink_rate is 0 and upload_points
   * is 23. The error-code enum is defined inline at download_error_code and referenced by name for
   * upload and ping. The point record is defined inside download_points and referenced by
   * upload_points. The parser needs a named type defined before its first reference, so moving
   * either later field ahead of its defining field makes parsing fail when the class loads. Each
   * field is a union whose first branch is null, which is what permits the null defaults.
   */
  public static final Schema SCHEMA$ = new org.apache.avro.Schema.Parser().parse("{\"type\":\"record\",\"name\":\"EventSpeedtestRecord\",\"namespace\":\"com.bralatro.mcc.avroevent\",\"fields\":[{\"name\":\"downlink_rate\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"uplink_rate\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"downlink_rate_max\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"uplink_rate_max\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"downlink_rate_avg\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"uplink_rate_avg\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"ping_jitter\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"ping_time\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"total_downloaded\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"total_uploaded\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"total_download_duration\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"total_upload_duration\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"download_url\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"upload_url\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"ping_url\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"download_multithreaded\",\"type\":[\"null\",\"boolean\"],\"default\":null},{\"name\":\"download_error_code\",\"type\":[\"null\",{\"type\":\"enum\",\"name\":\"EventSpeedtestErrorCodeEnum\",\"symbols\":[\"NO_ERROR\",\"FILE_NOT_FOUND\",\"NETWORK_ERROR\",\"NETWORK_TIMEOUT\",\"INTERNAL_ERROR\",\"NOT_EXECUTED\",\"NO_CONNECTION\",\"UNKNOWN_URL\",\"DNS_IP_ERROR\",\"DNS_TIMEOUT\",\"DNS_QUERY_ERROR\",\"DNS_ERROR\"]}],\"default\":null},{\"name\":\"upload_error_code\",\"type\":[\"null\",\"EventSpeedtestErrorCodeEnum\"],\"default\":null},{\"name\":\"ping_error_code\",\"type\":[\"null\",\"EventSpeedtestErrorCodeEnum\"],\"default\":null},{\"name\":\"download_dns_time\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"upload_dns_time\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"ping_dns_time\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"download_points\",\"type\":[\"null\",{\"type\":\"array\",\"items\":{\"type\":\"record\",\"name\":\"EventSpeedtestPointRecord\",\"fields\":[{\"name\":\"elapsed\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"rate\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"service_state\",\"type\":[\"null\",{\"type\":\"enum\",\"name\":\"ServiceStateEnum\",\"symbols\":[\"IN_SERVICE\",\"OUT_OF_SERVICE\",\"EMERGENCY_ONLY\",\"TELEPHONY_OFF\",\"SEARCHING\",\"DENIED\"]}],\"default\":null},{\"name\":\"technology\",\"type\":[\"null\",{\"type\":\"enum\",\"name\":\"ServingCellTechnologyEnum\",\"symbols\":[\"T2G\",\"T3G\",\"T4G\",\"T5G\"]}],\"default\":null},{\"name\":\"mobile_data_state\",\"type\":[\"null\",{\"type\":\"enum\",\"name\":\"MobileDataStateEnum\",\"symbols\":[\"DISCONNECTED\",\"CONNECTED\",\"DISABLED\",\"DISABLED_AVAILABLE\",\"DISCONNECTED_AVAILABLE\",\"UNAVAILABLE\"]}],\"default\":null},{\"name\":\"call_state\",\"type\":[\"null\",{\"type\":\"enum\",\"name\":\"CallStateEnum\",\"symbols\":[\"IDLE\",\"RINGING\",\"OFF_HOOK\"]}],\"default\":null},{\"name\":\"signal\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"size\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"cid\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"lac\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"mnc\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"mcc\",\"type\":[\"null\",\"int\"],\"default\":null}]}}],\"default\":null},{\"name\":\"upload_points\",\"type\":[\"null\",{\"type\":\"array\",\"items\":\"EventSpeedtestPointRecord\"}],\"default\":null}]}");
  /**
   * Static access to the same schema instance that getSchema returns, usable without an instance.
   */
  public static Schema getClassSchema() { return SCHEMA$; }
  /**
   * A single SpecificData shared by the encoder, decoder, writer and reader below. It maps named
   * types in the schema to same-named classes in the schema's namespace, which is how decoding
   * yields EventSpeedtestRecord and EventSpeedtestPointRecord instances rather than generic
   * records.
   */
  public static final org.apache.avro.specific.SpecificData DATA_MODEL = new org.apache.avro.specific.SpecificData();
  /**
   * Writes Avro single-object messages: a header carrying the schema's fingerprint, followed by
   * the binary body, so a reader can tell which schema produced the bytes. Used by toByteBuffer.
   */
  public static final org.apache.avro.message.BinaryMessageEncoder BYTE_ENCODER
     = new org.apache.avro.message.BinaryMessageEncoder(DATA_MODEL, SCHEMA$);  
  /**
   * Reads single-object messages whose header fingerprint matches SCHEMA$. It has no schema store,
   * so messages written with any other schema are rejected; createDecoder builds one that can also
   * look up other schemas in a store.
   */
  public static final org.apache.avro.message.BinaryMessageDecoder BYTE_DECODER
    = new org.apache.avro.message.BinaryMessageDecoder(DATA_MODEL, SCHEMA$);
  /**
   * Writes this record as plain Avro binary, without the single-object header, for writeExternal;
   * the stream carries no schema information.
   */
  public static final org.apache.avro.specific.SpecificDatumWriter EXTERNAL_WRITER
    = new org.apache.avro.specific.SpecificDatumWriter(SCHEMA$, DATA_MODEL);
  /**
   * Uses SCHEMA$ as both the writer and the reader schema. readExternal therefore assumes the
   * bytes were written with exactly this schema, as writeExternal does; data written under a
   * different field list would be misread or fail rather than be resolved.
   */
  public static final org.apache.avro.specific.SpecificDatumReader EXTERNAL_READER
    = new org.apache.avro.specific.SpecificDatumReader(SCHEMA$, SCHEMA$, DATA_MODEL);
  @Deprecated public Integer downlink_rate;
  @Deprecated public Integer uplink_rate;
  @Deprecated public Integer downlink_rate_max;
  @Deprecated public Integer uplink_rate_max;
  @Deprecated public Integer downlink_rate_avg;
  @Deprecated public Integer uplink_rate_avg;
  @Deprecated public Integer ping_jitter;
  @Deprecated public Integer ping_time;
  @Deprecated public Integer total_downloaded;
  @Deprecated public Integer total_uploaded;
  @Deprecated public Integer total_download_duration;
  @Deprecated public Integer total_upload_duration;
  /**
   * String fields are typed CharSequence because decoding through this data model produces Avro
   * Utf8 values rather than String when the schema sets no string type, as here. Compare them with
   * toString().equals(...) rather than with equals against a String.
   */
  @Deprecated public CharSequence download_url;
  @Deprecated public CharSequence upload_url;
  @Deprecated public CharSequence ping_url;
  @Deprecated public Boolean download_multithreaded;
  /**
   * The three error codes share one enum type; null means the value is absent and is distinct from
   * every constant, NO_ERROR included.
   */
  @Deprecated public EventSpeedtestErrorCodeEnum download_error_code;
  @Deprecated public EventSpeedtestErrorCodeEnum upload_error_code;
  @Deprecated public EventSpeedtestErrorCodeEnum ping_error_code;
  @Deprecated public Integer download_dns_time;
  @Deprecated public Integer upload_dns_time;
  @Deprecated public Integer ping_dns_time;
  /**
   * Null and an empty list are different values: null encodes the union's null branch, while an
   * empty list encodes the array branch with no items.
   */
  @Deprecated public List<EventSpeedtestPointRecord> download_points;
  @Deprecated public List<EventSpeedtestPointRecord> upload_points;

  /**
   * Leaves every field null. Decoding through DATA_MODEL creates records with an argument-free
   * constructor and then fills them by position through put, so this constructor is what decoding
   * relies on.
   */
  public EventSpeedtestRecord() {}

  /**
   * Arguments follow schema order, from downlink_rate to upload_points. Values are stored as
   * given, with no validation and no copying, so the record shares the caller's lists and later
   * changes to them show through; any argument may be null.
   */
  public EventSpeedtestRecord(Integer downlink_rate, Integer uplink_rate, Integer downlink_rate_max,
      Integer uplink_rate_max, Integer downlink_rate_avg, Integer uplink_rate_avg, Integer ping_jitter,
      Integer ping_time, Integer total_downloaded, Integer total_uploaded, Integer total_download_duration,
      Integer total_upload_duration, CharSequence download_url, CharSequence upload_url, CharSequence ping_url,
      Boolean download_multithreaded, EventSpeedtestErrorCodeEnum download_error_code,
      EventSpeedtestErrorCodeEnum upload_error_code, EventSpeedtestErrorCodeEnum ping_error_code,
      Integer download_dns_time, Integer upload_dns_time, Integer ping_dns_time,
      List<EventSpeedtestPointRecord> download_points, List<EventSpeedtestPointRecord> upload_points) {
    this.downlink_rate = downlink_rate;
    this.uplink_rate = uplink_rate;
    this.downlink_rate_max = downlink_rate_max;
    this.uplink_rate_max = uplink_rate_max;
    this.downlink_rate_avg = downlink_rate_avg;
    this.uplink_rate_avg = uplink_rate_avg;
    this.ping_jitter = ping_jitter;
    this.ping_time = ping_time;
    this.total_downloaded = total_downloaded;
    this.total_uploaded = total_uploaded;
    this.total_download_duration = total_download_duration;
    this.total_upload_duration = total_upload_duration;
    this.download_url = download_url;
    this.upload_url = upload_url;
    this.ping_url = ping_url;
    this.download_multithreaded = download_multithreaded;
    this.download_error_code = download_error_code;
    this.upload_error_code = upload_error_code;
    this.ping_error_code = ping_error_code;
    this.download_dns_time = download_dns_time;
    this.upload_dns_time = upload_dns_time;
    this.ping_dns_time = ping_dns_time;
    this.download_points = download_points;
    this.upload_points = upload_points;
  }

  /**
   * Collects values in camelCase fields and records which ones were explicitly given in the base
   * class's fieldSetFlags array, which is indexed like the schema. build turns unflagged fields
   * into schema defaults, so a builder can produce a record in which only some fields were filled
   * in.
   */
  public static class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase {
    /**
     * Copies another builder field by field. The new builder starts from the source's schema and
     * flag array, and each value that passes isValidValue is deep-copied and flagged, so later
     * changes to the source builder's values do not reach this one.
     */
    static Builder copy(Builder other) {
    // The base copy constructor takes over the source's schema, its field list and a copy of its
    // set flags before the values are copied below.
    Builder builder = new Builder(other);
    // isValidValue passes a non-null value, or a null when the field's schema allows null. Every
    // field here is a null union, so this branch runs even for unset fields, and after the copy
    // all 24 flags are true. An unset source field therefore arrives as a flagged null, which
    // build returns as null, the same value its default would give.
    if (isValidValue(builder.fields()[0], other.downlinkRate)) {
      // deepCopy follows the field's union schema; for an Integer the copy is an equal value, and
      // null copies to null.
      builder.downlinkRate = (Integer) builder.data().deepCopy(builder.fields()[0].schema(), other.downlinkRate);
      builder.fieldSetFlags()[0] = true;
    }
    if (isValidValue(builder.fields()[1], other.uplinkRate)) {
      builder.uplinkRate = (Integer) builder.data().deepCopy(builder.fields()[1].schema(), other.uplinkRate);
      builder.fieldSetFlags()[1] = true;
    }
    if (isValidValue(builder.fields()[2], other.downlinkRateMax)) {
      builder.downlinkRateMax = (Integer) builder.data().deepCopy(builder.fields()[2].schema(), other.downlinkRateMax);
      builder.fieldSetFlags()[2] = true;
    }
    if (isValidValue(builder.fields()[3], other.uplinkRateMax)) {
      builder.uplinkRateMax = (Integer) builder.data().deepCopy(builder.fields()[3].schema(), other.uplinkRateMax);
      builder.fieldSetFlags()[3] = true;
    }
    if (isValidValue(builder.fields()[4], other.downlinkRateAvg)) {
      builder.downlinkRateAvg = (Integer) builder.data().deepCopy(builder.fields()[4].schema(), other.downlinkRateAvg);
      builder.fieldSetFlags()[4] = true;
    }
    if (isValidValue(builder.fields()[5], other.uplinkRateAvg)) {
      builder.uplinkRateAvg = (Integer) builder.data().deepCopy(builder.fields()[5].schema(), other.uplinkRateAvg);
      builder.fieldSetFlags()[5] = true;
    }
    if (isValidValue(builder.fields()[6], other.pingJitter)) {
      builder.pingJitter = (Integer) builder.data().deepCopy(builder.fields()[6].schema(), other.pingJitter);
      builder.fieldSetFlags()[6] = true;
    }
    if (isValidValue(builder.fields()[7], other.pingTime)) {
      builder.pingTime = (Integer) builder.data().deepCopy(builder.fields()[7].schema(), other.pingTime);
      builder.fieldSetFlags()[7] = true;
    }
    if (isValidValue(builder.fields()[8], other.totalDownloaded)) {
      builder.totalDownloaded = (Integer) builder.data().deepCopy(builder.fields()[8].schema(), other.totalDownloaded);
      builder.fieldSetFlags()[8] = true;
    }
    if (isValidValue(builder.fields()[9], other.totalUploaded)) {
      builder.totalUploaded = (Integer) builder.data().deepCopy(builder.fields()[9].schema(), other.totalUploaded);
      builder.fieldSetFlags()[9] = true;
    }
    if (isValidValue(builder.fields()[10], other.totalDownloadDuration)) {
      builder.totalDownloadDuration = (Integer) builder.data().deepCopy(builder.fields()[10].schema(), other.totalDownloadDuration);
      builder.fieldSetFlags()[10] = true;
    }
    if (isValidValue(builder.fields()[11], other.totalUploadDuration)) {
      builder.totalUploadDuration = (Integer) builder.data().deepCopy(builder.fields()[11].schema(), other.totalUploadDuration);
      builder.fieldSetFlags()[11] = true;
    }
    if (isValidValue(builder.fields()[12], other.downloadUrl)) {
      // A mutable Utf8 in the source is copied, so changing it afterwards in the source builder
      // does not affect this builder.
      builder.downloadUrl = (CharSequence) builder.data().deepCopy(builder.fields()[12].schema(), other.downloadUrl);
      builder.fieldSetFlags()[12] = true;
    }
    if (isValidValue(builder.fields()[13], other.uploadUrl)) {
      builder.uploadUrl = (CharSequence) builder.data().deepCopy(builder.fields()[13].schema(), other.uploadUrl);
      builder.fieldSetFlags()[13] = true;
    }
    if (isValidValue(builder.fields()[14], other.pingUrl)) {
      builder.pingUrl = (CharSequence) builder.data().deepCopy(builder.fields()[14].schema(), other.pingUrl);
      builder.fieldSetFlags()[14] = true;
    }
    if (isValidValue(builder.fields()[15], other.downloadMultithreaded)) {
      builder.downloadMultithreaded = (Boolean) builder.data().deepCopy(builder.fields()[15].schema(), other.downloadMultithreaded);
      builder.fieldSetFlags()[15] = true;
    }
    if (isValidValue(builder.fields()[16], other.downloadErrorCode)) {
      // Enum constants are immutable, so the deep copy yields the same constant.
      builder.downloadErrorCode = (EventSpeedtestErrorCodeEnum) builder.data().deepCopy(builder.fields()[16].schema(), other.downloadErrorCode);
      builder.fieldSetFlags()[16] = true;
    }
    if (isValidValue(builder.fields()[17], other.uploadErrorCode)) {
      builder.uploadErrorCode = (EventSpeedtestErrorCodeEnum) builder.data().deepCopy(builder.fields()[17].schema(), other.uploadErrorCode);
      builder.fieldSetFlags()[17] = true;
    }
    if (isValidValue(builder.fields()[18], other.pingErrorCode)) {
      builder.pingErrorCode = (EventSpeedtestErrorCodeEnum) builder.data().deepCopy(builder.fields()[18].schema(), other.pingErrorCode);
      builder.fieldSetFlags()[18] = true;
    }
    if (isValidValue(builder.fields()[19], other.downloadDnsTime)) {
      builder.downloadDnsTime = (Integer) builder.data().deepCopy(builder.fields()[19].schema(), other.downloadDnsTime);
      builder.fieldSetFlags()[19] = true;
    }
    if (isValidValue(builder.fields()[20], other.uploadDnsTime)) {
      builder.uploadDnsTime = (Integer) builder.data().deepCopy(builder.fields()[20].schema(), other.uploadDnsTime);
      builder.fieldSetFlags()[20] = true;
    }
    if (isValidValue(builder.fields()[21], other.pingDnsTime)) {
      builder.pingDnsTime = (Integer) builder.data().deepCopy(builder.fields()[21].schema(), other.pingDnsTime);
      builder.fieldSetFlags()[21] = true;
    }
    if (isValidValue(builder.fields()[22], other.downloadPoints)) {
      // The array schema makes deepCopy build a new list and copy each point record in it. Adding
      // to, removing from or editing the source's points after the copy therefore leaves this
      // builder's list unchanged. An empty list copies to an empty list, and null to null.
      builder.downloadPoints = (List) builder.data().deepCopy(builder.fields()[22].schema(), other.downloadPoints);
      builder.fieldSetFlags()[22] = true;
    }
    if (isValidValue(builder.fields()[23], other.uploadPoints)) {
      builder.uploadPoints = (List) builder.data().deepCopy(builder.fields()[23].schema(), other.uploadPoints);
      builder.fieldSetFlags()[23] = true;
    }
    // Example: a source builder on which only setPingTime(25) was called yields a builder whose
    // pingTime is 25 and whose other 23 fields are null, with every flag set.
    return builder;
  }

    /**
     * The same field-by-field deep copy, but the source is a finished record, so values are read
     * from its snake_case fields.
     */
    static Builder copy(EventSpeedtestRecord other) {
    // Starts with all flags false; each field that passes isValidValue is flagged below, which for
    // this all-nullable schema means all 24.
    Builder builder = new Builder(SCHEMA$);
    // A null field in the record copies as a flagged null, so build later returns null for it
    // without consulting the default.
    if (isValidValue(builder.fields()[0], other.downlink_rate)) {
      builder.downlinkRate = (Integer) builder.data().deepCopy(builder.fields()[0].schema(), other.downlink_rate);
      builder.fieldSetFlags()[0] = true;
    }
    if (isValidValue(builder.fields()[1], other.uplink_rate)) {
      builder.uplinkRate = (Integer) builder.data().deepCopy(builder.fields()[1].schema(), other.uplink_rate);
      builder.fieldSetFlags()[1] = true;
    }
    if (isValidValue(builder.fields()[2], other.downlink_rate_max)) {
      builder.downlinkRateMax = (Integer) builder.data().deepCopy(builder.fields()[2].schema(), other.downlink_rate_max);
      builder.fieldSetFlags()[2] = true;
    }
    if (isValidValue(builder.fields()[3], other.uplink_rate_max)) {
      builder.uplinkRateMax = (Integer) builder.data().deepCopy(builder.fields()[3].schema(), other.uplink_rate_max);
      builder.fieldSetFlags()[3] = true;
    }
    if (isValidValue(builder.fields()[4], other.downlink_rate_avg)) {
      builder.downlinkRateAvg = (Integer) builder.data().deepCopy(builder.fields()[4].schema(), other.downlink_rate_avg);
      builder.fieldSetFlags()[4] = true;
    }
    if (isValidValue(builder.fields()[5], other.uplink_rate_avg)) {
      builder.uplinkRateAvg = (Integer) builder.data().deepCopy(builder.fields()[5].schema(), other.uplink_rate_avg);
      builder.fieldSetFlags()[5] = true;
    }
    if (isValidValue(builder.fields()[6], other.ping_jitter)) {
      builder.pingJitter = (Integer) builder.data().deepCopy(builder.fields()[6].schema(), other.ping_jitter);
      builder.fieldSetFlags()[6] = true;
    }
    if (isValidValue(builder.fields()[7], other.ping_time)) {
      builder.pingTime = (Integer) builder.data().deepCopy(builder.fields()[7].schema(), other.ping_time);
      builder.fieldSetFlags()[7] = true;
    }
    if (isValidValue(builder.fields()[8], other.total_downloaded)) {
      builder.totalDownloaded = (Integer) builder.data().deepCopy(builder.fields()[8].schema(), other.total_downloaded);
      builder.fieldSetFlags()[8] = true;
    }
    if (isValidValue(builder.fields()[9], other.total_uploaded)) {
      builder.totalUploaded = (Integer) builder.data().deepCopy(builder.fields()[9].schema(), other.total_uploaded);
      builder.fieldSetFlags()[9] = true;
    }
    if (isValidValue(builder.fields()[10], other.total_download_duration)) {
      builder.totalDownloadDuration = (Integer) builder.data().deepCopy(builder.fields()[10].schema(), other.total_download_duration);
      builder.fieldSetFlags()[10] = true;
    }
    if (isValidValue(builder.fields()[11], other.total_upload_duration)) {
      builder.totalUploadDuration = (Integer) builder.data().deepCopy(builder.fields()[11].schema(), other.total_upload_duration);
      builder.fieldSetFlags()[11] = true;
    }
    if (isValidValue(builder.fields()[12], other.download_url)) {
      builder.downloadUrl = (CharSequence) builder.data().deepCopy(builder.fields()[12].schema(), other.download_url);
      builder.fieldSetFlags()[12] = true;
    }
    if (isValidValue(builder.fields()[13], other.upload_url)) {
      builder.uploadUrl = (CharSequence) builder.data().deepCopy(builder.fields()[13].schema(), other.upload_url);
      builder.fieldSetFlags()[13] = true;
    }
    if (isValidValue(builder.fields()[14], other.ping_url)) {
      builder.pingUrl = (CharSequence) builder.data().deepCopy(builder.fields()[14].schema(), other.ping_url);
      builder.fieldSetFlags()[14] = true;
    }
    if (isValidValue(builder.fields()[15], other.download_multithreaded)) {
      builder.downloadMultithreaded = (Boolean) builder.data().deepCopy(builder.fields()[15].schema(), other.download_multithreaded);
      builder.fieldSetFlags()[15] = true;
    }
    if (isValidValue(builder.fields()[16], other.download_error_code)) {
      builder.downloadErrorCode = (EventSpeedtestErrorCodeEnum) builder.data().deepCopy(builder.fields()[16].schema(), other.download_error_code);
      builder.fieldSetFlags()[16] = true;
    }
    if (isValidValue(builder.fields()[17], other.upload_error_code)) {
      builder.uploadErrorCode = (EventSpeedtestErrorCodeEnum) builder.data().deepCopy(builder.fields()[17].schema(), other.upload_error_code);
      builder.fieldSetFlags()[17] = true;
    }
    if (isValidValue(builder.fields()[18], other.ping_error_code)) {
      builder.pingErrorCode = (EventSpeedtestErrorCodeEnum) builder.data().deepCopy(builder.fields()[18].schema(), other.ping_error_code);
      builder.fieldSetFlags()[18] = true;
    }
    if (isValidValue(builder.fields()[19], other.download_dns_time)) {
      builder.downloadDnsTime = (Integer) builder.data().deepCopy(builder.fields()[19].schema(), other.download_dns_time);
      builder.fieldSetFlags()[19] = true;
    }
    if (isValidValue(builder.fields()[20], other.upload_dns_time)) {
      builder.uploadDnsTime = (Integer) builder.data().deepCopy(builder.fields()[20].schema(), other.upload_dns_time);
      builder.fieldSetFlags()[20] = true;
    }
    if (isValidValue(builder.fields()[21], other.ping_dns_time)) {
      builder.pingDnsTime = (Integer) builder.data().deepCopy(builder.fields()[21].schema(), other.ping_dns_time);
      builder.fieldSetFlags()[21] = true;
    }
    if (isValidValue(builder.fields()[22], other.download_points)) {
      // The record's point list is copied along with each point in it, so the builder does not
      // share the record's list.
      builder.downloadPoints = (List) builder.data().deepCopy(builder.fields()[22].schema(), other.download_points);
      builder.fieldSetFlags()[22] = true;
    }
    if (isValidValue(builder.fields()[23], other.upload_points)) {
      builder.uploadPoints = (List) builder.data().deepCopy(builder.fields()[23].schema(), other.upload_points);
      builder.fieldSetFlags()[23] = true;
    }
    return builder;
  }

    /**
     * Builder-side copies of the 24 values, named in camelCase. Whether each one counts as set is
     * held only in fieldSetFlags, not in whether the value is null.
     */
    public Integer downlinkRate;
    public Integer uplinkRate;
    public Integer downlinkRateMax;
    public Integer uplinkRateMax;
    public Integer downlinkRateAvg;
    public Integer uplinkRateAvg;
    public Integer pingJitter;
    public Integer pingTime;
    public Integer totalDownloaded;
    public Integer totalUploaded;
    public Integer totalDownloadDuration;
    public Integer totalUploadDuration;
    public CharSequence downloadUrl;
    public CharSequence uploadUrl;
    public CharSequence pingUrl;
    public Boolean downloadMultithreaded;
    public EventSpeedtestErrorCodeEnum downloadErrorCode;
    public EventSpeedtestErrorCodeEnum uploadErrorCode;
    public EventSpeedtestErrorCodeEnum pingErrorCode;
    public Integer downloadDnsTime;
    public Integer uploadDnsTime;
    public Integer pingDnsTime;
    /**
     * Raw List types: the typed getters and setters accept and return
     * List<EventSpeedtestPointRecord>, but copy and build go through these unparameterized fields
     * with casts.
     */
    public List downloadPoints;
    public List uploadPoints;

    /**
     * Copies schema, fields and set flags from another builder; the values themselves are copied
     * separately, by copy(Builder).
     */
    public Builder(org.apache.avro.specific.SpecificRecordBuilderBase other) {
      super(other);
    }

    /**
     * Starts empty for the given schema, with every flag false; newBuilder passes SCHEMA$.
     */
    public Builder(Schema schema) {
      super(schema);
    }

    /**
     * Returns the held value even when it was never set, in which case it is null; use
     * hasDownlinkRate to tell an unset field from an explicit null.
     */
    public Integer getDownlinkRate() {
      return downlinkRate;
    }

    /**
     * Each setter validates before assigning, so a rejected value leaves both the field and its
     * flag unchanged. Returns this so calls can be chained, as in
     * newBuilder().setDownlinkRate(1200).setPingTime(25).build().
     */
    public Builder setDownlinkRate(Integer value) {
      // validate throws AvroRuntimeException only for a null on a field that does not allow null
      // and has no default. Every field here allows null, so any Integer is accepted, null
      // included.
      validate(fields()[0], value);
      this.downlinkRate = value;
      // build checks the flag, not the value, so setDownlinkRate(null) still counts as set.
      fieldSetFlags()[0] = true;
      return this;
    }

    /**
     * Reports the flag only: true after setDownlinkRate(null) and false after clearDownlinkRate,
     * whatever value is stored.
     */
    public boolean hasDownlinkRate() {
      return fieldSetFlags()[0];
    }

    /**
     * Resets the value to null and unflags it, so build falls back to the schema default, which
     * for this field is also null.
     */
    public Builder clearDownlinkRate() {
      downlinkRate = null;
      fieldSetFlags()[0] = false;
      return this;
    }

    public Integer getUplinkRate() {
      return uplinkRate;
    }

    public Builder setUplinkRate(Integer value) {
      validate(fields()[1], value);
      this.uplinkRate = value;
      fieldSetFlags()[1] = true;
      return this;
    }

    public boolean hasUplinkRate() {
      return fieldSetFlags()[1];
    }

    public Builder clearUplinkRate() {
      uplinkRate = null;
      fieldSetFlags()[1] = false;
      return this;
    }

    public Integer getDownlinkRateMax() {
      return downlinkRateMax;
    }

    public Builder setDownlinkRateMax(Integer value) {
      validate(fields()[2], value);
      this.downlinkRateMax = value;
      fieldSetFlags()[2] = true;
      return this;
    }

    public boolean hasDownlinkRateMax() {
      return fieldSetFlags()[2];
    }

    public Builder clearDownlinkRateMax() {
      downlinkRateMax = null;
      fieldSetFlags()[2] = false;
      return this;
    }

    public Integer getUplinkRateMax() {
      return uplinkRateMax;
    }

    public Builder setUplinkRateMax(Integer value) {
      validate(fields()[3], value);
      this.uplinkRateMax = value;
      fieldSetFlags()[3] = true;
      return this;
    }

    public boolean hasUplinkRateMax() {
      return fieldSetFlags()[3];
    }

    public Builder clearUplinkRateMax() {
      uplinkRateMax = null;
      fieldSetFlags()[3] = false;
      return this;
    }

    public Integer getDownlinkRateAvg() {
      return downlinkRateAvg;
    }

    public Builder setDownlinkRateAvg(Integer value) {
      validate(fields()[4], value);
      this.downlinkRateAvg = value;
      fieldSetFlags()[4] = true;
      return this;
    }

    public boolean hasDownlinkRateAvg() {
      return fieldSetFlags()[4];
    }

    public Builder clearDownlinkRateAvg() {
      downlinkRateAvg = null;
      fieldSetFlags()[4] = false;
      return this;
    }

    public Integer getUplinkRateAvg() {
      return uplinkRateAvg;
    }

    public Builder setUplinkRateAvg(Integer value) {
      validate(fields()[5], value);
      this.uplinkRateAvg = value;
      fieldSetFlags()[5] = true;
      return this;
    }

    public boolean hasUplinkRateAvg() {
      return fieldSetFlags()[5];
    }

    public Builder clearUplinkRateAvg() {
      uplinkRateAvg = null;
      fieldSetFlags()[5] = false;
      return this;
    }

    public Integer getPingJitter() {
      return pingJitter;
    }

    public Builder setPingJitter(Integer value) {
      validate(fields()[6], value);
      this.pingJitter = value;
      fieldSetFlags()[6] = true;
      return this;
    }

    public boolean hasPingJitter() {
      return fieldSetFlags()[6];
    }

    public Builder clearPingJitter() {
      pingJitter = null;
      fieldSetFlags()[6] = false;
      return this;
    }

    public Integer getPingTime() {
      return pingTime;
    }

    /**
     * Same pattern as the other setters: index 7 in fieldSetFlags is ping_time's position in the
     * schema, and this index must move with the field if fields are reordered.
     */
    public Builder setPingTime(Integer value) {
      validate(fields()[7], value);
      this.pingTime = value;
      fieldSetFlags()[7] = true;
      return this;
    }

    public boolean hasPingTime() {
      return fieldSetFlags()[7];
    }

    public Builder clearPingTime() {
      pingTime = null;
      fieldSetFlags()[7] = false;
      return this;
    }

    public Integer getTotalDownloaded() {
      return totalDownloaded;
    }

    public Builder setTotalDownloaded(Integer value) {
      validate(fields()[8], value);
      this.totalDownloaded = value;
      fieldSetFlags()[8] = true;
      return this;
    }

    public boolean hasTotalDownloaded() {
      return fieldSetFlags()[8];
    }

    public Builder clearTotalDownloaded() {
      totalDownloaded = null;
      fieldSetFlags()[8] = false;
      return this;
    }

    public Integer getTotalUploaded() {
      return totalUploaded;
    }

    public Builder setTotalUploaded(Integer value) {
      validate(fields()[9], value);
      this.totalUploaded = value;
      fieldSetFlags()[9] = true;
      return this;
    }

    public boolean hasTotalUploaded() {
      return fieldSetFlags()[9];
    }

    public Builder clearTotalUploaded() {
      totalUploaded = null;
      fieldSetFlags()[9] = false;
      return this;
    }

    public Integer getTotalDownloadDuration() {
      return totalDownloadDuration;
    }

    public Builder setTotalDownloadDuration(Integer value) {
      validate(fields()[10], value);
      this.totalDownloadDuration = value;
      fieldSetFlags()[10] = true;
      return this;
    }

    public boolean hasTotalDownloadDuration() {
      return fieldSetFlags()[10];
    }

    public Builder clearTotalDownloadDuration() {
      totalDownloadDuration = null;
      fieldSetFlags()[10] = false;
      return this;
    }

    public Integer getTotalUploadDuration() {
      return totalUploadDuration;
    }

    public Builder setTotalUploadDuration(Integer value) {
      validate(fields()[11], value);
      this.totalUploadDuration = value;
      fieldSetFlags()[11] = true;
      return this;
    }

    public boolean hasTotalUploadDuration() {
      return fieldSetFlags()[11];
    }

    public Builder clearTotalUploadDuration() {
      totalUploadDuration = null;
      fieldSetFlags()[11] = false;
      return this;
    }

    public CharSequence getDownloadUrl() {
      return downloadUrl;
    }

    /**
     * Stores the CharSequence reference as given, without copying; if a mutable Utf8 is passed and
     * changed before build, the built record sees the change.
     */
    public Builder setDownloadUrl(CharSequence value) {
      validate(fields()[12], value);
      this.downloadUrl = value;
      fieldSetFlags()[12] = true;
      return this;
    }

    public boolean hasDownloadUrl() {
      return fieldSetFlags()[12];
    }

    public Builder clearDownloadUrl() {
      downloadUrl = null;
      fieldSetFlags()[12] = false;
      return this;
    }

    public CharSequence getUploadUrl() {
      return uploadUrl;
    }

    public Builder setUploadUrl(CharSequence value) {
      validate(fields()[13], value);
      this.uploadUrl = value;
      fieldSetFlags()[13] = true;
      return this;
    }

    public boolean hasUploadUrl() {
      return fieldSetFlags()[13];
    }

    public Builder clearUploadUrl() {
      uploadUrl = null;
      fieldSetFlags()[13] = false;
      return this;
    }

    public CharSequence getPingUrl() {
      return pingUrl;
    }

    public Builder setPingUrl(CharSequence value) {
      validate(fields()[14], value);
      this.pingUrl = value;
      fieldSetFlags()[14] = true;
      return this;
    }

    public boolean hasPingUrl() {
      return fieldSetFlags()[14];
    }

    public Builder clearPingUrl() {
      pingUrl = null;
      fieldSetFlags()[14] = false;
      return this;
    }

    public Boolean getDownloadMultithreaded() {
      return downloadMultithreaded;
    }

    public Builder setDownloadMultithreaded(Boolean value) {
      validate(fields()[15], value);
      this.downloadMultithreaded = value;
      fieldSetFlags()[15] = true;
      return this;
    }

    public boolean hasDownloadMultithreaded() {
      return fieldSetFlags()[15];
    }

    public Builder clearDownloadMultithreaded() {
      downloadMultithreaded = null;
      fieldSetFlags()[15] = false;
      return this;
    }

    public EventSpeedtestErrorCodeEnum getDownloadErrorCode() {
      return downloadErrorCode;
    }

    /**
     * Any constant is accepted, and so is null; the enum type itself limits non-null values to the
     * symbols listed in the schema.
     */
    public Builder setDownloadErrorCode(EventSpeedtestErrorCodeEnum value) {
      validate(fields()[16], value);
      this.downloadErrorCode = value;
      fieldSetFlags()[16] = true;
      return this;
    }

    public boolean hasDownloadErrorCode() {
      return fieldSetFlags()[16];
    }

    public Builder clearDownloadErrorCode() {
      downloadErrorCode = null;
      fieldSetFlags()[16] = false;
      return this;
    }

    public EventSpeedtestErrorCodeEnum getUploadErrorCode() {
      return uploadErrorCode;
    }

    public Builder setUploadErrorCode(EventSpeedtestErrorCodeEnum value) {
      validate(fields()[17], value);
      this.uploadErrorCode = value;
      fieldSetFlags()[17] = true;
      return this;
    }

    public boolean hasUploadErrorCode() {
      return fieldSetFlags()[17];
    }

    public Builder clearUploadErrorCode() {
      uploadErrorCode = null;
      fieldSetFlags()[17] = false;
      return this;
    }

    public EventSpeedtestErrorCodeEnum getPingErrorCode() {
      return pingErrorCode;
    }

    public Builder setPingErrorCode(EventSpeedtestErrorCodeEnum value) {
      validate(fields()[18], value);
      this.pingErrorCode = value;
      fieldSetFlags()[18] = true;
      return this;
    }

    public boolean hasPingErrorCode() {
      return fieldSetFlags()[18];
    }

    public Builder clearPingErrorCode() {
      pingErrorCode = null;
      fieldSetFlags()[18] = false;
      return this;
    }

    public Integer getDownloadDnsTime() {
      return downloadDnsTime;
    }

    public Builder setDownloadDnsTime(Integer value) {
      validate(fields()[19], value);
      this.downloadDnsTime = value;
      fieldSetFlags()[19] = true;
      return this;
    }

    public boolean hasDownloadDnsTime() {
      return fieldSetFlags()[19];
    }

    public Builder clearDownloadDnsTime() {
      downloadDnsTime = null;
      fieldSetFlags()[19] = false;
      return this;
    }

    public Integer getUploadDnsTime() {
      return uploadDnsTime;
    }

    public Builder setUploadDnsTime(Integer value) {
      validate(fields()[20], value);
      this.uploadDnsTime = value;
      fieldSetFlags()[20] = true;
      return this;
    }

    public boolean hasUploadDnsTime() {
      return fieldSetFlags()[20];
    }

    public Builder clearUploadDnsTime() {
      uploadDnsTime = null;
      fieldSetFlags()[20] = false;
      return this;
    }

    public Integer getPingDnsTime() {
      return pingDnsTime;
    }

    public Builder setPingDnsTime(Integer value) {
      validate(fields()[21], value);
      this.pingDnsTime = value;
      fieldSetFlags()[21] = true;
      return this;
    }

    public boolean hasPingDnsTime() {
      return fieldSetFlags()[21];
    }

    public Builder clearPingDnsTime() {
      pingDnsTime = null;
      fieldSetFlags()[21] = false;
      return this;
    }

    public List<EventSpeedtestPointRecord> getDownloadPoints() {
      return downloadPoints;
    }

    /**
     * Keeps the given list reference, unlike copy, which deep-copies; the built record then shares
     * the same list object with this builder and with the caller.
     */
    public Builder setDownloadPoints(List<EventSpeedtestPointRecord> value) {
      validate(fields()[22], value);
      this.downloadPoints = value;
      fieldSetFlags()[22] = true;
      return this;
    }

    public boolean hasDownloadPoints() {
      return fieldSetFlags()[22];
    }

    public Builder clearDownloadPoints() {
      downloadPoints = null;
      fieldSetFlags()[22] = false;
      return this;
    }

    public List<EventSpeedtestPointRecord> getUploadPoints() {
      return uploadPoints;
    }

    public Builder setUploadPoints(List<EventSpeedtestPointRecord> value) {
      validate(fields()[23], value);
      this.uploadPoints = value;
      fieldSetFlags()[23] = true;
      return this;
    }

    public boolean hasUploadPoints() {
      return fieldSetFlags()[23];
    }

    /**
     * Clearing drops only the builder's reference; a list already handed to a built record stays
     * there.
     */
    public Builder clearUploadPoints() {
      uploadPoints = null;
      fieldSetFlags()[23] = false;
      return this;
    }

    /**
     * Builds a new record, taking each flagged value as stored and each unflagged one from its
     * schema default. The builder is not reset, so calling build again gives another record that
     * shares the same list and string references.
     */
    @Override
    public EventSpeedtestRecord build() {
      try {
        EventSpeedtestRecord record = new EventSpeedtestRecord();
        // defaultValue reads the field's default from the schema through the data model; with a
        // null default this yields null. Example: a builder on which only setDownlinkRate(1200)
        // was called produces downlink_rate 1200 and null for the other 23 fields.
        record.downlink_rate = fieldSetFlags()[0] ? this.downlinkRate : (Integer) defaultValue(fields()[0]);
        record.uplink_rate = fieldSetFlags()[1] ? this.uplinkRate : (Integer) defaultValue(fields()[1]);
        record.downlink_rate_max = fieldSetFlags()[2] ? this.downlinkRateMax : (Integer) defaultValue(fields()[2]);
        record.uplink_rate_max = fieldSetFlags()[3] ? this.uplinkRateMax : (Integer) defaultValue(fields()[3]);
        record.downlink_rate_avg = fieldSetFlags()[4] ? this.downlinkRateAvg : (Integer) defaultValue(fields()[4]);
        record.uplink_rate_avg = fieldSetFlags()[5] ? this.uplinkRateAvg : (Integer) defaultValue(fields()[5]);
        record.ping_jitter = fieldSetFlags()[6] ? this.pingJitter : (Integer) defaultValue(fields()[6]);
        record.ping_time = fieldSetFlags()[7] ? this.pingTime : (Integer) defaultValue(fields()[7]);
        record.total_downloaded = fieldSetFlags()[8] ? this.totalDownloaded : (Integer) defaultValue(fields()[8]);
        record.total_uploaded = fieldSetFlags()[9] ? this.totalUploaded : (Integer) defaultValue(fields()[9]);
        record.total_download_duration = fieldSetFlags()[10] ? this.totalDownloadDuration : (Integer) defaultValue(fields()[10]);
        record.total_upload_duration = fieldSetFlags()[11] ? this.totalUploadDuration : (Integer) defaultValue(fields()[11]);
        // Unset URL fields become null, not an empty string, because their schema default is null.
        record.download_url = fieldSetFlags()[12] ? this.downloadUrl : (CharSequence) defaultValue(fields()[12]);
        record.upload_url = fieldSetFlags()[13] ? this.uploadUrl : (CharSequence) defaultValue(fields()[13]);
        record.ping_url = fieldSetFlags()[14] ? this.pingUrl : (CharSequence) defaultValue(fields()[14]);
        record.download_multithreaded = fieldSetFlags()[15] ? this.downloadMultithreaded : (Boolean) defaultValue(fields()[15]);
        record.download_error_code = fieldSetFlags()[16] ? this.downloadErrorCode : (EventSpeedtestErrorCodeEnum) defaultValue(fields()[16]);
        record.upload_error_code = fieldSetFlags()[17] ? this.uploadErrorCode : (EventSpeedtestErrorCodeEnum) defaultValue(fields()[17]);
        record.ping_error_code = fieldSetFlags()[18] ? this.pingErrorCode : (EventSpeedtestErrorCodeEnum) defaultValue(fields()[18]);
        record.download_dns_time = fieldSetFlags()[19] ? this.downloadDnsTime : (Integer) defaultValue(fields()[19]);
        record.upload_dns_time = fieldSetFlags()[20] ? this.uploadDnsTime : (Integer) defaultValue(fields()[20]);
        record.ping_dns_time = fieldSetFlags()[21] ? this.pingDnsTime : (Integer) defaultValue(fields()[21]);
        // The cast on the default is unchecked; with the null default here, the result is simply
        // null. A flagged list is stored without copying.
        record.download_points = fieldSetFlags()[22] ? this.downloadPoints : (List<EventSpeedtestPointRecord>) defaultValue(fields()[22]);
        record.upload_points = fieldSetFlags()[23] ? this.uploadPoints : (List<EventSpeedtestPointRecord>) defaultValue(fields()[23]);
        return record;
      } catch (Exception e) {
        // Any failure while reading defaults or assigning values is rethrown unchecked as an
        // AvroRuntimeException wrapping the original cause, so build declares no checked
        // exceptions.
        throw new AvroRuntimeException(e);
      }
    }
  }

  /**
   * A fresh builder with all fields unset; building it at once gives a record with all 24 fields
   * null.
   */
  public static Builder newBuilder() {
    return new Builder(SCHEMA$);
  }
  
  // Deep-copies every valid value of the source builder into the new builder.
  public static Builder newBuilder(Builder other) {
    // Delegates to Builder.copy, after which every flag in the new builder is set, as traced
    // there.
    return Builder.copy(other);
  }
  
  // Deep-copies every valid value of the record into a new builder.
  public static Builder newBuilder(EventSpeedtestRecord other) {
    return Builder.copy(other);
  }
  
  /**
   * Returns a decoder that, besides SCHEMA$, looks up a message's writer schema by fingerprint in
   * the given store and resolves the data into this record's schema. Messages whose fingerprint is
   * found in neither place fail to decode.
   */
  public static org.apache.avro.message.BinaryMessageDecoder createDecoder(org.apache.avro.message.SchemaStore decoder) {
    return new org.apache.avro.message.BinaryMessageDecoder(DATA_MODEL, SCHEMA$, decoder);
  }
  
  /** Serializes this EventSpeedtestRecord to a ByteBuffer. */
  public java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {
    // The output starts with the single-object header, so it is meant for a BinaryMessageDecoder
    // such as BYTE_DECODER; a plain binary datum reader would misread the header as field data.
    return BYTE_ENCODER.encode(this);
  }

  /** Deserializes a EventSpeedtestRecord from a ByteBuffer. */
  public static EventSpeedtestRecord fromByteBuffer(
      java.nio.ByteBuffer b) throws java.io.IOException {
    // The cast is needed because the decoder is declared without a type argument; DATA_MODEL makes
    // it return this class. A buffer with a bad header or an unknown fingerprint fails with an
    // unchecked Avro exception rather than an IOException.
    return (EventSpeedtestRecord) BYTE_DECODER.decode(b);
  }
    
  /**
   * Returns the shared static decoder rather than a new one; it recognizes only SCHEMA$.
   */
  public static org.apache.avro.message.BinaryMessageDecoder getDecoder() {
    return BYTE_DECODER;
  }

  /**
   * Instance form of getClassSchema, used by the inherited equals, hashCode and toString and by
   * datum writers.
   */
  @Override public Schema getSchema() { return SCHEMA$; }

  /**
   * Positional read used by serialization and by the inherited comparison methods; index n returns
   * the field at schema position n.
   */
  @Override public Object get(int field$) {
    switch (field$) {
    case 0: return downlink_rate;
    case 1: return uplink_rate;
    case 2: return downlink_rate_max;
    case 3: return uplink_rate_max;
    case 4: return downlink_rate_avg;
    case 5: return uplink_rate_avg;
    case 6: return ping_jitter;
    case 7: return ping_time;
    case 8: return total_downloaded;
    case 9: return total_uploaded;
    case 10: return total_download_duration;
    case 11: return total_upload_duration;
    case 12: return download_url;
    case 13: return upload_url;
    case 14: return ping_url;
    case 15: return download_multithreaded;
    case 16: return download_error_code;
    case 17: return upload_error_code;
    case 18: return ping_error_code;
    case 19: return download_dns_time;
    case 20: return upload_dns_time;
    case 21: return ping_dns_time;
    case 22: return download_points;
    case 23: return upload_points;
    // Any index outside 0..23, such as get(24) or get(-1), throws rather than returning null.
    default: throw new AvroRuntimeException("Bad index");
    }
  }
  
  /**
   * Positional write used while decoding. Each case casts to the field's declared type, so a value
   * of the wrong class, such as a String at index 7, throws ClassCastException and leaves the
   * field unchanged.
   */
  @Override public void put(int field$, Object value$) {
    switch (field$) {
    case 0: downlink_rate = (Integer)value$; break;
    case 1: uplink_rate = (Integer)value$; break;
    case 2: downlink_rate_max = (Integer)value$; break;
    case 3: uplink_rate_max = (Integer)value$; break;
    case 4: downlink_rate_avg = (Integer)value$; break;
    case 5: uplink_rate_avg = (Integer)value$; break;
    case 6: ping_jitter = (Integer)value$; break;
    case 7: ping_time = (Integer)value$; break;
    case 8: total_downloaded = (Integer)value$; break;
    case 9: total_uploaded = (Integer)value$; break;
    case 10: total_download_duration = (Integer)value$; break;
    case 11: total_upload_duration = (Integer)value$; break;
    case 12: download_url = (CharSequence)value$; break;
    case 13: upload_url = (CharSequence)value$; break;
    case 14: ping_url = (CharSequence)value$; break;
    case 15: download_multithreaded = (Boolean)value$; break;
    case 16: download_error_code = (EventSpeedtestErrorCodeEnum)value$; break;
    case 17: upload_error_code = (EventSpeedtestErrorCodeEnum)value$; break;
    case 18: ping_error_code = (EventSpeedtestErrorCodeEnum)value$; break;
    case 19: download_dns_time = (Integer)value$; break;
    case 20: upload_dns_time = (Integer)value$; break;
    case 21: ping_dns_time = (Integer)value$; break;
    // This cast is unchecked: any List is accepted here, and a wrong element type only shows up
    // later, when an element is read as an EventSpeedtestPointRecord.
    case 22: download_points = (List<EventSpeedtestPointRecord>)value$; break;
    case 23: upload_points = (List<EventSpeedtestPointRecord>)value$; break;
    // Follows the same bad-index rule as get.
    default: throw new AvroRuntimeException("Bad index");
    }
  }

  /**
   * Gets the value of the 'downlink_rate' field.
   */
  public Integer getDownlinkRate() {
    // Record accessors read and write the public fields directly. Unlike in the Builder, there is
    // no set flag, so a null field cannot be told apart from one never assigned.
    return downlink_rate;
  }

  /**
   * Sets the value of the 'downlink_rate' field.
   * @param value the value to set.
   */
  public void setDownlinkRate(Integer value) {
    // Assigns without validation or copying; null is allowed and is written as the union's null
    // branch.
    this.downlink_rate = value;
  }

  /**
   * Gets the value of the 'uplink_rate' field.
   */
  public Integer getUplinkRate() {
    return uplink_rate;
  }

  /**
   * Sets the value of the 'uplink_rate' field.
   * @param value the value to set.
   */
  public void setUplinkRate(Integer value) {
    this.uplink_rate = value;
  }

  /**
   * Gets the value of the 'downlink_rate_max' field.
   */
  public Integer getDownlinkRateMax() {
    return downlink_rate_max;
  }

  /**
   * Sets the value of the 'downlink_rate_max' field.
   * @param value the value to set.
   */
  public void setDownlinkRateMax(Integer value) {
    this.downlink_rate_max = value;
  }

  /**
   * Gets the value of the 'uplink_rate_max' field.
   */
  public Integer getUplinkRateMax() {
    return uplink_rate_max;
  }

  /**
   * Sets the value of the 'uplink_rate_max' field.
   * @param value the value to set.
   */
  public void setUplinkRateMax(Integer value) {
    this.uplink_rate_max = value;
  }

  /**
   * Gets the value of the 'downlink_rate_avg' field.
   */
  public Integer getDownlinkRateAvg() {
    return downlink_rate_avg;
  }

  /**
   * Sets the value of the 'downlink_rate_avg' field.
   * @param value the value to set.
   */
  public void setDownlinkRateAvg(Integer value) {
    this.downlink_rate_avg = value;
  }

  /**
   * Gets the value of the 'uplink_rate_avg' field.
   */
  public Integer getUplinkRateAvg() {
    return uplink_rate_avg;
  }

  /**
   * Sets the value of the 'uplink_rate_avg' field.
   * @param value the value to set.
   */
  public void setUplinkRateAvg(Integer value) {
    this.uplink_rate_avg = value;
  }

  /**
   * Gets the value of the 'ping_jitter' field.
   */
  public Integer getPingJitter() {
    return ping_jitter;
  }

  /**
   * Sets the value of the 'ping_jitter' field.
   * @param value the value to set.
   */
  public void setPingJitter(Integer value) {
    this.ping_jitter = value;
  }

  /**
   * Gets the value of the 'ping_time' field.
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
   * Gets the value of the 'total_downloaded' field.
   */
  public Integer getTotalDownloaded() {
    return total_downloaded;
  }

  /**
   * Sets the value of the 'total_downloaded' field.
   * @param value the value to set.
   */
  public void setTotalDownloaded(Integer value) {
    this.total_downloaded = value;
  }

  /**
   * Gets the value of the 'total_uploaded' field.
   */
  public Integer getTotalUploaded() {
    return total_uploaded;
  }

  /**
   * Sets the value of the 'total_uploaded' field.
   * @param value the value to set.
   */
  public void setTotalUploaded(Integer value) {
    this.total_uploaded = value;
  }

  /**
   * Gets the value of the 'total_download_duration' field.
   */
  public Integer getTotalDownloadDuration() {
    return total_download_duration;
  }

  /**
   * Sets the value of the 'total_download_duration' field.
   * @param value the value to set.
   */
  public void setTotalDownloadDuration(Integer value) {
    this.total_download_duration = value;
  }

  /**
   * Gets the value of the 'total_upload_duration' field.
   */
  public Integer getTotalUploadDuration() {
    return total_upload_duration;
  }

  /**
   * Sets the value of the 'total_upload_duration' field.
   * @param value the value to set.
   */
  public void setTotalUploadDuration(Integer value) {
    this.total_upload_duration = value;
  }

  /**
   * Gets the value of the 'download_url' field.
   */
  public CharSequence getDownloadUrl() {
    return download_url;
  }

  /**
   * Sets the value of the 'download_url' field.
   * @param value the value to set.
   */
  public void setDownloadUrl(CharSequence value) {
    // Any CharSequence is kept as given; a String set here may come back as a Utf8 after an encode
    // and decode round trip.
    this.download_url = value;
  }

  /**
   * Gets the value of the 'upload_url' field.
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
   * Gets the value of the 'download_multithreaded' field.
   */
  public Boolean getDownloadMultithreaded() {
    return download_multithreaded;
  }

  /**
   * Sets the value of the 'download_multithreaded' field.
   * @param value the value to set.
   */
  public void setDownloadMultithreaded(Boolean value) {
    this.download_multithreaded = value;
  }

  /**
   * Gets the value of the 'download_error_code' field.
   */
  public EventSpeedtestErrorCodeEnum getDownloadErrorCode() {
    return download_error_code;
  }

  /**
   * Sets the value of the 'download_error_code' field.
   * @param value the value to set.
   */
  public void setDownloadErrorCode(EventSpeedtestErrorCodeEnum value) {
    this.download_error_code = value;
  }

  /**
   * Gets the value of the 'upload_error_code' field.
   */
  public EventSpeedtestErrorCodeEnum getUploadErrorCode() {
    return upload_error_code;
  }

  /**
   * Sets the value of the 'upload_error_code' field.
   * @param value the value to set.
   */
  public void setUploadErrorCode(EventSpeedtestErrorCodeEnum value) {
    this.upload_error_code = value;
  }

  /**
   * Gets the value of the 'ping_error_code' field.
   */
  public EventSpeedtestErrorCodeEnum getPingErrorCode() {
    return ping_error_code;
  }

  /**
   * Sets the value of the 'ping_error_code' field.
   * @param value the value to set.
   */
  public void setPingErrorCode(EventSpeedtestErrorCodeEnum value) {
    this.ping_error_code = value;
  }

  /**
   * Gets the value of the 'download_dns_time' field.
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
   * Gets the value of the 'download_points' field.
   */
  public List<EventSpeedtestPointRecord> getDownloadPoints() {
    return download_points;
  }

  /**
   * Sets the value of the 'download_points' field.
   * @param value the value to set.
   */
  public void setDownloadPoints(List<EventSpeedtestPointRecord> value) {
    // Stores the list reference, so later changes to the caller's list, including additions, show
    // in this record and in anything encoded from it afterwards.
    this.download_points = value;
  }

  /**
   * Gets the value of the 'upload_points' field.
   */
  public List<EventSpeedtestPointRecord> getUploadPoints() {
    return upload_points;
  }

  /**
   * Sets the value of the 'upload_points' field.
   * @param value the value to set.
   */
  public void setUploadPoints(List<EventSpeedtestPointRecord> value) {
    this.upload_points = value;
  }
  
  /**
   * Java externalization hook: writes the fields as plain Avro binary with no header or schema, so
   * readExternal must use the same schema to read them back.
   */
  @Override
  public void writeExternal(java.io.ObjectOutput out)
    throws java.io.IOException {
    // Wraps the ObjectOutput as a stream and returns a binary encoder that writes straight
    // through, so nothing stays buffered after this call.
    org.apache.avro.io.Encoder encoder =
        org.apache.avro.specific.SpecificData.getEncoder(out);
    // EXTERNAL_WRITER walks the schema and pulls each value through get, so fields are written in
    // index order from 0 to 23.
    EXTERNAL_WRITER.write(this, encoder);
  }

  /**
   * Fills this existing instance in place from the stream, overwriting every field by position
   * through put; the instance needs no prior state, so an object made with the no-argument
   * constructor is enough before the call.
   */
  @Override
  public void readExternal(java.io.ObjectInput in)
    throws java.io.IOException {
    // The decoder does not buffer ahead, so it consumes only this record's bytes and leaves the
    // rest of the ObjectInput for whatever follows.
    org.apache.avro.io.Decoder decoder =
        org.apache.avro.specific.SpecificData.getDecoder(in);
    // Passing this as the reuse target makes the reader fill the current object instead of
    // allocating a new record.
    EXTERNAL_READER.read(this, decoder);
  }
}
