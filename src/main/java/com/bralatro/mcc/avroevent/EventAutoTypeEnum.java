package com.bralatro.mcc.avroevent;

import org.apache.avro.Schema;

public enum EventAutoTypeEnum {
  NO_DATA_START, NO_DATA_END, NO_SERVICE_START, NO_SERVICE_END, ROAMING_START, ROAMING_END, EMERGENCY_SERVICE_START, EMERGENCY_SERVICE_END;
  public static final Schema SCHEMA$ = new Schema.Parser().parse("{\"type\":\"enum\",\"name\":\"EventAutoTypeEnum\",\"namespace\":\"com.bralatro.mcc.avroevent\",\"symbols\":[\"NO_DATA_START\",\"NO_DATA_END\",\"NO_SERVICE_START\",\"NO_SERVICE_END\",\"ROAMING_START\",\"ROAMING_END\",\"EMERGENCY_SERVICE_START\",\"EMERGENCY_SERVICE_END\"]}");
  public static Schema getClassSchema() { return SCHEMA$; }
}
