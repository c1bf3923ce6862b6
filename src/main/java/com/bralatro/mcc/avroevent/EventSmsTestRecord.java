/*
 * Holds one SMS test event as seven nullable Avro fields (message, status, error code, originating
 * number, service-centre timestamp, send time and delivery time) and moves it between Java objects
 * and Avro bytes. One static schema feeds a shared encoder, decoder, writer and reader, so every
 * instance serializes the same way. Avro's generic machinery reads and writes fields by position
 * through get and put, and those positions follow the field order in SCHEMA$. The Builder keeps a
 * set-flag per field and fills any field never set from the schema default when build is called.
 */
package com.bralatro.mcc.avroevent;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.nio.ByteBuffer;

import org.apache.avro.AvroRuntimeException;
import org.apache.avro.Schema;
import org.apache.avro.specific.SpecificRecordBase;

public class EventSmsTestRecord extends SpecificRecordBase {
    private static final long serialVersionUID = -1151929873137206697L;

    /**
     * Each of the seven fields is a union of null and one type with default null, so every field
     * may be absent. Their order here fixes the indexes used by get, put, fieldSetFlags and
     * fields(). For example, error_code is field 2 and smsc_delivery_time is field 6, so
     * reordering fields in this string would break every switch and array index below.
     */
    public static final Schema SCHEMA$ = new org.apache.avro.Schema.Parser().parse("{\"type\":\"record\",\"name\":\"EventSmsTestRecord\",\"namespace\":\"com.bralatro.mcc.avroevent\",\"fields\":[{\"name\":\"message\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"status\",\"type\":[\"null\",{\"type\":\"enum\",\"name\":\"EventSmsTestTypeEnum\",\"symbols\":[\"SUCCESS_SENT\",\"FAILED_SENT\",\"FAILED_SENT_NO_SERVICE\",\"FAILED_SENT_RADIO_OFF\",\"FAILED_TEST_TIMED_OUT\"]}],\"default\":null},{\"name\":\"error_code\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"originating_number\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"service_centre_timestamp\",\"type\":[\"null\",\"long\"],\"default\":null},{\"name\":\"send_time\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"smsc_delivery_time\",\"type\":[\"null\",\"int\"],\"default\":null}]}");
    public static Schema getClassSchema() {
        return SCHEMA$;
    }

    /**
     * These five static instances are shared by all records; toByteBuffer, fromByteBuffer,
     * writeExternal and readExternal all go through them.
     */
    public static final org.apache.avro.specific.SpecificData specificData;
    public static final org.apache.avro.message.BinaryMessageEncoder encoder;
    public static final org.apache.avro.message.BinaryMessageDecoder decoder;
    public static final org.apache.avro.specific.SpecificDatumWriter writer;
    public static final org.apache.avro.specific.SpecificDatumReader reader;

    static {
        // org.apache.avro.specific.SpecificData must be created first, because the encoder, decoder, writer and reader
        // below all receive it. SCHEMA$ is declared above this block, so it is already set when
        // the block runs; moving the block above it would pass null.
        specificData = new org.apache.avro.specific.SpecificData();
        encoder = new org.apache.avro.message.BinaryMessageEncoder(specificData, SCHEMA$);
        decoder = new org.apache.avro.message.BinaryMessageDecoder(specificData, SCHEMA$);
        writer = new org.apache.avro.specific.SpecificDatumWriter(SCHEMA$, specificData);
        reader = new org.apache.avro.specific.SpecificDatumReader(SCHEMA$, SCHEMA$, specificData);
    }

    // The resolver is not passed on to the decoder.
    public static org.apache.avro.message.BinaryMessageDecoder createDecoder(final org.apache.avro.message.SchemaStore resolver) {
        return new org.apache.avro.message.BinaryMessageDecoder(specificData, SCHEMA$);
    }

    public static org.apache.avro.message.BinaryMessageDecoder getDecoder() {
        // Returns the shared single-object decoder, which reads buffers written by toByteBuffer or
        // by any encoder using this same schema.
        return decoder;
    }

    public static Builder newBuilder() {
        return new Builder(SCHEMA$);
    }

    @Override
    public Schema getSchema() {
        return SCHEMA$;
    }

