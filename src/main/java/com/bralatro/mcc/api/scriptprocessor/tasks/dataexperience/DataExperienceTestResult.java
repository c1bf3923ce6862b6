package com.bralatro.mcc.api.scriptprocessor.tasks.dataexperience;

import com.bralatro.mcc.api.scriptprocessor.tasks.TestResult;

/**
 * <p>Title: DataExperienceTestResult.java</p>
 * <p>Description: This is the result container object for a Data Experience test</p>
 */

public final class DataExperienceTestResult extends TestResult {

    /* ---------------------------------------------------------
    Test result download data 
    /* --------------------------------------------------------*/
    public long downloadSetupTime = -1;

    /**
     * Every timing and ping field starts at -1 and keeps it until a setter, a direct assignment or
     * setPingValues replaces it, so a -1 in toString output marks a value that was never recorded.
     */
    public long download50KbTime = -1;
    public long download100KbTime = -1;
    public long download250KbTime = -1;
    public long download500KbTime = -1;
    public long download1MbTime = -1;
    public long download2MbTime = -1;
    public long download4MbTime = -1;
    public long download8MbTime = -1;
    public long download16MbTime = -1;

    public long downloadDnsTime = -1;

    public String downloadUrl;
    /**
     * Error codes start at 0, unlike the timings, and toString prints them as plain numbers.
     */
    public int downloadErrorCode;


    /* ---------------------------------------------------------
    Test result upload data 
    /* --------------------------------------------------------*/
    public long upload50KbTime = -1;
    /**
     * Upload has no 100Kb, 8Mb or 16Mb steps, unlike download, so the two blocks cannot be matched
     * field for field.
     */
    public long upload250KbTime = -1;
    public long upload500KbTime = -1;
    public long upload1MbTime = -1;
    public long upload2MbTime = -1;
    public long upload4MbTime = -1;

    public long uploadDnsTime = -1;

    public String uploadUrl;
    public int uploadErrorCode;


    /* ---------------------------------------------------------
    Test result ping data 
    /* --------------------------------------------------------*/
    public long pingLatency = -1;
    /**
     * Jitter and latency are in the same unit as the samples given to setPingValues; toString
     * labels them ms.
     */
    public long pingJitter = -1;
    /**
     * A whole percentage once setPingValues runs with a non-zero count (0 to 100 while lost is at
     * most count), otherwise -1.
     */
    public int pingPacketLoss = -1;

    public long pingDnsTime = -1;

    public String pingUrl;
    public int pingErrorCode;


    /**
     * Derives packet loss, jitter and latency from running totals: count, the number lost, the sum
     * of the sample times and the sum of their squares. When count is 0, all three keep their
     * earlier values (-1 unless set elsewhere), but dnsTime is still stored.
     */
    public final void setPingValues(int count, int lost, int sum, double sqrSum, long dnsTime) {
        // Integer division truncates, so 1 lost out of 3 gives 33, not 33.33.
        if (count != 0)
            pingPacketLoss = lost * 100 / count;

        // Population standard deviation, sqrt(n*sumSq - sum^2) / n. For samples of 10 and 20 the
        // totals are count 2, sum 30 and sqrSum 500, giving sqrt(1000 - 900) / 2 = 5. The int sum
        // is widened to double before squaring, so sums above 46340 do not overflow int.
        if (count != 0)
            pingJitter = (long) ((1f / (double) count) * Math.sqrt((double) count * sqrSum - (double) sum * (double) sum));

        if (count != 0) {
            // Stores half the mean sample, so sum 300 over count 3 gives 50. The cast to long
            // drops any fraction.
            pingLatency = (long) (0.5f * (double) sum / (double) count);
        }

        // Assigned unconditionally, so the DNS time is kept even when count is 0.
        pingDnsTime = dnsTime;
    }

