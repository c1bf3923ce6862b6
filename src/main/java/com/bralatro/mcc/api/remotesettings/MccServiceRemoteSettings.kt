/*
 * Keeps remotely supplied settings as a table of Setting objects, keyed by lowercased
 * "domain/name" strings, and shares one instance through getInstance. On first use the instance
 * loads a serialized table from a private file and validates it. xmlRequestString builds the list
 * of keys to request. parseSettingsXml merges the parsed reply into the table and calls
 * handleSettingChanged for each new or changed key; that call reschedules work or updates device
 * settings. It then revalidates, broadcasts the update and saves the table. The typed getters look
 * a key up and return the caller's substitute when validation has removed it or it was never
 * received.
 */
package com.bralatro.mcc.api.remotesettings

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.annotation.Keep
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bralatro.mcc.api.MccServiceSettings
import com.bralatro.mcc.api.tools.FileTools
import com.bralatro.datacollectorlib.BralatroTools
import com.bralatro.timesyncapi.BralatroTime
import com.bralatro.mcc.api.workers.WorkScheduler
import app.device.DeviceCompat
import app.device.SimInfo
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import app.logging.BralatroLogger2
import datacollector.model.SnrStrategies
import app.netinfo.RangeUtils
import java.io.Serializable
import java.util.Collections
import java.util.Enumeration
import java.util.Hashtable
import java.util.Locale

/**
 * Holds one table of settings; callers normally reach it through getInstance, so every caller
 * shares the state loaded from the private file.
 */
class MccServiceRemoteSettings(context: Context) : Serializable {
    /**
     * Keys are the domain and setting name joined by "/" and lowercased, e.g.
     * "mccapi/heartbeat/interval". loadSettingsFromFile replaces the whole table.
     */
    private var mSettings: Hashtable<String, Setting>
    /**
     * Extra setting names appended to the request after XML_REQUEST_KEYS; stays null until
     * setExternalSettingsKeys receives a non-null list.
     */
    private var mExternalSettingsKeys: ArrayList<String>? = null
    /**
     * Set to the synchronized clock time whenever parseSettingsXml stores at least one new or
     * changed value.
     */
    private var mLastUpdate: Long = 0
    @Keep
    override fun toString(): String {
        return toString(false)
    }

    @Keep
    fun toString(newLine: Boolean): String {
        val sb = StringBuffer()
        try {
            val en: Enumeration<String> = mSettings.keys()
            while (en.hasMoreElements()) {
                val key = en.nextElement()
                val setting = mSettings[key]
                // Every entry gets a trailing separator, so two settings give "a;b;" or two lines,
                // each ending in the platform line separator.
                sb.append(setting.toString() + if (newLine) System.getProperty("line.separator") else ";")
            }
        } catch (ignored: Exception) {
        }
        return sb.toString()
    }

    @Keep
    fun xmlRequestString(): String {
        // The result has the form "<keys><key>mccapi/autoalertsenabled</key>...</keys>", with the
        // built-in keys first and the custom keys after them.
        val xmlRequest = StringBuffer()
        xmlRequest.append("<keys>")

        // Settings defined in the api
        for (i in XML_REQUEST_KEYS.indices) {
            // Both the domain and the name are lowercased with Locale.US, the same way stored keys
            // are lowercased in parseSettingsXml.
            val key = "<key>" + getDomain().lowercase(Locale.US) + "/" + XML_REQUEST_KEYS[i].lowercase(
                Locale.US
            ) + "</key>"
            xmlRequest.append(key)
        }

        // Settings defined in this implementation
        try {
            val CUSTOM_KEYS = mExternalSettingsKeys
            if (CUSTOM_KEYS != null) {
                for (i in CUSTOM_KEYS.indices) {
                    val key = CUSTOM_KEYS[i].lowercase(Locale.getDefault())
                    // Empty custom names are skipped, so no "<key>domain/</key>" entry is
                    // produced.
                    if (key.isNotEmpty()) {
                        val key_domain_pair =
                            "<key>" + getDomain().lowercase(Locale.US) + "/" + key + "</key>"
                        xmlRequest.append(key_domain_pair)
                    }
                }
            }
        } catch (ignored: Exception) {
        }

        // Close off the tag
        xmlRequest.append("</keys>")
        return xmlRequest.toString()
    }


