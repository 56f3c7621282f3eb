/*
 * Creates the screen's view model from the subclass's generic argument before the superclass
 * onCreate runs, then subscribes a StatusInfoObserver to its statusData so view model status
 * events reach this activity. Views that findCachedView finds are kept in viewCache.
 */
package com.brirafen.basic.core.mvvm

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.brirafen.basic.core.activity.QuickActivity
import java.lang.reflect.ParameterizedType

/**
 * Activity基类
 */
@SuppressLint("Registered")
abstract class BaseMVVMActivity<VM : BaseViewModel> : QuickActivity() {
    /**
     * The JvmName rename stops the property getter from clashing with the explicit getViewModel()
     * below, since both would otherwise compile to the same JVM signature.
     */
    @get:JvmName("viewModelValue")
    lateinit var viewModel: VM

    // Other names the screens use for viewModel
    fun getViewModel(): VM = viewModel
    val mViewModel: VM get() = viewModel

    private fun initViewModel() {
        // Requires the concrete class to extend BaseMVVMActivity<SomeVM> directly; otherwise
        // genericSuperclass is not a ParameterizedType and the cast throws.
        val vmClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>
        viewModel = ViewModelProvider(this).get(vmClass)
    }

    open fun observeStatusData() {
        viewModel.statusData.observe(this, StatusInfoObserver(this))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        initViewModel()
        super.onCreate(savedInstanceState)
        observeStatusData()
    }

    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * 提供findViewById() 方法缓存，找不到的View不缓存
     * @param viewId
     * @return
     */
    override fun findCachedView(viewId: Int): View? {
        var view = viewCache[viewId]
        // Lookups that return null are not cached, so a view added to the layout later is still
        // found on a later call.
        if (view == null) {
            view = findViewById(viewId)
            if (view != null) {
                viewCache[viewId] = view
            }
        }
        return view
    }
}
