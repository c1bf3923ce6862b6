package com.bralatro.mcc.api.scriptprocessor.parser;

import java.io.StringReader;
import java.util.IdentityHashMap;
import java.util.TreeSet;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Reads a test script: a root element whose attributes hold the randomizer (periodicity in ms,
 * probability 0 to 1, start_time/end_time "HH:mm" in UTC or start_time_local/end_time_local in
 * local time) and one child element per test, e.g.
 * {@code <script periodicity="3600000" probability="0.5" start_time="08:00" end_time="20:00">
 * <ping url="..." duration="5000" timeout="10000"/><waituntil time="06:00"/></script>}.
 * Every test takes duration and timeout (ms); the other attributes are named after the test's
 * setters (see parseTest). Unknown elements are skipped.
 */
public class ScriptProcessorXmlParser
{
	public int periodicity = 0;
	public double probability = 1.0;
	public String startTime;
	public String endTime;
	public String startTimeLocal;
	public String endTimeLocal;
	public long totalDuration = 0;

	public int getPeriodicity() { return periodicity; }
	public double getProbability() { return probability; }
	public String getStartTime() { return startTime; }
	public String getEndTime() { return endTime; }
	public String getStartTimeLocal() { return startTimeLocal; }
	public String getEndTimeLocal() { return endTimeLocal; }
	public long getTotalDuration() { return totalDuration; }

	/**
	 * Set up when a periodicity and a start/end pair (UTC or local) are given.
	 */
	public boolean isRandomizerSetUp()
	{
		return periodicity > 0 && ((startTime != null && endTime != null) || (startTimeLocal != null && endTimeLocal != null));
	}

	/**
	 * Returns the tests in script order; totalDuration becomes the sum of their durations.
	 */
	public TreeSet<BaseTest> parse(String script) throws Exception
	{
		final IdentityHashMap<BaseTest, Integer> order = new IdentityHashMap<>();
		TreeSet<BaseTest> tests = new TreeSet<>((a, b) -> Integer.compare(order.get(a), order.get(b)));
		totalDuration = 0;

		XmlPullParser xml = XmlPullParserFactory.newInstance().newPullParser();
		xml.setInput(new StringReader(script));
		for (int event = xml.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xml.next())
		{
			if (event != XmlPullParser.START_TAG)
			{
				continue;
			}
			int depth = xml.getDepth();
			if (depth == 1)
			{
				periodicity = new BaseTest().tryParseInt(xml.getAttributeValue(null, "periodicity"));
				String p = xml.getAttributeValue(null, "probability");
				if (p != null)
				{
					probability = Double.parseDouble(p.trim());
				}
				startTime = xml.getAttributeValue(null, "start_time");
				endTime = xml.getAttributeValue(null, "end_time");
				startTimeLocal = xml.getAttributeValue(null, "start_time_local");
				endTimeLocal = xml.getAttributeValue(null, "end_time_local");
			}
			else if (depth == 2)
			{
				// Read before parseTest, which moves past a browser test's pages.
				String duration = a(xml, "duration");
				String timeout = a(xml, "timeout");
				BaseTest test = parseTest(xml);
				if (test != null)
				{
					test.setDuration(test.tryParseLong(duration));
					test.setTimeout(test.tryParseLong(timeout));
					order.put(test, order.size());
					tests.add(test);
					totalDuration += test.getDuration();
				}
			}
		}
		return tests;
	}

	private BaseTest parseTest(XmlPullParser xml) throws Exception
	{
		String name = xml.getName().toLowerCase();
		switch (name)
		{
			case "download":
			{
				DownloadTest t = new DownloadTest();
				t.setUrl(a(xml, "url"));
				t.setUseMultipleThreads("true".equalsIgnoreCase(a(xml, "multithreaded")));
				return t;
			}
			case "upload":
			{
				UploadTest t = new UploadTest();
				t.setUrl(a(xml, "url"));
				t.setUseMultipleThreads("true".equalsIgnoreCase(a(xml, "multithreaded")));
				return t;
			}
			case "ping":
			{
				PingTest t = new PingTest();
				t.setUrl(a(xml, "url"));
				return t;
			}
			case "speedtest":
			{
				SpeedTest t = new SpeedTest();
				t.setDownloadUrl(a(xml, "download_url"));
				t.setDownloadDuration(a(xml, "download_duration"));
				t.setDownloadTimeout(a(xml, "download_timeout"));
				t.setDownloadMultithreaded(a(xml, "download_multithreaded"));
				t.setUploadUrl(a(xml, "upload_url"));
				t.setUploadDuration(a(xml, "upload_duration"));
				t.setUploadTimeout(a(xml, "upload_timeout"));
				t.setUploadMultithreaded(a(xml, "upload_multithreaded"));
				t.setPingUrl(a(xml, "ping_url"));
				t.setPingDuration(a(xml, "ping_duration"));
				t.setPingTimeout(a(xml, "ping_timeout"));
				t.setDoPingFirst(a(xml, "ping_first"));
				return t;
			}
			case "video":
			{
				VideoDownloadTest t = new VideoDownloadTest();
				t.setUrl(a(xml, "url"));
				t.setBitrate(a(xml, "bitrate"));
				t.setResolution(a(xml, "resolution"));
				return t;
			}
			case "email":
			{
				EmailTest t = new EmailTest();
				t.setHostName(a(xml, "host"));
				if (a(xml, "port") != null)
				{
					t.setPort(a(xml, "port"));
				}
				t.setEmailSize(a(xml, "size"));
				t.setEmailAddressFrom(a(xml, "from"));
				t.setEmailAddressTo(a(xml, "to"));
				t.setSecure(a(xml, "secure"));
				t.setUsername(a(xml, "username"));
				t.setPassword(a(xml, "password"));
				return t;
			}
			case "browser":
			{
				BrowserGroupTest t = new BrowserGroupTest();
				// Each page is a child <url label="..." delay="...">address</url>.
				int depth = xml.getDepth();
				while (!(xml.next() == XmlPullParser.END_TAG && xml.getDepth() == depth))
				{
					if (xml.getEventType() == XmlPullParser.START_TAG && "url".equalsIgnoreCase(xml.getName()))
					{
						String label = a(xml, "label");
						String delay = a(xml, "delay");
						t.addUrl(xml.nextText().trim(), label, delay);
					}
				}
				return t;
			}
			case "dataexperience":
			{
				DataExperienceTest t = new DataExperienceTest();
				t.setDownloadUrl(a(xml, "download_url"));
				t.setDownloadDurationTime(a(xml, "download_duration"));
				t.setMaxDownloadSize(a(xml, "max_download_size"));
				t.setUploadUrl(a(xml, "upload_url"));
				t.setUploadDurationTime(a(xml, "upload_duration"));
				t.setMaxUploadSize(a(xml, "max_upload_size"));
				t.setPingUrl(a(xml, "ping_url"));
				t.setPingDurationTime(a(xml, "ping_duration"));
				return t;
			}
			case "wait":
				return new WaitTest();
			case "waituntil":
			{
				WaitUntil t = new WaitUntil();
				t.setTime(a(xml, "time"));
				return t;
			}
			case "wifioff":
				return new WifiOffTest();
			case "wifirestore":
				return new WifiRestoreTest();
			default:
				return null;
		}
	}

	private static String a(XmlPullParser xml, String name)
	{
		return xml.getAttributeValue(null, name);
	}
}
