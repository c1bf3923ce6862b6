/*
 * Holds one event record of twelve optional values (counts, four enum states and several integer
 * codes) and converts it to and from Avro binary form. Avro's datum reader and writer reach the
 * values only through the indexed get and put methods. Those indexes must match field order in the
 * SCHEMA$ string, the Builder's fields() array and its fieldSetFlags() array. The nested Builder
 * records which fields were set and fills every unset field from the schema default when build
 * runs. The schema, SPECIFIC_DATA and the encoder, decoder, reader and writer are static, so every
 * instance shares them.
 */
package com.bralatro.mcc.avroevent;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import org.apache.avro.AvroRuntimeException;
import org.apache.avro.Schema;
import org.apache.avro.specific.SpecificRecordBase;

/**
 * Extends SpecificRecordBase, whose generic equals, hashCode, toString and Externalizable support
 * all work through getSchema, get and put below.
 */
public class EventVideostreamtestPointRecord extends SpecificRecordBase {
    /**
     * Fixed so that Java serialization of this Externalizable class keeps matching streams as long
     * as the constant stays the same.
     */
    private static final long serialVersionUID = 5929947868318119362L;
    /**
     * Each of the twelve fields is a union with "null" listed first and a default of null, so
     * every field may be null and a null default is valid. A field's position in the "fields"
     * array is its index everywhere in this class, for example call_state is index 5. The four
     * enums are declared inline, and their Java enum classes must have the same names and symbols.
     */
    public static final Schema SCHEMA$ = new org.apache.avro.Schema.Parser().parse("{\"type\":\"record\",\"name\":\"EventVideostreamtestPointRecord\",\"namespace\":\"com.bralatro.mcc.avroevent\",\"fields\":[{\"name\":\"elapsed\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"rate\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"service_state\",\"type\":[\"null\",{\"type\":\"enum\",\"name\":\"ServiceStateEnum\",\"symbols\":[\"IN_SERVICE\",\"OUT_OF_SERVICE\",\"EMERGENCY_ONLY\",\"TELEPHONY_OFF\",\"SEARCHING\",\"DENIED\"]}],\"default\":null},{\"name\":\"technology\",\"type\":[\"null\",{\"type\":\"enum\",\"name\":\"ServingCellTechnologyEnum\",\"symbols\":[\"T2G\",\"T3G\",\"T4G\",\"T5G\"]}],\"default\":null},{\"name\":\"mobile_data_state\",\"type\":[\"null\",{\"type\":\"enum\",\"name\":\"MobileDataStateEnum\",\"symbols\":[\"DISCONNECTED\",\"CONNECTED\",\"DISABLED\",\"DISABLED_AVAILABLE\",\"DISCONNECTED_AVAILABLE\",\"UNAVAILABLE\"]}],\"default\":null},{\"name\":\"call_state\",\"type\":[\"null\",{\"type\":\"enum\",\"name\":\"CallStateEnum\",\"symbols\":[\"IDLE\",\"RINGING\",\"OFF_HOOK\"]}],\"default\":null},{\"name\":\"signal\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"size\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"cid\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"lac\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"mnc\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"mcc\",\"type\":[\"null\",\"int\"],\"default\":null}]}");

    /**
     * Public fields are named exactly as in the schema, and any code in the program can write them
     * directly without the validation the Builder setters run.
     */
    @Deprecated public java.lang.Integer elapsed;


    @Deprecated public java.lang.Integer rate;

    /**
     * Enum-typed fields hold one of the schema's symbols or null. The reader sets them through put
     * with a cast to the matching enum class.
     */
    @Deprecated public com.bralatro.mcc.avroevent.ServiceStateEnum service_state;
    @Deprecated public com.bralatro.mcc.avroevent.ServingCellTechnologyEnum technology;
    @Deprecated public com.bralatro.mcc.avroevent.MobileDataStateEnum mobile_data_state;
    @Deprecated public com.bralatro.mcc.avroevent.CallStateEnum call_state;
    @Deprecated public java.lang.Integer signal;
    @Deprecated public java.lang.Integer size;
    @Deprecated public java.lang.Integer cid;
    @Deprecated public java.lang.Integer lac;
    @Deprecated public java.lang.Integer mnc;
    @Deprecated public java.lang.Integer mcc;

