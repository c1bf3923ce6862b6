package com.bralatro.mcc.avroevent;

import org.apache.avro.Schema;

public enum EventSmsTypeEnum {
  FAILED_SENT, SUCCESS_SENT, SUCCESS_RECEIVED, FAILED_SENT_NO_SERVICE, FAILED_SENT_RADIO_OFF;
  public static final Schema SCHEMA$ = new Schema.Parser().parse("{\"type\":\"enum\",\"name\":\"EventSmsTypeEnum\",\"namespace\":\"com.bralatro.mcc.avroevent\",\"symbols\":[\"FAILED_SENT\",\"SUCCESS_SENT\",\"SUCCESS_RECEIVED\",\"FAILED_SENT_NO_SERVICE\",\"FAILED_SENT_RADIO_OFF\"]}");
  public static Schema getClassSchema() { return SCHEMA$; }
}
