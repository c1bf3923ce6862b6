package com.bralatro.mcc.avroevent;


public class EventCDCallTestRecord extends org.apache.avro.specific.SpecificRecordBase {

	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize
	 * through Java serialization.
	 */
	private static final long serialVersionUID = 8239636922971802471L;

	/**
	 * Every field may be null, matching the null branch of its schema union. The setters below
	 * write these same fields without any check.
	 */
	@Deprecated
	public java.lang.CharSequence msisdn;

	@Deprecated
	public java.lang.Integer duration;

	@Deprecated
	public java.lang.Integer failure;

	@Deprecated
	public java.lang.Integer setup_time;

	@Deprecated
	public java.lang.Integer connection_time;

	@Deprecated
	public java.lang.CharSequence disconnection_cause_code;

	@Deprecated
	public java.lang.CharSequence failure_type;

	@Deprecated
	public java.lang.Integer csfb_time;

	@Deprecated
	public java.lang.Integer lte_return_time;

	@Deprecated
	public java.lang.Boolean is_wifi_call;

	@Deprecated
	public java.lang.CharSequence linked_event_uid;

	/**
	 * Field order in this schema fixes the positions 0 to 10 used by get, put, fields() and
	 * fieldSetFlags(). Reordering, inserting or removing a field here means updating every switch
	 * and every indexed array below together. Each field is a union of null and one type with a
	 * null default, so a record with every field null still fits the schema.
	 */
	public static final org.apache.avro.Schema SCHEMA$ = new org.apache.avro.Schema.Parser().parse(
			"{\"type\":\"record\",\"name\":\"EventCDCallTestRecord\",\"namespace\":\"com.bralatro.mcc.avroevent\",\"fields\":[{\"name\":\"msisdn\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"duration\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"failure\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"setup_time\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"connection_time\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"disconnection_cause_code\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"failure_type\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"csfb_time\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"lte_return_time\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"is_wifi_call\",\"type\":[\"null\",\"boolean\"],\"default\":null},{\"name\":\"linked_event_uid\",\"type\":[\"null\",\"string\"],\"default\":null}]}");

	/**
	 * One model instance is shared by ENCODER, DECODER, WRITER$ and READER$.
	 */
	public static final org.apache.avro.specific.SpecificData MODEL$ = new org.apache.avro.specific.SpecificData();

	/**
	 * Static fields initialize in textual order, and these initializers read SCHEMA$ and MODEL$ by
	 * name at class load. SCHEMA$ and MODEL$ must therefore stay declared above ENCODER, DECODER,
	 * WRITER$ and READER$.
	 */
	public static final org.apache.avro.message.BinaryMessageEncoder ENCODER = new org.apache.avro.message.BinaryMessageEncoder(
			MODEL$, SCHEMA$);

	public static final org.apache.avro.message.BinaryMessageDecoder DECODER = new org.apache.avro.message.BinaryMessageDecoder(
			MODEL$, SCHEMA$);

	public static org.apache.avro.message.BinaryMessageDecoder getDecoder() {
		// Every caller receives the same static instance.
		return DECODER;
	}

	/** The given decoder is not used; a new decoder for this schema is returned. */
	public static org.apache.avro.message.BinaryMessageDecoder createDecoder(org.apache.avro.message.SchemaStore decoder) {
		// Unlike getDecoder, each call builds a separate instance instead of handing out the
		// shared DECODER.
		return new org.apache.avro.message.BinaryMessageDecoder(MODEL$, SCHEMA$);
	}

	public static final org.apache.avro.specific.SpecificDatumWriter WRITER$ = new org.apache.avro.specific.SpecificDatumWriter(SCHEMA$, MODEL$);

	public java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {
		// Encodes through the shared static ENCODER, laid out by SCHEMA$.
		return ENCODER.encode(this);
	}

	public static final org.apache.avro.specific.SpecificDatumReader READER$ = new org.apache.avro.specific.SpecificDatumReader(SCHEMA$, SCHEMA$, MODEL$);

	/** Deserializes a record from a ByteBuffer. */
	public static EventCDCallTestRecord fromByteBuffer(java.nio.ByteBuffer b)
			throws java.io.IOException {
		// The cast assumes DECODER yields an EventCDCallTestRecord; any other result throws
		// ClassCastException.
		return (EventCDCallTestRecord) DECODER.decode(b);
	}

	/**
	 * Default constructor. Note that this does not initialize fields to their
	 * default values from the schema. If that is desired then one should use
	 * <code>newBuilder()</code>.
	 */
	public EventCDCallTestRecord() {
	}

