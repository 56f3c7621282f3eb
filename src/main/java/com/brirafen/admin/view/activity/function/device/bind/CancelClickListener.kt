/*
 * A dialog button listener that only dismisses the dialog it is attached to.
 */
package com.brirafen.admin.view.activity.function.device.bind

import com.brirafen.admin.widget.dialog.common.CommonBottomSheetDialog

class CancelClickListener : CommonBottomSheetDialog.DialogButtonClickListener {
    override fun onClick(dialog: CommonBottomSheetDialog) {
        dialog.dismiss()
    }
}
