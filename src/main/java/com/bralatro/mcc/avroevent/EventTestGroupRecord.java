/*
 * Defines an Avro record with an optional test-group type (SCHEDULED or ON_DEMAND) and an optional
 * list of uid strings, both defaulting to null in its schema. Records are made through the nested
 * Builder, which tracks which fields were set and falls back to schema defaults at build time, or
 * filled by position through get and put, which Avro's datum reader and writer call. One shared
 * schema and SpecificData model back the binary message encoder and decoder behind toByteBuffer
 * and fromByteBuffer, and the datum writer and reader used for Java externalization.
 */
package com.bralatro.mcc.avroevent;


import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.nio.ByteBuffer;

import org.apache.avro.AvroRuntimeException;
import org.apache.avro.Schema;
import org.apache.avro.io.Decoder;
import org.apache.avro.io.Encoder;
import org.apache.avro.message.BinaryMessageDecoder;
import org.apache.avro.message.BinaryMessageEncoder;
import org.apache.avro.message.SchemaStore;
import org.apache.avro.specific.SpecificData;
import org.apache.avro.specific.SpecificDatumReader;
import org.apache.avro.specific.SpecificDatumWriter;
import org.apache.avro.specific.SpecificRecordBuilderBase;

public class EventTestGroupRecord extends org.apache.avro.specific.SpecificRecordBase {
    private static final long serialVersionUID = 969171296256093422L;

    /**
     * The schema is parsed once at class load, and its field order fixes the positions 0 for type
     * and 1 for uids that get, put and the Builder's flag array depend on.
     */
    public static final org.apache.avro.Schema SCHEMA$ = new Schema.Parser()
            .parse("{\"type\":\"record\",\"name\":\"EventTestGroupRecord\",\"namespace\":\"com.bralatro.mcc.avroevent\",\"fields\":[{\"name\":\"type\",\"type\":[\"null\",{\"type\":\"enum\",\"name\":\"EventTestGroupTypeEnum\",\"symbols\":[\"SCHEDULED\",\"ON_DEMAND\"]}],\"default\":null},{\"name\":\"uids\",\"type\":[\"null\",{\"type\":\"array\",\"items\":\"string\"}],\"default\":null}]}");

    public static org.apache.avro.Schema getClassSchema() {
        return SCHEMA$;
    }

    public static final SpecificData MODEL$ = new SpecificData();

    /**
     * Produces Avro single-object messages, which put a header identifying the schema in front of
     * the binary body.
     */
    public static final BinaryMessageEncoder<EventTestGroupRecord> byteBufferEncoder = new BinaryMessageEncoder<>(MODEL$,
            SCHEMA$);

    public static final SpecificDatumWriter<EventTestGroupRecord> externalWriter = new SpecificDatumWriter<>(SCHEMA$,
            MODEL$);

    /**
     * Writer and reader schema are the same object, so reading externalized data involves no
     * schema resolution between versions.
     */
    public static final SpecificDatumReader<EventTestGroupRecord> READER$ = new SpecificDatumReader<>(SCHEMA$,
            SCHEMA$, MODEL$);

    @Deprecated
    public EventTestGroupTypeEnum type;
    @Deprecated
    public java.util.List<java.lang.CharSequence> uids;

    /**
     * Default constructor. Note that this does not initialize fields
     * to their default values from the schema. If that is desired then
     * one should use <code>newBuilder()</code>.
     */
    public EventTestGroupRecord() {}

    /**
     * Shared by fromByteBuffer and getDecoder, so both accept only messages whose header matches
     * this record's schema.
     */
    public static final BinaryMessageDecoder<EventTestGroupRecord> decoder = new BinaryMessageDecoder<>(MODEL$,
            SCHEMA$);


    // The resolver is not used; the decoder only knows this record's schema.
    public static BinaryMessageDecoder<EventTestGroupRecord> createDecoder(SchemaStore resolver) {
        return new BinaryMessageDecoder<>(MODEL$, SCHEMA$);
    }


    public static BinaryMessageDecoder<EventTestGroupRecord> getDecoder() {
        return decoder;
    }


    /**
     * The set flags let build tell an explicitly set null apart from a field never set, which
     * instead takes the schema default.
     */
    public static class Builder extends SpecificRecordBuilderBase<EventTestGroupRecord> {
        public EventTestGroupTypeEnum type;
        public java.util.List<java.lang.CharSequence> uids;

        public Builder(SpecificRecordBuilderBase<EventTestGroupRecord> other) {
            super(other);
        }


        public Builder(Schema schema) {
            super(schema);
        }


        /**
         * Both fields are nullable unions, so even a null value passes isValidValue and is copied
         * with its flag set; deepCopy keeps the new builder from sharing the source's uid list.
         */
        private Builder(Builder other) {
            super(other);
            if (isValidValue(fields()[0], other.type)) {
                this.type = data().deepCopy(fields()[0].schema(), other.type);
                fieldSetFlags()[0] = true;
            }
            if (isValidValue(fields()[1], other.uids)) {
                this.uids = data().deepCopy(fields()[1].schema(), other.uids);
                fieldSetFlags()[1] = true;
            }
        }


