// Stand-in for the error of Baidu's OCR SDK (com.baidu.ocr.sdk.exception.OCRError).
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {
    public OCRError(String message) {
        super(message);
    }
}
