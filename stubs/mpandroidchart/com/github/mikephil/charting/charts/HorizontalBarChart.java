/*
 * Stands in for MPAndroidChart's HorizontalBarChart (stubs/mpandroidchart): one row per x label,
 * in it one plain horizontal bar per data set, as long as its value against the largest value,
 * the label at the left and, when the data draws values, the formatted value after the bar.
 * Zoom and touch settings are kept but do nothing.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class HorizontalBarChart extends View {
    private final XAxis xAxis = new XAxis();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;
    private String description = "";
    private boolean pinchZoom, doubleTapToZoom, touchEnabled = true, drawGridBackground = true, drawBorders;

    public HorizontalBarChart(Context context) {
        super(context);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(BarData data) {
        this.data = data;
    }

    public BarData getData() {
        return data;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Stored but never read here, whereas MPAndroidChart's chart zooms both axes together on a
     * pinch when this is set.
     */
    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoom = enabled;
    }

    /**
     * Only stored as well: the stub handles no touches, while MPAndroidChart's setTouchEnabled
     * switches all touch interaction on or off.
     */
    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rows = data == null ? 1 : Math.max(1, data.getXVals().size());
        int sets = data == null ? 1 : Math.max(1, data.getDataSets().size());
        float density = getResources().getDisplayMetrics().density;
        int wanted = (int) (rows * sets * 12 * density + 24 * density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        viewPortHandler.setChartDimens(getWidth(), getHeight());
        float density = getResources().getDisplayMetrics().density;
        if (drawGridBackground) canvas.drawColor(Color.rgb(240, 240, 240));
        if (data == null) return;
        int rows = Math.max(1, data.getXVals().size());
        int sets = Math.max(1, data.getDataSets().size());
        float labelWidth = 48 * density, rowHeight = (getHeight() - 16 * density) / rows, barHeight = rowHeight / sets;
        float max = data.getYMax();
        paint.setTextSize(data.getValueTextSize() * density);
        for (int row = 0; row < rows; row++) {
            float top = row * rowHeight;
            paint.setColor(Color.DKGRAY);
            // Labels always go at the left, whatever position xAxis holds; the stub never reads
            // it.
            if (row < data.getXVals().size()) canvas.drawText(data.getXVals().get(row), 0, top + rowHeight / 2, paint);
        }
        for (int s = 0; s < data.getDataSets().size(); s++) {
            BarDataSet set = data.getDataSets().get(s);
            for (BarEntry e : set.getYVals()) {
                float top = e.getXIndex() * rowHeight + s * barHeight;
                float length = max == 0 ? 0 : (getWidth() - labelWidth - 32 * density) * e.getVal() / max;
                paint.setColor(set.getColor());
                canvas.drawRect(labelWidth, top, labelWidth + length, top + barHeight * 0.9f, paint);
                if (data.isDrawValuesEnabled() && data.getValueFormatter() != null) {
                    paint.setColor(Color.BLACK);
                    canvas.drawText(data.getValueFormatter().getFormattedValue(e.getVal(), e, s, viewPortHandler),
                            labelWidth + length + 2 * density, top + barHeight * 0.8f, paint);
                }
            }
        }
        paint.setColor(Color.DKGRAY);
        // Drawn at the bottom left, whereas MPAndroidChart puts the description at the bottom
        // right.
        canvas.drawText(description, 0, getHeight() - 4 * density, paint);
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(0, 0, getWidth() - 1, getHeight() - 1, paint);
            paint.setStyle(Paint.Style.FILL);
        }
    }
}
