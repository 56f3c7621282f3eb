// Stand-in for the result listener of Baidu's cloud OCR SDK (not served), under the name the app imports.
package app.ocr.client.api;

import com.baidu.ocr.sdk.exception.OCRError;

public interface OcrCallback<T> {
    void onResult(T result);

    void onError(OCRError error);
}
