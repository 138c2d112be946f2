/*
 * Finds the service-network RecyclerView, the SmartRefreshLayout and the TitleLayout in the
 * source, casts each to its field type and stores it in an AbnormalChooseServiceNetActivity. It
 * returns an unbinder that can null those fields exactly once.
 */
package com.elneto.esh.activity.workorder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AbnormalChooseServiceNetActivity$$ViewBinder<T extends AbnormalChooseServiceNetActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so the returned unbinder refers to the same target whose fields are filled
    // below.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // 2131297598: mRecycleChooseNet
    view = finder.findRequiredView(source, R.id.recycle_chooseNet, "field 'mRecycleChooseNet'");
    finder.castView(view, R.id.recycle_chooseNet, "field 'mRecycleChooseNet'");
    target.mRecycleChooseNet = (RecyclerView) view;
    // 2131297611: mRefreshChooseNet
    view = finder.findRequiredView(source, R.id.refresh_chooseNet, "field 'mRefreshChooseNet'");
    finder.castView(view, R.id.refresh_chooseNet, "field 'mRefreshChooseNet'");
    target.mRefreshChooseNet = (SmartRefreshLayout) view;
    // 2131297980: tl
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AbnormalChooseServiceNetActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      clearFields(target);

      // Dropping the target after clearing makes the next unbind call throw instead of clearing a
      // second time.
      this.target = null;
    }

    protected void clearFields(T target) {
      target.mRecycleChooseNet = null;
      target.mRefreshChooseNet = null;
      target.tl = null;
    }
  }
}
