package com.bralatro.mcc.avroevent;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.avro.AvroRuntimeException;
import org.apache.avro.Schema;
import org.apache.avro.specific.SpecificRecordBase;

/**
 * Video stream session record with 28 fields, each a union of null and one type. Every index used
 * in get, put, the Builder flags and both newBuilder copy methods is that field's position in
 * SCHEMA$. Position 0 is session_uid and position 27 is average_bitrate. Adding, removing or
 * reordering a schema field means updating all of those places together, or values land in the
 * wrong field.
 */
@SuppressWarnings("all")
public class EventVideoStreamSessionRecord extends SpecificRecordBase { 

	  /**
	   * Java serialization checks this number when reading an instance back. Changing it makes
	   * previously serialized instances fail to load with an InvalidClassException.
	   */
	  private static final long serialVersionUID = -5740664225772287868L;
	  
	  /**
	   * Avro binary writes fields in this order with no names, so reordering fields changes the
	   * layout of every encoded record. Each union lists "null" first because Avro requires a
	   * field's default to match the first branch; moving "null" later invalidates the null
	   * defaults. A union value is written as its branch index and then the value: null is branch
	   * 0 with nothing after it, and a sequence_number of 5 is branch 1 followed by the int 5.
	   * Enums are written as zero-based indexes into their symbols. START, PROGRESS and END are 0,
	   * 1 and 2; QUIT through OTHER are 0 to 3. Reordering or removing a symbol changes the
	   * meaning of data already written. session_uid is the only field with no declared default.
	   * Int fields hold 32-bit values, from -2147483648 to 2147483647.
	   */
	  public static final Schema SCHEMA$ = new org.apache.avro.Schema.Parser().parse("{\"type\":\"record\",\"name\":\"EventVideoStreamSessionRecord\",\"namespace\":\"com.bralatro.mcc.avroevent\",\"fields\":[{\"name\":\"session_uid\",\"type\":[\"null\",\"string\"]},{\"name\":\"sequence_number\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"sequence_duration\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"sequence_position\",\"type\":[\"null\",{\"type\":\"enum\",\"name\":\"EventVideoStreamSessionSequencePositionEnum\",\"symbols\":[\"START\",\"PROGRESS\",\"END\"]}],\"default\":null},{\"name\":\"media_type\",\"type\":[\"null\",{\"type\":\"enum\",\"name\":\"EventVideoStreamSessionMediaTypeEnum\",\"symbols\":[\"AUDIO\",\"VIDEO\",\"AUDIO_VIDEO\"]}],\"default\":null},{\"name\":\"media_stream_type\",\"type\":[\"null\",{\"type\":\"enum\",\"name\":\"EventVideoStreamSessionMediaStreamTypeEnum\",\"symbols\":[\"ON_DEMAND\",\"LIVE\"]}],\"default\":null},{\"name\":\"media_duration\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"video_width\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"video_height\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"video_framerate\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"video_bitrate\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"audio_sampling_rate\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"audio_num_of_channels\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"audio_bitrate\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"init_buffer_time\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"init_buffer_size\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"playback_buffer_count\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"playback_buffer_time\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"playback_buffer_size\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"seek_buffer_count\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"seek_buffer_time\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"seek_buffer_size\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"pause_count\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"pause_time\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"seek_count\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"close_reason\",\"type\":[\"null\",{\"type\":\"enum\",\"name\":\"EventVideoStreamSessionCloseReasonEnum\",\"symbols\":[\"QUIT\",\"END_OF_CONTENT\",\"NETWORK_ERROR\",\"OTHER\"]}],\"default\":null},{\"name\":\"playback_position\",\"type\":[\"null\",\"int\"],\"default\":null},{\"name\":\"average_bitrate\",\"type\":[\"null\",\"int\"],\"default\":null}]}");
	  
	  /**
	   * Static form of getSchema for callers with no instance. Both return the same SCHEMA$
	   * object.
	   */
	  public static Schema getClassSchema() { return SCHEMA$; }
	  
	  /**
	   * Static fields initialize in textual order. SCHEMA$ and MODEL$ must stay above every static
	   * that is built from them (ENCODER, DECODER, WRITER$, READER$), or those receive null.
	   */
	  public static final org.apache.avro.specific.SpecificData MODEL$ = new org.apache.avro.specific.SpecificData();
	  /**
	   * One encoder for the whole class, used by every toByteBuffer call.
	   */
	  public static final org.apache.avro.message.BinaryMessageEncoder ENCODER = new org.apache.avro.message.BinaryMessageEncoder(MODEL$, SCHEMA$); 
	  
	  /**
	   * Shared decoder behind both fromByteBuffer and getDecoder.
	   */
	  public static final org.apache.avro.message.BinaryMessageDecoder DECODER = new org.apache.avro.message.BinaryMessageDecoder(MODEL$, SCHEMA$);

	  
	  /**
	   * Returns the shared DECODER rather than a new one, so every caller of this method and
	   * fromByteBuffer use the same object.
	   */
	  public static org.apache.avro.message.BinaryMessageDecoder getDecoder() {
	    return DECODER;
	  }

	  /* Create a new org.apache.avro.message.BinaryMessageDecoder for this class */
	  public static org.apache.avro.message.BinaryMessageDecoder createDecoder(org.apache.avro.message.SchemaStore resolver) {
	    // Unlike getDecoder, each call returns a separate decoder built on the same MODEL$ and
	    // SCHEMA$.
	    return new org.apache.avro.message.BinaryMessageDecoder(MODEL$, SCHEMA$, resolver);
	  }
	  
	 
	  /**
	   * Reads one record from the buffer through the shared DECODER.
	   */
	  public static EventVideoStreamSessionRecord fromByteBuffer(
	      java.nio.ByteBuffer b) throws IOException {
	    // The cast throws ClassCastException if the decoder returns anything other than this
	    // class. IOException from the decoder passes straight to the caller.
	    return (EventVideoStreamSessionRecord) DECODER.decode(b);
	  }
	  /**
	   * These public fields are read and written directly by get, put, the constructors and the
	   * record setters. None of those paths calls validate; only the Builder setters do.
	   */
	  @Deprecated
	  public CharSequence session_uid;
	  @Deprecated
	  public Integer sequence_number;
	  @Deprecated
	  public Integer sequence_duration;
	  @Deprecated
	  public EventVideoStreamSessionSequencePositionEnum sequence_position;
	  @Deprecated
	  public EventVideoStreamSessionMediaTypeEnum media_type;
	  @Deprecated
	  public EventVideoStreamSessionMediaStreamTypeEnum media_stream_type;
	  @Deprecated
	  public Integer media_duration;
	  @Deprecated
	  public Integer video_width;
	  @Deprecated
	  public Integer video_height;
	  @Deprecated
	  public Integer video_framerate;
	  @Deprecated
	  public Integer video_bitrate;
	  @Deprecated
	  public Integer audio_sampling_rate;
	  @Deprecated
	  public Integer audio_num_of_channels;
	  @Deprecated
	  public Integer audio_bitrate;
	  @Deprecated
	  public Integer init_buffer_time;
	  @Deprecated
	  public Integer init_buffer_size;
	  @Deprecated
	  public Integer playback_buffer_count;
	  @Deprecated
	  public Integer playback_buffer_time;
	  @Deprecated
	  public Integer playback_buffer_size;
	  @Deprecated
	  public Integer seek_buffer_count;
	  @Deprecated
	  public Integer seek_buffer_time;
	  @Deprecated
	  public Integer seek_buffer_size;
	  @Deprecated
	  public Integer pause_count;
	  @Deprecated
	  public Integer pause_time;
	  @Deprecated
	  public Integer seek_count;
	  @Deprecated
	  public EventVideoStreamSessionCloseReasonEnum close_reason;
	  @Deprecated
	  public Integer playback_position;
	  @Deprecated
	  public Integer average_bitrate;

	  /**
	   * Public no-argument constructor, with every field starting null. build() creates records
	   * through it. Externalizable deserialization also needs it to create the instance before
	   * readExternal runs.
	   */
	  public EventVideoStreamSessionRecord() {}

	  
	  /**
	   * Arguments follow schema order, from index 0 to 27. Each may be null, since every field's
	   * union includes null. Nothing is validated here. Twenty-three parameters are Integer, so
	   * swapping two of them still compiles and stores the values in the wrong fields.
	   */
	  public EventVideoStreamSessionRecord(CharSequence session_uid, 
			 							   Integer sequence_number, 
			 							   Integer sequence_duration, 
			 							   EventVideoStreamSessionSequencePositionEnum sequence_position, 
			 							   EventVideoStreamSessionMediaTypeEnum media_type, 
			 							   EventVideoStreamSessionMediaStreamTypeEnum media_stream_type,
			 							   Integer media_duration, 
			 							   Integer video_width, 
			 							   Integer video_height, 
			 							   Integer video_framerate, 
			 							   Integer video_bitrate, 
			 							   Integer audio_sampling_rate, 
			 							   Integer audio_num_of_channels, 
			 							   Integer audio_bitrate, 
			 							   Integer init_buffer_time, 
			 							   Integer init_buffer_size, 
			 							   Integer playback_buffer_count, 
			 							   Integer playback_buffer_time, 
			 							   Integer playback_buffer_size, 
			 							   Integer seek_buffer_count, 
			 							   Integer seek_buffer_time, 
			 							   Integer seek_buffer_size, 
			 							   Integer pause_count, 
			 							   Integer pause_time, 
			 							   Integer seek_count, 
			 							   EventVideoStreamSessionCloseReasonEnum close_reason,
			 							   Integer playback_position, 
			 							   Integer average_bitrate)
	  {
	    this.session_uid = session_uid;
	    this.sequence_number = sequence_number;
	    this.sequence_duration = sequence_duration;
	    this.sequence_position = sequence_position;
	    this.media_type = media_type;
	    this.media_stream_type = media_stream_type;
	    this.media_duration = media_duration;
	    this.video_width = video_width;
	    this.video_height = video_height;
	    this.video_framerate = video_framerate;
	    this.video_bitrate = video_bitrate;
	    this.audio_sampling_rate = audio_sampling_rate;
	    this.audio_num_of_channels = audio_num_of_channels;
	    this.audio_bitrate = audio_bitrate;
	    this.init_buffer_time = init_buffer_time;
	    this.init_buffer_size = init_buffer_size;
	    this.playback_buffer_count = playback_buffer_count;
	    this.playback_buffer_time = playback_buffer_time;
	    this.playback_buffer_size = playback_buffer_size;
	    this.seek_buffer_count = seek_buffer_count;
	    this.seek_buffer_time = seek_buffer_time;
	    this.seek_buffer_size = seek_buffer_size;
	    this.pause_count = pause_count;
	    this.pause_time = pause_time;
	    this.seek_count = seek_count;
	    this.close_reason = close_reason;
	    this.playback_position = playback_position;
	    this.average_bitrate = average_bitrate;
	  }