    @Override
    public Object get(final int field$) {
        // The Avro datum writer calls this with a schema field position, so each case must match
        // SCHEMA$ order; for example get(3) returns originating_number. Any index outside 0 to 6,
        // such as 7 or -1, throws AvroRuntimeException.
        switch (field$) {
            case 0: {
                return this.message;
            }
            case 1: {
                return this.status;
            }
            case 2: {
                return this.error_code;
            }
            case 3: {
                return this.originating_number;
            }
            case 4: {
                return this.service_centre_timestamp;
            }
            case 5: {
                return this.send_time;
            }
            case 6: {
                return this.smsc_delivery_time;
            }
            default: {
                throw new AvroRuntimeException("Bad index");
            }
        }
    }

    @Override
    public void put(final int field$, Object value$) {
        // The datum reader calls this with each decoded value in schema order. Null passes every
        // cast because all fields are nullable unions, but a value of the wrong type fails with
        // ClassCastException.
        switch (field$) {
            case 0: {
                // Strings decoded by the Avro reader arrive as org.apache.avro.util.Utf8 rather
                // than String, because the schema sets no Java string type; compare them through
                // toString().
                this.message = (CharSequence)value$;
                break;
            }
            case 1: {
                this.status = (EventSmsTestTypeEnum)value$;
                break;
            }
            case 2: {
                this.error_code = (Integer)value$;
                break;
            }
            case 3: {
                this.originating_number = (CharSequence)value$;
                break;
            }
            case 4: {
                // The timestamp field is a long in the schema, so it is boxed as Long here, while
                // error code and both times are int and boxed as Integer.
                this.service_centre_timestamp = (Long)value$;
                break;
            }
            case 5: {
                this.send_time = (Integer)value$;
                break;
            }
            case 6: {
                this.smsc_delivery_time = (Integer)value$;
                break;
            }
            default: {
                throw new AvroRuntimeException("Bad index");
            }
        }
    }

    public CharSequence getMessage() {
        return this.message;
    }

    /**
     * Unlike the Builder setters, these record setters do no schema check and set no flags; they
     * write the public field directly.
     */
    public void setMessage(final CharSequence value) {
        this.message = value;
    }

    public EventSmsTestTypeEnum getStatus() {
        return this.status;
    }

    public void setStatus(final EventSmsTestTypeEnum value) {
        this.status = value;
    }

    public Integer getErrorCode() {
        return this.error_code;
    }

    public void setErrorCode(final Integer value) {
        this.error_code = value;
    }

    public CharSequence getOriginatingNumber() {
        return this.originating_number;
    }

    public void setOriginatingNumber(final CharSequence value) {
        this.originating_number = value;
    }

    public Long getServiceCentreTimestamp() {
        return this.service_centre_timestamp;
    }

    public void setServiceCentreTimestamp(final Long value) {
        this.service_centre_timestamp = value;
    }

    public Integer getSendTime() {
        return this.send_time;
    }

    public void setSendTime(final Integer value) {
        this.send_time = value;
    }

    public Integer getSmscDeliveryTime() {
        return this.smsc_delivery_time;
    }

    public void setSmscDeliveryTime(final Integer value) {
        this.smsc_delivery_time = value;
    }

    public static Builder newBuilder(final Builder other) {
      // Copies the other builder's values and set-flags, so changes to the returned builder leave
      // the original unchanged.
      return Builder.copy(other);
    }

    public static Builder newBuilder(final EventSmsTestRecord other) {
      return Builder.copy(other);
    }

    /**
     * Leaves every field null. readExternal and the Avro reader need a public no-argument
     * constructor to create an instance before filling it.
     */
    public EventSmsTestRecord() {
    }

    /**
     * Arguments are positional in schema order and are stored as given with no validation, so null
     * is allowed for each.
     */
    public EventSmsTestRecord(final CharSequence message, final EventSmsTestTypeEnum status, final Integer errorCode, final CharSequence originatingNumber, final Long serviceCentreTimestamp, final Integer sendTime, final Integer smscDeliveryTime) {
        this.message = message;
        this.status = status;
        this.error_code = errorCode;
        this.originating_number = originatingNumber;
        this.service_centre_timestamp = serviceCentreTimestamp;
        this.send_time = sendTime;
        this.smsc_delivery_time = smscDeliveryTime;
    }

