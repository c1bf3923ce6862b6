/*
 * Runs one HTTP GET download for a DownloadTestTask on its own thread and turns the byte stream
 * into speed figures. run opens the connection, with up to five attempts, and reads 1 KB blocks.
 * It cuts the stream into windows of at least 100 ms and stores each window twice: once in time
 * order and once sorted by speed. computeSpeeds derives the average, maximum and minimum from the
 * sorted list. A handler on the main looper ends the download after the test duration. The
 * cancelled flag decides whether run or durationExpired builds the final DownloadTestResult and
 * hands it to the task.
 */
package com.bralatro.mcc.api.scriptprocessor.tasks.download;


import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import app.device.SimInfo;

import com.bralatro.mcc.api.DataCollectorStrings;
import com.bralatro.mcc.api.DispatchRunnable2;
import com.bralatro.mcc.api.MccServiceSettings;
import com.bralatro.mcc.api.scriptprocessor.parser.DownloadTest;
import com.bralatro.mcc.api.scriptprocessor.tasks.TimedDataChunk;
import com.bralatro.mcc.api.tools.BralatroNetworkTools;
import com.bralatro.datacollectorlib.BralatroTools;

import java.io.BufferedInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * <p>Title: </p>
 *
 * <p>Description: HTTP Download worker thread.</p>
 */
public class DownloadThread extends Thread {

    public final DownloadTestTask task;
    /**
     * Kept in ascending order of TimedDataChunk.getSpeed by the insertion loops in run.
     * computeSpeeds relies on that order to choose low, middle and upper slices by index.
     */
    public ArrayList downloadedChunks = null;
    /**
     * Same chunks as downloadedChunks, but in arrival order. It is logged in debug mode and passed
     * to the result.
     */
    public ArrayList speedSamples = null;
    public HttpURLConnection connection = null;
    public BufferedInputStream inputStream = null;
    /**
     * Milliseconds from just before getInputStream until it returns. That span covers connecting
     * and receiving the response headers.
     */
    public long pingTime = 0;
    public long avgSpeed = 0;
    
    public long maxSpeed = 0;
    public long minSpeed = 0;
    
    public long totalBytes = 0;
    public long duration = 0;
    /**
     * Highest numeric network type seen so far, with technology as its display string. Both are
     * updated only by checkTestTechnology.
     */
    public int technologyType = 0;
    public String technology = null;
    /**
     * Set once by cancel and never cleared. It stops the read loop, suppresses error logging in
     * run and blocks reporting twice from run or durationExpired.
     */
    public boolean cancelled = false ;
    public DownloadTestResult result = null;

    /**
     * Created only after the input stream opens, so it stays null if every attempt fails before
     * that point.
     */
    public Handler mDurationHandler;
    
    public final int threadNumber;

    public final long speedSampleLimit;

    /**
     * Posted on mDurationHandler with the test duration as delay, and removed again by
     * killDurationHandler.
     */
    public Runnable mDurationRunnable = new DispatchRunnable2(13, this);
    
    
    public DownloadThread(DownloadTestTask task, int threadNumber, long speedSampleLimit) {
            this.task = task;
            this.threadNumber = threadNumber;
            this.speedSampleLimit = speedSampleLimit;
    }
    
    /**
     * Any exception is swallowed, including a NullPointerException when downloadedChunks is still
     * null. In that case the fields keep whatever values they had reached.
     */
    public final void computeSpeeds() {
        try {
            checkTestTechnology();

            avgSpeed = 0;
            maxSpeed = 0;
            minSpeed = 0;
            int totalUsed = 0;
            int sizeOfDownloadedChunks = downloadedChunks.size();
            
            if(sizeOfDownloadedChunks == 0) { // No chunks recorded yet
                return;
            }

            // With n chunks and q = n/4, the loop takes 2q overlapping windows of the sorted list.
            // For n = 8, q = 2: min averages indices 0 to 3, avg averages indices 2 to 5, and max
            // averages indices 3 to 6. The fastest chunk is left out, which damps a single
            // outlier.
            if(sizeOfDownloadedChunks >= 8) { // if there are a few samples then do average-based computation
                int peakChunkSize = sizeOfDownloadedChunks / 4;

                for (int i = 0; i < peakChunkSize * 2; i++) {
                    minSpeed = minSpeed + ((TimedDataChunk)downloadedChunks.get(i)).getSpeed();
                    avgSpeed = avgSpeed + ((TimedDataChunk)downloadedChunks.get(i + peakChunkSize)).getSpeed();
                    maxSpeed = maxSpeed + ((TimedDataChunk)downloadedChunks.get(i + peakChunkSize + (peakChunkSize / 2))).getSpeed();
                    totalUsed++;
                }
                
                // Integer division by 2q through a double, truncated toward zero by the cast. For
                // example, sums 1000, 1500 and 2000 over 4 chunks give 250, 375 and 500.
                minSpeed = (long)(minSpeed / (double)totalUsed);
                maxSpeed = (long)(maxSpeed / (double)totalUsed);
                avgSpeed = (long)(avgSpeed / (double)totalUsed);

            } else { // otherwise do speed-peak based computation
                long peakSpeed = 0;
                for (int i = 0; i < sizeOfDownloadedChunks; i++) {
                    TimedDataChunk ddc = (TimedDataChunk)downloadedChunks.get(i);
                    avgSpeed = (long) (avgSpeed + ddc.getSpeed());
                    if(ddc.getSpeed() > peakSpeed) {
                        peakSpeed = ddc.getSpeed();
                    }
                    totalUsed++;
                }
                avgSpeed = (long)(avgSpeed / (double)totalUsed);

                maxSpeed = peakSpeed;
            }

            String url = ((DownloadTest)task.getTest()).getUrl();
            
            result = new DownloadTestResult();
            result.setDuration(duration);
            result.setSize(totalBytes);
            result.setAvgSpeed(avgSpeed);
            result.setMaxSpeed(maxSpeed);
            result.setMinSpeed(minSpeed);
            result.setPingTime(pingTime);
            result.setUrl(url);
            result.setTechnologyType(technologyType);
            result.setTechnology(technology);
            
        } catch(Exception ex) {
        }
    }

