/*
 * Subclasses ScanInputWatcher without overriding anything, so it behaves just like its parent on
 * the wrapped field.
 */
package com.brirafen.admin.view.activity.function.warehouse.into.shelf.pdamode

import com.brirafen.admin.widget.ClearEditTextView
import com.brirafen.admin.widget.textwatch.ScanInputWatcher

class ExpressNumberWatcher(
    view: ClearEditTextView
) : ScanInputWatcher(view) {

}
