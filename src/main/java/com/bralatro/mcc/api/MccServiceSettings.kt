/*
 * Holds the SDK's process-wide configuration in one singleton object. updateSettings fills the
 * mutable fields from the MccService component's manifest meta-data, falls back to built-in
 * defaults when no operator is configured, and switches debug logging on or off. Most getters then
 * return a value from MccServiceRemoteSettings when its key is present and otherwise return those
 * fields. The URL builders join the scheme, base URL, operator number and registration details
 * into collection, registration and remote-settings endpoints, choosing a fixed big-data path or a
 * versioned SQL path by COLLECTION_TYPE. The installation id, MSISDN, IMSI override and last
 * registration time live in a private SharedPreferences file. Because every field starts at an
 * initial value (operator 0, MCC 0, MNCs [0]), the URL builders, SIM checks and getAppType give
 * meaningful results only after updateSettings has run.
 */
package com.bralatro.mcc.api

import android.Manifest
import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Base64

import androidx.annotation.Keep

import androidx.core.content.ContextCompat
import com.bralatro.mcc.api.registration.RegistrationManager
import com.bralatro.mcc.api.remotesettings.MccServiceRemoteSettings
import com.bralatro.datacollectorlib.BralatroLogger
import com.bralatro.datacollectorlib.BralatroTools
import com.bralatro.mcc.api.tools.SdCardTools
import app.device.SimInfo
import com.bralatro.datacollectorlib.NetworkStateRepository
import com.bralatro.timesyncapi.BralatroTime

import java.io.File
import java.net.URLEncoder
import java.util.ArrayList
import java.util.Locale
import java.util.UUID
import java.util.regex.Pattern

import org.apache.commons.codec.DecoderException

@Keep
object MccServiceSettings {

    /**
     * Picks the upload endpoint. In big-data mode it is a fixed two-segment path under the base
     * URL. Otherwise it is a versioned SQL path ending in the operator number and, once
     * registered, the registration id. For example, operator 100535, version 1 and registration id
     * 42 give a path ending /v1/100535/42, and an unregistered device stops at /v1/100535.
     */
    @JvmStatic
    fun getCollectionUrl(context: Context): String {
        return when {
            isBigData() -> URL_SCHEME + BASE_URL + "/" + MCC_COLLECT_BASE_BIGDATA + "/" + AVRO_DATA_COLLECTION_URL
            else -> RegistrationManager.getInstance(context).registrationDetails.let {
                buildString {
                    append(URL_SCHEME + BASE_URL)
                    append("/AptusCollectionSQL")
                    append("/v")
                    append(COLLECTION_VERSION)
                    append("/")
                    append(appOperator)

                    if (it.isRegistered()) {
                        append("/")
                        append(it.registrationId)
                    }
                }
            }
        }
    }

    /**
     * Builds base/Registration/v<version>/<operator>/<device language>/android. It then appends
     * the optional suffix as one more segment and, when a location fix with both coordinates
     * exists, a lat/lon query string. The suffix goes in before the query so the query always
     * stays last.
     */
    @JvmStatic
    fun getRegistrationUrl(suffix: String?, context: Context): String {
        var url = buildString {
            append(URL_SCHEME + BASE_URL)
            append("/Registration")
            append("/v")
            append(COLLECTION_VERSION)
            append("/")
            append(appOperator)
            append("/")
            append(BralatroTools.getDeviceLanguage())
            append("/")
            append(PLATFORM)
        }

        // A null suffix adds nothing, but an empty string still adds a trailing slash, because the
        // slash is appended unconditionally.
        if (suffix != null) {
            url = url + "/" + suffix
        }

        // Location is optional. A null repository makes the !! throw, and that or any other
        // failure is logged and leaves the URL without a query string.
        try {
            val locationTracker = NetworkStateRepository.getInstance(context)!!
            val latestEvent = locationTracker.getLocationSnapshot()

            if (latestEvent != null && latestEvent.latitude != null && latestEvent.longitude != null) {
                // Latitude and longitude are appended in their default string form and are not
                // URL-encoded.
                url += "?lat=" + latestEvent.latitude + "&lon=" + latestEvent.longitude
            }
        } catch (e: Exception) {
            BralatroTools.logException(TAG, e)
        }

        return url
    }

    /**
     * Big-data mode returns the fixed profile path with no identity or location. SQL mode builds
     * base/AptusSettings/v<version>/<operator>/<id part>/<app type> plus an optional lat/lon
     * query. For example, registration id 42, PII mode not secured, an empty MSISDN and app type
     * mcc give a path ending /42/0/mcc. An unregistered device gives /0/mcc with no identity
     * segment.
     */
    @JvmStatic
    fun getRemoteSettingsUrl(context: Context): String {
        if (isBigData()) {
            return URL_SCHEME + BASE_URL + "/" + MCC_COLLECT_BASE_BIGDATA + "/" + REMOTE_SETTINGS_URL_BIGDATA
        } else {
            val settingsUrl = buildString {
                append(URL_SCHEME + BASE_URL)
                append("/AptusSettings")
                append("/v")
                append(COLLECTION_VERSION)
                append("/")
                append(appOperator)
            }


            // The return at the end of this let block returns from getRemoteSettingsUrl itself,
            // not just from the lambda.
            RegistrationManager.getInstance(context).registrationDetails.let {
                // First build the first part of the url containing whether the user is registered and their id if so
                var urlPart1: String

                if (it.isRegistered) {
                    urlPart1 = settingsUrl + "/" + it.registrationId

                    // In secured PII mode the URL-encoded installation id takes the place of the
                    // MSISDN in the path. The mode comparison ignores case, so Secured also
                    // matches.
                    if (getPiiDataSetting().equals(PII_DATA_SECURED, ignoreCase = true)) {
                        try {
                            // If encoding throws, the failure is logged and no identity segment is
                            // added, so the path runs straight from the registration id to the app
                            // type.
                            urlPart1 += "/" + URLEncoder.encode(
                                it.installationId, "UTF-8"
                            )
                        } catch (ex: Exception) {
                            BralatroTools.logException(TAG, ex)
                        }
                    } else {
                        // Outside secured mode a non-empty MSISDN is encoded into the path. A null
                        // or empty one is sent as the placeholder segment 0, so the segment count
                        // stays the same either way.
                        if (it.msisdn != null && it.msisdn.isNotEmpty()) {
                            try {
                                urlPart1 += "/" + URLEncoder.encode(
                                    it.msisdn, "UTF-8"
                                )
                            } catch (ex: Exception) {
                                BralatroTools.logException(TAG, ex)
                            }
                        } else {
                            urlPart1 += "/0"
                        }
                    }
                } else {
                    // An unregistered device gets only the placeholder 0 and never an installation
                    // id or MSISDN segment.
                    urlPart1 = settingsUrl + "/0"
                }

                // Then build the app type and update the url
                var urlPart2 = urlPart1
                // urlPart2 starts as a copy of urlPart1, so a failure while encoding the app type
                // only drops that segment and the location step still runs.
                try {
                    val appType = getAppType()
                    urlPart2 = urlPart1 + "/" + URLEncoder.encode(appType, "UTF-8")
                } catch (e: Exception) {
                    BralatroTools.logException(TAG, e)
                }

                // Finally grab the location
                try {
                    // This is the same optional location step as in getRegistrationUrl: any
                    // failure is logged and the URL is returned without a query string.
                    val locationTracker = NetworkStateRepository.getInstance(context)!!
                    val latestEvent = locationTracker.getLocationSnapshot()

                    if (latestEvent != null && latestEvent.latitude != null && latestEvent.longitude != null) {
                        urlPart2 += "?lat=" + latestEvent.latitude + "&lon=" + latestEvent.longitude
                    }
                } catch (e: Exception) {
                    BralatroTools.logException(TAG, e)
                }

                return urlPart2
            }
        }
    }

