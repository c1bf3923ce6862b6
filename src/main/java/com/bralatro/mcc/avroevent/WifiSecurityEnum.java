package com.bralatro.mcc.avroevent;

import org.apache.avro.Schema;

public enum WifiSecurityEnum {
  OPEN, WEP, WPA;
  public static final Schema SCHEMA$ = new Schema.Parser().parse("{\"type\":\"enum\",\"name\":\"WifiSecurityEnum\",\"namespace\":\"com.bralatro.mcc.avroevent\",\"symbols\":[\"OPEN\",\"WEP\",\"WPA\"]}");
  public static Schema getClassSchema() { return SCHEMA$; }
}
