package com.bralatro.mcc.avroevent;

import java.nio.ByteBuffer;

import org.apache.avro.AvroRuntimeException;
import org.apache.avro.Schema;
import org.apache.avro.specific.SpecificRecordBase;

public class EventCallPointRecord extends SpecificRecordBase {

    /**
     * Java serialization checks this value, so changing it makes previously serialized streams of
     * this class fail to load.
     */
    private static final long serialVersionUID = 1611236573165781853L;

    /**
     * SCHEMA$ must stay declared above the static encoder, decoder, writer and reader. Static
     * initializers run in textual order, so moving any of them above this line would build it
     * while SCHEMA$ is still null. The order of the fields array here fixes the indexes 0 to 12
     * used by get, put, fields() and fieldSetFlags() throughout this class. Reordering, inserting
     * or removing a field means updating every one of those indexes together.
     */
    public static final Schema SCHEMA$ = new org.apache.avro.Schema.Parser().parse(
            "{\"type\":\"record\",\"name\":\"EventCallPointRecord\",\"namespace\":\"com.bralatro.mcc.avroevent\",\"fields\":[{\"name\":\"utc_timestamp\",\"type\":[\"null\",\"long\"],\"default\":null},{\"name\":\"service_state\",\"type\":[\"null\",{\"type\":\"enum\",\"name\":\"ServiceStateEnum\",\"symbols\":[\"IN_SERVICE\",\"OUT_OF_SERVICE\",\"EMERGENCY_ONLY\",\"TELEPHONY_OFF\",\"SEARCHING\",\"DENIED\"]}],\"default\":null},{\"name\":\"technology\",\"type\":[\"null\",{\"type\":\"enum\",\"name\":\"ServingCellTechnologyEnum\",\"symbols\":[\"T2G\",\"T3G\",\"T4G\",\"T5G\"]}],\"default\":null},{\"name\":\"mobile_data_state\",\"type\":[\"null\",{\"type\":\"enum\",\"name\":\"MobileDataStateEnum\",\"symbols\":[\"DISCONNECTED\",\"CONNECTED\",\"DISABLED\",\"DISABLED_AVAILABLE\",\"DISCONNECTED_AVAILABLE\",\"UNAVAILABLE\"]}],\"default\":null},{\"name\":\"call_state\",\"type\":[\"null\",{\"type\":\"enum\",\"name\":\"CallStateEnum\",\"symbols\":[\"IDLE\",\"RINGING\",\"OFF_HOOK\"]}],\"default\":null},{\"name\":\"signal\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"mos_score\",\"type\":[\"null\",\"float\"],\"default\":null},{\"name\":\"ping\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"jitter\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"cid\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"lac\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"mnc\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"mcc\",\"type\":[\"null\",\"int\"],\"default\":null}]}");

    public static Schema getClassSchema() {
        // Returns the same static schema object on every call; it is not copied.
        return SCHEMA$;
    }

    /** Data model shared by the encoder, decoder, writer and reader. */
    public static final org.apache.avro.specific.SpecificData specificData = new org.apache.avro.specific.SpecificData();

    /** Encoder for serializing records to byte buffers. */
    public static final org.apache.avro.message.BinaryMessageEncoder encoder
            = new org.apache.avro.message.BinaryMessageEncoder(specificData, SCHEMA$);

    /** org.apache.avro.message.SchemaStore for deserializing records from byte buffers. */
    public static final org.apache.avro.message.BinaryMessageDecoder decoder
            = new org.apache.avro.message.BinaryMessageDecoder(specificData, SCHEMA$);

    /** Writer used by writeExternal. */
    public static final org.apache.avro.specific.SpecificDatumWriter writer
            = new org.apache.avro.specific.SpecificDatumWriter(SCHEMA$, specificData);

    /** Reader used by readExternal. */
    public static final org.apache.avro.specific.SpecificDatumReader reader
            = new org.apache.avro.specific.SpecificDatumReader(SCHEMA$, SCHEMA$, specificData);

    @Override
    public Schema getSchema() {
        // Every instance reports the same shared schema, whatever values it holds.
        return SCHEMA$;
    }
    /**
     * Every public field maps to a union of null and one type, so null is a valid value that means
     * absent. Direct writes here and in the setters below perform no validation and involve no set
     * flags.
     */
    @Deprecated
    public java.lang.Long utc_timestamp;
    @Deprecated
    public ServiceStateEnum service_state;
    @Deprecated
    public ServingCellTechnologyEnum technology;
    @Deprecated
    public MobileDataStateEnum mobile_data_state;
    @Deprecated
    public CallStateEnum call_state;
    @Deprecated
    public java.lang.Integer signal;
    @Deprecated
    public java.lang.Float mos_score;
    @Deprecated
    public java.lang.Integer ping;
    @Deprecated
    public java.lang.Integer jitter;
    @Deprecated
    public java.lang.Integer cid;
    @Deprecated
    public java.lang.Integer lac;
    @Deprecated
    public java.lang.Integer mnc;
    @Deprecated
    public java.lang.Integer mcc;

