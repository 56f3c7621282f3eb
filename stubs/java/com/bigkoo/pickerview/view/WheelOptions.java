// Stand-in for Android-PickerView's WheelOptions (com.bigkoo.pickerview, not served by any registry): up to
// three linked wheels (the second lists the items under the first's choice, the third those under the
// second's) laid into the given LinearLayout.
package com.bigkoo.pickerview.view;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;

import java.util.ArrayList;
import java.util.List;

public class WheelOptions<T> {
    private final WheelView[] wheels = new WheelView[3];
    private final boolean restoreItem;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    /** With restoreItem, the linked wheels keep their position when the one before changes; else they go back to the first item. */
    public WheelOptions(View view, boolean restoreItem) {
        this.restoreItem = restoreItem;
        LinearLayout row = (LinearLayout) view;
        for (int i = 0; i < 3; i++) {
            wheels[i] = new WheelView(view.getContext());
            wheels[i].setCyclic(false);
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        wheels[0].setOnItemSelectedListener(i -> link(i, restoreItem ? wheels[1].getCurrentItem() : 0));
        wheels[1].setOnItemSelectedListener(i -> link(wheels[0].getCurrentItem(), i));
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        wheels[0].setAdapter(new ArrayWheelAdapter<>(options1 == null ? new ArrayList<T>() : options1));
        wheels[1].setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        wheels[2].setVisibility(options3 == null ? View.GONE : View.VISIBLE);
        link(0, 0);
    }

    private void link(int first, int second) {
        if (options2 != null && first >= 0 && first < options2.size()) {
            wheels[1].setAdapter(new ArrayWheelAdapter<>(options2.get(first)));
            second = Math.max(0, Math.min(second, options2.get(first).size() - 1));
            wheels[1].setCurrentItem(second);
        }
        if (options3 != null && first >= 0 && first < options3.size() && second < options3.get(first).size()) {
            int third = restoreItem ? wheels[2].getCurrentItem() : 0;
            wheels[2].setAdapter(new ArrayWheelAdapter<>(options3.get(first).get(second)));
            wheels[2].setCurrentItem(Math.max(0, Math.min(third, options3.get(first).get(second).size() - 1)));
        }
    }

    public void setCurrentItems(int option1, int option2) {
        wheels[0].setCurrentItem(option1);
        link(option1, option2);
    }

    /** The chosen position on each wheel (-1 on a shown wheel without items); 0 for a hidden wheel. */
    public int[] getCurrentItems() {
        int[] items = new int[3];
        for (int i = 0; i < 3; i++) items[i] = wheels[i].getVisibility() == View.VISIBLE ? wheels[i].getCurrentItem() : 0;
        return items;
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        wheels[0].setCyclic(cyclic1);
        wheels[1].setCyclic(cyclic2);
        wheels[2].setCyclic(cyclic3);
    }

    public void setLabels(String label1, String label2, String label3) {
        wheels[0].setLabel(label1);
        wheels[1].setLabel(label2);
        wheels[2].setLabel(label3);
    }

    /** Colour of the items; 0 keeps the wheel's own. The platform wheel draws all items and its dividers in that one colour. */
    public void setTextColors(int out, int center, int divider) {
        if (center != 0) for (WheelView wheel : wheels) wheel.setTextColorCenter(center);
    }

    /** In sp; 0 keeps the wheel's own. */
    public void setTextContentSize(int size) {
        if (size <= 0) return;
        for (WheelView wheel : wheels) wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, wheel.getResources().getDisplayMetrics()));
    }

    /** Shifts every wheel sideways and down by the offsets (px). */
    public void setTextXOffset(int offset) {
        for (WheelView wheel : wheels) wheel.setTranslationX(offset);
    }

    public void setTextYOffset(int offset) {
        for (WheelView wheel : wheels) wheel.setTranslationY(offset);
    }

    // The platform wheel lays out its items, labels and dividers itself: these settings have nothing to act on.
    public void setLabelOffsets(int offset1, int offset2, int offset3) {
    }

    public void setTypeface(Typeface typeface) {
    }

    public void setDividerType(WheelView.DividerType type) {
    }

    public void setLineSpacingMultiplier(float multiplier) {
    }

    public void setItemsVisible(int count) {
    }

    public void isCenterLabel(boolean centerOnly) {
    }
}
