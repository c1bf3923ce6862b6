package com.bralatro.mcc.avroevent;

import avroutil.SchemaParser;

import org.apache.avro.Schema;

public enum WifiStateEnum {
  /**
   * Keep this order identical to the schema's symbols list, since Avro writes enums by index.
   */
  DISCONNECTED, CONNECTED, DISABLED, UNAVAILABLE;
  public static final Schema SCHEMA$ = SchemaParser.parse("{\"type\":\"enum\",\"name\":\"WifiStateEnum\",\"namespace\":\"com.metricell.mcc.avroevent\",\"symbols\":[\"DISCONNECTED\",\"CONNECTED\",\"DISABLED\",\"UNAVAILABLE\"]}");
  public static org.apache.avro.Schema getClassSchema() { return SCHEMA$; }
}
