/*
 * Backs a chooser list that mixes accessory rows and title rows, built from OrganizeInventoryBean
 * beans. setData stores the list both in BaseCommonAdapter and in this class's own list field,
 * which getView and getItemViewType read, and then builds checkedMap from each bean's checked
 * flag. Accessory rows show accessory details, stock count, selection state and a tappable image
 * that opens a photo view. Title rows show only the bean's name. resetChecked must be set before
 * setData for initViewMap to use it.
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

/**
 * 配件产品适配器
 */
public class ChooseAccessoryProductMultiAdapter extends BaseCommonAdapter<OrganizeInventoryBean.ResultValueBean.Bean> {
    /**
     * This field shadows the inherited list. It starts empty and is replaced in setData, so
     * getView only sees data passed through setData.
     */
    private List<OrganizeInventoryBean.ResultValueBean.Bean> list = new ArrayList<>();

    private ArrayList<String> imageUrls = new ArrayList<>();
    private Map<Integer, Boolean> checkedMap = new HashMap<>();
    public boolean resetChecked = false;//是否重置是否已选

    public ChooseAccessoryProductMultiAdapter(Context mContext) {
        super(mContext);
        context = mContext;
    }


    /**
     * Beans whose getTypeInt() is 3 use view type 0, the accessory row; every other bean uses type
     * 1, the title row.
     */
    @Override
    public int getItemViewType(int position) {
        if (list.get(position).getTypeInt() == 3) {
            return 0;
        }
        return 1;
    }

    /**
     * This must equal the number of distinct values that getItemViewType returns, so that a
     * recycled row is only handed back for the same layout.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (getItemViewType(i) == 0) {
            holder = ViewHolder.obtain(view, viewGroup, R.layout.item_repairpro_accessory, i);
            TextView tvName = holder.findView(R.id.tvName);
            TextView tvType = holder.findView(R.id.tvType);
            TextView tvSpec = holder.findView(R.id.tvSpec);
            TextView tvBrand = holder.findView(R.id.tvBrand);
            TextView tvCode = holder.findView(R.id.tvCode);
            TextView tvPrice = holder.findView(R.id.tvStockCount);
            TextView tvCustomPrice = holder.findView(R.id.tvCustomPrice);
            TextView tvLowerLimit = holder.findView(R.id.tvLowerLimit);
            ImageView ivImage = holder.findView(R.id.imageView1);
            RadioButton checkBox = holder.findView(R.id.checkBox);//是否选择按钮
            // Selection is read from the bean's checked flag each time the row is bound.
            checkBox.setChecked(list.get(i).isChecked());
            //赋值操作
            tvName.setText(list.get(i).getAccessory().getName());
            tvSpec.setVisibility(View.VISIBLE);
            tvCustomPrice.setVisibility(View.VISIBLE);
            tvSpec.setText("规格：" + list.get(i).getAccessory().getSpec());
            tvType.setText("型号：" + list.get(i).getAccessory().getType());
            tvCustomPrice.setText("客户价格：" + list.get(i).getAccessory().getPrice());
            tvBrand.setText("品牌：" + list.get(i).getAccessory().getBrand());
            tvCode.setText("编码：" + list.get(i).getAccessory().getCode());
            tvPrice.setText("库存数量：" + list.get(i).getAccessoryCount());
            // The safety-stock text is set, but the view is GONE, so it takes no space in the row.
            tvLowerLimit.setVisibility(View.GONE);
            tvLowerLimit.setText("安全库存：" + list.get(i).getLowerLimit());
            HttpRequestUtils.loadImage(ivImage, list.get(i).getAccessory().getImgUrl());
            ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null or empty URL shows a toast saying there is no image. Otherwise the
                    // shared imageUrls list is cleared, refilled with this one URL and passed with
                    // position 0, so the photo view opens on that single image.
                    if (TextUtils.isEmpty(list.get(i).getAccessory().getImgUrl())) {
                        CommonUtil.showGlobalToast("暂无图片");
                    } else {
                        imageUrls.clear();
                        imageUrls.add(list.get(i).getAccessory().getImgUrl());
                        Intent intent = new Intent(context, PhotoDetailActivity.class);
                        intent.putExtra("ImageUrlList", imageUrls);
                        intent.putExtra("Position", 0);
                        context.startActivity(intent);
                    }

                }
            });
        } else {
            holder = ViewHolder.obtain(view, viewGroup, R.layout.item_title, i);
            TextView title = holder.findView(R.id.title);
            title.setText(list.get(i).getName());
        }

        return holder.getRootView();
    }

    /**
     * 存储是否已选的信息
     */
    public void initViewMap(List<OrganizeInventoryBean.ResultValueBean.Bean> list) {
        // Records for each position whether the bean counts as selected. With resetChecked false,
        // beans [checked, unchecked] give {0: true, 1: false}; with resetChecked true, both map to
        // false. Entries are only put, never removed, so positions past the end of a shorter new
        // list keep their old values.
        Boolean bool = false;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isChecked()) {
                if (resetChecked) {
                    checkedMap.put(i, bool);
                } else {
                    checkedMap.put(i, true);
                }

            } else {
                checkedMap.put(i, bool);
            }
        }
    }

    @Override
    public void setData(List<OrganizeInventoryBean.ResultValueBean.Bean> list) {
        // Both the base class and this class get the list, because getView reads this class's
        // field. initViewMap runs last so that checkedMap matches the new list.
        super.setData(list);
        this.list = list;
        initViewMap(list);
    }

}
