/*
 * Holds one call event as an Avro specific record of thirteen fields, each a union of null and a
 * value whose schema default is null, with a nested list of point records. Records move between
 * Java objects and bytes three ways: the shared single-object encoder and decoder behind
 * toByteBuffer and fromByteBuffer, the shared datum writer and reader used for Java
 * externalization, and Avro's generic get and put by field position. The nested Builder keeps one
 * set flag per position and, in build, fills each unset field from the schema default. Positions 0
 * to 12 follow the schema's field order and are hard-coded in get, put, both copy methods, the
 * builder setters and build, so all of them must change together with the schema.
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

@SuppressWarnings("all")
public class EventCallRecord extends SpecificRecordBase {
    /**
     * Fixed identifier for Java serialization; changing it makes instances serialized under the
     * old value fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = -7964886289091383231L;
    /**
     * Parsed once when the class loads. The field order in this JSON defines the indices 0 to 12
     * used by get and put, and each enum's symbol list fixes the index under which its values are
     * written. Every field is a union listing null first, which is what allows its default to be
     * null. Reordering or retyping fields here without changing the index-based code below breaks
     * reading and writing.
     */
    public static final Schema SCHEMA$ = new org.apache.avro.Schema.Parser().parse("{\"type\":\"record\",\"name\":\"EventCallRecord\",\"namespace\":\"com.bralatro.mcc.avroevent\",\"fields\":[{\"name\":\"duration\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"linked_event_uid\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"type\",\"type\":[\"null\",{\"type\":\"enum\",\"name\":\"EventCallTypeEnum\",\"symbols\":[\"CALL_START\",\"CALL_END_SUCCESS\",\"CALL_END_DROPPED\",\"CALL_SETUP_FAIL\",\"CALL_END_PROBLEM\"]}],\"default\":null},{\"name\":\"call_setup_time\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"incoming_number\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"outgoing_number\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"modem_error_code\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"call_cause_code\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"redial_attempts\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"csfb_time\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"lte_return_time\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"is_wifi_call\",\"type\":[\"null\",\"boolean\"],\"default\":null},{\"name\":\"points\",\"type\":[\"null\",{\"type\":\"array\",\"items\":{\"type\":\"record\",\"name\":\"EventCallPointRecord\",\"fields\":[{\"name\":\"utc_timestamp\",\"type\":[\"null\",\"long\"],\"default\":null},{\"name\":\"service_state\",\"type\":[\"null\",{\"type\":\"enum\",\"name\":\"ServiceStateEnum\",\"symbols\":[\"IN_SERVICE\",\"OUT_OF_SERVICE\",\"EMERGENCY_ONLY\",\"TELEPHONY_OFF\",\"SEARCHING\",\"DENIED\"]}],\"default\":null},{\"name\":\"technology\",\"type\":[\"null\",{\"type\":\"enum\",\"name\":\"ServingCellTechnologyEnum\",\"symbols\":[\"T2G\",\"T3G\",\"T4G\",\"T5G\"]}],\"default\":null},{\"name\":\"mobile_data_state\",\"type\":[\"null\",{\"type\":\"enum\",\"name\":\"MobileDataStateEnum\",\"symbols\":[\"DISCONNECTED\",\"CONNECTED\",\"DISABLED\",\"DISABLED_AVAILABLE\",\"DISCONNECTED_AVAILABLE\",\"UNAVAILABLE\"]}],\"default\":null},{\"name\":\"call_state\",\"type\":[\"null\",{\"type\":\"enum\",\"name\":\"CallStateEnum\",\"symbols\":[\"IDLE\",\"RINGING\",\"OFF_HOOK\"]}],\"default\":null},{\"name\":\"signal\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"mos_score\",\"type\":[\"null\",\"float\"],\"default\":null},{\"name\":\"ping\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"jitter\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"cid\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"lac\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"mnc\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"mcc\",\"type\":[\"null\",\"int\"],\"default\":null}]}}],\"default\":null}]}");
    /**
     * One data model shared by the encoder, decoder, writer and reader below, so all of them
     * resolve classes and copy values the same way.
     */
    public static final org.apache.avro.specific.SpecificData specificData = new org.apache.avro.specific.SpecificData();
    /**
     * Shared by every toByteBuffer call; it writes Avro's single-object format, a header carrying
     * this schema's fingerprint followed by the binary body.
     */
    public static final org.apache.avro.message.BinaryMessageEncoder binaryEncoder = new org.apache.avro.message.BinaryMessageEncoder(specificData, SCHEMA$);
    /**
     * Returned by getDecoder and used by fromByteBuffer; it knows only SCHEMA$, so bytes whose
     * header carries another schema's fingerprint are rejected rather than resolved.
     */
    public static final org.apache.avro.message.BinaryMessageDecoder binaryDecoder = new org.apache.avro.message.BinaryMessageDecoder(specificData, SCHEMA$);
    /**
     * The public fields are read and written directly by get, put, the all-args constructor, build
     * and Builder.copy; the getters and setters below add no checks, so assigning a field and
     * calling its setter have the same effect.
     */
    @Deprecated
    public Integer duration;
    @Deprecated
    public CharSequence linked_event_uid;
    @Deprecated
    public EventCallTypeEnum type;
    @Deprecated
    public Integer call_setup_time;
    @Deprecated
    public CharSequence incoming_number;
    @Deprecated
    public CharSequence outgoing_number;
    @Deprecated
    public Integer modem_error_code;
    @Deprecated
    public Integer call_cause_code;
    @Deprecated
    public Integer redial_attempts;
    @Deprecated
    public Integer csfb_time;
    @Deprecated
    public Integer lte_return_time;
    @Deprecated
    public Boolean is_wifi_call;
    /**
     * A null list means the field is absent, which is a different encoded value from an empty
     * list; entries follow the nested point record in SCHEMA$.
     */
    @Deprecated
    public List<EventCallPointRecord> points;
    /**
     * Used by writeExternal; it writes only the binary body, with no single-object header, so its
     * output can be read back only by a reader expecting this same schema.
     */
    public static final org.apache.avro.specific.SpecificDatumWriter datumWriter = new org.apache.avro.specific.SpecificDatumWriter(SCHEMA$, specificData);
    /**
     * Passing SCHEMA$ as both writer and reader schema means readExternal performs no schema
     * resolution: the input must have been written with exactly this schema.
     */
    public static final org.apache.avro.specific.SpecificDatumReader datumReader = new org.apache.avro.specific.SpecificDatumReader(SCHEMA$, SCHEMA$, specificData);

    // The lookup argument is not used; the decoder always works with this class's schema.
    public static org.apache.avro.message.BinaryMessageDecoder createDecoder(org.apache.avro.message.SchemaStore lookup) {
        return new org.apache.avro.message.BinaryMessageDecoder(specificData, SCHEMA$);
    }

    /**
     * Returns the shared instance rather than a new one, unlike createDecoder.
     */
    public static org.apache.avro.message.BinaryMessageDecoder getDecoder() {
        return binaryDecoder;
    }

    public static Schema getClassSchema() {
        return SCHEMA$;
    }

    /**
     * The new builder starts with no field flagged as set, so calling build() straight away yields
     * a record whose thirteen fields all hold the schema default, null.
     */
    public static Builder newBuilder() {
        return new Builder(SCHEMA$);
    }

    /**
     * Deep-copies the other builder's values; see Builder.copy(Builder) for how the set flags end
     * up.
     */
    public static Builder newBuilder(Builder other) {
      return Builder.copy(other);
    }

    /**
     * Deep-copies the record's current values into a fresh builder, so later builder changes don't
     * reach the source record.
     */
    public static Builder newBuilder(EventCallRecord other) {
      return Builder.copy(other);
    }

    /**
     * Reads bytes written by toByteBuffer; the cast holds because the decoder's data model maps
     * this record's schema name to this class. Input with a missing header or an unknown
     * fingerprint throws instead of returning a record.
     */
    public static EventCallRecord fromByteBuffer(ByteBuffer buffer) throws IOException {
        return (EventCallRecord) binaryDecoder.decode(buffer);
    }

    /**
     * Leaves every field null, which matches each field's schema default.
     */
    public EventCallRecord() {
    }

    /**
     * Stores each argument as given, with no validation and no copy, so the caller's points list
     * stays shared with this record.
     */
    public EventCallRecord(Integer duration, CharSequence linked_event_uid, EventCallTypeEnum type, Integer call_setup_time, CharSequence incoming_number, CharSequence outgoing_number, Integer modem_error_code, Integer call_cause_code, Integer redial_attempts, Integer csfb_time, Integer lte_return_time, Boolean is_wifi_call, List<EventCallPointRecord> points) {
        this.duration = duration;
        this.linked_event_uid = linked_event_uid;
        this.type = type;
        this.call_setup_time = call_setup_time;
        this.incoming_number = incoming_number;
        this.outgoing_number = outgoing_number;
        this.modem_error_code = modem_error_code;
        this.call_cause_code = call_cause_code;
        this.redial_attempts = redial_attempts;
        this.csfb_time = csfb_time;
        this.lte_return_time = lte_return_time;
        this.is_wifi_call = is_wifi_call;
        this.points = points;
    }

    @Override
    public Schema getSchema() {
        // Returns the static schema, so every instance reports the same schema object, and Avro
        // writers walk its fields to call get by position.
        return SCHEMA$;
    }

    @Override
    public Object get(int field_) {
        switch (field_) {
            case 0:
                return this.duration;
            case 1:
                return this.linked_event_uid;
            case 2:
                return this.type;
            case 3:
                return this.call_setup_time;
            case 4:
                return this.incoming_number;
            case 5:
                return this.outgoing_number;
            case 6:
                return this.modem_error_code;
            case 7:
                return this.call_cause_code;
            case 8:
                return this.redial_attempts;
            case 9:
                return this.csfb_time;
            case 10:
                return this.lte_return_time;
            case 11:
                return this.is_wifi_call;
            case 12:
                return this.points;
            default:
                // Reached for any index outside 0 to 12, including negatives; the message does not
                // include the index.
                throw new AvroRuntimeException("Bad index");
        }
    }

    @Override
    public void put(int field_, Object value$) {
        switch (field_) {
            case 0:
                this.duration = (Integer) value$;
                return;
            case 1:
                this.linked_event_uid = (CharSequence) value$;
                return;
            case 2:
                this.type = (EventCallTypeEnum) value$;
                return;
            case 3:
                this.call_setup_time = (Integer) value$;
                return;
            case 4:
                this.incoming_number = (CharSequence) value$;
                return;
            case 5:
                this.outgoing_number = (CharSequence) value$;
                return;
            case 6:
                this.modem_error_code = (Integer) value$;
                return;
            case 7:
                this.call_cause_code = (Integer) value$;
                return;
            case 8:
                this.redial_attempts = (Integer) value$;
                return;
            case 9:
                this.csfb_time = (Integer) value$;
                return;
            case 10:
                this.lte_return_time = (Integer) value$;
                return;
            case 11:
                this.is_wifi_call = (Boolean) value$;
                return;
            case 12:
                // The cast checks only that the value is a List; the element types are not checked
                // at this point.
                this.points = (List) value$;
                return;
            default:
                throw new AvroRuntimeException("Bad index");
        }
    }

    /**
     * The getters and setters touch only the public field and do no validation, so a setter
     * accepts null or any value of the type.
     */
    public Integer getDuration() {
        return this.duration;
    }

    public void setDuration(Integer value) {
        this.duration = value;
    }

    public CharSequence getLinkedEventUid() {
        return this.linked_event_uid;
    }

    public void setLinkedEventUid(CharSequence value) {
        this.linked_event_uid = value;
    }

    /**
     * Holds one of the five schema symbols or null; the specific writer encodes a non-null value
     * by its enum ordinal.
     */
    public EventCallTypeEnum getType() {
        return this.type;
    }

    public void setType(EventCallTypeEnum value) {
        this.type = value;
    }

    public Integer getCallSetupTime() {
        return this.call_setup_time;
    }

    public void setCallSetupTime(Integer value) {
        this.call_setup_time = value;
    }

    public CharSequence getIncomingNumber() {
        return this.incoming_number;
    }

    public void setIncomingNumber(CharSequence value) {
        this.incoming_number = value;
    }

    public CharSequence getOutgoingNumber() {
        return this.outgoing_number;
    }

    public void setOutgoingNumber(CharSequence value) {
        this.outgoing_number = value;
    }

    public Integer getModemErrorCode() {
        return this.modem_error_code;
    }

    public void setModemErrorCode(Integer value) {
        this.modem_error_code = value;
    }

    public Integer getCallCauseCode() {
        return this.call_cause_code;
    }

    public void setCallCauseCode(Integer value) {
        this.call_cause_code = value;
    }

    public Integer getRedialAttempts() {
        return this.redial_attempts;
    }

    public void setRedialAttempts(Integer value) {
        this.redial_attempts = value;
    }

    public Integer getCsfbTime() {
        return this.csfb_time;
    }

    public void setCsfbTime(Integer value) {
        this.csfb_time = value;
    }

    public Integer getLteReturnTime() {
        return this.lte_return_time;
    }

    public void setLteReturnTime(Integer value) {
        this.lte_return_time = value;
    }

    public Boolean getIsWifiCall() {
        return this.is_wifi_call;
    }

    public void setIsWifiCall(Boolean value) {
        this.is_wifi_call = value;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it are visible in this
     * record and in later encodings.
     */
    public List<EventCallPointRecord> getPoints() {
        return this.points;
    }

    public void setPoints(List<EventCallPointRecord> value) {
        this.points = value;
    }

    /**
     * Uses the shared single-object encoder; the output starts with the header that fromByteBuffer
     * checks, so this format and the one from writeExternal are not interchangeable.
     */
    public ByteBuffer toByteBuffer() throws IOException {
        return binaryEncoder.encode(this);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        datumWriter.write(this, org.apache.avro.specific.SpecificData.getEncoder(out));
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException {
        // Fills this existing instance in place from the stream, overwriting each field with its
        // decoded value; the bytes must have been written with exactly SCHEMA$.
        datumReader.read(this, org.apache.avro.specific.SpecificData.getDecoder(in));
    }

    /**
     * Collects values with one set flag per schema position, held by the base class in
     * fieldSetFlags(). Each setter marks its flag true after validate, each clear method marks it
     * false, and build reads the flags to choose between the stored value and the schema default.
     */
    public static class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase {
      /**
       * The base-class copy constructor carries over the schema, field list and flags, and the
       * blocks below then deep-copy each value. Every field's union includes null, so isValidValue
       * also passes for null values. As a result all thirteen flags end up true, even for fields
       * the source builder never set.
       */
      static Builder copy(Builder other) {
        Builder recordBuilder = new Builder(other);
        // Example: a source holding duration 30 gives the copy duration 30 with flag 0 set; a
        // source holding null gives the copy null, also with flag 0 set.
        if (isValidValue(recordBuilder.fields()[0], other.duration)) {
            org.apache.avro.generic.GenericData dataModel = recordBuilder.data();
            Schema schema = recordBuilder.fields()[0].schema();
            recordBuilder.duration = (Integer) dataModel.deepCopy(schema, other.duration);
            recordBuilder.fieldSetFlags()[0] = true;
        }
        // deepCopy picks the union branch that matches the value; a mutable Utf8 value is copied,
        // so later changes to it in the source builder don't reach the copy.
        if (isValidValue(recordBuilder.fields()[1], other.linkedEventUid)) {
            org.apache.avro.generic.GenericData dataModel = recordBuilder.data();
            Schema schema = recordBuilder.fields()[1].schema();
            recordBuilder.linkedEventUid = (CharSequence) dataModel.deepCopy(schema, other.linkedEventUid);
            recordBuilder.fieldSetFlags()[1] = true;
        }
        // deepCopy of an enum resolves it by symbol name back to the same constant, so only the
        // reference is carried over.
        if (isValidValue(recordBuilder.fields()[2], other.type)) {
            org.apache.avro.generic.GenericData dataModel = recordBuilder.data();
            Schema schema = recordBuilder.fields()[2].schema();
            recordBuilder.type = (EventCallTypeEnum) dataModel.deepCopy(schema, other.type);
            recordBuilder.fieldSetFlags()[2] = true;
        }
        if (isValidValue(recordBuilder.fields()[3], other.callSetupTime)) {
            org.apache.avro.generic.GenericData dataModel = recordBuilder.data();
            Schema schema = recordBuilder.fields()[3].schema();
            recordBuilder.callSetupTime = (Integer) dataModel.deepCopy(schema, other.callSetupTime);
            recordBuilder.fieldSetFlags()[3] = true;
        }
        if (isValidValue(recordBuilder.fields()[4], other.incomingNumber)) {
            org.apache.avro.generic.GenericData dataModel = recordBuilder.data();
            Schema schema = recordBuilder.fields()[4].schema();
            recordBuilder.incomingNumber = (CharSequence) dataModel.deepCopy(schema, other.incomingNumber);
            recordBuilder.fieldSetFlags()[4] = true;
        }
        if (isValidValue(recordBuilder.fields()[5], other.outgoingNumber)) {
            org.apache.avro.generic.GenericData dataModel = recordBuilder.data();
            Schema schema = recordBuilder.fields()[5].schema();
            recordBuilder.outgoingNumber = (CharSequence) dataModel.deepCopy(schema, other.outgoingNumber);
            recordBuilder.fieldSetFlags()[5] = true;
        }
        if (isValidValue(recordBuilder.fields()[6], other.modemErrorCode)) {
            org.apache.avro.generic.GenericData dataModel = recordBuilder.data();
            Schema schema = recordBuilder.fields()[6].schema();
            recordBuilder.modemErrorCode = (Integer) dataModel.deepCopy(schema, other.modemErrorCode);
            recordBuilder.fieldSetFlags()[6] = true;
        }
        if (isValidValue(recordBuilder.fields()[7], other.callCauseCode)) {
            org.apache.avro.generic.GenericData dataModel = recordBuilder.data();
            Schema schema = recordBuilder.fields()[7].schema();
            recordBuilder.callCauseCode = (Integer) dataModel.deepCopy(schema, other.callCauseCode);
            recordBuilder.fieldSetFlags()[7] = true;
        }
        if (isValidValue(recordBuilder.fields()[8], other.redialAttempts)) {
            org.apache.avro.generic.GenericData dataModel = recordBuilder.data();
            Schema schema = recordBuilder.fields()[8].schema();
            recordBuilder.redialAttempts = (Integer) dataModel.deepCopy(schema, other.redialAttempts);
            recordBuilder.fieldSetFlags()[8] = true;
        }
        if (isValidValue(recordBuilder.fields()[9], other.csfbTime)) {
            org.apache.avro.generic.GenericData dataModel = recordBuilder.data();
            Schema schema = recordBuilder.fields()[9].schema();
            recordBuilder.csfbTime = (Integer) dataModel.deepCopy(schema, other.csfbTime);
            recordBuilder.fieldSetFlags()[9] = true;
        }
        if (isValidValue(recordBuilder.fields()[10], other.lteReturnTime)) {
            org.apache.avro.generic.GenericData dataModel = recordBuilder.data();
            Schema schema = recordBuilder.fields()[10].schema();
            recordBuilder.lteReturnTime = (Integer) dataModel.deepCopy(schema, other.lteReturnTime);
            recordBuilder.fieldSetFlags()[10] = true;
        }
        if (isValidValue(recordBuilder.fields()[11], other.isWifiCall)) {
            org.apache.avro.generic.GenericData dataModel = recordBuilder.data();
            Schema schema = recordBuilder.fields()[11].schema();
            recordBuilder.isWifiCall = (Boolean) dataModel.deepCopy(schema, other.isWifiCall);
            recordBuilder.fieldSetFlags()[11] = true;
        }
        // The list is rebuilt with each point record deep-copied as well, so the new builder
        // shares no list or point objects with its source.
        if (isValidValue(recordBuilder.fields()[12], other.points)) {
            org.apache.avro.generic.GenericData dataModel = recordBuilder.data();
            Schema schema = recordBuilder.fields()[12].schema();
            recordBuilder.points = (List) dataModel.deepCopy(schema, other.points);
            recordBuilder.fieldSetFlags()[12] = true;
        }
        return recordBuilder;
    }

      /**
       * Runs the same deep copy but starts from a fresh builder on SCHEMA$ and reads the record's
       * public snake_case fields into the builder's camelCase fields. Null values again pass
       * isValidValue, so the builder reports every field as set.
       */
      static Builder copy(EventCallRecord other) {
        Builder recordBuilder = new Builder(SCHEMA$);
        if (isValidValue(recordBuilder.fields()[0], other.duration)) {
            org.apache.avro.generic.GenericData dataModel = recordBuilder.data();
            Schema schema = recordBuilder.fields()[0].schema();
            recordBuilder.duration = (Integer) dataModel.deepCopy(schema, other.duration);
            recordBuilder.fieldSetFlags()[0] = true;
        }
        // Index 1 ties linked_event_uid on the record to linkedEventUid here; each block's index
        // must match the same field's position in get and put.
        if (isValidValue(recordBuilder.fields()[1], other.linked_event_uid)) {
            org.apache.avro.generic.GenericData dataModel = recordBuilder.data();
            Schema schema = recordBuilder.fields()[1].schema();
            recordBuilder.linkedEventUid = (CharSequence) dataModel.deepCopy(schema, other.linked_event_uid);
            recordBuilder.fieldSetFlags()[1] = true;
        }
        if (isValidValue(recordBuilder.fields()[2], other.type)) {
            org.apache.avro.generic.GenericData dataModel = recordBuilder.data();
            Schema schema = recordBuilder.fields()[2].schema();
            recordBuilder.type = (EventCallTypeEnum) dataModel.deepCopy(schema, other.type);
            recordBuilder.fieldSetFlags()[2] = true;
        }
        if (isValidValue(recordBuilder.fields()[3], other.call_setup_time)) {
            org.apache.avro.generic.GenericData dataModel = recordBuilder.data();
            Schema schema = recordBuilder.fields()[3].schema();
            recordBuilder.callSetupTime = (Integer) dataModel.deepCopy(schema, other.call_setup_time);
            recordBuilder.fieldSetFlags()[3] = true;
        }
        if (isValidValue(recordBuilder.fields()[4], other.incoming_number)) {
            org.apache.avro.generic.GenericData dataModel = recordBuilder.data();
            Schema schema = recordBuilder.fields()[4].schema();
            recordBuilder.incomingNumber = (CharSequence) dataModel.deepCopy(schema, other.incoming_number);
            recordBuilder.fieldSetFlags()[4] = true;
        }
        if (isValidValue(recordBuilder.fields()[5], other.outgoing_number)) {
            org.apache.avro.generic.GenericData dataModel = recordBuilder.data();
            Schema schema = recordBuilder.fields()[5].schema();
            recordBuilder.outgoingNumber = (CharSequence) dataModel.deepCopy(schema, other.outgoing_number);
            recordBuilder.fieldSetFlags()[5] = true;
        }
        if (isValidValue(recordBuilder.fields()[6], other.modem_error_code)) {
            org.apache.avro.generic.GenericData dataModel = recordBuilder.data();
            Schema schema = recordBuilder.fields()[6].schema();
            recordBuilder.modemErrorCode = (Integer) dataModel.deepCopy(schema, other.modem_error_code);
            recordBuilder.fieldSetFlags()[6] = true;
        }
        if (isValidValue(recordBuilder.fields()[7], other.call_cause_code)) {
            org.apache.avro.generic.GenericData dataModel = recordBuilder.data();
            Schema schema = recordBuilder.fields()[7].schema();
            recordBuilder.callCauseCode = (Integer) dataModel.deepCopy(schema, other.call_cause_code);
            recordBuilder.fieldSetFlags()[7] = true;
        }
        if (isValidValue(recordBuilder.fields()[8], other.redial_attempts)) {
            org.apache.avro.generic.GenericData dataModel = recordBuilder.data();
            Schema schema = recordBuilder.fields()[8].schema();
            recordBuilder.redialAttempts = (Integer) dataModel.deepCopy(schema, other.redial_attempts);
            recordBuilder.fieldSetFlags()[8] = true;
        }
        if (isValidValue(recordBuilder.fields()[9], other.csfb_time)) {
            org.apache.avro.generic.GenericData dataModel = recordBuilder.data();
            Schema schema = recordBuilder.fields()[9].schema();
            recordBuilder.csfbTime = (Integer) dataModel.deepCopy(schema, other.csfb_time);
            recordBuilder.fieldSetFlags()[9] = true;
        }
        if (isValidValue(recordBuilder.fields()[10], other.lte_return_time)) {
            org.apache.avro.generic.GenericData dataModel = recordBuilder.data();
            Schema schema = recordBuilder.fields()[10].schema();
            recordBuilder.lteReturnTime = (Integer) dataModel.deepCopy(schema, other.lte_return_time);
            recordBuilder.fieldSetFlags()[10] = true;
        }
        if (isValidValue(recordBuilder.fields()[11], other.is_wifi_call)) {
            org.apache.avro.generic.GenericData dataModel = recordBuilder.data();
            Schema schema = recordBuilder.fields()[11].schema();
            recordBuilder.isWifiCall = (Boolean) dataModel.deepCopy(schema, other.is_wifi_call);
            recordBuilder.fieldSetFlags()[11] = true;
        }
        // Because this is a deep copy, later edits to the record's points list or its point
        // records are seen neither by this builder nor by records it builds.
        if (isValidValue(recordBuilder.fields()[12], other.points)) {
            org.apache.avro.generic.GenericData dataModel = recordBuilder.data();
            Schema schema = recordBuilder.fields()[12].schema();
            recordBuilder.points = (List) dataModel.deepCopy(schema, other.points);
            recordBuilder.fieldSetFlags()[12] = true;
        }
        return recordBuilder;
    }

        /**
         * build reads these values only when the matching flag is set. Assigning one of these
         * public fields directly skips validate and leaves the flag unchanged, so build ignores
         * that value while the flag is still false.
         */
        public Integer duration;
        public CharSequence linkedEventUid;
        public EventCallTypeEnum type;
        public Integer callSetupTime;
        public CharSequence incomingNumber;
        public CharSequence outgoingNumber;
        public Integer modemErrorCode;
        public Integer callCauseCode;
        public Integer redialAttempts;
        public Integer csfbTime;
        public Integer lteReturnTime;
        public Boolean isWifiCall;
        /**
         * Raw List; setPoints and the two copy methods are the typed paths that fill it.
         */
        public List points;

        /**
         * Starts with all flags false; newBuilder() passes SCHEMA$ here.
         */
        public Builder(Schema schema) {
            super(schema);
        }

        /**
         * Copies the schema, fields and flags from another builder but not this class's value
         * fields, which is why copy(Builder) fills them afterwards.
         */
        public Builder(org.apache.avro.specific.SpecificRecordBuilderBase other) {
            super(other);
        }

        public Integer getDuration() {
            return this.duration;
        }

        public Builder setDuration(Integer value) {
            // validate checks only nullability against the field schema; duration's union includes
            // null, so setDuration(null) passes and still sets flag 0.
            validate(this.fields()[0], value);
            this.duration = value;
            this.fieldSetFlags()[0] = true;
            return this;
        }

        /**
         * Reports the flag, not whether the value is non-null: after setDuration(null) this
         * returns true, and after clearDuration it returns false.
         */
        public boolean hasDuration() {
            return this.fieldSetFlags()[0];
        }

        /**
         * Resets the field to unset so build falls back to the schema default, null here; the
         * built value is the same as after setDuration(null), and only hasDuration differs.
         */
        public Builder clearDuration() {
            this.duration = null;
            this.fieldSetFlags()[0] = false;
            return this;
        }

        public CharSequence getLinkedEventUid() {
            return this.linkedEventUid;
        }

        public Builder setLinkedEventUid(CharSequence value) {
            validate(this.fields()[1], value);
            this.linkedEventUid = value;
            this.fieldSetFlags()[1] = true;
            return this;
        }

        public boolean hasLinkedEventUid() {
            return this.fieldSetFlags()[1];
        }

        public Builder clearLinkedEventUid() {
            this.linkedEventUid = null;
            this.fieldSetFlags()[1] = false;
            return this;
        }

        public EventCallTypeEnum getType() {
            return this.type;
        }

        public Builder setType(EventCallTypeEnum value) {
            // Any of the five schema symbols, or null, passes validate; flag 2 records that a
            // value was chosen, even when that value is null.
            validate(this.fields()[2], value);
            this.type = value;
            this.fieldSetFlags()[2] = true;
            return this;
        }

        public boolean hasType() {
            return this.fieldSetFlags()[2];
        }

        public Builder clearType() {
            this.type = null;
            this.fieldSetFlags()[2] = false;
            return this;
        }

        public Integer getCallSetupTime() {
            return this.callSetupTime;
        }

        public Builder setCallSetupTime(Integer value) {
            validate(this.fields()[3], value);
            this.callSetupTime = value;
            this.fieldSetFlags()[3] = true;
            return this;
        }

        public boolean hasCallSetupTime() {
            return this.fieldSetFlags()[3];
        }

        public Builder clearCallSetupTime() {
            this.callSetupTime = null;
            this.fieldSetFlags()[3] = false;
            return this;
        }

        public CharSequence getIncomingNumber() {
            return this.incomingNumber;
        }

        public Builder setIncomingNumber(CharSequence value) {
            validate(this.fields()[4], value);
            this.incomingNumber = value;
            this.fieldSetFlags()[4] = true;
            return this;
        }

        public boolean hasIncomingNumber() {
            return this.fieldSetFlags()[4];
        }

        public Builder clearIncomingNumber() {
            this.incomingNumber = null;
            this.fieldSetFlags()[4] = false;
            return this;
        }

        public CharSequence getOutgoingNumber() {
            return this.outgoingNumber;
        }

        public Builder setOutgoingNumber(CharSequence value) {
            validate(this.fields()[5], value);
            this.outgoingNumber = value;
            this.fieldSetFlags()[5] = true;
            return this;
        }

        public boolean hasOutgoingNumber() {
            return this.fieldSetFlags()[5];
        }

        public Builder clearOutgoingNumber() {
            this.outgoingNumber = null;
            this.fieldSetFlags()[5] = false;
            return this;
        }

        public Integer getModemErrorCode() {
            return this.modemErrorCode;
        }

        public Builder setModemErrorCode(Integer value) {
            validate(this.fields()[6], value);
            this.modemErrorCode = value;
            this.fieldSetFlags()[6] = true;
            return this;
        }

        public boolean hasModemErrorCode() {
            return this.fieldSetFlags()[6];
        }

        public Builder clearModemErrorCode() {
            this.modemErrorCode = null;
            this.fieldSetFlags()[6] = false;
            return this;
        }

        public Integer getCallCauseCode() {
            return this.callCauseCode;
        }

        public Builder setCallCauseCode(Integer value) {
            validate(this.fields()[7], value);
            this.callCauseCode = value;
            this.fieldSetFlags()[7] = true;
            return this;
        }

        public boolean hasCallCauseCode() {
            return this.fieldSetFlags()[7];
        }

        public Builder clearCallCauseCode() {
            this.callCauseCode = null;
            this.fieldSetFlags()[7] = false;
            return this;
        }

        public Integer getRedialAttempts() {
            return this.redialAttempts;
        }

        public Builder setRedialAttempts(Integer value) {
            validate(this.fields()[8], value);
            this.redialAttempts = value;
            this.fieldSetFlags()[8] = true;
            return this;
        }

        public boolean hasRedialAttempts() {
            return this.fieldSetFlags()[8];
        }

        public Builder clearRedialAttempts() {
            this.redialAttempts = null;
            this.fieldSetFlags()[8] = false;
            return this;
        }

        public Integer getCsfbTime() {
            return this.csfbTime;
        }

        public Builder setCsfbTime(Integer value) {
            validate(this.fields()[9], value);
            this.csfbTime = value;
            this.fieldSetFlags()[9] = true;
            return this;
        }

        public boolean hasCsfbTime() {
            return this.fieldSetFlags()[9];
        }

        public Builder clearCsfbTime() {
            this.csfbTime = null;
            this.fieldSetFlags()[9] = false;
            return this;
        }

        public Integer getLteReturnTime() {
            return this.lteReturnTime;
        }

        public Builder setLteReturnTime(Integer value) {
            validate(this.fields()[10], value);
            this.lteReturnTime = value;
            this.fieldSetFlags()[10] = true;
            return this;
        }

        public boolean hasLteReturnTime() {
            return this.fieldSetFlags()[10];
        }

        public Builder clearLteReturnTime() {
            this.lteReturnTime = null;
            this.fieldSetFlags()[10] = false;
            return this;
        }

        public Boolean getIsWifiCall() {
            return this.isWifiCall;
        }

        public Builder setIsWifiCall(Boolean value) {
            // A null Boolean is kept as null in the built record and encoded as the null branch of
            // the union, which is distinct from false.
            validate(this.fields()[11], value);
            this.isWifiCall = value;
            this.fieldSetFlags()[11] = true;
            return this;
        }

        public boolean hasIsWifiCall() {
            return this.fieldSetFlags()[11];
        }

        public Builder clearIsWifiCall() {
            this.isWifiCall = null;
            this.fieldSetFlags()[11] = false;
            return this;
        }

        public List<EventCallPointRecord> getPoints() {
            return this.points;
        }

        public Builder setPoints(List<EventCallPointRecord> value) {
            // Stores the caller's list itself, and validate does not inspect its elements. The
            // same list object goes into every record built afterwards, so later changes to the
            // list show up in all of them.
            validate(this.fields()[12], value);
            this.points = value;
            this.fieldSetFlags()[12] = true;
            return this;
        }

        public boolean hasPoints() {
            return this.fieldSetFlags()[12];
        }

        public Builder clearPoints() {
            // Drops only the reference and the flag; the list the builder held is left untouched.
            this.points = null;
            this.fieldSetFlags()[12] = false;
            return this;
        }

        public EventCallRecord build() {
            // Creates a new record on each call, taking each builder value whose flag is set and
            // otherwise the field's schema default. Example:
            // newBuilder().setDuration(30).setType(null).build() gives duration 30, type null, and
            // null from the defaults for the other eleven fields. Values are passed by reference,
            // so two builds share any list or CharSequence objects held by the builder.
            try {
                EventCallRecord record = new EventCallRecord();
                // defaultValue returns the schema default for the field, which is null for every
                // field here, and throws when a field has no usable default; that exception is
                // what the catch below wraps.
                record.duration = this.fieldSetFlags()[0] ? this.duration : (Integer) defaultValue(this.fields()[0]);
                record.linked_event_uid = this.fieldSetFlags()[1] ? this.linkedEventUid : (CharSequence) defaultValue(this.fields()[1]);
                record.type = this.fieldSetFlags()[2] ? this.type : (EventCallTypeEnum) defaultValue(this.fields()[2]);
                record.call_setup_time = this.fieldSetFlags()[3] ? this.callSetupTime : (Integer) defaultValue(this.fields()[3]);
                record.incoming_number = this.fieldSetFlags()[4] ? this.incomingNumber : (CharSequence) defaultValue(this.fields()[4]);
                record.outgoing_number = this.fieldSetFlags()[5] ? this.outgoingNumber : (CharSequence) defaultValue(this.fields()[5]);
                record.modem_error_code = this.fieldSetFlags()[6] ? this.modemErrorCode : (Integer) defaultValue(this.fields()[6]);
                record.call_cause_code = this.fieldSetFlags()[7] ? this.callCauseCode : (Integer) defaultValue(this.fields()[7]);
                record.redial_attempts = this.fieldSetFlags()[8] ? this.redialAttempts : (Integer) defaultValue(this.fields()[8]);
                record.csfb_time = this.fieldSetFlags()[9] ? this.csfbTime : (Integer) defaultValue(this.fields()[9]);
                record.lte_return_time = this.fieldSetFlags()[10] ? this.lteReturnTime : (Integer) defaultValue(this.fields()[10]);
                record.is_wifi_call = this.fieldSetFlags()[11] ? this.isWifiCall : (Boolean) defaultValue(this.fields()[11]);
                record.points = this.fieldSetFlags()[12] ? this.points : (List) defaultValue(this.fields()[12]);
                return record;
            } catch (Exception e) {
                // Any failure, checked or not, surfaces as an unchecked AvroRuntimeException with
                // the original exception as its cause, and no partly filled record is returned.
                throw new AvroRuntimeException(e);
            }
        }
    }
}
