package app.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BralatroLogger2Test {
    private BralatroLogger2 logger;
    private File folder;

    @Before
    public void setUp() {
        ShadowEnvironment.setExternalStorageState("mounted");
        Context context = ApplicationProvider.getApplicationContext();
        BralatroLogger2.instance = null;
        logger = BralatroLogger2.getInstance();
        logger.contextRef = new WeakReference<>(context);
        logger.isFileLogging = true;
        folder = new File(context.getExternalFilesDir(null), "BralatroLogger");
    }

    @Test
    public void firstLineIsWrittenToANewFileNamedByItsStartTime() throws Exception {
        BralatroLogger2.getInstance().logMessage("tag", "collector started");

        File[] files = folder.listFiles();
        assertEquals(1, files.length);
        assertTrue(BralatroLogger2.parseFileTime(files[0].getName()) > 0);
        String text = new String(Files.readAllBytes(files[0].toPath()));
        assertTrue(text, text.startsWith("[D] ") && text.trim().endsWith("| collector started"));
    }

    @Test
    public void aLoggerBuiltWithItsSixArgumentsWritesToItsFolder() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        new BralatroLogger2("BralatroLogger/", new WeakReference<>(context), null, null, false, true)
                .logMessage("tag", "collector started");

        File[] files = folder.listFiles();
        assertEquals(1, files.length);
        String text = new String(Files.readAllBytes(files[0].toPath()));
        assertTrue(text, text.trim().endsWith("| collector started"));
    }

    @Test
    public void exceptionIsWrittenToTheLogFile() throws Exception {
        logger.logException("tag", new IllegalStateException("radio off"));

        File[] files = folder.listFiles();
        assertEquals(1, files.length);
        String text = new String(Files.readAllBytes(files[0].toPath()));
        assertTrue(text, text.startsWith("[E] ") && text.contains("| java.lang.IllegalStateException: radio off"));
    }

    @Test
    public void rollingOverPrunesLogsOlderThanFiveDays() throws Exception {
        long now = System.currentTimeMillis();
        folder.mkdirs();
        File old = new File(folder, (now - 6 * 24 * 3600_000L) + ".log");
        File recent = new File(folder, (now - 5 * 3600_000L) + ".log");
        assertTrue(old.createNewFile() && recent.createNewFile());

        // resumes the newest file, which is over 4 h old, so the next roll starts a new one and prunes
        logger.rollLogFile();
        logger.rollLogFile();

        assertFalse(old.exists());
        assertTrue(recent.exists());
        assertTrue(((LogFile) logger.currentLog).startTime >= now);
    }
}
