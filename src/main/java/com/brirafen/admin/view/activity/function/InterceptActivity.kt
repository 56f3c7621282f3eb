/*
 * Shows a paged, searchable list of intercepted express numbers and lets the user add or delete
 * entries. User actions are forwarded to the presenter, which reports back through the
 * InterceptView callbacks such as showIntercept, showSuccess and showDeleteSuccess; these actions
 * are the search icon, pull to refresh, load more, the add dialog, the delete confirmation and
 * scanner results. The keyword and pageNo fields are shared state: each list request sends the
 * current keyword, and getInterceptReason exposes pageNo as text. initContent has to run before
 * onDataReady, because the listeners registered there use the lateinit adapter and dialogs it
 * assigns.
 */
package com.brirafen.admin.view.activity.function

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import com.brirafen.admin.R
import com.brirafen.admin.control.presenter.InterceptPresenter
import com.brirafen.admin.db.bean.BlackExpressNO
import com.brirafen.admin.db.bean.InterceptBean
import com.brirafen.admin.utils.KeyboardUtils
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.admin.view.base.BasePDAScanActivity
import com.brirafen.admin.widget.dialog.DeleteDialog
import com.brirafen.admin.widget.dialog.LoadingDialog
import com.brirafen.admin.widget.dialog.ScanInputDialog
import com.brirafen.admin.widget.textwatch.ScanInputWatcher
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout

import app.adapter.BlackExpressNoAdapter
import app.express.contract.InterceptView
import app.express.contract.ListRefreshView

import java.util.regex.Pattern

/**
 * <p>
 * 单号拦截页面
 */
class InterceptActivity : BasePDAScanActivity<InterceptView, ListRefreshView<InterceptView>>(), InterceptView, View.OnClickListener {

    /**
     * The add express button.
     */
    @BindView(R.id.ll_add_express)
    lateinit var llAdd: LinearLayout

    /**
     * The Search edit.
     */
    @BindView(R.id.et_search_black)
    lateinit var search: EditText

    /**
     * The search icon.
     */

    @BindView(R.id.iv_search)
    lateinit var ivSearch: ImageView

    /**
     * The express list.
     */
    @BindView(R.id.recycler)
    lateinit var recycler: RecyclerView

    /**
     * The Adapter.
     */
    lateinit var adapter: BlackExpressNoAdapter

    /**
     * Input dialog.
     */
    lateinit var dialog: ScanInputDialog

    /**
     * Confirm dialog.
     */
    lateinit var closeOpenDialog: DeleteDialog

    /**
     * The Loading dialog.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * The Im scan ex.
     */
    @BindView(R.id.iv_scan_ex)
    lateinit var ivScan: ImageView

    /**
     * The Refresh layout.
     */
    @BindView(R.id.sl_refresh)
    lateinit var slRefresh: SmartRefreshLayout
    /**
     * Backing list shared with the adapter; showIntercept replaces it on page 1 and appends to it
     * on later pages, and the delete handler looks up ids in it by row position.
     */
    private val expressList = ArrayList<BlackExpressNO>()

