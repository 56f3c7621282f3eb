/*
 * Lets the user choose a label print style and reports that choice when the screen is left. On
 * start the presenter is asked to load print numbers, and showPrintNumbers takes the ID of the
 * entry marked default as printStyle and shows the matching paper panel. The paper popup and the
 * two style images then change printStyle: 3 for 60*40mm, and 1 or 2 for the two 50*30mm styles.
 * Both the title-bar back button and the system back key run savePrintStyle, which passes
 * printStyle to the presenter and to SpUtils before the screen closes.
 */
package com.brirafen.admin.view.activity.sendphone

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.brirafen.admin.R
import com.brirafen.admin.mvp.presenter.PrintNumberPresenter
import com.brirafen.admin.mvp.contract.PrintContract
import com.brirafen.admin.db.bean.PrintNumberAppLinkBean
import com.brirafen.admin.utils.SpUtils
import com.brirafen.admin.view.base.BaseManyActivity
import com.brirafen.admin.widget.popup.StylePopupWindow

class PrintSettingActivity : BaseManyActivity<PrintContract.View3, PrintContract.Presenter2<PrintContract.View3>>(), PrintContract.View3 {

    private var stylePopup: StylePopupWindow? = null

    /**
     * Current style code: 1 or 2 for the two 50*30mm layouts, 3 for 60*40mm. It starts at 2 and
     * stays there if no loaded entry is marked default and the user picks nothing.
     */
    private var printStyle = 2

    override fun initViews() {
        (presenter as PrintContract.Presenter2<PrintContract.View3>).loadPrintNumbers()
        findViewById<RelativeLayout>(R.id.rl_choose_print).setOnClickListener {
            // The popup is created on the first tap only and reused on later taps.
            if (stylePopup == null)
                stylePopup = StylePopupWindow(mContext)
            stylePopup?.setupWindow(mContext, stylePopup)
            stylePopup?.showAsDropDown(findViewById<RelativeLayout>(R.id.rl_choose_print))

            // A selection of 0 means 60*40mm (style 3). Any other value falls back to 50*30mm with
            // style 2 selected, so an earlier choice of style 1 is reset to 2.
            stylePopup?.setOnStyleSelectedListener { paprWidth ->
                if (paprWidth == 0) {
                    findViewById<TextView>(R.id.tv_print_style).text = "（纸张：60*40mm）"
                    findViewById<TextView>(R.id.tv_print_type).text = "60*40mm"

                    findViewById<LinearLayout>(R.id.ll_50_30).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_60_40).visibility = View.VISIBLE
                    printStyle = 3
                } else {
                    findViewById<TextView>(R.id.tv_print_style).text = "（纸张：50*30mm）"
                    findViewById<TextView>(R.id.tv_print_type).text = "50*30mm"

                    findViewById<LinearLayout>(R.id.ll_50_30).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_60_40).visibility = View.GONE
                    findViewById<ImageView>(R.id.iv_style_2).isSelected = true
                    findViewById<ImageView>(R.id.iv_style_1).isSelected = false
                    printStyle = 2
                }

            }
        }

        // The two style images act as a radio pair. Each tap selects one image, deselects the
        // other and records 1 or 2.
        findViewById<ImageView>(R.id.iv_style_1).setOnClickListener {
            findViewById<ImageView>(R.id.iv_style_2).isSelected = false
            findViewById<ImageView>(R.id.iv_style_1).isSelected = true

            printStyle = 1

        }

        findViewById<ImageView>(R.id.iv_style_2).setOnClickListener {
            findViewById<ImageView>(R.id.iv_style_2).isSelected = true
            findViewById<ImageView>(R.id.iv_style_1).isSelected = false

            printStyle = 2
        }

        // Back from the title bar saves before finishing, and onBackPressed does the same for the
        // system key, so both ways out report the current style.
        setOnBtnClickListener(object : BaseManyActivity.OnBackClickListener {
            override fun onBackClick() {
                savePrintStyle()
                super@PrintSettingActivity.finish()
            }
        })

    }

    override fun getTitleText(): String {
        return "打印设置"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_print_setting2
    }

    override fun onBackPressed() {
        savePrintStyle()
        super.onBackPressed()
    }

    /**
     * The same value goes to the presenter as the default style and is stored under the key
     * "style_print".
     */
    private fun savePrintStyle() {
        presenter?.setDefaultPrintStyle(printStyle)
        SpUtils.putInt(this, "style_print", printStyle)
    }

    override fun createPresenter(): PrintContract.Presenter2<PrintContract.View3> {
        return PrintNumberPresenter(mContext)
    }

    override fun showPrintNumbers(bean: PrintNumberAppLinkBean?) {
        // If several entries are marked default, the last one in list order wins. If none is,
        // printStyle keeps its earlier value.
        bean?.getPrintNumberAppLink()!!.forEach { bean ->
            if (bean.isDefault()) {
                printStyle = bean.getID()
            }
        }

        // Only IDs 1 to 3 change the views; any other ID leaves the layout as inflated. Style 3
        // sets the paper text but selects no style image.
        when (printStyle) {
            1 -> {
                findViewById<LinearLayout>(R.id.ll_50_30).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_60_40).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_style_1).isSelected = true
            }

            2 -> {
                findViewById<LinearLayout>(R.id.ll_50_30).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_60_40).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_style_2).isSelected = true
            }

            3 -> {
                findViewById<LinearLayout>(R.id.ll_50_30).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_60_40).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_print_style).text = "（纸张：60*40mm）"
                findViewById<TextView>(R.id.tv_print_type).text = "60*40mm"
            }
        }
    }
}
