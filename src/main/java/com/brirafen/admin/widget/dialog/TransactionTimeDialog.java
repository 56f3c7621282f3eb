/*
 * Provides a popup for choosing a transaction date range by day, or a single month. Three wheels
 * (years 2010 to 2029, months 1 to 12, days 1 to 31) feed yearIndex, monthValue and dayValue. Each
 * wheel listener clamps the day to the month's length and then calls updateDisplayText, which
 * writes a zero-padded date into the start or end text. The left tab gives a yyyy-MM-dd range; the
 * right tab hides the day wheel and end text and gives yyyy-MM. The query button checks the range
 * order and passes the mode and both texts to TransactionTimeQueryListener.
 */
package com.brirafen.admin.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.brirafen.admin.R;
import com.brirafen.admin.utils.DateUtils;
import com.brirafen.admin.utils.DensityUtils;
import com.brirafen.admin.utils.ToastUtils;

import app.adapter.StringListAdapter;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述:流水时间选择
 */
public class TransactionTimeDialog extends PopupWindow implements View.OnClickListener {
    private Context context;
    private Button queryButton;
    private TextView rightTab;
    private TextView rangeLabel;
    private TextView endText;
    private TextView startText;
    private TextView leftTab;

    private WheelView yearWheel;
    private WheelView monthWheel;
    private WheelView dayWheel;

    private StringListAdapter yearAdapter;
    private StringListAdapter monthAdapter;
    private StringListAdapter dayAdapter;

    private List<String> years = new ArrayList<>();
    private List<String> months = new ArrayList<>();
    private List<String> days = new ArrayList<>();
    private TransactionTimeQueryListener queryListener;
    private int yearIndex;
    /**
     * monthValue and dayValue hold 1-based calendar numbers rather than wheel indexes, unlike
     * yearIndex.
     */
    private int monthValue;
    private int dayValue;

    private boolean startSelected = true;
    private boolean rightSelected = false;
    private LinearLayout tabLayout;

    public TransactionTimeDialog(Context context) {
        // initView must run after context is set, because it inflates the layout and sizes the
        // popup with it.
        this(context, null, R.style.Dialog);
        this.context = context;
        initView();
    }