    /**
     * Synchronized on this instance, the same lock that parseSettingsXml holds while saving, so a
     * load and a save never run at the same time.
     */
    @Synchronized
    fun loadSettingsFromFile(context: Context) {
        try {
            // Attempt to load mSettings from FileTools
            if (FileTools.privateFileExists(
                    context,
                    "remote_settings.ser"
                )
            ) {
                // A null result leaves the current table in place; only a non-null object replaces
                // it.
                val obj: Any? = FileTools.loadObjectFromPrivateFile(
                    context, "remote_settings.ser"
                )
                if (obj != null) {
                    // Cast and assign mSettings from loaded object
                    mSettings = obj as Hashtable<String, Setting>
                }

                // Validate mSettings
                validateSettings()
            }
            // When the file does not exist, nothing changes; the table from init was already
            // validated.
            return
        } catch (e: ClassCastException) {
            // Do nothing
        } catch (e: Exception) {
            // Other failures are logged, while a ClassCastException is ignored. In both cases the
            // current table is validated below.
            BralatroTools.logException(this.javaClass.name, e)
        }

        // Validate mSettings
        validateSettings()
    }

    /**
     * Copies the list, so later changes to the caller's list do not affect the request. A null
     * argument keeps any earlier keys.
     */
    fun setExternalSettingsKeys(CUSTOM_SETTINGS: ArrayList<String>?) {
        if (CUSTOM_SETTINGS != null) {
            mExternalSettingsKeys = ArrayList(CUSTOM_SETTINGS)
        }
    }

    /**
     * Prefixes the lowercased domain, so "Heartbeat/Interval" is looked up as
     * "mccapi/heartbeat/interval". It compares against every stored key in turn and returns null
     * for a null key or one not found.
     */
    fun getSetting(key: String?): Setting? {
        if (key != null) {
            val key_domain_pair = getDomain().lowercase(Locale.US) + "/" + key.lowercase(Locale.getDefault())
            val keysArray = mSettings.keys.toTypedArray()
            for (i in keysArray.indices) {
                if (keysArray[i] == key_domain_pair) {
                    return mSettings[keysArray[i]]
                }
            }
        }
        return null
    }

    /**
     * Returns null when the key is missing or the Setting throws while converting its value.
     */
    fun getSettingStringArrayListValue(
        defunct_key: String,
        defunct_substitute: Boolean
    ): ArrayList<String>? {
        try {
            val setting = getSetting(defunct_key)
            if (setting != null) {
                return setting.getStringArrayListValue(defunct_substitute)
            }
        } catch (ignored: Exception) {
        }
        return null
    }

    /**
     * A missing or removed boolean setting reads as false.
     */
    fun getSettingBooleanValue(defunct_key: String): Boolean {
        return getSettingBooleanValue(defunct_key, false)
        // Return false by default
    }

    fun getSettingBooleanValue(
        defunct_key: String,
        defunct_substitute: Boolean
    ): Boolean {
        val setting = getSetting(defunct_key)
        return setting?.booleanValue ?: defunct_substitute
    }

    /**
     * A missing or removed int setting reads as Int.MAX_VALUE, so callers using this overload must
     * treat that value as "not set".
     */
    fun getSettingIntValue(defunct_key: String): Int {
        return getSettingIntValue(defunct_key, Int.MAX_VALUE) // Return Max int by default
    }

    fun getSettingIntValue(
        defunct_key: String,
        defunct_substitute: Int
    ): Int {
        val setting = getSetting(defunct_key)
        return setting?.intValue ?: defunct_substitute
    }

    /**
     * A missing or removed long setting reads as Long.MAX_VALUE.
     */
    fun getSettingLongValue(defunct_key: String): Long {
        return getSettingLongValue(
            defunct_key,
            Long.MAX_VALUE
        ) // Return Max long by default
    }

    /**
     * Lowercases both parts with Locale.US. handleSettingChanged compares its results against keys
     * that parseSettingsXml lowercased the same way.
     */
    private fun key_with_domain(defunct_key: String): String {
        return getDomain().lowercase(Locale.US) + "/" + defunct_key.lowercase(Locale.US)
    }

