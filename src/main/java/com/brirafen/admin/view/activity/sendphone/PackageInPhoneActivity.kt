/*
 * Hosts a phone-side package intake screen that swaps between two scan-driven fragments and a
 * third fragment inside one container, on top of an OCR scanning base activity. The tab starts
 * from the "index" extra and is applied again in onResume. switchFragment hides every known
 * fragment and then adds or shows the chosen one. OCR results reach only the fragment for the
 * current tab, together with the previous non-empty bar. A title popup lets the user change tabs
 * and writes the choice to preferences. Fragments are found again by tag so that a recreated
 * activity reuses them instead of adding copies.
 */
package com.brirafen.admin.view.activity.sendphone

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.brirafen.admin.R
import com.brirafen.admin.db.bean.PopTextBean
import com.brirafen.admin.utils.SpUtils
import com.brirafen.admin.utils.StringUtils
import com.brirafen.admin.view.activity.function.BatchPackageSelectActivity
import com.brirafen.admin.view.activity.mine.MessageModelActicity
import com.brirafen.admin.view.fragment.TouGuiFragment
import com.brirafen.admin.view.fragment.sendphone.DeliveryFragment
import com.brirafen.admin.view.fragment.sendphone.ShelfFragment
import com.brirafen.admin.widget.popup.StatePopup
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter
import com.solbelix.framelibrary.avtivity.mvp.BaseView

/**
 * currentTab is the tab on screen and routes scan results and back handling. tabIndex is the tab
 * that onResume applies again. lastBar is the last non-empty bar sent to the active fragment.
 */
class PackageInPhoneActivity : BaseOcrActivity<BaseView, BasePresenter<BaseView, *>>() {
    private var huoJiaFragment: ShelfFragment? = null
    private var waiSongFragment: DeliveryFragment? = null
    private var touGuiFragment: TouGuiFragment? = null
    private var currentTab = 0
    private var fragmentManager: FragmentManager? = null
    private var tabIndex = 0
    private var statePopup: StatePopup? = null
    private var selectedPosition = 0
    private val stateList = ArrayList<PopTextBean>()
    var lastBar = ""


    override fun getLayoutId(): Int {
        return R.layout.activity_package_in_phone
    }


    override fun initData() {
        stateList.add(PopTextBean("货架", true))
        stateList.add(PopTextBean("外送", false))
        stateList.add(PopTextBean("投柜", false))
    }

    override fun initListeners() {
        // setupOcrView has to run before switchFragment, because switchFragment dereferences
        // fragmentManager with !!.
        tabIndex = intent.getIntExtra("index", 0)
        setupOcrView()
        switchFragment(tabIndex)
        findViewById<ImageView>(R.id.iv_back_in).setOnClickListener(this)
        setTopMargin(8f)
        setBottomMargin(48.5f)
        setScanModel(ocrScanModel)
    }

    override fun onResume() {
        super.onResume()
        // This runs after initListeners, so tab 0 or 1 is applied a second time. That pass also
        // sets the title and the icons, and calls switchFragment again, which only shows the
        // fragment that already exists. Tab 2 is left as initListeners set it.
        when (tabIndex) {
            0 -> showHuoJiaState(tabIndex)
            1 -> showWaiSongState(tabIndex)
            else -> {
            }
        }
    }

    private fun setupOcrView() {
        fragmentManager = supportFragmentManager
        // The lookup by tag returns null on a first launch. After a recreation it returns the
        // restored instances, so switchFragment shows them instead of adding a second one.
        fragmentManager?.run {
            huoJiaFragment = this.findFragmentByTag("HUOJIA_FRAGMENT") as ShelfFragment?
            touGuiFragment = this.findFragmentByTag("TOUGUI_FRAGMENT") as TouGuiFragment?
            waiSongFragment = this.findFragmentByTag("WAISONG_FRAGMENT") as DeliveryFragment?
        }
    }


