package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.network.RemoteApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import mw.co.tnm.topup.tnmsmartapp.data.remote.SendMoneyRemoteSource
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiSuccess
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.local.DataStoreManager
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.remote.RemoteAddMemberRepository
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.remote.RemoteGroupListRepository
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.remote.RemoteGroupMembersRepository
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.remote.RemoteRegisterGroupRepository
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.remote.RemoteViewGroupRepository
import mw.co.tnm.topup.tnmsmartapp.data.remote.RemoteBalancesRepository
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.remote.RemoteConfirmGroupInviteRepository
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.remote.RemoteSendMoneyToGroupRepository
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.confirmgroupinvite.ConfirmGroupInviteViewModel
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.confirmgroupinvite.ConfirmInviteEvent
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.CreateGroupAction
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.groupdeposit.GroupDepositViewModel
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.GetGroupMemberRoles
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.GroupCreationScreens
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.GroupRecord
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.RegisterGroupViewModel
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.RemoveRecord
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.SetGroupName
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.SetMpambaPin
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.SetPhoneNumber
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.SetRole
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.SwitchScreen
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.ToggleExpanded
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.listgroups.GetGroupRoles
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.sendmoney.Initialize
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.sendmoney.Screen
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.sendmoney.SendMoney
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.sendmoney.SendMoneyViewModel
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.sendmoney.SetAmount
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.sendmoney.SetDestination
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.sendmoney.SetPin
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.sendmoney.ValidateSendMoneyToGroup
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.listgroups.ListGroupsViewModel
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.viewgroup.ViewGroupSelected
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.viewgroup.ViewGroupViewModel
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.members.DeleteGroupMember
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.members.GroupMembersViewModel
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.newmember.AddMember
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.newmember.AddMemberViewModel
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.ConfirmPayActivity
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer

