/*
 * Base fragment that wraps each screen's view in a StatusLayout that switches among loading,
 * error, empty and content states, and that answers the BasicView callbacks with toasts and a
 * loading dialog. onCreateView builds the wrapper once and reuses it. onActivityCreated calls
 * initView() and then initData(), and runs lazyLoad() on first creation if the fragment is
 * visible. setUserVisibleHint runs lazyLoad() whenever the fragment becomes visible after its view
 * exists. Disposables are cleared on pause and the view cache when the view is destroyed.
 */
package com.brirafen.basic.core.binding

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.log.ToastUtils
import app.ui.widget.R
import com.brirafen.admin.widget.dialog.LoadingDialog
import com.brirafen.basic.core.mvvm.BasicView
import com.brirafen.basic.core.mvvm.StatusInfo
import com.ye.widget.StatusLayout

abstract class BaseFragment : Fragment(), BasicView,
    StatusLayout.OnRetryListener {
    /**
     * This flag is set in onViewCreated and cleared only in onDestroy, so it stays true while the
     * view is torn down and rebuilt.
     */
    private var isViewCreated: Boolean = false
    @JvmField
    val viewCache = mutableMapOf<Int, View>()
    /**
     * It is true from onCreate until the first lazyLoad that onActivityCreated triggers.
     */
    private var isFirstLoad = false
    private var statusLayout: StatusLayout? = null
    private var loadingDialog: LoadingDialog? = null
    private val compositeDisposable = io.reactivex.disposables.CompositeDisposable()
    protected lateinit var mContext: Context

    /** Other name the screens use for mContext. */
    val baseContext: Context get() = mContext


    abstract fun getLayoutId(): Int

    open fun createCustomView(): View? {
        return null
    }

    abstract fun initView()

    open fun initData() {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
        initData()
        // For example, a fragment created while hidden skips this branch and later gets lazyLoad
        // from setUserVisibleHint(true) instead.
        if (userVisibleHint && isFirstLoad) {
            isFirstLoad = false
            lazyLoad()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isFirstLoad = true
        mContext = activity!!
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // statusLayout is kept after onDestroyView, so a rebuilt view gets the same wrapper and
        // createCustomView or the inflate runs only once per fragment instance.
        if (statusLayout == null) {
            val customView =
                (createCustomView() ?: inflater.inflate(getLayoutId(), null)) as ViewGroup

            val layout = LayoutInflater.from(context).inflate(R.layout.fragment_base, null)
                    as StatusLayout
            layout.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // The screen's content becomes a child of the status layout, which is what
            // onCreateView returns to the framework.
            layout.addView(customView)
            layout.setOnRetryListener(this)
            statusLayout = layout
        }
        return statusLayout
    }

    override fun onDestroy() {
        super.onDestroy()
        isViewCreated = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    override fun onDetach() {
        super.onDetach()
        hideLoading()
        // The dialog is dropped after hiding, so the next showLoadingDialog builds a new one with
        // the current context.
        loadingDialog = null
    }

    override fun onPause() {
        super.onPause()
        clearDisposables()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isViewCreated = true
    }

    override fun showLoadingView() {
        statusLayout?.showLoading()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // This runs lazyLoad on every change to visible once the view exists, and it does not
        // check or reset isFirstLoad.
        if (isVisibleToUser) {
            if (isViewCreated) {
                lazyLoad()
            }
        }
    }

    open fun lazyLoad() {}

    open fun clearViews() {
        viewCache.clear()
    }

    open fun clearDisposables() {
        compositeDisposable.clear()
    }

    override fun showBusinessError(errorData: StatusInfo) {
        // Business errors only show a toast and leave the status layout as it is.
        showMessage(errorData.message)
    }

    override fun showErrorView(errorData: StatusInfo) {
        statusLayout?.showLoadError()
    }

    override fun showEmptyView() {
        statusLayout?.showEmpty()
    }

    override fun showContentView() {
        statusLayout?.showContent()
    }

    /**
     * Retry presses from the status layout do nothing unless a subclass overrides this.
     */
    override fun onRetry() {
    }

    open fun getStatusLayout(): StatusLayout? {
        return statusLayout
    }

    override fun showMessage(message: String) {
        ToastUtils.show(message)
    }

    override fun showLoadingDialog(message: String?) {
        // The dialog is created on the first call and reused until onDetach clears it.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(context)
        }
        loadingDialog?.apply {
            show()
        }

    }

    override fun hideLoading() {
        // The dialog is dismissed only when it is showing, so calling this repeatedly or before
        // any dialog exists does nothing.
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.apply {
                dismiss()
            }
        }
    }

}
