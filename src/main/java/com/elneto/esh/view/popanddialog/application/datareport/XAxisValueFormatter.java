/*
 * Maps each x-axis position of a chart to a label from a fixed array, the position serving as the
 * array index.
 */
package com.elneto.esh.view.popanddialog.application.datareport;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class XAxisValueFormatter extends ValueFormatter {

    private final String[] labels;

    public XAxisValueFormatter(String[] labels) {
        this.labels = labels;
    }

    @Override
    public String getFormattedValue(float value) {
        try {
            // The cast truncates, so 2.7 reads labels[2].
            return labels[(int) value];
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Out-of-range values show no label.
        return "";
    }
}
