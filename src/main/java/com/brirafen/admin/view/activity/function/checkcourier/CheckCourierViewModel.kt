/*
 * View model built on BaseViewModel; its setData takes no arguments and does nothing.
 */
package com.brirafen.admin.view.activity.function.checkcourier

import com.brirafen.basic.core.mvvm.BaseViewModel

class CheckCourierViewModel : BaseViewModel() {

    fun setData(){

    }
}
