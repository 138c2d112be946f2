/*
 * Lists accessories with a radio button, name, code, brand, model, spec, count and thumbnail;
 * tapping the thumbnail opens PhotoDetailActivity on that image. The constructor runs initViewMap
 * once to normalise the checked flags, and each bind then reads the flag from the bean. Code,
 * name, checked flag and count come from accessoryList, while brand, model, spec and image come
 * from the base adapter's list, so both must hold the same items in the same order.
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
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseUserAccessoryAdapter extends BaseCommonAdapter<AccessoryItemDetail> {
    private Context context;
    private List<AccessoryItemDetail> accessoryList;
    /**
     * Read only by initViewMap; changing it after construction has no effect unless initViewMap is
     * called again.
     */
    public boolean invertSelection;
    private Map<Integer, Boolean> checkedStates = new HashMap<>();
    private ArrayList<String> imageUrls = new ArrayList<>();//大图url列表

    public ChooseUserAccessoryAdapter(Context context, List<AccessoryItemDetail> list, boolean invertSelection) {
        super(context, list);
        this.context = context;
        this.accessoryList = list;
        // Must be assigned before initViewMap runs on the next line, because that method reads it.
        this.invertSelection = invertSelection;
        initViewMap(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_choose_user_accessory, position);
        RadioButton rbIsSelected = viewHolder.findView(R.id.radio_accessory);
        TextView tvName = viewHolder.findView(R.id.tv_accessoryName);
        TextView tvCount = viewHolder.findView(R.id.tv_count);
        TextView tvCode = viewHolder.findView(R.id.tv_code);
        TextView tvBrand = viewHolder.findView(R.id.tv_brand);
        TextView tvSpec = viewHolder.findView(R.id.tv_spec);
        TextView tvType = viewHolder.findView(R.id.tv_type);
        ImageView imgUrl = viewHolder.findView(R.id.iv_product_url);

        tvCode.setText("编号：" + accessoryList.get(position).getCode());
        rbIsSelected.setChecked(accessoryList.get(position).isChecked());
        tvName.setText(accessoryList.get(position).getName());
        tvBrand.setText("品牌：" + list.get(position).getBrand());
        tvType.setText("型号：" + list.get(position).getType());
        tvSpec.setText("规格：" + list.get(position).getSpec());

        tvCount.setText("数量：" + accessoryList.get(position).getCount());

        // 无图片地址时显示默认图
        if (TextUtils.isEmpty(list.get(position).getImgUrl())) {
            Picasso picasso = Picasso.with(context);
            RequestCreator load = picasso.load(R.mipmap.zhanweitu_s);
            load.placeholder(R.mipmap.zhanweitu_s);
            load.into(imgUrl);
        } else {
            HttpRequestUtils.loadPicassoImage(context, imgUrl, list.get(position).getImgUrl());
        }
        imgUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap handler checks the URL again and shows a toast instead of opening the
                // viewer when there is none.
                if (TextUtils.isEmpty(list.get(position).getImgUrl())) {
                    CommonUtil.showGlobalToast("暂无图片");
                } else {
                    // A one-element list reused across taps; Position 0 selects that only element.
                    imageUrls.clear();
                    imageUrls.add(list.get(position).getImgUrl());
                    Intent intent = new Intent(context, PhotoDetailActivity.class);
                    intent.putExtra("ImageUrlList", imageUrls);
                    intent.putExtra("Position", 0);
                    context.startActivity(intent);
                }
            }
        });
        return viewHolder.getRootView();
    }


    /**
     * invertSelection为true时取消所有选中，否则保留原有选中状态
     */
    public void initViewMap(List<AccessoryItemDetail> list) {
        // Net effect: with invertSelection true every item ends unchecked; with false, each flag
        // keeps its value. Example: flags [true, false] become [false, false] when inverting and
        // stay [true, false] otherwise.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isChecked()) {
                if (invertSelection) {
                    list.get(i).setChecked(false);
                } else {
                    list.get(i).setChecked(true);
                }
            } else {
                list.get(i).setChecked(false);
            }
        }
    }

}
