package com.brirafen.admin.callback;

/**
 * Receives a code read by the scanner of a scanning screen.
 */
public interface ScanListener {
    void onScanResult(String result);
}
