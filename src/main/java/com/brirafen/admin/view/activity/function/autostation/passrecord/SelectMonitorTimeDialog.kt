/*
 * A bottom-sheet dialog for picking an operation time from one of three tabbed lists.
 * loadOperateTimes fills the lists by status and shows expressInList first. Each tab click swaps
 * the data of the shared MonitorTimeAdapter, which moves the selection back to the first row. The
 * confirm button dismisses the dialog and, if the current list has items, passes the selected
 * string to onTimeSelected.
 */
package com.brirafen.admin.view.activity.function.autostation.passrecord

import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.brirafen.admin.R
import com.brirafen.admin.databinding.DialogSelectMonitorTimeBinding
import com.brirafen.admin.db.bean.OrderOperateTimeInfo
import com.brirafen.admin.widget.dialog.common.CommonBottomSheetDialog

/**
 * 筛选日期
 */
class SelectMonitorTimeDialog(context: Context, private var onTimeSelected: ((String) -> Unit)?) : CommonBottomSheetDialog(context) {
    /**
     * Each list is cleared and refilled, never reassigned, so the same instances are handed to the
     * adapter on every tab click.
     */
    val expressInList by lazy { ArrayList<String>() }
    val expressOutList by lazy { ArrayList<String>() }
    val expressType2List by lazy { ArrayList<String>() }
    private val adapter by lazy { MonitorTimeAdapter() }

    init {
        val inflate = LayoutInflater.from(context).inflate(R.layout.dialog_select_monitor_time, null, false)
        val dialogSelectMonitorTimeBinding = DataBindingUtil.bind<DialogSelectMonitorTimeBinding>(inflate) as DialogSelectMonitorTimeBinding
        setChildView(inflate)
        dialogSelectMonitorTimeBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        dialogSelectMonitorTimeBinding.recyclerView.adapter = adapter
        // dismiss runs first, so the dialog closes even when the shown list is empty and no
        // callback fires.
        setPositiveButton("确定", object : DialogButtonClickListener {
            override fun onClick(dialog: CommonBottomSheetDialog) {
                dismiss()
                if (adapter.getSelectedItem() == null) {
                    return
                }
                onTimeSelected?.invoke(adapter.getSelectedItem()!!)
            }
        })
        setTitleText("请选择操作时间")
        // The first tab starts selected, matching loadOperateTimes, which shows expressInList.
        dialogSelectMonitorTimeBinding.tvExpressIn.isSelected = true
        dialogSelectMonitorTimeBinding.tvExpressIn.setOnClickListener{
            // Each tab handler marks exactly one of the three tabs as selected and shows that
            // tab's list.
            dialogSelectMonitorTimeBinding.tvExpressIn.isSelected = true
            dialogSelectMonitorTimeBinding.tvExpressOut.isSelected = false
            dialogSelectMonitorTimeBinding.tvExpressOnStation.isSelected = false
            adapter.setAll(expressInList)
        }

        dialogSelectMonitorTimeBinding.tvExpressOut.setOnClickListener{
            dialogSelectMonitorTimeBinding.tvExpressOut.isSelected = true
            dialogSelectMonitorTimeBinding.tvExpressIn.isSelected = false
            dialogSelectMonitorTimeBinding.tvExpressOnStation.isSelected = false
            adapter.setAll(expressOutList)
        }

        dialogSelectMonitorTimeBinding.tvExpressOnStation.setOnClickListener{
            dialogSelectMonitorTimeBinding.tvExpressOut.isSelected = false
            dialogSelectMonitorTimeBinding.tvExpressIn.isSelected = false
            dialogSelectMonitorTimeBinding.tvExpressOnStation.isSelected = true
            adapter.setAll(expressType2List)
        }
    }

    fun loadOperateTimes(data: List<OrderOperateTimeInfo>) {
        for (datum in data) {
            // Status 2, 3 and 4 fill expressType2List, expressInList and expressOutList; any other
            // status is skipped. When two entries share a status, the later entry replaces the
            // earlier one's times.
            when(datum.status) {
                2->{
                    expressType2List.clear()
                    expressType2List.addAll(datum.operateTimes)
                }
                3->{
                    expressInList.clear()
                    expressInList.addAll(datum.operateTimes)
                }
                4->{
                    expressOutList.clear()
                    expressOutList.addAll(datum.operateTimes)
                }
            }
        }
        // expressInList is shown whichever lists were filled. For example, data containing only
        // status 4 leaves an empty list on screen until the matching tab is tapped.
        adapter.setAll(expressInList)
    }

}
