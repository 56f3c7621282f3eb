/*
 * Presents PopTextBean rows through PopCheckAdapter in a screen-wide popup and reports the tapped
 * row's position to a single callback. Content comes from the recycler_view layout, where tapping
 * the view with id view dismisses the popup. updateItems swaps in a new adapter and rebinds the
 * click handler, because the old handler belonged to the replaced adapter. Dismissing also sets
 * the host window alpha back to 1.0.
 */
package com.brirafen.admin.widget.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.PopTextBean;
import com.brirafen.admin.utils.DensityUtils;

import app.adapter.PopCheckAdapter;

import java.util.ArrayList;

public class RecyclerPopup extends PopupWindow {
    private RecyclerView recyclerView;
    private View emptyView;
    private PopCheckAdapter adapter;
    Context context;
    private ArrayList<PopTextBean> items;
    public ItemClickCallback listener;
    private LayoutInflater inflater;
    private View contentView;

    public RecyclerPopup(Context context, ViewGroup anchor, ArrayList<PopTextBean> items) {
        super(context);
        this.context = context;
        this.items = items;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing anchor as parent with attachToRoot false gives the root layout params of the
        // anchor's type without adding it to the anchor.
        contentView = inflater.inflate(R.layout.recycler_view, anchor,false);
        setContentView(contentView);

        setWidth(DensityUtils.getScreenWidth(this.context));
        // Height is the anchor's current height plus 200 px, so an anchor that is not yet laid out
        // gives just 200.
        setHeight(anchor.getHeight() + 200);
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return event.getAction() == MotionEvent.ACTION_OUTSIDE;
            }
        });

        initViews();
        bindItemClick();
    }

    private void setWindowAlpha(float alpha) {
        // The context must be an Activity here, or the cast throws ClassCastException.
        WindowManager.LayoutParams layoutParams = ((Activity) context).getWindow().getAttributes();
        layoutParams.alpha = alpha;
        ((Activity) context).getWindow().setAttributes(layoutParams);
    }

    private void bindItemClick() {
        adapter.setOnItemClickListener((v, position) -> {
            // setListener must be called before any row is tapped, since the callback is invoked
            // without a null check.
            listener.onItemClick(position);
        });
    }

    private void initViews() {
        recyclerView = contentView.findViewById(R.id.recycler_view);
        emptyView = contentView.findViewById(R.id.view);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new PopCheckAdapter(context, items);
        recyclerView.setAdapter(adapter);

        emptyView.setOnClickListener(v -> dismiss());
    }

    public interface ItemClickCallback {
        void onItemClick(int index);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Restoring alpha after super.dismiss covers every dismissal path, including the tap on
        // the view with id view.
        setWindowAlpha(1.0f);
    }

    public void updateItems(ArrayList<PopTextBean> items) {
        // A new adapter is bound to the given list, and the row click handling is kept.
        this.items = items;
        adapter = new PopCheckAdapter(context, items);
        recyclerView.setAdapter(adapter);
        bindItemClick();
    }

    public void setListener(ItemClickCallback l) {
        this.listener = l;
    }
}
