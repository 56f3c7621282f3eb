/*
 * Holds certificate details read from serialized keys: sex and status codes, name, number, and
 * face and back image URLs.
 */
package com.brirafen.admin.db.bean

import com.google.gson.annotations.SerializedName

class RealNameDetailsBean {
    @SerializedName("CertSex") val certSex:Int=0
    @SerializedName("CertFaceUrl") val certFaceUrl:String?=null
    @SerializedName("CertNo") val certNo:String?=null
    @SerializedName("CertBackUrl") val certBackUrl:String?=null
    @SerializedName("CertName") val certName:String?=null
    @SerializedName("CertStatus") val certStatus:Int=0
    /**
     * Kept apart from certNo; neither is derived from the other here.
     */
    @SerializedName("HideCertNo") val hideCertNo:String?=null
}
