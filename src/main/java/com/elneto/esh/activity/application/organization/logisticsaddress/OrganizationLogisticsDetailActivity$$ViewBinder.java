/*
 * Looks up the activity's views by id, casts them into its fields, and sends clicks on the submit
 * button and the area row to the activity's onViewClicked. bind returns an unbinder that keeps
 * both clicked views, so unbind can later null the fields and remove both listeners. A second
 * unbind call throws.
 */
package com.elneto.esh.activity.application.organization.logisticsaddress;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class OrganizationLogisticsDetailActivity$$ViewBinder<T extends OrganizationLogisticsDetailActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;

        // findRequiredView fails when the id is absent from source, and the description string
        // names the field in that error.
        view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
        finder.castView(view, R.id.et_name, "field 'et_name'");
        target.et_name = (TextView) view;

        view = finder.findRequiredView(source, R.id.et_address, "field 'et_address'");
        finder.castView(view, R.id.et_address, "field 'et_address'");
        target.et_address = (TextView) view;

        view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
        finder.castView(view, R.id.et_phone, "field 'et_phone'");
        target.et_phone = (TextView) view;

        view = finder.findRequiredView(source, R.id.tvConstractArea, "field 'tvConstractArea'");
        finder.castView(view, R.id.tvConstractArea, "field 'tvConstractArea'");
        target.tvConstractArea = (TextView) view;

        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;

        view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
        finder.castView(view, R.id.btn, "field 'btn'");
        target.btn = (Button) view;
        // Kept so clearFields can detach this listener after the target's button field has been
        // nulled.
        unbinder.buttonView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // Only a click handler is bound here, because the area row has no field on the activity.
        view = finder.findRequiredView(source, R.id.ll_area, "method 'onViewClicked'");
        unbinder.clickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }


    protected static class InnerUnbinder<T extends OrganizationLogisticsDetailActivity> implements Unbinder {

        private T target;
        View buttonView;
        View clickView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target reference doubles as the bound flag: null means unbind has already run.
            if (target == null)
                throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            target = null;
        }

        protected void clearFields(T target) {
            target.et_name = null;
            target.et_address = null;
            target.et_phone = null;
            target.tvConstractArea = null;
            target.tl = null;
            target.btn = null;
            // Uses the views saved during bind rather than the target's fields, since btn was just
            // set to null.
            buttonView.setOnClickListener(null);

            clickView.setOnClickListener(null);
        }
    }
}
