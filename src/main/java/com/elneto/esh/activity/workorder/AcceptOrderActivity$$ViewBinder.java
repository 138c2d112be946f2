/*
 * Looks up the title bar and the remark input of an AcceptOrderActivity through ButterKnife's
 * Finder and stores them in the activity's tl and et_remark fields. It then returns an unbinder
 * that holds the activity until unbind clears both fields.
 */
package com.elneto.esh.activity.workorder;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class AcceptOrderActivity$$ViewBinder<T extends com.elneto.esh.activity.workorder.AcceptOrderActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is absent from source, and castView checks the view
        // against the field's type before the cast below. The description string names the field
        // in those error messages.
        view = finder.findRequiredView(source, R.id.title_layout, "field 'tl'");
        finder.castView(view, R.id.title_layout, "field 'tl'");
        target.tl = ((TitleLayout) view);

        view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
        finder.castView(view, R.id.et_remark, "field 'et_remark'");
        target.et_remark = ((EditText) view);
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends com.elneto.esh.activity.workorder.AcceptOrderActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The held target also works as a once-only flag: unbind nulls it, so a second call
            // throws instead of clearing the fields twice.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                clearFields(this.target);
                this.target = null;
            }
        }

        protected void clearFields(T target) {
            target.tl = null;
            target.et_remark = null;
        }
    }
}
