/*
 * Butter Knife binding for ChooseProductMultipleReturnActivity. It stores the list view and the
 * search view in fields of the target, and sends clicks on the head title and the confirm-product
 * button to target.onViewClicked. unbind reverses all of this and throws if the bindings were
 * already cleared.
 */
package com.elneto.esh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elneto.esh.R;
import com.elneto.esh.view.searchview.SimpleSearchView;

public class ChooseProductMultipleReturnActivity_ViewBinding implements Unbinder {
  private ChooseProductMultipleReturnActivity target;

  private View headTitleView;

  private View confirmView;

  @UiThread
  public ChooseProductMultipleReturnActivity_ViewBinding(final ChooseProductMultipleReturnActivity target,
      View source) {
    this.target = target;

    // A missing id or a wrong view type makes these lookups throw while binding.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
    target.mSimpleSearchView = Utils.findRequiredViewAsType(source, R.id.simpleSearchView, "field 'mSimpleSearchView'", SimpleSearchView.class);
    View view;
    // The title is bound only for clicks, so it is kept in a field just for removing its listener.
    view = Utils.findRequiredView(source, R.id.tv_head_title, "method 'onViewClicked'");
    headTitleView = view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm_product, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared first, so only the first unbind succeeds and any later call throws.
    ChooseProductMultipleReturnActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mSimpleSearchView = null;

    // The listeners are detached before the views are released.
    headTitleView.setOnClickListener(null);
    headTitleView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
