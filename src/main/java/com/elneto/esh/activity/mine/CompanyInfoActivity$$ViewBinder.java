/*
 * Connects CompanyInfoActivity's annotated fields to the views of its layout and wires three
 * clickable views to the activity's onViewClicked, then returns an unbinder that undoes this. bind
 * looks up each id in source, casts it into the matching target field, and records the clickable
 * views in the unbinder. unbind may be called only once; it clears the fields and listeners that
 * bind set.
 */
package com.elneto.esh.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;

public class CompanyInfoActivity$$ViewBinder<T extends CompanyInfoActivity> implements ViewBinder<T> {
    /**
     * Every lookup uses findRequiredView, so a missing id makes the whole bind fail with the
     * quoted description naming the field or method.
     */
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.img, "field 'img'");
        target.img = finder.castView(view, R.id.img, "field 'img'");
        // The btn view is both stored in a field and given a click listener, so its description
        // names both uses.
        view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
        target.btn = finder.castView(view, R.id.btn, "field 'btn'");
        // The btn view is kept in imgClickView so that unbindViews can later remove its listener.
        unbinder.imgClickView = view;
        // All three click listeners forward to the same onViewClicked, which tells the views apart
        // by id. The debouncing base class drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
        target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
        view = finder.findRequiredView(source, R.id.et_name_mini, "field 'et_name_mini'");
        target.et_name_mini = finder.castView(view, R.id.et_name_mini, "field 'et_name_mini'");
        view = finder.findRequiredView(source, R.id.et_introduction, "field 'et_introduction'");
        target.et_introduction = finder.castView(view, R.id.et_introduction, "field 'et_introduction'");
        view = finder.findRequiredView(source, R.id.tv_constractArea, "field 'tv_constractArea'");
        target.tv_constractArea = finder.castView(view, R.id.tv_constractArea, "field 'tv_constractArea'");
        view = finder.findRequiredView(source, R.id.et_person, "field 'et_person'");
        target.et_person = finder.castView(view, R.id.et_person, "field 'et_person'");
        view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
        target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
        view = finder.findRequiredView(source, R.id.et_title, "field 'et_title'");
        target.et_title = finder.castView(view, R.id.et_title, "field 'et_title'");
        view = finder.findRequiredView(source, R.id.et_email, "field 'et_email'");
        target.et_email = finder.castView(view, R.id.et_email, "field 'et_email'");
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        target.tl = finder.castView(view, R.id.tl, "field 'tl'");
        // img_photo and rl_constractArea have no field in the activity. They are looked up only to
        // receive click listeners, and their views are kept in the unbinder for cleanup.
        view = finder.findRequiredView(source, R.id.img_photo, "method 'onViewClicked'");
        unbinder.methodClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_constractArea, "method 'onViewClicked'");
        unbinder.areaClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the target and the three views whose listeners bind installed, so that those listeners
     * can be detached later.
     */
    protected static class InnerUnbinder<T extends CompanyInfoActivity> implements Unbinder {
        private T target;

        View imgClickView;

        View methodClickView;

        View areaClickView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // A null target marks the bindings as already cleared, so a second unbind call throws
            // instead of silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);

            target = null;
        }

        /**
         * Nulls every field that bind filled and removes the three click listeners, releasing the
         * activity's references to its views.
         */
        protected void unbindViews(T target) {
            target.img = null;
            imgClickView.setOnClickListener(null);
            target.btn = null;
            target.et_name = null;
            target.et_name_mini = null;
            target.et_introduction = null;
            target.tv_constractArea = null;
            target.et_person = null;
            target.et_phone = null;
            target.et_title = null;
            target.et_email = null;
            target.tl = null;
            methodClickView.setOnClickListener(null);
            areaClickView.setOnClickListener(null);
        }
    }
}
