package com.brirafen.admin.db.bean

class CustomerBean {
    var VehiclCode: String? = null
    var VehiclName: String? = null
    /**
     * Ids default to 0 rather than null, so an unset id reads as 0.
     */
    var CustomerId: Long = 0
    var AreaId: Long = 0
    var CityId: Long = 0
    var CustomerMobile: String? = null
    var ProvinceId: Long = 0
    var CustomerName: String? = null
    var Province: String? = null
    var Remarks: String? = null
    var City: String? = null
    var Address: String? = null
    var Area: String? = null
    var Lables: ArrayList<LabelBean>? = null
    /**
     * This starts true, so a bean built without setting it counts as new.
     */
    var isNewCustomer = true
}
