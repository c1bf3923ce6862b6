/*
 * Runs on its own thread, repeatedly calling the system ping command against a host, collecting
 * round-trip times and turning them into a MOS estimate for a listener. run goes to
 * performIcmpPingSample, which waits startDelayMillis once and then loops rounds of one ping run,
 * reportMosScore and a pauseMillis sleep. The loop ends when durationMillis passes or cancel
 * clears running. reportMosScore averages ping and jitter from the shared samples list and feeds
 * them to calculateMos; setListener must be called before a round ends for the score to be
 * delivered.
 */
package com.bralatro.mcc.api;

import android.content.Context;
import android.os.SystemClock;
import android.telephony.TelephonyManager;

import com.bralatro.mcc.api.tools.BralatroNetworkTools;
import com.bralatro.datacollectorlib.BralatroTools;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.Socket;
import java.net.URL;
import java.util.ArrayList;

public class CallCollectorPingSampler extends Thread {
	
	private Context context;
	/**
	 * Sleep between rounds, taken from the constructor's pingFrequencyMillis.
	 */
	private long pauseMillis = 0;
	private long startDelayMillis = 0;
	private long durationMillis = 0;
	private long timeoutMillis = 0;
	private long pingCount = 0;
	private long intervalMillis = 0;
	private String host;
	private boolean running = false;
	private Process process;
	private ArrayList<PingSample> samples = new ArrayList<PingSample>();
	private Socket socket = null;
	
	private class PingSample {
		
		public int pingMillis = 0;
		public int elapsedMillis = 0;
		
		public PingSample (int elapsedMillis, int pingMillis){
			this.elapsedMillis = elapsedMillis;
			this.pingMillis = pingMillis;
		}
		
		@Override
		public String toString(){
			return elapsedMillis + "," + pingMillis;
		}
	}

	private CallCollectorListener listener;
	
	/**
	 * Class to calculate the MOS score using corresponding ICMP pings 
	 */
	public CallCollectorPingSampler (Context context, long startDelayMillis, long pingFrequencyMillis, String host, long intervalMillis, long pingCount, long timeoutMillis, long durationMillis){
		this.startDelayMillis = startDelayMillis;
		this.pauseMillis = pingFrequencyMillis;
		this.timeoutMillis = timeoutMillis;
		this.durationMillis = durationMillis;
		this.intervalMillis = intervalMillis;
		this.pingCount = pingCount;
		this.context = context;
		try {
			// host must be a full URL, and only its host part is kept; a bare hostname fails
			// parsing and leaves host null.
			URL url = new URL(host);
			this.host = url.getHost();
		}
		catch (Exception e){}
		
	}
	
	// MOS estimate based on the ITU G.107 E-model
	private double calculateMos(long latency, long jitter, long loss){
		
		double mos = 0.0;
		double r = 0.0;
		
		// Worked example: latency 40 and jitter 5 give efDelay 60, factor 1.5, r 91.7 and a MOS of
		// about 4.38. From 160 on the steeper slope applies, so efDelay 200 gives a factor of 8.
		double efDelay = latency + 2.0*jitter + 10.0;
		double delayImpairmentFactor = 0.0;
		if (efDelay < 160){
			delayImpairmentFactor = efDelay / 40.0;
		}
		else {
			delayImpairmentFactor = (efDelay - 120) / 10.0;
		}
		
		// Calculate the transmission rating factor r
		r = 93.2 - delayImpairmentFactor - 2.5 * loss;
		if (r < 0) r = 0;
		
		// Convert R to MOS
		mos = 1.0 + (0.035 * r) + (0.000007 * r * (r - 60.0) * (100.0 - r));
		
		return mos;
	}
	
	
	private void reportMosScore(){
		long avgPing = 0;
		long avgJitter = 0;
		
		long lastPing = Long.MAX_VALUE;
		long jitter = 0;
		long ping = 0;
		int count = 0;
		for (int i = 0; i < samples.size(); i ++){
			PingSample sample = samples.get(i);
			if (sample != null){
				if (sample.pingMillis > 0){
					
					// The first valid sample has no predecessor, so jitter sums count-1 gaps. For
					// example, pings 20, 30, 25 give jitter 15, average jitter 7 and average ping
					// 25 with integer division.
					if (lastPing != Long.MAX_VALUE){
						jitter += Math.abs(sample.pingMillis - lastPing);
					}
					ping += sample.pingMillis;
					count ++;
					lastPing = sample.pingMillis;
				}
			}
		}
		
		// Samples with zero or negative time are skipped; with none left, nothing is logged or
		// reported.
		if (count > 0){
			if (count > 1){
				avgJitter = jitter / (count-1);
			}
			avgPing = ping / count;
			
			double mos = calculateMos(avgPing, avgJitter, 0);
			
			BralatroTools.log(CallCollectorPingSampler.class.getName(), "Avg. Ping " + avgPing + " ms, Jitter " + avgJitter + " ms, MOS " + mos);
			
			if (listener != null){
				listener.callEventMosScoreCalculated(mos, (int)avgPing, (int)avgJitter);
			}
		}

	}
	
