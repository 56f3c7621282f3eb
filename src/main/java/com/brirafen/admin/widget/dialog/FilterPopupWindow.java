/*
 * Builds a white vertical list of four tappable text rows in code and shows it as a full-width
 * drop-down under an anchor view. Each filter row keeps its fixed label in its view tag, so the
 * three set...Name methods rewrite only the chosen-name part. One onClick compares the tapped view
 * with the four row fields and calls the matching FilterListener method. Picking a value and
 * writing its name back is left to the listener.
 */
package com.brirafen.admin.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brirafen.admin.utils.DensityUtils;

/**
 * Filter popup under the title bar: company, status and type rows showing the chosen names, and a
 * search button. Tapping a row asks the listener to pick that filter.
 */
public class FilterPopupWindow extends PopupWindow implements View.OnClickListener {
    private final TextView tvCompany;
    private final TextView tvStatus;
    private final TextView tvType;
    private final TextView tvSearch;
    /**
     * Null until setFilterListener is called; while it is null, onClick ignores every tap.
     */
    private FilterListener filterListener;

    public FilterPopupWindow(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        tvCompany = addRow(layout, "快递公司");
        tvStatus = addRow(layout, "发送状态");
        tvType = addRow(layout, "入库类型");
        // The search row has no label tag, so the text addRow gives it is replaced on the next
        // line.
        tvSearch = addRow(layout, null);
        tvSearch.setText("搜索");
        setContentView(layout);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
    }

    private TextView addRow(LinearLayout parent, String label) {
        TextView row = new TextView(parent.getContext());
        int padding = DensityUtils.dp2px(parent.getContext(), 12);
        row.setPadding(padding, padding, padding, padding);
        // The label is kept as the tag so setName can rebuild the text from it; every row starts
        // with the default name.
        row.setTag(label);
        setName(row, "全部");
        row.setOnClickListener(this);
        parent.addView(row);
        return row;
    }

    private void setName(TextView row, String name) {
        row.setText(row.getTag() + "：" + name);
    }

    public void setFilterListener(FilterListener listener) {
        this.filterListener = listener;
    }

    public void show(View anchor) {
        showAsDropDown(anchor);
    }

    public void setCompanyName(String name) {
        setName(tvCompany, name);
    }

    public void setStatusName(String name) {
        setName(tvStatus, name);
    }

    public void setTypeName(String name) {
        setName(tvType, name);
    }

    @Override
    public void onClick(View v) {
        if (filterListener == null) {
            return;
        }
        // Only the search row dismisses the popup, and it does so before calling back; the filter
        // rows leave it open so the listener can pick a value and show it with a set...Name
        // method.
        if (v == tvSearch) {
            dismiss();
            filterListener.onSearchClick();
        } else if (v == tvCompany) {
            filterListener.onCompanyFilter();
        } else if (v == tvStatus) {
            filterListener.onStatusFilter();
        } else if (v == tvType) {
            filterListener.onTypeFilter();
        }
    }

    public interface FilterListener {
        void onSearchClick();

        void onCompanyFilter();

        void onStatusFilter();

        void onTypeFilter();
    }
}
