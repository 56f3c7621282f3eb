package com.brirafen.ocr.callback

import com.brirafen.ocr.bean.OcrOrderDetail

/**
 * @Description: 扫描结果回调
 */
interface ScanResultCallback {

    /**
     * 扫描状态
     * @param isStart Boolean true:开始扫描 false:结束扫描
     * @param title String 状态说明
     */
    fun onBdScanStatus(isStart: Boolean,title:String)

    /**
     * 单次扫描结果
     * @param resultCode String 结果code
     * @param msg String 结果说明
     * @param orderDetail OcrOrderDetail? 识别到的面单信息
     */
    fun onBdScanResultBack(
        resultCode: String?,
        msg:String?,
        orderDetail: OcrOrderDetail? = null,
    )
}
