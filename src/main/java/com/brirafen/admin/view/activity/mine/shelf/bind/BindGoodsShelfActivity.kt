/*
 * Screen for binding, listing and unbinding shelf numbers, entered by hand or by scan. The
 * activity attaches BindGoodsShelfAdapter and an ItemTouchHelper to the list. It forwards add,
 * delete and sort requests to BindGoodsShelfViewModel and gets the results back as its
 * BindGoodsShelfView. Each onResume, and each successful add, delete or sort, reloads the whole
 * list through loadShelfData, which turns the refresh spinner on. showShelfList turns the spinner
 * off.
 */
package com.brirafen.admin.view.activity.mine.shelf.bind

import android.content.Intent
import android.text.InputFilter
import android.text.Spanned
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.widget.StatusBarUtils
import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivityBindGoodsShelfBinding
import com.brirafen.admin.db.bean.shelfbox.BindGoodsShelfListInfo
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.admin.utils.shelf.ShelfManager
import com.brirafen.admin.view.activity.mine.shelf.description.BindShelfBoxNumberDescriptionActivity
import com.brirafen.admin.view.base.ScanBarActivity
import com.brirafen.admin.widget.dialog.ConfirmDialog
import kotlinx.android.synthetic.main.activity_bind_goods_shelf.*
import java.util.regex.Pattern

class BindGoodsShelfActivity : ScanBarActivity<BindGoodsShelfViewModel, ActivityBindGoodsShelfBinding>(), BindGoodsShelfView {
    private lateinit var mAdapter: BindGoodsShelfAdapter
    private var deleteDialog: ConfirmDialog? = null
    private lateinit var mItemTouchHelper: ItemTouchHelper

    override fun getLayoutId(): Int {
        return R.layout.activity_bind_goods_shelf
    }

    override fun initData() {
        super.initData()
        // This must run before any listener can fire, because the view model's model and view stay
        // null until init and its calls would silently do nothing.
        viewModel.init(context, this)
        initTitleBar()
        StatusBarUtils.addPaddingTopForStatusBar(context, binding.rlTitle)
        mItemTouchHelper = ItemTouchHelper(ShelfSortTouchCallback())
        mAdapter = BindGoodsShelfAdapter()
        recyclerViewOrderGoodsShelf.layoutManager = LinearLayoutManager(this)
        recyclerViewOrderGoodsShelf.adapter = mAdapter
        mItemTouchHelper.attachToRecyclerView(recyclerViewOrderGoodsShelf)
        mAdapter.setOnItemOperationListener(object : BindGoodsShelfAdapter.OnItemOperationListener {
            override fun onSortChanged(list: List<BindGoodsShelfListInfo>) {
                viewModel.sortShelfBoxNumber(list)
            }

            override fun onDeleteRequested(position: Int, data: BindGoodsShelfListInfo) {
                // The id is widened to Long for deleteShelfBoxNumberById, and position is the
                // index the adapter looked up at click time.
                showDeleteDialog(data.id.toLong(), position)
            }
        })
        btnGoodsShelfNumberAdd?.setOnClickListener {
            // The hint text doubles as the toast message shown when the trimmed input is empty.
            viewModel.addGoodsShelfNumber(etGoodsShelfNumber.getText().toString().trim(), etGoodsShelfNumber.getHint().toString())
        }
        // Reading the bindGoodsShelfData property is what starts the list request, because its
        // getter makes the network call.
        refreshLayout.setOnRefreshListener { viewModel.bindGoodsShelfData }
        ivBack?.setOnClickListener { finish() }
        ivSetting?.setOnClickListener { openDescription() }
        installInputFilter()
    }

    private fun installInputFilter() {
        val inputFilter: InputFilter = object : InputFilter {
            // Each source character is matched on its own against the pattern, and only matching
            // characters are kept. For example, typing "AB 12#" inserts "AB12". Returning the
            // builder replaces the typed text with the filtered text.
            override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
                val editBuilder = StringBuilder()
                val editSource = source.toString()
                val patternStr = "[a-zA-Z0-9-\u4E00-\u9FA5]*"
                //只保留英文、数字、连字符和中文
                val p = Pattern.compile(patternStr)
                val strSource = editSource.toCharArray()
                for (strSourceItem in strSource) {
                    val matcher = p.matcher(strSourceItem.toString())
                    if (matcher.matches()) {
                        editBuilder.append(strSourceItem)
                    }
                }
                return editBuilder
            }
        }

