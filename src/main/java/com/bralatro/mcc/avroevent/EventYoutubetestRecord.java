/*
 * Holds one event record of eight optional values (six integers, a URL string and an HTTP error
 * enum) and moves it in and out of Avro binary form. SCHEMA$ fixes the field order, and that order
 * is the index used by get/put, by the Builder's set-flags and by every serializer built on it.
 * Records are made either directly with setters or through Builder, whose build() fills any field
 * never set with its schema default of null. Bytes travel two ways: toByteBuffer/fromByteBuffer
 * use single-object messages through the shared static encoder and decoder, while
 * writeExternal/readExternal stream the bare binary body through Java object streams.
 */
package com.bralatro.mcc.avroevent;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.nio.ByteBuffer;

import org.apache.avro.AvroRuntimeException;
import org.apache.avro.Schema;
import org.apache.avro.specific.SpecificRecordBase;

@SuppressWarnings("all")
public class EventYoutubetestRecord extends SpecificRecordBase {

	/**
	 * Fixed so Java serialization of this class stays compatible across rebuilds; changing it
	 * makes earlier streams unreadable.
	 */
	private static final long serialVersionUID = -6898357997499977116L;

	/**
	 * Every field is a union with null listed first and a default of null, which Avro requires for
	 * the null default to be legal; that is why every field here is optional. Position in this
	 * fields list (0 for initial_buffer_time through 7 for setup_time) is the index every switch
	 * and flag array below depends on, so reordering fields means changing all of them together.
	 */
	public static final Schema SCHEMA$ = new org.apache.avro.Schema.Parser().parse("{\"type\":\"record\",\"name\":\"EventYoutubetestRecord\",\"namespace\":\"com.bralatro.mcc.avroevent\",\"fields\":[{\"name\":\"initial_buffer_time\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"duration\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"total_buffering_time\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"rebuffer_count\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"initial_buffer_size\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"url\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"error_code\",\"type\":[\"null\",{\"type\":\"enum\",\"name\":\"HttpErrorCodeEnum\",\"symbols\":[\"NO_ERROR\",\"FILE_NOT_FOUND\",\"NETWORK_ERROR\",\"NETWORK_TIMEOUT\",\"INTERNAL_ERROR\"]}],\"default\":null},{\"name\":\"setup_time\",\"type\":[\"null\",\"int\"],\"default\":null}]}");
	
	public static Schema getClassSchema() {
		return SCHEMA$;
	} 
	
	/**
	 * Shared by the encoder, decoder, writer and reader below so they all resolve this class and
	 * its enum the same way.
	 */
	public static final org.apache.avro.specific.SpecificData dataModel = new org.apache.avro.specific.SpecificData();
	/**
	 * Writes single-object messages, which carry a header identifying SCHEMA$ by fingerprint ahead
	 * of the binary body.
	 */
	public static final org.apache.avro.message.BinaryMessageEncoder byteBufferEncoder = new org.apache.avro.message.BinaryMessageEncoder(dataModel, SCHEMA$);
	/**
	 * Accepts only messages whose header fingerprint is known to it, which here means ones written
	 * with SCHEMA$.
	 */
	public static final org.apache.avro.message.BinaryMessageDecoder decoder = new org.apache.avro.message.BinaryMessageDecoder(dataModel, SCHEMA$);
	public static final org.apache.avro.specific.SpecificDatumWriter externalWriter = new org.apache.avro.specific.SpecificDatumWriter(SCHEMA$, dataModel);
	/**
	 * Writer and reader schema are both SCHEMA$, so readExternal does no schema resolution and
	 * expects data written with exactly this layout.
	 */
	public static final org.apache.avro.specific.SpecificDatumReader externalReader = new org.apache.avro.specific.SpecificDatumReader(SCHEMA$, SCHEMA$, dataModel);
	
	/**
	 * Public fields are read and written directly by get/put; nothing checks values assigned here
	 * or through the plain setters.
	 */
	@Deprecated public Integer initial_buffer_time;
	@Deprecated public Integer duration;
	@Deprecated public Integer total_buffering_time;
	@Deprecated public Integer rebuffer_count;
	@Deprecated public Integer initial_buffer_size;
	@Deprecated public CharSequence url;
	@Deprecated public HttpErrorCodeEnum error_code;
	@Deprecated public Integer setup_time;

	/**
	 * Builds a fresh decoder that can also look up writer schemas by fingerprint in the given
	 * store, so messages from other schema versions can be resolved to this one.
	 */
	public static org.apache.avro.message.BinaryMessageDecoder createDecoder(org.apache.avro.message.SchemaStore decoder) {
		return new org.apache.avro.message.BinaryMessageDecoder(dataModel, SCHEMA$, decoder);
	}

