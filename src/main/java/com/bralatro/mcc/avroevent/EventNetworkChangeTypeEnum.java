package com.bralatro.mcc.avroevent;

import org.apache.avro.Schema;

public enum EventNetworkChangeTypeEnum {
  SIGNAL_CHANGE, CELL_CHANGE, MNC_CHANGE, FIRST_ROAMING_INTERNET;
  public static final Schema SCHEMA$ = new Schema.Parser().parse("{\"type\":\"enum\",\"name\":\"EventNetworkChangeTypeEnum\",\"namespace\":\"com.bralatro.mcc.avroevent\",\"symbols\":[\"SIGNAL_CHANGE\",\"CELL_CHANGE\",\"MNC_CHANGE\",\"FIRST_ROAMING_INTERNET\"]}");
  public static Schema getClassSchema() { return SCHEMA$; }
}
