/*
 * Renders the cities of one row in the nested city check list, as rows with a check box, a name
 * and a collapsible list of areas. Each binding builds a ProductChooseCityAllLevel4Adapter over
 * the city's areas. Toggling a city sets all of its areas, while a change to an area re-derives
 * the city from its areas. Both kinds of change are then reported to the listener along with the
 * index path of the row.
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
import com.elneto.esh.view.common.ExpendListView;

import java.util.List;

public class ProductChooseCityAllLevel3Adapter extends BaseCommonAdapter<CityFilterBean.ResultValueBean.CityBean> {
    /**
     * Positions of the enclosing group and of the outer row that owns these cities; this adapter
     * passes them down to each area adapter and out in every callback.
     */
    private int groupIndex;
    private int provinceIndex;

    /**
     * May stay null; both call sites check it before notifying.
     */
    private onItemClick3 itemClickListener = null;

    public interface onItemClick3 {

        void onItemCheckChanged(boolean isChecked, int groupPosition, int childPosition, int childChildPosition);

        void onItemClick(int groupPosition, int childPosition, int childChildPosition, int childChildChildPosition);
    }

    /**
     * 设置事件监听
     * @param listener
     */
    public void setOnItemClickListener(onItemClick3 listener){
        this.itemClickListener = listener;
    }

    public ProductChooseCityAllLevel3Adapter(Context context, int groupIndex, int provinceIndex) {
        super(context);
        this.groupIndex = groupIndex;
        this.provinceIndex = provinceIndex;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_product_choose_city_all_level_3, position);

        CheckBox titleCB = (CheckBox) holder.findView(R.id.titleCB);
        TextView titleTV = (TextView) holder.findView(R.id.titleTV);
        CheckBox openCB = (CheckBox) holder.findView(R.id.openCB);
        ExpendListView listView = (ExpendListView) holder.findView(R.id.listView);
        RelativeLayout openLL = (RelativeLayout) holder.findView(R.id.openLL);
        RelativeLayout titleLL = (RelativeLayout) holder.findView(R.id.titleLL);
        titleTV.setText(list.get(position).getName());
        titleCB.setChecked(list.get(position).isChecked());
        openCB.setChecked(list.get(position).isOpen());

        // The open flag comes from the bean, so the nested list's visibility survives rebinding.
        if (list.get(position).isOpen()) {
            listView.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.GONE);
        }

        // A new area adapter is built on each binding, and this city's position is captured so its
        // callback can be mapped back to (groupIndex, provinceIndex, position).
        ProductChooseCityAllLevel4Adapter level3Adapter = new ProductChooseCityAllLevel4Adapter(context, groupIndex, provinceIndex, position);
        listView.setAdapter(level3Adapter);
        level3Adapter.setData(list.get(position).getArea());
        level3Adapter.setOnItemClickListener(new ProductChooseCityAllLevel4Adapter.onItemClick4() {
            @Override
            public void onItemClick(int childPosition) {
                // The city is re-derived before the listener is told, so the enclosing adapter
                // sees the updated city flag when it recomputes the province.
                updateCityChecked(groupIndex, provinceIndex, position);
                if (null != itemClickListener) {
                    itemClickListener.onItemClick(groupIndex, provinceIndex, position, childPosition);
                }
            }
        });
        titleLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the whole city and copies the new flag onto each of its areas before
                // notifying, so the enclosing adapter can then roll the change up to the province.
                boolean flag = !list.get(position).isChecked();
                setAreasChecked(groupIndex, provinceIndex, position, flag);
                list.get(position).setChecked(flag);
                if (null != itemClickListener){
                    itemClickListener.onItemCheckChanged(flag, groupIndex, provinceIndex, position);
                }
                notifyDataSetChanged();
            }
        });

        openLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Open state is stored on the bean, so it is kept each time the row is bound
                // again.
                list.get(position).setOpen(!list.get(position).isOpen());
                if (list.get(position).isOpen()) {
                    listView.setVisibility(View.VISIBLE);
                    openCB.setChecked(true);
                } else {
                    listView.setVisibility(View.GONE);
                    openCB.setChecked(false);
                }
                notifyDataSetChanged();
            }
        });
        return holder.getRootView();
    }

    /**
     * Writes the flag to every area of city j; the city's own flag is set by the caller.
     */
    private void setAreasChecked(int groupIndex, int i, int  j, boolean isChecked){
        CityFilterBean.ResultValueBean.CityBean city = list.get(j);
        List<CityFilterBean.ResultValueBean.CityBean.AreaBean> areas = city.getArea();
        for (int k = 0; k < areas.size(); k++) {
            CityFilterBean.ResultValueBean.CityBean.AreaBean area = areas.get(k);
            area.setChecked(isChecked);
        }
    }

    /**
     * City j becomes checked when none of its areas is unchecked. An area list with one unchecked
     * entry gives false, and an empty area list gives true.
     */
    private void updateCityChecked(int groupIndex, int i, int  j){
        CityFilterBean.ResultValueBean.CityBean city = list.get(j);
        List<CityFilterBean.ResultValueBean.CityBean.AreaBean> areas = city.getArea();
        boolean isCheckAll = true;
        for (int k = 0; k < areas.size(); k++) {
            CityFilterBean.ResultValueBean.CityBean.AreaBean area = areas.get(k);
            if (!area.isChecked()) {
                isCheckAll = false;
                break;
            }
        }
        list.get(j).setChecked(isCheckAll);
    }
}
