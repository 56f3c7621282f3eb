/*
 * Bottom-anchored dialog fragment that shows one cabinet compartment from a BoxState and, when a
 * parcel is in it, the parcel's details, with actions to open the compartment, lock or unlock it,
 * call or re-message the receiver, and change the receiver's phone or the express company. Loading
 * starts in initData, which hands groupSN, deviceType and boxState to the view model. The view
 * model's LiveData streams are wired in observeStatus, and each one drives one handler that
 * updates the binding. Button clicks go back into view-model methods, so results arrive through
 * those streams rather than as return values. boxState, groupSN and deviceType are the shared
 * state; they survive re-creation through onSaveInstanceState and onCreate, while the onReady
 * callback does not.
 */
package com.brirafen.admin.view.activity.function.smartInfo.boxinfo

import android.Manifest
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bigkoo.pickerview.OptionsPickerView
import com.brirafen.admin.R
import com.brirafen.admin.databinding.DialogBoxPackageDetailsBinding
import com.brirafen.admin.db.bean.PackageManagerInfoBean
import com.brirafen.admin.db.bean.cell.CellDetail
import com.brirafen.admin.db.entity.ExpressCompany
import com.brirafen.admin.utils.KeyboardUtils
import com.brirafen.admin.utils.LogUtils2
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.admin.utils.ext.requestPermission
import com.brirafen.admin.view.activity.function.inventory.setDebouncedOnClickListener
import com.brirafen.admin.view.activity.function.packagedetails.viewmodel.EditPackageManagerViewModel
import com.brirafen.admin.widget.BoxState
import com.brirafen.admin.widget.dialog.JdOutDialog
import com.brirafen.admin.widget.dialog.common.BaseMVVMDialog
import com.brirafen.basic.core.mvvm.StatusInfo
import com.brirafen.basic.utils.expand.launchCreateUI
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The dialog's view model is DyBoxInfoViewModel and its layout binding is
 * DialogBoxPackageDetailsBinding. The binding's viewModel variable is set in initData, and the
 * click handlers reach the view model through it with !!.
 */
