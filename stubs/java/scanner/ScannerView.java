// Stand-in for the barcode-scanner library's camera view (no registry serves the library), with only
// the members the app calls: a plain view that holds the result handler and whether the camera runs.
// What the camera would read is handed in with decoded(text) (the start command's `scan` step): as
// the library does, it posts the app's TaskRunner kind 21 with the code as a ZXing Result.
package scanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.bralatro.mcc.api.TaskRunner;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

public class ScannerView extends View {
    private ResultHandler resultHandler;
    private boolean cameraRunning;

    public ScannerView(Context context) {
        super(context);
    }

    public ResultHandler getResultHandler() {
        return resultHandler;
    }

    public void setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    public void startCamera() {
        cameraRunning = true;
    }

    public void stopCamera() {
        cameraRunning = false;
    }

    /** The camera read a code: nothing happens unless the camera runs. */
    public void decoded(String text) {
        if (cameraRunning) {
            new Handler(Looper.getMainLooper()).post(new TaskRunner(21, this, new Result(text, null, null, BarcodeFormat.QR_CODE)));
        }
    }
}
