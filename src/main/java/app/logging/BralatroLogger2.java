/*
 * Routes app log text to logcat and to timestamped files under the app's external files directory,
 * through a lazily created shared instance. Messages and exception traces go to the current
 * LogFile, which buffers them. When an append reports that it flushed, the file is announced to
 * the media scanner and rollLogFile runs, which may start a new file after four hours and then
 * prune files older than five days. A WeakReference to a Context must be placed in contextRef
 * before file locations can be resolved, and isLogcatEnabled and isFileLogging gate each output.
 */
package app.logging;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class BralatroLogger2 {
   public static BralatroLogger2 instance;
   /**
    * Holds a WeakReference to a Context, cast back on each use. File operations return early, or
    * throw inside their own catch, once it is cleared.
    */
   public Object contextRef;
   /**
    * String form of the external files directory. It is filled on the first successful
    * getStorageDir call and never cleared afterwards.
    */
   public Object dirCache;
   public boolean isLogcatEnabled;
   /**
    * The LogFile being written, or null until rollLogFile picks one.
    */
   public Object currentLog;
   /**
    * Subfolder under the external files directory. LogFile strips a leading and a trailing slash
    * from it.
    */
   public String logDirectory;
   public boolean isFileLogging;

   /**
    * Created lazily on first call. It starts with file and logcat output off, folder
    * "BralatroLogger/", and no context or cached dir.
    */
   public static synchronized BralatroLogger2 getInstance() {
      // The method is synchronized, so threads racing on the first call still share one instance.
      if (instance == null) {
         BralatroLogger2 logger = new BralatroLogger2();
         logger.currentLog = null;
         logger.logDirectory = "BralatroLogger/";
         logger.dirCache = null;
         logger.isFileLogging = false;
         logger.isLogcatEnabled = false;
         instance = logger;
      }
      return instance;
   }

   /**
    * Reads the millisecond timestamp encoded in a log file name. It drops a ".log" suffix, keeps
    * at most the last 13 characters and parses them, so "abc1234567890123.log" gives
    * 1234567890123. Any name that fails to parse, including null, yields -1.
    */
   public static long parseFileTime(String name) {
      try {
         if (name.endsWith(".log")) {
            name = name.substring(0, name.length() - 4);
         }

         if (name.length() >= 13) {
            name = name.substring(name.length() - 13, name.length());
         }

         return Long.parseLong(name);
      } catch (Exception e) {
         return -1L;
      }
   }

   /**
    * Makes sure currentLog points at a usable file. With none yet, it resumes the newest
    * timestamped file in the folder, or creates one named after the current time. If the open file
    * is more than four hours old (14400000 ms), it flushes it, switches to a file named after now
    * and prunes old logs. It returns early when external storage is not mounted and swallows any
    * failure.
    */
   public final void rollLogFile() {
      try {
         if (!Environment.getExternalStorageState().equals("mounted")) {
            return;
         }
      } catch (Exception e) {
         return;
      }

      LogFile log = (LogFile)this.currentLog;

      try {
         File d;
         LogFile lf;
         String filePath;
         if (log == null) {
            // Requires a live context. A cleared or absent reference throws here, and the outer
            // catch then leaves currentLog null.
            d = new File(((Context)((WeakReference)this.contextRef).get()).getExternalFilesDir((String)null) + "/" + (String)this.logDirectory);
            if (!d.exists()) {
               d.mkdirs();
            }

            ArrayList logs = new ArrayList();
            File[] files = d.listFiles();
            if (files != null) {
               for (File f : files) {
                  logs.add(f);
               }
            }

            // Picks the largest timestamp among the file names, so names 1000.log and 2000.log
            // resume 2000.log. Names that parse to -1 never win, because the maximum starts at 0.
            long maxFileTs = 0L;
            long fileTs;
            if (logs.isEmpty()) {
               fileTs = System.currentTimeMillis();
               this.currentLog = lf = new LogFile((String)this.logDirectory, fileTs + ".log", fileTs);
               filePath = lf.getFilePath();
               this.scanFile(filePath);
               return;
            }

            int i = 0;

            for(int maxNum = logs.size(); i < maxNum; ++i) {
               File f = (File)logs.get(i);

               try {
                  fileTs = parseFileTime(f.getName());
                  if (fileTs > maxFileTs) {
                     maxFileTs = fileTs;
                  }
               } catch (Exception ignored) {
               }
            }

            // Only non-timestamped files exist, so a fresh name from the current time is used.
            if (maxFileTs == 0L) {
               maxFileTs = System.currentTimeMillis();
            }

            lf = (LogFile)this.currentLog;
            if (lf != null) {
               lf.flush();
            }

            // Reuses the newest file's name so later flushes append to it. Its start time is the
            // name's timestamp, so an old file is rolled on the next roll check.
            lf = new LogFile((String)this.logDirectory, maxFileTs + ".log", maxFileTs);
            this.currentLog = lf;
            filePath = lf.getFilePath();
            this.scanFile(filePath);
         } else {
            long ts;
            // startTime is read under the LogFile's own monitor, the same lock its synchronized
            // methods use.
            synchronized(log) {
               ts = log.startTime;
            }

            long now = System.currentTimeMillis();
            if (now - ts > 14400000L) {
               lf = (LogFile)this.currentLog;
               if (lf != null) {
                  lf.flush();
               }

               lf = new LogFile((String)this.logDirectory, now + ".log", now);
               this.currentLog = lf;
               filePath = lf.getFilePath();
               this.scanFile(filePath);
               this.deleteOldLogs();
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Returns the external files directory as a string and caches it after the first lookup. It
    * returns null when no context is available or the lookup throws, which makes getFilePath
    * return "" and flush write nothing.
    */
   public final String getStorageDir() {
      String dir;
      try {
         if (this.dirCache != null) {
            dir = (String)this.dirCache;
            return dir;
         }

         if (this.contextRef != null && ((WeakReference)this.contextRef).get() != null) {
            this.dirCache = ((Context)((WeakReference)this.contextRef).get()).getExternalFilesDir((String)null).toString();
            return (String)this.dirCache;
         }
      } catch (Exception ignored) {
      }

      dir = null;
      return dir;
   }

   /**
    * Writes one debug-level line to logcat when enabled, and to the current file when file logging
    * is on, creating that file first if needed. A true result from append means the buffer was
    * just written out, so the file is rescanned and the roll check runs. All exceptions are
    * swallowed.
    */
   public final void logMessage(String tag, String message) {
      try {
          if (message == null) {
              message = "null";
          }
          if (this.isLogcatEnabled) {
              Log.d(tag, message);
          }

         if (this.isFileLogging) {
            if ((LogFile)this.currentLog == null) {
               this.rollLogFile();
            }

            if ((LogFile)this.currentLog != null) {
               if (((LogFile)this.currentLog).append(0, message)) {
                  this.scanFile(((LogFile)this.currentLog).getFilePath());
                  this.rollLogFile();
               }
            }
         }
      } catch (Exception ignored) {
      }
   }

   public final void logException(String tag, Throwable throwable)
   {
      try {
          if (this.isLogcatEnabled) {
              Log.e(tag, throwable.toString());
          }

         // Builds the throwable's text followed by one line per stack frame. appendAll prefixes
         // each line with the same error-level header.
         ArrayList<String> lines = new ArrayList<String>();
         lines.add(throwable.toString());
         StackTraceElement[] stackTrace = throwable.getStackTrace();
         if (stackTrace != null) {
            for (StackTraceElement element : stackTrace) {
               lines.add(element.toString());
               if (this.isLogcatEnabled) {
                   Log.e(tag, element.toString());
               }
            }
         }

         if (this.isFileLogging) {
            // File output is skipped while no context is attached
            Reference ref = (WeakReference)this.contextRef;
            if (ref == null || ref.get() == null) {
               return;
            }

            if ((LogFile)this.currentLog == null) {
               this.rollLogFile();
            }

            if ((LogFile)this.currentLog != null) {
               if (((LogFile)this.currentLog).appendAll(lines)) {
                  this.scanFile(((LogFile)this.currentLog).getFilePath());
                  this.rollLogFile();
               }
            }
         }
      } catch (Exception ignored) {
      }

   }

   /**
    * Deletes files in the log folder whose name timestamp is more than five days (432000000 ms)
    * old, then sends a scanner request for each removed path. Names that do not parse give -1 and
    * are kept.
    */
   public final void deleteOldLogs() {
      try {
         if (!Environment.getExternalStorageState().equals("mounted")) {
            return;
         }
      } catch (Exception e) {
         return;
      }

      try {
         File d = new File(((Context)((WeakReference)this.contextRef).get()).getExternalFilesDir((String)null) + "/" + (String)this.logDirectory);
         if (!d.exists()) {
            d.mkdirs();
         }

         ArrayList logs = new ArrayList();
         File[] files = d.listFiles();
         if (files != null) {
            for (File f : files) {
               logs.add(f);
            }
         }

         int i = 0;

         for(int max = logs.size(); i < max; ++i) {
            File f = (File)logs.get(i);
            long ts = parseFileTime(f.getName());
            long now = System.currentTimeMillis();
            if (ts > 0L && now - ts > 432000000L) {
               String filePath = f.getAbsolutePath();
               f.delete();
               this.scanFile(filePath);
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Broadcasts a media-scanner request for the path so the scanner picks up the file's current
    * state. It does nothing for an empty path or a missing or cleared context.
    */
   public final void scanFile(String filePath) {
      try {
         if (this.contextRef != null && !filePath.equals("")) {
            Context contextObj = (Context)((WeakReference)this.contextRef).get();
            if (contextObj == null) {
               return;
            }

            Uri contentUri = Uri.fromFile(new File(filePath));
            Intent scanFileIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            scanFileIntent.setData(contentUri);
            contextObj.sendBroadcast(scanFileIntent);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

    /**
     * Builds a logger with every field given. The third argument seeds dirCache, so getStorageDir
     * returns it without consulting the context. Only getInstance sets the shared instance.
     */
    public BralatroLogger2(String logFolderName, WeakReference<Context> uri, String tag, LogFile message, boolean isLogcatEnabled, boolean isFileLogging) {
        this.logDirectory = logFolderName;
        this.contextRef = uri;
        this.dirCache = tag;
        this.currentLog = message;
        this.isLogcatEnabled = isLogcatEnabled;
        this.isFileLogging = isFileLogging;
    }

    public BralatroLogger2() {
    }
}
