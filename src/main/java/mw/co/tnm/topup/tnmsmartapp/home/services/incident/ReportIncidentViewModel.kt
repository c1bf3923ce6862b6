/*
 * Runs the two incident calls on viewModelScope and publishes each outcome to LiveData that the
 * activity observes. getIncidents posts the fetched data to incident, reportIncident posts the
 * server message to incidentReport, and both send failures to the shared errorMessage. Results are
 * set through value, which works because viewModelScope resumes on the main thread.
 */
package mw.co.tnm.topup.tnmsmartapp.home.services.incident

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import mw.co.tnm.topup.tnmsmartapp.data.remote.ReportIncidentRemoteSource
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiError
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiSuccess

@HiltViewModel
class ReportIncidentViewModel @Inject constructor(val repository: ReportIncidentRemoteSource) : ViewModel() {

    val incident by lazy { MutableLiveData<Any>() }
    val incidentReport by lazy { MutableLiveData<Any>() }
    val errorMessage by lazy { MutableLiveData<Any>() }

    fun getIncidents() {
        viewModelScope.launch {
            // ApiError carries its own message; any other result type falls to else and gets a
            // fixed message.
            when (val result = repository.fetchIncident()) {
                is ApiSuccess -> {
                    incident.value = result.data.data
                }
                is ApiError -> {
                    errorMessage.value = result.message
                }
                else -> {
                    errorMessage.value = "Unable to process request at the moment. Please try again later"
                }
            }
        }
    }

    fun reportIncident(location: String, category:Int, problem:Int, lat: String?, long: String?) {
        viewModelScope.launch {
            // The repository takes category and problem first, then location, even though this
            // method's parameters start with location; lat and long are null when no location was
            // picked.
            when (val result = repository.fetchIncidentReport(category, problem, location, lat, long)) {
                is ApiSuccess -> {
                    incidentReport.value = result.data.message
                }
                is ApiError -> {
                    errorMessage.value = result.message
                }
                else -> {
                    errorMessage.value = "Unable to process request at the moment. Please try again later"
                }
            }
        }
    }
}
