/*
 * Print configuration screen where the user picks one of two print styles, previews them, or opens
 * printer management. initContent sets up a two-column grid and calls the presenter's
 * checkEquipment. The presenter reports back through showPrintStyle, showPrintDialog and
 * showPrintResult. showPrintStyle stores the data, records the default style and builds the grid
 * entries from the second style entry. The overridden finish compares selectedStyle with
 * defaultStyle: if they are equal it closes at once; otherwise it sends selectPosition, and
 * showPrintResult performs the actual close. All views are looked up through getCachedView.
 */
package com.brirafen.admin.view.activity.mine

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ids.ViewIds
import app.adapter.PrintStyleAdapter
import app.express.contract.PagedListView
import app.express.contract.PrintStyleView
import com.brirafen.admin.R
import com.brirafen.admin.control.presenter.DevicePresenter
import com.brirafen.admin.databinding.ActivityPrintSettingFirstBinding
import com.brirafen.admin.db.bean.ExpressStyleBean
import com.brirafen.admin.db.bean.PrintStyleBean
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.admin.utils.glide.ImageLoader
import com.brirafen.admin.view.activity.function.printer.PrinterManagerActivity
import com.brirafen.admin.view.base.BaseMany1Activity
import com.brirafen.admin.widget.dialog.PrintStyleDialog

class PrintSettingFirstActivity : BaseMany1Activity<PrintStyleView, PagedListView<PrintStyleView>, ActivityPrintSettingFirstBinding>(), PrintStyleView, View.OnClickListener {
    private var styleAdapter: PrintStyleAdapter? = null
    /**
     * Maps view ids to views already found; only non-null lookups are stored, so a missing id is
     * searched again on each call.
     */
    val viewCache: MutableMap<Int, View> = LinkedHashMap()
    private val expressStyles = ArrayList<ExpressStyleBean>()

    /**
     * Stays null until showPrintStyle runs; until then the preview and the style-one image load do
     * nothing.
     */
    private var printStyle: PrintStyleBean? = null
    /**
     * selectedStyle is the user's current choice and defaultStyle is the value from the server.
     * Both start at 1, so finishing before any data arrives closes the screen directly.
     */
    private var selectedStyle: Int = 1
    private var defaultStyle: Int = 1

    override fun createPresenter(): PagedListView<PrintStyleView> {
        return DevicePresenter(hostContext)
    }

    override fun getLayoutId() = R.layout.activity_print_setting_first

    override fun getTitleText(): String {
        return "打印配置"
    }

    override fun onDataReady() {
        super.onDataReady()
        (getCachedView(ViewIds.rl_print_setting) as RelativeLayout).setOnClickListener { v: View ->
            this@PrintSettingFirstActivity.startPrinterManager(v)
        }
    }

    override fun initContent() {
        styleAdapter = PrintStyleAdapter(hostContext, expressStyles)

        val layoutManager = GridLayoutManager(this, 2)

        (getCachedView(ViewIds.rv_print_list) as RecyclerView).apply {
            setLayoutManager(layoutManager)
            adapter = styleAdapter
            isNestedScrollingEnabled = true
        }

        getPresenter().checkEquipment()

        (getCachedView(ViewIds.rl_style_one) as RelativeLayout).setOnClickListener(this)
        (getCachedView(ViewIds.rl_style_two) as RelativeLayout).setOnClickListener(this)
        (getCachedView(ViewIds.tv_preview_one) as TextView).setOnClickListener(this)
    }

    override fun showPrintStyle(printStyleBean: PrintStyleBean) {
        printStyle = printStyleBean
        // Kept as the baseline that finish compares against; any value other than 1 selects style
        // two.
        defaultStyle = printStyleBean.defaultStyle
        if (printStyleBean.defaultStyle == 1) {
            selectStyleOne()
        } else {
            selectStyleTwo()
        }

        val printUrls = printStyleBean.expressStyleAppList
        // At least two entries are needed. Index 1 feeds the grid, while index 0 is used for the
        // style-one image and the preview.
        if (printUrls != null && printUrls.size > 1) {
            val url1 = printUrls[1]
            //组装第二种连打单设置的数据
            if (url1 != null && OrderValidator.isNotEmpty(url1.expressStyleAppLink)) {
                var temp = printUrls[1].expressStyleAppLink
                // The link is split on commas, and only the first two parts become grid entries.
                // For example, "a,b,c" adds entries for a and b; a link with no comma adds
                // nothing.
                var links = temp.split(",")
                if (links.size > 1) {
                    val style1 = ExpressStyleBean().apply {
                        expressStyleApp = printUrls[1].expressStyleApp
                        expressStyleAppLink = links[0]
                        expressStyleAppName = "圆通二联面单"
                    }
                    // Entries are appended, not replaced, so each further call to showPrintStyle
                    // adds two more.
                    expressStyles.add(style1)

                    val style2 = ExpressStyleBean().apply {
                        expressStyleApp = printUrls[1].expressStyleApp
                        expressStyleAppLink = links[1]
                        expressStyleAppName = "通用二联面单(除圆通)"
                    }
                    expressStyles.add(style2)
                }
            }
        }
        // One refresh after both entries are added.
        styleAdapter?.notifyDataSetChanged()
    }

