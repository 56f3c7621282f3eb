/*
 * Base for dialog fragments that pair a ViewModel with a data-binding layout, both resolved by
 * reflection from the subclass's generic type arguments. onCreateView inflates the binding, then
 * onViewCreated runs initViewModel, initView, initListeners and observeStatus in that order.
 * Status updates reach the BasicView callbacks through StatusInfoObserver; here only the message
 * and loading callbacks do anything. onStart anchors the window to the bottom with a transparent
 * background.
 */
package com.brirafen.admin.widget.dialog.common

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.brirafen.admin.widget.dialog.LoadingDialog
import com.brirafen.admin.R
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.basic.core.mvvm.BasicView
import com.brirafen.basic.core.mvvm.StatusInfo
import com.brirafen.basic.core.mvvm.StatusInfoObserver
import com.brirafen.basic.utils.expand.launchResumeUI
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * 带基础业务逻辑的 BaseDialog
 */
abstract class BaseMVVMDialog<VM : BaseViewModel, VB : ViewDataBinding> : DialogFragment(),
  BasicView {

  /**
   * Loading indicator, created on the first showLoadingView and reused after that. Its name hides
   * DialogFragment's own dialog, so the fragment's dialog is reached through getDialog().
   */
  private var dialog: LoadingDialog? = null

  /** 通过Binding引用视图  */
  protected lateinit var binding: VB

  /**
   * 子类可以直接使用这个ViewModel
   * 在子类定义的 ViewModel 对象
   */
  lateinit var viewModel: VM


  /**
   * 显示提示信息
   * @param message 内容
   */
  override fun showMessage(message: String) {
    lifecycleScope.launchResumeUI {
      // The fragment may be detached by the time the block runs, and requireContext would throw
      // then.
      if (context != null) {
        ToastUtils.showSafe(requireContext(), message)
      }
    }
  }

  override fun showLoadingDialog(message: String?) {}

  override fun showLoadingView() {
    if (dialog == null) {
      // With no context no indicator can be built, so the request is dropped.
      if (context == null) return
      dialog = LoadingDialog(requireContext())
    }
    // If show() fails, the exception is only logged.
    try {
      dialog?.show()
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  override fun hideLoading() {
    dialog?.run {
      if (isShowing) {
        dismiss()
      }
    }
  }

  override fun showContentView() {}

  override fun showEmptyView() {}

  override fun showErrorView(errorData: StatusInfo) {}

  override fun showBusinessError(errorData: StatusInfo) {}

  /**
   * 界面初始化
   */
  abstract fun initView()


  /**
   * 设置各种监听
   */
  abstract fun initListeners()


  /**
   * 观察ViewModel状态
   */
  open fun observeStatus() {
    viewModel.statusData.observe(
      viewLifecycleOwner,
      StatusInfoObserver(this)
    )
  }

  /**
   * 初始化ViewModel
   */
  open fun initViewModel() {
    // Reads the first type argument of the direct superclass. The concrete dialog must therefore
    // extend BaseMVVMDialog directly with concrete types, or the cast fails.
    val type: Type = this.javaClass.genericSuperclass!!
    val modelClass = (type as ParameterizedType).actualTypeArguments[0] as Class<VM>
    viewModel = ViewModelProvider(this)[modelClass]
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // 设置窗口动画
    getDialog()!!.run {
      window!!.apply {
        attributes.windowAnimations = R.style.popWindow_bottom_animation
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val type = javaClass.genericSuperclass as ParameterizedType
    // The second type argument is the binding class. For example, a subclass of
    // BaseMVVMDialog<MyViewModel, DialogMyBinding> yields DialogMyBinding.
    val viewBindingClass = type.actualTypeArguments[1] as Class<VB>

    // 获取inflate方法并调用
    val inflateMethod = viewBindingClass.getDeclaredMethod(
      "inflate",
      LayoutInflater::class.java,
      ViewGroup::class.java,
      Boolean::class.java
    )
    // inflate is a static generated method, so the receiver is null. attachToParent is false
    // because the dialog attaches the returned root itself.
    @Suppress("UNCHECKED_CAST")
    binding = inflateMethod.invoke(
      null,
      inflater,
      container,
      false
    ) as VB
    binding.lifecycleOwner = this
    return binding.root
  }

  override fun onStart() {
    super.onStart()
    setupWindow()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Order matters: viewModel is lateinit, so initView, initListeners and observeStatus may only
    // touch it after initViewModel has run.
    initViewModel()
    initView()
    initListeners()
    observeStatus()
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  open fun setupWindow() {
    getDialog()!!.run {
      window!!.apply {
        val windowParams = attributes
        // Bottom gravity here, unlike BaseCenterDialog. Subclasses can override setupWindow to
        // change the placement.
        windowParams.gravity = Gravity.BOTTOM
        windowParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        attributes = windowParams
      }

      if (activity != null) {
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
      }
    }
  }
}