    /**
     * A dedicated SpecificData instance rather than the global one; the encoder, decoder, writer
     * and reader below are all built on it.
     */
    public static final org.apache.avro.specific.SpecificData SPECIFIC_DATA = new org.apache.avro.specific.SpecificData();

    /**
     * Produces Avro single-object encoding: a small header that carries the fingerprint of
     * SCHEMA$, followed by the binary fields.
     */
    public static final org.apache.avro.message.BinaryMessageEncoder encoder = new org.apache.avro.message.BinaryMessageEncoder(SPECIFIC_DATA, SCHEMA$);

    /**
     * With no SchemaStore it can decode only messages whose header fingerprint is SCHEMA$; a
     * message carrying any other fingerprint is rejected with an exception.
     */
    public static final org.apache.avro.message.BinaryMessageDecoder decoder = new org.apache.avro.message.BinaryMessageDecoder(SPECIFIC_DATA, SCHEMA$);

    /**
     * Writes the fields in schema order by calling get(0) through get(11). It adds no header,
     * unlike encoder.
     */
    public static final org.apache.avro.specific.SpecificDatumWriter writer = new org.apache.avro.specific.SpecificDatumWriter(SCHEMA$, SPECIFIC_DATA);

    /**
     * Uses SCHEMA$ as both writer and reader schema, so no schema resolution happens. Input must
     * have been written with exactly this schema.
     */
    public static final org.apache.avro.specific.SpecificDatumReader reader = new org.apache.avro.specific.SpecificDatumReader(SCHEMA$, SCHEMA$, SPECIFIC_DATA);

    /**
     * Instance view of the static schema, used by SpecificRecordBase and the Avro data classes
     * when they inspect this record.
     */
    public org.apache.avro.Schema getSchema() { return SCHEMA$; }

    /**
     * Leaves all twelve fields null. build and readExternal rely on this constructor and fill the
     * fields afterwards.
     */
    public EventVideostreamtestPointRecord(){}

    /**
     * Each getter returns the raw field, which may be null. Unboxing a null Integer into an int
     * throws NullPointerException.
     */
    public java.lang.Integer getElapsed() { return elapsed; }
    public java.lang.Integer getRate() { return rate; }
    public com.bralatro.mcc.avroevent.ServiceStateEnum getServiceState() { return service_state; }
    public com.bralatro.mcc.avroevent.ServingCellTechnologyEnum getTechnology() { return technology; }
    public com.bralatro.mcc.avroevent.MobileDataStateEnum getMobileDataState() { return mobile_data_state; }
    public com.bralatro.mcc.avroevent.CallStateEnum getCallState() { return call_state; }
    public java.lang.Integer getSignal() { return signal; }
    public java.lang.Integer getSize() { return size; }
    public java.lang.Integer getCid() { return cid; }
    public java.lang.Integer getLac() { return lac; }
    public java.lang.Integer getMnc() { return mnc; }
    public java.lang.Integer getMcc() { return mcc; }

    /**
     * Record setters only assign the field. They run no schema validation and track no set flags;
     * only the Builder does that.
     */
    public void setElapsed(java.lang.Integer elapsed) { this.elapsed = elapsed; }
    public void setRate(java.lang.Integer rate) { this.rate = rate; }
    public void setServiceState(com.bralatro.mcc.avroevent.ServiceStateEnum service_state) { this.service_state = service_state; }
    public void setTechnology(com.bralatro.mcc.avroevent.ServingCellTechnologyEnum technology) { this.technology = technology; }
    public void setMobileDataState(com.bralatro.mcc.avroevent.MobileDataStateEnum  mobile_data_state) { this.mobile_data_state = mobile_data_state; }
    public void setCallState(com.bralatro.mcc.avroevent.CallStateEnum  call_state) { this.call_state = call_state; }
    public void setSignal(java.lang.Integer signal) { this.signal = signal; }
    public void setSize(java.lang.Integer size) { this.size = size; }
    public void setCid(java.lang.Integer cid) { this.cid = cid; }
    public void setLac(java.lang.Integer lac) { this.lac = lac; }
    public void setMnc(java.lang.Integer mnc) { this.mnc = mnc; }
    public void setMcc(java.lang.Integer mcc) { this.mcc = mcc; }

