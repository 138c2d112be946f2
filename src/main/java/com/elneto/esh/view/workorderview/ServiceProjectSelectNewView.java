/*
 * A selectable row whose embedded list shows service items through ServiceOperationNewAdapter.
 * After the parent constructor builds the views, setupAdapter swaps in an add icon, hides the
 * selected value and binds an adapter backed by this view's own list. When the adapter reports
 * items, they are serialised to JSON for setSubmitText and forwarded to the registered
 * AddFuwuListener, if any.
 */
package com.elneto.esh.view.workorderview;

import com.elneto.esh.R;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.elneto.esh.adapter.ServiceOperationNewAdapter;
import com.elneto.esh.domain.OtherServiceItem;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ServiceProjectSelectNewView extends SelectItemView implements View.OnClickListener {
    private boolean edited;
    private ServiceOperationNewAdapter adapter;
    /**
     * The adapter holds this same list instance, so it is only ever changed in place.
     */
    private ArrayList<OtherServiceItem.ServiceItem> serviceItems=new ArrayList();
    private AddFuwuListener addServiceListener;

    public ServiceProjectSelectNewView(Context context) {
        this(context, null);
    }
    public ServiceProjectSelectNewView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void setupAdapter(Context context) {
        setRightImage(R.mipmap.add_img);
        // INVISIBLE hides the selected value but keeps its space in the row.
        setCreateItemStateVisible(View.INVISIBLE);
        adapter = new ServiceOperationNewAdapter(context, serviceItems);
        listView.setAdapter(adapter);
        // A null report is ignored; otherwise the submit text is replaced with the JSON of the
        // whole list before the listener is told.
        adapter.setListener((items) -> {
            if (items!=null){
                setSubmitText(new Gson().toJson(items));
                if (addServiceListener!=null){
                    addServiceListener.onServicesAdded(items);
                }
            }
        });

    }

    /**
     * super must run first, because setupAdapter needs listView and the right image that initView
     * looks up.
     */
    public ServiceProjectSelectNewView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setupAdapter(context);

    }
    /**
     * A null argument leaves the current items unchanged; an empty list clears them. Items are
     * copied, so later changes to the caller's list don't reach the adapter.
     */
    public void setServiceItems(ArrayList<OtherServiceItem.ServiceItem> serviceItem) {
        if (serviceItem!=null){
            this.serviceItems.clear();
            this.serviceItems.addAll(serviceItem);
            adapter.notifyDataSetChanged();
        }

    }

    public void setEdited(boolean edited) {
        this.edited = edited;
    }

    public interface AddFuwuListener {
        void onServicesAdded(List<OtherServiceItem.ServiceItem> serviceItems);
    }
    public void setAddFuwuListener(AddFuwuListener listener) {
        this.addServiceListener = listener;
    }

}
