// Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting, not served by any registry): a plain
// view that draws the data sets as lines through their entries, scaled to its size, with the x axis, the left
// and right y axes and the legend. It does not zoom or scroll.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.text.DecimalFormat;
import java.util.List;

public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Description description = new Description();
    private LineData data;
    private float extraBottomOffset;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    /**
     * The description is kept but never drawn in this stub, whereas MPAndroidChart draws its text
     * in the chart's bottom-right corner.
     */
    public void setDescription(Description description) {
        this.description = description;
    }

    /** Pinch zoom; this chart never zooms, so there is nothing to switch. */
    public void setScaleEnabled(boolean enabled) {
    }

    /** Extra room (dp) under the chart. */
    public void setExtraBottomOffset(float offset) {
        extraBottomOffset = offset;
    }

    /** Lowest and highest value of the left axis: its own bounds where set, else those of the data. */
    public float getYChartMin() {
        return yRange()[0];
    }

    public float getYChartMax() {
        return yRange()[1];
    }

    private float[] yRange() {
        return data == null ? new float[]{0f, 1f} : axisLeft.range(data.getYMin(), data.getYMax(), axisLeft.getSpaceTop());
    }

    /**
     * No touch handling exists here, so tapping never highlights an entry, whereas MPAndroidChart
     * highlights the touched value by default.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without data this stub leaves the view blank, whereas MPAndroidChart draws its no-data
        // text ("No chart data available." by default).
        if (data == null) return;
        float d = getResources().getDisplayMetrics().density, pad = 8 * d;
        paint.setTextSize(10 * d);
        float[] y = yRange(), x = xAxis.range(data.getXMin(), data.getXMax(), 0f);
        float xRoom = xAxis.labelRoom(paint, x[0], x[1], true, d), lineH = paint.descent() - paint.ascent();
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float legendH = legend.isEnabled() ? lineH + pad : 0f;
        RectF area = new RectF(getPaddingLeft() + pad + axisLeft.labelRoom(paint, y[0], y[1], false, d),
                getPaddingTop() + pad + (bottom ? 0 : xRoom),
                getWidth() - getPaddingRight() - pad - axisRight.labelRoom(paint, y[0], y[1], false, d),
                getHeight() - getPaddingBottom() - pad - (bottom ? xRoom : 0) - legendH - extraBottomOffset * d);
        if (area.width() <= 0 || area.height() <= 0) return;
        axisLeft.render(canvas, paint, area, y[0], y[1], false, true, d);
        axisRight.render(canvas, paint, area, y[0], y[1], false, false, d);
        xAxis.render(canvas, paint, area, x[0], x[1], true, bottom, d);
        float legendX = area.left;
        for (LineDataSet set : data.getDataSets()) {
            drawSet(canvas, set, area, x, y, d);
            if (!legend.isEnabled()) continue;
            float top = getHeight() - getPaddingBottom() - pad - lineH;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor());
            canvas.drawRect(legendX, top + lineH / 4, legendX + lineH / 2, top + lineH * 3 / 4, paint);
            paint.setColor(Color.DKGRAY);
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(set.getLabel(), legendX + lineH, top - paint.ascent(), paint);
            legendX += lineH * 2 + paint.measureText(set.getLabel());
        }
    }

    private void drawSet(Canvas canvas, LineDataSet set, RectF area, float[] x, float[] y, float d) {
        List<Entry> entries = set.getEntries();
        if (entries.isEmpty()) return;
        Path path = new Path();
        float[] px = new float[entries.size()], py = new float[entries.size()];
        for (int i = 0; i < entries.size(); i++) {
            px[i] = area.left + (entries.get(i).getX() - x[0]) / (x[1] - x[0]) * area.width();
            py[i] = area.bottom - (entries.get(i).getY() - y[0]) / (y[1] - y[0]) * area.height();
            // Cubic sets here place both control points halfway between two entries, whereas
            // MPAndroidChart shapes the curve by the data set's cubic intensity.
            if (i == 0) path.moveTo(px[i], py[i]);
            else if (set.isCubic()) path.cubicTo((px[i - 1] + px[i]) / 2, py[i - 1], (px[i - 1] + px[i]) / 2, py[i], px[i], py[i]);
            else path.lineTo(px[i], py[i]);
        }
        if (set.isDrawFilled()) {
            Path fill = new Path(path);
            fill.lineTo(px[px.length - 1], area.bottom);
            fill.lineTo(px[0], area.bottom);
            fill.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getFillColor());
            paint.setAlpha(85);
            canvas.drawPath(fill, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(set.getColor());
        paint.setStrokeWidth(set.getLineWidth() * d);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(set.getValueTextSize() * d);
        paint.setTextAlign(Paint.Align.CENTER);
        DecimalFormat format = new DecimalFormat("#.##");
        // Every entry's value is written here, with no circle at the point, whereas MPAndroidChart
        // draws values only when enabled and below the max visible count (100 by default), and
        // draws circles at entries by default.
        for (int i = 0; i < px.length; i++) canvas.drawText(format.format(entries.get(i).getY()), px[i], py[i] - 4 * d, paint);
        paint.setTextSize(10 * d);
    }
}