    /**
     * Parameters follow schema order, so positional callers must keep that order. Nulls are stored
     * as given, with no checks.
     */
    public EventVideostreamtestPointRecord(java.lang.Integer elapsed, java.lang.Integer rate, com.bralatro.mcc.avroevent.ServiceStateEnum service_state, com.bralatro.mcc.avroevent.ServingCellTechnologyEnum technology,  com.bralatro.mcc.avroevent.MobileDataStateEnum mobile_data_state, com.bralatro.mcc.avroevent.CallStateEnum call_state, java.lang.Integer signal, java.lang.Integer size, java.lang.Integer cid, java.lang.Integer lac, java.lang.Integer mnc, java.lang.Integer mcc){
        this.elapsed = elapsed;
        this.rate = rate;
        this.service_state = service_state;
        this.technology = technology;
        this.mobile_data_state = mobile_data_state;
        this.call_state = call_state;
        this.signal = signal;
        this.size = size;
        this.cid = cid;
        this.lac = lac;
        this.mnc = mnc;
        this.mcc = mcc;
    }

    /**
     * Index is the schema field position. For example, get(3) returns technology and get(11)
     * returns mcc. Any index outside 0 through 11 throws AvroRuntimeException.
     */
    public Object get(int field$) {
        switch (field$) {
            case 0: return elapsed;
            case 1: return rate;
            case 2: return service_state;
            case 3: return technology;
            case 4: return mobile_data_state;
            case 5: return call_state;
            case 6: return signal;
            case 7: return size;
            case 8: return cid;
            case 9: return lac;
            case 10: return mnc;
            case 11: return mcc;
            default: throw new AvroRuntimeException("Bad index");
        }
    }

    /**
     * The reader fills fields through this switch. A value of the wrong class for its index fails
     * the cast with ClassCastException, and an index outside 0 through 11 throws
     * AvroRuntimeException.
     */
    public void put(int field$, Object value$) {
        switch (field$) {
            case 0: elapsed = (java.lang.Integer)value$; break;
            case 1: rate = (java.lang.Integer)value$; break;
            case 2: service_state = (com.bralatro.mcc.avroevent.ServiceStateEnum)value$; break;
            case 3: technology = (com.bralatro.mcc.avroevent.ServingCellTechnologyEnum)value$; break;
            case 4: mobile_data_state = (com.bralatro.mcc.avroevent.MobileDataStateEnum)value$; break;
            case 5: call_state = (com.bralatro.mcc.avroevent.CallStateEnum)value$; break;
            case 6: signal = (java.lang.Integer)value$; break;
            case 7: size = (java.lang.Integer)value$; break;
            case 8: cid = (java.lang.Integer)value$; break;
            case 9: lac = (java.lang.Integer)value$; break;
            case 10: mnc = (java.lang.Integer)value$; break;
            case 11: mcc = (java.lang.Integer)value$; break;
            default: throw new AvroRuntimeException("Bad index");
        }
    }

    /** Creates a new EventVideostreamtestPointRecord RecordBuilder */
    public static com.bralatro.mcc.avroevent.EventVideostreamtestPointRecord.Builder newBuilder() {
        // The new builder starts with all twelve set flags false, so build returns every field as
        // its schema default, which is null here.
        return new com.bralatro.mcc.avroevent.EventVideostreamtestPointRecord.Builder(SCHEMA$);
    }

    // Copies each field of the given builder whose value is valid for its schema field
    public static com.bralatro.mcc.avroevent.EventVideostreamtestPointRecord.Builder newBuilder(com.bralatro.mcc.avroevent.EventVideostreamtestPointRecord.Builder other) {
      // Every field in this schema is a nullable union, so each isValidValue check passes. The
      // copy therefore ends with all twelve flags set, even where the value is null.
      return Builder.copy(other);
    }

