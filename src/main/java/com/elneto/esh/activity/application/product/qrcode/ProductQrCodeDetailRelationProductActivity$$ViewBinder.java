/*
 * Binds four views from the activity's layout onto its package-visible fields and returns an
 * unbinder that nulls them again. bind looks each view up by resource id with findRequiredView,
 * checks it with castView, then assigns it with a plain cast; the quoted string names the field
 * for the error raised when a view is absent or of the wrong type. createUnbinder is a protected
 * hook, so a subclass can supply its own InnerUnbinder. An unbinder may run once; a second call
 * throws because its target is already cleared.
 */
package com.elneto.esh.activity.application.product.qrcode;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class ProductQrCodeDetailRelationProductActivity$$ViewBinder<T extends ProductQrCodeDetailRelationProductActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        ProductQrCodeDetailRelationProductActivity$$ViewBinder.InnerUnbinder unbinder = this.createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.user_simpleSearchView, "field 'mSimpleSearchView'");
        finder.castView(view, R.id.user_simpleSearchView, "field 'mSimpleSearchView'");
        target.mSimpleSearchView = (SimpleSearchView)view;
        view = finder.findRequiredView(source, R.id.rl_searchTitle, "field 'rlSearchTitle'");
        finder.castView(view, R.id.rl_searchTitle, "field 'rlSearchTitle'");
        target.rlSearchTitle = (LinearLayout)view;
        view = finder.findRequiredView(source, R.id.list_productFile, "field 'mListProductFile'");
        finder.castView(view, R.id.list_productFile, "field 'mListProductFile'");
        target.mListProductFile = (XListView)view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout)view;
        return unbinder;
    }

    /**
     * Overridable so a subclass binder can return an InnerUnbinder subclass that clears extra
     * fields.
     */
    protected ProductQrCodeDetailRelationProductActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new ProductQrCodeDetailRelationProductActivity$$ViewBinder.InnerUnbinder(target);
    }

    /**
     * Keeps the target only until unbind runs, then drops it so the unbinder no longer holds the
     * activity.
     */
    protected static class InnerUnbinder<T extends ProductQrCodeDetailRelationProductActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks an unbinder that has already run, so a repeated unbind fails
            // loudly instead of doing nothing.
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearFields(this.target);
                this.target = null;
            }
        }

        /**
         * Nulls the same four fields that bind sets; an override must clear any fields its own
         * binder adds.
         */
        protected void clearFields(T target) {
            target.mSimpleSearchView = null;
            target.rlSearchTitle = null;
            target.mListProductFile = null;
            target.tl = null;
        }
    }
}
