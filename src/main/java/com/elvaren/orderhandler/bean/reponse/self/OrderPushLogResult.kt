/*
 * Wraps three Long counts with a nullable list of OrderPushInfo entries, which may be absent.
 */
package com.elvaren.orderhandler.bean.reponse.self

data class OrderPushLogResult constructor(
	var totalCount: Long,
	var outCount: Long,
	var errorOutCount: Long,
	var list: List<OrderPushInfo>?
)
