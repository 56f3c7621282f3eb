// Stand-in for the result of Baidu's express-receipt OCR SDK (com.baidu.vis.ocrexpressreceipt.ExpressReceiptResult).
// Without the SDK's field classifier, only the barcode responses are taken (as express numbers); the text
// responses stay unrecognised.
package com.baidu.vis.ocrexpressreceipt;

import java.util.ArrayList;
import java.util.List;

public class ExpressReceiptResult {
    public float quality_score;
    public List<Response> recipientPhoneNumber = new ArrayList<>();
    public List<Response> recipientName = new ArrayList<>();
    public List<Response> recipientAddress = new ArrayList<>();
    public List<Response> expressNumbers_barcode = new ArrayList<>();
    public List<Response> expressNumbers_ocr = new ArrayList<>();
    public List<Response> virtualFaceSingles = new ArrayList<>();

    public static ExpressReceiptResult fromExpressReponse(ExpressResponse response, Object extra) {
        ExpressReceiptResult result = new ExpressReceiptResult();
        for (Response code : response.codeResponses) {
            result.expressNumbers_barcode.add(code);
            result.quality_score = Math.max(result.quality_score, code.score);
        }
        return result;
    }
}
