package com.bralatro.mcc.avroevent;

import org.apache.avro.Schema;

public enum PermissionEnum {
  LOCATION, TELEPHONY;
  public static final Schema SCHEMA$ = new Schema.Parser().parse("{\"type\":\"enum\",\"name\":\"PermissionEnum\",\"namespace\":\"com.bralatro.mcc.avroevent\",\"symbols\":[\"LOCATION\",\"TELEPHONY\"]}");
  public static Schema getClassSchema() { return SCHEMA$; }
}
