/*
 * Wires the views of the sender-or-receiver edit screen to the activity's fields, and routes
 * clicks on the area row, the location icon and the submit button to the activity's single
 * onViewClicked handler. bind looks up each view by id from the source, casts it and stores it in
 * the target's field. The three clickable views are kept in an InnerUnbinder so that their
 * listeners can be removed later. unbind may run once: it nulls every bound field and detaches the
 * listeners, and a second call throws.
 */
package com.elneto.esh.activity.application.customerservice.shopreturnexchange;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class CallCenterSaledChangeSenderOrSendeeIfnfoActivity$$ViewBinder<T extends CallCenterSaledChangeSenderOrSendeeIfnfoActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // Each lookup is required. The description string names the field and method that the
        // binding is for.
        View view = finder.findRequiredView(source, R.id.rl_area, "field 'mRlArea' and method 'onViewClicked'");
        finder.castView(view, R.id.rl_area, "field 'mRlArea'");
        target.mRlArea = (RelativeLayout) view;
        // The unbinder keeps its own reference so that clearViews can still detach the click
        // listener after the target field is nulled.
        unbinder.areaView = view;
        // The debouncing listener collapses rapid repeated taps into one call to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.edit_name, "field 'mEditName'");
        finder.castView(view, R.id.edit_name, "field 'mEditName'");
        target.mEditName = (EditText) view;
        view = finder.findRequiredView(source, R.id.edit_phone, "field 'mEditPhone'");
        finder.castView(view, R.id.edit_phone, "field 'mEditPhone'");
        target.mEditPhone = (EditText) view;
        view = finder.findRequiredView(source, R.id.text_area, "field 'mTextArea'");
        finder.castView(view, R.id.text_area, "field 'mTextArea'");
        target.mTextArea = (TextView) view;
        // mEditLocation is bound to the edit_constractsAddress view.
        view = finder.findRequiredView(source, R.id.edit_constractsAddress, "field 'mEditLocation'");
        finder.castView(view, R.id.edit_constractsAddress, "field 'mEditLocation'");
        target.mEditLocation = (EditText) view;
        view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
        finder.castView(view, R.id.list_view, "field 'list_view'");
        target.list_view = (ListView) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        // The location icon and the submit button have no field on the activity, so the unbinder
        // holds the only reference to them, for later listener removal.
        unbinder.chooseAddressView = finder.findRequiredView(source, R.id.iv_locationAdress, "method 'onViewClicked'");
        unbinder.chooseAddressView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        unbinder.saveView = finder.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
        unbinder.saveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        return unbinder;
    }

    /**
     * This is a protected hook, so a subclass can supply its own InnerUnbinder, for example one
     * whose clearViews also resets further bindings.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends CallCenterSaledChangeSenderOrSendeeIfnfoActivity> implements Unbinder {
        View areaView;
        View chooseAddressView;
        View saveView;
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks the bindings as already cleared, so a second unbind throws
            // instead of touching nulled views.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // clearViews must run before target is nulled, because it needs the target to reset
            // its fields.
            clearViews(this.target);
            this.target = null;
        }

        protected void clearViews(T target) {
            this.areaView.setOnClickListener(null);
            target.mRlArea = null;
            target.mEditName = null;
            target.mEditPhone = null;
            target.mTextArea = null;
            target.mEditLocation = null;
            target.list_view = null;
            target.tl = null;
            this.chooseAddressView.setOnClickListener(null);
            this.saveView.setOnClickListener(null);
        }
    }
}
