/*
 * Renders the second level of a nested check list built from CityFilterBean data. Each row is one
 * ResultValueBean with a check box, a name and a collapsible nested list. Each binding builds a
 * ProductChooseCityAllLevel3Adapter over the row's cities, which in turn nests a
 * ProductChooseCityAllLevel4Adapter over a city's areas. Checking a row pushes its state down to
 * every city and area below it. Changes reported by the nested adapter are rolled back up: a city
 * counts as checked only when all its areas are, and a row only when all its cities are, and each
 * change is then passed on to the outward listener if one is set.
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

public class ProductChooseCityAllLevel2Adapter extends BaseCommonAdapter<CityFilterBean.ResultValueBean> {
    /**
     * Index of this list within the enclosing level, handed unchanged to each nested adapter and
     * reported in onItemCheckChanged when a whole row is toggled.
     */
    private int groupIndex;

    /**
     * Optional, because every call site checks it for null; leaving it unset only silences outward
     * notifications.
     */
    private onItemClick2 itemClickListener = null;

    /**
     * Callbacks toward the enclosing level: onItemCheckChanged when a whole row is toggled here,
     * onItemClick after any change that comes up from a nested city or area.
     */
    public interface onItemClick2 {

        void onItemCheckChanged(boolean isChecked, int groupPosition, int childPosition);

        void onItemClick(int groupPosition, int childPosition, int childChildPosition);
    }

    /**
     * 设置事件监听
     * @param listener
     */
    public void setOnItemClickListener(onItemClick2 listener){
        this.itemClickListener = listener;
    }

    public ProductChooseCityAllLevel2Adapter(Context context, int groupIndex) {
        super(context);
        this.context = context;
        this.groupIndex = groupIndex;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The row layout is obtained through ViewHolder, and the child views below are looked up
        // through it again on every binding.
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_product_choose_city_all_level_2, position);

        CheckBox titleCB = (CheckBox) holder.findView(R.id.titleCB);
        TextView titleTV = (TextView) holder.findView(R.id.titleTV);
        CheckBox openCB = (CheckBox) holder.findView(R.id.openCB);
        ExpendListView listView = (ExpendListView) holder.findView(R.id.listView);
        RelativeLayout openLL = (RelativeLayout) holder.findView(R.id.openLL);
        RelativeLayout titleLL = (RelativeLayout) holder.findView(R.id.titleLL);
        titleTV.setText(list.get(position).getName());
        titleCB.setChecked(list.get(position).isChecked());
        openCB.setChecked(list.get(position).isOpen());

        // The expanded state is stored on the bean rather than the view, so a row keeps its open
        // or closed state each time it is bound again.
        if (list.get(position).isOpen()) {
            listView.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.GONE);
        }

        // A fresh nested adapter is created on every binding and given this row's position, so the
        // index path it reports back is (groupIndex, this row, city).
        ProductChooseCityAllLevel3Adapter level3Adapter = new ProductChooseCityAllLevel3Adapter(context, groupIndex, position);
        listView.setAdapter(level3Adapter);
        level3Adapter.setData(list.get(position).getCity());
        level3Adapter.setOnItemClickListener(new ProductChooseCityAllLevel3Adapter.onItemClick3() {
            @Override
            public void onItemCheckChanged(boolean isChecked, int groupPosition, int childPosition, int childChildPosition) {
                // A whole city was toggled in the nested list: its areas and the city itself get
                // the new flag, and then this row is re-derived from all its cities. The change is
                // passed outward through onItemClick, the same callback used for area changes.
                setAreasChecked(groupPosition, childPosition, childChildPosition, isChecked);
                list.get(childPosition).getCity().get(childChildPosition).setChecked(isChecked);
                updateProvinceChecked(groupPosition, childPosition);
                if (null != itemClickListener) {
                    itemClickListener.onItemClick(groupPosition, childPosition, childChildPosition);
                }
            }

            @Override
            public void onItemClick(int groupPosition, int childPosition, int childChildPosition, int childChildChildPosition) {
                // An area changed. The city is re-derived from its areas first and the row from
                // its cities second; the order matters because updateProvinceChecked reads the
                // city flags that updateCityChecked has just written.
                updateCityChecked(groupPosition, childPosition, childChildPosition);
                updateProvinceChecked(groupPosition, childPosition);
                if (null != itemClickListener) {
                    itemClickListener.onItemClick(groupPosition, childPosition, childChildPosition);
                }
            }
        });

        titleLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggling the row: going from unchecked checks every city and area beneath it,
                // and going from checked clears them all.
                boolean flag = !list.get(position).isChecked();
                setCitiesChecked(groupIndex, position, flag);
                list.get(position).setChecked(flag);
                if (null != itemClickListener){
                    itemClickListener.onItemCheckChanged(flag, groupIndex, position);
                }
                // Rebinding the rows makes getView build fresh nested adapters that show the
                // cascaded flags.
                notifyDataSetChanged();
            }
        });

        openLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the stored open flag and mirrors it on the arrow check box and the nested
                // list straight away; the rebinding that follows reads the same flag.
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
     * Writes the same flag to every city of row i and to every area of each of those cities; the
     * row's own flag is set by the caller.
     */
    private void setCitiesChecked(int groupIndex, int  i, boolean isChecked){
        List<CityFilterBean.ResultValueBean.CityBean> cities = list.get(i).getCity();
        for (int j = 0; j < cities.size(); j++) {
            CityFilterBean.ResultValueBean.CityBean city = cities.get(j);
            city.setChecked(isChecked);
            List<CityFilterBean.ResultValueBean.CityBean.AreaBean> areas = city.getArea();
            for (int k = 0; k < areas.size(); k++) {
                CityFilterBean.ResultValueBean.CityBean.AreaBean area = areas.get(k);
                area.setChecked(isChecked);
            }
        }
    }

    /**
     * Applies the flag to all areas of city j in row i, then to the city itself.
     */
    private void setAreasChecked(int groupIndex, int i, int  j, boolean isChecked){
        CityFilterBean.ResultValueBean.CityBean city = list.get(i).getCity().get(j);
        List<CityFilterBean.ResultValueBean.CityBean.AreaBean> areas = city.getArea();
        for (int k = 0; k < areas.size(); k++) {
            CityFilterBean.ResultValueBean.CityBean.AreaBean area = areas.get(k);
            area.setChecked(isChecked);
        }
        list.get(i).getCity().get(j).setChecked(isChecked);
    }

    /**
     * A city is checked when none of its areas is unchecked. Areas [checked, unchecked] give
     * false, and the loop stops at the second area; an empty area list leaves the city checked.
     */
    private void updateCityChecked(int groupIndex, int  i, int  j){
        CityFilterBean.ResultValueBean.CityBean city = list.get(i).getCity().get(j);
        List<CityFilterBean.ResultValueBean.CityBean.AreaBean> areas = city.getArea();
        boolean isCheckAll = true;
        for (int k = 0; k < areas.size(); k++) {
            CityFilterBean.ResultValueBean.CityBean.AreaBean area = areas.get(k);
            if (!area.isChecked()) {
                isCheckAll = false;
                break;
            }
        }
        list.get(i).getCity().get(j).setChecked(isCheckAll);
    }

    /**
     * The same rule one level up: row i is checked only when every one of its cities is. Cities
     * [checked, checked] give true, and a row with no cities also comes out checked.
     */
    private void updateProvinceChecked(int groupIndex, int  i){
        List<CityFilterBean.ResultValueBean.CityBean> cities = list.get(i).getCity();
        boolean isCheckAll = true;
        for (int j = 0; j < cities.size(); j++) {
            CityFilterBean.ResultValueBean.CityBean city = cities.get(j);
            if (!city.isChecked()) {
                isCheckAll = false;
                break;
            }
        }
        list.get(i).setChecked(isCheckAll);
    }
}
