package com.brirafen.admin.widget.popup

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.PopupWindow
import com.brirafen.admin.view.activity.function.printer.PrinterManagerActivity
import com.brirafen.admin.view.activity.mine.pickcode.DeliverCodeActivity
import com.brirafen.admin.view.activity.sendphone.PackageInSettingActivity

/**
 * 入库设置菜单 under the settings icon of the intake screens: each entry opens its settings screen.
 */
class WarehouseMenuPopup(private val activity: Activity) : PopupWindow(activity) {
    private val entries = listOf(
        "入库设置" to PackageInSettingActivity::class.java,
        "取件码设置" to DeliverCodeActivity::class.java,
        "打印机管理" to PrinterManagerActivity::class.java
    )

    init {
        val listView = ListView(activity)
        listView.adapter = ArrayAdapter(activity, android.R.layout.simple_list_item_1, entries.map { it.first })
        listView.setOnItemClickListener { _, _, position, _ ->
            dismiss()
            activity.startActivity(Intent(activity, entries[position].second))
        }
        contentView = listView
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(0xFFFFFFFF.toInt()))
        isFocusable = true
        isOutsideTouchable = true
    }

    /** Below the anchor, right edges aligned. */
    fun showAligned(anchor: View) = showAsDropDown(anchor, 0, 0, Gravity.END)
}