    /**
     * Generates a unique id for an app installation
     *
     * @param context The application context
     * @return A String value representing the unique id for an installation of the app
     */
    @JvmStatic
    fun getUniqueInstallationId(context: Context): String? {
        try {
            val preferences = context.getSharedPreferences(
                SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE
            )

            // Lookup order is the private preferences file first, then the default preferences
            // (copied across once found), and only then a freshly generated id. Any exception
            // along the way switches to fallbackInstallationId.
            if (preferences != null && preferences.contains(PREF_UNIQUE_INSTALLATION_ID)) {
                // Return from memory if generated already
                return preferences.getString(PREF_UNIQUE_INSTALLATION_ID, "0")
            } else {
                val defaultPreference = PreferenceManager.getDefaultSharedPreferences(context)
                if (defaultPreference != null && defaultPreference.contains(PREF_UNIQUE_INSTALLATION_ID)) {
                    // Return from the default preferences and move into memory
                    val installationIdFromDefaultPreference = defaultPreference.getString(
                        PREF_UNIQUE_INSTALLATION_ID, "0"
                    )
                    // A migrated value is accepted only if it is longer than one character, so a
                    // stored 0 or a single character falls through to generating a new id. The old
                    // copy is left in the default preferences.
                    if (installationIdFromDefaultPreference != null && installationIdFromDefaultPreference.length > 1) {
                        val editor = preferences.edit()
                        editor.putString(
                            PREF_UNIQUE_INSTALLATION_ID, installationIdFromDefaultPreference
                        )
                        // apply updates the in-memory preferences at once and writes to disk
                        // asynchronously, so later calls in this process find the copied id
                        // immediately.
                        editor.apply()

                        return installationIdFromDefaultPreference
                    }
                }

                // Generate a new installation id and store in memory and return it
                val timestamp = BralatroTime.currentTimeMillis()

                // The raw value is the 32 hex digits of a random UUID followed by the hex form of
                // the current time modulo one hour. That remainder lies between 0 and 3,599,999
                // ms, at most six hex digits, so the value is 33 to 38 characters long. For
                // example, a remainder of 255 appends ff and gives 34 characters.
                val baseValue = UUID.randomUUID().toString().replace("-", "") + java.lang.Long.toHexString(timestamp % (60 * 60 * 1000L))
                // A leading 0 pads an odd length so that every hex digit pairs into a byte: 33
                // characters become 34, which is 17 bytes.
                val evenLengthValue = if (baseValue.length % 2 == 1) "0" + baseValue else baseValue

                // Decode the hex string into raw bytes
                val hexChars = evenLengthValue.toCharArray()
                val hexLength = hexChars.size
                if ((hexLength and 1) != 0) {
                    throw DecoderException("Odd number of characters.")
                }
                val decoded = ByteArray(hexLength shr 1)
                var charIndex = 0
                var byteIndex = 0
                // Each pair of hex digits becomes one byte, with the first digit shifted into the
                // high four bits. For example, the digits a and f give 0xaf.
                while (charIndex < hexLength) {
                    var digit = Character.digit(hexChars[charIndex], 16) shl 4
                    charIndex++
                    digit = digit or Character.digit(hexChars[charIndex], 16)
                    charIndex++
                    decoded[byteIndex] = (digit and 0xff).toByte()
                    byteIndex++
                }

                // The bytes are Base64-encoded and then trimmed of the line break that
                // Base64.DEFAULT appends. For example, 17 bytes encode to 24 characters ending in
                // one = pad, and 19 bytes encode to 28 characters ending in ==.
                val byteArray = Base64.encodeToString(decoded, Base64.DEFAULT).trim { it <= ' '}
                val editor = preferences.edit()
                editor.putString(PREF_UNIQUE_INSTALLATION_ID, byteArray)
                editor.apply()

                return byteArray
            }
        } catch (ex: Exception) {
            BralatroTools.logException("MccServiceSettings getUniqueInstallationId()", ex)
            // Any failure in reading, migrating or generating the id ends here, after being
            // logged.
            return fallbackInstallationId(context)
        }
    }

    /**
     * Stores and returns a plain 32-character hex UUID, a different format from the Base64 id
     * built above. It returns null only if generating or storing it throws. It writes under the
     * same key, so later calls to getUniqueInstallationId read this value back from the private
     * file.
     */
    private fun fallbackInstallationId(context: Context): String? {
        try {
            val installationId = UUID.randomUUID().toString().replace("-", "")
            val editor =
                context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
                    .edit()
            editor.putString(PREF_UNIQUE_INSTALLATION_ID, installationId)
            editor.apply()

            return installationId
        } catch (ex: Exception) {
            BralatroTools.logException("MccServiceSettings fallbackInstallationId()", ex)
        }

        return null
    }

    /**
     * Gets the imsi of the current device that the application is installed
     *
     * @param context The application context
     * @return A String value representing the IMSI
     */
    @JvmStatic
    @SuppressLint("MissingPermission", "HardwareIds")
    fun getImsi(context: Context): String? {
        // A stored IMSI in the private preferences that is non-empty and not 0 wins over the live
        // subscriber id. The live id is requested only when READ_PHONE_STATE has been granted.
        try {
            // A null SimInfo instance makes the !! throw, and every exception in this method
            // returns null.
            val simInfo = SimInfo.getInstance(context)!!
            var subscriberId: String? =
                if (ContextCompat.checkSelfPermission(
                        context, Manifest.permission.READ_PHONE_STATE
                    ) == PackageManager.PERMISSION_GRANTED
                ) simInfo.getSubscriberIdCompat() else null

            val preferences = context.getSharedPreferences(
                SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE
            )

            if (preferences != null && preferences.contains(PROPERTY_IMSI_NUMBER)) {
                val imsiNumber = preferences.getString(PROPERTY_IMSI_NUMBER, "0")
                if (imsiNumber!!.isNotEmpty() && imsiNumber != "0") {
                    subscriberId = imsiNumber
                }
            }

            // With no permission and no stored value the id is null here, so the !! throws and the
            // catch returns null. An id containing x is also reported as null.
            if (subscriberId!!.contains("x")) {
                subscriberId = null
            }

            return subscriberId
        } catch (ex: Exception) {
            return null
        }

    }

    /**
     * Returns true only when the MCC equals the configured operator MCC and the MNC is one of the
     * configured MNCs. With the initial values (MCC 0 and MNCs [0]), only 0/0 matches.
     */
    @JvmStatic
    fun isOperatorSim(mcc: Int, mnc: Int): Boolean {
        if (mcc != OPERATOR_MCC)
            return false

        for (mnc_code in OPERATOR_MNC) {
            if (mnc == mnc_code)
                return true
        }

        return false
    }

    @JvmStatic
    fun isOperatorSim(simOperatorString: String?): Boolean {
        if (simOperatorString == null)
            return false

        for (mnc_code in OPERATOR_MNC) {

            var _mnc_string = "" + mnc_code
            if (_mnc_string.length <= 1)
                _mnc_string = "0" + _mnc_string
            val op_string = "" + OPERATOR_MCC + _mnc_string

            BralatroLogger.getInstance().log("isOperatorSim", "Comparing " + simOperatorString + " with " + op_string)

            if (simOperatorString == op_string)
                return true
        }

        return false
    }

    /**
     * Defaults data_sim_only to true, so a SIM from another country is not reported as a
     * competitor.
     */
    @JvmStatic
    fun isUsingCompetitorSim(context: Context): Boolean {
        return isUsingCompetitorSim(context, true)
    }

    @JvmStatic
    fun isUsingCompetitorSim(context: Context, data_sim_only: Boolean): Boolean {
        // With the same MCC, the SIM is a competitor unless its MNC is one of the operator's. With
        // a different MCC, it is a competitor only when data_sim_only is false. Any exception
        // counts as not a competitor. For example, SIM 262/01 against operator MCC 234 gives false
        // with data_sim_only true and true with false.
        try {
            val simMccMnc = BralatroTools.getSimMccMncInt(context)
            val sim_mcc = simMccMnc.mcc
            val sim_mnc = simMccMnc.mnc

            if (sim_mcc == OPERATOR_MCC) {
                for (mnc_code in OPERATOR_MNC) {
                    if (sim_mnc == mnc_code)
                        return false
                }
                return true
            } else {
                if (data_sim_only)
                    return false

                // Different mcc, so assume it is different operator
                return true
            }
        } catch (ex: Exception) {
            return false
        }

    }

    @JvmStatic
    fun isUsingOperatorSim(context: Context): Boolean {
        // Negates the strict check, so a foreign-MCC SIM is not an operator SIM. A failure to read
        // the SIM makes the strict check return false, so that case counts as an operator SIM.
        return !isUsingCompetitorSim(context, false)
    }

    /**
     * Retrieves the currently stored MSISDN, if one is set
     *
     * @param context The application context
     * @return A String value representing the MSISDN, or the empty string if not set
     */
    @JvmStatic
    @Keep
    fun getMsisdn(context: Context): String {
        // Returns the stored MSISDN, treating empty or 0 as unset. It then falls back to the older
        // override_phonenum key in the default preferences and copies a usable value into the
        // private file through setMsisdn, so the next call finds it there. It returns the empty
        // string when nothing is found or when reading fails.
        try {
            var msisdn = ""
            val preferences = context.getSharedPreferences(
                SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE
            )

            if (preferences != null && preferences.contains(PROPERTY_MSISDN)) {
                msisdn = preferences.getString(PROPERTY_MSISDN, "0")!!
                if (msisdn.isEmpty() || msisdn == "0") {
                    msisdn = ""
                }
            }

            // Attempt to read old style override msisdn
            if (msisdn.isEmpty() || msisdn == "0") {
                val defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context)

                // The legacy value must be non-null, non-empty and not 0 to be used, the same rule
                // as for the stored value.
                if (defaultPrefs != null && defaultPrefs.contains("override_phonenum")) {
                    val _msisdn = defaultPrefs.getString("override_phonenum", "")

                    if (_msisdn != null && _msisdn.isNotEmpty() && _msisdn != "0") {
                        msisdn = _msisdn
                        setMsisdn(context, msisdn)
                    }
                }
            }

            return msisdn
        } catch (ex: Exception) {
            BralatroTools.logException("MccServiceSettings", ex)
        }

