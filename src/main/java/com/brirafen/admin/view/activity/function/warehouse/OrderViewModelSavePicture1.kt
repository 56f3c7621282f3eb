/*
 * Prepares a taken photo at path. The image is first compressed with one of two parameter sets
 * chosen by isDgjCdl(). A watermark is then added from the model's express type name and the key.
 * Finally it logs whether the file at path exists.
 */
package com.brirafen.admin.view.activity.function.warehouse

import com.brirafen.admin.utils.BitmapUtils2
import com.brirafen.admin.utils.LogUtils2
import com.brirafen.admin.utils.BindingAdapters
import com.brirafen.admin.utils.ext.isDgjCdl
import java.io.File

internal class OrderViewModelSavePicture1(
    private val path: String,
    private val model: OrderViewModel,
    private val key: String,
) {
    fun savePicture() {
        if (isDgjCdl()) {
            BitmapUtils2.compressImageToSize(path, -1, 400, false)
        } else {
            BitmapUtils2.compressImageToSize(path, 600, 200, true)
        }
        BindingAdapters.addWatermark(path, model.getExpressTypeName(), key)
        LogUtils2.logTraceWithMessage(
            "photo",
            "水印添加完成path:" + path + "  存在: " + File(path).exists()
        )
    }
}
