package mw.co.tnm.topup.tnmsmartapp

import android.app.Activity
import android.app.ActivityManager
import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.content.pm.PackageManager
import android.content.pm.PermissionInfo
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.telephony.TelephonyManager
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.core.app.ActivityCompat
import androidx.core.view.children
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import java.io.File
import java.lang.reflect.Method
import java.time.Duration
import java.util.Collections
import java.util.IdentityHashMap
import org.junit.Assume
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.model.FrameworkMethod
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.internal.bytecode.Sandbox
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

/**
 * The start command (src/build/start.sh SCRIPT): starts the app's launcher activity under Robolectric, plays the
 * user steps of the script file named by -Dstart.script (tap TEXT | tap #id | type #id TEXT | type LABEL=TEXT | back
 * | grant PERMISSION | open URL [KEY=VALUE...] | sms NUMBER | scan TEXT | wait MS | later MS | launch, one a line, # starts a comment),
 * follows the activities and services they start, and after each step prints the screen's visible texts and saves
 * target/start/NN-step.png. As a phone does, it grants the manifest's install-time permissions, has a SIM, 4 GB, mobile
 * internet (each network callback hears of it) and location on (a GPS fix each second), runs the app in its process named
 * after the package, and creates the manifest's content providers (WorkManager's initializer) before the launcher starts.
 * Does nothing without -Dstart.script.
 */
