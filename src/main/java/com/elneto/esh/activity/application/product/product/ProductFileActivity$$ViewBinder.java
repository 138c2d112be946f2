/*
 * Binds the product file screen's views for Butter Knife. bind looks up each required view by id
 * through the Finder, casts it, and stores it in the target's fields. On the create image and the
 * reset view it installs debouncing click listeners that both forward to the target's
 * onViewClicked. The returned InnerUnbinder keeps those two clickable views so that unbind can
 * detach their listeners and null the target's fields. It allows exactly one unbind.
 */
package com.elneto.esh.activity.application.product.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class ProductFileActivity$$ViewBinder<T extends ProductFileActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so that each clickable view can be recorded on it as soon
        // as it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'");
        finder.castView(view, R.id.tv_show, "field 'tv_show'");
        target.tv_show = (TextView) view;
        view = finder.findRequiredView(source, R.id.img_create, "field 'img_create' and method 'onViewClicked'");
        finder.castView(view, R.id.img_create, "field 'img_create'");
        target.img_create = (ImageView) view;
        unbinder.imgCreateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_show, "field 'll_show'");
        finder.castView(view, R.id.ll_show, "field 'll_show'");
        target.ll_show = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        // The reset view is only clicked and never stored in a field, so the unbinder's resetView
        // is the only handle used later to clear its listener.
        view = finder.findRequiredView(source, R.id.reset, "method 'onViewClicked'");
        unbinder.resetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        return unbinder;
    }

    /**
     * A subclass can override this to return its own InnerUnbinder, for example with extra cleanup
     * in unbindViews.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ProductFileActivity> implements Unbinder {
        View imgCreateView;
        View resetView;
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is set to null after the first unbind, so a second call fails here instead of
            // touching fields that are already cleared.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);
            this.target = null;
        }

        protected void unbindViews(T target) {
            target.tv_show = null;
            imgCreateView.setOnClickListener(null);
            target.img_create = null;
            target.ll_show = null;
            target.tl = null;
            resetView.setOnClickListener(null);
        }
    }
}
