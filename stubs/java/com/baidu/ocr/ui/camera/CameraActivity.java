// Stand-in for the photo screen of Baidu's OCR UI kit (com.baidu.ocr.ui.camera.CameraActivity). There is no
// camera here: it returns at once with RESULT_CANCELED and writes no photo, so the caller's typed input stays.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.os.Bundle;

public class CameraActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
