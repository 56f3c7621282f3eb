// Stand-in for Android-PickerView's IPickerViewData (com.bigkoo.pickerview, not served by any registry).
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