@RunWith(StartScript.Runner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// WorkManager reads the time through Robolectric's clock, so "later" lets its delayed work come due
// and so does the SDK (com.bralatro): the intervals its workers check (heartbeat, test script) pass on the phone's one clock
@Config(qualifiers = "w360dp-h640dp-hdpi", instrumentedPackages = ["androidx.work", "com.bralatro"])
class StartScript {
	/**
	 * Starts the server stand-in (stubs.server.StubServer, when built) before the app exists and hands its URL to the app;
	 * likewise the SDK's collection stand-in (stubs.collection.CollectionServer), whose host the SDK's setting takes.
	 */
	class Runner(c: Class<*>) : RobolectricTestRunner(c) {
		override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
			val stub = runCatching { Class.forName("stubs.server.StubServer") }.getOrNull()
			if (System.getProperty("start.script") != null && System.getProperty("api.base.url") == null && stub != null) {
				// StubServer.start() is static: it starts the stand-in and returns its base URL
				System.setProperty("api.base.url", stub.getMethod("start").invoke(null).toString())
			}
			val collection = runCatching { Class.forName("stubs.collection.CollectionServer") }.getOrNull()
			if (System.getProperty("start.script") != null && collection != null) {
				System.setProperty("bralatro.collection.host", collection.getMethod("start").invoke(null).toString())
				System.setProperty("bralatro.collection.scheme", "http")
				System.setProperty("bralatro.ntp.host", collection.getMethod("ntpHost").invoke(null).toString())
			}
			super.beforeTest(sandbox, method, bootstrappedMethod)
		}
	}

	companion object {
		/** The camera read a code (no camera here): CameraX hands it to the analyser the app set, whose ML Kit callback gets the code. */
		fun scanned(app: android.app.Application, text: String) {
			val analysis = ((app as SmartApp).generatedComponent() as AppComponent2).cameraConfigProvider.get()
			fun field(name: String) = androidx.camera.core.ImageAnalysis::class.java.getDeclaredField(name).apply { isAccessible = true }.get(analysis)
			val callback = field("mSubscribedAnalyzer") as? mw.co.tnm.topup.tnmsmartapp.helpers.BarcodeAnalyzer ?: error("no camera is scanning")
			(field("mSubscribedAnalyzerExecutor") as java.util.concurrent.Executor).execute { callback.onBarcodeDetected(text) }
		}
	}

	private class Screen(val c: ActivityController<out Activity>, val intent: Intent, val requestCode: Int, var stopped: Boolean = false)

	private val app = RuntimeEnvironment.getApplication()
	private val stack = ArrayList<Screen>()
	private val out = File("target/start")
	private var toasts = 0
	private val services = LinkedHashMap<String, ServiceController<out Service>>()
	private var startId = 0
	/** The permission requests made through ActivityCompat, oldest first, until answered. */
	private val asked = ArrayList<Triple<Activity, Array<String>, Int>>()

	@Test
	fun play() {
		val script = System.getProperty("start.script")
		Assume.assumeTrue("no -Dstart.script given", !script.isNullOrBlank())
		// As on a phone, a chosen spinner item reaches the listener when the spinner lays out, with its view (not Robolectric's null)
		System.setProperty("robolectric.useRealSpinnerSelection", "true")
		out.deleteRecursively()
		out.mkdirs()
		System.getProperty("api.base.url")?.let { println("api.base.url = $it") }
		System.getProperty("bralatro.collection.host")?.let { println("bralatro.collection.host = $it") }
		install()
		follow(app.packageManager.getLaunchIntentForPackage(app.packageName) ?: error("the manifest names no launcher"), -1)
		settle()
		show(0, "start")
		val steps = File(script).readLines().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }
		for ((i, line) in steps.withIndex()) {
			val (cmd, arg) = line.split(Regex("\\s+"), 2).let { it[0] to it.getOrElse(1) { "" } }
			try { when (cmd) {
				"tap" -> tap(arg)
				"type" -> if (!arg.startsWith("#")) type(arg.substringBefore('=').trim(), arg.substringAfter('=', ""))
					else arg.split(Regex("\\s+"), 2).let { (byId(it[0]) as EditText).setText(it.getOrElse(1) { "" }) }
				"back" -> dialog()?.onBackPressed() ?: top().onBackPressed()
				"grant" -> grant(if ('.' in arg) arg else "android.permission.$arg")
				"open" -> app.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(arg.substringBefore(' '))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
					.apply { arg.split(' ').drop(1).forEach { putExtra(it.substringBefore('='), it.substringAfter('=')) } })
				"sms" -> sms(arg)
				"scan" -> views(top().window.decorView).filterIsInstance<scanner.ScannerView>().firstOrNull()?.decoded(arg) ?: scanned(app, arg)
				"wait" -> repeat(((arg.toLong() + 49) / 50).toInt()) { Thread.sleep(50); idle(50) }
				"later" -> repeat(((arg.toLong() + 999) / 1000).toInt()) { Thread.sleep(20); idle(1000) }
					// the world's time moves on as well: the collection stand-in's time answers (NTP) add it
					.also { System.setProperty("start.later", (java.lang.Long.getLong("start.later", 0L) + arg.toLong()).toString()) }
				"launch" -> follow(app.packageManager.getLaunchIntentForPackage(app.packageName)!!, -1)
				"tapnth" -> arg.split(Regex("\\s+"), 2).let { tapNth(it[0].toInt(), it.getOrElse(1) { "" }) }
				else -> error("unknown step")
			} } catch (e: Exception) { throw AssertionError("step ${i + 1} \"$line\": ${e.message}", e) }
			settle()
			if (stack.isEmpty()) println("== %02d %s  -> the app has closed".format(i + 1, line)) else show(i + 1, line)
		}
	}

	private fun top() = stack.last().c.get()

	/** The platform's runtime permissions (the user grants them); the others are granted when the app is installed. */
	private val runtime = listOf("READ_CONTACTS", "WRITE_CONTACTS", "GET_ACCOUNTS", "ACCESS_FINE_LOCATION", "ACCESS_COARSE_LOCATION",
		"ACCESS_BACKGROUND_LOCATION", "POST_NOTIFICATIONS", "READ_PHONE_STATE", "READ_PHONE_NUMBERS", "CALL_PHONE", "READ_CALL_LOG",
		"WRITE_CALL_LOG", "CAMERA", "RECORD_AUDIO", "READ_EXTERNAL_STORAGE", "WRITE_EXTERNAL_STORAGE", "READ_MEDIA_IMAGES", "READ_MEDIA_VIDEO",
		"READ_MEDIA_AUDIO", "SEND_SMS", "RECEIVE_SMS", "READ_SMS", "BODY_SENSORS", "ACTIVITY_RECOGNITION", "READ_CALENDAR", "WRITE_CALENDAR",
		"NEARBY_WIFI_DEVICES", "BLUETOOTH_SCAN", "BLUETOOTH_CONNECT").map { "android.permission.$it" }.toSet()

	/** What the phone has done before the app's launcher starts: install-time permissions granted, content providers created. */
	private fun install() {
		// The app runs in its process, named after its package as the manifest names no other (WorkManager runs work only there)
		app.applicationInfo.processName = app.packageName
		// The phone's clock shows the time of day (Robolectric's starts in 1970)
		SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
		val pm = app.packageManager
		val info = pm.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS or PackageManager.GET_PROVIDERS)
		info.requestedPermissions.orEmpty().filter { p -> runCatching { pm.getPermissionInfo(p, 0).protection == PermissionInfo.PROTECTION_NORMAL }.getOrElse { p !in runtime } }
			.forEach { shadowOf(app).grantPermissions(it); println("   (granted at install: $it)") }
		// The phone is online: its mobile network carries validated internet
		val cm = app.getSystemService(ConnectivityManager::class.java)
		shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().apply {
			shadowOf(this).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
			shadowOf(this).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
			shadowOf(this).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
		})
		// It has a SIM of the operator, and its telephony manager answers for each subscription, the unknown one (-1) too
		val tm = app.getSystemService(TelephonyManager::class.java)
		shadowOf(tm).setSimOperator("65001")
		shadowOf(tm).setNetworkOperator("65001")
		shadowOf(tm).setTelephonyManagerForSubscriptionId(-1, tm)
		// It has 4 GB of memory (the SDK stays off on phones of 3 GB or less)
		shadowOf(app.getSystemService(ActivityManager::class.java)).setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 4L shl 30 })
		// Its location is on
		val lm = app.getSystemService(LocationManager::class.java)
		for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) shadowOf(lm).setProviderEnabled(provider, true)
		// Its public folders (Download, Pictures) lie in its shared storage, as a phone's do
		ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
		info.providers.orEmpty().forEach { Robolectric.buildContentProvider(Class.forName(it.name) as Class<android.content.ContentProvider>).create() }
		ActivityCompat.setPermissionCompatDelegate(object : ActivityCompat.PermissionCompatDelegate {
			override fun requestPermissions(activity: Activity, permissions: Array<String>, requestCode: Int): Boolean {
				asked.add(Triple(activity, permissions, requestCode))
				return false
			}

			override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) = false
		})
	}

	private fun dialog() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

	/** The activity's window, a dialog's, and an open popup window over either (a spinner's drop-down: WindowManagerGlobal's views). */
	private fun roots() = listOfNotNull(top().window.decorView, dialog()?.window?.decorView).let { w ->
		w + WindowManagerGlobal.getInstance().windowViews.filter { p -> p.isShown && w.any { (p.layoutParams as? WindowManager.LayoutParams)?.token == it.windowToken } }
	}

	private fun idle(ms: Long) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
		radios()
	}

	private val told = Collections.newSetFromMap(IdentityHashMap<ConnectivityManager.NetworkCallback, Boolean>())
	private var lastFix = 0L

	/** As the phone's radios do: a new network callback hears at once of the connected network, and GPS gives a fix each second. */
	private fun radios() {
		val cm = app.getSystemService(ConnectivityManager::class.java)
		shadowOf(cm).networkCallbacks.toList().filter { told.add(it) }.forEach { it.onAvailable(cm.activeNetwork!!) }
		if (System.currentTimeMillis() - lastFix < 1000) return
		lastFix = System.currentTimeMillis()
		shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
			latitude = -13.9626; longitude = 33.7741; accuracy = 8f; time = lastFix; elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
		})
	}

	/** Runs the main looper, then opens the activities that were started and closes the finished ones. */
	private fun settle() {
		idle(100)
		while (stack.isNotEmpty()) {
			val started = shadowOf(top()).nextStartedActivityForResult
			if (started != null) follow(started.intent, started.requestCode)
			else close(stack.lastOrNull { it.c.get().isFinishing } ?: break)
			idle(0)
		}
		services()
	}

	/** As the system does: a started service is created once and handed each start; a stopped one is destroyed. */
	@Suppress("UNCHECKED_CAST")
	private fun services() {
		for (intent in generateSequence { shadowOf(app).nextStartedService }) {
			val name = app.packageManager.resolveService(intent, 0)?.serviceInfo?.name ?: continue
			services.getOrPut(name) { println("   (service $name created)"); Robolectric.buildService(Class.forName(name) as Class<Service>, intent).create() }
				.withIntent(intent).startCommand(0, ++startId)
		}
		for (intent in generateSequence { shadowOf(app).nextStoppedService }) {
			val name = app.packageManager.resolveService(intent, 0)?.serviceInfo?.name ?: continue
			services.remove(name)?.destroy()?.also { println("   (service $name stopped)") }
		}
	}

	private fun follow(intent: Intent, requestCode: Int) {
		val info = app.packageManager.resolveActivity(intent, 0)?.activityInfo
		if (info == null || info.packageName != app.packageName) return println("   (leaves the app: $intent)")
		if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) stack.reversed().forEach { close(it, false) }
		else if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0) {
			val i = stack.indexOfFirst { it.c.get().javaClass.name == info.name }
			if (i >= 0) stack.drop(i).reversed().forEach { close(it, false) }
		}
		val below = stack.lastOrNull()?.also { it.c.pause() }
		@Suppress("UNCHECKED_CAST")
		val cls = Class.forName(info.name) as Class<Activity>
		val created = Robolectric.buildActivity(cls, intent).create()
		// As on a phone, an activity that finishes in onCreate is destroyed without being started.
		val finished = created.get().isFinishing
		if (!finished) created.start().postCreate(null).resume().visible()
		stack.add(Screen(created, intent, requestCode, finished))
		below?.apply { c.stop(); stopped = true }
	}

	private fun close(s: Screen, resumeBelow: Boolean = true) {
		val wasTop = s === stack.last()
		stack.remove(s)
		if (!s.stopped) s.c.pause().stop()
		s.c.destroy()
		val below = stack.lastOrNull()
		if (wasTop && resumeBelow && below != null) {
			below.c.restart()
			val done = shadowOf(s.c.get())
			if (s.requestCode >= 0) shadowOf(below.c.get()).receiveResult(s.intent, done.resultCode, done.resultIntent)
			below.c.resume()
			below.stopped = false
		}
	}

	/** Grants it and answers the top screen's request that asked for it (the oldest one), else its last request. */
	private fun grant(permission: String) {
		shadowOf(app).grantPermissions(permission)
		val a = top()
		val request = asked.firstOrNull { it.first === a && permission in it.second }?.also { asked.remove(it) }
		val (permissions, code) = request?.let { it.second to it.third }
			?: shadowOf(a).lastRequestedPermission?.let { it.requestedPermissions to it.requestCode } ?: return
		if (permission in permissions)
			a.onRequestPermissionsResult(code, permissions, IntArray(permissions.size) { a.checkSelfPermission(permissions[it]) })
	}

	/** The phone: the stand-in's code for that number arrives by SMS, and the user lets the app read it. */
	private fun sms(number: String) {
		// The stand-in the runner started, outside the sandbox's copies of its classes
		val code = ClassLoader.getSystemClassLoader().loadClass("stubs.server.StubServer").getMethod("lastOtp", String::class.java)
			.invoke(null, number) ?: error("the server stand-in sent $number no code")
		val sms = Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
			.putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
			.putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, Intent("com.google.android.gms.auth.api.phone.USER_CONSENT"))
		// As on a phone, a receiver that an activity registered gets the activity as its context
		shadowOf(app).registeredReceivers.filter { it.intentFilter.hasAction(sms.action) }.map { it.broadcastReceiver }.distinct()
			.forEach { it.onReceive(top(), sms) }
		idle(0)
		val asked = generateSequence { shadowOf(top()).nextStartedActivityForResult }.toList().lastOrNull() ?: error("the app did not ask to read the SMS")
		shadowOf(top()).receiveResult(asked.intent, Activity.RESULT_OK, Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your verification code is $code"))
	}

	private fun views(v: View): Sequence<View> =
		if (v.visibility != View.VISIBLE) emptySequence() else sequenceOf(v) + ((v as? ViewGroup)?.children?.flatMap(::views) ?: emptySequence())

	private fun nodes(n: SemanticsNode): Sequence<SemanticsNode> = sequenceOf(n) + n.children.asSequence().flatMap(::nodes)

	private fun label(n: SemanticsNode) = listOfNotNull(
		n.config.getOrNull(SemanticsProperties.ToggleableState)?.let { if (it == ToggleableState.On) "[x]" else "[ ]" },
		n.config.getOrNull(SemanticsProperties.Text)?.joinToString(" "),
		n.config.getOrNull(SemanticsProperties.EditableText)?.text,
		n.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" "),
	).filter { it.isNotBlank() }.joinToString(" ")

	private fun byId(ref: String): View {
		val id = app.resources.getIdentifier(ref.removePrefix("#"), "id", app.packageName)
		return roots().reversed().firstNotNullOfOrNull { r -> views(r).firstOrNull { id != 0 && it.id == id } } ?: error("no visible view $ref")
	}

	/** Taps the view with that id, or the view, link or Compose node whose text is (else contains) that text, top window first. */
	private fun tap(arg: String) {
		if (arg.startsWith("#")) return click(byId(arg))
		val targets = roots().reversed().flatMap { r ->
			views(r).flatMap { v ->
				if (v is ViewRootForTest) nodes(v.semanticsOwner.rootSemanticsNode).filter { n -> generateSequence(n) { it.parent }.any { SemanticsActions.OnClick in it.config } }
					.map { n -> label(n) to { click(n) } }
				else spans(v) + (((v as? TextView)?.text ?: v.contentDescription ?: "").toString() to { click(v) })
			}
		}
		(targets.firstOrNull { it.first.equals(arg, true) } ?: targets.firstOrNull { it.first.contains(arg, true) }
			?: error("no visible text \"$arg\"")).second()
	}

	/** Taps the Nth (from 1) visible view whose text is that text, top window first: a list whose rows repeat a text. */
	private fun tapNth(n: Int, text: String) = click(roots().reversed().flatMap { views(it) }
		.filter { (it as? TextView)?.text?.toString() == text }.getOrNull(n - 1) ?: error("no visible text \"$text\" number $n"))

	/** Types into the Compose text field whose label or text holds that text, top window first. */
	private fun type(field: String, text: String) {
		// A field of plain views (one the screen made in code has no id) by its hint
		roots().reversed().flatMap { views(it) }.filterIsInstance<EditText>().firstOrNull { it.hint?.contains(field, true) == true }
			?.let { it.setText(text); return }
		val n = roots().reversed().flatMap { r -> views(r).filterIsInstance<ViewRootForTest>().flatMap { nodes(it.semanticsOwner.rootSemanticsNode) } }
			.firstOrNull { SemanticsActions.SetText in it.config && label(it).contains(field, true) } ?: error("no text field \"$field\"")
		n.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
	}

	/** The links (ClickableSpan) in a TextView's text. */
	private fun spans(v: View) = ((v as? TextView)?.text as? Spanned)?.let { t ->
		t.getSpans(0, t.length, ClickableSpan::class.java).asSequence().map { t.substring(t.getSpanStart(it), t.getSpanEnd(it)) to { it.onClick(v) } }
	} ?: emptySequence()

	private fun click(v: View) {
		// A slider is tapped as a finger taps it, at its middle
		if (v is android.widget.AbsSeekBar) return listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { v.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, v.width / 2f, v.height / 2f, 0)) }
		// A row of a list (a spinner's dialog, a picker) is tapped through its list, as a finger's tap is
		val row = generateSequence(v) { it.parent as? View }.firstOrNull { it.parent is android.widget.AdapterView<*> }
		(row?.parent as? android.widget.AdapterView<*>)?.let { l -> val i = l.getPositionForView(row); return run { l.performItemClick(row, i, l.getItemIdAtPosition(i)) } }
		val c = generateSequence(v) { it.parent as? View }.firstOrNull { it.isClickable } ?: v
		if (c.isEnabled) c.performClick() else println("   (disabled: nothing happens)")
	}

	private fun click(n: SemanticsNode) {
		val onClick = generateSequence(n) { it.parent }.firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.OnClick)?.action }
		(onClick ?: error("\"${label(n)}\" can't be tapped"))()
	}

	private fun describe(v: View): String? {
		val id = if (v.id > 0) runCatching { " #" + v.resources.getResourceEntryName(v.id) }.getOrDefault("") else ""
		val text = when (v) {
			is CompoundButton -> (if (v.isChecked) "[x] " else "[ ] ") + v.text
			is EditText -> if (v.text.isEmpty()) "<${v.hint ?: ""}>" else "[${v.text}]"
			is TextView -> v.text.toString()
			else -> v.contentDescription?.toString() ?: ""
		} + if (v.isClickable && !v.isEnabled) " (disabled)" else ""
		return if (text.isNotBlank()) text + id else if (v.isClickable && id.isNotEmpty()) id.trim() else null
	}

	/** Prints the visible texts of the activity and of a dialog over it, and saves the screen as a PNG. */
	private fun show(n: Int, step: String) {
		val file = File(out, "%02d-%s.png".format(n, step.substringBefore(' ')))
		println("== %02d %s  -> %s".format(n, step, top().javaClass.name))
		roots().forEachIndexed { i, r ->
			if (i > 0) println("   -- dialog")
			views(r).flatMap { v -> if (v is ViewRootForTest) nodes(v.semanticsOwner.rootSemanticsNode).map(::label) else sequenceOf(describe(v)) }
				.filterNotNull().filter { it.isNotBlank() }.forEach { println("   $it") }
		}
		if (ShadowToast.shownToastCount() > toasts) println("   toast: ${ShadowToast.getTextOfLatestToast()}")
		toasts = ShadowToast.shownToastCount()
		val dm = app.resources.displayMetrics
		val bitmap = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888)
		val canvas = Canvas(bitmap)
		roots().forEachIndexed { i, r ->
			val mode = if (i == 0) View.MeasureSpec.EXACTLY else View.MeasureSpec.AT_MOST
			r.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, mode), View.MeasureSpec.makeMeasureSpec(dm.heightPixels, mode))
			r.layout(0, 0, r.measuredWidth, r.measuredHeight)
			if (i > 0) canvas.drawColor(0x99000000.toInt())
			canvas.save()
			canvas.translate((dm.widthPixels - r.measuredWidth) / 2f, (dm.heightPixels - r.measuredHeight) / 2f)
			r.draw(canvas)
			canvas.restore()
		}
		file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
		println("   -> $file")
	}
}
