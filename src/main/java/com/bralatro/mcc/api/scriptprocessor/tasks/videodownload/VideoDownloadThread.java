/*
 * Runs one timed HTTP GET download. It makes up to five connection attempts, reads the body in
 * 1024-byte blocks, and records cumulative progress and throughput chunks over intervals of about
 * 100 ms. The same byte counts drive every attached VirtualVideoDownload. The download ends at end
 * of stream, on cancel(), or through durationExpired(); a runnable is posted to the main looper
 * for the test duration. Either VideoDownloadTestTask.downloadThreadComplete or
 * downloadThreadError receives the result. The read loop and durationExpired both lock this
 * object, so statistics are never built from a half-updated block.
 */
package com.bralatro.mcc.api.scriptprocessor.tasks.videodownload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;

import app.device.SimInfo;

import com.bralatro.mcc.api.DataCollectorStrings;
import com.bralatro.mcc.api.DispatchRunnable2;
import com.bralatro.mcc.api.scriptprocessor.parser.VideoDownloadTest;
import com.bralatro.mcc.api.scriptprocessor.tasks.TimedDataChunk;
import com.bralatro.mcc.api.tools.BralatroNetworkTools;
import com.bralatro.datacollectorlib.BralatroTools;

import java.io.BufferedInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;

public class VideoDownloadThread extends Thread {

    /**
     * Supplies the test settings and Context in the constructor, and receives the completion or
     * error callback at the end.
     */
    public final VideoDownloadTestTask task;
    public final int threadNumber;
    /**
     * Passed unchanged to setSpeedSamples together with speedChunks.
     */
    public final long sampleInterval;
    public ArrayList<VirtualVideoDownload> virtualDownloads = null;

    public long duration = 0;
    public String url = null;
    /**
     * Kept in ascending order of getSpeed() by insertion in the read loop; computeSpeedStats
     * depends on this order to pick its windows.
     */
    public ArrayList<TimedDataChunk> sortedChunks = null;
    /**
     * The same chunks as sortedChunks, but in the order they were measured.
     */
    public ArrayList<TimedDataChunk> speedChunks = null;
    /**
     * One entry per read, holding milliseconds since the first byte and cumulative bytes. Times
     * never decrease, which lets downloadProgressAtTime stop scanning early.
     */
    public ArrayList<DownloadProgress> progressList = null;
    /**
     * Shared with the closer thread started by cancel(), which disconnects it to break a blocked
     * read.
     */
    public HttpURLConnection urlConnection = null;
    public BufferedInputStream input = null;

    /**
     * Time from the start of the attempt, before the connection is opened, until getInputStream
     * returns.
     */
    public long pingTime = 0;
    public long avgSpeed = 0;
    public long minSpeed = 0;
    public long maxSpeed = 0;
    public long totalBytes = 0;
    public long elapsedTime = 0;
    /**
     * Raw network type code from checkTestTechnology; it is only ever raised, never lowered.
     */
    public int technologyType = 0;
    public String technology = null;

    /**
     * Set once by cancel() and never cleared. The retry loop, the read loop and the final
     * reporting block all test it.
     */
    public boolean cancelled = false;
    public final Context context;
    public VideoDownloadTestResult result = null;

    public Handler mDurationHandler;
    /**
     * Posted with a delay of duration milliseconds once a connection succeeds; killDurationHandler
     * removes it.
     */
    public Runnable mDurationRunnable = new DispatchRunnable2(25, this);

    /**
     * The test returned by task.getTest() must be a VideoDownloadTest, or the cast throws
     * ClassCastException.
     */
    public VideoDownloadThread(VideoDownloadTestTask task, int threadNumber, long sampleInterval) {
        this.task = task;
        this.threadNumber = threadNumber;
        this.sampleInterval = sampleInterval;
        this.virtualDownloads = new ArrayList<>();
        duration = task.getTest().getDuration();
        long durationTimeout = task.getTest().getTimeout();
        url = ((VideoDownloadTest)task.getTest()).getUrl();
        context = task.getContext();
    }

