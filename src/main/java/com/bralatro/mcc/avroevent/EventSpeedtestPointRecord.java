package com.bralatro.mcc.avroevent;

@SuppressWarnings("all")
public class EventSpeedtestPointRecord extends org.apache.avro.specific.SpecificRecordBase {
    /**
     * Java serialization checks this value, so changing it makes streams written with the old
     * value unreadable.
     */
    private static final long serialVersionUID = -5894747544396116534L;
    /**
     * The schema text fixes field positions 0 to 11 in this order: elapsed, rate, service_state,
     * technology, mobile_data_state, call_state, signal, size, cid, lac, mnc, mcc. The methods get
     * and put, and the arrays from fields() and fieldSetFlags(), all index by that position.
     * Inserting or reordering a field therefore means renumbering every case and array index
     * below. Each field is a union with "null" as its first branch and a default of null. Avro
     * requires a union default to match the first branch, so moving "null" later would make the
     * null default invalid. Avro encodes an enum as the position of its symbol, so reordering
     * symbols changes what earlier encoded data decodes to.
     */
    public static final org.apache.avro.Schema SCHEMA$ = new org.apache.avro.Schema.Parser().parse("{\"type\":\"record\",\"name\":\"EventSpeedtestPointRecord\",\"namespace\":\"com.bralatro.mcc.avroevent\",\"fields\":[{\"name\":\"elapsed\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"rate\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"service_state\",\"type\":[\"null\",{\"type\":\"enum\",\"name\":\"ServiceStateEnum\",\"symbols\":[\"IN_SERVICE\",\"OUT_OF_SERVICE\",\"EMERGENCY_ONLY\",\"TELEPHONY_OFF\",\"SEARCHING\",\"DENIED\"]}],\"default\":null},{\"name\":\"technology\",\"type\":[\"null\",{\"type\":\"enum\",\"name\":\"ServingCellTechnologyEnum\",\"symbols\":[\"T2G\",\"T3G\",\"T4G\",\"T5G\"]}],\"default\":null},{\"name\":\"mobile_data_state\",\"type\":[\"null\",{\"type\":\"enum\",\"name\":\"MobileDataStateEnum\",\"symbols\":[\"DISCONNECTED\",\"CONNECTED\",\"DISABLED\",\"DISABLED_AVAILABLE\",\"DISCONNECTED_AVAILABLE\",\"UNAVAILABLE\"]}],\"default\":null},{\"name\":\"call_state\",\"type\":[\"null\",{\"type\":\"enum\",\"name\":\"CallStateEnum\",\"symbols\":[\"IDLE\",\"RINGING\",\"OFF_HOOK\"]}],\"default\":null},{\"name\":\"signal\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"size\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"cid\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"lac\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"mnc\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"mcc\",\"type\":[\"null\",\"int\"],\"default\":null}]}");
    /**
     * This is the same object that getSchema returns, and it is available without an instance.
     */
    public static org.apache.avro.Schema getClassSchema() {
        return SCHEMA$;
    }

    /**
     * Static initializers run in textual order, so these must stay below SCHEMA$. Declared above
     * it, they would receive a null schema. Each is created once and shared by every instance of
     * this class.
     */
    public static final org.apache.avro.specific.SpecificData specificData = new org.apache.avro.specific.SpecificData();
    public static final org.apache.avro.message.BinaryMessageEncoder ENCODER = new org.apache.avro.message.BinaryMessageEncoder(specificData, SCHEMA$);
    public static final org.apache.avro.message.BinaryMessageDecoder DECODER = new org.apache.avro.message.BinaryMessageDecoder(specificData, SCHEMA$);
    public static final org.apache.avro.specific.SpecificDatumWriter WRITER$ = new org.apache.avro.specific.SpecificDatumWriter(SCHEMA$, specificData);
    public static final org.apache.avro.specific.SpecificDatumReader READER$ = new org.apache.avro.specific.SpecificDatumReader(SCHEMA$, SCHEMA$, specificData);
    /**
     * put, the all-argument constructor and the plain setters write these public fields directly,
     * with no validation and no set flag. Only the Builder tracks which fields were set.
     */
    @Deprecated public Integer elapsed;
    @Deprecated public Integer rate;
    @Deprecated public ServiceStateEnum service_state;
    @Deprecated public ServingCellTechnologyEnum technology;
    @Deprecated public MobileDataStateEnum mobile_data_state;
    @Deprecated public CallStateEnum call_state;
    @Deprecated public Integer signal;
    @Deprecated public Integer size;
    @Deprecated public Integer cid;
    @Deprecated public Integer lac;
    @Deprecated public Integer mnc;
    @Deprecated public Integer mcc;
    public static org.apache.avro.message.BinaryMessageDecoder createDecoder(org.apache.avro.message.SchemaStore d) {
        return new org.apache.avro.message.BinaryMessageDecoder(specificData, SCHEMA$, d);
    }