    // Copies each field of the given record whose value is valid for its schema field
    public static com.bralatro.mcc.avroevent.EventVideostreamtestPointRecord.Builder newBuilder(com.bralatro.mcc.avroevent.EventVideostreamtestPointRecord other) {
      // Copies the record's snake_case fields into the builder's camelCase fields. As with the
      // builder copy, every flag ends up set because each field accepts null.
      return Builder.copy(other);
    }


    /**
     * Builds a new org.apache.avro.message.BinaryMessageDecoder from SPECIFIC_DATA and SCHEMA$ on each call. getDecoder
     * instead returns the single shared static instance.
     */
    public static org.apache.avro.message.BinaryMessageDecoder createDecoder(org.apache.avro.message.SchemaStore decoder) {
        // The SchemaStore looks up writer schemas by the fingerprint in each message header.
        // Messages written with other schemas it knows are then resolved into SCHEMA$ instead of
        // being rejected.
        return new org.apache.avro.message.BinaryMessageDecoder(SPECIFIC_DATA, SCHEMA$, decoder);
    }

    public static org.apache.avro.message.BinaryMessageDecoder getDecoder() {
        // Returns the one static decoder shared by all callers, which accepts only SCHEMA$
        // fingerprints.
        return decoder;
    }

    /**
     * Called by Java serialization on an instance built with the no-arg constructor. The reader
     * fills this object in place through put. No header is read, so the stream must come from
     * writeExternal under the same schema.
     */
    public void readExternal(ObjectInput in) throws IOException {
        org.apache.avro.io.Decoder decoder = org.apache.avro.specific.SpecificData.getDecoder(in);
        reader.read(this, decoder);
    }

    /**
     * The local variable named decoder holds the org.apache.avro.io.Encoder that the writer serializes this
     * record into.
     */
    public void writeExternal(ObjectOutput out) throws IOException {
        org.apache.avro.io.Encoder decoder = org.apache.avro.specific.SpecificData.getEncoder(out);
        // Output is the plain binary body with no fingerprint header. Only readExternal, not
        // fromByteBuffer, can read it back.
        writer.write(this, decoder);
    }

    /**
     * Static access to the same SCHEMA$ without needing an instance.
     */
    public static Schema getClassSchema() { return SCHEMA$; }

    /**
     * Expects the header written by toByteBuffer. A bad header or an unknown fingerprint raises an
     * exception before any field is read. The decoded result is cast to this class.
     */
    public static EventVideostreamtestPointRecord fromByteBuffer(java.nio.ByteBuffer bytes) throws java.io.IOException {
        return (EventVideostreamtestPointRecord) decoder.decode(bytes);
    }

    /** Serializes this EventVideostreamtestPointRecord to a ByteBuffer. */
    public java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {
        // Produces the header-and-body form that fromByteBuffer and getDecoder can read back.
        return encoder.encode(this);
    }