    @Override
    public void run() {
        boolean hasError = false;
        int errorCode = 0;
        int attempt = 0;
        boolean success = false;
        // Retries only failures that happen before the response stream opens. Five consecutive
        // connect timeouts end the loop with attempt at 5, hasError true and errorCode 4.
        while (!isCancelled() && !success && attempt < 5) {
            attempt++;

            try {
                hasError = false;
                errorCode = 0;

                // Fresh lists for each attempt, so samples from a failed attempt never mix with
                // the next one.
                sortedChunks = new ArrayList<>();
                speedChunks = new ArrayList<>();
                progressList = new ArrayList<>();

                // Disables HTTP keep-alive for the whole process, so each attempt opens a new
                // connection rather than reusing a pooled one.
                System.setProperty("http.keepAlive", "false");

                BralatroTools.log(getClass().getName(), "Starting video download thread " + threadNumber + " (attempt " + attempt + ") ...");

                long startTime = SystemClock.elapsedRealtime();
                // Every virtual download is re-initialised on each attempt with that attempt's
                // start time.
                for (VirtualVideoDownload virtual : virtualDownloads) {
                    virtual.init(startTime);
                }

                URL urlToHit = new URL(url);
                urlConnection = (HttpURLConnection) urlToHit.openConnection();
                urlConnection.setUseCaches(false);
                urlConnection.setDoInput(true);
                urlConnection.setDoOutput(false);
                urlConnection.setRequestMethod("GET");
                // A stall longer than 5 s, whether connecting or between reads, raises
                // SocketTimeoutException, which maps to errorCode 4.
                urlConnection.setReadTimeout(5000);
                urlConnection.setConnectTimeout(5000);

                // Blocks until the response headers arrive. HttpURLConnection throws
                // FileNotFoundException for a 404, which maps to errorCode 1.
                InputStream urlConnectionInputStream = urlConnection.getInputStream();
                input = new BufferedInputStream(urlConnectionInputStream, 1024);

                // Once connected, a later failure does not lead to another attempt
                success = true;

                long firstBitReceived = SystemClock.elapsedRealtime();

                // Stop the speed download test after a certain time
                Looper mainLooper = Looper.getMainLooper();
                mDurationHandler = new Handler(mainLooper);
                mDurationHandler.postDelayed(mDurationRunnable, duration);

                byte[] dataBuffer = new byte[1024];

                int bytesRead;
                long bytesSinceLastInterval = 0;

                totalBytes = 0;
                elapsedTime = 0;
                pingTime = firstBitReceived - startTime;

                // Start of the current speed interval; timeNow is seeded too so the flush after
                // the loop has a valid value if no data arrives.
                long intervalTimer = firstBitReceived;
                long timeNow = intervalTimer;

                // A virtual download already started by an earlier attempt keeps its original
                // start time.
                for (VirtualVideoDownload virtual : virtualDownloads) {
                    if (!virtual.hasStarted()) {
                        virtual.start(firstBitReceived);
                    }
                }

                // Cancellation is checked before each read, but a read already blocked only ends
                // when cancel's closer thread closes the stream, or after the 5 s read timeout.
                while (!isCancelled() && (bytesRead = input.read(dataBuffer)) != -1) {
                    // Locks against durationExpired, which is synchronized, so its statistics see
                    // totals and chunk lists that match each other.
                    synchronized (this) {
                    timeNow = SystemClock.elapsedRealtime();
                    bytesSinceLastInterval += bytesRead;
                    totalBytes += bytesRead;
                    long intervalTime = timeNow - intervalTimer;
                    long testTime = timeNow - firstBitReceived;

                    progressList.add(new DownloadProgress((int)testTime, (int)totalBytes));

                    for (VirtualVideoDownload virtual : virtualDownloads) {
                        virtual.update(bytesRead, timeNow);
                    }

                    // Closes an interval once at least 100 ms have passed. A burst of 60 ms yields
                    // no chunk, and its bytes carry over into the next interval.
                    if (intervalTime >= 100) {
                        if (bytesSinceLastInterval > 0) {
                            TimedDataChunk chunk = new TimedDataChunk(testTime, intervalTime, bytesSinceLastInterval, null);
                            speedChunks.add(chunk);
                            // Inserts before the first chunk whose speed is greater than or equal
                            // to the new one, keeping the list ascending. A new chunk goes ahead
                            // of older chunks with an equal speed.
                            if (sortedChunks.isEmpty()) {
                                sortedChunks.add(chunk);
                            } else {
                                boolean added = false;
                                for (int i = 0; i < sortedChunks.size(); i++) {
                                    if ((sortedChunks.get(i)).getSpeed() >= chunk.getSpeed()) {
                                        sortedChunks.add(i, chunk);
                                        added = true;
                                        break;
                                    }
                                }
                                if (!added) sortedChunks.add(chunk);
                            }
                        }
                        // The next interval starts from a fresh clock reading rather than from
                        // timeNow.
                        intervalTimer = SystemClock.elapsedRealtime();
                        bytesSinceLastInterval = 0;
                    }
                    elapsedTime = SystemClock.elapsedRealtime() - firstBitReceived;
                    }
                }

                // Flushes bytes from a partial final interval after end of stream or cancellation.
                // This is skipped when no time has passed, which would give a zero-length
                // interval.
                synchronized (this) {
                if (bytesSinceLastInterval > 0) {
                    if ((timeNow - intervalTimer) > 0) {
                        TimedDataChunk chunk = new TimedDataChunk((timeNow - firstBitReceived), (timeNow - intervalTimer), bytesSinceLastInterval, null);
                        speedChunks.add(chunk);
                        if (sortedChunks.isEmpty()) {
                            sortedChunks.add(chunk);
                        } else {
                            boolean added = false;
                            for (int i = 0; i < sortedChunks.size(); i++) {
                                if ((sortedChunks.get(i)).getSpeed() >= chunk.getSpeed()) {
                                    sortedChunks.add(i, chunk);
                                    added = true;
                                    break;
                                }
                            }
                            if (!added) sortedChunks.add(chunk);
                        }
                    }
                }
                }
            } catch (SocketTimeoutException e) {
                if (!isCancelled()) {
                    hasError = true;
                    BralatroTools.logException(getClass().getName(), e);
                    errorCode = 4;
                }
            } catch (FileNotFoundException e) {
                if (!isCancelled()) {
                    hasError = true;
                    BralatroTools.logException(getClass().getName(), e);
                    errorCode = 1;
                }
            } catch (IOException e) {
                if (!isCancelled()) {
                    hasError = true;
                    BralatroTools.logException(getClass().getName(), e);
                    errorCode = 2;
                }
            } catch (Exception e) {
                if (!isCancelled()) {
                    hasError = true;
                    BralatroTools.logException(getClass().getName(), e);
                    errorCode = 3;
                }
            } finally {
                // Runs after every attempt, so each retry starts with the previous stream and
                // connection released.
                try {
                    if (input != null) {
                        input.close();
                    }
                } catch (Throwable t) {
                    // Ignore
                }
                try {
                    if (urlConnection != null) {
                        urlConnection.disconnect();
                    }
                } catch (Exception e) {
                    // Ignore
                }
            }
        }

        // Reached after a normal end of stream or after all attempts failed. cancel() marks the
        // thread cancelled and removes the duration callback, so durationExpired then does
        // nothing. Its result object is replaced below.
        if (!isCancelled()) {
            cancel();

            // Only the errorCode from the last attempt is reported, because each attempt resets
            // it.
            if (hasError) {
                result = new VideoDownloadTestResult();
                result.setErrorCode(errorCode);
                result.setUrl(url);
                if (task != null) {
                    task.downloadThreadError(this, null, result);
                }
            } else {
                computeSpeedStats();

                for (VirtualVideoDownload virtual : virtualDownloads) {
                    if (!virtual.hasFinished()) {
                        virtual.finish(SystemClock.elapsedRealtime());
                    }
                }

                result = new VideoDownloadTestResult();
                result.setDuration(elapsedTime);
                result.setSize(totalBytes);
                result.setAvgSpeed(avgSpeed);
                result.setMaxSpeed(maxSpeed);
                result.setMinSpeed(minSpeed);
                result.setPingTime(pingTime);
                result.setUrl(url);
                result.setTechnologyType(technologyType);
                result.setTechnology(technology);
                result.setSpeedSamples(speedChunks, sampleInterval);

                for (VirtualVideoDownload virtual : virtualDownloads) {
                    long bytes = 0;
                    // Bytes downloaded by the virtual download's minimum buffer time, read from
                    // progressList.
                    DownloadProgress dp = downloadProgressAtTime(virtual.getMinimumBufferTime());
                    if (dp != null) {
                        bytes = dp.bytes;
                    }
                    result.addTestResult(virtual.getResolution(), url, virtual.getPlayStartTime(), virtual.getMinimumBufferTime(), bytes, virtual.getRebufferCount(), virtual.getRebufferingDuration());
                }

                if (task != null) {
                    task.downloadThreadComplete(this, result);
                }
            }
        }
    }

