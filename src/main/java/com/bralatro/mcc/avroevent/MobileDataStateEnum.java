package com.bralatro.mcc.avroevent;

import org.apache.avro.Schema;

public enum MobileDataStateEnum {
  DISCONNECTED, CONNECTED, DISABLED, DISABLED_AVAILABLE, DISCONNECTED_AVAILABLE, UNAVAILABLE;
  public static final Schema SCHEMA$ = new Schema.Parser().parse("{\"type\":\"enum\",\"name\":\"MobileDataStateEnum\",\"namespace\":\"com.bralatro.mcc.avroevent\",\"symbols\":[\"DISCONNECTED\",\"CONNECTED\",\"DISABLED\",\"DISABLED_AVAILABLE\",\"DISCONNECTED_AVAILABLE\",\"UNAVAILABLE\"]}");
  public static Schema getClassSchema() { return SCHEMA$; }
}
