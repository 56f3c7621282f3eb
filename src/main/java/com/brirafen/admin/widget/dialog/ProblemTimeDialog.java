/*
 * Holds a two-mode date filter popup. The left tab shows the picker wheel and formats year, month
 * and day as yyyy-MM-dd; the right tab hides the wheel and formats yyyy-MM. Tapping start or end
 * only chooses which text view updateDisplayText writes into. The query button dismisses the popup
 * and then passes the mode and both texts to ProblemTimeQueryListener.
 */
package com.brirafen.admin.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.brirafen.admin.R;

import java.util.ArrayList;
import java.util.List;

public class ProblemTimeDialog extends PopupWindow implements View.OnClickListener {
    private Context context;
    private TextView rightTab;
    private TextView rangeLabel;
    private TextView endText;
    private TextView startText;
    private TextView leftTab;

    private WheelView pickerWheel;
    private LinearLayout tabLayout;

    private List<String> years = new ArrayList<>();
    private ProblemTimeQueryListener queryListener;
    /**
     * yearIndex indexes years, while monthIndex and dayIndex are used directly as the month and
     * day numbers in the text.
     */
    private int yearIndex;
    private int monthIndex;
    private int dayIndex;
    /**
     * Starts true, so text goes to the start view until the end view is tapped.
     */
    private boolean startSelected = true;
    private boolean rightSelected = false;


    public ProblemTimeDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new ArrayList<>();
        new ArrayList<>();
        this.context = context;
    }

    private void updateDisplayText() {
        StringBuffer buffer = new StringBuffer();
        if (rightSelected) {
            // Year entries carry the 年 suffix, which is stripped to leave the digits, e.g. "2024年"
            // gives "2024".
            buffer.append(years.get(yearIndex).replace("年", ""));
            buffer.append("-");
            // Zero-pads to two digits, so month 3 gives "03" and the text keeps a fixed width.
            if (monthIndex < 10) {
                buffer.append("0");
            }
            buffer.append(monthIndex);

        } else {
            buffer.append(years.get(yearIndex).replace("年", ""));
            buffer.append("-");
            if (monthIndex < 10) {
                buffer.append("0");
            }
            buffer.append(monthIndex);
            buffer.append("-");
            if (dayIndex < 10) {
                buffer.append("0");
            }
            buffer.append(dayIndex);
        }
        // The same text goes to the start or end view, depending on which one was tapped last.
        if (startSelected) {
            startText.setText(buffer.toString());
        } else {
            endText.setText(buffer.toString());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_transaction_left:
                tabLayout.setBackgroundResource(R.drawable.bg_select_left);
                pickerWheel.setVisibility(View.VISIBLE);
                leftTab.setTextColor(Color.WHITE);
                rightTab.setTextColor(context.getResources().getColor(R.color.tab_bar_blue));
                // The range label and end text are hidden in this mode as well as in the right
                // one.
                rangeLabel.setVisibility(View.GONE);
                endText.setVisibility(View.GONE);
                rightSelected = false;
                updateDisplayText();
                break;
            case R.id.dialog_transaction_right:
                tabLayout.setBackgroundResource(R.drawable.bg_select_right);
                pickerWheel.setVisibility(View.GONE);
                rightTab.setTextColor(Color.WHITE);
                leftTab.setTextColor(context.getResources().getColor(R.color.tab_bar_blue));
                rangeLabel.setVisibility(View.GONE);
                endText.setVisibility(View.GONE);
                rightSelected = true;
                updateDisplayText();
                break;
            case R.id.dialog_transaction_start:
                startText.setBackgroundResource(R.drawable.bg_gray_radius_w4_08);
                endText.setBackgroundResource(R.drawable.bg_gray_radius_w4_4a);
                startSelected = true;
                break;
            case R.id.dialog_transaction_end:
                startText.setBackgroundResource(R.drawable.bg_gray_radius_w4_4a);
                endText.setBackgroundResource(R.drawable.bg_gray_radius_w4_08);
                startSelected = false;
                break;
            case R.id.dialog_transaction_query:
                dismiss();
                if (queryListener != null) {
                    // Type is 1 for the left tab's day mode and 0 for the month mode. Both texts
                    // are passed even though the end one is hidden.
                    queryListener.onQuery(!rightSelected ? 1 : 0, startText.getText().toString(), endText.getText().toString());
                }
                break;
        }
    }

    public interface ProblemTimeQueryListener {
        void onQuery(int type, String start, String end);
    }
}
