/*
 * A SelectItemView that lists ProductNewBean beans through a CreateProductSubtableAdapter built
 * over this view's items list. There is no setItems, so within this class the list only changes
 * when the adapter calls back. If any reported item is missing, all reported items are appended,
 * including ones already present: for example, [A,B] plus [B,C] gives [A,B,B,C]. When every
 * reported item is already there, nothing is added. The full list is then forwarded to the
 * listener.
 */
package com.elneto.esh.view.workorderview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.elneto.esh.R;
import com.elneto.esh.adapter.CreateProductSubtableAdapter;
import com.elneto.esh.domain.workorder.ProductNewBean;

import java.util.ArrayList;
import java.util.List;

public class ChooseFileView extends SelectItemView implements View.OnClickListener {

    private CreateProductSubtableAdapter adapter;
    private boolean edited;
    public ChooseFileView.OnAccessoryNumChangeListener numChangeListener;
    private ArrayList<ProductNewBean.ResultValueBean.Bean> items = new ArrayList<>();

    public ChooseFileView(Context context) {
        this(context, null);
    }

    public ChooseFileView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initListAdapter(Context context) {
        setRightImage(R.drawable.bianji);
        setCreateItemStateVisible(View.INVISIBLE);

        adapter = new CreateProductSubtableAdapter(context, items);
        // edited is still false at this point, because this runs from the constructor, before
        // setEdited can be called.
        adapter.setFlag(edited);
        listView.setAdapter(adapter);
        adapter.setListener(new CreateProductSubtableAdapter.AddBeijianListener() {
            @Override
            public void onItemsChanged(List<ProductNewBean.ResultValueBean.Bean> items) {
                if (items.size() > 0 && !ChooseFileView.this.items.containsAll(items)) {
                    ChooseFileView.this.items.addAll(items);
                }
                // The listener gets the whole list on every callback, even when nothing was
                // appended.
                if (numChangeListener != null) {
                    numChangeListener.onItemsChanged(ChooseFileView.this.items);
                }
            }
        });
    }

    public void setEdited(boolean edited) {
        this.edited = edited;
    }

    public void setOnAccessoryNumChangeListener(ChooseFileView.OnAccessoryNumChangeListener listener) {
        this.numChangeListener = listener;
    }

    public interface OnAccessoryNumChangeListener {
        void onItemsChanged(List<ProductNewBean.ResultValueBean.Bean> items);
    }

    /**
     * The other constructors chain here, so the adapter is built exactly once.
     */
    public ChooseFileView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initListAdapter(context);
    }

}
