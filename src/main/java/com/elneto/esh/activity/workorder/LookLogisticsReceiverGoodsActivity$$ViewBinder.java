/*
 * Finds the fifteen views of a LookLogisticsReceiverGoodsActivity through a ButterKnife Finder,
 * casts each to its field type and stores it on the activity. These are the sender and receiver
 * text fields, the accessory and product lists with their containers, the status and remark
 * fields, the title bar, and the photo grid with its container. Each view is looked up, checked by
 * castView and then assigned, in the same order the fields are declared on the activity. The
 * returned unbinder nulls the same fields once.
 */
package com.elneto.esh.activity.workorder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.R;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.common.MyGridView;
import com.elneto.esh.view.form.ScrollEditText;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class LookLogisticsReceiverGoodsActivity$$ViewBinder<T extends LookLogisticsReceiverGoodsActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Created before any lookup so it holds the target; createUnbinder decides which
        // InnerUnbinder class is used.
        InnerUnbinder<T> unbinder = createUnbinder(target);
          View view_2131298535;
          // Sender block: name, phone and location, each a required view that the library reports
          // by the quoted field name if it is absent.
          view_2131298535 = finder.findRequiredView(source,
          R.id.tv_send_name,"field 'tvSendName'");
          finder.castView(view_2131298535,
          R.id.tv_send_name,"field 'tvSendName'");
          target.tvSendName = (TextView) view_2131298535;
          View view_2131298536;
          view_2131298536 = finder.findRequiredView(source,
          R.id.tv_send_phone,"field 'tvSendPhone'");
          finder.castView(view_2131298536,
          R.id.tv_send_phone,"field 'tvSendPhone'");
          target.tvSendPhone = (TextView) view_2131298536;
          View view_2131298534;
          view_2131298534 = finder.findRequiredView(source,
          R.id.tv_send_location,"field 'tvSendLocation'");
          finder.castView(view_2131298534,
          R.id.tv_send_location,"field 'tvSendLocation'");
          target.tvSendLocation = (TextView) view_2131298534;
          View view_2131298539;
          // The receiver block mirrors the sender block, using the sendee ids.
          view_2131298539 = finder.findRequiredView(source,
          R.id.tv_sendee_name,"field 'tvSendeeName'");
          finder.castView(view_2131298539,
          R.id.tv_sendee_name,"field 'tvSendeeName'");
          target.tvSendeeName = (TextView) view_2131298539;
          View view_2131298541;
          view_2131298541 = finder.findRequiredView(source,
          R.id.tv_sendee_phone,"field 'tvSendeePhone'");
          finder.castView(view_2131298541,
          R.id.tv_sendee_phone,"field 'tvSendeePhone'");
          target.tvSendeePhone = (TextView) view_2131298541;
          View view_2131298538;
          view_2131298538 = finder.findRequiredView(source,
          R.id.tv_sendee_location,"field 'tvSendeeLocation'");
          finder.castView(view_2131298538,
          R.id.tv_sendee_location,"field 'tvSendeeLocation'");
          target.tvSendeeLocation = (TextView) view_2131298538;
          View view_2131297344;
          // Both lists are ExpendListView; the activity later gives them its accessory and product
          // adapters.
          view_2131297344 = finder.findRequiredView(source,
          R.id.lv_accessory,"field 'lvAccessory'");
          finder.castView(view_2131297344,
          R.id.lv_accessory,"field 'lvAccessory'");
          target.lvAccessory = (ExpendListView) view_2131297344;
          View view_2131297352;
          view_2131297352 = finder.findRequiredView(source,
          R.id.lv_product,"field 'lvProduct'");
          finder.castView(view_2131297352,
          R.id.lv_product,"field 'lvProduct'");
          target.lvProduct = (ExpendListView) view_2131297352;
          View view_2131298604;
          // Status text and the remark editor; the activity makes the editor read-only in
          // initView.
          view_2131298604 = finder.findRequiredView(source,
          R.id.tv_state,"field 'tvState'");
          finder.castView(view_2131298604,
          R.id.tv_state,"field 'tvState'");
          target.tvState = (TextView) view_2131298604;
          View view_2131296534;
          view_2131296534 = finder.findRequiredView(source,
          R.id.edit,"field 'edit'");
          finder.castView(view_2131296534,
          R.id.edit,"field 'edit'");
          target.edit = (ScrollEditText) view_2131296534;
          View view_2131297711;
          // These RelativeLayout containers wrap the product and accessory lists, and the activity
          // shows or hides whole sections through them rather than through the lists.
          view_2131297711 = finder.findRequiredView(source,
          R.id.rl_product,"field 'rl_product'");
          finder.castView(view_2131297711,
          R.id.rl_product,"field 'rl_product'");
          target.rl_product = (RelativeLayout) view_2131297711;
          View view_2131297632;
          view_2131297632 = finder.findRequiredView(source,
          R.id.rl_accessory,"field 'rl_accessory'");
          finder.castView(view_2131297632,
          R.id.rl_accessory,"field 'rl_accessory'");
          target.rl_accessory = (RelativeLayout) view_2131297632;
          View view_2131297980;
          // Title bar; the activity attaches its close handler to it.
          view_2131297980 = finder.findRequiredView(source,
          R.id.tl,"field 'tl'");
          finder.castView(view_2131297980,
          R.id.tl,"field 'tl'");
          target.tl = (TitleLayout) view_2131297980;
          View view_2131296725;
          // Photo grid and its outer LinearLayout; the activity hides only the grid when there are
          // no images, while the container stays visible.
          view_2131296725 = finder.findRequiredView(source,
          R.id.gridview_image,"field 'gridview_image'");
          finder.castView(view_2131296725,
          R.id.gridview_image,"field 'gridview_image'");
          target.gridview_image = (MyGridView) view_2131296725;
          View view_2131297253;
          view_2131297253 = finder.findRequiredView(source,
          R.id.ll_photo_outside,"field 'll_photo_outside'");
          finder.castView(view_2131297253,
          R.id.ll_photo_outside,"field 'll_photo_outside'");
          target.ll_photo_outside = (LinearLayout) view_2131297253;
        return unbinder;
    }

    /**
     * Protected hook: a subclass binder can return an InnerUnbinder subclass whose unbindViews
     * clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends LookLogisticsReceiverGoodsActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is nulled after clearing, so calling unbind twice on the same unbinder
            // throws here instead of clearing again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);
            target = null;
        }

        /**
         * Must null exactly the fields bind assigned; keep both lists in step when adding a view.
         */
        protected void unbindViews(T target) {
                  target.tvSendName = null;
                  target.tvSendPhone = null;
                  target.tvSendLocation = null;
                  target.tvSendeeName = null;
                  target.tvSendeePhone = null;
                  target.tvSendeeLocation = null;
                  target.lvAccessory = null;
                  target.lvProduct = null;
                  target.tvState = null;
                  target.edit = null;
                  target.rl_product = null;
                  target.rl_accessory = null;
                  target.tl = null;
                  target.gridview_image = null;
                  target.ll_photo_outside = null;
        }
    }
}
