package com.brirafen.admin.db.bean

/**
 * Read-only fields; when unset, the numeric ones read 0 and the text ones null.
 */
class RealNameDetailsBean {
    val CertSex:Int=0
    val CertFaceUrl:String?=null
    val CertNo:String?=null
    val CertBackUrl:String?=null
    val CertName:String?=null
    val CertStatus:Int=0
    val HideCertNo:String?=null
}
