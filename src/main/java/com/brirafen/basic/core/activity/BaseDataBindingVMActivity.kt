/*
 * Activity base that inflates its layout through data binding and exposes the binding under
 * several alias names. createView() returns the binding root, or null when getLayoutId() is zero
 * or negative, and in that case dataBinding stays unset. findCachedView() memoizes findViewById
 * lookups per id.
 */
package com.brirafen.basic.core.activity

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.brirafen.basic.core.mvvm.BaseMVVMActivity
import com.brirafen.basic.core.mvvm.BaseViewModel

abstract class BaseDataBindingVMActivity<VM : BaseViewModel, VB : ViewDataBinding> : BaseMVVMActivity<VM>() {
    /**
     * Reading dataBinding or any alias before createView has inflated it throws.
     */
    protected lateinit var dataBinding: VB

    // Other names the screens use for dataBinding
    @get:JvmName("bindingAlias") val binding: VB get() = dataBinding
    fun getBinding(): VB = dataBinding
    val mBinding: VB get() = dataBinding
    val viewBinding: VB get() = dataBinding
    val mViewBind: VB get() = dataBinding
    val dataBind: VB get() = dataBinding
    val mViewDataBinding: VB get() = dataBinding
    @JvmField
    val bindingViewCache = mutableMapOf<Int, View>()
    override fun createView(): View? {
        if (getLayoutId() <= 0) {
            return null
        }

        dataBinding = DataBindingUtil.inflate(layoutInflater, getLayoutId(), null, false)
        // The activity is the binding's lifecycle owner, so LiveData bound in the layout updates
        // while it is active.
        dataBinding.setLifecycleOwner(this)
        return dataBinding.root
    }

    override fun findCachedView(viewId: Int): View? {
        var view = bindingViewCache[viewId]
        if (view == null) {
            view = findViewById<View>(viewId)
            // Views that are not found are not cached, so a missing id is looked up again on every
            // call.
            if (view != null) {
                bindingViewCache[viewId] = view
            }
        }
        return view
    }
}
