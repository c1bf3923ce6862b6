package com.bralatro.mcc.avroevent;

import org.apache.avro.Schema;

public enum EventSpeedtestErrorCodeEnum {
  NO_ERROR, FILE_NOT_FOUND, NETWORK_ERROR, NETWORK_TIMEOUT, INTERNAL_ERROR, NOT_EXECUTED, NO_CONNECTION, UNKNOWN_URL, DNS_IP_ERROR, DNS_TIMEOUT, DNS_QUERY_ERROR, DNS_ERROR;
  public static final Schema SCHEMA$ = new Schema.Parser().parse("{\"type\":\"enum\",\"name\":\"EventSpeedtestErrorCodeEnum\",\"namespace\":\"com.bralatro.mcc.avroevent\",\"symbols\":[\"NO_ERROR\",\"FILE_NOT_FOUND\",\"NETWORK_ERROR\",\"NETWORK_TIMEOUT\",\"INTERNAL_ERROR\",\"NOT_EXECUTED\",\"NO_CONNECTION\",\"UNKNOWN_URL\",\"DNS_IP_ERROR\",\"DNS_TIMEOUT\",\"DNS_QUERY_ERROR\",\"DNS_ERROR\"]}");
  public static Schema getClassSchema() { return SCHEMA$; }
}
