package com.brirafen.dyscanner

import android.graphics.ImageFormat
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import g.k.d.a.a.a
import g.k.d.a.a.b
import g.k.d.a.a.c

class BarcodeScanner(
    private val scannerOnSuccessListener: OnSuccessListener<List<g.k.d.a.a.d.a>>,
    private val scannerOnFailureListener: OnFailureListener
) {

    /**
     * Stays null until setupScanner, and scanFrame does nothing until then.
     */
    private var barcodeScanner: a? = null

    // 执行扫描
    fun scanFrame(data: ByteArray, width: Int, height: Int, degrees: Int) {
        // 创建InputImage
        val image = g.k.d.a.b.a.a(
            data,
            width,
            height,
            degrees,
            ImageFormat.NV21
        )

        // 执行扫描
        barcodeScanner?.C(image)
            ?.addOnSuccessListener(scannerOnSuccessListener)
            ?.addOnFailureListener(scannerOnFailureListener)
    }

    // 设置扫码器，扩展模式额外支持 QR_CODE、DATA_MATRIX、PDF417 和 AZTEC
    fun setupScanner(expand: Boolean = false) {
        if (expand) {
            // The expanded list holds the nine default values plus four more.
            barcodeScanner = c.a(b.a()
                .b(32, 64, 512, 1024, 2, 4, 1, 8, 128, 256, 16, 2048, 4096)
                .a())
        } else {
            barcodeScanner = c.a(b.a()
                .b(32, 64, 512, 1024, 2, 4, 1, 8, 128)
                .a())
        }
    }

    /**
     * Replaces the scanner instance, and later frames use the new format set.
     */
    fun reconfigure(expand: Boolean) {
        setupScanner(expand)
    }
}
