// Stand-in for the device filter type of the drarito Bluetooth scanner (com.drarito.IdReader.bluetooth).
package com.drarito.IdReader.bluetooth;

import android.bluetooth.BluetoothDevice;

public interface BluetoothDeviceCriteria {
    boolean matches(BluetoothDevice device);
}
