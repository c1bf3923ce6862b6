/*
 * Holds one Wi-Fi hotspot observation as an Avro specific record with six nullable fields, and
 * converts it to and from Avro binary. Values live in the public fields. get and put reach them by
 * schema position for Avro's generic readers and writers, while the named accessors and the
 * Builder serve callers. toByteBuffer and fromByteBuffer go through the shared ENCODER and
 * DECODER, and Java serialization goes through WRITER and READER, all built from SCHEMA$ and
 * MODEL. Builder keeps its own values plus per-field set flags, and build fills unset fields from
 * schema defaults.
 */
package com.bralatro.mcc.avroevent;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.nio.ByteBuffer;

import org.apache.avro.AvroRuntimeException;
import org.apache.avro.Schema;
import org.apache.avro.specific.SpecificRecordBase;

public class WifiHotspotRecord extends SpecificRecordBase {
    private static final long serialVersionUID = 827614522493009931L;
    /**
     * Field order here fixes the indices used by get, put, fields() and fieldSetFlags(): 0 is
     * is_connected and 5 is frequency_band. Every field is a union with null listed first. Only
     * bssid, ssid, signal and frequency_band declare a null default; is_connected and
     * wifi_security declare none.
     */
    public static final Schema SCHEMA$ = new org.apache.avro.Schema.Parser().parse(
            "{\"type\":\"record\",\"name\":\"WifiHotspotRecord\",\"namespace\":\"com.bralatro.mcc.avroevent\",\"fields\":[{\"name\":\"is_connected\",\"type\":[\"null\",\"boolean\"]},{\"name\":\"bssid\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"ssid\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"signal\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"wifi_security\",\"type\":[\"null\",{\"type\":\"enum\",\"name\":\"WifiSecurityEnum\",\"symbols\":[\"OPEN\",\"WEP\",\"WPA\"]}]},{\"name\":\"frequency_band\",\"type\":[\"null\",\"int\"],\"default\":null}]}");
    public static Schema getClassSchema() { return SCHEMA$; }

    public static final org.apache.avro.specific.SpecificData MODEL = new org.apache.avro.specific.SpecificData();
    /**
     * Shared codecs for Avro single-object encoding, where each message carries a header with the
     * schema fingerprint before the body. DECODER is built knowing only SCHEMA$.
     */
    public static final org.apache.avro.message.BinaryMessageEncoder ENCODER =new org.apache.avro.message.BinaryMessageEncoder(MODEL, SCHEMA$);
    public static final org.apache.avro.message.BinaryMessageDecoder DECODER= new org.apache.avro.message.BinaryMessageDecoder(MODEL,SCHEMA$);
    // The resolver is not used; a decoder for this schema is always returned.
    public static org.apache.avro.message.BinaryMessageDecoder createDecoder(org.apache.avro.message.SchemaStore resolver) {return new org.apache.avro.message.BinaryMessageDecoder(MODEL, SCHEMA$);}

    public static org.apache.avro.message.BinaryMessageDecoder getDecoder() {return DECODER;}

    /**
     * Decodes a buffer written by toByteBuffer or another single-object encoder of SCHEMA$, and
     * casts the decoded datum to this class.
     */
    public static WifiHotspotRecord fromByteBuffer(ByteBuffer buffer) throws IOException {
        return (WifiHotspotRecord) DECODER.decode(buffer);
    }

    public ByteBuffer toByteBuffer() throws IOException {
        // The output starts with the single-object header, so it is meant for fromByteBuffer or
        // another single-object decoder, not a plain binary datum reader.
        return ENCODER.encode(this);
    }

    /**
     * Used only by writeExternal and readExternal. READER takes SCHEMA$ as both writer and reader
     * schema, so it expects bytes written with this exact schema and resolves no differences
     * between schemas.
     */
    public static final org.apache.avro.specific.SpecificDatumWriter WRITER=new org.apache.avro.specific.SpecificDatumWriter(SCHEMA$,MODEL);
    public static final org.apache.avro.specific.SpecificDatumReader READER =new org.apache.avro.specific.SpecificDatumReader(SCHEMA$, SCHEMA$, MODEL);

    /**
     * Each field may hold null, matching the null branch of its union; wifi_security otherwise
     * holds one of the enum symbols OPEN, WEP or WPA.
     */
    @Deprecated public Boolean is_connected;
    @Deprecated public CharSequence bssid;
    @Deprecated public CharSequence ssid;
    @Deprecated public Integer signal;
    @Deprecated public WifiSecurityEnum wifi_security;
    @Deprecated public Integer frequency_band;

