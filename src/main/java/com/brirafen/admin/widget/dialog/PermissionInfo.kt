package com.brirafen.admin.widget.dialog

import com.brirafen.admin.R

/**
 * 权限信息
 */
class PermissionInfo(
    private val permission: String = "",
    //标题
    var title: String = "",
    //内容
    var content: String = "",
    //图片
    var image: Int = R.drawable.icon_permission_info
) {
    /**
     * Equality depends on the title alone. Permission, content and image are ignored, so two
     * entries with the same title compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is PermissionInfo) {
            this.title == other.title
        } else {
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        // Uses the title alone, matching equals, so entries that compare equal share a hash.
        return title.hashCode()
    }

    override fun toString(): String {
        return "PermissionInfo(permission=$permission, title=$title, content=$content, image=$image)"
    }


}