    override fun onScanViewReset() {
        super.onScanViewReset()
        setTopMargin(8f)
        setBottomMargin(48.5f)
    }

    /**
     * Only tabs 0 and 1 receive results, and results arriving on tab 2 are dropped. lastBar
     * changes only after the fragment has seen the old value. For example, scans "A" and then ""
     * call onScanResult("A", _, "") and then ("", _, "A"), and lastBar stays "A".
     */
    override fun handleScanResult(bar: String, phone: String) {
        if (currentTab == 0)
            huoJiaFragment?.run {
                onScanResult(bar, phone, lastBar)
                if (StringUtils.isNotEmpty(bar)) {
                    lastBar = bar
                }
            }
        if (currentTab == 1) {
            waiSongFragment?.run {
                onScanResult(bar, phone, lastBar)
                if (StringUtils.isNotEmpty(bar)) {
                    lastBar = bar
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The two checks are independent. A request code of 1002 reloads the ShelfFragment, and
        // any result code of 200 hands the returned intent to it, whichever request produced it.
        if (requestCode == 1002) {
            huoJiaFragment?.run {
                reload()
            }
        }

        if (resultCode == 200) {
            huoJiaFragment?.run {
                handleResultData(data!!)
            }
        }
    }

    override fun initEvents() {
        findViewById<TextView>(R.id.tv_title_in).setOnClickListener { applyScanModel() }
        findViewById<TextView>(R.id.tv_right).setOnClickListener {
            //消息
            startActivity(Intent(mContext, MessageModelActicity::class.java))
        }

        findViewById<ImageView>(R.id.iv_setting_package_in).setOnClickListener {
            // The ShelfFragment is flagged before the settings screen opens, but only when tab 0
            // is showing. The extra tells PackageInSettingActivity that it was opened from this
            // phone screen.
            if (currentTab == 0) {
                huoJiaFragment?.run {
                    setOpenSetting(true)
                }
            }
            val intent = Intent(mContext, PackageInSettingActivity::class.java).apply {
                putExtra("isPhoneVersionComeIn", true)
            }
            startActivity(intent)
        }

        findViewById<ImageView>(R.id.iv_open_light).setOnClickListener {
            // isScanning decides whether the next tap stops or starts the scan, and the icon's
            // selected state follows it.
            if (isScanning) {
                findViewById<ImageView>(R.id.iv_open_light).isSelected = false
                stopScan()
                isScanning = false
            } else {
                findViewById<ImageView>(R.id.iv_open_light).isSelected = true
                startScan()
                isScanning = true
            }
        }
    }

    private fun switchFragment(index: Int) {
        currentTab = index
        val trans = fragmentManager!!.beginTransaction()
        // Each known fragment is hidden first, so after commit only the requested one is visible.
        // lastBar is cleared for tabs 0 and 1, so a bar from the old tab is never passed to the
        // new one.
        hideAllFragments(trans)
        when (index) {
            0 -> {
                if (huoJiaFragment == null) {
                    huoJiaFragment = ShelfFragment()
                    trans.add(R.id.fl_container, huoJiaFragment!!, "HUOJIA_FRAGMENT")
                } else {
                    trans.show(huoJiaFragment!!)
                }
                lastBar = ""
            }

            1 -> {
                if (waiSongFragment == null) {
                    waiSongFragment = DeliveryFragment()
                    trans.add(R.id.fl_container, waiSongFragment!!, "WAISONG_FRAGMENT")
                } else {
                    trans.show(waiSongFragment!!)
                }
                lastBar = ""
            }

            2 -> if (touGuiFragment == null) {
                touGuiFragment = TouGuiFragment()
                trans.add(R.id.fl_container, touGuiFragment!!, "TOUGUI_FRAGMENT")
            } else {
                trans.show(touGuiFragment!!)
            }

            else -> {
            }
        }
        trans.commit()
    }

    fun updateScanTip(ocrScanMode: Int) {
        when (ocrScanMode) {
            // In mode 4 the hint depends on scanMode, with a value of 2 getting the first text.
            // Every other mode gets the whole-label hint, and the mode is then passed on to
            // setScanModel.
            4 -> if (scanMode == 2) {
                findViewById<TextView>(R.id.tvScanType).text = "请将手机号靠近蓝线"
            } else {
                findViewById<TextView>(R.id.tvScanType).text = "请将手机号放入扫描框内"
            }

            else -> findViewById<TextView>(R.id.tvScanType).text = "请将整张面单放入扫描框"
        }
        setScanModel(ocrScanMode)
    }

    private fun hideAllFragments(trans: FragmentTransaction) {
        if (huoJiaFragment != null) trans.hide(huoJiaFragment!!)
        if (waiSongFragment != null) trans.hide(waiSongFragment!!)
        if (touGuiFragment != null) trans.hide(touGuiFragment!!)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.iv_back_in -> {
                reloadOnScanModeChange()
            }

            else -> {
            }
        }
    }

    /**
     * The back key is forwarded to the active fragment's onBack, and false is returned, which
     * reports the key as not handled here.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            reloadOnScanModeChange()
        }
        return false
    }

    private fun reloadOnScanModeChange() {
        if (currentTab == 0) {
            huoJiaFragment?.onBack()
        } else if (currentTab == 1) {
            waiSongFragment?.onBack()
        }

    }

    // Shows the state popup below the title
    private fun applyScanModel() {
        // The popup is created once. Its data and listener are set again on each show, so the
        // current selection flags in stateList are displayed.
        if (statePopup == null) {
            statePopup = StatePopup(mContext, stateList)
        }
        statePopup?.run {
            this.setData(stateList)
            this.showAsDropDown(findViewById<TextView>(R.id.tv_title_in))
            this.setOnPopItemClickListener(PopupSelectListener(this, this@PackageInPhoneActivity))
        }
    }


    private fun showHuoJiaState(i: Int) {
        findViewById<TextView>(R.id.tv_title_in).text = stateList[i].content
        switchFragment(0)
        findViewById<ImageView>(R.id.iv_setting_package_in).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_right).visibility = View.VISIBLE
        // "last_position" is stored as a string, so index 0 is saved as "0". showWaiSongState also
        // hides the settings and message controls, which this method makes visible again.
        SpUtils.putString(mContext, "last_position", i.toString() + "")
        tabIndex = 0
    }


    private fun showWaiSongState(i: Int) {
        findViewById<TextView>(R.id.tv_title_in).text = stateList[i].content
        switchFragment(1)
        findViewById<ImageView>(R.id.iv_setting_package_in).visibility = View.GONE
        findViewById<TextView>(R.id.tv_right).visibility = View.GONE
        tabIndex = 1
        SpUtils.putString(mContext, "last_position", i.toString() + "")
    }

    private fun startBatchSelectActivity() {
        startActivity(Intent(this, BatchPackageSelectActivity::class.java))
    }

    override fun createPresenter(): BasePresenter<BaseView, *>? {
        return null
    }

    private class PopupSelectListener(private val popup: StatePopup, private val activity: PackageInPhoneActivity) :
        StatePopup.OnPopItemClickListener {
        /**
         * Every entry's isSelect flag is cleared before the chosen one is marked, which keeps
         * exactly one entry selected. Positions 0 and 1 switch tabs here. Position 2 opens
         * BatchPackageSelectActivity instead of showing a third tab, and the popup is dismissed in
         * every case.
         */
        override fun onItemSelected(pos: Int) {
            var i = 0
            for (item in activity.stateList) {
                activity.stateList[i].isSelect = false
                i++
            }
            activity.selectedPosition = pos
            activity.stateList[pos].isSelect = true
            when (activity.selectedPosition) {
                0 -> activity.showHuoJiaState(activity.selectedPosition)
                1 -> activity.showWaiSongState(activity.selectedPosition)
                2 -> activity.startBatchSelectActivity()
            }
            popup.dismiss()
        }
    }
}
