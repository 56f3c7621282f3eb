package com.brirafen.ocr.bean

/**
 * Score has no default and must always be passed; Value falls back to an empty string.
 */
data class OcrResponse(
    var Value: String = "",  //识别到的文本
    var Score: Float,//识别分数
    var HighClearnum: Int = 0,
){

}
