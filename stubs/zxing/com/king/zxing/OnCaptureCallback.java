// Replacement of com.king.zxing's OnCaptureCallback, written from the app's callers (CodeScanAct):
// gets the text of a scanned code; returns true when it has dealt with the result itself.
package com.king.zxing;

public interface OnCaptureCallback {

    boolean onResultCallback(String result);
}
