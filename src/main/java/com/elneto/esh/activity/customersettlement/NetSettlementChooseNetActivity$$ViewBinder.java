/*
 * Wires the activity's views and click handlers to layout ids using Butter Knife. bind looks up
 * each required view in the source, checks its type, and stores it in the activity's
 * package-private field. For clickable views it installs a debounced listener that forwards to
 * onViewClicked. The returned unbinder keeps those clickable views so unbind can detach their
 * listeners and null the activity's fields, and it may be called only once.
 */
package com.elneto.esh.activity.customersettlement;

import com.elneto.esh.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.view.XListView;
import com.elneto.esh.view.searchview.SimpleSearchView;

public class NetSettlementChooseNetActivity$$ViewBinder<T extends NetSettlementChooseNetActivity> implements ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from the source layout, so every id below must
   * exist in the activity's layout; castView checks the view's type before the plain cast into the
   * target field.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    finder.castView(view, R.id.list_view, "field 'list_view'");
    target.list_view = (XListView) view;
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onViewClicked'");
    finder.castView(view, R.id.tv_search, "field 'tv_search'");
    target.tv_search = (TextView) view;
    // Kept on the unbinder so the listener can still be removed in unbindViews after the target
    // field has been nulled.
    unbinder.view2131298305 = view;
    // DebouncingOnClickListener drops rapid repeat clicks across all its views until the main
    // thread posts a reset, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.flip, "field 'img_choose' and method 'onViewClicked'");
    finder.castView(view, R.id.flip, "field 'img_choose'");
    target.img_choose = (ImageView) view;
    unbinder.view2131296685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'");
    finder.castView(view, R.id.tv_show, "field 'tv_show'");
    target.tv_show = (TextView) view;
    view = finder.findRequiredView(source, R.id.view_search, "field 'view_search'");
    finder.castView(view, R.id.view_search, "field 'view_search'");
    target.view_search = (SimpleSearchView) view;
    view = finder.findRequiredView(source, R.id.ll_show, "field 'll_show'");
    finder.castView(view, R.id.ll_show, "field 'll_show'");
    target.ll_show = (LinearLayout) view;
    // No field is assigned for this view; only its click handler is bound, so the unbinder holds
    // the only reference to it.
    view = finder.findRequiredView(source, R.id.icon_group, "method 'onViewClicked'");
    unbinder.view2131296750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.forever, "method 'onViewClicked'");
    unbinder.view2131296693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.action_text, "method 'onViewClicked'");
    unbinder.view2131296355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to return an InnerUnbinder subclass whose unbindViews clears
   * extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NetSettlementChooseNetActivity> implements Unbinder {
    private T target;

    View view2131298305;

    View view2131296685;

    View view2131296750;

    View view2131296693;

    View view2131296355;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target is set to null at the end of the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    /**
     * Listeners are removed here so the bound views stop holding the activity through the listener
     * closures.
     */
    protected void unbindViews(T target) {
      target.list_view = null;
      view2131298305.setOnClickListener(null);
      target.tv_search = null;
      view2131296685.setOnClickListener(null);
      target.img_choose = null;
      target.tv_show = null;
      target.view_search = null;
      target.ll_show = null;
      view2131296750.setOnClickListener(null);
      view2131296693.setOnClickListener(null);
      view2131296355.setOnClickListener(null);
    }
  }
}