    /**
     * Leaves every field null. Externalizable deserialization needs this public no-argument
     * constructor, which runs before readExternal fills the instance.
     */
    public EventCallPointRecord() {}

    /**
     * All-args constructor.
     */
    public EventCallPointRecord(java.lang.Long utc_timestamp, ServiceStateEnum service_state,
            ServingCellTechnologyEnum technology, MobileDataStateEnum mobile_data_state, CallStateEnum call_state,
            java.lang.Integer signal, java.lang.Float mos_score, java.lang.Integer ping, java.lang.Integer jitter,
            java.lang.Integer cid, java.lang.Integer lac, java.lang.Integer mnc, java.lang.Integer mcc) {
        // Parameter order follows the field order in SCHEMA$. Values are stored as given, with no
        // validation, and any of them may be null.
        this.utc_timestamp = utc_timestamp;
        this.service_state = service_state;
        this.technology = technology;
        this.mobile_data_state = mobile_data_state;
        this.call_state = call_state;
        this.signal = signal;
        this.mos_score = mos_score;
        this.ping = ping;
        this.jitter = jitter;
        this.cid = cid;
        this.lac = lac;
        this.mnc = mnc;
        this.mcc = mcc;
    }

    @Override
    public Object get(int field$) {
        // field$ is the field's position in SCHEMA$. Any value outside 0 to 12 throws
        // AvroRuntimeException.
        switch (field$) {
            case 0:
                return utc_timestamp;
            case 1:
                return service_state;
            case 2:
                return technology;
            case 3:
                return mobile_data_state;
            case 4:
                return call_state;
            case 5:
                return signal;
            case 6:
                return mos_score;
            case 7:
                return ping;
            case 8:
                return jitter;
            case 9:
                return cid;
            case 10:
                return lac;
            case 11:
                return mnc;
            case 12:
                return mcc;

            default:
                throw new AvroRuntimeException("Bad index");
        }
    }

    @Override
    public void put(int field$, Object value$) {
        // Positions match get and SCHEMA$. An index outside 0 to 12 throws AvroRuntimeException
        // before anything is assigned.
        switch (field$) {
            case 0:
                // A value of another type throws ClassCastException and leaves the field
                // unchanged. Null passes the cast and is stored, which the schema allows for every
                // field.
                utc_timestamp = (Long) value$;
                break;
            case 1:
                service_state = (ServiceStateEnum) value$;
                break;
            case 2:
                technology = (ServingCellTechnologyEnum) value$;
                break;
            case 3:
                mobile_data_state = (MobileDataStateEnum) value$;
                break;
            case 4:
                call_state = (CallStateEnum) value$;
                break;
            case 5:
                signal = (Integer) value$;
                break;
            case 6:
                mos_score = (Float) value$;
                break;
            case 7:
                ping = (Integer) value$;
                break;
            case 8:
                jitter = (Integer) value$;
                break;
            case 9:
                cid = (Integer) value$;
                break;
            case 10:
                lac = (Integer) value$;
                break;
            case 11:
                mnc = (Integer) value$;
                break;
            case 12:
                mcc = (Integer) value$;
                break;

            default:
                throw new AvroRuntimeException("Bad index");
        }
    }

    /**
     * Gets the value of the 'utc_timestamp' field.
     */
    public java.lang.Long getUtcTimestamp() {
        return utc_timestamp;
    }

    /**
     * Sets the value of the 'utc_timestamp' field.
     * @param value the value to set.
     */
    public void setUtcTimestamp(java.lang.Long value) {
        // Unlike the builder setters, this assigns without calling validate and accepts null.
        this.utc_timestamp = value;
    }

    /**
     * Gets the value of the 'service_state' field.
     */
    public ServiceStateEnum getServiceState() {
        return service_state;
    }

    /**
     * Sets the value of the 'service_state' field.
     * @param value the value to set.
     */
    public void setServiceState(ServiceStateEnum value) {
        this.service_state = value;
    }

    /**
     * Gets the value of the 'technology' field.
     */
    public ServingCellTechnologyEnum getTechnology() {
        return technology;
    }

    /**
     * Sets the value of the 'technology' field.
     * @param value the value to set.
     */
    public void setTechnology(ServingCellTechnologyEnum value) {
        this.technology = value;
    }

    /**
     * Gets the value of the 'mobile_data_state' field.
     */
    public MobileDataStateEnum getMobileDataState() {
        return mobile_data_state;
    }

    /**
     * Sets the value of the 'mobile_data_state' field.
     * @param value the value to set.
     */
    public void setMobileDataState(MobileDataStateEnum value) {
        this.mobile_data_state = value;
    }

    /**
     * Gets the value of the 'call_state' field.
     */
    public CallStateEnum getCallState() {
        return call_state;
    }

