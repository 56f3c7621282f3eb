// Stand-in for the HPRT TSPL printer SDK (tspl.HPRTPrinterHelper). No printer is reachable here: the port
// "opens" on any description and each command is kept as its TSPL line in `sent`, so a test can read the label.
package tspl;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Connects to nothing: any setting opens and empties sent, whereas the SDK fails with no printer
 * reachable.
 */
public class HPRTPrinterHelper {
    /** TSPL lines received since the port was opened. */
    public static final List<String> sent = Collections.synchronizedList(new ArrayList<>());
    private static String port;

    private static int send(String line) {
        if (port == null) return -1;
        sent.add(line);
        return 0;
    }

    public static int PortOpen(String portSetting) {
        sent.clear();
        port = portSetting;
        return 0;
    }

    public static boolean PortClose() {
        port = null;
        return true;
    }

    public static boolean IsOpened() {
        return port != null;
    }

    /** 0 = ready, -1 = no connection. */
    public static int getPrinterStatus() {
        return port != null ? 0 : -1;
    }

    public static int printAreaSize(String width, String height) {
        return send("SIZE " + width + " mm," + height + " mm");
    }

    public static int CLS() {
        return send("CLS");
    }

    public static int Bold(int bold) {
        return send("BOLD " + bold);
    }

    public static int printText(String x, String y, String font, String rotation, String xMul, String yMul, String text) {
        return send("TEXT " + x + "," + y + ",\"" + font + "\"," + rotation + "," + xMul + "," + yMul + ",\"" + text + "\"");
    }

    public static int printText(String x, String y, String font, String rotation, String xMul, String yMul, int align, String text) {
        return send("TEXT " + x + "," + y + ",\"" + font + "\"," + rotation + "," + xMul + "," + yMul + "," + align + ",\"" + text + "\"");
    }

    public static int printBlock(int x, int y, int width, int height, int rotation, int style, int xMul, int yMul,
                                 int space, int align, String text) {
        return send("BLOCK " + x + "," + y + "," + width + "," + height + ",\"" + rotation + "\"," + style + "," + xMul + ","
                + yMul + "," + space + "," + align + ",\"" + text + "\"");
    }

    public static int printImage(String x, String y, Bitmap bitmap, boolean compress, boolean dither) {
        // Keeps only the BITMAP header; pixels, compress and dither are dropped, unlike the SDK,
        // which sends the image.
        return send("BITMAP " + x + "," + y + "," + bitmap.getWidth() + "," + bitmap.getHeight());
    }

    public static int PrintData(String data) {
        return send(data);
    }

    public static int Print(String sets, String copies) {
        return send("PRINT " + sets + "," + copies);
    }
}
