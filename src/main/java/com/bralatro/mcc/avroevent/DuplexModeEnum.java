package com.bralatro.mcc.avroevent;

import org.apache.avro.Schema;

public enum DuplexModeEnum {
  UNKNOWN, FDD, TDD;
  public static final Schema SCHEMA$ = new Schema.Parser().parse("{\"type\":\"enum\",\"name\":\"DuplexModeEnum\",\"namespace\":\"com.bralatro.mcc.avroevent\",\"symbols\":[\"UNKNOWN\",\"FDD\",\"TDD\"]}");
  public static Schema getClassSchema() { return SCHEMA$; }
}
