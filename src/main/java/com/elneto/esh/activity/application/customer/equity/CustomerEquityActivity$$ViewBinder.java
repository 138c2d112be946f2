/*
 * Binds the views of the equity list screen to the activity's fields and connects two clickable
 * views to its click handler, using the Butterknife runtime. bind looks up each required view by
 * id through the Finder, casts it and assigns it to the matching field, and gives img_create and
 * btn_clear debounced listeners that forward to onViewClicked. It returns an InnerUnbinder that
 * keeps the target and both clickable views, so unbind can later detach the listeners and null the
 * fields.
 */
package com.elneto.esh.activity.application.customer.equity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

public class CustomerEquityActivity$$ViewBinder<T extends CustomerEquityActivity> implements ViewBinder<T> {
   public Unbinder bind(Finder finder, T target, Object source) {
      // The unbinder is created before any lookup so that each view given a listener can be
      // recorded on it as soon as it is found.
      CustomerEquityActivity$$ViewBinder.InnerUnbinder unbinder = this.createUnbinder(target);
      // The required lookup fails instead of returning null when the id is absent; the quoted text
      // names the field in that failure message.
      View view = finder.findRequiredView(source, R.id.list_view, "field \'list_view\'");
      finder.castView(view, R.id.list_view, "field \'list_view\'");
      target.list_view = (XListView)view;
      view = finder.findRequiredView(source, R.id.img_create, "field \'img_create\' and method \'onViewClicked\'");
      finder.castView(view, R.id.img_create, "field \'img_create\'");
      target.img_create = (ImageView)view;
      // Kept so clearViews can detach the listener after the img_create field itself has been
      // nulled.
      unbinder.clickView = view;
      // The debouncing listener drops repeat clicks that arrive in quick succession before calling
      // doClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View v) {
            target.onViewClicked(v);
         }
      });
      view = finder.findRequiredView(source, R.id.tv_show, "field \'tv_show\'");
      finder.castView(view, R.id.tv_show, "field \'tv_show\'");
      target.tv_show = (TextView)view;
      view = finder.findRequiredView(source, R.id.mySimpleSearchView, "field \'mySimpleSearchView\'");
      finder.castView(view, R.id.mySimpleSearchView, "field \'mySimpleSearchView\'");
      target.mySimpleSearchView = (SimpleSearchView)view;
      view = finder.findRequiredView(source, R.id.ll_show, "field \'ll_show\'");
      finder.castView(view, R.id.ll_show, "field \'ll_show\'");
      target.ll_show = (LinearLayout)view;
      view = finder.findRequiredView(source, R.id.tlayout, "field \'tlayout\'");
      finder.castView(view, R.id.tlayout, "field \'tlayout\'");
      target.tlayout = (TitleLayout)view;
      // btn_clear has no field on the activity, so only its view is kept, for detaching its
      // listener later.
      view = finder.findRequiredView(source, com.elneto.esh.R.id.btn_clear, "method \'onViewClicked\'");
      unbinder.clearView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View v) {
            target.onViewClicked(v);
         }
      });
      return unbinder;
   }

   protected CustomerEquityActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
      return new CustomerEquityActivity$$ViewBinder.InnerUnbinder<>(target);
   }

   /**
    * Holds the bound activity until unbind; a null target marks bindings that have already been
    * cleared.
    */
   protected static class InnerUnbinder<T extends CustomerEquityActivity> implements Unbinder {
      private T target;
      View clickView;
      View clearView;

      protected InnerUnbinder(T target) {
         this.target = target;
      }

      /**
       * A second call finds the target null and throws instead of clearing twice.
       */
      public final void unbind() {
         T boundTarget = this.target;
         if(boundTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
         } else {
            this.clearViews(boundTarget);
            this.target = null;
         }
      }

      /**
       * Listeners are removed through the stored views rather than the activity fields, because
       * those fields are being nulled in the same pass.
       */
      protected void clearViews(T target) {
         target.list_view = null;
         this.clickView.setOnClickListener(null);
         target.img_create = null;
         target.tv_show = null;
         target.mySimpleSearchView = null;
         target.ll_show = null;
         target.tlayout = null;
         this.clearView.setOnClickListener(null);
      }
   }
}
