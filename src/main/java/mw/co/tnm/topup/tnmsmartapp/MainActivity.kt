/*
 * Main screen that swaps three tab fragments into one container from the bottom navigation and
 * sends the user to device verification whenever the FRESH_LOGIN preference is missing or false.
 * It also creates the Hilt activity component lazily. It asks for fine location, then background
 * location on Android Q and later, and starts MccService only once the needed location permissions
 * are granted. It stops that service when it is destroyed. The companion holds process-wide static
 * fields, and onRestart clears subscriber and relaunches the screen when restartPending is true.
 */
package mw.co.tnm.topup.tnmsmartapp

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.FirebaseMessaging
import com.bralatro.mcc.api.MccService
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import mw.co.tnm.topup.tnmsmartapp.auth.VerifyDeviceActivity
import mw.co.tnm.topup.tnmsmartapp.data.models.balances.Bundle
import mw.co.tnm.topup.tnmsmartapp.data.models.balances.Offer
import mw.co.tnm.topup.tnmsmartapp.data.models.balances.Subscriber
import mw.co.tnm.topup.tnmsmartapp.data.models.balances.Usage
import mw.co.tnm.topup.tnmsmartapp.databinding.ActivityMainBinding
import mw.co.tnm.topup.tnmsmartapp.home.notifications.NotificationsActivity
import mw.co.tnm.topup.tnmsmartapp.home.balances.BalancesFragment as Home
import mw.co.tnm.topup.tnmsmartapp.home.services.ServicesFragment as Mobile
import mw.co.tnm.topup.tnmsmartapp.home.settings.SettingsFragment as Account

class MainActivity() : AppCompatActivity(), GeneratedComponentManager<Any> {
	/**
	 * Assigned in onCreate; any access before inflation throws because the property is lateinit.
	 */
	lateinit var binding: ActivityMainBinding

	/**
	 * Monitor that guards creation of componentManager so that only one manager is built.
	 */
	val componentLock = Any()

	/**
	 * Volatile, so a thread that skips the lock still sees a fully assigned manager in the
	 * double-checked read.
	 */
	@Volatile
	var componentManager: ActivityComponentManager? = null

	/**
	 * Makes the context-available listener build the component only on its first call.
	 */
	var injected: Boolean = false
	/**
	 * Request codes that onRequestPermissionsResult matches to tell the location requests apart.
	 */
	val locationRequestCode = 1234
	val backgroundLocationRequestCode = 12345
	val notificationRequestCode = 123456
	/**
	 * Set in onCreateOptionsMenu, so it stays null until the options menu has been built.
	 */
	var notificationBadge: TextView? = null

	init {
		// Hilt injection runs once the activity context is available
		addOnContextAvailableListener {
			if (!injected) {
				injected = true
				generatedComponent()
			}
		}
	}

	// Lazily creates the activity component manager with double-checked locking
	override fun generatedComponent(): Any {
		if (componentManager == null) {
			synchronized(componentLock) {
				if (componentManager == null) {
					componentManager = ActivityComponentManager(this)
				}
			}
		}

		// The non-null assertion holds because the block above assigns the manager before this
		// line is reached.
		return componentManager!!.generatedComponent()
	}

	/**
	 * Passes the default factory to Hilt's activity factory, and view models for this activity are
	 * made through the factory it returns.
	 */
	override val defaultViewModelProviderFactory: ViewModelProvider.Factory
		get() = DefaultViewModelFactories.getActivityFactory(
				this,
				super.defaultViewModelProviderFactory
		)

	/**
	 * Null preferences count as not logged in, as does a missing or false flag;
	 * VerifyDeviceActivity is started and this activity finishes.
	 */
	fun ensureLoggedIn() {
		val preferences = SmartApp.preferences

		if (preferences == null || !preferences.contains("FRESH_LOGIN") || !preferences.getBoolean("FRESH_LOGIN", false)) {
			val intent = Intent(this, VerifyDeviceActivity::class.java)
			startActivity(intent)
			finish()
		}
	}

	public override fun onCreate(savedInstanceState: android.os.Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityMainBinding.inflate(layoutInflater)
		setContentView(binding.root)

		setSupportActionBar(binding.toolbar.root)
		// finish() does not end onCreate, so the navigation setup and permission requests below
		// still run after a redirect.
		ensureLoggedIn()

		// Returning true for every item marks the tapped item as selected, including ids that
		// match no branch.
		binding.bottomNav.setOnNavigationItemSelectedListener(BottomNavigationView.OnNavigationItemSelectedListener { item: MenuItem ->
			when (item.itemId) {
				R.id.nav_mobile -> {
					switchTo(Mobile())
				}
				R.id.nav_home -> {
					switchTo(Home())
				}
				R.id.nav_account -> {
					switchTo(Account())
				}
			}
			true
		})

		// Setting selectedItemId calls the listener above, which shows Home on launch, so the
		// listener must be attached first.
		val bottomNav: BottomNavigationView = findViewById(R.id.bottomNav)
		bottomNav.selectedItemId = R.id.nav_home

		// Only fine location goes into the first request; background location is asked for on its
		// own after fine location is granted.
		val locationPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
		} else {
			arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
		}

