/*
 * Shows staff members as rows of a rounded avatar and a name. No location or time data is
 * displayed.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.track.StaffPositionInfo;
import com.elneto.esh.utils.HttpRequestUtils;
import com.github.siyamed.shapeimageview.RoundedImageView;

import java.util.List;

public class StaffNeedlessPositionAdapter extends BaseCommonAdapter<StaffPositionInfo> {
    private Context context;
    private List<StaffPositionInfo> positions;

    public StaffNeedlessPositionAdapter(Context context, List<StaffPositionInfo> list) {
        super(context, list);
        this.context = context;
        positions = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent,
                R.layout.item_staff_position_need_less, position);
        RoundedImageView imageHead = (RoundedImageView) viewHolder.findView(R.id.image_head);
        TextView textName = (TextView) viewHolder.findView(R.id.text_name);
        // The avatar is loaded asynchronously through HttpRequestUtils.loadImage from the head
        // image address. The name is set directly from the same StaffPositionInfo.
        HttpRequestUtils.loadImage(imageHead,positions.get(position).getHeadImg());
        textName.setText(positions.get(position).getName());

        return viewHolder.getItemView();
    }
}
