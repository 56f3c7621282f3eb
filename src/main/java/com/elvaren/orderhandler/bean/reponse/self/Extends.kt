/*
 * Data holder for a single integer expire value.
 */
package com.elvaren.orderhandler.bean.reponse.self

data class Extends(
    var expire: Int
)
