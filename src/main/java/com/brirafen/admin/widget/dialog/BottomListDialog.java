/*
 * Shows a full-width list pinned to the bottom of the screen in which at most one string is
 * marked, and reports the marked string when the user confirms. The constructor wraps each string
 * in a StringSelectBean and preselects the first one. onCreate hands that same items list to the
 * adapter, so row clicks and removeItem change the list and then refresh the adapter. The cancel
 * and confirm buttons only call the SelectListener and do not dismiss the dialog, so closing it is
 * left to the caller, and the listener must be set before either button is tapped.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.StringSelectAdapter;
import app.ui.adapter.BaseRecyclerAdapter;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.StringSelectBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部单选列表弹窗
 */
public class BottomListDialog extends Dialog {

    private TextView cancelView;
    private TextView enterView;
    private TextView titleView;

    private RecyclerView recyclerView;
    private StringSelectAdapter adapter;

    /**
     * Shared by the adapter and the click handlers, so any change made here shows on screen after
     * notifyDataSetChanged.
     */
    private List<StringSelectBean> items = new ArrayList<>();
    private SelectListener listener;
    private String title;

    public BottomListDialog(Context context, int resId) {
        super(context, resId);
    }

    public BottomListDialog(Context context, List<String> items, String title) {
        this(context, R.style.Dialog);
        this.title = title;
        // Preselects index 0 so confirm has a choice even if no row is tapped. For example,
        // ["A","B"] becomes (A,true),(B,false). An empty list leaves nothing selected.
        for (int i = 0; i < items.size(); i++) {
            if (i == 0) {
                this.items.add(new StringSelectBean(items.get(i), true));
            } else {
                this.items.add(new StringSelectBean(items.get(i), false));
            }
        }
    }

    /**
     * Removes only the first item whose text equals posi written as a decimal string, so posi 3
     * removes an item reading "3"; posi is not used as an index. If no text matches, nothing
     * changes. Before onCreate the adapter is null, so the list changes without a refresh and the
     * adapter reads the new list when it is built.
     */
    public void removeItem(int posi) {

        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getContent().equals(Integer.toString(posi))) {
                items.remove(i);
                break;
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setListener(SelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_bottom_list);
        Window window = this.getWindow();
        // Pins the window to the bottom edge, spanning the screen width and only as tall as its
        // content.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);

        cancelView = findViewById(R.id.tv_cancel);
        titleView = findViewById(R.id.tv_title);
        // A null title keeps whatever text the layout gives the title view.
        if (title != null) {
            titleView.setText(title);
        }
        enterView = findViewById(R.id.tv_enter);

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new StringSelectAdapter(getContext(), items);
        recyclerView.setAdapter(adapter);

        this.adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int posi) {
                // Clears every other flag so that at most one row stays selected. The whole list
                // is redrawn because both the old row and the new row change.
                for (int i = 0; i < items.size(); i++) {
                    if (posi == i) {
                        items.get(i).setSelect(true);
                    } else {
                        items.get(i).setSelect(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });


        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onCancel();
            }
        });
        enterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the index and text of the first selected row, then stops. If no row is
                // selected, for example after the preselected first item was removed, the listener
                // is not called.
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isSelect()) {
                        listener.onSelected(i, items.get(i).getContent());
                        return;
                    }
                }
            }
        });
    }

    public interface SelectListener {
        void onSelected(int posi, String name);

        void onCancel();
    }
}
