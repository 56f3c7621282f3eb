/*
 * Shows cameras as a three-column grid in a bottom sheet, each labelled by its channel name. The
 * caller fills the grid with setDevices and registers a callback with setOnDeviceSelected. The
 * confirm button closes the sheet, then hands the adapter's selected camera to that callback.
 */
package com.brirafen.admin.view.activity.function.autostation.passrecord

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brirafen.admin.db.bean.device.DHCameraInfo
import com.brirafen.admin.widget.dialog.common.CommonBottomSheetDialog

import app.log.ToastUtils

/**
 * Dialog that lets the user pick one camera out of a grid of monitors.
 */
class SelectDeviceMonitorDialog(context: Context) : CommonBottomSheetDialog(context) {
    /**
     * The text provider casts every item to DHCameraInfo, so only cameras may go into this
     * adapter.
     */
    private val adapter: SelectDeviceAreaAdapter by lazy { SelectDeviceAreaAdapter().apply { setTextProvider { (it as DHCameraInfo).channelName } } }
    private var onDeviceSelected: ((DHCameraInfo) -> Unit)? = null

    init {
        val realView = RecyclerView(context)
        setChildView(realView)
        realView.layoutManager = GridLayoutManager(context, 3)
        realView.adapter = adapter
        setPositiveButton("确定", object : DialogButtonClickListener {
            override fun onClick(dialog: CommonBottomSheetDialog) {
                dismiss()
                // The sheet is dismissed first, so it closes even when nothing is selected; the
                // callback then simply isn't called.
                if (adapter.getSelectedItem() == null) return
                onDeviceSelected?.invoke(adapter.getSelectedItem() as DHCameraInfo)
            }
        })
        setTitleText("请选择监控位置")
    }

    fun setDevices(data: MutableList<DHCameraInfo>) {
        adapter.setAll(data as MutableList<Any>)
        // An empty list is still passed to the adapter before the toast.
        if (data.isEmpty()) {
            ToastUtils.show("未添加监控")
        }
    }

    fun setOnDeviceSelected(call: (DHCameraInfo) -> Unit) {
        // This replaces any earlier callback. Until it is set, confirming only closes the sheet.
        onDeviceSelected = call
    }
}
