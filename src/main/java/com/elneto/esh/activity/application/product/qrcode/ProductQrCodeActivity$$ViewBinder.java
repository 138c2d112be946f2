/*
 * Connects the views of ProductQrCodeActivity's layout to its fields and click handler, and later
 * disconnects them. bind looks up each view by id, stores it on the activity, and sends clicks on
 * the create and clear views to onViewClicked through debounced listeners. It keeps those two
 * views on an InnerUnbinder. Calling unbind on that unbinder nulls the fields and removes both
 * listeners, and it may run only once per bind.
 */
package com.elneto.esh.activity.application.product.qrcode;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class ProductQrCodeActivity$$ViewBinder<T extends ProductQrCodeActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is made first so the two click views can be recorded on it as they are
        // found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The quoted description names the field or method that needs the view, for the error
        // raised when the id is absent from the source.
        view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
        finder.castView(view, R.id.list_view, "field 'list_view'");
        target.list_view = (XListView) view;

        view = finder.findRequiredView(source, R.id.img_create, "field 'img_create' and method 'onViewClicked'");
        finder.castView(view, R.id.img_create, "field 'img_create'");
        target.img_create = (ImageView) view;
        // Kept so unbindViews can remove this listener later.
        unbinder.createView =view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'");
        finder.castView(view, R.id.tv_show, "field 'tv_show'");
        target.tv_show = (TextView) view;

        view = finder.findRequiredView(source, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
        finder.castView(view, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
        target.mySimpleSearchView = (SimpleSearchView) view;

        view = finder.findRequiredView(source, R.id.ll_show, "field 'll_show'");
        finder.castView(view, R.id.ll_show, "field 'll_show'");
        target.ll_show = (LinearLayout) view;

        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;

        // This view only gets a click handler, so no activity field is set for it.
        view = finder.findRequiredView(source, R.id.clear, "method 'onViewClicked'");
        unbinder.clearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        return unbinder;
    }

    /**
     * Overridable hook that builds the unbinder bind returns.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ProductQrCodeActivity> implements Unbinder {
        private T target;

        View createView;
        View clearView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Reading the field into a local lets a repeated unbind call be caught by the null
            // check below.
            T target = this.target;
            if (target == null)
                throw new IllegalStateException("Bindings already cleared.");
                unbindViews(target);

                    // With target cleared, any later unbind call throws.
                    this.target = null;
                    }

        /**
         * Needs bind to have run first, since createView and clearView are read here. Both
         * listeners are set to null so the views no longer call into the activity.
         */
        protected void unbindViews(T target) {
            target.list_view = null;

            createView.setOnClickListener(null);

            target.img_create = null;
            target.tv_show = null;
            target.mySimpleSearchView = null;
            target.ll_show = null;
            target.tl = null;
            clearView.setOnClickListener(null);
        }
    }

}
