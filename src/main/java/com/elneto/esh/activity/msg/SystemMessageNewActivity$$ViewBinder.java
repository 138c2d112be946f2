/*
 * Connects SystemMessageNewActivity's title, refresh layout and list fields to their views. It
 * also routes clicks on the back, level-setting and home views to the activity's onViewClicked.
 * The returned InnerUnbinder remembers the three clickable views, so unbinding can null the fields
 * and detach their listeners. It works once, then throws.
 */
package com.elneto.esh.activity.msg;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elneto.esh.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SystemMessageNewActivity$$ViewBinder<T extends SystemMessageNewActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;

        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        finder.castView(view, R.id.tv_title, "field 'tv_title'");
        target.tv_title = (TextView) view;

        view = (View) finder.findRequiredView(source, R.id.mRefresh, "field 'mRefresh'");
        finder.castView(view, R.id.mRefresh, "field 'mRefresh'");
        target.mRefresh = (SmartRefreshLayout) view;

        view = (View) finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
        finder.castView(view, R.id.list_view, "field 'list_view'");
        target.list_view = (ListView) view;

        // The description names the method rather than a field, because this view is not stored on
        // the target. It is kept only in the unbinder so its listener can be removed later.
        view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        unbinder.backView = view;
        // Butterknife's DebouncingOnClickListener ignores a repeat click that arrives before the
        // main thread has finished with the previous one, then forwards to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.mIVlevelSetting, "method 'onViewClicked'");
        unbinder.levelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.iv_home, "method 'onViewClicked'");
        unbinder.homeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends SystemMessageNewActivity> implements Unbinder {
        private T target;

        View backView;
        View levelView;
        View homeView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T _target = target;

            // target is set to null after the first unbind, so a second call reaches this throw.
            if (_target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(target);
            target = null;
        }

        protected void clearFields(T target) {
            target.tv_title = null;
            target.mRefresh = null;
            target.list_view = null;

            // Listeners are removed from the stored views so the views stop holding anonymous
            // listeners that reference target.
            backView.setOnClickListener(null);
            levelView.setOnClickListener(null);
            homeView.setOnClickListener(null);
        }
    }

}
