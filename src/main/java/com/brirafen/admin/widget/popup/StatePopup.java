package com.brirafen.admin.widget.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.PopTextBean;
import com.brirafen.admin.utils.DensityUtils;

import app.adapter.PopCheckAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-width list of states, the checked ones ticked; a tap reports the row's position.
 */
public class StatePopup extends PopupWindow {
    private final List<PopTextBean> items = new ArrayList<>();
    private final PopCheckAdapter adapter;
    private OnPopItemClickListener listener;

    public StatePopup(Context context, ArrayList<PopTextBean> items) {
        super(context);
        this.items.addAll(items);
        View contentView = LayoutInflater.from(context).inflate(R.layout.recycler_view, null);
        contentView.setOnClickListener(v -> dismiss());
        setContentView(contentView);
        setWidth(DensityUtils.getScreenWidth(context));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new PopCheckAdapter(context, this.items);
        adapter.setOnItemClickListener((view, position) -> {
            if (listener != null) listener.onItemSelected(position);
        });
        recyclerView.setAdapter(adapter);
    }

    public void setData(List<PopTextBean> items) {
        this.items.clear();
        this.items.addAll(items);
        adapter.notifyDataSetChanged();
    }

    public void setOnPopItemClickListener(OnPopItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnPopItemClickListener {
        void onItemSelected(int pos);
    }
}
