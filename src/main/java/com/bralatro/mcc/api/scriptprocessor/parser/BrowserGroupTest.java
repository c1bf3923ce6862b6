package com.bralatro.mcc.api.scriptprocessor.parser;

import java.util.ArrayList;

/**
 * A group of pages loaded one after another: each has a URL, a label and a delay in milliseconds
 * before its load starts.
 */
public class BrowserGroupTest extends BaseTest
{
	public final ArrayList<String> urls = new ArrayList<>();
	public final ArrayList<String> labels = new ArrayList<>();
	public final ArrayList<Integer> delays = new ArrayList<>();

	public void addUrl(String url, String label, String delay)
	{
		urls.add(url);
		labels.add(label);
		delays.add(tryParseInt(delay));
	}

	public int getNumUrls() { return urls.size(); }
	public String getUrl(int index) { return urls.get(index); }
	public String getLabel(int index) { return labels.get(index); }
	public int getDelay(int index) { return delays.get(index); }
}
