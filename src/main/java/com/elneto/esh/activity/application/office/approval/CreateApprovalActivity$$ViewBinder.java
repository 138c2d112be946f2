/*
 * Binds CreateApprovalActivity's eight view fields for ButterKnife. bind looks up each required
 * view in the source by resource ID, casts it to the field's type and assigns it to the activity.
 * It then returns an unbinder that holds the target. Calling unbind on that unbinder nulls the
 * same eight fields and drops the target, so calling unbind a second time throws
 * IllegalStateException.
 */
package com.elneto.esh.activity.application.office.approval;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.popanddialog.application.office.approval.SelectApprovalStaff;

public class CreateApprovalActivity$$ViewBinder<T extends CreateApprovalActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first and returned at the end. It keeps a reference to the
        // target so that unbind can later null exactly the fields assigned below.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each field uses the same three steps. findRequiredView looks up the ID in the source,
        // and its description string names the field in any error. castView's return value is not
        // used. The explicit cast on the next line does the assignment into the activity's
        // package-private field.
        view = finder.findRequiredView(source, R.id.ll_createOrder, "field 'llCreateOrder'");
        finder.castView(view, R.id.ll_createOrder, "field 'llCreateOrder'");
        target.llCreateOrder = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.scrollowView, "field 'scrollowView'");
        finder.castView(view, R.id.scrollowView, "field 'scrollowView'");
        target.scrollowView = (ScrollView) view;
        view = finder.findRequiredView(source, R.id.btn_createApproval, "field 'btnCreateApproval'");
        finder.castView(view, R.id.btn_createApproval, "field 'btnCreateApproval'");
        target.btnCreateApproval = (Button) view;
        view = finder.findRequiredView(source, R.id.ll_submit, "field 'llSubmit'");
        finder.castView(view, R.id.ll_submit, "field 'llSubmit'");
        target.llSubmit = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.progressBar_createApproval, "field 'progressBarCreateApproval'");
        finder.castView(view, R.id.progressBar_createApproval, "field 'progressBarCreateApproval'");
        target.progressBarCreateApproval = (ProgressBar) view;
        view = finder.findRequiredView(source, R.id.iv_createApproval, "field 'ivCreateApproval'");
        finder.castView(view, R.id.iv_createApproval, "field 'ivCreateApproval'");
        target.ivCreateApproval = (ImageView) view;
        // Both staff fields are cast to the custom SelectApprovalStaff view, so the layout must
        // use that class for these two IDs.
        view = finder.findRequiredView(source, R.id.approvalShenpiPerson, "field 'mApprovalShenpiPerson'");
        finder.castView(view, R.id.approvalShenpiPerson, "field 'mApprovalShenpiPerson'");
        target.mApprovalShenpiPerson = (SelectApprovalStaff) view;
        view = finder.findRequiredView(source, R.id.approvalChaosonPerson, "field 'mApprovalChaosonPerson'");
        finder.castView(view, R.id.approvalChaosonPerson, "field 'mApprovalChaosonPerson'");
        target.mApprovalChaosonPerson = (SelectApprovalStaff) view;
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends CreateApprovalActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks the bindings as already cleared. A repeated unbind therefore
            // throws instead of clearing twice.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearFields(this.target);
                this.target = null;
            }
        }

        /**
         * This must list the same eight fields that bind assigns. Any field set in bind but
         * missing here keeps its view after unbind.
         */
        protected void clearFields(T target) {
            target.llCreateOrder = null;
            target.scrollowView = null;
            target.btnCreateApproval = null;
            target.llSubmit = null;
            target.progressBarCreateApproval = null;
            target.ivCreateApproval = null;
            target.mApprovalShenpiPerson = null;
            target.mApprovalChaosonPerson = null;
        }
    }
}
