/*
 * Connects MyOrderActivity's sixteen view fields to views in its layout through ButterKnife's
 * ViewBinder, and hands back an unbinder that later sets those same fields to null. bind looks up
 * each view by resource id in the source, assigns it to the matching field on the target, and
 * returns the InnerUnbinder made by createUnbinder. Calling unbind on that object clears the
 * fields once and rejects any second call.
 */
package com.elneto.esh.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class MyOrderActivity$$ViewBinder<T extends MyOrderActivity> implements ViewBinder<T> {

    @Override
    public butterknife.Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is made before any lookup and holds the target; if a lookup below throws,
        // it is never returned.
        InnerUnbinder<T> unbinder = this.createUnbinder(target);

        View view;
        // findRequiredView throws when the id is not found in source, so each of these sixteen
        // views must exist in the layout. The quoted description names the field in that error.
        view = finder.findRequiredView(source, R.id.tl, "field \'tl\'");
        // castView gets the same id and description for its error reporting and its result is
        // unused; the plain cast on the next line sets the field and throws ClassCastException if
        // the view is another widget type.
        finder.castView(view, R.id.tl, "field \'tl\'");
        target.tl = (TitleLayout) view;

        view = finder.findRequiredView(source, R.id.recycle_view, "field \'recycle_view\'");
        finder.castView(view, R.id.recycle_view, "field \'recycle_view\'");
        target.recycle_view = (RecyclerView) view;

        view = finder.findRequiredView(source, R.id.tv_rb4, "field \'tv_rb4\'");
        finder.castView(view, R.id.tv_rb4, "field \'tv_rb4\'");
        target.tv_rb4 = (TextView) view;

        view = finder.findRequiredView(source, R.id.tv_total_count, "field \'tv_total_count\'");
        finder.castView(view, R.id.tv_total_count, "field \'tv_total_count\'");
        target.tv_total_count = (TextView) view;

        view = finder.findRequiredView(source, R.id.tv_report_count, "field \'tv_report_count\'");
        finder.castView(view, R.id.tv_report_count, "field \'tv_report_count\'");
        target.tv_report_count = (TextView) view;

        view = finder.findRequiredView(source, R.id.tv_noreport_count, "field \'tv_noreport_count\'");
        finder.castView(view, R.id.tv_noreport_count, "field \'tv_noreport_count\'");
        target.tv_noreport_count = (TextView) view;

        view = finder.findRequiredView(source, R.id.tv_cancel_count, "field \'tv_cancel_count\'");
        finder.castView(view, R.id.tv_cancel_count, "field \'tv_cancel_count\'");
        target.tv_cancel_count = (TextView) view;

        view = finder.findRequiredView(source, R.id.tv_lead_count, "field \'tv_lead_count\'");
        finder.castView(view, R.id.tv_lead_count, "field \'tv_lead_count\'");
        target.tv_lead_count = (TextView) view;

        view = finder.findRequiredView(source, R.id.tv_nolead_count, "field \'tv_nolead_count\'");
        finder.castView(view, R.id.tv_nolead_count, "field \'tv_nolead_count\'");
        target.tv_nolead_count = (TextView) view;

        view = finder.findRequiredView(source, R.id.list_orderIndex, "field \'list_orderIndex\'");
        finder.castView(view, R.id.list_orderIndex, "field \'list_orderIndex\'");
        target.list_orderIndex = (XListView) view;

        view = finder.findRequiredView(source, R.id.radio_group, "field \'radio_group\'");
        finder.castView(view, R.id.radio_group, "field \'radio_group\'");
        target.radio_group = (RadioGroup) view;

        view = finder.findRequiredView(source, R.id.rb1, "field \'rb1\'");
        finder.castView(view, R.id.rb1, "field \'rb1\'");
        target.rb1 = (RadioButton) view;

        view = finder.findRequiredView(source, R.id.rb2, "field \'rb2\'");
        finder.castView(view, R.id.rb2, "field \'rb2\'");
        target.rb2 = (RadioButton) view;

        view = finder.findRequiredView(source, R.id.rb3, "field \'rb3\'");
        finder.castView(view, R.id.rb3, "field \'rb3\'");
        target.rb3 = (RadioButton) view;

        view = finder.findRequiredView(source, R.id.rb4, "field \'rb4\'");
        finder.castView(view, R.id.rb4, "field \'rb4\'");
        target.rb4 = (RadioButton) view;

        view = finder.findRequiredView(source, R.id.iv_emptyViewImage, "field \'iv_emptyViewImage\'");
        finder.castView(view, R.id.iv_emptyViewImage, "field \'iv_emptyViewImage\'");
        target.iv_emptyViewImage = (ImageView) view;

        // The caller keeps this object and calls unbind on it to release the view references.
        return unbinder;
    }

    /**
     * Being protected, this can be overridden by a subclass binder to return its own InnerUnbinder
     * subclass.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends MyOrderActivity> implements Unbinder {
        /**
         * Non-null from construction until unbind; null marks the bindings as already cleared.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind finds target null and throws instead of clearing again.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                // Fields are cleared before the reference is dropped, and afterwards the unbinder
                // holds no reference to the activity.
                this.clearViews(this.target);
                this.target = null;
            }
        }

        /**
         * Nulls exactly the sixteen fields that bind assigns; a view added to bind needs a
         * matching line here.
         */
        protected void clearViews(T target) {
            target.tl = null;
            target.recycle_view = null;
            target.tv_rb4 = null;
            target.tv_total_count = null;
            target.tv_report_count = null;
            target.tv_noreport_count = null;
            target.tv_cancel_count = null;
            target.tv_lead_count = null;
            target.tv_nolead_count = null;
            target.list_orderIndex = null;
            target.radio_group = null;
            target.rb1 = null;
            target.rb2 = null;
            target.rb3 = null;
            target.rb4 = null;
            target.iv_emptyViewImage = null;
        }
    }
}
