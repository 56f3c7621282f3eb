package com.brirafen.admin.view.activity.function.autostation.passrecord

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brirafen.admin.db.bean.device.DHCameraInfo
import com.brirafen.admin.widget.dialog.common.CommonDialog

import common.utils.ui.toast.ToastUtil

/**
 * Dialog that lets the user pick one camera out of a grid of monitors.
 */
class SelectDeviceMonitorDialog(context: Context) : CommonDialog(context) {
    private val adapter: CameraInfoAdapter by lazy { CameraInfoAdapter() }
    private var onDeviceSelected: ((DHCameraInfo) -> Unit)? = null

    init {
        val realView = RecyclerView(context)
        setCustomView(realView)
        // Monitors are laid out three per row.
        realView.layoutManager = GridLayoutManager(context, 3)
        realView.adapter = adapter
        setPositiveButton("确定", object : CommonDialog.OnClickListener {
            override fun onClick(dialog: CommonDialog) {
                dismiss()
                // The dialog closes before this check, so confirming with nothing picked just
                // dismisses it without calling back.
                if (adapter.getSelected() == null) return
                onDeviceSelected?.invoke(adapter.getSelected()!!)
            }
        })
        setTitleText("请选择监控位置")
    }

    fun setDevices(data: MutableList<DHCameraInfo>) {
        adapter.setData(data)
        // The empty list is still handed to the adapter, so the grid is cleared before the toast
        // appears.
        if (data.isEmpty()) {
            ToastUtil.show("未添加监控")
        }
    }

    fun setOnDeviceSelected(call: (DHCameraInfo) -> Unit) {
        onDeviceSelected = call
    }
}
