package browsergroup;

import org.json.JSONObject;

/**
 * One tested page of a browser group test: times in milliseconds, errorCode one of
 * TestTask.ERROR_CODES.
 */
public class TestResultEntry
{
	public String url;
	public String label;
	public long loadTime;
	public long ping;
	public long size;
	public boolean error;
	public String errorCode;

	public JSONObject toJson() throws Exception
	{
		JSONObject json = new JSONObject();
		json.put("url", url);
		json.put("label", label);
		json.put("load_time", loadTime);
		json.put("ping", ping);
		json.put("size", size);
		json.put("error", error);
		json.put("error_code", errorCode);
		return json;
	}
}
