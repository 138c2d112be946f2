/*
 * Binds the privacy-agreement screen's title bar. bind finds the required view with id tl, assigns
 * it to the activity's tl field, and returns an unbinder. That unbinder's unbind clears the field
 * once and throws if called again.
 */
package com.elneto.esh.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class PrivacyAgreementActivity$$ViewBinder<T extends PrivacyAgreementActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout)view;
        return unbinder;
    }
     protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

      protected static class InnerUnbinder<T extends PrivacyAgreementActivity> implements Unbinder {

        private T target;
        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled after release, so a second unbind call reaches this throw.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            releaseViews(target);
            this.target = null;
        }

        protected void releaseViews(T target) {
            target.tl = null;

        }
    }
}
