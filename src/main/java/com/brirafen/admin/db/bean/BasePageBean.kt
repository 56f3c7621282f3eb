package com.brirafen.admin.db.bean

import java.util.ArrayList

class BasePageBean<T> {
    var Total: Int = 0
    /**
     * Starts null, so callers must handle a missing list as well as an empty one.
     */
    var Data: ArrayList<T>? = null
}
