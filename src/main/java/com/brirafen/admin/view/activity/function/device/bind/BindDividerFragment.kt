/*
 * Shows a scanned divider device and lets the user edit its name, switch its push and pull
 * options, pick a desk, and send a bind request through the view model. The host calls
 * setDeviceSn, and the view model answers through eventDividerInfo, which fills the fields through
 * showDividerInfo. The bind button reads the current field texts and passes them with selectedDesk
 * to bindDivider. View model events then show toasts, go back to the scan screen, or finish the
 * activity with RESULT_OK. One picker popup serves both option fields, and the desk popup is
 * filled from a paged flow.
 */
package com.brirafen.admin.view.activity.function.device.bind

import android.app.Activity
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.brirafen.admin.databinding.FragmentBindDividerBinding
import com.brirafen.admin.db.bean.device.DiYiDividerInfo
import com.brirafen.admin.db.bean.device.StateDeskLiteInfo
import com.brirafen.admin.utils.LogUtils2
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.admin.view.activity.function.device.DeviceScanByQRAddActivity
import com.brirafen.admin.view.activity.function.device.EditDeviceNameDialogAlt
import com.brirafen.admin.view.activity.function.device.adapter.StateDeskLiteAdapter
import com.brirafen.admin.widget.dialog.common.CommonBottomSheetDialog
import com.brirafen.admin.widget.mvvm.BaseMVVMFragment2
import com.brirafen.admin.widget.popup.AnchoredListPopup
import com.brirafen.admin.widget.popup.ItemPickerPopup
import com.brirafen.basic.utils.expand.launchCreateUI
import com.brirafen.basic.utils.expand.launchResumeUI
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect

class BindDividerFragment : BaseMVVMFragment2<BindDividerViewModel, FragmentBindDividerBinding>() {
    private lateinit var popWindow: ItemPickerPopup

    private var loadingDialog12: EditDeviceNameDialogAlt? = null

    private var selectedDesk: StateDeskLiteInfo? = null

    private var deskPopup: AnchoredListPopup? = null

    private var desksJob: Job? = null

    /**
     * Tapping a desk stores it as the selection, shows its customerSN in the desk field and closes
     * the desk popup.
     */
    private val desksAdapter = StateDeskLiteAdapter().apply {
        this.setOnItemClickListener { item ->
            LogUtils2.logWithTag("adddevice", "点击了项目:${LogUtils2.toJson2(item)}")
            lifecycleScope.launchCreateUI {
                setSelectedDesk(item)
                dataBinding.tvOptionDesk.setText("${item?.customerSN} 号柜")
                deskPopup?.dismiss()
            }
        }
    }

    override fun initView() {}

    override fun initData() {
        // Both option fields share this popup. Each field's click handler replaces the item
        // listener, so a picked index is written to whichever field opened the popup last.
        popWindow = ItemPickerPopup(
            activity,
            listOf("已开启", "已关闭")
        )

        dataBinding.run {
            tvDeviceName.setOnClickListener { view ->
                showNameDialog()
            }
            tvOptionPull.setOnClickListener { view ->
                popWindow.setItemClickListener { index ->
                    when (index) {
                        // Index 0 maps to the first label in the list above and 1 to the second.
                        // Any other index only dismisses.
                        0 -> tvOptionPull.setText("已开启")
                        1 -> tvOptionPull.setText("已关闭")
                    }
                    popWindow.dismiss()
                }
                popWindow.toggleDropDown(view)
            }

            tvOptionPush.setOnClickListener { view ->
                popWindow.setItemClickListener { index ->
                    when (index) {
                        0 -> tvOptionPush.setText("已开启")
                        1 -> tvOptionPush.setText("已关闭")
                    }
                    popWindow.dismiss()
                }
                popWindow.toggleDropDown(view)
            }

            tvOptionDesk.setOnClickListener {
                showDesks(it)
            }

            // The field texts are the only state for the options. An option counts as enabled only
            // if its text exactly equals the first picker label, so an empty field sends false.
            btnBind.setOnClickListener {
                val deviceName = tvDeviceName.text.toString()
                // An empty name stops here with a toast. selectedDesk is not checked and may be
                // passed as null.
                if (deviceName.isEmpty()) {
                    viewModel.sendShowToastMessage("请输入设备名称")
                    return@setOnClickListener
                }
                val push = tvOptionPush.text.toString()
                val pull = tvOptionPull.text.toString()

                viewModel.bindDivider(
                    deviceName,
                    "已开启" == push,
                    "已开启" == pull,
                    selectedDesk
                )
            }
        }
    }

