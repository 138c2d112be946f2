/*
 * Binds the two SwitchCompat fields of MsgSettingActivity to views in its layout and returns an
 * unbinder that nulls them again. bind must run before the activity touches either switch. unbind
 * may run only once, because the stored target is cleared and a second call throws.
 */
package com.elneto.esh.activity.msg;

import android.support.v7.widget.SwitchCompat;
import android.view.View;

import com.elneto.esh.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class MsgSettingActivity$$ViewBinder<T extends MsgSettingActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;

        // findRequiredView fails with the quoted description if the layout lacks this id.
        // castView's result is discarded, and the field takes a plain cast of the same view.
        view = finder.findRequiredView(source, R.id.switch_no_msg, "field 'switch_no_msg'");
        finder.castView(view, R.id.switch_no_msg, "field 'switch_no_msg'");
        target.switch_no_msg = (SwitchCompat) view;

        view = finder.findRequiredView(source, R.id.switch_top, "field 'switch_top'");
        finder.castView(view, R.id.switch_top, "field 'switch_top'");
        target.switch_top = (SwitchCompat) view;

        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends MsgSettingActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T _target = target;

            // A null target means unbind already ran, so a repeat call fails here instead of
            // touching cleared fields.
            if (_target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(target);
            target = null;
        }

        protected void clearFields(T target) {
            target.switch_no_msg = null;
            target.switch_top = null;
        }
    }

}
