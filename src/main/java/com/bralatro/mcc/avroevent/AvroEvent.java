package com.bralatro.mcc.avroevent;

import java.util.ArrayList;
import java.util.List;

import org.apache.avro.AvroRuntimeException;
import org.apache.avro.Schema;
import org.apache.avro.specific.SpecificRecordBase;

/**
 * The event the SDK queues and uploads: one record per data collection, with the type-specific
 * event record for its event type. Every field is optional (a union with null, null by default);
 * the schema's field order gives the indexes of get and put.
 */
public class AvroEvent extends SpecificRecordBase {
    private static final long serialVersionUID = 1L;

    private static final Schema STRING = new Schema.Parser().parse("{\"type\":\"string\",\"avro.java.string\":\"String\"}");

    private static final List<Schema.Field> FIELDS = new ArrayList<>();

    private static void field(String name, Schema type) {
        Schema optional = Schema.createUnion(Schema.create(Schema.Type.NULL), type);
        FIELDS.add(new Schema.Field(name, optional, null, Schema.Field.NULL_DEFAULT_VALUE));
    }

    static {
        field("uid", STRING);
        field("utc_timestamp", Schema.create(Schema.Type.LONG));
        field("operator_id", Schema.create(Schema.Type.INT));
        field("app_type", STRING);
        field("event_type", EventTypeEnum.getClassSchema());
        field("event_videostreamsession", EventVideoStreamSessionRecord.getClassSchema());
        field("event_videostreamtest", EventVideostreamtestRecord.getClassSchema());
        field("event_httppageload", Schema.createArray(EventHttppageloadRecord.getClassSchema()));
        field("event_dataexperiencetest", EventDataExperienceTestRecord.getClassSchema());
        field("event_speedtest", EventSpeedtestRecord.getClassSchema());
        field("imei", Schema.create(Schema.Type.LONG));
        field("imei_sv", Schema.create(Schema.Type.INT));
        field("imsi", Schema.create(Schema.Type.LONG));
        field("msisdn", STRING);
        field("platform", STRING);
        field("os_version", STRING);
        field("kernel_version", STRING);
        field("build_number", STRING);
        field("app_version", STRING);
        field("hosting_app_version", STRING);
        field("hosting_app_id", STRING);
        field("handset_model", STRING);
        field("handset_manufacturer", STRING);
        field("sim_mcc", Schema.create(Schema.Type.INT));
        field("sim_mnc", Schema.create(Schema.Type.INT));
        field("sim_serial", STRING);
        field("subscriber_id", STRING);
        field("device_id", STRING);
        field("sim_id", STRING);
        field("installation_id", STRING);
        field("permissions", Schema.createArray(PermissionEnum.getClassSchema()));
        field("is_dual_sim", Schema.create(Schema.Type.BOOLEAN));
        field("sim_slot", Schema.create(Schema.Type.INT));
        field("is_voice_sim", Schema.create(Schema.Type.BOOLEAN));
        field("is_data_sim", Schema.create(Schema.Type.BOOLEAN));
        field("profile_id", Schema.create(Schema.Type.INT));
        field("primary_dns", STRING);
        field("secondary_dns", STRING);
        field("time_zone", Schema.create(Schema.Type.INT));
        field("call_state", CallStateEnum.getClassSchema());
        field("service_state", ServiceStateEnum.getClassSchema());
        field("duplex_mode", DuplexModeEnum.getClassSchema());
        field("battery_status", BatteryStatusEnum.getClassSchema());
        field("battery_level", Schema.create(Schema.Type.INT));
        field("sensor_light", Schema.create(Schema.Type.FLOAT));
        field("sensor_proximity", Schema.create(Schema.Type.FLOAT));
        field("cell_neighbours", Schema.createArray(CellNeighbourRecord.getClassSchema()));
        field("mobile_data_state", MobileDataStateEnum.getClassSchema());
        field("mobile_data_technology", MobileDataTechnologyEnum.getClassSchema());
        field("mobile_data_apn", STRING);
        field("mobile_data_up_bw_kbps", Schema.create(Schema.Type.INT));
        field("mobile_data_down_bw_kbps", Schema.create(Schema.Type.INT));
        field("mobile_data_nr_state", MobileDataNrStateEnum.getClassSchema());
        field("wifi_up_bw_kbps", Schema.create(Schema.Type.INT));
        field("wifi_down_bw_kbps", Schema.create(Schema.Type.INT));
        field("wifi_tx_mbps", Schema.create(Schema.Type.INT));
        field("wifi_rx_mbps", Schema.create(Schema.Type.INT));
        field("gps_location_enabled", Schema.create(Schema.Type.BOOLEAN));
        field("gps_location_utc_timestamp", Schema.create(Schema.Type.LONG));
        field("gps_location_latitude", Schema.create(Schema.Type.DOUBLE));
        field("gps_location_longitude", Schema.create(Schema.Type.DOUBLE));
        field("gps_location_altitude", Schema.create(Schema.Type.INT));
        field("gps_location_bearing", Schema.create(Schema.Type.INT));
        field("gps_location_speed", Schema.create(Schema.Type.INT));
        field("gps_location_accuracy", Schema.create(Schema.Type.INT));
        field("network_location_enabled", Schema.create(Schema.Type.BOOLEAN));
        field("network_location_utc_timestamp", Schema.create(Schema.Type.LONG));
        field("network_location_latitude", Schema.create(Schema.Type.DOUBLE));
        field("network_location_longitude", Schema.create(Schema.Type.DOUBLE));
        field("network_location_accuracy", Schema.create(Schema.Type.INT));
        field("operator_name", STRING);
        field("serving_cell_technology", ServingCellTechnologyEnum.getClassSchema());
        field("serving_cell_arfcn", Schema.create(Schema.Type.INT));
        field("serving_cell_signal", Schema.create(Schema.Type.INT));
        field("serving_cell_ecno", Schema.create(Schema.Type.INT));
        field("serving_cell_snr", Schema.create(Schema.Type.INT));
        field("serving_cell_ta", Schema.create(Schema.Type.INT));
        field("serving_cell_rsrq", Schema.create(Schema.Type.INT));
        field("serving_cell_rxqual", Schema.create(Schema.Type.INT));
        field("serving_cell_cqi", Schema.create(Schema.Type.INT));
        field("serving_cell_psc", Schema.create(Schema.Type.INT));
        field("serving_cell_rac", Schema.create(Schema.Type.INT));
        field("serving_cell_rnc", Schema.create(Schema.Type.INT));
        field("serving_cell_tac", Schema.create(Schema.Type.INT));
        field("serving_cell_bsic", Schema.create(Schema.Type.INT));
        field("serving_cell_cid", Schema.create(Schema.Type.INT));
        field("serving_cell_pci", Schema.create(Schema.Type.INT));
        field("serving_cell_lac", Schema.create(Schema.Type.INT));
        field("serving_cell_mcc", Schema.create(Schema.Type.INT));
        field("serving_cell_mnc", Schema.create(Schema.Type.INT));
        field("serving_cell_bandwidth", Schema.create(Schema.Type.INT));
        field("wifi_state", WifiStateEnum.getClassSchema());
        field("wifi_hotspots", Schema.createArray(WifiHotspotRecord.getClassSchema()));
        field("is_roaming", Schema.create(Schema.Type.BOOLEAN));
        field("is_vpn_enabled", Schema.create(Schema.Type.BOOLEAN));
        field("language", STRING);
        field("locale", STRING);
        field("is_screen_on", Schema.create(Schema.Type.BOOLEAN));
        field("is_wifi_calling_active", Schema.create(Schema.Type.BOOLEAN));
        field("event_auto", EventAutoRecord.getClassSchema());
        field("event_network_change", EventNetworkChangeRecord.getClassSchema());
        field("event_call", EventCallRecord.getClassSchema());
        field("event_marked", EventMarkedRecord.getClassSchema());
    }