    override fun showPrintDialog() {
        (getCachedView(ViewIds.ll_print_style) as LinearLayout).visibility = View.VISIBLE
        getPresenter().clearSelection()
    }

    override fun showPrintResult(responseBooleanBean: ResponseBooleanBean?) {
        responseBooleanBean?.apply {
            // A toast is shown only when the result reports failure; the screen closes in every
            // case, including a null response.
            if (!isExcuteResult) {
                ToastUtils.showSafe(hostContext, excuteMsg)
            }
        }
        // Calls the base finish directly, because this class's finish would send selectPosition
        // again while selectedStyle still differs from defaultStyle.
        super@PrintSettingFirstActivity.finish()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.rl_style_one -> {
                selectStyleOne()
            }
            R.id.rl_style_two -> {
                selectStyleTwo()
            }

            R.id.tv_preview_one -> {
                // The preview needs at least one entry and shows the link of the first one.
                if (printStyle?.expressStyleAppList != null && printStyle!!.expressStyleAppList.size > 0) {
                    if (printStyle?.expressStyleAppList != null) {
                        showPreview(printStyle!!.expressStyleAppList[0].expressStyleAppLink)
                    }
                }
            }
        }
    }

    override fun finish() {
        // Example: the default is 1 and the user taps style two, so selectedStyle becomes 2. A
        // selectPosition request is sent and the screen stays open until showPrintResult closes
        // it.
        if (selectedStyle != defaultStyle) {
            getPresenter().selectPosition(selectedStyle)
        } else {
            super@PrintSettingFirstActivity.finish()
        }

    }

    private fun startPrinterManager(view: View) {
        val intent = Intent(hostContext, PrinterManagerActivity::class.java)
        startActivity(intent)
    }

    private fun selectStyleOne() {
        // Hides the grid and the second label, shows the style-one block, marks the first
        // indicator as selected and loads the image from entry 0.
        selectedStyle = 1
        (getCachedView(ViewIds.rv_print_list) as RecyclerView).visibility =
            View.GONE
        (getCachedView(ViewIds.tv_print_second) as TextView).visibility =
            View.GONE
        (getCachedView(ViewIds.ll_print_style_one) as LinearLayout).visibility =
            View.VISIBLE
        (getCachedView(ViewIds.iv_print_first) as ImageView).isSelected =
            true
        (getCachedView(ViewIds.iv_print_second) as ImageView).isSelected =
            false
        if (printStyle?.expressStyleAppList != null && printStyle!!.expressStyleAppList.size > 0) {
            if (printStyle?.expressStyleAppList != null) {
                ImageLoader.load(
                    hostContext,
                    printStyle!!.expressStyleAppList[0].expressStyleAppLink,
                    getCachedView(ViewIds.iv_print_result) as ImageView
                )
            }
        }
    }

    private fun selectStyleTwo() {
        // Unlike style one, no image is loaded; the grid built in showPrintStyle is shown instead.
        selectedStyle = 2
        (getCachedView(ViewIds.rv_print_list) as RecyclerView).visibility =
            View.VISIBLE
        (getCachedView(ViewIds.tv_print_second) as TextView).visibility =
            View.VISIBLE
        (getCachedView(ViewIds.ll_print_style_one) as LinearLayout).visibility =
            View.GONE
        (getCachedView(ViewIds.iv_print_first) as ImageView).isSelected =
            false
        (getCachedView(ViewIds.iv_print_second) as ImageView).isSelected =
            true
    }

    private fun showPreview(url: String) {
        PrintStyleDialog(hostContext, url, 1).show()
    }

    /**
     * 按id查找视图，找到后缓存
     */
    fun getCachedView(id: Int): View? {
        // Lazy lookup: findViewById runs only on the first request for an id, and later requests
        // come from viewCache.
        var view = viewCache[id]
        if (view == null) {
            view = findViewById<View>(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }
}
