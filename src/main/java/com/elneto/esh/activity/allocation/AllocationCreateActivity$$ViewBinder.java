/*
 * Binds AllocationCreateActivity's view fields to views looked up by id, and sends clicks on seven
 * views to its onViewClicked method. It returns an Unbinder that undoes both. bind looks up each
 * view through the Finder, checks its type with castView and stores it on the activity. The
 * clickable views are also kept on the InnerUnbinder so their listeners can be removed later.
 * unbind nulls the activity fields and detaches those listeners, and it can succeed only once per
 * bind.
 */
package com.elneto.esh.activity.allocation;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.ExpendListView;

public class AllocationCreateActivity$$ViewBinder<T extends AllocationCreateActivity> implements ViewBinder<T> {

  /**
   * Every lookup uses findRequiredView, so each listed id must exist in the layout reached through
   * source. The quoted text only names the field or method in the error raised when a view is
   * missing.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tvCategory, "field 'tvCategory'");
    // castView's return value is ignored and it is used only for its type check. The explicit cast
    // on the next line is what assigns the field.
    finder.castView(view, R.id.tvCategory, "field 'tvCategory'");
    target.tvCategory = (TextView) view;
    view = finder.findRequiredView(source, R.id.tvClass, "field 'tvClass'");
    finder.castView(view, R.id.tvClass, "field 'tvClass'");
    target.tvClass = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_service_net, "field 'tv_service_net'");
    finder.castView(view, R.id.tv_service_net, "field 'tv_service_net'");
    target.tv_service_net = (TextView) view;
    view = finder.findRequiredView(source, R.id.listAccessory, "field 'listAccessory'");
    finder.castView(view, R.id.listAccessory, "field 'listAccessory'");
    target.listAccessory = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.listProduct, "field 'listProduct'");
    finder.castView(view, R.id.listProduct, "field 'listProduct'");
    target.listProduct = (ExpendListView) view;
    view = finder.findRequiredView(source, R.id.editRemark, "field 'editRemark'");
    finder.castView(view, R.id.editRemark, "field 'editRemark'");
    target.editRemark = (EditText) view;
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    finder.castView(view, R.id.rl, "field 'rl'");
    target.rl = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    finder.castView(view, R.id.tv, "field 'tv'");
    target.tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.img_category, "field 'img_category'");
    finder.castView(view, R.id.img_category, "field 'img_category'");
    target.img_category = (ImageView) view;
    view = finder.findRequiredView(source, R.id.img_class, "field 'img_class'");
    finder.castView(view, R.id.img_class, "field 'img_class'");
    target.img_class = (ImageView) view;
    view = finder.findRequiredView(source, R.id.img_service_net, "field 'img_service_net'");
    finder.castView(view, R.id.img_service_net, "field 'img_service_net'");
    target.img_service_net = (ImageView) view;
    // The same view is stored on the unbinder and given the listener, so clearFields later
    // detaches the listener from exactly this view.
    unbinder.backButton = view = finder.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    // DebouncingOnClickListener suppresses clicks that follow each other in quick succession, so a
    // rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        // All seven click targets share onViewClicked, which tells them apart by the clicked
        // view's id.
        target.onViewClicked(view);
      }
    });
    unbinder.categoryView = view = finder.findRequiredView(source, R.id.categoryView, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    unbinder.classView = view = finder.findRequiredView(source, R.id.classView, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    unbinder.addButton = view = finder.findRequiredView(source, R.id.addButton, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    unbinder.submitButton = view = finder.findRequiredView(source, R.id.submitButton, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    unbinder.serviceNetView = view = finder.findRequiredView(source, R.id.serviceNetView, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    unbinder.scanButton = view = finder.findRequiredView(source, R.id.scanButton, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    return unbinder;
  }

  /**
   * Factory hook, so a subclass can supply its own InnerUnbinder with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the clickable views so that unbinding can undo both the field assignments
   * and the listeners.
   */
  protected static class InnerUnbinder<T extends AllocationCreateActivity> implements Unbinder {
    private T target;

    View backButton;

    View categoryView;

    View classView;

    View addButton;

    View submitButton;

    View serviceNetView;

    View scanButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * target doubles as the bound flag. It is nulled after clearing, so a second call throws
     * instead of clearing again.
     */
    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    /**
     * Must mirror bind. Every field set there is nulled here, and every view given a listener in
     * bind has it removed here.
     */
    protected void clearFields(T target) {
      target.tvCategory = null;
      target.tvClass = null;
      target.tv_service_net = null;
      target.listAccessory = null;
      target.listProduct = null;
      target.editRemark = null;
      target.rl = null;
      target.tv = null;
      target.img_category = null;
      target.img_class = null;
      target.img_service_net = null;

      backButton.setOnClickListener(null);
      categoryView.setOnClickListener(null);
      classView.setOnClickListener(null);
      addButton.setOnClickListener(null);
      submitButton.setOnClickListener(null);
      serviceNetView.setOnClickListener(null);
      scanButton.setOnClickListener(null);
    }
  }
}
