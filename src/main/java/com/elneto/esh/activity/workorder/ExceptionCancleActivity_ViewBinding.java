/*
 * Binds an ExceptionCancleActivity to its inflated layout. Three text views are looked up by id
 * and stored in the activity's fields. Four other views get debounced click listeners, and all of
 * them call the activity's single onViewClicked(View). Those four views are kept in this object so
 * that unbind() can remove their listeners later. Construct it on the UI thread before the
 * activity reads its fields, and call unbind() at most once.
 */
package com.elneto.esh.activity.workorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.elneto.esh.R;

public class ExceptionCancleActivity_ViewBinding implements Unbinder {
    private ExceptionCancleActivity target;
    private View view2131297076;
    private View view2131296757;
    private View view2131296684;
    private View view2131296318;

    @UiThread
    public ExceptionCancleActivity_ViewBinding(final ExceptionCancleActivity target, View source) {
        this.target = target;

        View view;
        target.text_name = Utils.findRequiredViewAsType(source, R.id.rl_camera, "field 'text_name'", TextView.class);
        target.text_logistics = Utils.findRequiredViewAsType(source, R.id.rl_bg_no, "field 'text_logistics'", TextView.class);
        target.edt_content = Utils.findRequiredViewAsType(source, R.id.content_detial, "field 'edt_content'", EditText.class);
        view = Utils.findRequiredView(source, R.id.list_principalPeople, "method 'onViewClicked'");
        view2131297076 = view;
        // Clicks are debounced: a click that arrives before the previous debounced click's posted
        // frame has run is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_iv_normal, "method 'onViewClicked'");
        view2131296757 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_woShenpide, "method 'onViewClicked'");
        view2131296684 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.accessibility_custom_action_22, "method 'onViewClicked'");
        view2131296318 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ExceptionCancleActivity target = this.target;
        // The field is cleared before the views are released, so a second unbind() fails here
        // instead of touching views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text_name = null;
        target.text_logistics = null;
        target.edt_content = null;

        // Each listener holds the activity, so the listener is removed from the view as well as
        // the field reference being dropped.
        view2131297076.setOnClickListener(null);
        view2131297076 = null;
        view2131296757.setOnClickListener(null);
        view2131296757 = null;
        view2131296684.setOnClickListener(null);
        view2131296684 = null;
        view2131296318.setOnClickListener(null);
        view2131296318 = null;
    }
}
