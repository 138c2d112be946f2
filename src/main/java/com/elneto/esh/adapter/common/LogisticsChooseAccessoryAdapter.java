/*
 * Binds accessory rows for a selection list: a radio button mirroring each item's checked flag,
 * plus name, code, brand, type, spec and a thumbnail loaded from the item's image URL. Tapping a
 * thumbnail opens PhotoDetailActivity with a one-element URL list starting at index 0. Rows read
 * the list field, which setData replaces together with the base class's data.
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
import java.util.List;

public class LogisticsChooseAccessoryAdapter extends BaseCommonAdapter<AccessoryItemDetail> {
  /**
   * Hides the base class's list field; it starts empty, and setData points it at the same list
   * handed to the base class.
   */
  private List<AccessoryItemDetail> list;
  private Context context;
  /**
   * Reused by every thumbnail click; it is cleared first so each launch carries only the tapped
   * item's URL.
   */
  private ArrayList<String> imageUrls;

  public LogisticsChooseAccessoryAdapter(Context context) {
    super(context);
    this.list = new ArrayList<>();
    imageUrls = new ArrayList<>();
    this.context = context;
  }

  @Override
  public View getView(final int i, View view, ViewGroup viewGroup) {
    final ViewHolder viewHolder = ViewHolder.obtain(view, viewGroup, R.layout.logistics_accessory_item, i);
    TextView tvDispatchListName = (TextView) viewHolder.findView(R.id.tv_dispatch_list_name);
    TextView tvDispatchListCode = (TextView) viewHolder.findView(R.id.tv_dispatch_list_code);
    TextView tvDispatchListBrand = (TextView) viewHolder.findView(R.id.tv_dispatch_accessory_brand);
    TextView tvDispatchAccessoryType = (TextView) viewHolder.findView(R.id.tv_dispatch_accessory_type);
    TextView tvDispatchAccessorySpec = (TextView) viewHolder.findView(R.id.tv_dispatch_accessory_spec);

    ImageView ivIcon = (ImageView) viewHolder.findView(R.id.iv_icon);

    RadioButton checkbox = (RadioButton) viewHolder.findView(R.id.radio_btn);
    // Set from the model on every bind so a reused row never keeps another item's checked state.
    checkbox.setChecked(list.get(i).isChecked());
    tvDispatchListName.setText(list.get(i).getName());
    tvDispatchListCode.setText("编码：" + list.get(i).getCode());
    tvDispatchListBrand.setText("品牌：" + list.get(i).getBrand());
    tvDispatchAccessoryType.setText("型号：" + list.get(i).getType());
    tvDispatchAccessorySpec.setText("规格：" + list.get(i).getSpec());
    HttpRequestUtils.loadPicassoImage(context, ivIcon, list.get(i).getImgUrl());
    ivIcon.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // A null or empty URL shows a toast and opens nothing.
        if (TextUtils.isEmpty(list.get(i).getImgUrl())) {
          CommonUtil.showGlobalToast("暂无图片");
          return;
        }
        imageUrls.clear();
        imageUrls.add(list.get(i).getImgUrl());
        Intent intent = new Intent(context, PhotoDetailActivity.class);
        // Passed as an ArrayList extra with index 0, so the detail screen opens on the single
        // image.
        intent.putExtra("ImageUrlList", imageUrls);
        intent.putExtra("Position", 0);
        context.startActivity(intent);
      }
    });
    return viewHolder.getRootView();
  }

  @Override
  public void setData(List<AccessoryItemDetail> data) {
    super.setData(data);
    this.list = data;
  }
}
