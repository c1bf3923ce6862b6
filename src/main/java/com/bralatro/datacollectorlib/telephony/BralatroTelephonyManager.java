/*
 * Wraps the system TelephonyManager in a single shared instance and decides which SIM subscription
 * its reads should describe. setupBralatroTelephonyManager reads the subscription ids of slots 0
 * and 1 and decides whether the device is dual SIM. It finds the data, voice and operator SIMs,
 * then uses two TelephonyHelper settings to choose the collection SIM and whether collection is
 * allowed. It runs from the constructor and again on each SIM-changed local broadcast. Most public
 * getters check isCorrectSimCollected: when true they call the held manager directly, otherwise a
 * per-slot or per-subscription overload found by reflection, returning null or -1 when the lookup
 * fails. The fields written by setup are shared by all getters, so results follow the most recent
 * setup run.
 */
package com.bralatro.datacollectorlib.telephony;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bralatro.datacollectorlib.BralatroLogger;
import com.bralatro.datacollectorlib.BralatroTools;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Wraps a TelephonyManager so that reads target the collection SIM chosen in
 * setupBralatroTelephonyManager. When the plain API would report another SIM, reads go through
 * per-subscription overloads looked up by reflection.
 */
public class BralatroTelephonyManager {

    /**
     * Created on the first getInstance call and kept for the life of the process; getInstance does
     * not synchronize this creation.
     */
    private static BralatroTelephonyManager mBralatroTelephonyManager = null;

    /**
     * Manager used for every direct read. On API 24+ setup rebuilds it with
     * createForSubscriptionId(collectionSimId); below that it stays the default manager, which
     * follows the system default subscription.
     */
    private TelephonyManager mTelephonyManager;

    /**
     * Written only by setupBralatroTelephonyManager, which resets it to false at the start of each
     * run before choosing a collection SIM.
     */
    private boolean allowCollection = false;
    private boolean isDualSim;
    private boolean hasOperatorSim;

    private int operatorSlot = -1;   // Which slot has the operator SIM card. 0 = slot 0, 1 = slot 1
    private int operatorSimId = -1;  // simId of the operator SIM card
    private int collectionSlot = -1; // Which slot is used for collection. 0 = slot 0, 1 = slot 1
    /**
     * This id is what the reflection fallbacks pass as their subscription argument and what
     * createForSubscriptionId binds to; -1 means no collection SIM was chosen.
     */
    private int collectionSimId = -1;   // simId of the collection SIM card
    private int dataSimSlot = -1;    // Which slot has the data sim card? 0 = slot 0, 1 = slot 1
    private int dataSimId = -1;      // simId of data SIM card.
    private int voiceSimSlot = -1;   // Which slot has the voice sim card? 0 = slot 0, 1 = slot 1

    /**
     * -2 means setup has not read this slot yet. After setup, a slot with no usable subscription
     * reads -1, because getSimId turns failed lookups and Integer.MAX_VALUE into -1.
     */
    public int simId0 = -2;   // stores the SIM ID of the SIM in slot 0
    public int simId1 = -2;     // stores the SIM ID of the SIM in slot 1

    /**
     * Written only by getDefaultSubId, as the decimal string of the default subscription id. That
     * method runs only on the API 22–23 dual SIM path, so elsewhere this stays "-1".
     */
    public String defaultCollectionSimId = "-1";

