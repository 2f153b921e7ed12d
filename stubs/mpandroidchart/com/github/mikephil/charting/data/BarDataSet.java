/* Stands in for MPAndroidChart's BarDataSet (stubs/mpandroidchart): labelled bars of one colour. */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

/**
 * Holds a list of bar entries with a label and one colour, which is gray until setColor is called.
 */
public class BarDataSet {
    private final List<BarEntry> entries;
    private final String label;
    private int color = Color.GRAY;

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public String getLabel() {
        return label;
    }

    public List<BarEntry> getYVals() {
        return entries;
    }
}
