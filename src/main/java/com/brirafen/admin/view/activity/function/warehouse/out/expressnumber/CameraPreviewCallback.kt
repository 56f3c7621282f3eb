/*
 * Handles one captured camera preview frame. When isDgjCdl() is true it first plays the take_photo
 * sound. It then passes the raw frame bytes, the express number (empty if null) and the activity's
 * camera index to the view model's savePicture.
 */
package com.brirafen.admin.view.activity.function.warehouse.out.expressnumber

import android.hardware.Camera
import com.brirafen.admin.R
import com.brirafen.admin.utils.SoundPlayer
import com.brirafen.admin.utils.ext.isDgjCdl
import com.brirafen.admin.view.activity.function.warehouse.out.BaseOrderOutViewModel
import com.brirafen.admin.view.base.PreviewFrameCallback

class CameraPreviewCallback(
    private val viewModel: BaseOrderOutViewModel,
    private val expressNo: String?,
    private val activity: SingleOrderOutActivity
) : PreviewFrameCallback {
    override fun onPreviewFrame(data: ByteArray, camera: Camera) {
        if (isDgjCdl()) {
            SoundPlayer.getInstance().playFiltered(R.raw.take_photo)
        }
        viewModel.savePicture(
            expressNo?:"", data, activity.getCameraIndex()
        )
    }
}
