/*
 * Connects a ServiceRemindActivity to its layout: bind looks up each required view by id through
 * the Finder, casts it into the matching target field, and gives four views a debouncing click
 * listener that forwards to target.onViewClicked. The views that carry listeners are stored in an
 * InnerUnbinder, which bind returns. Calling unbind later nulls the target's view fields and
 * removes those listeners. A second unbind call throws, because the first one clears the
 * unbinder's target reference.
 */
package com.elneto.esh.activity.fragmenthelp;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.searchview.SimpleSearchView;

public class ServiceRemindActivity$$ViewBinder<T extends ServiceRemindActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the id is missing from the layout, and
    // the description string names the field or method in that error.
    view = (View) finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (XListView) view;
    view = (View) finder.findRequiredView(source, R.id.tv_goSearch, "field 'tv_goSearch' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_goSearch, "field 'tv_goSearch'");
    target.tv_goSearch = (TextView) view;
    // The view is kept here only so that clearFields can detach the click listener installed just
    // below.
    unbinder.goSearchView = view;
    // ButterKnife's debouncing listener ignores a rapid repeat click, so one tap runs
    // onViewClicked once; the handler tells the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.img_add, "field 'img_add'");
    finder.castView(view, R.id.img_add, "field 'img_add'");
    target.img_add = (ImageView) view;
    view = (View) finder.findRequiredView(source, R.id.img_choose, "field 'img_choose' and method 'onViewClicked'");
    finder.castView(view, R.id.img_choose, "field 'img_choose'");
    target.img_choose = (ImageView) view;
    unbinder.chooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'");
    finder.castView(view, R.id.tv_show, "field 'tv_show'");
    target.tv_show = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    finder.castView(view, R.id.mySimpleSearchView, "field 'mySimpleSearchView'");
    target.mySimpleSearchView = (SimpleSearchView) view;
    view = (View) finder.findRequiredView(source, R.id.ll_show, "field 'll_show'");
    finder.castView(view, R.id.ll_show, "field 'll_show'");
    target.ll_show = (LinearLayout) view;
    // iv_back and tv_reset have no field on the target, only the click handler, so the unbinder is
    // their only reference.
    view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
    unbinder.resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to supply an unbinder that clears additional bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ServiceRemindActivity> implements Unbinder {
    View goSearchView;
    View chooseView;
    View backView;
    View resetView;
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Fields are nulled and listeners detached; iv_back and tv_reset only lose their listeners
     * because they have no fields.
     */
    protected void clearFields(T target) {
      target.list_view = null;
      goSearchView.setOnClickListener(null);
      target.tv_goSearch = null;
      target.img_add = null;
      chooseView.setOnClickListener(null);
      target.img_choose = null;
      target.tv_show = null;
      target.mySimpleSearchView = null;
      target.ll_show = null;
      backView.setOnClickListener(null);
      resetView.setOnClickListener(null);
    }
  }
}