	  /**
	   * Instance form used by code that handles any record. It returns the same SCHEMA$ as
	   * getClassSchema.
	   */
	  public Schema getSchema() { return SCHEMA$; }

	  /**
	   * Positional read used by generic record code; case numbers are schema positions. For
	   * example, get(3) is sequence_position and get(25) is close_reason. An index outside 0..27
	   * throws rather than returning null, so a null result always means the field itself is null.
	   */
	  public Object get(int field$) {
	    switch (field$) {
	    case 0: return session_uid;
	    case 1: return sequence_number;
	    case 2: return sequence_duration;
	    case 3: return sequence_position;
	    case 4: return media_type;
	    case 5: return media_stream_type;
	    case 6: return media_duration;
	    case 7: return video_width;
	    case 8: return video_height;
	    case 9: return video_framerate;
	    case 10: return video_bitrate;
	    case 11: return audio_sampling_rate;
	    case 12: return audio_num_of_channels;
	    case 13: return audio_bitrate;
	    case 14: return init_buffer_time;
	    case 15: return init_buffer_size;
	    case 16: return playback_buffer_count;
	    case 17: return playback_buffer_time;
	    case 18: return playback_buffer_size;
	    case 19: return seek_buffer_count;
	    case 20: return seek_buffer_time;
	    case 21: return seek_buffer_size;
	    case 22: return pause_count;
	    case 23: return pause_time;
	    case 24: return seek_count;
	    case 25: return close_reason;
	    case 26: return playback_position;
	    case 27: return average_bitrate;
	    // Reached for any index below 0 or above 27, such as get(28).
	    default: throw new AvroRuntimeException("Bad index");
	    }
	  }
	  
	  /**
	   * Positional write, the counterpart of get. Each value is cast to the field's Java type
	   * before assignment, so put(1, "x") throws ClassCastException and leaves sequence_number
	   * unchanged. Null passes every cast and sets the field to null. Indexes outside 0..27 throw
	   * AvroRuntimeException.
	   */
	  public void put(int field$, Object value$) {
	    switch (field$) {
	    // Accepts any CharSequence, not only String.
	    case 0: session_uid = (CharSequence)value$; break;
	    case 1: sequence_number = (Integer)value$; break;
	    case 2: sequence_duration = (Integer)value$; break;
	    case 3: sequence_position = (com.bralatro.mcc.avroevent.EventVideoStreamSessionSequencePositionEnum)value$; break;
	    case 4: media_type = (com.bralatro.mcc.avroevent.EventVideoStreamSessionMediaTypeEnum)value$; break;
	    case 5: media_stream_type = (com.bralatro.mcc.avroevent.EventVideoStreamSessionMediaStreamTypeEnum)value$; break;
	    case 6: media_duration = (Integer)value$; break;
	    case 7: video_width = (Integer)value$; break;
	    case 8: video_height = (Integer)value$; break;
	    case 9: video_framerate = (Integer)value$; break;
	    case 10: video_bitrate = (Integer)value$; break;
	    case 11: audio_sampling_rate = (Integer)value$; break;
	    case 12: audio_num_of_channels = (Integer)value$; break;
	    case 13: audio_bitrate = (Integer)value$; break;
	    case 14: init_buffer_time = (Integer)value$; break;
	    case 15: init_buffer_size = (Integer)value$; break;
	    case 16: playback_buffer_count = (Integer)value$; break;
	    case 17: playback_buffer_time = (Integer)value$; break;
	    case 18: playback_buffer_size = (Integer)value$; break;
	    case 19: seek_buffer_count = (Integer)value$; break;
	    case 20: seek_buffer_time = (Integer)value$; break;
	    case 21: seek_buffer_size = (Integer)value$; break;
	    case 22: pause_count = (Integer)value$; break;
	    case 23: pause_time = (Integer)value$; break;
	    case 24: seek_count = (Integer)value$; break;
	    // Index 25 takes a close reason; passing one of the other enum types here fails the cast
	    // even though all four are enums.
	    case 25: close_reason = (EventVideoStreamSessionCloseReasonEnum)value$; break;
	    case 26: playback_position = (Integer)value$; break;
	    case 27: average_bitrate = (Integer)value$; break;
	    // Reached for any index below 0 or above 27; no field is changed.
	    default: throw new AvroRuntimeException("Bad index");
	    }
	  }

	  /**
	   * Gets the value of the 'session_uid' field.
	   */
	  public java.lang.CharSequence getSessionUid() {
	    return session_uid;
	  }

	  /**
	   * Sets the value of the 'session_uid' field.
	   * @param value the value to set.
	   */
	  public void setSessionUid(java.lang.CharSequence value) {
	    // Record setters assign directly. Unlike Builder.setSessionUid, they do not call validate,
	    // and a record has no set flags to update.
	    this.session_uid = value;
	  }

	  /**
	   * Gets the value of the 'sequence_number' field.
	   */
	  public java.lang.Integer getSequenceNumber() {
	    return sequence_number;
	  }

	  /**
	   * Sets the value of the 'sequence_number' field.
	   * @param value the value to set.
	   */
	  public void setSequenceNumber(java.lang.Integer value) {
	    this.sequence_number = value;
	  }

	  /**
	   * Gets the value of the 'sequence_duration' field.
	   */
	  public java.lang.Integer getSequenceDuration() {
	    return sequence_duration;
	  }

	  /**
	   * Sets the value of the 'sequence_duration' field.
	   * @param value the value to set.
	   */
	  public void setSequenceDuration(java.lang.Integer value) {
	    this.sequence_duration = value;
	  }

	  /**
	   * Gets the value of the 'sequence_position' field.
	   */
	  public com.bralatro.mcc.avroevent.EventVideoStreamSessionSequencePositionEnum getSequencePosition() {
	    return sequence_position;
	  }

	  /**
	   * Sets the value of the 'sequence_position' field.
	   * @param value the value to set.
	   */
	  public void setSequencePosition(com.bralatro.mcc.avroevent.EventVideoStreamSessionSequencePositionEnum value) {
	    this.sequence_position = value;
	  }

	  /**
	   * Gets the value of the 'media_type' field.
	   */
	  public com.bralatro.mcc.avroevent.EventVideoStreamSessionMediaTypeEnum getMediaType() {
	    return media_type;
	  }

	  /**
	   * Sets the value of the 'media_type' field.
	   * @param value the value to set.
	   */
	  public void setMediaType(com.bralatro.mcc.avroevent.EventVideoStreamSessionMediaTypeEnum value) {
	    this.media_type = value;
	  }

	  /**
	   * Gets the value of the 'media_stream_type' field.
	   */
	  public com.bralatro.mcc.avroevent.EventVideoStreamSessionMediaStreamTypeEnum getMediaStreamType() {
	    return media_stream_type;
	  }

	  /**
	   * Sets the value of the 'media_stream_type' field.
	   * @param value the value to set.
	   */
	  public void setMediaStreamType(com.bralatro.mcc.avroevent.EventVideoStreamSessionMediaStreamTypeEnum value) {
	    this.media_stream_type = value;
	  }

	  /**
	   * Gets the value of the 'media_duration' field.
	   */
	  public java.lang.Integer getMediaDuration() {
	    return media_duration;
	  }

	  /**
	   * Sets the value of the 'media_duration' field.
	   * @param value the value to set.
	   */
	  public void setMediaDuration(java.lang.Integer value) {
	    this.media_duration = value;
	  }

	  /**
	   * Gets the value of the 'video_width' field.
	   */
	  public java.lang.Integer getVideoWidth() {
	    return video_width;
	  }

	  /**
	   * Sets the value of the 'video_width' field.
	   * @param value the value to set.
	   */
	  public void setVideoWidth(java.lang.Integer value) {
	    this.video_width = value;
	  }

	  /**
	   * Gets the value of the 'video_height' field.
	   */
	  public java.lang.Integer getVideoHeight() {
	    return video_height;
	  }

	  /**
	   * Sets the value of the 'video_height' field.
	   * @param value the value to set.
	   */
	  public void setVideoHeight(java.lang.Integer value) {
	    this.video_height = value;
	  }

	  /**
	   * Gets the value of the 'video_framerate' field.
	   */
	  public java.lang.Integer getVideoFramerate() {
	    return video_framerate;
	  }

	  /**
	   * Sets the value of the 'video_framerate' field.
	   * @param value the value to set.
	   */
	  public void setVideoFramerate(java.lang.Integer value) {
	    this.video_framerate = value;
	  }

	  /**
	   * Gets the value of the 'video_bitrate' field.
	   */
	  public java.lang.Integer getVideoBitrate() {
	    return video_bitrate;
	  }

	  /**
	   * Sets the value of the 'video_bitrate' field.
	   * @param value the value to set.
	   */
	  public void setVideoBitrate(java.lang.Integer value) {
	    this.video_bitrate = value;
	  }

	  /**
	   * Gets the value of the 'audio_sampling_rate' field.
	   */
	  public java.lang.Integer getAudioSamplingRate() {
	    return audio_sampling_rate;
	  }

