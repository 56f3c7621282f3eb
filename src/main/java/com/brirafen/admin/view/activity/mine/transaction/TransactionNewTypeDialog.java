/*
 * Full-width popup listing transaction types in a five-column grid plus an "all" entry, reporting
 * the choice to one OnItemSelectListener. The main constructor marks the type whose key matches
 * the current selection, copies the list and builds the view in initView. Picking any entry
 * dismisses the popup before calling the listener; the "all" entry is reported as a new bean with
 * key -1, the key initView also uses to highlight that label.
 */
package com.brirafen.admin.view.activity.mine.transaction;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.NewIconBean;
import com.brirafen.admin.utils.DensityUtils;

import app.ui.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TransactionNewTypeDialog extends PopupWindow {

    private Context context;
    private LinearLayout mainLayout;
    private TextView allTextView;
    private RecyclerView recyclerView;
    private View contentView;

    private NewIconAdapter adapter;
    private List<NewIconBean> typeList = new ArrayList<>();
    private NewIconBean selectedIcon;

    public TransactionNewTypeDialog(Context context, NewIconBean data, List<NewIconBean> typeList) {
        // Null attributes and a zero default style attribute leave the given style resource as the
        // only style source.
        super(context, null, 0, R.style.Dialog);
        this.context = context;
        this.selectedIcon = data;
        // The select flags are written on the caller's beans, so the caller's list sees them too;
        // data and its key must be non-null. With data key "3", only beans whose key is "3" end up
        // selected and all others are cleared.
        for (int index = 0; index < typeList.size(); index++) {
            typeList.get(index).setSelect(data.getKey().equals(typeList.get(index).getKey()));
        }
        this.typeList.addAll(typeList);
        initView();
    }

    /**
     * This constructor skips initView, so the views, adapter and listeners are never set up.
     */
    public TransactionNewTypeDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_transaction, null);
        setContentView(view);
        setWidth(DensityUtils.getScreenWidth(context));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable together with a background drawable let an outside touch
        // or the back key dismiss the popup; the empty BitmapDrawable supplies that background.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        mainLayout = view.findViewById(R.id.dialog_transaction_main);
        allTextView = view.findViewById(R.id.dialog_transaction_all);
        recyclerView = view.findViewById(R.id.dialog_transaction_recy);
        contentView = view.findViewById(R.id.dialog_content_view);
        // A selected key of "-1" stands for all types, so the "all" label is highlighted here
        // while no grid bean matches it.
        if ("-1".equals(selectedIcon.getKey())) {
            allTextView.setTextColor(ContextCompat.getColor(context, R.color.tab_bar_blue));
        } else {
            allTextView.setTextColor(ContextCompat.getColor(context, R.color.color_gray2));
        }
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        adapter = new NewIconAdapter(context, typeList);
        recyclerView.setAdapter(adapter);
        allTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (selectListener != null) {
                    // A fresh bean is built on each tap, so the listener gets key "-1", the
                    // localized all-type name and a set select flag.
                    NewIconBean icon = new NewIconBean();
                    icon.setName(context.getString(R.string.all_type));
                    icon.setKey(String.valueOf(-1));
                    icon.setSelect(true);
                    selectListener.onItemSelected(icon);
                }
            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                dismiss();
                if (selectListener != null) {
                    // position indexes typeList, the same list the adapter was built on.
                    selectListener.onItemSelected(typeList.get(position));
                }
            }
        });
        // A tap on this area also closes the popup; the isShowing check avoids dismissing twice.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });
    }

    /**
     * Stays null until setOnSelectListener is called; until then selections still dismiss the
     * popup but are not reported.
     */
    private OnItemSelectListener selectListener;

    public void setOnSelectListener(OnItemSelectListener listener) {
        selectListener = listener;
    }


    public interface OnItemSelectListener {

        void onItemSelected(NewIconBean icon);
    }
}
