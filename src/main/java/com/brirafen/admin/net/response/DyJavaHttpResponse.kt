/*
 * Holds a server reply's code, message and payload; code 0 means success.
 */
package com.brirafen.admin.net.response

class DyJavaHttpResponse<T>(var code: Int, var msg: String?, var data: T?) {
    fun isSuccessful(): Boolean {
        return code == 0
    }
}
