/*
 * Renders inventory beans for choosing accessories from a bill of materials. Beans with type value
 * 3 become accessory rows showing name, specification, model, customer price, brand, code,
 * accessory stock count, a thumbnail and a radio button that mirrors the bean's checked flag. All
 * other beans become one-line heading rows with the bean's name. setData keeps the list that view
 * lookups index into and rebuilds an index-to-boolean checked map, which keepUnchecked can force
 * to all false. A thumbnail tap opens PhotoDetailActivity on that single image, or shows a toast
 * when no image URL exists.
 */
package com.elneto.esh.adapter.application.accessory.accessoryoutwarehouse;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.msg.PhotoDetailActivity;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.common.OrganizeInventoryBean;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkOrderChooseAccessoryBomMultiAdapter extends BaseCommonAdapter<OrganizeInventoryBean.ResultValueBean.Bean> {

    /**
     * Replaced by setData; getItemViewType and getView read it by position, so it must hold the
     * same data the base class was given.
     */
    private List<OrganizeInventoryBean.ResultValueBean.Bean> list = new ArrayList<>();
    /**
     * One list shared by all rows, cleared and refilled with a single URL on each thumbnail tap.
     */
    private ArrayList<String> imageUrls = new ArrayList<String>();
    /**
     * Indexed by position; entries are overwritten but never removed, so keys past the end of a
     * shorter later list keep their old values.
     */
    private Map<Integer, Boolean> checkedMap = new HashMap<>(); //用于集合checkbox的数据
    public boolean keepUnchecked = false;//保持未选状态，默认为false

    public WorkOrderChooseAccessoryBomMultiAdapter(Context context) {
        super(context);
        // context is not declared in this class, so this assigns the field inherited from
        // BaseCommonAdapter.
        this.context = context;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Type value 3 maps to view type 0 (accessory row) and every other value to 1 (heading),
        // matching the two view types declared above.
        if (list.get(position).getTypeInt() == 3) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup arg2) {

        ViewHolder viewHolder = null;
        if (getItemViewType(position) == 1) {
            viewHolder = ViewHolder.obtain(convertView, arg2, R.layout.adapter_msg_department_item, position);
            TextView tvDepartmentItem = (TextView) viewHolder.findView(R.id.tv_department_item);
            tvDepartmentItem.setText(list.get(position).getName());
        } else {
            // Accessory rows use their own layout, which also carries the specs and price fields.
            viewHolder = ViewHolder.obtain(convertView, arg2, R.layout.adapter_choose_accessory_bom_item, position);

            TextView itemIsCheckName = (TextView) viewHolder.findView(R.id.item_is_check_name);
            TextView itemIsCheckModel = (TextView) viewHolder.findView(R.id.item_is_check_model);
            TextView itemIsCheckSpecs = (TextView) viewHolder.findView(R.id.item_is_check_specs);
            TextView itemIsCheckBrand = (TextView) viewHolder.findView(R.id.item_is_check_brand);
            TextView itemIsCheckCode = (TextView) viewHolder.findView(R.id.item_is_check_code);
            TextView itemIsCheckCount = (TextView) viewHolder.findView(R.id.item_is_check_count);
            TextView itemIsCheckPrice = (TextView) viewHolder.findView(R.id.item_is_accessory_price);
            TextView itemIsCheckLowerLimit = (TextView) viewHolder.findView(R.id.item_is_check_lower_limit);
            ImageView itemIsImg = (ImageView) viewHolder.findView(R.id.item_is_img);

            RadioButton sRadioBtn = (RadioButton) viewHolder.findView(R.id.rd_check_box);
            // Set in both directions since a reused row view would otherwise show the previous
            // bean's state.
            if (list.get(position).isChecked()) {
                sRadioBtn.setChecked(true);
            } else {
                sRadioBtn.setChecked(false);
            }

            itemIsCheckName.setText(list.get(position).getAccessory().getName());
            // Specs and price are made visible on each bind, so they show whatever visibility the
            // reused view had before.
            itemIsCheckSpecs.setVisibility(View.VISIBLE);
            itemIsCheckPrice.setVisibility(View.VISIBLE);
            itemIsCheckSpecs.setText("规格：" + list.get(position).getAccessory().getSpec());
            itemIsCheckModel.setText("型号：" + list.get(position).getAccessory().getType());
            itemIsCheckPrice.setText("客户价格：" + list.get(position).getAccessory().getPrice());
            itemIsCheckBrand.setText("品牌：" + list.get(position).getAccessory().getBrand());
            itemIsCheckCode.setText("编码：" + list.get(position).getAccessory().getCode());
            // Stock comes from the bean's accessory count, not its product count.
            itemIsCheckCount.setText("库存数量：" + list.get(position).getAccessoryCount());
            // The safety stock text is set but the field stays hidden.
            itemIsCheckLowerLimit.setVisibility(View.GONE);
            itemIsCheckLowerLimit.setText("安全库存：" + list.get(position).getLowerLimit());
            HttpRequestUtils.loadImage(itemIsImg, list.get(position).getAccessory().getImgUrl());
            itemIsImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the bean at the captured position when clicked, so it uses whatever
                    // the list holds at that index then.
                    if (TextUtils.isEmpty(list.get(position).getAccessory().getImgUrl())) {
                        CommonUtil.showGlobalToast("暂无图片");
                        return;
                    } else {
                        imageUrls.clear();
                        imageUrls.add(list.get(position).getAccessory().getImgUrl());
                        Intent intent_img = new Intent(context, PhotoDetailActivity.class);
                        intent_img.putExtra("ImageUrlList", imageUrls);
                        intent_img.putExtra("Position", 0);
                        context.startActivity(intent_img);
                    }
                }
            });
        }
        return viewHolder.getRootView();
    }

    /**
     * Walks the list once; e.g. checked flags [false, true, true] give {0=false, 1=true, 2=true}
     * with keepUnchecked false, and all false with keepUnchecked true.
     */
    public void initViewMap(List<OrganizeInventoryBean.ResultValueBean.Bean> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isChecked()) {
                if (keepUnchecked) {
                    checkedMap.put(i, false);
                } else {
                    checkedMap.put(i, true);
                }
            } else {
                checkedMap.put(i, false);
            }
        }
    }

    @Override
    public void setData(List<OrganizeInventoryBean.ResultValueBean.Bean> data) {
        // The base class receives the data before this class stores its reference and refreshes
        // the checked map.
        super.setData(data);
        this.list = data;
        initViewMap(data);//初始化checkbox集合
    }
}
