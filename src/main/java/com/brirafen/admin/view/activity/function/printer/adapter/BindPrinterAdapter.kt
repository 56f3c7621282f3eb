/*
 * Renders each bound-printer row, choosing the icon, name text and text color from the item's
 * equipType and status. Taps on the row's detail view are forwarded to a single OperateListener
 * that callers register through setOnOperateListener. Until a listener is set, those taps do
 * nothing.
 */
package com.brirafen.admin.view.activity.function.printer.adapter

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.brirafen.admin.R
import com.brirafen.admin.db.bean.printer.BindPrinterInfo

import app.ui.adapter.BaseRecyclerAdapter
import app.ui.adapter.BaseViewHolder

class BindPrinterAdapter : BaseRecyclerAdapter<BindPrinterInfo>(R.layout.item_bind_printer) {

    /**
     * Only one listener is held, so a later registration replaces the earlier one.
     */
    private var listener: OperateListener? = null

    override fun convert(mContext: Context?, helper: BaseViewHolder?, itemData: BindPrinterInfo?, position: Int) {
        // An equipType of 2 is drawn as a Bluetooth printer with no status suffix. Any other value
        // is drawn as a cloud printer, and its status picks the label, color and icon. For
        // example, equipType 1 with status 0 shows the name with the offline suffix, in gray, with
        // the disconnected cloud icon.
        if (itemData!!.equipType == 2){
            helper?.setImageResource(R.id.ivConnectDeviceType,R.drawable.ic_printer_type_by_bluetooth)
            // Every branch sets the text color, so a reused row view never keeps the color of an
            // earlier item.
            helper?.findView<TextView>(R.id.tvConnectDeviceName)?.setTextColor(ContextCompat.getColor(mContext!!, R.color.black141F33))
            helper?.setText(R.id.tvConnectDeviceName,itemData.getEquipmentName())
        }else{
            if (itemData.status == 1) {
                helper?.setText(R.id.tvConnectDeviceName, itemData.getEquipmentName() + "(在线)")
                helper?.findView<TextView>(R.id.tvConnectDeviceName)?.setTextColor(ContextCompat.getColor(mContext!!, R.color.black141F33))
                helper?.setImageResource(R.id.ivConnectDeviceType,R.drawable.ic_printer_type_by_cloud)
            } else {
                helper?.setText(R.id.tvConnectDeviceName, itemData.getEquipmentName() + "(离线)")
                helper?.findView<TextView>(R.id.tvConnectDeviceName)?.setTextColor(ContextCompat.getColor(mContext!!, R.color.black99A0AD))
                helper?.setImageResource(R.id.ivConnectDeviceType,R.drawable.ic_printer_type_by_cloud_unconenct)
            }
        }
        // The click handler is attached again on every bind and captures the current item, so a
        // reused view reports the item it now shows.
        helper?.findView<View>(R.id.ivConnectDeviceDetail)?.setOnClickListener { onDetailClick(itemData,it) }
    }

    private fun onDetailClick(itemData: BindPrinterInfo,view:View){
        listener?.onOperate(itemData)
    }

    fun setOnOperateListener(listener: OperateListener){
        this.listener = listener
    }

    interface OperateListener{
        fun onOperate(itemData: BindPrinterInfo)
    }
}
