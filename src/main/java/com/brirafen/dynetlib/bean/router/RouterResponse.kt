/*
 * Router reply with nullable code and payload; unlike HttpResponse, it has no success test.
 */
package com.brirafen.dynetlib.bean.router

class RouterResponse<T> {
    var code: Int? = null
    var data: T? = null
}