    @Override
    public String toString() {
        StringBuilder reply = new StringBuilder();

        reply.append("Download setup time: ").append(downloadSetupTime).append("\n");
        reply.append("Download time for 50Kb: ").append(download50KbTime).append("ms\n");
        reply.append("Download time for 100Kb: ").append(download100KbTime).append("ms\n");
        reply.append("Download time for 250Kb: ").append(download250KbTime).append("ms\n");
        reply.append("Download time for 500Kb: ").append(download500KbTime).append("ms\n");
        reply.append("Download time for 1Mb: ").append(download1MbTime).append("ms\n");
        reply.append("Download time for 2Mb: ").append(download2MbTime).append("ms\n");
        reply.append("Download time for 4Mb: ").append(download4MbTime).append("ms\n");
        reply.append("Download time for 8Mb: ").append(download8MbTime).append("ms\n");
        reply.append("Download time for 16Mb: ").append(download16MbTime).append("ms\n");
        reply.append("Download DNS time: ").append(downloadDnsTime).append("ms\n");
        reply.append("Download error: ").append(downloadErrorCode).append("\n");

        reply.append("Upload time for 50Kb: ").append(upload50KbTime).append("ms\n");
        reply.append("Upload time for 250Kb: ").append(upload250KbTime).append("ms\n");
        reply.append("Upload time for 500Kb: ").append(upload500KbTime).append("ms\n");
        reply.append("Upload time for 1Mb: ").append(upload1MbTime).append("ms\n");
        reply.append("Upload time for 2Mb: ").append(upload2MbTime).append("ms\n");
        reply.append("Upload time for 4Mb: ").append(upload4MbTime).append("ms\n");
        reply.append("Upload DNS time: ").append(uploadDnsTime).append("ms\n");
        reply.append("Upload error: ").append(uploadErrorCode).append("\n");

        reply.append("Latency: ").append(pingLatency).append("ms\n");
        reply.append("Jitter: ").append(pingJitter).append("ms\n");
        reply.append("Ping DNS time: ").append(pingDnsTime).append("ms\n");
        // Printed as stored, with no scaling, because setPingValues already produces a percentage.
        reply.append("Packet loss: ").append(pingPacketLoss).append("% of packets\n");
        reply.append("Ping error: ").append(pingErrorCode).append("\n");

        return reply.toString();
    }

    /**
     * @return the download100KbTime
     */
    public final long getDownload100KbTime() {
        return download100KbTime;
    }

    /**
     * @return the download16MbTime
     */
    public final long getDownload16MbTime() {
        return download16MbTime;
    }

    /**
     * @return the download1MbTime
     */
    public final long getDownload1MbTime() {
        return download1MbTime;
    }

    /**
     * @return the download250KbTime
     */
    public final long getDownload250KbTime() {
        return download250KbTime;
    }

    /**
     * @return the download2MbTime
     */
    public final long getDownload2MbTime() {
        return download2MbTime;
    }

    /**
     * @return the download4MbTime
     */
    public final long getDownload4MbTime() {
        return download4MbTime;
    }

    /**
     * @return the download500KbTime
     */
    public final long getDownload500KbTime() {
        return download500KbTime;
    }

    /**
     * @return the download50KbTime
     */
    public final long getDownload50KbTime() {
        return download50KbTime;
    }

    /**
     * @return the download8MbTime
     */
    public final long getDownload8MbTime() {
        return download8MbTime;
    }

    /**
     * @return the downloadDnsTime
     */
    public final long getDownloadDnsTime() {
        return downloadDnsTime;
    }

    /**
     * @return the downloadErrorCode
     */
    public final int getDownloadErrorCode() {
        return downloadErrorCode;
    }

    /**
     * @return the downloadSetupTime
     */
    public final long getDownloadSetupTime() {
        return downloadSetupTime;
    }

    /**
     * @return the downloadUrl
     */
    public final String getDownloadUrl() {
        return downloadUrl;
    }

    /**
     * @return the pingDnsTime
     */
    public final long getPingDnsTime() {
        return pingDnsTime;
    }

    /**
     * @return the pingErrorCode
     */
    public final int getPingErrorCode() {
        return pingErrorCode;
    }

    /**
     * @return the pingJitter
     */
    public final long getPingJitter() {
        return pingJitter;
    }

    /**
     * @return the pingLatency
     */
    public final long getPingLatency() {
        return pingLatency;
    }

    /**
     * @return the pingPacketLoss
     */
    public final int getPingPacketLoss() {
        return pingPacketLoss;
    }

    /**
     * @return the pingUrl
     */
    public final String getPingUrl() {
        return pingUrl;
    }

    /**
     * @return the upload1MbTime
     */
    public final long getUpload1MbTime() {
        return upload1MbTime;
    }

    /**
     * @return the upload250KbTime
     */
    public final long getUpload250KbTime() {
        return upload250KbTime;
    }

    /**
     * @return the upload2MbTime
     */
    public final long getUpload2MbTime() {
        return upload2MbTime;
    }

    /**
     * @return the upload4MbTime
     */
    public final long getUpload4MbTime() {
        return upload4MbTime;
    }

    /**
     * @return the upload500KbTime
     */
    public final long getUpload500KbTime() {
        return upload500KbTime;
    }

    /**
     * @return the upload50KbTime
     */
    public final long getUpload50KbTime() {
        return upload50KbTime;
    }

    /**
     * @return the uploadDnsTime
     */
    public final long getUploadDnsTime() {
        return uploadDnsTime;
    }

    /**
     * @return the uploadErrorCode
     */
    public final int getUploadErrorCode() {
        return uploadErrorCode;
    }

    /**
     * @return the uploadUrl
     */
    public final String getUploadUrl() {
        return uploadUrl;
    }

    /**
     * @param download100KbTime the download100KbTime to set
     */
    public final void setDownload100KbTime(long download100KbTime) {
        this.download100KbTime = download100KbTime;
    }

