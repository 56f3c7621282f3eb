/*
 * A dropdown popup for picking a start and end date, each shown as "yyyy-MM-dd" text, using year,
 * month and day wheels over the last ten years up to today. Construction inflates the layout,
 * fills the wheel label lists, binds views and preselects a range from 30 days ago to today.
 * Tapping a date text makes it the target of the wheels, and each wheel change runs through
 * updateDayList and updateTimeText. Those keep the range no later than today and about 30 days
 * wide, and they keep the other end in step. Confirm reports both texts to DateRangeListener, and
 * any dismissal also notifies it.
 */
package com.brirafen.admin.view.activity.function.retention.dialog

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.adapter.StringListAdapter
import com.bigkoo.pickerview.lib.WheelView
import com.brirafen.admin.R
import com.brirafen.admin.utils.DateUtils
import com.brirafen.admin.utils.DensityUtils
import com.brirafen.admin.utils.ToastUtils
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * 留存-时间选择
 * @property listener 选中时间后确定回调
 * @property activity Activity
 */
class DateIntervalSelectPopupWindow(
    width: Int,
    private val activity: Activity,
    var listener: DateRangeListener
) : PopupWindow() {
    /**
     * All views are lateinit and assigned in initViews, which the init block reaches through
     * initDateList, so none may be touched before construction finishes.
     */
    private lateinit var wvYear: WheelView
    private lateinit var wvMonth: WheelView
    private lateinit var wvDay: WheelView
    private lateinit var tvStartTime: TextView
    private lateinit var ivStartTimeLabel: ImageView
    private lateinit var tvEndTime: TextView
    private lateinit var ivEndTimeLabel: ImageView
    /**
     * Whichever of tvStartTime or tvEndTime the wheels currently edit; setDefaultRange first sets
     * it to tvStartTime, before any wheel handler is attached.
     */
    private lateinit var tvTimeSelectView: TextView

    /**
     * Wheel labels: years carry a "年" suffix, months "月" and days "日", and the handlers strip or
     * offset these to get numbers back.
     */
    private val yearList: ArrayList<String> = ArrayList()
    private val monthList: ArrayList<String> = ArrayList()
    private val dayList: ArrayList<String> = ArrayList()

    /**
     * Captured once at construction and never advanced, so "today" and the upper bound for every
     * selection mean the moment the popup was created.
     */
    private val calendar = Calendar.getInstance()
    private var chooseYear = calendar.get(Calendar.YEAR)
    /**
     * Month is kept 1-based here while Calendar.MONTH is 0-based, hence the +1 and the -1 wherever
     * the two meet.
     */
    private var chooseMonth = calendar.get(Calendar.MONTH) + 1
    private var chooseDay = calendar.get(Calendar.DAY_OF_MONTH)

    private val mContentView: View

    /**
     * Builds the popup once: a full-screen-width, content-height window, focusable and dismissed
     * by touching outside it.
     */
    init {
        val mInflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        mContentView = mInflater.inflate(R.layout.popupwindow_select_interval_date, null)
        contentView = mContentView
        this.width = DensityUtils.getScreenWidth(activity)
        this.height = ViewGroup.LayoutParams.WRAP_CONTENT
        this.isFocusable = true
        this.isOutsideTouchable = true
        this.isTouchable = true

        // 初始化数据
        initDateList()
    }

    /**
     * 重置今天日历
     */
    private fun resetToToday(): Calendar {
        // The last year entry is the current year, and month and day wheel indices are zero-based.
        wvYear.currentItem = yearList.size - 1
        wvMonth.currentItem = calendar.get(Calendar.MONTH)
        wvDay.currentItem = calendar.get(Calendar.DAY_OF_MONTH) - 1
        chooseYear = calendar.get(Calendar.YEAR)
        chooseMonth = calendar.get(Calendar.MONTH) + 1
        chooseDay = calendar.get(Calendar.DAY_OF_MONTH)
        // Rebuilds the day list for today's month before returning a Calendar set to today's date.
        updateDayList()

        val tempCalendar = Calendar.getInstance()
        tempCalendar[Calendar.YEAR] = chooseYear
        tempCalendar[Calendar.MONTH] = chooseMonth - 1
        tempCalendar[Calendar.DAY_OF_MONTH] = chooseDay
        return tempCalendar
    }

    /**
     * 更新选中的时间
     */
    private fun updateTimeText() {
        // Starts from the current instant and overwrites only the date fields, so comparisons
        // against calendar also weigh the time of day.
        var tempCalendar = Calendar.getInstance()
        tempCalendar[Calendar.YEAR] = chooseYear
        tempCalendar[Calendar.MONTH] = chooseMonth - 1
        tempCalendar[Calendar.DAY_OF_MONTH] = chooseDay
        if (tempCalendar.after(calendar)) {
            // A selection beyond today snaps back to today, and the wheels move with it.
            tempCalendar = resetToToday()
        }

        val currentYear = chooseYear
        val currentMonth = String.format("%02d", chooseMonth)
        val currentDay = String.format("%02d", chooseDay)
        tvTimeSelectView.text = "$currentYear-${currentMonth}-${currentDay}"

        val isStartTime = tvTimeSelectView == tvStartTime
        val otherTimeText = if (isStartTime) {
            tvEndTime.text.toString()
        } else {
            tvStartTime.text.toString()
        }
        // An end that does not split into three dash-separated parts, such as empty text, just
        // copies the new date.
        val strTimes = otherTimeText.split("-")
        if (strTimes.size < 3) {
            if (isStartTime) {
                tvEndTime.text = "$currentYear-${currentMonth}-${currentDay}"
            } else {
                tvStartTime.text = "$currentYear-${currentMonth}-${currentDay}"
            }
            return
        }
        val otherTimeCalendar = Calendar.getInstance()
        otherTimeCalendar[Calendar.YEAR] = strTimes[0].toInt()
        otherTimeCalendar[Calendar.MONTH] = strTimes[1].toInt() - 1
        otherTimeCalendar[Calendar.DAY_OF_MONTH] = strTimes[2].toInt()

        // 起止日期顺序颠倒时另一端跟随当前日期，间隔超过30天时另一端调整为相隔30天
        if (isStartTime) {
            // Example for the start side: start day 1 and end day 40 give end minus 30 = day 10;
            // day 1 is not after day 10, so the end becomes day 31. A start after the end skips
            // this block, and the end is set equal to the start.
            if (!tempCalendar.after(otherTimeCalendar)) {
                otherTimeCalendar.add(Calendar.DATE, -30)
                if (tempCalendar.compareTo(otherTimeCalendar) > 0) {
                    return
                }
                tempCalendar.add(Calendar.DATE, 30)
            }
        } else {
            // The mirror case for the end side: the start is pulled forward to end minus 30 when
            // the gap is wider, and is set equal to the end when the end moves before it.
            if (!tempCalendar.before(otherTimeCalendar)) {
                otherTimeCalendar.add(Calendar.DATE, 30)
                if (tempCalendar.compareTo(otherTimeCalendar) < 0) {
                    return
                }
                tempCalendar.add(Calendar.DATE, -30)
            }
        }

        val year = tempCalendar[Calendar.YEAR]
        val month = tempCalendar[Calendar.MONTH] + 1
        val day = tempCalendar[Calendar.DAY_OF_MONTH]
        if (isStartTime) {
            tvEndTime.text = "$year-${String.format("%02d", month)}-${String.format("%02d", day)}"
        } else {
            tvStartTime.text = "$year-${String.format("%02d", month)}-${String.format("%02d", day)}"
        }
    }

    /**
     * 初始化wheel
     * @param wheelView WheelView
     */
    private fun styleWheel(wheelView: WheelView) {
        wheelView.apply {
            setLineSpacingMultiplier(1.5f)
            setTextColorCenter(
                ContextCompat.getColor(
                    activity,
                    R.color.black141F33
                )
            )
            setTextColorOut(
                ContextCompat.getColor(
                    activity,
                    R.color.black99A0AD
                )
            )
        }
    }

    /**
     * 初始化 wheel
     * @param dateTimeStr String
     */
    private fun selectDate(dateTimeStr: String) {
        // Expects "yyyy-MM-dd"; text that splits into fewer than three parts leaves the wheels and
        // the chosen fields untouched.
        val strings = dateTimeStr.split("-")
        if (strings.size < 3) {
            return
        }
        // With 11 years, the current year maps to index 10, and a date two years back maps to 10 -
        // 2 = 8.
        wvYear.currentItem = yearList.size - 1 - (calendar.get(Calendar.YEAR) - strings[0].toInt())
        wvMonth.currentItem = strings[1].toInt() - 1
        wvDay.currentItem = strings[2].toInt() - 1
        chooseYear = strings[0].toInt()
        chooseMonth = strings[1].toInt()
        chooseDay = strings[2].toInt()
    }

    /**
     * 刷新对应年月的天数
     */
    private fun updateDayList() {
        val calendar = Calendar.getInstance()
        // The day is set to 1 before year and month so that, say, a 31st does not roll over into
        // the next month when a shorter month is chosen.
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.YEAR, chooseYear)
        calendar.set(Calendar.MONTH, chooseMonth - 1)
        val calendarDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        dayList.clear()
        for (i in 1..calendarDay) {
            dayList.add(String.format("%02d", i) + "日")
        }
        wvDay.adapter = StringListAdapter(dayList)
        // Clamps the chosen day to the new month length, for example 31 becomes 30 on switching to
        // April.
        if (chooseDay > dayList.size) {
            chooseDay = dayList.size
        }
        wvDay.currentItem = chooseDay - 1
    }

    /**
     * 初始化时间选择器
     */
    private fun initDateList() {
        // 阻塞等待数据生成完成
        runBlocking(Dispatchers.Default) {
            // Index 0 ends up as ten years ago and the last index as the current year, since each
            // year is inserted at the front.
            val currentYear = calendar.get(Calendar.YEAR)
            // 获取前10年
            for (year in 0..10) {
                yearList.add(0, "${currentYear - year}年")
            }
            for (i in 1..12) {
                monthList.add(String.format("%02d", i) + "月")
            }
            // The first day list follows the current month; updateDayList rebuilds it once a month
            // is chosen.
            val calendarDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            for (i in 1..calendarDay) {
                dayList.add(String.format("%02d", i) + "日")
            }
        }
        initViews()
    }

    /**
     * 初始化视图
     */
    private fun initViews() {
        tvStartTime = mContentView.findViewById(R.id.tv_startTime)!!
        ivStartTimeLabel = mContentView.findViewById(R.id.iv_startTimeLabel)!!
        tvEndTime = mContentView.findViewById(R.id.tv_endTime)!!
        ivEndTimeLabel = mContentView.findViewById(R.id.iv_endTimeLabel)!!
        wvYear = mContentView.findViewById(R.id.wv_year)!!
        wvYear.setAdapter(StringListAdapter(yearList))
        styleWheel(wvYear)
        wvMonth = mContentView.findViewById(R.id.wv_month)!!
        wvMonth.setAdapter(StringListAdapter(monthList))
        styleWheel(wvMonth)
        wvDay = mContentView.findViewById(R.id.wv_day)!!
        wvDay.setAdapter(StringListAdapter(dayList))
        styleWheel(wvDay)

        mContentView.findViewById<View>(R.id.v_out)!!.apply {
            setOnClickListener {
                dismiss()
            }
        }

        mContentView.findViewById<Button>(R.id.btn_reset)!!.apply {
            setOnClickListener {
                setDefaultRange()
            }
        }

        mContentView.findViewById<Button>(R.id.btn_confirm)!!.apply {
            setOnClickListener {
                // 开始时间或结束时间都有值时，进行时间比较
                when {
                    // When both texts are empty, no branch matches, and the listener receives two
                    // empty strings.
                    TextUtils.isEmpty(tvStartTime.text) && !TextUtils.isEmpty(tvEndTime.text) -> {
                        ToastUtils.showNonEmptyText("请选择开始日期!")
                        return@setOnClickListener
                    }
                    !TextUtils.isEmpty(tvStartTime.text) && TextUtils.isEmpty(tvEndTime.text) -> {
                        ToastUtils.showNonEmptyText("请选择结束日期!")
                        return@setOnClickListener
                    }
                    !TextUtils.isEmpty(tvStartTime.text) && !TextUtils.isEmpty(tvEndTime.text) -> {
                        val diff = DateUtils.compareDate(
                            tvStartTime.text.toString(),
                            tvEndTime.text.toString()
                        )
                        // A positive result from DateUtils.compareDate swaps the two texts before
                        // they are reported.
                        if (diff > 0) {
                            val tempTime = tvStartTime.text
                            tvStartTime.text = tvEndTime.text
                            tvEndTime.text = tempTime
                        }
                    }
                }
                listener.onRangeConfirmed(
                    tvStartTime.text.toString(),
                    tvEndTime.text.toString()
                )
                dismiss()
            }
        }
        // Both text handlers mark their own text and icon as selected and clear the other pair,
        // then move the wheels to that date.
        tvStartTime.setOnClickListener {
            tvTimeSelectView = it as TextView
            tvTimeSelectView.isSelected = true
            tvEndTime.isSelected = false
            ivStartTimeLabel.isSelected = true
            ivEndTimeLabel.isSelected = false
            selectDate(tvStartTime.text.toString())
        }
        tvEndTime.setOnClickListener {
            tvTimeSelectView = it as TextView
            tvTimeSelectView.isSelected = true
            tvStartTime.isSelected = false
            ivEndTimeLabel.isSelected = true
            ivStartTimeLabel.isSelected = false
            selectDate(tvEndTime.text.toString())
        }

        // 默认选中
        setDefaultRange()

        // The wheel handlers are attached only after setDefaultRange has positioned the wheels. A
        // year or month change rebuilds the days first, so chooseDay is already clamped when
        // updateTimeText runs.
        wvYear.setOnItemSelectedListener { index ->
            chooseYear = yearList[index].replace("年", "").toInt()
            updateDayList()
            updateTimeText()
        }
        wvMonth.setOnItemSelectedListener { index ->
            chooseMonth = monthList[index].replace("月", "").toInt()
            updateDayList()
            updateTimeText()
        }
        wvDay.setOnItemSelectedListener { index ->
            chooseDay = index + 1
            updateTimeText()
        }
        // Runs on every dismissal, including after confirm, outside taps and togglePopup.
        setOnDismissListener {
            listener.onPickerDismissed()
        }
    }

    /**
     * 重置为默认选中30天
     */
    private fun setDefaultRange() {
        // 指定为30天前的日期
        val defCalendar = Calendar.getInstance()
        // The start uses a fresh instant, while the end below uses the construction-time calendar.
        defCalendar.add(Calendar.DATE, -30)
        // 指定年月日
        chooseYear = defCalendar[Calendar.YEAR]
        chooseMonth = defCalendar[Calendar.MONTH] + 1
        chooseDay = defCalendar[Calendar.DAY_OF_MONTH]
        // Uses the same year-index formula as selectDate.
        wvYear.currentItem = yearList.size - 1 - (calendar.get(Calendar.YEAR) - chooseYear)
        wvMonth.currentItem = chooseMonth - 1
        wvDay.currentItem = chooseDay - 1
        tvStartTime.text = "$chooseYear-${String.format("%02d", chooseMonth)}-${
            String.format(
                "%02d",
                chooseDay
            )
        }"
        tvStartTime.isSelected = true
        ivStartTimeLabel.isSelected = true
        tvEndTime.isSelected = false
        ivEndTimeLabel.isSelected = false
        // 记录选中的
        tvTimeSelectView = tvStartTime
        // 结束日期默认为今日
        tvEndTime.text = "${
            calendar.get(Calendar.YEAR)
        }-${String.format("%02d", calendar.get(Calendar.MONTH) + 1)}-${
            String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH))
        }"
        // Rebuilds the day wheel for the start month and re-applies chooseDay to it.
        updateDayList()
    }

    /**
     * 展开/收起
     * @param anchorView 悬挂显示
     */
    fun togglePopup(anchorView: View) {
        // Shows below the anchor with no offset, or closes the popup if it is already open.
        if (!isShowing) {
            showAsDropDown(anchorView, 0, 0)
        } else {
            dismiss()
        }
    }

    /**
     * Implemented by the caller, which receives the confirmed texts in "yyyy-MM-dd" form or as
     * empty strings, and learns of every close.
     */
    interface DateRangeListener {
        /**
         * 选中回调
         * @param startDate String 开始日期
         * @param endDate String 结束日期
         */
        fun onRangeConfirmed(startDate: String, endDate: String)

        /**
         * 弹框关闭
         */
        fun onPickerDismissed()
    }
}
