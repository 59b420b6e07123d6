// Stand-in for MPAndroidChart (not served here): a labelled set of bars and how they look.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import java.util.List;

public class BarDataSet implements IBarDataSet {
    private final List<BarEntry> entries;
    private final String label;
    /**
     * One colour for every bar of the set, where the library keeps a list of colours and cycles
     * through it bar by bar.
     */
    private int color = Color.rgb(140, 234, 255);
    private int valueTextColor = Color.BLACK;
    private float valueTextSize = 9f;
    private int barBorderColor = Color.BLACK;
    private float barBorderWidth;

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    @Override public List<BarEntry> getEntries() { return entries; }
    @Override public String getLabel() { return label; }
    @Override public int getColor() { return color; }
    @Override public int getValueTextColor() { return valueTextColor; }
    @Override public float getValueTextSize() { return valueTextSize; }
    @Override public int getBarBorderColor() { return barBorderColor; }
    @Override public float getBarBorderWidth() { return barBorderWidth; }

    public void setColor(int color) {
        this.color = color;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    /** In dp. */
    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public void setBarBorderColor(int color) {
        barBorderColor = color;
    }

    /** In dp; 0 draws no border. */
    public void setBarBorderWidth(float width) {
        barBorderWidth = width;
    }
}
