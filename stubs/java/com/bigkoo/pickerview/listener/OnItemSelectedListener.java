// Stand-in for Android-PickerView's OnItemSelectedListener (com.bigkoo.pickerview, not served by any registry).
package com.bigkoo.pickerview.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