    fun getSettingLongValue(
        defunct_key: String,
        defunct_substitute: Long
    ): Long {
        val setting = getSetting(defunct_key)
        return setting?.longValue ?: defunct_substitute
    }

    fun getStringSetting(defunct_key: String): String? {
        return getStringSetting(defunct_key, null)
    }

    /**
     * Returns the stored value even when it is null; the substitute is used only when no Setting
     * exists for the key.
     */
    fun getStringSetting(
        defunct_key: String,
        defunct_substitute: String?
    ): String? {
        val setting = getSetting(defunct_key)
        return if (setting != null) {
            setting.value
        } else defunct_substitute
    }

    /**
     * Here the first argument is the domain and the second the setting name; the key is built the
     * same way as in the remove helpers below.
     */
    fun hasSetting(setting: String, identifier: String) {
        val key = setting.lowercase(Locale.US) + "/" + identifier.lowercase(Locale.getDefault())
        // Only looks the key up, the result is not used
        mSettings.containsKey(key)
    }

    /**
     * Drops an entry whose value is null, so later getters fall back to their substitute. Absent
     * keys are left alone.
     */
    fun removeIfNullValue(setting: String, identifier: String) {
        val key = setting.lowercase(Locale.US) + "/" + identifier.lowercase(Locale.getDefault())
        if (mSettings.containsKey(key)) {
            val temp_setting = mSettings[key]
            if (temp_setting!!.value == null) {
                mSettings.remove(key)
            }
        }
    }

    /**
     * The bounds are inclusive. For DataSendingInterval with min 600000, a value of 300000 is
     * removed and 600000 is kept.
     */
    fun removeIfLongOutOfRange(
        setting: String,
        identifier: String,
        min: Long,
        max: Long
    ) {
        val key = setting.lowercase(Locale.US) + "/" + identifier.lowercase(Locale.getDefault())
        if (mSettings.containsKey(key)) {
            val temp_setting = mSettings[key]
            val temp_setting_value = temp_setting!!.longValue
            if (temp_setting_value < min || temp_setting_value > max) {
                mSettings.remove(key)
            }
        }
    }

    /**
     * Unlike the long variant, this takes the bounds before the domain and name.
     */
    fun removeIfIntOutOfRange(
        min: Int,
        max: Int,
        setting: String,
        identifier: String
    ) {
        val key = setting.lowercase(Locale.US) + "/" + identifier.lowercase(Locale.getDefault())
        if (mSettings.containsKey(key)) {
            val temp_setting = mSettings[key]
            // The int value is widened to Long before it is compared with the Int bounds.
            val temp_setting_value = temp_setting!!.intValue.toLong()
            if (temp_setting_value < min || temp_setting_value > max) {
                mSettings.remove(key)
            }
        }
    }

