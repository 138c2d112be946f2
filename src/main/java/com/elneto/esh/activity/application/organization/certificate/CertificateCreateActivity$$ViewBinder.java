/*
 * Connects the views of the certificate form layout to the activity's fields and sends clicks on
 * eight views to its one onViewClicked handler. bind looks up each required view by id in source
 * and assigns it to the matching field on the target. For clickable views it records the view on
 * an InnerUnbinder before attaching a debounced listener. The returned unbinder later removes
 * those listeners and nulls the target's fields, and it can be used only once.
 */
package com.elneto.esh.activity.application.organization.certificate;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.common.MyGridView;
import com.elneto.esh.view.form.ScrollEditText;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class CertificateCreateActivity$$ViewBinder<T extends CertificateCreateActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Created first so each clickable view can be stored on it as soon as it is found;
        // subclasses can override createUnbinder to return their own InnerUnbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws with this description when the id is missing from the layout, so
        // every id looked up here must exist in the inflated layout or binding stops at the first
        // missing one.
        view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
        // castView checks the view against the field type and reports a mismatch using the field
        // name; its return value is not used, and the plain cast on the next line does the
        // assignment.
        finder.castView(view, R.id.btn, "field 'btn'");
        target.btn = (Button) view;
        // Kept on the unbinder because unbindViews must still reach this view to clear its
        // listener after the activity field has been set to null.
        unbinder.btnView = view;
        // DebouncingOnClickListener ignores taps that arrive before the previous one has been
        // handled, so a quick double tap on any bound view reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All clickable views share this handler, which tells them apart by view id.
                target.onViewClicked(v);
            }
        });
        // Views whose description names only a field get no listener and are not stored on the
        // unbinder; tv_staff is the first of these.
        view = finder.findRequiredView(source, R.id.tv_staff, "field 'tv_staff'");
        finder.castView(view, R.id.tv_staff, "field 'tv_staff'");
        target.tv_staff = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_certificate, "field 'tv_certificate'");
        finder.castView(view, R.id.tv_certificate, "field 'tv_certificate'");
        target.tv_certificate = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
        finder.castView(view, R.id.tv_date, "field 'tv_date'");
        target.tv_date = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
        finder.castView(view, R.id.tv_type, "field 'tv_type'");
        target.tv_type = (TextView) view;
        view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
        finder.castView(view, R.id.et_remark, "field 'et_remark'");
        target.et_remark = (ScrollEditText) view;
        view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
        finder.castView(view, R.id.et_name, "field 'et_name'");
        target.et_name = (EditText) view;
        view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
        finder.castView(view, R.id.et_code, "field 'et_code'");
        target.et_code = (EditText) view;
        view = finder.findRequiredView(source, R.id.tv_date_start, "field 'tv_date_start'");
        finder.castView(view, R.id.tv_date_start, "field 'tv_date_start'");
        target.tv_date_start = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_date_end, "field 'tv_date_end'");
        finder.castView(view, R.id.tv_date_end, "field 'tv_date_end'");
        target.tv_date_end = (TextView) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        view = finder.findRequiredView(source, R.id.ll_name, "field 'll_name'");
        finder.castView(view, R.id.ll_name, "field 'll_name'");
        target.ll_name = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_code, "field 'll_code'");
        finder.castView(view, R.id.ll_code, "field 'll_code'");
        target.ll_code = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_photo, "field 'll_photo' and method 'onViewClicked'");
        finder.castView(view, R.id.ll_photo, "field 'll_photo'");
        target.ll_photo = (LinearLayout) view;
        unbinder.llPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_certificate, "field 'll_certificate' and method 'onViewClicked'");
        finder.castView(view, R.id.ll_certificate, "field 'll_certificate'");
        target.ll_certificate = (LinearLayout) view;
        unbinder.llCertificateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.gridview_image, "field 'gridview_image'");
        finder.castView(view, R.id.gridview_image, "field 'gridview_image'");
        target.gridview_image = (MyGridView) view;
        // From ll_staff on, the description names only the method: these five rows have no field
        // on the activity, so the unbinder holds the only reference needed to clear their
        // listeners.
        view = finder.findRequiredView(source, R.id.ll_staff, "method 'onViewClicked'");
        unbinder.staffClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_date_start, "method 'onViewClicked'");
        unbinder.dateStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_date_end, "method 'onViewClicked'");
        unbinder.dateEndView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_type, "method 'onViewClicked'");
        unbinder.typeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_date, "method 'onViewClicked'");
        unbinder.dateClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The caller keeps this unbinder and calls unbind once, when the views are no longer used.
        return unbinder;
    }

    /**
     * Unbinder binding。绑定的内容
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Unbinder binding.绑定的内容
     *
     * @param <T> target
     */
    protected static class InnerUnbinder<T extends CertificateCreateActivity> implements Unbinder {

        /**
         * Set to null by unbind; a null value marks bindings that were already released.
         */
        private T target;
        /**
         * The eight views that got click listeners in bind, one field each, so unbindViews can
         * clear exactly those listeners.
         */
        View btnView;
        View llPhotoView;
        View llCertificateView;
        View staffClickView;
        View dateStartView;
        View dateEndView;
        View typeClickView;
        View dateClickView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second call throws instead of acting on views that were already released.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // Runs while the target is still set, because unbindViews writes to its fields;
            // clearing this.target afterwards makes any later call throw.
            unbindViews(target);
            this.target = null;
        }

        /**
         * Clearing each listener drops the view's reference to the target held by the anonymous
         * listener, and nulling the fields drops the activity's references to its views; both
         * lists must match what bind set up.
         */
        protected void unbindViews(T target) {
            btnView.setOnClickListener(null);
            target.btn = null;
            target.tv_staff = null;
            target.tv_certificate = null;
            target.tv_date = null;
            target.tv_type = null;
            target.et_remark = null;
            target.et_name = null;
            target.et_code = null;
            target.tv_date_start = null;
            target.tv_date_end = null;
            target.tl = null;
            target.ll_name = null;
            target.ll_code = null;
            llPhotoView.setOnClickListener(null);
            target.ll_photo = null;
            llCertificateView.setOnClickListener(null);
            target.ll_certificate = null;
            target.gridview_image = null;
            staffClickView.setOnClickListener(null);
            dateStartView.setOnClickListener(null);
            dateEndView.setOnClickListener(null);
            typeClickView.setOnClickListener(null);
            dateClickView.setOnClickListener(null);
        }
    }
}
