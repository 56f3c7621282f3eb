/*
 * Describes one selectable face sheet option: a type code, a logo resource and a display name that
 * defaults from the type through getTypeName, plus a mutable checked flag that the adapter flips.
 */
package com.brirafen.admin.view.activity.mine.expresscompany.post.dialog

class FaceSheetInfo(
    val type: Int = -1, // 影响类型的获取 电子面单的类型
    val imageId: Int = -1, // 影响图片的获取
    val name: String = getTypeName(type), // -1是 取默认值
    var checked: Boolean = false
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FaceSheetInfo) return false

        if (type != other.type) return false
        if (imageId != other.imageId) return false
        if (name != other.name) return false
        if (checked != other.checked) return false

        return true
    }

    /**
     * Because checked feeds the hash, the value changes whenever selectType flips the flag.
     */
    override fun hashCode(): Int {
        var result = type
        result = 31 * result + imageId
        result = 31 * result + name.hashCode()
        result = 31 * result + if (checked) 1 else 0
        return result
    }

    override fun toString(): String {
        return "FaceSheetInfo(type=$type, imageID=$imageId, name=$name, isCheck=$checked)"
    }


    companion object TypeNames {
        /**
         * Codes 0 through 6 have fixed names; any other code, such as the default -1, gets the
         * unsupported-type text.
         */
        fun getTypeName(type: Int): String {
            return when (type) {
                1 -> "拼多多电子面单"
                2 -> "菜鸟电子面单"
                3 -> "淘宝电子面单"
                4 -> "京东电子面单"
                5 -> "抖音电子面单"
                6 -> "快手电子面单"
                0 -> "网点电子面单"
                else -> "暂不支持的面单类型"
            }
        }
    }

}