    /**
     * Sets the value of the 'call_state' field.
     * @param value the value to set.
     */
    public void setCallState(CallStateEnum value) {
        this.call_state = value;
    }

    /**
     * Gets the value of the 'signal' field.
     */
    public java.lang.Integer getSignal() {
        return signal;
    }

    /**
     * Sets the value of the 'signal' field.
     * @param value the value to set.
     */
    public void setSignal(java.lang.Integer value) {
        this.signal = value;
    }

    /**
     * Gets the value of the 'mos_score' field.
     */
    public java.lang.Float getMosScore() {
        return mos_score;
    }

    /**
     * Sets the value of the 'mos_score' field.
     * @param value the value to set.
     */
    public void setMosScore(java.lang.Float value) {
        this.mos_score = value;
    }

    /**
     * Gets the value of the 'ping' field.
     */
    public java.lang.Integer getPing() {
        return ping;
    }

    /**
     * Sets the value of the 'ping' field.
     * @param value the value to set.
     */
    public void setPing(java.lang.Integer value) {
        this.ping = value;
    }

    /**
     * Gets the value of the 'jitter' field.
     */
    public java.lang.Integer getJitter() {
        return jitter;
    }

    /**
     * Sets the value of the 'jitter' field.
     * @param value the value to set.
     */
    public void setJitter(java.lang.Integer value) {
        this.jitter = value;
    }

    /**
     * Gets the value of the 'cid' field.
     */
    public java.lang.Integer getCid() {
        return cid;
    }

    /**
     * Sets the value of the 'cid' field.
     * @param value the value to set.
     */
    public void setCid(java.lang.Integer value) {
        this.cid = value;
    }

    /**
     * Gets the value of the 'lac' field.
     */
    public java.lang.Integer getLac() {
        return lac;
    }

    /**
     * Sets the value of the 'lac' field.
     * @param value the value to set.
     */
    public void setLac(java.lang.Integer value) {
        this.lac = value;
    }

    /**
     * Gets the value of the 'mnc' field.
     */
    public java.lang.Integer getMnc() {
        return mnc;
    }

    /**
     * Sets the value of the 'mnc' field.
     * @param value the value to set.
     */
    public void setMnc(java.lang.Integer value) {
        this.mnc = value;
    }

    /**
     * Gets the value of the 'mcc' field.
     */
    public java.lang.Integer getMcc() {
        return mcc;
    }

    /**
     * Sets the value of the 'mcc' field.
     * @param value the value to set.
     */
    public void setMcc(java.lang.Integer value) {
        this.mcc = value;
    }

    /**
     * Creates a new EventCallPointRecord RecordBuilder.
     * @return A new EventCallPointRecord RecordBuilder
     */
    public static EventCallPointRecord.Builder newBuilder() {
        // The new builder starts with every flag false, so build() on it alone yields a record of
        // schema defaults, all null.
        return new EventCallPointRecord.Builder(SCHEMA$);
    }

    /**
     * Creates a new EventCallPointRecord RecordBuilder by copying an existing Builder.
     * @param other The existing builder to copy.
     * @return A new EventCallPointRecord RecordBuilder
     */
    public static EventCallPointRecord.Builder newBuilder(EventCallPointRecord.Builder other) {
      return Builder.copy(other);
    }

    /**
     * Creates a new EventCallPointRecord RecordBuilder by copying an existing EventCallPointRecord instance.
     * @param other The existing instance to copy.
     * @return A new EventCallPointRecord RecordBuilder
     */
    public static EventCallPointRecord.Builder newBuilder(EventCallPointRecord other) {
      return Builder.copy(other);
    }