/**
 * The savings-group view models against the server stand-in (group MW100, wallet 0888000001, PIN
 * 1234), with the PIN stored where the Mudziwathu activity stores it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SavingsGroupsTest {

	private val app: Application = ApplicationProvider.getApplicationContext()
	private lateinit var api: RemoteApi

	@Before
	fun start() {
		val base = StubServer.start()
		val http = OkHttpClient()
		val form = FormBody.Builder().add("msisdn", "0888000001").build()
		val session = http.newCall(Request.Builder().url(base + "auth/sessions").post(form).build()).execute()
			.body!!.string().substringAfter("\"session\":\"").substringBefore("\"")
		http.newCall(Request.Builder().url(base + "auth/login").header("x-session-token", session)
			.post(FormBody.Builder().add("pin", StubServer.lastOtp("0888000001")).build()).build()).execute().close()
		api = Retrofit.Builder().baseUrl(base).addConverterFactory(GsonConverterFactory.create())
			.client(http.newBuilder().addInterceptor { it.proceed(it.request().newBuilder().header("x-session-token", session).build()) }.build())
			.build().create(RemoteApi::class.java)
		runBlocking { DataStoreManager(app).savePin("1234") }
	}

	@After
	fun stop() = StubServer.stop()

	private fun until(done: () -> Boolean) {
		val end = System.currentTimeMillis() + 10_000
		while (!done() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle()
			Thread.sleep(20)
		}
		assertTrue("timed out", done())
	}

	@Test
	fun addMemberRefusesANumberWithoutMpamba() {
		val vm = AddMemberViewModel(RemoteAddMemberRepository(api), app)
		vm.onEvent(AddMember("", "MW100", "0888000003", "MEMBER"))
		until { vm.state.value.errorMessage.isNotEmpty() }
		assertEquals("The number is not registered on Mpamba", vm.state.value.errorMessage)
		assertEquals("", vm.state.value.successMessage)
	}

	@Test
	fun viewGroupLoadsTheGroupAndItsBalance() {
		val vm = ViewGroupViewModel(RemoteViewGroupRepository(api), app)
		vm.onEvent(ViewGroupSelected("MW100"))
		until { vm.state.value.groupBalance.isNotEmpty() && !vm.state.value.isLoading }
		assertEquals("Tigwirizane savings", vm.state.value.group.name)
		assertTrue(vm.state.value.groupBalance, vm.state.value.groupBalance.contains("12,000"))
		assertEquals("", vm.state.value.errorMessage)
	}

	@Test
	fun removingAMemberReloadsTheMemberList() {
		val vm = GroupMembersViewModel(RemoteGroupMembersRepository(api), app)
		vm.onEvent(DeleteGroupMember("MW100", "", "0888000002"))
		until { vm.state.value.successMessage.isNotEmpty() && vm.state.value.members.isNotEmpty() && !vm.state.value.isLoading }
		assertEquals("The member has been removed", vm.state.value.successMessage)
		assertEquals(listOf("0888000001"), vm.state.value.members.map { it.msisdn })
		vm.onEvent(DeleteGroupMember("MW100", "", "0888000001"))
		until { vm.state.value.errorMessage.isNotEmpty() }
		assertEquals("You cannot remove yourself from the group", vm.state.value.errorMessage)
	}

	@Test
	fun groupRolesStoreTheMemberRoleCode() {
		val vm = ListGroupsViewModel(RemoteGroupListRepository(api), RemoteGroupMembersRepository(api), app)
		vm.onEvent(GetGroupRoles("1234"))
		// The Member role's code is saved for the add-member screen.
		until { runBlocking { DataStoreManager(app).rolesFlow.first() } == "MEMBER" }
		assertEquals(3, vm.state.value.groupMemberRoles.size)
		vm.onEvent(GetGroupRoles("0000"))
		until { vm.state.value.rolesErrorMessage.isNotEmpty() }
		assertEquals("Incorrect PIN", vm.state.value.rolesErrorMessage)
	}

	@Test
	fun registeringAGroupChecksTheMembersThenCreatesIt() {
		val vm = RegisterGroupViewModel(RemoteRegisterGroupRepository(api), RemoteGroupMembersRepository(api), app)
		val state = { vm.stateHolder.value }
		vm.onEvent(GetGroupMemberRoles("1234"))
		until { state().groupMemberRoles.size == 3 }
		vm.onEvent(SetGroupName("Chikondi club"))
		vm.onEvent(SwitchScreen(GroupCreationScreens.GROUP_MEMBERS, false))
		vm.onEvent(RemoveRecord(state().records[2]))
		vm.onEvent(SetPhoneNumber(state().records[0], "0999000001"))
		vm.onEvent(SetPhoneNumber(state().records[1], "0888000002"))
		vm.onEvent(SwitchScreen(GroupCreationScreens.MEMBER_ROLES, false))
		// A number outside the network, then a number given twice, keep the members screen.
		assertEquals("Enter a valid TNM number", state().records[0].errorMessage)
		vm.onEvent(SetPhoneNumber(state().records[0], "0888000002"))
		vm.onEvent(SwitchScreen(GroupCreationScreens.MEMBER_ROLES, false))
		assertEquals("Phone number already exists", state().records[1].errorMessage)
		assertEquals(GroupCreationScreens.GROUP_MEMBERS, state().screen)
		vm.onEvent(RemoveRecord(state().records[1]))
		vm.onEvent(SwitchScreen(GroupCreationScreens.MEMBER_ROLES, false))
		val treasurer = state().groupMemberRoles.first { it.cpsCode == "TREASURER" }
		vm.onEvent(SetRole(state().records[0], treasurer.name, treasurer.cpsCode))
		vm.onEvent(SwitchScreen(GroupCreationScreens.CONFIRM_GROUP, false))
		assertEquals(GroupCreationScreens.CONFIRM_GROUP, state().screen)
		vm.onEvent(SetMpambaPin("1234"))
		vm.onEvent(CreateGroupAction.ConfirmStep)
		until { state().successMessages.isNotEmpty() }
		assertEquals("The group Chikondi club has been created", state().successMessages)
	}

	@Test
	fun sendingMoneyToAnotherGroupValidatesThenHandsOnTheReceipt() {
		val created = runBlocking { RemoteRegisterGroupRepository(api).registerGroup(GroupRecord("Second club", emptyList()), "1234") }
		val target = (created as ApiSuccess).data.data.code
		val vm = SendMoneyViewModel(SendMoneyRemoteSource(api), RemoteGroupMembersRepository(api), app)
		vm.onEvent(Initialize("MW100", false, "1234"))
		vm.onEvent(SetDestination(target))
		vm.onEvent(SetPin("1234"))
		vm.onEvent(ValidateSendMoneyToGroup("1234", "MW100", target, "20000"))
		until { vm.state.value.errorMessage.isNotEmpty() }
		assertEquals("The group does not have enough money. Balance: MK 12,000.00", vm.state.value.errorMessage)
		vm.onEvent(SetAmount("2000"))
		vm.onEvent(ValidateSendMoneyToGroup("1234", "MW100", target, "2000"))
		until { vm.state.value.screen == Screen.CONFIRM && !vm.state.value.isLoading }
		assertEquals("Second club", vm.state.value.destinationAccountName)
		var sent = false
		vm.onEvent(SendMoney { sent = true })
		until { sent }
		assertEquals(2000, ConfirmPayActivity.paymentData!!.amount)
		assertEquals(target, ConfirmPayActivity.paymentData!!.destinationAccount)
		val left = runBlocking { RemoteViewGroupRepository(api).viewGroupBalance("MW100", "1234") }
		assertEquals("10000.00", (left as ApiSuccess).data.data.balance_raw)
	}

	@Test
	fun aDepositAboveTheWalletBalanceIsRefused() {
		val vm = GroupDepositViewModel(RemoteSendMoneyToGroupRepository(api), RemoteBalancesRepository(api), app)
		var sent = false
		vm.onEvent(mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.groupdeposit.SendMoney("1234", "MW100", "90000") { sent = true })
		until { vm.uiState.value.errorMessage.isNotEmpty() }
		assertEquals("You do not have enough money in your Mpamba account. Balance: MK 25,000.00", vm.uiState.value.errorMessage)
		assertEquals(false, sent)
	}

	@Test
	fun aDepositIsSentOnceWhenTheStoreChangesLater() {
		val vm = GroupDepositViewModel(RemoteSendMoneyToGroupRepository(api), RemoteBalancesRepository(api), app)
		var sent = 0
		vm.onEvent(mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.groupdeposit.SendMoney("1234", "MW100", "2000") { sent++ })
		until { sent == 1 && !vm.uiState.value.isLoading }
		// A later change to the store the PIN is read from
		runBlocking { DataStoreManager(app).saveGroupCode("MW100") }
		repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
		assertEquals(1, sent)
		val balance = runBlocking { RemoteViewGroupRepository(api).viewGroupBalance("MW100", "1234") }
		assertEquals("14000.00", (balance as ApiSuccess).data.data.balance_raw)
	}

	@Test
	fun expandingARowKeepsItsRole() {
		val vm = RegisterGroupViewModel(RemoteRegisterGroupRepository(api), RemoteGroupMembersRepository(api), app)
		vm.onEvent(SetRole(vm.stateHolder.value.records[0], "Treasurer", "TREASURER"))
		vm.onEvent(ToggleExpanded(vm.stateHolder.value.records[0]))
		assertEquals("TREASURER", vm.stateHolder.value.records[0].roleId)
	}

	@Test
	fun sendingToAMemberChecksTheTypedPin() {
		val vm = SendMoneyViewModel(SendMoneyRemoteSource(api), RemoteGroupMembersRepository(api), app)
		vm.onEvent(Initialize("MW100", true, "1234"))
		vm.onEvent(SetDestination("0888000002"))
		vm.onEvent(SetAmount("1000"))
		vm.onEvent(SetPin("0000"))
		vm.onEvent(SendMoney {})
		until { vm.state.value.errorMessage.isNotEmpty() }
		assertEquals("Incorrect PIN", vm.state.value.errorMessage)
	}

	@Test
	fun anInviteIsAcceptedOnlyWhereOneWasSent() {
		val vm = ConfirmGroupInviteViewModel(RemoteConfirmGroupInviteRepository(api))
		vm.onEvent(ConfirmInviteEvent("1234", "MW100"))
		until { vm.state.value.errorMessage.isNotEmpty() }
		assertEquals("You have no invitation to Tigwirizane savings", vm.state.value.errorMessage)
		vm.onEvent(ConfirmInviteEvent("1234", "MW200"))
		until { vm.state.value.successMessage.isNotEmpty() }
		assertEquals("You have joined Chikondi club", vm.state.value.successMessage)
	}
}
