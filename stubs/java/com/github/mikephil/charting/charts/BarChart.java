// Stand-in for MPAndroidChart (not served here): a view that draws the bars, value labels, x-axis labels and legend it is given.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * Draws no y axis: axisLeft and axisRight only take settings here, while the library draws both,
 * with labels and grid lines, by default.
 */
public class BarChart extends View {
    private static final float BAR_WIDTH = 0.85f;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String noDataText = "No chart data available.";
    private int noDataTextColor = Color.rgb(247, 189, 51);
    private BarData data;
    private float phaseY = 1f;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public Legend getLegend() { return legend; }
    public Description getDescription() { return description; }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    /** Borders are off, as in the library by default; nothing here turns them on. */
    public void setBorderColor(int color) {}

    /** The grid background is off, as in the library by default; nothing here turns it on. */
    public void setGridBackgroundColor(int color) {}

    /** This chart takes no gestures either way. */
    public void setTouchEnabled(boolean enabled) {}

    public void setData(BarData data) {
        this.data = data;
    }

    /** Grows the bars from the axis over the given milliseconds. */
    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            phaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private float px(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = 0f, maxY = 0f, valueText = 0f;
        if (data != null) {
            for (IBarDataSet set : data.getDataSets()) {
                for (BarEntry e : set.getEntries()) {
                    minX = Math.min(minX, e.getX());
                    maxX = Math.max(maxX, e.getX());
                    minY = Math.min(minY, e.getY());
                    maxY = Math.max(maxY, e.getY());
                }
                valueText = Math.max(valueText, px(set.getValueTextSize()));
            }
        }
        paint.setTextAlign(Paint.Align.CENTER);
        if (minX > maxX) {
            paint.setColor(noDataTextColor);
            paint.setTextSize(px(12f));
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        if (maxY == minY) maxY = minY + 1f;
        boolean labels = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled();
        float labelHeight = labels ? px(xAxis.getTextSize()) * 1.5f : 0f;
        boolean labelsOnTop = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float legendHeight = legend.isEnabled() ? px(legend.getTextSize()) * 1.8f : 0f;
        float left = px(5f), right = getWidth() - px(5f);
        float top = px(5f) + valueText * 1.4f + (labelsOnTop ? labelHeight : 0f);
        float bottom = getHeight() - px(5f) - legendHeight - (labelsOnTop ? 0f : labelHeight);
        float x0 = minX - 0.5f, xSpan = maxX - minX + 1f;
        float scaleX = (right - left) / xSpan, scaleY = (bottom - top) / (maxY - minY);
        float zeroY = bottom - (0f - minY) * scaleY;

        // Bars, their borders and their value labels.
        for (IBarDataSet set : data.getDataSets()) {
            paint.setTextSize(px(set.getValueTextSize()));
            for (BarEntry e : set.getEntries()) {
                float l = left + (e.getX() - BAR_WIDTH / 2 - x0) * scaleX, r = l + BAR_WIDTH * scaleX;
                float t = zeroY - e.getY() * phaseY * scaleY;
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor());
                canvas.drawRect(l, Math.min(t, zeroY), r, Math.max(t, zeroY), paint);
                if (set.getBarBorderWidth() > 0f) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(px(set.getBarBorderWidth()));
                    paint.setColor(set.getBarBorderColor());
                    canvas.drawRect(l, Math.min(t, zeroY), r, Math.max(t, zeroY), paint);
                    paint.setStyle(Paint.Style.FILL);
                }
                paint.setColor(set.getValueTextColor());
                canvas.drawText(data.getValueFormatter().getFormattedValue(e.getY()), (l + r) / 2, Math.min(t, zeroY) - px(3f), paint);
            }
        }

        // The x axis: its line, grid lines and labels, labelCount at most, granularity apart.
        float axisY = labelsOnTop ? top : bottom;
        paint.setStrokeWidth(px(1f));
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(Color.GRAY);
            canvas.drawLine(left, axisY, right, axisY, paint);
        }
        float step = Math.max(xAxis.getGranularity(), (maxX - minX) / (xAxis.getLabelCount() - 1));
        step = (float) Math.ceil(step / xAxis.getGranularity()) * xAxis.getGranularity();
        paint.setTextSize(px(xAxis.getTextSize()));
        for (float v = minX; xAxis.isEnabled() && v <= maxX + 1e-3f; v += step) {
            float x = left + (v - x0) * scaleX;
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(x, top, x, bottom, paint);
            }
            if (labels) {
                paint.setColor(xAxis.getTextColor());
                float y = labelsOnTop ? top - px(3f) : bottom + px(xAxis.getTextSize()) * 1.2f;
                canvas.drawText(xAxis.getValueFormatter().getAxisLabel(v, xAxis), x, y, paint);
            }
        }

        // The legend: a colour square and the label of each set.
        paint.setTextAlign(Paint.Align.LEFT);
        float textSize = px(legend.getTextSize()), x = left;
        for (IBarDataSet set : legend.isEnabled() ? data.getDataSets() : java.util.Collections.<IBarDataSet>emptyList()) {
            paint.setTextSize(textSize);
            paint.setColor(set.getColor());
            canvas.drawRect(x, getHeight() - px(5f) - textSize, x + textSize, getHeight() - px(5f), paint);
            paint.setColor(legend.getTextColor());
            String label = set.getLabel() == null ? "" : set.getLabel();
            canvas.drawText(label, x + textSize * 1.4f, getHeight() - px(5f), paint);
            x += textSize * 2.4f + paint.measureText(label);
        }
        if (description.isEnabled()) {
            paint.setTextAlign(Paint.Align.RIGHT);
            paint.setTextSize(px(description.getTextSize()));
            paint.setColor(description.getTextColor());
            canvas.drawText(description.getText(), right, getHeight() - px(5f), paint);
        }
    }
}