    /**
     * the current search keyword
     */
    private var keyword = ""
    /**
     * 1-based page of the list; refresh and search reset it to 1, and load more increments it.
     */
    private var pageNo = 1
    /**
     * Creates the loading dialog lazily on first use and shows it only if it is not already
     * visible, so repeated calls don't stack dialogs.
     */
    override fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(mContext)
        }
        if (loadingDialog != null && !loadingDialog!!.isShowing) {
            loadingDialog!!.show()
        }
    }

    /**
     * Scanner output goes into the add dialog while that dialog is open; otherwise it becomes the
     * search text and runs a search through the search icon's click handler. The isInitialized
     * check keeps the lateinit dialog from being read before initContent has assigned it.
     */
    override fun onScanCodeResult(result: String) {
        if (OrderValidator.isEmpty(result)) {
            return
        }
        if (this::dialog.isInitialized && dialog.isShowing) {
            dialog.setNumberText(result)
        } else {
            search.setText(result)
            search.setSelection(result.length)
            ivSearch.performClick()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_intercept
    }

    override fun initContent() {
        dialog = ScanInputDialog(mContext)
        adapter = BlackExpressNoAdapter(mContext, expressList, R.layout.item_black_express_list)
        recycler.layoutManager = LinearLayoutManager(mContext)
        recycler.adapter = adapter
        // Initial load with the empty keyword and pageNo 1.
        presenter.showPhone(keyword)
        closeOpenDialog = DeleteDialog(mContext)
    }

    override fun getTitleText(): String {
        return "单号拦截"
    }

    override fun createPresenter(): ListRefreshView<InterceptView> {
        return InterceptPresenter(mContext)
    }

    override fun onDataReady() {
        super.onDataReady()
        // Pull to refresh restarts at page 1, and load more asks for the next page with the same
        // keyword; showIntercept then clears or appends depending on pageNo.
        slRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(layout: RefreshLayout) {
                pageNo = 1
                presenter.showPhone(keyword)
            }

            override fun onLoadMore(layout: RefreshLayout) {
                pageNo++
                presenter.showPhone(keyword)
            }

        })

        // Position i is captured when the row is tapped, and the list can change before the user
        // confirms, so the size check guards against a stale index and redraws the list instead.
        adapter.setOnItemChildClickListener(R.id.ll_delete) { view, i ->
            closeOpenDialog.show()
            closeOpenDialog.setTitle("温馨提示")
            closeOpenDialog.setEnterText("删除")
            closeOpenDialog.setCancelText("取消")
            closeOpenDialog.setListener {
                if (i < expressList.size) {
                    presenter.showAddress(expressList[i].id.toString())
                } else {
                    ToastUtils.show2("请再试一次")
                    adapter.notifyDataSetChanged()
                }
            }
        }

        search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Clearing the field reruns the search with an empty keyword, which brings back the
            // unfiltered list.
            override fun afterTextChanged(s: Editable?) {
                if (OrderValidator.isEmpty(s.toString())) {
                    ivSearch.performClick()
                }
            }

        })
        search.imeOptions = EditorInfo.IME_ACTION_SEARCH
        search.setRawInputType(InputType.TYPE_CLASS_NUMBER)
        search.addTextChangedListener(object : ScanInputWatcher(search) {
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                val str = search.text.toString()
                // Example: typing "AB 12#3" becomes "AB123". Replacing the text calls this watcher
                // again, but on that pass str equals cs, so the str != cs check stops the
                // recursion.
                val p = Pattern.compile("[^a-zA-Z0-9-]")
                val ma = p.matcher(str)
                // keep only letters, digits and '-', then strip surrounding whitespace
                val cs = ma.replaceAll("").trim { it <= ' ' }
                if (str != cs) {
                    search.setText(cs)
                    search.setSelection(cs.length)
                }
                if (charSequence.toString().contains("LP") || charSequence.toString().contains("TS")) {
                    (view as EditText).setText("")
                }
            }
        })
        // Enter, Send or Search on the keyboard hides the keyboard and runs the same search as the
        // icon; returning true consumes the event.
        search.setOnEditorActionListener { v, actionId, event -> //检测软键盘的回车键
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_SEARCH ||
                    event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                KeyboardUtils.hideKeyboard(mContext)
                ivSearch.performClick()
                true
            } else {
                false
            }
        }
    }


    @OnClick(R.id.iv_search, R.id.iv_scan_ex, R.id.ll_add_express)
    override fun onClick(view: View) {
        when (view.id) {
            R.id.ll_add_express-> {
                dialog = ScanInputDialog(mContext)
                dialog.show()
                dialog.setListener(object : ScanInputDialog.OnScanListener {
                    override fun onScan() {
                        addFinished = true
                        requestCameraPermission()
                    }

                    override fun onEnter(idCardNumber: String) {
                        presenter.showName(idCardNumber)
                    }

                    override fun onCancel() {

                    }
                })
            }
            R.id.iv_scan_ex-> {
                requestCameraPermission()
            }
            R.id.iv_search-> {
                keyword = search.text.toString()
                if (OrderValidator.isNotEmpty(keyword)) {
                    this.keyword = keyword
                } else {
                    this.keyword = ""
                }
                // A new search resets to page 1 so the result replaces the list instead of being
                // appended.
                pageNo = 1
                presenter.showPhone(this.keyword)
            }
        }
    }

    private var addFinished: Boolean = false

    override fun showSuccess() {
        ToastUtils.showNotNull(mContext, "添加成功")
        // autoRefresh fires onRefresh, which reloads page 1 so the added entry appears.
        slRefresh.autoRefresh()
    }

    override fun showSaveSuccess() {
        // Only dismisses the loading dialog, and does nothing if showLoading never created it.
        if (loadingDialog != null) {
            loadingDialog!!.dismiss()
        }
    }

    override fun getInterceptReason(): String {
        // Returns the current page number as text, for example "3" after two load-more calls.
        return pageNo.toString()
    }

    override fun showDeleteSuccess() {
        ToastUtils.showNotNull(
                mContext,
                "删除成功")
        // Reloads from page 1 so the deleted row disappears.
        slRefresh.autoRefresh()
    }

    override fun showErrorMessage(message: String) {
        ToastUtils.showNotNull(mContext, message)
    }

    override fun showIntercept(list: InterceptBean) {
        // Both indicators are stopped because either refresh or load more may have started the
        // request. Example: with pageNo 2 the page-1 rows stay and the new rows are appended; with
        // pageNo 1 the list is cleared first.
        slRefresh.finishRefresh()
        slRefresh.finishLoadMore()
        if (pageNo == 1) {
            expressList.clear()
        }
        if (list.list.size > 0) {
            expressList.addAll(list.list)
        }
        adapter.notifyDataSetChanged()
    }

    override fun showEmptyView() {
        // Stops the indicators without touching the list, so the rows already shown stay in place.
        slRefresh.finishLoadMore()
        slRefresh.finishRefresh()
    }
}