    /**
     * Leaves every field null; build starts from such an instance, and readers can create one and
     * fill it through put.
     */
    public WifiHotspotRecord() {}

    public static Builder newBuilder(){return new Builder(SCHEMA$);}

    /**
     * The values are deep-copied, so later changes to mutable values in the source, such as a
     * Utf8, do not reach the new builder.
     */
    public static Builder newBuilder(Builder other)
    {
      return Builder.copy(other);
    }
    public static Builder newBuilder(WifiHotspotRecord other)
    {
      return Builder.copy(other);
    }

    /**
     * Assigns the arguments as given, with no validation or copying; any of them may be null.
     */
    public WifiHotspotRecord(Boolean isConnected, CharSequence bssid,CharSequence ssid, Integer signal,WifiSecurityEnum wifiSecurity,Integer frequencyBand)
    {
        this.is_connected=isConnected;
        this.bssid=bssid;
        this.ssid=ssid;
        this.signal=signal;
        this.wifi_security=wifiSecurity;
        this.frequency_band=frequencyBand;
    }
    public Schema getSchema() { return SCHEMA$; }
    /**
     * The index is the schema position: get(3) returns signal, and any index outside 0..5 throws
     * AvroRuntimeException. The case order must stay in step with the field order in SCHEMA$.
     */
    public Object get(int field$) {
        switch (field$) {
            case 0: return is_connected;
            case 1: return bssid;
            case 2: return ssid;
            case 3: return signal;
            case 4: return wifi_security;
            case 5: return frequency_band;
            default: throw new AvroRuntimeException("Bad index"); //$NON-NLS-1$
        }
    }
    /**
     * Writes by schema position, as Avro readers do when filling a record. For example, put(5,
     * 2400) sets frequency_band, and a value of the wrong type fails its cast with
     * ClassCastException.
     */
    @SuppressWarnings(value="unchecked")
    public void put(int field$, Object value$) {
        switch (field$) {
            case 0: is_connected = (Boolean)value$; break;
            case 1: bssid = (CharSequence)value$; break;
            case 2: ssid = (CharSequence)value$; break;
            case 3: signal = (Integer)value$; break;
            case 4: wifi_security = (WifiSecurityEnum)value$; break;
            case 5: frequency_band = (Integer)value$; break;
            default: throw new AvroRuntimeException("Bad index"); //$NON-NLS-1$
        }
    }

    /**
     * The getters and setters below act directly on the public fields with no validation, so any
     * of them may store null.
     */
    public Boolean getIsConnected() {return is_connected;}


    public void setIsConnected(Boolean value) {this.is_connected = value;}


    public CharSequence getBssid() {
        return bssid;
    }


    public void setBssid(CharSequence value) {this.bssid = value;}


    public CharSequence getSsid() { return ssid;}


    public void setSsid(CharSequence value) {this.ssid = value;}


    public Integer getSignal() { return signal;}


    public void setSignal(Integer value) {this.signal = value;}


    public WifiSecurityEnum getWifiSecurity() {return wifi_security;}


    public void setWifiSecurity(WifiSecurityEnum value) { this.wifi_security = value;}


    public Integer getFrequencyBand() {return frequency_band;}


    public void setFrequencyBand(Integer value) { this.frequency_band = value;}


    /**
     * Holds values apart from any record until build. fieldSetFlags() marks which of the six
     * positions were set explicitly, and only those positions override the schema defaults.
     */
    public static class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<WifiHotspotRecord> {
      /**
       * new Builder(other) already takes other's schema and flags. Each block then replaces one
       * value with a deep copy and marks it set. Because every field schema admits null,
       * isValidValue accepts nulls too, so all six flags end up true even for fields the source
       * never set.
       */
      static Builder copy(Builder other) {
        Builder builder=new Builder(other);
        if (isValidValue(builder.fields()[0], other.isConnected))
        {
            org.apache.avro.generic.GenericData data = builder.data();
            Schema schema = builder.fields()[0].schema();
            builder.isConnected = (Boolean) data.deepCopy(schema, other.isConnected);
            builder.fieldSetFlags()[0] = true;
        }
        if (isValidValue(builder.fields()[1], other.bssid))
        {
            org.apache.avro.generic.GenericData data = builder.data();
            Schema schema = builder.fields()[1].schema();
            builder.bssid = (CharSequence) data.deepCopy(schema, other.bssid);
            builder.fieldSetFlags()[1] = true;
        }
        if (isValidValue(builder.fields()[2], other.ssid))
        {
            org.apache.avro.generic.GenericData data = builder.data();
            Schema schema = builder.fields()[2].schema();
            builder.ssid = (CharSequence) data.deepCopy(schema, other.ssid);
            builder.fieldSetFlags()[2] = true;
        }
        if (isValidValue(builder.fields()[3], other.signal))
        {
            org.apache.avro.generic.GenericData data = builder.data();
            Schema schema = builder.fields()[3].schema();
            builder.signal = (Integer) data.deepCopy(schema, other.signal);
            builder.fieldSetFlags()[3] = true;
        }
        if (isValidValue(builder.fields()[4], other.wifiSecurity))
        {
            org.apache.avro.generic.GenericData data = builder.data();
            Schema schema = builder.fields()[4].schema();
            builder.wifiSecurity = (WifiSecurityEnum) data.deepCopy(schema, other.wifiSecurity);
            builder.fieldSetFlags()[4] = true;
        }
        if (isValidValue(builder.fields()[5], other.frequencyBand))
        {
            org.apache.avro.generic.GenericData data = builder.data();
            Schema schema = builder.fields()[5].schema();
            builder.frequencyBand = (Integer) data.deepCopy(schema, other.frequencyBand);
            builder.fieldSetFlags()[5] = true;
        }
        return builder;
    }

