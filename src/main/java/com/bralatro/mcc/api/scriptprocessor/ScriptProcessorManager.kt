package com.bralatro.mcc.api.scriptprocessor

import app.device.SimInfo
import app.dispatch2.TaskRunnable

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.PowerManager

import androidx.annotation.Keep
import androidx.core.content.ContextCompat

import com.bralatro.mcc.api.MccServiceSettings
import com.bralatro.mcc.api.scriptprocessor.parser.BaseTest
import com.bralatro.mcc.api.scriptprocessor.parser.BrowserGroupTest
import com.bralatro.mcc.api.scriptprocessor.parser.DataExperienceTest
import com.bralatro.mcc.api.scriptprocessor.parser.DownloadTest
import com.bralatro.mcc.api.scriptprocessor.parser.EmailTest
import com.bralatro.mcc.api.scriptprocessor.parser.PingTest
import com.bralatro.mcc.api.scriptprocessor.parser.ScriptProcessorXmlParser
import com.bralatro.mcc.api.scriptprocessor.parser.SpeedTest
import com.bralatro.mcc.api.scriptprocessor.parser.UploadTest
import com.bralatro.mcc.api.scriptprocessor.parser.VideoDownloadTest
import com.bralatro.mcc.api.scriptprocessor.parser.WaitTest
import com.bralatro.mcc.api.scriptprocessor.parser.WaitUntil
import com.bralatro.mcc.api.scriptprocessor.parser.WifiOffTest
import com.bralatro.mcc.api.scriptprocessor.parser.WifiRestoreTest
import com.bralatro.mcc.api.scriptprocessor.tasks.TestResult
import com.bralatro.mcc.api.scriptprocessor.tasks.TestTask
import com.bralatro.mcc.api.scriptprocessor.tasks.TestTaskListener
import com.bralatro.mcc.api.scriptprocessor.tasks.browsergrouptest.BrowserGroupTestResult
import com.bralatro.mcc.api.scriptprocessor.tasks.browsergrouptest.BrowserGroupTestTask
import com.bralatro.mcc.api.scriptprocessor.tasks.dataexperience.DataExperienceTestResult
import com.bralatro.mcc.api.scriptprocessor.tasks.dataexperience.DataExperienceTestTask
import com.bralatro.mcc.api.scriptprocessor.tasks.download.DownloadTestResult
import com.bralatro.mcc.api.scriptprocessor.tasks.download.DownloadTestTask
import com.bralatro.mcc.api.scriptprocessor.tasks.emailtest.EmailTestResult
import com.bralatro.mcc.api.scriptprocessor.tasks.emailtest.EmailTestTask
import com.bralatro.mcc.api.scriptprocessor.tasks.ping.PingTestResult
import com.bralatro.mcc.api.scriptprocessor.tasks.ping.PingTestTask
import com.bralatro.mcc.api.scriptprocessor.tasks.speedtest.SpeedTestResult
import com.bralatro.mcc.api.scriptprocessor.tasks.speedtest.SpeedTestTask
import com.bralatro.mcc.api.scriptprocessor.tasks.upload.UploadTestResult
import com.bralatro.mcc.api.scriptprocessor.tasks.upload.UploadTestTask
import com.bralatro.mcc.api.scriptprocessor.tasks.videodownload.VideoDownloadTestResult
import com.bralatro.mcc.api.scriptprocessor.tasks.videodownload.VideoDownloadTestTask
import com.bralatro.mcc.api.scriptprocessor.tasks.wait.WaitTestTask
import com.bralatro.mcc.api.scriptprocessor.tasks.wait.WaitUntilTask
import com.bralatro.datacollectorlib.BralatroLogger
import com.bralatro.datacollectorlib.BralatroTools
import com.bralatro.mcc.api.tools.BralatroNetworkTools
import com.bralatro.mcc.api.workers.ScriptProcessorScheduler
import com.bralatro.mcc.api.workers.TimeStampChecker
import com.bralatro.timesyncapi.BralatroTime

import io.reactivex.subjects.ReplaySubject

import java.util.Random
import java.util.TreeSet

/**
 * Master class to handle all the tasks and tests.
 *
 * @constructor Main constructor to run the ScriptProcessorManager class.
 * @param mContext The application context.
 * @param background Flag to run the tests in the background or not.
 *
 */
