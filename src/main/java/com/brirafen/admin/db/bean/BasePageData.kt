/*
 * One page of results; Page defaults to 1 and Total to 0.
 */
package com.brirafen.admin.db.bean

class BasePageData<T>(
    var Total: Long = 0,
    var Page: Long = 1,
    var List: List<T>
) {
}
