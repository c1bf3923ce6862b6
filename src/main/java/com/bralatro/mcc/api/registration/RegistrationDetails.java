package com.bralatro.mcc.api.registration;

/**
 * What the device registered with: the id the collection server gave it (null until registered),
 * the installation id, and the subscriber identity read when the details were taken.
 */
public class RegistrationDetails {

    private final String registrationId;
    private final String installationId;
    private final String msisdn;
    private final String imsi;
    private final String imeiSv;
    private final Integer simMcc;
    private final Integer simMnc;

    public RegistrationDetails(String registrationId, String installationId, String msisdn, String imsi,
                               String imeiSv, Integer simMcc, Integer simMnc) {
        this.registrationId = registrationId;
        this.installationId = installationId;
        this.msisdn = msisdn;
        this.imsi = imsi;
        this.imeiSv = imeiSv;
        this.simMcc = simMcc;
        this.simMnc = simMnc;
    }

    /**
     * Registered once the server has given a non-empty id other than "0".
     */
    public boolean isRegistered() {
        return registrationId != null && !registrationId.isEmpty() && !registrationId.equals("0");
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public String getInstallationId() {
        return installationId;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getImsi() {
        return imsi;
    }

    public String getImeiSv() {
        return imeiSv;
    }

    public Integer getSimMcc() {
        return simMcc;
    }

    public Integer getSimMnc() {
        return simMnc;
    }
}
