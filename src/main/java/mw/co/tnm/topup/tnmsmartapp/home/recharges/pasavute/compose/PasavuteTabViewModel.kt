package mw.co.tnm.topup.tnmsmartapp.home.recharges.pasavute.compose

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import mw.co.tnm.topup.tnmsmartapp.data.models.pasavute.Bands
import mw.co.tnm.topup.tnmsmartapp.data.remote.RemotePasavuteRepository
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiError
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiSuccess

/**
 * Loads the airtime and data pasavute bands for the pasavute tabs.
 */
class PasavuteTabViewModel(private val repository: RemotePasavuteRepository) : ViewModel() {

    val pasavute by lazy { MutableLiveData<Bands>() }
    val errorMessage by lazy { MutableLiveData<String>() }

    fun loadAllPasavute() {
        viewModelScope.launch {
            when (val response = repository.newPasavute()) {
                is ApiSuccess -> {
                    pasavute.value = response.data.bands
                }
                is ApiError -> {
                    errorMessage.value = response.message
                }
                else -> {
                    errorMessage.value = "Unable to get pasavute at the moment, please try again later"
                }
            }
        }
    }
}
