/*
 * Scanned or typed express numbers are passed to the view model, which looks up the order and
 * signs for it on the customer's behalf. Camera results arrive in onScanResult and typed numbers
 * in the manual-entry dialog's confirm callback, and both call getOrderInforAndReplace, so the
 * view model's throttling and checks apply to each. initView calls initContent, which binds the
 * view model's SignOutViewEditModel to the layout and attaches click handlers. onClick then routes
 * each click by view id, and the torch button keeps the shared lightOn flag, its own selected
 * state and the camera torch in step.
 */
package com.brirafen.admin.view.activity.function.replace

import android.content.Intent
import android.view.View
import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivityReplaceSignoutBinding
import com.brirafen.admin.view.activity.function.warehouse.out.appoint.AppointOrderActivity
import com.brirafen.admin.view.activity.function.warehouse.out.expressnumber.k.ExpressNumberDialog
import com.brirafen.admin.view.activity.function.warehouse.out.expressnumber.setting.OutWareHouseSettingActivity
import com.brirafen.admin.view.base.ScanBarActivity
import com.brirafen.admin.widget.dialog.RichMessageDialog
import com.brirafen.dyscanner.BarOrientation
import app.ui.widget.StatusBarUtils

class ReplacementSignOutActivity : ScanBarActivity<ReplacementSignOutViewModel, ActivityReplaceSignoutBinding>(), View.OnClickListener {
    /**
     * Each decoded barcode is passed straight on, so repeated or rapid scans are filtered by the
     * view model's preExpressNo gate rather than here.
     */
    override fun onScanResult(result: String) {
        viewModel.getOrderInforAndReplace(result)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_replace_signout
    }

    /**
     * 是否保留拍照按钮
     */
    override fun isPhotoKept(): Boolean {
        return true
    }

    // 快递单号输入
    private var expressNumberDialog: ExpressNumberDialog? = null


    private fun onTipConfirmed() {

    }
    override fun observeStatusData() {
        super.observeStatusData()
    }

    override fun getOrientation(): BarOrientation {
        return BarOrientation.None
    }

    override fun onScanStop() {
        super.onScanStop()
    }

    override fun initView() {
        super.initView()
        initContent()
    }

    override fun initContent() {
        super.initContent()
        onRightImageClick()
        StatusBarUtils.addPaddingTopForStatusBar(this, binding.rlTitle)
        setLimitScanArea(false)
        // Binding the observable edit model lets layout expressions update whenever lightOn
        // changes.
        binding.viewModel = viewModel.viewEditModel
        bindClickListeners()


    }

    /**
     * The tip text gets its own lambda instead of this activity as listener, so its clicks never
     * reach onClick.
     */
    private fun bindClickListeners() {
        binding.ivBack.setOnClickListener(this)
        binding.tvShowtip.setOnClickListener({
            showWarmTipDialog()
        })
        binding.btnEditExpressNumber.setOnClickListener(this)
        binding.btnSwitchLight.setOnClickListener(this)
    }

    private fun showWarmTipDialog() {
        val dialog = RichMessageDialog(this@ReplacementSignOutActivity)
        if (dialog.isShowing) {
            return
        }
        dialog.show()
        dialog.apply {
            setTitleText("温馨提示")
            setContent("用户没有时间来驿站取件时，帮助客户代签收掉，操作后仅推送签收物流，解决快递公司考核问题，后续用户取件时可以正常操作签收。")
            setEnterText("我已知晓")
            // With the cancel button hidden, confirming is the only button action, and it runs
            // onTipConfirmed.
            this.setCancelVisible(false)
            setConfirmListener { onTipConfirmed() }
        }

    }


    override fun onResume() {
        super.onResume()

    }

    /**
     * Handles clicks from views that registered this activity as listener; a null view has no id
     * and falls into the empty else branch.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivBack -> finish()
            R.id.ivSetting -> startActivity(Intent(
                this@ReplacementSignOutActivity,
                OutWareHouseSettingActivity::class.java
            ))

            R.id.btnEditExpressNumber -> {    // 手动输入快递单号
                showExpressNumberDialog()
            }

            R.id.tv_appointOrder -> {         // 预约出柜
                val intent = Intent(this, AppointOrderActivity::class.java)
                startActivityForResult(intent, 1002)
            }

            R.id.btnSwitchLight -> {
                // The flag is flipped on the shared model first, so the button and the torch both
                // read the same value; for example, false becomes true, the button shows as
                // selected and setTorch(true) is called.
                viewModel.viewEditModel.lightOn = !viewModel.viewEditModel.lightOn
                binding.btnSwitchLight.isSelected = viewModel.viewEditModel.lightOn
                setTorch(viewModel.viewEditModel.lightOn)
            }

            else -> {

            }
        }
    }

    private fun showExpressNumberDialog() {
        // The dialog and its listener are created once; later calls only show it again when it is
        // not already visible.
        if (expressNumberDialog == null) {
            expressNumberDialog =
                ExpressNumberDialog(this@ReplacementSignOutActivity, object : ExpressNumberDialog.Listener {
                    // Typed numbers take the same path as scans, including the length and format
                    // checks.
                    override fun onConfirm(expressNumber: String) {
                        viewModel.getOrderInforAndReplace(expressNumber)
                    }

                    override fun onCancel() {
                    }
                })
        }
        expressNumberDialog?.let {
            if (!it.isShowing) {
                it.show()
            }
        }
    }
}
