package com.bralatro.mcc.avroevent;

import org.apache.avro.Schema;

public enum EventTestGroupTypeEnum {
  SCHEDULED, ON_DEMAND;
  public static final Schema SCHEMA$ = EventTestGroupRecord.SCHEMA$.getField("type").schema().getTypes().get(1);
  public static org.apache.avro.Schema getClassSchema() { return SCHEMA$; }
}
