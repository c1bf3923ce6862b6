package com.bralatro.mcc.avroevent;

import org.apache.avro.Schema;

public enum BatteryStatusEnum {
  FULL, FULL_AC, FULL_USB, CHARGING, CHARGING_AC, CHARGING_USB, DISCHARGING;
  public static final Schema SCHEMA$ = new Schema.Parser().parse("{\"type\":\"enum\",\"name\":\"BatteryStatusEnum\",\"namespace\":\"com.bralatro.mcc.avroevent\",\"symbols\":[\"FULL\",\"FULL_AC\",\"FULL_USB\",\"CHARGING\",\"CHARGING_AC\",\"CHARGING_USB\",\"DISCHARGING\"]}");
  public static Schema getClassSchema() { return SCHEMA$; }
}