      /**
       * Starts from SCHEMA$ with no flags set. By the same null rule, every field is copied and
       * flagged, so build on the result reproduces the record's values, nulls included, instead of
       * using schema defaults.
       */
      static Builder copy(WifiHotspotRecord other) {
        Builder builder=new Builder(SCHEMA$);
        if (isValidValue(builder.fields()[0], other.is_connected))
        {
            org.apache.avro.generic.GenericData data = builder.data();
            Schema schema = builder.fields()[0].schema();
            builder.isConnected = (Boolean) data.deepCopy(schema, other.is_connected);
            builder.fieldSetFlags()[0] = true;
        }
        if (isValidValue(builder.fields()[1], other.bssid))
        {
            org.apache.avro.generic.GenericData data = builder.data();
            Schema schema = builder.fields()[1].schema();
            builder.bssid = (CharSequence) data.deepCopy(schema, other.bssid);
            builder.fieldSetFlags()[1] = true;
        }
        if (isValidValue(builder.fields()[2], other.ssid))
        {
            org.apache.avro.generic.GenericData data = builder.data();
            Schema schema = builder.fields()[2].schema();
            builder.ssid = (CharSequence) data.deepCopy(schema, other.ssid);
            builder.fieldSetFlags()[2] = true;
        }
        if (isValidValue(builder.fields()[3], other.signal))
        {
            org.apache.avro.generic.GenericData data = builder.data();
            Schema schema = builder.fields()[3].schema();
            builder.signal = (Integer) data.deepCopy(schema, other.signal);
            builder.fieldSetFlags()[3] = true;
        }
        if (isValidValue(builder.fields()[4], other.wifi_security))
        {
            org.apache.avro.generic.GenericData data = builder.data();
            Schema schema = builder.fields()[4].schema();
            builder.wifiSecurity = (WifiSecurityEnum) data.deepCopy(schema, other.wifi_security);
            builder.fieldSetFlags()[4] = true;
        }
        if (isValidValue(builder.fields()[5], other.frequency_band))
        {
            org.apache.avro.generic.GenericData data = builder.data();
            Schema schema = builder.fields()[5].schema();
            builder.frequencyBand = (Integer) data.deepCopy(schema, other.frequency_band);
            builder.fieldSetFlags()[5] = true;
        }
        return builder;
    }

        /**
         * Pending values, named in camel case unlike the record's fields. build reads each one
         * only when its flag is set.
         */
        public Boolean isConnected;
        public CharSequence bssid;
        public CharSequence ssid;
        public Integer signal;
        public WifiSecurityEnum wifiSecurity;
        public Integer frequencyBand;

        public Builder(org.apache.avro.specific.SpecificRecordBuilderBase<WifiHotspotRecord> other){super(other);}
        public Builder(Schema schema) { super(schema); }

        public Boolean getIsConnected() { return isConnected;}
        /**
         * validate rejects null only for schemas that exclude it, so null passes here and still
         * marks the field set. build then gives null and does not look up the missing default.
         */
        public Builder setIsConnected(Boolean value)
        {
            validate(fields()[0], value);
            this.isConnected = value;
            fieldSetFlags()[0] = true;
            return this;
        }

        public boolean hasIsConnected(){return fieldSetFlags()[0];}


