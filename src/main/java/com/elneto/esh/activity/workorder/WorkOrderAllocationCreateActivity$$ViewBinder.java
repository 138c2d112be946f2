/*
 * Connects the views of WorkOrderAllocationCreateActivity's layout to its fields and click handler
 * through ButterKnife, and later undoes that link. bind looks up each view by resource id in the
 * given source, checks its type, and stores it on the target. It then attaches debouncing click
 * listeners, and all of them forward to the single onViewClicked method. The returned
 * InnerUnbinder keeps the clickable views, so unbind can detach their listeners and null the
 * target's fields. An unbinder works only once: a second unbind finds its target cleared and
 * throws.
 */
package com.elneto.esh.activity.workorder;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.titlelayout.TitleLayout;

/**
 * T is the activity type being filled. Its fields are assigned directly, so they must stay
 * accessible from this package.
 */
public class WorkOrderAllocationCreateActivity$$ViewBinder<T extends WorkOrderAllocationCreateActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails with the given description when the layout lacks the id, and
        // castView fails when the widget type differs. A renamed id or changed widget in the
        // layout therefore shows up here at bind time, not as a null field later.
        View view = finder.findRequiredView(source, R.id.tv_category, "field 'tvCategory'");
        finder.castView(view, R.id.tv_category, "field 'tvCategory'");
        target.tvCategory = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_class, "field 'tvClass'");
        finder.castView(view, R.id.tv_class, "field 'tvClass'");
        target.tvClass = (TextView) view;
        view = finder.findRequiredView(source, R.id.list_accessory, "field 'listAccessory'");
        finder.castView(view, R.id.list_accessory, "field 'listAccessory'");
        target.listAccessory = (ExpendListView) view;
        view = finder.findRequiredView(source, R.id.list_product, "field 'listProduct'");
        finder.castView(view, R.id.list_product, "field 'listProduct'");
        target.listProduct = (ExpendListView) view;
        view = finder.findRequiredView(source, R.id.edit_remark, "field 'editRemark'");
        finder.castView(view, R.id.edit_remark, "field 'editRemark'");
        target.editRemark = (EditText) view;
        view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
        finder.castView(view, R.id.rl, "field 'rl'");
        target.rl = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
        finder.castView(view, R.id.tv, "field 'tv'");
        target.tv = (TextView) view;
        view = finder.findRequiredView(source, R.id.img_category, "field 'img_category'");
        finder.castView(view, R.id.img_category, "field 'img_category'");
        target.img_category = (ImageView) view;
        view = finder.findRequiredView(source, R.id.img_class, "field 'img_class'");
        finder.castView(view, R.id.img_class, "field 'img_class'");
        target.img_class = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_service_net, "field 'tv_service_net'");
        finder.castView(view, R.id.tv_service_net, "field 'tv_service_net'");
        target.tv_service_net = (TextView) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        // The button is both a field and a click source, so its view is also kept on the unbinder
        // so its listener can be removed.
        view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
        finder.castView(view, R.id.btn, "field 'btn'");
        target.btn = (Button) view;
        unbinder.btnView = view;
        // Every listener passes the clicked view to onViewClicked, which switches on the view id.
        // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rl_category, rl_class, img_choose and rl_service_net are bound only for clicks. They get
        // no activity field, so the unbinder holds them instead.
        unbinder.categoryView = finder.findRequiredView(source, R.id.rl_category, "method 'onViewClicked'");
        unbinder.categoryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        unbinder.classView = finder.findRequiredView(source, R.id.rl_class, "method 'onViewClicked'");
        unbinder.classView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        unbinder.addItemView = finder.findRequiredView(source, R.id.img_choose, "method 'onViewClicked'");
        unbinder.addItemView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        unbinder.serviceNetView = finder.findRequiredView(source, R.id.rl_service_net, "method 'onViewClicked'");
        unbinder.serviceNetView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        return unbinder;
    }

    /**
     * Overridable hook that lets a subclass binder return its own unbinder that releases extra
     * bindings.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target and the five views that carry listeners, from bind until unbind.
     */
    protected static class InnerUnbinder<T extends WorkOrderAllocationCreateActivity> implements Unbinder {
        View addItemView;
        View btnView;
        View categoryView;
        View classView;
        View serviceNetView;
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks an unbinder that has already been used, so a second unbind
            // throws instead of repeating the work.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // Views are released before target is cleared because releaseViews needs the activity
            // reference.
            releaseViews(this.target);
            this.target = null;
        }

        /**
         * Nulls each bound field on the activity and removes each click listener. Each listener
         * captures the activity, so after this the views no longer reference it.
         */
        protected void releaseViews(T target) {
            target.tvCategory = null;
            target.tvClass = null;
            target.listAccessory = null;
            target.listProduct = null;
            target.editRemark = null;
            target.rl = null;
            target.tv = null;
            target.img_category = null;
            target.img_class = null;
            target.tv_service_net = null;
            target.tl = null;
            this.btnView.setOnClickListener(null);
            target.btn = null;
            this.categoryView.setOnClickListener(null);
            this.classView.setOnClickListener(null);
            this.addItemView.setOnClickListener(null);
            this.serviceNetView.setOnClickListener(null);
        }
    }
}
