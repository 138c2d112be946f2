/*
 * Shows product accessory beans in the inherited listView through a CreateProductSubtableAdapter
 * that shares this view's own beans list. Every constructor ends in the three-argument one, which
 * runs init after super, so the list and listView exist when the adapter is built. Because the
 * adapter holds the same ArrayList, setBeans refills it in place and then notifies. Edits reported
 * by the adapter are merged into it before the whole list goes to the accessory-count listener.
 */
package com.elneto.esh.view.form;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.CreateProductSubtableAdapter;
import com.elneto.esh.domain.workorder.ProductNewBean;

import java.util.ArrayList;
import java.util.List;

public class CreateProductSubtableView extends SelectItemView implements View.OnClickListener {
    private CreateProductSubtableAdapter adapter;
    /**
     * Starts false, so the adapter is created non-editable until setEdited(true) is called.
     */
    private boolean edited;
    public CreateProductSubtableView(Context context) {
        this(context, null);

    }
    /**
     * Initialized right after super returns, before init runs, and then handed to the adapter.
     * Replace its contents but keep the reference, or the adapter stops seeing changes.
     */
    private ArrayList<ProductNewBean.ResultValueBean.Bean> beans = new ArrayList<>();
    public OnAccessoryNumChangeListener accessoryNumChangeListener;
    private void init(Context context) {
        setRightImage( R.mipmap.product_add_beijian_icon);
        setCreateItemStateVisible(View.INVISIBLE);
        adapter = new CreateProductSubtableAdapter(context,beans);
        // The edited flag is applied here and again whenever setEdited is called.
        adapter.setEditable(edited);
        listView.setAdapter(adapter);
        adapter.setListener(new CreateProductSubtableAdapter.AddBeijianListener() {
            @Override
            public void onListChanged(List<ProductNewBean.ResultValueBean.Bean> list) {
                // containsAll compares with equals, and if even one entry is new the whole
                // reported list is appended. For example, beans [A] and list [A, B] give [A, A,
                // B], while [A] and [A] leave the list unchanged.
                if (list.size() > 0) {
                    if (!beans.containsAll(list)) {
                        beans.addAll(list);
                    }
                }
                // Fires even for an empty report, and passes this view's live list rather than a
                // copy.
                if(accessoryNumChangeListener!=null){
                    accessoryNumChangeListener.onAccessoryNumChanged(beans);
                }
            }
        });
    }
    public void setEdited(boolean edited) {
        this.edited = edited;
        adapter.setEditable(edited);
        adapter.notifyDataSetChanged();
    }

    public void setOnAccessoryNumChangeListener(OnAccessoryNumChangeListener accessoryNumChangeListener) {
        this.accessoryNumChangeListener = accessoryNumChangeListener;
    }

    public interface OnAccessoryNumChangeListener {
        void onAccessoryNumChanged(List<ProductNewBean.ResultValueBean.Bean> beans);
    }
    public CreateProductSubtableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    /**
     * A null argument just empties the list. The adapter check covers calls made before init has
     * built the adapter.
     */
    public void setBeans(List<ProductNewBean.ResultValueBean.Bean> beans) {
        this.beans.clear();
        if (beans != null) {
            this.beans.addAll(beans);
        }
        // 通知adapter刷新UI
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setData(List<ProductNewBean.ResultValueBean.Bean> beans) {
        setBeans(beans);
    }

    public CreateProductSubtableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}