	/**
	 * Returns the single shared decoder rather than a new one.
	 */
	public static org.apache.avro.message.BinaryMessageDecoder getDecoder() {
		return decoder;
	}
	    
	public static Builder newBuilder() {
		return new Builder(SCHEMA$);
	}	
	public Schema getSchema() { return SCHEMA$; }
	public EventYoutubetestRecord() {}
	
	/**
	 * Positional read used by Avro writers; index 5 yields url, 6 yields error_code, and anything
	 * outside 0 to 7 throws AvroRuntimeException.
	 */
	public Object get(int field) {
		switch (field) {
		case 0: return initial_buffer_time;
		case 1: return duration;
		case 2: return total_buffering_time;
		case 3: return rebuffer_count;
		case 4: return initial_buffer_size;
		case 5: return url;
		case 6: return error_code;
		case 7: return setup_time;
		default: throw new AvroRuntimeException("Bad index");
		}
	}
	
	/**
	 * Positional write used by Avro readers; the value is cast to the field's type, so a
	 * mismatched object fails with ClassCastException, and an index outside 0 to 7 throws
	 * AvroRuntimeException.
	 */
	@SuppressWarnings(value="unchecked")
	public void put(int field, Object value) {
		switch (field) {
			case 0: initial_buffer_time = (Integer)value; break;
			case 1: duration = (Integer)value; break;
			case 2: total_buffering_time = (Integer)value; break;
			case 3: rebuffer_count = (Integer)value; break;
			case 4: initial_buffer_size = (Integer)value; break;
			case 5: url = (CharSequence)value; break;
			case 6: error_code = (HttpErrorCodeEnum)value; break;
			case 7: setup_time = (Integer)value; break;
			default: throw new AvroRuntimeException("Bad index");
		}
	}
	
	/**
	 * Takes values in schema order and stores them unchecked; null is accepted for any argument
	 * since every field is nullable.
	 */
	public EventYoutubetestRecord(Integer initial_buffer_time, Integer duration, Integer total_buffering_time, Integer rebuffer_count, Integer initial_buffer_size, CharSequence url, HttpErrorCodeEnum error_code, Integer setup_time) {
		this.initial_buffer_time = initial_buffer_time;
		this.duration = duration;
		this.total_buffering_time = total_buffering_time;
		this.rebuffer_count = rebuffer_count;
		this.initial_buffer_size = initial_buffer_size;
		this.url = url;
		this.error_code = error_code;
		this.setup_time = setup_time;
		
	}
	
	/**
	 * Gives a new builder carrying deep copies of another builder's values, leaving the original
	 * untouched.
	 */
	public static Builder newBuilder(Builder builder) {
	  return Builder.copy(builder);
	}
	
	/**
	 * Starts a builder from an existing record so a modified copy can be built without changing
	 * the source.
	 */
	public static Builder newBuilder(EventYoutubetestRecord recordCopy) {
	  return Builder.copy(recordCopy);
	}
	
	/**
	 * Produces a header-prefixed message that fromByteBuffer or getDecoder() can read back.
	 */
	public ByteBuffer toByteBuffer() throws IOException {
		return byteBufferEncoder.encode(this);
	}
	
	/**
	 * Fails with an IOException-family error when the header fingerprint is not known to the
	 * shared decoder.
	 */
	public static EventYoutubetestRecord fromByteBuffer(java.nio.ByteBuffer b) throws IOException {
		return (EventYoutubetestRecord)decoder.decode(b);
	}

	public Integer getInitialBufferTime() {
		return initial_buffer_time;
	}


	public Integer getDuration() {
		return duration;
	}


	public Integer getTotalBufferingTime() {
		return total_buffering_time;
	}


	public Integer getRebufferCount() {
		return rebuffer_count;
	}


	public Integer getInitialBufferSize() {
		return initial_buffer_size;
	}


	public CharSequence getUrl() {
		return url;
	}


	public HttpErrorCodeEnum getErrorCode() {
		return error_code;
	}


	public Integer getSetupTime() {
		return setup_time;
	}
	
	

	/**
	 * Unlike the Builder setters, these setters neither validate nor record anything; they just
	 * replace the field.
	 */
	public void setInitialBufferTime(Integer initial_buffer_time) {
		this.initial_buffer_time = initial_buffer_time;
	}


	public void setDuration(Integer duration) {
		this.duration = duration;
	}


	public void setTotalBufferingTime(Integer total_buffering_time) {
		this.total_buffering_time = total_buffering_time;
	}


