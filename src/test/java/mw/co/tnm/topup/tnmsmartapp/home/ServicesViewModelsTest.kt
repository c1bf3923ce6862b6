package mw.co.tnm.topup.tnmsmartapp.home

import android.os.Looper
import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.data.remote.RemoteAccountsRepository
import mw.co.tnm.topup.tnmsmartapp.data.remote.RemoteAuthRepository
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.tabs.DynamicTabs.DynamicTabViewModel
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.tabs.DynamicTabs.GetComboBundles
import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.combo.BundleCategoryEvents
import mw.co.tnm.topup.tnmsmartapp.data.remote.RemoteGetBundlesRepository
import mw.co.tnm.topup.tnmsmartapp.data.remote.RemoteBalancesRepository
import mw.co.tnm.topup.tnmsmartapp.data.remote.RemoteBundleCategoryRepository
import mw.co.tnm.topup.tnmsmartapp.data.remote.RemoteBundleSharingRepository
import mw.co.tnm.topup.tnmsmartapp.data.remote.RemoteMe2URepository
import mw.co.tnm.topup.tnmsmartapp.data.remote.SmileMerchandiseRemoteSource
import mw.co.tnm.topup.tnmsmartapp.data.remote.StreamingRemoteSource
import mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty.merchandise.MerchandiseActionItem
import mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty.merchandise.SelectMerch
import mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty.merchandise.SetMerchColors
import mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty.merchandise.SmileMerchandiseViewModel
import mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.bundlecategories.BundleCategoryViewModel
import mw.co.tnm.topup.tnmsmartapp.home.recharges.me2u.Me2UViewModel
import mw.co.tnm.topup.tnmsmartapp.home.services.bundle_sharing.BundleSharingVM
import mw.co.tnm.topup.tnmsmartapp.home.settings.accounts.AccountsViewModel
import mw.co.tnm.topup.tnmsmartapp.home.streaming.SelectStream
import mw.co.tnm.topup.tnmsmartapp.home.streaming.StreamingPolicy
import mw.co.tnm.topup.tnmsmartapp.home.streaming.StreamingViewModel
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Services and recharges view models driven through their repositories against a local server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ServicesViewModelsTest {

    private val server = MockWebServer()
    private val api = Retrofit.Builder().baseUrl(server.url("/app/api/"))
        .addConverterFactory(GsonConverterFactory.create()).build().create(RemoteApi::class.java)

    @After
    fun stop() = server.shutdown()

    private fun reply(code: Int, body: String) =
        server.enqueue(MockResponse().setResponseCode(code).setBody(body))

    /** Runs the main looper until the view model has published what read() looks for. */
    private fun <T> await(read: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(10)
        }
        fail("no result")
        throw IllegalStateException()
    }

    @Test
    fun me2uHandsTheTransactionOnAndErrorsApart() {
        val vm = Me2UViewModel(RemoteBalancesRepository(api), RemoteAuthRepository(api), RemoteMe2URepository(api))
        reply(200, """{"data":{"request_payload":{"msisdn":"0888000002","amount":"100"},"transaction_id":"T-7"},"errors":[],"message":"OTP sent","trace":[]}""")
        vm.sendMoney("0888000002", "100")
        assertEquals("T-7", await { vm.me2u.value }.transactionId)
        assertEquals("msisdn=0888000002&amount=100", server.takeRequest().body.readUtf8())

        reply(422, """{"errors":[],"message":"Insufficient airtime"}""")
        vm.sendMoney("0888000002", "100000")
        assertEquals("Insufficient airtime", await { vm.errorMessage.value })
    }

    @Test
    fun editAccountRenamesTheGivenNumber() {
        val vm = AccountsViewModel(RemoteAccountsRepository(api))
        reply(200, """{"errors":[],"message":"Updated"}""")
        vm.editAccount("0888000002", "Work")
        assertEquals("Account edited successfully", await { vm.accountSwitch.value })
        val request = server.takeRequest()
        assertEquals("PATCH /app/api/accounts/0888000002", request.method + " " + request.path)
        assertEquals("name=Work", request.body.readUtf8())
    }

    @Test
    fun streamsGiveOneMatchDatePerDayAndTheSelectedLink() {
        val vm = StreamingViewModel(StreamingRemoteSource(api))
        reply(500, """{"errors":[],"message":"Streams are down"}""")
        vm.onEvent(StreamingPolicy.altInstance)
        assertEquals("Streams are down", await { vm.uiState.value.errorMessage.ifEmpty { null } })
        vm.onEvent(StreamingPolicy.defaultInstance)
        assertEquals("", vm.uiState.value.errorMessage)

        fun stream(id: Int, start: String) = """{"id":$id,"start_date":"$start","stream_link":"https://live.test/$id","isLive":false}"""
        reply(200, """{"errors":[],"message":"Streams","trace":[],"streams":[${stream(1, "2026-12-17 15:00:00")},${stream(2, "2026-12-17 18:00:00")},${stream(3, "2026-12-18 15:00:00")}]}""")
        vm.onEvent(StreamingPolicy.altInstance)
        val streams = await { vm.uiState.value.streams.ifEmpty { null } }
        assertEquals(listOf("2026-12-17", "2026-12-18"), vm.uiState.value.matchDates.toList())
        assertEquals(false, vm.uiState.value.isLoading)
        vm.onEvent(SelectStream(streams[2]))
        assertEquals("https://live.test/3", vm.uiState.value.currentStream)
    }

    @Test
    fun merchandiseSelectionAndItsSizes() {
        val vm = SmileMerchandiseViewModel(SmileMerchandiseRemoteSource(api))
        reply(200, """{"errors":[],"message":"Merchandise","trace":[],"merchandises":[
            {"id":4,"name":"Cap","points":300,"size":"M","colors":["Red"]},
            {"id":9,"name":"T-shirt","points":500,"size":"S,M,L","colors":["Blue","Green"]}]}""")
        vm.onEvent(MerchandiseActionItem.merchandiseOptionSecond)
        await { vm.stateFlow.value.merchandise.ifEmpty { null } }
        assertEquals(false, vm.stateFlow.value.isLoading)
        vm.onEvent(SelectMerch("9"))
        assertEquals("T-shirt", vm.stateFlow.value.selectedMerchandise.single().name)
        vm.onEvent(MerchandiseActionItem.merchandiseOptionThird)
        assertEquals(listOf("S", "M", "L"), vm.stateFlow.value.selectedSize.map { it.size })
        // Another item's colours replace the first item's
        listOf("9", "4").forEach { vm.onEvent(SelectMerch(it)); vm.onEvent(SetMerchColors(it)) }
        assertEquals(listOf("Red"), vm.stateFlow.value.selectedColor.map { it.color })
    }

    @Test
    fun sharingABundleSendsItsTermsAndListsRelations() {
        val vm = BundleSharingVM(RemoteBalancesRepository(api), RemoteBundleSharingRepository(api))
        reply(200, """{"data":{"request_payload":{},"transaction_id":"S-1"},"errors":[],"message":"Confirm with the OTP sent","trace":[]}""")
        vm.addBeneficiary(500, "0888000003", "DATA1GB", "2026-12-31 23:59:59")
        assertEquals("S-1", await { vm.addBeneficiaries.value }.transactionId)
        assertEquals("msisdn=0888000003&cbs_code=DATA1GB&limit=500&end_time=2026-12-31%2023%3A59%3A59",
            server.takeRequest().body.readUtf8())

        reply(200, """{"data":{"relationship_type":"parent","relations":[{"msisdn":"0888000003","name":"Ann","relationships":[]}]},"errors":[],"message":"ok","trace":[]}""")
        vm.getBeneficiaries()
        assertEquals("parent 0888000003", await { vm.beneficiaries.value }.let { it.relationshipType + " " + it.relations.single().msisdn })
    }

    @Test
    fun bundleCategoriesLoadAndResetClearsTheError() {
        val vm = BundleCategoryViewModel(RemoteBundleCategoryRepository(api))
        reply(503, """{"errors":[],"message":"Catalogue unavailable"}""")
        vm.onEvent(BundleCategoryEvents.Load)
        assertEquals("Catalogue unavailable", await { vm.uiState.value.errorMessage.ifEmpty { null } })
        vm.onEvent(BundleCategoryEvents.Reset)
        assertEquals("", vm.uiState.value.errorMessage)

        reply(200, """{"errors":[],"message":"ok","trace":[],"categories":[{"id":1,"name":"Yanga","slug":"yanga"},{"id":2,"name":"Combo","slug":"combo"}]}""")
        vm.onEvent(BundleCategoryEvents.Load)
        assertEquals(listOf("yanga", "combo"), await { vm.uiState.value.categories.ifEmpty { null } }.map { it.slug })
    }

    @Test
    fun comboTabsSelectTheFirstTagOfTheSlug() {
        val vm = DynamicTabViewModel(RemoteGetBundlesRepository(api))
        reply(200, """{"errors":[],"message":"ok","trace":[],"bundles":{"tags":[{"name":"Daily","sub_categories":[]},{"name":"Weekly","sub_categories":[]}]}}""")
        vm.onEvent(GetComboBundles("combo"))
        assertEquals(0 to "Daily", await { vm.state.value.selectedTab.takeIf { it.second.isNotEmpty() } })
        assertEquals("/app/api/bundles/combo", server.takeRequest().path)
        assertEquals(listOf("Daily", "Weekly"), vm.comboBundleState.value.bundleTags.map { it.name })
    }
}
