/*
 * Gives each sign-for remark a position from 0 to 2, alongside its display text.
 */
package com.brirafen.admin.constant

enum class OrderSignRemark(val position: Int, val remark: String) {
    SELF_SIGN(0,"本人签收"), OTHER_SIGN(1,"他人代签"), STATION_SIGN(2,"代收点签收");
}
