// Stand-in for the barcode-scanner library's result handler (no registry serves the library): the
// screen that hands itself to ScannerView.setResultHandler. The app calls no member of it.
package scanner;

public interface ResultHandler {
}
