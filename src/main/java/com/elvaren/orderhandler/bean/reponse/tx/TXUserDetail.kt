/*
 * Holds one user's account, staff, store, depot and address details as a plain record with no
 * behaviour of its own; Kotlin derives equals, hashCode, toString and copy from the constructor
 * properties.
 */
package com.elvaren.orderhandler.bean.reponse.tx

/**
 * All 33 properties are non-nullable and have no defaults, so every value must be given when
 * constructing, and copy or equality covers every field.
 */
data class TXUserDetail (


    var account: String,
    var address: String,
    var approveStatus: Int,
    var city: String,
    var commitTime: String,
    var depotCode: String,
    var depotName: String,
    var depotShortName: String,
    var district: String,
    var districtId: String,
    var failReason: String,
    var id: Long,
    var isOpenShop: Int,
    var ladingSwitch: Int,
    var mobile: String,
    var name: String,
    var orgId: Long,
    var posts: List<Post>,
    var printerId: String,
    var province: String,
    var runtime: String,
    var shopAddress: String,
    var shopCode: String,
    var shopServiceTime: String,
    var shopUserId: Long,
    var staffCode: String,
    var staffId: Long,
    var storeId: Long,
    var storeManager: Boolean,
    var storeMobile: String,
    var street: String,
    var streetId: String,
    var unionId: String
)
