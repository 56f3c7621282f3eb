/*
 * One recognised text candidate with its score; highClearnum defaults to 0.
 */
package com.brirafen.ocr.bean

data class OcrResponse(
    var value: String = "",  //识别到的文本
    var score: Float,//识别分数
    var highClearnum: Int = 0,
){

}