    /**
     * Builds the text from the three values, e.g. yearIndex 14, month 3 and day 5 give
     * "2024-03-05", or "2024-03" in month mode. Month mode always writes the start text; day mode
     * picks start or end by startSelected.
     */
    private void updateDisplayText() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(years.get(yearIndex).replace("年", ""));
        buffer.append("-");
        if (monthValue < 10) {
            buffer.append("0");
        }
        buffer.append(monthValue);
        if (!rightSelected) {
            buffer.append("-");
            if (dayValue < 10) {
                buffer.append("0");
            }
            buffer.append(dayValue);
        }
        if (rightSelected) {
            startText.setText(buffer.toString());
        } else {
            if (startSelected) {
                startText.setText(buffer.toString());
            } else {
                endText.setText(buffer.toString());
            }
        }
    }

    private int februaryDays() {
        // Index 0 is 2010, matching the years list, so yearIndex 14 is 2024. That year is
        // divisible by 4 and not by 100, giving 29; 2023 gives 28.
        int year = 2010 + yearIndex;
        return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0 ? 29 : 28;
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_transaction_time, null);
        setContentView(view);
        this.setWidth(DensityUtils.getScreenWidth(context));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);

        tabLayout = view.findViewById(R.id.dialog_transaction_method);
        leftTab = view.findViewById(R.id.dialog_transaction_left);
        rightTab = view.findViewById(R.id.dialog_transaction_right);
        startText = view.findViewById(R.id.dialog_transaction_start);
        rangeLabel = view.findViewById(R.id.dialog_transaction_c);
        endText = view.findViewById(R.id.dialog_transaction_end);
        queryButton = view.findViewById(R.id.dialog_transaction_query);
        leftTab.setOnClickListener(this);
        rightTab.setOnClickListener(this);
        startText.setOnClickListener(this);
        endText.setOnClickListener(this);
        queryButton.setOnClickListener(this);

        yearWheel = view.findViewById(R.id.dialog_transaction_year);
        monthWheel = view.findViewById(R.id.dialog_transaction_month);
        dayWheel = view.findViewById(R.id.dialog_transaction_day);

        // The day list always has 31 entries, and shorter months are handled by the listeners
        // clamping the value.
        for (int i = 2010; i < 2030; i++) {
            years.add(i + "年");
        }
        for (int i = 1; i < 13; i++) {
            months.add(i + "月");
        }
        for (int i = 1; i < 32; i++) {
            days.add(i + "日");
        }
        yearAdapter = new StringListAdapter(years);
        monthAdapter = new StringListAdapter(months);
        dayAdapter = new StringListAdapter(days);
        yearWheel.setAdapter(yearAdapter);
        monthWheel.setAdapter(monthAdapter);
        dayWheel.setAdapter(dayAdapter);
        // Wheel positions are the month and day minus 1, because those lists start at 1.
        yearIndex = DateUtils.getYear() - 2010;
        monthValue = DateUtils.getMonth();
        dayValue = DateUtils.getDay();
        yearWheel.setCurrentItem(yearIndex);
        monthWheel.setCurrentItem(monthValue - 1);
        dayWheel.setCurrentItem(dayValue - 1);
        // Writes the opening date into the end text and then the start text by toggling
        // startSelected, leaving start as the target to match the field's default.
        updateDisplayText();
        startSelected = false;
        updateDisplayText();
        startSelected = true;

        yearWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int i) {
                yearIndex = i;
                // A year change only matters for 29 February: moving from 2024 to 2023 pulls the
                // day from 29 to 28 and moves the day wheel to match.
                if (monthValue == 2 && dayValue > februaryDays()) {
                    dayValue = februaryDays();
                    dayWheel.setCurrentItem(dayValue - 1);
                }
                updateDisplayText();
            }
        });
        monthWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int i) {
                monthValue = i + 1;
                // Pulls the day back when the new month is shorter, e.g. 31 becomes 30 in April.
                // February is capped at 29 in leap years and 28 otherwise.
                switch (monthValue) {
                    case 2:
                        if (dayValue > februaryDays()) {
                            dayValue = februaryDays();
                            dayWheel.setCurrentItem(dayValue - 1);
                        }
                        break;
                    case 4:
                    case 6:
                    case 9:
                    case 11:
                        if (dayValue > 30) {
                            dayValue = 30;
                            dayWheel.setCurrentItem(29);
                        }
                        break;
                    default:
                        break;
                }
                updateDisplayText();
            }
        });
        dayWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int i) {
                dayValue = i + 1;
                switch (monthValue) {
                    case 2:
                        // Days beyond February's length in the selected year are not allowed;
                        // the wheel is snapped back to match.
                        if (i > februaryDays() - 1) {
                            dayValue = februaryDays();
                            dayWheel.setCurrentItem(dayValue - 1);
                        }
                        break;
                    case 4:
                    case 6:
                    case 9:
                    case 11:
                        // Index 29 is day 30, so picking 31 in June (index 30) snaps back to 30.
                        if (i > 29) {
                            dayValue = 30;
                            dayWheel.setCurrentItem(29);
                        }
                        break;
                    default:
                        break;
                }
                // Runs after any clamp, so the text never shows a day the month lacks.
                updateDisplayText();
            }
        });
    }

    public void setOnQueryListener(TransactionTimeQueryListener listener) {
        this.queryListener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_transaction_left:
                tabLayout.setBackgroundResource(R.drawable.bg_select_left);
                // Switching back restores the day wheel and end text, and rewrites the current
                // target text in yyyy-MM-dd form.
                dayWheel.setVisibility(View.VISIBLE);
                leftTab.setTextColor(Color.WHITE);
                rightTab.setTextColor(context.getResources().getColor(R.color.tab_bar_blue));
                rangeLabel.setVisibility(View.VISIBLE);
                endText.setVisibility(View.VISIBLE);
                rightSelected = false;
                updateDisplayText();
                break;
            case R.id.dialog_transaction_right:
                tabLayout.setBackgroundResource(R.drawable.bg_select_right);
                dayWheel.setVisibility(View.GONE);
                rightTab.setTextColor(Color.WHITE);
                leftTab.setTextColor(context.getResources().getColor(R.color.tab_bar_blue));
                rangeLabel.setVisibility(View.GONE);
                endText.setVisibility(View.GONE);
                rightSelected = true;
                // In month mode the text is written to the start view, so the end view keeps
                // whatever day date it held before.
                updateDisplayText();
                break;
            case R.id.dialog_transaction_start:
                startText.setBackgroundResource(R.drawable.bg_gray_radius_w4_08);
                endText.setBackgroundResource(R.drawable.bg_gray_radius_w4_4a);
                // Tapping start or end only changes which text later wheel moves write to; the
                // text itself is not refreshed here.
                startSelected = true;
                break;
            case R.id.dialog_transaction_end:
                startText.setBackgroundResource(R.drawable.bg_gray_radius_w4_4a);
                endText.setBackgroundResource(R.drawable.bg_gray_radius_w4_08);
                startSelected = false;
                break;
            case R.id.dialog_transaction_query:
                if (!rightSelected) {
                    String end = endText.getText().toString();
                    String start = startText.getText().toString();
                    // Both texts are fixed-width, zero-padded yyyy-MM-dd strings, so string order
                    // equals date order, e.g. "2024-02-28" sorts before "2024-03-05". If the end
                    // is before the start, a toast is shown and the popup stays open.
                    if (end.compareTo(start) < 0) {
                        ToastUtils.showSafe(context, "结束时间不能小于开始时间");
                        return;
                    }
                }
                dismiss();
                if (queryListener != null) {
                    // Type 1 is the day range and 0 the month. In month mode the end text is still
                    // passed, holding an earlier day date. The popup is dismissed before this
                    // callback runs.
                    queryListener.onQuery(!rightSelected ? 1 : 0, startText.getText().toString(), endText.getText().toString());
                }
                break;
        }
    }

    public TransactionTimeDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public interface TransactionTimeQueryListener {
        /**
         * 流水时间查询
         */
        void onQuery(int type, String start, String end);
    }
}
