package com.brirafen.admin.db.bean

/**
 * ListData stays null until assigned, and Total is set on its own rather than taken from the list.
 */
class PageParentBean<T> {
    var Total = 0
    var ListData: ArrayList<T>? = null
}
