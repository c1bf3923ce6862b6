/*
 * Works out which SIM subscription on the device should be used for telephony data collection,
 * then answers TelephonyManager queries for that subscription. getInstance builds one shared
 * object with sentinel values, binds a TelephonyManager, registers a local broadcast receiver and
 * runs initialize. initialize reads service meta-data and preferences into DeviceCompat, resolves
 * the subscription ids of slots 0 and 1, and decides between single and dual SIM. It then picks
 * the data, voice, operator and collection slots and rebinds the manager to the collection
 * subscription. The Compat getters use the public API when canUseSubscriptionApi() holds, else
 * hidden per-subscription overloads via reflection, returning null or -1 when those are absent or
 * fail.
 */
package app.device

import android.content.ComponentName
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.telephony.PhoneStateListener
import android.telephony.ServiceState
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.logging.BralatroLogger2
import java.lang.ref.WeakReference
import java.lang.reflect.Method

class SimInfo {

    fun listenPhoneState(
        listener: PhoneStateListener?,
        events: Int
    ) {
        // The listener is registered only when initialize enabled collection and the public API
        // already targets the right subscription; otherwise the call is dropped and the listener
        // never receives callbacks.
        if (collectionEnabled && canUseSubscriptionApi()) {
            telephonyManager!!.listen(listener, events)
        }
    }

    /**
     * Set by getInstance and replaced in initialize on Android 7+ by a manager bound to
     * collectionSubId. Every getter dereferences it with !!, and calls made outside a try block,
     * such as in listenPhoneState or the public branch of getDeviceIdCompat, throw to the caller
     * when it is null.
     */
    var telephonyManager: TelephonyManager? = null

    /**
     * Result of DeviceCompat.isDeviceAllowed() in initialize; within this class it gates only
     * requestCellInfoUpdateIfAllowed.
     */
    var collectionAllowed = false

    /**
     * Becomes true only when one of the meta-data rules in initialize picks a collection
     * subscription; getInstance sets it to false before initialize runs.
     */
    var collectionEnabled = false

    /**
     * True when at least one SIM's operator string passed DeviceCompat.matchesOperatorSim.
     */
    var operatorFound = false

    /**
     * Set on API 22+ when SubscriptionManager reports room for more than one active subscription;
     * forced back to false on the single SIM path.
     */
    var dualSimDevice = false

    /**
     * Slot index of the matching operator SIM, or -1 from getInstance when no SIM matched.
     */
    var selectedOperatorSlot = 0

    var selectedOperatorSubId = 0

    /**
     * Slot and subscription id the reflective getters use; both stay -1 when no rule in initialize
     * enables collection.
     */
    var collectionSlot = 0
    var collectionSubId = 0

    /**
     * Slot 1 and its id when the default data subscription equals slot1SubId, otherwise slot 0.
     */
    var dataAccessSlot = 0
    var dataAccessSubId = 0
    var voiceSlot = 0

    /**
     * Set only when resolveSimId returned exactly -1 for slot 0; the -2 sentinel from getInstance
     * does not count as missing.
     */
    var slot0Missing = false

    var slot1Missing = false

    /**
     * Subscription id resolved for slot 0 through the hidden getSubId; -2 before initialize, -1
     * when the slot has none.
     */
    var slot0SubId = 0

    var slot1SubId = 0


    /**
     * On dual SIM devices below Android 7 (N): true when the default subscription id matches the collection one
     */
    var defaultSubMatches = false

    /**
     * Holds on single SIM devices (including before initialize, while dualSimDevice is still
     * false) and on Android 7+, where telephonyManager is already bound through
     * createForSubscriptionId. Older dual SIM devices qualify only when the default subscription
     * is the collection one.
     */
    fun canUseSubscriptionApi(): Boolean {
        return !dualSimDevice || Build.VERSION.SDK_INT >= Build.VERSION_CODES.N || defaultSubMatches
    }

