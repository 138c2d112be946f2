/*
 * Connects the message-secretary screen's views to the activity's fields and routes two clickable
 * views to the activity's onViewClicked, returning an unbinder that undoes this. bind looks up
 * each required view by id, casts it and stores it on the target. The unbinder keeps the two
 * clickable views so their listeners can be detached even after the fields are nulled. unbind
 * works once and throws on a second call.
 */
package com.elneto.esh.activity.msg;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MsgSecretaryActivity$$ViewBinder<T extends MsgSecretaryActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the layout; the last argument describes
    // the binding for that error message.
    view = finder.findRequiredView(source, R.id.refresh, "field 'mRefresh'");
    finder.castView(view, R.id.refresh, "field 'mRefresh'");
    target.mRefresh = (SmartRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (ListView) view;
    view = finder.findRequiredView(source, R.id.tv_new, "field 'tv_new' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_new, "field 'tv_new'");
    target.tv_new = (TextView) view;
    // Kept in the unbinder because target.tv_new is nulled on unbind while this view's click
    // listener still has to be cleared.
    unbinder.tvNewView = view;
    // The click goes to the same onViewClicked as tv_customer_service, which tells the two apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
    finder.castView(view, R.id.ll_bottom, "field 'll_bottom'");
    target.ll_bottom = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    // Only a click is bound here, with no field, so the unbinder holds the only stored reference
    // to this view.
    view = finder.findRequiredView(source, R.id.tv_customer_service, "method 'onViewClicked'");
    unbinder.customerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MsgSecretaryActivity> implements Unbinder {
    private T target;

    View tvNewView;

    View customerServiceView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: it is set to null after the first unbind, so a repeated
      // call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.mRefresh = null;
      target.list_view = null;
      // Listeners are detached through the views the unbinder kept, since the activity's fields
      // are being nulled alongside.
      tvNewView.setOnClickListener(null);
      target.tv_new = null;
      target.ll_bottom = null;
      target.tl = null;
      customerServiceView.setOnClickListener(null);
    }
  }
}
