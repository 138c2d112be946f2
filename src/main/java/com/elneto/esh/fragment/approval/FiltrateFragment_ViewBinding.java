/*
 * Binds a FiltrateFragment to its layout. A submit button and two RecyclerViews are looked up by
 * id and written into the fragment's fields, and the button's clicks go to the fragment's
 * onViewClicked. unbind clears those fields and the button's listener, and it throws if called a
 * second time.
 */
package com.elneto.esh.fragment.approval;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elneto.esh.R;

public class FiltrateFragment_ViewBinding implements Unbinder {
    private FiltrateFragment target;

    private View submitFiltrateView;

    /**
     * Must run on the main thread. Each required lookup throws when its id is missing from source
     * or the view is not of the stated type.
     */
    @UiThread
    public FiltrateFragment_ViewBinding(final FiltrateFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_submit_filtrate, "field 'btnSubmitFiltrate' and method 'onViewClicked'");
        target.btnSubmitFiltrate = Utils.castView(view, R.id.btn_submit_filtrate, "field 'btnSubmitFiltrate'", Button.class);
        submitFiltrateView = view;
        // The debouncing listener ignores taps that come too fast in a row, then passes the
        // clicked button to the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.recycleApprovalStatus = Utils.findRequiredViewAsType(source, R.id.recycle_approval_status, "field 'recycleApprovalStatus'", RecyclerView.class);
        target.recycleApprovalType = Utils.findRequiredViewAsType(source, R.id.recycle_approval_type, "field 'recycleApprovalType'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FiltrateFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target before clearing the fields makes a repeated unbind fail at the check
        // above.
        this.target = null;

        target.btnSubmitFiltrate = null;
        target.recycleApprovalStatus = null;
        target.recycleApprovalType = null;

        // The listener captures the fragment, so it is removed to release it.
        submitFiltrateView.setOnClickListener(null);
        submitFiltrateView = null;
    }
}
