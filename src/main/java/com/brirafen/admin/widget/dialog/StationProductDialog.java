/*
 * Shows one wheel over one of three caller-supplied lists and reports the choice through
 * StationProductQueryListener. Callers set the lists and then call setFilterType, which fills the
 * wheel with names and selects the first entry. Each wheel move runs select, which copies the id
 * and name of the picked entry into the field pair for the current type. The query button sends
 * typeCode with all three pairs, so a pair set under an earlier type is still sent.
 */
package com.brirafen.admin.widget.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.MessagePackageBean;
import com.brirafen.admin.db.entity.ExpressCompany;

import java.util.ArrayList;
import java.util.List;

public class StationProductDialog extends PopupWindow implements View.OnClickListener {
    private int typeCode = 0;
    private int brandId;
    private String brandName;
    private int categoryId;
    private String categoryName;
    private int sizeId;
    private String sizeName;
    private StationProductQueryListener queryListener;
    private WheelView wheelView;
    private List<ExpressCompany> expressCompanies = new ArrayList<>();
    private List<MessagePackageBean> statusList = new ArrayList<>();
    private List<MessagePackageBean> typeList = new ArrayList<>();

    /** A wheel of the list that setFilterType picks: 1 companies, 2 statuses, 3 types. */
    public StationProductDialog(Context context) {
        // Reuses the company selection layout with its choose button hidden, so only cancel and
        // query respond to clicks.
        this(context, null, android.R.attr.popupWindowStyle);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_common_select_company, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        contentView.findViewById(R.id.dialog_cancel_time).setOnClickListener(this);
        contentView.findViewById(R.id.dialog_transaction_query).setOnClickListener(this);
        contentView.findViewById(R.id.tv_company_choose).setVisibility(View.GONE);
        wheelView = contentView.findViewById(R.id.wv_product);
        wheelView.setCyclic(false);
        wheelView.setOnItemSelectedListener(this::select);
    }

    public void setExpressCompanies(List<ExpressCompany> expressCompanies) {
        // Stores the caller's list itself; setFilterType reads whatever the list holds at the
        // moment it is called.
        this.expressCompanies = expressCompanies;
    }

    public void setStatusList(List<MessagePackageBean> statusList) {
        this.statusList = statusList;
    }

    public void setTypeList(List<MessagePackageBean> typeList) {
        this.typeList = typeList;
    }

    /** Shows the list of the given type, first entry selected. */
    public void setFilterType(int type) {
        typeCode = type;
        List<String> names = new ArrayList<>();
        // Type 2 shows status names and any other type besides 1 shows typeList names. An unknown
        // type such as 4 therefore fills the wheel, but select then changes nothing.
        if (type == 1) {
            for (ExpressCompany company : expressCompanies) names.add(company.getExpressName());
        } else {
            for (MessagePackageBean bean : type == 2 ? statusList : typeList) names.add(bean.getName());
        }
        wheelView.setAdapter(new ArrayWheelAdapter<>(names));
        wheelView.setCurrentItem(0);
        // Called directly so the first entry's fields are set even if the user queries without
        // moving the wheel. With an empty list it changes nothing.
        select(0);
    }

    /** The company's id, or the status or type code, with its name goes into the query fields. */
    private void select(int index) {
        // Each branch checks the index against its own list, so an empty list or an out-of-range
        // index leaves the fields as they were.
        if (typeCode == 1 && index >= 0 && index < expressCompanies.size()) {
            // The express id must be a numeric string, because Integer.parseInt throws
            // NumberFormatException otherwise.
            categoryId = Integer.parseInt(expressCompanies.get(index).getExpressId());
            categoryName = expressCompanies.get(index).getExpressName();
        } else if (typeCode == 2 && index >= 0 && index < statusList.size()) {
            brandId = statusList.get(index).getCode();
            brandName = statusList.get(index).getName();
        } else if (typeCode == 3 && index >= 0 && index < typeList.size()) {
            sizeId = typeList.get(index).getCode();
            sizeName = typeList.get(index).getName();
        }
    }

    public StationProductDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_cancel_time:
                dismiss();
                break;
            case R.id.dialog_transaction_query:
                if (queryListener != null) {
                    // Fields never written keep their defaults: 0 for ids and null for names.
                    queryListener.onQuery(typeCode, categoryId, categoryName, brandId, brandName, sizeId, sizeName);
                }
                dismiss();
                break;
        }
    }

    public void setOnQueryLinsenter(StationProductQueryListener linsenter) {
        this.queryListener = linsenter;
    }

    public interface StationProductQueryListener {
        void onQuery(int typeCode, int categoryId, String categoryName,
                     int brandId, String brandName, int sizeId, String sizeName);
    }
}
