package com.bralatro.mcc.api.scriptprocessor.parser;

public class PingTest extends BaseTest
{
	public String url;

	public String getUrl()
	{
		return url;
	}

	public void setUrl(String url)
	{
		this.url = url;
	}
}
