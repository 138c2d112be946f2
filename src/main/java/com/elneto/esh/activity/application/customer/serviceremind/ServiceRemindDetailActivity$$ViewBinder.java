/*
 * Binds the service reminder detail screen's views into the activity's fields and clears them
 * again. bind looks up each view by id in source, checks its type and stores it in the matching
 * target field. For the call icon and the button it also installs a debounced click listener that
 * forwards to the activity's onViewClicked, and remembers those two views in the returned
 * unbinder. Calling unbind nulls every bound field and detaches both listeners; a second call
 * throws IllegalStateException.
 */
package com.elneto.esh.activity.application.customer.serviceremind;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.form.ScrollEditText;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class ServiceRemindDetailActivity$$ViewBinder<T extends ServiceRemindDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so the two clickable views can be stored in it
        // as they are bound.
        ServiceRemindDetailActivity$$ViewBinder.InnerUnbinder<T> unbinder = this.a(target);
        View view;
        // findRequiredView fails with this description if the id is absent from source; the string
        // only feeds that error message.
        view = finder.findRequiredView(source, R.id.sw_accessory, "field 'tv_customer'");
        // castView only verifies the type here; its result is discarded and the assignment below
        // does its own cast.
        finder.castView(view, R.id.sw_accessory, "field 'tv_customer'");
        target.tv_customer = (TextView)view;
        view = finder.findRequiredView(source, R.id.tv_applyStaff, "field 'tv_name'");
        finder.castView(view, R.id.tv_applyStaff, "field 'tv_name'");
        target.tv_name = (TextView)view;
        view = finder.findRequiredView(source, R.id.tv_districtInfo, "field 'tv_service_type'");
        finder.castView(view, R.id.tv_districtInfo, "field 'tv_service_type'");
        target.tv_service_type = (TextView)view;
        view = finder.findRequiredView(source, R.id.socialize_image_view, "field 'tv_contact'");
        finder.castView(view, R.id.socialize_image_view, "field 'tv_contact'");
        target.tv_contact = (TextView)view;
        view = finder.findRequiredView(source, R.id.tv_closeStartTime, "field 'tv_phone'");
        finder.castView(view, R.id.tv_closeStartTime, "field 'tv_phone'");
        target.tv_phone = (TextView)view;
        view = finder.findRequiredView(source, R.id.tag_accessibility_pane_title, "field 'tv_date'");
        finder.castView(view, R.id.tag_accessibility_pane_title, "field 'tv_date'");
        target.tv_date = (TextView)view;
        view = finder.findRequiredView(source, R.id.tv_goSearch, "field 'tv_state'");
        finder.castView(view, R.id.tv_goSearch, "field 'tv_state'");
        target.tv_state = (TextView)view;
        view = finder.findRequiredView(source, R.id.edit_inputReason, "field 'et_explain'");
        finder.castView(view, R.id.edit_inputReason, "field 'et_explain'");
        target.et_explain = (ScrollEditText)view;
        view = finder.findRequiredView(source, R.id.img_accessory, "field 'iv_callTel' and method 'onViewClicked'");
        finder.castView(view, R.id.img_accessory, "field 'iv_callTel'");
        target.iv_callTel = (ImageView)view;
        // The view is kept in the unbinder because unbind nulls target.iv_callTel and still needs
        // this view to remove its listener.
        unbinder.b = view;
        // ButterKnife's DebouncingOnClickListener drops rapid repeated clicks before calling
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });
        view = finder.findRequiredView(source, R.id.action_image, "field 'btn' and method 'onViewClicked'");
        finder.castView(view, R.id.action_image, "field 'btn'");
        target.btn = (Button)view;
        unbinder.c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_select_state, "field 'tl'");
        finder.castView(view, R.id.rl_select_state, "field 'tl'");
        target.tl = (TitleLayout)view;
        return unbinder;
    }

    protected ServiceRemindDetailActivity$$ViewBinder.InnerUnbinder<T> a(T target) {
        return new ServiceRemindDetailActivity$$ViewBinder.InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ServiceRemindDetailActivity> implements Unbinder {
        /**
         * Set to null by unbind, which is how a second unbind call is detected.
         */
        private T target;
        View b;
        View c;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind()  {
            T target = this.target;
            // Unbinding twice is treated as an error rather than ignored.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                // Fields are cleared while target is still held, then the reference is dropped.
                this.a(target);
                this.target = null;
            }
        }

        protected void a(T target) {
            target.tv_customer = null;
            target.tv_name = null;
            target.tv_service_type = null;
            target.tv_contact = null;
            target.tv_phone = null;
            target.tv_date = null;
            target.tv_state = null;
            target.et_explain = null;
            // Listeners are removed through b and c, since the target's own fields for these views
            // are nulled in the same pass.
            this.b.setOnClickListener((View.OnClickListener)null);
            target.iv_callTel = null;
            this.c.setOnClickListener((View.OnClickListener)null);
            target.btn = null;
            target.tl = null;
        }
    }
}