    /**
     * RecordBuilder for EventCallPointRecord instances.
     */
    public static class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase {
      static Builder copy(EventCallPointRecord.Builder other) {
        // The base constructor receives the other builder; the values held in this subclass's own
        // fields are then copied one by one below.
        EventCallPointRecord.Builder builder = new EventCallPointRecord.Builder(other);
        // A field is copied only if isValidValue accepts the other builder's value for that schema
        // field. A rejected field keeps its flag false, so build() falls back to the schema
        // default for it. Accepted values go through deepCopy with the field's schema, so this
        // builder does not hold the other builder's value objects.
        if (isValidValue(builder.fields()[0], other.utcTimestamp)) {
            builder.utcTimestamp = (java.lang.Long) builder.data().deepCopy(builder.fields()[0].schema(), other.utcTimestamp);
            builder.fieldSetFlags()[0] = true;
        }
        if (isValidValue(builder.fields()[1], other.serviceState)) {
            builder.serviceState = (ServiceStateEnum) builder.data().deepCopy(builder.fields()[1].schema(), other.serviceState);
            builder.fieldSetFlags()[1] = true;
        }
        if (isValidValue(builder.fields()[2], other.technology)) {
            builder.technology = (ServingCellTechnologyEnum) builder.data().deepCopy(builder.fields()[2].schema(), other.technology);
            builder.fieldSetFlags()[2] = true;
        }
        if (isValidValue(builder.fields()[3], other.mobileDataState)) {
            builder.mobileDataState = (MobileDataStateEnum) builder.data().deepCopy(builder.fields()[3].schema(), other.mobileDataState);
            builder.fieldSetFlags()[3] = true;
        }
        if (isValidValue(builder.fields()[4], other.callState)) {
            builder.callState = (CallStateEnum) builder.data().deepCopy(builder.fields()[4].schema(), other.callState);
            builder.fieldSetFlags()[4] = true;
        }
        if (isValidValue(builder.fields()[5], other.signal)) {
            builder.signal = (java.lang.Integer) builder.data().deepCopy(builder.fields()[5].schema(), other.signal);
            builder.fieldSetFlags()[5] = true;
        }
        if (isValidValue(builder.fields()[6], other.mosScore)) {
            builder.mosScore = (java.lang.Float) builder.data().deepCopy(builder.fields()[6].schema(), other.mosScore);
            builder.fieldSetFlags()[6] = true;
        }
        if (isValidValue(builder.fields()[7], other.ping)) {
            builder.ping = (java.lang.Integer) builder.data().deepCopy(builder.fields()[7].schema(), other.ping);
            builder.fieldSetFlags()[7] = true;
        }
        if (isValidValue(builder.fields()[8], other.jitter)) {
            builder.jitter = (java.lang.Integer) builder.data().deepCopy(builder.fields()[8].schema(), other.jitter);
            builder.fieldSetFlags()[8] = true;
        }
        if (isValidValue(builder.fields()[9], other.cid)) {
            builder.cid = (java.lang.Integer) builder.data().deepCopy(builder.fields()[9].schema(), other.cid);
            builder.fieldSetFlags()[9] = true;
        }
        if (isValidValue(builder.fields()[10], other.lac)) {
            builder.lac = (java.lang.Integer) builder.data().deepCopy(builder.fields()[10].schema(), other.lac);
            builder.fieldSetFlags()[10] = true;
        }
        if (isValidValue(builder.fields()[11], other.mnc)) {
            builder.mnc = (java.lang.Integer) builder.data().deepCopy(builder.fields()[11].schema(), other.mnc);
            builder.fieldSetFlags()[11] = true;
        }
        if (isValidValue(builder.fields()[12], other.mcc)) {
            builder.mcc = (java.lang.Integer) builder.data().deepCopy(builder.fields()[12].schema(), other.mcc);
            builder.fieldSetFlags()[12] = true;
        }
        return builder;
    }

      static Builder copy(EventCallPointRecord other) {
        // This starts from SCHEMA$ rather than from the other record's schema. The argument must
        // not be null, because its fields are read directly and a null record throws
        // NullPointerException at the first one.
        EventCallPointRecord.Builder builder = new EventCallPointRecord.Builder(SCHEMA$);
        // Record fields are snake_case and builder fields are camelCase. Each pair shares one
        // index, so the name mapping and the index must change together.
        if (isValidValue(builder.fields()[0], other.utc_timestamp)) {
            builder.utcTimestamp = (java.lang.Long) builder.data().deepCopy(builder.fields()[0].schema(), other.utc_timestamp);
            builder.fieldSetFlags()[0] = true;
        }
        if (isValidValue(builder.fields()[1], other.service_state)) {
            builder.serviceState = (ServiceStateEnum) builder.data().deepCopy(builder.fields()[1].schema(), other.service_state);
            builder.fieldSetFlags()[1] = true;
        }
        if (isValidValue(builder.fields()[2], other.technology)) {
            builder.technology = (ServingCellTechnologyEnum) builder.data().deepCopy(builder.fields()[2].schema(), other.technology);
            builder.fieldSetFlags()[2] = true;
        }
        if (isValidValue(builder.fields()[3], other.mobile_data_state)) {
            builder.mobileDataState = (MobileDataStateEnum) builder.data().deepCopy(builder.fields()[3].schema(), other.mobile_data_state);
            builder.fieldSetFlags()[3] = true;
        }
        if (isValidValue(builder.fields()[4], other.call_state)) {
            builder.callState = (CallStateEnum) builder.data().deepCopy(builder.fields()[4].schema(), other.call_state);
            builder.fieldSetFlags()[4] = true;
        }
        if (isValidValue(builder.fields()[5], other.signal)) {
            builder.signal = (java.lang.Integer) builder.data().deepCopy(builder.fields()[5].schema(), other.signal);
            builder.fieldSetFlags()[5] = true;
        }
        if (isValidValue(builder.fields()[6], other.mos_score)) {
            builder.mosScore = (java.lang.Float) builder.data().deepCopy(builder.fields()[6].schema(), other.mos_score);
            builder.fieldSetFlags()[6] = true;
        }
        if (isValidValue(builder.fields()[7], other.ping)) {
            builder.ping = (java.lang.Integer) builder.data().deepCopy(builder.fields()[7].schema(), other.ping);
            builder.fieldSetFlags()[7] = true;
        }
        if (isValidValue(builder.fields()[8], other.jitter)) {
            builder.jitter = (java.lang.Integer) builder.data().deepCopy(builder.fields()[8].schema(), other.jitter);
            builder.fieldSetFlags()[8] = true;
        }
        if (isValidValue(builder.fields()[9], other.cid)) {
            builder.cid = (java.lang.Integer) builder.data().deepCopy(builder.fields()[9].schema(), other.cid);
            builder.fieldSetFlags()[9] = true;
        }
        if (isValidValue(builder.fields()[10], other.lac)) {
            builder.lac = (java.lang.Integer) builder.data().deepCopy(builder.fields()[10].schema(), other.lac);
            builder.fieldSetFlags()[10] = true;
        }
        if (isValidValue(builder.fields()[11], other.mnc)) {
            builder.mnc = (java.lang.Integer) builder.data().deepCopy(builder.fields()[11].schema(), other.mnc);
            builder.fieldSetFlags()[11] = true;
        }
        if (isValidValue(builder.fields()[12], other.mcc)) {
            builder.mcc = (java.lang.Integer) builder.data().deepCopy(builder.fields()[12].schema(), other.mcc);
            builder.fieldSetFlags()[12] = true;
        }
        return builder;
    }


