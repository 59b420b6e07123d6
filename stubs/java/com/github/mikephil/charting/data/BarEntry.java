// Stand-in for MPAndroidChart (not served here): one bar, at x, of height y.
package com.github.mikephil.charting.data;

public class BarEntry {
    private final float x;
    private float y;

    public BarEntry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }
}
