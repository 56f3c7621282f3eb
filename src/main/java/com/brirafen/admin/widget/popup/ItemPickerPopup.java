/*
 * Offers a list of strings in a fixed-size popup dropped below an anchor, and reports which row
 * was tapped. The constructor inflates the layout, finds its ListView and fills it through
 * StringListAdapter2 with the given list. bindItemClick then forwards each tap to whichever of the
 * two public listeners is set. Listeners can be set at any time before a tap, because they are
 * read only when a row is clicked.
 */
package com.brirafen.admin.widget.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.brirafen.admin.R;

import app.adapter.StringListAdapter2;

import java.util.List;

public class ItemPickerPopup extends PopupWindow {
    private ListView listView;
    private StringListAdapter2 adapter;
    Context context;
    private List<String> items;
    public OnItemClickListener itemClickListener;
    public OnItemPickedListener itemPickedListener;
    private LayoutInflater inflater;
    private View contentView;

    public ItemPickerPopup(Context context, List<String> items) {
        super(context);
        this.context = context;
        this.items = items;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A null parent means the layout root's own layout params are not applied, so the popup
        // size comes from the setWidth and setHeight calls below.
        contentView = inflater.inflate(R.layout.layout_dialog, null);
        setContentView(contentView);

        setWidth((int) this.context.getResources().getDimension(R.dimen.dim250));
        setHeight((int) this.context.getResources().getDimension(R.dimen.dim250));
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
        // Returning true for ACTION_OUTSIDE consumes that event before the popup's default touch
        // handling sees it.
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return event.getAction() == MotionEvent.ACTION_OUTSIDE;
            }
        });

        initListView();
        bindItemClick();
    }

    private void bindItemClick() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The index-only listener is called first. The picked listener then gets the same
                // index and the string at that index in the constructor's list; for row 2 of [a,
                // b, c] that is (2, c).
                if (itemClickListener != null) {
                    itemClickListener.onItemClick2(i);
                }
                if (itemPickedListener != null) {
                    itemPickedListener.onItemPicked(i, items.get(i));
                }
            }
        });
    }

    private void initListView() {
        listView = contentView.findViewById(R.id.lv_list);
        adapter = new StringListAdapter2(context, items);
        listView.setAdapter(adapter);
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setItemPickedListener(OnItemPickedListener l) {
        this.itemPickedListener = l;
    }

    public interface OnItemClickListener {
        void onItemClick2(int index);
    }

    public interface OnItemPickedListener {
        void onItemPicked(int index, String item);
    }

    public void toggleDropDown(View anchor) {
        if (!isShowing()) {
            showAsDropDown(anchor, -15, 0);
        } else {
            dismiss();
        }
    }
}
