// Stand-in for the SPRT Bluetooth printer SDK (com.printer.sdk.PrinterInstance). No printer is reachable
// here: openConnection always succeeds (message 101 to the caller's handler), closeConnection sends 103,
// and every drawing command is kept as one line in `sent`, so a test can read the label.
package com.printer.sdk;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import java.io.IOException;
import java.io.InputStream;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PrinterInstance {
    public static PrinterInstance mPrinter;
    /** Commands received since the connection was opened. */
    public final List<String> sent = Collections.synchronizedList(new ArrayList<>());
    private final BluetoothDevice device;
    private final Handler handler;
    private boolean open;

    private PrinterInstance(BluetoothDevice device, Handler handler) {
        this.device = device;
        this.handler = handler;
    }

    public static PrinterInstance getPrinterInstance(BluetoothDevice device, Handler handler) {
        mPrinter = new PrinterInstance(device, handler);
        return mPrinter;
    }

    public boolean openConnection() {
        sent.clear();
        open = true;
        if (handler != null) handler.sendEmptyMessage(101);
        return true;
    }

    public void closeConnection() {
        if (!open) return;
        open = false;
        if (handler != null) handler.sendEmptyMessage(103);
    }

    /** 0 = connected and ready, -1 = not connected. */
    public int getCurrentStatus() {
        return open ? 0 : -1;
    }

    private int send(String line) {
        if (!open) return -1;
        sent.add(line);
        return 0;
    }

    public int pageSetup(PrinterConstants.LablePaperType type, int width, int height) {
        return send("PAGE " + type + " " + width + "x" + height);
    }

    public int pageSetupTSPL(int type, int width, int height) {
        return send("SIZE " + type + " " + width + "x" + height);
    }

    public int setGAPTSPL(int gap, int offset) {
        return send("GAP " + gap + "," + offset);
    }

    public int setPrinterTSPL(int command, int value) {
        return send("SET " + command + "," + value);
    }

    public int eraseAreaTSPL(int x, int y, int width, int height) {
        return send("ERASE " + x + "," + y + "," + width + "," + height);
    }

    public int printText(String text) {
        return send(text);
    }

    public int drawText(int x, int y, String text, PrinterConstants.LableFontSize size, PrinterConstants.PRotate rotate,
                        int bold, int underline, int reverse) {
        return send("TEXT " + x + "," + y + " " + size + " " + text);
    }

    public int drawText(int x0, int y0, int x1, int y1, PrinterConstants.PAlign hAlign, PrinterConstants.PAlign vAlign,
                        String text, PrinterConstants.LableFontSize size, int bold, int underline, int reverse,
                        int deleteLine, PrinterConstants.PRotate rotate) {
        return send("TEXT " + x0 + "," + y0 + "," + x1 + "," + y1 + " " + hAlign + " " + size + " " + text);
    }

    public int drawTextTSPL(int x, int y, boolean bold, int xMul, int yMul, PrinterConstants.PRotate rotate, String text) {
        return send("TEXT " + x + "," + y + " " + xMul + "x" + yMul + " " + text);
    }

    public int drawTextTSPL(int x0, int y0, int x1, int y1, PrinterConstants.PAlign hAlign, PrinterConstants.PAlign vAlign,
                            boolean bold, int xMul, int yMul, PrinterConstants.PRotate rotate, String text) {
        return send("TEXT " + x0 + "," + y0 + "," + x1 + "," + y1 + " " + hAlign + " " + xMul + "x" + yMul + " " + text);
    }

    public int drawBarCode(int x, int y, String data, PrinterConstants.PBarcodeType type, int lineWidth, int height,
                           PrinterConstants.PRotate rotate) {
        return send("BARCODE " + x + "," + y + " " + type + " " + data);
    }

    public int drawBarCode(int x0, int y0, int x1, int y1, PrinterConstants.PAlign hAlign, PrinterConstants.PAlign vAlign,
                           int width, int textHeight, String data, PrinterConstants.PBarcodeType type, int lineWidth,
                           int height, PrinterConstants.PRotate rotate) {
        return send("BARCODE " + x0 + "," + y0 + "," + x1 + "," + y1 + " " + type + " " + data);
    }

    public int drawBarCodeTSPL(int x, int y, PrinterConstants.PBarcodeType type, int height, boolean readable,
                               PrinterConstants.PRotate rotate, int narrow, int wide, String data) {
        return send("BARCODE " + x + "," + y + " " + type + " " + data);
    }

    public int drawQrCode(int x, int y, String data, PrinterConstants.PRotate rotate, int size, int level) {
        return send("QRCODE " + x + "," + y + " " + data);
    }

    public int drawLine(int width, int x0, int y0, int x1, int y1, boolean solid) {
        return send("LINE " + x0 + "," + y0 + "," + x1 + "," + y1);
    }

    public int drawLineTSPL(int x, int y, int width, int height) {
        return send("BAR " + x + "," + y + "," + width + "," + height);
    }

    public int drawBorderTSPL(int thickness, int x0, int y0, int x1, int y1) {
        return send("BOX " + x0 + "," + y0 + "," + x1 + "," + y1);
    }

    public int drawGraphic(int x, int y, int width, int height, Bitmap bitmap) {
        return send("BITMAP " + x + "," + y + "," + width + "," + height);
    }

    /** Stores a bitmap in the printer's memory under the name; the record keeps its name and size. */
    public int downloadBitmap2PrinterTSPL(boolean replace, InputStream image, String name, Context context) {
        int size = 0;
        try {
            for (byte[] buffer = new byte[4096]; ; ) {
                int n = image.read(buffer);
                if (n < 0) break;
                size += n;
            }
        } catch (IOException e) {
            return -1;
        }
        return send("DOWNLOAD \"" + name + "\"," + size);
    }

    public int putBitmapTSPL(String name, int x, int y) {
        return send("PUTBMP " + x + "," + y + ",\"" + name + "\"");
    }

    public int print(PrinterConstants.PRotate rotate, int copies) {
        return send("PRINT " + copies);
    }

    public int printTSPL(int sets, int copies) {
        return send("PRINT " + sets + "," + copies);
    }
}
