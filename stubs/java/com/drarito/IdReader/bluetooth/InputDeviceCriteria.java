// Stand-in for the drarito scanner's filter that passes input devices (class PERIPHERAL), such as scan guns.
package com.drarito.IdReader.bluetooth;

import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;

public class InputDeviceCriteria implements BluetoothDeviceCriteria {
    @Override
    public boolean matches(BluetoothDevice device) {
        BluetoothClass c = device.getBluetoothClass();
        return c != null && c.getMajorDeviceClass() == BluetoothClass.Device.Major.PERIPHERAL;
    }
}