class ScriptProcessorManager(
    private val mContext: Context,
    private val background: Boolean
) : TestTaskListener {
    private lateinit var workerHandler: Handler
    /**
     * Set only for measurement tasks, and cleared by their callbacks or by shutdown.
     */
    private var taskRunning = false
    private var currentTest: BaseTest? = null
    private var tests: ArrayList<BaseTest>? = null
    private var results: ArrayList<TestResult>? = null
    private var currentTask: TestTask? = null
    private var script: String? = null
    /**
     * Index of the next test to take from tests. In the background it is persisted under indexKey
     * for resume.
     */
    private var testIndex = 0

    private var wakeLock: PowerManager.WakeLock? = null
    private val resultSubject = ReplaySubject.create<Boolean>()

    // Preferences
    private val scriptKey = "scriptprocessor_test_script"
    /**
     * Paired with scriptKey: the index is valid only for the exact script text stored with it.
     */
    private val indexKey = "scriptprocessor_test_index"

    /**
     * Marker for wifiState showing that this manager turned Wi-Fi off, which WifiRestoreTest
     * requires.
     */
    private val wifiOffState = 1

    val mainHandler: Handler = Handler(Looper.getMainLooper())

    val context: Context get() = mContext

    val stepRunnable = Runnable {
        doNextTask()
    }

    // Result of the Data Test probability check
    var probabilityPassed: Boolean? = true

    // Set to wifiOffState once a WifiOffTest has turned Wi-Fi off
    private var wifiState = 0


    // Emits the job result and completes the result stream. It is replayed to a subscriber that
    // comes after it, as the worker does when start ends at once.
    private fun notifyResult(jobFinished: Boolean){
        resultSubject.onNext(jobFinished)
        resultSubject.onComplete()
    }

    /**
     * Returns true for any location, including null, when both thresholds are 0 or less. Each
     * threshold is checked only when it is positive.
     */
    fun isLocationValid(location: Location?): Boolean {
        // if a threshold is unset (or <= 0), it is not checked
        val locationAccuracyMaxThreshold: Long =
            MccServiceSettings.getDatTestLocationAccuracyThreshold(mContext)
        // Thresholds of 0 or less turn off the matching check.
        val locationAgeThreshold: Long = MccServiceSettings.getDataTestLocationAgeThreshold(mContext)
        if (locationAgeThreshold > 0 || locationAccuracyMaxThreshold > 0) {
            if (location == null) {
                BralatroTools.logWarning(
                    this.javaClass.name,
                    "DataTest location invalid, ignoring the results"
                )
                return false
            }
            if (locationAgeThreshold > 0) {
                // The age is measured against corrected device time. For example, with a 60000
                // threshold, a fix taken 90000 ms ago is rejected.
                val locationAge = BralatroTime.currentTimeMillis() - location.time
                if (locationAge > locationAgeThreshold) {
                    BralatroTools.logWarning(
                        "ScriptProcessorManager", "DataTest location too old (" + locationAge + " > " + locationAgeThreshold +
                                  ") , ignoring the results"
                    )
                    return false
                }
            }
            if (locationAccuracyMaxThreshold > 0) {
                // Compared directly with Location.accuracy, which is in metres.
                if (location.accuracy > locationAccuracyMaxThreshold) {
                    BralatroTools.logWarning("ScriptProcessorManager", "DataTest location inaccurate (" + location.accuracy + " > " + locationAccuracyMaxThreshold +
                             ") , ignoring the results")
                    return false
                }
            }
        }
        return true
    }





    // Determine if the final test result has been submitted and
    // if so notify the job result and release the wake lock
    fun checkFinalTestSubmitted() {
        // Notifies only once testIndex has moved past the last test. A null list, after shutdown
        // or an abort, never notifies here.
        if ((tests != null) && (tests!!.size <= testIndex)) {
            BralatroTools.log(
                this.javaClass.name,
                "Submitted final test point, notifying Script Worker to finish the job"
            )

            notifyResult(true)
            releaseWakeLock()
            // The run is over, so its worker thread ends once its queued results are handled.
            if (::workerHandler.isInitialized) workerHandler.looper.quitSafely()
        }
    }

    /**
     * Start the xml test script.
     *
     * @param initialize Init parameter for the script processor manager and fields.
     * @param scriptString Script string to initialise the start of the script tests.
     */
    @Synchronized
    fun start(initialize: Boolean, scriptString: String?) {
        var scriptString = scriptString
        try {
            // A null script means the scheduled script is used. Its copy goes to a separate
            // preferences file from the resume state.
            if (scriptString == null) {
                scriptString = MccServiceSettings.getScheduledTestScript(mContext)
                this.script = scriptString
                val settings = mContext.getSharedPreferences(
                    "com.bralatro.mcc.sdk.SHARED_PREFERNCESsettings",
                    Context.MODE_PRIVATE
                )
                val editor = settings.edit()
                editor.putString("currentXmlScript", script)
                editor.apply()
            }



            // An empty or missing script runs nothing. In the background it also drops any saved
            // resume state, so a later script starts from 0.
            if (scriptString == null || scriptString.isEmpty()) {
                releaseWakeLock()
                if (background) {
                    val prefs = mContext.getSharedPreferences(
                        "com.bralatro.mcc.sdk.SHARED_PREFERNCES",
                        Context.MODE_PRIVATE
                    )
                    val edit = prefs.edit()
                    edit.remove(scriptKey)
                    edit.remove(indexKey)
                    edit.commit()
                }
            } else {
                BralatroTools.log(this.javaClass.name, "Parsing test script ...")
                BralatroTools.log(this.javaClass.name, scriptString)
                val prefs = mContext.getSharedPreferences(
                    "com.bralatro.mcc.sdk.SHARED_PREFERNCES",
                    Context.MODE_PRIVATE
                )

                // Parse tests.
                val parser = ScriptProcessorXmlParser()
                var tree: TreeSet<BaseTest>? = null
                try {
                    // On a parse failure the tree stays null. A background script without a
                    // randomizer then aborts on the WaitUntil check. Other runs reach tree!!, and
                    // the outer catch clears tests and script.
                    tree = parser.parse(scriptString)
                } catch (e: Exception) {
                    // Ignored, tree stays null.
                }

                // Test randomization - scheduled background tests only.
                if (background && parser.isRandomizerSetUp()) {
                    // First, check if it's time for the script to run
                    if (!ScriptProcessorScheduler(mContext).isScheduledWithRandomizerToRunNow(parser, false)) {
                        notifyResult(false)
                        return
                    } else if (!TimeStampChecker().hasEnoughTimePassed(mContext, "datatest", parser.periodicity.toLong())) {
                        BralatroTools.log(this.javaClass.name, "Not enough time passed since the last test script execution, cancelling the test script execution")
                        notifyResult(false)
                        return
                    } else {
                        val random = Random()
                        // nextFloat() is in [0, 1), and the script runs when the draw is at or
                        // below the probability. For example, with probability 0.3, a draw of 0.25
                        // runs and a draw of 0.4 skips. A probability of 1.0 always runs.
                        val randomPrecision: Float = random.nextFloat() // Value between 0.0 and 1.0 as float
                        if (randomPrecision > parser.probability.toFloat()) {
                            BralatroTools.log(this.javaClass.name, "Script probability - " + parser.probability.toFloat() + "Random selected probability - " + randomPrecision)
                            BralatroTools.log(this.javaClass.name, "Test probability was a failure - skipping")
                            // A failed draw does not return here. The script still goes through
                            // the phone checks and is stored, but doNextTask sees
                            // probabilityPassed is not true and runs no tests.
                            probabilityPassed = false
                        } else {
                            BralatroTools.log(this.javaClass.name, "Script probability - " + parser.probability.toFloat() + "Random selected probability - " + randomPrecision)
                            BralatroTools.log(this.javaClass.name, "Test probability was a success - will continue")
                            probabilityPassed = true
                        }
                    }
                } else {
                    // Scheduled scripts must contain a WaitUntil task.
                    BralatroTools.log(
                        this.javaClass.name,
                        "Randomizer values are not present or onDemand test, not randomizing the script execution."
                    )
                    // Background scripts without a randomizer must contain a WaitUntil. Otherwise
                    // they are rejected and their resume state is cleared.
                    if (background && ((tree?.find { it is WaitUntil }) == null)){
                        BralatroTools.log(this.javaClass.name, "Scheduled test script contains no WaitUntil task, aborting!")
                        tests = null
                        if (background) {
                            val edit = prefs.edit()
                            edit.remove(scriptKey)
                            edit.remove(indexKey)
                            edit.commit()
                        }
                        notifyResult(false)
                        return
                    }
                }
                // A script that parses but holds no tests is rejected the same way.
                if (tree!!.size == 0) {
                    // Return if no tests found.
                    BralatroTools.log(this.javaClass.name, "Script contains no tests!")
                    tests = null
                    if (background) {
                        val edit = prefs.edit()
                        edit.remove(scriptKey)
                        edit.remove(indexKey)
                        edit.commit()
                    }
                    notifyResult(false)
                    return
                }


                // Do required phone checks before allowing the script to run
                // 	checks A) SIM collection enabled
                //  checks B) if dual sim device does SIM config. match Data Access enabled
                val simInfo = SimInfo.getInstance(mContext)!!

                val hasWifi: Boolean = BralatroNetworkTools.isWifiConnected(mContext)

                val dualSimDevice = simInfo.dualSimDevice

                // Roaming blocks only background runs, while the other two checks also block
                // on-demand runs. A dual-SIM device whose collected slot differs from the data
                // slot is blocked only when Wi-Fi is not connected.
                if ((background && MccServiceSettings.isUserRoaming(mContext))
                    || !simInfo.collectionEnabled
                    || ((!dualSimDevice || (simInfo.collectionSlot == simInfo.dataAccessSlot)) == false && !hasWifi)
                )
                {
                    BralatroTools.log(
                        this.javaClass.name,
                        "Not starting the background script: userRoaming: " + MccServiceSettings.isUserRoaming(
                            mContext
                        )
                                + ", collection not allowed:  " + (simInfo.collectionEnabled == false).toString()
                                + ", is data SIM NOT collected:  " + (dualSimDevice && simInfo.collectionSlot != simInfo.dataAccessSlot).toString()
                                + ", Wi-Fi connected: " + hasWifi
                    )
                    // Resume state is cleared here even for on-demand runs, unlike the other abort
                    // paths, which clear it only in the background.
                    val edit = prefs.edit()
                    edit.remove(scriptKey)
                    edit.remove(indexKey)
                    edit.commit()
                    tests = null
                    notifyResult(false)
                    return
                }



                // Start running first test in HandlerThread
                if (::workerHandler.isInitialized) workerHandler.looper.quitSafely()
                val workerThread = HandlerThread("HandlerThread")
                // Result runnables are posted to this thread. If start returns before this point,
                // queueTestResult drops results because workerHandler is never set.
                workerThread.start()
                workerHandler = Handler(workerThread.looper)

                // Store tests and results.
                tests = ArrayList(tree)
                results = ArrayList()

                // Check if resuming tests from previous.
                testIndex = 0
                if (background) {
                    // Check for resume of tests
                    if (initialize == true) {
                        try {
                            val index = prefs.getInt(indexKey, 0)
                            val preferenceXmlScript = prefs.getString(scriptKey, "")
                            // The saved index is used only when the saved script text equals this
                            // script exactly; any change to the script restarts from 0. The ""
                            // default never equals a non-empty script.
                            if (preferenceXmlScript == scriptString) {
                                // Jump to the test that was not successfully completed
                                BralatroTools.log(
                                    this.javaClass.name,
                                    "Jumping to test index " + index
                                )
                                // Resuming lands on the WaitUntil whose index was stored before
                                // the scheduled wait, so that WaitUntil runs again and works out
                                // its wait afresh.
                                testIndex = index
                            } else {
                                // Script is different, start from test index 0.
                                BralatroTools.log(
                                    this.javaClass.name,
                                    "Test script modified, starting from beginning."
                                )
                            }
                        } catch (e: Exception) {
                            // Do nothing.
                        }
                    }

                    // Update the shared preferences.
                    val edit = prefs.edit()
                    // Persisted before the first task runs, so an interrupted background run can
                    // resume this script.
                    edit.putString(scriptKey, scriptString)
                    edit.putInt(indexKey, testIndex)
                    edit.commit()
                }

                // Start running first test.
                doNextTask()
            }
        } catch (e: Exception) {
            BralatroTools.logException(this.javaClass.name, e)
            tests = null
            script = null
            releaseWakeLock()
        }
    }

    /**
     * Return the expected duration of the tests in the scheduled test script.
     *
     * @return Long containing the duration of the tests with a 20% buffer.
     */
    private fun getExpectedDuration(): Long {
        // Re-parses the scheduled script, not necessarily the one running. The total gets a 20%
        // margin, for example 50000 ms becomes 60000 ms. A zero total or a parse failure gives 0.
        var duration: Long = 0
        try {
            val scheduledScript = MccServiceSettings.getScheduledTestScript(mContext)
            val currentDataTestXmlParser = ScriptProcessorXmlParser()
            currentDataTestXmlParser.parse(scheduledScript)
            // Allow for no duration, return 0 duration in this case
            if (currentDataTestXmlParser.totalDuration == 0L) return duration
            duration = (currentDataTestXmlParser.totalDuration * 1.2).toLong()
        } catch (e: Exception) {
            //Do Nothing
        }
        return duration
    }

    /**
     * Method to recursively run the tests from the test queue in the tests variable.
     * Each test result is put in the results list.
     */
    @Synchronized
    fun doNextTask() {
        if (taskRunning) {
            BralatroLogger.getInstance().log(
                this.javaClass.name,
                "Already running a test. Cannot run another test"
            )
        }
        try {
            // Check if roaming.
            if (background && MccServiceSettings.isUserRoaming(mContext)) {
                BralatroTools.log(
                    this.javaClass.name,
                    "User is roaming, stopping background script"
                )
                Handler(Looper.getMainLooper()).post { restart() }
                notifyResult(false)
                return
            } else if ((tests == null || tests!!.size <= testIndex) || probabilityPassed != true) {
                // Run on main thread.
                // Job finished - notify result
                // A failed probability draw ends the job here; checkFinalTestSubmitted would not
                // notify, as testIndex is still below the number of tests.
                if (probabilityPassed != true) {
                    notifyResult(false)
                    releaseWakeLock()
                }
                Handler(Looper.getMainLooper()).post { checkFinalTestSubmitted() }
                return
            } else {
                // Get current test from test queue.
                currentTest = tests!![testIndex++]

                BralatroTools.log(
                    this.javaClass.name,
                    "Starting " + (testIndex - 1) + ": " + currentTest!!
                )
                // Instantiate task from test.
                if (currentTest is WaitTest) {
                    // Wait test delays the start of next test.
                    obtainWakeLock()
                    // Wait tasks do not set taskRunning, so they never block the running-task
                    // check.
                    currentTask = WaitTestTask(currentTest!!, this)
                    currentTask?.start()
                } else if (currentTest is WaitUntil) {
                    // WaitUntil test is delayed through a scheduled one-time work request.
                    obtainWakeLock()
                    // WaitUntil is not started as a task. The delay is handed to the scheduler
                    // below.
                    currentTask = WaitUntilTask((currentTest as WaitUntil?)!!)

                    // Store the updated index in tests object in storage.
                    if (background) {
                        val settings = mContext.getSharedPreferences(
                            "com.bralatro.mcc.sdk.SHARED_PREFERNCES",
                            Context.MODE_PRIVATE
                        )
                        val editor = settings.edit()
                        // Stores the WaitUntil's own index, not the next one, because testIndex
                        // was already advanced when this test was taken from the list.
                        editor.putInt(indexKey, testIndex - 1)
                        editor.commit()
                    }

                    // Release wake lock and return without moving to the next task;
                    // the scheduler restarts the script after the wait.
                    val schedulerWait = (currentTest as WaitUntil).getWaitUntilDuration()

                    // Catch error condition
                    // Script processing complete, stop.
                    if (schedulerWait < 0) {
                        currentTask = null
                        releaseWakeLock()
                        shutdown()
                        notifyResult(false)
                        return
                    } else {
                        BralatroTools.log(
                            this.javaClass.name,
                            "Waiting for " + schedulerWait + " ms ("
                                    + BralatroTools.ageToDigitString(schedulerWait) + ")"
                        )

                        // The script moves on only when the scheduled work starts it again.
                        // currentTask stays non-null here, so the 5-second repost below is not
                        // used.
                        ScriptProcessorScheduler(mContext).enqueueOneTimeWorkRequest(schedulerWait)
                        // A new run takes over after the wait, so this run's worker thread ends.
                        if (::workerHandler.isInitialized) workerHandler.looper.quitSafely()
                    }

                    // Release WakeLock and return.
                    releaseWakeLock()
                } else {
                    // If a measurement task is still marked running, this test is not started, but
                    // its index is already used. The next attempt comes through the 5-second
                    // repost below.
                    if (!taskRunning) {
                        if (currentTest is DownloadTest) {
                            obtainWakeLock()
                            taskRunning = true
                            currentTask = DownloadTestTask(
                                (currentTest as DownloadTest?)!!,
                                this,
                                mContext
                            )
                            currentTask?.start()
                        } else if (currentTest is UploadTest) {
                            obtainWakeLock()
                            taskRunning = true
                            currentTask =
                                UploadTestTask((currentTest as UploadTest?)!!, this, mContext)
                            currentTask?.start()
                        } else if (currentTest is PingTest) {
                            obtainWakeLock()
                            taskRunning = true
                            currentTask =
                                PingTestTask((currentTest as PingTest?)!!, this, mContext)
                            currentTask?.start()
                        } else if (currentTest is SpeedTest) {
                            obtainWakeLock()
                            taskRunning = true
                            currentTask =
                                SpeedTestTask((currentTest as SpeedTest?)!!, this, mContext)
                            (currentTask as SpeedTestTask).setPostProgressUpdates(!background)
                            currentTask?.start()
                        } else if (currentTest is VideoDownloadTest) {
                            obtainWakeLock()
                            taskRunning = true
                            currentTask = VideoDownloadTestTask(
                                (currentTest as VideoDownloadTest?)!!,
                                this,
                                mContext
                            )
                            currentTask?.start()
                        } else if (currentTest is EmailTest) {
                            obtainWakeLock()
                            taskRunning = true
                            currentTask =
                                EmailTestTask((currentTest as EmailTest?)!!, this)
                            currentTask?.start()
                        } else if (currentTest is WifiOffTest) {
                            // Turn Wi-Fi off for the following tests in the script
                            obtainWakeLock()
                            currentTask = null

                            if (ContextCompat.checkSelfPermission(
                                    mContext,
                                    Manifest.permission.CHANGE_WIFI_STATE
                                ) == PackageManager.PERMISSION_GRANTED
                                &&
                                ContextCompat.checkSelfPermission(
                                    mContext,
                                    Manifest.permission.ACCESS_WIFI_STATE
                                ) == PackageManager.PERMISSION_GRANTED
                            ) {
                                val wifi =
                                    mContext.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                                // wifiState is set only when Wi-Fi was on, so a later
                                // WifiRestoreTest never turns on Wi-Fi that was already off before
                                // the script.
                                if (wifi.isWifiEnabled) {
                                    wifiState = wifiOffState
                                    try {
                                        BralatroTools.log(
                                            this.javaClass.name,
                                            "Turning WIFI OFF"
                                        )
                                        // Failures to change Wi-Fi are swallowed, and the script
                                        // continues with Wi-Fi in whatever state it is in.
                                        wifi.isWifiEnabled = false
                                    } catch (e: Exception) {
                                        // Do nothing
                                    }
                                }
                            }
                            releaseWakeLock()
                        } else if (currentTest is WifiRestoreTest) {
                            // Restore Wi-Fi in a script where a Wi-Fi off test has been run
                            obtainWakeLock()
                            currentTask = null
                            if (ContextCompat.checkSelfPermission(
                                    mContext,
                                    Manifest.permission.CHANGE_WIFI_STATE
                                ) == PackageManager.PERMISSION_GRANTED
                                &&
                                ContextCompat.checkSelfPermission(
                                    mContext,
                                    Manifest.permission.ACCESS_WIFI_STATE
                                ) == PackageManager.PERMISSION_GRANTED
                            ) {
                                val wifi =
                                    mContext.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                                // Only restore if Wi-Fi was originally on and we've turned it off
                                if (wifi.isWifiEnabled.not() && wifiState == wifiOffState) {
                                    try {
                                        BralatroTools.log(
                                            this.javaClass.name,
                                            "Restoring WIFI, turning back ON"
                                        )
                                        wifi.isWifiEnabled = true
                                    } catch (e: Exception) {
                                        // Do nothing
                                    }
                                }
                            }
                            releaseWakeLock()
                        } else if (currentTest is BrowserGroupTest) {
                            obtainWakeLock()
                            taskRunning = true
                            currentTask = BrowserGroupTestTask(
                                (currentTest as BrowserGroupTest?)!!,
                                this,
                                mContext
                            )
                            currentTask?.start()
                        } else if (currentTest is DataExperienceTest) {
                            obtainWakeLock()
                            taskRunning = true
                            currentTask = DataExperienceTestTask(
                                (currentTest as DataExperienceTest?)!!,
                                this,
                                mContext
                            )
                            currentTask?.start()
                        } else {
                            currentTask = null
                            releaseWakeLock()
                        }
                    } else {
                        currentTask = null
                        releaseWakeLock()
                    }
                }

                // Delay for 5 seconds more for invalid or unsupported tests.
                if (currentTask == null) {
                    Handler(
                        Looper.getMainLooper()
                    ).postDelayed({ doNextTask() }, 5000)
                }
            }
        } catch (e: Exception) {
            BralatroTools.logException(this.javaClass.name, e)
        }
    }

    fun getScriptResultObservable(): ReplaySubject<Boolean> {
        return resultSubject
    }

    /**
     * Tries to obtain a wake lock so that tests can be run when the device is locked.
     */
    @SuppressLint("InvalidWakeLockTag")
    @Synchronized
    private fun obtainWakeLock() {
        try {
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WAKE_LOCK) == PackageManager.PERMISSION_GRANTED) {
                // If wake lock is null or not held then obtain new lock.
                if (wakeLock == null || !wakeLock!!.isHeld) {
                    val powerManager = mContext
                        .getSystemService(Context.POWER_SERVICE) as PowerManager
                    wakeLock =
                        powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "script_processor")
                    // The lock is acquired with a timeout, so it lapses even if releaseWakeLock is
                    // never reached.
                    wakeLock!!.acquire(getExpectedDuration())
                    BralatroTools.log(this.javaClass.name, "Obtaining wake lock ...")
                }
            }
        } catch (e: Exception) {
            // Do nothing.
        }
    }

    /**
     * Queue the test result on the worker Handler.
     *
     * @param result TestResult of the test.
     */
    @Synchronized
    private fun queueTestResult(result: TestResult?) {
        if (result != null) {
            try {
                var taskRunnable : TaskRunnable? = null
                // Only result types given a runnable here are posted. Upload, download and ping
                // results are not.
                if (result is SpeedTestResult) {
                    taskRunnable = TaskRunnable(20, result, this)
                } else if (result is VideoDownloadTestResult) {
                    taskRunnable = TaskRunnable(21, this, result)
                } else if (result is EmailTestResult) {
                    taskRunnable = TaskRunnable(22, this, result)
                } else if (result is BrowserGroupTestResult) {
                    taskRunnable = TaskRunnable(18, this, result)
                } else if (result is UploadTestResult) {
                    // Not queued
                } else if (result is DownloadTestResult) {
                    // Not queued
                } else if (result is PingTestResult) {
                    // Not queued
                } else if (result is DataExperienceTestResult) {
                    taskRunnable = TaskRunnable(19, this, result)
                }

                if (taskRunnable != null) {
                    // Returns quietly when start never created the worker thread.
                    if (!::workerHandler.isInitialized) return
                    workerHandler.post(taskRunnable)
                }

            } catch (e: Exception) {
                BralatroTools.logException("ScriptProcessorManager",e)
            }
        }
    }

    /**
     * Release the wake lock for the current thread being run on so the device can go back to
     * sleep.
     */
    @Synchronized
    private fun releaseWakeLock() {
        try {
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WAKE_LOCK) == PackageManager.PERMISSION_GRANTED) {
                // If wake lock is not null and held.
                if (wakeLock != null && wakeLock!!.isHeld) {
                    wakeLock!!.release()
                    wakeLock = null
                    BralatroTools.log(this.javaClass.name, "Releasing wake lock ...")
                }
            }
        } catch (e: Throwable) {
            // Do nothing.
        }
    }

    /**
     * Logs that the script is complete.
     */
    @Synchronized
    protected fun restart() {
        BralatroTools.log(this.javaClass.name, "Script complete, stopping.")
    }

    /**
     * Sets the listener for the ScriptProcessorManager. The listener is not stored.
     *
     * @param listener Listener for the ScriptProcessorManager.
     */
    @Keep
    fun setListener(listener: ScriptProcessorManagerListener) {}

    /**
     * Shutdown the ScriptProcessorManager.
     */
    @Synchronized
    fun shutdown() {
        try {
            // Stop running task.
            taskRunning = false
            currentTask?.cancel()

            // Reset variables.
            script = null
            // With tests null, any pending doNextTask ends the run, and checkFinalTestSubmitted
            // does not notify.
            tests = null

            // Release wake lock.
            releaseWakeLock()

            if (::workerHandler.isInitialized) workerHandler.looper.quitSafely()
        } catch (e: Exception) {
            // Do nothing.
        }
    }

    /**
     * Call back triggered when the TestTask is completed.
     *
     * @param task TestTask object.
     * @param result TestResult for the test.
     */
    override fun taskComplete(
        task: TestTask?,
        result: TestResult?
    ) {
        // Upload, download and ping results are not handled here
        if (result !is VideoDownloadTestResult
            && (result is UploadTestResult || result is DownloadTestResult || result is PingTestResult)) {
            return
        }

        taskRunning = false
        // A callback from a task that is no longer current only releases the wake lock. It never
        // records a result or posts another step. The comparison is by identity.
        if (task !== currentTask) {
            releaseWakeLock()
            BralatroTools.logError(
                this.javaClass.name,
                "onTaskComplete: Unexpected task completion: " + task!!.test
            )
            return
        }
        BralatroTools.log(
            this.javaClass.name, "onTaskComplete: " + (testIndex - 1) + ": "
                    + task!!.test
        )

        // Add to results.
        if (result != null) {
            BralatroTools.log(
                this.javaClass.name,
                "results: " + (testIndex - 1) + ": " + result
            )
            // results is created in start, so this relies on start having reached the test list
            // setup.
            results!!.add(result)

            // Store test result.
            queueTestResult(result)
        }

        // Compute the delay based on task duration, if any to ensure consistency in testing
        var delay: Long = 0
        // Pads each step out to the test's specified duration. For example, a specified 30000 ms
        // with a task that took 12000 ms gives an 18000 ms delay. A task that ran longer, or a
        // test with no duration, gives 0.
        val taskDuration = task.duration
        val specifiedDuration = task.test.duration
        if (specifiedDuration > 0) {
            if (taskDuration < task.test.duration) {
                delay = task.test.duration - taskDuration
            }
        }
        // On-demand runs skip the padding even when the test specifies a duration.
        if (!background) {
            // Interactive scripts run the next task immediately
            delay = 0
        }

        BralatroTools.log(this.javaClass.name, "Starting next task in $delay ms ...")

        // Execute next test after sleep on main thread.
        Handler(
            Looper.getMainLooper()
        ).postDelayed({ doNextTask() }, delay)
    }

    /**
     * Call back triggered when the TestTask has an error.
     *
     * @param task TestTask object.
     * @param e Exception for the test.
     * @param result TestResult with status as ERROR
     */
    override fun taskError(task: TestTask, e: Exception?, result: TestResult) {
        // Upload, download and ping results are not handled here
        if (result !is VideoDownloadTestResult
            && (result is UploadTestResult || result is DownloadTestResult || result is PingTestResult)) {
            return
        }

        // Cleared before the stale-task check, so a late error from an old task still frees the
        // running flag.
        taskRunning = false
        if (task !== currentTask) {
            releaseWakeLock()
            BralatroTools.logError(
                this.javaClass.name,
                "onTaskError: Unexpected task error: " + task.test
            )
            return
        }
        BralatroTools.log(
            this.javaClass.name,
            "onTaskError: " + (testIndex - 1) + ": " + task.test
        )

        // Add to results.
        results!!.add(result)

        // Store test result.
        queueTestResult(result)

        // Compute the delay based on task duration, if any to ensure consistency in testing
        var delay: Long = 0
        // Same padding rule as in taskComplete. An errored task that finishes early still waits
        // out its specified duration in background runs.
        val taskDuration = task.duration
        val specifiedDuration = task.test.duration
        if (specifiedDuration > 0) {
            if (taskDuration < task.test.duration) {
                delay = task.test.duration - taskDuration
            }
        }
        if (!background) {
            // Interactive scripts run the next task immediately
            delay = 0
        }

        BralatroTools.log(this.javaClass.name, "Starting next task in $delay ms ...")

        // Execute next test after sleep on main thread.
        Handler(
            Looper.getMainLooper()
        ).postDelayed({ doNextTask() }, delay)
    }

    /**
     * Call back triggered when the TestTask has an update.
     *
     * @param task TestTask object.
     * @param result TestResult of the test.
     */
    override fun taskProgressUpdated(task: TestTask, result: TestResult) {
        BralatroTools.log(this.javaClass.name, "onTaskProgressUpdated")
    }

    override fun taskStarted(task: TestTask) {}

    /**
     * Call back triggered when the TestTask has timed out.
     *
     * @param task TestTask object.
     * @param result TestResult of the test.
     */
    override fun taskTimedOut(
        task: TestTask,
        result: TestResult
    ) {
        // Upload, download and ping results are not handled here
        if (result !is VideoDownloadTestResult
            && (result is UploadTestResult || result is DownloadTestResult || result is PingTestResult)) {
            return
        }

        taskRunning = false
        if (task !== currentTask) {
            releaseWakeLock()
            BralatroTools.logError(
                this.javaClass.name,
                "onTaskTimedOut: Unexpected task timeout: " + task.test
            )
            return
        }
        BralatroTools.log(
            this.javaClass.name,
            "onTaskTimedOut: " + (testIndex - 1) + ": " + task.test
        )

        // Add to results.
        results!!.add(result)

        // Store test result.
        queueTestResult(result)

        // Execute next test on main thread.
        Handler(
            Looper.getMainLooper()
        ).post { doNextTask() }
    }

}
