package com.brirafen.admin.utils.device

import com.brirafen.admin.utils.ext.isDgjCdl as dgjCdl
import com.brirafen.admin.utils.ext.isGunModel as gunModel
import com.brirafen.admin.utils.ext.isPdaOrPhone as pdaOrPhone
import com.brirafen.admin.utils.ext.isSpecialDevice as specialDevice

/** The device checks of utils.ext for callers that reach them through an object. */
object SupportedDevices {
    @JvmStatic
    fun isPdaOrPhone() = pdaOrPhone()

    @JvmStatic
    fun isSpecialDevice() = specialDevice()

    @JvmStatic
    fun isGunModel() = gunModel()

    @JvmStatic
    fun isDgjCdl() = dgjCdl()
}
