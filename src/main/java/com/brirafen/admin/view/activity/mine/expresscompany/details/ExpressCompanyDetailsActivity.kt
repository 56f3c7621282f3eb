/*
 * Shows and edits one express company's settings: report status, enable switch, timeout auto-sign,
 * arrival mode and a sync switch shown only for names containing 京东. initData reads the company as
 * JSON from the intent and hands it to the ViewModel. Clicks call ViewModel setters, and LiveData
 * observers push results back into the local copy and redraw it. refreshView is the single redraw
 * path; it delegates to updateReportStatus, which in turn calls updateEnableState. When the
 * company is not yet added, the screen hides its settings and triggers the save button itself.
 */
package com.brirafen.admin.view.activity.mine.expresscompany.details

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.View
import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivityExpressCompanyPriceBinding
import com.brirafen.admin.db.bean.expresscompany.StationTypeInfo
import com.brirafen.admin.db.entity.ExpressCompany
import com.brirafen.admin.utils.LogUtils2
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.utils.glide.ImageLoader
import com.brirafen.admin.view.activity.mine.expresscompany.report.ReportExpressCompanyActivity
import com.brirafen.admin.widget.dialog.common.CommonBottomSheetDialog
import com.brirafen.admin.widget.dialog.common.SelectorDialog
import com.brirafen.basic.core.activity.BaseDataBindingVMActivity
import com.google.gson.Gson