		// With fine location granted, Q and later also need background location before the service
		// starts; older versions start it at once.
		val permissionGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
		if (permissionGranted) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				val backgroundPermissionGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED
				if (!backgroundPermissionGranted) {
					ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION), backgroundLocationRequestCode)
				} else {
					val intent = Intent(this, MccService::class.java)
					startService(intent)
				}
			} else {
				val intent = Intent(this, MccService::class.java)
				startService(intent)
			}
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			// The background request code sends this fine-location result to the branch of
			// onRequestPermissionsResult that goes on to ask for background location.
			ActivityCompat.requestPermissions(this, locationPermissions, backgroundLocationRequestCode)
		} else {
			ActivityCompat.requestPermissions(this, locationPermissions, locationRequestCode)
		}

		// For notifications
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
			// The runtime request is made only on Android 13 and later.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), notificationRequestCode)
			}
		}

		FirebaseMessaging.getInstance().token
			.addOnSuccessListener { }
		// Subscribes this install to the messaging topic named all, so messages sent to that topic
		// reach it.
		FirebaseMessaging.getInstance().subscribeToTopic("all")
	}

	// Shows the tab's fragment in the container below the toolbar
	fun switchTo(fragment: androidx.fragment.app.Fragment) {
		// replace removes whatever fragment is in the container, so each tab tap shows a new
		// instance, and commit applies the change asynchronously.
		supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
	}

	/**
	 * MccService is tied to this activity and is stopped every time the activity is destroyed.
	 */
	public override fun onDestroy() {
		super.onDestroy()
		val intent = Intent(this, MccService::class.java)
		stopService(intent)
	}

	/**
	 * Starts MccService once background location is granted, or once fine location is granted
	 * under the older request code.
	 */
	public override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)

		if (requestCode == backgroundLocationRequestCode) {
			// permissions and grantResults are parallel arrays, and the size check covers a
			// cancelled request, which returns empty arrays.
			for (i in permissions.indices) {
				if (permissions[i] == Manifest.permission.ACCESS_BACKGROUND_LOCATION) {
					if (grantResults.size > i && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
						val intent = Intent(this, MccService::class.java)
						startService(intent)
					}
				}
				// Fine location, asked for alone on Q and later, is granted: background location is
				// asked for next.
				if (permissions[i] == Manifest.permission.ACCESS_FINE_LOCATION) {
					if (grantResults.size > i && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
						ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION), backgroundLocationRequestCode)
					}
				}
			}
		} else if (requestCode == locationRequestCode) {
			// Only the first result is checked, because this request code is used only for the
			// single fine-location request.
			if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				val intent = Intent(this, MccService::class.java)
				startService(intent)
			}
		}
	}

	public override fun onStart() {
		super.onStart()
		// Checked again on every start, so clearing the flag while the screen is stopped sends the
		// user back to verification.
		ensureLoggedIn()
	}

	override fun onBackPressed() {
		super.onBackPressed()
		// The default back handling runs first, and then the whole task is moved behind other
		// apps.
		moveTaskToBack(true)
	}

	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		menuInflater.inflate(R.menu.menu_main, menu)
		val menuItem = menu.findItem(R.id.action_alert)
		// The menu item must declare an action view, or the assertion throws; notificationLayout
		// is looked up inside that view.
		val view: View = menuItem.actionView!!.findViewById(R.id.notificationLayout)
		val layout = view.findViewById<View>(R.id.notificationLayout) as FrameLayout
		notificationBadge = view.findViewById<View>(R.id.actionbar_notifcation_textview) as TextView

		// A custom action view takes its own clicks, so the click is forwarded here to reach the
		// same handling as the menu item.
		view.setOnClickListener { onOptionsItemSelected(menuItem) }
		return true
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		val id = item.itemId
		if (id == R.id.action_alert) {
			// The alert item opens NotificationsActivity, and other items fall through to the
			// default handling.
			startActivity(Intent(this, NotificationsActivity::class.java))
			return true
		}
		return super.onOptionsItemSelected(item)
	}

	public override fun onRestart() {
		super.onRestart()
		// If the flag is set, the cached subscriber is dropped and the activity relaunches with
		// its own intent; clearing the flag keeps later restarts from repeating this.
		if (restartPending) {
			MainActivity.subscriber = null
			finish()
			startActivity(intent)
			restartPending = false
		}
	}

	/**
	 * JvmField exposes these as plain static fields that last for the whole process; only
	 * onRestart resets subscriber here.
	 */
	companion object {
		@JvmField
		var subscriber: Subscriber? = null
		@JvmField
		var usage: Usage? = null

		@JvmField
		var bundle: Bundle? = null
		@JvmField
		var bundles: List<Bundle>? = null
		@JvmField
		var offers: List<Offer>? = null

		@JvmField
		var title: String? = null

		@JvmField
		var restartPending: Boolean = false
		@JvmField
		var usages: List<Usage>? = null
	}
}
