// Stand-in for Android-PickerView's OptionsPickerView and its Builder (com.bigkoo.pickerview, not served by any
// registry): up to three linked wheels; submit hands the chosen positions to the listener.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.WheelOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final Builder builder;
    private final WheelOptions<T> wheelOptions;

    public OptionsPickerView(Builder builder) {
        super(builder.context);
        addTitleBar();
        this.builder = builder;
        tvTitle.setText(builder.title);
        if (builder.submitText != null) btnSubmit.setText(builder.submitText);
        if (builder.cancelText != null) btnCancel.setText(builder.cancelText);
        setCancelable(builder.cancelable);
        LinearLayout row = new LinearLayout(context);
        contentContainer.addView(row);
        wheelOptions = new WheelOptions<>(row, false);
        btnSubmit.setOnClickListener(this::submit);
    }

    @SuppressWarnings("unchecked")
    public void setPicker(List<?> options1) {
        setPicker((List<T>) options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        wheelOptions.setPicker(options1, options2, options3);
    }

    // Three independent wheels: every first-wheel item offers the same second and third lists.
    public void setNPicker(List<T> options1, List<T> options2, List<T> options3) {
        List<List<T>> second = new java.util.ArrayList<>();
        List<List<List<T>>> third = new java.util.ArrayList<>();
        for (T ignored : options1) {
            second.add(options2);
            third.add(java.util.Collections.nCopies(options2.size(), options3));
        }
        setPicker(options1, second, third);
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        wheelOptions.setCurrentItems(option1, option2);
    }

    private void submit(View v) {
        if (builder.listener != null) {
            int[] items = wheelOptions.getCurrentItems();
            builder.listener.onOptionsSelect(items[0], items[1], items[2], v);
        }
        dismiss();
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String title = "", submitText, cancelText;
        private boolean cancelable = true;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public Builder setSubmitText(String text) {
            submitText = text;
            return this;
        }

        public Builder setCancelText(String text) {
            cancelText = text;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }
}
