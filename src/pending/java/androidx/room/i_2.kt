/*
 * Lets one object serve many unrelated callback interfaces: the int a picks the role and b holds
 * whatever that role works on. The constructors set both fields, and most methods simply cast b to
 * the type they need. onChanged, e and l branch on a, so one method can serve several screens or
 * menu owners. The other methods rely only on b's runtime type, so calling a method on an instance
 * built for a different role throws ClassCastException. Roles cover LiveData results for
 * activities, toolbar menu callbacks, a Room migration registry, canvas transforms, a disk-cache
 * commit, an install-service call and zzvj field reads.
 */
package androidx.room

import runners.DispatchRunnable

import diskcache.CacheEditor

import remote.ClientCall

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Point
import android.graphics.Rect
import android.os.Looper
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.ExpandableListView
import android.widget.GridView
import android.widget.TextView

import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Q_2
import androidx.lifecycle.Observer

import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest
import com.google.android.gms.internal.mlkit_vision_barcode.O5_2
import com.google.android.gms.internal.mlkit_vision_barcode.z3_2
import com.google.android.gms.internal.mlkit_vision_barcode.zzvj

import appbar.SessionTimer

import barcode.ScannedCodeSource

import drawing.DrawState

import emoji.MetadataLoader
import emoji.NamedThreadFactory

import functional.Mapper

import geometry.OffsetMath
import geometry.SizeMath

import app.adapters.ServicesAdapter

import installer.InstallApi
import installer.InstallServiceClient
import installer.InstallServiceProxy
import installer.InstallStatusCallback

import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.LinkedHashMap
import java.util.Objects
import java.util.TreeMap
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import app.ui.expandable.ServicesExpandableAdapter

import menu.MenuCallback
import menu.OptionsMenu

import migrations.VersionMigration

import parceling.ParcelWriter

import signals.SignalHandler

import tasks.CompletionSource

import widget.MenuItemListener
import widget.ToolbarCallback

import mw.co.tnm.topup.tnmsmartapp.SmartApp
import mw.co.tnm.topup.tnmsmartapp.auth.LoginActivity
import mw.co.tnm.topup.tnmsmartapp.auth.NewPasswordActivity
import mw.co.tnm.topup.tnmsmartapp.auth.VerifyDeviceActivity
import mw.co.tnm.topup.tnmsmartapp.data.models.auth.Session
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.Data
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.Validation
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.services.Services
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.ReceiptActivity
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.BillChildClickListener
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.BillerItemClickListener
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.ConfirmMerchantPaymentActivity
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.ConfirmPayActivity
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.ConfirmPayFavoriteActivity
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.PayBillsActivity
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.PayMerchantActivity
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.ProductGroupExpandListener
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.merchant.MerchantPaymentActivity
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.subscriptions.PayDstvActivity

