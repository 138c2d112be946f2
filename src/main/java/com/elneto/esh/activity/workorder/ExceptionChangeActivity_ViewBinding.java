/*
 * Binds an ExceptionChangeActivity to its layout the same way the cancel screen is bound. Three
 * views become typed fields on the activity: two TextViews and an EditText. Four clickable views
 * each get a DebouncingOnClickListener that passes the clicked view to onViewClicked(View). The
 * clickable views are remembered in fields so that unbind() can detach exactly those listeners and
 * null the activity's references. After unbind() the instance cannot be reused.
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

public class ExceptionChangeActivity_ViewBinding implements Unbinder {
    private ExceptionChangeActivity target;
    private View view2131297076;
    private View view2131296757;
    private View view2131296684;
    private View view2131296318;

    @UiThread
    public ExceptionChangeActivity_ViewBinding(final ExceptionChangeActivity target, View source) {
        this.target = target;

        View view;
        target.text_name = Utils.findRequiredViewAsType(source, R.id.rl_camera, "field 'text_name'", TextView.class);
        target.text_logistics = Utils.findRequiredViewAsType(source, R.id.rl_bg_no, "field 'text_logistics'", TextView.class);
        target.edt_content = Utils.findRequiredViewAsType(source, R.id.content_detial, "field 'edt_content'", EditText.class);
        view = Utils.findRequiredView(source, R.id.list_principalPeople, "method 'onViewClicked'");
        view2131297076 = view;
        // The debounce flag is shared by every DebouncingOnClickListener, so taps on two of these
        // views within one frame reach onViewClicked only once.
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
        ExceptionChangeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled first, so the check above makes a repeated unbind() throw.
        this.target = null;

        target.text_name = null;
        target.text_logistics = null;
        target.edt_content = null;

        // Detaching the listener drops its hold on the activity, in case the view itself lives on.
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
