/*
 * Binds the fragment's views by resource id into its fields and routes clicks on three buttons to
 * the fragment's single onViewClicked method. The returned unbinder keeps those three button views
 * so it can detach their listeners later. It also clears every bound field on the fragment. unbind
 * works once; a second call throws because the target reference has already been cleared.
 */
package com.elneto.esh.fragment.inventory;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.XListView;

public class NetInventoryFragment$$ViewBinder<T extends NetInventoryFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each button view found below can be stored
    // on it for later listener removal.
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // findRequiredView fails, using the quoted description in its message, when the id is absent
    // from the layout; castView then checks that the view has the declared field type.
    view = finder.findRequiredView(source, R.id.list_customers, "field 'list_view'");
    target.list_view = finder.<XListView>castView(view, R.id.list_customers, "field 'list_view'");
    view = finder.findRequiredView(source, R.id.tv_lead_count, "field 'tv_select_net'");
    target.tv_select_net = finder.<TextView>castView(view, R.id.tv_lead_count, "field 'tv_select_net'");
    view = finder.findRequiredView(source, R.id.tv_lastPostionTip, "field 'tv_select_type'");
    target.tv_select_type = finder.<TextView>castView(view, R.id.tv_lastPostionTip, "field 'tv_select_type'");
    view = finder.findRequiredView(source, R.id.fl_deleteStaff, "field 'img_arrow'");
    target.img_arrow = finder.<CheckBox>castView(view, R.id.fl_deleteStaff, "field 'img_arrow'");
    view = finder.findRequiredView(source, R.id.fl_inner, "field 'img_arrow_type'");
    target.img_arrow_type = finder.<CheckBox>castView(view, R.id.fl_inner, "field 'img_arrow_type'");
    view = finder.findRequiredView(source, com.elneto.esh.R.id.btn_net_list, "method 'onViewClicked'");
    viewBinding.btnNetList = view;
    // The debouncing listener swallows a second click that arrives while the first is still being
    // handled, so a double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three buttons call the same target method, which tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, com.elneto.esh.R.id.btn_select_type, "method 'onViewClicked'");
    viewBinding.btnSelectType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, com.elneto.esh.R.id.btn_search, "method 'onViewClicked'");
    viewBinding.btnSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return viewBinding;
  }

  /**
   * Protected factory so a subclass binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the fragment and the clickable views; the target becomes null after the first unbind.
   */
  protected static class InnerUnbinder<T extends NetInventoryFragment> implements Unbinder {
    private T target;

    View btnNetList;

    View btnSelectType;

    View btnSearch;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind is rejected instead of dereferencing the cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulling the fields stops the fragment holding destroyed views, and removing the listeners
     * drops the anonymous classes that reference the target.
     */
    protected void unbind(T target) {
      target.list_view = null;
      target.tv_select_net = null;
      target.tv_select_type = null;
      target.img_arrow = null;
      target.img_arrow_type = null;
      btnNetList.setOnClickListener(null);
      btnNetList = null;
      btnSelectType.setOnClickListener(null);
      btnSelectType = null;
      btnSearch.setOnClickListener(null);
      btnSearch = null;
    }
  }
}
