/*
 * Holds the URL of a video download stage and runs bitrate and resolution strings through the
 * inherited tryParseInt.
 */
package com.bralatro.mcc.api.scriptprocessor.parser;

public class VideoDownloadTest extends BaseTest 
{	
	public String url;
	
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
	
	public void setBitrate(String bitrate)
	{
		tryParseInt(bitrate);
	}
	
	public void setResolution(String resolution)
	{
		tryParseInt(resolution);
	}

	public void setUrl(String url)
	{
		this.url = url;
	}	
}
