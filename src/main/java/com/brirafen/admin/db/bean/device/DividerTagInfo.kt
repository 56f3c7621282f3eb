package com.brirafen.admin.db.bean.device

import com.google.gson.annotations.SerializedName

/**
 * electricQuantity must always be given, while labelId and shelfNo may be null.
 */
data class DividerTagInfo  constructor(@SerializedName("ElectricQuantity") var electricQuantity:Float,@SerializedName("LabelId") var labelId:String?,@SerializedName("ShelfNo") var shelfNo:String?)