        /**
         * These public fields count toward build() only when their flag in fieldSetFlags() is
         * true. Assigning one directly leaves the flag unchanged, so an unset field's direct value
         * is dropped and the schema default is used instead. Use the setters, or the copy in
         * newBuilder, which set the flag.
         */
        public java.lang.Long utcTimestamp;
        public ServiceStateEnum serviceState;
        public ServingCellTechnologyEnum technology;
        public MobileDataStateEnum mobileDataState;
        public CallStateEnum callState;
        public java.lang.Integer signal;
        public java.lang.Float mosScore;
        public java.lang.Integer ping;
        public java.lang.Integer jitter;
        public java.lang.Integer cid;
        public java.lang.Integer lac;
        public java.lang.Integer mnc;
        public java.lang.Integer mcc;

        /**
         * Creates a new Builder
         * @param schema the schema for the builder
         */
        public Builder(Schema schema) {
            // newBuilder passes SCHEMA$ here. The builder's indexes 0 to 12 assume that schema's
            // field order.
            super(schema);
        }

        /**
         * Creates a Builder based on an existing builder.
         * @param other The existing builder.
         */
        public Builder(org.apache.avro.specific.SpecificRecordBuilderBase other) {
            // Used by newBuilder(Builder), which then copies this subclass's values itself.
            super(other);
        }

        /**
         * Gets the value of the 'utc_timestamp' field.
         * @return The value.
         */
        public java.lang.Long getUtcTimestamp() {
            return utcTimestamp;
        }

        /**
         * Sets the value of the 'utc_timestamp' field.
         * @param value The value of 'utc_timestamp'.
         * @return This builder.
         */
        public EventCallPointRecord.Builder setUtcTimestamp(java.lang.Long value) {
            // validate runs before the field and its flag are touched, so if it throws, the
            // builder keeps its previous value and flag.
            validate(fields()[0], value);
            this.utcTimestamp = value;
            // The flag is set even when the value is null, which makes build() keep that null
            // rather than apply the default.
            fieldSetFlags()[0] = true;
            return this;
        }

        /**
         * Checks whether the 'utc_timestamp' field has been set.
         * @return True if the 'utc_timestamp' field has been set, false otherwise.
         */
        public boolean hasUtcTimestamp() {
            // This reports whether the setter was called since the last clear, not whether the
            // value is non-null.
            return fieldSetFlags()[0];
        }


        /**
         * Clears the value of the 'utc_timestamp' field.
         * @return This builder.
         */
        public EventCallPointRecord.Builder clearUtcTimestamp() {
            // Resetting the flag as well as the value makes build() use the schema default for
            // this field again.
            utcTimestamp = null;
            fieldSetFlags()[0] = false;
            return this;
        }

        /**
         * Gets the value of the 'service_state' field.
         * @return The value.
         */
        public ServiceStateEnum getServiceState() {
            return serviceState;
        }

        /**
         * Sets the value of the 'service_state' field.
         * @param value The value of 'service_state'.
         * @return This builder.
         */
        public EventCallPointRecord.Builder setServiceState(ServiceStateEnum value) {
            validate(fields()[1], value);
            this.serviceState = value;
            fieldSetFlags()[1] = true;
            return this;
        }

        /**
         * Checks whether the 'service_state' field has been set.
         * @return True if the 'service_state' field has been set, false otherwise.
         */
        public boolean hasServiceState() {
            return fieldSetFlags()[1];
        }


