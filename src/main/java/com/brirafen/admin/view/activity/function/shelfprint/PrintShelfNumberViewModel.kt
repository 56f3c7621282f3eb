/*
 * View model for the shelf-print screen; it holds no state, and printNumber does nothing.
 */
package com.brirafen.admin.view.activity.function.shelfprint

import com.brirafen.basic.core.mvvm.BaseViewModel

/**
 * @Describe 打印货架号ViewModel
 */
class PrintShelfNumberViewModel : BaseViewModel() {
    fun printNumber() {

    }
}
