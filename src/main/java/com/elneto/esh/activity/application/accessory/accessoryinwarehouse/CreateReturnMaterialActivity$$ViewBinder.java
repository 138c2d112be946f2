/*
 * Wires the views of a CreateReturnMaterialActivity to its fields and its click handling. bind
 * looks up each required view by id in the source, casts it and stores it on the target. Five of
 * those views get a debouncing click listener that forwards to the activity's onViewClicked, which
 * then switches on the view id. bind returns an InnerUnbinder that keeps the five clickable views,
 * so that unbind can detach their listeners and null every bound field; a second unbind on the
 * same unbinder throws.
 */
package com.elneto.esh.activity.application.accessory.accessoryinwarehouse;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class CreateReturnMaterialActivity$$ViewBinder<T extends CreateReturnMaterialActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so that each clickable view can be recorded on it as soon
        // as it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is absent from the source, and the quoted description
        // names the field in that failure. The result of castView is discarded; the plain cast on
        // the next line does the assignment.
        view = finder.findRequiredView(source, R.id.tv_staff, "field 'tv_staff'");
        finder.castView(view, R.id.tv_staff, "field 'tv_staff'");
        target.tv_staff = (TextView) view;
        view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
        finder.castView(view, R.id.btn, "field 'btn'");
        target.btn = (Button) view;
        // The button is both a field and a click source, so the unbinder keeps it and clearFields
        // must drop its listener as well as null the field.
        unbinder.btnView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double
        // tap does not reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_warehouse, "field 'tv_warehouse'");
        finder.castView(view, R.id.tv_warehouse, "field 'tv_warehouse'");
        target.tv_warehouse = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
        finder.castView(view, R.id.tv, "field 'tv'");
        target.tv = (TextView) view;
        view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
        finder.castView(view, R.id.rl, "field 'rl'");
        target.rl = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.edit_remark, "field 'edit_remark'");
        finder.castView(view, R.id.edit_remark, "field 'edit_remark'");
        target.edit_remark = (EditText) view;
        view = finder.findRequiredView(source, R.id.list_accessory, "field 'list_accessory'");
        finder.castView(view, R.id.list_accessory, "field 'list_accessory'");
        target.list_accessory = (ExpendListView) view;
        view = finder.findRequiredView(source, R.id.list_product, "field 'list_product'");
        finder.castView(view, R.id.list_product, "field 'list_product'");
        target.list_product = (ExpendListView) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        // These four views have no fields on the activity and serve only as click sources, so the
        // unbinder is the only holder of them.
        view = finder.findRequiredView(source, R.id.rl_warehouse, "method 'onViewClicked'");
        unbinder.warehouseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_staff, "method 'onViewClicked'");
        unbinder.staffView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_chooseAccessory, "method 'onViewClicked'");
        unbinder.chooseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_scanner, "method 'onViewClicked'");
        unbinder.qrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        return unbinder;
    }

    /**
     * Kept as a separate protected step so that a subclass can supply its own unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target and the five clickable views from bind until unbind.
     */
    protected static class InnerUnbinder<T extends CreateReturnMaterialActivity> implements Unbinder {
        private T target;
        View btnView;

        View warehouseView;

        View staffView;

        View chooseView;

        View qrView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A null target marks an unbind that has already run, so a repeat call fails instead
            // of touching views that were already cleared.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            // Dropping the reference stops this unbinder from keeping the activity.
            this.target = null;
        }

        /**
         * Removes each listener that bind set and nulls each field that bind filled.
         */
        protected void clearFields(T target) {
            target.tv_staff = null;
            btnView.setOnClickListener(null);
            target.btn = null;
            target.tv_warehouse = null;
            target.tv = null;
            target.rl = null;
            target.edit_remark = null;
            target.list_accessory = null;
            target.list_product = null;
            target.tl = null;
            warehouseView.setOnClickListener(null);
            staffView.setOnClickListener(null);
            chooseView.setOnClickListener(null);
            qrView.setOnClickListener(null);
        }
    }
}
