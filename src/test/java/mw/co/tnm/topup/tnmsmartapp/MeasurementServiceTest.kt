package mw.co.tnm.topup.tnmsmartapp

import android.Manifest
import android.content.pm.PackageManager
import androidx.startup.InitializationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.bralatro.mcc.api.MccService
import com.bralatro.mcc.api.MccServiceSettings
import com.bralatro.mcc.api.remotesettings.MccServiceRemoteSettings
import com.bralatro.mcc.api.remotesettings.MccServiceRemoteSettingsHttpThread
import com.squareup.picasso.Picasso
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.collection.CollectionServer
import stubs.server.StubServer

/** Background measurement from the start: MainActivity starts MccService once location is granted, and its work runs against the collection stand-in. */
@RunWith(RobolectricTestRunner::class)
class MeasurementServiceTest {
	private val app = RuntimeEnvironment.getApplication()

	@Before
	fun start() {
		System.setProperty("api.base.url", StubServer.start())
		System.setProperty("bralatro.collection.host", CollectionServer.start())
		System.setProperty("bralatro.ntp.host", CollectionServer.ntpHost())
		forgetWorkManager()
		// As the manifest says: androidx.startup's provider initialises WorkManager
		Robolectric.buildContentProvider(InitializationProvider::class.java).create()
		MccServiceRemoteSettings.reset(app)
		SmartApp.preferences!!.edit().putBoolean("FRESH_LOGIN", true).commit()
		shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
	}

	@After
	fun stop() {
		StubServer.stop()
		CollectionServer.stop()
		System.setProperty("bralatro.collection.host", "127.0.0.1:9")
		Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
		forgetWorkManager()
	}

	/** WorkManager is process-wide; each test has its own application, so it is made for this one and forgotten after. */
	private fun forgetWorkManager() {
		for (name in listOf("sDelegatedInstance", "sDefaultInstance"))
			WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
	}

	private fun work(name: String) =
		WorkManager.getInstance(app).getWorkInfosForUniqueWork("com.bralatro.mcc.api.workers.$name").get().map { it.state }

	@Test
	fun locationGrantedStartsTheServiceWhoseSettingsCheckTurnsOnHeartbeatsAndTheTestScript() {
		// Fine location alone does not start it: the screen asks for background location next
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
		val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
		assertNull(shadowOf(app).nextStartedService)
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
		val background = arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
		activity.get().onRequestPermissionsResult(activity.get().backgroundLocationRequestCode, background, intArrayOf(PackageManager.PERMISSION_GRANTED))
		val intent = shadowOf(app).nextStartedService
		assertEquals(MccService::class.java.name, intent.component!!.className)

		// The service schedules its work: settings check and data flush, no heartbeats or tests before the settings say so
		Robolectric.buildService(MccService::class.java, intent).create().startCommand(0, 1)
		assertEquals(listOf(WorkInfo.State.ENQUEUED), work("SettingsCheckWorker"))
		assertEquals(listOf(WorkInfo.State.ENQUEUED), work("DataFlushingWorker"))
		assertEquals(emptyList<WorkInfo.State>(), work("HeartbeatWorker"))

		// The settings check, as SettingsCheckWorker runs it, takes the stand-in's settings
		MccServiceRemoteSettingsHttpThread(app).run()
		assertTrue(CollectionServer.received().toString(), CollectionServer.received().any { it.startsWith("settings sent for /mcccollection/profile") })
		assertTrue(MccServiceSettings.getHeartbeatSchedulerEnabled(app))
		assertTrue(MccServiceSettings.getScheduledTestScript(app)!!.contains("ping_url=\"http://${CollectionServer.host()}/ping\""))
		assertEquals(listOf(WorkInfo.State.ENQUEUED), work("HeartbeatWorker"))
		assertEquals(listOf(WorkInfo.State.ENQUEUED), work("ScriptWorker"))

		// Leaving the main screen stops the service
		activity.pause().stop().destroy()
		assertEquals(MccService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
	}
}
