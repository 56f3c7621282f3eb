package com.brirafen.view.widget.picker.model

import com.brirafen.view.widget.picker.PickerDialog

/**
 * Callback that receives the dialog and any number of picked positions as varargs.
 */
interface OnPickedListener {
    fun onPicked(picker: PickerDialog, vararg position: Int)
}
