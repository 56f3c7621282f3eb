/*
 * Wraps a single mutable express number string, without data-class equality or copy.
 */
package com.brirafen.admin.db.bean.expressout

class ExpressOutEvent(var expressNo:String) {

}
