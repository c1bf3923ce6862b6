// Stand-in for the barcode-scanner library's camera view (no registry serves the library), with only
// the members the app calls: a plain view that holds the result handler and whether the camera runs.
package scanner;

import android.content.Context;
import android.view.View;

public class ScannerView extends View {
    private ResultHandler resultHandler;
    private boolean cameraRunning;

    public ScannerView(Context context) {
        super(context);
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
}
