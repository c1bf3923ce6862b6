/*
 * Records uncaught exceptions by appending their stack traces to a log file on external storage,
 * then hands each one to the previously installed handler. The constructor normalizes the
 * directory and file names once. uncaughtException turns the throwable into lines, writeLogFile
 * appends them under the logger's external files directory, and a media scanner broadcast follows
 * whenever a path comes back.
 */
package com.bralatro.mcc.api.tools;

import com.bralatro.timesyncapi.BralatroTime;
import com.bralatro.datacollectorlib.BralatroLogger;
import com.bralatro.datacollectorlib.BralatroTools;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;

public class BralatroUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler
{	
	public final Context context;
    public final Thread.UncaughtExceptionHandler defaultHandler;
    public String directory = "aptus";
    public String fileName = "MCC_UncaughtExceptions.log";

	public BralatroUncaughtExceptionHandler(Thread.UncaughtExceptionHandler defaultHandler, String directory, String fileName, Context context)
    {
        this.defaultHandler = defaultHandler;
		this.context = context;

		// Trims each name, drops one leading slash from each and one trailing slash from the
		// directory, so " /logs/ " becomes "logs". A null argument throws here and is swallowed,
		// and any name not yet assigned keeps its default.
		try
		{
			this.directory = directory.trim();
			this.fileName = fileName.trim();
			
			if (this.fileName.startsWith("/"))
			{
				this.fileName = this.fileName.substring(1); 
			}
			
			if (this.directory.startsWith("/"))
			{
				this.directory = this.directory.substring(1); 
			}

			if (this.directory.endsWith("/"))
			{
				this.directory = this.directory.substring(0, this.directory.length() - 1); 
			}
		}
		catch (Exception e)
		{
			
		}
    }

    /**
     * Returns null when storage is not mounted, the logger has no external files directory, or
     * setup throws. A write failure is only logged, and the path is still returned.
     */
    public final String writeLogFile(ArrayList<String> logEntries, String directory, String file)
    {
    	try
    	{
    		if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
    		{
    			return null;
    		}
    		
    		if (BralatroLogger.getInstance().getExternalFilesDir() == null)
    		{
    			return null;
    		}

    		String fileName = directory;
    		File dir = new File(BralatroLogger.getInstance().getExternalFilesDir() + "/" + fileName);
    		
    		// Built once per call, so every entry in one batch shares the same elapsed-realtime
    		// and UTC timestamp prefix.
    		String prefix = SystemClock.elapsedRealtime()+" | "+BralatroTools.utcToTimestamp(BralatroTime.currentTimeMillis())+" | ";
    		
    		if(!dir.exists()){
    			dir.mkdirs();
            }
    		
            File logFile = new File(dir, file);
            Writer writer = null;
            try
            {
                // Append mode adds each crash after the earlier ones instead of overwriting the
                // file.
                writer = new FileWriter(logFile,true);
                int length = logEntries.size();

                for (int i = 0; i < length; i++) 
                {
                	writer.append(prefix + logEntries.get(i) + "\n");
                }
                
                writer.flush();
            }
            catch (IOException e)
            {
                Log.e(getClass().getName(), e.toString());
                e.printStackTrace();
            }
            catch (OutOfMemoryError e)
            {
                Log.e(getClass().getName(), e.getMessage());
            } 
        	finally
        	{
        		// Runs in finally so the writer is closed even after an I/O error or an
        		// OutOfMemoryError; failures on close are ignored.
        		try
        		{
        			if (writer != null) {
        				writer.close();
    	    		}
        		}
        		catch (Exception e) {} 
        	}

            return logFile.getAbsolutePath();
        }
    	catch (Exception e)
    	{
    		
    	}

        return null;
    }
    
    @Override
    public void uncaughtException(Thread thread, Throwable throwable)
    {
    	try
    	{
        	// One header line holds the throwable's text, followed by one line per frame of that
        	// throwable's own stack trace.
        	ArrayList<String> callStack = new ArrayList<String>();
        	callStack.add("--- UncaughtException "+throwable.toString()+" -----------------");
        	StackTraceElement[] trace = throwable.getStackTrace();
        	if (trace != null)
        	{
        		for(StackTraceElement element : trace)
        		{
        			callStack.add(element.toString());
        		}
        	}
	
        	Log.e(getClass().getName(), "Uncaught Exception", throwable);
        	
        	String file = writeLogFile(callStack, directory, fileName);

        	// Trigger Media Scanner
        	if (file != null && context != null)
        	{
        		// Asks the media scanner to index the written file; skipped when writing returned
        		// null or no context was given.
        		Uri uri = Uri.fromFile(new File(file));
        		Intent scanFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        		scanFileIntent.setData(uri);
        		context.sendBroadcast(scanFileIntent);
        	}
    	}
    	catch (Exception e)
    	{
    		
    	}
    	finally
    	{
    		// Called in finally so the original handler still receives the crash even if logging
    		// threw.
    		defaultHandler.uncaughtException(thread, throwable);
    	}
    }
}
