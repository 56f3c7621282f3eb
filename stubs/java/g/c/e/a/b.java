// Stand-in for Baidu's OCR SDK result callback (obfuscated g.c.e.a.b; a = onError).
package g.c.e.a;

import com.baidu.ocr.sdk.exception.OCRError;

public interface b<T> {
    void onResult(T result);

    void a(OCRError error);
}
