package app.logging;

import futures.ClickListener;
import futures.ContextAvailableListener;
import futures.FutureChain;

import flags.SessionTimer;

import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraDevice;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import androidx.camera.core.impl.T_2;
import androidx.media3.exoplayer.I_2;
import androidx.media3.exoplayer.u_2;

import com.google.android.gms.internal.mlkit_vision_common.Q3_2;

import java.io.File;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import media.RemoteReceiptsRepository;

import camera.CaptureOutput;
import camera.KeepNumberBinding;

import capture.RemotePayMerchantRepository;

import concurrent.ButtonClickListener;

import quirks.FabClickListener;

public final class BralatroLogger2 implements I_2 {
   public static BralatroLogger2 instance;
   public Object contextRef;
   public Object dirCache;
   public boolean logcatEnabled;
   public Object currentLog;
   public Object logFolder;
   public boolean fileLoggingEnabled;

   public BralatroLogger2(T_2 config) {
      this.contextRef = new Object();
      this.dirCache = new KeepNumberBinding(3, this);
      this.currentLog = (this.logcatEnabled = config.a(FabClickListener.class)) ? Q3_2.a(new u_2(23, this)) : ClickListener.immediateFuture(null);
   }

   /**
    * Created lazily on first call. It starts with file and logcat output off, folder
    * "BralatroLogger/", and no context or cached dir.
    */
   public static synchronized BralatroLogger2 getInstance() {
      if (instance == null) {
         BralatroLogger2 logger = new BralatroLogger2();
         logger.currentLog = null;
         logger.logFolder = "BralatroLogger/";
         logger.dirCache = null;
         logger.fileLoggingEnabled = false;
         logger.logcatEnabled = false;
         instance = logger;
      }
      return instance;
   }

   public static FutureChain createCaptureSession(CameraDevice cameraDevice, RemotePayMerchantRepository repository, List list, ArrayList arrayList, u_2 listener) {
      ArrayList outputConfigs = new ArrayList();
      for (CaptureOutput output : (ArrayList<CaptureOutput>) arrayList) {
         Object k = output.getFuture();
         outputConfigs.add(k);
      }

      ArrayList deferredLists = new ArrayList(outputConfigs);
      FutureChain future = FutureChain.from(new ContextAvailableListener(deferredLists, false, com.google.android.gms.internal.mlkit_vision_barcode.I_2.a()));
      androidx.compose.animation.j_2 transform = new androidx.compose.animation.j_2(listener, cameraDevice, repository, list);
      ButtonClickListener executor = com.google.android.gms.internal.mlkit_vision_barcode.I_2.a();
      return ClickListener.transformAsync(future, transform, executor);
   }

