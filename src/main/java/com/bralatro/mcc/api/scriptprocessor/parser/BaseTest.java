package com.bralatro.mcc.api.scriptprocessor.parser;

/**
 * One test of a script: how long it runs and when it times out, in milliseconds. Subclasses add
 * their own settings, read from the script's text through the tryParse helpers.
 */
public class BaseTest
{
	public long duration = 0;
	public long timeout = 0;

	public long getDuration()
	{
		return duration;
	}

	public void setDuration(long duration)
	{
		this.duration = duration;
	}

	public long getTimeout()
	{
		return timeout;
	}

	public void setTimeout(long timeout)
	{
		this.timeout = timeout;
	}

	/**
	 * Text that is null or not a whole number gives 0.
	 */
	public int tryParseInt(String value)
	{
		try
		{
			return Integer.parseInt(value.trim());
		}
		catch (Exception e)
		{
			return 0;
		}
	}

	public long tryParseLong(String value)
	{
		try
		{
			return Long.parseLong(value.trim());
		}
		catch (Exception e)
		{
			return 0;
		}
	}
}
