// Stand-in for the zltd PDA scan-head service (com.zltd.industry.ScannerManager). There is no scan head
// here: listeners are kept, and no scan ever arrives; the app's camera and broadcast scans still work.
package com.zltd.industry;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ScannerManager {
    private static final ScannerManager INSTANCE = new ScannerManager();
    private final List<IScannerStatusListener> listeners = new CopyOnWriteArrayList<>();

    public static ScannerManager getInstance() {
        return INSTANCE;
    }

    public void addScannerStatusListener(IScannerStatusListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeScannerStatusListener(IScannerStatusListener listener) {
        listeners.remove(listener);
    }

    /** The scan head's settings; with no head here they are only kept. */
    private int scanMode;
    private boolean enabled;

    public void setScanMode(int mode) {
        scanMode = mode;
    }

    public void scannerEnable(boolean enable) {
        enabled = enable;
    }

    public void stopContinuousScan() {
    }

    public interface IScannerStatusListener {
        void onScannerStatusChanage(int status);

        void onScannerResultChanage(byte[] data);
    }
}
