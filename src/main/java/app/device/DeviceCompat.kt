/*
 * Decides whether an Android 10 device may run by its manufacturer and model, picks the names of
 * two signal-strength detection methods, matches operator ids against a slot-plus-sim-id pattern
 * and reads loosely typed booleans from bundles. All state sits in mutable static fields of one
 * shared object. simSlot and simIds must be set before matchesOperatorSim is called, and
 * primaryMethod and secondaryMethod stay null until initDetectionMethods runs.
 */
package app.device

import android.content.Context
import android.os.Build
import android.os.Bundle
import app.logging.BralatroLogger2
import java.util.Locale

/**
 * DeviceCompat - Device compatibility checks and SIM / signal strength configuration
 *
 * Manages:
 * - Android 10 (Q) blocked device check
 * - Manufacturer blocking
 * - SignalStrength detection strategy (listener/snapshot)
 * - Boolean parsing from bundles
 */
object DeviceCompat {

    // === Configuration state ===
    @JvmField var simSlot = 0
    /**
     * Filled by initDetectionMethods, either from stored preferences or from the SDK and
     * manufacturer defaults.
     */
    @JvmField var primaryMethod: String? = null
    @JvmField var secondaryMethod: String? = null
    @JvmField var ready = false

    /**
     * Each id is turned into an expected operator string by matchesOperatorSim; an empty array
     * makes every match fail.
     */
    @JvmField var simIds = intArrayOf(0)

    // === Blocked devices ===
    @JvmField val blockedModels = arrayOf(
        "5007u", "5007a", "5007g", "5007u_eea", "5007u_tr", "5007u_ru",
        "5024a", "5024d", "5024d_eea", "5024_ru", "5024f", "5024f_eea",
        "5024i", "5024j", "5028D", "5028D_EEA", "5028D_RU", "5028D_TR",
        "5028Y", "5028Y_EEA", "5028Y_RU", "5029D", "5029D_EEA", "5029D_RU",
        "5029D_TR", "5029F", "5029Y", "5029Y_EEA", "5029Y_RU", "5034D",
        "5034D_EEA", "5034D_RU", "5039D", "5039D_EEA", "5039D_RU", "5039U",
        "5039Y_RU", "a-1087", "a3s", "a3x", "A3_Pro", "a6000", "a6003",
        "a6010", "a6013", "a7", "a7pro", "a80", "a80plus", "a80pro", "a80s",
        "a9 pro", "armor 7", "armor 7e", "armor 8", "armor x5", "armor x5 pro",
        "armor x7", "armor x7 pro", "armor x8", "artel air", "artel quadro",
        "artel quadro pro", "artel tesla", "artel tomchi", "as155", "b2021",
        "BISON Pro", "BISON", "BISON GT", "bl160", "BMM441A", "BMM441B",
        "BMM441D", "BMM441S", "BMM441W", "bq-5045l", "bq-6045l", "bq-6430l",
        "bqru-6430l", "bv4900", "bv4900pro", "bv5900", "bv6300", "bv6300pro",
        "bv6600", "bv9900e", "e10", "elite", "f2", "g450", "g90pro",
        "h8216", "h8266", "h8296", "h8314", "h8324", "htc desire 20 pro",
        "i3113", "i3123", "i3213", "i3223", "i4", "i4113", "i4193", "i4213",
        "i4293", "j8110", "j8210", "j9110", "j9210", "joy 3", "joy 3+",
        "mi9t", "moto g(7) plus", "moto g(8) power lite", "nokia 1",
        "nokia 1.3", "nokia 1 plus", "nokia 2.1", "nokia 2.2", "nokia 2.3",
        "nokia 2.4", "nokia 3.1", "nokia 3.1 plus", "nokia 5.1",
        "nokia 5.1 plus", "nokia 5.3", "nokia 6.1", "nokia 6.1 plus",
        "nokia 6.2", "nokia 7.1", "nokia 7.2", "nokia 7 plus",
        "nokia 8.1", "nokia 9", "note 9p", "note_11_pro", "nx629j",
        "oneplus a6000", "oneplus a6003", "oneplus a6010", "oneplus a6013",
        "power 3", "power_3", "redmi note 8 pro", "s42", "s52", "s5pro",
        "s5 silk", "t770h", "t780h", "t799h", "ta-1082", "ta-1094",
        "ta-1205", "ta-1216", "ta-1223", "ta-1227", "ta-1229", "ta-1234",
        "wildfire", "wildfire e2", "wildfire e3", "wildfire e lite",
        "xq-au51", "xq-au52", "xt2055-2", "zb602kl", "eft_h3",
        "mia 2", "mia 2 lite", "mia 3"
    )

