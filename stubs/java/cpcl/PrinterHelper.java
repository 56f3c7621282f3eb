// Stand-in for the HPRT CPCL printer SDK (cpcl.PrinterHelper). No printer is reachable here: the port
// "opens" on any address and each command is kept as its CPCL line in `sent`, so a test can read the label.
// The app also draws through it on a port opened by tspl.HPRTPrinterHelper (N41BT labels), so that port counts.
package cpcl;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PrinterHelper {
    public static final String TEXT = "TEXT", BARCODE = "BARCODE", code128 = "128", CENTER = "CENTER", LEFT = "LEFT";
    /** CPCL lines received since the port was opened. */
    public static final List<String> sent = Collections.synchronizedList(new ArrayList<>());
    private static String port;

    private static int send(String line) {
        if (port == null && !tspl.HPRTPrinterHelper.IsOpened()) return -1;
        sent.add(line);
        return 0;
    }

    public static int portOpenBT(String address) {
        sent.clear();
        port = address;
        return 0;
    }

    public static int portClose() {
        port = null;
        return 0;
    }

    public static boolean IsOpened() {
        return port != null;
    }

    /** 0 = ready, -1 = no connection. */
    public static int getstatus() {
        return port != null ? 0 : -1;
    }

    public static int printAreaSize(String offset, String hRes, String vRes, String height, String qty) {
        return send("! " + offset + " " + hRes + " " + vRes + " " + height + " " + qty);
    }

    public static int Text(String command, String font, String size, String x, String y, String text) {
        return send(command + " " + font + " " + size + " " + x + " " + y + " " + text);
    }

    public static int Barcode(String command, String type, String width, String ratio, String height, String x, String y,
                              boolean underText, String number, String size, String offset, String data) {
        return send(command + " " + type + " " + width + " " + ratio + " " + height + " " + x + " " + y + " " + data);
    }

    public static int Line(String x0, String y0, String x1, String y1, String width) {
        return send("LINE " + x0 + " " + y0 + " " + x1 + " " + y1 + " " + width);
    }

    public static int SetMag(String w, String h) {
        return send("SETMAG " + w + " " + h);
    }

    public static int SetBold(String bold) {
        return send("SETBOLD " + bold);
    }

    public static int Align(String align) {
        return send(align);
    }

    public static int Expanded(String x, String y, Bitmap bitmap, int type, int page) {
        return send("EG " + bitmap.getWidth() + " " + bitmap.getHeight() + " " + x + " " + y);
    }

    public static int printText(String text) {
        return send(text);
    }

    public static int Form() {
        return send("FORM");
    }

    public static int Print() {
        return send("PRINT");
    }
}
