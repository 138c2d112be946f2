/*
 * Renders a read-only row for each accessory item: photo, name, code, two counts, spec and type,
 * and a colored status badge chosen by isNew. Each row comes from ViewHolder.obtain, which is
 * given the recycled view. Every call sets every text, the visibility and the badge style, so no
 * value from a recycled row carries over.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.AccessoryItemDetail;
import com.elneto.esh.utils.HttpRequestUtils;

import java.util.List;

public class AccessoryAdpter extends BaseCommonAdapter<AccessoryItemDetail> {
    private Context context2;
    /**
     * Same list handed to the superclass; getView reads rows from this reference by position.
     */
    private List<AccessoryItemDetail> accessories;

    public AccessoryAdpter(Context context, List<AccessoryItemDetail> list) {
        super(context, list);
        this.context2 = context;
        this.accessories = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.accessory_item, position);
        TextView tv2 = (TextView) viewHolder.findView(R.id.tv_name);
        TextView tv3 = (TextView) viewHolder.findView(R.id.tv_code);
        TextView tv4 = (TextView) viewHolder.findView(R.id.tv_count);
        TextView tvCountDefective = (TextView) viewHolder.findView(R.id.tvCountDefective);
        View view = viewHolder.findView(R.id.view);
        TextView tvSpecAndType = (TextView) viewHolder.findView(R.id.tvSpecAndType);
        TextView tvStatus = (TextView) viewHolder.findView(R.id.tvStatus);
        ImageView imgPath = (ImageView) viewHolder.findView(R.id.iv_photo);
        // Image loading is started on every bind, recycled rows included.
        HttpRequestUtils.loadImage(imgPath, accessories.get(position).getImgUrl());

        // Only the first row hides its separator, so separators fall between rows and not above
        // the list.
        if (position == 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        // mutate() gives this row its own drawable state, so setting the color does not alter
        // other rows that share the same background resource. The cast requires the status
        // background to be a shape (GradientDrawable).
        GradientDrawable gdStatus = (GradientDrawable) tvStatus.getBackground().mutate();
        // isNew picks one of two complete badge styles, each with its own label, fill color and
        // text color.
        if (accessories.get(position).isNew()) {
            gdStatus.setColor(Color.parseColor("#FFDCF5EF"));
            tvStatus.setText("良品");
            tvStatus.setTextColor(Color.parseColor("#FF2DB793"));
        } else {
            tvStatus.setText("废品");
            gdStatus.setColor(Color.parseColor("#FFFEF4E8"));
            tvStatus.setTextColor(Color.parseColor("#FFEFB76D"));
        }

        tv2.setText(accessories.get(position).getName());
        tv3.setText("编码：" + accessories.get(position).getCode());
        // The first count comes from getCount and the second from getBackCount.
        tv4.setText("良品：" + accessories.get(position).getCount() + "件");
        tvCountDefective.setText("废品：" + accessories.get(position).getBackCount() + "件");
        tvSpecAndType.setText("规格型号：" + accessories.get(position).getSpec() + "/" + accessories.get(position).getType());
        return viewHolder.getItemView();
    }


}
