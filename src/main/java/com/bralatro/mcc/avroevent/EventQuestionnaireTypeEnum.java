package com.bralatro.mcc.avroevent;

import org.apache.avro.Schema;

public enum EventQuestionnaireTypeEnum {
  RATE_COVERAGE, RATE_OPERATOR;
  public static final Schema SCHEMA$ = new Schema.Parser().parse("{\"type\":\"enum\",\"name\":\"EventQuestionnaireTypeEnum\",\"namespace\":\"com.bralatro.mcc.avroevent\",\"symbols\":[\"RATE_COVERAGE\",\"RATE_OPERATOR\"]}");
  public static Schema getClassSchema() { return SCHEMA$; }
}
