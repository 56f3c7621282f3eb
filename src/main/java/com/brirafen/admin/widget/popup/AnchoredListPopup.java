/*
 * Shows a caller-supplied RecyclerView adapter as a vertical list in a popup that opens below an
 * anchor view. The constructor sizes the window to a square of the dim480 dimension, makes it
 * focusable and touchable, and binds the adapter. toggleAnchored then alternates between showing
 * and dismissing, and narrows the window to the anchor before each show.
 */
package com.brirafen.admin.widget.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.databinding.LayoutPopListBinding;

public class AnchoredListPopup extends PopupWindow {
    Context context;

    public RecyclerView.Adapter adapter;
    private LayoutPopListBinding binding;

    public AnchoredListPopup(Context context, RecyclerView.Adapter<?> adapter) {
        super(context);
        this.context = context;
        binding = LayoutPopListBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());

        setWidth((int) this.context.getResources().getDimension(R.dimen.dim480));
        setHeight((int) this.context.getResources().getDimension(R.dimen.dim480));

        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
        // Returning true only for ACTION_OUTSIDE consumes that event before the popup's default
        // touch handling sees it; all other events pass on.
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return event.getAction() == MotionEvent.ACTION_OUTSIDE;
            }
        });

        this.adapter = adapter;

        initRecycler();
        initListeners();
    }

    private void initListeners() {
    }

    private void initRecycler() {
        binding.rvDatas.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        binding.rvDatas.setAdapter(adapter);
    }

    public void toggleAnchored(View anchor) {
        if (!isShowing()) {
            int width = anchor.getWidth();
            if (width > 0) {
                // A width of 0 means the anchor is not laid out yet, so the previous width is
                // kept. Example: a 300 px anchor with dim480 at 480 px gives 300, and that width
                // stays for later shows.
                setWidth(Math.min(width, (int) context.getResources().getDimension(R.dimen.dim480)));
            }
            // The x offset of -15 shifts the popup 15 px left of the anchor's left edge.
            showAsDropDown(anchor, -15, 0);
        } else {
            dismiss();
        }
    }
}