    /**
     * Runs one check per known key. A failing entry is deleted rather than clamped, so the
     * caller's default applies afterwards. It is called from init, after every load and after each
     * parse that changed something.
     */
    fun validateSettings() {
        removeIfNullValue(getDomain(), "CollectionType")
        // ProfileId may be -1 up to Int.MAX_VALUE; anything below -1 is removed.
        removeIfIntOutOfRange(-1, Int.MAX_VALUE, getDomain(), "ProfileId")
        hasSetting(getDomain(), "AutoAlertsEnabled")
        hasSetting(getDomain(), "CallEventsEnabled")
        // Values outside 600000..172800000 inclusive are removed; SettingsCheckInterval below uses
        // the same bounds.
        removeIfLongOutOfRange(
            getDomain(),
            "DataSendingInterval",
            600000L,
            172800000L
        )
        removeIfLongOutOfRange(
            getDomain(),
            "SettingsCheckInterval",
            600000L,
            172800000L
        )
        hasSetting(getDomain(), "SendDataOverWifiOnly")
        hasSetting(getDomain(), "WifiEvent/Enabled")
        hasSetting(getDomain(), "CollectCellChanges")
        removeIfIntOutOfRange(0, 1000, getDomain(), "MaxWifiHotspots")
        removeIfIntOutOfRange(
            0,
            1000,
            getDomain(),
            "MaxCellNeighbours"
        )
        // List, script and config settings are only checked for a non-null value; their content is
        // not checked here.
        removeIfNullValue(getDomain(), "RequestCellInfoBlocklistModels")
        removeIfNullValue(getDomain(), "SnrConfig")
        hasSetting(getDomain(), "ClassifyCallSetupFailure")
        removeIfNullValue(getDomain(), "TestScript")
        removeIfNullValue(getDomain(), "OnDemandTestScript")
        hasSetting(getDomain(), "DataTest/PerformTestOnStart")
        removeIfLongOutOfRange(
            getDomain(),
            "DataTest/LocationAccuracyThreshold",
            -1L,
            2147483647L
        )
        removeIfLongOutOfRange(
            getDomain(),
            "DataTest/LocationAgeThreshold",
            -1L,
            2147483647L
        )
        hasSetting(getDomain(), "Heartbeat/Enabled")
        // The lower bound of the heartbeat interval is 900000, higher than that of the sending and
        // check intervals.
        removeIfLongOutOfRange(
            getDomain(),
            "Heartbeat/Interval",
            900000L,
            172800000L
        )
        removeIfLongOutOfRange(
            getDomain(),
            "Heartbeat/LocationAccuracyThreshold",
            -1L,
            2147483647L
        )
        removeIfLongOutOfRange(
            getDomain(),
            "Heartbeat/LocationAgeThreshold",
            -1L,
            2147483647L
        )
        hasSetting(getDomain(), "Heartbeat/ExcludeScreenOff")
        hasSetting(getDomain(), "Heartbeat/PassiveGpsEnabled")
        // The passive GPS interval has an upper bound of 900000, which equals the heartbeat
        // interval's lower bound.
        removeIfLongOutOfRange(
            getDomain(),
            "Heartbeat/PassiveGpsInterval",
            1000L,
            900000L
        )
        removeIfLongOutOfRange(
            getDomain(),
            "Heartbeat/PassiveGpsAccuracyThreshold",
            -1L,
            2147483647L
        )
        removeIfLongOutOfRange(
            getDomain(),
            "Heartbeat/PassiveGpsMinimumDistanceM",
            0L,
            10000L
        )
        removeIfLongOutOfRange(
            getDomain(),
            "AutoAlert/MinimumDuration",
            0L,
            1800000L
        )
        removeIfLongOutOfRange(
            getDomain(),
            "Speedtest/DownloadSampleDuration",
            0L,
            60000L
        )
        removeIfLongOutOfRange(
            getDomain(),
            "Speedtest/UploadSampleDuration",
            0L,
            60000L
        )
        hasSetting(getDomain(), "Operator/SupportsVolte")
        removeIfLongOutOfRange(
            getDomain(),
            "VideoStreamSession/SequenceDuration",
            10000L,
            120000L
        )
        // The upper bound 107374182400 is beyond the Int range, so this threshold can only be
        // checked as a Long.
        removeIfLongOutOfRange(
            getDomain(),
            "LowRamDeviceThreshold",
            0L,
            107374182400L
        )
    }


