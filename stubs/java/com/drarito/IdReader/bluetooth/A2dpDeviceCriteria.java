// Stand-in for the drarito scanner's filter that passes audio (A2DP) devices.
package com.drarito.IdReader.bluetooth;

import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;

public class A2dpDeviceCriteria implements BluetoothDeviceCriteria {
    @Override
    public boolean matches(BluetoothDevice device) {
        BluetoothClass c = device.getBluetoothClass();
        return c != null && c.getMajorDeviceClass() == BluetoothClass.Device.Major.AUDIO_VIDEO;
    }
}
