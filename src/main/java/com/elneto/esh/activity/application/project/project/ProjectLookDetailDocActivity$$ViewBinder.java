/*
 * Binds the attachment detail screen's name text, remark field and title bar into the activity's
 * fields by id. Each lookup is required and type-checked. Unbinding nulls the three fields once
 * and throws on a second call.
 */
package com.elneto.esh.activity.application.project.project;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.form.ScrollEditText;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class ProjectLookDetailDocActivity$$ViewBinder<T extends ProjectLookDetailDocActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with the quoted description if the id is missing, and castView
        // confirms the type before the cast.
        view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
        finder.castView(view, R.id.et_name, "field 'et_name'");
        target.et_name = (TextView) view;
        view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
        finder.castView(view, R.id.et_remark, "field 'et_remark'");
        target.et_remark = (ScrollEditText) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends ProjectLookDetailDocActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is null after the first unbind, so a repeat call throws instead of clearing
            // again.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            clearBindings(this.target);
            this.target = null;
        }

        protected void clearBindings(T target) {
            target.et_name = null;
            target.et_remark = null;
            target.tl = null;
        }
    }
}
