package com.elneto.esh.activity.workorder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.common.MyGridView;
import com.elneto.esh.view.form.ScrollEditText;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class LookLogisticsReceiverGoodsActivity$$ViewBinder<T extends LookLogisticsReceiverGoodsActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Created before any lookup and returned at the end, so the caller can clear this target's
        // fields later.
        InnerUnbinder<T> unbinder = createUnbinder(target);
          View view_2131298535;
          view_2131298535 = finder.findRequiredView(source,
          2131298535,"field 'tvSendName'");
          // The result of castView is discarded; each assignment below casts again and throws
          // ClassCastException if the layout holds another view type there.
          finder.castView(view_2131298535,
          2131298535,"field 'tvSendName'");
          // Every id literal here must match the id in the matching @BindView annotation; if
          // resource ids change, these must change too.
          target.tvSendName = (TextView) view_2131298535;
          View view_2131298536;
          view_2131298536 = finder.findRequiredView(source,
          2131298536,"field 'tvSendPhone'");
          finder.castView(view_2131298536,
          2131298536,"field 'tvSendPhone'");
          target.tvSendPhone = (TextView) view_2131298536;
          View view_2131298534;
          view_2131298534 = finder.findRequiredView(source,
          2131298534,"field 'tvSendLocation'");
          finder.castView(view_2131298534,
          2131298534,"field 'tvSendLocation'");
          target.tvSendLocation = (TextView) view_2131298534;
          View view_2131298539;
          view_2131298539 = finder.findRequiredView(source,
          2131298539,"field 'tvSendeeName'");
          finder.castView(view_2131298539,
          2131298539,"field 'tvSendeeName'");
          target.tvSendeeName = (TextView) view_2131298539;
          View view_2131298541;
          view_2131298541 = finder.findRequiredView(source,
          2131298541,"field 'tvSendeePhone'");
          finder.castView(view_2131298541,
          2131298541,"field 'tvSendeePhone'");
          target.tvSendeePhone = (TextView) view_2131298541;
          View view_2131298538;
          view_2131298538 = finder.findRequiredView(source,
          2131298538,"field 'tvSendeeLocation'");
          finder.castView(view_2131298538,
          2131298538,"field 'tvSendeeLocation'");
          target.tvSendeeLocation = (TextView) view_2131298538;
          View view_2131297344;
          view_2131297344 = finder.findRequiredView(source,
          2131297344,"field 'lvAccessory'");
          finder.castView(view_2131297344,
          2131297344,"field 'lvAccessory'");
          target.lvAccessory = (ExpendListView) view_2131297344;
          View view_2131297352;
          view_2131297352 = finder.findRequiredView(source,
          2131297352,"field 'lvProduct'");
          finder.castView(view_2131297352,
          2131297352,"field 'lvProduct'");
          target.lvProduct = (ExpendListView) view_2131297352;
          View view_2131298604;
          view_2131298604 = finder.findRequiredView(source,
          2131298604,"field 'tvState'");
          finder.castView(view_2131298604,
          2131298604,"field 'tvState'");
          target.tvState = (TextView) view_2131298604;
          View view_2131296534;
          view_2131296534 = finder.findRequiredView(source,
          2131296534,"field 'edit'");
          finder.castView(view_2131296534,
          2131296534,"field 'edit'");
          // Assigned as ScrollEditText, so the layout must use that class for this id, not a plain
          // EditText.
          target.edit = (ScrollEditText) view_2131296534;
          View view_2131297711;
          view_2131297711 = finder.findRequiredView(source,
          2131297711,"field 'rl_product'");
          finder.castView(view_2131297711,
          2131297711,"field 'rl_product'");
          target.rl_product = (RelativeLayout) view_2131297711;
          View view_2131297632;
          view_2131297632 = finder.findRequiredView(source,
          2131297632,"field 'rl_accessory'");
          finder.castView(view_2131297632,
          2131297632,"field 'rl_accessory'");
          target.rl_accessory = (RelativeLayout) view_2131297632;
          // The same literal as the title bar in the other two binders, since all three activities
          // bind R.id.tl.
          View view_2131297980;
          view_2131297980 = finder.findRequiredView(source,
          2131297980,"field 'tl'");
          finder.castView(view_2131297980,
          2131297980,"field 'tl'");
          target.tl = (TitleLayout) view_2131297980;
          View view_2131296725;
          view_2131296725 = finder.findRequiredView(source,
          2131296725,"field 'gridview_image'");
          finder.castView(view_2131296725,
          2131296725,"field 'gridview_image'");
          // Typed as MyGridView because the activity calls setAdapter and setOnItemClickListener
          // on this field.
          target.gridview_image = (MyGridView) view_2131296725;
          View view_2131297253;
          view_2131297253 = finder.findRequiredView(source,
          2131297253,"field 'll_photo_outside'");
          finder.castView(view_2131297253,
          2131297253,"field 'll_photo_outside'");
          target.ll_photo_outside = (LinearLayout) view_2131297253;
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target only until unbind; after that it refuses further use.
     */
    protected static class InnerUnbinder<T extends LookLogisticsReceiverGoodsActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws rather than clearing already cleared fields.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);
            // Dropped after the fields are nulled, so the check above catches any repeat call.
            target = null;
        }

        /**
         * Must list every field assigned in bind; a field left out keeps its view after unbinding.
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
