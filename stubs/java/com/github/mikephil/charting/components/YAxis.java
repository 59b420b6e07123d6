// Stand-in for MPAndroidChart (not served here): a vertical axis (drawn by this stand-in only as the bars' scale).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