    /**
     * Compared for exact equality with the lowercased manufacturer, so entries must be lowercase
     * full manufacturer strings.
     */
    @JvmField val blockedManufacturers = arrayOf(
        "hafury", "cubot", "oukitel", "doogee", "infinix mobility limited", "realme"
    )
    /**
     * When it holds any entries it replaces the blockedModels scan; lookups use the lowercased
     * model, so entries must be lowercase to match.
     */
    @JvmField var blockedModelSet = HashSet<String>()
    @JvmField var active = true

    // === Methods ===

    /** Checks whether the given operator id equals simSlot followed by one of the (zero-padded) sim ids */
    @JvmStatic
    fun matchesOperatorSim(simName: String?): Boolean {
        // With a null name or an empty simIds the result is false.
        if (simName == null) return false
        for (id in simIds) {
            val simId = id.toString()
            // Single-character ids get a trailing "0", not a leading one: with simSlot 0, id 5
            // becomes "50" and the expected value is "050", while id 12 gives "012".
            val padded = if (simId.length <= 1) "${simId}0" else simId
            val expected = "$simSlot$padded"
            // Logs once per id compared, before the comparison, so a match is still logged.
            BralatroLogger2.getInstance()
                .logMessage("isOperatorSim", "Comparing $simName with $expected")
            if (simName == expected) return true
        }
        return false
    }

    /** Returns false on Android 10 devices whose manufacturer or model is blocked */
    @JvmStatic
    fun isDeviceAllowed(): Boolean {
        try {
            // Only API 29 is checked; every other SDK level falls through to true.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                val mfr = Build.MANUFACTURER.lowercase(Locale.US)
                if (blockedManufacturers.contains(mfr)) return false
                // A non-empty set answers in one hash lookup; otherwise every array entry is
                // lowercased and compared, so mixed-case entries such as "BISON" still match.
                return if (blockedModelSet.isNotEmpty()) {
                    !blockedModelSet.contains(Build.MODEL.lowercase(Locale.US))
                } else {
                    val model = Build.MODEL.lowercase(Locale.US)
                    !blockedModels.any { it.lowercase(Locale.US) == model }
                }
            }
        } catch (ignored: Exception) {}
        return true
    }

    /** Loads the signal strength detection methods from preferences, or picks defaults by SDK level and manufacturer. */
    @JvmStatic
    fun initDetectionMethods(context: Context) {
        // Values stored under these keys take precedence over the defaults below.
        val prefs = context.getSharedPreferences(
            "com.bralatro.mcc.sdk.SHARED_PREFERNCES",
            Context.MODE_PRIVATE,
        )
        primaryMethod = prefs.getString("snr_primary_method", null)
        secondaryMethod = prefs.getString("snr_secondary_method", null)
        // No stored methods, choose defaults
        if (primaryMethod == null && secondaryMethod == null) {
            val mfr = Build.MANUFACTURER
            // Below API 26 there is no snapshot method: the primary is a listener and the
            // secondary is "ignore".
            if (Build.VERSION.SDK_INT < 26) {
                primaryMethod = if (mfr.equals("huawei", ignoreCase = true)) "listener_10" else "listener"
                secondaryMethod = "ignore"
            } else {
                primaryMethod = "snapshot_10"
                // From API 26 the primary is always snapshot_10; the secondary is listener_10 on
                // API 30 and above, and on Huawei devices, else listener.
                secondaryMethod = if (Build.VERSION.SDK_INT >= 29) {
                    if (Build.VERSION.SDK_INT == 29) {    // Android Q
                        if (mfr.equals("huawei", ignoreCase = true)) "listener_10" else "listener"
                    } else {                              // Android R or higher
                        "listener_10"
                    }
                } else {                                  // Android O and P
                    if (mfr.equals("huawei", ignoreCase = true)) "listener_10" else "listener"
                }
            }
        }
    }

    /** Safely extract a boolean from a Bundle, handling String, Int, Boolean representations */
    @JvmStatic
    fun getBundleBoolean(bundle: Bundle, key: String, default: Boolean): Boolean {
        try {
            if (bundle.containsKey(key)) {
                // A null value becomes the string "null", which matches neither list and yields
                // the default.
                val value = bundle.get(key)
                if (value is Boolean) return value
                val str = value.toString()
                // Matching is on the string form, so Int 1 and "YES" give true, while Int 2 or
                // "maybe" fall through to the default.
                if (str.equals("true", ignoreCase = true) || str.equals("1", ignoreCase = true) || str.equals("yes", ignoreCase = true)) return true
                if (str.equals("false", ignoreCase = true) || str.equals("0", ignoreCase = true) || str.equals("no", ignoreCase = true)) return false
            }
        } catch (ignored: Exception) {}
        return default
    }
}
