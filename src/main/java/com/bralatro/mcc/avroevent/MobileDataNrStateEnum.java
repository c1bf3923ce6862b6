package com.bralatro.mcc.avroevent;

import org.apache.avro.Schema;

public enum MobileDataNrStateEnum {
  CONNECTED, AVAILABLE, UNAVAILABLE;
  public static final Schema SCHEMA$ = new Schema.Parser().parse("{\"type\":\"enum\",\"name\":\"MobileDataNrStateEnum\",\"namespace\":\"com.bralatro.mcc.avroevent\",\"symbols\":[\"CONNECTED\",\"AVAILABLE\",\"UNAVAILABLE\"]}");
  public static Schema getClassSchema() { return SCHEMA$; }
}
