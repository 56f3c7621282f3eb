// Stand-in for Android-PickerView's TimePickerView and its Builder (com.bigkoo.pickerview, not served by any
// registry): wheels for the date/time fields that setType turns on; submit hands the chosen Date to the
// listener.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.BasePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePickerView extends BasePickerView {
    // Calendar fields of the six wheels: year, month, day, hour, minute, second
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final Builder builder;
    private final WheelView[] wheels = new WheelView[6];
    private final int[] firsts = new int[6];

    public TimePickerView(Builder builder) {
        super(builder.context);
        addTitleBar();
        this.builder = builder;
        tvTitle.setText(builder.title);
        setCancelable(builder.cancelable);
        if (builder.layoutRes != 0) {
            titleBar.setVisibility(View.GONE);
            View custom = LayoutInflater.from(context).inflate(builder.layoutRes, contentContainer, false);
            contentContainer.addView(custom);
            if (builder.customListener != null) builder.customListener.customLayout(custom);
        }
        LinearLayout row = new LinearLayout(context);
        // Only the years of the range bound the wheels in this stub; the library's picker also
        // limits the months and days at the two ends of the range.
        int startYear = builder.start != null ? builder.start.get(Calendar.YEAR) : 1900;
        int endYear = builder.end != null ? builder.end.get(Calendar.YEAR) : 2100;
        // The day wheel always offers 1 to 31 here, while the library's wheel holds only the days
        // of the chosen month; getDate clamps instead, so day 31 in February gives 28 or 29.
        int[][] ranges = {{startYear, endYear}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        Calendar date = builder.date != null ? builder.date : Calendar.getInstance();
        for (int i = 0; i < 6; i++) {
            List<Integer> values = new ArrayList<>();
            for (int v = ranges[i][0]; v <= ranges[i][1]; v++) values.add(v);
            firsts[i] = ranges[i][0];
            wheels[i] = new WheelView(context);
            wheels[i].setAdapter(new ArrayWheelAdapter<>(values));
            int current = date.get(FIELDS[i]) + (i == 1 ? 1 : 0) - firsts[i];
            wheels[i].setCurrentItem(Math.max(0, Math.min(current, values.size() - 1)));
            wheels[i].setVisibility(builder.type[i] ? View.VISIBLE : View.GONE);
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        contentContainer.addView(row);
        btnSubmit.setOnClickListener(v -> {
            returnData();
            dismiss();
        });
    }

    /** Hands the wheels' date to the listener. */
    public void returnData() {
        if (builder.listener != null) builder.listener.onTimeSelect(getDate(), btnSubmit);
    }

    public void setDate(Calendar date) {
        for (int i = 0; i < 6; i++) {
            wheels[i].setCurrentItem(date.get(FIELDS[i]) + (i == 1 ? 1 : 0) - firsts[i]);
        }
    }

    public void setCyclic(boolean cyclic) {
        for (WheelView wheel : wheels) wheel.setCyclic(cyclic);
    }

    private Date getDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (!builder.type[i]) continue;
            int v = wheels[i].getCurrentItem() + firsts[i];
            if (i == 1) v -= 1;
            if (i == 2) v = Math.min(v, c.getActualMaximum(Calendar.DAY_OF_MONTH));
            c.set(FIELDS[i], v);
        }
        return c.getTime();
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private String title = "";
        private boolean[] type = {true, true, true, true, true, true};
        private Calendar date, start, end;
        private boolean cancelable = true;
        private int layoutRes;
        private CustomListener customListener;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        /** Which of year, month, day, hour, minute, second are shown. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar start, Calendar end) {
            this.start = start;
            this.end = end;
            return this;
        }

        /** A layout of the caller's own in place of the title bar; the listener binds its views. */
        public Builder setLayoutRes(int layoutRes, CustomListener listener) {
            this.layoutRes = layoutRes;
            customListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** Unit labels; the wheels of this stand-in show bare numbers. */
        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            return this;
        }

        /** This stand-in always shows as a dialog (BasePickerView.isDialog). */
        public Builder isDialog(boolean dialog) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
