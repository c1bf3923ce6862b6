package com.bralatro.mcc.avroevent;

import org.apache.avro.Schema;

public enum EventSmsTestTypeEnum {
  SUCCESS_SENT, FAILED_SENT, FAILED_SENT_NO_SERVICE, FAILED_SENT_RADIO_OFF, FAILED_TEST_TIMED_OUT;
  public static final Schema SCHEMA$ = new Schema.Parser().parse("{\"type\":\"enum\",\"name\":\"EventSmsTestTypeEnum\",\"namespace\":\"com.bralatro.mcc.avroevent\",\"symbols\":[\"SUCCESS_SENT\",\"FAILED_SENT\",\"FAILED_SENT_NO_SERVICE\",\"FAILED_SENT_RADIO_OFF\",\"FAILED_TEST_TIMED_OUT\"]}");
  public static Schema getClassSchema() { return SCHEMA$; }
}