	public void setRebufferCount(Integer rebuffer_count) {
		this.rebuffer_count = rebuffer_count;
	}


	public void setInitialBufferSize(Integer initial_buffer_size) {
		this.initial_buffer_size = initial_buffer_size;
	}


	public void setUrl(CharSequence url) {
		this.url = url;
	}


	public void setErrorCode(HttpErrorCodeEnum error_code) {
		this.error_code = error_code;
	}


	public void setSetupTime(Integer setup_time) {
		this.setup_time = setup_time;
	}
	
	/**
	 * Collects values in camelCase fields alongside a per-index set-flag array held by the base
	 * class, then assembles a record in build().
	 */
	public static class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase {
	  /**
	   * The copy constructor already brings over schema and flags; each field is then deep-copied
	   * so a mutable url value is not shared. Because every field's schema admits null, each
	   * isValidValue check passes, so all eight flags end up true even for fields the source never
	   * set; build() still yields null for those, the same as the default.
	   */
	  static Builder copy(Builder builder) {
		Builder builderCopy = new Builder(builder);
		
		if (isValidValue(builderCopy.fields()[0], builder.initialBufferTime)) {
			builderCopy.initialBufferTime = (Integer)builderCopy.data().deepCopy(builderCopy.fields()[0].schema(), builder.initialBufferTime);
			builderCopy.fieldSetFlags()[0] = true;
		}
		
		if (isValidValue(builderCopy.fields()[1], builder.duration)) {
			builderCopy.duration = (Integer)builderCopy.data().deepCopy(builderCopy.fields()[1].schema(), builder.duration);
			builderCopy.fieldSetFlags()[1] = true;
		}
		
		if (isValidValue(builderCopy.fields()[2], builder.totalBufferingTime)) {
			builderCopy.totalBufferingTime = (Integer)builderCopy.data().deepCopy(builderCopy.fields()[2].schema(), builder.totalBufferingTime);
			builderCopy.fieldSetFlags()[2] = true;
		}

		if (isValidValue(builderCopy.fields()[3], builder.rebufferCount)) {
			builderCopy.rebufferCount = (Integer)builderCopy.data().deepCopy(builderCopy.fields()[3].schema(), builder.rebufferCount);
			builderCopy.fieldSetFlags()[3] = true;
		}
		
		if (isValidValue(builderCopy.fields()[4], builder.initialBufferSize)) {
			builderCopy.initialBufferSize = (Integer)builderCopy.data().deepCopy(builderCopy.fields()[4].schema(), builder.initialBufferSize);
			builderCopy.fieldSetFlags()[4] = true;
		}

		if (isValidValue(builderCopy.fields()[5], builder.url)) {
			builderCopy.url = (CharSequence)builderCopy.data().deepCopy(builderCopy.fields()[5].schema(), builder.url);
			builderCopy.fieldSetFlags()[5] = true;
		}
		
		if (isValidValue(builderCopy.fields()[6], builder.errorCode)) {
			builderCopy.errorCode = (HttpErrorCodeEnum)builderCopy.data().deepCopy(builderCopy.fields()[6].schema(), builder.errorCode);
			builderCopy.fieldSetFlags()[6] = true;
		}
		
		if (isValidValue(builderCopy.fields()[7], builder.setupTime)) {
			builderCopy.setupTime = (Integer)builderCopy.data().deepCopy(builderCopy.fields()[7].schema(), builder.setupTime);
			builderCopy.fieldSetFlags()[7] = true;
		}
		
		return builderCopy;
	}