    /**
     * Idempotent through the cancelled flag. A second call returns at once, so the debug dump and
     * the close thread happen at most once.
     */
    public void cancel() {
        if (isCancelled()) return;

        cancelled = true;

        // Removing the pending duration callback here keeps durationExpired from firing after a
        // cancel triggered by some other path.
        killDurationHandler();
 
        // Do a final compute
        computeSpeeds();

        if (MccServiceSettings.DEBUG_MODE_ENABLED) {
            try {
                // Debug download details
                ArrayList debugLines = new ArrayList();
                debugLines.add("---- Raw Downloaded Chunks (total="+totalBytes+" bytes duration="+duration+"ms avg="+avgSpeed+" bytes/sec max="+maxSpeed+" bytes/sec ----");
                debugLines.add(TimedDataChunk.csvHeaderString());

                int i = 0;
                Iterator it = speedSamples.iterator();
                while(it.hasNext()) {
                    TimedDataChunk ddc = (TimedDataChunk)it.next();
                    debugLines.add(i + "," + ddc.toCsvString());
                    i++;
                }

                debugLines.add("---- Downloaded Chunks (total="+totalBytes+" bytes duration="+duration+"ms avg="+avgSpeed+" bytes/sec max="+maxSpeed+" bytes/sec ----");

                int j = 0;
                it = downloadedChunks.iterator();
                while(it.hasNext()) {
                    TimedDataChunk ddc = (TimedDataChunk)it.next();
                    debugLines.add("Chunk #" + j + " - " + ddc.toString());
                    j++;
                }
                BralatroTools.log(this.getClass().getName(), String.join("\n", debugLines));
            } catch (Exception ignored) {}
        }

        String url = ((DownloadTest)task.getTest()).getUrl();

        result = new DownloadTestResult();
        result.setDuration(duration);
        result.setSize(totalBytes);
        result.setAvgSpeed(avgSpeed);
        result.setMaxSpeed(maxSpeed);
        result.setMinSpeed(minSpeed);
        result.setPingTime(pingTime);
        result.setUrl(url);
        result.setTechnologyType(technologyType);
        result.setTechnology(technology);

        // Only this result, durationExpired and the success path of run attach the raw samples.
        // The copy built inside computeSpeeds does not.
        result.setSpeedSamples(speedSamples, speedSampleLimit);


        // The connection is closed on a separate thread, as VideoDownloadThread does, so a cancel
        // from the main looper does not block on network teardown; a blocked read then returns.
        new Thread(() -> {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Throwable ignored) {
            }
            if (connection != null) {
                connection.disconnect();
            }
        }).start();
    }

    /**
     * Records the first non-zero network type. After that it only moves to a numerically higher
     * type, so a reading of 13 followed by 3 keeps 13. It is called on every computeSpeeds, so the
     * value follows the best type seen during the download.
     */
    public void checkTestTechnology() {
        try {
            SimInfo simInfo = SimInfo.getInstance(task.getContext());
            int newType = BralatroNetworkTools.getNetworkType(task.getContext(), simInfo);
            if (technology == null) {
                if (newType != 0) {
                    technologyType = newType;
                    technology = DataCollectorStrings.getNetworkTypeString(technologyType);
                }
            } else {
                if(technologyType < newType) {
                    technologyType = newType;
                    technology = DataCollectorStrings.getNetworkTypeString(technologyType);
                }
            }
        } catch (Exception ex) {
            BralatroTools.logException(DownloadThread.class.getName(), ex);
        }
    }

    /**
     * Called when the test duration has elapsed. Because cancel sets the cancelled flag first, the
     * reporting block at the end of run is skipped. The complete result is therefore delivered
     * from here instead of from run.
     */
    public void durationExpired() {
        if (!isCancelled()) {
            cancel();

            // Do a final compute
            BralatroTools.log(DownloadThread.class.getName(), "Download Thread " + threadNumber + " duration expired");
            computeSpeeds();

            String url = ((DownloadTest) task.getTest()).getUrl();

            result = new DownloadTestResult();
            result.setDuration(duration);
            result.setSize(totalBytes);
            result.setAvgSpeed(avgSpeed);
            result.setMaxSpeed(maxSpeed);
            result.setMinSpeed(minSpeed);
            result.setPingTime(pingTime);
            result.setUrl(url);
            result.setTechnologyType(technologyType);
            result.setTechnology(technology);
            result.setSpeedSamples(speedSamples, speedSampleLimit);

            task.downloadThreadComplete(this, result);
        }
    }

    public long getPingTime() {
        return pingTime;
    }

    public int getTechnologyType() {
        return technologyType;
    }

    public String getTechnologyTypeString() {
        return technology;
    }

    public int getThreadNumber() {
        return threadNumber;
    }

    public long getTotalDataTransferred() {
        return totalBytes;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * Swallows the NullPointerException raised when no handler was ever created because the stream
     * never opened.
     */
    public void killDurationHandler() {
        try {
            mDurationHandler.removeCallbacks(mDurationRunnable);
        } catch (Exception ignored) {}
    }

    @Override
    public void run() {
        String url = ((DownloadTest)task.getTest()).getUrl();
        int errorCode = 0;
        int attempts = 0;
        boolean exceptionEncountered = false;
        boolean complete = false;
        // A new attempt happens only while complete is false, which means getInputStream has not
        // yet returned. A failure after the stream opens ends the loop instead of retrying.
        while(!isCancelled() && !complete && attempts < 5) {
            try {
                attempts++;
                
                // Both lists are recreated per attempt so that samples from a failed attempt never
                // mix into the next one.
                downloadedChunks = new ArrayList();
                speedSamples = new ArrayList();

                // This is a JVM-wide system property. It turns off persistent connections for
                // every HttpURLConnection in the process, not only this one.
                System.setProperty("http.keepAlive", "false");

                BralatroTools.log(getClass().getName(), "Starting download thread " + threadNumber + " (attempt "+attempts+") ...");

                URL urlObj = new URL(url);
                connection = (HttpURLConnection) urlObj.openConnection();
                connection.setUseCaches(false);
                connection.setDoInput(true);
                connection.setDoOutput(false);
                connection.setRequestMethod("GET");
                // The read timeout comes from the test, while the connect timeout is fixed at 5000
                // ms. A read that exceeds the timeout raises SocketTimeoutException, which maps to
                // error code 4.
                connection.setReadTimeout((int)task.getTest().getTimeout());
                connection.setConnectTimeout(5000);

                // All connection attributes are set. Now we connect.
                long start = SystemClock.elapsedRealtime();
                
                inputStream = new BufferedInputStream(connection.getInputStream(), 1024);

                // Once the stream is open no further attempts are made, even if reading fails
                complete = true;
                
                long now = SystemClock.elapsedRealtime();
                pingTime = now - start;

                // The timer starts only once data can flow, so connection setup time does not
                // count against the test duration.
                mDurationHandler = new Handler(Looper.getMainLooper());
                mDurationHandler.postDelayed(mDurationRunnable, task.getTest().getDuration());

                // Measure speed samples

                long size = 0;
                int len = 0;
                long streamStart = now;
                long start2 = now;
                byte[] data = new byte[1024];
                totalBytes = 0;
                duration = 0;

                // The check on cancelled is made before each read. A read already blocked is ended
                // by the close that cancel performs on its own thread.
                while (!isCancelled() && ((len = inputStream.read(data)) != -1)) {
                    now = SystemClock.elapsedRealtime();
                    size = size + len;
                    totalBytes = totalBytes + len;

                    //This can then be used to calculate an average download speed and a peak download speed
                    // Place this record into the results
                    long timeTakenSample = now - start2;
                    // A window closes on the first read that lands 100 ms or more after the window
                    // started. For example, 30 blocks arriving within 120 ms give a chunk of
                    // offset, 120 ms and 30720 bytes. A window with no bytes is reset without
                    // recording a chunk.
                    if (timeTakenSample >= 100) {
                        if(size > 0) {
                            TimedDataChunk ddc = new TimedDataChunk(now - streamStart, timeTakenSample, size, null);
                            ddc.setTotalBytes(totalBytes);
                            speedSamples.add(ddc);

                            // Insert in custom order
                            boolean inserted = false;
                            if (!downloadedChunks.isEmpty()) {
                                for (int i = 0; i < downloadedChunks.size(); i++) {
                                    TimedDataChunk calcChunk = (TimedDataChunk) downloadedChunks.get(i);

                                    // The new chunk goes in before the first chunk at least as
                                    // fast, which keeps the list ascending with ties placed first.
                                    // For speeds [10, 20, 30], a new chunk of 20 is inserted at
                                    // index 1.
                                    if (calcChunk.getSpeed() >= ddc.getSpeed()) {
                                        downloadedChunks.add(i, ddc);
                                        inserted = true;

                                        break;
                                    }
                                }
                            }

                            // No existing chunk is at least as fast, so place it at the end
                            if (!inserted) {
                                downloadedChunks.add(ddc);
                            }

                            // Recomputing after each chunk keeps the speed fields current for
                            // whatever reads them while the download is still running.
                            computeSpeeds();
                        }

                        // Restarting from the current clock rather than from now excludes the time
                        // spent on bookkeeping from the next window.
                        start2 = SystemClock.elapsedRealtime();
                        size = 0;
                    }

                    duration = SystemClock.elapsedRealtime() - streamStart;
                }

                // Bytes left in a window shorter than 100 ms when the stream ends or is cancelled
                // are still recorded. This happens only if at least 1 ms has passed, so a
                // zero-length window is skipped.
                if(size > 0) {
                    long timeTakenSample = now - start2;
                    if(timeTakenSample > 0) {
                        TimedDataChunk ddc = new TimedDataChunk(now - streamStart, timeTakenSample, size, null);
                        ddc.setTotalBytes(totalBytes);
                        speedSamples.add(ddc);

                        // Insert in custom order
                        boolean inserted = false;
                        if (!downloadedChunks.isEmpty()) {
                            for (int i = 0; i < downloadedChunks.size(); i++) {
                                TimedDataChunk calcChunk = (TimedDataChunk) downloadedChunks.get(i);

                                if (calcChunk.getSpeed() >= ddc.getSpeed()) {
                                    downloadedChunks.add(i, ddc);
                                    inserted = true;

                                    break;
                                }
                            }
                        }

                        // No existing chunk is at least as fast, so place it at the end
                        if (!inserted) {
                            downloadedChunks.add(ddc);
                        }
                    }
                }

                // Last computation for this download thread
                computeSpeeds();
                // Clears any error from an earlier failed attempt, so one successful attempt
                // reports success.
                exceptionEncountered = false;
                errorCode = 0;

            } catch (SocketTimeoutException ex) {
                if(!isCancelled()) {
                    exceptionEncountered = true;
                    errorCode = 4;
                    BralatroTools.logException(getClass().getName(), ex);
                }
            } catch (FileNotFoundException ex) {
                if(!isCancelled()) {
                    exceptionEncountered = true;
                    errorCode = 1;
                    BralatroTools.logException(getClass().getName(), ex);
                }
            } catch (IOException ex) {
                if(!isCancelled()) {
                    exceptionEncountered = true;
                    errorCode = 2;
                    BralatroTools.logException(getClass().getName(), ex);
                }
            } catch (Exception ex) {
                if(!isCancelled()) {
                    exceptionEncountered = true;
                    errorCode = 3;
                    BralatroTools.logException(getClass().getName(), ex);
                }
            } finally {
                // Runs after every attempt, so each retry starts without an open stream or
                // connection.
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (Throwable ignored) {
                }

                try {
                    if (connection != null) {
                        connection.disconnect();
                    }
                } catch (Exception ex) {}
            }
        }

        // If we get here and we've not been cancelled then report the result
        if(!isCancelled()) {
            // Calling cancel marks the thread cancelled, clears the duration callback and closes
            // resources. This keeps a later durationExpired from reporting a second time.
            cancel();

            // Only the error code of the last failed attempt is reported, along with the URL. No
            // timing fields are included.
            if(exceptionEncountered) {
                result = new DownloadTestResult();
                result.setErrorCode(errorCode);
                result.setUrl(url);
                task.downloadThreadError(this, null, result);
            } else {
                // Do a final compute
                computeSpeeds();

                result = new DownloadTestResult();
                result.setDuration(duration);
                result.setSize(totalBytes);
                result.setAvgSpeed(avgSpeed);
                result.setMaxSpeed(maxSpeed);
                result.setMinSpeed(minSpeed);
                result.setPingTime(pingTime);
                result.setUrl(url);
                result.setTechnologyType(technologyType);
                result.setTechnology(technology);
                result.setSpeedSamples(speedSamples, speedSampleLimit);

                task.downloadThreadComplete(this, result);
            }
        }
    }
}
