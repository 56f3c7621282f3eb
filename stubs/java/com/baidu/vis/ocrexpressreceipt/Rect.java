// Stand-in for the character box of Baidu's express-receipt OCR SDK; the app only declares a field of it.
package com.baidu.vis.ocrexpressreceipt;

public class Rect {
}
