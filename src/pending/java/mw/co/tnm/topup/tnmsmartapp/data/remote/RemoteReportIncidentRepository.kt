package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper

/**
 * Incident type, status & incident report remote source
 *
 **/

class RemoteReportIncidentRepository (private val api: RemoteApi){

    //get incident type & status
    suspend fun incident() = ApiHelper.instance.safeApiCall{ api.incident()}

    // report the incident
    suspend fun incidentReport(incidentType: Int,incidentStatus: Int,phoneNumber: String?, name: String?, description: String?) = ApiHelper.instance.safeApiCall{ api.incidentReport(phoneNumber,incidentType, incidentStatus,name,description)}


}
