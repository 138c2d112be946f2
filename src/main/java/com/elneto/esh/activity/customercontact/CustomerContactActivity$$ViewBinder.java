/*
 * Binds views of a CustomerContactActivity to its fields and wires their clicks, returning an
 * unbinder that later undoes both. bind looks up each view by id, casts it into the matching
 * target field and, for the five clickable views, attaches a DebouncingOnClickListener that
 * forwards to target.onViewClicked. Those five views are also kept in the InnerUnbinder so their
 * listeners can be removed. unbind is meant to run once after bind; a second call throws
 * IllegalStateException.
 */
package com.elneto.esh.activity.customercontact;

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

public class CustomerContactActivity$$ViewBinder<T extends CustomerContactActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded in it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView requires the view to exist, and the description string is what its failure
    // message names.
    view = finder.findRequiredView(source, R.id.list_view_settlement, "field 'list_view'");
    // castView checks the view's type against the field and reports the field name on mismatch;
    // its return value is not used, and the plain cast below does the assignment.
    finder.castView(view, R.id.list_view_settlement, "field 'list_view'");
    target.list_view = (XListView) view;
    view = finder.findRequiredView(source, R.id.tv_constractGender, "field 'tv_goSearch' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_constractGender, "field 'tv_goSearch'");
    target.tv_goSearch = (TextView) view;
    // Recorded so releaseViews can later clear this view's click listener.
    unbinder.tvGoSearchView = view;
    // The debouncing listener drops clicks that arrive in quick succession. Every clickable view
    // calls the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_chaoSongwode, "field 'img_add' and method 'onViewClicked'");
    finder.castView(view, R.id.fl_chaoSongwode, "field 'img_add'");
    target.img_add = (ImageView) view;
    unbinder.imgAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.flip, "field 'img_choose' and method 'onViewClicked'");
    finder.castView(view, R.id.flip, "field 'img_choose'");
    target.img_choose = (ImageView) view;
    unbinder.imgChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name_3, "field 'tv_show'");
    finder.castView(view, R.id.tv_name_3, "field 'tv_show'");
    target.tv_show = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_spec, "field 'mySimpleSearchView'");
    finder.castView(view, R.id.ll_spec, "field 'mySimpleSearchView'");
    target.mySimpleSearchView = (SimpleSearchView) view;
    view = finder.findRequiredView(source, R.id.ll_my_income, "field 'll_show'");
    finder.castView(view, R.id.ll_my_income, "field 'll_show'");
    target.ll_show = (LinearLayout) view;
    // This view is bound only for its click and has no field on the target, so there is no
    // castView step.
    view = finder.findRequiredView(source, R.id.icon_group, "method 'onViewClicked'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.forever, "method 'onViewClicked'");
    unbinder.resetView = view;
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

  /**
   * Protected factory, so a subclass binder can supply its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and every view that received a listener in bind.
   */
  protected static class InnerUnbinder<T extends CustomerContactActivity> implements Unbinder {
    private T target;

    View tvGoSearchView;

    View imgAddView;

    View imgChooseView;

    View backView;

    View resetView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as already released, so a repeated unbind fails here
      // instead of running releaseViews again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Clears each target field that bind set and removes each listener. backView and resetView
     * have no field on the target, so only their listeners are cleared.
     */
    protected void releaseViews(T target) {
      target.list_view = null;

      tvGoSearchView.setOnClickListener(null);
      target.tv_goSearch = null;

      imgAddView.setOnClickListener(null);
      target.img_add = null;

      imgChooseView.setOnClickListener(null);
      target.img_choose = null;

      target.tv_show = null;

      target.mySimpleSearchView = null;

      target.ll_show = null;

      backView.setOnClickListener(null);
      resetView.setOnClickListener(null);
    }
  }
}