        /**
         * Starts from a fresh schema-based builder, then copies each field as in the
         * builder-to-builder copy.
         */
        private Builder(EventTestGroupRecord other) {
            this(SCHEMA$);
            if (isValidValue(fields()[0], other.type)) {
                this.type = data().deepCopy(fields()[0].schema(), other.type);
                fieldSetFlags()[0] = true;
            }
            if (isValidValue(fields()[1], other.uids)) {
                this.uids = data().deepCopy(fields()[1].schema(), other.uids);
                fieldSetFlags()[1] = true;
            }
        }

        
        public EventTestGroupTypeEnum getType() {
            return type;
        }


        /**
         * validate checks the value against the field's union schema, where null is allowed;
         * setting the flag makes build use this value even when it is null.
         */
        public Builder setType(EventTestGroupTypeEnum value) {
            validate(fields()[0], value);
            this.type = value;
            fieldSetFlags()[0] = true;
            return this;
        }


        public boolean hasType() {
            return fieldSetFlags()[0];
        }


        /**
         * Clearing the flag makes build fall back to the schema default, which is null here.
         */
        public Builder clearType() {
            type = null;
            fieldSetFlags()[0] = false;
            return this;
        }


        public java.util.List<java.lang.CharSequence> getUids() {
            return uids;
        }


        public Builder setUids(java.util.List<java.lang.CharSequence> value) {
            validate(fields()[1], value);
            this.uids = value;
            fieldSetFlags()[1] = true;
            return this;
        }


        public boolean hasUids() {
            return fieldSetFlags()[1];
        }


        public Builder clearUids() {
            uids = null;
            fieldSetFlags()[1] = false;
            return this;
        }

        @Override
        @SuppressWarnings(value = "unchecked")
        public EventTestGroupRecord build() {
            try {
                EventTestGroupRecord record = new EventTestGroupRecord();
                record.type = fieldSetFlags()[0] ? this.type : (EventTestGroupTypeEnum) defaultValue(fields()[0]);
                record.uids = fieldSetFlags()[1] ? this.uids : (java.util.List<java.lang.CharSequence>) defaultValue(fields()[1]);
                return record;
            } catch (Exception e) {
                throw new AvroRuntimeException(e);
            }
        }
    }

    
    /**
     * Expects bytes as written by toByteBuffer, header included.
     */
    public static EventTestGroupRecord fromByteBuffer(ByteBuffer b) throws IOException {
        return decoder.decode(b);
    }


    public static Builder newBuilder() {
        return new Builder(SCHEMA$);
    }


    public static Builder newBuilder(Builder other) {
        return new Builder(other);
    }

    
    public static Builder newBuilder(EventTestGroupRecord other) {
        return new Builder(other);
    }

    
    @Override
    public Schema getSchema() {
        return SCHEMA$;
    }
    
    
    /**
     * Indexes follow the schema's field order; any index other than 0 or 1 throws.
     */
    @Override
    public Object get(int field$) {
        switch (field$) {
        case 0:
            return type;
        case 1:
            return uids;
        default:
            throw new AvroRuntimeException("Bad index");
        }
    }


    /**
     * The casts are unchecked, so a value of the wrong type only fails here with a
     * ClassCastException or later when the list is used.
     */
    @Override
    @SuppressWarnings(value = "unchecked")
    public void put(int field$, Object value$) {
        switch (field$) {
        case 0:
            type = (EventTestGroupTypeEnum) value$;
            break;
        case 1:
            uids = (java.util.List<java.lang.CharSequence>) value$;
            break;
        default:
            throw new AvroRuntimeException("Bad index");
        }
    }

    /**
     * The header written here is what fromByteBuffer checks before decoding the body.
     */
    public ByteBuffer toByteBuffer() throws IOException {
        return byteBufferEncoder.encode(this);
    }


    /**
     * Stores the given list itself, without copying or validating it.
     */
    public EventTestGroupRecord(EventTestGroupTypeEnum type, java.util.List<java.lang.CharSequence> uids) {
        this.type = type;
        this.uids = uids;
    }

    
    /**
     * Writes the fields as plain Avro binary with no schema header, so readExternal can only read
     * it back with this same schema.
     */
    @Override
    public void writeExternal(ObjectOutput out)
            throws IOException {
        Encoder output = SpecificData.getEncoder(out);
        externalWriter.write(this, output);
    }


    /**
     * Fills this existing instance in place from the stream through the shared reader.
     */
    @Override
    public void readExternal(ObjectInput in)
            throws IOException {
        Decoder input = SpecificData.getDecoder(in);
        READER$.read(this, input);
    }

    public EventTestGroupTypeEnum getType() {
        return type;
    }


    /**
     * Unlike Builder.setType, this setter does no schema validation and keeps no set flag.
     */
    public void setType(EventTestGroupTypeEnum value) {
        this.type = value;
    }

    public java.util.List<java.lang.CharSequence> getUids() {
        return uids;
    }


    public void setUids(java.util.List<java.lang.CharSequence> value) {
        this.uids = value;
    }

}
