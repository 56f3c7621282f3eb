package com.brirafen.admin.db.bean

/**
 * check is the only mutable field but still part of equals and hashCode, so toggling it changes
 * equality.
 */
data class PostPackageType(val PackageType:Int, val PackageTypeName:String, var check:Boolean=false)
