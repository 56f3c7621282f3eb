/*
 * Page wrapper whose property names Total and ListData act as the keys.
 */
package com.brirafen.admin.db.bean

import java.util.ArrayList

class BasePageBean2<T> {
    var Total: Int = 0
    var ListData: ArrayList<T>? = null
}
