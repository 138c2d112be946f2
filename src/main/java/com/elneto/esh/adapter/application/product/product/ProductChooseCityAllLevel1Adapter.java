/*
 * Drives a nested region chooser in which each row is a top-level group with a check box, an
 * expand toggle and an embedded ExpendListView of its second-level entries. The embedded list is
 * served by a ProductChooseCityAllLevel2Adapter built for that row. Checked state is kept in the
 * bean tree rather than in the views. Checking a group pushes the value down through every
 * second-level entry, city and area, while child changes arrive through the onItemClick2 callbacks
 * and recompute parent flags from the bottom up. Every change ends with notifyDataSetChanged, so
 * the views are redrawn from the beans.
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
import com.elneto.esh.domain.common.CityFilterAllBean;
import com.elneto.esh.domain.common.CityFilterBean;
import com.elneto.esh.view.common.ExpendListView;

import java.util.List;

public class ProductChooseCityAllLevel1Adapter extends BaseCommonAdapter<CityFilterAllBean.AllBean> {

    public ProductChooseCityAllLevel1Adapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_product_choose_city_all_level_1, position);

        CheckBox checkBoxLevel1 = (CheckBox) viewHolder.findView(R.id.checkbox_level1);
        TextView tvNameLevel1 = (TextView) viewHolder.findView(R.id.tv_name_level1);
        // This check box mirrors the open flag, not the checked flag, so it acts as the expand
        // indicator.
        final CheckBox checkBoxLevel1State = (CheckBox) viewHolder.findView(R.id.checkbox_level1_state);
        final ExpendListView expList = (ExpendListView) viewHolder.findView(R.id.expList);
       final RelativeLayout rlCheckbox = (RelativeLayout) viewHolder.findView(R.id.rl_checkbox_level_1);
        final RelativeLayout rlCheckBoxState = (RelativeLayout) viewHolder.findView(R.id.rl_checkbox_level_1_state);

        tvNameLevel1.setText(list.get(position).getName());
        checkBoxLevel1.setChecked(list.get(position).isChecked());
        checkBoxLevel1State.setChecked(list.get(position).isOpen());

        if (list.get(position).isOpen()) {
            expList.setVisibility(View.VISIBLE);
        } else {
            expList.setVisibility(View.GONE);
        }

        // A new level-2 adapter is built on every bind and constructed with this row's position.
        // The callbacks below use their first index argument to index into this adapter's list.
        final ProductChooseCityAllLevel2Adapter productChooseCityAllLevel2Adapter = new ProductChooseCityAllLevel2Adapter(context,position);
        expList.setAdapter(productChooseCityAllLevel2Adapter);
        productChooseCityAllLevel2Adapter.setData(list.get(position).getResultValue());
        productChooseCityAllLevel2Adapter.setOnItemClickListener(new ProductChooseCityAllLevel2Adapter.onItemClick2() {
            @Override
            public void onItemClick(int position1, int position2, int position3) {
                //判断groupPosition下的所有分组子项是否都为true
                updateLevel2Checked(position1, position2);
                // Must run after updateLevel2Checked, because it reads the second-level flag that
                // call has just written.
                updateLevel1Checked(position1);
                notifyDataSetChanged();
            }

            @Override
            public void onItemCheckChanged(boolean isChecked, int groupPosition, int childPosition) {
                //判断groupPosition下的所有分组子项是否都为true
                updateLevel1Checked(groupPosition);
                // Only the group flag is recomputed here, from the second-level flags as they
                // already stand.
                notifyDataSetChanged();
            }
        });

        // This area toggles the group's checked flag. The new value is pushed to all descendants
        // first, then stored on the group, and the list is redrawn.
        rlCheckBoxState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isChecked = !list.get(position).isChecked();
                setChildrenChecked(position, isChecked);
                list.get(position).setChecked(isChecked);
                notifyDataSetChanged();
            }
        });

        // This area toggles the open flag and updates the list visibility and indicator right
        // away. The following notifyDataSetChanged then rebinds the row from the bean, which gives
        // the same result.
        rlCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list.get(position).setOpen(!list.get(position).isOpen());
                if (list.get(position).isOpen()) {
                    expList.setVisibility(View.VISIBLE);
                    checkBoxLevel1State.setChecked(true);
                } else {
                    expList.setVisibility(View.GONE);
                    checkBoxLevel1State.setChecked(false);
                }
                notifyDataSetChanged();
            }
        });

        return viewHolder.getRootView();
    }

    //点击一级item时，更新其下所有子项的状态为相同
    private void setChildrenChecked(int position, boolean isChecked) {
        // Walks each second-level entry, its cities and each city's areas, setting the same flag
        // at every level. Empty lists simply end their loop, but a null list at any level throws
        // on size().
        List<CityFilterBean.ResultValueBean> resultValueBeanLevel2 = list.get(position).getResultValue();
        for (int y = 0; y < resultValueBeanLevel2.size(); y++) {
            CityFilterBean.ResultValueBean resultValueBean2 = resultValueBeanLevel2.get(y);
            resultValueBean2.setChecked(isChecked);
            List<CityFilterBean.ResultValueBean.CityBean> city = resultValueBean2.getCity();
            for (int z = 0; z < city.size(); z++) {
                CityFilterBean.ResultValueBean.CityBean cityBean = city.get(z);
                cityBean.setChecked(isChecked);
                List<CityFilterBean.ResultValueBean.CityBean.AreaBean> area = cityBean.getArea();
                for (int q = 0; q < area.size(); q++) {
                    CityFilterBean.ResultValueBean.CityBean.AreaBean areaBean = area.get(q);
                    areaBean.setChecked(isChecked);
                }
            }
        }
    }

    //判断二级item子项是否全部选中，全选时二级item选中，否则未选中
    private void updateLevel2Checked(int position, int position1) {
        // A second-level entry is marked checked only when every one of its cities is checked, and
        // the loop stops at the first unchecked city. An entry with no cities ends up checked, and
        // areas are not consulted.
        List<CityFilterBean.ResultValueBean.CityBean> cityBeans = list.get(position).getResultValue().get(position1).getCity();
        boolean isChecked = true;
        for (int i = 0; i < cityBeans.size(); i++) {
            if (cityBeans.get(i).isChecked()) {
                continue;
            } else {
                isChecked = false;
                break;
            }
        }
        list.get(position).getResultValue().get(position1).setChecked(isChecked);
    }

    //判断一级item子项是否全部选中，全选时一级item选中，否则未选中
    private void updateLevel1Checked(int position) {
        // The same rule one level up: with entries A checked and B unchecked, the group becomes
        // unchecked, and a group with no second-level entries becomes checked.
        List<CityFilterBean.ResultValueBean> cityBeansLevel1 = list.get(position).getResultValue();
        boolean isChecked = true;
        for (int j = 0; j < cityBeansLevel1.size(); j++) {
            if (cityBeansLevel1.get(j).isChecked()) {
                continue;
            } else {
                isChecked = false;
                break;
            }
        }
        list.get(position).setChecked(isChecked);
    }
}