class ExpressCompanyDetailsActivity :
    BaseDataBindingVMActivity<ExpressCompanyDetailsViewModel, ActivityExpressCompanyPriceBinding>() {

    /**
     * True when the intent flag says so, and set to true whenever the details LiveData delivers;
     * refreshView uses it to choose between the full settings layout and the hidden auto-submit
     * path.
     */
    private var isAdded = false
    /**
     * Local copy that every click handler reads to decide which value to send next; it is replaced
     * wholesale when details arrive and patched in place by updateJDSyncView.
     */
    private var expressCompany: ExpressCompany? = null
    /**
     * Both dialogs are built once and reused, so text and items fixed at creation are not
     * refreshed on later shows.
     */
    private var reportDialog: CommonBottomSheetDialog? = null
    private var stationTypeDialog: SelectorDialog<StationTypeInfo>? = null
    private var signTimeDialog: AutoTimeOutSignDialog? = null

    override fun getLayoutId(): Int = R.layout.activity_express_company_price

    @SuppressLint("SetTextI18n")
    override fun observeStatusData() {
        super.observeStatusData()
        // showStationTypeDialog starts a load and returns when it has no data, so this observer
        // reopens it once the station types arrive.
        viewModel.stationTypeLiveData.observe(this) {
            showStationTypeDialog()
        }
        // The emitted Boolean is the new closed state, mirrored both into the icon and into
        // expressCompany.
        viewModel.setJDExpressOutSyncSuccessLiveData.observe(this){
            updateJDSyncView(it)
        }
        // Fresh details replace the local copy and force the added layout, then everything is
        // redrawn from the new values.
        viewModel.getExpressCompanyDetailsSuccessLiveData.observe(this) {
            isAdded = true
            expressCompany = it
            refreshView()
        }
    }

    /**
     * Writing the flag back into expressCompany matters because the ivIsClosedJDSync click negates
     * this stored value; without it a second tap would resend the same state.
     */
    private fun updateJDSyncView(isClosedJDSync: Boolean) {
        if (isClosedJDSync) {
            binding.ivIsClosedJDSync.setImageResource(R.drawable.ic_express_company_enable_off)
        } else {
            binding.ivIsClosedJDSync.setImageResource(R.drawable.ic_express_company_enable_on)
        }
        expressCompany?.isClosedJDSync = isClosedJDSync
    }

    override fun initData() {
        super.initData()
        // Defaults to false, which in refreshView leads to the auto-submit path.
        isAdded = intent.getBooleanExtra("isExpressCompanyAdded", false)
        if (intent.hasExtra("ExpressCompany")) {
            expressCompany = Gson().fromJson(
                intent.getStringExtra("ExpressCompany"),
                ExpressCompany::class.java
            )
            // The ViewModel needs the company before refreshView runs, since later saves and
            // toggles act on the ViewModel's copy.
            viewModel.setExpressCompany(expressCompany!!)
            refreshView()
        }
        // Covers both a missing extra and JSON that parses to null.
        if (expressCompany == null) {
            showMessage("快递公司信息不存在")
            finish()
        }
        LogUtils2.logWithTag(
            "testexpress",
            "add:$isAdded, data: ${LogUtils2.toJson2(expressCompany)}"
        )
    }

    override fun initView() {
        initStatusBar(colorRes = R.color.blue2659FE)
        initTitleBar()

        binding.btnSave.setOnClickListener {
            viewModel.submitDispatchCompany()
        }
        binding.tvDeliveryReportSetting.setOnClickListener {
            // Station-type selection is only offered when the ViewModel reports a JD company;
            // other companies get the one-tap report dialog.
            if (viewModel.isJDExpress()) {
                showStationTypeDialog()
            } else {
                showReportConfirmDialog()
            }

        }
        binding.ivExpressCompanyEnable.setOnClickListener {

            // Only an enabled company (status 1) asks for confirmation before disabling; any other
            // status enables directly without a dialog.
            if (expressCompany?.reportStatus == REPORTED) {// 增加二次确认弹窗
                showDisableConfirmDialog()
            } else {
                viewModel.setExpressCompanyEnable(true)
            }
        }

        binding.ivFixexpress.setOnClickListener {
            // Toggles the arrival feature: 0 turns it on with mode 1, and any other value turns it
            // off with 0.
            if (expressCompany?.arrivalType == 0) {
                viewModel.setArrivalEnable(1) // 开启，默认:派件
            } else {
                viewModel.setArrivalEnable(0)
            }
        }
        binding.tvFixexpressMode.setOnClickListener {
            // Switches between the two modes: 1 becomes 2, and anything else, including 0, becomes
            // 1.
            if (expressCompany?.arrivalType == 1) {
                viewModel.setArrivalEnable(2)
            } else {
                viewModel.setArrivalEnable(1)
            }
        }
        binding.rbFixmode1.setOnClickListener {
            viewModel.setArrivalEnable(1)
        }
        binding.rbFixmode2.setOnClickListener {
            viewModel.setArrivalEnable(2)
        }

        binding.rlDeliveryAutoTimeOutSignTime.setOnClickListener {
            showSignTimeDialog()
        }
        binding.ivDeliveryAutoTimeOutCancel.setOnClickListener {
            // A stored time of 0 falls back to 3 days, so turning the feature on with
            // replaceSignTime 0 and replaceSignStatus 0 sends (expressId, 1, 3).
            val days = if (expressCompany!!.replaceSignTime == 0) {
                3
            } else {
                expressCompany!!.replaceSignTime
            }
            // Status 0 means off, so the call flips it: 0 sends 1 and any other value sends 0,
            // keeping the current day count.
            if (expressCompany!!.replaceSignStatus == 0) {
                viewModel.setAutoTimeOutSignTime(expressCompany!!.expressId,1,days)
            } else {
                viewModel.setAutoTimeOutSignTime(expressCompany!!.expressId,0,days)
            }
        }
        binding.ivIsClosedJDSync.setOnClickListener {

            // A null company or flag counts as false, so the first tap in that case asks for sync
            // to be closed (true).
            viewModel.setJDExpressOutSync(!(expressCompany?.isClosedJDSync?:false))
        }
    }

    private fun showDisableConfirmDialog() {
        CommonBottomSheetDialog(this@ExpressCompanyDetailsActivity).apply {
            setContentText("${this@ExpressCompanyDetailsActivity.getTitleText()}，停用后物流信息将不会同步，请谨慎操作")
            setNegativeButton("取消", object : CommonBottomSheetDialog.DialogButtonClickListener {
                override fun onClick(dialog: CommonBottomSheetDialog) {
                    dialog.dismiss()
                }
            })
            setPositiveButton("确定", object : CommonBottomSheetDialog.DialogButtonClickListener {
                override fun onClick(dialog: CommonBottomSheetDialog) {
                    dialog.dismiss()
                    viewModel.setExpressCompanyEnable(false)
                }
            })
            show()
        }
    }

    private fun showStationTypeDialog() {
        // A null or empty list triggers a load instead of an empty dialog; the stationTypeLiveData
        // observer calls back in here once the data has loaded.
        if (viewModel.stationTypeData == null || viewModel.stationTypeData
                ?.isEmpty() == true
        ) {
            viewModel.loadStationTypeData()
            return
        }
        if (stationTypeDialog == null) {
            stationTypeDialog = SelectorDialog<StationTypeInfo>(this@ExpressCompanyDetailsActivity).apply {
                setTitleText("请选择京东站点类型")
                // Items are bound only when the dialog is first built, so a list reloaded later
                // does not reach an already created dialog.
                setItems(viewModel.stationTypeData ?: ArrayList())
                setOnItemClickListener(object : SelectorDialog.OnItemSelectListener<StationTypeInfo> {
                    override fun onItemSelected(item: StationTypeInfo, position: Int) {
                        stationTypeDialog?.dismiss()
                        startReportActivity(item)
                    }
                })
            }
        }
        stationTypeDialog?.show()
    }
    private fun showReportConfirmDialog() {
        if (reportDialog == null) {
            reportDialog = CommonBottomSheetDialog(this@ExpressCompanyDetailsActivity).apply {
                // The company name is captured here once, because the dialog is cached after its
                // first creation.
                setContentText("${expressCompany?.expressName}，报备【驿站代收】功能。报备后，到站/入库即完成时效考核，是否现在去报备？")
                setNegativeButton("暂不报备", object : CommonBottomSheetDialog.DialogButtonClickListener {
                    override fun onClick(dialog: CommonBottomSheetDialog) {
                        dialog.dismiss()
                    }
                })
                setPositiveButton("一键报备", object : CommonBottomSheetDialog.DialogButtonClickListener {
                    override fun onClick(dialog: CommonBottomSheetDialog) {
                        dialog.dismiss()
                        viewModel.setStationPreparation()
                    }
                })
            }
        }
        reportDialog?.show()
    }

    /**
     * Assumes expressCompany is non-null. When enabled, the sign-time row shows only if signing is
     * supported and replaceSignStatus is not OFF, and the arrival sub-options show only for modes
     * 1 and 2. When disabled, every dependent row is hidden.
     */
    private fun updateEnableState(isEnable: Boolean) {
        if (isEnable) {
            binding.ivExpressCompanyEnable.setImageResource(R.drawable.ic_express_company_enable_on)
            if (expressCompany!!.isSupportSign) {
                binding.rlDeliveryAutoTimeOutCancel.visibility = View.VISIBLE
            } else {
                binding.rlDeliveryAutoTimeOutCancel.visibility = View.GONE
                binding.llDeliveryAutoTimeOutSignTime.visibility = View.GONE
            }
            // This second check runs after the first one, so for unsupported companies the
            // sign-time row is hidden and the cancel switch is drawn off whatever
            // replaceSignStatus holds.
            if (!expressCompany!!.isSupportSign || expressCompany!!.replaceSignStatus == OFF) {
                binding.llDeliveryAutoTimeOutSignTime.visibility = View.GONE
                binding.ivDeliveryAutoTimeOutCancel.setImageResource(R.drawable.ic_express_company_enable_off)
            } else {
                binding.llDeliveryAutoTimeOutSignTime.visibility = View.VISIBLE
                binding.ivDeliveryAutoTimeOutCancel.setImageResource(R.drawable.ic_express_company_enable_on)
            }
            binding.rlFixexpress.visibility = View.VISIBLE
            when (expressCompany!!.arrivalType) {
                REPORT_MODE_1_DISPATCH -> {
                    //1:派件
                    binding.llFixexpress.visibility = View.VISIBLE
                    binding.ivFixexpress.setImageResource(R.drawable.ic_express_company_enable_on)
                    binding.tvFixexpressMode.text = "派件"
                    binding.rbFixmode1.isChecked=true
                }

                REPORT_MODE_2_TO_DRY -> { //2:到派
                    binding.llFixexpress.visibility = View.VISIBLE
                    binding.ivFixexpress.setImageResource(R.drawable.ic_express_company_enable_on)
                    binding.tvFixexpressMode.text = "到派"
                    binding.rbFixmode2.isChecked=true
                }

                else -> {
                    binding.ivFixexpress.setImageResource(R.drawable.ic_express_company_enable_off)
                    binding.llFixexpress.visibility = View.GONE
                }

            }
        } else {
            binding.ivExpressCompanyEnable.setImageResource(R.drawable.ic_express_company_enable_off)
            binding.rlDeliveryAutoTimeOutCancel.visibility = View.GONE
            binding.llDeliveryAutoTimeOutSignTime.visibility = View.GONE
            binding.rlFixexpress.visibility = View.GONE
            binding.llFixexpress.visibility = View.GONE
        }
    }


    @SuppressLint("SetTextI18n")
    private fun refreshView() {
        if (isAdded) {
            binding.btnSave.visibility = View.GONE
            // Report status controls which of the report, enable and sub-setting rows are visible,
            // so it runs before the remaining fields are filled.
            updateReportStatus(expressCompany!!.reportStatus)

            binding.tvDeliveryAutoTimeOutSignTime.text = expressCompany!!.replaceSignTime.toString() + "天"
            // The sync row depends only on the display name containing 京东, not on
            // viewModel.isJDExpress().
            if (expressCompany!!.expressName.contains("京东")) {
                binding.rlIsClosedJDSync.visibility = View.VISIBLE
                binding.tvIsClosedJDSyncHint.visibility = View.VISIBLE
                updateJDSyncView(expressCompany!!.isClosedJDSync)
            } else {
                binding.rlIsClosedJDSync.visibility = View.GONE
                binding.tvIsClosedJDSyncHint.visibility = View.GONE
            }

        } else {
            binding.rlReportStatus.visibility = View.GONE
            binding.btnSave.visibility = View.GONE
            binding.rlDeliveryEnable.visibility = View.GONE
            binding.rlDeliveryAutoTimeOutCancel.visibility = View.GONE
            binding.llDeliveryAutoTimeOutSignTime.visibility = View.GONE
            binding.rlIsClosedJDSync.visibility = View.GONE
            binding.tvIsClosedJDSyncHint.visibility = View.GONE
            // Simulates a save tap so a company that has not been added yet is submitted at once;
            // this reaches submitDispatchCompany only if initView has already attached the button
            // listener.
            binding.btnSave.performClick()
        }
        binding.tvExpressCompanyName.text = expressCompany!!.expressName
        setToolbarTitle(getTitleText())
        try {
            // An empty or missing logo URL is replaced by the non-empty literal "a" before
            // loadImage; if loading throws, the raw logoUrl is passed to displayImage instead.
            val logoUrl = if (OrderValidator.isNotEmpty(expressCompany!!.logoUrl)) expressCompany!!.logoUrl else ""
            ImageLoader.loadImage(this,
                if (!OrderValidator.isNotEmpty(logoUrl)) "a" else logoUrl,
                binding.ivExpressCompanyLogo)
        } catch (e: Exception) {
            e.printStackTrace()
            ImageLoader.displayImage(this, expressCompany!!.logoUrl, binding.ivExpressCompanyLogo)
        }
    }

    /*
    *   0:	未报备
        1:	已报备（已启用）
        2:	已报备（未启用）
        3:	设置成不同步
    * */
    private fun updateReportStatus(reportStatus: Int) {
        // Statuses 1 and 2 share one branch and differ only in the enable switch state passed on.
        // A status outside 0 to 3 matches no branch, leaving every view as it was.
        when (reportStatus) {
            NON_REPORT -> {
                binding.rlReportStatus.visibility = View.VISIBLE
                binding.tvDeliveryReportState.text = "未报备"
                binding.ivDeliveryReportState.visibility = View.VISIBLE
                binding.tvDeliveryReportSetting.visibility = View.VISIBLE
                binding.rlDeliveryEnable.visibility = View.GONE
                updateEnableState(false)
            }

            REPORTED_BUT_NON_ENABLE, REPORTED -> {
                //2：已启用,设置：off,1:已启用，设置on
                binding.tvDeliveryReportState.text = "已报备"
                binding.tvDeliveryReportSetting.visibility = View.GONE
                binding.ivDeliveryReportState.visibility = View.GONE
                binding.rlDeliveryEnable.visibility = View.VISIBLE
                updateEnableState(reportStatus==REPORTED)
            }

            // Hides both the report and enable rows, and updateEnableState(false) also hides the
            // sign-time and arrival rows.
            NON_SYNC -> {
                binding.rlReportStatus.visibility = View.GONE
                binding.rlDeliveryEnable.visibility = View.GONE
                updateEnableState(false)
            }
        }
    }

    /**
     * The company is sent as JSON under the lowercase key "expressCompany", while initData here
     * reads "ExpressCompany". A RESULT_OK for REQUEST_CODE2 closes this screen in
     * onActivityResult.
     */
    private fun startReportActivity(info: StationTypeInfo) {
        startActivityForResult(
            Intent(this, ReportExpressCompanyActivity::class.java)
                .putExtra(
                    "stationTypeInfo",
                    info
                )
                .putExtra("expressCompany", Gson().toJson(expressCompany)),
            REQUEST_CODE2
        )
    }



    /**
     * 设置自动取消
     */
    private fun showSignTimeDialog() {
        // The dialog is created once, but both buttons are attached again and the day text
        // reloaded on every show, so the save callback always uses the current company.
        if(signTimeDialog == null) signTimeDialog = AutoTimeOutSignDialog(getActivityContext())
        signTimeDialog?.setNegativeButton("取消", object : CommonBottomSheetDialog.DialogButtonClickListener {
            override fun onClick(dialog: CommonBottomSheetDialog) {
                dialog.dismiss()
            }
        })
        signTimeDialog?.setPositiveButton("保存", object : CommonBottomSheetDialog.DialogButtonClickListener {
            override fun onClick(dialog: CommonBottomSheetDialog) {
                dialog.dismiss()
                // Saving always turns the feature on (status 1); day text that does not parse as
                // an integer is sent as 0.
                viewModel.setAutoTimeOutSignTime(expressCompany!!.expressId,1, signTimeDialog!!.getDayText().toIntOrNull()?:0 )
            }
        })
        signTimeDialog?.setDayText((expressCompany?.replaceSignTime ?:0).toString())
        signTimeDialog?.show()
    }

    /**
     * Falls back to the generic label only while no company is loaded; refreshView and the disable
     * confirmation both use this title.
     */
    override fun getTitleText(): CharSequence = expressCompany?.expressName ?: "快递公司"

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE2 && resultCode == Activity.RESULT_OK) {
            finish()
        }
    }
    companion object {
        /**
         * Report status values for ExpressCompany.reportStatus; the arrival mode constants below
         * reuse 1 and 2 but apply to arrivalType.
         */
        const val NON_REPORT = 0// 未报备
        const val REPORTED = 1//   已启用
        const val REPORTED_BUT_NON_ENABLE = 2//已报备，但是未启用
        const val NON_SYNC = 3// 不同步
        const val REPORT_MODE_1_DISPATCH = 1 // 1:派件
        const val REPORT_MODE_2_TO_DRY = 2    //  2:到派
        const val REQUEST_CODE2 = 1001

        /**
         * Compared with replaceSignStatus to mean the timeout auto-sign is switched off.
         */
        const val OFF = 0
    }
}