    public static final Schema SCHEMA$ = Schema.createRecord("AvroEvent", null, "com.bralatro.mcc.avroevent", false, FIELDS);

    public static Schema getClassSchema() {
        return SCHEMA$;
    }

    public String uid;
    public Long utcTimestamp;
    public Integer operatorId;
    public String appType;
    public EventTypeEnum eventType;
    public EventVideoStreamSessionRecord eventVideostreamsession;
    public EventVideostreamtestRecord eventVideostreamtest;
    public java.util.List<EventHttppageloadRecord> eventHttppageload;
    public EventDataExperienceTestRecord eventDataexperiencetest;
    public EventSpeedtestRecord eventSpeedtest;
    public Long imei;
    public Integer imeiSv;
    public Long imsi;
    public String msisdn;
    public String platform;
    public String osVersion;
    public String kernelVersion;
    public String buildNumber;
    public String appVersion;
    public String hostingAppVersion;
    public String hostingAppId;
    public String handsetModel;
    public String handsetManufacturer;
    public Integer simMcc;
    public Integer simMnc;
    public String simSerial;
    public String subscriberId;
    public String deviceId;
    public String simId;
    public String installationId;
    public java.util.List<PermissionEnum> permissions;
    public Boolean isDualSim;
    public Integer simSlot;
    public Boolean isVoiceSim;
    public Boolean isDataSim;
    public Integer profileId;
    public String primaryDns;
    public String secondaryDns;
    public Integer timeZone;
    public CallStateEnum callState;
    public ServiceStateEnum serviceState;
    public DuplexModeEnum duplexMode;
    public BatteryStatusEnum batteryStatus;
    public Integer batteryLevel;
    public Float sensorLight;
    public Float sensorProximity;
    public java.util.List<CellNeighbourRecord> cellNeighbours;
    public MobileDataStateEnum mobileDataState;
    public MobileDataTechnologyEnum mobileDataTechnology;
    public String mobileDataApn;
    public Integer mobileDataUpBwKbps;
    public Integer mobileDataDownBwKbps;
    public MobileDataNrStateEnum mobileDataNrState;
    public Integer wifiUpBwKbps;
    public Integer wifiDownBwKbps;
    public Integer wifiTxMbps;
    public Integer wifiRxMbps;
    public Boolean gpsLocationEnabled;
    public Long gpsLocationUtcTimestamp;
    public Double gpsLocationLatitude;
    public Double gpsLocationLongitude;
    public Integer gpsLocationAltitude;
    public Integer gpsLocationBearing;
    public Integer gpsLocationSpeed;
    public Integer gpsLocationAccuracy;
    public Boolean networkLocationEnabled;
    public Long networkLocationUtcTimestamp;
    public Double networkLocationLatitude;
    public Double networkLocationLongitude;
    public Integer networkLocationAccuracy;
    public String operatorName;
    public ServingCellTechnologyEnum servingCellTechnology;
    public Integer servingCellArfcn;
    public Integer servingCellSignal;
    public Integer servingCellEcno;
    public Integer servingCellSnr;
    public Integer servingCellTa;
    public Integer servingCellRsrq;
    public Integer servingCellRxqual;
    public Integer servingCellCqi;
    public Integer servingCellPsc;
    public Integer servingCellRac;
    public Integer servingCellRnc;
    public Integer servingCellTac;
    public Integer servingCellBsic;
    public Integer servingCellCid;
    public Integer servingCellPci;
    public Integer servingCellLac;
    public Integer servingCellMcc;
    public Integer servingCellMnc;
    public Integer servingCellBandwidth;
    public WifiStateEnum wifiState;
    public java.util.List<WifiHotspotRecord> wifiHotspots;
    public Boolean isRoaming;
    public Boolean isVpnEnabled;
    public String language;
    public String locale;
    public Boolean isScreenOn;
    public Boolean isWifiCallingActive;
    public EventAutoRecord eventAuto;
    public EventNetworkChangeRecord eventNetworkChange;
    public EventCallRecord eventCall;
    public EventMarkedRecord eventMarked;

