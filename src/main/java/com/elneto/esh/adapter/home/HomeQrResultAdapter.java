/*
 * Shows the results of a code scan. Each row shows a type label, derived from the item's numeric
 * type by getTypeLabel, above its title and subtitle. The list comes from the base adapter, and
 * the constructor takes an Activity as its context.
 */
package com.elneto.esh.adapter.home;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.home.HomeQrBean;

/**
 * 扫码结果
 */

public class HomeQrResultAdapter extends BaseCommonAdapter<HomeQrBean.ResultValueBean.QRCodeSearchBean> {

    public HomeQrResultAdapter(Activity context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_home_qr_result, position);
        TextView typeName = holder.findView(R.id.tv_info1);
        TextView title = holder.findView(R.id.title);
        TextView subTitle = holder.findView(R.id.subTitle);

        // The label comes from the numeric type, not from a text field of the item.
        typeName.setText(getTypeLabel(position));
        title.setText(list.get(position).getTitle());
        subTitle.setText(list.get(position).getSubTitle());

        return holder.getRootView();
    }

    /**
     * 获取头部标题
     */
    private String getTypeLabel(int position) {
        // Type 1 maps to work order, 2 to spare part, 3 to project and 4 to contract. Any other
        // code returns an empty label.
        String typeLabel = "";
        // getType is read again for each test. Since the four codes are distinct, at most one
        // branch matches.
        if (list.get(position).getType() ==1) {
            typeLabel = "工单";
        } else if (list.get(position).getType() ==2){
            typeLabel = "备件";
        } else if (list.get(position).getType()== 3){
            typeLabel = "项目";
        } else if (list.get(position).getType() ==4){
            typeLabel = "合同";
        }
        return typeLabel;
    }
}
