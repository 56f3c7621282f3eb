// Stand-in for MPAndroidChart's AxisBase (com.github.mikephil.charting, not served by any registry): an axis
// with its line, grid lines and labels; draws itself along one side of the chart's content area.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

public class AxisBase extends ComponentBase {
    boolean drawGridLines = true, drawAxisLine = true, forceLabels;
    int gridColor = Color.GRAY, axisLineColor = Color.GRAY, labelCount = 6;
    float gridLineWidth = 1f, axisLineWidth = 1f, yOffset = 5f;
    float axisMinimum = Float.NaN, axisMaximum = Float.NaN;
    IAxisValueFormatter formatter;

    public void setDrawGridLines(boolean draw) {
        drawGridLines = draw;
    }

    public void setDrawAxisLine(boolean draw) {
        drawAxisLine = draw;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    /** In dp. */
    public void setGridLineWidth(float width) {
        gridLineWidth = width;
    }

    /** In dp. */
    public void setAxisLineWidth(float width) {
        axisLineWidth = width;
    }

    /** Gap (dp) between the axis line and its labels. */
    public void setYOffset(float offset) {
        yOffset = offset;
    }

    /** With force, exactly count labels evenly from the axis's minimum to its maximum; else about count at round steps. */
    public void setLabelCount(int count, boolean force) {
        labelCount = count;
        forceLabels = force;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        this.formatter = formatter;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    /** The axis's own bounds where set, else the data's. */
    public float[] range(float dataMin, float dataMax, float spaceTop) {
        float min = Float.isNaN(axisMinimum) ? dataMin : axisMinimum;
        float max = Float.isNaN(axisMaximum) ? dataMax + (dataMax - min) * spaceTop / 100f : axisMaximum;
        return new float[]{min, max > min ? max : min + 1f};
    }

    /** Where the labels and grid lines go between min and max. */
    public float[] labelValues(float min, float max) {
        if (labelCount < 2) return new float[]{min};
        if (forceLabels) {
            float[] v = new float[labelCount];
            for (int i = 0; i < labelCount; i++) v[i] = min + i * (max - min) / (labelCount - 1);
            return v;
        }
        double raw = (max - min) / (labelCount - 1), mag = Math.pow(10, Math.floor(Math.log10(raw))), r = raw / mag;
        double step = (r > 5 ? 10 : r > 2 ? 5 : r > 1 ? 2 : 1) * mag, first = Math.ceil(min / step) * step;
        int n = (int) Math.floor((max - first) / step + 1e-6) + 1;
        float[] v = new float[Math.max(n, 0)];
        for (int i = 0; i < v.length; i++) v[i] = (float) (first + i * step);
        return v;
    }

    public String label(float value) {
        return formatter != null ? formatter.getFormattedValue(value, this) : new DecimalFormat("#.##").format(value);
    }

    /**
     * Draws the grid lines, the axis line and the labels: an x axis (horizontal) at the bottom or top of the
     * area, a y axis at its left (start) or right side. The paint carries the label text size.
     */
    public void render(Canvas canvas, Paint paint, RectF area, float min, float max, boolean horizontal, boolean start, float density) {
        if (!enabled) return;
        float[] values = labelValues(min, max);
        Paint.Style style = paint.getStyle();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(gridColor);
        paint.setStrokeWidth(gridLineWidth * density);
        float[] pos = new float[values.length];
        for (int i = 0; i < values.length; i++) {
            float f = (values[i] - min) / (max - min);
            pos[i] = horizontal ? area.left + f * area.width() : area.bottom - f * area.height();
            if (!drawGridLines) continue;
            if (horizontal) canvas.drawLine(pos[i], area.top, pos[i], area.bottom, paint);
            else canvas.drawLine(area.left, pos[i], area.right, pos[i], paint);
        }
        float edge = horizontal ? (start ? area.bottom : area.top) : (start ? area.left : area.right);
        if (drawAxisLine) {
            paint.setColor(axisLineColor);
            paint.setStrokeWidth(axisLineWidth * density);
            if (horizontal) canvas.drawLine(area.left, edge, area.right, edge, paint);
            else canvas.drawLine(edge, area.top, edge, area.bottom, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        float gap = yOffset * density;
        for (int i = 0; i < values.length; i++) {
            String text = label(values[i]);
            if (horizontal) {
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(text, pos[i], start ? edge + gap - paint.ascent() : edge - gap - paint.descent(), paint);
            } else {
                paint.setTextAlign(start ? Paint.Align.RIGHT : Paint.Align.LEFT);
                canvas.drawText(text, start ? edge - gap : edge + gap, pos[i] - (paint.ascent() + paint.descent()) / 2, paint);
            }
        }
        paint.setStyle(style);
    }

    /** Room (px) the labels take beside a y axis, or under an x axis. */
    public float labelRoom(Paint paint, float min, float max, boolean horizontal, float density) {
        if (!enabled) return 0f;
        if (horizontal) return paint.descent() - paint.ascent() + yOffset * density;
        float w = 0f;
        for (float v : labelValues(min, max)) w = Math.max(w, paint.measureText(label(v)));
        return w + yOffset * density;
    }
}
