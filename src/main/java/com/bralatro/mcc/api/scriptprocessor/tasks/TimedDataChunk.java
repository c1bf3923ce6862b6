package com.bralatro.mcc.api.scriptprocessor.tasks;

/**
 * An amount of data transferred in a timed interval: elapsed is the time since the transfer began,
 * duration the length of the interval, both in milliseconds.
 */
public class TimedDataChunk
{
	public final long elapsed;
	public final long duration;
	public final long bytes;
	public final byte[] data;
	/**
	 * The bytes transferred in all, up to the end of this chunk.
	 */
	public long totalBytes;

	public TimedDataChunk(long elapsed, long duration, long bytes, byte[] data)
	{
		this.elapsed = elapsed;
		this.duration = duration;
		this.bytes = bytes;
		this.data = data;
	}

	public long getElapsed()
	{
		return elapsed;
	}

	public long getDuration()
	{
		return duration;
	}

	public void setTotalBytes(long totalBytes)
	{
		this.totalBytes = totalBytes;
	}

	public long getBytes()
	{
		return bytes;
	}

	/**
	 * Bytes per second over the interval, 0 for an interval without duration.
	 */
	public long getSpeed()
	{
		if (duration <= 0)
		{
			return 0;
		}
		return bytes * 1000 / duration;
	}

	public static String csvHeaderString()
	{
		return "Elapsed,Duration,Bytes,Speed";
	}

	public String toCsvString()
	{
		return elapsed + "," + duration + "," + bytes + "," + getSpeed();
	}

	public String toString()
	{
		return "elapsed=" + elapsed + "ms duration=" + duration + "ms bytes=" + bytes + " speed=" + getSpeed() + " bytes/sec";
	}
}
