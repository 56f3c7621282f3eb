/*
 * Shows transaction categories as a five-column grid plus an "all" button in a popup, and reports
 * the picked IconBean through TransactionTypeSelectListener. The constructor marks the bean whose
 * key matches the selected type before initView builds the adapter, and a selectedType of -1
 * stands for all categories. Any choice dismisses the popup before the listener runs, and tapping
 * contentView only dismisses.
 */
package com.brirafen.admin.widget.dialog;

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

import app.adapter.TransactionTypeAdapter;
import app.ui.adapter.BaseRecyclerAdapter.OnItemClickListener;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.IconBean;
import com.brirafen.admin.utils.DensityUtils;
import com.brirafen.admin.utils.OrderValidator;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述:流水类型
 */
public class TransactionTypeDialog extends PopupWindow {
    private Context context;
    private TextView allButton;
    private RecyclerView recyclerView;
    private LinearLayout mainLayout;
    private View contentView;

    private List<IconBean> items = new ArrayList<>();
    private TransactionTypeAdapter adapter;
    private TransactionTypeSelectListener listener;
    private int selectedType = 0;

    public TransactionTypeDialog(Context context, int selectedType, List<IconBean> data) {
        // The chained constructor creates the PopupWindow. The fields must be set before initView,
        // which reads context, selectedType and items.
        this(context, null, R.style.Dialog);
        this.context = context;
        this.selectedType = selectedType;
        boolean isSame;
        // Sets the flag on the caller's own beans, comparing each key with selectedType as a
        // string, e.g. 3 matches key "3". data must not be null.
        for (int i = 0; i < data.size(); i++) {
            isSame = OrderValidator.isSameString(String.valueOf(selectedType), data.get(i).getKey());
            data.get(i).setSelect(isSame);
        }
        items.addAll(data);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_transaction, null);
        setContentView(view);
        setWidth(DensityUtils.getScreenWidth(context));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        mainLayout = view.findViewById(R.id.dialog_transaction_main);
        allButton = view.findViewById(R.id.dialog_transaction_all);
        recyclerView = view.findViewById(R.id.dialog_transaction_recy);
        contentView = view.findViewById(R.id.dialog_content_view);
        // -1 means all categories, so only then is the all button colored as selected.
        if (selectedType == -1) {
            allButton.setTextColor(ContextCompat.getColor(context, R.color.tab_bar_blue));
        } else {
            allButton.setTextColor(ContextCompat.getColor(context, R.color.color_gray2));
        }
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        adapter = new TransactionTypeAdapter(context, items);
        recyclerView.setAdapter(adapter);

        allButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    // Builds a new bean with key "-1" rather than taking one from the list. Its
                    // select flag is true only when all was already the selection.
                    IconBean bean = new IconBean();
                    bean.setName("全部类别");
                    bean.setKey(String.valueOf(-1));
                    boolean select = selectedType == -1;
                    bean.setSelect(select);
                    listener.onSelect(bean);
                }
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                dismiss();
                if (listener != null) {
                    // position indexes items, the same list the adapter received, so the bean
                    // handed over is the one shown in that cell.
                    listener.onSelect(items.get(position));
                }
            }
        });
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });
    }

    public void setOnSelectListener(TransactionTypeSelectListener listener) {
        this.listener = listener;
    }

    public TransactionTypeDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface TransactionTypeSelectListener {
        /**
         * 选择
         */
        void onSelect(IconBean bean);
    }
}
