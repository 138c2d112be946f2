/*
 * Binds the seven view fields of FileManagerActivity to views looked up by resource id in a
 * ButterKnife source, and hands back an unbinder that later clears them. bind first creates the
 * unbinder through createUnbinder, then fills each field in turn. InnerUnbinder keeps the target
 * until unbind runs. Unbinding is one-shot: unbind nulls its target reference, so a second call
 * throws instead of clearing again.
 */
package com.elneto.esh.activity.application.office.filemanager;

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

public class FileManagerActivity$$ViewBinder<T extends FileManagerActivity> implements ViewBinder<T> {
    public FileManagerActivity$$ViewBinder() {
    }

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> innerUnbinder = this.createUnbinder(target);
        View view;
        // findRequiredView fails with the given field description in its message when the id is
        // absent, so a layout without any of these ids cannot be bound.
        view = finder.findRequiredView(source, R.id.list_view, "field \'mListView\'");
        // castView's result is discarded; the call serves as a typed check with a field-specific
        // error before the plain cast below assigns the field.
        finder.castView(view, R.id.list_view, "field \'mListView\'");
        target.mListView = (ListView) view;
        view = finder.findRequiredView(source, R.id.recycle_view, "field \'mRecyclerView\'");
        finder.castView(view, R.id.recycle_view, "field \'mRecyclerView\'");
        target.mRecyclerView = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.xlist_view, "field \'mXListView\'");
        finder.castView(view, R.id.xlist_view, "field \'mXListView\'");
        target.mXListView = (XListView) view;
        view = finder.findRequiredView(source, R.id.mSimpleSearchView, "field \'mSimpleSearchView\'");
        finder.castView(view, R.id.mSimpleSearchView, "field \'mSimpleSearchView\'");
        target.mSimpleSearchView = (SimpleSearchView) view;
        view = finder.findRequiredView(source, R.id.ll_layout, "field \'ll_layout\'");
        finder.castView(view, R.id.ll_layout, "field \'ll_layout\'");
        target.ll_layout = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.img_nodata, "field \'mImgNodata\'");
        finder.castView(view, R.id.img_nodata, "field \'mImgNodata\'");
        target.mImgNodata = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tl, "field \'tl\'");
        finder.castView(view, R.id.tl, "field \'tl\'");
        target.tl = (TitleLayout) view;
        return innerUnbinder;
    }

    /**
     * Kept as a separate overridable step, so a subclass of this binder can return its own
     * InnerUnbinder subclass and clear more fields.
     */
    protected FileManagerActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new FileManagerActivity$$ViewBinder.InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends FileManagerActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind has already run; this is the only guard against double
            // unbinding.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearViews(this.target);
                this.target = null;
            }
        }

        /**
         * Nulls exactly the fields bind assigned, so the activity holds no view references after
         * unbinding.
         */
        protected void clearViews(T target) {
            target.mListView = null;
            target.mRecyclerView = null;
            target.mXListView = null;
            target.mSimpleSearchView = null;
            target.ll_layout = null;
            target.mImgNodata = null;
            target.tl = null;
        }
    }
}
