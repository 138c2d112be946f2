/*
 * Binds the seven view fields of ChooseAccessoryProductMultiActivity to views found by resource
 * ID, and returns an unbinder that later sets those same fields back to null. bind first creates
 * the unbinder, then looks up each view through the Finder and assigns it to the target. The
 * unbinder may run only once per bind, because a second call throws.
 */
package com.elneto.esh.activity.common;

import com.elneto.esh.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class ChooseAccessoryProductMultiActivity$$ViewBinder<T extends ChooseAccessoryProductMultiActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // createUnbinder is protected, so a subclass may return its own InnerUnbinder subtype. The
        // unbinder holds the target until unbind runs.
        ChooseAccessoryProductMultiActivity$$ViewBinder.InnerUnbinder<T> unbinder = this.createUnbinder(target);
        // Each lookup uses Butter Knife's required-view search, which fails with the quoted field
        // description if the ID is absent from the layout. The field is then assigned by the plain
        // cast two lines down, not by the castView call.
        View view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
        finder.castView(view, R.id.listView, "field 'mListView'");
        target.mListView = (ListView)view;
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = (RecyclerView)view;
        view = finder.findRequiredView(source, R.id.x_listView, "field 'mXListView'");
        finder.castView(view, R.id.x_listView, "field 'mXListView'");
        target.mXListView = (XListView)view;
        view = finder.findRequiredView(source, R.id.simpleSearchView, "field 'mSimpleSearchView'");
        finder.castView(view, R.id.simpleSearchView, "field 'mSimpleSearchView'");
        target.mSimpleSearchView = (SimpleSearchView)view;
        view = finder.findRequiredView(source, R.id.ll_product_info, "field 'mLlProductInfo'");
        finder.castView(view, R.id.ll_product_info, "field 'mLlProductInfo'");
        target.mLlProductInfo = (LinearLayout)view;
        view = finder.findRequiredView(source, R.id.img_nodata, "field 'mImgNodata'");
        finder.castView(view, R.id.img_nodata, "field 'mImgNodata'");
        target.mImgNodata = (ImageView)view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout)view;
        return unbinder;
    }

    protected ChooseAccessoryProductMultiActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new ChooseAccessoryProductMultiActivity$$ViewBinder.InnerUnbinder<>(target);
    }

    /**
     * Keeps a reference to the bound activity only until unbind; a null target marks the bindings
     * as already cleared.
     */
    protected static class InnerUnbinder<T extends ChooseAccessoryProductMultiActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearViews(this.target);
                // Dropping the target after clearing lets the activity be released, and it makes
                // any repeated unbind reach the exception above.
                this.target = null;
            }
        }

        /**
         * Nulls the same seven fields that bind assigned. A newly bound field needs a matching
         * line here so that it is released too.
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
