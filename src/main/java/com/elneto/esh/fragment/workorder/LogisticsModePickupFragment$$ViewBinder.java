/*
 * Binds the pickup fragment's time label, name field and phone field from the layout source into
 * its fields, and attaches a debounced click on the time row that calls the fragment's
 * onViewClicked. It returns an unbinder that later clears those three fields and removes the click
 * listener.
 */
package com.elneto.esh.fragment.workorder;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.elneto.esh.R;

public class LogisticsModePickupFragment$$ViewBinder<T extends LogisticsModePickupFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T fragment, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(fragment);
		View view;
		view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
         finder.castView(view,R.id.tv_time,"field 'tvTime'");
        fragment.tvTime = (TextView) view;
		view = finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
         finder.castView(view,R.id.edit_name,"field 'editName'");
        fragment.editName = (EditText) view;
		view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
         finder.castView(view,R.id.edit_phone,"field 'editPhone'");
        fragment.editPhone = (EditText) view;
		// The row is kept in the unbinder so that unbindFields can detach this listener later.
		View view1 = finder.findRequiredView(source, R.id.rl_time, "method 'onViewClicked'");
        unbinder.clickView = view1;
         // DebouncingOnClickListener drops rapid repeat taps, so one tap opens the picker once.
         view1.setOnClickListener(new DebouncingOnClickListener() {
             @Override
             public void doClick(View p0) {
                 fragment.onViewClicked();
             }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends LogisticsModePickupFragment> implements Unbinder {
        private T target;
        View clickView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }
        @Override
        public final void unbind() {

            T target = this.target;
            // Since target is nulled after the first unbind, a second call to unbind throws here.
            if (target == null) throw new java.lang.IllegalStateException("Bindings already cleared.");
    
            unbindFields(target);
            this.target = null;
        }

        protected void unbindFields(T target) {
            target.tvTime = null;
            target.editName = null;
            target.editPhone = null;
            // clickView is only set by bind, so unbind assumes that bind has already run on this
            // unbinder.
            clickView.setOnClickListener(null);
        }
    }
}
