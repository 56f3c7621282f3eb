/*
 * Settings screen for the smart shelf. On every resume it loads the shelf box switch through
 * ShelfBoxSwitchPresenter, which calls back through GoodsShelfSettingView to set the toggle and
 * show or hide the status row, or to report an error in a dialog. Tapping the toggle sends the
 * opposite of its current state to the presenter instead of changing it locally. The other rows
 * open the bind, status, divider-tag and description screens.
 */
package com.brirafen.admin.view.activity.mine.shelf

import android.content.Intent
import android.view.View

import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivityGoodsShelfSettingBinding
import com.brirafen.admin.db.bean.shelfbox.ShelfBoxSwitchInfo
import com.brirafen.admin.utils.ext.requestCameraPermission
import com.brirafen.admin.view.activity.mine.shelf.bind.BindGoodsShelfActivity
import com.brirafen.admin.view.activity.mine.shelf.description.SmartShelfBoxNumberDescriptionActivity
import com.brirafen.admin.view.activity.mine.shelf.divider.BindDividerTagActivity
import com.brirafen.admin.view.activity.mine.shelf.status.GoodsShelfNumberStatusActivity
import com.brirafen.admin.view.base.BaseMany1Activity
import com.brirafen.admin.widget.dialog.JdOutDialog
import kotlinx.android.synthetic.main.activity_goods_shelf_setting.*

/**
 * 智能货架设置
 *
 */
class GoodsShelfSettingActivity : BaseMany1Activity<GoodsShelfSettingView, ShelfBoxSwitchPresenter, ActivityGoodsShelfSettingBinding>(),
    GoodsShelfSettingView {

    // Created on the first error and reused for later ones, so repeated errors replace the text of
    // one dialog instead of stacking new dialogs.
    private var dialog: JdOutDialog? = null

    // Read from the "param_devicesn" extra in initContent, empty when the extra is absent, and
    // only passed on to the divider-tag screen.
    private var deviceSn: String = "";

    private fun openDescription() {
        startActivity(Intent(this, SmartShelfBoxNumberDescriptionActivity::class.java))
    }


    // The status row is visible only while the switch is on.
    private fun setStatusVisible(isChecked: Boolean) {

        if (isChecked) {
            rlGoodsShelfStatus.visibility = View.VISIBLE
        } else {
            rlGoodsShelfStatus.visibility = View.GONE
        }
    }

    override fun showError(errorMessage: String) {
        // On the first call this builds the dialog and shows it without a cancel button; both
        // listener callbacks only dismiss it.
        if (dialog == null) {
            dialog = JdOutDialog(this)
            dialog?.show()
            dialog?.setCancelVisible(false)
            dialog!!.setEnterText("确定")
            dialog!!.setListener(object : JdOutDialog.OnJdOutListener {
                override fun hideCloth() {
                    dialog?.dismiss()
                }

                override fun showCloth() {
                    dialog?.dismiss()
                }
            })
        }
        dialog?.setContentText(errorMessage)
        // Shows the reused dialog again if it was dismissed after an earlier error.
        if (dialog != null && !dialog!!.isShowing)
            dialog?.show()
    }

    override fun createPresenter(): ShelfBoxSwitchPresenter {
        return ShelfBoxSwitchPresenter(mContext)
    }

    override fun showSwitchInfo(shelfBoxSwitchInfo: ShelfBoxSwitchInfo) {

        tgbSetting.setToggleOnOrOff(shelfBoxSwitchInfo.isOpened)
        setStatusVisible(shelfBoxSwitchInfo.isOpened)
    }

    override fun setSwitchOn(on: Boolean) {

        tgbSetting.setToggleOnOrOff(on)
        setStatusVisible(on)
    }

    override fun onResume() {
        super.onResume()

        // Reloading on every resume keeps the toggle in step with changes made on the screens this
        // one opens.
        getPresenter()?.loadSwitchInfo()
    }

    override fun initContent() {
        deviceSn = intent.getStringExtra("param_devicesn") ?: "";
        setRightText(true, "使用说明")

        rlGoodsShelfBind.setOnClickListener {
            // The bind screen opens only from requestCameraPermission's callback.
            requestCameraPermission {
                startActivity(Intent(this, BindGoodsShelfActivity::class.java))
            }
        }

        rlGoodsShelfStatus.setOnClickListener {
            startActivity(Intent(this, GoodsShelfNumberStatusActivity::class.java))
        }

        tgbSetting.setOnClickListener {
            // The toggle is not flipped here; it changes only when the presenter calls setSwitchOn
            // or showSwitchInfo.
            getPresenter().setSwitchState(!tgbSetting.isToggleOn)
        }

        rl_bind_dividertags.setOnClickListener {
            var intent = Intent(this, BindDividerTagActivity::class.java);
            intent.putExtra("param_devicesn", deviceSn);
            startActivity(intent)
        }
    }

    override fun onRightTextClick() {
        super.onRightTextClick()
        openDescription()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_goods_shelf_setting
    }

    override fun getTitleText(): String {
        return "智能货架设置"
    }
}