        // 设置输入框 InputFilter
        etGoodsShelfNumber.setFilters(arrayOf<InputFilter>(inputFilter, InputFilter.LengthFilter(9)))
    }

    /**
     * 添加扫描结果
     */
    override fun onScanResult(result: String) {
        // A scan is used only when the field is empty, so it never overwrites typed text. A valid
        // scan fills the field and clicks Add, so it follows the same path as manual entry.
        if (result.isNotEmpty()) {
            //如果当前编辑框不存在数据
            if (etGoodsShelfNumber.text.isNullOrEmpty()) {
                if (isShelfNumberValid(result)) {
                    etGoodsShelfNumber.setText(result)
                    btnGoodsShelfNumberAdd.performClick()
                }
            }
        }
    }

    /**
     * 判断摄像头返回的是否是货架子码
     */
    private fun isShelfNumberValid(result: String?): Boolean {
        // A result passes only when OrderValidator.isAlnumUpTo9 is true and isSixDigits is false.
        // Any other result shows a toast and returns false, and the field stays empty.
        return if (OrderValidator.isAlnumUpTo9(result) && !OrderValidator.isSixDigits(result)) {
            true
        } else {
            ToastUtils.showNotNull(applicationContext, "请扫描货架号")
            false
        }
    }

    /**
     * 展示货架子码列表数据
     */
    override fun showShelfList(success: Boolean, bindGoodsShelfListData: List<BindGoodsShelfListInfo>) {
        // The spinner stops on both outcomes. On failure the adapter keeps its previous rows
        // instead of being emptied.
        hideRefresh()
        if (success) {
            //查询成功
            mAdapter.setAll(bindGoodsShelfListData)
        }
    }

    override fun onResume() {
        super.onResume()
        // The list is reloaded every time the screen returns to the foreground, including after
        // the description screen closes.
        loadShelfData()
    }

    private fun loadShelfData() {
        // Pairs with hideRefresh, which showShelfList calls when the request finishes.
        refreshLayout.isRefreshing = true
        viewModel.bindGoodsShelfData
    }

    private fun hideRefresh() {
        refreshLayout.isRefreshing = false
    }

    private fun openDescription() {
        val intent = Intent(this, BindShelfBoxNumberDescriptionActivity::class.java)
        startActivity(intent)
    }

    /**
     * 添加绑定成功后重新查询，并延时清空输入框
     */
    override fun onShelfAdded() {
        loadShelfData()
        clearInputDelayed()
    }

    private fun clearInputDelayed() {
        // The field is cleared one second after a successful add, while the reload started just
        // before it runs.
        etGoodsShelfNumber?.postDelayed({ etGoodsShelfNumber.getText()?.clear() }, 1000)
    }

    override fun onSortUpdated() {
        loadShelfData()
    }

    override fun onShelfDeleted(position: Int) {
        // This reads the row before removeAt deletes it. If the deleted shelfNo equals the cached
        // shelf, the cache is emptied and RESULT_OK is set for the calling screen.
        val shelfNumber = ShelfManager.getInstance().shelfInfo.shelfCache
        if (shelfNumber == mAdapter.getData().get(position).shelfNo) {
            ShelfManager.getInstance().shelfInfo.shelfCache = ""
            setResult(RESULT_OK)
        }
        // The row is removed locally for immediate feedback, and then the list is reloaded from
        // the server.
        mAdapter.getData().removeAt(position)
        mAdapter.notifyItemRemoved(position)
        loadShelfData()
    }

    private fun showDeleteDialog(id: Long, position: Int) {
        // The dialog is built and shown only once and then reused. Its listener is replaced on
        // every call, so confirming deletes the most recently requested id and position.
        if (deleteDialog == null) {
            deleteDialog = ConfirmDialog(context)
            deleteDialog?.show()
            deleteDialog?.setContentText("确定要删除?")
            deleteDialog?.setCancelText("取消")
            deleteDialog?.setEnterText("确定")
        }
        deleteDialog?.setListener(object : ConfirmDialog.OnConfirmListener {
            override fun hideCloth() {
                deleteDialog?.dismiss()
            }

            override fun showCloth() {
                deleteDialog?.dismiss()
                viewModel.deleteShelfBoxNumberById(id, position)
            }
        })
        // Shows the reused dialog again after an earlier dismiss.
        if (deleteDialog != null && !deleteDialog!!.isShowing) {
            deleteDialog?.show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing the dialog here avoids a leaked window after the activity is destroyed.
        deleteDialog?.dismiss()
    }

    fun initListener() {
    }

    override fun isOrderMode(): Boolean {
        return false
    }
}
