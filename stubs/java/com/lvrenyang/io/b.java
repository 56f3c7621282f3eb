// Stand-in for the command writer of the lvrenyang printer SDK (com.lvrenyang.io.b; callers' names kept:
// b = attach the port, a = write bytes to it).
package com.lvrenyang.io;

public class b {
    private a port;

    public void b(a port) {
        this.port = port;
    }

    public int a(byte[] data) {
        return port == null ? -1 : port.write(data);
    }
}
