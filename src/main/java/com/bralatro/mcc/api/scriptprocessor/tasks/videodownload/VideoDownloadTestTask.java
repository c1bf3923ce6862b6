/*
 * Runs a video download test and reports one outcome to the listener. doTask reports the start,
 * posts a timeout runnable on the main looper, starts one VideoDownloadThread carrying five
 * simulated players (240p to 1080p), and starts a speed sampler that calls takeSpeedSample. Each
 * sample records the time since sampling began, the total bytes across threads and a rate against
 * the previous sample, kept as JSON strings in speedSamples. Thread completion, thread error and
 * timeout are synchronized methods. Each checks isCancelled() and calls cancel() before reporting.
 * cancelTask clears the timeout, cancels the threads and stops the sampler.
 */
package com.bralatro.mcc.api.scriptprocessor.tasks.videodownload;

import com.bralatro.datacollectorlib.NetworkStateRepository;

import samplers.SpeedSampler;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.bralatro.mcc.api.DispatchRunnable2;
import com.bralatro.mcc.api.MccServiceSettings;
import com.bralatro.mcc.api.scriptprocessor.parser.BaseTest;
import com.bralatro.mcc.api.scriptprocessor.parser.VideoDownloadTest;
import com.bralatro.mcc.api.scriptprocessor.tasks.TestTask;
import com.bralatro.mcc.api.scriptprocessor.tasks.TestTaskListener;
import com.bralatro.mcc.api.scriptprocessor.tasks.download.DownloadTestResult;
import com.bralatro.mcc.api.tools.BralatroNetworkTools;
import com.bralatro.datacollectorlib.BralatroTools;
import com.bralatro.mcc.api.types.DataSnapshotProvider;

import java.util.ArrayList;

import org.json.JSONObject;

public class VideoDownloadTestTask extends TestTask {

    /**
     * Called when a thread finishes. With a single thread, that thread's result is forwarded with
     * the speed samples attached. With several, the results are merged: average and maximum speeds
     * and sizes are summed across threads, and duration is the longest single thread's. For
     * example, threads averaging 100 and 150 give an avgSpeed of 250.
     */
    public synchronized void downloadThreadComplete(VideoDownloadThread downloadThread, VideoDownloadTestResult result) {
        try {
            if (!isCancelled()) {
                // Calling cancel() first means a later error or timeout callback sees
                // isCancelled() as true and skips its own report.
                cancel();

                BralatroTools.log(getClass().getName(), "Video download thread " + downloadThread.getThreadNumber() + " finished, ending download test");

                // doTask builds a one-element array, so from its setup this branch is the one
                // reached.
                if (downloadThreads.length == 1) {
                    result.setJsonSpeedSamples(speedSamples);
                    getListener().taskComplete(this, result);
                }else{
                    long rate = 0;
                    long avgRate = 0;
                    long size = 0;
                    long duration = 0;

                    for (int i = 0; i < downloadThreads.length; i++) {

                        // Threads still running are stopped before their partial results are read.
                        downloadThreads[i].cancel();

                        DownloadTestResult downloadResult = downloadThreads[i].getResults();

                        BralatroTools.log(getClass().getName(), "VideoDownloadThread " + i + ": " + downloadResult.toString());

                        avgRate += downloadResult.getAvgSpeed();
                        rate += downloadResult.getMaxSpeed();
                        size += downloadResult.getSize();

                        // The threads run side by side, so the test spans the longest one rather
                        // than the sum of their durations.
                        if (downloadResult.getDuration() > duration) {
                            duration = downloadResult.getDuration();
                        }
                    }

                    // The URL and technology come from the reporting thread's result, and the
                    // mobile data state is read at completion time.
                    DownloadTestResult overallResult = new VideoDownloadTestResult();
                    overallResult.setDuration(duration);
                    overallResult.setSize(size);
                    overallResult.setAvgSpeed(avgRate);
                    overallResult.setMaxSpeed(rate);
                    overallResult.setUrl(result.getUrl());
                    overallResult.setTechnology(result.getTechnology());
                    overallResult.setMobileDataState(BralatroNetworkTools.isMobileDataConnected(context) ? "connected" : "disconnected");
                    overallResult.setJsonSpeedSamples(speedSamples);

                    getListener().taskComplete(this, overallResult);
                }
            }
        }catch(Exception ex){

        }
    }

    /**
     * Filled in by doTask. The callbacks, cancelTask and takeSpeedSample iterate over it.
     */
    public VideoDownloadThread[] downloadThreads;

    public final Context context;