	  /**
	   * Sets the value of the 'audio_sampling_rate' field.
	   * @param value the value to set.
	   */
	  public void setAudioSamplingRate(java.lang.Integer value) {
	    this.audio_sampling_rate = value;
	  }

	  /**
	   * Gets the value of the 'audio_num_of_channels' field.
	   */
	  public java.lang.Integer getAudioNumOfChannels() {
	    return audio_num_of_channels;
	  }

	  /**
	   * Sets the value of the 'audio_num_of_channels' field.
	   * @param value the value to set.
	   */
	  public void setAudioNumOfChannels(java.lang.Integer value) {
	    this.audio_num_of_channels = value;
	  }

	  /**
	   * Gets the value of the 'audio_bitrate' field.
	   */
	  public java.lang.Integer getAudioBitrate() {
	    return audio_bitrate;
	  }

	  /**
	   * Sets the value of the 'audio_bitrate' field.
	   * @param value the value to set.
	   */
	  public void setAudioBitrate(java.lang.Integer value) {
	    this.audio_bitrate = value;
	  }

	  /**	  
	   * @return playback_position 
	   */
	  public Integer getPlaybackPosition() {
		return playback_position;
	  }

	  /** 	  
	   * @param playback_position
	   */
	  public void setPlaybackPosition(Integer playback_position) {
		// The parameter shadows the field, so this. is what makes the assignment reach the field.
		// Without it the value would only be written back to the parameter. The same holds for the
		// pause, seek and average setters below.
		this.playback_position = playback_position;
	  } 
	  
	  /**	  
	   * @return pause_count 
	   */
	  public Integer getPauseCount() {
		return pause_count;
	  }

	  /** 	  
	   * @param pause_count
	   */
	  public void setPauseCount(Integer pause_count) {
		this.pause_count = pause_count;
	  } 	  
	  
	  /**	  
	   * @return pause_time
	   */
	  public Integer getPauseTime() {
		return pause_time;
	  }

	  /** 	  
	   * @param pause_time 
	   */
	  public void setPauseTime(Integer pause_time) {
		this.pause_time = pause_time;
	  } 
	  	  
	  /**	  
	   * @return seek_count 
	   */
	  public Integer getSeekCount() {
		return seek_count;
	  }

	  /** 	  
	   * @param seek_count 
	   */
	  public void setSeekCount(Integer seek_count) {
		this.seek_count = seek_count;
	  } 	  

	  /**	  
	   * @return average_bitrate 
	   */
	  public Integer getAverageBitrate() {
		return average_bitrate;
	  }

	  /** 	  
	   * @param average_bitrate
	   */
	  public void setAverageBitrate(Integer average_bitrate) {
		this.average_bitrate = average_bitrate;
	  } 		  

	  /**
	   * Gets the value of the 'init_buffer_time' field.
	   */
	  public java.lang.Integer getInitBufferTime() {
	    return init_buffer_time;
	  }

	  /**
	   * Sets the value of the 'init_buffer_time' field.
	   * @param value the value to set.
	   */
	  public void setInitBufferTime(java.lang.Integer value) {
	    this.init_buffer_time = value;
	  }

	  /**
	   * Gets the value of the 'init_buffer_size' field.
	   */
	  public java.lang.Integer getInitBufferSize() {
	    return init_buffer_size;
	  }

	  /**
	   * Sets the value of the 'init_buffer_size' field.
	   * @param value the value to set.
	   */
	  public void setInitBufferSize(java.lang.Integer value) {
	    this.init_buffer_size = value;
	  }

	  /**
	   * Gets the value of the 'playback_buffer_count' field.
	   */
	  public java.lang.Integer getPlaybackBufferCount() {
	    return playback_buffer_count;
	  }

	  /**
	   * Sets the value of the 'playback_buffer_count' field.
	   * @param value the value to set.
	   */
	  public void setPlaybackBufferCount(java.lang.Integer value) {
	    this.playback_buffer_count = value;
	  }

	  /**
	   * Gets the value of the 'playback_buffer_time' field.
	   */
	  public java.lang.Integer getPlaybackBufferTime() {
	    return playback_buffer_time;
	  }

	  /**
	   * Sets the value of the 'playback_buffer_time' field.
	   * @param value the value to set.
	   */
	  public void setPlaybackBufferTime(java.lang.Integer value) {
	    this.playback_buffer_time = value;
	  }

	  /**
	   * Gets the value of the 'playback_buffer_size' field.
	   */
	  public java.lang.Integer getPlaybackBufferSize() {
	    return playback_buffer_size;
	  }

	  /**
	   * Sets the value of the 'playback_buffer_size' field.
	   * @param value the value to set.
	   */
	  public void setPlaybackBufferSize(java.lang.Integer value) {
	    this.playback_buffer_size = value;
	  }

	  /**
	   * Gets the value of the 'seek_buffer_count' field.
	   */
	  public java.lang.Integer getSeekBufferCount() {
	    return seek_buffer_count;
	  }

	  /**
	   * Sets the value of the 'seek_buffer_count' field.
	   * @param value the value to set.
	   */
	  public void setSeekBufferCount(java.lang.Integer value) {
	    this.seek_buffer_count = value;
	  }

	  /**
	   * Gets the value of the 'seek_buffer_time' field.
	   */
	  public java.lang.Integer getSeekBufferTime() {
	    return seek_buffer_time;
	  }

	  /**
	   * Sets the value of the 'seek_buffer_time' field.
	   * @param value the value to set.
	   */
	  public void setSeekBufferTime(java.lang.Integer value) {
	    this.seek_buffer_time = value;
	  }

	  /**
	   * Gets the value of the 'seek_buffer_size' field.
	   */
	  public java.lang.Integer getSeekBufferSize() {
	    return seek_buffer_size;
	  }

	  /**
	   * Sets the value of the 'seek_buffer_size' field.
	   * @param value the value to set.
	   */
	  public void setSeekBufferSize(java.lang.Integer value) {
	    this.seek_buffer_size = value;
	  }

	  /**
	   * Gets the value of the 'close_reason' field.
	   */
	  public com.bralatro.mcc.avroevent.EventVideoStreamSessionCloseReasonEnum getCloseReason() {
	    return close_reason;
	  }

	  /**
	   * Sets the value of the 'close_reason' field.
	   * @param value the value to set.
	   */
	  public void setCloseReason(com.bralatro.mcc.avroevent.EventVideoStreamSessionCloseReasonEnum value) {
	    this.close_reason = value;
	  }

	  /**
	   * Creates a new EventVideoStreamSessionRecord RecordBuilder.
	   * @return A new EventVideoStreamSessionRecord RecordBuilder
	   */
	  public static com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder newBuilder() {
	    // Builds on SCHEMA$. Any field whose flag is never set on the result is filled by build()
	    // from its schema default.
	    return new com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder(SCHEMA$);
	  }
	  
	  /**
	   * Creates a new EventVideoStreamSessionRecord RecordBuilder by copying an existing Builder.
	   * @param other The existing builder to copy.
	   * @return A new EventVideoStreamSessionRecord RecordBuilder
	   */
	  public static com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder newBuilder(com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder other) {
	    return Builder.copy(other);
	  }
	  
	  /**
	   * Creates a new EventVideoStreamSessionRecord RecordBuilder by copying an existing EventVideoStreamSessionRecord instance.
	   * @param other The existing instance to copy.
	   * @return A new EventVideoStreamSessionRecord RecordBuilder
	   */
	  public static com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder newBuilder(com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord other) {
	    return Builder.copy(other);
	  }
	  
