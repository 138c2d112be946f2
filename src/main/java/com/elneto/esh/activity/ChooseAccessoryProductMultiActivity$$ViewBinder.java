/*
 * Connects the widget fields of ChooseAccessoryProductMultiActivity to views in its layout and
 * wires its confirm and back buttons through Butter Knife's Finder and Unbinder types. bind looks
 * up six fields by resource ID, casts them and assigns them, attaches debouncing click listeners
 * that both forward to the activity's onViewClicked, and returns an InnerUnbinder that holds the
 * two button views. Calling unbind on that object nulls the fields and detaches the listeners, and
 * it may be called only once.
 */
package com.elneto.esh.activity;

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

public class ChooseAccessoryProductMultiActivity$$ViewBinder<T extends ChooseAccessoryProductMultiActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails with an error naming the quoted field when the ID is absent, so
        // every view looked up here must exist in the layout passed as source.
        View view = (View) finder.findRequiredView(source, R.id.listView, "field 'mListView'");
        finder.castView(view, R.id.listView, "field 'mListView'");
        target.mListView = (ListView) view;
        view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = (RecyclerView) view;
        view = (View) finder.findRequiredView(source, R.id.x_listView, "field 'mXListView'");
        finder.castView(view, R.id.x_listView, "field 'mXListView'");
        target.mXListView = (XListView) view;
        view = (View) finder.findRequiredView(source, R.id.simpleSearchView, "field 'mSimpleSearchView'");
        finder.castView(view, R.id.simpleSearchView, "field 'mSimpleSearchView'");
        target.mSimpleSearchView = (SimpleSearchView) view;
        view = (View) finder.findRequiredView(source, R.id.ll_product_info, "field 'mLlProductInfo'");
        finder.castView(view, R.id.ll_product_info, "field 'mLlProductInfo'");
        target.mLlProductInfo = (LinearLayout) view;
        view = (View) finder.findRequiredView(source, R.id.img_nodata, "field 'mImgNodata'");
        finder.castView(view, R.id.img_nodata, "field 'mImgNodata'");
        target.mImgNodata = (ImageView) view;
        // The two buttons are kept in the unbinder rather than the activity because the activity
        // has no fields for them, and clearViews needs them to remove the listeners.
        view = (View) finder.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
        unbinder.confirmView = view;
        // Butter Knife's debouncing listener suppresses rapid repeat clicks, so a quick double tap
        // on confirm runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View doClickView) {
                target.onViewClicked(doClickView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        unbinder.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View doClickView) {
                target.onViewClicked(doClickView);
            }
        });
        return unbinder;
    }

    /**
     * Supplies the unbinder that bind fills in; a subclass can override it to return its own
     * InnerUnbinder subclass.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends ChooseAccessoryProductMultiActivity> implements Unbinder {
        View backView;
        View confirmView;
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * target doubles as the bound flag: a second call finds it null and throws instead of
         * touching views that were already released.
         */
        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearViews(target);
            this.target = null;
        }

        protected void clearViews(T target) {
            target.mListView = null;
            target.mRecyclerView = null;
            target.mXListView = null;
            target.mSimpleSearchView = null;
            target.mLlProductInfo = null;
            target.mImgNodata = null;
            // These calls rely on bind having set both button views, and they stop the buttons
            // from calling back into the released activity.
            this.confirmView.setOnClickListener(null);
            this.backView.setOnClickListener(null);
        }
    }
}