    public VideoDownloadTestResult getResults() {
        return result;
    }

    /**
     * With eight or more chunks, q is size/4, and three overlapping windows of 2q chunks are
     * averaged from the ascending list. For 10 chunks, q is 2, so min is the mean of indices 0–3,
     * avg of 2–5 and max of 3–6; indices 7–9 are ignored. With fewer than eight chunks, min is the
     * slowest chunk, max the fastest and avg the plain mean. Any exception leaves the values reset
     * to zero.
     */
    public final void computeSpeedStats() {
        try {
            long total = 0;
            avgSpeed = 0;
            maxSpeed = 0;
            minSpeed = 0;
            checkTestTechnology();

            if (sortedChunks.size() == 0) {
                return;
            }
            
            if (sortedChunks.size() >= 8) {
                int topThird = (sortedChunks.size() / 4);

                long third1 = 0;
                long third2 = 0;
                long third3 = 0;

                for (int i = 0; i < topThird * 2; i++) {
                    third1 += sortedChunks.get(i).getSpeed();
                    third2 += sortedChunks.get(i + (topThird)).getSpeed();
                    third3 += sortedChunks.get(i + (topThird) + (topThird / 2)).getSpeed();
                }

                minSpeed = (long)(third1 / (double)(topThird * 2));
                avgSpeed = (long)(third2 / (double)(topThird * 2));
                maxSpeed = (long)(third3 / (double)(topThird * 2));
            } else {
                for (int i = 0; i < sortedChunks.size(); i++) {
                    TimedDataChunk chunk = sortedChunks.get(i);
                    total += chunk.getSpeed();
                    if (chunk.getSpeed() > maxSpeed) {
                        maxSpeed = chunk.getSpeed();
                    }
                }
                minSpeed = sortedChunks.get(0).getSpeed();
                avgSpeed = (long)((double)total / (double)sortedChunks.size());
            }
        } catch (Exception e) {
            // Ignore
        }
    }

