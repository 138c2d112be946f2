/*
 * Wires ProjectCreateEditDocActivity to its layout with ButterKnife. bind stores the title input,
 * the remark input and the title bar in fields of the target. It routes clicks on the save button
 * to target.onViewClicked without keeping the button in a field. The returned unbinder detaches
 * that click listener and nulls the fields, and it throws if unbind runs twice.
 */
package com.elneto.esh.activity.application.project.project;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class ProjectCreateEditDocActivity$$ViewBinder<T extends ProjectCreateEditDocActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
        finder.castView(view, R.id.et_name, "field 'et_name'");
        target.et_name = (EditText) view;
        view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
        finder.castView(view, R.id.et_remark, "field 'et_remark'");
        target.et_remark = (EditText) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        // Only a method is bound to btn_save, so the description names no field, no cast is made,
        // and any View type is accepted.
        view = finder.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
        // This is the only reference kept to the save button, and clearFields needs it to remove
        // the listener, which captures target.
        unbinder.clickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ProjectCreateEditDocActivity> implements Unbinder {
        private T target;
        View clickView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is null only after a previous unbind.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearFields(this.target);
                this.target = null;
            }
        }

        protected void clearFields(T target) {
            target.et_name = null;
            target.et_remark = null;
            target.tl = null;
            this.clickView.setOnClickListener(null);
        }
    }
}
