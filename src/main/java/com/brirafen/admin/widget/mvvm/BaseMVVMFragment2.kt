/*
 * Base fragment that builds its view model and data binding by reflection from its own generic
 * type arguments and implements BasicView's status callbacks. onCreateView inflates the binding.
 * onViewCreated then creates the view model, runs the subclass's initView and initData, and
 * finally observes statusData, which drives the show and hide methods.
 */
package com.brirafen.admin.widget.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.brirafen.admin.widget.dialog.LoadingDialog
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.basic.core.mvvm.BasicView
import com.brirafen.basic.core.mvvm.StatusInfo
import com.brirafen.basic.core.mvvm.StatusInfoObserver
import com.brirafen.basic.utils.expand.launchResumeUI
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class BaseMVVMFragment2<VM : BaseViewModel, VB : ViewDataBinding> : Fragment(),  BasicView {


    lateinit var viewModel: VM
    protected lateinit var dataBinding: VB
    // Other names the screens use for dataBinding and viewModel
    val binding: VB get() = dataBinding
    val mDataBind: VB get() = dataBinding
    val mViewModel: VM get() = viewModel
    private var loadingDialog: LoadingDialog? = null

    open fun observeStatusData() {
        viewModel.statusData.observe(viewLifecycleOwner, StatusInfoObserver(this))
    }

    open fun initViewModel() {
        // Reads type arguments of the direct superclass only, so a subclass must extend this class
        // directly with concrete types, or the casts fail; the provider scopes the view model to
        // this fragment.
        val type: Type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        viewModel = ViewModelProvider(this).get(type as Class<VM>)
    }

    override fun showMessage(message: String) {
        lifecycleScope.launchResumeUI {
            if (context != null) {
                ToastUtils.showSafe(requireContext(), message)
            }
        }
    }

    override fun hideLoading() {
        loadingDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val type: Type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1]
        // Calls the binding class's static inflate(LayoutInflater, ViewGroup, boolean) with a null
        // receiver and attachToParent false, because the container attaches the returned root
        // itself.
        val method = (type as Class<VB>).getDeclaredMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        )
        dataBinding = method.invoke(null, inflater, container, false) as VB
        dataBinding.lifecycleOwner = this
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model must exist before initView and initData use it; status observing comes
        // last and needs viewLifecycleOwner.
        initViewModel()
        initView()
        initData()
        observeStatusData()
    }

    override fun showLoadingView() {
        // Created once and then reused; while detached the context is null, so nothing is created
        // or shown, and exceptions from show are only printed.
        loadingDialog = loadingDialog ?: context?.let { LoadingDialog(requireContext()) }
        try {
            loadingDialog?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showErrorView(errorData: StatusInfo) {}

    override fun showEmptyView() {}

    override fun showContentView() {}

    /**
     * 处理 UI
     */
    abstract fun initView()

    override fun showBusinessError(errorData: StatusInfo) {}

    /**
     * 处理数据
     */
    abstract fun initData()

    override fun showLoadingDialog(message: String?) {}
}