    override fun observeStatusData() {
        super.observeStatusData()
        viewModel.eventTip.observe(this) { message ->
            handleTip(message)
        }
        viewModel.eventBackToScan.observe(this) {
            handleBackToScan(it)
        }

        viewModel.eventDividerInfo.observe(this) {
            // Null info is dropped before it reaches the UI.
            handleDividerInfo(it ?: return@observe)
        }
        viewModel.eventBindSuccess.observe(this) {
            handleBindSuccess(it)
        }
    }

    /**
     * The value is never read, so any bind-success event finishes the activity with RESULT_OK. Any
     * exception, such as one from a detached fragment, is swallowed.
     */
    private fun handleBindSuccess(it: Boolean?) {
        try {
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        } catch (e: Exception) {
        }
    }

    private fun handleDividerInfo(it: DiYiDividerInfo) {
        lifecycleScope.launchResumeUI {
            showDividerInfo(it)
        }
    }

    private fun handleBackToScan(it: Boolean?) {
        // This cast needs the host to be DeviceScanByQRAddActivity. If it is not, the exception is
        // caught and its stack trace printed.
        try {
            (requireActivity() as DeviceScanByQRAddActivity).onBackPressed()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun handleTip(message: String?) {
        ToastUtils.showNotNull(requireContext(), message)
    }

    fun setDeviceSn(deviceSn: String) {
        // The request waits until the fragment is resumed. The result comes back through
        // eventDividerInfo, not as a return value.
        lifecycleScope.launchResumeUI {
            viewModel?.getDividerInfo(deviceSn)
        }
    }

    fun showDividerInfo(info: DiYiDividerInfo) {
        dataBinding.run {
            tvDeviceCode.setText(info.deviceSN.toString())

            // If the device name is null or empty, the model number is shown instead.
            if (TextUtils.isEmpty(info.deviceName)) {
                tvDeviceName.setText(info.modelNumber.toString())
            } else {
                tvDeviceName.setText(info.deviceName.toString())
            }
            tvDevicestate.setText(if (info?.status == true) "在线" else "离线")
            // Each time info loads, both options are reset to the first label, which overrides any
            // earlier picks.
            tvOptionPull.setText("已开启")
            tvOptionPush.setText("已开启")
        }
    }

    private fun showNameDialog() {
        // The dialog is created once and reused. Both buttons are attached again on every show.
        if (loadingDialog12 == null) {
            loadingDialog12 = EditDeviceNameDialogAlt(requireContext())
        }
        loadingDialog12?.show()
        loadingDialog12?.setNegativeButton("取消", CancelDialogListener())
        loadingDialog12?.setPositiveButton("保存", object : CommonBottomSheetDialog.DialogButtonClickListener {

            override fun onClick(dialog: CommonBottomSheetDialog) {
                val name = loadingDialog12?.deviceName
                // An empty name keeps the dialog open and shows a toast. Otherwise the name
                // replaces the text that the bind button reads.
                if (name.isNullOrEmpty()) {
                    viewModel.sendShowToastMessage("请输入设备名称")
                } else {
                    dialog.dismiss()
                    dataBinding.tvDeviceName.text = name.toString()
                }
            }
        })
    }

    private class CancelDialogListener : CommonBottomSheetDialog.DialogButtonClickListener {
        override fun onClick(dialog: CommonBottomSheetDialog) {
            dialog.dismiss()
        }
    }

    fun setSelectedDesk(it: StateDeskLiteInfo?) {
        selectedDesk = it
    }

    fun showDesks(view: View) {

        // The popup is created once and keeps the same adapter.
        if (deskPopup == null) {
            deskPopup = AnchoredListPopup(requireContext(), desksAdapter)
        }

        // feeds the paged desk list into the popup's adapter
        if (desksJob?.isActive != true) {
            // Collection starts only when no collector is active, so repeated taps do not stack
            // collectors. launchWhenResumed pauses collection while the fragment is not resumed.
            desksJob = lifecycleScope.launchWhenResumed {
                viewModel.getStationDeskForFlow().collect {
                    desksAdapter.submitData(it)
                }
            }
        }

        deskPopup?.run {
            // A tap while the popup is open closes it instead of showing it again.
            if (this.isShowing) {
                dismiss()
                return
            }
            toggleAnchored(view)
        }
    }
}