    /**
     * @param download16MbTime the download16MbTime to set
     */
    public final void setDownload16MbTime(long download16MbTime) {
        this.download16MbTime = download16MbTime;
    }

    /**
     * @param download1MbTime the download1MbTime to set
     */
    public final void setDownload1MbTime(long download1MbTime) {
        this.download1MbTime = download1MbTime;
    }

    /**
     * @param download250KbTime the download250KbTime to set
     */
    public final void setDownload250KbTime(long download250KbTime) {
        this.download250KbTime = download250KbTime;
    }

    /**
     * @param download2MbTime the download2MbTime to set
     */
    public final void setDownload2MbTime(long download2MbTime) {
        this.download2MbTime = download2MbTime;
    }

    /**
     * @param download4MbTime the download4MbTime to set
     */
    public final void setDownload4MbTime(long download4MbTime) {
        this.download4MbTime = download4MbTime;
    }

    /**
     * @param download500KbTime the download500KbTime to set
     */
    public final void setDownload500KbTime(long download500KbTime) {
        this.download500KbTime = download500KbTime;
    }

    /**
     * @param download50KbTime the download50KbTime to set
     */
    public final void setDownload50KbTime(long download50KbTime) {
        this.download50KbTime = download50KbTime;
    }

    /**
     * @param download8MbTime the download8MbTime to set
     */
    public final void setDownload8MbTime(long download8MbTime) {
        this.download8MbTime = download8MbTime;
    }

    /**
     * @param downloadDnsTime the downloadDnsTime to set
     */
    public final void setDownloadDnsTime(long downloadDnsTime) {
        this.downloadDnsTime = downloadDnsTime;
    }

    /**
     * @param downloadErrorCode the downloadErrorCode to set
     */
    public final void setDownloadErrorCode(int downloadErrorCode) {
        this.downloadErrorCode = downloadErrorCode;
    }

    /**
     * @param downloadSetupTime the downloadSetupTime to set
     */
    public final void setDownloadSetupTime(long downloadSetupTime) {
        this.downloadSetupTime = downloadSetupTime;
    }

    /**
     * @param downloadUrl the downloadUrl to set
     */
    public final void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    /**
     * @param pingDnsTime the pingDnsTime to set
     */
    public final void setPingDnsTime(long pingDnsTime) {
        this.pingDnsTime = pingDnsTime;
    }

    /**
     * @param pingErrorCode the pingErrorCode to set
     */
    public final void setPingErrorCode(int pingErrorCode) {
        this.pingErrorCode = pingErrorCode;
    }

    /**
     * @param pingJitter the pingJitter to set
     */
    public final void setPingJitter(long pingJitter) {
        this.pingJitter = pingJitter;
    }

    /**
     * @param pingLatency the pingLatency to set
     */
    public final void setPingLatency(long pingLatency) {
        this.pingLatency = pingLatency;
    }

    /**
     * @param pingPacketLoss the pingPacketLoss to set
     */
    public final void setPingPacketLoss(int pingPacketLoss) {
        this.pingPacketLoss = pingPacketLoss;
    }

    /**
     * @param pingUrl the pingUrl to set
     */
    public final void setPingUrl(String pingUrl) {
        this.pingUrl = pingUrl;
    }

    /**
     * @param upload1MbTime the upload1MbTime to set
     */
    public final void setUpload1MbTime(long upload1MbTime) {
        this.upload1MbTime = upload1MbTime;
    }

    /**
     * @param upload250KbTime the upload250KbTime to set
     */
    public final void setUpload250KbTime(long upload250KbTime) {
        this.upload250KbTime = upload250KbTime;
    }

    /**
     * @param upload2MbTime the upload2MbTime to set
     */
    public final void setUpload2MbTime(long upload2MbTime) {
        this.upload2MbTime = upload2MbTime;
    }

    /**
     * @param upload4MbTime the upload4MbTime to set
     */
    public final void setUpload4MbTime(long upload4MbTime) {
        this.upload4MbTime = upload4MbTime;
    }

    /**
     * @param upload500KbTime the upload500KbTime to set
     */
    public final void setUpload500KbTime(long upload500KbTime) {
        this.upload500KbTime = upload500KbTime;
    }

    /**
     * @param upload50KbTime the upload50KbTime to set
     */
    public final void setUpload50KbTime(long upload50KbTime) {
        this.upload50KbTime = upload50KbTime;
    }

    /**
     * @param uploadDnsTime the uploadDnsTime to set
     */
    public final void setUploadDnsTime(long uploadDnsTime) {
        this.uploadDnsTime = uploadDnsTime;
    }

    /**
     * @param uploadErrorCode the uploadErrorCode to set
     */
    public final void setUploadErrorCode(int uploadErrorCode) {
        this.uploadErrorCode = uploadErrorCode;
    }

    /**
     * @param uploadUrl the uploadUrl to set
     */
    public final void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

}
