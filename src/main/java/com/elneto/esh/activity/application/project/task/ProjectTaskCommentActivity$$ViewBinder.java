/*
 * Binds the comment screen's views into a ProjectTaskCommentActivity. Five views are looked up by
 * id, checked against their field types and assigned: the comment list, the attachment list, the
 * title bar, the input box and the submit text. Three views are clickable: tv_sub, img_at and
 * img_file. Each sends its clicks through a debouncing listener to the same onViewClicked, which
 * tells them apart by view id. img_at and img_file are kept only on the unbinder, not on the
 * activity. On unbind, all five fields are nulled and all three listeners are removed.
 */
package com.elneto.esh.activity.application.project.task;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class ProjectTaskCommentActivity$$ViewBinder<T extends ProjectTaskCommentActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before binding so the three click views can be recorded on it as
    // they are found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // xlist_view
    view = finder.findRequiredView(source, R.id.xlist_view, "field 'xlist_view'");
    finder.castView(view, R.id.xlist_view, "field 'xlist_view'");
    target.xlist_view = (XListView) view;
    // list_view_file
    view = finder.findRequiredView(source, R.id.list_view_file, "field 'list_view_file'");
    finder.castView(view, R.id.list_view_file, "field 'list_view_file'");
    target.list_view_file = (ExpendListView) view;
    // tl
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    // et
    view = finder.findRequiredView(source, R.id.et, "field 'et'");
    finder.castView(view, R.id.et, "field 'et'");
    target.et = (EditText) view;
    // tv_sub
    view = finder.findRequiredView(source, R.id.tv_sub, "field 'tv_sub' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_sub, "field 'tv_sub'");
    target.tv_sub = (TextView) view;
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // img_at has no field on the activity; the view is only needed to attach the click handler and
    // is stored on the unbinder for later removal.
    view = finder.findRequiredView(source, R.id.img_at, "method 'onViewClicked'");
    unbinder.chooseStaffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // img_file is handled like img_at: it has no activity field, and its click goes to the shared
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.img_file, "method 'onViewClicked'");
    unbinder.attachFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ProjectTaskCommentActivity> implements Unbinder {
    private T target;

    View submitView;

    View chooseStaffView;

    View attachFileView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after clearing, so calling unbind a second time throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.xlist_view = null;
      target.list_view_file = null;
      target.tl = null;
      target.et = null;
      submitView.setOnClickListener(null);
      target.tv_sub = null;
      // These two views exist only on the unbinder, so this is the only place their listeners are
      // removed.
      chooseStaffView.setOnClickListener(null);
      attachFileView.setOnClickListener(null);
    }
  }
}
