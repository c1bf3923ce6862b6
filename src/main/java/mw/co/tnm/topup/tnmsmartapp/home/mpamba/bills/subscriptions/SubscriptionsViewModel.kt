/*
 * Holds two LiveData holders, one for a biller list and one for error text. Each is created on
 * first access and reused after that.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.subscriptions

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import mw.co.tnm.topup.tnmsmartapp.data.remote.RemotePayBillsRepository

import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.services.Biller

class SubscriptionsViewModel(repository: RemotePayBillsRepository): ViewModel() {
    val subscriptions by lazy {
        MutableLiveData<List<Biller>>()
    }

    val errorMessage by lazy {
        MutableLiveData<String>()
    }
}
