/*
 * Shows products to choose from, each with name, code, brand, model, a radio button showing the
 * item's checked flag, and a thumbnail. Rows read from a local list that setData keeps pointing at
 * the same data it gives the base adapter. Tapping a thumbnail opens PhotoDetailActivity on that
 * one image, or shows a toast when the product has no image URL. Nothing here changes the checked
 * flags; the radio button only displays them.
 */
package com.elneto.esh.adapter.workorder;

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
import com.elneto.esh.domain.workorder.ProductNewBean;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class LogisticsChooseProductAdapter extends BaseCommonAdapter<ProductNewBean.ResultValueBean.Bean> {
    /**
     * Hides the base adapter's list; it starts empty and is replaced in setData, so getView reads
     * whatever data was given there.
     */
    private List<ProductNewBean.ResultValueBean.Bean> list = new ArrayList<>();
    private Context context;
    /**
     * One list reused for every thumbnail tap, which is why it is cleared before each launch.
     */
    private ArrayList<String> selectedImageUrls = new ArrayList<>();

    public LogisticsChooseProductAdapter(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public void setData(List<ProductNewBean.ResultValueBean.Bean> data) {
        // The data goes to the base adapter and the same reference is also stored here for
        // getView.
        super.setData(data);
        list = data;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        final ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_dialog_product, position);
        TextView nameTv = holder.findView(R.id.nameTv);
        TextView codeTv = holder.findView(R.id.codeTv);
        TextView brandTv = holder.findView(R.id.brandTv);
        TextView typeTv = holder.findView(R.id.typeTv);
        RadioButton rb = holder.findView(R.id.rb);
        rb.setVisibility(View.VISIBLE);
        // Set on every bind, so the button shows this product's flag and not a state left from an
        // earlier bind.
        rb.setChecked(list.get(position).isChecked());
        ImageView img = holder.findView(R.id.img);
        nameTv.setText(list.get(position).getName());

        codeTv.setText("编码：" + list.get(position).getCode());
        brandTv.setText("品牌：" + list.get(position).getBrand());
        typeTv.setText("型号：" + list.get(position).getType());
        // With no URL, Picasso loads the nopic drawable and also uses it as the placeholder.
        if (TextUtils.isEmpty(list.get(position).getImgUrl())) {
            RequestCreator creator = Picasso.with(context).load(R.drawable.nopic);
            creator.placeholder(R.drawable.nopic);
            creator.into(img);
        } else {
            HttpRequestUtils.loadPicassoImage(context, img, list.get(position).getImgUrl());
        }

        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(list.get(position).getImgUrl())) {
                    CommonUtil.showGlobalToast("暂无图片");
                } else {
                    // Without clear, URLs from earlier taps would stay in the list and the viewer
                    // would get more than the tapped image.
                    selectedImageUrls.clear();
                    selectedImageUrls.add(list.get(position).getImgUrl());
                    Intent intent = new Intent(context, PhotoDetailActivity.class);
                    intent.putExtra("ImageUrlList", selectedImageUrls);
                    // Position 0 points the viewer at the single URL in the list.
                    intent.putExtra("Position", 0);
                    context.startActivity(intent);
                }

            }
        });

        return holder.getRootView();
    }
}
