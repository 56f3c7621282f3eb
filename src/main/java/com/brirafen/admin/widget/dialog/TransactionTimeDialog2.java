/*
 * Lets the user pick a start and an end date-time from five wheels (year, month, day, hour,
 * minute) in a full-width bottom sheet, and returns the pair through a RangeListener. Tapping the
 * start or end field chooses which one the wheels write to. Each wheel change updates the index
 * fields, clamps the day to the month's length and calls refreshDateRange. That method formats the
 * selection into the chosen field and keeps the other field within the 90-day and ordering limits.
 * Query dismisses and reports both texts, cancel only dismisses, and both fields start at today
 * 00:00.
 */
package com.brirafen.admin.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.brirafen.admin.R;
import com.brirafen.admin.utils.DateUtils;
import com.brirafen.admin.utils.LogUtils2;

import app.adapter.StringListAdapter;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class TransactionTimeDialog2 extends Dialog implements View.OnClickListener {

    private StringListAdapter yearAdapter;
    private StringListAdapter monthAdapter;
    private StringListAdapter dayAdapter;
    private StringListAdapter hourAdapter;
    private StringListAdapter minuteAdapter;

    private TextView startText;
    private TextView cancelText;
    private TextView endText;
    private TextView queryText;
    private WheelView yearWheel;
    private WheelView monthWheel;
    private WheelView dayWheel;
    private WheelView hourWheel;
    private WheelView minuteWheel;

    /**
     * yearIndex is a wheel position where 0 stands for 2010. monthIndex and dayIndex hold calendar
     * values one above their wheel positions. hourIndex and minuteIndex equal both the value and
     * the wheel position.
     */
    private int yearIndex;
    private int monthIndex;
    private int dayIndex;
    private int hourIndex;
    private int minuteIndex;

    private List<String> years=new ArrayList<>();
    private List<String> months=new ArrayList<>();
    private List<String> days=new ArrayList<>();
    private List<String> hours=new ArrayList<>();
    private List<String> minutes=new ArrayList<>();

    /**
     * True while the start field is the one the wheels edit; tapping the start or end field
     * switches it.
     */
    private boolean selectingStart=true;
    private boolean dateOnly=false;
    private Context context;

    public TransactionTimeDialog2(Context context) {
        this(context, R.style.Dialog);
        this.context = context;
    }

    public TransactionTimeDialog2(Context context, int themeResId) {
        super(context, themeResId);
        context = context;
    }

    /**
     * Builds "yyyy-MM-dd HH:mm" from the indices, stripping the year label's suffix and
     * zero-padding single digits. For example, yearIndex 14, month 3, day 7, hour 9 and minute 5
     * give "2024-03-07 09:05". That string replaces the selected field, and the other field is
     * read back from its view.
     */
    private void refreshDateRange() {
        StringBuffer buffer=new StringBuffer();
        buffer.append(years.get(yearIndex).replace("年",""));
        buffer.append("-");
        if(monthIndex<10){
            buffer.append("0");
        }
        buffer.append(monthIndex);
        if(!dateOnly) {
            buffer.append("-");
            if(dayIndex<10){
                buffer.append("0");
            }
            buffer.append(dayIndex);
        }
        buffer.append(" ");
        if(hourIndex<10){
            buffer.append("0");
        }
        buffer.append(hourIndex+":");
        if(minuteIndex<10){
            buffer.append("0");
        }
        buffer.append(minuteIndex);
        String start,end;
        if(selectingStart){
            start=buffer.toString();
            end= endText.getText().toString();
        }else{
            end=buffer.toString();
            start= startText.getText().toString();
        }
        LogUtils2.logWithTag("date",startText.getText().toString()+"->"+endText.getText().toString());
        // 起止间隔不超过90天，且结束不早于开始
        long intervals = DateUtils.diffSeconds(end, start);
        if(intervals>90*24*60*60){
            if(selectingStart){
                end= DateUtils.addDays(start,90)+" 23:59";
            }else{
                start= DateUtils.addDays(end,-90)+" 00:00";
            }
        }else if(intervals<0){
            if(selectingStart){
                end=start;
            }else{
                start=end;
            }
        }
        startText.setText(start);
        endText.setText(end);
    }

    /**
     * Applies the leap-year rule to the calendar year 2010 + yearIndex. Index 14 gives 2024, which
     * is divisible by 4 and not by 100, so February has 29 days; index 13 gives 2023, so 28.
     */
    private int februaryDays() {
        int year = 2010 + yearIndex;
        return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0 ? 29 : 28;
    }

    private void initViews() {
        setContentView(R.layout.dialog_time_bottom);
        Window window=getWindow();
        // Anchors the window to the bottom edge and stretches it to full width, with the height
        // following the content.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams=window.getAttributes();
        layoutParams.width=WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height=WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        startText= findViewById(R.id.dialog_transaction_start);
        cancelText= findViewById(R.id.dialog_transaction_cancel);
        endText= findViewById(R.id.dialog_transaction_end);
        queryText= findViewById(R.id.dialog_transaction_query);

        startText.setOnClickListener(this);
        endText.setOnClickListener(this);
        queryText.setOnClickListener(this);

        yearWheel= findViewById(R.id.dialog_transaction_year);
        monthWheel= findViewById(R.id.dialog_transaction_month);
        dayWheel= findViewById(R.id.dialog_transaction_day);
        hourWheel= findViewById(R.id.dialog_transaction_hour);
        minuteWheel= findViewById(R.id.dialog_transaction_minute);

        // Year labels cover 2010 to 2029, matching the 2010 offset used by yearIndex and
        // februaryDays. The day list always holds 31 entries; shorter months are handled by
        // clamping in the listeners instead of shrinking the list.
        for(int i=2010;i<2030;i++){
            years.add(i+"年");
        }
        for(int i=1;i<13;i++){
            months.add(i+"月");
        }
        for(int i=1;i<32;i++){
            days.add(i+"日");
        }
        for(int i=0;i<24;i++){
            hours.add(i+"时");
        }
        for(int i=0;i<60;i++){
            minutes.add(i+"分");
        }
        yearAdapter=new StringListAdapter(years);
        monthAdapter=new StringListAdapter(months);
        dayAdapter=new StringListAdapter(days);

        yearWheel.setAdapter(yearAdapter);
        monthWheel.setAdapter(monthAdapter);
        dayWheel.setAdapter(dayAdapter);

        hourAdapter=new StringListAdapter(hours);
        minuteAdapter=new StringListAdapter(minutes);

        hourWheel.setAdapter(hourAdapter);
        minuteWheel.setAdapter(minuteAdapter);

        int year = DateUtils.currentYear();
        yearIndex=year-2010;
        // Month and day are used as 1-based calendar values, hence the -1 when positioning their
        // wheels.
        monthIndex = DateUtils.currentMonth();
        dayIndex=DateUtils.currentDay();

        yearWheel.setCurrentItem(yearIndex);
        monthWheel.setCurrentItem(monthIndex-1);
        dayWheel.setCurrentItem(dayIndex -1);

        hourIndex=0;
        minuteIndex=0;

        hourWheel.setCurrentItem(0);
        minuteWheel.setCurrentItem(minuteIndex);
        // Called once per field, so that both start and end show today at 00:00 before any
        // listener exists. selectingStart is then set back to true so the first wheel change edits
        // the start.
        refreshDateRange();
        selectingStart=false;
        refreshDateRange();
        selectingStart=true;

        yearWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int i) {
                yearIndex=i;
                // A year change only matters for 29 February: moving to a non-leap year pulls day
                // 29 back to 28 and moves the day wheel to match.
                if(monthIndex==2 && dayIndex>februaryDays()){
                    dayIndex=februaryDays();
                    dayWheel.setCurrentItem(dayIndex-1);
                }
                refreshDateRange();
            }

        });
        monthWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int i) {
                monthIndex=i+1;
                // Switching to February or to a 30-day month pulls a too-large day down to that
                // month's last day. For example, going from 31 March to April gives 30, which is
                // position 29 on the day wheel; 31-day months need no change.
                switch(monthIndex){
                    case 2:
                        if(dayIndex >februaryDays()){
                            dayIndex =februaryDays();
                            dayWheel.setCurrentItem(dayIndex -1);
                        }
                        break;
                    case 4:
                    case 9:
                    case 6:
                    case 11:
                        if(dayIndex >30){
                            dayIndex =30;
                            dayWheel.setCurrentItem(29);
                        }
                        break;
                }
                refreshDateRange();
            }
        });
        dayWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int i) {
                dayIndex =i+1;
                switch(monthIndex){
                    case 2:
                        // i is the wheel position. In February of a non-leap year, scrolling to
                        // day 29 (position 28) is past 28 - 1 and snaps back to day 28. In April,
                        // position 30 (day 31) snaps to day 30.
                        if(i>februaryDays()-1){
                            dayIndex =februaryDays();
                            dayWheel.setCurrentItem(dayIndex -1);
                        }
                        break;
                    case 4:
                    case 9:
                    case 6:
                    case 11:
                        if(i>29){
                            dayIndex =30;
                            dayWheel.setCurrentItem(29);
                        }
                        break;
                }
                refreshDateRange();
            }
        });
        hourWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int i) {
                hourIndex=i;
                refreshDateRange();
            }
        });
        minuteWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int i) {
                minuteIndex=i;
                refreshDateRange();
            }
        });

        // Closes with no callback, so the listener never sees the selection.
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private RangeListener rangeListener;

    public void setRangeListener(RangeListener rangeListener) {
        this.rangeListener = rangeListener;
    }

    public interface RangeListener{
        void onRangeSelected(int type, String start, String end);
    }

    /**
     * Switching fields only swaps the highlight drawables and the flag, and the wheels keep their
     * positions. The next wheel change writes the current wheel values into the newly chosen
     * field, and refreshDateRange may then adjust the other field.
     */
    @Override
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.dialog_transaction_start:
                startText.setBackgroundResource(R.drawable.bg_gray_radius_w4_08);
                endText.setBackgroundResource(R.drawable.bg_gray_radius_w4_4a);
                selectingStart=true;
                break;
            case R.id.dialog_transaction_end:
                startText.setBackgroundResource(R.drawable.bg_gray_radius_w4_4a);
                endText.setBackgroundResource(R.drawable.bg_gray_radius_w4_08);
                selectingStart=false;
                break;
            case R.id.dialog_transaction_query:
                // Dismisses before the callback, so the listener runs with the dialog already
                // closing.
                dismiss();
                if(rangeListener!=null){
                    // The sign of diffSeconds(start, end) sets the order in which the two texts
                    // are passed. A positive result passes the end text first and the start text
                    // second; otherwise they go in the order shown. The type argument is always 0
                    // here.
                    long intervals = DateUtils.diffSeconds(
                            startText.getText().toString(),
                            endText.getText().toString()
                    );
                    if(intervals>0){
                        rangeListener.onRangeSelected(0,endText.getText().toString(),startText.getText().toString());
                    }else{
                        rangeListener.onRangeSelected(0,startText.getText().toString(),endText.getText().toString());
                    }
                }
                break;
            default:
                break;
        }
    }
}
