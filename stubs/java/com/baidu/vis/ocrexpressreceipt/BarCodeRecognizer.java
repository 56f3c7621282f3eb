// Stand-in for the barcode reader of Baidu's express-receipt OCR SDK; the app only declares a field of it.
package com.baidu.vis.ocrexpressreceipt;

public class BarCodeRecognizer {
}