    /**
     * Records the first known network type. After that it replaces it only with a numerically
     * larger TelephonyManager type code.
     */
    public void checkTestTechnology() {
        try {
            int networkType = BralatroNetworkTools.getNetworkType(context, SimInfo.getInstance(context));
            if (technology == null) {
                if (networkType != TelephonyManager.NETWORK_TYPE_UNKNOWN) {
                    technologyType = networkType;
                    technology = DataCollectorStrings.getNetworkTypeString(networkType);
                }
            } else {
                if (technologyType < networkType) {
                    technologyType = networkType;
                    technology = DataCollectorStrings.getNetworkTypeString(networkType);
                }
            }
        } catch (Exception e) {
            BralatroTools.logException(VideoDownloadThread.class.getName(), e);
        }
    }

    public int getThreadNumber() {
        return threadNumber;
    }

    public long getTotalDataTransferred() {
        return totalBytes;
    }

    /**
     * Being synchronized, it waits for the current read block to finish. cancel() sets the flag,
     * so run's final block skips its own report once the read loop exits.
     */
    public synchronized void durationExpired() {
        if (!isCancelled()) {
            cancel();

            BralatroTools.log(VideoDownloadThread.class.getName(), "Download Thread " + threadNumber + " duration expired");

            computeSpeedStats();

            for(VirtualVideoDownload virtual : virtualDownloads) {
                if (!virtual.hasFinished()) {
                    virtual.finish(SystemClock.elapsedRealtime());
                }
            }

            result = new VideoDownloadTestResult();
            result.setDuration(elapsedTime);
            result.setSize(totalBytes);
            result.setAvgSpeed(avgSpeed);
            result.setMaxSpeed(maxSpeed);
            result.setMinSpeed(minSpeed);
            result.setPingTime(pingTime);
            result.setUrl(url);
            result.setTechnologyType(technologyType);
            result.setTechnology(technology);
            result.setSpeedSamples(speedChunks, sampleInterval);

            for (VirtualVideoDownload virtual : virtualDownloads) {
                long bytes = 0;
                DownloadProgress dp = downloadProgressAtTime(virtual.getMinimumBufferTime());
                if (dp != null) {
                    bytes = dp.bytes;
                }
                result.addTestResult(virtual.getResolution(), url, virtual.getPlayStartTime(), virtual.getMinimumBufferTime(), bytes, virtual.getRebufferCount(), virtual.getRebufferingDuration());
            }

            if (task != null) {
                task.downloadThreadComplete(this, result);
            }
        }
    }

