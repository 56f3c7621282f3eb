/*
 * Supplies screen-adaptation sizes to the AutoSize library, scaling every screen against width
 * with a 320 dp design on PDA or phone devices and 375 dp otherwise.
 */
package com.brirafen.admin.view.base.measure

import androidx.databinding.ViewDataBinding
import com.brirafen.admin.utils.ext.isPdaOrPhone
import com.brirafen.basic.core.activity.BaseDataBindingVMActivity
import com.brirafen.basic.core.mvvm.BaseViewModel
import me.jessyan.autosize.internal.CustomAdapt

abstract class MutableDeviceActivity<VM : BaseViewModel, VB : ViewDataBinding> : BaseDataBindingVMActivity<VM, VB>(), CustomAdapt {

    override fun getSizeInDp(): Float {
        // A smaller design width makes each dp wider on the real screen, so layouts look larger on
        // PDA or phone.
        val sizeInDp = if (isPdaOrPhone()) {
            320f
        } else {
            375f
        }
        return sizeInDp
    }

    override fun isBaseOnWidth(): Boolean {
        return true
    }
}
