/*
 * Extends a select-item row with a list of products that the adapter is built over and that
 * callers refill through updateProducts. When the adapter reports changed items, they may be
 * appended to the local list, which is then passed in full to the change listener. initView runs
 * inside the constructor, so the adapter receives the field values that exist at that point.
 */
package com.elneto.esh.view.popanddialog.workorder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.elneto.esh.R;
import com.elneto.esh.adapter.workorder.RecepitProductAdapter;
import com.elneto.esh.domain.workorder.ProductNewBean;
import com.elneto.esh.view.form.SelectItemView;

import java.util.ArrayList;
import java.util.List;

public class ReceiptProductSelectView extends SelectItemView implements View.OnClickListener {

    //item是否可编辑
    private boolean edited;
    private boolean selectMode = false;
    private RecepitProductAdapter adapter;
    private ArrayList<ProductNewBean.ResultValueBean.Bean> products = new ArrayList<>();
    public OnAccessoryNumChangeListener numChangeListener;

    public ReceiptProductSelectView(Context context) {
        this(context, null);
    }

    private void initView(Context context) {
        setRightImage(R.mipmap.ic_add);
        setCreateItemStateVisible(View.INVISIBLE);
        //加载产品列表
        adapter = new RecepitProductAdapter(context, products, selectMode);
        // edited and selectMode are still false here. A later call to setEdited changes only the
        // field, not the adapter.
        adapter.setCountMode(edited);
        adapter.setRecoveryMode(selectMode);
        listView.setAdapter(adapter);
        adapter.setAddBeijianListener(new RecepitProductAdapter.AddBeijianListener() {
            @Override
            public void onItemsChanged(List<ProductNewBean.ResultValueBean.Bean> list) {
                if (list.size() > 0) {
                    // If even one item of list is missing, the whole list is appended, including
                    // items already held. If all are present, nothing changes. For example,
                    // holding A and receiving A and B leaves A, A, B.
                    if (!products.containsAll(list)) {
                        products.addAll(list);
                    }
                }
                if (numChangeListener != null) {
                    numChangeListener.onProductNumChanged(products);
                }
            }
        });
    }

    public void setEdited(boolean edited) {
        this.edited = edited;
    }

    public interface OnAccessoryNumChangeListener {
        void onProductNumChanged(List<ProductNewBean.ResultValueBean.Bean> accessoryItems);
    }

    public void setOnAccessoryNumChangeListener(OnAccessoryNumChangeListener numChangeListener) {
        this.numChangeListener = numChangeListener;
    }

    public ReceiptProductSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void updateProducts(ArrayList<ProductNewBean.ResultValueBean.Bean> products, boolean selectMode) {
        // A null or empty argument keeps the current items and mode, but the list is still
        // refreshed.
        if (products != null && products.size() > 0) {
            this.products.clear();
            this.products.addAll(products);
            adapter.setRecoveryMode(selectMode);
            this.selectMode = selectMode;
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public ReceiptProductSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
