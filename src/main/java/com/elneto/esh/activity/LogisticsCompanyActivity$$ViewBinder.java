/*
 * Binds LogisticsCompanyActivity's list and search views by resource id, and routes clicks on two
 * more views to the activity's onViewClicked. It returns an unbinder that later clears those
 * fields and listeners. unbind can be called once only.
 */
package com.elneto.esh.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.searchview.SimpleSearchView;

public class LogisticsCompanyActivity$$ViewBinder<T extends LogisticsCompanyActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Created first so it can keep references to the two click views, which clearFields needs
        // later.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the layout lacks this id, and the field name is used in its
        // message.
        view = (View) finder.findRequiredView(source, R.id.ll_productInfo, "field 'mListView'");
        finder.castView(view, R.id.ll_productInfo, "field 'mListView'");
        target.mListView = (XListView) view;
        view = (View) finder.findRequiredView(source, R.id.ll_repeat, "field 'mSimpleSearchView'");
        finder.castView(view, R.id.ll_repeat, "field 'mSimpleSearchView'");
        target.mSimpleSearchView = (SimpleSearchView) view;
        unbinder.backView =
                (View) finder.findRequiredView(source, R.id.fl_video, "method 'onViewClicked'");
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still
        // pending, so a quick double tap fires onViewClicked once.
        unbinder.backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        unbinder.confirmView =
                (View) finder.findRequiredView(source, R.id.float_img_del, "method 'onViewClicked'");
        unbinder.confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        return unbinder;
    }

    protected LogisticsCompanyActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(
            T target) {
        return new LogisticsCompanyActivity$$ViewBinder.InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends LogisticsCompanyActivity> implements Unbinder {
        private T target;

        View backView;
        View confirmView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws, because target is set to null just below after the first
            // call.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            target = null;
        }

        /**
         * Nulls both view fields and removes both click listeners, so the views stop referring to
         * the activity.
         */
        protected void clearFields(T target) {
            target.mListView = null;
            target.mSimpleSearchView = null;

            backView.setOnClickListener(null);
            confirmView.setOnClickListener(null);
        }
    }
}
