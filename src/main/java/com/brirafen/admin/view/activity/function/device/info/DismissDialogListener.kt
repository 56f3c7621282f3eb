/*
 * Button listener that only dismisses its dialog; DeviceInfoFragment uses it for the rename
 * dialog's cancel button.
 */
package com.brirafen.admin.view.activity.function.device.info

import com.brirafen.admin.widget.dialog.common.CommonBottomSheetDialog

class DismissDialogListener : CommonBottomSheetDialog.DialogButtonClickListener {
    override fun onClick(dialog: CommonBottomSheetDialog) {
        dialog.dismiss()
    }
}
