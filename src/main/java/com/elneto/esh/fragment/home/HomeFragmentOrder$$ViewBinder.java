package com.elneto.esh.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.view.xlistview.XListView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeFragmentOrder$$ViewBinder<T extends com.elneto.esh.fragment.home.HomeFragmentOrder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createInnerUnbinder(target);
    View view;
    view = finder.findRequiredView(source, 2131297073, "field 'list_orderIndex'");
    finder.castView(view, 2131297073, "field 'list_orderIndex'");
    target.list_orderIndex = (XListView) view;
    view = finder.findRequiredView(source, 2131297477, "field 'progressBar_order'");
    finder.castView(view, 2131297477, "field 'progressBar_order'");
    target.progressBar_order = (ProgressBar) view;
    view = finder.findRequiredView(source, 2131297244, "field 'll_orderNodata'");
    finder.castView(view, 2131297244, "field 'll_orderNodata'");
    target.ll_orderNodata = (LinearLayout) view;
    view = finder.findRequiredView(source, 2131296999, "field 'iv_workdOderNada'");
    finder.castView(view, 2131296999, "field 'iv_workdOderNada'");
    target.iv_workdOderNada = (ImageView) view;
    view = finder.findRequiredView(source, 2131298719, "field 'tv_workorderTip'");
    finder.castView(view, 2131298719, "field 'tv_workorderTip'");
    target.tv_workorderTip = (TextView) view;
    view = finder.findRequiredView(source, 2131298682, "field 'tv_unhandleNums'");
    finder.castView(view, 2131298682, "field 'tv_unhandleNums'");
    target.tv_unhandleNums = (TextView) view;
    view = finder.findRequiredView(source, 2131297607, "field 'recycle_view'");
    finder.castView(view, 2131297607, "field 'recycle_view'");
    target.recycle_view = (RecyclerView) view;
    view = finder.findRequiredView(source, 2131297357, "field 'magic_indicator'");
    finder.castView(view, 2131297357, "field 'magic_indicator'");
    target.magic_indicator = (MagicIndicator) view;
    view = finder.findRequiredView(source, 2131296949, "field 'iv_mapIcon'");
    finder.castView(view, 2131296949, "field 'iv_mapIcon'");
    target.iv_mapIcon = (ImageView) view;
    view = finder.findRequiredView(source, 2131296962, "field 'iv_order_set'");
    finder.castView(view, 2131296962, "field 'iv_order_set'");
    target.iv_order_set = (ImageView) view;
    return unbinder;
  }

  protected InnerUnbinder<T> createInnerUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.elneto.esh.fragment.home.HomeFragmentOrder> implements Unbinder {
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

    protected void clearFields(T target) {
      target.list_orderIndex = null;
      target.progressBar_order = null;
      target.ll_orderNodata = null;
      target.iv_workdOderNada = null;
      target.tv_workorderTip = null;
      target.tv_unhandleNums = null;
      target.recycle_view = null;
      target.magic_indicator = null;
      target.iv_mapIcon = null;
      target.iv_order_set = null;
    }
  }
}
