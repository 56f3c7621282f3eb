/*
 * Keeps a single lazily created instance that holds the default BluetoothAdapter, and on creation
 * asks the user for coarse location permission when it is not yet granted.
 */
package com.drarito.IdReader.bluetooth;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class HolyBluetoothManager {
    /**
     * Passed to requestPermissions so the activity's permission result callback can recognize this
     * request.
     */
    public static final int REQUEST_CODE_ACCESS_COARSE_LOCATION = 0;

    private final BluetoothAdapter mAdapter;
    private static HolyBluetoothManager mManager = null;
    private HolyBluetoothListener mListener = null;
    private Context mContext;

    private HolyBluetoothManager(Context context) {
        mContext = context;
        checkPermission();
        // On devices without Bluetooth this returns null.
        mAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    /**
     * Only the first call's context is kept; later calls ignore their argument and return the same
     * instance.
     */
    public static HolyBluetoothManager getInstance(Context context) {
        if (mManager == null) {
            mManager = new HolyBluetoothManager(context);
        }
        return mManager;
    }

    private void checkPermission() {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // The stored context must be an Activity, or this cast throws ClassCastException.
            ActivityCompat.requestPermissions(((Activity) mContext), new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_CODE_ACCESS_COARSE_LOCATION);
            ActivityCompat.shouldShowRequestPermissionRationale(((Activity) mContext), Manifest.permission.ACCESS_COARSE_LOCATION);
        }

    }

}