    /**
     * Mutable builder that keeps its own camelCase copies of the values and a set flag per index
     * in the base class. The values go into a record only when build is called.
     */
    public static class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase {
      /**
       * The copy constructor first copies the other builder's schema, data and flags. The checks
       * below then overwrite each value with a deep copy and set its flag.
       */
      static Builder copy(com.bralatro.mcc.avroevent.EventVideostreamtestPointRecord.Builder other) {
        com.bralatro.mcc.avroevent.EventVideostreamtestPointRecord.Builder builder = new com.bralatro.mcc.avroevent.EventVideostreamtestPointRecord.Builder(other);
        // isValidValue returns true for any non-null value and also for null, because field 0 is a
        // union containing null.
        if (isValidValue(builder.fields()[0], other.elapsed)) {
            builder.elapsed = (java.lang.Integer) builder.data().deepCopy(builder.fields()[0].schema(), other.elapsed);
            builder.fieldSetFlags()[0] = true;
        }
        if (isValidValue(builder.fields()[1], other.rate)) {
            builder.rate = (java.lang.Integer) builder.data().deepCopy(builder.fields()[1].schema(), other.rate);
            builder.fieldSetFlags()[1] = true;
        }
        if (isValidValue(builder.fields()[2], other.serviceState)) {
            builder.serviceState = (com.bralatro.mcc.avroevent.ServiceStateEnum) builder.data().deepCopy(builder.fields()[2].schema(), other.serviceState);
            builder.fieldSetFlags()[2] = true;
        }
        if (isValidValue(builder.fields()[3], other.technology)) {
            builder.technology = (com.bralatro.mcc.avroevent.ServingCellTechnologyEnum) builder.data().deepCopy(builder.fields()[3].schema(), other.technology);
            builder.fieldSetFlags()[3] = true;
        }
        if (isValidValue(builder.fields()[4], other.mobileDataState)) {
            builder.mobileDataState = (com.bralatro.mcc.avroevent.MobileDataStateEnum) builder.data().deepCopy(builder.fields()[4].schema(), other.mobileDataState);
            builder.fieldSetFlags()[4] = true;
        }
        if (isValidValue(builder.fields()[5], other.callState)) {
            builder.callState = (com.bralatro.mcc.avroevent.CallStateEnum) builder.data().deepCopy(builder.fields()[5].schema(), other.callState);
            builder.fieldSetFlags()[5] = true;
        }
        if (isValidValue(builder.fields()[6], other.signal)) {
            builder.signal = (java.lang.Integer) builder.data().deepCopy(builder.fields()[6].schema(), other.signal);
            builder.fieldSetFlags()[6] = true;
        }
        if (isValidValue(builder.fields()[7], other.size)) {
            builder.size = (java.lang.Integer) builder.data().deepCopy(builder.fields()[7].schema(), other.size);
            builder.fieldSetFlags()[7] = true;
        }
        if (isValidValue(builder.fields()[8], other.cid)) {
            builder.cid = (java.lang.Integer) builder.data().deepCopy(builder.fields()[8].schema(), other.cid);
            builder.fieldSetFlags()[8] = true;
        }
        if (isValidValue(builder.fields()[9], other.lac)) {
            builder.lac = (java.lang.Integer) builder.data().deepCopy(builder.fields()[9].schema(), other.lac);
            builder.fieldSetFlags()[9] = true;
        }
        if (isValidValue(builder.fields()[10], other.mnc)) {
            builder.mnc = (java.lang.Integer) builder.data().deepCopy(builder.fields()[10].schema(), other.mnc);
            builder.fieldSetFlags()[10] = true;
        }
        if (isValidValue(builder.fields()[11], other.mcc)) {
            builder.mcc = (java.lang.Integer) builder.data().deepCopy(builder.fields()[11].schema(), other.mcc);
            builder.fieldSetFlags()[11] = true;
        }
        return builder;
    }

