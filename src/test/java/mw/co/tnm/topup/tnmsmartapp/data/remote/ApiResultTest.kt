package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi
import kotlinx.coroutines.runBlocking
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiError
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiResponse
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiSuccess
import mw.co.tnm.topup.tnmsmartapp.helpers.Unauthorized
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * A repository call against RemoteApi on a local server, read the way the view models read it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ApiResultTest {

    private val server = MockWebServer()

    private val repository = RemoteChangePasswordRepository(
        Retrofit.Builder().baseUrl(server.url("/app/api/"))
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(RemoteApi::class.java)
    )

    @After
    fun stop() = server.shutdown()

    private fun read(result: ApiResponse<Any>): String = when (result) {
        is ApiSuccess -> "success: " + (result.data as mw.co.tnm.topup.tnmsmartapp.data.StatusOnlyResponse).message
        is Unauthorized -> "unauthorized: " + result.message
        is ApiError -> "error: " + result.message
        else -> "unknown"
    }

    private fun reply(code: Int, body: String) =
        server.enqueue(MockResponse().setResponseCode(code).setBody(body))

    @Test
    fun successCarriesTheBody() {
        reply(200, """{"errors":[],"message":"PIN set"}""")
        assertEquals("success: PIN set", read(runBlocking { repository.setPin("1234") }))
        val request = server.takeRequest()
        assertEquals("/app/api/mpamba/set-pin", request.path)
        assertEquals("new_pin=1234", request.body.readUtf8())
    }

    @Test
    fun errorBodyMessageReachesTheCaller() {
        reply(422, """{"errors":[],"message":"Wrong PIN"}""")
        assertEquals("error: Wrong PIN", read(runBlocking { repository.changePin("1111", "2222") }))
        reply(500, "<html>down</html>")
        assertEquals("error: Something went wrong. Try again later",
            read(runBlocking { repository.setPin("1234") }))
    }

    @Test
    fun unauthorizedIsKeptApartFromErrors() {
        reply(401, """{"message":"Session expired"}""")
        assertEquals("unauthorized: Session expired", read(runBlocking { repository.setPin("1234") }))
    }

    @Test
    fun networkFailureBecomesAnError() {
        server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START))
        assertEquals("error: No internet connection...", read(runBlocking { repository.setPin("1234") }))
    }
}
