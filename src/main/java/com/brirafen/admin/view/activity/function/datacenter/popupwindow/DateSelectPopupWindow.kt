/*
 * Shows a full-width pop-up with year, month and day wheels for picking a date no later than the
 * moment the window was built, and reports the pick through OnDateSelectListener. Construction
 * fills the three string lists and then wires the wheels. The wheel listeners keep selectedYear,
 * selectedMonth, selectedDay, the day list and the text view in step, and updateDateText snaps any
 * future date back to today. A day/month toggle hides the day wheel and makes the confirmed day
 * -1. show paints the status bar white, and dismissing the window makes it transparent again.
 */
package com.brirafen.admin.view.activity.function.datacenter.popupwindow

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.adapter.StringListAdapter
import app.ui.widget.StatusBarUtils
import com.bigkoo.pickerview.lib.WheelView
import com.brirafen.admin.R
import com.brirafen.admin.utils.DensityUtils
import com.brirafen.admin.utils.ToastUtils
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class DateSelectPopupWindow(
    private val height: Int, // 弹窗View的高度，根据具体弹窗自定义
    private val activity: Activity, // 显示自定义弹窗的父Activity
    private var listener: OnDateSelectListener // 选择成功后的回调
) : PopupWindow() {
    private lateinit var yearWheel: WheelView           // 年滚轮
    private lateinit var monthWheel: WheelView          // 月滚轮
    private lateinit var dayWheel: WheelView            // 日滚轮
    private lateinit var startTimeTextView: TextView    // 开始时间显示
    private lateinit var tvDayType: TextView            // 按日选择
    private lateinit var tvMonthType: TextView          // 按月选择
    private lateinit var startTimeLabelView: ImageView  // 开始时间标签
    /**
     * Drives whether the day wheel is visible, whether the text reads yyyy-MM or yyyy-MM-dd, and
     * whether onDateConfirmed gets a real day or -1.
     */
    private var isDaySelected = true                   // 是否按日选择

    private var monthList = mutableListOf<String>()    // 月数据
    private var yearList = mutableListOf<String>()     // 年数据
    private var dayList = mutableListOf<String>()      // 日数据

    /**
     * Captured once at construction and never refreshed, so it stands for "today" in resets and is
     * the upper limit checked in updateDateText for as long as this window lives.
     */
    private val calendar = Calendar.getInstance()
    private var selectedYear = calendar.get(Calendar.YEAR)
    /**
     * Kept 1-based like the month labels, while Calendar.MONTH is 0-based, hence the +1 here and
     * the -1 wherever it goes back into a Calendar.
     */
    private var selectedMonth = calendar.get(Calendar.MONTH) + 1
    private var selectedDay = calendar.get(Calendar.DAY_OF_MONTH)

    private var contentView: View

    init {
        val mInflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        contentView = mInflater.inflate(R.layout.popupwindow_select_date, null)
        setContentView(contentView)
        setWidth(DensityUtils.getScreenWidth(activity))
        setHeight(height)
        setFocusable(true)
        setOutsideTouchable(true)
        setTouchable(true)
        // Must come last, because the lists and views it touches need contentView to be inflated
        // and set above.
        initDateList()
    }

    /**
     * runBlocking makes the caller wait until all three lists are filled, so initViews always
     * hands complete lists to the adapters.
     */
    private fun initDateList() {
        // 先同步准备好年月日数据，再初始化滚轮
        runBlocking(Dispatchers.Default) {
            // 加载年数据（当前年-10年）
            val currentYear = calendar.get(Calendar.YEAR)
            for (i in 0..10) {
                // Inserting at the front gives ascending order: with current year Y the list runs
                // Y-10 … Y, 11 entries, so the current year always sits at the last index, which
                // resetWheel and updateDateText rely on.
                yearList.add(0, "${currentYear - i}年")
            }
            // 按月加载
            for (i in 1..12) {
                monthList.add(String.format("%02d", i) + "月")
            }
            // 按天加载数据
            val maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            // Sized to the construction month only; updateDayList rebuilds it as soon as the year
            // or month changes.
            for (i in 1..maxDay) {
                dayList.add(String.format("%02d", i) + "日")
            }
        }
        initViews()
    }

    private fun initViews() {
        startTimeTextView = contentView.findViewById(R.id.tv_startTime)!!
        tvDayType = contentView.findViewById(R.id.tv_dayType)!!
        tvMonthType = contentView.findViewById(R.id.tv_monthType)!!
        startTimeLabelView = contentView.findViewById(R.id.iv_startTimeLabel)!!

        // 年滚轮
        yearWheel = contentView.findViewById(R.id.wv_year)!!
        // Each wheel gets its own adapter over its list; the day wheel's adapter is replaced
        // whenever dayList is rebuilt.
        yearWheel.adapter = StringListAdapter(yearList)
        yearWheel.apply {
            setLineSpacingMultiplier(1.5f)
            setTextColorCenter(ContextCompat.getColor(activity, R.color.black141F33))
            setTextColorOut(ContextCompat.getColor(activity, R.color.black99A0AD))
        }
        // 月滚轮
        monthWheel = contentView.findViewById(R.id.wv_month)!!
        monthWheel.adapter = StringListAdapter(monthList)
        monthWheel.apply {
            setLineSpacingMultiplier(1.5f)
            setTextColorCenter(ContextCompat.getColor(activity, R.color.black141F33))
            setTextColorOut(ContextCompat.getColor(activity, R.color.black99A0AD))
        }
        // 日滚轮
        dayWheel = contentView.findViewById(R.id.wv_day)!!
        dayWheel.adapter = StringListAdapter(dayList)
        dayWheel.apply {
            setLineSpacingMultiplier(1.5f)
            setTextColorCenter(ContextCompat.getColor(activity, R.color.black141F33))
            setTextColorOut(ContextCompat.getColor(activity, R.color.black99A0AD))
        }
        // 关闭弹窗（外层）
        contentView.findViewById<View>(R.id.v_out)!!.setOnClickListener { dismiss() }
        // 重置滚轮事件
        contentView.findViewById<Button>(R.id.btn_reset)!!.setOnClickListener { resetWheel() }
        // 确认事件
        contentView.findViewById<Button>(R.id.btn_confirm)!!.setOnClickListener {
            // An empty date text blocks confirmation and shows a toast instead of calling the
            // listener.
            if (TextUtils.isEmpty(startTimeTextView.text)) {
                ToastUtils.showNonEmptyText("请选择日期!")
                return@setOnClickListener
            }
            // Month mode reports -1 for the day so the listener can tell the two modes apart.
            listener.onDateConfirmed(selectedYear, selectedMonth, if (isDaySelected) selectedDay else -1)
            dismiss()
        }

        // 默认按日选择
        startTimeTextView.isSelected = true
        // Only the initial state; the two toggles below switch it and then reset every wheel to
        // today.
        tvDayType.isSelected = true
        isDaySelected = true

        tvDayType.setOnClickListener {
            isDaySelected = true
            tvDayType.isSelected = true
            tvMonthType.isSelected = false
            dayWheel.visibility = View.VISIBLE
            resetWheel()
        }

        tvMonthType.setOnClickListener {
            isDaySelected = false
            tvMonthType.isSelected = true
            tvDayType.isSelected = false
            dayWheel.visibility = View.GONE
            resetWheel()
        }

        // Runs before the item-selected listeners are attached, so positioning the wheels here
        // cannot trigger any of them.
        resetWheel()

        // 滚轮选中事件
        yearWheel.setOnItemSelectedListener { index ->
            selectedYear = yearList[index].replace("年", "").toInt()
            // Month length depends on the year, for example February in leap years, so the day
            // list is rebuilt before the text is updated.
            updateDayList()
            updateDateText()
        }
        monthWheel.setOnItemSelectedListener { index ->
            selectedMonth = monthList[index].replace("月", "").toInt()
            updateDayList()
            updateDateText()
        }
        // The index maps straight to the day number (index 0 is day 1) because dayList always runs
        // 01 through the month's maximum in order.
        dayWheel.setOnItemSelectedListener { index ->
            selectedDay = index + 1
            updateDateText()
        }
        // Undoes the white status bar set in show, whichever way the window closes.
        setOnDismissListener {
            StatusBarUtils.setTransparentStatusBar(activity)
        }
    }

    /**
     * Returns all three selections to the construction-time date. With selectedYear just set to
     * the current year, the year index works out to yearList.size - 1.
     */
    private fun resetWheel() {
        selectedYear = calendar.get(Calendar.YEAR)
        selectedMonth = calendar.get(Calendar.MONTH) + 1
        selectedDay = calendar.get(Calendar.DAY_OF_MONTH)
        yearWheel.setCurrentItem(yearList.size - 1 - (calendar.get(Calendar.YEAR) - selectedYear))
        monthWheel.setCurrentItem(selectedMonth - 1)
        dayWheel.setCurrentItem(selectedDay - 1)
        startTimeTextView.text = "${selectedYear}-${String.format("%02d", selectedMonth)}" + if (isDaySelected) {
            "-${String.format("%02d", selectedDay)}"
        } else {
            ""
        }
        // Rebuilds the day list for the current month and re-applies the day index after the new
        // adapter is set.
        updateDayList()
    }

    /**
     * Rebuilds dayList for selectedYear/selectedMonth and clamps selectedDay into it. For example,
     * day 31 followed by a switch to a 30-day month makes selectedDay 30 and the wheel index 29.
     */
    private fun updateDayList() {
        val dayCalendar = Calendar.getInstance()
        // The day is set to 1 first so that a current day such as the 31st cannot make the lenient
        // Calendar roll into the next month once the month is changed; otherwise it would report
        // that next month's length.
        dayCalendar.set(Calendar.DAY_OF_MONTH, 1)
        dayCalendar.set(Calendar.YEAR, selectedYear)
        dayCalendar.set(Calendar.MONTH, selectedMonth - 1)
        val maxDay = dayCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        dayList.clear()
        for (i in 1..maxDay) {
            dayList.add(String.format("%02d", i) + "日")
        }
        dayWheel.adapter = StringListAdapter(dayList)
        if (selectedDay > dayList.size) {
            selectedDay = dayList.size
        }
        dayWheel.setCurrentItem(selectedDay - 1)
    }

    private fun updateDateText() {
        val selectedCal = Calendar.getInstance()
        selectedCal.set(Calendar.YEAR, selectedYear)
        selectedCal.set(Calendar.MONTH, selectedMonth - 1)
        selectedCal.set(Calendar.DAY_OF_MONTH, selectedDay)
        // 确保选择的日期不超过当前日期
        if (selectedCal.after(calendar)) {
            // Past the limit all wheels jump back to today. For example, choosing next month in
            // the current year ends on today's year, month and day.
            yearWheel.currentItem = yearList.size - 1
            // Calendar.MONTH is 0-based, which matches the month wheel index directly.
            monthWheel.currentItem = calendar.get(Calendar.MONTH)
            dayWheel.currentItem = calendar.get(Calendar.DAY_OF_MONTH) - 1
            selectedYear = calendar.get(Calendar.YEAR)
            selectedMonth = calendar.get(Calendar.MONTH) + 1
            selectedDay = calendar.get(Calendar.DAY_OF_MONTH)
            updateDayList()
        }

        startTimeTextView.text = "${selectedYear}-${String.format("%02d", selectedMonth)}" + if (isDaySelected) {
            "-${String.format("%02d", selectedDay)}"
        } else {
            ""
        }
    }

    /**
     * Toggles: a call while the window is already showing closes it instead.
     */
    fun show(parent: View) {
        if (!isShowing) {
            // The window is then placed at the origin (0, 0) of the parent's window with no
            // gravity.
            StatusBarUtils.setStatusBarColor(activity, Color.parseColor("#FFFFFF"));
            showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0)
        } else {
            dismiss()
        }
    }

    /**
     * Replaces the callback the confirm button uses, taking effect on the next confirm.
     */
    fun setListener(listener: OnDateSelectListener) {
        this.listener = listener
    }

    /**
     * month is 1-based; day is 1-based in day mode and -1 in month mode.
     */
    interface OnDateSelectListener {
        fun onDateConfirmed(year: Int, month: Int, day: Int)
    }
}
