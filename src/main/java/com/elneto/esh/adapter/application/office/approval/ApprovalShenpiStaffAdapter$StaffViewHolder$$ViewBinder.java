/*
 * Binds the nine views of one approver row into a StaffViewHolder and clears them again on unbind.
 * bind resolves each id in the row view, checks the cast and assigns the holder field. The
 * unbinder it returns keeps a reference to the holder until unbind nulls all nine fields. The
 * holder constructor runs this once per inflated row, so later rebinds of a recycled row reuse the
 * same views.
 */
package com.elneto.esh.adapter.application.office.approval;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.github.siyamed.shapeimageview.RoundedImageView;

public class ApprovalShenpiStaffAdapter$StaffViewHolder$$ViewBinder<T extends ApprovalShenpiStaffAdapter.StaffViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T staffViewHolder, Object source) {
        // source is the inflated row view the holder was built from, and every id below is looked
        // up inside it.
        Unbinder createUnbinder = createUnbinder(staffViewHolder);
        // tvZhanweiView and tvZhanweiView0 are the pair the adapter hides at position 0 and shows
        // on every other row of a multi-entry list.
        View view = finder.findRequiredView(source, R.id.tv_zhanwei_view, "field 'tvZhanweiView'");
        finder.castView(view, R.id.tv_zhanwei_view, "field 'tvZhanweiView'");
        staffViewHolder.tvZhanweiView = (TextView) view;
        View view2 = finder.findRequiredView(source, R.id.tv_zhanwei_view0, "field 'tvZhanweiView0'");
        finder.castView(view2, R.id.tv_zhanwei_view0, "field 'tvZhanweiView0'");
        staffViewHolder.tvZhanweiView0 = (TextView) view2;
        View view3 = finder.findRequiredView(source, R.id.iv_staff_img, "field 'ivStaffImg'");
        finder.castView(view3, R.id.iv_staff_img, "field 'ivStaffImg'");
        staffViewHolder.ivStaffImg = (RoundedImageView) view3;
        View view4 = finder.findRequiredView(source, R.id.tv_staff_name, "field 'tvStaffName'");
        finder.castView(view4, R.id.tv_staff_name, "field 'tvStaffName'");
        staffViewHolder.tvStaffName = (TextView) view4;
        View view5 = finder.findRequiredView(source, R.id.tv_staff_operation, "field 'tvStaffOperation'");
        finder.castView(view5, R.id.tv_staff_operation, "field 'tvStaffOperation'");
        staffViewHolder.tvStaffOperation = (TextView) view5;
        View view6 = finder.findRequiredView(source, R.id.tv_operation_time, "field 'tvOperationTime'");
        finder.castView(view6, R.id.tv_operation_time, "field 'tvOperationTime'");
        staffViewHolder.tvOperationTime = (TextView) view6;
        // tvBgLine and tvBottomLine are the two line views whose visibility the adapter switches
        // by list size and by whether the row is the last one.
        View view7 = finder.findRequiredView(source, R.id.tv_bg_line, "field 'tvBgLine'");
        finder.castView(view7, R.id.tv_bg_line, "field 'tvBgLine'");
        staffViewHolder.tvBgLine = (TextView) view7;
        View view8 = finder.findRequiredView(source, R.id.tv_bottom_line, "field 'tvBottomLine'");
        finder.castView(view8, R.id.tv_bottom_line, "field 'tvBottomLine'");
        staffViewHolder.tvBottomLine = (TextView) view8;
        // If tv_approval_descrption is missing from the layout, this last lookup fails after the
        // other eight fields have already been assigned.
        View view9 = finder.findRequiredView(source, R.id.tv_approval_descrption, "field 'tvApprovalDescrption'");
        finder.castView(view9, R.id.tv_approval_descrption, "field 'tvApprovalDescrption'");
        staffViewHolder.tvApprovalDescrption = (TextView) view9;
        return createUnbinder;
    }

    protected InnerUnbinder<T> createUnbinder(final T staffViewHolder) {
        return new InnerUnbinder<>(staffViewHolder);
    }

    protected static class InnerUnbinder<T extends ApprovalShenpiStaffAdapter.StaffViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The null check makes unbind single-use: the first call clears the fields and drops
            // the holder, and a second call throws.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindFields(this.target);
            this.target = null;
        }

        /**
         * Nulls exactly the nine fields that bind assigned, so any field added to bind needs a
         * matching line here.
         */
        protected void unbindFields(T target) {
            target.tvZhanweiView = null;
            target.tvZhanweiView0 = null;
            target.ivStaffImg = null;
            target.tvStaffName = null;
            target.tvStaffOperation = null;
            target.tvOperationTime = null;
            target.tvBgLine = null;
            target.tvBottomLine = null;
            target.tvApprovalDescrption = null;
        }
    }
}
