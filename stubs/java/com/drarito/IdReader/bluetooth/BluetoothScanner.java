// Stand-in for the drarito Bluetooth scanner (com.drarito.IdReader.bluetooth.BluetoothScanner): runs the
// adapter's discovery and reports each found device to the listeners; the criteria are kept as given and a
// device is reported when it matches none of them (callers filter input and audio devices out of printer lists).
package com.drarito.IdReader.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BluetoothScanner {
    private static final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private static List<BluetoothDeviceCriteria> criteria = new ArrayList<>();
    private static Context context;
    private static final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (device == null) return;
            for (BluetoothDeviceCriteria criterion : criteria) if (criterion.matches(device)) return;
            for (Listener l : listeners) l.onDeviceAdded(new Device(device));
        }
    };

    public static synchronized void startListening(Context ctx, Listener listener, List<BluetoothDeviceCriteria> list) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
        criteria = new ArrayList<>(list);
        if (context == null) {
            context = ctx.getApplicationContext();
            context.registerReceiver(receiver, new IntentFilter(BluetoothDevice.ACTION_FOUND));
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null && !adapter.isDiscovering()) adapter.startDiscovery();
    }

    public static void stopListening(Listener listener) {
        listeners.remove(listener);
    }

    public static synchronized void stopNow() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) adapter.cancelDiscovery();
        if (context != null) context.unregisterReceiver(receiver);
        context = null;
    }

    public static class Device {
        public final BluetoothDevice btDevice;

        Device(BluetoothDevice btDevice) {
            this.btDevice = btDevice;
        }
    }

    public abstract static class Listener {
        public void onDeviceAdded(Device device) {
        }

        public void onDeviceRemoved(Device device) {
        }
    }
}
