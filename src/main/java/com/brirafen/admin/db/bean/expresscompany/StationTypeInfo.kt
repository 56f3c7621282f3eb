/*
 * Serializable station type entry that can be listed in a SelectorDialog.
 */
package com.brirafen.admin.db.bean.expresscompany

import com.brirafen.admin.widget.dialog.common.SelectorDialog
import java.io.Serializable

data class StationTypeInfo(
        var id: Int,
        var name: String
) : SelectorDialog.SelectorItem, Serializable {

    /**
     * Title reads name on each access, so it follows later changes to name.
     */
    override val title: String
        get() = name

}
