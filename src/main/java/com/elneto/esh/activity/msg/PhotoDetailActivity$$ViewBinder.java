/*
 * Connects the photo viewer to its layout: bind finds the pager, close button, save button and
 * counter text by resource id and stores them in the activity's fields, in that order. The
 * returned unbinder sets all four fields to null. A second unbind call throws, because the target
 * reference is cleared after the first.
 */
package com.elneto.esh.activity.msg;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import com.elneto.esh.R;

public class PhotoDetailActivity$$ViewBinder<T extends PhotoDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        PhotoDetailActivity$$ViewBinder.InnerUnbinder unbinder = this.createUnbinder(target);
        View view;
        // findRequiredView throws when the id is absent from the layout, so each of these four
        // views must exist.
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
        finder.castView(view, R.id.viewpager, "field 'viewpager'");
        target.viewpager = (ViewPager) view;
        view = finder.findRequiredView(source, R.id.iv_close, "field 'iv_close'");
        finder.castView(view, R.id.iv_close, "field 'iv_close'");
        target.iv_close = (ImageView) view;
        view = finder.findRequiredView(source, R.id.img_save, "field 'img_save'");
        finder.castView(view, R.id.img_save, "field 'img_save'");
        target.img_save = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
        finder.castView(view, R.id.tv, "field 'tv'");
        target.tv = (TextView) view;
        return unbinder;
    }

    /**
     * Protected so a subclass binder can return an unbinder that also clears its own fields.
     */
    protected PhotoDetailActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new PhotoDetailActivity$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends PhotoDetailActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearViews(this.target);
                this.target = null;
            }
        }

        /**
         * Clears the activity's fields only; the views themselves are not changed.
         */
        protected void clearViews(T target) {
            target.viewpager = null;
            target.iv_close = null;
            target.img_save = null;
            target.tv = null;
        }
    }
}
