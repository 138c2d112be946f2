/*
 * Wires the settlement-list screen's views and click handlers. bind looks up each required view in
 * the source by resource id, casts it and stores it in a field of the target. Some views also get
 * a debouncing click listener that forwards to the target's onViewClicked. The returned unbinder
 * keeps the six clickable views so that unbind can later detach their listeners and null the
 * target's view fields. bind must run before unbind, and unbind may run only once: a second call
 * throws.
 */
package com.elneto.esh.activity.customersettlement;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.searchview.SimpleSearchView;

public class StaffSettlementFormOverActivity$$ViewBinder<T extends StaffSettlementFormOverActivity> implements ViewBinder<T> {
    /**
     * findRequiredView fails when an id is absent from the layout, so every id listed here must
     * exist in the inflated view tree; the quoted description names the field or method in that
     * failure.
     */
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so that each click view can be recorded on it as soon as
        // that view is bound.
        StaffSettlementFormOverActivity$$ViewBinder.InnerUnbinder unbinder = this.createUnbinder(target);
        View view = (View)finder.findRequiredView(source, R.id.list_view_settlement, "field \'list_view\'");
        // The result of castView is unused here, since it only checks the view's type; the plain
        // cast on the next line does the actual assignment.
        finder.castView(view, R.id.list_view_settlement, "field \'list_view\'");
        target.list_view = (XListView)view;
        // This view is both a field and a click source, so it is stored on the target and is also
        // kept on the unbinder.
        View view1 = (View)finder.findRequiredView(source, R.id.flip, "field \'img_choose\' and method \'onViewClicked\'");
        finder.castView(view1, R.id.flip, "field \'img_choose\'");
        target.img_choose = (ImageView)view1;
        ((StaffSettlementFormOverActivity$$ViewBinder.InnerUnbinder)unbinder).imgChooseView = view1;
        // A DebouncingOnClickListener drops clicks that arrive right after an earlier one, so a
        // rapid double tap reaches onViewClicked once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View view2 = (View)finder.findRequiredView(source, R.id.tv_name_3, "field \'tv_show\'");
        finder.castView(view2, R.id.tv_name_3, "field \'tv_show\'");
        target.tv_show = (TextView)view2;
        View view3 = (View)finder.findRequiredView(source, R.id.tv_service_person, "field \'view_search\'");
        finder.castView(view3, R.id.tv_service_person, "field \'view_search\'");
        target.view_search = (SimpleSearchView)view3;
        View view4 = (View)finder.findRequiredView(source, R.id.ll_my_income, "field \'ll_show\'");
        finder.castView(view4, R.id.ll_my_income, "field \'ll_show\'");
        target.ll_show = (LinearLayout)view4;
        // Views bound only for clicks get no field on the target, so the unbinder's reference is
        // the only handle to them.
        View view5 = (View)finder.findRequiredView(source, R.id.icon_group, "method \'onViewClicked\'");
        ((StaffSettlementFormOverActivity$$ViewBinder.InnerUnbinder)unbinder).backView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View view6 = (View)finder.findRequiredView(source, R.id.img, "method \'onViewClicked\'");
        ((StaffSettlementFormOverActivity$$ViewBinder.InnerUnbinder)unbinder).homeView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View view7 = (View)finder.findRequiredView(source, R.id.tv_jiesuanName, "method \'onViewClicked\'");
        ((StaffSettlementFormOverActivity$$ViewBinder.InnerUnbinder)unbinder).searchView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View view8 = (View)finder.findRequiredView(source, R.id.frame_layout, "method \'onViewClicked\'");
        ((StaffSettlementFormOverActivity$$ViewBinder.InnerUnbinder)unbinder).detailView = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View view9 = (View)finder.findRequiredView(source, R.id.forever, "method \'onViewClicked\'");
        ((StaffSettlementFormOverActivity$$ViewBinder.InnerUnbinder)unbinder).resetView = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        return unbinder;
    }

    /**
     * This factory is protected so a subclass binder can supply an InnerUnbinder subclass that
     * clears further bindings.
     */
    protected StaffSettlementFormOverActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new StaffSettlementFormOverActivity$$ViewBinder.InnerUnbinder(target);
    }

    /**
     * Holds the target and every view that received a click listener, so they can be released
     * together.
     */
    protected static class InnerUnbinder<T extends StaffSettlementFormOverActivity> implements Unbinder {
        private T target;
        View imgChooseView;
        View backView;
        View homeView;
        View searchView;
        View detailView;
        View resetView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * The target doubles as the bound flag. Setting it to null after unbindViews makes a
         * repeat call throw instead of touching the views again.
         */
        @Override
        public final void unbind() {
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbindViews(this.target);
                this.target = null;
            }
        }

        /**
         * Listeners are removed through the stored views rather than through the target, because
         * five of the six click views have no target field. This relies on bind having finished,
         * so none of the stored views is null.
         */
        protected void unbindViews(T target) {
            target.list_view = null;
            imgChooseView.setOnClickListener(null);
            target.img_choose = null;
            target.tv_show = null;
            target.view_search = null;
            target.ll_show = null;
            this.backView.setOnClickListener(null);
            this.homeView.setOnClickListener(null);
            this.searchView.setOnClickListener(null);
            this.detailView.setOnClickListener(null);
            this.resetView.setOnClickListener(null);
        }
    }
}