        /**
         * Clears the value of the 'service_state' field.
         * @return This builder.
         */
        public EventCallPointRecord.Builder clearServiceState() {
            serviceState = null;
            fieldSetFlags()[1] = false;
            return this;
        }

        /**
         * Gets the value of the 'technology' field.
         * @return The value.
         */
        public ServingCellTechnologyEnum getTechnology() {
            return technology;
        }

        /**
         * Sets the value of the 'technology' field.
         * @param value The value of 'technology'.
         * @return This builder.
         */
        public EventCallPointRecord.Builder setTechnology(ServingCellTechnologyEnum value) {
            validate(fields()[2], value);
            this.technology = value;
            fieldSetFlags()[2] = true;
            return this;
        }

        /**
         * Checks whether the 'technology' field has been set.
         * @return True if the 'technology' field has been set, false otherwise.
         */
        public boolean hasTechnology() {
            return fieldSetFlags()[2];
        }


        /**
         * Clears the value of the 'technology' field.
         * @return This builder.
         */
        public EventCallPointRecord.Builder clearTechnology() {
            technology = null;
            fieldSetFlags()[2] = false;
            return this;
        }

        /**
         * Gets the value of the 'mobile_data_state' field.
         * @return The value.
         */
        public MobileDataStateEnum getMobileDataState() {
            return mobileDataState;
        }

        /**
         * Sets the value of the 'mobile_data_state' field.
         * @param value The value of 'mobile_data_state'.
         * @return This builder.
         */
        public EventCallPointRecord.Builder setMobileDataState(MobileDataStateEnum value) {
            validate(fields()[3], value);
            this.mobileDataState = value;
            fieldSetFlags()[3] = true;
            return this;
        }

        /**
         * Checks whether the 'mobile_data_state' field has been set.
         * @return True if the 'mobile_data_state' field has been set, false otherwise.
         */
        public boolean hasMobileDataState() {
            return fieldSetFlags()[3];
        }


        /**
         * Clears the value of the 'mobile_data_state' field.
         * @return This builder.
         */
        public EventCallPointRecord.Builder clearMobileDataState() {
            mobileDataState = null;
            fieldSetFlags()[3] = false;
            return this;
        }

        /**
         * Gets the value of the 'call_state' field.
         * @return The value.
         */
        public CallStateEnum getCallState() {
            return callState;
        }

        /**
         * Sets the value of the 'call_state' field.
         * @param value The value of 'call_state'.
         * @return This builder.
         */
        public EventCallPointRecord.Builder setCallState(CallStateEnum value) {
            validate(fields()[4], value);
            this.callState = value;
            fieldSetFlags()[4] = true;
            return this;
        }

        /**
         * Checks whether the 'call_state' field has been set.
         * @return True if the 'call_state' field has been set, false otherwise.
         */
        public boolean hasCallState() {
            return fieldSetFlags()[4];
        }


        /**
         * Clears the value of the 'call_state' field.
         * @return This builder.
         */
        public EventCallPointRecord.Builder clearCallState() {
            callState = null;
            fieldSetFlags()[4] = false;
            return this;
        }

        /**
         * Gets the value of the 'signal' field.
         * @return The value.
         */
        public java.lang.Integer getSignal() {
            return signal;
        }

        /**
         * Sets the value of the 'signal' field.
         * @param value The value of 'signal'.
         * @return This builder.
         */
        public EventCallPointRecord.Builder setSignal(java.lang.Integer value) {
            validate(fields()[5], value);
            this.signal = value;
            fieldSetFlags()[5] = true;
            return this;
        }

        /**
         * Checks whether the 'signal' field has been set.
         * @return True if the 'signal' field has been set, false otherwise.
         */
        public boolean hasSignal() {
            return fieldSetFlags()[5];
        }


        /**
         * Clears the value of the 'signal' field.
         * @return This builder.
         */
        public EventCallPointRecord.Builder clearSignal() {
            signal = null;
            fieldSetFlags()[5] = false;
            return this;
        }

        /**
         * Gets the value of the 'mos_score' field.
         * @return The value.
         */
        public java.lang.Float getMosScore() {
            return mosScore;
        }

        /**
         * Sets the value of the 'mos_score' field.
         * @param value The value of 'mos_score'.
         * @return This builder.
         */
        public EventCallPointRecord.Builder setMosScore(java.lang.Float value) {
            validate(fields()[6], value);
            this.mosScore = value;
            fieldSetFlags()[6] = true;
            return this;
        }

        /**
         * Checks whether the 'mos_score' field has been set.
         * @return True if the 'mos_score' field has been set, false otherwise.
         */
        public boolean hasMosScore() {
            return fieldSetFlags()[6];
        }