    /**
     * Writes Avro single-object encoding: a marker header and the schema fingerprint come before
     * the binary field data, which is what fromByteBuffer expects to find.
     */
    public ByteBuffer toByteBuffer() throws IOException {
        return encoder.encode(this);
    }

    /**
     * The buffer must begin with the single-object header for this schema's fingerprint; otherwise
     * the shared decoder throws instead of returning a record.
     */
    public static EventSmsTestRecord fromByteBuffer(final ByteBuffer b) throws IOException {
        return (EventSmsTestRecord)decoder.decode(b);
    }

    @Override
    public void writeExternal(final ObjectOutput out) throws IOException {
        // Writes plain Avro binary of the seven fields with no header or fingerprint, so only
        // readExternal with the same schema can read it back.
        final org.apache.avro.io.Encoder oe = org.apache.avro.specific.SpecificData.getEncoder(out);
        writer.write(this, oe);
    }

    @Override
    public void readExternal(final ObjectInput in) throws IOException {
        final org.apache.avro.io.Decoder ic = org.apache.avro.specific.SpecificData.getDecoder(in);
        // Decodes into this existing instance, so every field is overwritten in place rather than
        // a new record being made.
        reader.read(this, ic);
    }

    /**
     * The fields are public for the Builder and for code that reads them directly; the getters and
     * setters above access the same storage.
     */
    @Deprecated
    public CharSequence message;
    @Deprecated
    public EventSmsTestTypeEnum status;
    @Deprecated
    public Integer error_code;
    @Deprecated
    public CharSequence originating_number;
    @Deprecated
    public Long service_centre_timestamp;
    @Deprecated
    public Integer send_time;
    @Deprecated
    public Integer smsc_delivery_time;

    /**
     * Holds each value in its own field plus a per-position set-flag array from the base class.
     * The flags, not the values, decide whether build uses a value or the schema default.
     */
    public static class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase
    {
      static Builder copy(Builder other) {
        // The base-class copy constructor brings over the other builder's schema and set-flags
        // before the values are copied below.
        final Builder record = new Builder(other);
        // isValidValue returns true for a non-null value, or for null when the field schema
        // accepts null. Every field here is a null union, so each branch runs and each flag ends
        // up true, even when the source value is null.
        if (isValidValue(record.fields()[0], other.message)) {
            // deepCopy uses the field schema to duplicate the value, so the new builder does not
            // share mutable data such as Utf8 strings with the source.
            record.message = (CharSequence) record.data().deepCopy(record.fields()[0].schema(), other.message);
            record.fieldSetFlags()[0] = true;
        }
        if (isValidValue(record.fields()[1], other.status)) {
            record.status = (EventSmsTestTypeEnum) record.data().deepCopy(record.fields()[1].schema(), other.status);
            record.fieldSetFlags()[1] = true;
        }
        if (isValidValue(record.fields()[2], other.errorCode)) {
            record.errorCode = (Integer) record.data().deepCopy(record.fields()[2].schema(), other.errorCode);
            record.fieldSetFlags()[2] = true;
        }
        if (isValidValue(record.fields()[3], other.originatingNumber)) {
            record.originatingNumber = (CharSequence) record.data().deepCopy(record.fields()[3].schema(), other.originatingNumber);
            record.fieldSetFlags()[3] = true;
        }
        if (isValidValue(record.fields()[4], other.serviceCentreTimestamp)) {
            record.serviceCentreTimestamp = (Long) record.data().deepCopy(record.fields()[4].schema(), other.serviceCentreTimestamp);
            record.fieldSetFlags()[4] = true;
        }
        if (isValidValue(record.fields()[5], other.sendTime)) {
            record.sendTime = (Integer) record.data().deepCopy(record.fields()[5].schema(), other.sendTime);
            record.fieldSetFlags()[5] = true;
        }
        if (isValidValue(record.fields()[6], other.smscDeliveryTime)) {
            record.smscDeliveryTime = (Integer) record.data().deepCopy(record.fields()[6].schema(), other.smscDeliveryTime);
            record.fieldSetFlags()[6] = true;
        }
        return record;
    }

