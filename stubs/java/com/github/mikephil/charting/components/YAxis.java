// Stand-in for MPAndroidChart's YAxis (com.github.mikephil.charting, not served by any registry).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    float spaceTop = 10f;

    /** Room left above the largest value, in percent of the range, when no maximum is set. */
    public void setSpaceTop(float percent) {
        spaceTop = percent;
    }

    public float getSpaceTop() {
        return spaceTop;
    }
}
