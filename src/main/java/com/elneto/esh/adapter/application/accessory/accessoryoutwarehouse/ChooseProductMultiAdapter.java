/*
 * Renders a list of inventory beans as two kinds of rows. Beans whose type value is 3 become
 * product rows with name, model, brand, code, stock count, a thumbnail and a radio button that
 * mirrors the bean's checked flag. Every other bean becomes a one-line heading row showing the
 * bean's name. setData stores the list that getItemViewType and getView index into, and rebuilds a
 * position-to-boolean map of checked states shaped by keepUnchecked. Tapping a product thumbnail
 * opens PhotoDetailActivity on that one image, or shows a toast when the product has no image URL.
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

public class ChooseProductMultiAdapter extends BaseCommonAdapter<OrganizeInventoryBean.ResultValueBean.Bean> {


    /**
     * getItemViewType and getView index into this list by position, so it has to hold the same
     * data the base class was given; setData keeps the two in step.
     */
    private List<OrganizeInventoryBean.ResultValueBean.Bean> list = new ArrayList<>();
    /**
     * Keyed by list index; initViewMap overwrites entries by index and never removes any, so after
     * a shorter list is set, keys past its end keep their earlier values.
     */
    private Map<Integer, Boolean> checkedMap = new HashMap<>(); //用于集合checkbox的数据
    /**
     * When true, initViewMap records every index as false, even for beans whose checked flag is
     * set; the beans themselves and the radio buttons are not affected.
     */
    public boolean keepUnchecked = false;//保持未选状态，默认为false
    private Context context;
    /**
     * Shared by every thumbnail click: it is cleared and refilled with one URL just before the
     * intent is built.
     */
    private ArrayList<String> imageUrls = new ArrayList<String>();

    public ChooseProductMultiAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * Returns 0 for product rows (type value 3) and 1 for everything else; both values stay below
     * the count of 2 from getViewTypeCount, as ListView requires.
     */
    @Override
    public int getItemViewType(int position) {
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
            viewHolder = ViewHolder.obtain(convertView, arg2, R.layout.adapter_choose_flaw_item, position);

            TextView itemIsCheckName = (TextView) viewHolder.findView(R.id.item_is_check_name);
            TextView itemIsCheckModel = (TextView) viewHolder.findView(R.id.item_is_check_model);
            TextView itemIsCheckBrand = (TextView) viewHolder.findView(R.id.item_is_check_brand);
            TextView itemIsCheckCode = (TextView) viewHolder.findView(R.id.item_is_check_code);
            TextView itemIsCheckCount = (TextView) viewHolder.findView(R.id.item_is_check_count);
            TextView itemIsCheckLowerLimit = (TextView) viewHolder.findView(R.id.item_is_check_lower_limit);
            ImageView itemIsImg = (ImageView) viewHolder.findView(R.id.item_is_img);

            RadioButton sRadioBtn = (RadioButton) viewHolder.findView(R.id.rd_check_box);
            // Both branches are set because a recycled row view keeps the radio state of the bean
            // it showed before.
            if (list.get(position).isChecked()) {
                sRadioBtn.setChecked(true);
            } else {
                sRadioBtn.setChecked(false);
            }

            itemIsCheckName.setText(list.get(position).getProduct().getName());
            itemIsCheckModel.setText("型号：" + list.get(position).getProduct().getType());
            itemIsCheckBrand.setText("品牌：" + list.get(position).getProduct().getBrand());
            itemIsCheckCode.setText("编码：" + list.get(position).getProduct().getCode());
            itemIsCheckCount.setText("库存数量：" + list.get(position).getProductCount());
            // The safety stock line is filled in below but kept hidden.
            itemIsCheckLowerLimit.setVisibility(View.GONE);
            itemIsCheckLowerLimit.setText("安全库存：" + list.get(position).getLowerLimit());
            HttpRequestUtils.loadImage(itemIsImg, list.get(position).getProduct().getImgUrl());
            itemIsImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured when the row is bound, so the click reads whatever bean
                    // sits at that index in the list at click time.
                    if (TextUtils.isEmpty(list.get(position).getProduct().getImgUrl())) {
                        CommonUtil.showGlobalToast("暂无图片");
                        return;
                    } else {
                        imageUrls.clear();
                        imageUrls.add(list.get(position).getProduct().getImgUrl());
                        Intent intent_img = new Intent(context, PhotoDetailActivity.class);
                        intent_img.putExtra("ImageUrlList", imageUrls);
                        // Position 0 selects the only URL in the one-element list.
                        intent_img.putExtra("Position", 0);
                        context.startActivity(intent_img);
                    }
                }
            });
        }
        return viewHolder.getRootView();
    }

    /**
     * For each index i, stores true only when bean i is checked and keepUnchecked is false; e.g.
     * checked flags [true, false] give {0=true, 1=false}, or {0=false, 1=false} with keepUnchecked
     * set.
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
        // The base class gets the data first, then this class keeps its own reference for
        // view-type lookups and rebuilds the checked map from it.
        super.setData(data);
        this.list = data;
        initViewMap(data);//初始化checkbox集合
    }
}