      static Builder copy(EventSmsTestRecord other) {
        // Starts from a fresh builder with all flags false, then copies the record's field values
        // one by one, mapping the record's snake_case names to the builder's camelCase ones.
        final Builder record = new Builder(SCHEMA$);
        if (isValidValue(record.fields()[0], other.message)) {
            record.message = (CharSequence) record.data().deepCopy(record.fields()[0].schema(), other.message);
            record.fieldSetFlags()[0] = true;
        }
        if (isValidValue(record.fields()[1], other.status)) {
            record.status = (EventSmsTestTypeEnum) record.data().deepCopy(record.fields()[1].schema(), other.status);
            record.fieldSetFlags()[1] = true;
        }
        if (isValidValue(record.fields()[2], other.error_code)) {
            record.errorCode = (Integer) record.data().deepCopy(record.fields()[2].schema(), other.error_code);
            record.fieldSetFlags()[2] = true;
        }
        if (isValidValue(record.fields()[3], other.originating_number)) {
            record.originatingNumber = (CharSequence) record.data().deepCopy(record.fields()[3].schema(), other.originating_number);
            record.fieldSetFlags()[3] = true;
        }
        if (isValidValue(record.fields()[4], other.service_centre_timestamp)) {
            record.serviceCentreTimestamp = (Long) record.data().deepCopy(record.fields()[4].schema(), other.service_centre_timestamp);
            record.fieldSetFlags()[4] = true;
        }
        if (isValidValue(record.fields()[5], other.send_time)) {
            record.sendTime = (Integer) record.data().deepCopy(record.fields()[5].schema(), other.send_time);
            record.fieldSetFlags()[5] = true;
        }
        if (isValidValue(record.fields()[6], other.smsc_delivery_time)) {
            record.smscDeliveryTime = (Integer) record.data().deepCopy(record.fields()[6].schema(), other.smsc_delivery_time);
            record.fieldSetFlags()[6] = true;
        }
        return record;
    }

        public CharSequence message;
        public EventSmsTestTypeEnum status;
        public Integer errorCode;
        public CharSequence originatingNumber;
        public Long serviceCentreTimestamp;
        public Integer sendTime;
        public Integer smscDeliveryTime;

        /**
         * A new builder starts with every set-flag false, so build fills all seven fields from
         * their null defaults until setters are called.
         */
        public Builder(final Schema schema) {
            super(schema);
        }

        public Builder(final org.apache.avro.specific.SpecificRecordBuilderBase other) {
            super(other);
        }

        public CharSequence getMessage() {
            return this.message;
        }

        public Builder setMessage(final CharSequence value) {
            // validate throws AvroRuntimeException only when the value is invalid for the field
            // and the field has no default. Every field here accepts null and defaults to null, so
            // any value passes, null included.
            this.validate(this.fields()[0], (Object)value);
            this.message = value;
            this.fieldSetFlags()[0] = true;
            return this;
        }

        /**
         * Reports the flag, not whether the value is non-null: after setMessage(null) this returns
         * true.
         */
        public boolean hasMessage() {
            return this.fieldSetFlags()[0];
        }

        public Builder clearMessage() {
            // Clearing resets the flag, so build falls back to the schema default for this field,
            // which is null.
            this.message = null;
            this.fieldSetFlags()[0] = false;
            return this;
        }

        public EventSmsTestTypeEnum getStatus() {
            return this.status;
        }

        public Builder setStatus(final EventSmsTestTypeEnum value) {
            this.validate(this.fields()[1], (Object)value);
            this.status = value;
            this.fieldSetFlags()[1] = true;
            return this;
        }

        public boolean hasStatus() {
            return this.fieldSetFlags()[1];
        }

        public Builder clearStatus() {
            this.status = null;
            this.fieldSetFlags()[1] = false;
            return this;
        }

        public Integer getErrorCode() {
            return this.errorCode;
        }

        public Builder setErrorCode(final Integer value) {
            this.validate(this.fields()[2], (Object)value);
            this.errorCode = value;
            this.fieldSetFlags()[2] = true;
            return this;
        }

