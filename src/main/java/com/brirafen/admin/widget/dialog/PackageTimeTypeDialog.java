/*
 * Bottom-anchored wheel picker that shows a title and a list of items of any type and, on confirm,
 * reports the item under the wheel. Items and title are only read when onCreate builds the wheel
 * adapter, so setItems and setTitleText must be called before the dialog is first created. The
 * wheel is non-cyclic and starts at the first item. Confirm dismisses the dialog and then calls
 * the listener, while cancel only dismisses.
 */
package com.brirafen.admin.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.brirafen.admin.R;
import com.brirafen.admin.databinding.DialogPackageTimetypeBinding;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 时间类型选择弹框
 */

public class PackageTimeTypeDialog<T> extends Dialog {

    private Context context;
    private DialogPackageTimetypeBinding binding;
    /**
     * Replaced wholesale by setItems; the wheel adapter is built from whichever list is held when
     * initView runs.
     */
    private List<T> items = new ArrayList<>();
    private String title = "";
    private PackageTimeTypeListener listener;
    private ArrayWheelAdapter<T> wheelAdapter;

    public PackageTimeTypeDialog(Context context) {
        this(context, R.style.Dialog);
        this.context = context;
    }

    public PackageTimeTypeDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * Builds the view through view binding, sets the window to full width at the bottom and wires
     * the wheel and both buttons.
     */
    private void initView() {
        binding = DialogPackageTimetypeBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        wheelAdapter = new ArrayWheelAdapter<>(items);
        binding.wvTimetype.setAdapter(wheelAdapter);
        binding.wvTimetype.setCyclic(false);
        binding.wvTimetype.setCurrentItem(0);
        binding.tvTitle.setText(title);
        binding.dialogTransactionQuery.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                // Reads the wheel's current position at tap time and maps it back to an item
                // through the adapter.
                listener.onItemChecked(wheelAdapter.getItem(binding.wvTimetype.getCurrentItem()));
            }
        });
        binding.dialogTransactionCancel.setOnClickListener(v -> {
            dismiss();
        });
    }

    /**
     * Stores the caller's list reference; later changes made after onCreate are not pushed to the
     * wheel by this method.
     */
    public void setItems(List<T> items) {
        this.items = items;
    }

    public void setTitleText(String title) {
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    public interface PackageTimeTypeListener<T> {
        void onItemChecked(T type);
    }

    public void setOnItemCheckListener(PackageTimeTypeListener<T> listener) {
        this.listener = listener;
    }
}