	  /**
	   * RecordBuilder for EventVideoStreamSessionRecord instances.
	   */
	  public static class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase {
	    static Builder copy(com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder other) {
	    // Starts from Builder(other) and then handles each of the 28 fields in turn. A value that
	    // passes ValueValidator.isValidValue for its field goes through builder.data().deepCopy
	    // with that field's schema and has its flag marked set. A value that fails the check is
	    // skipped, and this method does not set its flag.
	    com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder builder = new com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder(other);
	    // The index must name the same field in fields() and fieldSetFlags(), here 0 for
	    // session_uid. Every block below repeats this pattern at its own schema position.
	    if (isValidValue(builder.fields()[0], other.session_uid)) {
	      builder.session_uid = (java.lang.CharSequence) builder.data().deepCopy(builder.fields()[0].schema(), other.session_uid);
	      builder.fieldSetFlags()[0] = true;
	    }
	    if (isValidValue(builder.fields()[1], other.sequence_number)) {
	      builder.sequence_number = (java.lang.Integer) builder.data().deepCopy(builder.fields()[1].schema(), other.sequence_number);
	      builder.fieldSetFlags()[1] = true;
	    }
	    if (isValidValue(builder.fields()[2], other.sequence_duration)) {
	      builder.sequence_duration = (java.lang.Integer) builder.data().deepCopy(builder.fields()[2].schema(), other.sequence_duration);
	      builder.fieldSetFlags()[2] = true;
	    }
	    if (isValidValue(builder.fields()[3], other.sequence_position)) {
	      // Enum fields are copied the same way as ints, using the enum schema at position 3.
	      builder.sequence_position = (com.bralatro.mcc.avroevent.EventVideoStreamSessionSequencePositionEnum) builder.data().deepCopy(builder.fields()[3].schema(), other.sequence_position);
	      builder.fieldSetFlags()[3] = true;
	    }
	    if (isValidValue(builder.fields()[4], other.media_type)) {
	      builder.media_type = (com.bralatro.mcc.avroevent.EventVideoStreamSessionMediaTypeEnum) builder.data().deepCopy(builder.fields()[4].schema(), other.media_type);
	      builder.fieldSetFlags()[4] = true;
	    }
	    if (isValidValue(builder.fields()[5], other.media_stream_type)) {
	      builder.media_stream_type = (com.bralatro.mcc.avroevent.EventVideoStreamSessionMediaStreamTypeEnum) builder.data().deepCopy(builder.fields()[5].schema(), other.media_stream_type);
	      builder.fieldSetFlags()[5] = true;
	    }
	    if (isValidValue(builder.fields()[6], other.media_duration)) {
	      builder.media_duration = (java.lang.Integer) builder.data().deepCopy(builder.fields()[6].schema(), other.media_duration);
	      builder.fieldSetFlags()[6] = true;
	    }
	    if (isValidValue(builder.fields()[7], other.video_width)) {
	      builder.video_width = (java.lang.Integer) builder.data().deepCopy(builder.fields()[7].schema(), other.video_width);
	      builder.fieldSetFlags()[7] = true;
	    }
	    if (isValidValue(builder.fields()[8], other.video_height)) {
	      builder.video_height = (java.lang.Integer) builder.data().deepCopy(builder.fields()[8].schema(), other.video_height);
	      builder.fieldSetFlags()[8] = true;
	    }
	    if (isValidValue(builder.fields()[9], other.video_framerate)) {
	      builder.video_framerate = (java.lang.Integer) builder.data().deepCopy(builder.fields()[9].schema(), other.video_framerate);
	      builder.fieldSetFlags()[9] = true;
	    }
	    if (isValidValue(builder.fields()[10], other.video_bitrate)) {
	      builder.video_bitrate = (java.lang.Integer) builder.data().deepCopy(builder.fields()[10].schema(), other.video_bitrate);
	      builder.fieldSetFlags()[10] = true;
	    }
	    if (isValidValue(builder.fields()[11], other.audio_sampling_rate)) {
	      builder.audio_sampling_rate = (java.lang.Integer) builder.data().deepCopy(builder.fields()[11].schema(), other.audio_sampling_rate);
	      builder.fieldSetFlags()[11] = true;
	    }
	    if (isValidValue(builder.fields()[12], other.audio_num_of_channels)) {
	      builder.audio_num_of_channels = (java.lang.Integer) builder.data().deepCopy(builder.fields()[12].schema(), other.audio_num_of_channels);
	      builder.fieldSetFlags()[12] = true;
	    }
	    if (isValidValue(builder.fields()[13], other.audio_bitrate)) {
	      builder.audio_bitrate = (java.lang.Integer) builder.data().deepCopy(builder.fields()[13].schema(), other.audio_bitrate);
	      builder.fieldSetFlags()[13] = true;
	    }
	    if (isValidValue(builder.fields()[14], other.init_buffer_time)) {
	      builder.init_buffer_time = (java.lang.Integer) builder.data().deepCopy(builder.fields()[14].schema(), other.init_buffer_time);
	      builder.fieldSetFlags()[14] = true;
	    }
	    if (isValidValue(builder.fields()[15], other.init_buffer_size)) {
	      builder.init_buffer_size = (java.lang.Integer) builder.data().deepCopy(builder.fields()[15].schema(), other.init_buffer_size);
	      builder.fieldSetFlags()[15] = true;
	    }
	    if (isValidValue(builder.fields()[16], other.playback_buffer_count)) {
	      builder.playback_buffer_count = (java.lang.Integer) builder.data().deepCopy(builder.fields()[16].schema(), other.playback_buffer_count);
	      builder.fieldSetFlags()[16] = true;
	    }
	    if (isValidValue(builder.fields()[17], other.playback_buffer_time)) {
	      builder.playback_buffer_time = (java.lang.Integer) builder.data().deepCopy(builder.fields()[17].schema(), other.playback_buffer_time);
	      builder.fieldSetFlags()[17] = true;
	    }
	    if (isValidValue(builder.fields()[18], other.playback_buffer_size)) {
	      builder.playback_buffer_size = (java.lang.Integer) builder.data().deepCopy(builder.fields()[18].schema(), other.playback_buffer_size);
	      builder.fieldSetFlags()[18] = true;
	    }
	    if (isValidValue(builder.fields()[19], other.seek_buffer_count)) {
	      builder.seek_buffer_count = (java.lang.Integer) builder.data().deepCopy(builder.fields()[19].schema(), other.seek_buffer_count);
	      builder.fieldSetFlags()[19] = true;
	    }
	    if (isValidValue(builder.fields()[20], other.seek_buffer_time)) {
	      builder.seek_buffer_time = (java.lang.Integer) builder.data().deepCopy(builder.fields()[20].schema(), other.seek_buffer_time);
	      builder.fieldSetFlags()[20] = true;
	    }
	    if (isValidValue(builder.fields()[21], other.seek_buffer_size)) {
	      builder.seek_buffer_size = (java.lang.Integer) builder.data().deepCopy(builder.fields()[21].schema(), other.seek_buffer_size);
	      builder.fieldSetFlags()[21] = true;
	    }
	    if (isValidValue(builder.fields()[22], other.pause_count)) {
	      builder.pause_count = (java.lang.Integer) builder.data().deepCopy(builder.fields()[22].schema(), other.pause_count);
	      builder.fieldSetFlags()[22] = true;
	    }
	    if (isValidValue(builder.fields()[23], other.pause_time)) {
	      builder.pause_time = (java.lang.Integer) builder.data().deepCopy(builder.fields()[23].schema(), other.pause_time);
	      builder.fieldSetFlags()[23] = true;
	    }
	    if (isValidValue(builder.fields()[24], other.seek_count)) {
	      builder.seek_count = (java.lang.Integer) builder.data().deepCopy(builder.fields()[24].schema(), other.seek_count);
	      builder.fieldSetFlags()[24] = true;
	    }
	    if (isValidValue(builder.fields()[25], other.close_reason)) {
	      // close_reason is position 25, between seek_count and playback_position, matching the
	      // schema rather than the order of the setters.
	      builder.close_reason = (com.bralatro.mcc.avroevent.EventVideoStreamSessionCloseReasonEnum) builder.data().deepCopy(builder.fields()[25].schema(), other.close_reason);
	      builder.fieldSetFlags()[25] = true;
	    }
	    if (isValidValue(builder.fields()[26], other.playback_position)) {
	      builder.playback_position = (java.lang.Integer) builder.data().deepCopy(builder.fields()[26].schema(), other.playback_position);
	      builder.fieldSetFlags()[26] = true;
	    }
	    // Position 27 is the last field. A new schema field needs its own block here and in the
	    // record overload below.
	    if (isValidValue(builder.fields()[27], other.average_bitrate)) {
	      builder.average_bitrate = (java.lang.Integer) builder.data().deepCopy(builder.fields()[27].schema(), other.average_bitrate);
	      builder.fieldSetFlags()[27] = true;
	    }
	    return builder;
	  }

