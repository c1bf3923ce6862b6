package com.bralatro.mcc.avroevent;

import org.apache.avro.Schema;

public enum CallStateEnum {
  IDLE, RINGING, OFF_HOOK;
  public static final Schema SCHEMA$ = new Schema.Parser().parse("{\"type\":\"enum\",\"name\":\"CallStateEnum\",\"namespace\":\"com.bralatro.mcc.avroevent\",\"symbols\":[\"IDLE\",\"RINGING\",\"OFF_HOOK\"]}");
  public static Schema getClassSchema() { return SCHEMA$; }
}
