/*
 * Holds whether a single-box confirmation succeeded, its message and express number.
 */
package com.brirafen.admin.db.bean.deliver.singlebox

class SingleBoxApplyResult(var IsConfirmSuccess: Boolean, var Message: String, var ExpressNo: String)
