/*
 * Shows booking types as single-line rows of names, with a divider under every row except the
 * last. The constructor takes no list, and getView reads the inherited list and its size, so that
 * list has to hold the types before rows are drawn.
 */
package com.elneto.esh.adapter.application.customerservice.servicebooking;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.customerservice.servicebooking.CallCenterBookingType;

public class CallCenterBookingChooseTypeAdapter extends BaseCommonAdapter<CallCenterBookingType.ResultValueBean> {

    public CallCenterBookingChooseTypeAdapter(Activity context) {
        super(context);
        this.context = context;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_title, position);
        TextView title = (TextView) viewHolder.findView(R.id.tvTitle);
        View line = viewHolder.findView(R.id.line);

        // With three types, positions 0 and 1 show the divider and position 2 hides it. The else
        // branch matters because a row reused from the last position would otherwise keep its
        // divider hidden.
        if (position == list.size() - 1) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
        title.setText(list.get(position).getName());

        return viewHolder.getRootView();
    }

}
