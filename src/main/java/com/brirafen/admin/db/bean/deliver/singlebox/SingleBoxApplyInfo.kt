/*
 * Holds the outcome of a single-box apply, with the assigned cell and order identifiers.
 */
package com.brirafen.admin.db.bean.deliver.singlebox

class SingleBoxApplyInfo(var IsSuccess: Boolean, var IsOpenSuccess: Boolean, var Message: String, var ExpressNo: String, var CellId: String, var CellSn: String, var CustomerSN: String, var SubsidiaryCode: String, var SubsidiaryBoxCode: String, var OrderId: String)
