package com.bralatro.mcc.api.scriptprocessor.parser;

/**
 * A download, an upload and a ping run in turn, each for at most its duration (milliseconds); the
 * transfers stop at their maximum size in bytes.
 */
public class DataExperienceTest extends BaseTest
{
	public String downloadUrl;
	public long downloadDurationTime = 0;
	public long maxDownloadSize = 0;
	public String uploadUrl;
	public long uploadDurationTime = 0;
	public long maxUploadSize = 0;
	public String pingUrl;
	public long pingDurationTime = 0;

	public String getDownloadUrl() { return downloadUrl; }
	public void setDownloadUrl(String url) { this.downloadUrl = url; }
	public long getDownloadDurationTime() { return downloadDurationTime; }
	public void setDownloadDurationTime(String duration) { this.downloadDurationTime = tryParseLong(duration); }
	public long getMaxDownloadSize() { return maxDownloadSize; }
	public void setMaxDownloadSize(String size) { this.maxDownloadSize = tryParseLong(size); }
	public String getUploadUrl() { return uploadUrl; }
	public void setUploadUrl(String url) { this.uploadUrl = url; }
	public long getUploadDurationTime() { return uploadDurationTime; }
	public void setUploadDurationTime(String duration) { this.uploadDurationTime = tryParseLong(duration); }
	public long getMaxUploadSize() { return maxUploadSize; }
	public void setMaxUploadSize(String size) { this.maxUploadSize = tryParseLong(size); }
	public String getPingUrl() { return pingUrl; }
	public void setPingUrl(String url) { this.pingUrl = url; }
	public long getPingDurationTime() { return pingDurationTime; }
	public void setPingDurationTime(String duration) { this.pingDurationTime = tryParseLong(duration); }
}
