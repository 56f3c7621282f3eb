/*
 * Holds one desk's ids, semicolon-separated codes and box list, plus a finished flag the adapter
 * checks before requesting boxes.
 */
package com.brirafen.admin.view.activity.function.smartInfo

import com.brirafen.admin.widget.BoxState

class SmartInfoItem(
    val deskId: Int = 0,
    val cabinetNumber: Int = 0,
    val subsidiaryCodes: String? = null,
    var boxes: List<BoxState>? = null,
) {
    /**
     * 记录是否加载完毕
     */
    var finished = false
}
