package com.bralatro.mcc.avroevent;

import org.apache.avro.Schema;

public enum EventTypeEnum {
  AUTO, MARKED, SPEEDTEST, CALL, WIFI, VIDEOSTREAMTEST, HTTPPAGELOAD, NETWORKCHANGE, SMS, SMSTEST, EMAILTEST, YOUTUBETEST, DATAEXPERIENCETEST, VIDEOSTREAMSESSION;
  public static final Schema SCHEMA$ = new Schema.Parser().parse("{\"type\":\"enum\",\"name\":\"EventTypeEnum\",\"namespace\":\"com.bralatro.mcc.avroevent\",\"symbols\":[\"AUTO\",\"MARKED\",\"SPEEDTEST\",\"CALL\",\"WIFI\",\"VIDEOSTREAMTEST\",\"HTTPPAGELOAD\",\"NETWORKCHANGE\",\"SMS\",\"SMSTEST\",\"EMAILTEST\",\"YOUTUBETEST\",\"DATAEXPERIENCETEST\",\"VIDEOSTREAMSESSION\"]}");
  public static Schema getClassSchema() { return SCHEMA$; }
}
