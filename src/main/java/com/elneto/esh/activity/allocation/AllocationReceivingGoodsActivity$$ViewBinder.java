/*
 * Wires AllocationReceivingGoodsActivity to its layout. bind looks up each required view by id in
 * source, checks its type and stores it in the activity's package-visible field. It then gives the
 * four buttons debounced click listeners that all forward to the activity's onViewClicked. The
 * returned InnerUnbinder keeps the button views so it can detach those listeners later, and it
 * holds the target until unbind clears the fields. bind must run before unbind, and unbind may run
 * only once.
 */
package com.elneto.esh.activity.allocation;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.ExpendListView;
import com.elneto.esh.view.workorderview.ScrollEditText;

public class AllocationReceivingGoodsActivity$$ViewBinder<T extends AllocationReceivingGoodsActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so each button view can be recorded on it as its listener
        // is attached below.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws if the id is absent from source, so a layout lacking any of
        // these ids fails at bind time rather than later with a null field; the quoted string
        // names the field in that error.
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        // castView reports a type mismatch using the field name; its result is not kept, and the
        // assignment below casts the same view again.
        finder.castView(view, R.id.tv_title, "field 'tv_title'");
        target.tv_title = (TextView) view;
        view = (View) finder.findRequiredView(source, R.id.tv_send_name, "field 'tvSendName'");
        finder.castView(view, R.id.tv_send_name, "field 'tvSendName'");
        target.tvSendName = (TextView) view;
        view = (View) finder.findRequiredView(source, R.id.tv_send_phone, "field 'tvSendPhone'");
        finder.castView(view, R.id.tv_send_phone, "field 'tvSendPhone'");
        target.tvSendPhone = (TextView) view;
        view = (View) finder.findRequiredView(source, R.id.tv_send_location, "field 'tvSendLocation'");
        finder.castView(view, R.id.tv_send_location, "field 'tvSendLocation'");
        target.tvSendLocation = (TextView) view;
        view = (View) finder.findRequiredView(source, R.id.tv_sendee_name, "field 'tvSendeeName'");
        finder.castView(view, R.id.tv_sendee_name, "field 'tvSendeeName'");
        target.tvSendeeName = (TextView) view;
        view = (View) finder.findRequiredView(source, R.id.tv_sendee_phone, "field 'tvSendeePhone'");
        finder.castView(view, R.id.tv_sendee_phone, "field 'tvSendeePhone'");
        target.tvSendeePhone = (TextView) view;
        view = (View) finder.findRequiredView(source, R.id.tv_sendee_location, "field 'tvSendeeLocation'");
        finder.castView(view, R.id.tv_sendee_location, "field 'tvSendeeLocation'");
        target.tvSendeeLocation = (TextView) view;
        view = (View) finder.findRequiredView(source, R.id.lv_accessory, "field 'lvAccessory'");
        finder.castView(view, R.id.lv_accessory, "field 'lvAccessory'");
        target.lvAccessory = (ExpendListView) view;
        view = (View) finder.findRequiredView(source, R.id.lv_product, "field 'lvProduct'");
        finder.castView(view, R.id.lv_product, "field 'lvProduct'");
        target.lvProduct = (ExpendListView) view;
        view = (View) finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
        finder.castView(view, R.id.tv_state, "field 'tvState'");
        target.tvState = (TextView) view;
        view = (View) finder.findRequiredView(source, R.id.edit, "field 'edit'");
        finder.castView(view, R.id.edit, "field 'edit'");
        target.edit = (ScrollEditText) view;
        view = (View) finder.findRequiredView(source, R.id.rl_product, "field 'rl_product'");
        finder.castView(view, R.id.rl_product, "field 'rl_product'");
        target.rl_product = (RelativeLayout) view;
        view = (View) finder.findRequiredView(source, R.id.rl_accessory, "field 'rl_accessory'");
        finder.castView(view, R.id.rl_accessory, "field 'rl_accessory'");
        target.rl_accessory = (RelativeLayout) view;
        // Button views are not stored on the activity; they are kept on the unbinder only so
        // unbindViews can remove their listeners.
        view = (View) finder.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        unbinder.btnBack = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous debounced
        // click has been released, so a quick double tap does not run onViewClicked twice in a
        // row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four buttons call the same method, which tells them apart by the clicked
                // view's id.
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_home, "method 'onViewClicked'");
        unbinder.btnHome = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_goods_status, "method 'onViewClicked'");
        unbinder.btnGoodsStatus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
        unbinder.btnSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        return unbinder;
    }

    /**
     * bind gets its unbinder only through this method, so overriding it changes which unbinder
     * every bind returns.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the bound target and the four button views; a null target marks an unbinder that has
     * already been used.
     */
    protected static class InnerUnbinder<T extends AllocationReceivingGoodsActivity> implements Unbinder {
        private T target;
        View btnBack;
        View btnHome;
        View btnGoodsStatus;
        View btnSubmit;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so a second call fails fast instead of
            // touching the cleared listeners again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);
            // Cleared after unbindViews so this object no longer references the activity.
            target = null;
        }

        /**
         * Nulls every view field on the activity and removes the button listeners, each of which
         * captures target; activity code that reads these fields after this point gets null.
         */
        protected void unbindViews(T target) {
            target.tv_title = null;
            target.tvSendName = null;
            target.tvSendPhone = null;
            target.tvSendLocation = null;
            target.tvSendeeName = null;
            target.tvSendeePhone = null;
            target.tvSendeeLocation = null;
            target.lvAccessory = null;
            target.lvProduct = null;
            target.tvState = null;
            target.edit = null;
            target.rl_product = null;
            target.rl_accessory = null;
            btnBack.setOnClickListener(null);
            btnHome.setOnClickListener(null);
            btnGoodsStatus.setOnClickListener(null);
            btnSubmit.setOnClickListener(null);
        }
    }
}
