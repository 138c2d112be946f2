/*
 * Binds the settlement detail screen's views to the activity's fields and connects three clickable
 * views to its onViewClicked handler, following the ButterKnife ViewBinder contract. bind finds
 * each view by resource id in the source with findRequiredView and assigns it to a target field.
 * The quoted text passed with each lookup names the field or method in the error raised when the
 * view is absent. The returned InnerUnbinder keeps the target and the three clickable views, so a
 * later unbind can null the fields and detach the listeners.
 */
package com.elneto.esh.activity.customersettlement;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.ExpendListView;

public class CustomerSettlementOverDetailActivity$$ViewBinder<T extends CustomerSettlementOverDetailActivity>  implements ViewBinder<T>  {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view found below can be stored in it
    // for later listener removal.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The lookup uses the resource id, here tv_faultType; the quoted field name only appears in
    // the failure message, and the id's name does not have to match the field.
    view = (View)finder.findRequiredView(source, R.id.tv_faultType, "field 'tv_price_should'");
    finder.castView(view, R.id.tv_faultType, "field 'tv_price_should'");
    // The result of castView is discarded, so the type check happens here: a view of another type
    // fails this assignment with a ClassCastException.
    target.tv_price_should = (TextView)view;
    view = (View)finder.findRequiredView(source, R.id.edit_query, "field 'et_price_realy'");
    finder.castView(view, R.id.edit_query, "field 'et_price_realy'");
    target.et_price_realy = (TextView)view;
    view = (View)finder.findRequiredView(source, R.id.ll_property, "field 'lv_material'");
    finder.castView(view, R.id.ll_property, "field 'lv_material'");
    // List fields are cast to ExpendListView instead of TextView, so the layout must hold that
    // view type under this id.
    target.lv_material = (ExpendListView)view;
    view = (View)finder.findRequiredView(source, R.id.ll_relation_task, "field 'lv_service'");
    finder.castView(view, R.id.ll_relation_task, "field 'lv_service'");
    target.lv_service = (ExpendListView)view;
    view = (View)finder.findRequiredView(source, R.id.edit_searchInput, "field 'et_remark'");
    finder.castView(view, R.id.edit_searchInput, "field 'et_remark'");
    target.et_remark = (TextView)view;
    view = (View)finder.findRequiredView(source, R.id.tv_customerNames, "field 'tv_material_price'");
    finder.castView(view, R.id.tv_customerNames, "field 'tv_material_price'");
    target.tv_material_price = (TextView)view;
    view = (View)finder.findRequiredView(source, R.id.tv_message, "field 'tv_service_price'");
    finder.castView(view, R.id.tv_message, "field 'tv_service_price'");
    target.tv_service_price = (TextView)view;
    view = (View)finder.findRequiredView(source, R.id.tv_dialogcancal, "field 'tv_other_price'");
    finder.castView(view, R.id.tv_dialogcancal, "field 'tv_other_price'");
    target.tv_other_price = (TextView)view;
    view = (View)finder.findRequiredView(source, R.id.tv_mileage, "field 'tv_settlement_method'");
    finder.castView(view, R.id.tv_mileage, "field 'tv_settlement_method'");
    target.tv_settlement_method = (TextView)view;
    view = (View)finder.findRequiredView(source, R.id.ll_qualityTest, "field 'lv_other'");
    finder.castView(view, R.id.ll_qualityTest, "field 'lv_other'");
    target.lv_other = (ExpendListView)view;
    // Clickable views are not stored on the target but in the unbinder, so unbindViews can clear
    // their listeners.
    view = (View)finder.findRequiredView(source, R.id.icon_group, "method 'onViewClicked'");
    unbinder.finishView=view;
    // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession, so a
    // rapid double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        // All three listeners call the same handler with the clicked view, and that handler
        // branches on the view's id.
        target.onViewClicked(v);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.img, "method 'onViewClicked'");
    unbinder.mainView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.tv_cancalExit, "method 'onViewClicked'");
    unbinder.editView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind, together with the views that got listeners, because those views
   * are not kept on the activity.
   */
  protected static class InnerUnbinder<T extends CustomerSettlementOverDetailActivity> implements Unbinder {
    private T target;
    View finishView;

    View mainView;

    View editView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind has already run, so a second call throws instead of clearing
      // the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Clearing the reference marks the bindings as released and stops the unbinder from keeping
      // the activity alive.
      target = null;
    }

    protected void unbindViews(T target) {
      target.tv_price_should = null;
      target.et_price_realy = null;
      target.lv_material = null;
      target.lv_service = null;
      target.et_remark = null;
      target.tv_material_price = null;
      target.tv_service_price = null;
      target.tv_other_price = null;
      target.tv_settlement_method = null;
      target.lv_other = null;
      // The listeners are removed because each anonymous listener captures the target activity.
      finishView.setOnClickListener(null);
      mainView.setOnClickListener(null);
      editView.setOnClickListener(null);
    }
  }
}
