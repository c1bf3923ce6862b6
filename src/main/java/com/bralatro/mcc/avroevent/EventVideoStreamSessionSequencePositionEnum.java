package com.bralatro.mcc.avroevent;

import org.apache.avro.Schema;

public enum EventVideoStreamSessionSequencePositionEnum {
  START, PROGRESS, END;
  public static final Schema SCHEMA$ = new Schema.Parser().parse("{\"type\":\"enum\",\"name\":\"EventVideoStreamSessionSequencePositionEnum\",\"namespace\":\"com.bralatro.mcc.avroevent\",\"symbols\":[\"START\",\"PROGRESS\",\"END\"]}");
  public static Schema getClassSchema() { return SCHEMA$; }
}
