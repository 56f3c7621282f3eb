/*
 * Picker anchored to the bottom of the screen that lists product names in a three-column grid and
 * reports the tapped name to a ProductSelectListener. The caller shows the dialog so that onCreate
 * builds the RecyclerView and a ProductSelectAdapter over the products list, then supplies names
 * through addProducts. Tapping an item or the close icon dismisses the dialog, and only a tapped
 * item also calls the listener.
 */
package com.brirafen.admin.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ProductSelectAdapter;
import app.ui.adapter.BaseRecyclerAdapter;

import com.brirafen.admin.R;

import java.util.ArrayList;
import java.util.List;

public class SelectProductDialog extends Dialog {
    private ProductSelectAdapter productAdapter;
    private RecyclerView recyclerView;
    private ImageView closeButton;
    private ProductSelectListener listener;
    private List<String> products = new ArrayList<>();

    public SelectProductDialog(Context context) {
        this(context, R.style.Dialog);
    }

    public SelectProductDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Appends to the list that was handed to the adapter and asks the adapter to redraw.
     * productAdapter is only assigned in onCreate, so this must be called after the dialog has
     * been created by showing it. Duplicate names are kept.
     */
    public void addProducts(List<String> items) {
        products.addAll(items);
        productAdapter.notifyDataSetChanged();
    }

    public void setListener(ProductSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_product);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        closeButton = findViewById(R.id.iv_close);
        recyclerView = findViewById(R.id.recycler_view);
        // Three columns: for example, seven products fill rows of 3, 3 and 1.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        productAdapter = new ProductSelectAdapter(getContext(), products);
        recyclerView.setAdapter(productAdapter);
        productAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The dialog is dismissed before the callback runs. The name is read from products
                // at the adapter position, so products and the adapter's data must stay in the
                // same order.
                SelectProductDialog.this.dismiss();
                if (listener != null) {
                    listener.onSelect(products.get(position));
                }
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectProductDialog.this.dismiss();
            }
        });
    }

    public interface ProductSelectListener {
        void onSelect(String productName);
    }
}