    @Override
    public Schema getSchema() {
        return SCHEMA$;
    }

    @Override
    public Object get(int field$) {
        switch (field$) {
            case 0: return uid;
            case 1: return utcTimestamp;
            case 2: return operatorId;
            case 3: return appType;
            case 4: return eventType;
            case 5: return eventVideostreamsession;
            case 6: return eventVideostreamtest;
            case 7: return eventHttppageload;
            case 8: return eventDataexperiencetest;
            case 9: return eventSpeedtest;
            case 10: return imei;
            case 11: return imeiSv;
            case 12: return imsi;
            case 13: return msisdn;
            case 14: return platform;
            case 15: return osVersion;
            case 16: return kernelVersion;
            case 17: return buildNumber;
            case 18: return appVersion;
            case 19: return hostingAppVersion;
            case 20: return hostingAppId;
            case 21: return handsetModel;
            case 22: return handsetManufacturer;
            case 23: return simMcc;
            case 24: return simMnc;
            case 25: return simSerial;
            case 26: return subscriberId;
            case 27: return deviceId;
            case 28: return simId;
            case 29: return installationId;
            case 30: return permissions;
            case 31: return isDualSim;
            case 32: return simSlot;
            case 33: return isVoiceSim;
            case 34: return isDataSim;
            case 35: return profileId;
            case 36: return primaryDns;
            case 37: return secondaryDns;
            case 38: return timeZone;
            case 39: return callState;
            case 40: return serviceState;
            case 41: return duplexMode;
            case 42: return batteryStatus;
            case 43: return batteryLevel;
            case 44: return sensorLight;
            case 45: return sensorProximity;
            case 46: return cellNeighbours;
            case 47: return mobileDataState;
            case 48: return mobileDataTechnology;
            case 49: return mobileDataApn;
            case 50: return mobileDataUpBwKbps;
            case 51: return mobileDataDownBwKbps;
            case 52: return mobileDataNrState;
            case 53: return wifiUpBwKbps;
            case 54: return wifiDownBwKbps;
            case 55: return wifiTxMbps;
            case 56: return wifiRxMbps;
            case 57: return gpsLocationEnabled;
            case 58: return gpsLocationUtcTimestamp;
            case 59: return gpsLocationLatitude;
            case 60: return gpsLocationLongitude;
            case 61: return gpsLocationAltitude;
            case 62: return gpsLocationBearing;
            case 63: return gpsLocationSpeed;
            case 64: return gpsLocationAccuracy;
            case 65: return networkLocationEnabled;
            case 66: return networkLocationUtcTimestamp;
            case 67: return networkLocationLatitude;
            case 68: return networkLocationLongitude;
            case 69: return networkLocationAccuracy;
            case 70: return operatorName;
            case 71: return servingCellTechnology;
            case 72: return servingCellArfcn;
            case 73: return servingCellSignal;
            case 74: return servingCellEcno;
            case 75: return servingCellSnr;
            case 76: return servingCellTa;
            case 77: return servingCellRsrq;
            case 78: return servingCellRxqual;
            case 79: return servingCellCqi;
            case 80: return servingCellPsc;
            case 81: return servingCellRac;
            case 82: return servingCellRnc;
            case 83: return servingCellTac;
            case 84: return servingCellBsic;
            case 85: return servingCellCid;
            case 86: return servingCellPci;
            case 87: return servingCellLac;
            case 88: return servingCellMcc;
            case 89: return servingCellMnc;
            case 90: return servingCellBandwidth;
            case 91: return wifiState;
            case 92: return wifiHotspots;
            case 93: return isRoaming;
            case 94: return isVpnEnabled;
            case 95: return language;
            case 96: return locale;
            case 97: return isScreenOn;
            case 98: return isWifiCallingActive;
            case 99: return eventAuto;
            case 100: return eventNetworkChange;
            case 101: return eventCall;
            case 102: return eventMarked;
            default: throw new AvroRuntimeException("Bad index");
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void put(int field$, Object value$) {
        switch (field$) {
            case 0: uid = value$ == null ? null : value$.toString(); break;
            case 1: utcTimestamp = (Long) value$; break;
            case 2: operatorId = (Integer) value$; break;
            case 3: appType = value$ == null ? null : value$.toString(); break;
            case 4: eventType = (EventTypeEnum) value$; break;
            case 5: eventVideostreamsession = (EventVideoStreamSessionRecord) value$; break;
            case 6: eventVideostreamtest = (EventVideostreamtestRecord) value$; break;
            case 7: eventHttppageload = (java.util.List<EventHttppageloadRecord>) value$; break;
            case 8: eventDataexperiencetest = (EventDataExperienceTestRecord) value$; break;
            case 9: eventSpeedtest = (EventSpeedtestRecord) value$; break;
            case 10: imei = (Long) value$; break;
            case 11: imeiSv = (Integer) value$; break;
            case 12: imsi = (Long) value$; break;
            case 13: msisdn = value$ == null ? null : value$.toString(); break;
            case 14: platform = value$ == null ? null : value$.toString(); break;
            case 15: osVersion = value$ == null ? null : value$.toString(); break;
            case 16: kernelVersion = value$ == null ? null : value$.toString(); break;
            case 17: buildNumber = value$ == null ? null : value$.toString(); break;
            case 18: appVersion = value$ == null ? null : value$.toString(); break;
            case 19: hostingAppVersion = value$ == null ? null : value$.toString(); break;
            case 20: hostingAppId = value$ == null ? null : value$.toString(); break;
            case 21: handsetModel = value$ == null ? null : value$.toString(); break;
            case 22: handsetManufacturer = value$ == null ? null : value$.toString(); break;
            case 23: simMcc = (Integer) value$; break;
            case 24: simMnc = (Integer) value$; break;
            case 25: simSerial = value$ == null ? null : value$.toString(); break;
            case 26: subscriberId = value$ == null ? null : value$.toString(); break;
            case 27: deviceId = value$ == null ? null : value$.toString(); break;
            case 28: simId = value$ == null ? null : value$.toString(); break;
            case 29: installationId = value$ == null ? null : value$.toString(); break;
            case 30: permissions = (java.util.List<PermissionEnum>) value$; break;
            case 31: isDualSim = (Boolean) value$; break;
            case 32: simSlot = (Integer) value$; break;
            case 33: isVoiceSim = (Boolean) value$; break;
            case 34: isDataSim = (Boolean) value$; break;
            case 35: profileId = (Integer) value$; break;
            case 36: primaryDns = value$ == null ? null : value$.toString(); break;
            case 37: secondaryDns = value$ == null ? null : value$.toString(); break;
            case 38: timeZone = (Integer) value$; break;
            case 39: callState = (CallStateEnum) value$; break;
            case 40: serviceState = (ServiceStateEnum) value$; break;
            case 41: duplexMode = (DuplexModeEnum) value$; break;
            case 42: batteryStatus = (BatteryStatusEnum) value$; break;
            case 43: batteryLevel = (Integer) value$; break;
            case 44: sensorLight = (Float) value$; break;
            case 45: sensorProximity = (Float) value$; break;
            case 46: cellNeighbours = (java.util.List<CellNeighbourRecord>) value$; break;
            case 47: mobileDataState = (MobileDataStateEnum) value$; break;
            case 48: mobileDataTechnology = (MobileDataTechnologyEnum) value$; break;
            case 49: mobileDataApn = value$ == null ? null : value$.toString(); break;
            case 50: mobileDataUpBwKbps = (Integer) value$; break;
            case 51: mobileDataDownBwKbps = (Integer) value$; break;
            case 52: mobileDataNrState = (MobileDataNrStateEnum) value$; break;
            case 53: wifiUpBwKbps = (Integer) value$; break;
            case 54: wifiDownBwKbps = (Integer) value$; break;
            case 55: wifiTxMbps = (Integer) value$; break;
            case 56: wifiRxMbps = (Integer) value$; break;
            case 57: gpsLocationEnabled = (Boolean) value$; break;
            case 58: gpsLocationUtcTimestamp = (Long) value$; break;
            case 59: gpsLocationLatitude = (Double) value$; break;
            case 60: gpsLocationLongitude = (Double) value$; break;
            case 61: gpsLocationAltitude = (Integer) value$; break;
            case 62: gpsLocationBearing = (Integer) value$; break;
            case 63: gpsLocationSpeed = (Integer) value$; break;
            case 64: gpsLocationAccuracy = (Integer) value$; break;
            case 65: networkLocationEnabled = (Boolean) value$; break;
            case 66: networkLocationUtcTimestamp = (Long) value$; break;
            case 67: networkLocationLatitude = (Double) value$; break;
            case 68: networkLocationLongitude = (Double) value$; break;
            case 69: networkLocationAccuracy = (Integer) value$; break;
            case 70: operatorName = value$ == null ? null : value$.toString(); break;
            case 71: servingCellTechnology = (ServingCellTechnologyEnum) value$; break;
            case 72: servingCellArfcn = (Integer) value$; break;
            case 73: servingCellSignal = (Integer) value$; break;
            case 74: servingCellEcno = (Integer) value$; break;
            case 75: servingCellSnr = (Integer) value$; break;
            case 76: servingCellTa = (Integer) value$; break;
            case 77: servingCellRsrq = (Integer) value$; break;
            case 78: servingCellRxqual = (Integer) value$; break;
            case 79: servingCellCqi = (Integer) value$; break;
            case 80: servingCellPsc = (Integer) value$; break;
            case 81: servingCellRac = (Integer) value$; break;
            case 82: servingCellRnc = (Integer) value$; break;
            case 83: servingCellTac = (Integer) value$; break;
            case 84: servingCellBsic = (Integer) value$; break;
            case 85: servingCellCid = (Integer) value$; break;
            case 86: servingCellPci = (Integer) value$; break;
            case 87: servingCellLac = (Integer) value$; break;
            case 88: servingCellMcc = (Integer) value$; break;
            case 89: servingCellMnc = (Integer) value$; break;
            case 90: servingCellBandwidth = (Integer) value$; break;
            case 91: wifiState = (WifiStateEnum) value$; break;
            case 92: wifiHotspots = (java.util.List<WifiHotspotRecord>) value$; break;
            case 93: isRoaming = (Boolean) value$; break;
            case 94: isVpnEnabled = (Boolean) value$; break;
            case 95: language = value$ == null ? null : value$.toString(); break;
            case 96: locale = value$ == null ? null : value$.toString(); break;
            case 97: isScreenOn = (Boolean) value$; break;
            case 98: isWifiCallingActive = (Boolean) value$; break;
            case 99: eventAuto = (EventAutoRecord) value$; break;
            case 100: eventNetworkChange = (EventNetworkChangeRecord) value$; break;
            case 101: eventCall = (EventCallRecord) value$; break;
            case 102: eventMarked = (EventMarkedRecord) value$; break;
            default: throw new AvroRuntimeException("Bad index");
        }
    }

    public String getUid() {
        return uid;
    }

    public Long getUtcTimestamp() {
        return utcTimestamp;
    }

    public EventTypeEnum getEventType() {
        return eventType;
    }

    public EventAutoRecord getEventAuto() {
        return eventAuto;
    }

    public EventNetworkChangeRecord getEventNetworkChange() {
        return eventNetworkChange;
    }

    public EventCallRecord getEventCall() {
        return eventCall;
    }

    public EventMarkedRecord getEventMarked() {
        return eventMarked;
    }
}
