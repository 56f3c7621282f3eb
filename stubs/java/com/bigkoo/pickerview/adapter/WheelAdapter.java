// Stand-in for Android-PickerView's WheelAdapter (com.bigkoo.pickerview, not served by any registry).
package com.bigkoo.pickerview.adapter;

public interface WheelAdapter<T> {
    /** Number of items. */
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
