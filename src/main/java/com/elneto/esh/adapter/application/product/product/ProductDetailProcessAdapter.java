/*
 * Binds the entries of a product's process history as a list shaped like a timeline. Each row
 * shows the entry's texts and an icon loaded by URL, along with action, edit and delete controls
 * whose visibility follows the bean's fields. Each row also holds a nested list of changed fields
 * rendered by ProductDetailProcessItemAdapter. Taps on edit and delete are passed, with the row
 * position, to the listener set through setOnItemActionListener.
 */
package com.elneto.esh.adapter.application.product.product;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.product.product.ProductDetailProcessBean;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.common.ExpendListView;

public class ProductDetailProcessAdapter extends BaseCommonAdapter<ProductDetailProcessBean.ResultValueBean> {
    /**
     * Receives the row position when the edit or the delete control of an entry is tapped.
     */
    public interface OnClickListener {

        void onEdit(int position);

        void onDelete(int position);
    }

    /**
     * Has to be set before edit or delete can be tapped, since both click handlers call it
     * directly.
     */
    private OnClickListener listener;

    public ProductDetailProcessAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_product_detail_process, position);

        TextView proTimeTV = (TextView) holder.findView(R.id.proTimeTV);
        TextView proContentTV = (TextView) holder.findView(R.id.proContentTV);
        TextView proNetworkTV = (TextView) holder.findView(R.id.proNetworkTV);
        TextView proParterTV = (TextView) holder.findView(R.id.proParterTV);
        TextView dotTV = (TextView) holder.findView(R.id.dotTV);
        TextView editTV = (TextView) holder.findView(R.id.editTV);
        TextView deleteTV = (TextView) holder.findView(R.id.deleteTV);
        TextView actionTV = (TextView) holder.findView(R.id.actionTV);
        ImageView faceIV = (ImageView) holder.findView(R.id.faceIV);
        final ExpendListView expendListView = (ExpendListView) holder.findView(R.id.listView);

        //虚线
        if (position == 0) {
            // The dotted connector is invisible only for position 0. INVISIBLE, unlike GONE, keeps
            // its space, so the first row lines up with the rest.
            dotTV.setVisibility(View.INVISIBLE);
        } else {
            dotTV.setVisibility(View.VISIBLE);
        }

        //操作
        if (list.get(position).getAction() == 3 || list.get(position).getAction() == 4) {
            // actionTV is shown only for action codes 3 and 4, and any other value hides it.
            actionTV.setVisibility(View.VISIBLE);
        } else {
            actionTV.setVisibility(View.GONE);
        }

        //编辑
        if (list.get(position).isEdit()) {
            // Edit and delete are each shown from their own bean flag; GONE removes their space
            // when hidden.
            editTV.setVisibility(View.VISIBLE);
        } else {
            editTV.setVisibility(View.GONE);
        }

        //删除
        if (list.get(position).isDeleted()) {
            deleteTV.setVisibility(View.VISIBLE);
        } else {
            deleteTV.setVisibility(View.GONE);
        }

        proNetworkTV.setText(list.get(position).getServiceNetworkName());
        proTimeTV.setText(list.get(position).getDescription());
        proContentTV.setText(list.get(position).getCaption());
        proParterTV.setText(list.get(position).getHandedTime());

        // A fresh nested adapter per binding shows this entry's list of field changes.
        ProductDetailProcessItemAdapter adapter = new ProductDetailProcessItemAdapter(context);
        expendListView.setAdapter(adapter);
        adapter.setData(list.get(position).getModifyContrastList());
        // The icon is loaded by URL through HttpRequestUtils.
        HttpRequestUtils.loadImage(faceIV, list.get(position).getIconUrl());

        editTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is a final parameter captured by the handler, so the callback gets the
                // row this view was bound to.
                listener.onEdit(position);
            }
        });
        deleteTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onDelete(position);
            }
        });
        return holder.getRootView();
    }

    public void setOnItemActionListener(OnClickListener listener) {
        this.listener = listener;
    }

}
