package com.brirafen.admin.view.activity.function

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.brirafen.admin.R
import com.brirafen.admin.control.presenter.PrintLinkPresenter
import com.brirafen.admin.databinding.ActivityPrintHuohaoBinding
import com.brirafen.admin.db.bean.LocalPrintBean
import com.brirafen.admin.utils.LogUtils2
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.utils.SpUtils
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.admin.view.activity.function.shelfprint.PrintShelfNumberActivity
import com.brirafen.admin.view.base.BaseMany1Activity
import com.brirafen.admin.widget.GridSpacingItemDecoration
import com.brirafen.admin.widget.dialog.CreateLinkDialog
import com.brirafen.admin.widget.dialog.JdOutDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.adapter.LocalPrintAdapter
import app.express.contract.ErrorMessageView
import app.express.contract.RefreshView

/**
 * Keeps a list of shelf numbers ending in an add placeholder (isAdd), shows it twelve per page in
 * a three-column grid and saves it to preferences on pause.
 */
class PrintHuoHaoActivity :
    BaseMany1Activity<ErrorMessageView, RefreshView<ErrorMessageView>, ActivityPrintHuohaoBinding>(),
    View.OnClickListener, ErrorMessageView {

    private lateinit var adapter: LocalPrintAdapter
    private lateinit var mAllList: ArrayList<LocalPrintBean>
    private lateinit var pageList: ArrayList<LocalPrintBean>
    private lateinit var pageMap: HashMap<Int, ArrayList<LocalPrintBean>>
    private var currentPage = 1
    private var totalPages = 1
    private var editMode = false
    private var linkDialog: CreateLinkDialog? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_print_huohao
    }

    override fun getTitleText(): String? {
        return "打印预览"
    }

    override fun createPresenter(): RefreshView<ErrorMessageView> {
        return PrintLinkPresenter(mContext)
    }

    /**
     * Returns the real shelf numbers, leaving out the add placeholder.
     */
    fun getNumberList(): List<String> {
        val list = ArrayList<String>()
        if (mAllList.isNotEmpty()) {
            mAllList.forEach {
                if (!it.isAdd) {
                    list.add(it.number)
                }
            }
        }
        return list
    }

    override fun showErrorMessage(link: String) {
        if (OrderValidator.isNotEmpty(link)) {
            var b = "$link?q="
            for (i in mAllList) {
                b += i.number + "&"
            }
            // Drops the trailing separator characters
            b = b.substring(0, b.length - 2)

            // The dialog is created once and reused; the listener is set again on each call so its
            // callbacks use the link built this time.
            if (linkDialog == null) {
                linkDialog = CreateLinkDialog(mContext)
            }
            linkDialog!!.show()
            linkDialog!!.setNumber(b)
            linkDialog!!.setListener(object : CreateLinkDialog.LinkListener {
                override fun onCopy(url: String?) {
                    ToastUtils.showNotNull(mContext, "已复制到剪切板")
                    val cmb =
                        getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val mClipData = ClipData.newPlainText("Label", url)
                    cmb.setPrimaryClip(mClipData)
                    linkDialog!!.dismiss()
                }

                override fun onSave() {
                    linkDialog!!.dismiss()
                    startActivity(Intent(this@PrintHuoHaoActivity, PrintShelfNumberActivity::class.java).apply {
                        putExtra("numbers", getNumberList().toTypedArray())
                        putExtra("url", b)
                    })
                }

            })

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1009 is the request made from the add tile; 1002 is the only result code handled.
        if (requestCode == 1009 && resultCode == 1002) {
            val type = data?.getIntExtra("Type", 0)
            val huoJia = data?.getStringExtra("HuoJia")
            if (type != null && type == 0) {
                // The count includes the add placeholder, so at most 99 shelf numbers fit.
                if (mAllList.size < 100) {
                    val bean = LocalPrintBean(false)
                    bean.number = "$huoJia"
                    // Inserting at the front keeps the placeholder at the end of the list.
                    mAllList.add(0, bean)
                } else {
                    ToastUtils.showSafe(mContext, "最多支持100个货架号")
                }
            } else {
                val lengthStr = data?.getStringExtra("Length")
                // Length must be two integers joined by 至, such as "1至3"; if the start exceeds the
                // end the range is empty and nothing is added.
                val split = lengthStr!!.split("至")
                val start = split[0].toInt()
                val end = split[1].toInt()
                val codes = start..end
                LogUtils2.logWithTag("code", "$start->$end")
                // Type 1 appends the index directly (A with 1至3 gives A1, A2, A3); other types put
                // a hyphen between. Each goes to the front, so they show as A3,
                // A2, A1.
                if (type != null && type == 1) {
                    for (i in codes) {
                        if (mAllList.size < 100) {
                            val bean = LocalPrintBean(false)
                            bean.number = "$huoJia$i"
                            mAllList.add(0, bean)
                        } else {
                            ToastUtils.showSafe(mContext, "最多支持100个货架号")
                            break
                        }
                    }
                } else {
                    for (i in codes) {
                        if (mAllList.size < 100) {
                            val bean = LocalPrintBean(false)
                            bean.number = "$huoJia-$i"
                            mAllList.add(0, bean)
                        } else {
                            ToastUtils.showSafe(mContext, "最多支持100个货架号")
                            break
                        }
                    }
                }
            }
            paginate()
            adapter.notifyDataSetChanged()
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.btn_create_link -> {
                // More than one entry means at least one real number besides the placeholder.
                if (mAllList.size > 1) {
                    presenter.refresh()
                } else {
                    ToastUtils.showSafe(mContext, "沒有发现打印内容，请添加货架号")
                }
            }
            R.id.btn_clear -> {
                val clearDialog = JdOutDialog(this)
                clearDialog.setContentText("确定要清除吗?")
                clearDialog.setListener(object : JdOutDialog.OnJdOutListener {
                    override fun showCloth() {
                        currentPage = 1
                        // Clearing returns to page 1 and puts the placeholder back so the add tile
                        // stays available.
                        mAllList.clear()
                        mAllList.add(LocalPrintBean(true))
                        paginate()
                        adapter.notifyDataSetChanged()

                    }

                    override fun hideCloth() {}
                })
                clearDialog.show()
            }
            R.id.tv_last_index -> {
                if (currentPage <= 1) {
                    ToastUtils.showNotNull(mContext, "当前已为第一页")
                } else {
                    currentPage--
                    showPage(currentPage)
                }
            }
            R.id.tv_next_index -> {
                if (currentPage >= totalPages) {
                    ToastUtils.showNotNull(mContext, "当前已为最后一页")
                } else {
                    currentPage++
                    showPage(currentPage)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Edit flags are reset before saving so a restored list does not reopen in delete mode;
        // with no real numbers the saved entry is blanked instead.
        if (mAllList.size > 1) {
            mAllList.forEach {
                it.isEdit = false
            }
            val json = Gson().toJson(mAllList)
            SpUtils.putString(mContext, "print_huo_hao", json)
        } else {
            SpUtils.putString(mContext, "print_huo_hao", "")
        }
    }

    override fun onViewsReady() {
        super.onViewsReady()
        mAllList = arrayListOf()
        pageList = arrayListOf()
        pageMap = hashMapOf()
        val localPrint = SpUtils.getString2(mContext, "print_huo_hao", "")
        if (OrderValidator.isNotEmpty(localPrint)) {
            // The restored list replaces the fresh one and brings its own saved placeholder with
            // it.
            mAllList = Gson().fromJson(localPrint, object : TypeToken<List<LocalPrintBean>>() {}.type)
        } else {
            mAllList.add(LocalPrintBean(true))
        }
    }

    override fun onDataReady() {
        super.onDataReady()
        adapter.setOnItemChildClickListener(R.id.iv_delete) { view, position ->
            mAllList.remove(pageList[position])
            paginate()
            adapter.notifyDataSetChanged()
        }
        binding.btnClear.setOnClickListener(this)
        binding.btnCreateLink.setOnClickListener(this)

        binding.tvLastIndex.setOnClickListener(this)
        binding.tvNextIndex.setOnClickListener(this)
    }

    override fun initContent() {
        // Must run before the adapter is built: the adapter holds pageList, which paginate and
        // showPage refill in place, so pageList must never be reassigned.
        paginate()
        setRightText(true, "删除")
        adapter = LocalPrintAdapter(mContext, pageList, R.layout.item_local_print)
        val layoutManager = GridLayoutManager(mContext, 3)
        binding.rvPrint.layoutManager = layoutManager
        binding.rvPrint.addItemDecoration(GridSpacingItemDecoration(3, 1, false))
        binding.rvPrint.adapter = adapter
        adapter.setOnItemChildClickListener(R.id.rl_add) { view, position ->
            startActivityForResult(
                Intent(mContext, CreateHuoJiaActivity::class.java),
                1009
            )
        }
    }

    override fun onRightTextClick() {
        super.onRightTextClick()
        if (mAllList.size > 1) {
            if (editMode) {
                editMode = false
                mAllList.forEach {
                    it.isEdit = false
                }
                setRightText(true, "删除")
            } else {
                editMode = true
                mAllList.forEach {
                    it.isEdit = true
                }
                setRightText(true, "确定")
            }
            adapter.notifyDataSetChanged()
        } else {
            ToastUtils.showSafe(mContext, "无可编辑内容")
        }

    }

    private fun showPage(page: Int) {
        binding.tvCount.text = "$page/$totalPages"
        val list = pageMap[page]
        pageList.clear()
        if (list != null) {
            pageList.addAll(list)
        }
        adapter.notifyDataSetChanged()
    }

    // Splits the full list into pages of 12 items and shows the current page
    private fun paginate() {
        totalPages = 1
        var list = ArrayList<LocalPrintBean>()
        if (mAllList.size <= 12) {
            // With twelve or fewer entries the single page is the full list itself, not a copy.
            pageMap[totalPages] = mAllList
        } else {
            mAllList.forEachIndexed { index, localPrintBean ->
                list.add(localPrintBean)
                // && binds tighter than ||, so a page closes after every twelfth entry or at the
                // last one; 25 entries give pages of 12, 12 and 1, so totalPages is 3.
                if (index != 0 && (index + 1) % 12 == 0 || index == mAllList.size - 1) {
                    pageMap[totalPages] = list
                    // totalPages is not advanced after the last entry, so no empty trailing page
                    // is counted.
                    if (index != mAllList.size - 1) {
                        totalPages++
                    }
                    list = ArrayList()
                }
            }
        }
        val listPage = pageMap[currentPage]
        pageList.clear()
        if (listPage != null) {
            pageList.addAll(listPage)
        }
        // The pager row appears only when there is more than one page.
        if (mAllList.size > 12) {
            binding.llHaveNext.visibility = View.VISIBLE
            binding.tvCount.text = "$currentPage/$totalPages"
        } else {
            binding.llHaveNext.visibility = View.GONE
        }
    }

}
