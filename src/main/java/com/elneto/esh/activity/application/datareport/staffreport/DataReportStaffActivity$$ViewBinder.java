/*
 * Binds the staff data report screen's layout views into the activity's fields using ButterKnife's
 * Finder and ViewBinder contracts, and sends clicks on four views to the activity's single
 * onViewClicked handler. bind looks up each view by id, checks its type and stores it on the
 * target. For each clickable view it also sets a listener and records the view on an
 * InnerUnbinder. The returned unbinder owns that state: unbind nulls every bound field on the
 * activity, detaches the four click listeners and may be called only once.
 */
package com.elneto.esh.activity.application.datareport.staffreport;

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
 * T is bounded by the activity, so a subclass of it is also accepted as a target; every field
 * written here is package-visible on that activity.
 */
public class DataReportStaffActivity$$ViewBinder<T extends com.elneto.esh.activity.application.datareport.staffreport.DataReportStaffActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so each clickable view can be stored on it as
        // soon as it is found; createUnbinder is the overridable point that supplies it.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is absent from source, and its description string,
        // naming the field and for clickable views also the method, goes into that failure
        // message. castView checks the type, but its return value is not used; the plain cast on
        // the next line does the assignment.
        view = finder.findRequiredView(source, R.id.radio_group, "field 'radio_group'");
        finder.castView(view, R.id.radio_group, "field 'radio_group'");
        target.radio_group = (RadioGroup) view;
        view = finder.findRequiredView(source, R.id.radio_group2, "field 'radio_group2'");
        finder.castView(view, R.id.radio_group2, "field 'radio_group2'");
        target.radio_group2 = (RadioGroup) view;
        view = finder.findRequiredView(source, R.id.rg_rank, "field 'rg_rank'");
        finder.castView(view, R.id.rg_rank, "field 'rg_rank'");
        target.rg_rank = (RadioGroup) view;
        view = finder.findRequiredView(source, R.id.rb1, "field 'rb1'");
        finder.castView(view, R.id.rb1, "field 'rb1'");
        target.rb1 = (RadioButton) view;
        view = finder.findRequiredView(source, R.id.rb2, "field 'rb2'");
        finder.castView(view, R.id.rb2, "field 'rb2'");
        target.rb2 = (RadioButton) view;
        view = finder.findRequiredView(source, R.id.rb3, "field 'rb3'");
        finder.castView(view, R.id.rb3, "field 'rb3'");
        target.rb3 = (RadioButton) view;
        view = finder.findRequiredView(source, R.id.rb4, "field 'rb4'");
        finder.castView(view, R.id.rb4, "field 'rb4'");
        target.rb4 = (RadioButton) view;
        view = finder.findRequiredView(source, R.id.rb5, "field 'rb5'");
        finder.castView(view, R.id.rb5, "field 'rb5'");
        target.rb5 = (RadioButton) view;
        view = finder.findRequiredView(source, R.id.rb12, "field 'rb12'");
        finder.castView(view, R.id.rb12, "field 'rb12'");
        target.rb12 = (RadioButton) view;
        view = finder.findRequiredView(source, R.id.rb22, "field 'rb22'");
        finder.castView(view, R.id.rb22, "field 'rb22'");
        target.rb22 = (RadioButton) view;
        view = finder.findRequiredView(source, R.id.rb_rank1, "field 'rb_rank1'");
        finder.castView(view, R.id.rb_rank1, "field 'rb_rank1'");
        target.rb_rank1 = (RadioButton) view;
        view = finder.findRequiredView(source, R.id.rb_rank2, "field 'rb_rank2'");
        finder.castView(view, R.id.rb_rank2, "field 'rb_rank2'");
        target.rb_rank2 = (RadioButton) view;
        view = finder.findRequiredView(source, R.id.rb_rank3, "field 'rb_rank3'");
        finder.castView(view, R.id.rb_rank3, "field 'rb_rank3'");
        target.rb_rank3 = (RadioButton) view;
        view = finder.findRequiredView(source, R.id.rb_rank4, "field 'rb_rank4'");
        finder.castView(view, R.id.rb_rank4, "field 'rb_rank4'");
        target.rb_rank4 = (RadioButton) view;
        view = finder.findRequiredView(source, R.id.ll_date, "field 'll_date'");
        finder.castView(view, R.id.ll_date, "field 'll_date'");
        target.ll_date = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_title_date_start, "field 'tv_title_date_start'");
        finder.castView(view, R.id.tv_title_date_start, "field 'tv_title_date_start'");
        target.tv_title_date_start = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_title_date_end, "field 'tv_title_date_end'");
        finder.castView(view, R.id.tv_title_date_end, "field 'tv_title_date_end'");
        target.tv_title_date_end = (TextView) view;
        // tv_date_start is both a field and a click source, so it is also kept on the unbinder;
        // clearFields needs it there to remove the listener.
        view = finder.findRequiredView(source, R.id.tv_date_start, "field 'tv_date_start' and method 'onViewClicked'");
        finder.castView(view, R.id.tv_date_start, "field 'tv_date_start'");
        target.tv_date_start = (TextView) view;
        unbinder.dateStartView = view;
        // The debouncing listener ignores a second click arriving in quick succession, then
        // forwards the view to onViewClicked, which branches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
              @Override
              public void doClick(View v) {
                  target.onViewClicked(v);
              }
          });
        // tv_date_end is handled the same way as tv_date_start: field, unbinder slot and a
        // listener that calls the same handler.
        view = finder.findRequiredView(source, R.id.tv_date_end, "field 'tv_date_end' and method 'onViewClicked'");
        finder.castView(view, R.id.tv_date_end, "field 'tv_date_end'");
        target.tv_date_end = (TextView) view;
        unbinder.dateEndView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
              @Override
              public void doClick(View v) {
                  target.onViewClicked(v);
              }
          });
        view = finder.findRequiredView(source, R.id.ll_no_data, "field 'll_no_data'");
        finder.castView(view, R.id.ll_no_data, "field 'll_no_data'");
        target.ll_no_data = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.contentView, "field 'mContentView'");
        finder.castView(view, R.id.contentView, "field 'mContentView'");
        target.mContentView = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
        finder.castView(view, R.id.list_view, "field 'list_view'");
        target.list_view = (ExpendListView) view;
        view = finder.findRequiredView(source, R.id.icon_table, "field 'icon_table'");
        finder.castView(view, R.id.icon_table, "field 'icon_table'");
        target.icon_table = (ImageView) view;
        view = finder.findRequiredView(source, R.id.icon_rank, "field 'icon_rank'");
        finder.castView(view, R.id.icon_rank, "field 'icon_rank'");
        target.icon_rank = (ImageView) view;
        view = finder.findRequiredView(source, R.id.view, "field 'view'");
        finder.castView(view, R.id.view, "field 'view'");
        target.view = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_rb4, "field 'tv_rb4'");
        finder.castView(view, R.id.tv_rb4, "field 'tv_rb4'");
        target.tv_rb4 = (TextView) view;
        // iv_back and tv_btn get no field on the activity; the unbinder is the only holder of
        // these views, kept so their listeners can be removed.
        unbinder.backView = view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
              @Override
              public void doClick(View v) {
                  target.onViewClicked(v);
              }
          });
        unbinder.searchView = view = finder.findRequiredView(source, R.id.tv_btn, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
              @Override
              public void doClick(View v) {
                  target.onViewClicked(v);
              }
          });
        // The caller keeps this unbinder and calls unbind when the views go away.
        return unbinder;
    }

    /**
     * 创建解绑器
     * @param target 目标
     * @return  新的解绑器
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target and the four click views from bind until unbind; a null target marks the
     * bindings as already cleared.
     */
    protected static class InnerUnbinder<T extends com.elneto.esh.activity.application.datareport.staffreport.DataReportStaffActivity> implements Unbinder {
        private T target;

        /**
         * 单击事件接收器。
         */
        View dateStartView;

        /**
         * 单击事件接收器。
         */
        View dateEndView;

        /**
         * 单击事件接收器。
         */
        View backView;

        /**
         * 单击事件接收器。
         */
        View searchView;

        /**
         * The four view slots stay null until bind fills them.
         */
        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * 解除此屏幕上对此对象字段的引用。
         */
        @Override
        public final void unbind() {
            // A second unbind finds target null and throws rather than clearing the activity
            // again.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(target);
            this.target = null;
        }

        /**
         * 清除绑定的控件并移除点击监听
         * @param target 目标
         */
        protected void clearFields(T target) {
            // Depends on bind having finished, because the four stored views are dereferenced here
            // to drop their listeners. Those anonymous listeners capture the activity, so removing
            // them stops the views from keeping it reachable.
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
            searchView.setOnClickListener(null);
        }
    }
}
