/*
 * Application that owns the Hilt component, built from AppComponent2 through an
 * ApplicationComponentManager. In onCreate it pulls the Picasso and Coil loaders and the RemoteApi
 * provider from that component, installs both loaders as library-wide singletons and opens the
 * user_data preferences into the static preferences field. MultiDex is installed as soon as the
 * base context is attached.
 */
package mw.co.tnm.topup.tnmsmartapp

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.multidex.MultiDex
import coil.Coil
import coil.ImageLoader
import com.squareup.picasso.Picasso
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager

class SmartApp() : Application(), GeneratedComponentManager<Any> {
	val componentManager = ApplicationComponentManager {
		AppComponent2(ApplicationContextModule(this))
	}
	var injected: Boolean = false

	override fun generatedComponent(): Any = componentManager.generatedComponent()

	/**
	 * The injected flag keeps these lookups to a single run.
	 */
	fun initDependencies(): Unit {
		if (!injected) {
			injected = true
			val _component = componentManager.generatedComponent() as AppComponent2
			picasso = _component.picassoProvider.get()
			coil = _component.restClientProvider.get()
			apiServiceProvider = _component.apiServiceProvider
		}
	}

	lateinit var picasso: Picasso

	lateinit var coil: ImageLoader
	public override fun onCreate() {
		// Runs before the lateinit picasso and coil are read below; reading either one first would
		// throw.
		initDependencies()
		super.onCreate()
		// preferences stays null until this line, and MainActivity.ensureLoggedIn treats null as
		// not logged in.
		preferences = getSharedPreferences(prefsName, Context.MODE_PRIVATE)

		Picasso.setSingletonInstance(picasso)
		Coil.setImageLoader(coil)
	}

	public override fun attachBaseContext(base: Context): Unit {
		super.attachBaseContext(base)
		// Installed in attachBaseContext so the secondary dex files load before onCreate and
		// injection run.
		MultiDex.install(this)
	}

	val prefsName = "user_data"

	companion object {
		@JvmField
		var preferences: SharedPreferences? = null

		// The graph's RemoteApi, made on first use (after the tests point api.base.url at the stand-in)
		var apiServiceProvider: javax.inject.Provider<app.network.RemoteApi>? = null
		/**
		 * Null until initDependencies has stored the provider; after that, each read calls
		 * provider.get().
		 */
		val apiService get() = apiServiceProvider?.get()

	}
}
