package com.bralatro.mcc.avroevent;

import org.apache.avro.Schema;

public enum ServingCellTechnologyEnum {
  T2G, T3G, T4G, T5G;
  public static final Schema SCHEMA$ = new Schema.Parser().parse("{\"type\":\"enum\",\"name\":\"ServingCellTechnologyEnum\",\"namespace\":\"com.bralatro.mcc.avroevent\",\"symbols\":[\"T2G\",\"T3G\",\"T4G\",\"T5G\"]}");
  public static Schema getClassSchema() { return SCHEMA$; }
}
