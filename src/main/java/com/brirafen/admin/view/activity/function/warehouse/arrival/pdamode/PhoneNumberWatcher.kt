package com.brirafen.admin.view.activity.function.warehouse.arrival.pdamode

import com.brirafen.admin.widget.ClearEditTextView
import com.brirafen.admin.widget.textwatch.ScanInputWatcher

/**
 * 手机号输入监听
 */
class PhoneNumberWatcher(etExpressNumber: ClearEditTextView) :
    ScanInputWatcher(etExpressNumber) {
}
