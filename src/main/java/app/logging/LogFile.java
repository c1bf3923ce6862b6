/*
 * Buffers formatted log lines in memory and appends them to one file under the logger's storage
 * directory. append and appendAll add lines and write the buffer out once it holds 50 lines or 30
 * seconds have passed since the last write. In that case they return true, so the caller can
 * react. Paths are resolved through the shared BralatroLogger2 instance on each flush, and the
 * path, append and flush methods synchronize on the LogFile.
 */
package app.logging;

import android.os.Environment;
import android.os.SystemClock;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;

public final class LogFile {
   /**
    * Millisecond time the file stands for. The logger compares it with now to decide when to roll.
    */
   public long startTime = 0L;
   public String dir;
   public String fileName;
   /**
    * Level letters indexed by the level argument; append uses 0 for D and appendAll uses 1 for E.
    * An index above 3 throws inside append, and the exception is logged there.
    */
   public static final char[] levels = new char[]{'D', 'E', 'I', 'W'};
   public ArrayList lines = null;
   /**
    * Starts at 0, so the first append on a new LogFile always flushes immediately.
    */
   public long lastFlushTime = 0L;

   /**
    * Formats a millisecond count as hhh:mm:ss.mmm, with hours padded to three digits. For example,
    * 3723045 gives 001:02:03.045, and hours above 999 print in full.
    */
   public static String formatDuration(long ms) {
      StringBuffer sb = new StringBuffer();
      long hours = ms / 3600000L;
      ms -= hours * 3600000;
      long minutes = ms / 60000L;
      ms -= minutes * 60000;
      long seconds = ms / 1000L;
      ms -= seconds * 1000;
      if (hours < 100L) {
         sb.append('0');
      }

      if (hours < 10L) {
         sb.append('0');
      }

      sb.append(hours);
      sb.append(':');
      if (minutes < 10L) {
         sb.append('0');
      }

      sb.append(minutes);
      sb.append(':');
      if (seconds < 10L) {
         sb.append('0');
      }

      sb.append(seconds);
      sb.append('.');
      if (ms < 100L) {
         sb.append('0');
      }

      if (ms < 10L) {
         sb.append('0');
      }

      sb.append(ms);
      return sb.toString();
   }

   /**
    * Trims both parts and defaults a null name to "default.log" and a null dir to "". It then
    * strips a leading slash from each and one trailing slash from the dir, so "/logs/" becomes
    * "logs" and paths join with single slashes.
    */
   public LogFile(String dir, String fileName, long startTime) {
      this.lines = new ArrayList();
      this.startTime = startTime;
      if (fileName == null) {
         fileName = "default.log";
      }

      if (dir == null) {
         dir = "";
      }

      dir = dir.trim();
      this.dir = dir;
      fileName = fileName.trim();
      this.fileName = fileName;
      if (this.fileName.startsWith("/")) {
         this.fileName = this.fileName.substring(1);
      }

      if (this.dir.startsWith("/")) {
         this.dir = this.dir.substring(1);
      }

      if (this.dir.endsWith("/")) {
         this.dir = this.dir.substring(0, this.dir.length() - 1);
      }

   }

   public final synchronized String getFilePath() {
      // Returns "" when the storage directory is unknown, which scanFile treats as nothing to
      // scan.
      return BralatroLogger2.getInstance().getStorageDir() != null ? BralatroLogger2.getInstance().getStorageDir() + "/" + this.dir + "/" + this.fileName : "";
   }

   public final synchronized boolean append(int level, String str) {
      try {
         long ts = System.currentTimeMillis();
         if (level >= 0) {
            // Negative levels write the text as given with only a newline added. Other levels get
            // a header of level letter, uptime since boot and wall-clock time.
            str = "[" + levels[level] + "] " + formatDuration(SystemClock.elapsedRealtime()) + " | " + TelephonyUtils.formatTimestamp(ts) + " | " + str + "\n";
         } else {
            str = str.concat("\n");
         }

         this.lines.add(str);
         if (this.lines.size() >= 50 || ts - this.lastFlushTime > 30000L) {
            this.flush();
            return true;
         }
      } catch (Exception ex) {
         Log.e(LogFile.class.getName(), ex.toString());
      }

      return false;
   }

   public final synchronized boolean appendAll(ArrayList lines) {
      try {
         long ts = System.currentTimeMillis();
         String str = "[" + levels[1] + "] " + formatDuration(SystemClock.elapsedRealtime()) + " | " + TelephonyUtils.formatTimestamp(ts);
         int i = 0;
         for(int n = lines.size(); i < n; ++i) {
            String s = (String)lines.get(i);
            this.lines.add(str + " | " + s + "\n");
         }

         if (this.lines.size() >= 50 || ts - this.lastFlushTime > 30000L) {
            this.flush();
            return true;
         }
      } catch (Exception e) {
         Log.e(LogFile.class.getName(), e.toString());
      }

      return false;
   }

   /**
    * Appends the whole buffer to the file, creating the folder if needed. The buffer is then
    * cleared whether or not the write succeeded or storage was mounted, so those lines are dropped
    * on failure. lastFlushTime is set first, so even a failed write delays the next time-based
    * flush by 30 seconds.
    */
   public final synchronized void flush() {
      try {
         this.lastFlushTime = System.currentTimeMillis();
         if (Environment.getExternalStorageState().equals("mounted")) {
            if (BralatroLogger2.getInstance().getStorageDir() != null) {
               File d = new File(BralatroLogger2.getInstance().getStorageDir() + "/" + this.dir);
               if (!d.exists()) {
                  d.mkdirs();
               }

               Writer writer = null;
               try {
                  writer = new FileWriter(new File(d, this.fileName), true);
                  int i = 0;

                  for(int max = this.lines.size(); i < max; ++i) {
                     writer.append((String)this.lines.get(i));
                  }

                  writer.flush();
               } catch (IOException e) {
                  Log.e(LogFile.class.getName(), e.toString());
                  e.printStackTrace();
               } catch (OutOfMemoryError e) {
                  Log.e(LogFile.class.getName(), e.getMessage());
               } finally {
                  try {
                     if (writer != null) {
                        writer.close();
                     }
                  } catch (Exception ignored) {
                  }
               }
            }
         } else {
            Log.w(LogFile.class.getName(), "Unable to append to log, no media mounted!");
         }
      } catch (Exception e) {
         Log.e(LogFile.class.getName(), "Error", e);
      }

      this.lines.clear();
   }
}
