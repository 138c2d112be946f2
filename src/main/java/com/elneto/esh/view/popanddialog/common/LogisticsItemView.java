/*
 * Compound view showing one title and value pair. Every constructor ends in initView, which
 * inflates update_logistics_item and adds it as the only child. setTitleAndValue then fills its
 * two text views.
 */
package com.elneto.esh.view.popanddialog.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.R;

public class LogisticsItemView extends LinearLayout {

    private TextView titleView;
    private TextView valueView;

    public LogisticsItemView(Context context) {
        this(context, null);
    }

    public void setTitleAndValue(String title, String value) {
        titleView.setText(title);
        valueView.setText(value);
    }

    public LogisticsItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LogisticsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context c) {
        // Inflated with a null parent, so the item root's layout_ attributes from XML are dropped
        // and addView gives it this LinearLayout's default parameters.
        View itemView = LayoutInflater.from(c).inflate(R.layout.update_logistics_item, null);
        titleView = (TextView) itemView.findViewById(R.id.tv_title);
        valueView = (TextView) itemView.findViewById(R.id.tv_value);
        addView(itemView);
    }
}
