/*
 * Bridges the rating screen and RemoteRateUsRepository. submit launches a coroutine in
 * viewModelScope, calls submitRating with the nine survey values, and sends the outcome to one of
 * two LiveData streams. A success message goes to post, and an ApiError message or a fixed
 * fallback goes to errorMessage.
 */
package mw.co.tnm.topup.tnmsmartapp.home.services.rating

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import mw.co.tnm.topup.tnmsmartapp.data.remote.RemoteRateUsRepository
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiError
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiSuccess

@HiltViewModel
class RateUsViewModel @Inject constructor(private val api: RemoteRateUsRepository)
    :ViewModel(){
    /**
     * Created lazily on first access. The activity observes it in onCreate, and only successful
     * submissions emit here.
     */
    val post: MutableLiveData<String> by lazy { MutableLiveData() }
    val errorMessage: MutableLiveData<String> by lazy { MutableLiveData() }
    /**
     * Submit rating
     */
    fun submit(
        customerCare: Int,
        airtime: Int,
        mpamba: Int,
        network: Int,
        calls: Int,
        internet: Int,
        favService: String,
        serviceUsage: String,
        rating: Int
    ){
        // The coroutine is tied to this view model and is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            when (val response =
                api.submitRating(
                    customerCare,
                    airtime,
                    mpamba,
                    network,
                    calls,
                    internet,
                    favService,
                    serviceUsage,
                    rating
                )) {
                is ApiSuccess -> {
                    // postValue hands the update to the main thread, where the activity's observer
                    // dismisses the dialog and finishes.
                    post.postValue(response.data.message)
                }
                is ApiError -> {
                    errorMessage.postValue(response.message)
                }
                else -> {
                    // Reached for any result that is neither ApiSuccess nor ApiError, so the
                    // activity still gets a message and dismisses its dialog.
                    errorMessage.postValue("Unable to process request at the moment. Please try again later")
                }
            }
        }
    }
}
