// Stand-in for the constants of the SPRT printer SDK (com.printer.sdk): only the values the app passes.
package com.printer.sdk;

public class PrinterConstants {
    public enum PAlign { START, CENTER, END }

    public enum PRotate { Rotate_0 }

    public enum PBarcodeType { CODE128 }

    public enum LablePaperType { Size_100mm }

    public enum LableFontSize { Size_16, Size_24, Size_32, Size_48, Size_64, Size_72, Size_96 }
}
