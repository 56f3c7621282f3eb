package com.brirafen.admin.db.bean

class LabelBean {

    /**
     * LableId defaults to 0 when no id is set.
     */
    var LableId: Int = 0
    var LableName: String? = null

    var isSelect = false
}
