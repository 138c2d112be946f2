/*
 * Binds the views of the contact edit screen to the fields of a ChangeSenderOrSendeeInfoActivity
 * and routes their clicks to its onViewClicked method, following ButterKnife's Finder and
 * ViewBinder contract. bind looks up each required view by resource id and casts it into the
 * matching field. For each clickable view it attaches a DebouncingOnClickListener and records the
 * view in an InnerUnbinder. The unbinder it returns later nulls those fields and removes the
 * listeners, so bind must come before unbind, and unbind may succeed only once per binding.
 */
package com.elneto.esh.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneto.esh.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ChangeSenderOrSendeeInfoActivity$$ViewBinder<T extends ChangeSenderOrSendeeInfoActivity> implements ViewBinder<T> {

    /**
     * Keeps the target and the five clickable views so their listeners can be removed on unbind;
     * the view fields are package-visible because bind fills them after construction.
     */
    protected static class InnerUnbinder<T extends ChangeSenderOrSendeeInfoActivity> implements Unbinder {
        View areaView;
        View closeView;
        View mainView;
        View addressView;
        View saveView;
        private T target;

        protected InnerUnbinder(T t) {
            this.target = t;
        }

        @Override
        public final void unbind() {
            // Reading the target into a local and nulling the field afterwards makes a second
            // unbind call throw instead of clearing views that are already cleared.
            T t = this.target;
            if (t == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearViews(t);
            this.target = null;
        }

        /**
         * Nulls each field bind set on the target and detaches the listener from each view bind
         * gave one; being protected, it can be extended by a subclass that clears more bindings.
         */
        protected void clearViews(T t) {
            t.mTextTitle = null;
            this.areaView.setOnClickListener(null);
            t.mRlArea = null;
            t.mEditName = null;
            t.mEditPhone = null;
            t.mTextArea = null;
            t.mEditLocation = null;
            t.list_view = null;
            this.closeView.setOnClickListener(null);
            this.mainView.setOnClickListener(null);
            this.addressView.setOnClickListener(null);
            this.saveView.setOnClickListener(null);
        }
    }

    @Override
    public Unbinder bind(Finder finder, final T t, Object obj) {
        // The unbinder is created first so each clickable view can be recorded in it as soon as
        // its listener is attached.
        InnerUnbinder<T> createUnbinder = createUnbinder(t);
        // findRequiredView fails when the id is not in the layout, and the description string
        // names the field and method in that error.
        View view = (View) finder.findRequiredView(obj, R.id.text_title, "field 'mTextTitle'");
        finder.castView(view, R.id.text_title, "field 'mTextTitle'");
        t.mTextTitle = (TextView) view;
        View view2 = (View) finder.findRequiredView(obj, R.id.rl_area, "field 'mRlArea' and method 'onViewClicked'");
        finder.castView(view2, R.id.rl_area, "field 'mRlArea'");
        t.mRlArea = (RelativeLayout) view2;
        createUnbinder.areaView = view2;
        // The clicked view is passed on, so onViewClicked can tell the five clickable views apart
        // by their ids.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view3) {
                t.onViewClicked(view3);
            }
        });
        View view3 = (View) finder.findRequiredView(obj, R.id.edit_name, "field 'mEditName'");
        finder.castView(view3, R.id.edit_name, "field 'mEditName'");
        t.mEditName = (EditText) view3;
        View view4 = (View) finder.findRequiredView(obj, R.id.edit_phone, "field 'mEditPhone'");
        finder.castView(view4, R.id.edit_phone, "field 'mEditPhone'");
        t.mEditPhone = (EditText) view4;
        View view5 = (View) finder.findRequiredView(obj, R.id.text_area, "field 'mTextArea'");
        finder.castView(view5, R.id.text_area, "field 'mTextArea'");
        t.mTextArea = (TextView) view5;
        View view6 = (View) finder.findRequiredView(obj, R.id.edit_location, "field 'mEditLocation'");
        finder.castView(view6, R.id.edit_location, "field 'mEditLocation'");
        t.mEditLocation = (EditText) view6;
        View view7 = (View) finder.findRequiredView(obj, R.id.list_view, "field 'list_view'");
        finder.castView(view7, R.id.list_view, "field 'list_view'");
        t.list_view = (ListView) view7;
        // The closeView, mainView, ll_select and save_view views are used only for clicks, so they
        // get no field on the activity, just a slot in the unbinder for later cleanup.
        View view8 = (View) finder.findRequiredView(obj, R.id.closeView, "method 'onViewClicked'");
        createUnbinder.closeView = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view9) {
                t.onViewClicked(view9);
            }
        });
        View view9 = (View) finder.findRequiredView(obj, R.id.mainView, "method 'onViewClicked'");
        createUnbinder.mainView = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view10) {
                t.onViewClicked(view10);
            }
        });
        View view10 = (View) finder.findRequiredView(obj, R.id.ll_select, "method 'onViewClicked'");
        createUnbinder.addressView = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view11) {
                t.onViewClicked(view11);
            }
        });
        View view11 = (View) finder.findRequiredView(obj, R.id.save_view, "method 'onViewClicked'");
        createUnbinder.saveView = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view12) {
                t.onViewClicked(view12);
            }
        });
        return createUnbinder;
    }

    /**
     * Protected so a subclass binder can return its own unbinder with more views to clear.
     */
    protected InnerUnbinder<T> createUnbinder(T t) {
        return new InnerUnbinder<>(t);
    }
}