// [a] selects the role an instance plays; [b] holds the object that role works on.
class i_2 : com.google.gson.internal.i_2<Any?>, MetadataLoader, ClientCall<Any?, Any?>, ToolbarCallback, MenuItemListener,
	Mapper<Any?, Any?>, ScannedCodeSource, MenuCallback, SignalHandler, Observer<Any?> {
	/**
	 * Fixed at construction; only onChanged, e and l read it to choose a branch.
	 */
	@JvmField
	val a: Int

	/**
	 * Its type must match the role, because every method casts it without checking first.
	 */
	@JvmField
	var b: Any? = null

	constructor(type: Int, payload: Any?) : super() {
		this.a = type
		this.b = payload
	}

	/**
	 * For type 1, b gets z3_2.a applied to the main looper. Type 20 leaves b null. Every other
	 * type gets an empty LinkedHashMap, which d fills as a migration registry keyed by start
	 * version.
	 */
	constructor(type: Int) {
		this.a = type
		when (type) {
			1 -> {
				this.b = z3_2.a(Looper.getMainLooper())
			}

			20 -> {
			}

			else -> {
				this.b = LinkedHashMap<Any?, Any?>()
			}
		}
	}

	/**
	 * Keeps only the UUID, under type 9; value and data are not stored.
	 */
	constructor(uuid: UUID, value: Int, data: ByteArray) : this(9, uuid)

	/**
	 * Keeps only the request, under type 7; q later writes it into the outgoing parcel.
	 */
	constructor(api: InstallApi, request: ApiFeatureRequest) : this(7, request)

	/**
	 * Storing the application context rather than the given context keeps b from holding on to an
	 * activity.
	 */
	constructor(context: Context) : this(5, context.applicationContext)

	/**
	 * g, i, j, a and b all read fields of b as a zzvj, so they need an instance whose payload is
	 * one.
	 */
	override fun g(): Int {
		return (b as zzvj).a
	}

	override fun i(): String? {
		return (b as zzvj).e
	}

	/**
	 * The zipper gets the single value wrapped in a one-element array. A null result becomes a
	 * NullPointerException with this message instead of being passed downstream.
	 */
	override fun apply_2(o: Any?): Any? {
		val o1 = ((b as io.reactivex.rxjava3.internal.operators.single.a_2).c as Mapper<Any?, Any?>).apply_2(arrayOf<Any?>(o))
		Objects.requireNonNull(o1, "The zipper returned a null value")
		return o1
	}

	override fun j(): Int {
		return (b as zzvj).M
	}

	override fun onChanged(value: Any?) {
		// Each branch casts value to the type its LiveData emits. Any a outside 22–28 reaches
		// else, which expects a String and a MerchantPaymentActivity.
		when (a) {
			22 -> {
				val session: Session = value as Session
				val activity: LoginActivity = b as LoginActivity
				activity.progressDialog.let { it?.dismiss() }
				val idType: String? = session.idType
				// Each of the four keys is written with its own editor and apply. If the
				// preferences are null, every write is skipped, yet VerifyDeviceActivity is still
				// started.
				val share: SharedPreferences? = SmartApp.preferences
				var edit: SharedPreferences.Editor? = (share?.edit())
				edit?.putString("ID_TYPE", idType)
				edit?.apply()
				val loginToken: String? = session.loginToken
				val share2: SharedPreferences? = SmartApp.preferences
				edit = (share2?.edit())
				edit?.putString("DEVICE_GRANT_KEY", loginToken)
				edit?.apply()
				val skipOtp: Boolean = session.skipOtp
				val entrySet: SharedPreferences? = SmartApp.preferences
				edit = entrySet?.edit()
				edit?.putBoolean("SKIP_OTP", skipOtp)
				edit?.apply()
				entrySet?.contains("SKIP_OTP")
				val edit2: SharedPreferences? = SmartApp.preferences
				edit = (edit2?.edit())
				edit?.putBoolean("NEW_LOGIN", true)
				edit?.apply()
				edit2?.contains("NEW_LOGIN")
				activity.startActivity(Intent(activity, VerifyDeviceActivity::class.java))
			}

			23 -> {
				val message: String = value as String
				val activity: NewPasswordActivity = b as NewPasswordActivity
				activity.progressDialog.let { it?.dismiss() }
				activity.showPhoneMessage(message)
			}

			24 -> {
				val message: String = value as String
				val activity: VerifyDeviceActivity = b as VerifyDeviceActivity
				activity.verifyingDialog.let { it?.dismiss() }
				activity.showPhoneMessage(message)
			}

			25 -> {
				val data: Data = value as Data
				val activity: ConfirmMerchantPaymentActivity = b as ConfirmMerchantPaymentActivity
				activity.dialog.let { it?.dismiss() }
				// The payment result goes into a static on ConfirmPayActivity for the next screen
				// to read, and the account name shown here travels as an extra. finish drops this
				// screen from the back stack.
				ConfirmPayActivity.paymentData = data
				val intent: Intent = Intent(activity, ReceiptActivity::class.java)
				val h1 = activity.binding
				intent.putExtra("ACCOUNT_NAME", (h1.accountName as TextView).getText())
				activity.startActivity(intent)
				activity.finish()
			}

			26 -> {
				val message: String = value as String
				val activity: ConfirmPayActivity = b as ConfirmPayActivity
				activity.dialog.let { it?.dismiss() }
				activity.showPhoneMessage(message)
			}

			27 -> {
				val services: Services = value as Services
				val activity: PayBillsActivity = b as PayBillsActivity
				activity.progressDialog.let { it?.dismiss() }
				activity.progressDialog.let { it?.dismiss() }
				// The favourites list and label are shown only when there are favourites. The
				// listeners and the services grid are set up in either case.
				if (!services.favourites.isEmpty()) {
					val h2 = activity.binding
					(h2.favouritesList as ExpandableListView).setVisibility(View.VISIBLE)
					val h3 = activity.binding
					(h3.favouritesLabel as TextView).setVisibility(View.VISIBLE)
					val h4 = activity.binding
					(h4.favouritesList as ExpandableListView).setAdapter(ServicesExpandableAdapter(2, services.favourites))
				}
				val h5 = activity.binding
				(h5.favouritesList as ExpandableListView).setOnGroupExpandListener(ProductGroupExpandListener(services, activity))
				val h6 = activity.binding
				(h6.favouritesList as ExpandableListView).setOnChildClickListener(BillChildClickListener(services, activity, 0))
				val h7 = activity.binding
				(h7.servicesGrid as GridView).setAdapter(ServicesAdapter(services.all))
				val h8 = activity.binding
				(h8.servicesGrid as GridView).setOnItemClickListener(BillerItemClickListener(services, activity))
			}

			28 -> {
				val validation: Validation = value as Validation
				val activity: PayMerchantActivity = b as PayMerchantActivity
				activity.dialog.let { it?.dismiss() }
				// The validation is stored in a static before the next screen starts. Only loading
				// == true picks ConfirmPayFavoriteActivity; false or null picks
				// ConfirmPayActivity.
				PayDstvActivity.validation = validation
				activity.startActivity(if (PayBillsActivity.loading == true) Intent(activity, ConfirmPayFavoriteActivity::class.java) else Intent(activity, ConfirmPayActivity::class.java))
			}

			else -> {
				val message: String = value as String
				val activity: MerchantPaymentActivity = b as MerchantPaymentActivity
				activity.dialog.let { it?.dismiss() }
				activity.showPhoneMessage(message)
			}
		}
	}

	override fun c(loaderCallback: O5_2?) {
		val s: ThreadFactory = NamedThreadFactory("EmojiCompatInitializer", 0)
		// Zero core threads, at most one worker and core timeout enabled mean the single thread
		// exits after 15 idle seconds. The executor is passed to DispatchRunnable along with the
		// callback.
		val e: ThreadPoolExecutor = ThreadPoolExecutor(0, 1, 15, TimeUnit.SECONDS, LinkedBlockingDeque<Runnable>(), s)
		e.allowCoreThreadTimeOut(true)
		e.execute(DispatchRunnable(this, loaderCallback, e, 10))
	}

	/**
	 * Migrations are grouped by start version, with an inner TreeMap keyed and sorted by end
	 * version. For example, 1→2 and 1→3 share the map under key 1. A second migration with the
	 * same start and end replaces the first after a warning is logged.
	 */
	fun d(vararg migrations: VersionMigration) {
		for (migration in migrations) {
			val startVersion = migration.startVersion
			val endVersion = migration.endVersion
			val targetMap = (b as LinkedHashMap<Int, TreeMap<Int, VersionMigration>>).getOrPut(startVersion) { TreeMap() }
			if (targetMap.containsKey(endVersion)) {
				Log.w("ROOM", "Overriding migration " + targetMap[endVersion] + " with " + migration)
			}
			targetMap[endVersion] = migration
		}
	}

	override fun e(menu: OptionsMenu?, item: MenuItem): Boolean {
		when (a) {
			// Role 17 with b as an ActionMenuView: with no J0 the result is false. Otherwise the
			// toolbar's P0 gets first chance, then R0's SessionTimer window callback with feature
			// id 0, and the result is true if either handles the item.
			17 -> {
				val clickListener = (b as ActionMenuView).J0
				if (clickListener != null) {
					val toolbar = (clickListener as coil.compose.h).b as Toolbar
					if (!toolbar.P0.a(item)) {
						val listener = toolbar.R0
						if (listener == null || !((listener as i_2).b as SessionTimer).windowCallback.onMenuItemSelected(0, item)) {
							return false
						}
					}
					return true
				} else {
					return false
				}
			}

			else -> {
				// Any other role treats b as a Toolbar and forwards to X0, returning false when X0
				// is absent.
				val callback = (b as Toolbar).X0
				return callback != null && callback.e(menu, item)
			}
		}
	}

	override fun l(menu: OptionsMenu?) {
		when (a) {
			17 -> {
				val item = (b as ActionMenuView).E0
				item?.l(menu)
			}

			else -> {
				val toolbar: Toolbar = b as Toolbar
				val item1 = toolbar.a.C0
				// The providers in P0 get o(menu) only when C0 is null or its e() is false. X0.l
				// is then called either way.
				if (item1 == null || !item1.e()) {
					val providers = (toolbar.P0.b as CopyOnWriteArrayList<*>).iterator()
					while (providers.hasNext()) {
						(providers.next() as Q_2).a.o(menu)
					}
				}
				val item2 = toolbar.X0
				item2?.l(menu)
			}
		}
	}

	override fun q(client: Any?, task: Any?) {
		val installClient = client as InstallServiceClient
		val completion = task as CompletionSource<*>
		// InstallStatusCallback type 1 holds the completion source, so the service's reply through
		// this binder completes the task.
		val callbacks = InstallStatusCallback(1, completion)
		val proxy = installClient.connectedService() as InstallServiceProxy
		val parcel = proxy.w()
		// The parcel is written in this order: callback binder, request parcelable, then a null
		// binder. It is sent with transaction code 2.
		ParcelWriter.writeBinder(parcel, callbacks)
		ParcelWriter.writeParcelable(parcel, (b as ApiFeatureRequest))
		ParcelWriter.writeBinder(parcel, null)
		proxy.x(parcel, 2)
	}

	fun f(): coil.disk.h? {
		val editor = b as CacheEditor
		val cache = editor.cache as coil.disk.f_2
		// Completing the edit and reading the snapshot for the entry's key both happen under the
		// cache lock, so no other caller can change the entry in between. The result is null when
		// no snapshot exists.
		val snapshot = synchronized(cache) {
			editor.complete(true)
			cache.f((editor.entry as coil.disk.c_2).a)
		}
		return if (snapshot != null) coil.disk.h(snapshot) else null
	}

	/**
	 * Shrinks the size by left+right and top+bottom, then translates the canvas by (left, top).
	 * For example, 100×80 with insets 10, 5, 20, 15 becomes 70×60, translated by (10, 5). A
	 * negative width or height throws before any state changes.
	 */
	fun h(left: Float, top: Float, right: Float, bottom: Float) {
		val drawState = b as DrawState
		val canvas = drawState.canvas()
		val newSize = com.google.android.gms.internal.mlkit_vision_common.j_2.a(
			SizeMath.width(drawState.size()) - (right + left),
			SizeMath.height(drawState.size()) - (bottom + top)
		)
		if (!(SizeMath.width(newSize) >= 0.0f) || !(SizeMath.height(newSize) >= 0.0f)) {
			throw IllegalArgumentException("Width and height must be greater than or equal to zero")
		}
		drawState.resize(newSize)
		canvas.j(left, top)
	}

	/**
	 * Translating to the pivot, rotating, then translating back makes the rotation turn about the
	 * pivot instead of the origin. m applies the same sequence to scaling. OffsetMath unpacks x
	 * and y from the Long.
	 */
	fun k(degrees: Float, pivot: Long) {
		val canvas = (b as DrawState).canvas()
		canvas.j(OffsetMath.x(pivot), OffsetMath.y(pivot))
		canvas.e(degrees)
		canvas.j(-OffsetMath.x(pivot), -OffsetMath.y(pivot))
	}

	fun m(scaleX: Float, scaleY: Float, pivot: Long) {
		val canvas = (b as DrawState).canvas()
		canvas.j(OffsetMath.x(pivot), OffsetMath.y(pivot))
		canvas.d(scaleX, scaleY)
		canvas.j(-OffsetMath.x(pivot), -OffsetMath.y(pivot))
	}

	override fun z(): Any? {
		val constructor = b as Constructor<*>
		try {
			return constructor.newInstance()
		} catch (e: InstantiationException) {
			// InvocationTargetException is unwrapped so the constructor's own exception becomes
			// the cause. IllegalAccessException becomes an AssertionError instead.
			throw RuntimeException("Failed to invoke " + constructor + " with no args", e)
		} catch (e: InvocationTargetException) {
			throw RuntimeException("Failed to invoke " + constructor + " with no args", e.targetException)
		} catch (e: IllegalAccessException) {
			throw AssertionError(e)
		}
	}

	/**
	 * Returns the bounding box of the corner points, or null when L is null. For example, (3,7)
	 * and (10,2) give Rect(3, 2, 10, 7).
	 */
	override fun a(): Rect? {
		val points = (b as zzvj).L
		if (points != null) {
			var xMax: Int = Int.MIN_VALUE
			var yMax: Int = Int.MIN_VALUE
			var xMin: Int = Int.MAX_VALUE
			var yMin: Int = Int.MAX_VALUE
			for (point in points) {
				xMin = java.lang.Math.min(xMin, point.x)
				xMax = java.lang.Math.max(xMax, point.x)
				yMin = java.lang.Math.min(yMin, point.y)
				yMax = java.lang.Math.max(yMax, point.y)
			}
			return Rect(xMin, yMin, xMax, yMax)
		}
		return null
	}

	override fun b(): Array<Point>? {
		return (b as zzvj).L
	}
}
