/*
 * Product list field built on SelectItemView: it shows an add icon, hides the create-state marker
 * and binds a RecepitProductAdapter to the inherited listView over the shared selectedProducts
 * list. Beans the adapter reports are merged into that list, and the whole list is passed to the
 * accessory-count listener. updateProducts replaces the list from outside and refreshes the
 * adapter.
 */
package com.elneto.esh.view.workorderview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.elneto.esh.R;
import com.elneto.esh.adapter.RecepitProductAdapter;
import com.elneto.esh.domain.workorder.ProductNewBean;

import java.util.ArrayList;
import java.util.List;

public class ReceiptProductSelectView extends SelectItemView implements View.OnClickListener{

    private RecepitProductAdapter adapter;
    private boolean selectable = false;
    public ReceiptProductSelectView(Context context) {
        this(context, null);
    }

    public ReceiptProductSelectView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Backing list handed to the adapter at construction; the merge callback and updateProducts
     * both change it in place rather than replacing it.
     */
    private ArrayList<ProductNewBean.ResultValueBean.Bean> selectedProducts = new ArrayList<>();

    private boolean edited;

    public void setEdited(boolean edited) {
        this.edited = edited;
    }
    public ReceiptProductSelectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView7(context);
    }
    /**
     * Runs inside the constructor before any setter can be called, so the adapter always receives
     * false for both edited and selectable here; a later setEdited only changes the field.
     */
    private void initView7(final Context context) {

        setRightImage(R.mipmap.add);
        setCreateItemStateVisible(View.INVISIBLE);

        adapter = new RecepitProductAdapter(context, selectedProducts, selectable);
        adapter.setEmployMode(edited);
        adapter.setRecoveryMode(selectable);
        listView.setAdapter(adapter);
        adapter.setListener(new RecepitProductAdapter.AddBeijianListener() {
            @Override
            public void onBeansChanged(List<ProductNewBean.ResultValueBean.Bean> beans) {
                // Beans are appended only when at least one is not already in the list: with [A,
                // B] selected, a callback of [A] changes nothing, while [C] gives [A, B, C]. The
                // listener is told of the full list either way.
                if (beans.size() > 0) { //prevent duplcated item
                    if (!selectedProducts.containsAll(beans)) {
                        selectedProducts.addAll(beans);
                    }
                }
                if (ReceiptProductSelectView.this.accessoryNumChangeListener != null) {
                    ReceiptProductSelectView.this.accessoryNumChangeListener.onAccessoryNumChanged(selectedProducts);
                }
            }
        });
    }

    public OnAccessoryNumChangeListener accessoryNumChangeListener;

    public void setOnAccessoryNumChangeListener(OnAccessoryNumChangeListener listener) {
        accessoryNumChangeListener = listener;
    }

    /**
     * A null or empty list leaves the products, the recovery mode and the flag untouched but still
     * refreshes the adapter; otherwise the list is replaced and both the adapter mode and
     * selectable follow the new value.
     */
    public void updateProducts(ArrayList<ProductNewBean.ResultValueBean.Bean> beans, boolean selectable) {
        if (beans != null && beans.size() > 0) {
            selectedProducts.clear();
            selectedProducts.addAll(beans);
            adapter.setRecoveryMode(selectable);
            this.selectable = selectable;
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public interface OnAccessoryNumChangeListener {
        void onAccessoryNumChanged(List<ProductNewBean.ResultValueBean.Bean> beans);
    }
}
