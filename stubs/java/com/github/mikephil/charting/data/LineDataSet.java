// Stand-in for MPAndroidChart's LineDataSet (com.github.mikephil.charting, not served by any registry): the
// entries of one line, with its label and how it is drawn.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class LineDataSet {
    public enum Mode { LINEAR, CUBIC_BEZIER }

    final List<Entry> entries;
    final String label;
    Mode mode = Mode.LINEAR;
    int color = Color.rgb(140, 234, 255), fillColor = color;
    float lineWidth = 1f, valueTextSize = 9f;
    boolean drawFilled;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public List<Entry> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public int getColor() {
        return color;
    }

    public int getFillColor() {
        return fillColor;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public boolean isDrawFilled() {
        return drawFilled;
    }

    public boolean isCubic() {
        return mode == Mode.CUBIC_BEZIER;
    }

    /** Fills the area under the line with the fill colour. */
    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    /** In dp. */
    public void setLineWidth(float width) {
        lineWidth = width;
    }

    /** Size (dp) of the values written over the points. */
    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setFillColor(int color) {
        fillColor = color;
    }
}
