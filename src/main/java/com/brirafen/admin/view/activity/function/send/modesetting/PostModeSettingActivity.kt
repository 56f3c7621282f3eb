/*
 * Lets the user switch two sending modes: station self-send (type 4) and door pickup (type 7),
 * which carries an HH:mm pickup window. initView wires the clicks, asks the view model for the
 * current settings and observes three LiveData results. Clicking a switch that is on first asks
 * for confirmation and then sends a disable request; clicking one that is off sends an enable
 * request at once. Picking a time is checked by the view model and then re-sends door mode with
 * the new window. startTime, endTime and timeChanged are shared state between the pickers, the
 * requests and the success handlers.
 */
package com.brirafen.admin.view.activity.function.send.modesetting

import android.annotation.SuppressLint
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivityPostModeSettingBinding
import com.brirafen.admin.db.bean.PostModeSettingStationTypeBean
import com.brirafen.admin.utils.DateUtils
import com.brirafen.admin.utils.ext.setToolbarBackground
import com.brirafen.admin.view.base.measure.MutableDeviceActivity
import com.brirafen.admin.widget.dialog.JdOutDialog
import com.bigkoo.pickerview.TimePickerView
import java.util.Calendar
import java.util.Date

class PostModeSettingActivity :
    MutableDeviceActivity<PostModeSettingModel, ActivityPostModeSettingBinding>(),
    View.OnClickListener {

    override fun getLayoutId(): Int {
        return R.layout.activity_post_mode_setting
    }

    override fun getToolbarTitle(): CharSequence? {
        return "寄件方式设置"
    }

    private var timePicker: TimePickerView? = null
    private var promptDialog: JdOutDialog? = null
    /**
     * Set after a time pick re-sends door mode and cleared when the door switch is clicked;
     * refreshDoorToggle only flips the door switch while this is false.
     */
    private var timeChanged = false
    /**
     * Sent with every door-mode request. These are replaced from the server's upperDoorTime and
     * reset to these defaults when door pickup is switched off.
     */
    private var startTime = "09:00"
    private var endTime = "19:00"

    @SuppressLint("SetTextI18n")
    override fun initView() {
        initToolbar()
        setToolbarBackground(this)
        binding.tvStartTime.setOnClickListener(this)
        binding.tvEndTime.setOnClickListener(this)
        binding.tbStationEnable.setOnClickListener(this)
        binding.tbDoorEnable.setOnClickListener(this)
        binding.rlStationEnable.setOnClickListener(this)
        binding.rlDoorEnable.setOnClickListener(this)

        // The reply arrives through getStationTypeSuccess and is rendered by showStationType.
        viewModel.getStationPostTypeList()

        val context = this@PostModeSettingActivity
        viewModel.getStationTypeSuccess.observe(context) { stationType ->
            showStationType(context, stationType)
        }

        // Both success handlers flip their switch instead of reading the delivered Boolean, so the
        // switch must still show the state from before the request.
        viewModel.setStationSuccessLiveData.observe(context) {
            refreshStationToggle(context, it)
        }

        viewModel.setDoorSuccessLiveData.observe(context) {
            refreshDoorToggle(context, it)
        }
    }

    override fun onClick(view: View?) {
        when(view?.id) {
            R.id.tbStationEnable, R.id.rlStationEnable -> {
                // The switch state is read before any request is made. If it is on, the user
                // confirms and false is sent; if it is off, true is sent immediately.
                if (binding.tbStationEnable.isToggleOn())
                    showCloseDialog(4)
                else setPostMode(4, true)
            }
            R.id.tbDoorEnable, R.id.rlDoorEnable -> {
                // Cleared so that the success of this enable or disable request flips the door
                // switch.
                timeChanged = false
                if (binding.tbDoorEnable.isToggleOn())
                    showCloseDialog(7)
                else setPostMode(7, true)
            }
            R.id.tvStartTime -> showTimePicker(0)
            R.id.tvEndTime -> showTimePicker(1)
        }
    }

    private fun showCloseDialog(type: Int) {
        // The dialog is created once and reused. Returning while it is showing keeps a second
        // click from replacing the listener and its captured type.
        if (promptDialog == null) promptDialog = JdOutDialog(getActivityContext())
        promptDialog?.let { dialog ->
            if (dialog.isShowing) return
            dialog.show()
            dialog.setTitleText(getString(R.string.dialog_title_prompt))
            dialog.setContentText(getString(R.string.close_send))
            dialog.setEnterText(getString(R.string.click_error))
            dialog.setCancelText(getString(R.string.confirm_close))
            dialog.setListener(object : JdOutDialog.OnJdOutListener {
                override fun showCloth() {}

                // This is the only callback that acts: it sends the disable request for the type
                // captured when the dialog was opened.
                override fun hideCloth() {
                    setPostMode(type, false)
                }
            })
        }
    }

    private fun setPostMode(type: Int, z: Boolean) {
        // Only type 4 uses the station call. Every other type, including 7, goes to the door call
        // together with the current time window.
        if (type == 4) {
            viewModel.postTypeStationSet(type, z)
        } else viewModel.postTypeDoorSet(type, z, startTime, endTime)
    }

    @SuppressLint("SetTextI18n")
    private fun showTimePicker(type: Int) {
        val context = this@PostModeSettingActivity
        // Type 0 edits the start time and 1 the end time. The same value picks the title in
        // bindPickerView and the branch in onTimePicked.
        val builder = TimePickerView.Builder(getActivityContext()) { date: Date, v: View -> onTimePicked(type, context, date, v) }
        builder.setTitleText("选择上门取件时间")
        builder.setLayoutRes(R.layout.layout_custom_pickerview_time) { v: View ->
            bindPickerView(type, context, v)
        }
        builder.isDialog(true)
        builder.setLabel("", "", "", "", "", "")
        // Only hours and minutes are enabled, matching the HH:mm strings kept in startTime and
        // endTime.
        builder.setType(booleanArrayOf(false, false, false, true, true, false))
        timePicker = builder.build()

        // Today's date is joined with the stored time, for example "<today> 09:00", so the picker
        // opens at the current value.
        val calendar = Calendar.getInstance()
        if (type == 0) {
            calendar.time = DateUtils.parseDateTime(DateUtils.getCurrentDate() + " $startTime")
        } else {
            calendar.time = DateUtils.parseDateTime(DateUtils.getCurrentDate() + " $endTime")
        }

        timePicker?.setDate(calendar)
        timePicker!!.setCancelable(true)
        timePicker!!.show()
    }

    private fun bindPickerView(type: Int, context: PostModeSettingActivity, v: View) {
        val tvTitle: TextView = v.findViewById(R.id.tvTitle)!!
        when (type) {
            0 -> tvTitle.text = context.getString(R.string.door_take) + context.getString(R.string.start_time)
            1 -> tvTitle.text = context.getString(R.string.door_take) + context.getString(R.string.end_time)
        }
        v.findViewById<Button>(R.id.btnCancel)!!.setOnClickListener {
            onPickerCancel(
                context,
                it
            )
        }
        v.findViewById<Button>(R.id.btnSubmit)!!.setOnClickListener {
            onPickerConfirm(
                context,
                it
            )
        }
    }

    private fun onPickerCancel(context: PostModeSettingActivity, v: View) {
        context.timePicker?.dismiss()
    }

    private fun onPickerConfirm(context: PostModeSettingActivity, v: View) {
        // Dismisses the picker first, then hands the chosen value back through returnData.
        context.timePicker?.dismiss()
        context.timePicker?.returnData()
    }

    private fun onTimePicked(type: Int, context: PostModeSettingActivity, date: Date, v: View) {
        when (type) {
            0 -> {
                // checkData gets the candidate start with the current end, for example ("20:00",
                // "19:00"). When it returns false, nothing is stored and no request is sent.
                if (!context.viewModel.checkData(DateUtils.date2HHmm(date), context.endTime)) return
                context.startTime = DateUtils.date2HHmm(date)
                context.binding.tvStartTime.text =
                    context.getString(R.string.start_time) + ("：" + DateUtils.date2HHmm(date))
            }
            1 -> {
                if (!context.viewModel.checkData(context.startTime, DateUtils.date2HHmm(date))) return
                context.endTime = DateUtils.date2HHmm(date)
                context.binding.tvEndTime.text =
                    context.getString(R.string.end_time) + ("：" + DateUtils.date2HHmm(date))
            }
        }

        // Marks the coming door success as a time change, so refreshDoorToggle leaves the switch
        // and layout alone while door mode is re-sent with the new window.
        context.timeChanged = true
        context.setPostMode(7, true)
    }

    private fun showStationType(context: PostModeSettingActivity, bean: PostModeSettingStationTypeBean) {
        if (bean.isSelf) context.binding.tbStationEnable.setToggleOn()
        else context.binding.tbStationEnable.setToggleOff()

        // When upperDoorTime is null, the earlier startTime and endTime stay as they are and the
        // labels are not rewritten.
        if (bean.isPickUp) {
            context.binding.tbDoorEnable.setToggleOn()
            context.binding.selectTimeLayout.visibility = View.VISIBLE
            val pickTime = bean.upperDoorTime
            if (pickTime != null) {
                // pickTime holds "start-end"
                context.startTime = pickTime.substring(0, pickTime.indexOf("-"))
                // The substring starts at the dash, and every dash is then removed: "09:00-19:00"
                // becomes "-19:00" and then "19:00".
                context.endTime =
                    pickTime.substring(pickTime.indexOf("-")).replace("-", "")
                context.binding.tvStartTime.text =
                    context.getString(R.string.start_time) + ("：" + context.startTime)
                context.binding.tvEndTime.text =
                    context.getString(R.string.end_time) + ("：" + context.endTime)
            }
        } else {
            context.binding.tbDoorEnable.setToggleOff()
            context.binding.selectTimeLayout.visibility = View.GONE
        }
    }

    private fun refreshStationToggle(context: PostModeSettingActivity, it: Boolean?) {
        // Flips the switch whatever Boolean arrives, mirroring the click that sent the request.
        if (context.binding.tbStationEnable.isToggleOn())
            context.binding.tbStationEnable.setToggleOff()
        else context.binding.tbStationEnable.setToggleOn()
    }

    private fun refreshDoorToggle(context: PostModeSettingActivity, it: Boolean?) {
        // When timeChanged is true, a successful door request changes neither the switch nor the
        // shown times.
        if (!context.timeChanged) {
            if (context.binding.tbDoorEnable.isToggleOn()) {
                context.binding.tbDoorEnable.setToggleOff()
                context.binding.selectTimeLayout.visibility = View.GONE
                // Restoring the defaults means the next enable request sends 09:00 to 19:00, and
                // those are the labels shown once the switch is turned back on.
                context.startTime = "09:00"
                context.endTime = "19:00"
            } else {
                context.binding.tbDoorEnable.setToggleOn()
                context.binding.selectTimeLayout.visibility = View.VISIBLE
                context.binding.tvStartTime.text =
                    context.getString(R.string.start_time) + ("：" + context.startTime)
                context.binding.tvEndTime.text =
                    context.getString(R.string.end_time) + ("：" + context.endTime)
            }
        }
    }

}