    fun getCallStateCompat(): Int {
        return try {
            // Both version branches return the public value directly when canUseSubscriptionApi()
            // holds. Only the pre-Android-7 dual SIM case with a non-matching default falls
            // through, carrying collectionSubId into the reflective lookup.
            val subId: Int = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                if (canUseSubscriptionApi()) {
                    return telephonyManager!!.callState
                }
                collectionSubId
            } else {
                if (canUseSubscriptionApi()) {
                    return telephonyManager!!.callStateForSubscription
                }
                collectionSubId
            }


            // fall back to the hidden per-subscription method, best effort :(
            try {
                // getDeclaredMethod sees only methods declared on the runtime class itself, so if
                // the manager's class is a subclass, the lookup yields null and the result is -1.
                val m = getDeclaredMethodOrNull(
                    telephonyManager!!.javaClass,
                    "getCallState",
                    Int::class.javaPrimitiveType
                )
                if (m != null) {
                    // The Int cast unboxes the returned Integer. Any failure, including a
                    // permission error wrapped in an InvocationTargetException, becomes -1.
                    m.invoke(telephonyManager, subId) as Int
                } else -1
            } catch (ignored: Exception) {
                -1
            }
        } catch (e: Exception) {
            // The outer catch covers the public calls, so a failure there, such as a missing
            // phone-state permission, is logged and returns -1.
            BralatroLogger2.getInstance().logException(SimInfo::class.java.simpleName, e)
            -1
        }
    }

    fun getDeviceIdCompat(): String? {
        if (canUseSubscriptionApi()) {
            // This call sits outside any try, so exceptions from the public getter reach the
            // caller.
            return telephonyManager!!.deviceId
        }
        // The hidden overload is keyed by slot index rather than subscription id. collectionSlot
        // is clamped, so -1 (no collection slot) queries slot 0.
        var slot = collectionSlot
        if (slot < 0) {
            slot = 0
        }
        try {
            val m = getDeclaredMethodOrNull(
                telephonyManager!!.javaClass,
                "getDeviceId",
                Int::class.javaPrimitiveType
            )
            if (m != null) {
                return m.invoke(telephonyManager, slot) as String?
            }
        } catch (ignored: Exception) {
        }
        return null
    }

    fun getDeviceSoftwareVersionCompat(): String? {
        if (canUseSubscriptionApi()) {
            return telephonyManager!!.deviceSoftwareVersion
        }
        // Unlike getDeviceIdCompat, the slot is not clamped, so a -1 collectionSlot is passed to
        // the hidden method unchanged.
        val slot = collectionSlot
        try {
            val m = getDeclaredMethodOrNull(
                telephonyManager!!.javaClass,
                "getDeviceSoftwareVersion",
                Int::class.javaPrimitiveType
            )
            if (m != null) {
                return m.invoke(telephonyManager, slot) as String?
            }
        } catch (ignored: Exception) {
        }
        return null
    }

    fun getNetworkOperatorCompat(): String? {
        if (canUseSubscriptionApi()) {
            return telephonyManager!!.networkOperator
        }
        // Falls back through two reflective lookups, each giving null on failure, so the result is
        // null only when both are missing or fail.
        val subId = collectionSubId
        val operator = getSimOperatorForSubscription(subId) as String?
        if (operator != null) return operator

        return getSimOperatorForSlot(subId) as String?
    }

    fun getNetworkOperatorNameCompat(): String? {
        if (canUseSubscriptionApi()) {
            return telephonyManager!!.networkOperatorName
        }
        // The hidden getNetworkOperatorName(int) is called with the subscription id.
        val subId = collectionSubId
        try {
            val m = getDeclaredMethodOrNull(
                telephonyManager!!.javaClass,
                "getNetworkOperatorName",
                Int::class.javaPrimitiveType
            )
            if (m != null) {
                return m.invoke(telephonyManager, subId) as String?
            }
        } catch (ignored: Exception) {
        }
        return null
    }

    fun getNetworkTypeCompat(): Int {
        // The public call is wrapped separately and returns 0 on failure, while the reflective
        // path returns -1 when the method is missing or fails. Callers therefore see two distinct
        // failure values.
        val subId: Int
        try {
            if (canUseSubscriptionApi()) {
                return telephonyManager!!.networkType
            }
            subId = collectionSubId
        } catch (ignored: Exception) {
            return 0
        }
        try {
            val m = getDeclaredMethodOrNull(
                telephonyManager!!.javaClass,
                "getNetworkType",
                Int::class.javaPrimitiveType
            )
            if (m != null) {
                return m.invoke(telephonyManager, subId) as Int
            }
        } catch (ignored: Exception) {
        }
        return -1
    }

    fun getServiceStateCompat(): ServiceState? {
        // Branches on Android 8 rather than canUseSubscriptionApi(), so from Android 8 on the
        // public getter is always used, whatever the dual SIM state.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) return telephonyManager!!.serviceState
        val subId = collectionSubId
        try {
            val m = getDeclaredMethodOrNull(
                telephonyManager!!.javaClass,
                "getServiceStateForSubscriber",
                Int::class.javaPrimitiveType
            )
            if (m != null) {
                return m.invoke(telephonyManager, subId) as ServiceState?
            }
        } catch (ignored: Exception) {
        }
        return null
    }

    /**
     * Before Android 10 both reflective lookups go through this instance's telephonyManager and
     * the context is not read. From Android 10 a manager is built from the context for the given
     * id. A null context throws inside the try and yields null.
     */
    fun getSimOperatorOfSlot(context: Context?, subscriptionId: Int): String? {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                val operator = getSimOperatorForSubscription(subscriptionId) as String?
                if (operator != null) return operator

                return getSimOperatorForSlot(subscriptionId) as String?
            } else {
                val tm = context!!.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
                if (null != tm) {
                    // createForSubscriptionId returns a manager scoped to that id, so simOperator
                    // reports that subscription's SIM, not the default one.
                    return tm.createForSubscriptionId(subscriptionId).simOperator
                }
            }
        } catch (ignored: Exception) {
        }
        return null
    }

    fun getSimSerialNumberCompat(): String? {
        if (canUseSubscriptionApi()) {
            return telephonyManager!!.simSerialNumber
        }
        // The hidden getSimSerialNumber(int) is called with collectionSubId; a missing method or
        // any failure gives null.
        val subId = collectionSubId
        try {
            val m = getDeclaredMethodOrNull(
                telephonyManager!!.javaClass,
                "getSimSerialNumber",
                Int::class.javaPrimitiveType
            )
            if (m != null) {
                return m.invoke(telephonyManager, subId) as String?
            }
        } catch (ignored: Exception) {
        }
        return null
    }

    fun getSimStateCompat() {
        if (canUseSubscriptionApi()) {
            telephonyManager!!.simState
            return
        }
        val subId = collectionSubId
        try {
            val m = getDeclaredMethodOrNull(
                telephonyManager!!.javaClass,
                "getSimState",
                Int::class.javaPrimitiveType
            )
            if (m != null) {
                m.invoke(telephonyManager, subId) as Int
            }
        } catch (ignored: Exception) {
        }
    }

    fun getSubscriberIdCompat(): String? {
        // The single try covers the public call too, so a permission failure returns null instead
        // of throwing.
        try {
            if (canUseSubscriptionApi()) {
                return telephonyManager!!.subscriberId
            }
            val subId = collectionSubId
            val m = getDeclaredMethodOrNull(
                telephonyManager!!.javaClass,
                "getSubscriberId",
                Int::class.javaPrimitiveType
            )
            if (m != null) {
                return m.invoke(telephonyManager, subId) as String?
            }
        } catch (ignore: Exception) {
        }
        return null
    }

    /**
     * On Android 10+ requests a cell info update, unless collection is not allowed or airplane mode is on;
     * in that case the reason for skipping is logged.
     */
    fun requestCellInfoUpdateIfAllowed(context: Context) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Stays null when collection is disallowed or the settings read fails. The check
                // below treats null like "off", so a failed read still lets the request go out.
                var airplaneMode: Int? = null
                if (collectionAllowed) {
                    try {
                        airplaneMode = Settings.Global.getInt(
                            context.contentResolver,
                            Settings.Global.AIRPLANE_MODE_ON,
                            0
                        )
                    } catch (ignored: Exception) {
                    }
                }
                if (collectionAllowed && (null == airplaneMode || airplaneMode == 0)) {
                    try {
                        // The result arrives in a CellInfoCallback on the context's main executor;
                        // any exception from the request is swallowed.
                        telephonyManager!!.requestCellInfoUpdate(
                            context.mainExecutor,
                            CellInfoCallback()
                        )
                    } catch (ignored: Exception) {
                    }
                } else {
                    try {
                        val logger = BralatroLogger2.getInstance()
                        val tag = SimInfo::class.java.simpleName
                        val sb = StringBuilder("skipping requestCellInfoUpdate, allowed: ")
                        sb.append(collectionAllowed).append(" in airplane mode: ")
                        // Airplane mode is read again here because the first read is skipped when
                        // collection is disallowed. For example, with collection disallowed and
                        // airplane mode on, the log line ends "allowed: false in airplane mode:
                        // true".
                        var isOn = false
                        try {
                            isOn = Settings.Global.getInt(
                                context.contentResolver,
                                Settings.Global.AIRPLANE_MODE_ON,
                                0
                            ) != 0
                        } catch (ignored: Exception) {
                        }
                        sb.append(isOn)
                        logger.logMessage(tag, sb.toString())
                    } catch (ignore: Exception) {
                    }
                }
            } // end if Android 10
        } catch (ignored: Exception) {
        }
    }

    fun getSimOperatorForSlot(slot: Int): Any? {
        try {
            // The hidden getSimOperator(int) is looked up and its raw result returned untyped;
            // callers cast it to String?.
            val m = getDeclaredMethodOrNull(
                telephonyManager!!.javaClass,
                "getSimOperator",
                Int::class.javaPrimitiveType
            )
            if (m != null) {
                return m.invoke(telephonyManager, slot)
            }
        } catch (ignored: Exception) {
        }
        return null
    }

    fun getSimOperatorForSubscription(subscriptionId: Int): Any? {
        try {
            // Long::class.javaPrimitiveType is the primitive long, so this matches only the
            // getSimOperator(long) overload, never the int one used by getSimOperatorForSlot.
            val m = getDeclaredMethodOrNull(
                telephonyManager!!.javaClass,
                "getSimOperator",
                Long::class.javaPrimitiveType
            )
            if (m != null) {
                return m.invoke(telephonyManager, subscriptionId.toLong())
            }
        } catch (ignored: Exception) {
        }
        return null
    }

    fun initialize(context: Context) {
        try {
            // Reads the meta-data of a service component in the host app. Any failure, such as the
            // service not being declared, skips all meta-data settings and leaves the DeviceCompat
            // values unchanged.
            val componentName = ComponentName(context, "com.bralatro.mcc.api.MccService")
            val bundle: Bundle? = context.packageManager
                .getServiceInfo(componentName, PackageManager.GET_META_DATA).metaData
            if (null != bundle) {
                // ready defaults to false and active to true when the keys are absent. Below they
                // are read back as dsXpressCollOnly and allowsCompetitor to choose the collection
                // SIM.
                DeviceCompat.ready = DeviceCompat.getBundleBoolean(
                    bundle,
                    "data_sim_collection_only",
                    false
                )
                DeviceCompat.active = DeviceCompat.getBundleBoolean(
                    bundle,
                    "allow_competitor_sim",
                    true
                )
                // The value may be stored as an Int or as text. For example, the string "310"
                // parses to 310, while non-numeric text throws and leaves 0.
                var mccValue = 0
                try {
                    if (bundle.containsKey("operator_mcc")) {
                        val obj = bundle["operator_mcc"]
                        mccValue = if (obj is Int) {
                            obj
                        } else {
                            "$obj".toInt()
                        }
                    }
                } catch (ignored: Exception) {
                }
                DeviceCompat.simSlot = mccValue
                // operator_mnc takes precedence over operator_mncs. With neither key present the
                // value stays "".
                var opMnc: String? = ""
                try {
                    if (bundle.containsKey("operator_mnc")) {
                        opMnc = "" + bundle["operator_mnc"]
                    } else if (bundle.containsKey("operator_mncs")) {
                        opMnc = "" + bundle["operator_mncs"]
                    }
                } catch (ignored: Exception) {
                    opMnc = null
                }
                // Splits on commas with any surrounding whitespace, so "260 , 410" gives ["260",
                // "410"]. If opMnc is null, the !! throws, is caught, and simIds is not assigned.
                val mncList = opMnc!!.split(Regex("\\s*,\\s*")).toTypedArray()
                val mncListInt = IntArray(mncList.size)
                // The array is published before parsing, so a bad entry leaves earlier values set
                // and the rest 0. An empty value splits into one empty string whose toInt throws,
                // leaving simIds as [0].
                DeviceCompat.simIds = mncListInt
                for (i in mncList.indices) {
                    mncListInt[i] = mncList[i].toInt()
                }
            }
        } catch (ignored: Exception) {
        }
        try {
            // The blocked model set is loaded only on exactly Android 10. The default
            // LinkedHashSet is a HashSet subclass, so the cast holds for it. A failing cast jumps
            // to the outer catch, which also skips initDetectionMethods and the logger setup.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                val prefs = context.getSharedPreferences(
                    "com.bralatro.mcc.sdk.SHARED_PREFERNCES",
                    Context.MODE_PRIVATE
                )
                DeviceCompat.blockedModelSet = prefs.getStringSet(
                    "remote_request_cell_info_blocklist_models",
                    LinkedHashSet<String>()
                ) as HashSet<String>
            }
            DeviceCompat.initDetectionMethods(context)
            try {
                val packageName = context.applicationInfo.packageName
                // Unless the host package is the one name checked, logging stays enabled only when
                // a second named package is installed. Otherwise getPackageInfo throws
                // NameNotFoundException, which turns both log outputs off.
                if (packageName == null || packageName != "com.bralatro.aptusdemodev") {
                    context.packageManager.getPackageInfo("com.bralatro.debugger", 1)
                }
                val logger = BralatroLogger2.getInstance()
                // The log directory is replaced when it is unset, empty, or contains the logger's
                // default name.
                if (null == logger.logDirectory || logger.logDirectory!!.contains("BralatroLogger") || logger.logDirectory!!
                        .length == 0
                ) {
                    logger.logDirectory = "datacollectorlib"
                }
                logger.isLogcatEnabled = true
                logger.isFileLogging = true
                // A WeakReference lets the logger use the context without keeping it from being
                // collected.
                logger.contextRef = WeakReference(context)
            } catch (ignored: PackageManager.NameNotFoundException) {
                val logger = BralatroLogger2.getInstance()
                logger.isLogcatEnabled = false
                logger.isFileLogging = false
            } catch (ne: NullPointerException) {
            }
        } catch (ignored: Exception) {
        }
        collectionAllowed = DeviceCompat.isDeviceAllowed()

        val dsXpressCollOnly = DeviceCompat.ready
        val allowsCompetitor = DeviceCompat.active

        // first, gather some data
        try {
            // Both slots are resolved before the dual SIM test. A failure leaves them at their
            // earlier values, -2 from getInstance, which are not treated as missing since only -1
            // is.
            slot0SubId = resolveSimId(0)
            slot1SubId = resolveSimId(1)
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
        if (slot0SubId == -1) {
            slot0Missing = true
        }
        if (slot1SubId == -1) {
            slot1Missing = true
        }
        // activeSubscriptionInfoCountMax is the number of subscriptions the device can hold, not
        // the number inserted, so a dual SIM phone with one card still takes the dual SIM path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            val sm =
                context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager?
            if (null != sm && sm.activeSubscriptionInfoCountMax > 1) {
                dualSimDevice = true
            }
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1 || !dualSimDevice) {
            // single SIM device just needs to know the current subscription id
            dualSimDevice = false
            dataAccessSlot = 0
            dataAccessSubId = slot0SubId
            voiceSlot = 0

            // Search for allowed SIM card
            val operator: String? = if (canUseSubscriptionApi()) {
                telephonyManager!!.simOperator
            } else {
                getSimOperatorOfSlot(context, collectionSubId)
            }
            if (DeviceCompat.matchesOperatorSim(operator)) {
                operatorFound = true
                selectedOperatorSubId = slot0SubId
                selectedOperatorSlot = 0
            }
            // On a single SIM device the data-SIM-only flag has no effect: collection is enabled
            // when the operator matches or competitors are allowed.
            if (operatorFound || allowsCompetitor) {
                collectionEnabled = true
                collectionSlot = 0
                collectionSubId = slot0SubId
            }
            // The manager is created for whatever collectionSubId holds, which is still -1 when
            // collection was not enabled.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
                if (null != tm) {
                    telephonyManager = tm.createForSubscriptionId(collectionSubId)
                }
            }
            BralatroLogger2.getInstance().logMessage(
                SimInfo::class.java.simpleName,
                "Selected operator SIM slot/id: " + selectedOperatorSlot + " / " + selectedOperatorSubId + "\n" +
                        "Data Access SIM Slot/id: " + dataAccessSlot + " / " + dataAccessSubId + "\n" +
                        "Collection SIM slot/id: " + collectionSlot + " / " + collectionSubId + "\n" +
                        "DataSimCollectionOnly/allowCompetitorSim:  " + dsXpressCollOnly + " / " + allowsCompetitor
            )
            BralatroLogger2.getInstance().logMessage(
                SimInfo::class.java.simpleName,
                "Finished setting up a single SIM device. Collection allowed: $collectionEnabled"
            )
            return
        }

        // lets see if we are data capable
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            // dataSlot holds slot 1's subscription id, not a slot index. Data access goes to slot
            // 1 only when the default data id equals it, so any other default, including none,
            // selects slot 0.
            val dataSlot = slot1SubId
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    if (SubscriptionManager.getDefaultDataSubscriptionId() == dataSlot) {
                        dataAccessSlot = 1
                        dataAccessSubId = slot1SubId
                    } else {
                        dataAccessSlot = 0
                        dataAccessSubId = slot0SubId
                    }
                } else {
                    val subId: Long
                    // The hidden getDefaultDataSubId may be declared returning int or long; both
                    // are widened to Long. A missing method or any failure gives -1, which selects
                    // slot 0.
                    subId = try {
                        val clazz =
                            Class.forName("android.telephony.SubscriptionManager")
                        val method = getDeclaredMethodOrNull(
                            clazz,
                            "getDefaultDataSubId"
                        )
                        if (null != method) {
                            if (method.returnType == Int::class.javaPrimitiveType) {
                                (method.invoke(null) as Int).toLong()
                            } else {
                                method.invoke(null) as Long
                            }
                        } else {
                            -1L
                        }
                    } catch (ignored: Exception) {
                        -1L
                    }
                    // For example, a default data id of 3 with slot1SubId 3 selects slot 1; a
                    // default of 2 selects slot 0.
                    if (subId > -1 && subId == dataSlot.toLong()) {
                        dataAccessSlot = 1
                        dataAccessSubId = slot1SubId
                    } else {
                        dataAccessSlot = 0
                        dataAccessSubId = slot0SubId
                    }
                }
            } else {
                dataAccessSlot = 0
                dataAccessSubId = slot0SubId
            }
        } else {
            dataAccessSlot = 0
            dataAccessSubId = slot0SubId
        }

        // let's check the voice capability
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            // Same rule as the data check, using the default voice subscription: 1 when it equals
            // slot1SubId, else 0.
            val dataSlot = slot1SubId
            voiceSlot = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    if (SubscriptionManager.getDefaultVoiceSubscriptionId() == dataSlot) {
                        1
                    } else {
                        0
                    }
                } else {
                    // The pre-Android-7 path reads the hidden getDefaultVoiceSubId by reflection,
                    // normalising an int or long return to Long, with -1 on any failure.
                    val subId = try {
                        val clazz =
                            Class.forName("android.telephony.SubscriptionManager")
                        val method = getDeclaredMethodOrNull(
                            clazz,
                            "getDefaultVoiceSubId"
                        )
                        if (null != method) {
                            if (method.returnType == Int::class.javaPrimitiveType) {
                                (method.invoke(null) as Int).toLong()
                            } else {
                                method.invoke(null) as Long
                            }
                        } else {
                            -1L
                        }
                    } catch (ignored: Exception) {
                        -1L
                    }
                    if (subId > -1 && subId == dataSlot.toLong()) 1 else 0
                }
            } else {
                0
            })
        } else {
            voiceSlot = 0
        }


        // Search for allowed SIM card
        val operator_0 = getSimOperatorOfSlot(context, slot0SubId)
        val operator_1 = getSimOperatorOfSlot(context, slot1SubId)
        val match_0 = DeviceCompat.matchesOperatorSim(operator_0)
        val match_1 = DeviceCompat.matchesOperatorSim(operator_1)
        operatorFound = match_0 || match_1
        if (match_0 && match_1) {
            // both matches... lets prefer data sim from operator
            if (slot1SubId != dataAccessSubId) {
                selectedOperatorSlot = 0
                selectedOperatorSubId = slot0SubId
            } else {
                selectedOperatorSlot = 1
                selectedOperatorSubId = slot1SubId
            }
        } else if (match_1) {
            selectedOperatorSlot = 1
            selectedOperatorSubId = slot1SubId
        } else if (match_0) {
            selectedOperatorSlot = 0
            selectedOperatorSubId = slot0SubId
        }
        // The four flag combinations (data-SIM-only, allow-competitor) work as follows. (true,
        // true) always uses the data SIM. (false, true) uses the operator SIM if one matched, else
        // the data SIM. (false, false) uses the operator SIM only if one matched. (true, false)
        // uses the operator SIM only when it is also the data SIM. In the unmatched cases
        // collection stays disabled and the ids stay -1.
        if (dsXpressCollOnly && allowsCompetitor) {
            // data sim only and allow other sims -> use data sim
            collectionSlot = dataAccessSlot
            collectionSubId = dataAccessSubId
            collectionEnabled = true
        } else if (!dsXpressCollOnly) {
            if (allowsCompetitor) {
                // no data sim only + allow other sims -> use data sim if we don't have an SDK sim
                collectionEnabled = true
                if (!operatorFound) {
                    collectionSlot = dataAccessSlot
                    collectionSubId = dataAccessSubId
                } else {
                    collectionSlot = selectedOperatorSlot
                    collectionSubId = selectedOperatorSubId
                }
            } else if (operatorFound) {
                // no data sim only, do not allow other sims -> use SDK sim slot
                collectionEnabled = true
                collectionSlot = selectedOperatorSlot
                collectionSubId = selectedOperatorSubId
            }
        } else {
            // data sim only, do not allow other sims -> use SDK sim slot which is the data sim
            if (operatorFound && selectedOperatorSubId == dataAccessSubId) {
                collectionSlot = selectedOperatorSlot
                collectionSubId = selectedOperatorSubId
                collectionEnabled = true
            }
        }
        // The manager is rebound to the chosen subscription, so later public calls on Android 7+
        // target it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
            if (null != tm) {
                telephonyManager = tm.createForSubscriptionId(collectionSubId)
            }
        }
        // Pre-Android-7 dual SIM devices have no per-subscription manager. If the system default
        // subscription equals collectionSubId, defaultSubMatches lets the getters use the plain
        // public API.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N && dualSimDevice) {
            val subId = try {
                val clazz = Class.forName("android.telephony.SubscriptionManager")
                val method = getDeclaredMethodOrNull(clazz, "getDefaultSubId")
                if (null != method) {
                    val subId = if (method.returnType == Int::class.javaPrimitiveType) {
                        (method.invoke(null) as Int).toLong()
                    } else {
                        method.invoke(null) as Long
                    }
                    subId.toString()
                    subId
                } else {
                    -1L
                }
            } catch (ignored: Exception) {
                -1L
            }
            // A -1 from a failed lookup never counts as a match, even when collectionSubId is also
            // -1.
            if (subId != -1L && subId == collectionSubId.toLong()) {
                defaultSubMatches = true
                BralatroLogger2.getInstance().logMessage(
                    SimInfo::class.java.simpleName,
                    "The default Telephony Subscription ID " + subId + " is matching the collection one"
                )
            } else {
                BralatroLogger2.getInstance().logMessage(
                    SimInfo::class.java.simpleName,
                    "The default Telephony Subscription ID " + subId + " is NOT matching the collection one " + collectionSubId
                )
            }
        }
        BralatroLogger2.getInstance().logMessage(
            SimInfo::class.java.simpleName,
            "Selected operator SIM slot/id: " + selectedOperatorSlot + " / " + selectedOperatorSubId + "\n" +
                    "Data Access SIM Slot/id: " + dataAccessSlot + " / " + dataAccessSubId + "\n" +
                    "Collection SIM slot/id: " + collectionSlot + " / " + collectionSubId + "\n" +
                    "DataSimCollectionOnly/allowCompetitorSim:  " + dsXpressCollOnly + " / " + allowsCompetitor
        )
        BralatroLogger2.getInstance().logMessage(
            SimInfo::class.java.simpleName,
            "Finished setting up a dual SIM device. Collection allowed: $collectionEnabled"
        )
    }

    companion object {
        /**
         * The single shared object; it is set only after initialize returns.
         */
        var instance: SimInfo? = null

        @JvmStatic
        fun getInstance(context: Context): SimInfo? {
            // Fields are seeded before initialize: -1 marks "not chosen" and -2 marks slot ids as
            // not yet resolved.
            if (null == instance) {
                val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
                val simInfo = SimInfo()
                simInfo.collectionEnabled = false
                simInfo.selectedOperatorSlot = -1
                simInfo.selectedOperatorSubId = -1
                simInfo.collectionSlot = -1
                simInfo.collectionSubId = -1
                simInfo.dataAccessSlot = -1
                simInfo.dataAccessSubId = -1
                simInfo.voiceSlot = -1
                simInfo.slot0SubId = -2
                simInfo.slot1SubId = -2
                simInfo.defaultSubMatches = false
                // The receiver is registered for the local SIM-card-changed action on every
                // construction of a new object.
                val simCardChangedListener = ButtonClickListener(0, simInfo)
                simInfo.telephonyManager =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // On Android 7+ the first manager is bound to collectionSubId, which is -1
                        // here; initialize replaces it. tm!! throws if the telephony service is
                        // unavailable.
                        tm!!.createForSubscriptionId(
                            simInfo.collectionSubId
                        )
                    } else {
                        tm
                    }
                val lbm = LocalBroadcastManager.getInstance(context)
                lbm.registerReceiver(
                    simCardChangedListener,
                    IntentFilter("MccService.SIM_CARD_CHANGED_ACTION")
                )
                // If initialize throws outside its own catches, instance stays null, and the next
                // call builds a new object and registers another receiver.
                simInfo.initialize(context)
                instance = simInfo
            }
            return instance
        }

        @JvmStatic
        fun resolveSimId(simSlot: Int): Int {
            // The int[] form of the hidden getSubId is tried first, then the long[] form; each
            // helper returns -1 on a missing method, wrong array type or empty array.
            var simId = -2
            try {
                simId = subIdFromIntArray(simSlot)
                if (simId < 0) {
                    simId = subIdFromLongArray(simSlot)
                }
                // A returned Int.MAX_VALUE is reported as -1, the same value as an absent
                // subscription.
                if (simId == Int.MAX_VALUE) {
                    simId = -1
                }
            } catch (e: Exception) {
                BralatroLogger2.getInstance().logMessage(
                    SimInfo::class.java.name,
                    "Could not get simId for slot " + simSlot.toString()
                )
            }
            return simId
        }

        @JvmStatic
        fun subIdFromLongArray(slot: Int): Int {
            return try {
                val sm = Class.forName("android.telephony.SubscriptionManager")
                val m1 = sm.getMethod("getSubId", Int::class.javaPrimitiveType)
                val simId = m1.invoke(null, slot) as LongArray
                // The long is converted through its text form, so a value outside the Int range
                // throws NumberFormatException and yields -1.
                simId[0].toString().toInt()
            } catch (exception: Exception) {
                -1
            }
        }

        @JvmStatic
        fun subIdFromIntArray(slot: Int): Int {
            return try {
                val sm = Class.forName("android.telephony.SubscriptionManager")
                val m1 = sm.getMethod("getSubId", Int::class.javaPrimitiveType)
                val simId = m1.invoke(null, slot) as IntArray
                // Only the first array entry is used; an empty array throws and yields -1.
                simId[0].toString().toInt()
            } catch (exception: Exception) {
                -1
            }
        }

        @JvmStatic
        fun getDeclaredMethodOrNull(
            clazz: Class<*>,
            name: String,
            vararg parameterTypes: Class<*>?
        ): Method? {
            // getDeclaredMethod finds non-public methods declared on clazz itself but not
            // inherited ones. Methods are not made accessible here, so a later invoke may throw
            // IllegalAccessException, which every caller in this class catches.
            return try {
                clazz.getDeclaredMethod(name, *parameterTypes)
            } catch (e: Exception) {
                null
            }
        }
    }
}