    /**
     * Five simulated players share the same download stream. Bitrates are in bits per second, for
     * example 528000 for 240p.
     */
    public final VirtualVideoDownload virtualDownload240;
    public final VirtualVideoDownload virtualDownload360;
    public final VirtualVideoDownload virtualDownload480;
    public final VirtualVideoDownload virtualDownload720;
    public final VirtualVideoDownload virtualDownload1080;

    public Handler mTimeoutHandler;

    public VideoDownloadTestTask(BaseTest test, TestTaskListener listener, Context context) {
        super(test, listener);

        this.context = context;

        virtualDownload240 = new VirtualVideoDownload(240, 528000);
        virtualDownload360 = new VirtualVideoDownload(360, 878000);
        virtualDownload480 = new VirtualVideoDownload(480, 1128000);
        virtualDownload720 = new VirtualVideoDownload(720, 2628000);
        virtualDownload1080 = new VirtualVideoDownload(1080, 4628000);

        // Replaces the 250 ms default on the field with the configured minimum sample duration.
        sampleDuration = MccServiceSettings.getDownloadMinimumSampleDuration(context);
    }

    @Override
    public void cancelTask() {
        // Clears the pending timeout first so it cannot fire after the task has been cancelled.
        killTimeout();

        try {
            // If doTask has not run, the array is null and the exception is swallowed, so the
            // sampler is still stopped below.
            for (int i = 0; i < downloadThreads.length; i++)
            {
                downloadThreads[i].cancel();
            }
        }
        catch (Exception ex)
        {
            // do nothing
        }

        // Stop speed sampling
        stopSpeedSampler();
    }

    @Override
    public void doTask() {

        getListener().taskStarted(this);

        // The timer runs on the main looper, independent of the download threads, and waits
        // getTest().getTimeout() ms.
        mTimeoutHandler = new Handler(Looper.getMainLooper());
        mTimeoutHandler.postDelayed(mTimeoutRunnable, getTest().getTimeout());

        try {
            downloadThreads = new VideoDownloadThread[1];

            for (int i = 0; i < downloadThreads.length; i++) {
                downloadThreads[i] = new VideoDownloadThread(this, i, sampleDuration);
                // Each thread gets all five players, so one byte stream drives the simulation at
                // every resolution.
                downloadThreads[i].addVirtualVideoDownload(virtualDownload240);
                downloadThreads[i].addVirtualVideoDownload(virtualDownload360);
                downloadThreads[i].addVirtualVideoDownload(virtualDownload480);
                downloadThreads[i].addVirtualVideoDownload(virtualDownload720);
                downloadThreads[i].addVirtualVideoDownload(virtualDownload1080);
                downloadThreads[i].start();
            }

            // Start speed sampling
            startSpeedSampler();
        }
        catch (Exception ex)
        {
            BralatroTools.logException(VideoDownloadTestTask.class.getName(), ex);
        }
    }

    public Context getContext() {
        return context;
    }

    /**
     * Posted by doTask and removed by killTimeout.
     */
    public Runnable mTimeoutRunnable = new DispatchRunnable2(23, this);

    /**
     * On a thread error, the failing thread's own result and exception are forwarded. Other
     * threads are cancelled only when there is more than one.
     */
    public synchronized void downloadThreadError(VideoDownloadThread downloadThread, Exception ex, VideoDownloadTestResult result) {
        try {
            if (!isCancelled()) {
                cancel();

                BralatroTools.log(getClass().getName(), "VideoDownload Thread " + downloadThread.getThreadNumber() + " finished with error, ending download test");

                if (downloadThreads.length != 1) {
                    for (int i = 0; i < downloadThreads.length; i++) {
                        downloadThreads[i].cancel();
                    }
                }

                getListener().taskError(this, ex, result);
            }
        }catch (Exception e){

        }
    }

    public void killTimeout() {
        try {
            mTimeoutHandler.removeCallbacks(mTimeoutRunnable);
        }catch(Exception ex){

        }
    }

    /**
     * Builds a fresh result marked as timed out, with error code 4 and the test's URL. No speed
     * samples are attached.
     */
    public synchronized void taskTimedOut() {

        if (!isCancelled()) {
            cancel();


            String url = ((VideoDownloadTest) getTest()).getUrl();
            DownloadTestResult result = new VideoDownloadTestResult();
            ((VideoDownloadTestResult)result).setTimedOut(true);
            result.setErrorCode(4);
            result.setUrl(url);

            getListener().taskTimedOut(this, (VideoDownloadTestResult)result);
        }
    }


