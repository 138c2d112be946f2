/*
 * Butter Knife binding for ChooseAccessoryNewActivity. It stores six views of the target (two
 * lists, a recycler, a search view, a product-info container and an empty-state image) in its
 * fields. The head title and the confirm button forward clicks to target.onViewClicked. unbind
 * nulls the fields, detaches both listeners and throws if called a second time.
 */
package com.elneto.esh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elneto.esh.R;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.searchview.SimpleSearchView;

public class ChooseAccessoryNewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  private ChooseAccessoryNewActivity target;

  private View headTitleView;

  private View confirmView;

  @UiThread
  public ChooseAccessoryNewActivity_ViewBinding(final ChooseAccessoryNewActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, so a layout change
    // fails here rather than later.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mXListView = Utils.findRequiredViewAsType(source, R.id.xListView, "field 'mXListView'", XListView.class);
    target.mSimpleSearchView = Utils.findRequiredViewAsType(source, R.id.simpleSearchView, "field 'mSimpleSearchView'", SimpleSearchView.class);
    target.mLlProductInfo = Utils.findRequiredViewAsType(source, R.id.ll_productInfo, "field 'mLlProductInfo'", LinearLayout.class);
    target.mImgNodata = Utils.findRequiredViewAsType(source, R.id.img_nodata, "field 'mImgNodata'", ImageView.class);
    // The head title and confirm button are kept in fields only so their listeners can be removed
    // later.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_head_title, "method 'onViewClicked'");
    headTitleView = view;
    // Both listeners send the clicked view to the same onViewClicked, which tells them apart by
    // id.
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm_accessory, "method 'onViewClicked'");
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
    // The target field is cleared before anything else, which makes a second unbind throw
    // "Bindings already cleared."
    ChooseAccessoryNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mRecyclerView = null;
    target.mXListView = null;
    target.mSimpleSearchView = null;
    target.mLlProductInfo = null;
    target.mImgNodata = null;

    // The listeners are removed before the stored views are nulled.
    headTitleView.setOnClickListener(null);
    headTitleView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