    /**
     * Set true when the matching simId is -1 and cleared at the start of every setup run.
     */
    private boolean isSlot0Empty, isSlot1Empty;
    /**
     * Read by isCorrectSimCollected. It is only set on the API 22–23 dual SIM path, where the
     * manager cannot be bound to one subscription.
     */
    private boolean isDefaultTelephonySim = false; // The default Telephony subscription id matches the collection sim id
    /**
     * Receives the SIM-changed local broadcast registered in the constructor and reruns the whole
     * setup with the broadcast's context. Exceptions are swallowed, so a failed rerun can leave
     * fields in the reset state from the start of setup.
     */
    private BroadcastReceiver mSimChangedReceiver =  new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            try {
                // getClass() here is the anonymous receiver class, so the log tag is the
                // receiver's class name rather than the outer class name.
                BralatroLogger.getInstance().log(getClass().getName(), "New SIM detected. Setting up BralatroTelephonyManager");
                BralatroTelephonyManager.this.setupBralatroTelephonyManager(context);
            }
            catch (Exception e) {

            }
        }
    };


    /**
     * The context is used only on the first call, to fetch the telephony service and register the
     * receiver; later calls ignore it and return the same instance.
     */
    public static BralatroTelephonyManager getInstance(Context context) {
        if (mBralatroTelephonyManager == null) {
            mBralatroTelephonyManager = new BralatroTelephonyManager(context, (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE));
        }
        return mBralatroTelephonyManager;
    }

    /**
     * Order matters: the manager field must be set before setup runs, because setup's operator
     * lookups read mTelephonyManager through reflection and direct calls.
     */
    private BralatroTelephonyManager(Context context, TelephonyManager tm) {
        if (Build.VERSION.SDK_INT >= 24) {
            // collectionSimId is still -1 at this point. setupBralatroTelephonyManager, called
            // below, replaces this manager with one bound to the chosen subscription whenever the
            // service is available.
            mTelephonyManager = tm.createForSubscriptionId(collectionSimId);
        }
        else {
            mTelephonyManager = tm;
        }

        // Register the broadcast receiver for when a new SIM is detected
        LocalBroadcastManager.getInstance(context).registerReceiver(
                mSimChangedReceiver,
                new IntentFilter("MccService.SIM_CARD_CHANGED_ACTION")
        );

        // Runs last so that mTelephonyManager and the receiver already exist when setup reads
        // them.
        setupBralatroTelephonyManager(context);
    }

    /**
     * Uses getDeclaredMethod, so only methods declared directly on that class are found, not
     * inherited ones. Any failure returns null, and callers treat null as "this overload is not
     * available". A null parameter array asks for a no-argument method.
     */
    private static Method getMethodViaReflection(Class<?> objectClass, String methodName, Class<?>[] methodParamClass){

        Method m = null;
        try {
            m = objectClass.getDeclaredMethod(methodName, methodParamClass);
        }
        catch (Exception e) {

        }

        return m;
    }


    /**
     * Works out the SIM configuration and the collection SIM. Also called again when the SIM changes.
     * */
    public void setupBralatroTelephonyManager(Context context) {
        // Update the settings
        TelephonyHelper.updateSettings(context);

        // Clear the results of any earlier setup
        allowCollection = false;
        // Only these flags and the four operator/collection ids are reset. The data and voice slot
        // fields are overwritten later in both branches below.
        hasOperatorSim = false;
        isDefaultTelephonySim = false;
        isSlot0Empty = false;
        isSlot1Empty = false;
        operatorSlot = operatorSimId = collectionSlot = collectionSimId = -1;

        // Read after updateSettings so both flags reflect the settings just loaded.
        boolean dataSimCollectionOnly = TelephonyHelper.getDataSimCollectionOnly();     // Data SIM collection simple bool setting exist or not
        boolean allowCompetitorSim = TelephonyHelper.getAllowCompetitorSim();           // Allow competitor SIM collection simple bool setting exist or not

        // First get relevant values
        try {
            // Each slot is read on its own. A failed lookup yields -1 rather than throwing, so an
            // empty or unreadable slot is treated as empty below.
            simId0 = getSimId(0);
            simId1 = getSimId(1);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        if (simId0 == -1) {
            isSlot0Empty = true;
        }

        if (simId1 == -1) {
            isSlot1Empty = true;
        }

        // Determine whether this is a dual SIM device
        if (Build.VERSION.SDK_INT >= 22) {
            SubscriptionManager sm = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
            // getActiveSubscriptionInfoCountMax reports how many SIMs the device can hold, not how
            // many are inserted. For example, a two-slot phone with one card gives 2, so it is
            // handled as dual SIM with one slot empty.
            int subscriptionCount = sm != null ? sm.getActiveSubscriptionInfoCountMax() : -1 ;
            if (subscriptionCount > 1) {
                this.isDualSim = true;
            }
        }

        // If this is a dual SIM device, work out various configurations.
        if (Build.VERSION.SDK_INT >= 22 && isDualSim) {
            // Set which slot should be the data access slot
            if (isDataSim(simId1)) {
                // Slot 1 is tested first, and slot 0 wins by default. If neither id is the default
                // data subscription, for example both slots read -1, the data SIM is still
                // recorded as slot 0.
                dataSimSlot = 1;
                dataSimId = simId1;
            } else {
                dataSimSlot = 0;
                dataSimId = simId0;
            }

            // Set which slot should be the voice call slot
            if (isVoiceSim(simId1)) {
                // The same slot-1-first rule as for the data SIM: voiceSimSlot is 0 unless slot 1
                // holds the default voice subscription.
                voiceSimSlot = 1;
            } else {
                voiceSimSlot = 0;
            }

            // Work out if either card is an operator sim
            String simOperator = getSimOperator(simId0, context);
            // For an empty slot the id is -1, so this lookup may return null;
            // TelephonyHelper.isOperatorSim then receives that null.
            String simOperator1 = getSimOperator(simId1, context);

            boolean isSlot0OperatorSim = TelephonyHelper.isOperatorSim(simOperator);
            boolean isSlot1OperatorSim = TelephonyHelper.isOperatorSim(simOperator1);

            this.hasOperatorSim = isSlot0OperatorSim || isSlot1OperatorSim;

            // Single & evaluates both booleans, which gives the same result as && here. When both
            // cards are operator SIMs, the data SIM breaks the tie, and slot 0 is chosen if slot 1
            // is not the data SIM.
            if (isSlot0OperatorSim & isSlot1OperatorSim) {
                // As both pass, select based on data sim preference
                if (simId1 == dataSimId) {
                    operatorSimId = simId1;
                    operatorSlot = 1;
                } else {
                    operatorSimId = simId0;
                    operatorSlot = 0;
                }

            } else if (isSlot1OperatorSim) {
                operatorSimId = simId1;
                operatorSlot = 1;

            } else if (isSlot0OperatorSim) {
                operatorSimId = simId0;
                operatorSlot = 0;
            }

            // Now set various levels of configuration
            if (dataSimCollectionOnly && allowCompetitorSim) {
                // Use the data sim as overriding priority
                collectionSimId = dataSimId;
                // Both settings on: the data SIM is collected whether or not it is an operator
                // SIM. For example, a competitor data SIM in slot 1 gives collectionSlot 1 and
                // allowCollection true.
                collectionSlot = dataSimSlot;
                allowCollection = true;
            } else if (dataSimCollectionOnly) {
                // Use the data sim if it's the same as the operator sim, otherwise do nothing
                if (operatorSimId == dataSimId) {
                    // Example: operator SIM in slot 0 and data SIM in slot 1. The ids differ, so
                    // allowCollection stays false and collectionSimId stays -1.
                    collectionSimId = operatorSimId;
                    collectionSlot = operatorSlot;
                    allowCollection = true;
                }

            } else if (allowCompetitorSim) {
                // Use the operator sim if defined, otherwise use the data sim if passed
                allowCollection = true;
                // Example: no operator SIM and data SIM in slot 1 gives collectionSlot 1 and
                // collectionSimId simId1, with collection allowed.
                if (hasOperatorSim) {
                    collectionSimId = operatorSimId;
                    collectionSlot = operatorSlot;
                } else {
                    collectionSimId = dataSimId;
                    collectionSlot = dataSimSlot;
                }

            } else {
                // Use the operator sim (if it exists) and leave everything else
                if (hasOperatorSim) {
                    // With neither setting and no operator SIM, collection stays disallowed and
                    // both collection fields stay -1.
                    allowCollection = true;
                    collectionSimId = operatorSimId;
                    collectionSlot = operatorSlot;
                }

            }

            if (Build.VERSION.SDK_INT >= 24) {
                TelephonyManager preTelephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
                if (preTelephonyManager != null) {
                    // Binding the manager to the collection subscription makes every direct read
                    // describe that SIM, which is why isCorrectSimCollected is true on API 24+.
                    // When collection is not allowed, collectionSimId is -1 and that value is
                    // passed here.
                    mTelephonyManager = preTelephonyManager.createForSubscriptionId(collectionSimId);
                }
            }
            else if (isDualSim) {
                // Check if the sub id returned is matching the collection or not
                long subId = getDefaultSubId();
                // isDualSim is already true inside this branch, so this runs on every API 22–23
                // dual SIM device. The unbound manager follows the system default subscription, so
                // direct reads are correct only when that default equals collectionSimId. Example:
                // default 3 and collection 5 leave isDefaultTelephonySim false, and the getters
                // switch to the reflection overloads.
                if (subId != -1 && subId == collectionSimId) {
                    isDefaultTelephonySim = true;
                    BralatroLogger.getInstance().log(getClass().getSimpleName(), ("The default Telephony Subscription ID " + subId + " is matching the collection one"));
                }
                else {
                    BralatroLogger.getInstance().log(getClass().getSimpleName(), "The default Telephony Subscription ID " + subId + " is NOT matching the collection one " + collectionSimId);
                }
            }

            BralatroLogger.getInstance().log(getClass().getSimpleName(), "Selected operator SIM slot/id: " + operatorSlot + " / " + operatorSimId +
                    "\nData Access SIM Slot/id: " + dataSimSlot + " / " + dataSimId + "\nCollection SIM slot/id: " + collectionSlot + " / " +
                    collectionSimId + "\nDataSimCollectionOnly/allowCompetitorSim:  " + dataSimCollectionOnly + " / " + allowCompetitorSim);
            BralatroLogger.getInstance().log(getClass().getSimpleName(), "Finished setting up a dual SIM device. Collection allowed: " + allowCollection);
        } else {
            // This is not a dual SIM device, therefore set the SIM slot to 0 on everything.
            this.isDualSim = false;
            // With one SIM everything is pinned to slot 0. dataSimId and operatorSimId take simId0
            // even when that is -1.
            dataSimSlot = 0;
            dataSimId = simId0;
            voiceSimSlot = 0;

            // isDualSim is false here, so getSimOperator(context) reads the manager as bound
            // before this run; rebinding happens only further down.
            boolean isOperatorSim = TelephonyHelper.isOperatorSim(getSimOperator(context));
            if (isOperatorSim) {
                hasOperatorSim = true;
                operatorSimId = simId0;
                operatorSlot = 0;
            }

            // On a single SIM device, dataSimCollectionOnly is not consulted. Either an operator
            // SIM or the competitor setting alone enables collection on slot 0.
            if (hasOperatorSim || allowCompetitorSim) {
                allowCollection = true;
                collectionSlot = 0;
                collectionSimId = simId0;
            }

            if (Build.VERSION.SDK_INT >= 24) {
                TelephonyManager preTelephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
                if (preTelephonyManager != null) {
                    // There is no default-subscription check on this path, because
                    // isCorrectSimCollected is true whenever isDualSim is false.
                    mTelephonyManager = preTelephonyManager.createForSubscriptionId(collectionSimId);
                }
            }

            BralatroLogger.getInstance().log(getClass().getSimpleName(), "Selected operator SIM slot/id: " + operatorSlot + " / " + operatorSimId +
                    "\nData Access SIM Slot/id: " + dataSimSlot + " / " + dataSimId + "\nCollection SIM slot/id: " + collectionSlot + " / " +
                    collectionSimId + "\nDataSimCollectionOnly/allowCompetitorSim:  " + dataSimCollectionOnly + " / " + allowCompetitorSim);
            BralatroLogger.getInstance().log(getClass().getSimpleName(), "Finished setting up a single SIM device. Collection allowed: " + allowCollection);
        }

    }

    /**
     * Tries the int[] form of SubscriptionManager.getSubId first and the long[] form when the
     * result is negative. Both helpers catch their own exceptions and return -1, so a failed
     * lookup ends as -1. Example: the int form fails and the long form returns 5, so the result is
     * 5.
     */
    private int getSimId(int simSlot) {
        int simId = -2;

        // Try and get SIM id
        try {
            simId = getIntSimID(simSlot);
            if (simId < 0) {
                simId = getLongSimID(simSlot); // In cases where the simId is not an int
            }
            // A lookup that returns Integer.MAX_VALUE is mapped to -1, so the slot counts as empty
            // in setup.
            if (simId == Integer.MAX_VALUE) {
                simId = -1;     // Max value means not a true simId
            }
        }
        catch (Exception e) {
            BralatroLogger.getInstance().log(getClass().getName(), "Could not get simId for slot " + String.valueOf(simSlot));
        }

        return simId;
    }

    public int getPhoneCount() {
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            return mTelephonyManager.getPhoneCount();
        }
        else {
            // -1 marks the count as unknown below API 23, where getPhoneCount does not exist.
            return -1;
        }
    }

    /**
     * When the bound or default manager is correct, the no-argument getImei (API 26+) or
     * deprecated getDeviceId on the collection slot is used. Otherwise the reflective getImei(int)
     * is called with collectionSlot, a slot index rather than a subscription id.
     */
    public String getImei() {
        if (isCorrectSimCollected()) {
            if (android.os.Build.VERSION.SDK_INT >= 26) {
                return mTelephonyManager.getImei();
            }
            return getDeviceId(collectionSlot);
        }
        return getImei(collectionSlot);
    }

    /**
     * Uses getMethod, which also finds public inherited methods, unlike getMethodViaReflection.
     * Only NoSuchMethodException falls back to getDeviceId for the same slot; every other failure
     * returns null.
     */
    protected String getImei(int slotId) {
        try {
            Class<?> c = Class.forName("android.telephony.TelephonyManager");
            Method m = c.getMethod("getImei", int.class);
            Object o = m.invoke(mTelephonyManager, slotId);
            return (String)o;

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            // Fall back to getDeviceId(int)
            e.printStackTrace();
            return getDeviceId(slotId);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getDeviceSoftwareVersion() {
        // always use collectionSlot rather than slot specified
        if (isCorrectSimCollected()) {
            return mTelephonyManager.getDeviceSoftwareVersion();
        }
        else {
            // Passes the slot index, not the subscription id, to the per-slot overload.
            return getDeviceSoftwareVersion(collectionSlot);
        }
    }

    private String getDeviceSoftwareVersion(int slotId) {
        Method getDeviceSoftwareVersionMethod = getMethodViaReflection(mTelephonyManager.getClass(), "getDeviceSoftwareVersion", new Class[]{int.class});
        if (getDeviceSoftwareVersionMethod != null) {
            try {
                return (String) getDeviceSoftwareVersionMethod.invoke(mTelephonyManager, slotId);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * call preferred collection slot
     * @return String of device id
     */
    @Deprecated
    public String getDeviceId() {
        // always use collectionSlot rather than slot specified
        if (isCorrectSimCollected()) {
            return mTelephonyManager.getDeviceId();
        }
        else {
            return getDeviceId(collectionSlot);
        }
    }

    /**
     * Callers pass slot indexes here despite the parameter name. A negative value is mapped to
     * slot 0; for example, collectionSlot -1 when collection is not allowed queries slot 0.
     */
    @Deprecated
    public String getDeviceId(int simId) {
        if (simId < 0) {
            simId = 0;
        }

        Method getDeviceIdMethod = getMethodViaReflection(mTelephonyManager.getClass(), "getDeviceId", new Class[]{int.class});
        if (getDeviceIdMethod != null) {
            try {
                return (String) getDeviceIdMethod.invoke(mTelephonyManager, simId);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Deprecated
    public CellLocation getCellLocation() {
        // There is no per-subscription fallback, so callers get null whenever the direct read
        // would describe the wrong SIM.
        if (isCorrectSimCollected()) {
            return mTelephonyManager.getCellLocation();
        }
        return null;
    }

    public String getNetworkOperatorName() {
        if (isCorrectSimCollected()) {
            return mTelephonyManager.getNetworkOperatorName();
        }
        // Unlike the IMEI and software-version getters, the fallback here is passed the
        // subscription id rather than the slot.
        return getNetworkOperatorName(collectionSimId);
    }

    private String getNetworkOperatorName(int simId) {
        Method getNetworkOperatorNameMethod = getMethodViaReflection(mTelephonyManager.getClass(), "getNetworkOperatorName", new Class[]{int.class});
        if (getNetworkOperatorNameMethod != null) {
            try {
                return (String) getNetworkOperatorNameMethod.invoke(mTelephonyManager, simId);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    public String getNetworkOperator() {
        if (isCorrectSimCollected()) {
            return mTelephonyManager.getNetworkOperator();
        }
        return getNetworkOperator(collectionSimId);
    }

    /**
     * Tries the long-parameter overload first and the int one only when that yields null. The
     * result is null when neither exists or both fail.
     */
    private String getNetworkOperator(int simId) {
        Object ret = callReflectionLongSimMethod("getSimOperator", simId); // Uses getSimOperator for the given SIM
        if (ret == null) {
            ret = callReflectionIntSimMethod("getSimOperator", simId);
        }
        return (String) ret;
    }

    /**
     * Two failure values reach callers: NETWORK_TYPE_UNKNOWN (0) when the direct call throws, and
     * -1 when the reflective overload is missing or fails, because that result is returned without
     * the catch mapping.
     */
    public int getNetworkType() {
        int netType = TelephonyManager.NETWORK_TYPE_UNKNOWN;
        try {
            if (isCorrectSimCollected()) {
                netType = mTelephonyManager.getNetworkType();
            }
            else {
                return getNetworkType(collectionSimId);

            }
        } catch (Exception e) {
            netType = TelephonyManager.NETWORK_TYPE_UNKNOWN;
        }
        return netType;
    }

    private int getNetworkType(int simId) {
        Method getNetworkTypeMethod = getMethodViaReflection(mTelephonyManager.getClass(), "getNetworkType", new Class[]{int.class});
        if (getNetworkTypeMethod != null) {
            try {
                // Any exception, including a null result failing to unbox, is turned into -1.
                return ((Integer) getNetworkTypeMethod.invoke(mTelephonyManager, simId)).intValue();
            } catch (Exception e) {
                return -1;
            }
        }
        else {
            return -1;
        }
    }

    public int getVoiceNetworkType() {
        int voiceNetType = TelephonyManager.NETWORK_TYPE_UNKNOWN;
        try {
            if (isCorrectSimCollected()) {
                voiceNetType = mTelephonyManager.getVoiceNetworkType();
            }
            else {
                // Exceptions thrown inside the reflective path, such as a null result failing to
                // unbox, are caught below and reported as NETWORK_TYPE_UNKNOWN.
                return getVoiceNetworkType(collectionSimId);
            }
        }
        catch (Exception e) {
            voiceNetType = TelephonyManager.NETWORK_TYPE_UNKNOWN;
        }
        return voiceNetType;
    }

    private int getVoiceNetworkType(int simId) {
        Method getVoiceNetworkTypeMethod = getMethodViaReflection(mTelephonyManager.getClass(), "getVoiceNetworkType", new Class[]{int.class});
        if (getVoiceNetworkTypeMethod != null) {
            try {
                return (Integer) getVoiceNetworkTypeMethod.invoke(mTelephonyManager, simId);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    public int getSimState() {
        if (isCorrectSimCollected()) {
            return mTelephonyManager.getSimState();
        }
        // The fallback reports -1 on failure, which is not one of the TelephonyManager SIM_STATE
        // constants.
        return getSimState(collectionSimId);
    }

    private int getSimState(int simId) {
        Method getSimStateMethod = getMethodViaReflection(mTelephonyManager.getClass(), "getSimState", new Class[]{int.class});
        if (getSimStateMethod != null) {
            try {
                return (Integer) getSimStateMethod.invoke(mTelephonyManager, simId);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    public String getSimOperator(Context context) {
        if (isCorrectSimCollected()) {
            return mTelephonyManager.getSimOperator();
        }
        return getSimOperator(collectionSimId, context);
    }

    /**
     * Below API 29, reflective overloads are tried, long-parameter first and then int. From API 29
     * a temporary manager is created for the given subscription and read directly. Any exception
     * gives null. Setup calls this with simId0 and simId1, which may be -1 for an empty slot.
     */
    public String getSimOperator(int simId, Context context) {
        try {

            if (android.os.Build.VERSION.SDK_INT < 29) {
                Object ret = callReflectionLongSimMethod("getSimOperator", simId);
                if (ret == null) {
                    ret = callReflectionIntSimMethod("getSimOperator", simId);
                }
                return (String) ret;
            }
            else { // API +29
                TelephonyManager preTelephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
                if (preTelephonyManager != null) {
                    TelephonyManager currentTelephonyManager = preTelephonyManager.createForSubscriptionId(simId);
                    return currentTelephonyManager.getSimOperator();
                }
            }
        } catch (Exception ignored) {
        }

        return null;
    }

    public String getSimOperatorName() {
        if (isCorrectSimCollected()) {
            return mTelephonyManager.getSimOperatorName();
        }
        return getSimOperatorName(collectionSimId);
    }

    private String getSimOperatorName(int simId) {
        Method getSimOperatorNameMethod = getMethodViaReflection(mTelephonyManager.getClass(), "getSimOperatorName", new Class[]{int.class});
        if (getSimOperatorNameMethod == null) {
            // Falls back to a second method name with the same int parameter when the first is not
            // declared.
            getSimOperatorNameMethod = getMethodViaReflection(mTelephonyManager.getClass(), "getSimOperatorNameForSubscription", new Class[]{int.class});
        }
        if (getSimOperatorNameMethod != null) {
            try {
                return (String) getSimOperatorNameMethod.invoke(mTelephonyManager, simId);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public String getSimCountryIso() {
        if (isCorrectSimCollected()) {
            return mTelephonyManager.getSimCountryIso();
        }
        return getSimCountryIso(collectionSimId);
    }

    private String getSimCountryIso(int simId) {
        Method getSimCountryIsoMethod = getMethodViaReflection(mTelephonyManager.getClass(), "getSimCountryIso", new Class[]{int.class});
        if (getSimCountryIsoMethod != null) {
            try {
                return (String) getSimCountryIsoMethod.invoke(mTelephonyManager, simId);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public String getSimSerialNumber() {
        if (isCorrectSimCollected()) {
            return mTelephonyManager.getSimSerialNumber();
        }
        return getSimSerialNumber(collectionSimId);
    }

    private String getSimSerialNumber(int simId) {
        Method getSimSerialNumberMethod = getMethodViaReflection(mTelephonyManager.getClass(), "getSimSerialNumber", new Class[]{int.class});
        if (getSimSerialNumberMethod != null) {
            try {
                return (String) getSimSerialNumberMethod.invoke(mTelephonyManager, simId);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Any exception, for example the SecurityException the platform throws when phone-state access
     * is not granted, is turned into null instead of reaching the caller.
     */
    public String getSubscriberId() {
        try {
            if (isCorrectSimCollected()) {
                return mTelephonyManager.getSubscriberId();
            }
            return getSubscriberId(collectionSimId);
        } catch (Exception e) {
            return null;
        }
    }

    private String getSubscriberId(int simId) {
        Method getSubscriberIdMethod = getMethodViaReflection(mTelephonyManager.getClass(), "getSubscriberId", new Class[]{int.class});
        if (getSubscriberIdMethod != null) {
            try {
                return (String) getSubscriberIdMethod.invoke(mTelephonyManager, simId);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public int getCallState() {
        if (isCorrectSimCollected()) {
            return mTelephonyManager.getCallState();
        }
        return getCallState(collectionSimId);
    }

    private int getCallState(int simId) {
        Method getCallStateMethod = getMethodViaReflection(mTelephonyManager.getClass(), "getCallState", new Class[]{int.class});
        if (getCallStateMethod != null) {
            try {
                return (Integer) getCallStateMethod.invoke(mTelephonyManager, simId);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    public int getDataState() {
        if (isCorrectSimCollected()) {
            return mTelephonyManager.getDataState();
        }
        // There is no reflective fallback, so -1 is returned whenever the direct read could
        // describe the wrong SIM.
        return -1 ;
    }

    // Only registers the listener when collection on the correct SIM is permitted
    public void listen(PhoneStateListener listener, int events) {
        // When listeners are not permitted, the listener is silently not registered, so the caller
        // gets no callbacks and no error.
        if (arePhoneListenersPermitted()) {
            mTelephonyManager.listen(listener, events);
        }
    }

    public List<CellInfo> getAllCellInfo() {
        // This is determined by the operating system. No way around it.
        return mTelephonyManager.getAllCellInfo();
    }

    public void requestCellInfoUpdate(Context context) {
        try {
            if (Build.VERSION.SDK_INT >= 29) {
                // Runs only on API 29+ and does nothing below. The callback ignores the returned
                // cells, so this only asks the system to refresh the cell information that
                // getAllCellInfo reads.
                mTelephonyManager.requestCellInfoUpdate(context.getMainExecutor(), new TelephonyManager.CellInfoCallback() {
                    @Override
                    public void onError(int errorCode, Throwable detail) {
                        try {
                            // Failures from the base onError are swallowed so an error report
                            // cannot throw out of the callback.
                            super.onError(errorCode, detail);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onCellInfo(List<CellInfo> cellInfo) {
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    // The ServiceState is updated asynchronously via a Listener. The ServiceState returned is the
    // last known ServiceState.
    // This will always use the default collection slot
    public ServiceState getServiceState() {
        if(android.os.Build.VERSION.SDK_INT >= 26) {
            // From API 26 the bound or default manager is read directly, without checking
            // isCorrectSimCollected. Below that, a per-subscription method found by reflection is
            // used, giving null when it is absent.
            return mTelephonyManager.getServiceState();
        }

        return getServiceState(collectionSimId);
    }

    private ServiceState getServiceState(int simId) {
        Method getServiceStateForSubscriber = getMethodViaReflection(mTelephonyManager.getClass(), "getServiceStateForSubscriber", new Class[]{int.class});
        if (getServiceStateForSubscriber != null) {
            try {
                return (ServiceState) getServiceStateForSubscriber.invoke(mTelephonyManager, simId);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public boolean isDataEnabled() {
        if (Build.VERSION.SDK_INT >= 26) {
            // Below API 26 the no-argument getDataEnabled method is looked up by reflection. A
            // missing method, a failed call or a null result gives false.
            return mTelephonyManager.isDataEnabled();
        }
        Method getDataEnabledMethod = getMethodViaReflection(mTelephonyManager.getClass(), "getDataEnabled", null);
        try {
            return getDataEnabledMethod != null && (Boolean) getDataEnabledMethod.invoke(mTelephonyManager);
        } catch (Exception e) {
            return false;
        }
    }

    public boolean isNetworkRoaming() {
        return mTelephonyManager.isNetworkRoaming();
    }

    public boolean isDataSim(int simId) {
        if (Build.VERSION.SDK_INT >= 22) {
            if(Build.VERSION.SDK_INT >= 24) {
                // From API 24 the public static default data subscription id is compared; below
                // API 22 the answer is always false.
                return simId == SubscriptionManager.getDefaultDataSubscriptionId();
            }
            else {
                try {
                    long dataSubId = getDefaultDataSubId();
                    // A negative default means the lookup failed or no default exists. Execution
                    // then falls through and returns false.
                    if(dataSubId > -1) return dataSubId == simId;
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    public boolean isVoiceSim(int simId) {
        if (Build.VERSION.SDK_INT >= 22) {
            if(Build.VERSION.SDK_INT >= 24) {
                return simId == SubscriptionManager.getDefaultVoiceSubscriptionId();
            }
            else {
                try {
                    long voiceSubId = getDefaultVoiceSubId();
                    // Same rule as isDataSim: a negative voice subscription id falls through to
                    // false.
                    if(voiceSubId > -1) return voiceSubId == simId;
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    public boolean isEnabledDataUsingOperatorSim() {
        // operatorSimId is -1 when setup found no operator SIM, so this compares -1 with the
        // default data subscription.
        return isDataSim(operatorSimId);
    }


    /**
     * Handles both int and long return types of the static method; invoke is given a null target
     * because the method is static. Any failure returns -1.
     */
    private long getDefaultDataSubId() {
        try {
            Method getDefaultDataSubId = null;
            try {
                Class<?> sm = Class.forName("android.telephony.SubscriptionManager");
                getDefaultDataSubId = getMethodViaReflection(sm, "getDefaultDataSubId", null);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }

            if (getDefaultDataSubId != null) {
                try {
                    if (getDefaultDataSubId.getReturnType().equals(int.class)) {
                        return ((Integer) getDefaultDataSubId.invoke(null, (Object[]) null)).intValue();
                    } else {
                        return ((Long) getDefaultDataSubId.invoke(null, (Object[]) null)).longValue();
                    }

                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
        }
        catch (Exception e) {

        }
        return -1;
    }

    /**
     * Besides returning the default subscription id, this stores it in defaultCollectionSimId as a
     * string. A failure returns -1 and leaves that field unchanged.
     */
    private long getDefaultSubId() {
        try {
            Method getDefaultDataSubId = null;
            try {
                Class<?> sm = Class.forName("android.telephony.SubscriptionManager");
                getDefaultDataSubId = getMethodViaReflection(sm, "getDefaultSubId", (Class<?>[])null);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            if (getDefaultDataSubId != null) {
                try {
                    long dataSubId;
                    if (getDefaultDataSubId.getReturnType().equals(int.class)) {
                        dataSubId =  ((Integer) getDefaultDataSubId.invoke(null, (Object[]) null)).intValue();
                    } else {
                        dataSubId = ((Long) getDefaultDataSubId.invoke(null, (Object[]) null)).longValue();
                    }
                    defaultCollectionSimId = Long.toString(dataSubId);

                    return dataSubId;

                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
        }
        catch (Exception ignored) {
        }
        return -1;
    }

    /**
     * Mirrors getDefaultDataSubId: static reflective call, int or long return type, -1 on any
     * failure.
     */
    private long getDefaultVoiceSubId() {
        try {
            Method getDefaultVoiceSubId = null;
            try {
                Class<?> sm = Class.forName("android.telephony.SubscriptionManager");
                getDefaultVoiceSubId = getMethodViaReflection(sm, "getDefaultVoiceSubId", null);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }

            if (getDefaultVoiceSubId != null) {
                try {
                    if (getDefaultVoiceSubId.getReturnType().equals(int.class)) {
                        return ((Integer) getDefaultVoiceSubId.invoke(null, (Object[]) null)).intValue();
                    } else {
                        return ((Long) getDefaultVoiceSubId.invoke(null, (Object[]) null)).longValue();
                    }

                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
        }
        catch (Exception e) {

        }
        return -1;
    }

    /**
     * Reads the first element of the long[] returned for the slot. A null or empty array, or a
     * value outside the int range that Integer.parseInt rejects, throws and ends as -1.
     */
    private int getLongSimID(int slot) {
        try {
            Class<?> sm = Class.forName("android.telephony.SubscriptionManager");
            Method getSubId = sm.getMethod("getSubId", int.class);
            long[] i = (long[]) getSubId.invoke(null, slot);
            return Integer.parseInt(""+i[0]);
        }
        catch (Exception e) {

        }

        return -1;
    }

    /**
     * When getSubId returns long[] instead of int[], the cast throws ClassCastException. The final
     * catch logs it and returns -1, which makes getSimId retry with getLongSimID.
     */
    private int getIntSimID(int slot) {
        try {
            Class<?> sm = Class.forName("android.telephony.SubscriptionManager");
            Method getSubId = sm.getMethod("getSubId", int.class);
            int[] i = (int[])getSubId.invoke(null, slot);
            return Integer.parseInt("" + i[0]);
        } catch (ClassNotFoundException e) {
            BralatroTools.logError(BralatroTelephonyManager.class.getName(), e.toString());
        } catch (IllegalAccessException e) {
            BralatroTools.logError(BralatroTelephonyManager.class.getName(), e.toString());
        } catch (InvocationTargetException e) {
            BralatroTools.logError(BralatroTelephonyManager.class.getName(), e.toString());
        } catch (NoSuchMethodException e) {
            // Missing getSubId(int value) method
            BralatroTools.logError(BralatroTelephonyManager.class.getName(), e.toString());
        } catch (Exception e) {
            BralatroTools.logError(BralatroTelephonyManager.class.getName(), e.toString());
        }
        return -1;
    }


    /**
     * Returns null both when the int overload is not declared and when invoking it fails, so
     * callers cannot tell these cases apart.
     */
    private Object callReflectionIntSimMethod(String methodName, int simId) {
        Object retVal = null;
        Method thisMethod = getMethodViaReflection(mTelephonyManager.getClass(), methodName, new Class[]{int.class});
        if (thisMethod != null) {
            try {
                retVal = thisMethod.invoke(mTelephonyManager, simId);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }

        return retVal;
    }

    private Object callReflectionLongSimMethod(String methodName, int simId) {
        Object retVal = null;
        Method thisMethod = getMethodViaReflection(mTelephonyManager.getClass(), methodName, new Class[]{long.class});
        if (thisMethod != null) {
            try {
                // The id is widened to long, so -1 is passed as -1L.
                retVal = thisMethod.invoke(mTelephonyManager, (long) simId);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }

        return retVal;
    }

    // Whether the Collection SIM is allowed to be used for basic Network property collection.
    public boolean isCollectionAllowed() {
        // Reflects the last setup run only; it is false until a SIM setup has succeeded and is
        // reset at the start of every run.
        return allowCollection;
    }

    public boolean isDualSim() {
        return isDualSim;
    }

    public boolean hasOperatorSim() {
        return hasOperatorSim;
    }

    private int getOperatorSimId() {
        return operatorSimId;
    }

    private int getOperatorSlot() {
        return operatorSlot;
    }

    public int getCollectionSlot() {
        return collectionSlot;
    }

    public int getCollectionSimId() {
        return collectionSimId;
    }

    public int getDataSimSlot() {
        return dataSimSlot;
    }

    public int getDataSimId() {
        return dataSimId;
    }

    public boolean isSlot0Empty() {
        return isSlot0Empty;
    }

    public boolean isSlot1Empty() {
        return isSlot1Empty;
    }

    public boolean isCorrectSimCollected() {
        // False only for a dual SIM device below API 24 whose default subscription differs from
        // the collection SIM. Single SIM devices and API 24+ always give true, because there the
        // manager is bound to the collection subscription or there is only one SIM.
        return !(isDualSim && (Build.VERSION.SDK_INT < Build.VERSION_CODES.N && !isDefaultTelephonySim));
    }

    public boolean arePhoneListenersPermitted() {
        // Both conditions are required, so listeners stay off when collection is disallowed even
        // if the SIM would be correct.
        return allowCollection && isCorrectSimCollected();
    }

    public boolean isDataSimCollected() {
        // Always true on a single SIM device. Example: a dual SIM device with collectionSlot -1
        // (nothing chosen) and dataSimSlot 0 gives false.
        return !isDualSim || collectionSlot == dataSimSlot;
    }

    public boolean isVoiceSimCollected() {
        // Same rule as isDataSimCollected, compared against the default voice slot chosen during
        // setup.
        return !isDualSim || collectionSlot == voiceSimSlot;
    }
}
