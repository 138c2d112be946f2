/*
 * Shows selectable titles as one-line rows, reading each title from the inherited list at the
 * row's position. The constructor takes only a context, so the list has to be supplied before rows
 * are drawn.
 */
package com.elneto.esh.adapter.application.customerservice.shoporder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.customerservice.shoporder.CallCenterOrderChooseTitleBean;

public class CallCenterOrderChooseTitleAdapter extends BaseCommonAdapter<CallCenterOrderChooseTitleBean.ResultValueBean> {

    public CallCenterOrderChooseTitleAdapter(Activity context) {
        super(context);
        this.context = context;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Uses the same item_title layout as the booking-type picker, but never changes the
        // visibility of its divider view.
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_title, position);
        TextView title = (TextView) viewHolder.findView(R.id.tvTitle);

        title.setText(list.get(position).getTitle());

        return viewHolder.getRootView();
    }

}
