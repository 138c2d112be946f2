/*
 * Binds six views of a ProdectInfoNewFragment's layout to its fields and clears them again in
 * unbind. The constructor looks each view up by id in source and casts it to the field's type. The
 * lookup throws IllegalStateException when an id is absent or the view has another type, so the
 * layout must contain all six. unbind may run once after construction, and afterwards the
 * fragment's view fields are null.
 */
package com.elneto.esh.fragment.workorder;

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

public class ProdectInfoNewFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here marks the bindings as already
   * cleared, which makes a second unbind throw.
   */
  private ProdectInfoNewFragment target;

  @UiThread
  public ProdectInfoNewFragment_ViewBinding(ProdectInfoNewFragment target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.line_beiJian, "field 'mListView'", ListView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.media_actions, "field 'mRecyclerView'", RecyclerView.class);
    target.mXListView = Utils.findRequiredViewAsType(source, R.id.tv_extension_name, "field 'mXListView'", XListView.class);
    target.mSimpleSearchView = Utils.findRequiredViewAsType(source, R.id.ll_call, "field 'mSimpleSearchView'", SimpleSearchView.class);
    target.mLlProductInfo = Utils.findRequiredViewAsType(source, R.id.list_view_file, "field 'mLlProductInfo'", LinearLayout.class);
    target.mImgNodata = Utils.findRequiredViewAsType(source, R.id.et_email5, "field 'mImgNodata'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProdectInfoNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mRecyclerView = null;
    target.mXListView = null;
    target.mSimpleSearchView = null;
    target.mLlProductInfo = null;
    target.mImgNodata = null;
  }
}
