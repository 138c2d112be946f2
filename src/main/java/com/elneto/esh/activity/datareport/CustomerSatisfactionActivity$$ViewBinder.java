/*
 * Binds a CustomerSatisfactionActivity to its layout with ButterKnife. bind looks up each required
 * view by id in the source and assigns it to the matching activity field. Clicks on the two custom
 * date fields, the back button and the confirm button all go to the activity's single
 * onViewClicked handler. Those four clickable views are also recorded on the InnerUnbinder that
 * bind returns. Calling unbind once nulls the activity's view fields and detaches the four
 * listeners, and a second call throws IllegalStateException.
 */
package com.elneto.esh.activity.datareport;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elneto.esh.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class CustomerSatisfactionActivity$$ViewBinder<T extends CustomerSatisfactionActivity> implements ViewBinder<T> {
    @Override
        public Unbinder bind(Finder finder, T target, Object source) {
          // The unbinder is created before any lookup so that each clickable view can be stored on
          // it as soon as its listener is attached.
          InnerUnbinder<T> unbinder = createUnbinder(target);
          View view;
        // findRequiredView throws instead of returning null when the id is absent, and the quoted
        // description names the field in that error. castView checks the type, and its result is
        // discarded because the plain cast two lines down does the assignment.
        view =finder.findRequiredView(source, R.id.tv_title_date_start, "field 'tv_title_date_start'");
        finder.castView(view, R.id.tv_title_date_start, "field 'tv_title_date_start'");
        target.tv_title_date_start = (TextView) view;
        view =finder.findRequiredView(source, R.id.tv_title_date_end, "field 'tv_title_date_end'");
        finder.castView(view, R.id.tv_title_date_end, "field 'tv_title_date_end'");
        target.tv_title_date_end = (TextView) view;
        view =finder.findRequiredView(source, R.id.tv_date_start, "field 'tv_date_start' and method 'onViewClicked'");
        finder.castView(view, R.id.tv_date_start, "field 'tv_date_start'");
        target.tv_date_start = (TextView) view;
        // Kept so resetFields can remove this listener later; if it stayed null, unbind would fail
        // with a NullPointerException.
        unbinder.dateStartView = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap
        // opens one date picker rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
             // Each of the four clickable views calls the same handler, which tells them apart by
             // view id.
             target.onViewClicked(view);
        }});
        view =finder.findRequiredView(source, R.id.tv_date_end, "field 'tv_date_end' and method 'onViewClicked'");
        finder.castView(view, R.id.tv_date_end, "field 'tv_date_end'");
        target.tv_date_end = (TextView) view;
        unbinder.dateEndView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
             target.onViewClicked(view);
        }});
        view =finder.findRequiredView(source, R.id.radio_group, "field 'radio_group'");
        finder.castView(view, R.id.radio_group, "field 'radio_group'");
        target.radio_group = (RadioGroup) view;
        view =finder.findRequiredView(source, R.id.rb1, "field 'rb1'");
        finder.castView(view, R.id.rb1, "field 'rb1'");
        target.rb1 = (RadioButton) view;
        view =finder.findRequiredView(source, R.id.rb2, "field 'rb2'");
        finder.castView(view, R.id.rb2, "field 'rb2'");
        target.rb2 = (RadioButton) view;
        view =finder.findRequiredView(source, R.id.rb3, "field 'rb3'");
        finder.castView(view, R.id.rb3, "field 'rb3'");
        target.rb3 = (RadioButton) view;
        view =finder.findRequiredView(source, R.id.rb4, "field 'rb4'");
        finder.castView(view, R.id.rb4, "field 'rb4'");
        target.rb4 = (RadioButton) view;
        view =finder.findRequiredView(source, R.id.rb5, "field 'rb5'");
        finder.castView(view, R.id.rb5, "field 'rb5'");
        target.rb5 = (RadioButton) view;
        view =finder.findRequiredView(source, R.id.ll, "field 'll'");
        finder.castView(view, R.id.ll, "field 'll'");
        target.ll = (LinearLayout) view;
          // The back and confirm buttons have no activity field: only their click listeners are
          // bound, and the views are kept just so they can be unbound.
          view = finder.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
          unbinder.backView = view;
          view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
          });
          view = finder.findRequiredView(source, R.id.confirm_time, "method 'onViewClicked'");
          unbinder.confirmView = view;
          view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
          });
          return unbinder;
        }

          /**
           * Protected so a subclass binder can supply its own InnerUnbinder subtype.
           */
          protected InnerUnbinder<T> createUnbinder(T target) {
            return new InnerUnbinder<>(target);
           }

          protected static class InnerUnbinder<T extends CustomerSatisfactionActivity> implements Unbinder {
            private T target;


        View dateStartView;

        View dateEndView;

        View backView;

        View confirmView;

            protected InnerUnbinder(T target) {
              this.target = target;
            }

            @Override
        public final void unbind() {
          T target = this.target;
          // target is nulled at the end of the first unbind, so this guard makes a repeat call
          // fail instead of touching released views.
          if (target == null) throw new IllegalStateException("Bindings already cleared.");
              this.resetFields(target);
              // Dropping the reference after the reset means the unbinder no longer keeps the
              // activity reachable.
              this.target = null;
            }

          protected void resetFields(T target) {
                target.tv_title_date_start = null;
                target.tv_title_date_end = null;
            // Removing the listeners relies on bind having recorded all four views before this
            // runs.
            dateStartView.setOnClickListener(null);
                target.tv_date_start = null;
            dateEndView.setOnClickListener(null);
                target.tv_date_end = null;
                target.radio_group = null;
                target.rb1 = null;
                target.rb2 = null;
                target.rb3 = null;
                target.rb4 = null;
                target.rb5 = null;
                target.ll = null;
            backView.setOnClickListener(null);
            confirmView.setOnClickListener(null);
              }
        }
    }
