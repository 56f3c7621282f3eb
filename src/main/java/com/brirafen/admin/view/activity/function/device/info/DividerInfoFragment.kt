/*
 * Shows a divider device's settings header and its list of tags, and sends the user's edits to
 * DividerInfoViewModel. The host calls initDeviceInfo to store the device; onResume and
 * pull-to-refresh then ask the view model for divider info by serial number. The results come back
 * through two LiveData events: one redraws only the header, the other also replaces the tag rows
 * and ends the refresh. Every edit in the header (name, lights, desk, unbind) is keyed by
 * deviceInfo.id and is skipped while deviceInfo is null. The picker popups are built once in
 * initView, and each is given a fresh listener on every tap.
 */
package com.brirafen.admin.view.activity.function.device.info

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.brirafen.admin.R
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.databinding.FragmentDeviceDividerInfoBinding
import com.brirafen.admin.databinding.ItemDividerTagHeaderBinding
import com.brirafen.admin.db.bean.DeviceInfoBean
import com.brirafen.admin.db.bean.device.DiYiDividerInfo
import com.brirafen.admin.db.bean.device.StateDeskLiteInfo
import com.brirafen.admin.utils.LogUtils2
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.admin.view.activity.function.device.EditDeviceNameDialogAlt
import com.brirafen.admin.view.activity.function.device.DeviceInfoDetailsActivityV2
import com.brirafen.admin.view.activity.function.device.adapter.StateDeskLiteAdapter
import com.brirafen.admin.view.activity.function.inventory.setDebouncedOnClickListener
import com.brirafen.admin.view.activity.mine.shelf.GoodsShelfSettingActivity
import com.brirafen.admin.widget.dialog.JdOutDialog
import com.brirafen.admin.widget.dialog.common.CommonBottomSheetDialog
import com.brirafen.admin.widget.mvvm.BaseMVVMFragment2
import com.brirafen.admin.widget.popup.AnchoredListPopup
import com.brirafen.admin.widget.popup.ItemPickerPopup
import com.brirafen.basic.utils.expand.launchCreateUI

