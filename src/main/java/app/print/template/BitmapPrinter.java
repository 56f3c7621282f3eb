/*
 * Converts a bitmap to one-bit-per-pixel hex text and sends it, prefixed with its byte width,
 * height and position, to the printer as a text command.
 */
package app.print.template;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;

import com.printer.sdk.PrinterInstance;

class BitmapPrinter {
    public static boolean isLightPixel(int pixel) {
        int average = (Color.red(pixel) + Color.green(pixel) + Color.blue(pixel)) / 3;
        // A pixel prints dark only when its mean RGB value is 150 or below; for example
        // (120,120,120) prints and (200,200,200) does not.
        return average > 150;
    }

    public static char hexChar(byte b) {
        char[] hexArr = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        // b must be 0 to 15; each nibble built below is at most 8+4+2+1=15.
        return hexArr[b];
    }

    public static void appendBitmapHex(StringBuilder sb, Bitmap bitmap) {
        for (int y = 0; y < bitmap.getHeight(); y++) {
            int left = bitmap.getWidth() % 8;
            // Only whole 8-pixel groups are encoded, and a partial tail is written as "00", so a
            // 10-pixel row gives one encoded byte plus "00", two bytes, matching chunk.
            for (int x = 0; x < bitmap.getWidth() - left; x += 8) {

                // The leftmost pixel is the high bit; dark, dark, light, light gives 12, written
                // as C.
                byte p1 = (byte) ((isLightPixel(bitmap.getPixel(x + 0, y)) ? 0 : 8) + (isLightPixel(bitmap.getPixel(x + 1, y)) ? 0 : 4) + (isLightPixel(bitmap.getPixel(x + 2, y)) ? 0 : 2) + (isLightPixel(bitmap.getPixel(x + 3, y)) ? 0 : 1));
                byte p2 = (byte) ((isLightPixel(bitmap.getPixel(x + 4, y)) ? 0 : 8) + (isLightPixel(bitmap.getPixel(x + 5, y)) ? 0 : 4) + (isLightPixel(bitmap.getPixel(x + 6, y)) ? 0 : 2) + (isLightPixel(bitmap.getPixel(x + 7, y)) ? 0 : 1));

                sb.append(hexChar(p1));
                sb.append(hexChar(p2));
            }
            if (left > 0) sb.append("00");
        }

    }

    public static void printBitmap(PrinterInstance printer, int x, int y, int lineHeight, int left, Bitmap bitmap) {
        int chunk = 0;
        if (bitmap.getWidth() % 8 == 0) {
            chunk = bitmap.getWidth() / 8;
        } else
            chunk = bitmap.getWidth() / 8 + 1;

        StringBuilder sb = new StringBuilder();
        sb.append("" + chunk + " " + bitmap.getHeight() + " " + x + " " + y + " ");
        appendBitmapHex(sb, bitmap);
        printer.printText(sb.toString());
        Log.i("", sb.toString());
    }
}
