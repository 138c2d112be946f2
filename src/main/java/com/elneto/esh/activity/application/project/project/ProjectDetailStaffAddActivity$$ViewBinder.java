/*
 * Wires a staff-adding activity's views. It stores the list, title layout, submit button and
 * network label into the activity's fields, and sends clicks on the button, the add-staff icon and
 * the network row to the activity's single onViewClicked. The unbinder keeps the three clickable
 * views so that unbind can detach their listeners and null the fields. Unbind works once; a second
 * call throws.
 */
package com.elneto.esh.activity.application.project.project;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class ProjectDetailStaffAddActivity$$ViewBinder<T extends ProjectDetailStaffAddActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (ListView) view;
    view = finder.findRequiredView(source, R.id.tlayout, "field 'tlayout'");
    finder.castView(view, R.id.tlayout, "field 'tlayout'");
    target.tlayout = (TitleLayout) view;
    // The button is both stored in a field and given a click handler, so the unbinder keeps it as
    // well to remove that handler later.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view;
    unbinder.btnView = view;
    // Debounced so that a quick second tap is ignored before it reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_net, "field 'tv_net'");
    finder.castView(view, R.id.tv_net, "field 'tv_net'");
    target.tv_net = (TextView) view;
    // This view and the network row are bound only for their click handlers, so no activity field
    // is set; the unbinder keeps them so their listeners can be cleared.
    view = finder.findRequiredView(source, R.id.img_accessory, "method 'onViewClicked'");
    unbinder.addStaffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_net, "method 'onViewClicked'");
    unbinder.chooseNetView = view;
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

  protected static class InnerUnbinder<T extends ProjectDetailStaffAddActivity> implements Unbinder {
    private T target;

    View btnView;

    View addStaffView;

    View chooseNetView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      clearViews(target);
      target = null;
    }

    /**
     * The activity has no fields for the icon and network row, so their listeners are removed
     * through the stored views. The views themselves stay in the layout.
     */
    protected void clearViews(T target) {
      target.list_view = null;
      target.tlayout = null;
      btnView.setOnClickListener(null);
      target.btn = null;
      target.tv_net = null;
      addStaffView.setOnClickListener(null);
      chooseNetView.setOnClickListener(null);
    }
  }
}
