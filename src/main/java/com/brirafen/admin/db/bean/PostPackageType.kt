/*
 * Package type code and name, plus a local check flag starting false.
 */
package com.brirafen.admin.db.bean

import com.google.gson.annotations.SerializedName

data class PostPackageType(@SerializedName("PackageType") val packageType:Int, @SerializedName("PackageTypeName") val packageTypeName:String, var check:Boolean=false)