	    static Builder copy(com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord other) {
	    // Starts from SCHEMA$ rather than another builder, since a record carries no set flags. A
	    // field is marked set only when its value passes isValidValue.
	    com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder builder = new com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder(SCHEMA$);
	    // The record's public fields are read directly, so the source may hold values no Builder
	    // setter ever validated. isValidValue decides which of them are carried over.
	    if (isValidValue(builder.fields()[0], other.session_uid)) {
	      builder.session_uid = (java.lang.CharSequence) builder.data().deepCopy(builder.fields()[0].schema(), other.session_uid);
	      builder.fieldSetFlags()[0] = true;
	    }
	    if (isValidValue(builder.fields()[1], other.sequence_number)) {
	      builder.sequence_number = (java.lang.Integer) builder.data().deepCopy(builder.fields()[1].schema(), other.sequence_number);
	      builder.fieldSetFlags()[1] = true;
	    }
	    if (isValidValue(builder.fields()[2], other.sequence_duration)) {
	      builder.sequence_duration = (java.lang.Integer) builder.data().deepCopy(builder.fields()[2].schema(), other.sequence_duration);
	      builder.fieldSetFlags()[2] = true;
	    }
	    if (isValidValue(builder.fields()[3], other.sequence_position)) {
	      builder.sequence_position = (com.bralatro.mcc.avroevent.EventVideoStreamSessionSequencePositionEnum) builder.data().deepCopy(builder.fields()[3].schema(), other.sequence_position);
	      builder.fieldSetFlags()[3] = true;
	    }
	    if (isValidValue(builder.fields()[4], other.media_type)) {
	      builder.media_type = (com.bralatro.mcc.avroevent.EventVideoStreamSessionMediaTypeEnum) builder.data().deepCopy(builder.fields()[4].schema(), other.media_type);
	      builder.fieldSetFlags()[4] = true;
	    }
	    if (isValidValue(builder.fields()[5], other.media_stream_type)) {
	      builder.media_stream_type = (com.bralatro.mcc.avroevent.EventVideoStreamSessionMediaStreamTypeEnum) builder.data().deepCopy(builder.fields()[5].schema(), other.media_stream_type);
	      builder.fieldSetFlags()[5] = true;
	    }
	    if (isValidValue(builder.fields()[6], other.media_duration)) {
	      builder.media_duration = (java.lang.Integer) builder.data().deepCopy(builder.fields()[6].schema(), other.media_duration);
	      builder.fieldSetFlags()[6] = true;
	    }
	    if (isValidValue(builder.fields()[7], other.video_width)) {
	      builder.video_width = (java.lang.Integer) builder.data().deepCopy(builder.fields()[7].schema(), other.video_width);
	      builder.fieldSetFlags()[7] = true;
	    }
	    if (isValidValue(builder.fields()[8], other.video_height)) {
	      builder.video_height = (java.lang.Integer) builder.data().deepCopy(builder.fields()[8].schema(), other.video_height);
	      builder.fieldSetFlags()[8] = true;
	    }
	    if (isValidValue(builder.fields()[9], other.video_framerate)) {
	      builder.video_framerate = (java.lang.Integer) builder.data().deepCopy(builder.fields()[9].schema(), other.video_framerate);
	      builder.fieldSetFlags()[9] = true;
	    }
	    if (isValidValue(builder.fields()[10], other.video_bitrate)) {
	      builder.video_bitrate = (java.lang.Integer) builder.data().deepCopy(builder.fields()[10].schema(), other.video_bitrate);
	      builder.fieldSetFlags()[10] = true;
	    }
	    if (isValidValue(builder.fields()[11], other.audio_sampling_rate)) {
	      builder.audio_sampling_rate = (java.lang.Integer) builder.data().deepCopy(builder.fields()[11].schema(), other.audio_sampling_rate);
	      builder.fieldSetFlags()[11] = true;
	    }
	    if (isValidValue(builder.fields()[12], other.audio_num_of_channels)) {
	      builder.audio_num_of_channels = (java.lang.Integer) builder.data().deepCopy(builder.fields()[12].schema(), other.audio_num_of_channels);
	      builder.fieldSetFlags()[12] = true;
	    }
	    if (isValidValue(builder.fields()[13], other.audio_bitrate)) {
	      builder.audio_bitrate = (java.lang.Integer) builder.data().deepCopy(builder.fields()[13].schema(), other.audio_bitrate);
	      builder.fieldSetFlags()[13] = true;
	    }
	    if (isValidValue(builder.fields()[14], other.init_buffer_time)) {
	      builder.init_buffer_time = (java.lang.Integer) builder.data().deepCopy(builder.fields()[14].schema(), other.init_buffer_time);
	      builder.fieldSetFlags()[14] = true;
	    }
	    if (isValidValue(builder.fields()[15], other.init_buffer_size)) {
	      builder.init_buffer_size = (java.lang.Integer) builder.data().deepCopy(builder.fields()[15].schema(), other.init_buffer_size);
	      builder.fieldSetFlags()[15] = true;
	    }
	    if (isValidValue(builder.fields()[16], other.playback_buffer_count)) {
	      builder.playback_buffer_count = (java.lang.Integer) builder.data().deepCopy(builder.fields()[16].schema(), other.playback_buffer_count);
	      builder.fieldSetFlags()[16] = true;
	    }
	    if (isValidValue(builder.fields()[17], other.playback_buffer_time)) {
	      builder.playback_buffer_time = (java.lang.Integer) builder.data().deepCopy(builder.fields()[17].schema(), other.playback_buffer_time);
	      builder.fieldSetFlags()[17] = true;
	    }
	    if (isValidValue(builder.fields()[18], other.playback_buffer_size)) {
	      builder.playback_buffer_size = (java.lang.Integer) builder.data().deepCopy(builder.fields()[18].schema(), other.playback_buffer_size);
	      builder.fieldSetFlags()[18] = true;
	    }
	    if (isValidValue(builder.fields()[19], other.seek_buffer_count)) {
	      builder.seek_buffer_count = (java.lang.Integer) builder.data().deepCopy(builder.fields()[19].schema(), other.seek_buffer_count);
	      builder.fieldSetFlags()[19] = true;
	    }
	    if (isValidValue(builder.fields()[20], other.seek_buffer_time)) {
	      builder.seek_buffer_time = (java.lang.Integer) builder.data().deepCopy(builder.fields()[20].schema(), other.seek_buffer_time);
	      builder.fieldSetFlags()[20] = true;
	    }
	    if (isValidValue(builder.fields()[21], other.seek_buffer_size)) {
	      builder.seek_buffer_size = (java.lang.Integer) builder.data().deepCopy(builder.fields()[21].schema(), other.seek_buffer_size);
	      builder.fieldSetFlags()[21] = true;
	    }
	    if (isValidValue(builder.fields()[22], other.pause_count)) {
	      builder.pause_count = (java.lang.Integer) builder.data().deepCopy(builder.fields()[22].schema(), other.pause_count);
	      builder.fieldSetFlags()[22] = true;
	    }
	    if (isValidValue(builder.fields()[23], other.pause_time)) {
	      builder.pause_time = (java.lang.Integer) builder.data().deepCopy(builder.fields()[23].schema(), other.pause_time);
	      builder.fieldSetFlags()[23] = true;
	    }
	    if (isValidValue(builder.fields()[24], other.seek_count)) {
	      builder.seek_count = (java.lang.Integer) builder.data().deepCopy(builder.fields()[24].schema(), other.seek_count);
	      builder.fieldSetFlags()[24] = true;
	    }
	    if (isValidValue(builder.fields()[25], other.close_reason)) {
	      builder.close_reason = (com.bralatro.mcc.avroevent.EventVideoStreamSessionCloseReasonEnum) builder.data().deepCopy(builder.fields()[25].schema(), other.close_reason);
	      builder.fieldSetFlags()[25] = true;
	    }
	    if (isValidValue(builder.fields()[26], other.playback_position)) {
	      builder.playback_position = (java.lang.Integer) builder.data().deepCopy(builder.fields()[26].schema(), other.playback_position);
	      builder.fieldSetFlags()[26] = true;
	    }
	    if (isValidValue(builder.fields()[27], other.average_bitrate)) {
	      builder.average_bitrate = (java.lang.Integer) builder.data().deepCopy(builder.fields()[27].schema(), other.average_bitrate);
	      builder.fieldSetFlags()[27] = true;
	    }
	    return builder;
	  }


	    /**
	     * These are public so the newBuilder copy methods can assign them. A direct write skips
	     * validate and does not touch the set flag. build() ignores such a write unless the flag
	     * for that field is set some other way.
	     */
	    public java.lang.CharSequence session_uid;
	    public java.lang.Integer sequence_number;
	    public java.lang.Integer sequence_duration;
	    public com.bralatro.mcc.avroevent.EventVideoStreamSessionSequencePositionEnum sequence_position;
	    public com.bralatro.mcc.avroevent.EventVideoStreamSessionMediaTypeEnum media_type;
	    public com.bralatro.mcc.avroevent.EventVideoStreamSessionMediaStreamTypeEnum media_stream_type;
	    public java.lang.Integer media_duration;
	    public java.lang.Integer video_width;
	    public java.lang.Integer video_height;
	    public java.lang.Integer video_framerate;
	    public java.lang.Integer video_bitrate;
	    public java.lang.Integer audio_sampling_rate;
	    public java.lang.Integer audio_num_of_channels;
	    public java.lang.Integer audio_bitrate;
	    public java.lang.Integer init_buffer_time;
	    public java.lang.Integer init_buffer_size;
	    public java.lang.Integer playback_buffer_count;
	    public java.lang.Integer playback_buffer_time;
	    public java.lang.Integer playback_buffer_size;
	    public java.lang.Integer seek_buffer_count;
	    public java.lang.Integer seek_buffer_time;
	    public java.lang.Integer seek_buffer_size;
	    public java.lang.Integer pause_count;
	    public java.lang.Integer pause_time;
	    public java.lang.Integer seek_count;
	    public com.bralatro.mcc.avroevent.EventVideoStreamSessionCloseReasonEnum close_reason;
	    public java.lang.Integer playback_position;
	    public java.lang.Integer average_bitrate;

	    /** Creates a Builder based on an existing builder */
	    public Builder(org.apache.avro.specific.SpecificRecordBuilderBase other) {
	      super(other);
	    }
	    
	    /** Creates a Builder for the given schema */
	    public Builder(Schema schema) {
	      super(schema);
	    }

	    /**
	      * Gets the value of the 'session_uid' field.
	      */
	    public java.lang.CharSequence getSessionUid() {
	      // Returns the stored value whether or not the flag is set. A null here does not
	      // distinguish an unset field from one set to null; hasSessionUid does.
	      return session_uid;
	    }
	    
	    /**
	      * Sets the value of the 'session_uid' field.
	      */
	    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder setSessionUid(java.lang.CharSequence value) {
	      // validate runs before the assignment. If it throws, both the field and its set flag
	      // keep their previous values.
	      validate(fields()[0], value);
	      this.session_uid = value;
	      // The flag is set even for a null value, so build() uses that null instead of the schema
	      // default. For session_uid, the one field with no declared default, this is the
	      // difference between an explicit null and a default lookup.
	      fieldSetFlags()[0] = true;
	      return this; 
	    }
	    
	    /**
	      * Checks whether the 'session_uid' field has been set.
	      */
	    public boolean hasSessionUid() {
	      // Reports the flag, not the value. It is true after setSessionUid(null) and false after
	      // clearSessionUid, although both leave the field null.
	      return fieldSetFlags()[0];
	    }
	    
	    /**
	      * Clears the value of the 'session_uid' field.
	      */
	    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder clearSessionUid() {
	      // Clearing the flag, not just nulling the value, is what sends build() back to the
	      // schema default for this field.
	      session_uid = null;
	      fieldSetFlags()[0] = false;
	      return this;
	    }

	    /**
	      * Gets the value of the 'sequence_number' field.
	      */
	    public java.lang.Integer getSequenceNumber() {
	      return sequence_number;
	    }
	    
	    /**
	      * Sets the value of the 'sequence_number' field.
	      */
	    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder setSequenceNumber(java.lang.Integer value) {
	      // Same pattern at index 1. Each setter below must pass validate, store its value and set
	      // its flag at the same schema position.
	      validate(fields()[1], value);
	      this.sequence_number = value;
	      fieldSetFlags()[1] = true;
	      return this; 
	    }
	    
	    /**
	      * Checks whether the 'sequence_number' field has been set.
	      */
	    public boolean hasSequenceNumber() {
	      return fieldSetFlags()[1];
	    }
	    
	    /**
	      * Clears the value of the 'sequence_number' field.
	      */
	    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder clearSequenceNumber() {
	      sequence_number = null;
	      fieldSetFlags()[1] = false;
	      return this;
	    }

	    /**
	      * Gets the value of the 'sequence_duration' field.
	      */
	    public java.lang.Integer getSequenceDuration() {
	      return sequence_duration;
	    }
	    
	    /**
	      * Sets the value of the 'sequence_duration' field.
	      */
	    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder setSequenceDuration(java.lang.Integer value) {
	      validate(fields()[2], value);
	      this.sequence_duration = value;
	      fieldSetFlags()[2] = true;
	      return this; 
	    }
	    
	    /**
	      * Checks whether the 'sequence_duration' field has been set.
	      */
	    public boolean hasSequenceDuration() {
	      return fieldSetFlags()[2];
	    }
	    
	    /**
	      * Clears the value of the 'sequence_duration' field.
	      */
	    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder clearSequenceDuration() {
	      sequence_duration = null;
	      fieldSetFlags()[2] = false;
	      return this;
	    }

