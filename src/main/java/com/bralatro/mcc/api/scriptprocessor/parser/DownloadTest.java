package com.bralatro.mcc.api.scriptprocessor.parser;

public class DownloadTest extends BaseTest
{
	public String url;
	public boolean multithreaded = false;

	public String getUrl()
	{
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
