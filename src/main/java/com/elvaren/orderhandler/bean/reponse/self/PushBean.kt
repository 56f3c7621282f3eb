/*
 * Holds six required non-null properties with no defaults: three String and three Int.
 */
package com.elvaren.orderhandler.bean.reponse.self

data class PushBean constructor(
	var BillCode: String,
	var StationId: String,
	var Channel: Int,
	var PushType: Int,
	var PushStatus: Int,
	var Remarks: String
)
