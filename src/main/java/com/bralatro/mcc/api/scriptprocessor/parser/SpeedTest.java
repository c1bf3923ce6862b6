/*
 * Holds the settings a script gives for a speed test with ping, download and upload stages, and
 * builds a separate test object for each stage. The String setters parse numbers with the
 * inherited tryParseLong and feed the long setters. Flags are on only for "1", "true", "yes" or
 * "on". The getXTest builders read the fields at call time, so every setter must run before the
 * stage objects are built.
 */
package com.bralatro.mcc.api.scriptprocessor.parser;

public class SpeedTest extends BaseTest
{
	public String downloadUrl;
	public long downloadDuration = 0;
	public long downloadTimeout = 0;
	public String pingUrl;
	public long pingDuration = 0;
	public long pingTimeout = 0;
	public String uploadUrl;		
	public long uploadDuration = 0;
	public long uploadTimeout = 0;
	public boolean downloadMultithreaded = false;
	public boolean uploadMultithreaded = false;
	public boolean doPingFirst = false;
	
	public void setDownloadDuration(long duration)
	{
		this.downloadDuration = duration;
	}
	
	public void setDownloadTimeout(long timeout)
	{
		this.downloadTimeout = timeout;
	}
				
	public void setPingDuration(long duration)
	{
		this.pingDuration = duration;
	}
	
	public void setPingTimeout(long timeout)
	{
		this.pingTimeout = timeout;
	}
	
	public void setUploadDuration(long duration)
	{
		this.uploadDuration = duration;
	}
	
	public void setUploadTimeout(long timeout)
	{
		this.uploadTimeout = timeout;
	}
	
	/**
	 * Only the download URL is appended; ping and upload settings do not appear in the text.
	 */
	public String toString()
	{
		return super.toString() + " [download_url=" + downloadUrl + "]";
	}
	
	/**
	 * Each String overload parses with tryParseLong and passes the result to the matching long
	 * setter, so both forms end in the same field.
	 */
	public void setDownloadDuration(String duration)
	{
		setDownloadDuration(tryParseLong(duration));
	}
	
	public void setDownloadTimeout(String timeout)
	{
		setDownloadTimeout(tryParseLong(timeout));
	}
	
	public void setPingDuration(String duration)
	{
		setPingDuration(tryParseLong(duration));
	}
	
	public void setPingTimeout(String timeout)
	{
		setPingTimeout(tryParseLong(timeout));
	}
	
	public void setUploadDuration(String duration)
	{
		setUploadDuration(tryParseLong(duration));
	}
	
	public void setUploadTimeout(String timeout)
	{
		setUploadTimeout(tryParseLong(timeout));
	}
	
	public boolean getDoPingFirst()
	{
		return doPingFirst;
	}
	
	/**
	 * Builds a new DownloadTest from the current field values, so a later setter call does not
	 * change a test already returned. getPingTest and getUploadTest work the same way; the ping
	 * stage carries no thread flag.
	 */
	public DownloadTest getDownloadTest()
	{
		DownloadTest dt = new DownloadTest();
		dt.setDuration(downloadDuration);
		dt.setTimeout(downloadTimeout);
		dt.setUrl(downloadUrl);
		dt.setUseMultipleThreads(downloadMultithreaded);
		return dt;
	}	
	
	public PingTest getPingTest()
	{
		PingTest pt = new PingTest();
		pt.setDuration(pingDuration);
		pt.setTimeout(pingTimeout);
		pt.setUrl(pingUrl);
		return pt;
	}
	
	public UploadTest getUploadTest()
	{
		UploadTest ut = new UploadTest();
		ut.setDuration(uploadDuration);
		ut.setTimeout(uploadTimeout);
		ut.setUrl(uploadUrl);
		ut.setUseMultipleThreads(uploadMultithreaded);
		return ut;
	}	
	
	/**
	 * Resets to false first, so null or any unrecognised word leaves the flag off. Input is
	 * trimmed and lower-cased, so " Yes " becomes "yes" and turns the flag on, while "y" does not.
	 */
	public void setDoPingFirst(String doPingFirstIn)
	{
		doPingFirst = false;
		if (doPingFirstIn != null)
		{
			doPingFirstIn = doPingFirstIn.toLowerCase().trim();
			if (doPingFirstIn.equals("1") || doPingFirstIn.equals("true") 
					|| doPingFirstIn.equals("yes") || doPingFirstIn.equals("on"))
			{
				doPingFirst = true;
			}
		}
	}
	
	/**
	 * Same rule as setDoPingFirst: only 1, true, yes or on, after trimming and lower-casing, set
	 * the flag, and anything else clears it.
	 */
	public void setDownloadMultithreaded(String dIn)
	{
		downloadMultithreaded = false;			
		if (dIn != null)
		{
			dIn = dIn.toLowerCase().trim();
			if (dIn.equals("1") || dIn.equals("true") || dIn.equals("yes") 
					|| dIn.equals("on"))
			{
				downloadMultithreaded = true;
			}
		}
	}
	
	public void setDownloadUrl(String url)
	{
		this.downloadUrl = url;
	}
	
	public void setPingUrl(String url)
	{
		this.pingUrl = url;
	}
	
	public void setUploadMultithreaded(String uIn)
	{
		uploadMultithreaded = false;			
		if (uIn != null)
		{
			uIn = uIn.toLowerCase().trim();
			if (uIn.equals("1") || uIn.equals("true") || uIn.equals("yes") 
					|| uIn.equals("on"))
			{
				uploadMultithreaded = true;
			}
		}
	}
	
	public void setUploadUrl(String url)
	{
		this.uploadUrl = url;
	}	
}
