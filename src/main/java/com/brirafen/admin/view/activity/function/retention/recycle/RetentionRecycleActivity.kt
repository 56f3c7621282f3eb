/*
 * Lets the user pick a date range, an out type and a sync option, asks the view model how many
 * records fall in that range, and submits a batch clear only after the user confirms. initView
 * sets up the two calendars and every click listener, so it must run before any picker or the
 * commit button is used. The pickers write into the calendars and text views. beginOrderOut reads
 * its inputs back from those fields and labels. The outcome returns through
 * viewModel.eventOrderOut, which shows a toast only when it is true.
 */
package com.brirafen.admin.view.activity.function.retention.recycle

import android.content.DialogInterface
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivityRetentionRecycleBinding
import com.brirafen.admin.utils.DateUtils
import com.brirafen.admin.utils.LogUtils2
import com.brirafen.admin.utils.ext.setToolbarBackground
import com.brirafen.admin.widget.dialog.JdOutDialog
import com.brirafen.admin.widget.dialog.PackageTimeTypeDialog
import com.brirafen.basic.core.activity.BaseDataBindingVMActivity
import com.brirafen.basic.utils.expand.launchResumeUI
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class RetentionRecycleActivity : BaseDataBindingVMActivity<RetentionRecycleViewModel, ActivityRetentionRecycleBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_retention_recycle
    /**
     * Both calendars are lateinit and are assigned only in initView, so reading them earlier
     * throws. The pickers change them in place by setting time rather than replacing them.
     */
    lateinit var queryBeginDate: Calendar
    lateinit var queryEndDate: Calendar
    override fun getToolbarTitle(): CharSequence? = "批量清理"

    private fun onBeginTimeClick(v: View) {
        val endDate = Calendar.getInstance()
        // The begin picker allows dates from three months ago to ten days ago, the same window
        // initView uses for the defaults.
        endDate.add(Calendar.DATE, -10)
        val beginDate = Calendar.getInstance()
        beginDate.add(Calendar.MONTH, -3)
        showDatePicker("开始时间",queryBeginDate,beginDate,endDate){
            queryBeginDate.time = it
            binding.tvBegintime.text = DateUtils.formatDate(queryBeginDate.time)
            // Keeps begin no later than end: if the new begin is after the current end, the end
            // moves to the same day and its label is updated.
            if (queryBeginDate.after(queryEndDate)){
                queryEndDate.time = queryBeginDate.time
                binding.tvEndtime.text = DateUtils.formatDate(queryEndDate.time)
            }
        }
    }
    private fun onEndTimeClick(v: View) {
        val endDate = Calendar.getInstance()
        endDate.add(Calendar.DATE, -10)
        // The lower bound is the begin calendar itself, so the end cannot be set before begin. The
        // upper bound is ten days ago.
        showDatePicker("结束时间",queryEndDate,queryBeginDate,endDate) {
            queryEndDate.time = it
            binding.tvEndtime.text = DateUtils.formatDate(queryEndDate.time)
        }
    }
    private fun onOutTypeClick(v: View) {
        showOutTypePicker()
    }
    private fun onSendInfoClick(v: View) {
        showSendInfoPicker()
    }
    private fun onCommitClick(v: View) {
        // launchWhenResumed starts beginOrderOut only while the activity is at least resumed and
        // suspends it otherwise.
        lifecycleScope.launchWhenResumed {
            beginOrderOut()
        }
    }
    private fun onBatchDone(it: Boolean) {
        // A false result is ignored without any message.
        if (it) showToast("批量清理完成")
    }
    private fun showSendInfoPicker() {
        val pickerDialog = PackageTimeTypeDialog<String>(mContext)
        pickerDialog.setTitleText("请选择物流信息")
        val options1ltems = ArrayList<String>()
        options1ltems.add("不同步物流")
        options1ltems.add("同步物流")
        pickerDialog.setItems(options1ltems)
        // The selected text is written straight to the label, and beginOrderOut later compares
        // that text exactly.
        pickerDialog.setOnItemCheckListener { onSendInfoSelected(it) }
        pickerDialog.show()
    }
    private fun onSendInfoSelected(text: String) {
        binding.tvSendinfo.text = text
    }
    private fun showOutTypePicker() {
        val pickerDialog = PackageTimeTypeDialog<String>(mContext)
        pickerDialog.setTitleText("请选择出库类型")
        val options1ltems = ArrayList<String>()
        options1ltems.add("签收")
        options1ltems.add("退回")
        options1ltems.add("拒收")
        pickerDialog.setItems(options1ltems)
        pickerDialog.setOnItemCheckListener { onOutTypeSelected(it) }
        pickerDialog.show()
    }
    private fun onOutTypeSelected(text: String) {
        binding.tvOuttype.text = text
    }
    fun beginOrderOut() {
        // This pattern drops the time of day, so both bounds are sent as whole days. For example,
        // the default end becomes the date ten days before today.
        val format = SimpleDateFormat("yyyy-MM-dd")
        val beginTime = format.format(queryBeginDate.time)
        val endTime = format.format(queryEndDate.time)
        // needPush is true only when the label equals the second sync option exactly. Any other
        // text, including whatever the layout shows at first, gives false.
        val needPush = binding.tvSendinfo.text.toString() == "同步物流"
        val typeText = binding.tvOuttype.text.toString()
        // Any label other than the second or third out-type option, including an unselected label,
        // maps to 301.
        val outType = if (typeText == "退回") {
            310
        } else if (typeText == "拒收") {
            303
        } else {
            301 //签收
        }
        // A count of zero or less shows nothing. Only a positive count opens the confirmation,
        // which repeats the range, the count and both labels.
        viewModel.queryRetentionCount(beginTime, endTime) {
            if (it > 0) {
                lifecycleScope.launchResumeUI {
                    showConfirmDialog(
                        "$beginTime~$endTime" + "查询到${it}个快递，请确认是否进行批量" +
                                binding.tvOuttype.text + "，" + binding.tvSendinfo.text + "。"
                    ) {
                        // Uses the values read before the count query, so changing a label while
                        // the dialog is open does not change the request.
                        viewModel.commitRetentionRecycle(
                            beginTime,
                            endTime,
                            needPush,
                            outType
                        )
                    }
                }
            }
        }
    }

    override fun initView() {
        setToolbarBackground(this)
        initToolbar()
        queryBeginDate = Calendar.getInstance()
        queryBeginDate.add(Calendar.MONTH,-3)
        queryEndDate = Calendar.getInstance()
        queryEndDate.add(Calendar.DATE,-10)
        binding.tvBegintime.text = DateUtils.formatDate(queryBeginDate.time)
        binding.tvEndtime.text = DateUtils.formatDate(queryEndDate.time)
        binding.tvBegintime.setOnClickListener { onBeginTimeClick(it) }
        binding.tvEndtime.setOnClickListener { onEndTimeClick(it) }
        binding.tvOuttype.setOnClickListener { onOutTypeClick(it) }
        binding.tvSendinfo.setOnClickListener { onSendInfoClick(it) }
        binding.btnCommit.setOnClickListener { onCommitClick(it) }
        viewModel.eventOrderOut.observe(this) { onBatchDone(it) }
    }
    //关闭对话框的监听
    fun onDialogDismissed() {
        LogUtils2.logWithTag("test", "对话框消失")
    }
    /**
     * Wraps a plain lambda as JdOutDialog's listener: showCloth runs the callback and hideCloth
     * does nothing.
     */
    class ConfirmCallback(private val callback: () -> Unit) : JdOutDialog.OnJdOutListener {
        override fun showCloth() {
          callback()
        }

        override fun hideCloth() {

        }
    }
    fun showConfirmDialog(content: String, callback:() -> Unit) {
        val jdOutDialog = JdOutDialog(mContext)
        jdOutDialog.setTitleText("提示")
        jdOutDialog.setEnterText("确定")
        // The dismiss handler is empty, so closing the dialog has no side effect here.
        jdOutDialog.setOnDismissListener { onDialogDismiss(it) }
        jdOutDialog.setContentText(content)
        jdOutDialog.setCancelText("取消")
        jdOutDialog.setListener(ConfirmCallback(callback))
        jdOutDialog.show()
    }
    private fun onDialogDismiss(dialog: DialogInterface) {
    }
    /**
     * Opens a picker limited to the range from start to end, with checkDate preselected, and
     * passes the chosen Date to callback.
     */
    fun showDatePicker(title:String,checkDate:Calendar, start:Calendar, end:Calendar, callback:(Date) -> Unit) {
        val selectedTime = com.bigkoo.pickerview.TimePickerView.Builder(mContext) { date: Date, v: View ->
            callback(date)
        }
        selectedTime.setTitleText(title)
        // Only the first three type flags are on, so the picker shows year, month and day.
        selectedTime.setType(booleanArrayOf(true, true, true, false, false, false))
        selectedTime.setDate(checkDate)
        selectedTime.setRangDate(start, end)
        val builder: com.bigkoo.pickerview.view.BasePickerView? = selectedTime.build()
        // build() is typed as nullable here, so if it returns null the safe calls skip showing the
        // picker.
        builder?.setCancelable(true)
        builder?.show()
    }
}
