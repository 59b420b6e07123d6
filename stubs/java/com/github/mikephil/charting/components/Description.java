// Stand-in for MPAndroidChart (not served here): the chart's caption, at its bottom right.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    public String getText() {
        return "Description Label";
    }
}
