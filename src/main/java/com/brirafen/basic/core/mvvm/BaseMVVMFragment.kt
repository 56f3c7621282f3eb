/*
 * Creates the fragment's view model from its generic argument on the first initView call, then
 * registers the status observer and the dataObserver hook once. Every later initView call skips
 * this, including calls after the view is recreated. viewCache4 is emptied whenever the view is
 * destroyed.
 */
package com.brirafen.basic.core.mvvm

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.brirafen.basic.core.binding.BaseFragment
import java.lang.reflect.ParameterizedType

/**
 * Fragment基类
 */
abstract class BaseMVVMFragment<VM : BaseViewModel> : BaseFragment() {
    lateinit var viewModel: VM

    // Other names the screens use for viewModel
    fun requireViewModel(): VM = viewModel
    val mViewModel: VM get() = viewModel
    private var initialized : Boolean = false

    private fun initViewModel() {
        val vmClass = (javaClass.genericSuperclass as ParameterizedType)
            .actualTypeArguments[0] as Class<VM>
        viewModel = ViewModelProvider(this).get(vmClass)
    }

    override fun initView() {
        // The flag is never reset, and the status observer uses the fragment itself as lifecycle
        // owner, so it stays registered across view recreation without being added twice.
        if (!initialized) {
            initialized = true
            initViewModel()
            observeStatusData()
            dataObserver()
        }
    }

    open fun dataObserver() {}

    open fun observeStatusData() {
        viewModel.statusData.observe(this, StatusInfoObserver(this))

    }


    val viewCache4: MutableMap<Int, View> = LinkedHashMap()




    override fun clearViews() {
        viewCache4.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        clearViews()
    }


}
