/*
 * Holds one photo attached to an express order: where the image file is, which may be null, and
 * whether it was added automatically rather than by the user.
 */
package com.brirafen.admin.view.activity.function.warehouse.out

data class OrderPhoto(val expressId: String,
                      val path: String?,
                      val isAuto: Boolean) {
    override fun toString(): String {
        return "EventOrderPhoto(expressId='$expressId', path=$path, isAuto=$isAuto)"
    }
}
