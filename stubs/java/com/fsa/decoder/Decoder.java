// Stand-in for the fsa barcode decoder (com.fsa.decoder.Decoder): hands each NV21/YUV frame to the zxing
// decoder (luminance plane) and reports its results in the fsa form. Symbology switches have no zxing
// mapping here: every format zxing reads is decoded.
package com.fsa.decoder;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

public class Decoder {
    private final MultiFormatReader reader = new MultiFormatReader();
    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
    private Result[] results = new Result[0];
    private int[] roi; // left, top, right, bottom of the decoding region, or null for the whole frame
    private int offX, offY; // where the decoded region starts in the frame

    public void FsaDecoderInit(int minWidth, int minHeight) {
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        reader.setHints(hints);
    }

    public void FsaDecoderEnableSymbology(int symbology) {
    }

    public void FsaDecoderDisableSymbology(int symbology) {
    }

    public void FsaDecoderSetSearchMode(int mode) {
    }

    public void FsaDecoderSetSearchTimeout(int millis) {
    }

    public void FsaDecoderSetDecodingTimeout(int millis) {
    }

    public void FsaDecoderDestory() {
        results = new Result[0];
    }

    public String FsaDecoderGetRevision() {
        return "zxing";
    }

    public void FsaDecoderSetDecodingRoi(int x1, int y1, int x2, int y2, int x3, int y3, int x4, int y4) {
        roi = new int[]{Math.min(Math.min(x1, x2), Math.min(x3, x4)), Math.min(Math.min(y1, y2), Math.min(y3, y4)),
                Math.max(Math.max(x1, x2), Math.max(x3, x4)), Math.max(Math.max(y1, y2), Math.max(y3, y4))};
    }

    private BinaryBitmap bitmap(byte[] yuv, int width, int height) {
        int l = 0, t = 0, r = width, b = height;
        if (roi != null) {
            l = Math.max(0, roi[0]); t = Math.max(0, roi[1]); r = Math.min(width, roi[2]); b = Math.min(height, roi[3]);
            if (r <= l || b <= t) { l = 0; t = 0; r = width; b = height; }
        }
        offX = l; offY = t;
        return new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(yuv, width, height, l, t, r - l, b - t, false)));
    }

    public int FsaDecoderProcessImage(byte[] yuv, DecodeResult out, int width, int height) {
        try {
            results = new Result[]{reader.decodeWithState(bitmap(yuv, width, height))};
        } catch (NotFoundException e) {
            results = new Result[0];
        }
        return FsaDecoderGetMultiBarcodeResults(out, 0);
    }

    public int FsaDecoderProcessImageMultiBarcode(byte[] yuv, int width, int height, int maxCount) {
        try {
            results = new GenericMultipleBarcodeReader(reader).decodeMultiple(bitmap(yuv, width, height), hints);
            if (results.length > maxCount) results = Arrays.copyOf(results, maxCount);
        } catch (NotFoundException e) {
            results = new Result[0];
        }
        return results.length;
    }

    public int FsaDecoderGetMultiBarcodeResults(DecodeResult out, int index) {
        if (index >= results.length) {
            out.length = 0;
            return 0;
        }
        Result r = results[index];
        out.byteBarcodeData = r.getText().getBytes(StandardCharsets.UTF_8);
        out.length = out.byteBarcodeData.length;
        out.codeId = codeId(r);
        return out.length;
    }

    private static int codeId(Result r) {
        switch (r.getBarcodeFormat()) {
            case QR_CODE: return 's';
            case CODE_128: return 'j';
            case CODE_39: return 'b';
            case EAN_13: return 'd';
            default: return 0;
        }
    }

    public void FsaDecoderGetDecodingResultBounds(DecoderResultBounds bounds) {
        FsaDecoderGetDecodingResultBoundsIndex(bounds, 0);
    }

    public void FsaDecoderGetDecodingResultBoundsIndex(DecoderResultBounds bounds, int index) {
        if (index >= results.length || results[index].getResultPoints() == null) return;
        float l = Float.MAX_VALUE, t = Float.MAX_VALUE, r = -1, b = -1;
        for (ResultPoint p : results[index].getResultPoints()) {
            l = Math.min(l, p.getX() + offX); t = Math.min(t, p.getY() + offY);
            r = Math.max(r, p.getX() + offX); b = Math.max(b, p.getY() + offY);
        }
        bounds.x1 = bounds.x4 = (int) l;
        bounds.y1 = bounds.y2 = (int) t;
        bounds.x2 = bounds.x3 = (int) r;
        bounds.y3 = bounds.y4 = (int) b;
    }
}
