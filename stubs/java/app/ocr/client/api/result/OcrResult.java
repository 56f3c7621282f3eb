// Stand-in for the access token Baidu's cloud OCR SDK (not served) hands back after sign-in.
package app.ocr.client.api.result;

public class OcrResult {
    private final String value;

    public OcrResult(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
