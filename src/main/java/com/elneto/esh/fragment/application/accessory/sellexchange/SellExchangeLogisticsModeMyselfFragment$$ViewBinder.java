/*
 * Binds the fragment's time label and its name and phone inputs, and routes clicks on the
 * R.id.rl_time view to onViewClicked. bind fills the three fields and then keeps the clicked view
 * in the unbinder, so unbind can detach its listener as well as null the fields. A second unbind
 * throws because the target is cleared after the first one.
 */
package com.elneto.esh.fragment.application.accessory.sellexchange;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.elneto.esh.R;

public class SellExchangeLogisticsModeMyselfFragment$$ViewBinder<T extends SellExchangeLogisticsModeMyselfFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        finder.castView(view, R.id.tv_time, "field 'tvTime'");
        target.tvTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
        finder.castView(view, R.id.edit_name, "field 'editName'");
        target.editName = (EditText) view;
        view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
        finder.castView(view, R.id.edit_phone, "field 'editPhone'");
        target.editPhone = (EditText) view;
        // The click target is kept only in the unbinder and not on the fragment, because it is
        // needed later only to remove the listener.
        view = finder.findRequiredView(source, R.id.rl_time, "method 'onViewClicked'");
        unbinder.clickView = view;
        // DebouncingOnClickListener ignores a click that arrives right after another one, so a
        // quick double tap triggers onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        return unbinder;
    }


    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends SellExchangeLogisticsModeMyselfFragment> implements Unbinder {
        View clickView;
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(target);
            target = null;
        }

        protected void clearFields(T target) {
            target.tvTime = null;
            target.editName = null;
            target.editPhone = null;
            // Removing the listener releases the anonymous listener's reference to the target
            // fragment.
            clickView.setOnClickListener(null);

        }
    }
}
