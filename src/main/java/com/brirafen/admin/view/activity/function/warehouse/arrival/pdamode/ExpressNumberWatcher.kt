package com.brirafen.admin.view.activity.function.warehouse.arrival.pdamode

import com.brirafen.admin.widget.ClearEditTextView
import com.brirafen.admin.widget.textwatch.ScanInputWatcher

/**
 * 快递单号输入监听
 */
class ExpressNumberWatcher(etExpressNumber: ClearEditTextView) :
    ScanInputWatcher(etExpressNumber) {
}
