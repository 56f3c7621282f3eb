// Stand-in for the helper of Baidu's express-receipt OCR SDK: copies a model file out of the app's assets
// into <filesDir>/<folder>_/, where the predictor looks for it.
package com.baidu.vis.ocrexpressreceipt;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Util {
    public static void copyAssetsToInternalStorage(Context context, String folder, String name, boolean rewrite) throws IOException {
        File target = new File(context.getFilesDir(), folder + "_/" + name);
        if (target.exists() && !rewrite) return;
        target.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(folder + "/" + name); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
    }
}
