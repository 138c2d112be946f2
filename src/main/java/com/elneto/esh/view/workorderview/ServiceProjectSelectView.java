/*
 * A selectable row whose embedded list shows service items through ServiceOperationAdapter. After
 * the parent constructor builds the views, setupAdapter sets an add icon, hides the selected value
 * and binds an adapter over this view's initially empty list. Each non-null report from the
 * adapter replaces the submit text with the JSON of those items; nothing else is notified.
 */
package com.elneto.esh.view.workorderview;

import com.elneto.esh.R;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.elneto.esh.adapter.ServiceOperationAdapter;
import com.elneto.esh.domain.OtherServiceItem;
import com.google.gson.Gson;

import java.util.ArrayList;

public class ServiceProjectSelectView extends SelectItemView implements View.OnClickListener {
    private boolean edited;
    private ServiceOperationAdapter adapter;
    /**
     * The adapter is given this instance, so both share one list.
     */
    private ArrayList<OtherServiceItem.ServiceItem> serviceItems=new ArrayList();

    public ServiceProjectSelectView(Context context) {
        this(context, null);
    }
    public ServiceProjectSelectView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void setupAdapter(Context context) {

        setRightImage(R.mipmap.add_img);
        setCreateItemStateVisible(View.INVISIBLE);
        adapter = new ServiceOperationAdapter(context, serviceItems);
        listView.setAdapter(adapter);
        // A null report leaves the previous submit text in place.
        adapter.setListener((items) -> {
            if (items!=null){
                setSubmitText(new Gson().toJson(items));
            }
        });

    }

    /**
     * setupAdapter depends on listView, which exists only after the parent constructor has
     * inflated the layout.
     */
    public ServiceProjectSelectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupAdapter(context);

    }


    public void setEdited(boolean edited) {
        this.edited = edited;
    }
}
