/*
 * Holds the torch state bound to the scan layout: each set of lightOn notifies data binding, while
 * lightDefault is taken from isPdaOrPhone() when the object is created.
 */
package com.brirafen.admin.view.activity.function.replace

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.brirafen.admin.utils.ext.isPdaOrPhone

class SignOutViewEditModel : BaseObservable() {
    /**
     * 闪光灯开关
     */
    var lightOn = false
        @Bindable get
        set(lightOn) {
            field = lightOn
            notifyPropertyChanged(28)
        }

    /**
     * 是否默认显示闪光灯按钮
     */
    var lightDefault = false
        @Bindable get


    init {
        lightDefault = isPdaOrPhone()
    }
}
