// Stand-in for Android-PickerView's OptionsPickerView and its Builder (com.bigkoo.pickerview, not served by any
// registry): up to three linked wheels; submit hands the chosen positions to the listener. Single-letter
// methods are the names the callers use.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.view.BasePickerView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final Builder builder;
    private final WheelView[] wheels = new WheelView[3];
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(Builder builder) {
        super(builder.context);
        this.builder = builder;
        tvTitle.setText(builder.title);
        if (builder.submitText != null) btnSubmit.setText(builder.submitText);
        if (builder.cancelText != null) btnCancel.setText(builder.cancelText);
        setCancelable(builder.cancelable);
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            wheels[i] = new WheelView(context);
            wheels[i].setCyclic(false);
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        contentContainer.addView(row);
        wheels[0].setOnItemSelectedListener(i -> linkWheels(i, 0));
        wheels[1].setOnItemSelectedListener(i -> linkWheels(wheels[0].getCurrentItem(), i));
        btnSubmit.setOnClickListener(this::submit);
    }

    @SuppressWarnings("unchecked")
    public void setPicker(List<?> options1) {
        setPicker((List<T>) options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        wheels[0].setAdapter(new ArrayWheelAdapter<>(options1 == null ? new ArrayList<T>() : options1));
        wheels[1].setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        wheels[2].setVisibility(options3 == null ? View.GONE : View.VISIBLE);
        linkWheels(0, 0);
    }

    private void linkWheels(int first, int second) {
        if (options2 != null && first >= 0 && first < options2.size()) {
            wheels[1].setAdapter(new ArrayWheelAdapter<>(options2.get(first)));
            wheels[1].setCurrentItem(second);
        }
        if (options3 != null && first >= 0 && first < options3.size() && second < options3.get(first).size()) {
            wheels[2].setAdapter(new ArrayWheelAdapter<>(options3.get(first).get(second)));
            wheels[2].setCurrentItem(0);
        }
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0);
    }

    public void D(int option1) {
        setSelectOptions(option1);
    }

    public void setSelectOptions(int option1, int option2) {
        wheels[0].setCurrentItem(option1);
        linkWheels(option1, option2);
    }

    private void submit(View v) {
        if (builder.listener != null) {
            builder.listener.onOptionsSelect(wheels[0].getCurrentItem(), options2 == null ? 0 : wheels[1].getCurrentItem(),
                    options3 == null ? 0 : wheels[2].getCurrentItem(), v);
        }
        dismiss();
    }

    public void a(List<?> options1) {
        setPicker(options1);
    }

    public void B(List<?> options1) {
        setPicker(options1);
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

        public <T> OptionsPickerView<T> a() {
            return build();
        }

        public <T> OptionsPickerView<T> M() {
            return build();
        }

        public Builder a(String submit) {
            return setSubmitText(submit);
        }

        public Builder Q(String submit) {
            return setSubmitText(submit);
        }

        public Builder b(String cancel) {
            return setCancelText(cancel);
        }

        public Builder O(String cancel) {
            return setCancelText(cancel);
        }

        public Builder c(String title) {
            return setTitleText(title);
        }

        public Builder R(String title) {
            return setTitleText(title);
        }

        public Builder N(boolean cancelable) {
            return setOutSideCancelable(cancelable);
        }

        public Builder P(boolean cancelable) {
            return setOutSideCancelable(cancelable);
        }
    }
}
