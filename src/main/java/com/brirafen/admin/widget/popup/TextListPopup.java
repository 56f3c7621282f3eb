/*
 * Shows PopTextBean rows through PopSelectAdapter in a screen-wide popup whose height wraps its
 * content, and reports a newly chosen row to an optional listener. The adapter holds which
 * position counts as selected. setSelectedIndex and updateItems set that position and redraw,
 * while a tap on a row only notifies the listener. Tapping the content root view dismisses the
 * popup.
 */
package com.brirafen.admin.widget.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.PopTextBean;
import com.brirafen.admin.utils.DensityUtils;

import app.adapter.PopSelectAdapter;

import java.util.ArrayList;

public class TextListPopup extends PopupWindow {
    private RecyclerView recyclerView;
    private PopSelectAdapter adapter;
    Context context;
    private ArrayList<PopTextBean> items;
    public OnItemSelectedListener listener;
    private LayoutInflater inflater;
    private View contentView;

    public TextListPopup(Context context, ArrayList<PopTextBean> items) {
        super(context);
        this.context = context;
        this.items = items;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.recycler_view, null);

        contentView.setOnClickListener(v -> {
            dismiss();
        });
        setContentView(contentView);

        setWidth(DensityUtils.getScreenWidth(this.context));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
        setTouchInterceptor((v, event) -> event.getAction() == MotionEvent.ACTION_OUTSIDE);

        initRecyclerView();
        bindItemClick();
    }

    private void bindItemClick() {
        adapter.setOnItemClickListener((view, _position) -> {
            // A tap on the row already marked selected is ignored. Example: with position 2
            // selected, tapping row 2 does nothing, and tapping row 0 calls onItemSelected(0).
            if (adapter.getSelectedPosition() == _position) return;
            if (listener != null) {
                listener.onItemSelected(_position);
            }
        });
    }

    private void initRecyclerView() {
        recyclerView = contentView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new PopSelectAdapter(context, items);
        recyclerView.setAdapter(adapter);
    }

    public void updateItems(ArrayList<PopTextBean> items, int currentPosition) {
        // The adapter is built again so that it holds the new list, and the row click is bound to it.
        this.items = items;
        adapter = new PopSelectAdapter(context, items);
        recyclerView.setAdapter(adapter);
        bindItemClick();
        // The selection is set after the new adapter is bound and its click handler attached.
        // notifyDataSetChanged then redraws the rows so the marked row shows; currentPosition
        // counts into the new list.
        adapter.setSelectedPosition(currentPosition);
        adapter.notifyDataSetChanged();
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    public void setListener(OnItemSelectedListener l) {
        this.listener = l;
    }

    public void setSelectedIndex(int index) {
        // This acts on the current adapter, so after updateItems it marks a row in the newest
        // list.
        adapter.setSelectedPosition(index);
        adapter.notifyDataSetChanged();
    }
}
