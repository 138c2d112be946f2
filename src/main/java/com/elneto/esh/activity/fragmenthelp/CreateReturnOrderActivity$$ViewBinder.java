/*
 * Wires CreateReturnOrderActivity's views for Butterknife. bind looks up four input and display
 * views by id and stores them in the activity's fields. It then attaches click handlers to five
 * more views, and each handler forwards to the activity's onViewClicked. The returned
 * InnerUnbinder keeps those five views so that unbind can later null the activity's fields and
 * detach the listeners, and unbind may run only once per bind.
 */
package com.elneto.esh.activity.fragmenthelp;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elneto.esh.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class CreateReturnOrderActivity$$ViewBinder<T extends CreateReturnOrderActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so that each clickable view can be recorded in it as soon
        // as it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws when the layout lacks the id, so every view here must exist, and
        // the string only names the field in that error. The typed value comes from the cast on
        // the assignment line.
        view = finder.findRequiredView(source, R.id.et_price, "field 'et_price'");
        finder.castView(view, R.id.et_price, "field 'et_price'");
        target.et_price = (EditText) view;
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
        finder.castView(view, R.id.tv_date, "field 'tv_date'");
        target.tv_date = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_state_pay, "field 'tv_state_pay'");
        finder.castView(view, R.id.tv_state_pay, "field 'tv_state_pay'");
        target.tv_state_pay = (TextView) view;
        view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
        finder.castView(view, R.id.et_remark, "field 'et_remark'");
        target.et_remark = (EditText) view;
        // Clickable views are kept in the unbinder, not in the activity, because only the unbinder
        // needs them, to remove their listeners.
        view = finder.findRequiredView(source, R.id.iv_nor_back, "method 'onViewClicked'");
        unbinder.backView = view;
        // Butterknife's debouncing listener drops a click that arrives while an earlier one is
        // still being handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.head_home, "method 'onViewClicked'");
        unbinder.homeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_state_pay, "method 'onViewClicked'");
        unbinder.paymentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_date, "method 'onViewClicked'");
        unbinder.dateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
        unbinder.submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        return unbinder;
    }
    
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }
    
    protected static class InnerUnbinder<T extends CreateReturnOrderActivity> implements Unbinder {
        
        /**
         * Set to null by unbind, which marks the bindings as already cleared.
         */
        private T target;
        
        View backView;
        
        View homeView;
        
        View paymentView;
        
        View dateView;
        
        View submitView;
        
        protected InnerUnbinder(T target) {
            this.target = target;
        }
        
        @Override
        public final void unbind() {
            T target = this.target;
            // A second unbind call throws instead of clearing the fields again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            this.target = null;
        }
        
        /**
         * Nulls the four view fields and removes the five click listeners, which bind always
         * filled in.
         */
        protected void clearFields(T target) {
            target.et_price = null;
            target.tv_date = null;
            target.tv_state_pay = null;
            target.et_remark = null;
            backView.setOnClickListener(null);
            homeView.setOnClickListener(null);
            paymentView.setOnClickListener(null);
            dateView.setOnClickListener(null);
            submitView.setOnClickListener(null);
        }
    }
}