        /**
         * Clears the value of the 'mos_score' field.
         * @return This builder.
         */
        public EventCallPointRecord.Builder clearMosScore() {
            mosScore = null;
            fieldSetFlags()[6] = false;
            return this;
        }

        /**
         * Gets the value of the 'ping' field.
         * @return The value.
         */
        public java.lang.Integer getPing() {
            return ping;
        }

        /**
         * Sets the value of the 'ping' field.
         * @param value The value of 'ping'.
         * @return This builder.
         */
        public EventCallPointRecord.Builder setPing(java.lang.Integer value) {
            validate(fields()[7], value);
            this.ping = value;
            fieldSetFlags()[7] = true;
            return this;
        }

        /**
         * Checks whether the 'ping' field has been set.
         * @return True if the 'ping' field has been set, false otherwise.
         */
        public boolean hasPing() {
            return fieldSetFlags()[7];
        }


        /**
         * Clears the value of the 'ping' field.
         * @return This builder.
         */
        public EventCallPointRecord.Builder clearPing() {
            ping = null;
            fieldSetFlags()[7] = false;
            return this;
        }

        /**
         * Gets the value of the 'jitter' field.
         * @return The value.
         */
        public java.lang.Integer getJitter() {
            return jitter;
        }

        /**
         * Sets the value of the 'jitter' field.
         * @param value The value of 'jitter'.
         * @return This builder.
         */
        public EventCallPointRecord.Builder setJitter(java.lang.Integer value) {
            validate(fields()[8], value);
            this.jitter = value;
            fieldSetFlags()[8] = true;
            return this;
        }

        /**
         * Checks whether the 'jitter' field has been set.
         * @return True if the 'jitter' field has been set, false otherwise.
         */
        public boolean hasJitter() {
            return fieldSetFlags()[8];
        }


        /**
         * Clears the value of the 'jitter' field.
         * @return This builder.
         */
        public EventCallPointRecord.Builder clearJitter() {
            jitter = null;
            fieldSetFlags()[8] = false;
            return this;
        }

        /**
         * Gets the value of the 'cid' field.
         * @return The value.
         */
        public java.lang.Integer getCid() {
            return cid;
        }

        /**
         * Sets the value of the 'cid' field.
         * @param value The value of 'cid'.
         * @return This builder.
         */
        public EventCallPointRecord.Builder setCid(java.lang.Integer value) {
            validate(fields()[9], value);
            this.cid = value;
            fieldSetFlags()[9] = true;
            return this;
        }

        /**
         * Checks whether the 'cid' field has been set.
         * @return True if the 'cid' field has been set, false otherwise.
         */
        public boolean hasCid() {
            return fieldSetFlags()[9];
        }


        /**
         * Clears the value of the 'cid' field.
         * @return This builder.
         */
        public EventCallPointRecord.Builder clearCid() {
            cid = null;
            fieldSetFlags()[9] = false;
            return this;
        }

        /**
         * Gets the value of the 'lac' field.
         * @return The value.
         */
        public java.lang.Integer getLac() {
            return lac;
        }

        /**
         * Sets the value of the 'lac' field.
         * @param value The value of 'lac'.
         * @return This builder.
         */
        public EventCallPointRecord.Builder setLac(java.lang.Integer value) {
            validate(fields()[10], value);
            this.lac = value;
            fieldSetFlags()[10] = true;
            return this;
        }

        /**
         * Checks whether the 'lac' field has been set.
         * @return True if the 'lac' field has been set, false otherwise.
         */
        public boolean hasLac() {
            return fieldSetFlags()[10];
        }


        /**
         * Clears the value of the 'lac' field.
         * @return This builder.
         */
        public EventCallPointRecord.Builder clearLac() {
            lac = null;
            fieldSetFlags()[10] = false;
            return this;
        }

        /**
         * Gets the value of the 'mnc' field.
         * @return The value.
         */
        public java.lang.Integer getMnc() {
            return mnc;
        }

        /**
         * Sets the value of the 'mnc' field.
         * @param value The value of 'mnc'.
         * @return This builder.
         */
        public EventCallPointRecord.Builder setMnc(java.lang.Integer value) {
            validate(fields()[11], value);
            this.mnc = value;
            fieldSetFlags()[11] = true;
            return this;
        }

        /**
         * Checks whether the 'mnc' field has been set.
         * @return True if the 'mnc' field has been set, false otherwise.
         */
        public boolean hasMnc() {
            return fieldSetFlags()[11];
        }


        /**
         * Clears the value of the 'mnc' field.
         * @return This builder.
         */
        public EventCallPointRecord.Builder clearMnc() {
            mnc = null;
            fieldSetFlags()[11] = false;
            return this;
        }

        /**
         * Gets the value of the 'mcc' field.
         * @return The value.
         */
        public java.lang.Integer getMcc() {
            return mcc;
        }

