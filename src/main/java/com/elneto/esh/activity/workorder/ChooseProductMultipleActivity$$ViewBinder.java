/*
 * Wires ChooseProductMultipleActivity's views and its two buttons from the layout. bind looks up
 * each required view by id and stores it in the matching activity field. It then attaches click
 * listeners to the finish and confirm buttons; both forward to onViewClicked, which tells them
 * apart by view id. The returned InnerUnbinder keeps the two button views because the activity has
 * no fields for them, so unbind can null the fields and detach the listeners.
 */
package com.elneto.esh.activity.workorder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.searchview.SimpleSearchView;

public class ChooseProductMultipleActivity$$ViewBinder<T extends ChooseProductMultipleActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // If a required view is missing from the layout, findRequiredView throws and names the
        // field in its message.
        view = finder.findRequiredView(source, R.id.mLl_product_info, "field 'mLlProductInfo'");
        finder.castView(view, R.id.mLl_product_info, "field 'mLlProductInfo'");
        target.mLlProductInfo = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.mListView, "field 'mListView'");
        finder.castView(view, R.id.mListView, "field 'mListView'");
        target.mListView = (ListView) view;
        view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
        finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.mImg_nodata, "field 'mImgNodata'");
        finder.castView(view, R.id.mImg_nodata, "field 'mImgNodata'");
        target.mImgNodata = (ImageView) view;
        view = finder.findRequiredView(source, R.id.mXListView, "field 'mXListView'");
        finder.castView(view, R.id.mXListView, "field 'mXListView'");
        target.mXListView = (XListView) view;
        view = finder.findRequiredView(source, R.id.mSimpleSearchView, "field 'mSimpleSearchView'");
        finder.castView(view, R.id.mSimpleSearchView, "field 'mSimpleSearchView'");
        target.mSimpleSearchView = (SimpleSearchView) view;
        view = finder.findRequiredView(source, R.id.finish_button, "method 'onViewClicked'");
        // The button is stored on the unbinder so that clearViews can remove this listener later.
        unbinder.finishButton = view;
        // The debouncing listener ignores repeat taps in quick succession, so a double tap on
        // finish or confirm does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.confirm_button, "method 'onViewClicked'");
        unbinder.confirmButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ChooseProductMultipleActivity> implements Unbinder {
        /**
         * These two views are kept only so that clearViews can clear their listeners.
         */
        View finishButton;
        View confirmButton;
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Setting target to null afterwards is what turns a second unbind into this exception.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearViews(target);
            target = null;
        }

        protected void clearViews(T target) {
            target.mLlProductInfo = null;
            target.mListView = null;
            target.mRecyclerView = null;
            target.mImgNodata = null;
            target.mXListView = null;
            target.mSimpleSearchView = null;
            // Detaching the listeners drops their references to the activity, which they hold
            // through target.
            finishButton.setOnClickListener(null);
            confirmButton.setOnClickListener(null);
        }
    }
}
