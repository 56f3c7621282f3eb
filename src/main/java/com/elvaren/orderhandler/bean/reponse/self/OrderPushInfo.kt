/*
 * Only extends and items are nullable; every other property must be passed, since no constructor
 * defaults exist.
 */
package com.elvaren.orderhandler.bean.reponse.self

data class OrderPushInfo constructor(
	var billCode: String,
	var createTime: String,
	var extends: Extends?,
	var id: Long,
	var isPush: Int,
	var items: Items?,
	var pushType: Int,
	var status: Int,
	var tripartiteType: Int,
	var updateTime: String
)
