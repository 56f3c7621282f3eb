/*
 * Carries a view event type and text, plus an optional response.
 */
package com.brirafen.admin.db.bean.deliver

class ViewObserStatus(var obserType: Int = 0, var obserData: String?) {

    //回参
    var response: Any? = null

    var data: Int? = 0
}
