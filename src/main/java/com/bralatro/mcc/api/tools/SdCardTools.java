package com.bralatro.mcc.api.tools;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Debug files (worker logs, request logs, speed-test samples) under a directory of the external
 * storage. Each write returns the file's path, which registerFile hands to the media scanner so
 * the file shows when the device is browsed over USB.
 */
public class SdCardTools {

    public static String savesBytesToFile(String dir, String fileName, byte[] bytes) throws IOException {
        return writeBytes(dir, fileName, bytes, false);
    }

    public static String appendBytesToFile(String dir, String fileName, byte[] bytes) throws IOException {
        return writeBytes(dir, fileName, bytes, true);
    }

    /**
     * The number of files in the directory, 0 when it does not exist.
     */
    public static int filesInDirectory(String dir) {
        File[] files = new File(Environment.getExternalStorageDirectory(), dir).listFiles(File::isFile);
        return files == null ? 0 : files.length;
    }

    /**
     * Deletes the least recently modified file of the directory and returns its path (for
     * registerFile), or null when there is none.
     */
    public static String deleteOldestFileInDirectory(String dir) {
        File[] files = new File(Environment.getExternalStorageDirectory(), dir).listFiles(File::isFile);
        if (files == null || files.length == 0) {
            return null;
        }
        File oldest = files[0];
        for (File file : files) {
            if (file.lastModified() < oldest.lastModified()) {
                oldest = file;
            }
        }
        return oldest.delete() ? oldest.getAbsolutePath() : null;
    }

    public static void registerFile(Context context, String filePath) {
        if (context == null || filePath == null || filePath.isEmpty()) {
            return;
        }
        Intent scanFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanFileIntent.setData(Uri.fromFile(new File(filePath)));
        context.sendBroadcast(scanFileIntent);
    }

    private static String writeBytes(String dir, String fileName, byte[] bytes, boolean append) throws IOException {
        File directory = new File(Environment.getExternalStorageDirectory(), dir);
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("Could not create " + directory);
        }
        File file = new File(directory, fileName);
        try (FileOutputStream out = new FileOutputStream(file, append)) {
            out.write(bytes);
        }
        return file.getAbsolutePath();
    }
}