      static Builder copy(com.bralatro.mcc.avroevent.EventVideostreamtestPointRecord other) {
        // Starts from a fresh builder with all flags false and sets each flag as the record's
        // value is copied in.
        com.bralatro.mcc.avroevent.EventVideostreamtestPointRecord.Builder builder = new com.bralatro.mcc.avroevent.EventVideostreamtestPointRecord.Builder(SCHEMA$);
        if (isValidValue(builder.fields()[0], other.elapsed)) {
            builder.elapsed = (java.lang.Integer) builder.data().deepCopy(builder.fields()[0].schema(), other.elapsed);
            builder.fieldSetFlags()[0] = true;
        }
        if (isValidValue(builder.fields()[1], other.rate)) {
            builder.rate = (java.lang.Integer) builder.data().deepCopy(builder.fields()[1].schema(), other.rate);
            builder.fieldSetFlags()[1] = true;
        }
        if (isValidValue(builder.fields()[2], other.service_state)) {
            builder.serviceState = (com.bralatro.mcc.avroevent.ServiceStateEnum) builder.data().deepCopy(builder.fields()[2].schema(), other.service_state);
            builder.fieldSetFlags()[2] = true;
        }
        if (isValidValue(builder.fields()[3], other.technology)) {
            builder.technology = (com.bralatro.mcc.avroevent.ServingCellTechnologyEnum) builder.data().deepCopy(builder.fields()[3].schema(), other.technology);
            builder.fieldSetFlags()[3] = true;
        }
        if (isValidValue(builder.fields()[4], other.mobile_data_state)) {
            builder.mobileDataState = (com.bralatro.mcc.avroevent.MobileDataStateEnum) builder.data().deepCopy(builder.fields()[4].schema(), other.mobile_data_state);
            builder.fieldSetFlags()[4] = true;
        }
        if (isValidValue(builder.fields()[5], other.call_state)) {
            builder.callState = (com.bralatro.mcc.avroevent.CallStateEnum) builder.data().deepCopy(builder.fields()[5].schema(), other.call_state);
            builder.fieldSetFlags()[5] = true;
        }
        if (isValidValue(builder.fields()[6], other.signal)) {
            builder.signal = (java.lang.Integer) builder.data().deepCopy(builder.fields()[6].schema(), other.signal);
            builder.fieldSetFlags()[6] = true;
        }
        if (isValidValue(builder.fields()[7], other.size)) {
            builder.size = (java.lang.Integer) builder.data().deepCopy(builder.fields()[7].schema(), other.size);
            builder.fieldSetFlags()[7] = true;
        }
        if (isValidValue(builder.fields()[8], other.cid)) {
            builder.cid = (java.lang.Integer) builder.data().deepCopy(builder.fields()[8].schema(), other.cid);
            builder.fieldSetFlags()[8] = true;
        }
        if (isValidValue(builder.fields()[9], other.lac)) {
            builder.lac = (java.lang.Integer) builder.data().deepCopy(builder.fields()[9].schema(), other.lac);
            builder.fieldSetFlags()[9] = true;
        }
        if (isValidValue(builder.fields()[10], other.mnc)) {
            builder.mnc = (java.lang.Integer) builder.data().deepCopy(builder.fields()[10].schema(), other.mnc);
            builder.fieldSetFlags()[10] = true;
        }
        if (isValidValue(builder.fields()[11], other.mcc)) {
            builder.mcc = (java.lang.Integer) builder.data().deepCopy(builder.fields()[11].schema(), other.mcc);
            builder.fieldSetFlags()[11] = true;
        }
        return builder;
    }


        /**
         * These public fields can be written directly, but doing so leaves the matching flag
         * unchanged. An unflagged value is ignored by build, which uses the schema default
         * instead.
         */
        public Integer elapsed;
        public Integer rate;
        public ServiceStateEnum serviceState;
        public ServingCellTechnologyEnum technology;
        public MobileDataStateEnum mobileDataState;
        public CallStateEnum callState;
        public Integer signal;
        public Integer size;
        public Integer cid;
        public Integer lac;
        public Integer mnc;
        public Integer mcc;


        /**
         * Takes the schema, field list and set flags from another builder, but none of its values;
         * copy(Builder) copies those afterwards.
         */
        public Builder(org.apache.avro.specific.SpecificRecordBuilderBase other) {
            super(other);
        }

        /**
         * Starts with no field marked set.
         */
        public Builder(Schema schema) {
            super(schema);
        }

        public java.lang.Integer getElapsed() {
            return elapsed;
        }

        /**
         * validate throws only when the value is invalid for the field. Null is valid for every
         * field here, so setElapsed(null) succeeds and still marks index 0 as set.
         */
        public Builder setElapsed(java.lang.Integer value) {
            validate(fields()[0], value);
            this.elapsed = value;
            fieldSetFlags()[0] = true;
            return this;
        }

        /**
         * Reports the flag, not whether the value is non-null. After setElapsed(null) this returns
         * true even though getElapsed returns null.
         */
        public boolean hasElapsed() {
            return fieldSetFlags()[0];
        }


