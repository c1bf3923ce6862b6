/*
 * Holds the streaming screen's state in a StateFlow and changes it in response to StreamingEvents.
 * StreamingPolicy.altInstance starts a fetch, StreamingPolicy.defaultInstance clears both
 * messages, and SelectStream stores the chosen stream's link. A fetch sets isLoading, asks the
 * repository for streams, and then stores either the streams with their distinct match days or the
 * error text. In every one of the three outcomes it then resets isLoading.
 */
package mw.co.tnm.topup.tnmsmartapp.home.streaming

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mw.co.tnm.topup.tnmsmartapp.data.remote.StreamingRemoteSource
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiError
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiSuccess
import mw.co.tnm.topup.tnmsmartapp.helpers.Unauthorized
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * View model class for streaming
 */
@HiltViewModel
class StreamingViewModel @Inject constructor(private val repository: StreamingRemoteSource) : ViewModel() {
    
    // Save current state
    private val mutableState = MutableStateFlow(StreamingState())
    /**
     * This is a read-only view of the state, so only this class can change it.
     */
    val uiState = mutableState.asStateFlow()
    
    /**
     * Handle stream events
     */
    fun onEvent(event: StreamingEvents){
        when(event){
            is StreamingPolicy -> {
                when(event){
                    StreamingPolicy.altInstance -> {
                        // Each altInstance event launches its own fetch in viewModelScope; a fetch
                        // that is still running is not cancelled first.
                        viewModelScope.launch {
                            getStreams()
                        }
                    }
                    StreamingPolicy.defaultInstance -> {
                        mutableState.update { state ->
                            state.copy(errorMessage = "", message = "")
                        }
                    }
                }
            }
            is SelectStream -> {
                // Only stream_link is kept as currentStream, not the whole Stream object.
                mutableState.update { state ->
                    state.copy(currentStream = event.stream.stream_link)
                }
            }
        }
    }
    
    /**
     * Get all streams
     */
    private suspend fun getStreams(){
        // isLoading is raised before the network call so the UI can show progress while the call
        // suspends.
        mutableState.update { state ->
            state.copy(isLoading = true)
        }
        when(val response = repository.getStreams()){
            is ApiError -> {
                mutableState.update { state ->
                    state.copy(errorMessage = response.message)
                }
            }
            is ApiSuccess -> {
                val data = response.data
                val streams = data.streams
                
                val dateStr: MutableList<String> = mutableListOf()
                // matchDates is cleared and refilled on the current state object itself; the later
                // copy is shallow, so it carries this same list.
                mutableState.value.matchDates.clear()
                
                // Each start timestamp is cut down to its day part. For example, two streams on
                // the same day at 15:00:00 and 18:00:00 produce a single entry.
                val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val inputFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                    Locale.getDefault())
                
                streams.forEach { stream ->
                    val date: Date = inputFormat.parse(stream.start_date)!!
                    val formattedDate = dateFormat.format(date)
                    // Checking the list before adding skips duplicates and keeps days in the order
                    // their first stream appears.
                    if(!dateStr.contains(formattedDate))dateStr.add(formattedDate)
                }
                
                mutableState.value.matchDates.addAll(dateStr)
                Log.d("MATCH_DATES", uiState.value.matchDates.size.toString())
                
                mutableState.update { state ->
                    state.copy(streams = streams)
                }
            }
            is Unauthorized -> {
                mutableState.update { state ->
                    state.copy(errorMessage = response.message)
                }
            }
        }
        // This runs after every branch, so a failed or unauthorized fetch also clears the loading
        // flag.
        mutableState.update { state ->
            state.copy(isLoading = false)
        }
    }
    
}
