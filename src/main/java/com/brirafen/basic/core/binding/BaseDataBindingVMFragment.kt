/*
 * Fragment base that inflates its layout with data binding and returns the binding root from
 * createCustomView(), or null when getLayoutId() is zero or negative. The fragment is the
 * binding's lifecycle owner, and the view cache is emptied each time the view is destroyed.
 */
package com.brirafen.basic.core.binding

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.brirafen.basic.core.mvvm.BaseMVVMFragment
import com.brirafen.basic.core.mvvm.BaseViewModel

abstract class BaseDataBindingVMFragment<VM : BaseViewModel, VB : ViewDataBinding
        > : BaseMVVMFragment<VM>() {

    // Reading dataBinding, binding or requireBinding() before createCustomView has run throws.
    protected lateinit var dataBinding: VB

    // Other names the screens use for dataBinding
    val binding: VB get() = dataBinding
    fun requireBinding(): VB = dataBinding

    @JvmField
    val bindingViewCache = mutableMapOf<Int, View>()

    override fun createCustomView(): View? {
        if (getLayoutId() <= 0) {
            return null
        }
        dataBinding =
            DataBindingUtil.inflate(
                layoutInflater,
                getLayoutId(),
                null,
                false
            )
        dataBinding.setLifecycleOwner(this)
        return dataBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    override fun clearViews() {
        // Only bindingViewCache is cleared here, because the parent clearViews is not called.
        bindingViewCache.clear()
    }
}
