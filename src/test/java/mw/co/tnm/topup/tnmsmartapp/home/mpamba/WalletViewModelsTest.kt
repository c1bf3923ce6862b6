package mw.co.tnm.topup.tnmsmartapp.home.mpamba

import android.os.Looper
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import app.network.RemoteApi
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.Data
import mw.co.tnm.topup.tnmsmartapp.data.remote.RemoteBeneficiariesRepository
import mw.co.tnm.topup.tnmsmartapp.data.remote.RemotePayMerchantRepository
import mw.co.tnm.topup.tnmsmartapp.data.remote.TransfersRemoteSource
import mw.co.tnm.topup.tnmsmartapp.data.remote.WithdrawRemoteSource
import mw.co.tnm.topup.tnmsmartapp.helpers.CameraController
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.merchant.MerchantOptionItem
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.merchant.MerchantScreens
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.merchant.MerchantViewModel
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.merchant.PayMerchantAction
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.merchant.SetAmountAction
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.merchant.SetCodeAction
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.merchant.SetPinAction
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.tranfers.TransfersViewModel
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.withdraw.WithdrawViewModel
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer

/**
 * The wallet view models against the server stand-in, signed in as 0888000001 (wallet PIN 1234).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WalletViewModelsTest {

    private val base = StubServer.start()
    private val api = signedInApi("0888000001")

    @After
    fun stop() = StubServer.stop()

    private fun signedInApi(msisdn: String): RemoteApi {
        val http = OkHttpClient()
        fun post(path: String, token: String?, vararg form: String): String {
            val body = FormBody.Builder().apply { form.toList().chunked(2).forEach { add(it[0], it[1]) } }.build()
            val request = Request.Builder().url(base + path).post(body)
            token?.let { request.header("x-session-token", it) }
            return http.newCall(request.build()).execute().body!!.string()
        }
        val token = JsonParser.parseString(post("auth/sessions", null, "msisdn", msisdn))
            .asJsonObject.get("session").asString
        post("auth/login", token, "pin", StubServer.lastOtp(msisdn))
        val client = http.newBuilder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("x-session-token", token).build())
        }.build()
        return Retrofit.Builder().baseUrl(base).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(RemoteApi::class.java)
    }

    /** Runs the main looper (where viewModelScope resumes) until done() holds. */
    private fun awaitMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** The camera is never started here; ProcessCameraProvider's constructor is private. */
    private fun camera() = CameraController(
        Preview.Builder().build(),
        Class.forName("androidx.camera.lifecycle.LifecycleCameraProviderImpl").let { impl ->
            ProcessCameraProvider::class.java.getDeclaredConstructor(impl)
                .apply { isAccessible = true }.newInstance(impl.getConstructor().newInstance())
        },
        ImageAnalysis.Builder().build(),
        ImageCapture.Builder().build()
    )

    @Test
    fun merchantPaymentWithWrongPinShowsTheServersMessageAndTheRightPinPays() {
        val viewModel = MerchantViewModel(TransfersRemoteSource(api), RemotePayMerchantRepository(api), camera())
        viewModel.onEvent(SetCodeAction("123456"))
        viewModel.onEvent(MerchantOptionItem.merchantOptionFive)
        awaitMain { viewModel.state.value.screens == MerchantScreens.PAY_MERCHANT }
        assertEquals("Shoprite Lilongwe", viewModel.state.value.merchantName)

        var receipt: Data? = null
        viewModel.onEvent(SetAmountAction("500"))
        viewModel.onEvent(SetPinAction("9999"))
        viewModel.onEvent(PayMerchantAction { receipt = it })
        awaitMain { viewModel.state.value.error.isNotEmpty() }
        assertEquals("Incorrect PIN", viewModel.state.value.error)
        assertNull(receipt)

        viewModel.onEvent(SetPinAction("1234"))
        viewModel.onEvent(PayMerchantAction { receipt = it })
        awaitMain { receipt != null }
        assertEquals(500, receipt!!.amount)
        assertEquals("123456", receipt!!.account)
    }

    @Test
    fun unknownMerchantCodeShowsTheServersMessage() {
        val viewModel = MerchantViewModel(TransfersRemoteSource(api), RemotePayMerchantRepository(api), camera())
        viewModel.onEvent(SetCodeAction("000000"))
        viewModel.onEvent(MerchantOptionItem.merchantOptionFive)
        awaitMain { viewModel.state.value.error.isNotEmpty() }
        assertEquals("The merchant code 000000 was not found", viewModel.state.value.error)
        assertEquals(MerchantScreens.GET_MERCHANT, viewModel.state.value.screens)
    }

    @Test
    fun agentIsLookedUpThenWithdrawPostsTheReceiptOrTheServersMessage() {
        val viewModel = WithdrawViewModel(TransfersRemoteSource(api), WithdrawRemoteSource(api))
        viewModel.getMerchantKyc("0888100100", "1000", "Cash out")
        awaitMain { viewModel.kyc.value != null }
        assertEquals("Banda Mobile Agent", viewModel.kyc.value!!.fullName)

        viewModel.agentWithdraw("0888100100", "1150", "Cash out", "Banda Mobile Agent", "1234")
        awaitMain { viewModel.withdraw.value != null }
        assertEquals(1000, viewModel.withdraw.value!!.amount)
        assertEquals("0888100100", viewModel.withdraw.value!!.account)

        viewModel.agentWithdraw("999999", "1000", "Cash out", "Nobody", "1234")
        awaitMain { viewModel.errorMessage.value != null }
        assertEquals("The agent code 999999 was not found", viewModel.errorMessage.value)

        viewModel.agentWithdraw("0888100100", "1150", "Cash out", "Banda Mobile Agent", "4321")
        awaitMain { viewModel.errorMessage.value == "Incorrect PIN" }
        assertEquals("Incorrect PIN", viewModel.errorMessage.value)
    }

    @Test
    fun savedAccountIsListedUnderItsBillerAndCannotBeSavedTwice() {
        val viewModel = BeneficiariesViewModel(RemoteBeneficiariesRepository(api))
        viewModel.saveAccount("11", "meter_number", "04999999999", "Shop power")
        awaitMain { viewModel.addAccount.value != null }
        assertEquals("The account has been saved", viewModel.addAccount.value)

        viewModel.getBeneficiaries("11")
        awaitMain { viewModel.beneficiaries.value != null }
        assertEquals(listOf("Home power", "Shop power"), viewModel.beneficiaries.value!!.map { it.name })

        viewModel.saveAccount("11", "meter_number", "04999999999", "Shop power")
        awaitMain { viewModel.errorMessage.value != null }
        assertEquals("This account is already saved", viewModel.errorMessage.value)
    }

    @Test
    fun sendMoneyMovesItToTheOtherWalletAndAWrongPinMovesNothing() {
        val receiver = signedInApi("0888000002")
        fun balance() = runBlocking { receiver.getMpambaAccount("4321") }.body()!!.balance
            .removePrefix("MK ").replace(",", "").toDouble()
        val before = balance()
        val viewModel = TransfersViewModel(TransfersRemoteSource(api), RemotePayMerchantRepository(api))
        val body = JsonObject().apply {
            addProperty("phone_number", "0888000002")
            addProperty("amount", "2000")
            addProperty("description", "School fees")
        }
        viewModel.sendMpamba(body, "1111")
        awaitMain { viewModel.errorMessage.value != null }
        assertEquals("Incorrect PIN", viewModel.errorMessage.value)
        assertEquals(before, balance(), 0.001)

        viewModel.sendMpamba(body, "1234")
        awaitMain { viewModel.transfer.value != null }
        assertEquals("0888000002", (viewModel.transfer.value as Data).destinationAccount)
        assertEquals(before + 2000, balance(), 0.001)
    }
}