   /**
    * Strips ".log" and keeps the last 13 characters, so "x1234567890123.log" gives 1234567890123.
    * Names that don't parse, and a null name, give -1.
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

   @Override
   public final boolean a() {
      if (this.logcatEnabled) {
         return false;
      } else {
         I_2 t_2 = (I_2)this.dirCache;
         return t_2.a();
      }
   }

   /**
    * Does nothing unless external storage is mounted. With no current log, it resumes the file
    * with the newest name timestamp, or creates one named by the current ms if the folder is
    * empty. Otherwise it starts a new file once the current one is older than 14400000 ms (4 h),
    * then prunes old files.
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
            d = new File(((Context)((WeakReference)this.contextRef).get()).getExternalFilesDir((String)null) + "/" + (String)this.logFolder);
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

            long maxFileTs = 0L;
            long fileTs;
            if (logs.isEmpty()) {
               fileTs = System.currentTimeMillis();
               this.currentLog = lf = new LogFile((String)this.logFolder, fileTs + ".log", fileTs);
               filePath = lf.getFilePath();
               this.scanFile(filePath);
               return;
            }

            int i = 0;

            for(int maxNum = logs.size(); i < maxNum; ++i) {
               File f = (File)logs.get(i);

               try {
                  fileTs = parseFileTime(f.getName());
                  // Keeps the largest parsed timestamp among the folder's file names.
                  if (maxFileTs == 0L || fileTs > maxFileTs) {
                     maxFileTs = fileTs;
                  }
               } catch (Exception ignored) {
               }
            }

            if (maxFileTs == 0L) {
               maxFileTs = System.currentTimeMillis();
            }

            lf = (LogFile)this.currentLog;
            if (lf != null) {
               lf.flush();
            }

            // startTime is taken from the resumed file's name, so its 4 h age counts from when
            // that file was begun, not from this call.
            lf = new LogFile((String)this.logFolder, maxFileTs + ".log", maxFileTs);
            this.currentLog = lf;
            filePath = lf.getFilePath();
            this.scanFile(filePath);
         } else {
            long ts;
            synchronized(log) {
               // Read under the LogFile's lock, the same lock its synchronized methods hold while
               // writing.
               ts = log.startTime;
            }

            long now = System.currentTimeMillis();
            if (now - ts > 14400000L) {
               lf = (LogFile)this.currentLog;
               if (lf != null) {
                  lf.flush();
               }

               lf = new LogFile((String)this.logFolder, now + ".log", now);
               this.currentLog = lf;
               filePath = lf.getFilePath();
               this.scanFile(filePath);
               // Pruning runs only when a file rolls over, not when a file is resumed.
               this.deleteOldLogs();
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   @Override
   public final RemoteReceiptsRepository c() {
      I_2 t_2 = (I_2)this.dirCache;
      return t_2 != null ? t_2.c() : (RemoteReceiptsRepository)((SessionTimer) this.contextRef).repository;
   }

   @Override
   public final void d(RemoteReceiptsRepository remoteReceiptsRepository) {
      I_2 t_2 = (I_2)this.dirCache;
      if (t_2 != null) {
         t_2.d(remoteReceiptsRepository);
         remoteReceiptsRepository = ((I_2)this.dirCache).c();
      }

      ((SessionTimer)this.contextRef).d(remoteReceiptsRepository);
   }

   @Override
   public final long e() {
      if (this.logcatEnabled) {
         return ((SessionTimer) this.contextRef).e();
      } else {
         I_2 t_2 = (I_2)this.dirCache;
         return t_2.e();
      }
   }

   /**
    * The first path found is cached in dirCache and reused. Returns null while no context is
    * reachable or the lookup throws.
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
    * A null message is logged as "null". File lines go in at level 0 (D). When an append flushes,
    * the file is rescanned and its age rechecked. Exceptions are swallowed.
    */
   public final void logMessage(String tag, String message) {
      try {
          if (message == null) {
              message = "null";
          }
          if (this.logcatEnabled) {
              Log.d(tag, message);
          }

         if (this.fileLoggingEnabled) {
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
          if (this.logcatEnabled) {
              Log.e(tag, throwable.toString());
          }

         // The first line is the throwable's toString, followed by one line per stack frame, all
         // stored as a single E batch.
         ArrayList<String> lines = new ArrayList<String>();
         lines.add(throwable.toString());
         StackTraceElement[] stackTrace = throwable.getStackTrace();
         if (stackTrace != null) {
            for (StackTraceElement element : stackTrace) {
               lines.add(element.toString());
               if (this.logcatEnabled) {
                   Log.e(tag, element.toString());
               }
            }
         }

         if (this.fileLoggingEnabled) {
            // File output is skipped while a context is still attached
            Reference ref = (WeakReference)this.contextRef;
            if (ref != null && ref.get() != null) {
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
    * Deletes files whose name timestamp is more than 432000000 ms (5 days) old. Names that parse
    * to -1 are kept. Each deleted path is rescanned so the media index drops it.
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
         File d = new File(((Context)((WeakReference)this.contextRef).get()).getExternalFilesDir((String)null) + "/" + (String)this.logFolder);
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
    * Broadcasts a media scan for the file so it appears in the media index. It skips an empty path
    * and a context that has been cleared.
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

    public BralatroLogger2(String logFolderName, Uri uri, String tag, String message, boolean logcatEnabled, boolean fileLoggingEnabled) {
        this.logFolder = logFolderName;
        this.contextRef = uri;
        this.dirCache = tag;
        this.currentLog = message;
        this.logcatEnabled = logcatEnabled;
        this.fileLoggingEnabled = fileLoggingEnabled;
    }

    public BralatroLogger2() {
    }
}