        /**
         * After clearing, build falls back to the field's default, which is null, so the built
         * record matches what setElapsed(null) would give.
         */
        public Builder clearElapsed() {
            elapsed = null;
            fieldSetFlags()[0] = false;
            return this;
        }

        public java.lang.Integer getRate() {
            return rate;
        }

        public Builder setRate(java.lang.Integer value) {
            validate(fields()[1], value);
            this.rate = value;
            fieldSetFlags()[1] = true;
            return this;
        }

        public boolean hasRate() {
            return fieldSetFlags()[1];
        }


        public Builder clearRate() {
            rate = null;
            fieldSetFlags()[1] = false;
            return this;
        }

        public com.bralatro.mcc.avroevent.ServiceStateEnum getServiceState() {
            return serviceState;
        }

        /**
         * Index 2 must stay aligned with service_state in the schema and in the record's get and
         * put.
         */
        public Builder setServiceState(com.bralatro.mcc.avroevent.ServiceStateEnum value) {
            validate(fields()[2], value);
            this.serviceState = value;
            fieldSetFlags()[2] = true;
            return this;
        }

        public boolean hasServiceState() {
            return fieldSetFlags()[2];
        }


        public Builder clearServiceState() {
            serviceState = null;
            fieldSetFlags()[2] = false;
            return this;
        }

        public com.bralatro.mcc.avroevent.ServingCellTechnologyEnum getTechnology() {
            return technology;
        }

        public Builder setTechnology(com.bralatro.mcc.avroevent.ServingCellTechnologyEnum value) {
            validate(fields()[3], value);
            this.technology = value;
            fieldSetFlags()[3] = true;
            return this;
        }

        public boolean hasTechnology() {
            return fieldSetFlags()[3];
        }


        public Builder clearTechnology() {
            technology = null;
            fieldSetFlags()[3] = false;
            return this;
        }

        public com.bralatro.mcc.avroevent.MobileDataStateEnum getMobileDataState() {
            return mobileDataState;
        }

        /**
         * The builder name mobileDataState maps to the record field mobile_data_state in build and
         * copy.
         */
        public Builder setMobileDataState(com.bralatro.mcc.avroevent.MobileDataStateEnum value) {
            validate(fields()[4], value);
            this.mobileDataState = value;
            fieldSetFlags()[4] = true;
            return this;
        }

        public boolean hasMobileDataState() {
            return fieldSetFlags()[4];
        }


        public Builder clearMobileDataState() {
            mobileDataState = null;
            fieldSetFlags()[4] = false;
            return this;
        }

        public com.bralatro.mcc.avroevent.CallStateEnum getCallState() {
            return callState;
        }

        public Builder setCallState(com.bralatro.mcc.avroevent.CallStateEnum value) {
            validate(fields()[5], value);
            this.callState = value;
            fieldSetFlags()[5] = true;
            return this;
        }

        public boolean hasCallState() {
            return fieldSetFlags()[5];
        }


        public Builder clearCallState() {
            callState = null;
            fieldSetFlags()[5] = false;
            return this;
        }

        public java.lang.Integer getSignal() {
            return signal;
        }

        public Builder setSignal(java.lang.Integer value) {
            validate(fields()[6], value);
            this.signal = value;
            fieldSetFlags()[6] = true;
            return this;
        }

        public boolean hasSignal() {
            return fieldSetFlags()[6];
        }


        public Builder clearSignal() {
            signal = null;
            fieldSetFlags()[6] = false;
            return this;
        }

        public java.lang.Integer getSize() {
            return size;
        }

        public Builder setSize(java.lang.Integer value) {
            validate(fields()[7], value);
            this.size = value;
            fieldSetFlags()[7] = true;
            return this;
        }

        public boolean hasSize() {
            return fieldSetFlags()[7];
        }


        public Builder clearSize() {
            size = null;
            fieldSetFlags()[7] = false;
            return this;
        }

        public java.lang.Integer getCid() {
            return cid;
        }

        public Builder setCid(java.lang.Integer value) {
            validate(fields()[8], value);
            this.cid = value;
            fieldSetFlags()[8] = true;
            return this;
        }

