// Stand-in for Android-PickerView's WheelView (com.bigkoo.pickerview, not served by any registry): a wheel of
// the adapter's items on the platform NumberPicker; reports the item that stops in the centre.
package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.adapter.WheelAdapter;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.bigkoo.pickerview.model.IPickerViewData;

public class WheelView extends NumberPicker {
    private WheelAdapter<?> adapter;
    private OnItemSelectedListener listener;
    private boolean cyclic = true;
    private String label = "";
    private Integer centerColor, outColor;

    /** How wide the lines around the centre item run; the platform wheel draws its own. */
    public enum DividerType { FILL, WRAP }

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (listener != null) listener.onItemSelected(newVal);
        });
    }

    public static String textOf(Object item) {
        return item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        int count = adapter == null ? 0 : adapter.getItemsCount();
        String[] texts = new String[Math.max(count, 1)];
        texts[0] = "";
        for (int i = 0; i < count; i++) texts[i] = textOf(adapter.getItem(i)) + label;
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(texts.length - 1);
        setDisplayedValues(texts);
        setWrapSelectorWheel(cyclic);
    }

    /** A unit written after every item. */
    public void setLabel(String label) {
        this.label = label == null ? "" : label;
        if (adapter != null) setAdapter(adapter);
    }

    public WheelAdapter<?> getAdapter() {
        return adapter;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        setWrapSelectorWheel(cyclic);
    }

    public void setCurrentItem(int index) {
        setValue(index);
    }

    public int getCurrentItem() {
        return adapter == null || adapter.getItemsCount() == 0 ? -1 : getValue();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setTextColorCenter(int color) {
        centerColor = color;
        applyTextColors();
    }

    /** The colour of the items above and below the centre one. */
    public void setTextColorOut(int color) {
        outColor = color;
        applyTextColors();
    }

    // The platform wheel paints the scrolling items in setTextColor's colour and shows the centre one in its input field.
    private void applyTextColors() {
        setTextColor(outColor != null ? outColor : centerColor);
        if (centerColor == null) return;
        for (int i = 0; i < getChildCount(); i++)
            if (getChildAt(i) instanceof EditText) ((EditText) getChildAt(i)).setTextColor(centerColor);
    }

    /** Rows are the text height times the multiplier; the platform wheel shows three rows. */
    public void setLineSpacingMultiplier(float multiplier) {
        setMinimumHeight(Math.round(3 * getTextSize() * multiplier));
    }
}
