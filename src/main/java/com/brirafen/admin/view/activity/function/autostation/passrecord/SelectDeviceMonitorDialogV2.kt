/*
 * Shows a bottom sheet with a three-column grid of mixed camera items. DHCameraInfo items are
 * labelled by channelName and HKChannel items by name. On confirm, the item the adapter reports as
 * selected goes to the callback set through setSelectCallback.
 */
package com.brirafen.admin.view.activity.function.autostation.passrecord

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brirafen.admin.db.bean.device.DHCameraInfo
import com.brirafen.admin.db.bean.device.HKChannel
import com.brirafen.admin.widget.dialog.common.CommonBottomSheetDialog
import app.log.ToastUtils

class SelectDeviceMonitorDialogV2(context: Context) : CommonBottomSheetDialog(context) {


    private val adapter: SelectDeviceAreaAdapter by lazy {
        SelectDeviceAreaAdapter().apply {
            setTextProvider {
                // Items of any other type get a null label.
                when (it) {
                    is DHCameraInfo -> {
                        it.channelName
                    }

                    is HKChannel -> {
                        it.name
                    }
                    else -> null
                }
            }
        }
    }

    init {
        val recyclerView = RecyclerView(context).apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = this@SelectDeviceMonitorDialogV2.adapter
        }
        setChildView(recyclerView)

        setPositiveButton(
            "确定",
            object : DialogButtonClickListener {
                override fun onClick(dialog: CommonBottomSheetDialog) {
                    // The sheet closes before the selection check, so confirming with nothing
                    // selected just closes it without calling the callback.
                    dismiss()
                    if (adapter.getSelectedItem() == null) {
                        return
                    }
                    selectCallback?.invoke(adapter.getSelectedItem()!!)
                }
            })

        setTitleText("请选择监控位置")
    }

    /**
     * 设置数据
     */
    fun setData(data: List<Any>) {
        // An empty list still replaces the adapter contents before the toast.
        adapter.setAll(data)
        if (data.isEmpty()) {
            ToastUtils.show("未添加监控")
        }
    }


    private var selectCallback: ((item: Any) -> Unit)? = null

    /**
     * 设置选择回调
     */
    fun setSelectCallback(call: (item: Any) -> Unit) {
        selectCallback = call
    }
}
