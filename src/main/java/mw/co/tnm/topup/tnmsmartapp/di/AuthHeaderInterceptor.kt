/*
 * Appends session, device, version, bearer and JSON headers to every OkHttp request before passing
 * it on. Token values come from SmartApp.preferences and the version from the package manager, and
 * a missing value never stops the request.
 */
package mw.co.tnm.topup.tnmsmartapp.di

import android.content.Context
import android.content.pm.PackageManager

import mw.co.tnm.topup.tnmsmartapp.SmartApp

import okhttp3.Interceptor
import okhttp3.Response

class AuthHeaderInterceptor(
    private val context: Context?
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response =
        with(chain) {
            val builder = request()
                .newBuilder()
                .addHeader("x-session-token", getString("DEVICE_GRANT_KEY", null).toString())
                .addHeader("x-fcm-device-key", getString("FCM_TOKEN", null).toString())
                .addHeader("x-app-version", getAppVersion().toString())
            // apply changes the same builder, so this Authorization header, like the ones below,
            // is in the request built for proceed; with no token it reads "Bearer null".
            builder.apply { addHeader("Authorization", "Bearer ${getString("ACCESS_TOKEN", null)}") }
                .build()
            builder.apply { addHeader("Content-Type", "application/json") }
                .apply { addHeader("x-client", "Android") }
                .apply { addHeader("Accept", "application/json") }
            proceed(builder.build())
        }

    private fun getString(key: String, default: String? = null): String? {
        return SmartApp.preferences?.let { sharedPref ->
            if (sharedPref.contains(key)) {
                sharedPref.getString(key, default)
            } else {
                default
            }
        }
    }

    private fun getAppVersion(): Int {
        // Without a context, or when the package lookup fails, the header is sent as 0.
        val context = context ?: return 0
        try {
            return context.packageManager?.getPackageInfo(context.packageName, 0)?.versionCode
                ?: 0
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return 0
    }
}
