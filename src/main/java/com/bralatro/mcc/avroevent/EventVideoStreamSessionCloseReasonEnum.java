package com.bralatro.mcc.avroevent;

import org.apache.avro.Schema;

public enum EventVideoStreamSessionCloseReasonEnum {
  QUIT, END_OF_CONTENT, NETWORK_ERROR, OTHER;
  public static final Schema SCHEMA$ = new Schema.Parser().parse("{\"type\":\"enum\",\"name\":\"EventVideoStreamSessionCloseReasonEnum\",\"namespace\":\"com.bralatro.mcc.avroevent\",\"symbols\":[\"QUIT\",\"END_OF_CONTENT\",\"NETWORK_ERROR\",\"OTHER\"]}");
  public static Schema getClassSchema() { return SCHEMA$; }
}
