/*
 * Fetches FAQs from RemoteFAQRepository in viewModelScope and puts the outcome in one of two
 * LiveData fields that FAQsActivity observes: the list on success, a message text otherwise.
 */
package mw.co.tnm.topup.tnmsmartapp.home.services.faqs

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import mw.co.tnm.topup.tnmsmartapp.data.models.faqs.Faqs
import mw.co.tnm.topup.tnmsmartapp.data.remote.RemoteFAQRepository
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiError
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiSuccess

@HiltViewModel
class FAQsViewModel @Inject constructor(val repository: RemoteFAQRepository) : ViewModel() {

    val faqs by lazy { MutableLiveData<List<Faqs?>>() }

    val errorMessage by lazy { MutableLiveData<String>() }

    fun getFaqs() {
        viewModelScope.launch {
            // Any result other than ApiSuccess or ApiError gets the fixed fallback message; each
            // call launches a fresh coroutine, which is cancelled when the ViewModel is cleared.
            when (val response = repository.faqs()) {
                is ApiSuccess -> {
                    faqs.value = response.data.data
                }
                is ApiError -> errorMessage.value = response.message
                else -> errorMessage.value =
                    "Unable to process request at the moment. Please try again later"
            }
        }
    }
}
