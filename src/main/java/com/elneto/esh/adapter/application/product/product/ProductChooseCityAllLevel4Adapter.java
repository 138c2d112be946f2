/*
 * Renders the areas of one city as a flat check list, the leaf level of the nested city chooser.
 * Tapping a row flips that area's flag in place, reports the tapped position to the listener if
 * one is set, and redraws the list. The enclosing city adapter then re-derives the city from its
 * areas.
 */
package com.elneto.esh.adapter.application.product.product;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.common.CityFilterBean;

public class ProductChooseCityAllLevel4Adapter extends BaseCommonAdapter<CityFilterBean.ResultValueBean.CityBean.AreaBean> {
    /**
     * Index path of the city these areas belong to. The callback reports only the area position,
     * and the enclosing adapter adds the surrounding indexes itself.
     */
    private int groupIndex;
    private int provinceIndex;
    private int cityIndex;

    private onItemClick4 itemClickListener = null;

    public interface onItemClick4 {

        /**
         * Carries only the area's position within this list.
         */
        void onItemClick(int childChildChildPosition);
    }

    /**
     * 设置事件监听
     * @param listener
     */
    public void setOnItemClickListener(onItemClick4 listener){
        this.itemClickListener = listener;
    }

    public ProductChooseCityAllLevel4Adapter(Context context, int groupIndex, int provinceIndex, int cityIndex) {
        super(context);
        this.groupIndex = groupIndex;
        this.provinceIndex = provinceIndex;
        this.cityIndex = cityIndex;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_product_choose_city_all_level_4, position);

        CheckBox titleCB = (CheckBox) holder.findView(R.id.titleCB);
        TextView titleTV = (TextView) holder.findView(R.id.titleTV);
        RelativeLayout titleLL = (RelativeLayout) holder.findView(R.id.openLL);
        titleCB.setChecked(list.get(position).isChecked());
        titleTV.setText(list.get(position).getName());


        titleLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is flipped before the listener runs, so the enclosing adapter reads the
                // new value when it recomputes the city.
                list.get(position).setChecked(!list.get(position).isChecked());
                if (null != itemClickListener) {
                    itemClickListener.onItemClick(position);
                }
                notifyDataSetChanged();
            }
        });

        return holder.getRootView();
    }

}
