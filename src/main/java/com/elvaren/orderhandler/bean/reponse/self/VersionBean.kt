/*
 * Version info holding a download url, a version code kept as a string, and a remark.
 */
package com.elvaren.orderhandler.bean.reponse.self

import java.io.Serializable

class VersionBean : Serializable{
    var url :String?= ""
    get() {
        return field
    }

    var vcode :String?= ""

    var remark:String? = ""

    fun getVersionCode() :Int{
        // A null or empty vcode gives 0, and "12" gives 12.
        var code = if(vcode.isNullOrEmpty()) 0 else vcode!!.toInt()
        return code
    }
}