	  /**
	   * Starts from an empty builder with all flags false, then copies the record's values; as
	   * with the builder copy, nullable fields make each check pass, so every flag becomes true.
	   */
	  static Builder copy(EventYoutubetestRecord recordCopy) {
		Builder builderCopy = new Builder(SCHEMA$);
		
		if (isValidValue(builderCopy.fields()[0], recordCopy.initial_buffer_time)) {
			builderCopy.initialBufferTime = (Integer)builderCopy.data().deepCopy(builderCopy.fields()[0].schema(), recordCopy.initial_buffer_time);
			builderCopy.fieldSetFlags()[0] = true;
		}
		
		if (isValidValue(builderCopy.fields()[1], recordCopy.duration)) {
			builderCopy.duration = (Integer)builderCopy.data().deepCopy(builderCopy.fields()[1].schema(), recordCopy.duration);
			builderCopy.fieldSetFlags()[1] = true;
		}
		
		if (isValidValue(builderCopy.fields()[2], recordCopy.total_buffering_time)) {
			builderCopy.totalBufferingTime = (Integer)builderCopy.data().deepCopy(builderCopy.fields()[2].schema(), recordCopy.total_buffering_time);
			builderCopy.fieldSetFlags()[2] = true;
		}

		if (isValidValue(builderCopy.fields()[3], recordCopy.rebuffer_count)) {
			builderCopy.rebufferCount = (Integer)builderCopy.data().deepCopy(builderCopy.fields()[3].schema(), recordCopy.rebuffer_count);
			builderCopy.fieldSetFlags()[3] = true;
		}
		
		if (isValidValue(builderCopy.fields()[4], recordCopy.initial_buffer_size)) {
			builderCopy.initialBufferSize = (Integer)builderCopy.data().deepCopy(builderCopy.fields()[4].schema(), recordCopy.initial_buffer_size);
			builderCopy.fieldSetFlags()[4] = true;
		}

		if (isValidValue(builderCopy.fields()[5], recordCopy.url)) {
			builderCopy.url = (CharSequence)builderCopy.data().deepCopy(builderCopy.fields()[5].schema(), recordCopy.url);
			builderCopy.fieldSetFlags()[5] = true;
		}
		
		if (isValidValue(builderCopy.fields()[6], recordCopy.error_code)) {
			builderCopy.errorCode = (HttpErrorCodeEnum)builderCopy.data().deepCopy(builderCopy.fields()[6].schema(), recordCopy.error_code);
			builderCopy.fieldSetFlags()[6] = true;
		}
		
		if (isValidValue(builderCopy.fields()[7], recordCopy.setup_time)) {
			builderCopy.setupTime = (Integer)builderCopy.data().deepCopy(builderCopy.fields()[7].schema(), recordCopy.setup_time);
			builderCopy.fieldSetFlags()[7] = true;
		}
		
		return builderCopy;
	}

		/**
		 * Builder-side holding fields; build() transfers them into the record's snake_case fields
		 * only where the matching flag is set.
		 */
		public Integer initialBufferTime;
		public Integer duration;
		public Integer totalBufferingTime;
		public Integer rebufferCount;
		public Integer initialBufferSize;
		public CharSequence url;
		public HttpErrorCodeEnum errorCode;
		public Integer setupTime;
		

		/**
		 * Copies the schema and set-flags from another builder; the values themselves are copied
		 * by copy(Builder).
		 */
		public Builder(org.apache.avro.specific.SpecificRecordBuilderBase other) {
                  super(other);
        	}

		/**
		 * Starts with all set-flags false for the given schema.
		 */
		public Builder(Schema schema) {
                  super(schema);
        	}

	    /**
	     * Each field takes the builder value when its flag is set and otherwise the schema
	     * default, null here. For example newBuilder().setUrl("x").build() gives url "x" and null
	     * for the other seven. Any failure while producing a default is rethrown as
	     * AvroRuntimeException.
	     */
	    @Override
	    public EventYoutubetestRecord build() {
		try {
		  EventYoutubetestRecord record = new EventYoutubetestRecord();
		  record.initial_buffer_time = fieldSetFlags()[0] ? this.initialBufferTime : (Integer) defaultValue(fields()[0]);
		  record.duration = fieldSetFlags()[1] ? this.duration : (Integer) defaultValue(fields()[1]);
		  record.total_buffering_time = fieldSetFlags()[2] ? this.totalBufferingTime : (Integer) defaultValue(fields()[2]);
		  record.rebuffer_count = fieldSetFlags()[3] ? this.rebufferCount : (Integer) defaultValue(fields()[3]);
		  record.initial_buffer_size = fieldSetFlags()[4] ? this.initialBufferSize : (Integer) defaultValue(fields()[4]);
		  record.url = fieldSetFlags()[5] ? this.url : (CharSequence) defaultValue(fields()[5]);
		  record.error_code = fieldSetFlags()[6] ? this.errorCode : (HttpErrorCodeEnum) defaultValue(fields()[6]);
		  record.setup_time = fieldSetFlags()[7] ? this.setupTime : (Integer) defaultValue(fields()[7]);
		  return record;
		} catch (Exception e) {
		  throw new AvroRuntimeException(e);
		}
	    }

	    public Integer getInitialBufferTime() {
			return initialBufferTime;
		}


		public Integer getDuration() {
			return duration;
		}


		public Integer getTotalBufferingTime() {
			return totalBufferingTime;
		}


		public Integer getRebufferCount() {
			return rebufferCount;
		}


		public Integer getInitialBufferSize() {
			return initialBufferSize;
		}


		public CharSequence getUrl() {
			return url;
		}


		public HttpErrorCodeEnum getErrorCode() {
			return errorCode;
		}


