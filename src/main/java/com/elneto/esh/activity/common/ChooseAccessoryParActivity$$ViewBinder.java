/*
 * Connects the accessory chooser to its layout: bind looks up seven required views by id in the
 * given source, assigns each to the matching field of the target activity, and returns an unbinder
 * that holds the target. Calling unbind on that unbinder sets all seven fields back to null and
 * drops the target, so a second unbind call throws instead of clearing again.
 */
package com.elneto.esh.activity.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class ChooseAccessoryParActivity$$ViewBinder<T extends ChooseAccessoryParActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup so it can be returned once every field is set;
        // subclasses can override createUnbinder to supply their own clearing.
        ChooseAccessoryParActivity$$ViewBinder.InnerUnbinder<T> unbinder = this.createUnbinder(target);
        // Each view goes through the same three steps: findRequiredView fails if the id is absent,
        // castView gets the id and field description so a wrong view type is reported against that
        // field, and the cast view is stored on the target.
        View view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
        finder.castView(view, R.id.list_view, "field 'mListView'");
        target.mListView = (ListView)view;
        view = finder.findRequiredView(source, R.id.recycle_view, "field 'mRecyclerView'");
        finder.castView(view, R.id.recycle_view, "field 'mRecyclerView'");
        target.mRecyclerView = (RecyclerView)view;
        view = finder.findRequiredView(source, R.id.xlist_view, "field 'mXListView'");
        finder.castView(view, R.id.xlist_view, "field 'mXListView'");
        target.mXListView = (XListView)view;
        view = finder.findRequiredView(source, R.id.mSimpleSearchView, "field 'mSimpleSearchView'");
        finder.castView(view, R.id.mSimpleSearchView, "field 'mSimpleSearchView'");
        target.mSimpleSearchView = (SimpleSearchView)view;
        view = finder.findRequiredView(source, R.id.ll_productInfo, "field 'mLlProductInfo'");
        finder.castView(view, R.id.ll_productInfo, "field 'mLlProductInfo'");
        target.mLlProductInfo = (LinearLayout)view;
        view = finder.findRequiredView(source, R.id.img_nodata, "field 'mImgNodata'");
        finder.castView(view, R.id.img_nodata, "field 'mImgNodata'");
        target.mImgNodata = (ImageView)view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout)view;
        return unbinder;
    }

    protected ChooseAccessoryParActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new ChooseAccessoryParActivity$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends ChooseAccessoryParActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means clearViews already ran, so repeated unbinding is rejected rather
            // than silently ignored.
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearViews(this.target);
                this.target = null;
            }
        }

        /**
         * Must null the same fields that bind assigns, so the activity keeps no view references
         * after unbinding.
         */
        protected void clearViews(T target) {
            target.mListView = null;
            target.mRecyclerView = null;
            target.mXListView = null;
            target.mSimpleSearchView = null;
            target.mLlProductInfo = null;
            target.mImgNodata = null;
            target.tl = null;
        }
    }
}