        public boolean hasCid() {
            return fieldSetFlags()[8];
        }


        public Builder clearCid() {
            cid = null;
            fieldSetFlags()[8] = false;
            return this;
        }

        public java.lang.Integer getLac() {
            return lac;
        }

        /**
         * Index 9 corresponds to lac in get, put, copy and build alike.
         */
        public Builder setLac(java.lang.Integer value) {
            validate(fields()[9], value);
            this.lac = value;
            fieldSetFlags()[9] = true;
            return this;
        }

        public boolean hasLac() {
            return fieldSetFlags()[9];
        }


        public Builder clearLac() {
            lac = null;
            fieldSetFlags()[9] = false;
            return this;
        }

        public java.lang.Integer getMnc() {
            return mnc;
        }

        public Builder setMnc(java.lang.Integer value) {
            validate(fields()[10], value);
            this.mnc = value;
            fieldSetFlags()[10] = true;
            return this;
        }

        public boolean hasMnc() {
            return fieldSetFlags()[10];
        }


        public Builder clearMnc() {
            mnc = null;
            fieldSetFlags()[10] = false;
            return this;
        }

        public java.lang.Integer getMcc() {
            return mcc;
        }

        /**
         * Index 11 is the last schema field. Adding a field to the schema means extending every
         * index-based switch and array use in this class.
         */
        public Builder setMcc(java.lang.Integer value) {
            validate(fields()[11], value);
            this.mcc = value;
            fieldSetFlags()[11] = true;
            return this;
        }

        public boolean hasMcc() {
            return fieldSetFlags()[11];
        }


        /**
         * Clears the last flag; the other clear methods work the same way for their own indexes.
         */
        public Builder clearMcc() {
            mcc = null;
            fieldSetFlags()[11] = false;
            return this;
        }

        @Override
        public EventVideostreamtestPointRecord build() {
            try {
                EventVideostreamtestPointRecord record = new EventVideostreamtestPointRecord();
                // Example: newBuilder().setRate(30).build() sets only flag 1. So rate becomes 30,
                // and elapsed and the other ten fields take their null defaults.
                record.elapsed = fieldSetFlags()[0] ? this.elapsed : (Integer) defaultValue(fields()[0]);
                record.rate = fieldSetFlags()[1] ? this.rate : (java.lang.Integer) defaultValue(fields()[1]);
                // The builder's serviceState goes into the record's service_state. The default is
                // read with the field's own schema and cast to the enum class.
                record.service_state = fieldSetFlags()[2] ? this.serviceState : (com.bralatro.mcc.avroevent.ServiceStateEnum) defaultValue(fields()[2]);
                record.technology = fieldSetFlags()[3] ? this.technology : (com.bralatro.mcc.avroevent.ServingCellTechnologyEnum) defaultValue(fields()[3]);
                record.mobile_data_state = fieldSetFlags()[4] ? this.mobileDataState : (com.bralatro.mcc.avroevent.MobileDataStateEnum) defaultValue(fields()[4]);
                record.call_state = fieldSetFlags()[5] ? this.callState : (com.bralatro.mcc.avroevent.CallStateEnum) defaultValue(fields()[5]);
                record.signal = fieldSetFlags()[6] ? this.signal : (java.lang.Integer) defaultValue(fields()[6]);
                record.size = fieldSetFlags()[7] ? this.size : (java.lang.Integer) defaultValue(fields()[7]);
                record.cid = fieldSetFlags()[8] ? this.cid : (java.lang.Integer) defaultValue(fields()[8]);
                record.lac = fieldSetFlags()[9] ? this.lac : (java.lang.Integer) defaultValue(fields()[9]);
                record.mnc = fieldSetFlags()[10] ? this.mnc : (java.lang.Integer) defaultValue(fields()[10]);
                record.mcc = fieldSetFlags()[11] ? this.mcc : (java.lang.Integer) defaultValue(fields()[11]);
                return record;
            } catch(Exception e) {
                throw new AvroRuntimeException(e);
            }
        }
    }
}
