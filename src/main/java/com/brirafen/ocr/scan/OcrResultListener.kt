/*
 * Callback contract through which the recognizer thread reports engine status and recognized
 * codes.
 */
package com.brirafen.ocr.scan

import com.brirafen.ocr.bean.OcrOrderDetail

/**
 * 描述 : 接收返回识别结果
 */
interface OcrResultListener {
    fun onRecognizeFinished(success: Boolean)
    fun onCommonRecognizeExp(requestAgain: Boolean, expressCode: String?, phoneNum: String?, orderEntity: OcrOrderDetail? = null)
}
