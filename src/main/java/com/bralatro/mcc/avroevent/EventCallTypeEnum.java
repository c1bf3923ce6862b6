package com.bralatro.mcc.avroevent;

import org.apache.avro.Schema;

public enum EventCallTypeEnum {
  CALL_START, CALL_END_SUCCESS, CALL_END_DROPPED, CALL_SETUP_FAIL, CALL_END_PROBLEM;
  public static final Schema SCHEMA$ = new Schema.Parser().parse("{\"type\":\"enum\",\"name\":\"EventCallTypeEnum\",\"namespace\":\"com.bralatro.mcc.avroevent\",\"symbols\":[\"CALL_START\",\"CALL_END_SUCCESS\",\"CALL_END_DROPPED\",\"CALL_SETUP_FAIL\",\"CALL_END_PROBLEM\"]}");
  public static Schema getClassSchema() { return SCHEMA$; }
}
