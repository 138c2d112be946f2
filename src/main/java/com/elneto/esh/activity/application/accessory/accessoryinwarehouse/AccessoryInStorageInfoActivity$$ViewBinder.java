/*
 * Connects the activity's layout views to its fields and sends clicks on seven of them to the
 * activity's single onViewClicked handler. It returns an unbinder that undoes this work. bind
 * looks up each view by id through the Finder and assigns it to the matching target field. For
 * each clickable view it also stores the view in the unbinder and attaches a debouncing listener.
 * unbind can run only once, after bind, and it nulls the fields and removes the listeners through
 * the views the unbinder kept.
 */
package com.elneto.esh.activity.application.accessory.accessoryinwarehouse;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class AccessoryInStorageInfoActivity$$ViewBinder<T extends com.elneto.esh.activity.application.accessory.accessoryinwarehouse.AccessoryInStorageInfoActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so that each click target can be recorded in
        // it as soon as it is bound. createUnbinder is the protected hook a subclass can override
        // to supply its own InnerUnbinder.
        AccessoryInStorageInfoActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is absent from the source, and the description string
        // only names the field in that error.
        view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
        finder.castView(view, R.id.list_view, "field 'list_view'");
        target.list_view = (XListView) view;
        view = finder.findRequiredView(source, R.id.img_arrow, "field 'img_arrow'");
        finder.castView(view, R.id.img_arrow, "field 'img_arrow'");
        target.img_arrow = (CheckBox) view;
        view = finder.findRequiredView(source, R.id.img_arrow_state, "field 'img_arrow_state'");
        finder.castView(view, R.id.img_arrow_state, "field 'img_arrow_state'");
        target.img_arrow_state = (CheckBox) view;
        view = finder.findRequiredView(source, R.id.img_arrow_type, "field 'img_arrow_type'");
        finder.castView(view, R.id.img_arrow_type, "field 'img_arrow_type'");
        target.img_arrow_type = (CheckBox) view;
        view = finder.findRequiredView(source, R.id.ll_num_input, "field 'll_num_input'");
        finder.castView(view, R.id.ll_num_input, "field 'll_num_input'");
        target.ll_num_input = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_select_war, "field 'tv_select_war'");
        finder.castView(view, R.id.tv_select_war, "field 'tv_select_war'");
        target.tv_select_war = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_select_type, "field 'tv_select_type'");
        finder.castView(view, R.id.tv_select_type, "field 'tv_select_type'");
        target.tv_select_type = (TextView) view;
        // The description names both the field and onViewClicked because this view is assigned to
        // a field and also wired to the click handler.
        view = finder.findRequiredView(source, R.id.rl_select_war, "field 'rl_select_war' and method 'onViewClicked'");
        finder.castView(view, R.id.rl_select_war, "field 'rl_select_war'");
        target.rl_select_war = (RelativeLayout) view;
        // The view is kept here so that clearFields can detach its listener later. The target
        // field cannot be used for that, because clearFields nulls it.
        unbinder.warView = view;
        // DebouncingOnClickListener ignores a click that follows too closely on one it has just
        // accepted, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_select_state, "field 'rl_select_state' and method 'onViewClicked'");
        finder.castView(view, R.id.rl_select_state, "field 'rl_select_state'");
        target.rl_select_state = (RelativeLayout) view;
        unbinder.stateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_select_state, "field 'tv_select_state'");
        finder.castView(view, R.id.tv_select_state, "field 'tv_select_state'");
        target.tv_select_state = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_date_start, "field 'tv_date_start' and method 'onViewClicked'");
        finder.castView(view, R.id.tv_date_start, "field 'tv_date_start'");
        target.tv_date_start = (TextView) view;
        unbinder.dateStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_date_end, "field 'tv_date_end' and method 'onViewClicked'");
        finder.castView(view, R.id.tv_date_end, "field 'tv_date_end'");
        target.tv_date_end = (TextView) view;
        unbinder.dateEndView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        // This row has no field on the target, so only its click listener is bound and the
        // unbinder holds the only reference to the view.
        view = finder.findRequiredView(source, R.id.rl_select_type, "method 'onViewClicked'");
        unbinder.typeView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.tv_num_filter, "method 'onViewClicked'");
        unbinder.clearView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.tv_btn, "method 'onViewClicked'");
        unbinder.searchView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                }
        );
        // The caller keeps this object and calls unbind on it once, when the bindings are no
        // longer needed.
        return unbinder;
    }
    
    protected AccessoryInStorageInfoActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }
    
    /**
     * Holds the target and the seven clickable views so that unbind can release them. The activity
     * reference also serves as the flag that says whether unbinding has already happened.
     */
    protected static class InnerUnbinder<T extends com.elneto.esh.activity.application.accessory.accessoryinwarehouse.AccessoryInStorageInfoActivity> implements Unbinder {
        private T activity;
        
        View warView;
        
        View stateView;
        
        View dateStartView;
        
        View dateEndView;
        
        View typeView;
        
        View clearView;
        
        View searchView;
        
        protected InnerUnbinder(T target) {
            activity = target;
        }
        
        @Override
        public final void unbind() {
            // A second unbind throws, because the first call left activity null.
            if (activity == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(activity);
            // Dropping the reference marks this unbinder as spent and stops it from keeping the
            // activity reachable.
            activity = null;
        }
        
        /**
         * Requires that bind has run first, because every stored view is dereferenced here.
         */
        protected void clearFields(T target) {
            target.list_view = null;
            target.img_arrow = null;
            target.img_arrow_state = null;
            target.img_arrow_type = null;
            target.ll_num_input = null;
            target.tv_select_war = null;
            target.tv_select_type = null;
            // Listeners are removed through the views saved in the unbinder, not through the
            // target fields. Nulling a field before or after this line therefore makes no
            // difference.
            warView.setOnClickListener(null);
            target.rl_select_war = null;
            stateView.setOnClickListener(null);
            target.rl_select_state = null;
            target.tv_select_state = null;
            dateStartView.setOnClickListener(null);
            target.tv_date_start = null;
            dateEndView.setOnClickListener(null);
            target.tv_date_end = null;
            target.tl = null;
            typeView.setOnClickListener(null);
            clearView.setOnClickListener(null);
            searchView.setOnClickListener(null);
        }
    }
}
