package com.drarito.IdReader.bluetooth;

/** Listener that HolyBluetoothManager keeps for its Bluetooth events. */
public interface HolyBluetoothListener {
}