	    /**
	      * Gets the value of the 'sequence_position' field.
	      */
	    public com.bralatro.mcc.avroevent.EventVideoStreamSessionSequencePositionEnum getSequencePosition() {
	      return sequence_position;
	    }
	    
	    /**
	      * Sets the value of the 'sequence_position' field.
	      */
	    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder setSequencePosition(com.bralatro.mcc.avroevent.EventVideoStreamSessionSequencePositionEnum value) {
	      // Enum setters follow the same pattern. validate receives the field at position 3, whose
	      // union is null or the sequence position enum.
	      validate(fields()[3], value);
	      this.sequence_position = value;
	      fieldSetFlags()[3] = true;
	      return this; 
	    }
	    
	    /**
	      * Checks whether the 'sequence_position' field has been set.
	      */
	    public boolean hasSequencePosition() {
	      return fieldSetFlags()[3];
	    }
	    
	    /**
	      * Clears the value of the 'sequence_position' field.
	      */
	    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder clearSequencePosition() {
	      sequence_position = null;
	      fieldSetFlags()[3] = false;
	      return this;
	    }

	    /**
	      * Gets the value of the 'media_type' field.
	      */
	    public com.bralatro.mcc.avroevent.EventVideoStreamSessionMediaTypeEnum getMediaType() {
	      return media_type;
	    }
	    
	    /**
	      * Sets the value of the 'media_type' field.
	      */
	    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder setMediaType(com.bralatro.mcc.avroevent.EventVideoStreamSessionMediaTypeEnum value) {
	      validate(fields()[4], value);
	      this.media_type = value;
	      fieldSetFlags()[4] = true;
	      return this; 
	    }
	    
	    /**
	      * Checks whether the 'media_type' field has been set.
	      */
	    public boolean hasMediaType() {
	      return fieldSetFlags()[4];
	    }
	    
	    /**
	      * Clears the value of the 'media_type' field.
	      */
	    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder clearMediaType() {
	      media_type = null;
	      fieldSetFlags()[4] = false;
	      return this;
	    }

	    /**
	      * Gets the value of the 'media_stream_type' field.
	      */
	    public com.bralatro.mcc.avroevent.EventVideoStreamSessionMediaStreamTypeEnum getMediaStreamType() {
	      return media_stream_type;
	    }
	    
	    /**
	      * Sets the value of the 'media_stream_type' field.
	      */
	    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder setMediaStreamType(com.bralatro.mcc.avroevent.EventVideoStreamSessionMediaStreamTypeEnum value) {
	      validate(fields()[5], value);
	      this.media_stream_type = value;
	      fieldSetFlags()[5] = true;
	      return this; 
	    }
	    
	    /**
	      * Checks whether the 'media_stream_type' field has been set.
	      */
	    public boolean hasMediaStreamType() {
	      return fieldSetFlags()[5];
	    }
	    
	    /**
	      * Clears the value of the 'media_stream_type' field.
	      */
	    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder clearMediaStreamType() {
	      media_stream_type = null;
	      fieldSetFlags()[5] = false;
	      return this;
	    }

	    /**
	      * Gets the value of the 'media_duration' field.
	      */
	    public java.lang.Integer getMediaDuration() {
	      return media_duration;
	    }
	    
	    /**
	      * Sets the value of the 'media_duration' field.
	      */
	    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder setMediaDuration(java.lang.Integer value) {
	      validate(fields()[6], value);
	      this.media_duration = value;
	      fieldSetFlags()[6] = true;
	      return this; 
	    }
	    
	    /**
	      * Checks whether the 'media_duration' field has been set.
	      */
	    public boolean hasMediaDuration() {
	      return fieldSetFlags()[6];
	    }
	    
	    /**
	      * Clears the value of the 'media_duration' field.
	      */
	    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder clearMediaDuration() {
	      media_duration = null;
	      fieldSetFlags()[6] = false;
	      return this;
	    }

	    /**
	      * Gets the value of the 'video_width' field.
	      */
	    public java.lang.Integer getVideoWidth() {
	      return video_width;
	    }
	    
	    /**
	      * Sets the value of the 'video_width' field.
	      */
	    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder setVideoWidth(java.lang.Integer value) {
	      validate(fields()[7], value);
	      this.video_width = value;
	      fieldSetFlags()[7] = true;
	      return this; 
	    }
	    
	    /**
	      * Checks whether the 'video_width' field has been set.
	      */
	    public boolean hasVideoWidth() {
	      return fieldSetFlags()[7];
	    }
	    
	    /**
	      * Clears the value of the 'video_width' field.
	      */
	    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder clearVideoWidth() {
	      video_width = null;
	      fieldSetFlags()[7] = false;
	      return this;
	    }

	    /**
	      * Gets the value of the 'video_height' field.
	      */
	    public java.lang.Integer getVideoHeight() {
	      return video_height;
	    }
	    
	    /**
	      * Sets the value of the 'video_height' field.
	      */
	    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder setVideoHeight(java.lang.Integer value) {
	      validate(fields()[8], value);
	      this.video_height = value;
	      fieldSetFlags()[8] = true;
	      return this; 
	    }
	    
	    /**
	      * Checks whether the 'video_height' field has been set.
	      */
	    public boolean hasVideoHeight() {
	      return fieldSetFlags()[8];
	    }
	    
	    /**
	      * Clears the value of the 'video_height' field.
	      */
	    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder clearVideoHeight() {
	      video_height = null;
	      fieldSetFlags()[8] = false;
	      return this;
	    }

	    /**
	      * Gets the value of the 'video_framerate' field.
	      */
	    public java.lang.Integer getVideoFramerate() {
	      return video_framerate;
	    }
	    
	    /**
	      * Sets the value of the 'video_framerate' field.
	      */
	    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder setVideoFramerate(java.lang.Integer value) {
	      validate(fields()[9], value);
	      this.video_framerate = value;
	      fieldSetFlags()[9] = true;
	      return this; 
	    }
	    
	    /**
	      * Checks whether the 'video_framerate' field has been set.
	      */
	    public boolean hasVideoFramerate() {
	      return fieldSetFlags()[9];
	    }
	    
	    /**
	      * Clears the value of the 'video_framerate' field.
	      */
	    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder clearVideoFramerate() {
	      video_framerate = null;
	      fieldSetFlags()[9] = false;
	      return this;
	    }

	    /**
	      * Gets the value of the 'video_bitrate' field.
	      */
	    public java.lang.Integer getVideoBitrate() {
	      return video_bitrate;
	    }
	    
	    /**
	      * Sets the value of the 'video_bitrate' field.
	      */
	    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder setVideoBitrate(java.lang.Integer value) {
	      validate(fields()[10], value);
	      this.video_bitrate = value;
	      fieldSetFlags()[10] = true;
	      return this; 
	    }
	    
	    /**
	      * Checks whether the 'video_bitrate' field has been set.
	      */
	    public boolean hasVideoBitrate() {
	      return fieldSetFlags()[10];
	    }
	    
	    /**
	      * Clears the value of the 'video_bitrate' field.
	      */
	    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder clearVideoBitrate() {
	      video_bitrate = null;
	      fieldSetFlags()[10] = false;
	      return this;
	    }

	    /**
	      * Gets the value of the 'audio_sampling_rate' field.
	      */
	    public java.lang.Integer getAudioSamplingRate() {
	      return audio_sampling_rate;
	    }
	    
	    /**
	      * Sets the value of the 'audio_sampling_rate' field.
	      */
	    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder setAudioSamplingRate(java.lang.Integer value) {
	      validate(fields()[11], value);
	      this.audio_sampling_rate = value;
	      fieldSetFlags()[11] = true;
	      return this; 
	    }
	    
	    /**
	      * Checks whether the 'audio_sampling_rate' field has been set.
	      */
	    public boolean hasAudioSamplingRate() {
	      return fieldSetFlags()[11];
	    }
	    
	    /**
	      * Clears the value of the 'audio_sampling_rate' field.
	      */
	    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder clearAudioSamplingRate() {
	      audio_sampling_rate = null;
	      fieldSetFlags()[11] = false;
	      return this;
	    }

	    /**
	      * Gets the value of the 'audio_num_of_channels' field.
	      */
	    public java.lang.Integer getAudioNumOfChannels() {
	      return audio_num_of_channels;
	    }
	    
	    /**
	      * Sets the value of the 'audio_num_of_channels' field.
	      */
	    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder setAudioNumOfChannels(java.lang.Integer value) {
	      validate(fields()[12], value);
	      this.audio_num_of_channels = value;
	      fieldSetFlags()[12] = true;
	      return this; 
	    }
	    
	    /**
	      * Checks whether the 'audio_num_of_channels' field has been set.
	      */
	    public boolean hasAudioNumOfChannels() {
	      return fieldSetFlags()[12];
	    }
	    
	    /**
	      * Clears the value of the 'audio_num_of_channels' field.
	      */
	    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder clearAudioNumOfChannels() {
	      audio_num_of_channels = null;
	      fieldSetFlags()[12] = false;
	      return this;
	    }

	    /**
	      * Gets the value of the 'audio_bitrate' field.
	      */
	    public java.lang.Integer getAudioBitrate() {
	      return audio_bitrate;
	    }
	    
	    /**
	      * Sets the value of the 'audio_bitrate' field.
	      */
	    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder setAudioBitrate(java.lang.Integer value) {
	      validate(fields()[13], value);
	      this.audio_bitrate = value;
	      fieldSetFlags()[13] = true;
	      return this; 
	    }
	    
	    /**
	      * Checks whether the 'audio_bitrate' field has been set.
	      */
	    public boolean hasAudioBitrate() {
	      return fieldSetFlags()[13];
	    }
	    
