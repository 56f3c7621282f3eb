// Stand-in for the raw responses of Baidu's express-receipt OCR SDK (com.baidu.vis.ocrexpressreceipt.ExpressResponse).
package com.baidu.vis.ocrexpressreceipt;

import java.util.ArrayList;
import java.util.List;

public class ExpressResponse {
    public final List<Response> codeResponses = new ArrayList<>();
    public final List<Response> textResponses = new ArrayList<>();
}
