/* Stands in for MPAndroidChart's ViewPortHandler (stubs/mpandroidchart): the chart's drawing area. */
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
    public float left, top, right, bottom;

    public void setChartDimens(float width, float height) {
        left = 0;
        top = 0;
        right = width;
        bottom = height;
    }
}
