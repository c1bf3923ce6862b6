/*
 * Fetches balance, statement and invoice data through two remote sources and publishes each result
 * to its own LiveData for the screen to observe. Each public method starts a coroutine in
 * viewModelScope, so the work is cancelled when the ViewModel is cleared and LiveData values are
 * set on the main thread. Successful responses fill balance, mpambaStatements, statements or
 * download, while an ApiError from any call goes to the one shared errorMessage. The download path
 * also streams the invoice body into a new PDF in the public Downloads directory and publishes
 * that file's name.
 */
package mw.co.tnm.topup.tnmsmartapp.home.statements

import android.os.Environment
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import mw.co.tnm.topup.tnmsmartapp.data.remote.RemoteBalancesRepository
import mw.co.tnm.topup.tnmsmartapp.data.remote.StatementsRemoteSource
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiError
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiSuccess
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class StatementsViewModel(
    private val mpambaRepository: RemoteBalancesRepository,
    private val statementsRepository: StatementsRemoteSource
) : ViewModel() {

    /**
     * Each LiveData is created on first access, so the screen can observe it before any request
     * has run.
     */
    val balance by lazy { MutableLiveData<String>() }
    val download by lazy { MutableLiveData<String>() }
    val statements by lazy { MutableLiveData<List<*>>() }
    val mpambaStatements by lazy { MutableLiveData<List<*>>() }
    val errorMessage by lazy { MutableLiveData<String>() }

    fun getBalances(pin: String) {
        viewModelScope.launch {
            // ApiSuccess carries parsed data and ApiError a message; any other result gets a fixed
            // fallback text.
            when (val response = mpambaRepository.mpambaBalance(pin)) {
                is ApiSuccess -> {
                    balance.value = response.data.balance
                }
                is ApiError -> {
                    errorMessage.value = response.message
                }
                else -> errorMessage.value = "Unable to get mpamba balance"
            }
        }
    }

    fun getMpambaStatements(pin: String) {
        viewModelScope.launch {
            when (val response = statementsRepository.getMpambaStatements(pin)) {
                is ApiSuccess -> {
                    mpambaStatements.value = response.data.miniStatement
                }
                is ApiError -> {
                    errorMessage.value = response.message
                }
                else -> errorMessage.value = "Unable to get mpamba statement"
            }
        }
    }

    /**
     * Unlike the two mpamba calls, a result that is neither ApiSuccess nor ApiError publishes
     * nothing here.
     */
    fun getStatements() {
        viewModelScope.launch {
            when (val response = statementsRepository.getStatements()) {
                is ApiSuccess -> {
                    statements.value = response.data.statements
                }
                is ApiError -> {
                    errorMessage.value = response.message
                }
            }
        }
    }

    fun downloadFile(code: String) {
        viewModelScope.launch {
            when (val response = statementsRepository.downloadInvoice(code)) {
                is ApiSuccess -> {
                    val body = response.data

                    // The millisecond timestamp gives each download a distinct name in the shared
                    // Downloads folder unless two start within the same millisecond.
                    val filename = "Invoice${System.currentTimeMillis()}.pdf"

                    // The outer try catches IOException thrown outside the copy, such as from the
                    // close calls in the inner finally block.
                    try {
                        val file = File(
                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                            filename
                        )
                        var inputStream: InputStream? = null
                        var outputStream: FileOutputStream? = null

                        try {
                            // Copies in 4096-byte chunks: read returns how many bytes it filled or
                            // -1 at the end, and only that count is written, so a 10000-byte body
                            // is read as 4096, 4096 and 1808 bytes before -1 ends the loop.
                            val fileReader = ByteArray(4096)

                            inputStream = body.byteStream()
                            outputStream = FileOutputStream(file)

                            while (true) {
                                val read = inputStream.read(fileReader)

                                if (read == -1)
                                    break

                                outputStream.write(fileReader, 0, read)
                            }

                            outputStream.flush()

                        } catch (e: IOException) {
                            e.printStackTrace()
                            errorMessage.value = "Unable to save invoice"
                        } finally {

                            // Being in finally, the filename is posted after every copy attempt,
                            // including one that has just set errorMessage.
                            download.value = filename

                            // The safe calls cover an exception thrown before either stream was
                            // opened.
                            inputStream?.close()

                            outputStream?.close()
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                is ApiError -> {
                    errorMessage.value = response.message
                }
                else -> Log.d("TYCDSHV", "Not working")
            }
        }
    }
}
