package com.brirafen.admin.view.activity.function.warehouse.into.deliverybox

import android.widget.EditText
import com.brirafen.admin.widget.textwatch.ScanInputWatcher

/**
 * 收件人手机号输入监听: key sounds as on the other phone fields; a masked number (138****0000) is kept as typed.
 */
class MaskedPhoneWatcher(phoneEdit: EditText) : ScanInputWatcher(phoneEdit)
