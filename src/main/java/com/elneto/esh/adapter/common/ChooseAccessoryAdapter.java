/*
 * Builds the rows of a list view of accessories, in which accessory rows and section header rows
 * share one list. Items whose getTypeInt() is 3 get a full row showing name, code, brand, spec and
 * model, a remote photo and a radio button; every other item gets a header row that shows only its
 * name. setData stores the list both in the base class and locally, then rebuilds selectedMap from
 * each item's checked flag. Tapping a photo opens PhotoDetailActivity with that single URL.
 */
package com.elneto.esh.adapter.common;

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
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.common.AccessoryItemDetail;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择已知配件
 *
 */
public class ChooseAccessoryAdapter extends BaseCommonAdapter<AccessoryItemDetail> {

    /**
     * Local reference that getItemViewType and getView index into; setData replaces it, so it must
     * stay the same list the base class counts rows from.
     */
    private List<AccessoryItemDetail> list = new ArrayList<>();

    /**
     * Maps row position to a selection flag. initViewMap only overwrites keys 0 to size-1, so keys
     * left by an earlier, longer list stay in the map.
     */
    private Map<Integer, Boolean> selectedMap = new HashMap<>();

    /**
     * Read only by initViewMap, so it must be set before setData to affect the map.
     */
    public boolean multiChoice = false;
    private Context context;

    public ChooseAccessoryAdapter(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public int getItemViewType(int position) {
        // Type 3 maps to view type 0 (accessory row) and anything else to 1 (header). Both values
        // must stay below getViewTypeCount() for ListView recycling.
        if (this.list.get(position).getTypeInt() == 3) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // ListView hands back a convertView of the same view type only, so each branch inflates
        // and reuses its own layout.
        if (getItemViewType(position) == 0) {
            viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_choose_accessory, position);
            TextView tvAccessoryName = (TextView) viewHolder.findView(R.id.tvAccessoryName);
            TextView tvAccessoryCode = (TextView) viewHolder.findView(R.id.tvAccessoryCode);
            TextView tvAccessoryBrand = (TextView) viewHolder.findView(R.id.tvAccessoryBrand);
            TextView tvAccessoryType = (TextView) viewHolder.findView(R.id.tvAccessoryType);
            TextView tvAccessorySpec = (TextView) viewHolder.findView(R.id.tvAccessorySpec);
            ImageView ivPhoto = (ImageView) viewHolder.findView(R.id.img_icon);
            RadioButton rb = (RadioButton) viewHolder.findView(R.id.rb);
            // The radio button follows the item's own checked flag, not selectedMap.
            rb.setChecked(list.get(position).isChecked());
            tvAccessoryName.setText(list.get(position).getName());
            tvAccessoryCode.setText("编码：" + list.get(position).getCode());
            tvAccessoryBrand.setText("品牌：" + list.get(position).getBrand());
            tvAccessorySpec.setText("规格：" + list.get(position).getSpec());
            tvAccessoryType.setText("型号：" + list.get(position).getType());
            HttpRequestUtils.loadPicassoImage(context, ivPhoto, list.get(position).getImgUrl());
            // A new listener is set on every bind, so a recycled row never keeps the previous
            // item's click target.
            ivPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (TextUtils.isEmpty(list.get(position).getImgUrl())) {
                        CommonUtil.showGlobalToast("暂无图片");
                    } else {
                        // The shared buffer is cleared first so the intent carries exactly one
                        // URL, and "Position" 0 points at it.
                        imageUrls.clear();
                        imageUrls.add(list.get(position).getImgUrl());
                        Intent intent = new Intent(context, PhotoDetailActivity.class);
                        intent.putExtra("ImageUrlList", imageUrls);
                        intent.putExtra("Position", 0);
                        context.startActivity(intent);
                    }
                }
            });
        } else {
            // Header rows reuse the product section layout and show only the item name.
            viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_choose_product_section, position);
            final TextView tvCustomerName = (TextView) viewHolder.findView(R.id.tvCustomerName);
            tvCustomerName.setText(list.get(position).getName());
        }
        return viewHolder.getRootView();
    }

    /**
     * Each index gets true only when the item is checked and multiChoice is false; otherwise it
     * gets false. For example, checked flags [true, false] give {0:true, 1:false}, but with
     * multiChoice on they give {0:false, 1:false}.
     */
    public void initViewMap(List<AccessoryItemDetail> list) {
        Boolean isInit = false;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isChecked()) {
                if (multiChoice) {
                    selectedMap.put(i, isInit);
                } else {
                    selectedMap.put(i, true);
                }
            } else {
                selectedMap.put(i, isInit);
            }
        }
    }

    @Override
    public void setData(List<AccessoryItemDetail> results) {
        // The base class gets the data first, then the local copy used for view types, and only
        // then is the map rebuilt from the same list.
        super.setData(results);
        this.list = results;
        initViewMap(results);
    }


    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType returns, which is 0 and 1.
        return 2;  //有两种布局
    }


    /**
     * Reusable single-URL buffer for the photo viewer intent, shared by every row's click
     * listener.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
}
