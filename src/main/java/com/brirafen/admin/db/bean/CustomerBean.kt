/*
 * Holds one customer's contact, region, vehicle and label details, which Gson fills from JSON;
 * every field is mutable.
 */
package com.brirafen.admin.db.bean

import com.google.gson.annotations.SerializedName

class CustomerBean {
    /**
     * String fields stay null when their keys are missing from the JSON.
     */
    @SerializedName("VehiclCode") var vehiclCode: String? = null
    @SerializedName("VehiclName") var vehiclName: String? = null
    /**
     * Numeric ids stay 0 when the JSON omits them.
     */
    @SerializedName("CustomerId") var customerId: Long = 0
    @SerializedName("AreaId") var areaId: Long = 0
    @SerializedName("CityId") var cityId: Long = 0
    @SerializedName("CustomerMobile") var customerMobile: String? = null
    @SerializedName("ProvinceId") var provinceId: Long = 0
    @SerializedName("CustomerName") var customerName: String? = null
    @SerializedName("Province") var province: String? = null
    @SerializedName("Remarks") var remarks: String? = null
    @SerializedName("City") var city: String? = null
    @SerializedName("Address") var address: String? = null
    @SerializedName("Area") var area: String? = null
    @SerializedName("Lables") var lables: ArrayList<LabelBean>? = null
    /**
     * Without SerializedName, Gson matches this by its field name; it stays true unless the JSON
     * sets it.
     */
    var isNewCustomer = true
}
