/*
 * Turns an axis value into a label by using it as an index into a fixed array of labels.
 */
package com.elneto.esh.view.datareport;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class XAxisValueFormatter extends ValueFormatter {

    private final String[] labels;

    public XAxisValueFormatter(String[] labels) {
        this.labels = labels;
    }

    @Override
    public String getFormattedValue(float value) {
        String label = "";
        try {
            // The cast truncates, so 2.7 shows labels[2]; an index outside the array is caught and
            // gives an empty label.
            label = labels[(int) value];
        } catch (Exception e) {
            e.printStackTrace();
            // Out-of-range values show no label.
            label = "";
        }
        return label;
    }
}
