/*
 * Sets up a ScrollIndicatorView with a 2dp underline bar in the primary color and one tab for each
 * entry in the title list. The constructor only stores its arguments, so setup must be called
 * afterwards. setup attaches the bar and an adapter that inflates R.layout.tab_tranc for each tab
 * and puts the matching title in its textView.
 */
package com.elneto.esh.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.elneto.esh.R;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;

import java.util.List;

public class ScrollIndicatorViewUtil {
    /**
     * The list is kept by reference and read on every getCount and getView call, not copied.
     */
    private List<String> titles;
    private Context context;
    private ScrollIndicatorView indicatorView;

    public ScrollIndicatorViewUtil(Context context, ScrollIndicatorView indicatorView,
                                   List<String> titles) {
        this.indicatorView = indicatorView;
        this.titles = titles;
        this.context = context;
    }

    public void setup() {
        ColorBar colorBar = new ColorBar(context, ContextCompat.getColor(context,
                R.color.primary),
                DensityUtil.dip2px(context, 2.0F));
        indicatorView.setScrollBar(colorBar);
        indicatorView.setAdapter(new Indicator.IndicatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // convertView is ignored and a new tab is inflated on every call. Passing false
                // means parent is used only for layout params and the view is not attached here.
                convertView = LayoutInflater.from(context).inflate(R.layout.tab_tranc, parent,
                        false);
                TextView text = (TextView) convertView.findViewById(R.id.textView);
                text.setText(titles.get(position));
                return convertView;

            }
        });
    }
}
