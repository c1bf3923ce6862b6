package com.bralatro.mcc.api.scriptprocessor.parser;

import com.bralatro.timesyncapi.BralatroTime;

import java.util.Calendar;

/**
 * Waits until a time of day, "HH:mm" in local time; a time already past today means tomorrow.
 */
public class WaitUntil extends BaseTest
{
	public String time;

	public void setTime(String time)
	{
		this.time = time;
	}

	/**
	 * Milliseconds from the corrected time now until the next such time of day, or -1 when the
	 * time is missing or not "HH:mm".
	 */
	public long getWaitUntilDuration()
	{
		try
		{
			String[] parts = time.trim().split(":");
			int hour = Integer.parseInt(parts[0]);
			int minute = Integer.parseInt(parts[1]);
			if (parts.length != 2 || hour < 0 || hour > 23 || minute < 0 || minute > 59)
			{
				return -1;
			}
			long now = BralatroTime.currentTimeMillis();
			Calendar target = Calendar.getInstance();
			target.setTimeInMillis(now);
			target.set(Calendar.HOUR_OF_DAY, hour);
			target.set(Calendar.MINUTE, minute);
			target.set(Calendar.SECOND, 0);
			target.set(Calendar.MILLISECOND, 0);
			if (target.getTimeInMillis() <= now)
			{
				target.add(Calendar.DATE, 1);
			}
			return target.getTimeInMillis() - now;
		}
		catch (Exception e)
		{
			return -1;
		}
	}

	public String toString()
	{
		return "WaitUntil [time=" + time + "]";
	}
}
