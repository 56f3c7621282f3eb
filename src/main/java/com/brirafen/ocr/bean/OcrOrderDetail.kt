/*
 * Holds the fields recognised from a shipping label, each a nullable list of OcrResponse
 * candidates, so a field can carry several scored readings. It implements Parcelable so it can be
 * passed where Android expects a Parcel.
 */
package com.brirafen.ocr.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * @Description: 扫描到的单号的最终结果bean
 */
class OcrOrderDetail() : Parcelable {
    //快递单号 三方返回的类型可能会有多个，这里将其合并成List返回
    var expressNumbersBarcode: ArrayList<OcrResponse>? = null

    //收件人姓名
    var recipientName: ArrayList<OcrResponse>? = null

    //收件人电话
    var recipientPhoneNumber: ArrayList<OcrResponse>? = null

    //收件人地址
    var recipientAddress: ArrayList<OcrResponse>? = null

    var virtualFaceSingles: ArrayList<OcrResponse>? = null


    constructor(parcel: Parcel) : this() {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds CREATOR through the Parcelable contract. createFromParcel delegates to the
     * Parcel constructor, and newArray returns a null-filled array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<OcrOrderDetail> {
        override fun createFromParcel(parcel: Parcel): OcrOrderDetail {
            return OcrOrderDetail(parcel)
        }

        override fun newArray(size: Int): Array<OcrOrderDetail?> {
            return arrayOfNulls(size)
        }
    }
}
