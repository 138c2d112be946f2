// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting.components.Description): a text
// at the bottom right of a chart.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {

    private String text = "Description Label";

    public Description() {
        mTextSize = 8f;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
