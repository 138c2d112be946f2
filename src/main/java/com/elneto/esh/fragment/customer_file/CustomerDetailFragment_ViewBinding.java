/*
 * Connects CustomerDetailFragment's list and progress-bar fields to views in the inflated layout,
 * then clears them again. ButterKnife.bind in the fragment's onCreateView builds this object, and
 * its unbind may run only once.
 */
package com.elneto.esh.fragment.customer_file;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elneto.esh.R;
import com.elneto.esh.view.XListView;

public class CustomerDetailFragment_ViewBinding implements Unbinder {
    private CustomerDetailFragment target;

    @UiThread
    public CustomerDetailFragment_ViewBinding(CustomerDetailFragment target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another class throws
        // IllegalStateException that quotes the field description.
        target.mListCustomerAttribute = Utils.findRequiredViewAsType(source, R.id.list_customer_attribute, "field 'mListCustomerAttribute'", XListView.class);
        target.mProgressBarCustomer = Utils.findRequiredViewAsType(source, R.id.progress_bar_customer, "field 'mProgressBarCustomer'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomerDetailFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListCustomerAttribute = null;
        target.mProgressBarCustomer = null;
    }
}
