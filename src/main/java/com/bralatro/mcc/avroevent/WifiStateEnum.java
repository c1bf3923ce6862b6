/*
 * Four Wi-Fi states as a Java enum, with a matching Avro enum schema for serialization.
 */
package com.bralatro.mcc.avroevent;


import org.apache.avro.Schema;

public enum WifiStateEnum {
  DISCONNECTED, CONNECTED, DISABLED, UNAVAILABLE;
  /**
   * Schema symbols list the constants in their declaration order.
   */
  public static final Schema SCHEMA$ = new Schema.Parser().parse("{\"type\":\"enum\",\"name\":\"WifiStateEnum\",\"namespace\":\"com.bralatro.mcc.avroevent\",\"symbols\":[\"DISCONNECTED\",\"CONNECTED\",\"DISABLED\",\"UNAVAILABLE\"]}");
  public static org.apache.avro.Schema getClassSchema() { return SCHEMA$; }
}
