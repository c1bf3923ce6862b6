package com.bralatro.mcc.avroevent;

import org.apache.avro.Schema;

public enum EventMarkedTypeEnum {
  DROPPED_CALL, NO_DATA, NO_SERVICE, BAD_QUALITY, SLOW_DATA, USER_SPECIFIED, CALL_SETUP_FAIL;
  public static final Schema SCHEMA$ = new Schema.Parser().parse("{\"type\":\"enum\",\"name\":\"EventMarkedTypeEnum\",\"namespace\":\"com.bralatro.mcc.avroevent\",\"symbols\":[\"DROPPED_CALL\",\"NO_DATA\",\"NO_SERVICE\",\"BAD_QUALITY\",\"SLOW_DATA\",\"USER_SPECIFIED\",\"CALL_SETUP_FAIL\"]}");
  public static Schema getClassSchema() { return SCHEMA$; }
}