    /**
     * Returns the last entry with time less than or equal to the given time, or null when there is
     * none. With entries (0,1024), (40,2048) and (120,3072), time 100 returns (40,2048).
     */
    public DownloadProgress downloadProgressAtTime(long time) {
        if (progressList == null) {
            return null;
        }
        DownloadProgress dp = null;
        try {
            int size = progressList.size();
            for (int i = 0; i < size; i++) {
                DownloadProgress data = progressList.get(i);
                if (data.time <= time) {
                    dp = data;
                } else if (data.time > time) {
                    break;
                }
            }
        } catch (Exception e) {
            // Ignore
        }
        return dp;
    }

    /**
     * Should be called before the thread starts, so the download is initialised and started along
     * with the others.
     */
    public void addVirtualVideoDownload(VirtualVideoDownload virtualVideoDownload) {
        virtualDownloads.add(virtualVideoDownload);
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * Returns at once if already cancelled. It builds a result from the current state but does not
     * notify the task; run and durationExpired do that.
     */
    public void cancel() {
        try {
            if (isCancelled()) {
                return;
            }
            cancelled = true;

            killDurationHandler();
            
            // Calculate stats
            computeSpeedStats();
            
            for(VirtualVideoDownload virtual : virtualDownloads) {
                if (!virtual.hasFinished()) {
                    virtual.finish(SystemClock.elapsedRealtime());
                }
            }

            result = new VideoDownloadTestResult();
            result.setDuration(elapsedTime);
            result.setSize(totalBytes);
            result.setAvgSpeed(avgSpeed);
            result.setMaxSpeed(maxSpeed);
            result.setMinSpeed(minSpeed);
            result.setPingTime(pingTime);
            result.setUrl(url);
            result.setTechnologyType(technologyType);
            result.setTechnology(technology);
            result.setSpeedSamples(speedChunks, sampleInterval);
            
            for (VirtualVideoDownload virtual : virtualDownloads) {
                long bytes = 0;
                DownloadProgress dp = downloadProgressAtTime(virtual.getMinimumBufferTime());
                if (dp != null) {
                    bytes = dp.bytes;
                }
                result.addTestResult(virtual.getResolution(), url, virtual.getPlayStartTime(), virtual.getMinimumBufferTime(), bytes, virtual.getRebufferCount(), virtual.getRebufferingDuration());
            }

            // Disconnecting and closing run on a separate thread so the caller does not wait on
            // network I/O. Closing the stream also ends a read blocked in the loop.
            new Thread(
                () -> {
                    if (urlConnection != null) {
                        urlConnection.disconnect();
                    }
                    try {
                        if (input != null) {
                            input.close();
                        }
                    } catch (Throwable t) {
                        // ignore
                    }
                    input = null;
                }
            ).start();
        } catch (Exception e) {
            //Ignore
        }
    }

    /**
     * Exceptions are swallowed, including the case where no handler has been created because no
     * connection ever succeeded.
     */
    public void killDurationHandler() {
        try {
            mDurationHandler.removeCallbacks(mDurationRunnable);
        } catch (Exception e) {
            // Ignore
        }
    }

    /**
     * One progress sample: time holds milliseconds since the first byte and bytes holds the
     * cumulative byte count, both stored as int.
     */
    public class DownloadProgress {

        public int time;
        public int bytes;

        public DownloadProgress(int time, int bytes) {
            this.time = time;
            this.bytes = bytes;
        }

        @Override
        public String toString() {
            return time + " : " + bytes;
        }
    }
}
