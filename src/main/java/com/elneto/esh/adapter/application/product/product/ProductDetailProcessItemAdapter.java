/*
 * Renders one process entry's field changes as pairs of before and after values. For most items
 * both values are shown as text after fixed labels. For items named UploadInvoice, each side is
 * parsed with Gson from a JSON array of image URLs and shown in a grid through GridImageAdapter,
 * with the delete control hidden. Tapping a grid cell opens PhotoDetailActivity with that side's
 * URL list and the tapped index.
 */
package com.elneto.esh.adapter.application.product.product;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.msg.PhotoDetailActivity;
import com.elneto.esh.adapter.common.GridImageAdapter;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.product.product.ProductDetailProcessBean;
import com.elneto.esh.view.common.MyGridView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailProcessItemAdapter extends BaseCommonAdapter<ProductDetailProcessBean.ResultValueBean.ModifyContrastListBean> {
    public ProductDetailProcessItemAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_product_detail_process_item, position);

        TextView methodTV = (TextView) holder.findView(R.id.methodTV);
        TextView beforeTV = (TextView) holder.findView(R.id.beforeTV);
        TextView afterTV = (TextView) holder.findView(R.id.afterTV);
        MyGridView beforeMyGridView = (MyGridView) holder.findView(R.id.beforeMyGridView);
        MyGridView afterMyGridView = (MyGridView) holder.findView(R.id.afterMyGridView);

        // Only an exact, case-sensitive match on this name switches to image mode. Calling equals
        // on the literal also sends a null name to text mode instead of throwing.
        String invoiceName = "UploadInvoice";
        if (!invoiceName.equals(list.get(position).getName())) {
            // Text mode hides both grids and puts each raw value after its label.
            afterMyGridView.setVisibility(View.GONE);
            beforeMyGridView.setVisibility(View.GONE);
            methodTV.setText(list.get(position).getDispalayName());
            beforeTV.setText("变更前：" + list.get(position).getBeforeField());
            afterTV.setText("变更后：" + list.get(position).getAfterField());
        } else {
            methodTV.setText(list.get(position).getDispalayName());
            // In image mode the labels stay bare, and the grids below carry the values.
            beforeTV.setText("变更前：");
            afterTV.setText("变更后：");
            beforeMyGridView.setVisibility(View.VISIBLE);
            afterMyGridView.setVisibility(View.VISIBLE);
            String beforePic = list.get(position).getBeforeField();

            // An empty string or the literal "[]" means no images, so the grid is hidden without
            // parsing.
            if (TextUtils.isEmpty(beforePic) || "[]".equals(beforePic)) {
                beforeMyGridView.setVisibility(View.GONE);
            } else {
                // If the text is not a valid JSON array of strings, the exception is caught and
                // dropped, and the grid keeps the VISIBLE state set above.
                try {
                    Gson gson = new Gson();
                    // Gson reads the text as a list of strings: a JSON array of two URLs gives a
                    // two-element list and a two-cell grid.
                    final ArrayList<String> urlList = gson.fromJson(beforePic, new TypeToken<List<String>>() {
                    }.getType());
                    // A parse that yields null or an empty list also hides the grid.
                    if (null != urlList && urlList.size() > 0) {
                        beforeMyGridView.setVisibility(View.VISIBLE);
                        GridImageAdapter adapter = new GridImageAdapter(urlList, context);
                        // The grids here only display images, so the delete control is turned off.
                        adapter.setShowDelete(false);
                        beforeMyGridView.setAdapter(adapter);
                        beforeMyGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // This position is the tapped cell within the grid and shadows the
                                // row position of getView.
                                openPhotoDetail(urlList, position);
                            }
                        });
                    } else {
                        beforeMyGridView.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                }
            }


            // The after side repeats the same steps with its own value and grid.
            String afterPic = list.get(position).getAfterField();

            if (TextUtils.isEmpty(afterPic) || "[]".equals(afterPic)) {
                afterMyGridView.setVisibility(View.GONE);
            } else {
                try {
                    Gson gson = new Gson();
                    final ArrayList<String> urlList = gson.fromJson(afterPic, new TypeToken<List<String>>() {
                    }.getType());
                    if (null != urlList && urlList.size() > 0) {
                        afterMyGridView.setVisibility(View.VISIBLE);
                        GridImageAdapter adapter = new GridImageAdapter(urlList, context);
                        adapter.setShowDelete(false);
                        afterMyGridView.setAdapter(adapter);
                        afterMyGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                openPhotoDetail(urlList, position);
                            }
                        });
                    } else {
                        afterMyGridView.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                }
            }
        }
        return holder.getRootView();
    }

    private void openPhotoDetail(ArrayList<String> urlList, int position) {
        Intent intent = new Intent(context, PhotoDetailActivity.class);
        // ArrayList<String> is Serializable, so putExtra stores the whole URL list alongside the
        // tapped index.
        intent.putExtra("ImageUrlList", urlList);
        intent.putExtra("Position", position);
        context.startActivity(intent);
    }

}
