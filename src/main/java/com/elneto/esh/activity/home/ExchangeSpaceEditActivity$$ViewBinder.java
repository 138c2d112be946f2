/*
 * Connects ExchangeSpaceEditActivity to its layout. bind looks up each required view by id and
 * casts it into the matching activity field. It also hooks the button and the image row to
 * onViewClicked through debouncing click listeners. The returned InnerUnbinder keeps those two
 * clickable views, so unbind can later remove their listeners and null the fields.
 */
package com.elneto.esh.activity.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.github.siyamed.shapeimageview.RoundedImageView;

public class ExchangeSpaceEditActivity$$ViewBinder<T extends ExchangeSpaceEditActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        // findRequiredView fails when the id is absent from the layout, so every field set below
        // is non-null once bind returns; the quoted text only names the field in that failure.
        View view = finder.findRequiredView(source, R.id.img, "field 'img'");
        finder.castView(view, R.id.img, "field 'img'");
        target.img = (RoundedImageView) view;
        view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
        finder.castView(view, R.id.et_name, "field 'et_name'");
        target.et_name = (EditText) view;
        view = finder.findRequiredView(source, R.id.et_business, "field 'et_business'");
        finder.castView(view, R.id.et_business, "field 'et_business'");
        target.et_business = (EditText) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
        finder.castView(view, R.id.btn, "field 'btn'");
        target.btn = (Button) view;
        // Stored on the unbinder because target.btn is nulled on unbind, and the listener still
        // has to be removed from this view.
        unbinder.btnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // rl_img has no field of its own; this view is kept only in unbinder.methodView so its
        // listener can be cleared.
        view = finder.findRequiredView(source, R.id.rl_img, "method 'onViewClicked'");
        unbinder.methodView = view;
        // Both listeners call the same onViewClicked, which tells the two views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        return unbinder;
    }

    protected ExchangeSpaceEditActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new ExchangeSpaceEditActivity$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends ExchangeSpaceEditActivity> implements Unbinder {
        private T target;
        View btnView;
        View methodView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target acts as the bound flag: it is null after the first unbind, so a second call
            // throws instead of clearing again.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearViews(this.target);
                this.target = null;
            }
        }

        /**
         * Nulls every field bind set and detaches both click listeners, so the views no longer
         * call into the activity.
         */
        protected void clearViews(T target) {
            target.img = null;
            target.et_name = null;
            target.et_business = null;
            target.tl = null;
            this.btnView.setOnClickListener(null);
            target.btn = null;
            this.methodView.setOnClickListener(null);
        }
    }
}
