/*
 * Lists order field settings by their show name. Each row has an icon, and a tap on that icon
 * reports the row position through OnClickListener.
 */
package com.elneto.esh.adapter.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.home.OrderFieldSettingsListBean;

public class HomePageOrderSettingUnAdapter extends BaseCommonAdapter<OrderFieldSettingsListBean> {
    private Context context;
    private OnClickListener clickListener;

    public void setOnClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public HomePageOrderSettingUnAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_homepage_ordersetting_commonlyfunction_un, position);
        TextView tvModuleName;
        ImageView ivCommonly;

        tvModuleName = holder.findView(R.id.tv_modulename);
        ivCommonly = holder.findView(R.id.iv_commonly);

        // Reads the show name from the inherited list at this position.
        tvModuleName.setText(list.get(position).getShowName());

        // Only the icon takes the tap, not the whole row. clickListener must be set before any tap
        // because it is not null-checked.
        ivCommonly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemClick(position);
            }
        });

        return holder.getRootView();
    }


    /**
     * The single callback receives the index of the row whose icon was tapped, in the inherited
     * list.
     */
    public interface OnClickListener {
        void onItemClick(int position);
    }
}
