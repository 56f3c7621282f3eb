// Stand-in for Baidu's location client (com.baidu.location.LocationClient; callers' names kept:
// X = registerLocationListener, Z = setLocOption, a0/a = start, b0/b = stop). There is no location service
// here: start() answers, on the main thread, with a fix that has no address.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private LocationClientOption option;
    private boolean started;

    public LocationClient(Context context) {
    }

    public void X(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void Z(LocationClientOption option) {
        this.option = option;
    }

    public void a0() {
        started = true;
        main.post(() -> {
            if (!started) return;
            for (BDAbstractLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(new BDLocation(null, null, null));
        });
    }

    public void b0() {
        started = false;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        X(listener);
    }

    public void setLocOption(LocationClientOption option) {
        Z(option);
    }

    public void a() {
        a0();
    }

    public void b() {
        b0();
    }
}
