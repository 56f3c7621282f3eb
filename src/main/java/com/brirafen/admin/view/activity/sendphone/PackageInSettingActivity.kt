/*
 * Edits intake settings that are held in a SettingBean. The bean is loaded in initViews, and its
 * two flags are copied into fields that the toggle listeners update. onPause writes those fields
 * back onto the bean and saves it through SettingBean.putSettingBean, so changes are saved
 * whenever the screen pauses rather than on each toggle. A scan mode picked in the dialog is set
 * on the bean straight away and saved by the same onPause call.
 */
package com.brirafen.admin.view.activity.sendphone

import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.brirafen.admin.R
import com.brirafen.admin.db.bean.SettingBean
import com.brirafen.admin.view.base.BaseManyActivity
import com.brirafen.admin.widget.ToggleButton
import com.brirafen.admin.widget.dialog.ScanModeDialog
import com.solbelix.framelibrary.avtivity.mvp.Presenter
import com.solbelix.framelibrary.avtivity.mvp.BaseView

class PackageInSettingActivity : BaseManyActivity<BaseView, Presenter<BaseView>>() {
    var settingBean: SettingBean? = null
    var huoHaoAgainEnabled = false
    var printInputEnabled = false
    private var comeFromPhoneVersion = false
    private var scanModeDialog: ScanModeDialog? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_package_in_setting
    }

    override fun initViews() {
        // An "inSetting" extra equal to 1 hides the rl_again row, while any other value, or a
        // missing extra, leaves it visible.
        val intExtra = intent.getIntExtra("inSetting", 0)
        comeFromPhoneVersion = intent.getBooleanExtra("isPhoneVersionComeIn", false)
        if (intExtra == 1) {
            findViewById<RelativeLayout>(R.id.rl_again).visibility = View.GONE
        }
        settingBean = SettingBean.getInstance(mContext)
        huoHaoAgainEnabled = settingBean!!.isHuoHaoAgain
        printInputEnabled = settingBean!!.isPrintInput
        // If settingBean is null, mode 2 is used for the label. updateScanModeText recognises only
        // 0, 1 and 2, and any other value leaves the text unchanged.
        updateScanModeText(settingBean?.scanMode ?: 2)
        if (huoHaoAgainEnabled) {
            findViewById<ToggleButton>(R.id.tb_scan_express_phone).setToggleOn()
        } else {
            findViewById<ToggleButton>(R.id.tb_scan_express_phone).setToggleOff()
        }
        // The print chooser row is visible only while auto print is on. The same rule is applied
        // again in the toggle listener below.
        if (printInputEnabled) {
            findViewById<ToggleButton>(R.id.setting_auto_print).setToggleOn()
            findViewById<RelativeLayout>(R.id.rl_choose_print).visibility = View.VISIBLE
        } else {
            findViewById<ToggleButton>(R.id.setting_auto_print).setToggleOff()
            findViewById<RelativeLayout>(R.id.rl_choose_print).visibility = View.GONE
        }
        findViewById<ToggleButton>(R.id.tb_scan_express_phone).setOnToggleChanged { isOn -> huoHaoAgainEnabled = isOn }
        findViewById<ToggleButton>(R.id.setting_auto_print).setOnToggleChanged { isOn ->
            if (isOn) {
                printInputEnabled = true
                findViewById<RelativeLayout>(R.id.rl_choose_print).visibility = View.VISIBLE
            } else {
                printInputEnabled = false
                findViewById<RelativeLayout>(R.id.rl_choose_print).visibility = View.GONE
            }
        }

        findViewById<RelativeLayout>(R.id.rl_choose_print).setOnClickListener {
            startActivity(Intent(mContext, PrintSettingActivity::class.java))
        }
        findViewById<TextView>(R.id.tv_scan_setting)
            .setOnClickListener { showScanModeDialog() }
    }

    /**
     * Saving happens here, so leaving the screen, or opening PrintSettingActivity or another
     * screen on top of it, persists the current toggles and scan mode.
     */
    override fun onPause() {
        super.onPause()
        settingBean?.isHuoHaoAgain = huoHaoAgainEnabled
        settingBean?.isPrintInput = printInputEnabled
        SettingBean.putSettingBean(mContext, settingBean)
    }

    override fun getTitleText(): String {
        return "设置"
    }

    override fun createPresenter(): Presenter<BaseView>? {
        return null
    }

    private fun updateScanModeText(i: Int) {
        when (i) {
            0 -> findViewById<TextView>(R.id.tv_scan_setting).text = "中配手机模式"
            1 -> findViewById<TextView>(R.id.tv_scan_setting).text = "高配手机模式"
            2 -> findViewById<TextView>(R.id.tv_scan_setting).text = "低配手机模式"
        }
    }

    private fun showScanModeDialog() {
        if (scanModeDialog == null) {
            // The dialog and its listener are created once and reused. When no bean has been
            // loaded, a new SettingBean receives the mode, and onPause saves that bean.
            scanModeDialog = ScanModeDialog(this, object : ScanModeDialog.OnScanModeSelectListener {
                override fun onScanModeSelected(scanMode: Int) {
                    if (settingBean == null) {
                        settingBean = SettingBean()
                    }
                    settingBean!!.scanMode = scanMode
                    updateScanModeText(scanMode)
                    comeFromPhoneVersion
                }
            })
        }
        scanModeDialog?.showDialog()
    }
}
