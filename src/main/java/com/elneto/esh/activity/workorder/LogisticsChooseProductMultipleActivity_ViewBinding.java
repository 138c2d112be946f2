/*
 * Binds a LogisticsChooseProductMultipleActivity. The list, the no-data image and the search view
 * are stored in the activity's fields, and the et_web and tv_content views get debounced listeners
 * that call onViewClicked(View). Apart from the order of the bindings, it matches the
 * single-product picker. unbind() nulls the fields, detaches both listeners and throws on a second
 * call.
 */
package com.elneto.esh.activity.workorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elneto.esh.R;
import com.elneto.esh.view.searchview.SimpleSearchView;

public class LogisticsChooseProductMultipleActivity_ViewBinding implements Unbinder {
    private LogisticsChooseProductMultipleActivity target;
    private View view2131296661;
    private View view2131298134;

    @UiThread
    public LogisticsChooseProductMultipleActivity_ViewBinding(final LogisticsChooseProductMultipleActivity target, View source) {
        this.target = target;

        View view;
        // A missing or mistyped view throws IllegalStateException, and the message names the field
        // taken from the description string.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.line_beiJian, "field 'mListView'", ListView.class);
        target.mImgNodata = Utils.findRequiredViewAsType(source, R.id.et_email5, "field 'mImgNodata'", ImageView.class);
        target.mSimpleSearchView = Utils.findRequiredViewAsType(source, R.id.ll_call, "field 'mSimpleSearchView'", SimpleSearchView.class);
        // Both click targets share one handler, which receives the tapped view itself.
        view = Utils.findRequiredView(source, R.id.et_web, "method 'onViewClicked'");
        view2131296661 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_content, "method 'onViewClicked'");
        view2131298134 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        LogisticsChooseProductMultipleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;
        target.mImgNodata = null;
        target.mSimpleSearchView = null;

        // Each listener is removed before its view reference is dropped, because
        // setOnClickListener needs the view.
        view2131296661.setOnClickListener(null);
        view2131296661 = null;
        view2131298134.setOnClickListener(null);
        view2131298134 = null;
    }
}