class DyBoxInfoDialog(
    // The defaults serve the no-arg constructor through which the fragment manager re-creates the
    // dialog; onCreate then takes the values back from the saved state.
    var boxState: BoxState = BoxState(0, 0),
    var groupSN: String = "",
    var deviceType: String = "",
    // 锁状态更新后的回调
    private var onReady: ((DyBoxInfoDialog) -> Unit)? = null,
) : BaseMVVMDialog<DyBoxInfoViewModel, DialogBoxPackageDetailsBinding>() {

    /**
     * The base class's listener hook is used to start loading, so loading begins wherever that
     * hook is called.
     */
    override fun initListeners() = initData()

    fun initData() {
        // The binding's viewModel is set before the load starts, so data-binding expressions and
        // the binding.viewModel!! calls in the click handlers find it set.
        binding.viewModel = viewModel
        // launchWhenCreated holds the block until the lifecycle is at least CREATED. The loading
        // view shown here is hidden later by onLoadingChanged, a TYPE_ACTION_LOADED status, or
        // showPackageInfo.
        lifecycleScope.launchWhenCreated {
            showLoadingView()
            viewModel.initData(groupSN, deviceType, boxState)
        }
    }

    override fun initView() {
        val viewModel = ViewModelProvider(this)[EditPackageManagerViewModel::class.java]

        binding.btnClose.setDebouncedOnClickListener { onCloseClick(it) }
        binding.ivLock.setDebouncedOnClickListener { onLockClick(binding, it) }

        // When the phone field gains focus, the cursor moves to the end so the user edits after
        // the current number.
        binding.tvReceiverPhone.setOnFocusChangeListener { v, e ->
            if (e)
                binding.tvReceiverPhone.setSelection(binding.tvReceiverPhone.text.length)
        }

        // The company title's enabled state follows the company field's focus.
        binding.tvCompany.setOnFocusChangeListener { v, e ->
            binding.tvTitleCompany.isEnabled = e
        }

        // Enters phone-edit mode: the edit and commit buttons swap, the field is enabled and
        // focused, and the keyboard is requested 100 ms later so the focus request can take effect
        // first.
        binding.btnChangePhone.setDebouncedOnClickListener {
            binding.btnChangePhoneCommit.visibility = View.VISIBLE
            binding.btnChangePhone.visibility = View.GONE
            binding.tvReceiverPhone.isEnabled = true
            binding.tvTitlePhone.isEnabled = true
            binding.tvReceiverPhone.requestFocus()
            lifecycleScope.launchWhenCreated {
                delay(100L)
                KeyboardUtils.showKeyboard(requireContext(), binding.tvReceiverPhone)
            }
        }

        // Leaves edit mode before the update is sent, so the field is disabled again whatever the
        // update's outcome.
        binding.btnChangePhoneCommit.setDebouncedOnClickListener {
            binding.tvTitlePhone.isEnabled = false
            binding.tvReceiverPhone.isEnabled = false
            binding.btnChangePhone.visibility = View.VISIBLE
            binding.btnChangePhoneCommit.visibility = View.GONE
            changeReceiverPhone(binding.tvReceiverPhone.text.toString())
        }

        // The list comes back through listExpress, and onExpressListLoaded then opens the picker.
        binding.btnChangeCompany.setDebouncedOnClickListener {
            binding.viewModel!!.getAllExpress()
        }
        // Both check buttons run the same openBox call behind the loading view.
        binding.btnOpencheck.setDebouncedOnClickListener {
            showLoadingView()
            binding.viewModel!!.openBox()
        }
        binding.btnCheckBox.setDebouncedOnClickListener {
            showLoadingView()
            binding.viewModel!!.openBox()
        }

        // The remaining buttons go to the public handlers below, which reach the view model
        // through the binding.
        binding.btnOpenBox.setDebouncedOnClickListener { onOpenBoxClick(binding, it) }
        binding.btnAdminOut.setDebouncedOnClickListener { onAdminOutClick(binding, it) }
        binding.btnCall.setDebouncedOnClickListener { onCallClick(binding, it) }
        binding.btnResendMsg.setDebouncedOnClickListener { onResendClick(binding, it) }
        binding.btnCreateorder.setDebouncedOnClickListener { onCreateOrderClick(it) }
    }

    /**
     * Every observer uses the dialog as lifecycle owner, so updates stop when the dialog is
     * destroyed.
     */
    override fun observeStatus() {
        super.observeStatus()
        with(viewModel) {
            // The count value is not used; any change just redraws from the current boxState
            // field.
            viewState.count.observe(this@DyBoxInfoDialog) {
                refreshBoxInfo(it)
            }
            eventTip.observe(this@DyBoxInfoDialog) {
                showTip(it)
            }

            eventPackageInfo.observe(this@DyBoxInfoDialog) {
                onPackageInfoChanged(it)
            }

            eventLoading.observe(this@DyBoxInfoDialog) {
                onLoadingChanged(it)
            }

            eventUpdateLock.observe(this@DyBoxInfoDialog) {
                onLockUpdated(it)
            }
            eventCallPhone.observe(this@DyBoxInfoDialog) {
                onCallPhoneEvent(it)
            }
            eventCellLockInfo.observe(this@DyBoxInfoDialog) {
                onCellLockInfo(it)
            }
            statusData.observe(this@DyBoxInfoDialog) {
                onStatusChanged(it)
            }
            listExpress.observe(this@DyBoxInfoDialog) {
                onExpressListLoaded(it)
            }

            eventClosePage.observe(this@DyBoxInfoDialog) {
                onClosePage(it)
            }

            eventInTime.observe(this@DyBoxInfoDialog) {
                onInTimeChanged(it)
            }
        }
    }

    private fun onInTimeChanged(it: String?) {
        binding.tvTimeIn.text = it.toString()
    }

    /**
     * Only true closes the dialog; false is ignored.
     */
    private fun onClosePage(it: Boolean) {
       if(it) dismiss()
    }

    /**
     * bindBoxInfo is a suspend function, so it needs a coroutine, and it is pinned to the main
     * thread because it touches views.
     */
    private fun refreshBoxInfo(it: Int?) {
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                bindBoxInfo(boxState)
            }
        }
    }

    private fun showTip(it: String) {
        lifecycleScope.launchWhenCreated {
            ToastUtils.showSafe(context!!, it)
        }
    }

    private fun onPackageInfoChanged(it: PackageManagerInfoBean?) {
        lifecycleScope.launchCreateUI {
            showPackageInfo(it)
        }
    }

    /**
     * A null or empty list only shows a toast asking the user to fetch again. Otherwise the items
     * are copied into a new ArrayList, the type showExpressPicker takes.
     */
    private fun onExpressListLoaded(it: List<ExpressCompany>?) {
        if (it.isNullOrEmpty()) {
            ToastUtils.showSafe(requireContext(), "未获取到快递公司，请点击重新获取")
        } else {
            val mExpressPickerList = ArrayList<ExpressCompany>()
            mExpressPickerList.addAll(it)
            this.showExpressPicker(mExpressPickerList)
        }
    }

    /**
     * The codes are matched as plain strings, and any other code is ignored.
     */
    private fun onStatusChanged(it: StatusInfo) {
        when (it.code) {
            "TYPE_ACTION_LOADING_DIALOG" -> showLoadingView()
            "TYPE_ACTION_MESSAGE" -> {
                if (!TextUtils.isEmpty(it.message)) {
                    ToastUtils.showSafe(context!!, it.message)
                }
            }

            "TYPE_ACTION_LOADED" -> hideLoading()
        }
    }

    /**
     * Shows the lock reason from the cell detail. From the way updateCompany2 uses these
     * callbacks, showCloth is the confirm button ("解锁") and hideCloth the cancel button. So only
     * confirming closes both dialogs and sends switchBoxLocked with false and an empty reason,
     * while cancel does nothing.
     */
    private fun onCellLockInfo(it: CellDetail) {
        lifecycleScope.launchWhenCreated {
            val jdOutDialog = JdOutDialog(requireContext())
            jdOutDialog.show()
            jdOutDialog.showCloth()
            jdOutDialog.setTitleText("锁定原因")
            jdOutDialog.setContentText(it.lockRemark.toString())
            jdOutDialog.setCancelText("取消")
            jdOutDialog.setEnterText("解锁")
            jdOutDialog.setListener(object : JdOutDialog.OnJdOutListener {
                override fun hideCloth() {}
                override fun showCloth() {
                    jdOutDialog.dismiss()
                    dismiss()
                    viewModel.switchBoxLocked(boxState, false, "")
                }
            })
        }
    }

    private fun onCallPhoneEvent(it: String) {
        lifecycleScope.launchWhenCreated {
            callPhone(it)
        }
    }

    /**
     * The icon refresh waits for the CREATED state, but onReady runs at once and for either
     * Boolean value, so callers are notified of every lock update.
     */
    private fun onLockUpdated(it: Boolean) {
        lifecycleScope.launchWhenCreated {
            refreshLockIcon()
        }
        onReady?.invoke(this@DyBoxInfoDialog)
    }

    private fun onLoadingChanged(it: Boolean) {
        lifecycleScope.launchWhenCreated {
            LogUtils2.logWithTag("debug1", "显示加载: $it")
            if (it) showLoadingView() else hideLoading()
        }
    }

    /**
     * options1 indexes both lists, which showExpressPicker builds in the same order. A name match
     * therefore picks the same company, and its name and id go on to updateCompany2. options2 and
     * options3 are not read, since the picker has a single column.
     */
    private fun onExpressPicked(
        companys: ArrayList<ExpressCompany>,
        nameList: ArrayList<String>,
        options1: Int,
        options2: Int,
        options3: Int,
        v: View?,
    ) {
        val company = companys[options1]
        if (company.expressName != nameList[options1]) {
            ToastUtils.showSafe(requireContext(), "出大错误了~~~~")
        } else {
            updateCompany2(company.expressName, company.expressId)
        }
    }

    /**
     * nameList runs parallel to companys. For example, companys [A, B] gives names ["A", "B"], and
     * choosing row 1 passes index 1 back to reach B.
     */
    private fun showExpressPicker(companys: ArrayList<ExpressCompany>) {
        val nameList: ArrayList<String> = ArrayList()
        for (company in companys) {
            nameList.add(company.expressName)
        }

        val pvOptions =
            OptionsPickerView.Builder(requireContext()) { options1, options2, options3, v ->
                onExpressPicked(
                    companys,
                    nameList,
                    options1,
                    options2,
                    options3,
                    v
                )
            }.apply {
                setTitleText("请选择快递公司")
                // Tapping outside closes the picker without calling the selection callback.
                setOutSideCancelable(true)
            }.build<String>().apply {
                setPicker(nameList)
            }
        pvOptions.show()
    }

    /**
     * The title is built from desk and box numbers plus size. For example, deskNo 3, deskBoxNo 12
     * and cellTypeId 2 give "3-12 中格口", and any cellTypeId other than 1 to 3 gives 超大.
     */
    suspend fun bindBoxInfo(box: BoxState) {
        // 标题：deskNo-deskBoxNo + 格口大小
        binding.tvTitle.text =
            "${box.deskNo}-${box.deskBoxNo} " + when (box.cellTypeId) {
                1 -> "小"
                2 -> "中"
                3 -> "大"
                else -> "超大"
            } + "格口"

        // 根据 displayState 控制显示
        val displayState = box.displayState
        // displayState 0 and 4 show the idle row, 1 the opening row, 2 and 5 the details with both
        // button rows, and 6 the details with the opening row. Any other value changes no
        // visibility here, so the views keep their previous state.
        when (displayState) {
            0 -> {
                binding.clDeskDetail.visibility = View.GONE
                binding.llBtnContainer1.visibility = View.GONE
                binding.llBtnContainer2.visibility = View.GONE
                binding.llBtnIdle.visibility = View.VISIBLE
                binding.llBtnOpening.visibility = View.GONE
            }

            1 -> {
                binding.clDeskDetail.visibility = View.GONE
                binding.llBtnContainer1.visibility = View.GONE
                binding.llBtnContainer2.visibility = View.GONE
                binding.llBtnIdle.visibility = View.GONE
                binding.llBtnOpening.visibility = View.VISIBLE
            }

            2, 5 -> {
                binding.clDeskDetail.visibility = View.VISIBLE
                binding.llBtnContainer1.visibility = View.VISIBLE
                binding.llBtnContainer2.visibility = View.VISIBLE
                binding.llBtnIdle.visibility = View.GONE
                binding.llBtnOpening.visibility = View.GONE
            }

            4 -> {
                binding.clDeskDetail.visibility = View.GONE
                binding.llBtnContainer1.visibility = View.GONE
                binding.llBtnContainer2.visibility = View.GONE
                binding.llBtnIdle.visibility = View.VISIBLE
                binding.llBtnOpening.visibility = View.GONE
                binding.btnCreateorder.visibility = View.GONE
            }

            6 -> {
                binding.clDeskDetail.visibility = View.VISIBLE
                binding.llBtnContainer1.visibility = View.GONE
                binding.llBtnContainer2.visibility = View.GONE
                binding.llBtnIdle.visibility = View.GONE
                binding.llBtnOpening.visibility = View.VISIBLE
            }
        }

        // 设置锁状态图标

        refreshLockIcon()

        // 占用状态展示
        if (box.occupy == 1) {
            // For an occupied box, the badge reads overdue or occupied with white text. orderType
            // 1 to 5 maps to a label and any other value to 未知订单, while a null orderType leaves
            // tvPacType as it was.
            binding.tvBoxType.visibility = View.VISIBLE
            if (box.overdue) {
                binding.tvBoxType.setBackgroundResource(R.drawable.bg_box_overdue)
                binding.tvBoxType.text = "超期格口"
            } else {
                binding.tvBoxType.setBackgroundResource(R.drawable.bg_box_occupy)
                binding.tvBoxType.text = "占用格口"
            }
            binding.tvBoxType.setTextColor(resources.getColor(R.color.white))
            LogUtils2.logWithTag("debug1", "订单类型: ${box.orderType}")
            if (box.orderType != null) {
                binding.tvPacType.visibility = View.VISIBLE
                binding.tvPacType.text = when (box.orderType) {
                    1 -> "派件包裹"
                    2 -> "寄件包裹"
                    3 -> "用户投件洗衣"
                    4 -> "收衣员投件"
                    5 -> "暂存订单"
                    else -> "未知订单"
                }
            }
        } else if (box.delivery != 1) {
            // This branch runs only for a box that is not occupied and whose delivery is not 1. A
            // box that is not occupied but has delivery 1 falls through both branches, and its
            // badge keeps whatever it showed before.
            binding.tvBoxType.visibility = View.VISIBLE
            binding.tvBoxType.setBackgroundResource(R.drawable.bg_box_nomal)
            binding.tvBoxType.text = "空格口"
            binding.tvBoxType.setTextColor(resources.getColor(R.color.black))
            binding.tvPacType.visibility = View.GONE
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * Restores the fields written by onSaveInstanceState. boxState round-trips as Gson JSON, and
     * the !! calls rely on those keys always being written together. onReady is not saved, so
     * after re-creation it stays null until setOnReady is called again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            boxState = Gson().fromJson(it.getString("boxState"), BoxState::class.java)
            groupSN = it.getString("groupSN")!!
            deviceType = it.getString("deviceType")!!
        }
        // The same animation style is also set in setupWindow through the window attributes.
        dialog?.window?.setWindowAnimations(R.style.popWindow_bottom_animation)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("boxState", Gson().toJson(boxState))
        outState.putString("groupSN", groupSN)
        outState.putString("deviceType", deviceType)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Anchors the window at the bottom with full width and content height, and dims what lies
     * behind it by 0.4.
     */
    override fun setupWindow() {
        val window = dialog!!.window!!
        val params = window.attributes
        params.gravity = Gravity.BOTTOM
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        params.dimAmount = 0.4f
        params.windowAnimations = R.style.popWindow_bottom_animation
        // Removing the decor view's padding lets the MATCH_PARENT width reach the screen edges.
        window.decorView.setPadding(0, 0, 0, 0)
        window.attributes = params

        if (activity != null) {
            // ColorDrawable(0x00000000) is fully transparent, so it replaces the default window
            // background with nothing visible.
            window.setBackgroundDrawable(ColorDrawable(0x00000000))
        }
    }

    private fun callPhone(mobile: String) {
        // Numbers that PhoneNumberUtils does not accept as global phone numbers are rejected
        // before any permission request.
        if (!PhoneNumberUtils.isGlobalPhoneNumber(mobile)) {
            showMessage("电话号码错误")
            return
        }

        try {
            // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
            // Only exceptions thrown while this call runs reach the catch below.
            requestPermission(requireContext(), Manifest.permission.CALL_PHONE) {
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$mobile"))
                startActivity(intent)
            }

        } catch (e: Exception) {
            showMessage("电话不可用")
        }
    }


    fun onCloseClick(view: View) {
        dismiss()
    }


    fun onOpenBoxClick(binding: DialogBoxPackageDetailsBinding, view: View) {
        // The open and admin-out buttons both use remoteOperate and differ only in the code
        // passed.
        binding.viewModel!!.remoteOperate(301)
    }

    fun onAdminOutClick(binding: DialogBoxPackageDetailsBinding, view: View) {
        binding.viewModel!!.remoteOperate(310)
    }

    fun onCallClick(binding: DialogBoxPackageDetailsBinding, view: View) {
        // The dialing itself happens in callPhone when the view model emits eventCallPhone.
        binding.viewModel!!.callPhone()
    }

    fun onResendClick(binding: DialogBoxPackageDetailsBinding, view: View) {
        binding.viewModel!!.resendMsg()
    }

    fun onCreateOrderClick(view: View) {
        // This handler only shows a toast and sends no request.
        ToastUtils.show2("暂不支持多人投柜")
    }

    fun onLockClick(binding: DialogBoxPackageDetailsBinding, view: View) {
        // A locked box fetches its cell detail, which returns through eventCellLockInfo to show
        // the reason and an unlock prompt. An unlocked box first asks for a reason through
        // SelectBoxTypeDialog, then locks with the chosen value.
        if (boxState.locked == 1) {
            //展示锁定原因
            binding.viewModel!!.getCellDetailWithUnLock()
        } else {
            val activity = requireActivity()
            SelectBoxTypeDialog.show(activity) {
                binding.viewModel!!.switchBoxLocked(boxState, true, it)
            }
        }
    }


    // ==== 工具与事件 ==== //

    fun changeReceiverPhone(newPhone: String) {
        // The text goes to the view model as typed, with no check here.
        viewModel.updatePhone(newPhone)
    }

    /** 更新快递公司（带重推确认） */
    fun updateCompany2(companyName: String, selectExpressCompanyId: String) {
        // Comparison is against the company name currently shown. Picking the same company shows
        // no dialog and sends no update.
        val oldName = binding.tvCompany.text.toString()
        if (companyName != oldName) {
            val jdOutDialog = JdOutDialog(requireContext())
            val spannableString =
                SpannableStringBuilder("是否重新推送物流？重推物流不会校验拦截件，因此引起的罚款将由站点自行承担。")
            val red =
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.red_44))
            val black =
                ForegroundColorSpan(
                    ContextCompat.getColor(requireContext(), R.color.black141F33)
                )
            // The span ends are character indexes into this exact text: 0 to 9 covers the question
            // up to the full-width question mark, and 9 to 37 covers the rest to the end. If the
            // text changes, these ends must change too, or setSpan throws when an end passes the
            // length.
            spannableString.setSpan(black, 0, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(red, 9, 37, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            jdOutDialog.setTitleText("重推物流")
            jdOutDialog.setEnterText("重推")
            jdOutDialog.setContentSpanned(spannableString)
            jdOutDialog.setCancelText("不重推")
            // Both answers update the company, and the last argument records whether logistics is
            // pushed again: false for cancel ("不重推"), true for confirm ("重推").
            jdOutDialog.setListener(object : JdOutDialog.OnJdOutListener {
                override fun hideCloth() {
                    viewModel.updateCompany(companyName, selectExpressCompanyId, false)
                }

                override fun showCloth() {
                    viewModel.updateCompany(companyName, selectExpressCompanyId, true)
                }
            })
            jdOutDialog.show()
        }
    }

    companion object Factory {

        /**
         * 显示箱柜对话框
         */
        fun show(
            activity: FragmentActivity,
            groupSN: String,
            deviceType: String,
            boxState: BoxState,
        ): DyBoxInfoDialog {
            // The constructor arguments fill the fields that onSaveInstanceState later saves. The
            // dialog is returned so the caller can attach a callback with setOnReady, which this
            // factory does not set.
            val dialog = DyBoxInfoDialog(boxState, groupSN, deviceType)
            dialog.show(activity.supportFragmentManager, "boxDialog")
            return dialog
        }
    }

    /** 设置锁状态更新后的回调 */
    fun setOnReady(callback: ((DyBoxInfoDialog) -> Unit)?) {
        this.onReady = callback
    }


    /** 刷新锁图标 */
    fun refreshLockIcon() {
        // This also hides the create-order button, so after every bindBoxInfo that button is gone
        // whatever displayState is.
        binding.btnCreateorder.visibility = View.GONE
        // The icon reflects the locked field of the boxState passed to the constructor (or restored
        // in onCreate), so it only changes when that object is updated.
        val r = if (boxState.locked == 1) R.drawable.icon_lock else R.drawable.icon_unlock
        binding.ivLock.visibility = View.VISIBLE
        binding.ivLock.setImageResource(r)
    }

    /** 界面显示控制 */
    fun showPackageInfo(pacInfo: PackageManagerInfoBean?) {
        // A null package hides the detail block. Otherwise the fields are filled, and the store
        // time reads, for example with isLinger true and lingerDays 5, "已存放-超期  5天". A rejected
        // package hides the open and resend buttons.
        if (pacInfo == null) {
            binding.clDeskDetail.visibility = View.GONE
        } else {
            binding.tvPacNumber.text = pacInfo.expressNo.toString()
            binding.tvSavetime.text =
                (if (pacInfo.isLinger) "已存放-超期" else "已存放") + "  ${pacInfo.lingerDays}天"
            binding.tvReceiverPhone.setText(pacInfo.receiverMobile.toString())
            binding.tvCompany.text = pacInfo.expressCompanyName.toString()
            binding.tvOrderState.text = pacInfo.expressOutTypeCn.toString()
            binding.tvMsgType.text = pacInfo.smsSendStatus.toString()
            binding.tvPacPwd.text = pacInfo.password.toString()
            binding.clDeskDetail.visibility = View.VISIBLE
            if (pacInfo.reject) {
                binding.btnOpenBox.visibility = View.GONE
                binding.btnResendMsg.visibility = View.GONE
            } else {
                binding.btnOpenBox.visibility = View.VISIBLE
                binding.btnResendMsg.visibility = View.VISIBLE
            }
        }
        // Loading is hidden on both paths, so a package-info update always ends the loading view
        // shown in initData.
        hideLoading()
    }


}