    /**
     * Expects the full lowercased key that parseSettingsXml stored. Only the first matching branch
     * runs, and unknown keys cause no action. Each branch creates a new WorkScheduler to
     * reschedule the affected work.
     */
    fun handleSettingChanged(context: Context, key: String) {
        if (key == key_with_domain("SettingsCheckInterval")) {
            BralatroTools.log(
                this.javaClass.simpleName,
                "KEY_SETTINGS_CHECK_INTERVAL changed"
            )
            WorkScheduler(
                context
            ).scheduleSettingsCheckWork()
        } else if (key == key_with_domain("DataSendingInterval")) {
            BralatroTools.log(
                this.javaClass.simpleName,
                "KEY_DATA_SENDING_INTERVAL changed"
            )
            WorkScheduler(
                context
            ).scheduleDataFlushingWork()
        } else if (key == key_with_domain("SendDataOverWifiOnly")) {
            BralatroTools.log(
                this.javaClass.simpleName,
                "KEY_SEND_DATA_OVER_WIFI_ONLY changed"
            )
            // The Wi-Fi-only flag affects both data flushing and settings checks, so both jobs are
            // rescheduled.
            val scheduler = WorkScheduler(context)
            scheduler.scheduleDataFlushingWork()
            scheduler.scheduleSettingsCheckWork()
        } else if (key == key_with_domain("TestScript")) {
            BralatroTools.log(
                this.javaClass.simpleName,
                "KEY_SCHEDULED_TEST_SCRIPT changed"
            )
            WorkScheduler(
                context
            ).scheduleScriptWork()
        } else if (key == key_with_domain("Heartbeat/Interval") || key == key_with_domain(
                "Heartbeat/Enabled"
            )
        ) {
            BralatroTools.log(
                this.javaClass.simpleName,
                "KEY_HEARTBEAT_INTERVAL || KEY_HEARTBEAT_ENABLED changed"
            )
            WorkScheduler(
                context
            ).scheduleHeartbeatWork()
        } else if (key == key_with_domain("Heartbeat/PassiveGpsEnabled") || key == key_with_domain(
                "Heartbeat/PassiveGpsInterval"
            ) || key == key_with_domain("Heartbeat/PassiveGpsMinimumDistanceM")
        ) {
            BralatroTools.log(
                this.javaClass.simpleName,
                "KEY_HEARTBEAT_PASSIVE_GPS_ENABLED || KEY_HEARTBEAT_PASSIVE_GPS_INTERVAL changed || KEY_HEARTBEAT_PASSIVE_GPS_MINIMUM_DISTANCE_M changed"
            )
            WorkScheduler(
                context
            ).schedulePassiveGpsMonitoring()
        } else if (key == key_with_domain("RequestCellInfoBlocklistModels")) {
            BralatroTools.log(
                this.javaClass.simpleName,
                "KEY_REQUEST_CELL_INFO_BLOCKLIST_MODELS changed to: " + MccServiceSettings.getRequestCellInfoBlocklistModels(
                    context
                )
            )
            // The blocklist is rebuilt only on API level 29 (Q); on other versions a change is
            // only logged.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                val simInfo = SimInfo.getInstance(context)
                val requestCellInfoBlocklistModels =
                    MccServiceSettings.getRequestCellInfoBlocklistModels(context)
                // Combine the built-in blocklist with the remote models, without duplicates
                if (requestCellInfoBlocklistModels != null && !requestCellInfoBlocklistModels.isEmpty()) {
                    // Built-in models are lowercased with Locale.US and remote entries are used as
                    // given; the set removes duplicates. For example, built-in ["A"] plus remote
                    // ["a","b"] gives {"a","b"}.
                    DeviceCompat.blockedModelSet = HashSet(
                        (DeviceCompat.blockedModels.map { it.lowercase(Locale.US) } + requestCellInfoBlocklistModels)
                            .toSet().toList()
                    )
                } else {
                    // A null or empty remote list clears the set completely, built-in models
                    // included.
                    DeviceCompat.blockedModelSet = HashSet()
                }
                val editor = context.getSharedPreferences(
                    "com.bralatro.mcc.sdk.SHARED_PREFERNCES", Context.MODE_PRIVATE).edit()
                editor.putStringSet(
                    "remote_request_cell_info_blocklist_models",
                    DeviceCompat.blockedModelSet
                )
                editor.apply()
                // Recomputes whether collection is allowed from the updated set; the !! throws if
                // SimInfo.getInstance returns null.
                simInfo!!.collectionAllowed = DeviceCompat.isDeviceAllowed()
            }
        } else if (key == key_with_domain("SnrConfig")) {
            BralatroTools.log(this.javaClass.simpleName, "KEY_SNR_CONFIG changed")

            SimInfo.getInstance(context)
            val config = MccServiceSettings.getSnrConfig(context)
            try {
                // A null or blank config gives an empty strategy list. Both methods then come out
                // null, and the null pair is applied below.
                val configJson = if (config.isNullOrBlank()) {
                    null
                } else {
                    Json.decodeFromString<SnrStrategies>(config).snrStrategies
                }
                val strategies = configJson ?: emptyList()
                // Each of the five filters compares exactly, and case-sensitively, with the
                // device's OS release, manufacturer and model. A null field works as a wildcard
                // only in the combinations listed, so an entry with OS and model but no
                // manufacturer never matches.
                val osManufacturerModel = strategies.filter { strategiesItem ->
                    Build.VERSION.RELEASE.toString() == strategiesItem.os &&
                            Build.MANUFACTURER.toString() == strategiesItem.manufacturer &&
                            Build.MODEL.toString() == strategiesItem.model }

                val osManufacturer = strategies.filter { strategiesItem ->
                    Build.VERSION.RELEASE.toString() == strategiesItem.os &&
                            Build.MANUFACTURER.toString() == strategiesItem.manufacturer &&
                            strategiesItem.model == null  }

                val manufacturerModel = strategies.filter { strategiesItem ->
                    strategiesItem.os == null &&
                            Build.MANUFACTURER.toString() == strategiesItem.manufacturer &&
                            Build.MODEL.toString() == strategiesItem.model }

                val manufacturer = strategies.filter { strategiesItem ->
                    strategiesItem.os == null &&
                            Build.MANUFACTURER.toString() == strategiesItem.manufacturer &&
                            strategiesItem.model == null }

                val os = strategies.filter { strategiesItem ->
                    Build.VERSION.RELEASE.toString() == strategiesItem.os &&
                            strategiesItem.manufacturer == null &&
                            strategiesItem.model == null }

                // The most specific non-empty match wins
                val strategy = listOf(osManufacturerModel,
                                      osManufacturer,
                                      manufacturerModel,
                                      manufacturer,
                                      os).firstNotNullOfOrNull { it.takeIf { it.isNotEmpty() } }
                // Takes the first entry of the first non-empty list in order of specificity. A
                // device matching both a manufacturer-only entry and an OS-only entry gets the
                // manufacturer entry.
                val primaryMethod = strategy?.first()?.primaryMethod
                val secondaryMethod = strategy?.first()?.secondaryMethod

                val editor = context.getSharedPreferences(
                    "com.bralatro.mcc.sdk.SHARED_PREFERNCES", Context.MODE_PRIVATE).edit()
                // Because && binds tighter than ||, the pair is applied when both values are in
                // RangeUtils.modes or both are null. With one null, or an unknown mode,
                // DeviceCompat and the stored preferences stay unchanged, and apply commits an
                // empty edit.
                if (primaryMethod in RangeUtils.modes && secondaryMethod in RangeUtils.modes || primaryMethod == null && secondaryMethod == null) {
                    DeviceCompat.primaryMethod = primaryMethod
                    DeviceCompat.secondaryMethod = secondaryMethod
                    editor.putString("snr_primary_method", primaryMethod)
                    editor.putString("snr_secondary_method", secondaryMethod)
                    BralatroLogger2.getInstance().logMessage(editor.javaClass.simpleName,
                        "Updating SnrConfig to: primaryMethod: $primaryMethod, secondaryMethod $secondaryMethod" )
                }

                editor.apply()
            } catch (e: Exception) {
                // A JSON parse failure is logged and nothing is applied.
                BralatroLogger2.getInstance().logException(DeviceCompat::class.java.simpleName, e)
            }
        }
    }

    /**
     * Returns true when at least one parsed value was new or different. Keys are lowercased with
     * Locale.US before they are compared or stored.
     */
    fun parseSettingsXml(context: Context, xmlData: String): Boolean {
        // Return flag
        var changesMade = false
        try {
            // Do the parsing - grab the pairings
            val new_settings = SettingsXmlParser().parse(xmlData)
            val keys = new_settings.keys()

            // Go through each new setting...
            while (keys.hasMoreElements()) {
                // Grab the setting
                val temp_key = keys.nextElement()
                // The key comes from the same table's enumeration, so the lookup is not expected
                // to be null.
                val temp_setting = new_settings[temp_key]!!
                val lower_key = temp_key.lowercase(Locale.US)

                // Is the setting already here?
                if (mSettings.containsKey(lower_key)) {
                    val old_setting = mSettings[lower_key]
                    // Kotlin's nullable equals treats two null values as equal, so an unchanged
                    // null value is skipped as well.
                    if (old_setting!!.value.equals(temp_setting.value)) {
                        // Setting is the same, keep searching
                        continue
                    }
                }

                // Setting is new or changed - store it
                mSettings[lower_key] = temp_setting

                // Flag the file as dirty
                changesMade = true

                // Do things for this changed value
                handleSettingChanged(context, lower_key)
            }

            // Changes have been made
            if (changesMade) {
                // Runs once per parse, after all keys are processed. The timestamp, the validation
                // and the broadcast happen only if something changed.
                mLastUpdate = BralatroTime.currentTimeMillis()

                // Validate mSettings
                validateSettings()

                // Broadcast local message
                LocalBroadcastManager.getInstance(context)
                    .sendBroadcast(Intent("com.bralatro.mcc.api.REMOTE_SETTINGS_UPDATED_ACTION"))
            }
        } catch (e: Exception) {
            // An exception partway through keeps any values already stored, and changesMade set
            // before the failure still causes them to be saved below.
            BralatroTools.logException(this.javaClass.name, e)
        }

        // Save the settings to FileTools
        if (changesMade) {
            // Uses the same lock as loadSettingsFromFile. The table is saved after validation, so
            // entries removed there are not written.
            synchronized(this) {
                try {
                    FileTools.saveObjectToPrivateFile(
                        context,
                        "remote_settings.ser",
                        mSettings,
                        true
                    )
                } catch (ex: Exception) {
                    BralatroTools.logException(
                        this.javaClass.name, ex
                    )
                }
            }
        }

        // Complete
        return changesMade
    }

    companion object {
        /**
         * Fixed serialization id of this class.
         */
        private const val serialVersionUID = 8368525626146122630L
        /**
         * Mutable and public. Changing it changes the prefix of every lookup, so entries stored
         * under the old domain are no longer found.
         */
        @JvmField
        var SETTINGS_KEY_DOMAIN = "MccApi"
        /**
         * The request lists these keys in this order, each prefixed with the lowercased domain.
         */
        @JvmField
        val XML_REQUEST_KEYS = arrayOf(
            "AutoAlertsEnabled",
            "CollectionType",
            "DataSendingInterval",
            "SettingsCheckInterval",
            "WifiEvent/Enabled",
            "CollectCellChanges",
            "SendDataOverWifiOnly",
            "MaxWifiHotspots",
            "MaxCellNeighbours",
            "RequestCellInfoBlocklistModels",
            "SnrConfig",
            "CallEventsEnabled",
            "ClassifyCallSetupFailure",
            "TestScript",
            "OnDemandTestScript",
            "DataTest/PerformTestOnStart",
            "DataTest/LocationAccuracyThreshold",
            "DataTest/LocationAgeThreshold",
            "Heartbeat/Enabled",
            "Heartbeat/Interval",
            "Heartbeat/LocationAccuracyThreshold",
            "Heartbeat/LocationAgeThreshold",
            "Heartbeat/ExcludeScreenOff",
            "Heartbeat/PassiveGpsEnabled",
            "Heartbeat/PassiveGpsInterval",
            "Heartbeat/PassiveGpsAccuracyThreshold",
            "Heartbeat/PassiveGpsMinimumDistanceM",
            "AutoAlert/MinimumDuration",
            "Speedtest/DownloadSampleDuration",
            "Speedtest/UploadSampleDuration",
            "Operator/SupportsVolte",
            "VideoStreamSession/SequenceDuration",
            "LowRamDeviceThreshold"
        )
        /**
         * Public and writable; getInstance creates it only while it is null.
         */
        @JvmField
        var instance: MccServiceRemoteSettings? = null
        @Keep
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): MccServiceRemoteSettings {
            if (instance == null) {
                instance = MccServiceRemoteSettings(context)
                instance!!.loadSettingsFromFile(context)
            }
            return instance!!
        }

        @JvmStatic
        @Synchronized
        fun reset(context: Context) {
            // Replaces the shared instance with an empty, validated one without reading the file.
            // The saved file stays as it is until the next save.
            instance = MccServiceRemoteSettings(context)
        }

        @JvmStatic
        fun getSettingsOfListType(): ArrayList<String> {
            val listTypeKeys = arrayOf(
                getDomain() + "/" + "RequestCellInfoBlocklistModels"
            )
            val list = ArrayList<String>()
            Collections.addAll(list, *listTypeKeys)
            return list
        }

        @JvmStatic
        fun getDomain(): String {
            return SETTINGS_KEY_DOMAIN
        }
    }

    init {
        // The table starts empty, so validation here finds no keys and removes nothing.
        mSettings = Hashtable<String, Setting>()
        validateSettings()
    }
}
