/*
 * Holds postId, postName and roleIds, with roleIds kept as one string.
 */
package com.elvaren.orderhandler.bean.reponse.tx

data class Post(
    var postId: Long,
    var postName: String,
    var roleIds: String
)
