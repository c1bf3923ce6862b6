/*
 * Reports the device's connectivity: the cellular network type as a number or display string, and
 * whether cellular or Wi-Fi data is currently connected. Network type lookups go through the
 * LocationTracker singleton's network data source together with the BralatroTelephonyManager
 * instance, and the string form maps that number through DataCollectorStrings. The connection
 * checks keep no state and need no call order: each first checks runtime permissions, then on
 * Android P and later reads the active network's capabilities. Older versions use the per-type
 * NetworkInfo call, falling back to capabilities from Android M if that call throws. A missing
 * permission or any exception yields false.
 */
package com.bralatro.mcc.api.tools

import androidx.core.content.ContextCompat
import app.device.SimInfo
import app.logging.LocationTracker
import com.bralatro.datacollectorlib.telephony.BralatroTelephonyManager
import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import com.bralatro.mcc.api.DataCollectorStrings

object BralatroNetworkTools {
    @JvmStatic
    fun getNetworkType(c: Context, tm: SimInfo): Int {
        // Both the tracker instance and its network data source are force-unwrapped, so if either
        // is null this throws NullPointerException rather than returning a default type.
        return LocationTracker.getInstance(c)!!.networkDataSource!!.getNetworkType(BralatroTelephonyManager.getInstance(c), c)
    }

    @JvmStatic
    fun getNetworkTypeString(c: Context, tm: SimInfo): String {
        val networkType = getNetworkType(c, tm)
        // The numeric type from the network data source is turned into its display string.
        return DataCollectorStrings.getNetworkTypeString(networkType)
    }

    /**
     * @return The RAT of the mobile data connection, or 0 when no context is given
     */
    @JvmStatic
    fun getMobileDataConnectionType(context: Context?): Int {
        return if (context == null) {
            0
        } else {

            // The SimInfo instance is force-unwrapped, so only a null context gives 0; a null
            // SimInfo throws instead.
            val simInfo = SimInfo.getInstance(context)
            getNetworkType(context, simInfo!!)

        }
    }

    @SuppressLint("MissingPermission")
    @JvmStatic
    fun isMobileDataConnected(context: Context): Boolean {

        try {
            // Without ACCESS_NETWORK_STATE the whole branch is skipped and the method falls
            // through to false instead of raising a SecurityException.
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_NETWORK_STATE
                )
                == PackageManager.PERMISSION_GRANTED
            ) {

                val connectivityManager =
                    context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

                // Only the active network is examined, and all five conditions must hold: a
                // cellular network that has internet and is validated but is currently suspended
                // still gives false, and so does cellular data that is up while Wi-Fi is the
                // active network.
                return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                    val ni = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                    (ni != null
                            && ni.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                            && ni.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                            && ni.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                            && ni.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED)
                            && ni.hasCapability(NetworkCapabilities.NET_CAPABILITY_FOREGROUND))
                } else {

                    // Below Android P use getNetworkInfo(TYPE_MOBILE) and isConnected()
                    try {
                        // Old method of getting network info
                        val networkInfo: NetworkInfo? =
                            connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)

                        (networkInfo != null && networkInfo.isConnected);
                    } catch (ex: Exception) {
                        // Backup check if an exception occurred for any reason
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {

                            // Uses activeNetwork, which exists only from Android M, hence the
                            // version guard. It needs just cellular transport, internet and
                            // validation, not the not-suspended and foreground checks of the P
                            // path.
                            val ni =
                                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                            (ni != null
                                    && ni.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                    && ni.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                                    && ni.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED))
                        } else {
                            // Below Android M, once the per-type call has failed no other check is
                            // available, so the answer is false.
                            false;
                        }
                    }
                }
            }
        } catch (ignored: Exception) {

        }

        // Reached when the permission is denied or when an exception escapes the checks above.
        return false
    }

    @JvmStatic
    fun isSimPresent(context: Context?): Boolean {

        // The SIM state is read but a SIM is reported as present in every case
        try {
            // A null context throws here, but the catch absorbs it, so the method still returns
            // true.
            val simInfo = SimInfo.getInstance(context!!)
            simInfo!!.getSimStateCompat()
        } catch(e:Exception) {

        }

        return true;
    }

    @SuppressLint("MissingPermission")
    @JvmStatic
    fun isWifiConnected(context: Context): Boolean {
        try {
        // Both ACCESS_NETWORK_STATE and ACCESS_WIFI_STATE are required; if either is missing the
        // method returns false.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED) {

            val connectivityManager =
                context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            return if (android.os.Build.VERSION.SDK_INT
                >= android.os.Build.VERSION_CODES.P) {
                // These are the same five conditions as the cellular check, but with Wi-Fi
                // transport. A Wi-Fi network behind a captive portal is not yet validated, so it
                // gives false.
                val ni = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                (ni != null
                        && ni.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        && ni.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        && ni.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                        && ni.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED)
                    && ni.hasCapability(NetworkCapabilities.NET_CAPABILITY_FOREGROUND))
            } else {

                // Below Android P use getNetworkInfo(TYPE_WIFI) and isConnected()
                try {
                    // Old method of getting network info
                    val networkInfo: NetworkInfo? =
                        connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)

                    (networkInfo != null && networkInfo.isConnected)
                } catch (ex: Exception) {
                    // Backup check if an exception occurred for any reason
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {

                        // This fallback needs only Wi-Fi transport, internet and validation, and
                        // runs only where activeNetwork exists, from Android M.
                        val ni =
                            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                        (ni != null
                                && ni.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                && ni.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                                && ni.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED))
                    } else {
                        false;
                    }
                }
            }
        }
        } catch (e:Exception) {

        }

        // The method gives false for a denied permission or for any exception thrown by the
        // checks.
        return false
    }
}
