package com.brirafen.ocr.bean

import scan.finder.view.FinderRect

/**
 * @Description: 相机预览角度信息
 *
 * @param preWidth 摄像头输出的宽度
 * @param preHeight 摄像机输出的高度
 * @param preDegrees 相机需要顺时针旋转角度
 * @param findViewRect FindView在摄像头预览时选定显示的图标识区域
 */
class PreviewInfo constructor(
    var preWidth: Int,
    var preHeight: Int,
    var preDegrees: Int,
    var findViewRect: FinderRect
)
