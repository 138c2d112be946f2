/*
 * Binds the activity's view fields to views found in the given source by resource id, and returns
 * an unbinder that later sets those same fields back to null. bind looks up each required view
 * through the finder, checks its type, and assigns it to the target. The unbinder keeps the target
 * until unbind is called, and unbind can run only once.
 */
package com.elneto.esh.activity;

import com.elneto.esh.R;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class OrderStatementActivity$$ViewBinder<T extends OrderStatementActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup and holds the same target whose fields are
        // filled below.
        InnerUnbinder<T> unbinder = this.createUnbinder(target);
        // findRequiredView gets a field description so a missing view can be reported by name;
        // castView checks the view against the field's type before the plain Java cast.
        android.view.View view = (android.view.View)finder.findRequiredView(source, R.id.rl_pay, "field \'rl_pay\'");
        finder.castView(view, R.id.rl_pay, "field \'rl_pay\'");
        target.rl_pay = (RelativeLayout)view;
        view = (android.view.View)finder.findRequiredView(source, R.id.img_pay, "field \'img_pay\'");
        finder.castView(view, R.id.img_pay, "field \'img_pay\'");
        target.img_pay = (ImageView)view;
        view = (android.view.View)finder.findRequiredView(source, R.id.tv_info, "field \'tv_info\'");
        finder.castView(view, R.id.tv_info, "field \'tv_info\'");
        target.tv_info = (TextView)view;
        view = (android.view.View)finder.findRequiredView(source, R.id.btn_order, "field \'btn_order\'");
        finder.castView(view, R.id.btn_order, "field \'btn_order\'");
        target.btn_order = (Button)view;
        // view2 is declared as a plain View, so it needs no type check before assignment.
        view = (android.view.View)finder.findRequiredView(source, R.id.view2, "field \'view2\'");
        target.view2 = (android.view.View) view;
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new OrderStatementActivity$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends OrderStatementActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks an unbinder that has already run, so a second unbind throws
            // instead of doing nothing.
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearFields(this.target);
                this.target = null;
            }
        }

        /**
         * Clears exactly the five fields that bind assigns; any field added to bind must also be
         * cleared here.
         */
        protected void clearFields(T target) {
            target.rl_pay = null;
            target.img_pay = null;
            target.tv_info = null;
            target.btn_order = null;
            target.view2 = null;
        }
    }
}
