/*
 * Runs bundle requests against the remote repository in coroutines tied to the view model's
 * lifetime and publishes each outcome to LiveData for the screen to observe. Each method launches
 * one call and branches on the result. An ApiSuccess posts to the matching field: lists go to
 * bundles or yangaBundles, and purchase or favourite confirmations go to bundleActivity. An
 * ApiError or any other result posts text to errorMessage. Successful purchases also set
 * MainActivity.restartPending. The fields are created lazily on first access, so observers and
 * posts share one instance.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import mw.co.tnm.topup.tnmsmartapp.MainActivity
import mw.co.tnm.topup.tnmsmartapp.data.remote.RemoteBundlesRepository
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiError
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiSuccess

class BundlesViewModel(
        private val remoteDataSource: RemoteBundlesRepository
) : ViewModel() {
    /**
     * Shared by the internet, SMS and voice loaders, so it holds whichever of those lists was
     * posted last rather than one list per kind.
     */
    val bundles by lazy {
        MutableLiveData<Any>()
    }
    val yangaBundles by lazy {
        MutableLiveData<Any>()
    }
    /**
     * Receives a fixed confirmation string for favourite changes, or the server's message for
     * purchases.
     */
    val bundleActivity by lazy {
        MutableLiveData<Any>()
    }
    /**
     * Receives either the ApiError's own message or a fixed fallback text; the fallback text
     * differs between some of the methods.
     */
    val errorMessage by lazy {
        MutableLiveData<Any>()
    }

    fun addFavBundle(code: String?) {
        viewModelScope.launch {
            // The else branch catches any result that is neither ApiSuccess nor ApiError, so every
            // call posts exactly one value.
            when(val response= remoteDataSource.addFavBundle(code)){
                is ApiSuccess -> bundleActivity.postValue("Bundle added as favorite successfully")
                is ApiError -> errorMessage.postValue(response.message)
                else -> errorMessage.postValue("Unable to process request at the moment. Please try again later")
            }
        }
    }

    fun buyBundle(phone: String, cbsCode: String?) {
        viewModelScope.launch {
            when(val response= remoteDataSource.buyBundle(phone, cbsCode)){
                is ApiSuccess -> {
                    bundleActivity.postValue(response.data.message)
                    // Set only on success, after the message is posted; failures leave the flag as
                    // it was.
                    MainActivity.restartPending= true
                }
                is ApiError -> errorMessage.postValue(response.message)
                else -> errorMessage.postValue("Unable to process request at the moment. Please try again later")
            }
        }
    }

    fun buyMpambaBundle(phone: String?, cpsCode: String?, pin: String) {
        viewModelScope.launch {
            when(val response= remoteDataSource.buyMpambaBundle(phone, cpsCode, pin)){
                is ApiSuccess -> {
                    bundleActivity.postValue(response.data.message)
                    // Same success handling as buyBundle, but the pin is passed through with the
                    // phone and code.
                    MainActivity.restartPending= true
                }
                is ApiError -> errorMessage.postValue(response.message)
                else -> errorMessage.postValue("Unable to buy bundle")
            }
        }
    }

    fun buyYangaBundle(size: Int, price: Int, bundleCacheId: String?) {
        viewModelScope.launch {
            // The argument order differs from this method's own signature: bundleCacheId goes
            // first, then size and price.
            when(val response= remoteDataSource.buyYangaBundle(bundleCacheId, size, price)){
                is ApiSuccess -> {
                    bundleActivity.postValue(response.data.message)
                    MainActivity.restartPending= true
                }
                is ApiError -> errorMessage.postValue(response.message)
                else -> errorMessage.postValue("Unable to buy yanga bundles")
            }
        }
    }

    fun getInternetBundles() {
        viewModelScope.launch {
            // The SMS and voice loaders below follow the same pattern and post to bundles as well.
            when(val response= remoteDataSource.internetBundles()){
                is ApiSuccess -> bundles.postValue(response.data.bundles)
                is ApiError -> errorMessage.postValue(response.message)
                else -> errorMessage.postValue("Unable to process request at the moment. Please try again later")
            }
        }
    }

    fun getSmsBundles() {
        viewModelScope.launch {
            when(val response= remoteDataSource.smsBundles()){
                is ApiSuccess -> bundles.postValue(response.data.bundles)
                is ApiError -> errorMessage.postValue(response.message)
                else -> errorMessage.postValue("Unable to process request at the moment. Please try again later")
            }
        }
    }

    fun getVoiceBundles() {
        viewModelScope.launch {
            when(val response= remoteDataSource.voiceBundles()){
                is ApiSuccess -> bundles.postValue(response.data.bundles)
                is ApiError -> errorMessage.postValue(response.message)
                else -> errorMessage.postValue("Unable to process request at the moment. Please try again later")
            }
        }
    }

    fun getYangaBundles(phone: String?) {
        viewModelScope.launch {
            // Uses its own LiveData, so loading Yanga bundles never replaces the internet, SMS or
            // voice list in bundles.
            when(val response= remoteDataSource.getYangaBundles(phone)){
                is ApiSuccess -> yangaBundles.postValue(response.data.bundles)
                is ApiError -> errorMessage.postValue(response.message)
                else -> errorMessage.postValue("Unable to get yanga bundles")
            }
        }
    }

    fun removeFavBundle(code: String?) {
        viewModelScope.launch {
            // Mirrors addFavBundle; only the success text differs.
            when(val response= remoteDataSource.removeFavBundle(code)){
                is ApiSuccess -> bundleActivity.postValue("Bundle removed as favorite successfully")
                is ApiError -> errorMessage.postValue(response.message)
                else -> errorMessage.postValue("Unable to process request at the moment. Please try again later")
            }
        }
    }

}
