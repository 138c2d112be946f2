/*
 * Binds the permission screen's views, ButterKnife style. bind looks up six required views by
 * resource id and assigns them into the activity's package-private fields. It then looks up eight
 * clickable views and gives each a DebouncingOnClickListener that passes the clicked view to
 * target.onViewClicked. The clickable views are kept on the returned InnerUnbinder, because the
 * activity has no fields for them. Calling unbind nulls the activity fields and removes every
 * click listener, and a second call throws. bind must run before any of the activity's view fields
 * are read.
 */
package com.elneto.esh.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class PermissonInfoActivity$$ViewBinder<T extends PermissonInfoActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so that each click view found below can be stored on it
        // for later release. createUnbinder is a protected hook that a subclass can override to
        // return its own InnerUnbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with the given description when the id is missing from source.
        // castView gets the same id and description, and the explicit cast in the next assignment
        // does the actual conversion.
        view = finder.findRequiredView(source, R.id.tv_content_location, "field 'tv_content_location'");
        finder.castView(view, R.id.tv_content_location, "field 'tv_content_location'");
        target.tv_content_location = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_content_camera, "field 'tv_content_camera'");
        finder.castView(view, R.id.tv_content_camera, "field 'tv_content_camera'");
        target.tv_content_camera = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_content_photo, "field 'tv_content_photo'");
        finder.castView(view, R.id.tv_content_photo, "field 'tv_content_photo'");
        target.tv_content_photo = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_content_microphone, "field 'tv_content_microphone'");
        finder.castView(view, R.id.tv_content_microphone, "field 'tv_content_microphone'");
        target.tv_content_microphone = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_content_notice, "field 'tv_content_notice'");
        finder.castView(view, R.id.tv_content_notice, "field 'tv_content_notice'");
        target.tv_content_notice = (TextView) view;
        view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
        finder.castView(view, R.id.tl, "field 'tl'");
        target.tl = (TitleLayout)view;
        // Click views are stored on the unbinder rather than on target, because releaseViews needs
        // them to clear their listeners.
        unbinder.permissionButtonCamera = finder.findRequiredView(source, R.id.permission_button_camera, "method 'onViewClicked'");
        // All eight listeners call the same onViewClicked, which tells the buttons apart by view
        // id. DebouncingOnClickListener ignores a click that arrives while an earlier one is still
        // being handled.
        unbinder.permissionButtonCamera.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        unbinder.permissionButtonLocation = finder.findRequiredView(source, R.id.permission_button_location, "method 'onViewClicked'");
        unbinder.permissionButtonLocation.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        unbinder.permissionButtonPhoto = finder.findRequiredView(source, R.id.permission_button_photo, "method 'onViewClicked'");
        unbinder.permissionButtonPhoto.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        unbinder.permissionButtonMicrophone = finder.findRequiredView(source, R.id.permission_button_microphone, "method 'onViewClicked'");
        unbinder.permissionButtonMicrophone.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        unbinder.permissionButtonNotice = finder.findRequiredView(source, R.id.permission_button_notice, "method 'onViewClicked'");
        unbinder.permissionButtonNotice.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        unbinder.batteryButton = finder.findRequiredView(source, R.id.battery_button, "method 'onViewClicked'");
        unbinder.batteryButton.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        unbinder.powerSettingsButton = finder.findRequiredView(source, R.id.power_settings_button, "method 'onViewClicked'");
        unbinder.powerSettingsButton.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        unbinder.autoStartButton = finder.findRequiredView(source, R.id.auto_start_button, "method 'onViewClicked'");
        unbinder.autoStartButton.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The caller keeps this unbinder and calls unbind when the activity's views are torn down.
        return unbinder;
    }
     protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

      /**
       * Holds the binding target and the eight click views found in bind. A null target also marks
       * that bindings were already released.
       */
      protected static class InnerUnbinder<T extends PermissonInfoActivity> implements Unbinder {
          View permissionButtonCamera;

          View permissionButtonLocation;

          View permissionButtonPhoto;

          View permissionButtonMicrophone;

          View permissionButtonNotice;

          View batteryButton;

          View powerSettingsButton;

          View autoStartButton;


        /**
         * Non-null from construction until unbind, then null for good.
         */
        private T target;
        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Makes unbind work once only; a repeat call throws instead of releasing a second
            // time.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // releaseViews has to run before target is cleared, since it writes null into target's
            // fields.
            releaseViews(target);
            this.target = null;
        }

        protected void releaseViews(T target) {
            target.tv_content_location = null;
            target.tv_content_camera = null;
            target.tv_content_photo = null;
            target.tv_content_microphone = null;
            target.tv_content_notice = null;
            target.tl = null;
            // Removing the listeners means the views no longer hold the anonymous listeners, which
            // capture target.
            permissionButtonCamera.setOnClickListener(null);
            permissionButtonLocation.setOnClickListener(null);
            permissionButtonPhoto.setOnClickListener(null);
            permissionButtonMicrophone.setOnClickListener(null);
            permissionButtonNotice.setOnClickListener(null);
            batteryButton.setOnClickListener(null);
            powerSettingsButton.setOnClickListener(null);
            autoStartButton.setOnClickListener(null);

        }
    }
}
