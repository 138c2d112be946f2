/*
 * Wires the settlement-detail screen's views into its activity for ButterKnife. bind looks up each
 * required view in the source by resource id, checks its type and stores it in the activity's
 * package-visible field. It also routes five clickable views to the activity's single
 * onViewClicked handler through debouncing listeners. Those clickable views are kept in an
 * InnerUnbinder so that unbind can later null the activity fields and detach each listener; bind
 * comes first, and unbind may run only once.
 */
package com.elneto.esh.activity.customersettlement;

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

public class NetSettlementFormOverDetailActivity$$ViewBinder<T extends NetSettlementFormOverDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is found; clearFields expects all five to be set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails the binding instead of returning null when the id is absent, and
    // castView checks the view against the field's type; the quoted text names the field in that
    // error message.
    view = (View) finder.findRequiredView(source, R.id.list_view_settlement, "field 'list_view'");
    finder.castView(view, R.id.list_view_settlement, "field 'list_view'");
    target.list_view = (XListView) view;
    // R.id.flip is used both as the img_choose field and as a click source, so it is also saved on
    // the unbinder for listener removal.
    view = (View) finder.findRequiredView(source, R.id.flip, "field 'img_choose' and method 'onViewClicked'");
    finder.castView(view, R.id.flip, "field 'img_choose'");
    target.img_choose = (ImageView) view;
    unbinder.imgChooseView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_name_3, "field 'tv_show'");
    finder.castView(view, R.id.tv_name_3, "field 'tv_show'");
    target.tv_show = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.tv_service_person, "field 'view_search'");
    finder.castView(view, R.id.tv_service_person, "field 'view_search'");
    target.view_search = (SimpleSearchView) view;
    view = (View) finder.findRequiredView(source, R.id.ll_my_income, "field 'll_show'");
    finder.castView(view, R.id.ll_my_income, "field 'll_show'");
    target.ll_show = (LinearLayout) view;
    // This id has no field on the activity; the view is kept only on the unbinder so its listener
    // can be removed later.
    view = (View) finder.findRequiredView(source, R.id.icon_group, "method 'onViewClicked'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.img, "method 'onViewClicked'");
    unbinder.homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_jiesuanName, "method 'onViewClicked'");
    unbinder.searchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.forever, "method 'onViewClicked'");
    unbinder.resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the clickable views bound for it; the target reference also serves as the
   * once-only flag for unbind.
   */
  protected static class InnerUnbinder<T extends NetSettlementFormOverDetailActivity> implements Unbinder {
    private T target;

    View imgChooseView;

    View backView;

    View homeView;

    View searchButtonView;

    View resetView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of touching the
      // views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    /**
     * Nulls the five activity fields and removes each stored click listener, which drops the
     * anonymous listeners' references to the activity.
     */
    protected void clearFields(T target) {
      target.list_view = null;
      imgChooseView.setOnClickListener(null);
      target.img_choose = null;
      target.tv_show = null;
      target.view_search = null;
      target.ll_show = null;
      backView.setOnClickListener(null);
      homeView.setOnClickListener(null);
      searchButtonView.setOnClickListener(null);
      resetView.setOnClickListener(null);
    }
  }
}