        /**
         * Sets the value of the 'mcc' field.
         * @param value The value of 'mcc'.
         * @return This builder.
         */
        public EventCallPointRecord.Builder setMcc(java.lang.Integer value) {
            validate(fields()[12], value);
            this.mcc = value;
            fieldSetFlags()[12] = true;
            return this;
        }

        /**
         * Checks whether the 'mcc' field has been set.
         * @return True if the 'mcc' field has been set, false otherwise.
         */
        public boolean hasMcc() {
            return fieldSetFlags()[12];
        }


        /**
         * Clears the value of the 'mcc' field.
         * @return This builder.
         */
        public EventCallPointRecord.Builder clearMcc() {
            mcc = null;
            fieldSetFlags()[12] = false;
            return this;
        }

        /**
         * Each field takes the builder's value only when its flag is set, and otherwise the
         * default declared in the schema. Every field in SCHEMA$ declares a default of null, so an
         * unset field comes out null. A field set explicitly to null also comes out null, but its
         * flag is true, so hasX on the builder still tells the two cases apart.
         */
        public EventCallPointRecord build() {
            try {
                EventCallPointRecord record = new EventCallPointRecord();
                record.utc_timestamp = fieldSetFlags()[0] ? this.utcTimestamp : (java.lang.Long) defaultValue(fields()[0]);
                record.service_state = fieldSetFlags()[1] ? this.serviceState : (ServiceStateEnum) defaultValue(fields()[1]);
                record.technology = fieldSetFlags()[2] ? this.technology : (ServingCellTechnologyEnum) defaultValue(fields()[2]);
                record.mobile_data_state = fieldSetFlags()[3] ? this.mobileDataState : (MobileDataStateEnum) defaultValue(fields()[3]);
                record.call_state = fieldSetFlags()[4] ? this.callState : (CallStateEnum) defaultValue(fields()[4]);
                record.signal = fieldSetFlags()[5] ? this.signal : (java.lang.Integer) defaultValue(fields()[5]);
                record.mos_score = fieldSetFlags()[6] ? this.mosScore : (java.lang.Float) defaultValue(fields()[6]);
                record.ping = fieldSetFlags()[7] ? this.ping : (java.lang.Integer) defaultValue(fields()[7]);
                record.jitter = fieldSetFlags()[8] ? this.jitter : (java.lang.Integer) defaultValue(fields()[8]);
                record.cid = fieldSetFlags()[9] ? this.cid : (java.lang.Integer) defaultValue(fields()[9]);
                record.lac = fieldSetFlags()[10] ? this.lac : (java.lang.Integer) defaultValue(fields()[10]);
                record.mnc = fieldSetFlags()[11] ? this.mnc : (java.lang.Integer) defaultValue(fields()[11]);
                record.mcc = fieldSetFlags()[12] ? this.mcc : (java.lang.Integer) defaultValue(fields()[12]);
                return record;
            } catch (java.lang.Exception e) {
                // Any exception thrown while the record is assembled, including a failed cast of a
                // default value, reaches the caller wrapped in AvroRuntimeException rather than as
                // its original type.
                throw new AvroRuntimeException(e);
            }
        }
    }

    @Override
    public void writeExternal(java.io.ObjectOutput out)
            throws java.io.IOException {
        org.apache.avro.io.Encoder out2 = org.apache.avro.specific.SpecificData.getEncoder(out);
        // The static writer encodes this record by SCHEMA$ onto an encoder that wraps the object
        // stream. readExternal must read with the same schema for the bytes to line up.
        writer.write(this, out2);
    }

    @Override
    public void readExternal(java.io.ObjectInput in)
            throws java.io.IOException {
        org.apache.avro.io.Decoder in2 = org.apache.avro.specific.SpecificData.getDecoder(in);
        // The shared reader fills this existing instance in place, overwriting every field with
        // the decoded values.
        reader.read(this, in2);
    }


    /** Creates a new decoder instance; the argument is not used. */
    public static org.apache.avro.message.BinaryMessageDecoder createDecoder(org.apache.avro.message.SchemaStore resolver) {
        // Each call builds a new decoder bound to SCHEMA$, separate from the shared instance that
        // getDecoder returns.
        return new org.apache.avro.message.BinaryMessageDecoder(specificData, SCHEMA$);
    }


    /** Serializes this EventCallPointRecord to a ByteBuffer. */
    public ByteBuffer toByteBuffer() throws java.io.IOException {
        // Uses the static encoder bound to SCHEMA$, so the bytes follow that schema's field order.
        return encoder.encode(this);
    }

    /** Returns the shared decoder instance. */
    public static org.apache.avro.message.BinaryMessageDecoder getDecoder() {
        return decoder;
    }

    /** Deserializes a EventCallPointRecord from a ByteBuffer. */
    public static EventCallPointRecord fromByteBuffer(
            ByteBuffer b) throws java.io.IOException {
        // The cast throws ClassCastException if the decoder returns an object of any other type.
        return (EventCallPointRecord) decoder.decode(b);
    }
}
