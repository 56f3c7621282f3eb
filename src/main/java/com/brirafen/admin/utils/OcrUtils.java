/*
 * Runs text recognition on the image file at filePath and reports one string through TextCallback:
 * a string taken from the result object on success, or the OCRError message on failure.
 */
package com.brirafen.admin.utils;

import android.content.Context;

import com.baidu.ocr.sdk.exception.OCRError;

import java.io.File;

public class OcrUtils {
    public static void recognizeGeneral(Context context, String filePath, final TextCallback callback) {
        g.c.e.a.c.b param = new g.c.e.a.c.b();
        param.e(true);
        param.f(new File(filePath));
        g.c.e.a.a.d(context).j(param, new g.c.e.a.b<g.c.e.a.c.c>() {
            @Override
            public void onResult(g.c.e.a.c.c result) {
                StringBuilder sb = new StringBuilder();
                for (g.c.e.a.c.f_2 word : result.d()) {
                    sb.append(word.a());
                    sb.append("\n");
                }
                callback.onText(result.a());
            }

            @Override
            public void a(OCRError error) {
                callback.onText(error.getMessage());
            }
        });
    }

    /**
     * Success and failure both arrive through onText as plain strings, so a caller cannot tell
     * them apart by type.
     */
    public interface TextCallback {
        void onText(String text);
    }
}
