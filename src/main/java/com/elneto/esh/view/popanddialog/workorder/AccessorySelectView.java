/*
 * Extends a select-item row with a list of accessories. It keeps a local list that the adapter is
 * built over and that callers refill through updateAccessories. When the adapter reports changed
 * items, any not already held are appended, and the whole list is handed to the change listener.
 * initView runs inside the constructor, so the adapter receives the field values that exist at
 * that point.
 */
package com.elneto.esh.view.popanddialog.workorder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.elneto.esh.R;
import com.elneto.esh.adapter.workorder.RecepitAccessoryAdapter;
import com.elneto.esh.domain.common.AccessoryItemDetail;
import com.elneto.esh.view.form.SelectItemView;

import java.util.ArrayList;
import java.util.List;

public class AccessorySelectView extends SelectItemView implements View.OnClickListener {

    //item是否可编辑
    private boolean edited;
    /**
     * Read only when the adapter is created and when updateAccessories gets a non-empty list,
     * whose mode it then mirrors.
     */
    private boolean selectMode = false;
    private RecepitAccessoryAdapter adapter;
    private ArrayList<AccessoryItemDetail> accessories = new ArrayList<>();
    public OnAccessoryNumChangeListener numChangeListener;

    public AccessorySelectView(Context context) {
        this(context, null);
    }

    private void initView(Context context) {
        setRightImage(R.mipmap.ic_add);
        setCreateItemStateVisible(View.INVISIBLE);
        //加载配件列表
        adapter = new RecepitAccessoryAdapter(context, accessories, selectMode);
        // edited and selectMode still hold their default false here, because initView runs from
        // the constructor before any setter can be called.
        adapter.setCountMode(edited);
        adapter.setRecoveryMode(selectMode);
        listView.setAdapter(adapter);
        adapter.setAddBeijianListener(new RecepitAccessoryAdapter.AddBeijianListener() {
            @Override
            public void onItemsChanged(List<AccessoryItemDetail> list) {
                // Only the items of the list that are missing from accessories are added;
                // otherwise accessories is left unchanged.
                if (list.size() > 0) {
                    if (!accessories.containsAll(list)) {
                        for (AccessoryItemDetail item : list) {
                            // Membership is decided by AccessoryItemDetail's equals, so an item
                            // repeated within list is added only once.
                            if (!accessories.contains(item)) {
                                accessories.add(item);
                            }
                        }
                    }
                }
                // The listener is called even when nothing was added, and always receives the full
                // held list.
                if (numChangeListener != null) {
                    numChangeListener.onAccessoryNumChanged(accessories);
                }
            }
        });
    }

    public void setEdited(boolean edited) {
        // Only the field changes; the adapter's count mode was fixed at construction.
        this.edited = edited;
    }

    public interface OnAccessoryNumChangeListener {
        void onAccessoryNumChanged(List<AccessoryItemDetail> accessoryItems);
    }

    public void setOnAccessoryNumChangeListener(OnAccessoryNumChangeListener numChangeListener) {
        this.numChangeListener = numChangeListener;
    }

    public AccessorySelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void updateAccessories(ArrayList<AccessoryItemDetail> accessories, boolean selectMode) {
        // A null or empty argument leaves the held items and mode as they were, but the list is
        // still refreshed.
        if (accessories != null && accessories.size() > 0) {
            this.accessories.clear();
            this.accessories.addAll(accessories);
            adapter.setRecoveryMode(selectMode);
            this.selectMode = selectMode;
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public AccessorySelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