		public Integer getSetupTime() {
			return setupTime;
		}
		
		

		/**
		 * Each setter validates against the field schema, stores the value, marks the flag and
		 * returns this for chaining; since all fields are nullable, passing null is accepted and
		 * still marks the field as set.
		 */
		public Builder setInitialBufferTime(Integer initial_buffer_time) {
			validate(fields()[0], initial_buffer_time);
			this.initialBufferTime = initial_buffer_time;
			fieldSetFlags()[0] = true;
			return this;
		}


		public Builder setDuration(Integer duration) {
			validate(fields()[1], duration);
			this.duration = duration;
			fieldSetFlags()[1] = true;
			return this;
		}


		public Builder setTotalBufferingTime(Integer total_buffering_time) {
			validate(fields()[2], total_buffering_time);
			this.totalBufferingTime = total_buffering_time;
			fieldSetFlags()[2] = true;
			return this;
		}


		public Builder setRebufferCount(Integer rebuffer_count) {
			validate(fields()[3], rebuffer_count);
			this.rebufferCount = rebuffer_count;
			fieldSetFlags()[3] = true;
			return this;
		}


		public Builder setInitialBufferSize(Integer initial_buffer_size) {
			validate(fields()[4], initial_buffer_size);
			this.initialBufferSize = initial_buffer_size;
			fieldSetFlags()[4] = true;
			return this;
		}


		public Builder setUrl(CharSequence url) {
			validate(fields()[5], url);
			this.url = url;
			fieldSetFlags()[5] = true;
			return this;
		}


		public Builder setErrorCode(HttpErrorCodeEnum error_code) {
			validate(fields()[6], error_code);
			this.errorCode = error_code;
			fieldSetFlags()[6] = true;
			return this;
		}


		public Builder setSetupTime(Integer setup_time) {
			validate(fields()[7], setup_time);
			this.setupTime = setup_time;
			fieldSetFlags()[7] = true;
			return this;
		}
		


	    /**
	     * Reports the set-flag, not whether the value is non-null: after setDuration(null),
	     * hasDuration() returns true.
	     */
	    public boolean hasInitialBufferTime() {
			return fieldSetFlags()[0];
		}


		public boolean hasDuration() {
			return fieldSetFlags()[1];
		}


		public boolean hasTotalBufferingTime() {
			return fieldSetFlags()[2];
		}


		public boolean hasRebufferCount() {
			return fieldSetFlags()[3];
		}


		public boolean hasInitialBufferSize() {
			return fieldSetFlags()[4];
		}


		public boolean hasUrl() {
			return fieldSetFlags()[5];
		}


		public boolean hasErrorCode() {
			return fieldSetFlags()[6];
		}


		public boolean hasSetupTime() {
			return fieldSetFlags()[7];
		}
	    
	    
	
		/**
		 * Resetting both value and flag makes build() fall back to the schema default for this
		 * field.
		 */
		public Builder clearInitialBufferTime() {
			initialBufferTime = null;
			fieldSetFlags()[0] = false;
			return this;
		}


		public Builder clearDuration() {
			duration = null;
			fieldSetFlags()[1] = false;
			return this;
		}


		public Builder clearTotalBufferingTime() {
			totalBufferingTime = null;
			fieldSetFlags()[2] = false;
			return this;
		}


		public Builder clearRebufferCount() {
			rebufferCount = null;
			fieldSetFlags()[3] = false;
			return this;
		}


		public Builder clearInitialBufferSize() {
			initialBufferSize = null;
			fieldSetFlags()[4] = false;
			return this;
		}


		public Builder clearUrl() {
			url = null;
			fieldSetFlags()[5] = false;
			return this;
		}


		public Builder clearErrorCode() {
			errorCode = null;
			fieldSetFlags()[6] = false;
			return this;
		}


		public Builder clearSetupTime() {
			setupTime = null;
			fieldSetFlags()[7] = false;
			return this;
		}

	}
	
	/**
	 * Writes the bare binary body with no single-object header, so only readExternal or another
	 * reader holding SCHEMA$ can read it back.
	 */
	public void writeExternal(ObjectOutput out) throws IOException {
		org.apache.avro.io.Encoder encoder = org.apache.avro.specific.SpecificData.getEncoder(out);
		externalWriter.write(this, encoder);
	}

	/**
	 * Fills this existing instance in place from the stream, overwriting all eight fields in
	 * schema order.
	 */
	public void readExternal(ObjectInput in) throws IOException {
		org.apache.avro.io.Decoder decoder = org.apache.avro.specific.SpecificData.getDecoder(in);
		externalReader.read(this, decoder);
	}

	
}
