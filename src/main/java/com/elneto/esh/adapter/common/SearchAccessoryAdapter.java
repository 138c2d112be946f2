/*
 * Feeds accessory records into a list view that uses two row layouts. Records whose type number is
 * 3 get a full accessory row: name, code, brand, model, spec, a thumbnail and a radio button.
 * Every other record gets a single name row. setData must supply the records, because it stores
 * them in the base adapter and in this class's own list, which getView and getItemViewType read.
 * Tapping a thumbnail opens a photo viewer with that one image URL. setData also rebuilds a
 * position-to-boolean checked table from each record's flag, adjusted by selectMode.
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

/**
 * Describe:配件搜索适配器
 */
public class SearchAccessoryAdapter extends BaseCommonAdapter<AccessoryItemDetail> {

    /**
     * Record list read by every row lookup in this class instead of the base adapter's data;
     * replaced by setData.
     */
    private List<AccessoryItemDetail> list = new ArrayList<>();
    private Context context;
    /**
     * Shared by every thumbnail tap: it is cleared and refilled with one URL before being sent, so
     * it holds exactly one entry when the viewer receives it.
     */
    private ArrayList<String> imageUrlList = new ArrayList<>();
    //记录选中状态
    private Map<Integer, Boolean> checkStates = new HashMap<>();
    //为true时，已选中的项在状态表中记为未选中
    public boolean selectMode = false;

    /**
     * The context is kept for Picasso image loads and for starting the photo viewer activity.
     */
    public SearchAccessoryAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Must equal the number of distinct values getItemViewType returns (0 and 1), so the list only
     * recycles a view into a row of the same layout.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * Example: a record with type number 3 gets view type 0, the accessory layout; a record with
     * 1, or any other number, gets 1, the name-only layout.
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Because view types keep the two layouts apart, a recycled convertView reaching a case
        // was built from that case's layout.
        ViewHolder viewHolder;
        switch (getItemViewType(position)) {
            case 0:
                viewHolder = ViewHolder.obtain(convertView, parent, R.layout.accessory_search_item, position);
                TextView tv_name = viewHolder.findView(R.id.tv_accessory_name);
                TextView tv_code = viewHolder.findView(R.id.tv_main_content);
                TextView tv_brand = viewHolder.findView(R.id.tv_supplier_name);
                TextView tv_type = viewHolder.findView(R.id.tv_type);
                TextView tv_spec = viewHolder.findView(R.id.tv_spec);
                ImageView iv_head = viewHolder.findView(R.id.iv_customer_head);

                RadioButton radioButton = viewHolder.findView(R.id.radio_item);
                // The radio button follows the record's own checked flag, not the checkStates
                // table.
                radioButton.setChecked(list.get(position).isChecked());

                tv_name.setText(list.get(position).getName());
                tv_code.setText("编码：" + list.get(position).getCode());
                tv_brand.setText("品牌：" + list.get(position).getBrand());
                tv_type.setText("型号：" + list.get(position).getType());
                tv_spec.setText("规格：" + list.get(position).getSpec());
                // With no image URL, a bundled drawable is loaded through Picasso, which also
                // replaces any picture left from a recycled row.
                if (TextUtils.isEmpty(list.get(position).getImgUrl())) {
                    /**占位图**/
                    RequestCreator creator = Picasso.with(context)
                            .load(R.drawable.wm_store_bitmap);
                    creator.placeholder(R.drawable.wm_store_bitmap);
                    creator.into(iv_head);
                } else {
                    HttpRequestUtils.loadPicassoImage(context, iv_head, list.get(position).getImgUrl());
                }
                // A new listener is set on every bind and captures this row's position, so a
                // recycled view opens its current row's image.
                iv_head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Rows without an image show a toast and stop before any intent is built.
                        if (TextUtils.isEmpty(list.get(position).getImgUrl())) {
                            CommonUtil.showGlobalToast("暂无图片");
                            return;
                        }
                        //跳到图片浏览界面
                        imageUrlList.clear();
                        imageUrlList.add(list.get(position).getImgUrl());
                        Intent intent = new Intent(context, PhotoDetailActivity.class);
                        // The viewer gets the list under "ImageUrlList" and start index 0, the
                        // only entry.
                        intent.putExtra("ImageUrlList", imageUrlList);
                        intent.putExtra("Position", 0);
                        context.startActivity(intent);
                    }
                });
                break;
            // Falls through to default, so any other view type also gets the name-only layout.
            case 1:
            default:
                viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_select_category, position);
                TextView allProductCategroyTextView = viewHolder.findView(R.id.tv_context);
                allProductCategroyTextView.setText(list.get(position).getName());
                break;
        }

        return viewHolder.getRootView();
    }

    /**
     * Puts one entry per index of the given list, keyed by position; entries at indexes past the
     * new list's end are left in place. Example: records [checked, unchecked] give {0:true,
     * 1:false}, or {0:false, 1:false} when selectMode is true.
     */
    public void initViewMap(List<AccessoryItemDetail> listInfos) {
        for (int i = 0; i < listInfos.size(); i++) {
            if (listInfos.get(i).isChecked()) {
                if (selectMode)
                    checkStates.put(i, false);
                else
                    checkStates.put(i, true);
            } else {
                checkStates.put(i, false);
            }
        }
    }

    /**
     * The base adapter is updated first, then this class's list, then the checked table, so all
     * three end up describing the same records.
     */
    @Override
    public void setData(List<AccessoryItemDetail> listInfos) {
        super.setData(listInfos);
        this.list = listInfos;
        initViewMap(listInfos);
    }
}