	/**
	 * All-args constructor.
	 */
	public EventCDCallTestRecord(java.lang.CharSequence msisdn,
			java.lang.Integer duration, java.lang.Integer failure,
			java.lang.Integer setupTime, java.lang.Integer connectionTime,
			java.lang.CharSequence disconnectionCauseCode,
			java.lang.CharSequence failureType, java.lang.Integer csfbTime,
			java.lang.Integer lteReturnTime, java.lang.Boolean isWifiCall,
			java.lang.CharSequence linkedEventUid) {
		// Parameters follow schema order. Several Integer parameters sit side by side, so swapping
		// two of them still compiles. No validation and no schema default is applied here; a null
		// argument stays null.
		this.msisdn = msisdn;
		this.duration = duration;
		this.failure = failure;
		this.setup_time = setupTime;
		this.connection_time = connectionTime;
		this.disconnection_cause_code = disconnectionCauseCode;
		this.failure_type = failureType;
		this.csfb_time = csfbTime;
		this.lte_return_time = lteReturnTime;
		this.is_wifi_call = isWifiCall;
		this.linked_event_uid = linkedEventUid;
	}

	/**
	 * Returns the same object as getSchema, without needing an instance.
	 */
	public static org.apache.avro.Schema getClassSchema() {
		return SCHEMA$;
	}

	@Override
	public org.apache.avro.Schema getSchema() {
		return SCHEMA$;
	}

	// Field access by schema position.
	@Override
	public java.lang.Object get(int field$) {
		// Case numbers must match the field positions in SCHEMA$. Any index outside 0 to 10 throws
		// AvroRuntimeException.
		switch (field$) {
		case 0:
			return msisdn;
		case 1:
			return duration;
		case 2:
			return failure;
		case 3:
			return setup_time;
		case 4:
			return connection_time;
		case 5:
			return disconnection_cause_code;
		case 6:
			return failure_type;
		case 7:
			return csfb_time;
		case 8:
			return lte_return_time;
		case 9:
			return is_wifi_call;
		case 10:
			return linked_event_uid;
		default:
			throw new org.apache.avro.AvroRuntimeException("Bad index");
		}
	}

	// Field assignment by schema position.
	@Override
	@SuppressWarnings(value = "unchecked")
	public void put(int field$, java.lang.Object value$) {
		// Uses the same positions as get. A null value passes every cast. A value of the wrong
		// type throws ClassCastException before the assignment, so the field keeps its old value.
		switch (field$) {
		case 0:
			msisdn = (java.lang.CharSequence) value$;
			break;
		case 1:
			duration = (java.lang.Integer) value$;
			break;
		case 2:
			failure = (java.lang.Integer) value$;
			break;
		case 3:
			setup_time = (java.lang.Integer) value$;
			break;
		case 4:
			connection_time = (java.lang.Integer) value$;
			break;
		case 5:
			disconnection_cause_code = (java.lang.CharSequence) value$;
			break;
		case 6:
			failure_type = (java.lang.CharSequence) value$;
			break;
		case 7:
			csfb_time = (java.lang.Integer) value$;
			break;
		case 8:
			lte_return_time = (java.lang.Integer) value$;
			break;
		case 9:
			is_wifi_call = (java.lang.Boolean) value$;
			break;
		case 10:
			linked_event_uid = (java.lang.CharSequence) value$;
			break;
		default:
			throw new org.apache.avro.AvroRuntimeException("Bad index");
		}
	}

	/**
	 * Gets the value of the 'msisdn' field.
	 * 
	 * @return msisdn
	 */
	public java.lang.CharSequence getMsisdn() {
		return msisdn;
	}

	/**
	 * Sets the value of the 'msisdn' field.
	 * 
	 * @param value
	 *            the value to set.
	 */
	public void setMsisdn(java.lang.CharSequence value) {
		this.msisdn = value;
	}

	/**
	 * Gets the value of the 'duration' field.
	 * 
	 * @return duration
	 */
	public java.lang.Integer getDuration() {
		return duration;
	}

	/**
	 * Sets the value of the 'duration' field.
	 * 
	 * @param value
	 *            the value to set.
	 */
	public void setDuration(java.lang.Integer value) {
		this.duration = value;
	}

	/**
	 * Gets the value of the 'failure' field.
	 * 
	 * @return failure
	 */
	public java.lang.Integer getFailure() {
		return failure;
	}