    public static org.apache.avro.message.BinaryMessageDecoder getDecoder() {
        // This returns the single shared DECODER rather than creating one on each call.
        return DECODER;
    }
    public static Builder newBuilder() {
        return new Builder(SCHEMA$);
    }
    /**
     * All twelve fields start null. Java deserialization of an Externalizable object needs this
     * public no-argument constructor before readExternal fills the instance, and build() also
     * starts from it.
     */
    public EventSpeedtestPointRecord() {}

    /**
     * Parameters follow schema field order. Nothing is checked, so any argument may be null.
     */
    public EventSpeedtestPointRecord(java.lang.Integer elapsed, java.lang.Integer rate, ServiceStateEnum service_state,
            ServingCellTechnologyEnum technology, MobileDataStateEnum mobile_data_state, CallStateEnum call_state,
            java.lang.Integer signal, java.lang.Integer size, java.lang.Integer cid, java.lang.Integer lac,
            java.lang.Integer mnc, java.lang.Integer mcc) {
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
    @Override
    public org.apache.avro.Schema getSchema() {
        return SCHEMA$;
    }
    @Override
    public Object get(int field$) {
        switch (field$) {
        // Case numbers must match the field positions in SCHEMA$. Any position outside 0 to 11
        // throws AvroRuntimeException.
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
        default: throw new org.apache.avro.AvroRuntimeException("Bad index");
        }
    }
    @Override
    public void put(int field$, Object value$) {
        switch (field$) {
        // The casts accept null for every position, which matches the null branch of each union. A
        // value of the wrong class throws ClassCastException before the assignment, so the field
        // keeps its old value.
        case 0: elapsed = (Integer)value$; break;
        case 1: rate = (Integer)value$; break;
        case 2: service_state = (ServiceStateEnum)value$; break;
        case 3: technology = (ServingCellTechnologyEnum)value$; break;
        case 4: mobile_data_state = (MobileDataStateEnum)value$; break;
        case 5: call_state = (CallStateEnum)value$; break;
        case 6: signal = (Integer)value$; break;
        case 7: size = (Integer)value$; break;
        case 8: cid = (Integer)value$; break;
        case 9: lac = (Integer)value$; break;
        case 10: mnc = (Integer)value$; break;
        case 11: mcc = (Integer)value$; break;
        default: throw new org.apache.avro.AvroRuntimeException("Bad index");
        }
    }
    /**
     * Gets the value of the 'elapsed' field.
     * @return The value of the 'elapsed' field.
     */
    public java.lang.Integer getElapsed() {
        return elapsed;
    }

    /**
     * Sets the value of the 'elapsed' field.
     * @param value the value to set.
     */
    public void setElapsed(java.lang.Integer value) {
        // The value is assigned directly with no validation. A null is accepted, as it is by every
        // record setter below.
        this.elapsed = value;
    }

    /**
     * Gets the value of the 'rate' field.
     * @return The value of the 'rate' field.
     */
    public java.lang.Integer getRate() {
        return rate;
    }

    /**
     * Sets the value of the 'rate' field.
     * @param value the value to set.
     */
    public void setRate(java.lang.Integer value) {
        this.rate = value;
    }

    /**
     * Gets the value of the 'service_state' field.
     * @return The value of the 'service_state' field.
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
     * @return The value of the 'technology' field.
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
     * @return The value of the 'mobile_data_state' field.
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
     * @return The value of the 'call_state' field.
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
     * @return The value of the 'signal' field.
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
     * Gets the value of the 'size' field.
     * @return The value of the 'size' field.
     */
    public java.lang.Integer getSize() {
        return size;
    }

    /**
     * Sets the value of the 'size' field.
     * @param value the value to set.
     */
    public void setSize(java.lang.Integer value) {
        this.size = value;
    }

    /**
     * Gets the value of the 'cid' field.
     * @return The value of the 'cid' field.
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
     * @return The value of the 'lac' field.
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
     * @return The value of the 'mnc' field.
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
     * @return The value of the 'mcc' field.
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
     * Creates a new EventSpeedtestPointRecord RecordBuilder by copying an existing Builder.
     * @param other The existing builder to copy.
     * @return A new EventSpeedtestPointRecord RecordBuilder
     */
    public static Builder newBuilder(Builder other) {
      return Builder.copy(other);
    }

    /**
     * Creates a new EventSpeedtestPointRecord RecordBuilder by copying an existing EventSpeedtestPointRecord instance.
     * @param other The existing instance to copy.
     * @return A new EventSpeedtestPointRecord RecordBuilder
     */
    public static Builder newBuilder(EventSpeedtestPointRecord other) {
      return Builder.copy(other);
    }

    /**
     * RecordBuilder for EventSpeedtestPointRecord instances.
     */
    public static class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase {
      static Builder copy(Builder other) {
        Builder builder = new Builder(other);
        // A value from the source builder is copied and marked set only when the check against
        // fields()[0] passes. A field that fails keeps whatever the new builder held after
        // construction from other. The same pattern repeats for indices 1 to 11.
        if (isValidValue(builder.fields()[0], other.elapsed)) {
            builder.elapsed = (java.lang.Integer) builder.data().deepCopy(builder.fields()[0].schema(), other.elapsed);
            builder.fieldSetFlags()[0] = true;
        }
        if (isValidValue(builder.fields()[1], other.rate)) {
            builder.rate = (java.lang.Integer) builder.data().deepCopy(builder.fields()[1].schema(), other.rate);
            builder.fieldSetFlags()[1] = true;
        }
        // Builder fields use camelCase names (serviceState, mobileDataState, callState), while the
        // record uses the schema's snake_case names. Index 2 must stay paired with serviceState
        // here and in build().
        if (isValidValue(builder.fields()[2], other.serviceState)) {
            builder.serviceState = (ServiceStateEnum) builder.data().deepCopy(builder.fields()[2].schema(), other.serviceState);
            builder.fieldSetFlags()[2] = true;
        }
        if (isValidValue(builder.fields()[3], other.technology)) {
            builder.technology = (ServingCellTechnologyEnum) builder.data().deepCopy(builder.fields()[3].schema(), other.technology);
            builder.fieldSetFlags()[3] = true;
        }
        if (isValidValue(builder.fields()[4], other.mobileDataState)) {
            builder.mobileDataState = (MobileDataStateEnum) builder.data().deepCopy(builder.fields()[4].schema(), other.mobileDataState);
            builder.fieldSetFlags()[4] = true;
        }
        if (isValidValue(builder.fields()[5], other.callState)) {
            builder.callState = (CallStateEnum) builder.data().deepCopy(builder.fields()[5].schema(), other.callState);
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

      static Builder copy(EventSpeedtestPointRecord other) {
        // This starts from a fresh builder for SCHEMA$. A field of other that fails the check is
        // never marked set here, so build() later fills it from defaultValue.
        Builder builder = new Builder(SCHEMA$);
        if (isValidValue(builder.fields()[0], other.elapsed)) {
            builder.elapsed = (java.lang.Integer) builder.data().deepCopy(builder.fields()[0].schema(), other.elapsed);
            builder.fieldSetFlags()[0] = true;
        }
        if (isValidValue(builder.fields()[1], other.rate)) {
            builder.rate = (java.lang.Integer) builder.data().deepCopy(builder.fields()[1].schema(), other.rate);
            builder.fieldSetFlags()[1] = true;
        }
        // This reads the record's service_state but writes the builder's serviceState. Keep the
        // index 2 pairing in step with the schema order.
        if (isValidValue(builder.fields()[2], other.service_state)) {
            builder.serviceState = (ServiceStateEnum) builder.data().deepCopy(builder.fields()[2].schema(), other.service_state);
            builder.fieldSetFlags()[2] = true;
        }
        if (isValidValue(builder.fields()[3], other.technology)) {
            builder.technology = (ServingCellTechnologyEnum) builder.data().deepCopy(builder.fields()[3].schema(), other.technology);
            builder.fieldSetFlags()[3] = true;
        }
        if (isValidValue(builder.fields()[4], other.mobile_data_state)) {
            builder.mobileDataState = (MobileDataStateEnum) builder.data().deepCopy(builder.fields()[4].schema(), other.mobile_data_state);
            builder.fieldSetFlags()[4] = true;
        }
        if (isValidValue(builder.fields()[5], other.call_state)) {
            builder.callState = (CallStateEnum) builder.data().deepCopy(builder.fields()[5].schema(), other.call_state);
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


        public java.lang.Integer elapsed;
        public java.lang.Integer rate;
        public ServiceStateEnum serviceState;
        public ServingCellTechnologyEnum technology;
        public MobileDataStateEnum mobileDataState;
        public CallStateEnum callState;
        public java.lang.Integer signal;
        public java.lang.Integer size;
        public java.lang.Integer cid;
        public java.lang.Integer lac;
        public java.lang.Integer mnc;
        public java.lang.Integer mcc;

        /**
         * Creates a Builder based on an existing builder.
         * @param other The existing builder.
         */
        public Builder(org.apache.avro.specific.SpecificRecordBuilderBase other) {
            super(other);
        }

        /**
         * Creates a Builder for the given schema.
         * @param schema The record schema.
         */
        public Builder(org.apache.avro.Schema schema) {
            super(schema);
        }

        /**
         * Gets the value of the 'elapsed' field.
         * @return The value.
         */
        public java.lang.Integer getElapsed() {
            return elapsed;
        }

        /**
         * Sets the value of the 'elapsed' field.
         * @param value The value of 'elapsed'.
         * @return This builder.
         */
        public Builder setElapsed(java.lang.Integer value) {
            // validate runs before the assignment, so when it throws, both the stored value and
            // the flag keep their previous state. Every setter in this builder follows this order.
            validate(fields()[0], value);
            this.elapsed = value;
            fieldSetFlags()[0] = true;
            return this;
        }

        /**
         * Checks whether the 'elapsed' field has been set.
         * @return True if the 'elapsed' field has been set, false otherwise.
         */
        public boolean hasElapsed() {
            // This reports whether the field was set, not whether it is non-null. After
            // setElapsed(null) it returns true, and build() keeps the null rather than the
            // default. Every has method below behaves the same way.
            return fieldSetFlags()[0];
        }


        /**
         * Clears the value of the 'elapsed' field.
         * @return This builder.
         */
        public Builder clearElapsed() {
            // Clearing drops the flag as well as the value, so build() goes back to defaultValue
            // for this field instead of keeping an explicit null.
            elapsed = null;
            fieldSetFlags()[0] = false;
            return this;
        }

        /**
         * Gets the value of the 'rate' field.
         * @return The value.
         */
        public java.lang.Integer getRate() {
            return rate;
        }

        /**
         * Sets the value of the 'rate' field.
         * @param value The value of 'rate'.
         * @return This builder.
         */
        public Builder setRate(java.lang.Integer value) {
            validate(fields()[1], value);
            this.rate = value;
            fieldSetFlags()[1] = true;
            return this;
        }

        /**
         * Checks whether the 'rate' field has been set.
         * @return True if the 'rate' field has been set, false otherwise.
         */
        public boolean hasRate() {
            return fieldSetFlags()[1];
        }


        /**
         * Clears the value of the 'rate' field.
         * @return This builder.
         */
        public Builder clearRate() {
            rate = null;
            fieldSetFlags()[1] = false;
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
        public Builder setServiceState(ServiceStateEnum value) {
            validate(fields()[2], value);
            this.serviceState = value;
            fieldSetFlags()[2] = true;
            return this;
        }

        /**
         * Checks whether the 'service_state' field has been set.
         * @return True if the 'service_state' field has been set, false otherwise.
         */
        public boolean hasServiceState() {
            return fieldSetFlags()[2];
        }


        /**
         * Clears the value of the 'service_state' field.
         * @return This builder.
         */
        public Builder clearServiceState() {
            serviceState = null;
            fieldSetFlags()[2] = false;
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
        public Builder setTechnology(ServingCellTechnologyEnum value) {
            validate(fields()[3], value);
            this.technology = value;
            fieldSetFlags()[3] = true;
            return this;
        }

        /**
         * Checks whether the 'technology' field has been set.
         * @return True if the 'technology' field has been set, false otherwise.
         */
        public boolean hasTechnology() {
            return fieldSetFlags()[3];
        }


        /**
         * Clears the value of the 'technology' field.
         * @return This builder.
         */
        public Builder clearTechnology() {
            technology = null;
            fieldSetFlags()[3] = false;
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
        public Builder setMobileDataState(MobileDataStateEnum value) {
            validate(fields()[4], value);
            this.mobileDataState = value;
            fieldSetFlags()[4] = true;
            return this;
        }

        /**
         * Checks whether the 'mobile_data_state' field has been set.
         * @return True if the 'mobile_data_state' field has been set, false otherwise.
         */
        public boolean hasMobileDataState() {
            return fieldSetFlags()[4];
        }


        /**
         * Clears the value of the 'mobile_data_state' field.
         * @return This builder.
         */
        public Builder clearMobileDataState() {
            mobileDataState = null;
            fieldSetFlags()[4] = false;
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
        public Builder setCallState(CallStateEnum value) {
            validate(fields()[5], value);
            this.callState = value;
            fieldSetFlags()[5] = true;
            return this;
        }

        /**
         * Checks whether the 'call_state' field has been set.
         * @return True if the 'call_state' field has been set, false otherwise.
         */
        public boolean hasCallState() {
            return fieldSetFlags()[5];
        }


        /**
         * Clears the value of the 'call_state' field.
         * @return This builder.
         */
        public Builder clearCallState() {
            callState = null;
            fieldSetFlags()[5] = false;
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
        public Builder setSignal(java.lang.Integer value) {
            validate(fields()[6], value);
            this.signal = value;
            fieldSetFlags()[6] = true;
            return this;
        }

        /**
         * Checks whether the 'signal' field has been set.
         * @return True if the 'signal' field has been set, false otherwise.
         */
        public boolean hasSignal() {
            return fieldSetFlags()[6];
        }


        /**
         * Clears the value of the 'signal' field.
         * @return This builder.
         */
        public Builder clearSignal() {
            signal = null;
            fieldSetFlags()[6] = false;
            return this;
        }

        /**
         * Gets the value of the 'size' field.
         * @return The value.
         */
        public java.lang.Integer getSize() {
            return size;
        }

        /**
         * Sets the value of the 'size' field.
         * @param value The value of 'size'.
         * @return This builder.
         */
        public Builder setSize(java.lang.Integer value) {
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
        public Builder setCid(java.lang.Integer value) {
            validate(fields()[8], value);
            this.cid = value;
            fieldSetFlags()[8] = true;
            return this;
        }

        /**
         * Checks whether the 'cid' field has been set.
         * @return True if the 'cid' field has been set, false otherwise.
         */
        public boolean hasCid() {
            return fieldSetFlags()[8];
        }


        /**
         * Clears the value of the 'cid' field.
         * @return This builder.
         */
        public Builder clearCid() {
            cid = null;
            fieldSetFlags()[8] = false;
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
        public Builder setLac(java.lang.Integer value) {
            validate(fields()[9], value);
            this.lac = value;
            fieldSetFlags()[9] = true;
            return this;
        }

        /**
         * Checks whether the 'lac' field has been set.
         * @return True if the 'lac' field has been set, false otherwise.
         */
        public boolean hasLac() {
            return fieldSetFlags()[9];
        }


        /**
         * Clears the value of the 'lac' field.
         * @return This builder.
         */
        public Builder clearLac() {
            lac = null;
            fieldSetFlags()[9] = false;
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
        public Builder setMnc(java.lang.Integer value) {
            validate(fields()[10], value);
            this.mnc = value;
            fieldSetFlags()[10] = true;
            return this;
        }

        /**
         * Checks whether the 'mnc' field has been set.
         * @return True if the 'mnc' field has been set, false otherwise.
         */
        public boolean hasMnc() {
            return fieldSetFlags()[10];
        }


        /**
         * Clears the value of the 'mnc' field.
         * @return This builder.
         */
        public Builder clearMnc() {
            mnc = null;
            fieldSetFlags()[10] = false;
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
        public Builder setMcc(java.lang.Integer value) {
            validate(fields()[11], value);
            this.mcc = value;
            fieldSetFlags()[11] = true;
            return this;
        }

        /**
         * Checks whether the 'mcc' field has been set.
         * @return True if the 'mcc' field has been set, false otherwise.
         */
        public boolean hasMcc() {
            return fieldSetFlags()[11];
        }


        /**
         * Clears the value of the 'mcc' field.
         * @return This builder.
         */
        public Builder clearMcc() {
            mcc = null;
            fieldSetFlags()[11] = false;
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public EventSpeedtestPointRecord build() {
            // build never changes the builder's values or flags, so calling it again gives another
            // record with the same content. Any exception raised while filling the record,
            // including one from defaultValue, is rethrown wrapped in AvroRuntimeException, so
            // callers only see an unchecked exception.
            try {
                EventSpeedtestPointRecord record = new EventSpeedtestPointRecord();
                // Each field takes the builder value only when its flag is set, even if that value
                // is null. An unset field takes defaultValue for that field, and the schema gives
                // null as the default for all twelve. For example, after only setRate(null), rate
                // is the null that was set and the other eleven fields come from their defaults.
                record.elapsed = fieldSetFlags()[0] ? this.elapsed : (java.lang.Integer) defaultValue(fields()[0]);
                record.rate = fieldSetFlags()[1] ? this.rate : (java.lang.Integer) defaultValue(fields()[1]);
                record.service_state = fieldSetFlags()[2] ? this.serviceState : (ServiceStateEnum) defaultValue(fields()[2]);
                record.technology = fieldSetFlags()[3] ? this.technology : (ServingCellTechnologyEnum) defaultValue(fields()[3]);
                record.mobile_data_state = fieldSetFlags()[4] ? this.mobileDataState : (MobileDataStateEnum) defaultValue(fields()[4]);
                record.call_state = fieldSetFlags()[5] ? this.callState : (CallStateEnum) defaultValue(fields()[5]);
                record.signal = fieldSetFlags()[6] ? this.signal : (java.lang.Integer) defaultValue(fields()[6]);
                record.size = fieldSetFlags()[7] ? this.size : (java.lang.Integer) defaultValue(fields()[7]);
                record.cid = fieldSetFlags()[8] ? this.cid : (java.lang.Integer) defaultValue(fields()[8]);
                record.lac = fieldSetFlags()[9] ? this.lac : (java.lang.Integer) defaultValue(fields()[9]);
                record.mnc = fieldSetFlags()[10] ? this.mnc : (java.lang.Integer) defaultValue(fields()[10]);
                record.mcc = fieldSetFlags()[11] ? this.mcc : (java.lang.Integer) defaultValue(fields()[11]);
                return record;
            } catch (Exception e) {
                throw new org.apache.avro.AvroRuntimeException(e);
            }
        }
    }

    @Override public void writeExternal(java.io.ObjectOutput out)
            throws java.io.IOException {
        // The record is written with WRITER$, which is built on SCHEMA$. readExternal must read
        // with the same schema for the bytes to line up.
        org.apache.avro.io.Encoder enc = org.apache.avro.specific.SpecificData.getEncoder(out);
        WRITER$.write(this, enc);
    }

    @Override public void readExternal(java.io.ObjectInput in)
            throws java.io.IOException {
        org.apache.avro.io.BinaryDecoder dec = org.apache.avro.specific.SpecificData.getDecoder(in);
        // This reads into the existing instance rather than returning a new one.
        READER$.read(this, dec);
    }

    public static EventSpeedtestPointRecord fromByteBuffer(
            java.nio.ByteBuffer b) throws java.io.IOException {
        // The buffer is expected to hold bytes from toByteBuffer under the same SCHEMA$, and the
        // result is cast to this class.
        return (EventSpeedtestPointRecord) DECODER.decode(b);
    }

    public java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {
        // This uses the shared ENCODER, the counterpart of DECODER in fromByteBuffer, and both are
        // built on SCHEMA$.
        return ENCODER.encode(this);
    }
}
