/*
 * Binds the report activity's layout views to its package-private fields and sends four views'
 * clicks to its onViewClicked method. bind finds each id through the Finder, casts it to the
 * field's type and assigns it on the target. The four clickable views are also kept on an
 * InnerUnbinder so their listeners can be removed later. The returned unbinder is good for one
 * unbind call: that call nulls every bound field, clears the four listeners and drops its target,
 * so a second call throws IllegalStateException.
 */
package com.elneto.esh.activity.application.datareport.netreport;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.common.ExpendListView;

/**
 * The type bound T lets bind assign the activity's package-private view fields directly, because
 * both classes share one package.
 */
public class DataReportNetActivity$$ViewBinder<T extends DataReportNetActivity> implements ViewBinder<T> {
    /**
     * Every lookup uses findRequiredView, so each id below must exist in the source layout. The
     * quoted string names the field or method for the lookup's error message. Field and click
     * bindings follow the activity's field order.
     */
    @Override public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.radio_group, "field 'radio_group'");
        target.radio_group = finder.<RadioGroup>castView(view, R.id.radio_group, "field 'radio_group'");
        view = finder.findRequiredView(source, R.id.radio_group2, "field 'radio_group2'");
        target.radio_group2 = finder.<RadioGroup>castView(view, R.id.radio_group2, "field 'radio_group2'");
        view = finder.findRequiredView(source, R.id.rg_rank, "field 'rg_rank'");
        target.rg_rank = finder.<RadioGroup>castView(view, R.id.rg_rank, "field 'rg_rank'");
        view = finder.findRequiredView(source, R.id.rb1, "field 'rb1'");
        target.rb1 = finder.<RadioButton>castView(view, R.id.rb1, "field 'rb1'");
        view = finder.findRequiredView(source, R.id.rb2, "field 'rb2'");
        target.rb2 = finder.<RadioButton>castView(view, R.id.rb2, "field 'rb2'");
        view = finder.findRequiredView(source, R.id.rb3, "field 'rb3'");
        target.rb3 = finder.<RadioButton>castView(view, R.id.rb3, "field 'rb3'");
        view = finder.findRequiredView(source, R.id.rb4, "field 'rb4'");
        target.rb4 = finder.<RadioButton>castView(view, R.id.rb4, "field 'rb4'");
        view = finder.findRequiredView(source, R.id.rb5, "field 'rb5'");
        target.rb5 = finder.<RadioButton>castView(view, R.id.rb5, "field 'rb5'");
        view = finder.findRequiredView(source, R.id.rb12, "field 'rb12'");
        target.rb12 = finder.<RadioButton>castView(view, R.id.rb12, "field 'rb12'");
        view = finder.findRequiredView(source, R.id.rb22, "field 'rb22'");
        target.rb22 = finder.<RadioButton>castView(view, R.id.rb22, "field 'rb22'");
        view = finder.findRequiredView(source, R.id.rb_rank1, "field 'rb_rank1'");
        target.rb_rank1 = finder.<RadioButton>castView(view, R.id.rb_rank1, "field 'rb_rank1'");
        view = finder.findRequiredView(source, R.id.rb_rank2, "field 'rb_rank2'");
        target.rb_rank2 = finder.<RadioButton>castView(view, R.id.rb_rank2, "field 'rb_rank2'");
        view = finder.findRequiredView(source, R.id.rb_rank3, "field 'rb_rank3'");
        target.rb_rank3 = finder.<RadioButton>castView(view, R.id.rb_rank3, "field 'rb_rank3'");
        view = finder.findRequiredView(source, R.id.rb_rank4, "field 'rb_rank4'");
        target.rb_rank4 = finder.<RadioButton>castView(view, R.id.rb_rank4, "field 'rb_rank4'");
        view = finder.findRequiredView(source, R.id.ll_date, "field 'll_date'");
        target.ll_date = finder.<LinearLayout>castView(view, R.id.ll_date, "field 'll_date'");
        view = finder.findRequiredView(source, R.id.tv_title_date_start, "field 'tv_title_date_start'");
        target.tv_title_date_start = finder.<TextView>castView(view, R.id.tv_title_date_start, "field 'tv_title_date_start'");
        view = finder.findRequiredView(source, R.id.tv_title_date_end, "field 'tv_title_date_end'");
        target.tv_title_date_end = finder.<TextView>castView(view, R.id.tv_title_date_end, "field 'tv_title_date_end'");
        // tv_date_start gets both a field and a click binding. The raw view is stored on the
        // unbinder before its listener is set, so releaseViews can clear the listener even after
        // the field is nulled.
        view = finder.findRequiredView(source, R.id.tv_date_start, "field 'tv_date_start' and method 'onViewClicked'");
        target.tv_date_start = finder.<TextView>castView(view, R.id.tv_date_start, "field 'tv_date_start'");
        unbinder.dateStartView = view;
        // All four click bindings forward to the same onViewClicked, which tells them apart by
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_date_end is bound the same way as tv_date_start and opens the same date picker path
        // in onViewClicked.
        view = finder.findRequiredView(source, R.id.tv_date_end, "field 'tv_date_end' and method 'onViewClicked'");
        target.tv_date_end = finder.<TextView>castView(view, R.id.tv_date_end, "field 'tv_date_end'");
        unbinder.dateEndView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_no_data, "field 'll_no_data'");
        target.ll_no_data = finder.<LinearLayout>castView(view, R.id.ll_no_data, "field 'll_no_data'");
        view = finder.findRequiredView(source, R.id.contentView, "field 'mContentView'");
        target.mContentView = finder.<LinearLayout>castView(view, R.id.contentView, "field 'mContentView'");
        view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
        target.list_view = finder.<ExpendListView>castView(view, R.id.list_view, "field 'list_view'");
        view = finder.findRequiredView(source, R.id.icon_table, "field 'icon_table'");
        target.icon_table = finder.<ImageView>castView(view, R.id.icon_table, "field 'icon_table'");
        view = finder.findRequiredView(source, R.id.icon_rank, "field 'icon_rank'");
        target.icon_rank = finder.<ImageView>castView(view, R.id.icon_rank, "field 'icon_rank'");
        // The field named view is the LinearLayout that initView resizes to the status bar height.
        view = finder.findRequiredView(source, R.id.view, "field 'view'");
        target.view = finder.<LinearLayout>castView(view, R.id.view, "field 'view'");
        view = finder.findRequiredView(source, R.id.tv_rb4, "field 'tv_rb4'");
        target.tv_rb4 = finder.<TextView>castView(view, R.id.tv_rb4, "field 'tv_rb4'");
        // iv_back has no field, only a click binding, so backView on the unbinder is the only
        // reference kept for it.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        unbinder.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_btn confirms the custom date range. Like iv_back, only the unbinder keeps a reference
        // to it.
        view = finder.findRequiredView(source, R.id.tv_btn, "method 'onViewClicked'");
        unbinder.confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        return unbinder;
    }

    /**
     * This method is protected, so a subclass binder can return its own InnerUnbinder subclass
     * that releases extra views.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * Holds the target between bind and unbind, plus the views whose click listeners must be
     * removed on release.
     */
    protected static class InnerUnbinder<T extends DataReportNetActivity> implements Unbinder {
        /**
         * This field is non-null until unbind runs. unbind uses it as a guard against clearing the
         * bindings twice.
         */
        private T target;

        /**
         * These four views are set during bind, in the same order as their click listeners, and
         * are read only by releaseViews.
         */
        View dateStartView;
        View dateEndView;
        View backView;
        View confirmView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * This method is final, so the guard, the release step and the clearing of target always
         * run in that order. Subclasses can change only releaseViews.
         */
        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseViews(target);
            target = null;
        }

        /**
         * Nulls each bound field in binding order. For the four clickable views, it first sets the
         * listener to null through the stored view, because the listener captures the target.
         */
        protected void releaseViews(T target) {
            target.radio_group = null;
            target.radio_group2 = null;
            target.rg_rank = null;
            target.rb1 = null;
            target.rb2 = null;
            target.rb3 = null;
            target.rb4 = null;
            target.rb5 = null;
            target.rb12 = null;
            target.rb22 = null;
            target.rb_rank1 = null;
            target.rb_rank2 = null;
            target.rb_rank3 = null;
            target.rb_rank4 = null;
            target.ll_date = null;
            target.tv_title_date_start = null;
            target.tv_title_date_end = null;
            dateStartView.setOnClickListener(null);
            target.tv_date_start = null;
            dateEndView.setOnClickListener(null);
            target.tv_date_end = null;
            target.ll_no_data = null;
            target.mContentView = null;
            target.list_view = null;
            target.icon_table = null;
            target.icon_rank = null;
            target.view = null;
            target.tv_rb4 = null;
            backView.setOnClickListener(null);
            confirmView.setOnClickListener(null);
        }
    }
}
