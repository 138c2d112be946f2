/*
 * Binds the transfer screen's views by id onto the activity's fields and routes taps on four of
 * them to the activity's onViewClicked, returning an unbinder that later releases them. bind finds
 * each view with findRequiredView, checks its type with castView, then assigns it. Views that get
 * a click listener are also recorded on the unbinder so their listeners can be removed. unbind may
 * run only once, and a second call throws.
 */
package com.elneto.esh.activity.application.organization.servicespace;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class OrganizationTransferSpaceActivity$$ViewBinder<T extends OrganizationTransferSpaceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the binding and is used in the failure message when the id is
    // not in the layout.
    view = finder.findRequiredView(source, R.id.tv_person, "field 'tv_person'");
    finder.castView(view, R.id.tv_person, "field 'tv_person'");
    target.tv_person = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    finder.castView(view, R.id.tv_type, "field 'tv_type'");
    target.tv_type = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_role, "field 'tv_role'");
    finder.castView(view, R.id.tv_role, "field 'tv_role'");
    target.tv_role = (TextView) view;
    // ll_role is both a field and a click source, so it is assigned, kept on the unbinder and
    // given a listener.
    view = finder.findRequiredView(source, R.id.ll_role, "field 'll_role' and method 'onViewClicked'");
    finder.castView(view, R.id.ll_role, "field 'll_role'");
    target.ll_role = (LinearLayout) view;
    unbinder.llRoleView =view;
    // Butterknife's debouncing listener ignores further clicks until a reset posted to the main
    // thread has run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    unbinder.btnView =view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // ll_person and ll_type have no field on the activity, so only the unbinder keeps a reference
    // to them, for removing their listeners.
    view =finder.findRequiredView(source, R.id.ll_person, "method 'onViewClicked'");
    unbinder.personView =view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view =finder.findRequiredView(source, R.id.ll_type, "method 'onViewClicked'");
    unbinder.typeView =view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the four clickable views so that unbinding can null the fields and detach
   * every listener that bind attached.
   */
  protected static class InnerUnbinder<T extends OrganizationTransferSpaceActivity> implements Unbinder {
    private T target;
    View llRoleView;
    View btnView;
    View personView;
    View typeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so this check makes a repeated call fail
      // instead of touching cleared state.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    /**
     * The four view fields are set only inside bind, so this expects an unbinder that bind has
     * filled.
     */
    protected void unbindViews(T target) {
      target.tv_person = null;
      target.tv_type = null;
      target.tv_role = null;
      llRoleView.setOnClickListener(null);
      target.ll_role = null;
      target.tl = null;
      btnView.setOnClickListener(null);
      target.btn = null;
      personView.setOnClickListener(null);
      typeView.setOnClickListener(null);
    }
  }
}