        return ""
    }

    /**
     * Stores the MSISDN somewhere persistent on the device
     *
     * @param context The application context
     * @param msisdn The msisdn to store
     */
    @JvmStatic
    fun setMsisdn(context: Context, msisdn: String?) {
        // Failures while opening or editing the preferences are swallowed, so a caller cannot tell
        // whether the value was stored.
        try {
            val preferences = context.getSharedPreferences(
                SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE
            )
            val editor = preferences.edit()

            // null, empty and 0 all remove the key, matching getMsisdn, which reads 0 as unset.
            if (msisdn == null || msisdn.isEmpty() || msisdn == "0") {
                editor.remove(PROPERTY_MSISDN)
            } else {
                editor.putString(PROPERTY_MSISDN, msisdn)
            }

            editor.apply()
        } catch (_: Exception) {
        }

    }

    /**
     * These getters return fields set by updateSettings. Before it runs, they hold the initial
     * values declared near the end of this object.
     */
    @JvmStatic
    val isAnonymousRegistrationEnabled: Boolean
        get() = ENABLE_ANONYMOUS_REGISTRATION_OPTION

    @JvmStatic
    val appOperator: Int
        get() = APP_OPERATOR

    @JvmStatic
    val operatorName: String?
        get() = OPERATOR_NAME

    @JvmStatic
    val operatorCode: String?
        get() = OPERATOR_CODE

    /**
     * Appends the operator code from meta-data to a fixed version string. The code is empty until
     * updateSettings runs, and it is empty when meta-data has no operator_code.
     */
    @JvmStatic
    fun getAptusVersion(context: Context): String {
        return "3.7.1-" + OPERATOR_CODE
    }

    @JvmStatic
    val allowCompetitorSim: Boolean
        get() = ALLOW_COMPETITOR_SIM

    @JvmStatic
    val dataSimCollectionOnly: Boolean
        get() = DATA_SIM_COLLECTION_ONLY

    @JvmStatic
    val disableWithCompetitorSim: Boolean
        get() = DISABLE_WITH_COMPETITOR_SIM


    @JvmStatic
    val silentRegistrationRequiresMsisdn: Boolean
        get() = SILENT_REGISTRATION_REQUIRES_MSISDN

    /**
     * This setter and the two below change only the in-memory field and persist nothing. When
     * meta-data is present, the next updateSettings call overwrites all three from it.
     */
    @JvmStatic
    fun setSilentRegistrationRequiresMsisdn(context: Context, silentRegistrationRequiresMsisdn: Boolean) {
        SILENT_REGISTRATION_REQUIRES_MSISDN = silentRegistrationRequiresMsisdn
    }

    @JvmStatic
    fun setPerformSilentRegistration(context: Context, silentRegistration: Boolean) {
        PERFORM_SILENT_REGISTRATION = silentRegistration
    }

    @JvmStatic
    fun setIncognitoMode(context: Context, enabled: Boolean) {
        ENABLE_INCOGNITO_MODE = enabled
    }

    @JvmStatic
    val collectOnlyOperatorCellsEnabled: Boolean
        get() = COLLECT_ONLY_OPERATOR_CELLS

    @JvmStatic
    val performSilentRegistration: Boolean
        get() = PERFORM_SILENT_REGISTRATION

    @JvmStatic
    val incognitoModeEnabled: Boolean
        get() = ENABLE_INCOGNITO_MODE

    /**
     * Compares the current COLLECTION_TYPE exactly, with case. Any other value, such as sql,
     * selects the SQL URL paths.
     */
    @JvmStatic
    fun isBigData(): Boolean {
        return COLLECTION_TYPE == COLLECTION_TYPE_BIGDATA
    }

    /**
     * A remote CollectionType setting, when present, wins over the field. Unlike the meta-data
     * path in updateSettings, this value is neither lowercased nor checked against bigdata or sql.
     */
    @JvmStatic
    fun getCollectionType(context: Context): String {
        MccServiceRemoteSettings.getInstance(context).apply {
            if (getSetting(REMOTE_SETTING_COLLECTION_TYPE) != null) {
                return getStringSetting(REMOTE_SETTING_COLLECTION_TYPE)!!
            }
        }

        return COLLECTION_TYPE
    }

    @JvmStatic
    val piiRegistrationUrl: String?
        get() = PII_REGISTRATION_URL

    /**
     * A missing pii_data value reads as the empty string, which isPiiDataHidden treats as not
     * hidden.
     */
    @JvmStatic
    fun getPiiDataSetting(): String {
        return PII_DATA ?: ""
    }

    /**
     * excluded, msisdn_only and secured all count as hidden PII, ignoring case. Any other value,
     * including empty, does not. useDefaultSettings sets excluded.
     */
    @JvmStatic
    fun isPiiDataHidden(): Boolean {
        return getPiiDataSetting().equals(PII_DATA_EXCLUDED, ignoreCase = true)
                || getPiiDataSetting().equals(PII_MSISDN_ONLY, ignoreCase = true)
                || getPiiDataSetting().equals(PII_DATA_SECURED, ignoreCase = true)
    }

    /**
     * Splits the comma-separated meta-data value without trimming. a,b, gives [a, b] because
     * trailing empty parts are dropped, a,,b keeps an empty middle entry, and a, b keeps the
     * leading space on b. Returns null, not an empty list, when the value is null or empty.
     */
    @JvmStatic
    val externalSettingsKeys: ArrayList<String>?
        get() {
            try {
                val keys = EXTERNAL_SETTINGS_KEYS
                if (keys != null && keys.isNotEmpty()) {
                    val parts = keys.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()

                    val keyList = ArrayList<String>()
                    for (i in parts.indices) {
                        keyList.add(parts[i])
                    }

                    return keyList
                }
            } catch (ex: Exception) {
                //Ignore
            }

            return null
        }


    /**
     * A non-empty custom app_type from meta-data always wins. Otherwise operator numbers above
     * 100000 get api and all others get mcc, so the default operator 100535 yields api and
     * operator 0 yields mcc.
     */
    @JvmStatic
    fun getAppType(): String? {
        var appType: String? = null

        if (appOperator > 100000) {
            appType = CUSTOM_APP_TYPE
            if (appType != null && appType.isNotEmpty()) {
                return appType
            }

            appType = "api"
        } else {
            appType = CUSTOM_APP_TYPE
            if (appType != null && appType.isNotEmpty()) {
                return appType
            }

            appType = "mcc"
        }

        return appType
    }

    /**
     * Roaming means the network MCC is known (above 0) and differs from the SIM MCC. For example,
     * network 262 with SIM 234 is roaming, and network MCC 0 never is. Any exception reports not
     * roaming.
     */
    @JvmStatic
    fun isUserRoaming(context: Context): Boolean {
        try {
            val networkMccMnc = BralatroTools.getNetworkMccMncInt(context)
            var simMccMnc = BralatroTools.getSimMccMncInt(context)

            // With use_sim_for_roaming_detection off, the configured operator MCC replaces the
            // SIM's, so roaming then means being on a network outside the operator's country code.
            if (!USE_SIM_FOR_ROAMING_DETECTION) {
                simMccMnc = simMccMnc.copy(OPERATOR_MCC, simMccMnc.mnc)
            }

            if (networkMccMnc[0] > 0 && networkMccMnc[0] != simMccMnc.mcc)
                return true
        } catch (ex: Exception) {
            //Ignore
        }

        return false
    }

    /**
     * Only in debug mode and only for a non-empty URL, writes the URL, body and response to a file
     * in the logger's directory and registers that file with the context. A null body or response
     * appears as the text null, and any failure is ignored.
     */
    @JvmStatic
    fun logRequest(context: Context, fileName: String?, url: String?, post: String?, response: String?) {
        if (!DEBUG_MODE_ENABLED)
            return

        if (url != null && url.isNotEmpty()) {
            try {
                var dir = BralatroLogger.getInstance().logDirectory
                // An unset or empty log directory falls back to aptus, the same fallback
                // updateSettings uses when debugging is detected.
                if (dir == null || dir.isEmpty()) {
                    dir = "aptus"
                }

                var content = "Request:\n" + url + "\n\n"
                content += "Body:\n" + post + "\n\n"
                content += "Response:\n" + response

                val filename = SdCardTools.savesBytesToFile(dir, fileName, content.toByteArray())

                SdCardTools.registerFile(context, filename)
            } catch (_: Exception) {
            }

        }
    }


    /**
     * This getter and the ones below share one rule. The presence of the key in
     * MccServiceRemoteSettings decides the result: when present, the remote value is returned even
     * if it matches or contradicts the meta-data field. When absent, the field filled by
     * updateSettings, or its initial default, is returned.
     */
    @JvmStatic
    fun getClassifyCallSetupFailure(context: Context): Boolean {
        MccServiceRemoteSettings.getInstance(context).run {
            if (getSetting(REMOTE_SETTING_CLASSIFY_CALL_SETUP_FAILURE) != null) {
                return getSetting(REMOTE_SETTING_CLASSIFY_CALL_SETUP_FAILURE)!!.booleanValue
            }
        }

        return CLASSIFY_CALL_SETUP_FAILURE
    }

    /**
     * Derived from the hotspot limit, so a remote MaxWifiHotspots of 0 or less turns hotspot
     * collection off, while the default of 10 keeps it on.
     */
    @JvmStatic
    fun getCollectWifiHotspots(context: Context): Boolean {
        return getMaxWifiHotspots(context) > 0
    }

    /**
     * Derived from the neighbour limit in the same way: 0 or less disables it, and the default of
     * 10 enables it.
     */
    @JvmStatic
    fun getCollectCellNeighbours(context: Context): Boolean {
        return getMaxCellNeighbours(context) > 0
    }

    /**
     * Returns milliseconds. The remote value is taken as it is, without the 10-minute floor that
     * updateSettings applies to the meta-data value.
     */
    @JvmStatic
    fun getSettingsCheckDefault(context: Context): Long {
        var interval = CHECK_SETTINGS_INTERVAL

        MccServiceRemoteSettings.getInstance(context).run {
            if (getSetting(REMOTE_SETTING_SETTINGS_CHECK_INTERVAL) != null) {
                interval = getSettingLongValue(REMOTE_SETTING_SETTINGS_CHECK_INTERVAL)
            }
        }

        return interval
    }

    /**
     * Also milliseconds with no floor on the remote value. The fallback is one hour unless
     * meta-data supplied at least 10 minutes.
     */
    @JvmStatic
    fun getDataSendingIntervalDefault(context: Context): Long {
        var interval = SEND_DATA_INTERVAL

        MccServiceRemoteSettings.getInstance(context).run {
            if (getSetting(REMOTE_SETTING_DATA_SENDING_INTERVAL) != null) {
                interval = getSettingLongValue(REMOTE_SETTING_DATA_SENDING_INTERVAL)
            }
        }

        return interval
    }

    @JvmStatic
    fun getMaxWifiHotspots(context: Context): Int {
        var hotspots = MAX_WIFI_HOTSPOTS

        MccServiceRemoteSettings.getInstance(context).run {
            if (getSetting(REMOTE_SETTING_MAX_WIFI_HOTSPOTS) != null) {
                hotspots = getSettingIntValue(REMOTE_SETTING_MAX_WIFI_HOTSPOTS)
            }
        }

        return hotspots
    }

    @JvmStatic
    fun getMaxCellNeighbours(context: Context): Int {
        var neighbours = MAX_CELL_NEIGHBOURS

        MccServiceRemoteSettings.getInstance(context).run {
            if (getSetting(REMOTE_SETTING_MAX_CELL_NEIGHBOURS) != null) {
                neighbours = getSettingIntValue(REMOTE_SETTING_MAX_CELL_NEIGHBOURS)
            }
        }

        return neighbours
    }

    @JvmStatic
    fun getDownloadMinimumSampleDuration(context: Context): Long {
        var minimumSampleDuration = DOWNLOAD_MINIMUM_SAMPLE_DURATION

        MccServiceRemoteSettings.getInstance(context).run {
            if (getSetting(REMOTE_SETTING_DOWNLOAD_SAMPLE_DURATION) != null) {
                minimumSampleDuration = getSettingLongValue(REMOTE_SETTING_DOWNLOAD_SAMPLE_DURATION)
            }
        }

        return minimumSampleDuration
    }

    @JvmStatic
    fun getUploadMinimumSampleDuration(context: Context): Long {
        var minimumSampleDuration = UPLOAD_MINIMUM_SAMPLE_DURATION

        MccServiceRemoteSettings.getInstance(context).run {
            if (getSetting(REMOTE_SETTING_UPLOAD_SAMPLE_DURATION) != null) {
                minimumSampleDuration = getSettingLongValue(REMOTE_SETTING_UPLOAD_SAMPLE_DURATION)
            }
        }

        return minimumSampleDuration
    }

    @JvmStatic
    fun getCollectAutoAlerts(context: Context): Boolean {
        MccServiceRemoteSettings.getInstance(context).run {
            if (getSetting(REMOTE_SETTING_AUTO_ALERTS_ENABLED) != null) {
                return getSettingBooleanValue(REMOTE_SETTING_AUTO_ALERTS_ENABLED)
            }
        }

        return COLLECT_AUTO_ALERTS
    }

    @JvmStatic
    fun getCollectCallEvents(context: Context): Boolean {
        MccServiceRemoteSettings.getInstance(context).run {
            if (getSetting(REMOTE_SETTING_CALL_EVENTS_ENABLED) != null) {
                return getSettingBooleanValue(REMOTE_SETTING_CALL_EVENTS_ENABLED)
            }
        }

        return COLLECT_CALL_EVENTS
    }

    @JvmStatic
    fun getCollectCellChanges(context: Context): Boolean {
        MccServiceRemoteSettings.getInstance(context).run {
            if (getSetting(REMOTE_SETTING_CELL_CHANGES) != null) {
                return getSetting(REMOTE_SETTING_CELL_CHANGES)!!.booleanValue
            }
        }

        return COLLECT_CELL_CHANGES
    }

    @JvmStatic
    fun getCollectWifiEvents(context: Context): Boolean {
        MccServiceRemoteSettings.getInstance(context).run {
            if (getSetting(REMOTE_SETTING_WIFI_EVENTS_ENABLED) != null) {
                return getSettingBooleanValue(REMOTE_SETTING_WIFI_EVENTS_ENABLED)
            }
        }

        return COLLECT_WIFI_EVENTS
    }

    /**
     * Returns the raw TestScript value, or null when the key is absent. Nothing here parses or
     * checks it.
     */
    @JvmStatic
    fun getScheduledTestScript(context: Context): String? {
        MccServiceRemoteSettings.getInstance(context).run {
            if (getSetting(REMOTE_SETTING_TEST_SCRIPT) != null) {
                return getSetting(REMOTE_SETTING_TEST_SCRIPT)!!.value
            }
        }

        return null
    }

    @JvmStatic
    fun getOperatorSupportsVolte(context: Context): Boolean {
        MccServiceRemoteSettings.getInstance(context).run {
            if (getSetting(REMOTE_SETTING_OPERATOR_SUPPORTS_VOLTE) != null) {
                return getSettingBooleanValue(REMOTE_SETTING_OPERATOR_SUPPORTS_VOLTE)
            }
        }

        return OPERATOR_SUPPORTS_VOLTE
    }

    /**
     * The fallback is 3 GiB, which is 3,221,225,472 bytes.
     */
    @JvmStatic
    fun getLowRamDeviceThreshold(context: Context): Long {
        var threshold = LOW_RAM_DEVICE_THRESHOLD

        MccServiceRemoteSettings.getInstance(context).run {
            if (getSetting(REMOTE_SETTING_LOW_RAM_DEVICE_THRESHOLD) != null) {
                threshold = getSettingLongValue(REMOTE_SETTING_LOW_RAM_DEVICE_THRESHOLD)
            }
        }

        return threshold
    }

    /**
     * Returns null rather than an empty list when the key is absent.
     */
    @JvmStatic
    fun getRequestCellInfoBlocklistModels(context: Context): ArrayList<String>? {
        MccServiceRemoteSettings.getInstance(context).run {
            if (getSetting(REMOTE_SETTING_REQUEST_CELL_INFO_BLOCKLIST_MODELS) != null) {
                return getSettingStringArrayListValue(REMOTE_SETTING_REQUEST_CELL_INFO_BLOCKLIST_MODELS, true)
            }
        }

        return null
    }

    /**
     * Falls back to 10,000 ms.
     */
    @JvmStatic
    fun getAutoAlertMinimumDuration(context: Context): Long {
        var threshold = ALERT_DURATION_THRESHOLD

        MccServiceRemoteSettings.getInstance(context).run {
            if (getSetting(REMOTE_SETTING_AUTO_ALERT_MINIMUM_DURATION) != null) {
                threshold = getSettingLongValue(REMOTE_SETTING_AUTO_ALERT_MINIMUM_DURATION)
            }
        }

        return threshold
    }


    /**
     * Unless a remote value exists, these location thresholds return -1, their declared default.
     */
    @JvmStatic
    fun getDatTestLocationAccuracyThreshold(context: Context): Long {
        var threshold = DATA_TEST_LOCATION_ACCURACY_THRESHOLD

        MccServiceRemoteSettings.getInstance(context).run {
            if (getSetting(REMOTE_SETTING_DATA_TEST_LOCATION_ACCURACY_THRESHOLD) != null) {
                threshold = getSettingLongValue(REMOTE_SETTING_DATA_TEST_LOCATION_ACCURACY_THRESHOLD)
            }
        }

        return threshold
    }

    @JvmStatic
    fun getDataTestLocationAgeThreshold(context: Context): Long {
        var threshold = DATA_TEST_LOCATION_AGE_THRESHOLD

        MccServiceRemoteSettings.getInstance(context).run {
            if (getSetting(REMOTE_SETTING_DATA_TEST_LOCATION_AGE_THRESHOLD) != null) {
                threshold = getSettingLongValue(REMOTE_SETTING_DATA_TEST_LOCATION_AGE_THRESHOLD)
            }
        }

        return threshold
    }

    @JvmStatic
    fun getHeartbeatLocationAccuracyThreshold(context: Context): Long {
        var threshold = HEARTBEAT_LOCATION_ACCURACY_THRESHOLD

        MccServiceRemoteSettings.getInstance(context).run {
            if (getSetting(REMOTE_SETTING_HEARTBEAT_LOCATION_ACCURACY_THRESHOLD) != null) {
                threshold = getSettingLongValue(REMOTE_SETTING_HEARTBEAT_LOCATION_ACCURACY_THRESHOLD)
            }
        }

        return threshold
    }

    @JvmStatic
    fun getHeartbeatLocationAgeThreshold(context: Context): Long {
        var threshold = HEARTBEAT_LOCATION_AGE_THRESHOLD

        MccServiceRemoteSettings.getInstance(context).run {
            if (getSetting(REMOTE_SETTING_HEARTBEAT_LOCATION_AGE_THRESHOLD) != null) {
                threshold = getSettingLongValue(REMOTE_SETTING_HEARTBEAT_LOCATION_AGE_THRESHOLD)
            }
        }

        return threshold
    }

    /**
     * Falls back to one hour (3,600,000 ms). getPassiveGpsInterval also uses this result as its
     * own fallback.
     */
    @JvmStatic
    fun getHeartbeatInterval(context: Context): Long {
        var interval = HEARTBEAT_INTERVAL

        MccServiceRemoteSettings.getInstance(context).run {
            if (getSetting(REMOTE_SETTING_HEARTBEAT_INTERVAL) != null) {
                interval = getSettingLongValue(REMOTE_SETTING_HEARTBEAT_INTERVAL)
            }
        }

        return interval
    }

    @JvmStatic
    fun getHeartbeatExcludeScreenOff(context: Context): Boolean {
        MccServiceRemoteSettings.getInstance(context).run {
            if (getSetting(REMOTE_SETTING_HEARTBEAT_EXCLUDE_SCREEN_OFF) != null) {
                return getSettingBooleanValue(REMOTE_SETTING_HEARTBEAT_EXCLUDE_SCREEN_OFF)
            }
        }

        return HEARTBEAT_EXCLUDE_SCREEN_OFF
    }

    @JvmStatic
    fun getSendDataOnWifiOnly(context: Context): Boolean {
        MccServiceRemoteSettings.getInstance(context).run {
            if (getSetting(REMOTE_SETTING_SEND_DATA_OVER_WIFI_ONLY) != null) {
                return getSettingBooleanValue(REMOTE_SETTING_SEND_DATA_OVER_WIFI_ONLY)
            }
        }

        return SEND_DATA_OVER_WIFI_ONLY
    }

    @JvmStatic
    fun getHeartbeatSchedulerEnabled(context: Context): Boolean {
        MccServiceRemoteSettings.getInstance(context).run {
            if (getSetting(REMOTE_SETTING_HEARTBEAT_ENABLED) != null) {
                return getSettingBooleanValue(REMOTE_SETTING_HEARTBEAT_ENABLED)
            }
        }

        return ENABLE_HEARTBEAT_SCHEDULER
    }

    /**
     * With no remote key, returns false directly, since no meta-data field backs this setting.
     */
    @JvmStatic
    fun getHeartbeatPassiveGpsEnabled(context: Context): Boolean {
        MccServiceRemoteSettings.getInstance(context).run {
            if (getSetting(REMOTE_SETTING_HEARTBEAT_PASSIVE_GPS_ENABLED) != null) {
                return getSettingBooleanValue(REMOTE_SETTING_HEARTBEAT_PASSIVE_GPS_ENABLED)
            }
        }

        return false
    }

    @JvmStatic
    fun getVideoStreamSessionSequenceDuration(context: Context): Long {
        var threshold = VIDEOSTREAM_SEQUENCE_DURATION

        MccServiceRemoteSettings.getInstance(context).run {
            if (getSetting(REMOTE_SETTING_VIDEO_STREAM_SESSION_SEQUENCE_DURATION) != null) {
                threshold = getSettingLongValue(REMOTE_SETTING_VIDEO_STREAM_SESSION_SEQUENCE_DURATION)
            }
        }

        return threshold
    }

    @JvmStatic
    fun getPerformTestOnStart(context: Context): Boolean {
        MccServiceRemoteSettings.getInstance(context).run {
            if (getSetting(REMOTE_SETTING_PERFORM_TEST_ON_START) != null) {
                return getSettingBooleanValue(REMOTE_SETTING_PERFORM_TEST_ON_START)
            }
        }

        return PERFORM_TEST_ON_START
    }

    /**
     * Returns 0 when the time was never recorded or the preferences cannot be read. The return
     * inside apply leaves the method.
     */
    @JvmStatic
    fun getLastRegistrationTimestamp(context: Context): Long {
        try {
            context.getSharedPreferences(
                SHARED_PREFERENCES_NAME,
                Context.MODE_PRIVATE
            ).apply {
                return getLong(PROPERTY_REGISTRATION_TIMESTAMP, 0)
            }
        } catch (_: Exception) {
        }

        return 0
    }

    /**
     * Written with apply, so the value reaches disk asynchronously. Failures are ignored.
     */
    @JvmStatic
    fun setLastRegistrationTimestamp(context: Context, timestamp: Long) {
        try {
            context.getSharedPreferences(
                SHARED_PREFERENCES_NAME,
                Context.MODE_PRIVATE
            ).apply {
                val editor = this.edit()

                editor.putLong(PROPERTY_REGISTRATION_TIMESTAMP, timestamp)
                editor.apply()
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Without its own remote value, follows getHeartbeatInterval, which may itself come from
     * Heartbeat/Interval or fall back to one hour.
     */
    @JvmStatic
    fun getPassiveGpsInterval(context: Context): Long {
        MccServiceRemoteSettings.getInstance(context).run {
            if (getSetting(REMOTE_SETTING_HEARTBEAT_PASSIVE_GPS_INTERVAL) != null) {
                return getSettingLongValue(REMOTE_SETTING_HEARTBEAT_PASSIVE_GPS_INTERVAL)
            }
        }

        return getHeartbeatInterval(context)
    }

    @JvmStatic
    fun getPassiveGpsAccuracyThreshold(context: Context): Long {
        var threshold = HEARTBEAT_PASSIVE_GPS_ACCURACY_THRESHOLD

        MccServiceRemoteSettings.getInstance(context).run {
            if (getSetting(REMOTE_SETTING_HEARTBEAT_PASSIVE_GPS_ACCURACY_THRESHOLD) != null) {
                threshold = getSettingLongValue(REMOTE_SETTING_HEARTBEAT_PASSIVE_GPS_ACCURACY_THRESHOLD)
            }
        }

        return threshold
    }

    @JvmStatic
    fun getPassiveGpsMinimumDistanceM(context: Context): Long {
        var minimalDistance = HEARTBEAT_PASSIVE_GPS_MINIMUM_DISTANCE_M

        MccServiceRemoteSettings.getInstance(context).run {
            if (getSetting(REMOTE_SETTING_HEARTBEAT_PASSIVE_GPS_MINIMUM_DISTANCE_M) != null) {
                minimalDistance = getSettingLongValue(REMOTE_SETTING_HEARTBEAT_PASSIVE_GPS_MINIMUM_DISTANCE_M)
            }
        }

        return minimalDistance
    }

    /**
     * Int.MIN_VALUE is passed as the missing marker, so both an unreadable value and a stored
     * Int.MIN_VALUE give null, just like an absent key.
     */
    @JvmStatic
    fun getProfileId(context: Context): Int? {
        MccServiceRemoteSettings.getInstance(context).run {
            if (getSetting(REMOTE_SETTING_PROFILE_ID) != null) {
                val profileId = getSettingIntValue(REMOTE_SETTING_PROFILE_ID, Int.MIN_VALUE)
                if (profileId != Int.MIN_VALUE) {
                    return profileId
                }
            }
        }

        return null
    }

    @JvmStatic
    fun getSnrConfig(context: Context): String? {
        MccServiceRemoteSettings.getInstance(context).run {
            if (getSetting(REMOTE_SETTING_SNR_CONFIG) != null) {
                return getStringSetting(REMOTE_SETTING_SNR_CONFIG, null)
            }
        }

        return null
    }

    /**
     * Returns the raw OnDemandTestScript value, or null when the key is absent.
     */
    @JvmStatic
    fun getOnDemandTestScript(context: Context): String? {
        MccServiceRemoteSettings.getInstance(context).run {
            if (getSetting(REMOTE_SETTING_ON_DEMAND_TEST) != null) {
                return getSetting(REMOTE_SETTING_ON_DEMAND_TEST)!!.value
            }
        }

        return null
    }


    /**
     * Reads the operator configuration from the MccService manifest meta-data and
     * sets up debug logging.
     */
    @JvmStatic
    @Suppress("unused")
    @SuppressLint("PrivateApi")
    @Keep
    fun updateSettings(context: Context) {
        /*
        * If no meta-data or no app operator is supplied, the default operator is used
        * with some default values.
        */
        try {
            // Everything is read from the MccService component's meta-data. An exception here is
            // logged and leaves already-assigned fields as they are, and the debug-logging part
            // below still runs.
            val pm = context.packageManager
            val cs = ComponentName(context, MccService::class.java)
            val siBundle: Bundle?

            siBundle = pm.getServiceInfo(cs, PackageManager.GET_META_DATA).metaData

            if (siBundle != null) {
                // COLLECTION_TYPE is a part of the settings json, so it can get changed while the app is running.
                if (siBundle.containsKey("collection_type")) {
                    // The meta-data collection_type is lowercased and accepted only as bigdata or
                    // sql; other values keep the current type. A null value makes the !! throw
                    // into the outer catch, which ends the whole meta-data read.
                    val collectionType = siBundle.getString("collection_type")!!.lowercase(Locale.getDefault())
                    if (collectionType == "bigdata" || collectionType == "sql") {
                        COLLECTION_TYPE = collectionType
                    }
                }
                //Update the above if there is a different value in the remote settings
                COLLECTION_TYPE = getCollectionType(context)

                // readBundleInt accepts an int or a numeric string and yields 0 when the key is
                // absent or unparseable. A 0 here later triggers useDefaultSettings.
                APP_OPERATOR = readBundleInt(siBundle, "app_operator", 0)
                CUSTOM_APP_TYPE = siBundle.getString("app_type")
                OPERATOR_NAME = siBundle.getString("operator_name")
                if (OPERATOR_NAME == null) {
                    OPERATOR_NAME = ""
                }

                OPERATOR_CODE = siBundle.getString("operator_code")
                if (OPERATOR_CODE == null) {
                    OPERATOR_CODE = ""
                }

                // OPERATOR_MCC and OPERATOR_MNC must be set before the
                // app_operator_for_operator_sims check below, because isUsingOperatorSim compares
                // the SIM against them.
                OPERATOR_MCC = readBundleInt(siBundle, "operator_mcc", 0)
                ENABLE_INCOGNITO_MODE = readBundleBoolean(siBundle, "enable_incognito_mode", false)
                ENABLE_ANONYMOUS_REGISTRATION_OPTION = readBundleBoolean(
                    siBundle,
                    "enable_anonymous_registration_option",
                    false
                )

                BralatroTools.logInfo("MccServiceSettings", "Setting up for $OPERATOR_NAME($APP_OPERATOR)")

                try {
                    // operator_mnc is preferred over operator_mncs. With neither key the string is
                    // empty, and readBundleString turns any stored value, including an integer,
                    // into text.
                    val mnc_string =
                        when {
                            siBundle.containsKey("operator_mnc") -> readBundleString(
                                siBundle,
                                "operator_mnc",
                                null
                            )
                            siBundle.containsKey("operator_mncs") -> readBundleString(
                                siBundle,
                                "operator_mncs",
                                null
                            )
                            else -> ""
                        }
                    // The value is split on commas with optional surrounding spaces, so 10, 15 ,30
                    // gives [10, 15, 30]. The array is replaced before parsing. A bad entry
                    // therefore throws mid-loop and leaves 0 in that slot and every later one, and
                    // with neither key the result is [0].
                    val mnc_array = Pattern.compile("\\s*,\\s*").split(mnc_string!!)
                    OPERATOR_MNC = IntArray(mnc_array.size)
                    for (i in OPERATOR_MNC.indices) {
                        OPERATOR_MNC[i] = Integer.valueOf(mnc_array[i])
                    }
                } catch (_: Exception) {
                }

                // No default is applied here. Only useDefaultSettings replaces the base URL, and
                // only when APP_OPERATOR ends up 0.
                BASE_URL = siBundle.getString("base_url")
                DISABLE_WITH_COMPETITOR_SIM =
                    readBundleBoolean(siBundle, "disable_with_competitor_sim", false)
                DATA_SIM_COLLECTION_ONLY =
                    readBundleBoolean(siBundle, "data_sim_collection_only", false)
                // allow_competitor_sim, perform_silent_registration, collect_only_operator_cells
                // and use_sim_for_roaming_detection default to true when absent. All other flags
                // read in this block default to false.
                ALLOW_COMPETITOR_SIM = readBundleBoolean(siBundle, "allow_competitor_sim", true)
                PERFORM_SILENT_REGISTRATION =
                    readBundleBoolean(siBundle, "perform_silent_registration", true)
                SILENT_REGISTRATION_REQUIRES_MSISDN =
                    readBundleBoolean(siBundle, "silent_registration_requires_msisdn", false)
                SEND_DATA_OVER_WIFI_ONLY =
                    readBundleBoolean(siBundle, "send_data_over_wifi_only", false)
                COLLECT_ONLY_OPERATOR_CELLS =
                    readBundleBoolean(siBundle, "collect_only_operator_cells", true)
                ENABLE_HEARTBEAT_SCHEDULER =
                    readBundleBoolean(siBundle, "enable_heartbeat_scheduler", false)
                // The roaming SMS numbers and operator Wi-Fi name are stored as empty strings
                // rather than null when absent.
                ROAMING_SMS_OPERATOR_NUMBERS = siBundle.getString("roaming_sms_operator_numbers")

                if (ROAMING_SMS_OPERATOR_NUMBERS == null) {
                    ROAMING_SMS_OPERATOR_NUMBERS = ""
                }

                OPERATOR_WIFI_NAME = siBundle.getString("operator_wifi_name")

                if (OPERATOR_WIFI_NAME == null) {
                    OPERATOR_WIFI_NAME = ""
                }

                CLASSIFY_CALL_SETUP_FAILURE =
                    readBundleBoolean(siBundle, "classify_call_setup_failure", false)
                COLLECT_CELL_CHANGES = readBundleBoolean(siBundle, "collect_cell_changes", false)
                USE_SIM_FOR_ROAMING_DETECTION =
                    readBundleBoolean(siBundle, "use_sim_for_roaming_detection", true)
                COLLECT_AUTO_ALERTS = readBundleBoolean(siBundle, "collect_auto_alerts", false)
                COLLECT_CALL_EVENTS = readBundleBoolean(siBundle, "collect_call_events", false)
                BACKGROUND_MONITORING_DISABLED =
                    readBundleBoolean(siBundle, "disable_background_monitoring", false)
                // pii_data and pii_registration_url are taken as they are and may be null.
                // getPiiDataSetting turns a null mode into the empty string.
                PII_DATA = siBundle.getString("pii_data")
                PII_REGISTRATION_URL = siBundle.getString("pii_registration_url")

                if (siBundle.containsKey("external_settings_keys")) {
                    EXTERNAL_SETTINGS_KEYS = siBundle.getString("external_settings_keys")
                } else {
                    EXTERNAL_SETTINGS_KEYS = ""
                }

                // Read with Bundle.getInt, so only an integer value counts, and anything else
                // gives -1. A positive value replaces APP_OPERATOR when the SIM is judged an
                // operator SIM, which includes the case where the SIM cannot be read.
                if (siBundle.containsKey("app_operator_for_operator_sims")) {
                    val app_operator_for_operator_sims =
                        siBundle.getInt("app_operator_for_operator_sims", -1)
                    if (app_operator_for_operator_sims > 0 && isUsingOperatorSim(context))
                        APP_OPERATOR = app_operator_for_operator_sims
                }

                // This runs after disable_with_competitor_sim is read, so with MCC 0 it overrides
                // whatever meta-data configured.
                if (OPERATOR_MCC == 0) {
                    // Force no references to competitor sim if operator mccmnc is set to zero
                    DISABLE_WITH_COMPETITOR_SIM = false
                }

                val send_data_interval = readBundleInt(siBundle, "send_data_interval", 0).toLong()
                // Intervals below 10 minutes (600,000 ms), including a missing value read as 0,
                // keep the current interval, which is one hour by default. For example, 300000 is
                // ignored and 900000 is taken.
                if (send_data_interval >= 10L * 60 * 1000) {
                    SEND_DATA_INTERVAL = send_data_interval
                }

                val settings_check_interval = readBundleInt(siBundle, "settings_check_interval", 0)
                    .toLong()
                if (settings_check_interval >= 10L * 60 * 1000) {
                    CHECK_SETTINGS_INTERVAL = settings_check_interval
                }

                // This is checked last, so an unconfigured operator gets the default operator
                // number, name, code, base URL and excluded PII mode. The other values read above
                // are kept.
                if (APP_OPERATOR == 0) {
                    useDefaultSettings()
                }
            } else {
                // Without meta-data only the defaults in useDefaultSettings are applied, and every
                // other field keeps its current value.
                useDefaultSettings()
            }
        } catch (ex: Exception) {
            BralatroTools.logException("MccServiceSettings", ex)
        }

        // Debug mode is detected from the first match among four checks, in order: a specific
        // development package name; a debugger folder in the app's external files directory, for
        // the other listed package; the debugger system property, read through reflection; and the
        // presence of the debugger package.
        var debugging = false
        try {
            val packageName = context.applicationInfo.packageName
            if (packageName != null) {
                if (packageName == "com.bralatro.aptusdemodev") {
                    debugging = true
                } else if (packageName == "com.bralatro.aptusdemo") {
                    // getExternalFilesDir can return null. The text null then forms the start of
                    // the path, and that path does not exist.
                    val externalFilesDirs = context.getExternalFilesDir(null)
                    val debugDir = externalFilesDirs.toString() + "/BralatroDebugger"
                    if (File(debugDir).exists()) {
                        debugging = true
                    }
                }
            }

            if (!debugging) {
                try {
                    // SystemProperties is a hidden platform class, so it is looked up by
                    // reflection. Any failure, or any value other than true, leaves debugging off.
                    val clazz = Class.forName("android.os.SystemProperties")
                    val m = clazz.getMethod("get", String::class.java)
                    val md = m.invoke(null, "debug.bralatro.debugger") as String?
                    if (md != null) {
                        debugging = md == "true"
                    }
                } catch (_: Exception) {
                }
            }

            if (!debugging) {
                try {
                    // getPackageInfo throws when the package is not installed, so reaching the
                    // next line means the package exists.
                    context.packageManager.getPackageInfo(
                        "com.bralatro.debugger",
                        PackageManager.GET_ACTIVITIES
                    )
                    debugging = true
                } catch (_: Exception) {
                }
            }

            if (debugging) {
                // This method only ever sets the flag to true, so once it is on it stays on for
                // the rest of the process.
                DEBUG_MODE_ENABLED = true
                val pm = context.packageManager
                val cs = ComponentName(context, MccService::class.java)
                // Re-reads the meta-data. If the bundle is null, DEBUG_SETTINGS keeps its previous
                // value.
                val si_bundle = pm.getServiceInfo(cs, PackageManager.GET_META_DATA).metaData
                if (si_bundle != null) {
                    if (si_bundle.containsKey("debug_settings")) {
                        DEBUG_SETTINGS = si_bundle.getString("debug_settings")
                    } else {
                        DEBUG_SETTINGS = ""
                    }
                }
                val logger = BralatroLogger.getInstance()
                // An unset, empty or "BralatroLogger"-prefixed directory is replaced, so debug
                // logs land in "aptus", the same fallback logRequest uses.
                if (logger.logDirectory == null || logger.logDirectory.startsWith("BralatroLogger") || logger.logDirectory.isEmpty()) {
                    logger.logDirectory = "aptus"
                }
                logger.setLogToConsole(true)
                logger.setLogToFile(true)
                logger.setContext(context)
            } else {
                val logger = BralatroLogger.getInstance()
                logger.setLogToConsole(false)
                logger.setLogToFile(false)
            }
        } catch (ex: Exception) {
            // Any failure during detection or logger setup turns console and file logging off,
            // even if DEBUG_MODE_ENABLED was already set to true above.
            val logger = BralatroLogger.getInstance()
            logger.setLogToConsole(false)
            logger.setLogToFile(false)
        }
    }

    /**
     * Overwrites only the operator number, name, code, base URL and PII mode. The default operator
     * number is above 100000, so getAppType then returns api unless a custom app_type is set.
     */
    private fun useDefaultSettings() {
        APP_OPERATOR = DEFAULT_APP_OPERATOR
        OPERATOR_NAME = DEFAULT_OPERATOR_NAME
        OPERATOR_CODE = DEFAULT_OPERATOR_CODE
        BASE_URL = DEFAULT_BASE_URL
        PII_DATA = PII_DATA_EXCLUDED
    }

    /**
     * Returns the value directly when it is an Int and otherwise parses its string form. 12 stored
     * as text gives 12, while 1.5, an out-of-range Long or a null entry (read as the text null)
     * fail to parse and return the default.
     */
    private fun readBundleInt(
        bundle: Bundle?,
        key: String?,
        defaultValue: Int
    ): Int {
        try {
            if (bundle != null && key != null) {
                if (bundle.containsKey(key)) {
                    val obj = bundle.get(key)
                    return if (obj is Int) {
                        obj
                    } else {
                        obj.toString().toInt()
                    }
                }
            }
        } catch (ex: Exception) {
            //Ignore
        }

        return defaultValue
    }

    /**
     * Int and Long values are returned directly, and anything else is parsed from its string form.
     * The text 600000 works, while non-numeric text or a null entry returns the default.
     */
    private fun readBundleLong(
        bundle: Bundle?,
        key: String?,
        defaultValue: Long
    ): Long {
        try {
            if (bundle != null && key != null) {
                if (bundle.containsKey(key)) {
                    val obj = bundle.get(key)
                    return if (obj is Int) {
                        obj.toLong()
                    } else if (obj is Long) {
                        obj
                    } else {
                        obj.toString().toLong()
                    }
                }
            }
        } catch (ex: Exception) {
            //Ignore
        }

        return defaultValue
    }

    /**
     * Double and Float values convert directly, and a Float keeps its binary rounding, so 0.1f
     * becomes about 0.10000000149. Other values are parsed from text, with the default returned on
     * failure.
     */
    private fun readBundleDouble(
        bundle: Bundle?,
        key: String?,
        defaultValue: Double
    ): Double {
        try {
            if (bundle != null && key != null) {
                if (bundle.containsKey(key)) {
                    val obj = bundle.get(key)
                    return if (obj is Double) {
                        obj.toDouble()
                    } else if (obj is Float) {
                        obj.toDouble()
                    } else {
                        obj.toString().toDouble()
                    }
                }
            }
        } catch (ex: Exception) {
            //Ignore
        }

        return defaultValue
    }

    /**
     * Accepts a Boolean, or text true, yes or 1 and false, no or 0, with case ignored for the
     * words. An integer 1 reads as true and 2 as the default. A missing key, unrecognised text or
     * a null entry also gives the default.
     */
    private fun readBundleBoolean(
        bundle: Bundle?,
        key: String?,
        defaultValue: Boolean
    ): Boolean {
        try {
            if (bundle != null && key != null) {
                if (bundle.containsKey(key)) {
                    val obj = bundle.get(key)
                    if (obj is Boolean) {
                        return obj
                    } else {
                        val valueStr = obj.toString()
                        if (valueStr.equals("true", ignoreCase = true)
                            || valueStr == "1"
                            || valueStr.equals("yes", ignoreCase = true)
                        ) {
                            return true
                        } else if (valueStr.equals("false", ignoreCase = true)
                            || valueStr == "0"
                            || valueStr.equals("no", ignoreCase = true)
                        ) {
                            return false
                        } else {
                            return defaultValue
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            //Ignore
        }

        return defaultValue
    }

    /**
     * Converts any stored value to text, so an integer 10 becomes 10 as a string. A null entry
     * makes the !! throw, and the default is returned.
     */
    private fun readBundleString(
        bundle: Bundle?,
        key: String?,
        defaultValue: String?
    ): String? {
        try {
            if (bundle != null && key != null) {
                if (bundle.containsKey(key)) {
                    return bundle.get(key)!!.toString()
                }
            }
        } catch (ex: Exception) {
            //Ignore
        }

        return defaultValue
    }

    /**
     * Name of the private preferences file that holds the installation id, MSISDN, IMSI override
     * and last registration time.
     */
    const val SHARED_PREFERENCES_NAME = "com.bralatro.mcc.sdk.SHARED_PREFERNCES"
    const val SHARED_PREFERENCES_NAME_SETTINGS = "com.bralatro.mcc.sdk.SHARED_PREFERNCESsettings"
    const val SHARED_PREFERENCES_NAME_TIMESTAMPS = "com.bralatro.mcc.sdk.SHARED_PREFERENCES_TIMESTAMPS"

    private val PLATFORM = "android"
    private val TAG = MccServiceSettings::class.java.name

    private var UPLOAD_MINIMUM_SAMPLE_DURATION = 250L
    /**
     * The configured MNCs. updateSettings replaces the whole array, and the initial [0] matches
     * only MNC 0.
     */
    private var OPERATOR_MNC = intArrayOf(0)

    /**
     * Public and mutable. isBigData compares it with bigdata, and updateSettings sets it first
     * from meta-data and then from the remote CollectionType setting.
     */
    @JvmField
    var COLLECTION_TYPE = "bigdata"

    private var BASE_URL: String? = ""

    //Only used for SQL based collection.
    private var COLLECTION_VERSION = 1
    /**
     * 0 means unconfigured and makes updateSettings apply the defaults. Values above 100000 select
     * the api app type.
     */
    private var APP_OPERATOR = 0
    private var OPERATOR_NAME: String? = ""
    private var OPERATOR_CODE: String? = ""
    private var ROAMING_SMS_OPERATOR_NUMBERS: String? = ""
    /**
     * excluded, msisdn_only or secured mean hidden PII, and any other value means not hidden.
     * secured also puts the installation id into the settings URL in place of the MSISDN.
     */
    @JvmField
    var PII_DATA: String? = ""
    @JvmField
    var PII_REGISTRATION_URL: String? = ""
    /**
     * Raw comma-separated text. externalSettingsKeys splits it on each read.
     */
    private var EXTERNAL_SETTINGS_KEYS: String? = ""
    private var CUSTOM_APP_TYPE: String? = null
    private var OPERATOR_MCC = 0
    private var DISABLE_WITH_COMPETITOR_SIM = false
    @JvmField
    var DATA_SIM_COLLECTION_ONLY = false
    @JvmField
    var ALLOW_COMPETITOR_SIM = true
    private var SILENT_REGISTRATION_REQUIRES_MSISDN = false
    private var SEND_DATA_OVER_WIFI_ONLY = false
    private var PERFORM_SILENT_REGISTRATION = true
    private var ENABLE_INCOGNITO_MODE = false

    private var COLLECT_ONLY_OPERATOR_CELLS = true
    private var ENABLE_ANONYMOUS_REGISTRATION_OPTION = false

    private var ENABLE_HEARTBEAT_SCHEDULER = false

    /**
     * Milliseconds. It stays at one hour unless meta-data supplies at least 10 minutes.
     */
    private var SEND_DATA_INTERVAL = 60 * 60 * 1000L
    private var CHECK_SETTINGS_INTERVAL = 60 * 60 * 1000L
    private var OPERATOR_WIFI_NAME: String? = ""
    private var CLASSIFY_CALL_SETUP_FAILURE = false
    private var COLLECT_CELL_CHANGES = false
    private var USE_SIM_FOR_ROAMING_DETECTION = true
    private var COLLECT_AUTO_ALERTS = false
    private var COLLECT_CALL_EVENTS = false
    private var COLLECT_WIFI_EVENTS = false
    @JvmField
    var BACKGROUND_MONITORING_DISABLED = false
    private var OPERATOR_SUPPORTS_VOLTE = false

    private var HEARTBEAT_EXCLUDE_SCREEN_OFF = false

    private var PERFORM_TEST_ON_START = false


    private const val COLLECTION_TYPE_BIGDATA = "bigdata"

    private const val PROPERTY_MSISDN = "msisdn"
    private const val PROPERTY_IMSI_NUMBER = "imsi"
    private const val PROPERTY_REGISTRATION_TIMESTAMP = "registration_timestamp"

    private const val PREF_UNIQUE_INSTALLATION_ID = "unique_installation_id"

    private const val REMOTE_SETTING_CLASSIFY_CALL_SETUP_FAILURE = "ClassifyCallSetupFailure"
    private const val REMOTE_SETTING_CELL_CHANGES = "CollectCellChanges"
    private const val REMOTE_SETTING_AUTO_ALERTS_ENABLED = "AutoAlertsEnabled"
    private const val REMOTE_SETTING_CALL_EVENTS_ENABLED = "CallEventsEnabled"
    private const val REMOTE_SETTING_SEND_DATA_OVER_WIFI_ONLY = "SendDataOverWifiOnly"
    private const val REMOTE_SETTING_MAX_WIFI_HOTSPOTS = "MaxWifiHotspots"
    private const val REMOTE_SETTING_WIFI_EVENTS_ENABLED = "WifiEvent/Enabled"
    private const val REMOTE_SETTING_MAX_CELL_NEIGHBOURS = "MaxCellNeighbours"
    private const val REMOTE_SETTING_DATA_SENDING_INTERVAL = "DataSendingInterval"
    private const val REMOTE_SETTING_SETTINGS_CHECK_INTERVAL = "SettingsCheckInterval"
    private const val REMOTE_SETTING_DOWNLOAD_SAMPLE_DURATION = "Speedtest/DownloadSampleDuration"
    private const val REMOTE_SETTING_UPLOAD_SAMPLE_DURATION = "Speedtest/UploadSampleDuration"
    private const val REMOTE_SETTING_AUTO_ALERT_MINIMUM_DURATION = "AutoAlert/MinimumDuration"
    private const val REMOTE_SETTING_TEST_SCRIPT = "TestScript"
    private const val REMOTE_SETTING_OPERATOR_SUPPORTS_VOLTE = "Operator/SupportsVolte"
    private const val REMOTE_SETTING_LOW_RAM_DEVICE_THRESHOLD = "LowRamDeviceThreshold"
    private const val REMOTE_SETTING_COLLECTION_TYPE = "CollectionType"
    private const val REMOTE_SETTING_HEARTBEAT_PASSIVE_GPS_ENABLED = "Heartbeat/PassiveGpsEnabled"
    private const val REMOTE_SETTING_HEARTBEAT_PASSIVE_GPS_INTERVAL = "Heartbeat/PassiveGpsInterval"
    private const val REMOTE_SETTING_HEARTBEAT_PASSIVE_GPS_ACCURACY_THRESHOLD =
        "Heartbeat/PassiveGpsAccuracyThreshold"
    private const val REMOTE_SETTING_HEARTBEAT_PASSIVE_GPS_MINIMUM_DISTANCE_M =
        "Heartbeat/PassiveGpsMinimumDistanceM"
    private const val REMOTE_SETTING_DATA_TEST_LOCATION_ACCURACY_THRESHOLD =
        "DataTest/LocationAccuracyThreshold"
    private const val REMOTE_SETTING_DATA_TEST_LOCATION_AGE_THRESHOLD = "DataTest/LocationAgeThreshold"
    private const val REMOTE_SETTING_HEARTBEAT_LOCATION_ACCURACY_THRESHOLD =
        "Heartbeat/LocationAccuracyThreshold"
    private const val REMOTE_SETTING_HEARTBEAT_LOCATION_AGE_THRESHOLD = "Heartbeat/LocationAgeThreshold"
    private const val REMOTE_SETTING_HEARTBEAT_INTERVAL = "Heartbeat/Interval"
    private const val REMOTE_SETTING_HEARTBEAT_EXCLUDE_SCREEN_OFF = "Heartbeat/ExcludeScreenOff"
    private const val REMOTE_SETTING_REQUEST_CELL_INFO_BLOCKLIST_MODELS =
        "RequestCellInfoBlocklistModels"
    private const val REMOTE_SETTING_ON_DEMAND_TEST = "OnDemandTestScript"
    private const val REMOTE_SETTING_SNR_CONFIG = "SnrConfig"
    private const val REMOTE_SETTING_HEARTBEAT_ENABLED = "Heartbeat/Enabled"
    private const val REMOTE_SETTING_VIDEO_STREAM_SESSION_SEQUENCE_DURATION =
        "VideoStreamSession/SequenceDuration"
    private const val REMOTE_SETTING_PERFORM_TEST_ON_START = "DataTest/PerformTestOnStart"
    private const val REMOTE_SETTING_PROFILE_ID = "ProfileId"

    /**
     * These modes are compared against PII_DATA with case ignored.
     */
    private const val PII_MSISDN_ONLY = "msisdn_only"
    private const val PII_DATA_EXCLUDED = "excluded"
    private const val PII_DATA_SECURED = "secured"

    private val MCC_COLLECT_BASE_BIGDATA = "mcccollection"
    private val REMOTE_SETTINGS_URL_BIGDATA = "profile"
    private val AVRO_DATA_COLLECTION_URL = "event"

    private const val DEFAULT_OPERATOR_NAME = "CROWDSCORE-APTUS"
    private const val DEFAULT_OPERATOR_CODE = "CROWDSCORE-APTUS"
    /**
     * Above 100000, so the default operator uses the api app type.
     */
    private const val DEFAULT_APP_OPERATOR = 100535
    // The collection server's host and scheme are settings (system properties), so a run can
    // point them at a stand-in on this machine.
    private val DEFAULT_BASE_URL: String
        get() = System.getProperty("bralatro.collection.host", "crowdcollect.bralatro.com")
    /**
     * Read from the system property on every access, so changing the property affects the next URL
     * built. The result always ends in ://.
     */
    private val URL_SCHEME: String
        get() = System.getProperty("bralatro.collection.scheme", "https") + "://"

    private val DOWNLOAD_MINIMUM_SAMPLE_DURATION = 250L
    @JvmField
    var VIDEOSTREAM_SEQUENCE_DURATION = 20 * 1000L


    /**
     * Public and mutable: changing it changes the limit used when no remote value exists, and with
     * it whether collection is on.
     */
    @JvmField
    var MAX_WIFI_HOTSPOTS = 10
    @JvmField
    var MAX_CELL_NEIGHBOURS = 10

    @JvmField
    var HEARTBEAT_PASSIVE_GPS_MINIMUM_DISTANCE_M = 5L

    @JvmField
    var ALERT_DURATION_THRESHOLD = 10 * 1000L
    @JvmField
    var ALERT_PROBLEM_CALL_THRESHOLD = 15 * 1000L
    @JvmField
    var ALERT_DROPPED_CALL_THRESHOLD = 3 * 1000L
    @JvmField
    var ALERT_SERVICE_CHANGE_THRESHOLD = 5 * 1000L
    @JvmField
    var ALERT_END_DELAY = 5 * 1000L
    @JvmField
    var ALERT_LOCATION_REFRESH_TIMEOUT = 60 * 1000L
    @JvmField
    var ALERT_LOCATION_ACCURACY_THRESHOLD: Long = 500
    @JvmField
    var ALERT_LOCATION_AGE_THRESHOLD = 5 * 60 * 1000L

    /**
     * The threshold getters return -1 when no remote value is set.
     */
    @JvmField
    var DATA_TEST_LOCATION_ACCURACY_THRESHOLD: Long = -1
    @JvmField
    var DATA_TEST_LOCATION_AGE_THRESHOLD = -1L

    @JvmField
    var HEARTBEAT_LOCATION_ACCURACY_THRESHOLD: Long = -1
    @JvmField
    var HEARTBEAT_LOCATION_AGE_THRESHOLD = -1L
    @JvmField
    var HEARTBEAT_INTERVAL = 60 * 60 * 1000L

    @JvmField
    var HEARTBEAT_PASSIVE_GPS_ACCURACY_THRESHOLD: Long = -1

    /**
     * 3 × 1024³ = 3,221,225,472 bytes, used by getLowRamDeviceThreshold when no remote value is
     * set.
     */
    @JvmField
    var LOW_RAM_DEVICE_THRESHOLD = 3L * 1024 * 1024 * 1024//3Gb

    /**
     * Set to true by updateSettings when debugging is detected, and never reset by it. logRequest
     * writes nothing unless it is true.
     */
    @Keep
    @JvmField
    public var DEBUG_MODE_ENABLED = false

    /**
     * Holds the debug_settings meta-data text, read only when debugging is detected, and empty
     * when that key is absent.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    @JvmField
    var DEBUG_SETTINGS: String? = ""

    @Deprecated("logging can be enabled by the presence of Aptus Debugger on device.")
    @JvmField
    var LOG_TO_FILE = true

    @Deprecated("Deprecated setting.")
    @JvmField
    var USE_BACKGROUND_SERVICE = true
}
