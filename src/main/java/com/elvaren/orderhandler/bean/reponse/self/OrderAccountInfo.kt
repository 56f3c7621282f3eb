/*
 * Groups six nullable properties, each defaulting to null, so an instance can be built with no
 * arguments.
 */
package com.elvaren.orderhandler.bean.reponse.self

data class OrderAccountInfo constructor(
	var BindAccountNo: String? = null,
	var BindPassword: String? = null,
	var Channel: Int? = null,
	var ExpressIds: String? = null,
	var PickUpCodeType: Int? = null,
	var PickUpModel: String? = null
)
