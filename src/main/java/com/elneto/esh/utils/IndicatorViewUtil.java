/*
 * Configures a tab indicator from a list of titles. The constructor stores the context, view and
 * list, and setupIndicator then sets middle dividers, a 15 dp divider padding, a 2 dp colored
 * scroll bar and an adapter. The adapter reads the stored list on every count and view request
 * instead of copying it.
 */
package com.elneto.esh.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.elneto.esh.R;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.slidebar.ColorBar;

import java.util.List;

public class IndicatorViewUtil {

    private FixedIndicatorView indicatorView;
    private List<String> titles;
    private Context context;

    public IndicatorViewUtil(Context context, FixedIndicatorView indicatorView, List<String> titles) {
        this.indicatorView = indicatorView;
        this.titles = titles;
        this.context = context;
    }

    public void setupIndicator() {
        // 设置分割线
        indicatorView.setShowDividers(FixedIndicatorView.SHOW_DIVIDER_MIDDLE);

        // 设置分割线与内容间隔
        indicatorView.setDividerPadding(DensityUtil.dip2px(context, 15f));

        //设置滚动条
        indicatorView.setScrollBar(new ColorBar(context, ContextCompat.getColor(context, R.color.login_main_color), DensityUtil.dip2px(context, 2f)));

        indicatorView.setAdapter(new Indicator.IndicatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A new item view is inflated for every position, ignoring any recycled
                // convertView, and its text is the title at that index.
                convertView = LayoutInflater.from(context).inflate(R.layout.layout_indicator_view, parent, false);
                TextView textView = convertView.findViewById(R.id.avoid_line_TV);
                textView.setText(titles.get(position));
                return convertView;
            }
        });
    }
}
