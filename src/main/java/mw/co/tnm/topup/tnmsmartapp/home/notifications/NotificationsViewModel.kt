/*
 * Holds the notification list and error text for the notification screens and forwards requests to
 * the remote repository. Both getNotifications and setRead launch a coroutine in viewModelScope,
 * so pending work is cancelled once the owning activity finishes for good. Results arrive later
 * through the two LiveData fields, and both methods report failures on the same errorMessage
 * stream.
 */
package mw.co.tnm.topup.tnmsmartapp.home.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import mw.co.tnm.topup.tnmsmartapp.data.models.notifications.Notification
import mw.co.tnm.topup.tnmsmartapp.data.remote.RemoteNotificationsRepository
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiError
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiSuccess

class NotificationsViewModel constructor(private val repository: RemoteNotificationsRepository) :
        ViewModel() {

    /**
     * Created on first access by lazy.
     */
    val notifications: MutableLiveData<List<Notification?>> by lazy { MutableLiveData<List<Notification?>>() }
    val errorMessage: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    fun getNotifications(): LiveData<List<Notification?>> {
        viewModelScope.launch {
            // On success the new list replaces the old one; on an error the list keeps its last
            // value and only errorMessage changes.
            when (val notificationsResponse = repository.notifications()) {
                is ApiSuccess -> notifications.apply {
                    // Setting value directly works because viewModelScope runs on the main thread.
                    value = notificationsResponse.data.notifications
                }
                is ApiError -> errorMessage.apply {
                    value = notificationsResponse.message
                }
            }
        }
        // It is returned before the request completes, so callers must observe it rather than read
        // its value.
        return notifications
    }

    fun setRead(id: String) {
        viewModelScope.launch {
            // A success needs no local update, so only an error is passed on.
            when (val setRead = repository.setRead(id)) {
                is ApiSuccess -> {
                }
                is ApiError -> errorMessage.apply {
                    value = setRead.message
                }
            }
        }
    }
}
