/*
 * Lets the user pick an express company from a wheel in a full-height popup and reports the choice
 * through ExpressCompanyListener. loadCompanies fills two parallel lists, one of names for the
 * wheel and one of company objects, and the wheel listener keeps selectedIndex pointing into both.
 * On the query button, onClick hands companies.get(selectedIndex) to the listener; on the choose
 * button it calls onConfirm; in both cases it then dismisses.
 */
package com.brirafen.admin.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.lib.WheelView;
import com.brirafen.admin.R;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.utils.DensityUtils;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.adapter.WheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class ExpressCompanyDialog extends PopupWindow implements View.OnClickListener {
    private Context context;

    private TextView queryButton;
    private TextView cancelButton;
    private WheelView wheelView;

    private List<String> companyNames = new ArrayList<>();
    private List<ExpressCompany> companies = new ArrayList<>();

    private WheelAdapter adapter;
    private int selectedIndex = 0;

    private ExpressCompanyListener queryListener;
    private TextView chooseButton;

    public ExpressCompanyDialog(Context context) {
        this(context, null, R.style.Dialog);
        // The chained constructor stores context, which initView needs for inflating the layout
        // and sizing the popup, so this call must come after it.
        initView();
    }

    private void initView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_common_select_company, null);
        setContentView(contentView);
        setOutsideTouchable(true);
        setWidth(DensityUtils.getScreenWidth(context));
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setFocusable(true);
        queryButton = contentView.findViewById(R.id.dialog_transaction_query);
        cancelButton = contentView.findViewById(R.id.dialog_cancel_time);
        queryButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        wheelView = contentView.findViewById(R.id.wv_product);
        chooseButton = contentView.findViewById(R.id.tv_company_choose);
        chooseButton.setOnClickListener(this);
    }

    public void loadCompanies(List<ExpressCompany> list) {
        // Null or empty input leaves the previous companies and the wheel state untouched.
        if (list == null || list.size() == 0) {
            return;
        }
        companies.clear();
        companyNames.clear();
        companies.addAll(list);
        for (int i = 0; i < list.size(); i++) {
            companyNames.add(list.get(i).getExpressName());
        }
        // The adapter is built only once, around companyNames. That list is cleared and refilled
        // in place, so later loads reuse the adapter and it still reads the new names.
        if (adapter == null) {
            adapter = new ExpressNameAdapter(companyNames);
        }
        wheelView.setCyclic(false);
        wheelView.setAdapter(adapter);
        wheelView.setCurrentItem(0);
        // Kept in step with the wheel's reset to the first item, so a query without scrolling
        // returns companies.get(0).
        selectedIndex = 0;
        wheelView.setTextColorCenter(ContextCompat.getColor(context, R.color.tab_bar_blue));
        wheelView.setOnItemSelectedListener(index -> {
            // Negative indexes are ignored, keeping the last valid selection.
            if (index < 0) {
                return;
            }
            selectedIndex = index;
        });
    }

    public void show(View v, Activity activity) {
        // Shown with bottom gravity and a y offset equal to the screen height of the given
        // activity.
        showAtLocation(v, Gravity.BOTTOM, 0, DensityUtils.getScreenHeight(activity));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_cancel_time:
                dismiss();
                break;
            case R.id.tv_company_choose:
                if (queryListener != null) {
                    queryListener.onConfirm();
                }
                dismiss();
                break;
            case R.id.dialog_transaction_query:
                // With a listener but no companies, or with an index past the end, the click
                // returns early and the popup stays open. Without a listener the popup simply
                // dismisses.
                if (queryListener != null) {
                    if (companies == null || companies.size() == 0) {
                        return;
                    }
                    if (companies.size() <= selectedIndex) {
                        return;
                    }
                    queryListener.onCompanySelected(companies.get(selectedIndex));
                }
                dismiss();
                break;
        }
    }

    public void setOnQueryLinsenter(ExpressCompanyListener linsenter) {
        this.queryListener = linsenter;
    }

    public ExpressCompanyDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public interface ExpressCompanyListener {
        void onCompanySelected(ExpressCompany company);
        void onConfirm();
    }

    /**
     * Wheel adapter that reads the count and items straight from the list it was given, so it
     * reflects whatever that list holds at the time.
     */
    public static class ExpressNameAdapter extends ArrayWheelAdapter<String> {
        private List<String> names;

        public ExpressNameAdapter(List<String> data) {
            super(data);
            this.names = data;
        }

        @Override
        public int getItemsCount() {
            return names.size();
        }

        @Override
        public String getItem(int i) {
            return names.get(i);
        }
    }
}
