/*
 * Wires four views of the product chooser's layout into its fields by resource id and clears them
 * again on unbind. bind looks each view up with the Finder, which requires it to exist, assigns it
 * to the matching target field, and returns an InnerUnbinder holding the target. unbind nulls
 * those same fields once and then forgets the target.
 */
package com.elneto.esh.activity.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class ChooseProductActivity$$ViewBinder<T extends ChooseProductActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, T target, Object source) {
        // The unbinder is created before any lookup and keeps the target, so unbind can null
        // exactly the fields assigned below.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.list_view, "field \'mListView\'");
        finder.castView(view, R.id.list_view, "field \'mListView\'");
        target.mListView = ((ListView) view);
        view = finder.findRequiredView(source, R.id.recycle_view, "field \'mRecyclerView\'");
        finder.castView(view, R.id.recycle_view, "field \'mRecyclerView\'");
        target.mRecyclerView = ((RecyclerView) view);
        view = finder.findRequiredView(source, R.id.img_nodata, "field \'mImgNodata\'");
        finder.castView(view, R.id.img_nodata, "field \'mImgNodata\'");
        target.mImgNodata = ((ImageView) view);
        view = finder.findRequiredView(source, R.id.tl, "field \'tl\'");
        finder.castView(view, R.id.tl, "field \'tl\'");
        target.tl = ((TitleLayout) view);
        return unbinder;
    }


    /**
     * Overridable factory, so a subclass binder can return an unbinder whose clearViews also
     * clears its own fields.
     */
    protected ChooseProductActivity$$ViewBinder.InnerUnbinder<T>  createUnbinder(T target){
        return new ChooseProductActivity$$ViewBinder.InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends com.elneto.esh.activity.common.ChooseProductActivity> implements Unbinder{

        private T target;
        protected InnerUnbinder(T target){
            this.target=target;
        }

        @Override
        public final void unbind() {
            // A second unbind finds target already null and throws instead of silently clearing
            // nothing.
            if(target==null){
                throw new IllegalStateException("Bindings already cleared.");
            }else{
                this.clearViews(target);
                this.target=null;
            }
        }

        protected void clearViews(T target){
            target.mListView = null;
            target.mRecyclerView = null;
            target.mImgNodata = null;
            target.tl = null;
        }
    }
}
