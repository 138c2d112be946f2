/*
 * Binds a LogisticsChooseProductActivity with the same three fields as the accessory picker: the
 * list, the search view and the no-data image. It also binds two clickable views, one of which
 * uses id et_web instead of et_use_num2. Both clicks go through debounced listeners to
 * onViewClicked(View). unbind() clears the fields, then the listeners, and throws if it is called
 * again.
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

public class LogisticsChooseProductActivity_ViewBinding implements Unbinder {
    private LogisticsChooseProductActivity target;
    private View view2131298134;
    private View view2131296661;

    @UiThread
    public LogisticsChooseProductActivity_ViewBinding(final LogisticsChooseProductActivity target, View source) {
        this.target = target;

        View view;
        target.mListView = Utils.findRequiredViewAsType(source, R.id.line_beiJian, "field 'mListView'", ListView.class);
        target.mSimpleSearchView = Utils.findRequiredViewAsType(source, R.id.ll_call, "field 'mSimpleSearchView'", SimpleSearchView.class);
        target.mImgNodata = Utils.findRequiredViewAsType(source, R.id.et_email5, "field 'mImgNodata'", ImageView.class);
        // The click views are found after the fields. Each one is cached in a field so that
        // unbind() can detach the same instance.
        view = Utils.findRequiredView(source, R.id.tv_content, "method 'onViewClicked'");
        view2131298134 = view;
        // A second tap that arrives before the previous debounced click's posted frame has run is
        // ignored, which keeps a double tap from running onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_web, "method 'onViewClicked'");
        view2131296661 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        LogisticsChooseProductActivity target = this.target;
        // Repeated unbind() calls throw here because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;
        target.mSimpleSearchView = null;
        target.mImgNodata = null;

        view2131298134.setOnClickListener(null);
        view2131298134 = null;
        view2131296661.setOnClickListener(null);
        view2131296661 = null;
    }
}
