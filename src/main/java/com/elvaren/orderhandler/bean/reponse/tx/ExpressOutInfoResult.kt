/*
 * Holds a list of Item entries, optional suspected item strings and an integer type.
 */
package com.elvaren.orderhandler.bean.reponse.tx

data class ExpressOutInfoResult(
    var items: List<Item>,
    var suspectedItems: List<String>?,
    var type: Int
)
