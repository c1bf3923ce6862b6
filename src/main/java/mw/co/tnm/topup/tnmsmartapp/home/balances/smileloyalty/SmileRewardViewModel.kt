/*
 * Keeps the Smile loyalty screen state in one StateFlow. Construction reads the subscriber's Smile
 * balance from MainActivity.subscriber and starts fetching Smile bundles. getSmileBundles sorts
 * the fetched bundles into SMS, Voice and Data lists by tag name, keeping only those the balance
 * can pay for, and records any error. buyBundle sends a purchase and stores a success or error
 * message. Both network calls run in viewModelScope and set isRefreshing through setLoading around
 * the request.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mw.co.tnm.topup.tnmsmartapp.MainActivity
import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.Bundle
import mw.co.tnm.topup.tnmsmartapp.data.remote.RemoteBundlesRepository
import mw.co.tnm.topup.tnmsmartapp.data.remote.SmileBundlesRemoteSource
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiError
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiSuccess
import mw.co.tnm.topup.tnmsmartapp.helpers.Unauthorized

class SmileRewardViewModel(
    private val smileRemoteDataSource: RemoteBundlesRepository,
    private val smileBundleDataSource: SmileBundlesRemoteSource,
) : ViewModel() {
    /**
     * Every change goes through update with copy, so fields set by other calls are kept and not
     * overwritten.
     */
    private val mutableState = MutableStateFlow(SmileRewardState())
    val uiState: StateFlow<SmileRewardState> = mutableState.asStateFlow()
    /**
     * Numeric text of the Smile balance. It is assigned once in init and compared against each
     * bundle price in filterBundlesByBalance.
     */
    private val smileBalance: String

    init {
        getSmileBundles()
        // If the subscriber, its balances or the value is null, the balance falls back to "0". A
        // value of "150 units" yields "150".
        val subscriber = MainActivity.subscriber
        // The balance value carries a unit after a space; only the leading number is kept
        val subscriberBalance = subscriber?.balances?.smileBalance?.value?.
                                            split(" ".toRegex())
                                            ?.get(0) ?: "0"

        mutableState.update {
            it.copy(subscriberBalance = subscriberBalance)
        }
        // The same parsing is done again for the filter's own copy; as a val it can only be
        // assigned here in init.
        smileBalance = subscriber?.balances?.smileBalance?.value?.
                                            split(" ".toRegex())
                                            ?.get(0) ?: "0"
    }

    /**
     * SmileBundles reads isRefreshing to drive its swipe-refresh indicator.
     */
    fun setLoading(isLoading: Boolean){
        mutableState.update {
            it.copy(isRefreshing = isLoading)
        }
    }

    // Keeps only the bundles whose price does not exceed the Smile balance
    private fun filterBundlesByBalance(items: List<Bundle>):ArrayList<Bundle>{
        val filteredList = ArrayList<Bundle>()
        for(bundle in items){
            // smileBalance.toInt() throws NumberFormatException for text that is not an integer,
            // such as "12.5". With a balance of "150", a bundle paying 100 is kept and one paying
            // 200 is dropped.
            if (bundle.pay.toInt() <= smileBalance.toInt()) filteredList.add(bundle)
        }
        return filteredList
    }

    fun getSmileBundles(){
        // Clearing the old error first means a retry does not keep showing the previous failure
        // while it loads.
        mutableState.update {
            it.copy(errorMessage = "")
        }
        viewModelScope.launch {
            setLoading(true)

            when(val result = smileBundleDataSource.getSmileBundles()){
                is ApiSuccess ->{
                    // All tags are stored unfiltered, while only the three named categories below
                    // get balance-filtered lists.
                    val tags = result.data.bundles.tags
                    mutableState.update { it.copy( bundleTags = tags ) }

                    for (tag in tags) {
                        // Matching is exact and case-sensitive. Tags with any other name get no
                        // list, and if a name repeats, the last tag's list replaces the earlier
                        // one.
                        when (tag.name) {
                            "SMS" ->{
                                val bundles = filterBundlesByBalance(tag.smileBundles)
                                mutableState.update { it.copy( smsBundles = bundles) }
                            }
                            "Voice" ->{
                                val bundles = filterBundlesByBalance(tag.smileBundles)
                                mutableState.update { it.copy( voiceBundles = bundles) }
                            }
                            "Data" ->{
                                val bundles = filterBundlesByBalance(tag.smileBundles)
                                mutableState.update { it.copy(dataBundles = bundles) }
                            }
                        }
                    }
                }
                is ApiError ->{
                    mutableState.update {
                        it.copy(errorMessage = result.message)
                    }
                }
                is Unauthorized ->{
                    mutableState.update {
                        it.copy(errorMessage = result.message)
                    }
                }
            }
            // Reached after whichever of the three branches ran, so the indicator stops on success
            // and on error alike.
            setLoading(false)
        }
    }

    /**
     * The purchase uses the repository source rather than the bundle source used for listing.
     */
    fun buyBundle(phone: String, cbsCode: String){
        viewModelScope.launch {
            setLoading(true)
            val result = smileRemoteDataSource.buyBundle(phone, cbsCode)
            when(result){
                is ApiSuccess -> {
                    val message = result.data.message
                    mutableState.update { it.copy( successMessage = message ) }
                    // Set only when the purchase succeeds.
                    MainActivity.restartPending = true
                }
                is ApiError -> {
                    mutableState.update { it.copy( errorMessage = result.message ) }
                }
                else ->{
                    mutableState.update {
                        it.copy( errorMessage = "Unable to process request at the moment. Please try again later")
                    }
                }
            }
            setLoading(false)
        }
    }
}
