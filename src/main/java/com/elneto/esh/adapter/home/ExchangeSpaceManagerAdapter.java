/*
 * Lists service spaces with a logo, name, a status label and an action icon whose visibility is
 * one switch for the whole list. Rows are reused through ViewHolder, and items come from
 * BaseCommonAdapter's list.
 */
package com.elneto.esh.adapter.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.organization.servicespace.ServiceSpsce;
import com.elneto.esh.R;
import com.elneto.esh.utils.HttpRequestUtils;
import com.github.siyamed.shapeimageview.RoundedImageView;

public class ExchangeSpaceManagerAdapter extends BaseCommonAdapter<ServiceSpsce.ServiceSpaceItem> {

    private boolean showAction;

    public ExchangeSpaceManagerAdapter(Context context) {
        super(context);
    }

    /**
     * Does not redraw; call notifyDataSetChanged after changing it so visible rows pick it up.
     */
    public void setShowAction(boolean showAction) {
        this.showAction = showAction;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = ViewHolder.obtain(view, viewGroup, R.layout.item_exchange_space_manager, i);
        RoundedImageView logoImage = viewHolder.findView(R.id.img_logo);
        TextView nameText = viewHolder.findView(R.id.tv_name);
        LinearLayout warnLayout = viewHolder.findView(R.id.ll);
        TextView warnText = viewHolder.findView(R.id.tv_state);
        ImageView actionImage = viewHolder.findView(R.id.img_select);
        View lineArrival = viewHolder.findView(R.id.view_line);

        // The logo is requested through HttpRequestUtils from the item's logo value on every bind,
        // including reused rows.
        HttpRequestUtils.loadImage(logoImage, list.get(i).getLogo());
        // The divider is hidden under the last row and shown under all the others.
        if (i == list.size() - 1) {
            lineArrival.setVisibility(View.GONE);
        } else {
            lineArrival.setVisibility(View.VISIBLE);
        }
        // Disabled wins over expired: an item that is both shows "已停用". With neither, the label is
        // hidden so a reused row does not keep an old one.
        if (list.get(i).isDisable()) {
            warnText.setText("已停用");
            warnText.setVisibility(View.VISIBLE);
        } else if (list.get(i).isExpire()) {
            warnText.setText("已到期");
            warnText.setVisibility(View.VISIBLE);
        } else {
            warnText.setVisibility(View.GONE);
        }
        actionImage.setVisibility(showAction ? View.VISIBLE : View.GONE);
        nameText.setText(list.get(i).getName());

        return viewHolder.getRootView();
    }
}