        public boolean hasErrorCode() {
            return this.fieldSetFlags()[2];
        }

        public Builder clearErrorCode() {
            this.errorCode = null;
            this.fieldSetFlags()[2] = false;
            return this;
        }

        public CharSequence getOriginatingNumber() {
            return this.originatingNumber;
        }

        public Builder setOriginatingNumber(final CharSequence value) {
            this.validate(this.fields()[3], (Object)value);
            this.originatingNumber = value;
            this.fieldSetFlags()[3] = true;
            return this;
        }

        public boolean hasOriginatingNumber() {
            return this.fieldSetFlags()[3];
        }

        public Builder clearOriginatingNumber() {
            this.originatingNumber = null;
            this.fieldSetFlags()[3] = false;
            return this;
        }

        public Long getServiceCentreTimestamp() {
            return this.serviceCentreTimestamp;
        }

        public Builder setServiceCentreTimestamp(final Long value) {
            this.validate(this.fields()[4], (Object)value);
            this.serviceCentreTimestamp = value;
            this.fieldSetFlags()[4] = true;
            return this;
        }

        public boolean hasServiceCentreTimestamp() {
            return this.fieldSetFlags()[4];
        }

        public Builder clearServiceCentreTimestamp() {
            this.serviceCentreTimestamp = null;
            this.fieldSetFlags()[4] = false;
            return this;
        }

        public Integer getSendTime() {
            return this.sendTime;
        }

        public Builder setSendTime(final Integer value) {
            this.validate(this.fields()[5], (Object)value);
            this.sendTime = value;
            this.fieldSetFlags()[5] = true;
            return this;
        }

        public boolean hasSendTime() {
            return this.fieldSetFlags()[5];
        }

        public Builder clearSendTime() {
            this.sendTime = null;
            this.fieldSetFlags()[5] = false;
            return this;
        }

        public Integer getSmscDeliveryTime() {
            return this.smscDeliveryTime;
        }

        public Builder setSmscDeliveryTime(final Integer value) {
            this.validate(this.fields()[6], (Object)value);
            this.smscDeliveryTime = value;
            this.fieldSetFlags()[6] = true;
            return this;
        }

        public boolean hasSmscDeliveryTime() {
            return this.fieldSetFlags()[6];
        }

        public Builder clearSmscDeliveryTime() {
            this.smscDeliveryTime = null;
            this.fieldSetFlags()[6] = false;
            return this;
        }

        /**
         * Each field takes the builder's value if its flag is set, else the schema default. For
         * example, after only setStatus(SUCCESS_SENT) the record has status SUCCESS_SENT and the
         * other six fields null.
         */
        public EventSmsTestRecord build() {
            try {
                final EventSmsTestRecord record = new EventSmsTestRecord();
                // defaultValue resolves the field's default from the schema, which is null for
                // every field here, and returns it as an Object, hence the cast.
                record.message = this.fieldSetFlags()[0] ? this.message : (CharSequence) this.defaultValue(this.fields()[0]);
                record.status = this.fieldSetFlags()[1] ? this.status : (EventSmsTestTypeEnum) this.defaultValue(this.fields()[1]);
                record.error_code = this.fieldSetFlags()[2] ? this.errorCode : (Integer) this.defaultValue(this.fields()[2]);
                record.originating_number = this.fieldSetFlags()[3] ? this.originatingNumber : (CharSequence) this.defaultValue(this.fields()[3]);
                record.service_centre_timestamp = this.fieldSetFlags()[4] ? this.serviceCentreTimestamp : (Long) this.defaultValue(this.fields()[4]);
                record.send_time = this.fieldSetFlags()[5] ? this.sendTime : (Integer) this.defaultValue(this.fields()[5]);
                record.smsc_delivery_time = this.fieldSetFlags()[6] ? this.smscDeliveryTime : (Integer) this.defaultValue(this.fields()[6]);
                return record;
            }
            catch (Exception e) {
                // Any failure while resolving defaults or casting is rethrown unchecked as
                // AvroRuntimeException, so build declares no checked exception.
                throw new AvroRuntimeException((Throwable)e);
            }
        }
    }

}
