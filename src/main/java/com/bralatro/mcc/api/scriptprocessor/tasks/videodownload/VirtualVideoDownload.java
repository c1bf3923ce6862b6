/*
 * Simulates a video player at a fixed bitrate fed by real downloaded bytes, tracking startup
 * delay, stalls and the buffer needed to keep up. Calls go init (setup start), then start (resets
 * counters and begins stalled, awaiting first playback), then update per received chunk, then
 * finish. Playback begins or resumes once bufferThreshold bytes arrive after a stall. It stalls
 * again when the bytes playback would have consumed reach the bytes received.
 */
package com.bralatro.mcc.api.scriptprocessor.tasks.videodownload;

import com.bralatro.datacollectorlib.BralatroTools;

public class VirtualVideoDownload {

	public final int resolution;
	public final long bitrate;
	public final long bufferThreshold; //when bufferedSinceStall hits this, playback starts or resumes

	public long minimumBufferSize = 0;
	public long stallStart = 0;
	public long setupStart = 0;
	public long downloadStart = 0;
	public long playbackStart = 0;
	public long playStartTime = 0;
	public long rebufferingDuration = 0;
	public long bufferedSinceStall = 0;
	public long finishTime = 0;
	public long bytesReceived = 0;

	public int rebufferCount = 0;
	public boolean awaitingFirstPlayback = false;
	
	/**
	 * 
	 * @param resolution - e.g. 240 (pixels)
	 * @param bitrate - Bits per second
	 */
	public VirtualVideoDownload(int resolution, long bitrate){
		this.resolution = resolution;
		this.bitrate = bitrate;
        // For example, 528000 bps is 66000 bytes per second, so the threshold is 132000 bytes.
        bufferThreshold = (bitrate/8) * 2; //2 seconds of data
	}
	
	public void finish(long timestamp){
		// A stall still open at finish is counted. Because start sets stallStart, a player that
		// never began playback also has its whole wait added here.
		if(stallStart > 0){
			rebufferingDuration += timestamp - stallStart;
			stallStart = 0;
		}
		finishTime = timestamp;
		BralatroTools.logWarning(VirtualVideoDownload.class.getName(), "Finished download " + resolution + " p (" + bitrate + " kbps), minimumBufferSize = " + minimumBufferSize + " bytes (" + getMinimumBufferTime() + " ms), RebufferingDuration=" + rebufferingDuration + " ms, RebufferCount=" + rebufferCount); 
	}

	public long getMinimumBufferTime(){

		long ret = 0;
		if(bitrate > 0){
			//Buffer size (bytes) * 8 (bits) * 1000 (ms) / bitrate = time (ms)
			long bufferTime = (minimumBufferSize * 8000)/bitrate;
			ret = bufferTime;
		}

		return ret;
	}

	public long getPlayStartTime() {
		return playStartTime;
	}
	
	public int getRebufferCount() {
		return rebufferCount;
	}

	public long getRebufferingDuration() {
		return rebufferingDuration;
	}

	public int getResolution() {
		return resolution;
	}

	public long getSetupDuration(){
		long setup = 0;
		// Stays 0 unless init ran and start came strictly after it.
		if(setupStart > 0 && downloadStart > setupStart){
			setup = downloadStart - setupStart;
		}
		return setup;
	}
	
	public boolean hasFinished(){
		return finishTime > 0;
	}
	
	public boolean hasStarted(){
		return downloadStart > 0;
	}
	
	public void init(long timestamp){
		setupStart = timestamp;
		BralatroTools.logWarning(VirtualVideoDownload.class.getName(), "Initialising " + resolution + "p (" + bitrate + " kbps)"); 
	}
	
	public void start(long timestamp){
		
		minimumBufferSize = 0;
		// Beginning in the stalled state routes initial buffering through update's stall branch.
		// awaitingFirstPlayback marks it as startup rather than rebuffering.
		stallStart = timestamp;
		downloadStart = timestamp;
		bufferedSinceStall = 0;
		rebufferingDuration = 0;
		rebufferCount = 0;
		awaitingFirstPlayback = true;

		bytesReceived = 0;
		playbackStart = 0;
		playStartTime = 0;
		
		BralatroTools.logWarning(VirtualVideoDownload.class.getName(), "Starting " + resolution + "p (" + bitrate + " kbps), setup " + getSetupDuration() + " ms"); 
	}
	
	public void update(long bytes, long timestamp){
		
		bytesReceived += bytes;

        // Bytes that downloading at exactly the bitrate would have delivered by now. For example,
        // 1000 ms at 528000 bps gives 66000.
        long expectedBytesReceived = (downloadStart > 0 ? (timestamp-downloadStart) * bitrate/8000 : 0);
        // Bytes playback has consumed: the time since playback began, minus rebuffering time, at
        // the bitrate. This is 0 before playback starts.
        long bytesInBuffer = (playbackStart > 0 ? (timestamp - playbackStart - rebufferingDuration) * bitrate/8000 : 0);

        // The shortfall against real-time delivery. Its peak becomes minimumBufferSize.
        long pendingBufferingData = expectedBytesReceived - bytesReceived;

        if(pendingBufferingData > minimumBufferSize){
            minimumBufferSize = pendingBufferingData;
        }

        if(stallStart > 0){ //stalled
            bufferedSinceStall += bytes;
            if(bufferedSinceStall >= bufferThreshold) {
                if (awaitingFirstPlayback) {
                    BralatroTools.logWarning(VirtualVideoDownload.class.getName(), "Starting playback " + resolution + "p (" + bitrate + " kbps)");
                    awaitingFirstPlayback = false;
                    playbackStart = timestamp;
                    // Startup delay in ms, measured from start until the threshold was reached.
                    playStartTime = timestamp - stallStart;
                } else {
                    BralatroTools.logWarning(VirtualVideoDownload.class.getName(), "Resuming playback " + resolution + "p (" + bitrate + " kbps)");
                    // Adds only the completed stall. No rebufferCount change is needed here
                    // because it was counted when the stall began.
                    rebufferingDuration += timestamp - stallStart;
                }
                stallStart = 0;
            }
        }else if(bytesInBuffer >= bytesReceived){ //stall playback
            BralatroTools.logWarning(VirtualVideoDownload.class.getName(), "Pausing playback " + resolution + "p (" + bitrate + " kbps) while re-buffering");
            stallStart = timestamp;
            bufferedSinceStall = 0;
            rebufferCount++;
        }
	}
}
