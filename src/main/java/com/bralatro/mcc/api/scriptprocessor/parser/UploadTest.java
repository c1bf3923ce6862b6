/*
 * Holds the settings of one upload stage: the target URL, the thread flag and a fixed maximum
 * upload size.
 */
package com.bralatro.mcc.api.scriptprocessor.parser;

public class UploadTest extends BaseTest
{	
	public String url = null;
	public boolean multithreaded = false;
	public final long maxUploadSize = 16777216;
	
	public long getMaxUploadSize()
	{
		return maxUploadSize;
	}
	
	public String getUrl()
	{
		if (url != null)
		{
			if (!(url.toLowerCase().startsWith("http://") || url.toLowerCase().startsWith("https://")))
			{
				return "http://" + url;
			}
		}
		
		return url;
	}

	public void setUrl(String url)
	{
		this.url = url;
	}

	public void setUseMultipleThreads(boolean multithreaded)
	{
		this.multithreaded = multithreaded;
	}
	
	public boolean useMultipleThreads()
	{
		return multithreaded;
	}
}