	    /**
	      * Clears the value of the 'audio_bitrate' field.
	      */
	    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder clearAudioBitrate() {
	      audio_bitrate = null;
	      fieldSetFlags()[13] = false;
	      return this;
	    }

	    
	    /**
	      * Gets the value of the 'playback_position' field.
	      */
	    public Integer getPlaybackPosition() {
	      return playback_position;
	    }
	    
	    
	    /**
	      * Sets the value of the 'playback_position' field.
	      */
	    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder setPlaybackPosition(Integer value) {
	      // Index 26 is playback_position's position in the schema, not its place among the
	      // methods of this class. The pause, seek and average setters that follow likewise use
	      // 22, 23, 24 and 27.
	      validate(fields()[26], value);
	      this.playback_position = value;
	      fieldSetFlags()[26] = true;
	      return this; 
	    }
	    
	    /**
	      * Checks whether the 'playback_position' field has been set.
	      */
	    public boolean hasPlaybackPosition() {
	      return fieldSetFlags()[26];
	    }
	    
	    /**
	      * Clears the value of the 'playback_position' field.
	      */
	    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder clearPlaybackPosition() {
	      playback_position = null;
	      fieldSetFlags()[26] = false;
	      return this;
	    }
	    
	    
	    /**
	      * Gets the value of the 'pause_count' field.
	      */
	    public Integer getPauseCount() {
	      return pause_count;
	    }
	    
	    
	    /**
	      * Sets the value of the 'pause_count' field.
	      */
	    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder setPauseCount(Integer value) {
	      // pause_count is schema position 22.
	      validate(fields()[22], value);
	      this.pause_count = value;
	      fieldSetFlags()[22] = true;
	      return this; 
	    }
	    
	    /**
	      * Checks whether the 'pause_count' field has been set.
	      */
	    public boolean hasPauseCount() {
	      return fieldSetFlags()[22];
	    }
	    
	    /**
	      * Clears the value of the 'pause_count' field.
	      */
	    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder clearPauseCount() {
	      pause_count = null;
	      fieldSetFlags()[22] = false;
	      return this;
	    }

	    
	    /**
	      * Gets the value of the 'pause_time' field.
	      */
	    public Integer getPauseTime() {
	      return pause_time;
	    }
	    
	    
	    /**
	      * Sets the value of the 'pause_time' field.
	      */
	    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder setPauseTime(Integer value) {
	      // pause_time is schema position 23.
	      validate(fields()[23], value);
	      this.pause_time = value;
	      fieldSetFlags()[23] = true;
	      return this; 
	    }
	    
	    /**
	      * Checks whether the 'pause_time' field has been set.
	      */
	    public boolean hasPauseTime() {
	      return fieldSetFlags()[23];
	    }
	    
	    /**
	      * Clears the value of the 'pause_time' field.
	      */
	    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder clearPauseTime() {
	      pause_time = null;
	      fieldSetFlags()[23] = false;
	      return this;
	    }	    
	    
	    
	    /**
	      * Gets the value of the 'seek_count' field.
	      */
	    public Integer getSeekCount() {
	      return seek_count;
	    }
	    
	    
	    /**
	      * Sets the value of the 'seek_count' field.
	      */
	    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder setSeekCount(Integer value) {
	      // seek_count is schema position 24.
	      validate(fields()[24], value);
	      this.seek_count = value;
	      fieldSetFlags()[24] = true;
	      return this; 
	    }
	    
	    /**
	      * Checks whether the 'seek_count' field has been set.
	      */
	    public boolean hasSeekCount() {
	      return fieldSetFlags()[24];
	    }
	    
	    /**
	      * Clears the value of the 'seek_count' field.
	      */
	    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder clearSeekCount() {
	      seek_count = null;
	      fieldSetFlags()[24] = false;
	      return this;
	    }	  
	    
	    
	    
	    /**
	      * Gets the value of the 'average_bitrate' field.
	      */
	    public Integer getAverageBitrate() {
	      return average_bitrate;
	    }
	    
	    
	    /**
	      * Sets the value of the 'average_bitrate' field.
	      */
	    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder setAverageBitrate(Integer value) {
	      // average_bitrate is schema position 27, the last field.
	      validate(fields()[27], value);
	      this.average_bitrate = value;
	      fieldSetFlags()[27] = true;
	      return this; 
	    }
	    
	    /**
	      * Checks whether the 'average_bitrate' field has been set.
	      */
	    public boolean hasAverageBitrate() {
	      return fieldSetFlags()[27];
	    }
	    
	    /**
	      * Clears the value of the 'average_bitrate' field.
	      */
	    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder clearAverageBitrate() {
	      average_bitrate = null;
	      fieldSetFlags()[27] = false;
	      return this;
	    }	      
	    
	    
	    
	    
	    
	    /**
	      * Gets the value of the 'init_buffer_time' field.
	      */
	    public java.lang.Integer getInitBufferTime() {
	      return init_buffer_time;
	    }
	    
	    /**
	      * Sets the value of the 'init_buffer_time' field.
	      */
	    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder setInitBufferTime(java.lang.Integer value) {
	      // init_buffer_time is schema position 14; the setters from here on follow schema order
	      // again.
	      validate(fields()[14], value);
	      this.init_buffer_time = value;
	      fieldSetFlags()[14] = true;
	      return this; 
	    }
	    
	    /**
	      * Checks whether the 'init_buffer_time' field has been set.
	      */
	    public boolean hasInitBufferTime() {
	      return fieldSetFlags()[14];
	    }
	    
	    /**
	      * Clears the value of the 'init_buffer_time' field.
	      */
	    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder clearInitBufferTime() {
	      init_buffer_time = null;
	      fieldSetFlags()[14] = false;
	      return this;
	    }

	    /**
	      * Gets the value of the 'init_buffer_size' field.
	      */
	    public java.lang.Integer getInitBufferSize() {
	      return init_buffer_size;
	    }
	    
	    /**
	      * Sets the value of the 'init_buffer_size' field.
	      */
	    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder setInitBufferSize(java.lang.Integer value) {
	      validate(fields()[15], value);
	      this.init_buffer_size = value;
	      fieldSetFlags()[15] = true;
	      return this; 
	    }
	    
	    /**
	      * Checks whether the 'init_buffer_size' field has been set.
	      */
	    public boolean hasInitBufferSize() {
	      return fieldSetFlags()[15];
	    }
	    
	    /**
	      * Clears the value of the 'init_buffer_size' field.
	      */
	    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder clearInitBufferSize() {
	      init_buffer_size = null;
	      fieldSetFlags()[15] = false;
	      return this;
	    }

	    /**
	      * Gets the value of the 'playback_buffer_count' field.
	      */
	    public java.lang.Integer getPlaybackBufferCount() {
	      return playback_buffer_count;
	    }
	    
	    /**
	      * Sets the value of the 'playback_buffer_count' field.
	      */
	    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder setPlaybackBufferCount(java.lang.Integer value) {
	      validate(fields()[16], value);
	      this.playback_buffer_count = value;
	      fieldSetFlags()[16] = true;
	      return this; 
	    }
	    
	    /**
	      * Checks whether the 'playback_buffer_count' field has been set.
	      */
	    public boolean hasPlaybackBufferCount() {
	      return fieldSetFlags()[16];
	    }
	    
	    /**
	      * Clears the value of the 'playback_buffer_count' field.
	      */
	    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder clearPlaybackBufferCount() {
	      playback_buffer_count = null;
	      fieldSetFlags()[16] = false;
	      return this;
	    }

	    /**
	      * Gets the value of the 'playback_buffer_time' field.
	      */
	    public java.lang.Integer getPlaybackBufferTime() {
	      return playback_buffer_time;
	    }
	    
	    /**
	      * Sets the value of the 'playback_buffer_time' field.
	      */
	    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder setPlaybackBufferTime(java.lang.Integer value) {
	      validate(fields()[17], value);
	      this.playback_buffer_time = value;
	      fieldSetFlags()[17] = true;
	      return this; 
	    }
	    
	    /**
	      * Checks whether the 'playback_buffer_time' field has been set.
	      */
	    public boolean hasPlaybackBufferTime() {
	      return fieldSetFlags()[17];
	    }
	    
	    /**
	      * Clears the value of the 'playback_buffer_time' field.
	      */
	    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder clearPlaybackBufferTime() {
	      playback_buffer_time = null;
	      fieldSetFlags()[17] = false;
	      return this;
	    }

	    /**
	      * Gets the value of the 'playback_buffer_size' field.
	      */
	    public java.lang.Integer getPlaybackBufferSize() {
	      return playback_buffer_size;
	    }
	    
	    /**
	      * Sets the value of the 'playback_buffer_size' field.
	      */
	    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder setPlaybackBufferSize(java.lang.Integer value) {
	      validate(fields()[18], value);
	      this.playback_buffer_size = value;
	      fieldSetFlags()[18] = true;
	      return this; 
	    }
	    
	    /**
	      * Checks whether the 'playback_buffer_size' field has been set.
	      */
	    public boolean hasPlaybackBufferSize() {
	      return fieldSetFlags()[18];
	    }
	    
	    /**
	      * Clears the value of the 'playback_buffer_size' field.
	      */
	    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder clearPlaybackBufferSize() {
	      playback_buffer_size = null;
	      fieldSetFlags()[18] = false;
	      return this;
	    }

	    /**
	      * Gets the value of the 'seek_buffer_count' field.
	      */
	    public java.lang.Integer getSeekBufferCount() {
	      return seek_buffer_count;
	    }
	    
	    /**
	      * Sets the value of the 'seek_buffer_count' field.
	      */
	    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder setSeekBufferCount(java.lang.Integer value) {
	      validate(fields()[19], value);
	      this.seek_buffer_count = value;
	      fieldSetFlags()[19] = true;
	      return this; 
	    }
	    
	    /**
	      * Checks whether the 'seek_buffer_count' field has been set.
	      */
	    public boolean hasSeekBufferCount() {
	      return fieldSetFlags()[19];
	    }
	    
	    /**
	      * Clears the value of the 'seek_buffer_count' field.
	      */
	    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder clearSeekBufferCount() {
	      seek_buffer_count = null;
	      fieldSetFlags()[19] = false;
	      return this;
	    }

