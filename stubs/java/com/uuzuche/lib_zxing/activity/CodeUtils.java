// Stand-in for lib_zxing's CodeUtils (com.uuzuche.lib_zxing, not served by any registry): QR and bar-code
// images and frame decoding by the served zxing core; the result keys a scan screen hands back.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Bundle;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.LuminanceSource;

import java.util.EnumMap;
import java.util.Map;

public class CodeUtils {
    public static final String RESULT_TYPE = "result_type";
    public static final String RESULT_STRING = "result_string";
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_FAILED = 2;
    public static final String LAYOUT_ID = "layout_id";

    public interface AnalyzeCallback {
        void onAnalyzeSuccess(Bitmap mBitmap, String result);

        void onAnalyzeFailed();
    }

    /** The layout the capture fragment shows; it holds a SurfaceView for the camera preview. */
    public static void setFragmentArgs(CaptureFragment fragment, int layoutId) {
        Bundle args = new Bundle();
        args.putInt(LAYOUT_ID, layoutId);
        fragment.setArguments(args);
    }

    /** Turns the torch of the open scan camera on or off. */
    public static void isLightEnable(boolean enable) {
        Camera camera = CaptureFragment.camera;
        if (camera == null) return;
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(enable ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
    }

    /** QR code of the text, with the logo (when given) in the middle. */
    public static Bitmap createImage(String text, int w, int h, Bitmap logo) {
        try {
            Bitmap bitmap = encode(text, BarcodeFormat.QR_CODE, w, h);
            if (logo != null) {
                int side = Math.min(w, h) / 5;
                new Canvas(bitmap).drawBitmap(Bitmap.createScaledBitmap(logo, side, side, true), (w - side) / 2f, (h - side) / 2f, null);
            }
            return bitmap;
        } catch (WriterException e) {
            return null;
        }
    }

    /** Code 128 bar code of the text. */
    public static Bitmap createBarImage(String text, int w, int h) {
        try {
            return encode(text, BarcodeFormat.CODE_128, w, h);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }

    public static Bitmap encode(String text, BarcodeFormat format, int w, int h) throws WriterException {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new MultiFormatWriter().encode(text, format, w, h, hints);
        int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                pixels[y * matrix.getWidth() + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
    }

    /** Text of a QR or bar code in the image, or null. */
    public static String decode(LuminanceSource source) {
        try {
            Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}
