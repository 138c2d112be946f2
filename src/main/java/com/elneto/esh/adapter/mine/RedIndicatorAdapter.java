/*
 * Supplies the tab views for the shizhefei Indicator widget, one tab for each StaffNum in the list
 * given to the constructor. Each tab shows the item's title and a red dot that is visible when
 * isShow() is true.
 */
package com.elneto.esh.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.common.StaffNum;
import com.shizhefei.view.indicator.Indicator;

import java.util.ArrayList;
import java.util.List;

public class RedIndicatorAdapter extends Indicator.IndicatorAdapter {

    private Context context;
    /**
     * The empty starting list is replaced by the constructor argument, so getCount follows the
     * size of the caller's list.
     */
    private List<StaffNum> staffList = new ArrayList<>();

    public RedIndicatorAdapter(Context context, List<StaffNum> staffList) {
        this.context = context;
        this.staffList = staffList;
    }

    @Override
    public int getCount() {
        return staffList.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new tab view is inflated on every call and convertView is ignored. The dot's
        // visibility is therefore set fresh from the current item each time.
        convertView = LayoutInflater.from(context).inflate(R.layout.tab_redsnder_item, parent, false);
        TextView textView = (TextView) convertView.findViewById(R.id.item_text);
        ImageView imageView = (ImageView) convertView.findViewById(R.id.red_dot);
        textView.setText(staffList.get(position).getTitleName());
        if (staffList.get(position).isShow()) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
        return convertView;
    }
}