	    /**
	      * Gets the value of the 'seek_buffer_time' field.
	      */
	    public java.lang.Integer getSeekBufferTime() {
	      return seek_buffer_time;
	    }
	    
	    /**
	      * Sets the value of the 'seek_buffer_time' field.
	      */
	    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder setSeekBufferTime(java.lang.Integer value) {
	      validate(fields()[20], value);
	      this.seek_buffer_time = value;
	      fieldSetFlags()[20] = true;
	      return this; 
	    }
	    
	    /**
	      * Checks whether the 'seek_buffer_time' field has been set.
	      */
	    public boolean hasSeekBufferTime() {
	      return fieldSetFlags()[20];
	    }
	    
	    /**
	      * Clears the value of the 'seek_buffer_time' field.
	      */
	    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder clearSeekBufferTime() {
	      seek_buffer_time = null;
	      fieldSetFlags()[20] = false;
	      return this;
	    }

	    /**
	      * Gets the value of the 'seek_buffer_size' field.
	      */
	    public java.lang.Integer getSeekBufferSize() {
	      return seek_buffer_size;
	    }
	    
	    /**
	      * Sets the value of the 'seek_buffer_size' field.
	      */
	    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder setSeekBufferSize(java.lang.Integer value) {
	      validate(fields()[21], value);
	      this.seek_buffer_size = value;
	      fieldSetFlags()[21] = true;
	      return this; 
	    }
	    
	    /**
	      * Checks whether the 'seek_buffer_size' field has been set.
	      */
	    public boolean hasSeekBufferSize() {
	      return fieldSetFlags()[21];
	    }
	    
	    /**
	      * Clears the value of the 'seek_buffer_size' field.
	      */
	    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder clearSeekBufferSize() {
	      seek_buffer_size = null;
	      fieldSetFlags()[21] = false;
	      return this;
	    }

	    /**
	      * Gets the value of the 'close_reason' field.
	      */
	    public com.bralatro.mcc.avroevent.EventVideoStreamSessionCloseReasonEnum getCloseReason() {
	      return close_reason;
	    }
	    
	    /**
	      * Sets the value of the 'close_reason' field.
	      */
	    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder setCloseReason(com.bralatro.mcc.avroevent.EventVideoStreamSessionCloseReasonEnum value) {
	      // close_reason is position 25, although its setter comes last in this class.
	      validate(fields()[25], value);
	      this.close_reason = value;
	      fieldSetFlags()[25] = true;
	      return this; 
	    }
	    
	    /**
	      * Checks whether the 'close_reason' field has been set.
	      */
	    public boolean hasCloseReason() {
	      return fieldSetFlags()[25];
	    }
	    
	    /**
	      * Clears the value of the 'close_reason' field.
	      */
	    public com.bralatro.mcc.avroevent.EventVideoStreamSessionRecord.Builder clearCloseReason() {
	      close_reason = null;
	      fieldSetFlags()[25] = false;
	      return this;
	    }

	    /**
	     * Creates a new record on every call, so one builder can produce several records. Each
	     * field takes the builder's value when its flag is set and the schema default otherwise.
	     * session_uid declares no default, so leaving it unset depends on how defaultValue treats
	     * a field without one.
	     */
	    @Override
	    @SuppressWarnings("unchecked")
	    public EventVideoStreamSessionRecord build() {
	      try {
	        EventVideoStreamSessionRecord record = new EventVideoStreamSessionRecord();
	        // Values are assigned by reference. A mutable CharSequence passed to setSessionUid is
	        // shared with every record built from this builder.
	        record.session_uid = fieldSetFlags()[0] ? this.session_uid : (java.lang.CharSequence) defaultValue(fields()[0]);
	        record.sequence_number = fieldSetFlags()[1] ? this.sequence_number : (java.lang.Integer) defaultValue(fields()[1]);
	        record.sequence_duration = fieldSetFlags()[2] ? this.sequence_duration : (java.lang.Integer) defaultValue(fields()[2]);
	        record.sequence_position = fieldSetFlags()[3] ? this.sequence_position : (com.bralatro.mcc.avroevent.EventVideoStreamSessionSequencePositionEnum) defaultValue(fields()[3]);
	        record.media_type = fieldSetFlags()[4] ? this.media_type : (com.bralatro.mcc.avroevent.EventVideoStreamSessionMediaTypeEnum) defaultValue(fields()[4]);
	        record.media_stream_type = fieldSetFlags()[5] ? this.media_stream_type : (com.bralatro.mcc.avroevent.EventVideoStreamSessionMediaStreamTypeEnum) defaultValue(fields()[5]);
	        record.media_duration = fieldSetFlags()[6] ? this.media_duration : (java.lang.Integer) defaultValue(fields()[6]);
	        record.video_width = fieldSetFlags()[7] ? this.video_width : (java.lang.Integer) defaultValue(fields()[7]);
	        record.video_height = fieldSetFlags()[8] ? this.video_height : (java.lang.Integer) defaultValue(fields()[8]);
	        record.video_framerate = fieldSetFlags()[9] ? this.video_framerate : (java.lang.Integer) defaultValue(fields()[9]);
	        record.video_bitrate = fieldSetFlags()[10] ? this.video_bitrate : (java.lang.Integer) defaultValue(fields()[10]);
	        record.audio_sampling_rate = fieldSetFlags()[11] ? this.audio_sampling_rate : (java.lang.Integer) defaultValue(fields()[11]);
	        record.audio_num_of_channels = fieldSetFlags()[12] ? this.audio_num_of_channels : (java.lang.Integer) defaultValue(fields()[12]);
	        record.audio_bitrate = fieldSetFlags()[13] ? this.audio_bitrate : (java.lang.Integer) defaultValue(fields()[13]);
	        record.init_buffer_time = fieldSetFlags()[14] ? this.init_buffer_time : (java.lang.Integer) defaultValue(fields()[14]);
	        record.init_buffer_size = fieldSetFlags()[15] ? this.init_buffer_size : (java.lang.Integer) defaultValue(fields()[15]);
	        record.playback_buffer_count = fieldSetFlags()[16] ? this.playback_buffer_count : (java.lang.Integer) defaultValue(fields()[16]);
	        record.playback_buffer_time = fieldSetFlags()[17] ? this.playback_buffer_time : (java.lang.Integer) defaultValue(fields()[17]);
	        record.playback_buffer_size = fieldSetFlags()[18] ? this.playback_buffer_size : (java.lang.Integer) defaultValue(fields()[18]);
	        record.seek_buffer_count = fieldSetFlags()[19] ? this.seek_buffer_count : (java.lang.Integer) defaultValue(fields()[19]);
	        record.seek_buffer_time = fieldSetFlags()[20] ? this.seek_buffer_time : (java.lang.Integer) defaultValue(fields()[20]);
	        record.seek_buffer_size = fieldSetFlags()[21] ? this.seek_buffer_size : (java.lang.Integer) defaultValue(fields()[21]);
	        record.pause_count = fieldSetFlags()[22] ? this.pause_count : (java.lang.Integer) defaultValue(fields()[22]);
	        record.pause_time = fieldSetFlags()[23] ? this.pause_time : (java.lang.Integer) defaultValue(fields()[23]);
	        record.seek_count = fieldSetFlags()[24] ? this.seek_count : (java.lang.Integer) defaultValue(fields()[24]);
	        record.close_reason = fieldSetFlags()[25] ? this.close_reason : (com.bralatro.mcc.avroevent.EventVideoStreamSessionCloseReasonEnum) defaultValue(fields()[25]);
	        record.playback_position = fieldSetFlags()[26] ? this.playback_position : (java.lang.Integer) defaultValue(fields()[26]);
	        record.average_bitrate = fieldSetFlags()[27] ? this.average_bitrate : (java.lang.Integer) defaultValue(fields()[27]);	        
	        // All 28 fields must be assigned above before the record is returned; a missing line
	        // leaves that field null regardless of its flag.
	        return record;
	      } catch (Exception e) {
	        // Every Exception, including a ClassCastException from a default of the wrong type or
	        // an AvroRuntimeException from defaultValue, is rethrown wrapped in a new
	        // AvroRuntimeException. Callers of build() therefore only see unchecked exceptions.
	        throw new org.apache.avro.AvroRuntimeException(e);
	      }
	    }
	  }

	 
	  /**
	   * Encodes through the shared ENCODER. IOException from it passes straight to the caller.
	   */
	  public ByteBuffer toByteBuffer() throws IOException {
	    return ENCODER.encode(this);
	  }
	  
	  /**
	   * Declared after SCHEMA$ and MODEL$, so both are already initialized when it is built.
	   */
	  public static final org.apache.avro.specific.SpecificDatumWriter WRITER$ = new org.apache.avro.specific.SpecificDatumWriter(SCHEMA$, MODEL$);
	  
	  /**
	   * Called by Java serialization through Externalizable. Writes this record with WRITER$ onto
	   * an encoder wrapped around the ObjectOutput.
	   */
	  @Override public void writeExternal(java.io.ObjectOutput out)
	    throws java.io.IOException {
	    org.apache.avro.io.Encoder encoder = org.apache.avro.specific.SpecificData.getEncoder(out);
	    WRITER$.write(this, encoder);
	  }

	  /**
	   * Reader and writer schemas are both SCHEMA$, so readExternal reads the stream as if written
	   * with this exact schema. The writing side must share the same field order and enum symbol
	   * order.
	   */
	  public static final org.apache.avro.specific.SpecificDatumReader READER$ = new org.apache.avro.specific.SpecificDatumReader(SCHEMA$, SCHEMA$, MODEL$);
	  
	  /**
	   * Called after the public no-argument constructor has run, so every field starts null.
	   * Passes this instance to READER$ with a decoder wrapped around the ObjectInput.
	   */
	  @Override
	  public void readExternal(java.io.ObjectInput in)
	    throws java.io.IOException {
	    org.apache.avro.io.Decoder decoder = org.apache.avro.specific.SpecificData.getDecoder(in);
	    READER$.read(this, decoder);
	  }


}