    // SPEED SAMPLER
    public long sampleDuration = 250; // millisecond duration
    public SpeedSampler speedSampler;
    /**
     * Raw list of JSON strings. takeSpeedSample appends while holding the list's own lock, and
     * stopSpeedSampler reads under the same lock.
     */
    public ArrayList speedSamples = new ArrayList();
    public long sampleStartTime = 0;
    public JSONObject lastSample = null;

    /**
     * Resets the samples, the baseline time and lastSample. An existing sampler is stopped and its
     * repository refreshes halted before a new one is created, so two samplers never feed the list
     * at once.
     */
    public void startSpeedSampler() {
        speedSamples = new ArrayList();
        sampleStartTime = SystemClock.elapsedRealtime();
        lastSample = null;

        if (speedSampler != null) {
            speedSampler.stopped = true;
            NetworkStateRepository tracker = speedSampler.owner;
            tracker.stopLocationRefresh();
            tracker.stopNetworkDataSourceCallbacks();
            tracker.stopCellInfoRefresh();
            speedSampler.interrupt();
        }

        // Passes sampleDuration, with takeSpeedSample as the callback that produces each sample.
        speedSampler = new SpeedSampler(context, sampleDuration, this::takeSpeedSample);
        speedSampler.start();
    }

    /**
     * Performs the same teardown as the restart path, then logs every sample. The rate is
     * converted from bytes per second to kbps: 125000 × 8 / 1000 = 1000 kbps.
     */
    public void stopSpeedSampler() {
        if (speedSampler != null) {
            speedSampler.stopped = true;
            NetworkStateRepository tracker = speedSampler.owner;
            tracker.stopLocationRefresh();
            tracker.stopNetworkDataSourceCallbacks();
            tracker.stopCellInfoRefresh();
            speedSampler.interrupt();
        }

        try {
            // Holding the list lock keeps the sampler callback from adding samples while this loop
            // iterates.
            synchronized (speedSamples) {
            for (Object jsonObj : speedSamples) {
                JSONObject sample = new JSONObject((String) jsonObj);

                BralatroTools.logInfo(getClass().getName(), 
                    "Sample: " + sample.getLong("elapsed") + " ms   " +
                        sample.getLong("size") + " bytes   " +
                        sample.getLong("rate") * 8 / 1000 + " kbps"
                );
            }
            }
        } catch (Exception ex) {
            BralatroTools.logException(VideoDownloadTestTask.class.getName(), ex);
        }
    }

    public void takeSpeedSample() {
        try {
            long elapsed_ms = SystemClock.elapsedRealtime();
            long size = 0;

            // Size is the cumulative total transferred across all threads, not the amount for this
            // interval.
            for (VideoDownloadThread thread : downloadThreads) {
                size += thread.getTotalDataTransferred();
            }

            JSONObject servicePointJson;

            // Each sample starts from the getServicePoint JSON, then gets elapsed, size, rate and
            // mobile state added.
            servicePointJson = DataSnapshotProvider.Companion.getInstance(context).getServicePoint();

            elapsed_ms = elapsed_ms - sampleStartTime;
            // A reading taken before one full period is recorded as 0. For example, 180 ms with a
            // 250 ms period gives elapsed 0.
            if (elapsed_ms < sampleDuration)
                elapsed_ms = 0;

            servicePointJson.put("elapsed", elapsed_ms);
            servicePointJson.put("size", size);

            if (lastSample != null) {
                long lastSize = lastSample.getLong("size");
                long lastElapsed = lastSample.getLong("elapsed");

                long elapsedDiff = elapsed_ms - lastElapsed;
                long sizeDiff = size - lastSize;

                // The rate is in bytes per second. For example, 50000 new bytes over 250 ms gives
                // 1000 × 50000 / 250 = 200000. A non-positive time or size difference records 0.
                if (elapsedDiff > 0 && sizeDiff > 0) {
                    long rate = 1000 * sizeDiff / elapsedDiff;

                    servicePointJson.put("rate", rate);
                } else {
                    servicePointJson.put("rate", 0);
                }
            } else {
                servicePointJson.put("rate", 0);
            }

            servicePointJson.put("mobile_data_state", BralatroNetworkTools.isMobileDataConnected(context) ? "connected" : "disconnected");

            // Kept as the baseline that the next sample's rate is computed against.
            lastSample = servicePointJson;

            String jsonStr = servicePointJson.toString();
            synchronized (speedSamples) {
                speedSamples.add(jsonStr);
            }
        } catch (Exception ex) {
            BralatroTools.logException(VideoDownloadTestTask.class.getName(), ex);
        }
    }

    // END SPEED SAMPLER
}
