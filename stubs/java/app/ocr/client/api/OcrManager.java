// Stand-in for the entry point of Baidu's cloud OCR SDK (not served), under the name the app imports.
// Its key sign-in is a licence check: with no Baidu account here it always refuses, so recognition
// stays disabled.
package app.ocr.client.api;

import android.content.Context;

import app.ocr.client.api.result.OcrResult;

import com.baidu.ocr.sdk.exception.OCRError;

public class OcrManager {
    private static OcrManager instance;

    public static synchronized OcrManager getInstance(Context context) {
        if (instance == null) {
            instance = new OcrManager();
        }
        return instance;
    }

    public void initWithKeys(OcrCallback<OcrResult> callback, Context context, String apiKey, String secretKey) {
        callback.onError(new OCRError("OCR sign-in refused: no Baidu account for key " + apiKey));
    }
}
