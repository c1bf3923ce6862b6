package com.bralatro.mcc.avroevent;

import org.apache.avro.Schema;

public enum MobileDataTechnologyEnum {
  GPRS, EDGE, UMTS, HSDPA, CDMA, SIP, EVDO_REV0, EVDO_REVA, EVDO_REVB, X1RTT, HSUPA, HSPA, IDEN, LTE, EHRPD, HSPAP, NR;
  public static final Schema SCHEMA$ = new Schema.Parser().parse("{\"type\":\"enum\",\"name\":\"MobileDataTechnologyEnum\",\"namespace\":\"com.bralatro.mcc.avroevent\",\"symbols\":[\"GPRS\",\"EDGE\",\"UMTS\",\"HSDPA\",\"CDMA\",\"SIP\",\"EVDO_REV0\",\"EVDO_REVA\",\"EVDO_REVB\",\"X1RTT\",\"HSUPA\",\"HSPA\",\"IDEN\",\"LTE\",\"EHRPD\",\"HSPAP\",\"NR\"]}");
  public static Schema getClassSchema() { return SCHEMA$; }
}
