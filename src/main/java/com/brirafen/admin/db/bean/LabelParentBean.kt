/*
 * Wraps the JSON Lables array; null when the key is absent.
 */
package com.brirafen.admin.db.bean

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class LabelParentBean {

    @SerializedName("Lables") var lables: ArrayList<LabelBean>? = null
}