	/**
	 * Sets the value of the 'failure' field.
	 * 
	 * @param value
	 *            the value to set.
	 */
	public void setFailure(java.lang.Integer value) {
		this.failure = value;
	}

	/**
	 * Gets the value of the 'setup_time' field.
	 * 
	 * @return setup_time
	 */
	public java.lang.Integer getSetupTime() {
		return setup_time;
	}

	/**
	 * Sets the value of the 'setup_time' field.
	 * 
	 * @param value
	 *            the value to set.
	 */
	public void setSetupTime(java.lang.Integer value) {
		this.setup_time = value;
	}

	/**
	 * Gets the value of the 'connection_time' field.
	 * 
	 * @return connection_time
	 */
	public java.lang.Integer getConnectionTime() {
		return connection_time;
	}

	/**
	 * Sets the value of the 'connection_time' field.
	 * 
	 * @param value
	 *            the value to set.
	 */
	public void setConnectionTime(java.lang.Integer value) {
		this.connection_time = value;
	}

	/**
	 * Gets the value of the 'disconnection_cause_code' field.
	 * 
	 * @return disconnection_cause_code
	 */
	public java.lang.CharSequence getDisconnectionCauseCode() {
		return disconnection_cause_code;
	}

	/**
	 * Sets the value of the 'disconnection_cause_code' field.
	 * 
	 * @param value
	 *            the value to set.
	 */
	public void setDisconnectionCauseCode(java.lang.CharSequence value) {
		this.disconnection_cause_code = value;
	}

	/**
	 * Gets the value of the 'failure_type' field.
	 * 
	 * @return failure_type
	 */
	public java.lang.CharSequence getFailureType() {
		return failure_type;
	}

	/**
	 * Sets the value of the 'failure_type' field.
	 * 
	 * @param value
	 *            the value to set.
	 */
	public void setFailureType(java.lang.CharSequence value) {
		this.failure_type = value;
	}

	/**
	 * Gets the value of the 'csfb_time' field.
	 * 
	 * @return csfb_time
	 */
	public java.lang.Integer getCsfbTime() {
		return csfb_time;
	}

	/**
	 * Sets the value of the 'csfb_time' field.
	 * 
	 * @param value
	 *            the value to set.
	 */
	public void setCsfbTime(java.lang.Integer value) {
		this.csfb_time = value;
	}

	/**
	 * Gets the value of the 'lte_return_time' field.
	 * 
	 * @return lte_return_time
	 */
	public java.lang.Integer getLteReturnTime() {
		return lte_return_time;
	}

	/**
	 * Sets the value of the 'lte_return_time' field.
	 * 
	 * @param value
	 *            the value to set.
	 */
	public void setLteReturnTime(java.lang.Integer value) {
		this.lte_return_time = value;
	}

	/**
	 * Gets the value of the 'is_wifi_call' field.
	 * 
	 * @return is_wifi_call
	 */
	public java.lang.Boolean getIsWifiCall() {
		return is_wifi_call;
	}

	/**
	 * Sets the value of the 'is_wifi_call' field.
	 * 
	 * @param value
	 *            the value to set.
	 */
	public void setIsWifiCall(java.lang.Boolean value) {
		this.is_wifi_call = value;
	}

	/**
	 * Gets the value of the 'linked_event_uid' field.
	 * 
	 * @return linked_event_uid
	 */
	public java.lang.CharSequence getLinkedEventUid() {
		return linked_event_uid;
	}

	/**
	 * Sets the value of the 'linked_event_uid' field.
	 * 
	 * @param value
	 *            the value to set.
	 */
	public void setLinkedEventUid(java.lang.CharSequence value) {
		this.linked_event_uid = value;
	}

	/**
	 * Creates a new EventCDCallTestRecord RecordBuilder.
	 * 
	 * @return A new EventCDCallTestRecord RecordBuilder
	 */
	public static Builder newBuilder() {
		return new Builder(SCHEMA$);
	}

	/**
	 * Creates a new EventCDCallTestRecord RecordBuilder by copying an existing
	 * Builder.
	 * 
	 * @param other
	 *            The existing builder to copy.
	 * @return A new EventCDCallTestRecord RecordBuilder
	 */
	public static Builder newBuilder(Builder other) {
	  return Builder.copy(other);
	}

	/**
	 * Creates a new EventCDCallTestRecord RecordBuilder by copying an existing
	 * EventCDCallTestRecord instance.
	 * 
	 * @param other
	 *            The existing instance to copy.
	 * @return A new EventCDCallTestRecord RecordBuilder
	 */
	public static Builder newBuilder(EventCDCallTestRecord other) {
	  return Builder.copy(other);
	}

