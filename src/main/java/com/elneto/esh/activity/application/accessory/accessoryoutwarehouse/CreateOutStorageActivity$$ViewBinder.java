/*
 * Binds the views of the outbound-stock creation screen onto the fields of a
 * CreateOutStorageActivity and wires its click handlers through ButterKnife. bind looks up each
 * required view by id, casts it into the matching target field and, for five clickable views,
 * installs a debouncing listener that forwards to target.onViewClicked, which dispatches on view
 * id. The returned InnerUnbinder remembers those clickable views so that unbind can later detach
 * their listeners and null every bound field, and it can run only once.
 */
package com.elneto.esh.activity.application.accessory.accessoryoutwarehouse;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class CreateOutStorageActivity$$ViewBinder<T extends CreateOutStorageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // its listener is installed.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup passes a description that names the field, so a missing view fails with a
    // message saying which one; the result of castView is unused and the typed assignment below
    // performs the real cast.
    view = finder.findRequiredView(source, R.id.tv_warehouse, "field 'tv_warehouse'");
    finder.castView(view, R.id.tv_warehouse, "field 'tv_warehouse'");
    target.tv_warehouse = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    finder.castView(view, R.id.tv_type, "field 'tv_type'");
    target.tv_type = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    finder.castView(view, R.id.tv, "field 'tv'");
    target.tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    finder.castView(view, R.id.rl, "field 'rl'");
    target.rl = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.edit_remark, "field 'edit_remark'");
    finder.castView(view, R.id.edit_remark, "field 'edit_remark'");
    target.edit_remark = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_recipient_name, "field 'tv_recipient_name'");
    finder.castView(view, R.id.tv_recipient_name, "field 'tv_recipient_name'");
    target.tv_recipient_name = (EditText) view;
    view = finder.findRequiredView(source, R.id.list_accessory, "field 'list_accessory'");
    finder.castView(view, R.id.list_accessory, "field 'list_accessory'");
    target.list_accessory = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.list_product, "field 'list_product'");
    finder.castView(view, R.id.list_product, "field 'list_product'");
    target.list_product = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.tl, "field 'tl'");
    finder.castView(view, R.id.tl, "field 'tl'");
    target.tl = (TitleLayout) view;
    // btn is both a bound field and a click source, so it is stored on the unbinder as submitView
    // as well as on the target.
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    finder.castView(view, R.id.btn, "field 'btn'");
    target.btn = (Button) view; unbinder.submitView = view;
    // All five listeners call the same target.onViewClicked, which tells them apart by
    // view.getId(), so a new clickable id needs a case there too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // rl_warehouse, rl_type, iv_chooseAccessory and iv_scanner get no field on the target; the
    // unbinder reference is the only thing that lets unbind reach them again.
    view = finder.findRequiredView(source, R.id.rl_warehouse, "method 'onViewClicked'");
    unbinder.warehouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_type, "method 'onViewClicked'");
    unbinder.typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_chooseAccessory, "method 'onViewClicked'");
    unbinder.chooseItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_scanner, "method 'onViewClicked'");
    unbinder.scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The caller must keep this unbinder and call unbind once the views are no longer in use.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target plus the five views that received listeners; unbind(T) needs those views to
   * clear the listeners, because the anonymous listeners capture the target.
   */
  protected static class InnerUnbinder<T extends CreateOutStorageActivity> implements Unbinder {
    /**
     * Set to null by unbind(), which doubles as the marker that bindings are already cleared.
     */
    private T target;

    View submitView;

    View warehouseView;

    View typeView;

    View chooseItemView;

    View scanView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call, or one after the target was cleared, throws instead of repeating the
      // cleanup.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls each field set in bind and removes each click listener, so no view keeps a reference
     * back to the activity; overriding it must keep submitView and the other four views in step
     * with what bind recorded.
     */
    protected void unbind(T target) {
      target.tv_warehouse = null;
      target.tv_type = null;
      target.tv = null;
      target.rl = null;
      target.edit_remark = null;
      target.tv_recipient_name = null;
      target.list_accessory = null;
      target.list_product = null;
      target.tl = null;
      submitView.setOnClickListener(null);
      target.btn = null;
      warehouseView.setOnClickListener(null);
      typeView.setOnClickListener(null);
      chooseItemView.setOnClickListener(null);
      scanView.setOnClickListener(null);
    }
  }
}