        /**
         * Drops the flag as well as the value, so build falls back to the schema default, which
         * this field does not declare.
         */
        public Builder clearIsConnected()
        {
            isConnected = null;
            fieldSetFlags()[0] = false;
            return this;
        }
        public CharSequence getBssid(){ return bssid;}
        /**
         * Same steps as setIsConnected: validate, store, then flag. The builder is returned for
         * chaining.
         */
        public Builder setBssid(CharSequence value)
        {
            validate(fields()[1], value);
            this.bssid = value;
            fieldSetFlags()[1] = true;
            return this;
        }

        public boolean hasBssid(){return fieldSetFlags()[1];}

        /**
         * After this, build uses the null default that bssid declares.
         */
        public Builder clearBssid()
        {
            bssid=null;
            fieldSetFlags()[1]=false;
            return this;
        }

        public CharSequence getSsid() {return ssid;}
        public Builder setSsid(CharSequence value)
        {

            validate(fields()[2], value);
            this.ssid = value;
            fieldSetFlags()[2] = true;
            return this;
        }

        public boolean hasSsid() {return fieldSetFlags()[2];}

        public Builder clearSsid() {
            ssid = null;
            fieldSetFlags()[2] = false;
            return this;
        }

        public Integer getSignal() {return signal;}

        public Builder setSignal(Integer value)
        {

            validate(fields()[3], value);
            this.signal = value;
            fieldSetFlags()[3] = true;
            return this;
        }
        public boolean hasSignal() {return fieldSetFlags()[3];}

        public Builder clearSignal()
        {
            signal = null;
            fieldSetFlags()[3] = false;
            return this;
        }

        public WifiSecurityEnum getWifiSecurity(){   return wifiSecurity; }
        /**
         * Like is_connected, wifi_security has no schema default. Calling this, even with null,
         * keeps build from having to look one up.
         */
        public Builder setWifiSecurity(WifiSecurityEnum value)
        {
            validate(fields()[4], value);
            this.wifiSecurity = value;
            fieldSetFlags()[4] = true;
            return this;
        }

        public boolean hasWifiSecurity(){return fieldSetFlags()[4];}

        public Builder clearWifiSecurity()
        {
            wifiSecurity = null;
            fieldSetFlags()[4] = false;
            return this;
        }

        public Integer getFrequencyBand(){return frequencyBand;}
        public Builder setFrequencyBand(Integer value)
        {
            validate(fields()[5], value);
            this.frequencyBand = value;
            fieldSetFlags()[5] = true;
            return this;
        }

        public boolean hasFrequencyBand(){return fieldSetFlags()[5];}

        public Builder clearFrequencyBand()
        {
            frequencyBand = null;
            fieldSetFlags()[5] = false;
            return this;
        }
        /**
         * Each field takes the builder value when its flag is set and defaultValue otherwise. For
         * example, with only setSignal(-60) called, signal is -60 and bssid, ssid and
         * frequency_band get their null defaults. is_connected and wifi_security declare no
         * default, so callers need to set both before build. Any exception raised here is rethrown
         * wrapped in AvroRuntimeException.
         */
        @Override
        public WifiHotspotRecord build()
        {try {
            WifiHotspotRecord record = new WifiHotspotRecord();
            record.is_connected = fieldSetFlags()[0] ? this.isConnected : (Boolean) defaultValue(fields()[0]);
            record.bssid = fieldSetFlags()[1] ? this.bssid : (CharSequence) defaultValue(fields()[1]);
            record.ssid = fieldSetFlags()[2] ? this.ssid : (CharSequence) defaultValue(fields()[2]);
            record.signal = fieldSetFlags()[3] ? this.signal : (Integer) defaultValue(fields()[3]);
            record.wifi_security = fieldSetFlags()[4] ? this.wifiSecurity : (WifiSecurityEnum) defaultValue(fields()[4]);
            record.frequency_band = fieldSetFlags()[5] ? this.frequencyBand : (Integer) defaultValue(fields()[5]);
            return record; }
        catch (Exception e)
        {throw new AvroRuntimeException(e);} }
    }
    /**
     * Java serialization hook: WRITER writes the record as plain Avro binary onto the
     * ObjectOutput, without the single-object header that toByteBuffer adds.
     */
    @Override public void writeExternal(ObjectOutput out) throws IOException {
        org.apache.avro.io.Encoder encoder=org.apache.avro.specific.SpecificData.getEncoder(out);
        WRITER.write(this, encoder);
    }

    /**
     * Fills this instance in place through READER, so the stream must hold bytes that
     * writeExternal wrote with the same SCHEMA$.
     */
    @Override public void readExternal(ObjectInput in) throws IOException {
        org.apache.avro.io.Decoder decoder=org.apache.avro.specific.SpecificData.getDecoder(in);
        READER.read(this, decoder);
    }
}
