package com.brirafen.admin.db.bean.device

/**
 * ElectricQuantity must always be given, while LabelId and ShelfNo may be null.
 */
data class DividerTagInfo  constructor(var ElectricQuantity:Float,var LabelId:String?,var ShelfNo:String?)
