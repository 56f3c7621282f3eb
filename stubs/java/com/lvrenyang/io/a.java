// Stand-in for the Bluetooth port of the lvrenyang printer SDK (com.lvrenyang.io.a; callers' names kept:
// e = open, d = close, a = is open). No printer is reachable here: open succeeds on any address and the
// bytes written are kept in `sent`, so a test can read the label.
package com.lvrenyang.io;

import android.content.Context;

import java.io.ByteArrayOutputStream;

public class a {
    /** Bytes written since the port was opened. */
    public final ByteArrayOutputStream sent = new ByteArrayOutputStream();
    private String address;

    public boolean e(String address, Context context) {
        sent.reset();
        this.address = address;
        return true;
    }

    public void d() {
        address = null;
    }

    public boolean a() {
        return address != null;
    }

    int write(byte[] data) {
        if (address == null || data == null) return -1;
        synchronized (sent) {
            sent.write(data, 0, data.length);
        }
        return data.length;
    }
}
