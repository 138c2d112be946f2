/*
 * Wires MsgLevelSettingActivity's five view fields (image, name text, two switches, title bar) to
 * views looked up by id, and clears them again. bind finds each required view in source, assigns
 * it to the target and returns an InnerUnbinder that holds the target. unbind nulls the same five
 * fields and then forgets the target. It therefore works once, and a second call throws.
 */
package com.elneto.esh.activity.msg;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.github.siyamed.shapeimageview.RoundedImageView;

public class MsgLevelSettingActivity$$ViewBinder<T extends MsgLevelSettingActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Every view is required; the description names the field in the error reported when that
        // id is missing from the layout.
        view = finder.findRequiredView(source, R.id.img, "field 'img'");
        finder.castView(view, R.id.img, "field 'img'");
        target.img = (RoundedImageView) view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        finder.castView(view, R.id.tv_name, "field 'tv_name'");
        target.tv_name = (TextView) view;
        view = finder.findRequiredView(source, R.id.switch_no_msg, "field 'switch_no_msg'");
        finder.castView(view, R.id.switch_no_msg, "field 'switch_no_msg'");
        target.switch_no_msg = (SwitchCompat) view;
        view = finder.findRequiredView(source, R.id.switch_top, "field 'switch_top'");
        finder.castView(view, R.id.switch_top, "field 'switch_top'");
        target.switch_top = (SwitchCompat) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout) view;
        return unbinder;
    }

    /**
     * Creates the unbinder that bind returns; it keeps a reference to the target until unbind
     * runs.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends MsgLevelSettingActivity> implements Unbinder {
        private T activity;

        protected InnerUnbinder(T activity) {
            this.activity = activity;
        }

        @Override
        public final void unbind() {
            T target = this.activity;
            if (target == null)
                throw new IllegalStateException("Bindings already cleared.");

            unbindViews(target);

            // Dropping the target releases the activity and makes any later unbind call fail.
            this.activity = null;
        }

        /**
         * Clears exactly the fields that bind sets, so no view reference outlives the unbind.
         */
        protected void unbindViews(T activity) {
            activity.img = null;
            activity.tv_name = null;
            activity.switch_no_msg = null;
            activity.switch_top = null;
            activity.tl = null;
        }
    }
}