class DividerInfoFragment :
    BaseMVVMFragment2<DividerInfoViewModel, FragmentDeviceDividerInfoBinding>() {

    /**
     * Created on first use and reused, so text typed earlier can still be there when the dialog is
     * opened again.
     */
    private var nameDialog: EditDeviceNameDialogAlt? = null
    /**
     * Set only by initDeviceInfo; until then refresh and the header edits do nothing.
     */
    private var deviceInfo: DeviceInfoBean? = null
    /**
     * Shared by the delivery and pickup status rows; each row replaces the listener before opening
     * it, so a pick applies to whichever row opened the popup last.
     */
    private lateinit var popWindow: ItemPickerPopup
    /**
     * Shared by the push and pull light-way rows in the same way as popWindow.
     */
    private lateinit var popWindowLightType: ItemPickerPopup
    private lateinit var popWindowDivideLightTime: ItemPickerPopup
    private lateinit var popWindowReceiveLightTime: ItemPickerPopup

    private val tagAdapter = DividerTagAdapter()


    /**
     * Used as the cancel button: it only closes the dialog.
     */
    class DismissCancelListener : CommonBottomSheetDialog.DialogButtonClickListener {
        override fun onClick(dialog: CommonBottomSheetDialog) {
            dialog.dismiss()
        }
    }

    /**
     * Shows the reused dialog and re-attaches both buttons on each call. Save closes the dialog
     * and sends the rename only when the field is non-empty; an empty name keeps the dialog open
     * and shows a toast instead.
     */
    private fun showNameDialog() {
        if (nameDialog == null) {
            nameDialog = EditDeviceNameDialogAlt(requireContext())
        }
        nameDialog?.show()
        nameDialog?.setNegativeButton("取消", DismissCancelListener())
        nameDialog?.setPositiveButton("保存", object : CommonBottomSheetDialog.DialogButtonClickListener {
            override fun onClick(dialog: CommonBottomSheetDialog) {
                val newDeviceName = nameDialog?.deviceName
                if (!newDeviceName.isNullOrEmpty()) {
                    dialog.dismiss()
                    deviceInfo?.let { viewModel.modifyDeviceName(it.id, newDeviceName) }
                } else {
                    viewModel.sendShowToastMessage("请输入设备名称")
                }
            }
        })
    }


    /**
     * Built on the first showDesks call around desksAdapter and reused after that.
     */
    private var deskPopupWindow: AnchoredListPopup? = null


    /**
     * Starts a collection of the view model's desk list into desksAdapter, then opens or closes
     * the popup under v.
     */
    fun showDesks(v: View) {
        if (deskPopupWindow == null) {
            deskPopupWindow = AnchoredListPopup(requireContext(), desksAdapter)
        }

        // The collection only runs while the fragment is resumed and is suspended otherwise.
        lifecycleScope.launchWhenResumed {

            viewModel.getStationDeskForFlow().collect { list ->
                desksAdapter.submitData(list)
            }
        }

        // 如果已经显示，就关闭
        if (deskPopupWindow?.isShowing == true) {
            deskPopupWindow?.dismiss()
        } else {

            // 显示弹窗
            deskPopupWindow?.toggleAnchored(v)
        }

    }

    override fun initData() {
    }

    /**
     * Results from the view model come back here on the main thread.
     */
    override fun observeStatusData() {
        super.observeStatusData()

        // A true result closes the host activity; false leaves the screen as it is.
        viewModel.unbindResult.observe(this) { result ->
            if (result) {
                requireActivity().finish()
            }
        }

        viewModel.eventTip.observe(this) { tip ->
            lifecycleScope.launchCreateUI { ToastUtils.showNotNull(requireContext(), tip) }
        }

        // Only the header row is refreshed; the tag rows and the refresh spinner stay unchanged.
        viewModel.eventDividerInfo.observe(this) { info ->
            lifecycleScope.launchCreateUI {
                showDividerInfo(info)
            }
        }
        // Full load result: header data, end of refresh and new tag rows.
        viewModel.eventDividerTagInfo.observe(this) { info ->
            lifecycleScope.launchCreateUI {
                applyDividerInfo(info)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        val rvTags = dataBinding.rvTags
        val manager = LinearLayoutManager(requireContext())
        manager.orientation = LinearLayoutManager.VERTICAL
        rvTags.layoutManager = manager
        dataBinding.rvTags.adapter = tagAdapter
        tagAdapter.setItemClickListener {
            // The tag's labelId is sent to the view model as text.
            viewModel.checkShelfDevice(it.labelId.toString())

        }
        // Index 0 is 开启, so pos == 0 means "turn on" for both the delivery and the pickup light.
        popWindow = ItemPickerPopup(activity, listOf("开启", "关闭"))
        // The labels are parsed to seconds when picked; this list gives 3 to 60.
        popWindowDivideLightTime = ItemPickerPopup(
            activity,
            listOf(
                "3秒", "5秒", "10秒", "15秒", "20秒",
                "25秒", "30秒", "35秒", "40秒", "45秒",
                "50秒", "55秒", "60秒"
            )
        )
        // Same parsing as above, with choices from 5 to 60 seconds.
        popWindowReceiveLightTime = ItemPickerPopup(
            activity,
            listOf("5秒", "10秒", "15秒", "20秒", "25秒", "30秒", "35秒", "40秒", "45秒", "50秒", "55秒", "60秒")
        )
        // With these two labels a pick maps to light type 1 (长亮) or 2 (闪烁).
        popWindowLightType = ItemPickerPopup(activity, listOf("长亮", "闪烁"))
        // Runs each time the adapter binds the header, so the listeners below are attached again
        // on every rebind.
        tagAdapter.setHeaderBindListener { dataBinding: ItemDividerTagHeaderBinding ->

            dataBinding.llDeviceName.setOnClickListener {
                showNameDialog()
            }

            dataBinding.tvDelliverStatus.setOnClickListener { view ->
                popWindow.setItemClickListener { pos ->
                    deviceInfo?.let { it1 -> viewModel.modifyDeliveryLight(it1.id, pos == 0) }
                    popWindow.dismiss()
                }
                popWindow.toggleDropDown(view)
            }

            // The push light mode goes in the fourth argument of modifyLightConfig; the pull light
            // mode goes in the second (see tvPulllightWay). The other arguments stay null.
            dataBinding.tvPushlightWay.setOnClickListener { view ->
                popWindowLightType.setItemPickedListener { pos, modle ->
                    val lightType = when (modle) {
                        "不亮" -> 0
                        "长亮" -> 1
                        "闪烁" -> 2
                        else -> 1
                    }
                    deviceInfo?.let { it1 ->
                        viewModel.modifyLightConfig(
                            it1.id, null, null, lightType, null
                        )
                    }
                    popWindowLightType.dismiss()
                }
                popWindowLightType.toggleDropDown(view)
            }

            // A label such as "15秒" has its suffix removed, giving "15", which is sent as 15 in
            // the fifth argument.
            dataBinding.tvPushlightTime.setOnClickListener { view ->
                popWindowDivideLightTime.setItemPickedListener { pos, modle ->
                    deviceInfo?.let { it1 ->
                        viewModel.modifyLightConfig(
                            it1.id,
                            null,
                            null,
                            null,
                            modle?.replace("秒", "")?.toInt()
                        )
                    }
                    popWindowDivideLightTime.dismiss()
                }
                popWindowDivideLightTime.toggleDropDown(view)
            }


            dataBinding.tvPickStatus.setOnClickListener { view ->
                popWindow.setItemClickListener { pos ->
                    deviceInfo?.let { it1 -> viewModel.modifyPickupLight(it1.id, pos == 0) }
                    popWindow.dismiss()
                }
                popWindow.toggleDropDown(view)
            }

            dataBinding.tvPulllightWay.setOnClickListener { view ->
                popWindowLightType.setItemPickedListener { pos, modle ->
                    val lightType = when (modle) {
                        "不亮" -> 0
                        "长亮" -> 1
                        "闪烁" -> 2
                        else -> 1
                    }
                    deviceInfo?.let { it1 ->
                        viewModel.modifyLightConfig(
                            it1.id, lightType, null, null, null
                        )
                    }
                    popWindowLightType.dismiss()
                }
                popWindowLightType.toggleDropDown(view)
            }

            // Parsed the same way, but sent in the third argument of modifyLightConfig.
            dataBinding.tvPulllightTime.setOnClickListener { view ->
                popWindowReceiveLightTime.setItemPickedListener { pos, modle ->
                    deviceInfo?.let { it1 ->
                        viewModel.modifyLightConfig(
                            it1.id,
                            null,
                            modle?.replace("秒", "")?.toInt(),
                            null,
                            null
                        )
                    }

                    popWindowReceiveLightTime.dismiss()
                }
                popWindowReceiveLightTime.toggleDropDown(view)
            }

            // For a special account the unbind row is shown and the host gets a 设置 button. The
            // cast needs the host to be DeviceInfoDetailsActivityV2, or it throws
            // ClassCastException.
            if (MyApplication.getInstance().isSpecialAccount()) {
                dataBinding.tvUnbind.visibility = View.VISIBLE
                val detailsActivity = activity as DeviceInfoDetailsActivityV2
                detailsActivity.setRightButton("设置") {
                    val intent = Intent(
                        detailsActivity,
                        GoodsShelfSettingActivity::class.java
                    )
                    // If the device is not set yet, an empty serial is passed.
                    intent.putExtra("param_devicesn", deviceInfo?.deviceSN ?: "")
                    detailsActivity.startActivity(intent)
                }
            } else {
                dataBinding.tvUnbind.visibility = View.GONE
            }

            dataBinding.tvUnbind.setOnClickListener {
                val jdOutDialog = JdOutDialog(requireContext())
                jdOutDialog.setTitleText("提示")
                jdOutDialog.setEnterText("解绑")
                jdOutDialog.setContentText("确认解除绑定？")
                jdOutDialog.setCancelText("取消")
                // showCloth is the confirm path and sends the unbind; hideCloth is the cancel path
                // and does nothing.
                jdOutDialog.setListener(object : JdOutDialog.OnJdOutListener {
                    override fun showCloth() {
                        deviceInfo?.let { bean -> viewModel.unbindDevice(bean.id) }
                    }

                    override fun hideCloth() {
                    }
                })
                jdOutDialog.show()
            }

            // Resets the shelf-number arrow, then moves this column through the states 0→1→2→0.
            // From an untagged view the first tap gives "1" (sort type 1), the second "2" (sort
            // type 2), the third "0" (unsorted).
            dataBinding.tvElectricquantity.setOnClickListener {
                updateArrowState(dataBinding.tvShelfNo, "0")
                tagAdapter.setSortType(
                    when (updateArrowState(dataBinding.tvElectricquantity)) {
                        "1" -> 1
                        "2" -> 2
                        else -> 0
                    }
                )
            }

            // Same cycle as the electric-quantity column, but states 1 and 2 map to sort types 3
            // and 4.
            dataBinding.tvShelfNo.setOnClickListener {
                updateArrowState(dataBinding.tvElectricquantity, "0")
                tagAdapter.setSortType(
                    when (updateArrowState(dataBinding.tvShelfNo)) {
                        "1" -> 3
                        "2" -> 4
                        else -> 0
                    }
                )
            }

            dataBinding.tvOptionDesk.setOnClickListener { view ->
                showDesks(view)
            }

            // The debounced click guards against a double tap opening two dialogs. Confirming
            // starts a check of all shelf devices; this call does not need deviceInfo.
            dataBinding.tvCheckall.setDebouncedOnClickListener {
                val jdOutDialog = JdOutDialog(requireContext())
                jdOutDialog.show()
                jdOutDialog.setTitleText("")
                jdOutDialog.setContentText("一键检测会影响用户取件亮灯指引，建议非取件高峰期进行检测。")
                jdOutDialog.setEnterText("继续检测")
                jdOutDialog.setCancelText("暂不检测")
                jdOutDialog.setListener(object : JdOutDialog.OnJdOutListener {
                    override fun showCloth() {
                        viewModel.checkAllShelfDevice()
                    }

                    override fun hideCloth() {
                    }
                })
            }

        }

        dataBinding.refreshLayout.setEnableRefresh(true)
        dataBinding.refreshLayout.setEnableLoadMore(false)
        // With a serial number the spinner stays until applyDividerInfo calls finishRefresh;
        // without one it is stopped at once.
        dataBinding.refreshLayout.setOnRefreshListener {
            deviceInfo?.deviceSN?.let { viewModel.getDividerInfo(it.toString()) }
                ?: dataBinding.refreshLayout.finishRefresh()
        }
    }


    /**
     * Sets the arrow on tv and returns the new state. With s given, that state is forced;
     * otherwise the state stored in tv.tag moves on one step. setCompoundDrawables needs the
     * bounds set, so each drawable gets its intrinsic minimum size first.
     */
    fun updateArrowState(tv: TextView, s: String? = null): String {
        val state = s ?: when (tv.tag) {
            "1" -> "2"
            "2" -> "0"
            else -> "1"
        }

        when (state) {
            "1" -> {
                val drawable =
                    ContextCompat.getDrawable(requireContext(), R.drawable.icon_triangle_blue)
                drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                tv.setCompoundDrawables(null, null, drawable, null)
            }

            "2" -> {
                val drawable =
                    ContextCompat.getDrawable(requireContext(), R.drawable.icon_triangle_blue_top)
                drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                tv.setCompoundDrawables(null, null, drawable, null)
            }

            else -> {
                val drawable =
                    ContextCompat.getDrawable(requireContext(), R.drawable.icon_triangle_gray)
                drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                tv.setCompoundDrawables(null, null, drawable, null)
            }
        }

        // The tag is the only place this state is kept, so the next tap reads it back from here.
        tv.tag = state  // 更新状态
        return state
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so changes made elsewhere show up when the user comes back.
        deviceInfo?.deviceSN?.let { viewModel.getDividerInfo(it.toString()) }
    }

    /**
     * Only stores the device; nothing is loaded until the next onResume or refresh.
     */
    fun initDeviceInfo(dev: DeviceInfoBean) {
        deviceInfo = dev
        lifecycleScope.launchCreateUI {
            deviceInfo?.let { }
        }
    }

    /**
     * Updates the adapter's device data and redraws row 0 (the header) alone.
     */
    fun showDividerInfo(info: DiYiDividerInfo) {
        tagAdapter.setDeviceInfo(info)
        tagAdapter.notifyItemChanged(0)
    }

    /**
     * Ends any pull-to-refresh and replaces every tag row with info.labels.
     */
    fun applyDividerInfo(info: DiYiDividerInfo){
        tagAdapter.setDeviceInfo(info)
        (((dataBinding.refreshLayout).finishRefresh()))
        tagAdapter.setItems(info.labels)
    }

    /**
     * A pick with no item or no deviceGroupId clears the desk by sending empty strings; otherwise
     * the group id and customerSN are sent. The popup is closed in both cases.
     */
    private val desksAdapter = StateDeskLiteAdapter().apply {
        setOnItemClickListener { info ->
            LogUtils2.logWithTag("adddevice", "点击了项目:${LogUtils2.toJson2(info)}")


            lifecycleScope.launchCreateUI {
                if (info?.deviceGroupId == null) {
                    onDeskSelected(null)
                    deviceInfo?.let { viewModel.modifyDeviceDesk(it.id, "", "") }
                } else {
                    onDeskSelected(info)
                    deviceInfo?.let {
                        viewModel.modifyDeviceDesk(
                            it.id,
                            info.deviceGroupId!!,
                            info.customerSN
                        )
                    }
                }

                deskPopupWindow?.dismiss()

            }

        }
    }

    fun onDeskSelected(desk: StateDeskLiteInfo?) {

    }

    /**
     * Empties the view cache together with the fragment's view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    /**
     * Views kept by Int key; clearViews empties the map when the fragment's view is destroyed.
     */
    val viewCache = mutableMapOf<Int, View>()
    fun clearViews() {
        // 回收内部 View
        viewCache.clear()
    }
}
