/*
 * Form row that shows a list of service items through an adapter and reports their changes. When
 * the adapter reports edited items, they become the submit text as JSON and go to an optional
 * listener. setServiceItems replaces the contents of the shared list in place and refreshes the
 * adapter.
 */
package com.elneto.esh.view.popanddialog.workorder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.elneto.esh.R;
import com.elneto.esh.adapter.workorder.ServiceOperationAdapter;
import com.elneto.esh.domain.common.OtherServiceItem;
import com.elneto.esh.view.form.SelectItemView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/*
服务项目，项目基础列表选择
 */
public class ServiceProjectSelectNewView extends SelectItemView implements View.OnClickListener {

    /**
     * Backing list handed to the adapter once at construction; it is only ever refilled, never
     * reassigned.
     */
    private ArrayList<OtherServiceItem.ServiceItem> serviceItems = new ArrayList<>();
    private ServiceOperationAdapter serviceAdapter;
    private boolean edited;

    public ServiceProjectSelectNewView(Context context) {
        this(context, null);


    }

    private void initView(Context context) {
        setRightImage(R.drawable.plus);
        setCreateItemStateVisible(View.INVISIBLE);

        // The adapter shares serviceItems, so setServiceItems has to change this list in place and then
        // notify.
        serviceAdapter = new ServiceOperationAdapter(context, serviceItems);
        listView.setAdapter(serviceAdapter);
        serviceAdapter.setAddFuwuListener(new ServiceOperationAdapter.AddFuwuListener() {
            @Override
            public void onItemsChanged(List<OtherServiceItem.ServiceItem> items) {
                // A null list is ignored; any other list, empty included, becomes the submit text
                // as Gson JSON and is passed on.
                if (items != null) {
                    setSubmitText(new Gson().toJson(items));
                    // The listener is optional, so nothing is reported until setAddServiceListener
                    // has been called.
                    if (addServiceListener != null) {
                        addServiceListener.onServiceItemsChanged(items);
                    }
                }
            }
        });
    }

    public ServiceProjectSelectNewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    /**
     * The other constructors chain here, so initView runs once after the base view is set up.
     */
    public ServiceProjectSelectNewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setServiceItems(ArrayList<OtherServiceItem.ServiceItem> items) {
        // A null argument leaves the current items and the list as they are.
        if (items != null) {
            serviceItems.clear();
            serviceItems.addAll(items);
            serviceAdapter.notifyDataSetChanged();
            return;
        }
    }

    public interface AddServiceListener {
        void onServiceItemsChanged(List<OtherServiceItem.ServiceItem> items);
    }

    private AddServiceListener addServiceListener;

    public void setAddServiceListener(AddServiceListener listener) {
        addServiceListener = listener;
    }

    public void setEdited(boolean edited) {
        this.edited = edited;
    }
}