	public void cancel(){
		running = false;
		// Interrupting wakes the start-delay or pause sleep, and destroying the process ends the
		// output read, so the loop sees running false soon after.
		this.interrupt();
		
		try {
			if (socket != null){
				socket.close();
			}
		}
		catch (Exception e){
		}
		
		try {
			if (process != null){
				process.destroy();
			}
		}
		catch (Exception e){
		}
	}
	
	public void performIcmpPingSample() {
		long start = SystemClock.elapsedRealtime();
		running = true;
		boolean waited = false;
		long finishMillis = 0;
		
		// Drop the first two samples if possible
		long dropSamples = 0;
		
		try {

			
			while ((running) && ((SystemClock.elapsedRealtime() - start) < this.durationMillis)){				
				if (!waited){
					try {
						Thread.sleep(startDelayMillis);
					}
					catch (Exception e){
					}
					waited = true;
				}
				
				// A fresh list each round means every MOS report covers only that round's ping
				// run.
				samples = new ArrayList<PingSample>();
				
				int connectionType = BralatroNetworkTools.getMobileDataConnectionType(context);

				boolean isLowSpeedConnection = false;
				
				// On Wi-Fi the ping always runs; otherwise it is skipped on unknown, EDGE or GPRS
				// mobile data, and that round then reports nothing.
				if ((connectionType == TelephonyManager.NETWORK_TYPE_UNKNOWN) || (connectionType == TelephonyManager.NETWORK_TYPE_EDGE) || (connectionType == TelephonyManager.NETWORK_TYPE_GPRS)){
					isLowSpeedConnection = true;
				}
				
				if (BralatroNetworkTools.isWifiConnected(context) || (!isLowSpeedConnection)){
					Runtime runtime = Runtime.getRuntime();
					
					// Interval and deadline are passed as seconds, e.g. intervalMillis 1000 and
					// timeoutMillis 5000 give "-i 1.0" and "-w 5.0", with a 32-byte payload.
					process = runtime.exec("ping -i " + (intervalMillis / 1000.0) + " -c " + pingCount + " -w " + (timeoutMillis / 1000.0) +  " -s " + 32 + " " + host);
					
					if (process != null){
						
						// Read the output
						BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
						
						// The start time is reset here, so sample times and the duration check count from this ping run
						start = SystemClock.elapsedRealtime();
						
						String line;
						while((line = reader.readLine()) != null) {
							
							finishMillis = SystemClock.elapsedRealtime();
							
							int indexTime = line.indexOf("time=");
							if (indexTime != -1){
								// A line ending "time=23.4 ms" yields "23.4", which the int cast
								// truncates to 23; lines without time= or ms are ignored.
								line = line.substring(indexTime + 5);
								indexTime = line.indexOf("ms");
								if (indexTime > -1){
									String strNumber = line.substring(0, indexTime).trim();
				
									try {
										
										int time = (int)Double.parseDouble(strNumber.trim());
										
										// dropSamples is not reset between rounds, so only the
										// first two readings of the whole run are skipped.
										if (dropSamples < 2){
											dropSamples ++;
											BralatroTools.log(getClass().getName(), "MOS Ignoring setup ICMP ping: " + time + " ms");
										}
										else {
											BralatroTools.log(getClass().getName(), "MOS ICMP Ping performed: " + time + " ms");
											samples.add(new PingSample((int)(finishMillis - start), time));
										}
										samples.add(new PingSample((int)(finishMillis - start), time));
									}
									catch (Exception e){
									}
								}
							}
						}
						reader.close();
						process.destroy();
					}
				}


				// After cancel, the round's score is not reported and no pause is taken.
				if (running){
					reportMosScore();
					try {
						BralatroTools.log(getClass().getName(), "MOS ICMP Ping sample finished: sleeping");
						Thread.sleep(pauseMillis);
					}
					catch (Exception e){
					}
				}
			}
		}
		catch (Exception e){
		}
		finally {
			try {
				if (process != null){
					process.destroy();
				}
			}
			catch (Exception e){
			}
		}
	}
	
	
	@Override
	public void run() {
		performIcmpPingSample();
	}

	public void setListener(CallCollectorListener listener) {
		this.listener = listener;
	}

}