	/**
	 * RecordBuilder for EventCDCallTestRecord instances.
	 */
	public static class Builder
			extends
				org.apache.avro.specific.SpecificRecordBuilderBase {
	  static Builder copy(Builder other) {
		// Starts from the other builder's base state, then takes each field through
		// data().deepCopy only when isValidValue accepts it. A field that fails the check stays
		// null in the new builder, and its flag keeps whatever the base-state constructor gave it.
		Builder copy = new Builder(other);
		if (isValidValue(copy.fields()[0], other.msisdn)) {
			copy.msisdn = (java.lang.CharSequence) copy.data().deepCopy(copy.fields()[0].schema(), other.msisdn);
			copy.fieldSetFlags()[0] = true;
		}
		if (isValidValue(copy.fields()[1], other.duration)) {
			copy.duration = (java.lang.Integer) copy.data().deepCopy(copy.fields()[1].schema(), other.duration);
			copy.fieldSetFlags()[1] = true;
		}
		if (isValidValue(copy.fields()[2], other.failure)) {
			copy.failure = (java.lang.Integer) copy.data().deepCopy(copy.fields()[2].schema(), other.failure);
			copy.fieldSetFlags()[2] = true;
		}
		if (isValidValue(copy.fields()[3], other.setup_time)) {
			copy.setup_time = (java.lang.Integer) copy.data().deepCopy(copy.fields()[3].schema(), other.setup_time);
			copy.fieldSetFlags()[3] = true;
		}
		if (isValidValue(copy.fields()[4], other.connection_time)) {
			copy.connection_time = (java.lang.Integer) copy.data().deepCopy(copy.fields()[4].schema(), other.connection_time);
			copy.fieldSetFlags()[4] = true;
		}
		if (isValidValue(copy.fields()[5], other.disconnection_cause_code)) {
			copy.disconnection_cause_code = (java.lang.CharSequence) copy.data().deepCopy(copy.fields()[5].schema(), other.disconnection_cause_code);
			copy.fieldSetFlags()[5] = true;
		}
		if (isValidValue(copy.fields()[6], other.failure_type)) {
			copy.failure_type = (java.lang.CharSequence) copy.data().deepCopy(copy.fields()[6].schema(), other.failure_type);
			copy.fieldSetFlags()[6] = true;
		}
		if (isValidValue(copy.fields()[7], other.csfb_time)) {
			copy.csfb_time = (java.lang.Integer) copy.data().deepCopy(copy.fields()[7].schema(), other.csfb_time);
			copy.fieldSetFlags()[7] = true;
		}
		if (isValidValue(copy.fields()[8], other.lte_return_time)) {
			copy.lte_return_time = (java.lang.Integer) copy.data().deepCopy(copy.fields()[8].schema(), other.lte_return_time);
			copy.fieldSetFlags()[8] = true;
		}
		if (isValidValue(copy.fields()[9], other.is_wifi_call)) {
			copy.is_wifi_call = (java.lang.Boolean) copy.data().deepCopy(copy.fields()[9].schema(), other.is_wifi_call);
			copy.fieldSetFlags()[9] = true;
		}
		if (isValidValue(copy.fields()[10], other.linked_event_uid)) {
			copy.linked_event_uid = (java.lang.CharSequence) copy.data().deepCopy(copy.fields()[10].schema(), other.linked_event_uid);
			copy.fieldSetFlags()[10] = true;
		}
		return copy;
	}

	  static Builder copy(EventCDCallTestRecord other) {
		// Starts from a fresh builder for SCHEMA$ and marks a field set only when the record's
		// value passes isValidValue. Fields that fail stay null, and their flags are not touched
		// here.
		Builder builder = new Builder(SCHEMA$);
		if (isValidValue(builder.fields()[0], other.msisdn)) {
			builder.msisdn = (java.lang.CharSequence) builder.data().deepCopy(builder.fields()[0].schema(), other.msisdn);
			builder.fieldSetFlags()[0] = true;
		}
		if (isValidValue(builder.fields()[1], other.duration)) {
			builder.duration = (java.lang.Integer) builder.data().deepCopy(builder.fields()[1].schema(), other.duration);
			builder.fieldSetFlags()[1] = true;
		}
		if (isValidValue(builder.fields()[2], other.failure)) {
			builder.failure = (java.lang.Integer) builder.data().deepCopy(builder.fields()[2].schema(), other.failure);
			builder.fieldSetFlags()[2] = true;
		}
		if (isValidValue(builder.fields()[3], other.setup_time)) {
			builder.setup_time = (java.lang.Integer) builder.data().deepCopy(builder.fields()[3].schema(), other.setup_time);
			builder.fieldSetFlags()[3] = true;
		}
		if (isValidValue(builder.fields()[4], other.connection_time)) {
			builder.connection_time = (java.lang.Integer) builder.data().deepCopy(builder.fields()[4].schema(), other.connection_time);
			builder.fieldSetFlags()[4] = true;
		}
		if (isValidValue(builder.fields()[5], other.disconnection_cause_code)) {
			builder.disconnection_cause_code = (java.lang.CharSequence) builder.data().deepCopy(builder.fields()[5].schema(), other.disconnection_cause_code);
			builder.fieldSetFlags()[5] = true;
		}
		if (isValidValue(builder.fields()[6], other.failure_type)) {
			builder.failure_type = (java.lang.CharSequence) builder.data().deepCopy(builder.fields()[6].schema(), other.failure_type);
			builder.fieldSetFlags()[6] = true;
		}
		if (isValidValue(builder.fields()[7], other.csfb_time)) {
			builder.csfb_time = (java.lang.Integer) builder.data().deepCopy(builder.fields()[7].schema(), other.csfb_time);
			builder.fieldSetFlags()[7] = true;
		}
		if (isValidValue(builder.fields()[8], other.lte_return_time)) {
			builder.lte_return_time = (java.lang.Integer) builder.data().deepCopy(builder.fields()[8].schema(), other.lte_return_time);
			builder.fieldSetFlags()[8] = true;
		}
		if (isValidValue(builder.fields()[9], other.is_wifi_call)) {
			builder.is_wifi_call = (java.lang.Boolean) builder.data().deepCopy(builder.fields()[9].schema(), other.is_wifi_call);
			builder.fieldSetFlags()[9] = true;
		}
		if (isValidValue(builder.fields()[10], other.linked_event_uid)) {
			builder.linked_event_uid = (java.lang.CharSequence) builder.data().deepCopy(builder.fields()[10].schema(), other.linked_event_uid);
			builder.fieldSetFlags()[10] = true;
		}
		return builder;
	}


		/**
		 * These mirror the record's fields. Index i in fieldSetFlags() and fields() refers to the
		 * i-th of them in schema order.
		 */
		public java.lang.CharSequence msisdn;
		public java.lang.Integer duration;
		public java.lang.Integer failure;
		public java.lang.Integer setup_time;
		public java.lang.Integer connection_time;
		public java.lang.CharSequence disconnection_cause_code;
		public java.lang.CharSequence failure_type;
		public java.lang.Integer csfb_time;
		public java.lang.Integer lte_return_time;
		public java.lang.Boolean is_wifi_call;
		public java.lang.CharSequence linked_event_uid;

		/**
		 * Creates a Builder from the base state of another builder.
		 * 
		 * @param other
		 *            The existing builder.
		 */
		public Builder(org.apache.avro.specific.SpecificRecordBuilderBase other) {
			super(other);
		}

		/**
		 * Creates a new Builder for the given schema.
		 * 
		 * @param schema
		 *            The record schema.
		 */
		public Builder(org.apache.avro.Schema schema) {
			super(schema);
		}

		/**
		 * Gets the value of the 'msisdn' field.
		 * 
		 * @return The value.
		 */
		public java.lang.CharSequence getMsisdn() {
			return msisdn;
		}

		/**
		 * Sets the value of the 'msisdn' field.
		 * 
		 * @param value
		 *            The value of 'msisdn'.
		 * @return This builder.
		 */
		public Builder setMsisdn(java.lang.CharSequence value) {
			// Validation runs before the assignment, so a value that validate rejects leaves both
			// the field and its flag as they were.
			validate(fields()[0], value);
			this.msisdn = value;
			fieldSetFlags()[0] = true;
			return this;
		}

		/**
		 * Checks whether the 'msisdn' field has been set.
		 * 
		 * @return True if the 'msisdn' field has been set, false otherwise.
		 */
		public boolean hasMsisdn() {
			return fieldSetFlags()[0];
		}

		/**
		 * Clears the value of the 'msisdn' field.
		 * 
		 * @return This builder.
		 */
		public Builder clearMsisdn() {
			// Clearing is not the same as setting null. setMsisdn(null) marks the field set, and
			// build keeps the null. Clearing drops the flag, so build asks defaultValue instead.
			msisdn = null;
			fieldSetFlags()[0] = false;
			return this;
		}

		/**
		 * Gets the value of the 'duration' field.
		 * 
		 * @return The value.
		 */
		public java.lang.Integer getDuration() {
			return duration;
		}

		/**
		 * Sets the value of the 'duration' field.
		 * 
		 * @param value
		 *            The value of 'duration'.
		 * @return This builder.
		 */
		public Builder setDuration(java.lang.Integer value) {
			validate(fields()[1], value);
			this.duration = value;
			fieldSetFlags()[1] = true;
			return this;
		}

		/**
		 * Checks whether the 'duration' field has been set.
		 * 
		 * @return True if the 'duration' field has been set, false otherwise.
		 */
		public boolean hasDuration() {
			return fieldSetFlags()[1];
		}

		/**
		 * Clears the value of the 'duration' field.
		 * 
		 * @return This builder.
		 */
		public Builder clearDuration() {
			duration = null;
			fieldSetFlags()[1] = false;
			return this;
		}

		/**
		 * Gets the value of the 'failure' field.
		 * 
		 * @return The value.
		 */
		public java.lang.Integer getFailure() {
			return failure;
		}

		/**
		 * Sets the value of the 'failure' field.
		 * 
		 * @param value
		 *            The value of 'failure'.
		 * @return This builder.
		 */
		public Builder setFailure(java.lang.Integer value) {
			validate(fields()[2], value);
			this.failure = value;
			fieldSetFlags()[2] = true;
			return this;
		}

		/**
		 * Checks whether the 'failure' field has been set.
		 * 
		 * @return True if the 'failure' field has been set, false otherwise.
		 */
		public boolean hasFailure() {
			return fieldSetFlags()[2];
		}

		/**
		 * Clears the value of the 'failure' field.
		 * 
		 * @return This builder.
		 */
		public Builder clearFailure() {
			failure = null;
			fieldSetFlags()[2] = false;
			return this;
		}

		/**
		 * Gets the value of the 'setup_time' field.
		 * 
		 * @return The value.
		 */
		public java.lang.Integer getSetupTime() {
			return setup_time;
		}

		/**
		 * Sets the value of the 'setup_time' field.
		 * 
		 * @param value
		 *            The value of 'setup_time'.
		 * @return This builder.
		 */
		public Builder setSetupTime(java.lang.Integer value) {
			validate(fields()[3], value);
			this.setup_time = value;
			fieldSetFlags()[3] = true;
			return this;
		}

		/**
		 * Checks whether the 'setup_time' field has been set.
		 * 
		 * @return True if the 'setup_time' field has been set, false otherwise.
		 */
		public boolean hasSetupTime() {
			return fieldSetFlags()[3];
		}

		/**
		 * Clears the value of the 'setup_time' field.
		 * 
		 * @return This builder.
		 */
		public Builder clearSetupTime() {
			setup_time = null;
			fieldSetFlags()[3] = false;
			return this;
		}

		/**
		 * Gets the value of the 'connection_time' field.
		 * 
		 * @return The value.
		 */
		public java.lang.Integer getConnectionTime() {
			return connection_time;
		}

		/**
		 * Sets the value of the 'connection_time' field.
		 * 
		 * @param value
		 *            The value of 'connection_time'.
		 * @return This builder.
		 */
		public Builder setConnectionTime(java.lang.Integer value) {
			validate(fields()[4], value);
			this.connection_time = value;
			fieldSetFlags()[4] = true;
			return this;
		}

		/**
		 * Checks whether the 'connection_time' field has been set.
		 * 
		 * @return True if the 'connection_time' field has been set, false
		 *         otherwise.
		 */
		public boolean hasConnectionTime() {
			return fieldSetFlags()[4];
		}

		/**
		 * Clears the value of the 'connection_time' field.
		 * 
		 * @return This builder.
		 */
		public Builder clearConnectionTime() {
			connection_time = null;
			fieldSetFlags()[4] = false;
			return this;
		}

		/**
		 * Gets the value of the 'disconnection_cause_code' field.
		 * 
		 * @return The value.
		 */
		public java.lang.CharSequence getDisconnectionCauseCode() {
			return disconnection_cause_code;
		}

		/**
		 * Sets the value of the 'disconnection_cause_code' field.
		 * 
		 * @param value
		 *            The value of 'disconnection_cause_code'.
		 * @return This builder.
		 */
		public Builder setDisconnectionCauseCode(java.lang.CharSequence value) {
			validate(fields()[5], value);
			this.disconnection_cause_code = value;
			fieldSetFlags()[5] = true;
			return this;
		}

		/**
		 * Checks whether the 'disconnection_cause_code' field has been set.
		 * 
		 * @return True if the 'disconnection_cause_code' field has been set,
		 *         false otherwise.
		 */
		public boolean hasDisconnectionCauseCode() {
			return fieldSetFlags()[5];
		}

		/**
		 * Clears the value of the 'disconnection_cause_code' field.
		 * 
		 * @return This builder.
		 */
		public Builder clearDisconnectionCauseCode() {
			disconnection_cause_code = null;
			fieldSetFlags()[5] = false;
			return this;
		}

		/**
		 * Gets the value of the 'failure_type' field.
		 * 
		 * @return The value.
		 */
		public java.lang.CharSequence getFailureType() {
			return failure_type;
		}

		/**
		 * Sets the value of the 'failure_type' field.
		 * 
		 * @param value
		 *            The value of 'failure_type'.
		 * @return This builder.
		 */
		public Builder setFailureType(java.lang.CharSequence value) {
			validate(fields()[6], value);
			this.failure_type = value;
			fieldSetFlags()[6] = true;
			return this;
		}

		/**
		 * Checks whether the 'failure_type' field has been set.
		 * 
		 * @return True if the 'failure_type' field has been set, false
		 *         otherwise.
		 */
		public boolean hasFailureType() {
			return fieldSetFlags()[6];
		}

		/**
		 * Clears the value of the 'failure_type' field.
		 * 
		 * @return This builder.
		 */
		public Builder clearFailureType() {
			failure_type = null;
			fieldSetFlags()[6] = false;
			return this;
		}

		/**
		 * Gets the value of the 'csfb_time' field.
		 * 
		 * @return The value.
		 */
		public java.lang.Integer getCsfbTime() {
			return csfb_time;
		}

		/**
		 * Sets the value of the 'csfb_time' field.
		 * 
		 * @param value
		 *            The value of 'csfb_time'.
		 * @return This builder.
		 */
		public Builder setCsfbTime(java.lang.Integer value) {
			validate(fields()[7], value);
			this.csfb_time = value;
			fieldSetFlags()[7] = true;
			return this;
		}

		/**
		 * Checks whether the 'csfb_time' field has been set.
		 * 
		 * @return True if the 'csfb_time' field has been set, false otherwise.
		 */
		public boolean hasCsfbTime() {
			return fieldSetFlags()[7];
		}

		/**
		 * Clears the value of the 'csfb_time' field.
		 * 
		 * @return This builder.
		 */
		public Builder clearCsfbTime() {
			csfb_time = null;
			fieldSetFlags()[7] = false;
			return this;
		}

		/**
		 * Gets the value of the 'lte_return_time' field.
		 * 
		 * @return The value.
		 */
		public java.lang.Integer getLteReturnTime() {
			return lte_return_time;
		}

		/**
		 * Sets the value of the 'lte_return_time' field.
		 * 
		 * @param value
		 *            The value of 'lte_return_time'.
		 * @return This builder.
		 */
		public Builder setLteReturnTime(java.lang.Integer value) {
			validate(fields()[8], value);
			this.lte_return_time = value;
			fieldSetFlags()[8] = true;
			return this;
		}

		/**
		 * Checks whether the 'lte_return_time' field has been set.
		 * 
		 * @return True if the 'lte_return_time' field has been set, false
		 *         otherwise.
		 */
		public boolean hasLteReturnTime() {
			return fieldSetFlags()[8];
		}

		/**
		 * Clears the value of the 'lte_return_time' field.
		 * 
		 * @return This builder.
		 */
		public Builder clearLteReturnTime() {
			lte_return_time = null;
			fieldSetFlags()[8] = false;
			return this;
		}

		/**
		 * Gets the value of the 'is_wifi_call' field.
		 * 
		 * @return The value.
		 */
		public java.lang.Boolean getIsWifiCall() {
			return is_wifi_call;
		}

		/**
		 * Sets the value of the 'is_wifi_call' field.
		 * 
		 * @param value
		 *            The value of 'is_wifi_call'.
		 * @return This builder.
		 */
		public Builder setIsWifiCall(java.lang.Boolean value) {
			validate(fields()[9], value);
			this.is_wifi_call = value;
			fieldSetFlags()[9] = true;
			return this;
		}

		/**
		 * Checks whether the 'is_wifi_call' field has been set.
		 * 
		 * @return True if the 'is_wifi_call' field has been set, false
		 *         otherwise.
		 */
		public boolean hasIsWifiCall() {
			return fieldSetFlags()[9];
		}

		/**
		 * Clears the value of the 'is_wifi_call' field.
		 * 
		 * @return This builder.
		 */
		public Builder clearIsWifiCall() {
			is_wifi_call = null;
			fieldSetFlags()[9] = false;
			return this;
		}

		/**
		 * Gets the value of the 'linked_event_uid' field.
		 * 
		 * @return The value.
		 */
		public java.lang.CharSequence getLinkedEventUid() {
			return linked_event_uid;
		}

		/**
		 * Sets the value of the 'linked_event_uid' field.
		 * 
		 * @param value
		 *            The value of 'linked_event_uid'.
		 * @return This builder.
		 */
		public Builder setLinkedEventUid(java.lang.CharSequence value) {
			validate(fields()[10], value);
			this.linked_event_uid = value;
			fieldSetFlags()[10] = true;
			return this;
		}

		/**
		 * Checks whether the 'linked_event_uid' field has been set.
		 * 
		 * @return True if the 'linked_event_uid' field has been set, false
		 *         otherwise.
		 */
		public boolean hasLinkedEventUid() {
			return fieldSetFlags()[10];
		}

		/**
		 * Clears the value of the 'linked_event_uid' field.
		 * 
		 * @return This builder.
		 */
		public Builder clearLinkedEventUid() {
			linked_event_uid = null;
			fieldSetFlags()[10] = false;
			return this;
		}

		/**
		 * A field whose flag is set takes the builder's value even when that value is null. An
		 * unset field takes defaultValue for its schema field. Any exception raised along the way,
		 * such as a failed cast of a default, leaves as an AvroRuntimeException, so callers only
		 * ever see an unchecked exception.
		 */
		@Override
		public EventCDCallTestRecord build() {
			try {
				// The no-argument constructor leaves every field null and applies no defaults, so
				// each of the eleven fields has to be assigned below.
				EventCDCallTestRecord record = new EventCDCallTestRecord();
				record.msisdn = fieldSetFlags()[0]
						? this.msisdn
						: (java.lang.CharSequence) defaultValue(fields()[0]);
				record.duration = fieldSetFlags()[1]
						? this.duration
						: (java.lang.Integer) defaultValue(fields()[1]);
				record.failure = fieldSetFlags()[2]
						? this.failure
						: (java.lang.Integer) defaultValue(fields()[2]);
				record.setup_time = fieldSetFlags()[3]
						? this.setup_time
						: (java.lang.Integer) defaultValue(fields()[3]);
				record.connection_time = fieldSetFlags()[4]
						? this.connection_time
						: (java.lang.Integer) defaultValue(fields()[4]);
				record.disconnection_cause_code = fieldSetFlags()[5]
						? this.disconnection_cause_code
						: (java.lang.CharSequence) defaultValue(fields()[5]);
				record.failure_type = fieldSetFlags()[6]
						? this.failure_type
						: (java.lang.CharSequence) defaultValue(fields()[6]);
				record.csfb_time = fieldSetFlags()[7]
						? this.csfb_time
						: (java.lang.Integer) defaultValue(fields()[7]);
				record.lte_return_time = fieldSetFlags()[8]
						? this.lte_return_time
						: (java.lang.Integer) defaultValue(fields()[8]);
				record.is_wifi_call = fieldSetFlags()[9]
						? this.is_wifi_call
						: (java.lang.Boolean) defaultValue(fields()[9]);
				record.linked_event_uid = fieldSetFlags()[10]
						? this.linked_event_uid
						: (java.lang.CharSequence) defaultValue(fields()[10]);
				return record;
			} catch (Exception e) {
				throw new org.apache.avro.AvroRuntimeException(e);
			}
		}
	}

	@Override
	public void writeExternal(java.io.ObjectOutput out) throws java.io.IOException {
		// Writes with WRITER$ in the SCHEMA$ layout. readExternal reads that same layout back, so
		// both depend on the field order fixed in SCHEMA$.
		org.apache.avro.io.Encoder encoder = org.apache.avro.specific.SpecificData.getEncoder(out);
		WRITER$.write(this, encoder);
	}

	@Override
	public void readExternal(java.io.ObjectInput in) throws java.io.IOException {
		// Fills this instance in place rather than returning a new one. The stream is expected to
		// come from writeExternal with the same schema.
		org.apache.avro.io.Decoder decoder = org.apache.avro.specific.SpecificData.getDecoder(in);
		READER$.read(this, decoder);
	}

}
