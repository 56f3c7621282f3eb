/*
 * Wraps an ML Kit barcode client: setupScanner (or reconfigure) builds the client for one of two
 * format sets. scanFrame wraps an NV21 preview buffer in an InputImage and hands the asynchronous
 * result to the two listeners given at construction. setupScanner must run before scanFrame,
 * because until then the client is null and scanFrame does nothing.
 */
package com.brirafen.dyscanner

import android.graphics.ImageFormat
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.mlkit.vision.barcode.Barcode
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage

class BarcodeScanner(
    private val scannerOnSuccessListener: OnSuccessListener<List<Barcode>>,
    private val scannerOnFailureListener: OnFailureListener
) {

    private var barcodeScanner: com.google.mlkit.vision.barcode.BarcodeScanner? = null

    // 执行扫描
    fun scanFrame(data: ByteArray, width: Int, height: Int, degrees: Int) {
        // 创建InputImage
        val image = InputImage.fromByteArray(
            data,
            width,
            height,
            degrees,
            ImageFormat.NV21
        )

        // 执行扫描
        barcodeScanner?.process(image)
            ?.addOnSuccessListener(scannerOnSuccessListener)
            ?.addOnFailureListener(scannerOnFailureListener)
    }

    // 设置扫码器，扩展模式额外支持 QR_CODE、DATA_MATRIX、PDF417 和 AZTEC
    fun setupScanner(expand: Boolean = false) {
        // The old client is closed before a new one replaces it, so repeated setup calls never
        // leave an earlier client open.
        barcodeScanner?.close()
        if (expand) {
            // The expanded set passes the same nine format values as the default set, plus four
            // more.
            barcodeScanner = BarcodeScanning.getClient(BarcodeScannerOptions.Builder()
                .setBarcodeFormats(32, 64, 512, 1024, 2, 4, 1, 8, 128, 256, 16, 2048, 4096)
                .build())
        } else {
            barcodeScanner = BarcodeScanning.getClient(BarcodeScannerOptions.Builder()
                .setBarcodeFormats(32, 64, 512, 1024, 2, 4, 1, 8, 128)
                .build())
        }
    }

    fun reconfigure(expand: Boolean) {
        setupScanner(expand)
    }
}
