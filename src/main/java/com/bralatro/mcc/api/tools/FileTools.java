package com.bralatro.mcc.api.tools;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Java-serialized objects in the app's private files directory (the SDK's queues and remote
 * settings).
 */
public class FileTools {

    public static boolean privateFileExists(Context context, String fileName) {
        return new File(context.getFilesDir(), fileName).exists();
    }

    /**
     * Returns null when the file is missing or can't be read back.
     */
    public static Object loadObjectFromPrivateFile(Context context, String fileName) {
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(new File(context.getFilesDir(), fileName)))) {
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * With overwrite false an existing file is kept as it is. The object is written to a
     * temporary file first and then renamed, so a failed write leaves the previous file whole.
     */
    public static void saveObjectToPrivateFile(Context context, String fileName, Object object, boolean overwrite) throws IOException {
        File file = new File(context.getFilesDir(), fileName);
        if (!overwrite && file.exists()) {
            return;
        }
        File tmp = new File(context.getFilesDir(), fileName + ".tmp");
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(tmp))) {
            out.writeObject(object);
        }
        if (!tmp.renameTo(file)) {
            throw new IOException("Could not write " + file);
        }
    }

    public static boolean deletePrivateFile(Context context, String fileName) {
        return context.deleteFile(fileName);
    }
}
