/*
 * Looks up the ServicePriceActivity views it needs in a given root view, stores ten of them in the
 * activity's fields and puts click listeners on seven more. The constructor has to run after the
 * layout exists, because every lookup is required. unbind() reverses both steps and can run only
 * once per binding.
 */
package com.elneto.esh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elneto.esh.R;
import com.elneto.esh.view.ExpendListView;

public class ServicePriceActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity while bound; unbind() sets it to null, and later calls use that null to
     * detect a second unbind.
     */
    private ServicePriceActivity target;

    /**
     * These seven views are kept only so that unbind() can remove their listeners, since the
     * activity has no field for them.
     */
    private View firstClickView;
    private View secondClickView;
    private View thirdClickView;
    private View fourthClickView;
    private View fifthClickView;
    private View sixthClickView;
    private View seventhClickView;

    /**
     * Runs on the UI thread. The ButterKnife lookups throw IllegalStateException if an id is not
     * in the source view, and the quoted text names the field or method in that message. So a
     * layout missing any of these ids fails here rather than later with a NullPointerException.
     */
    @UiThread
    public ServicePriceActivity_ViewBinding(final ServicePriceActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType also casts, so an id that points to a view of another class fails
        // at bind time.
        target.mLvAccessory = Utils.findRequiredViewAsType(source, R.id.lv_accessory, "field 'mLvAccessory'", ExpendListView.class);
        target.mLvService = Utils.findRequiredViewAsType(source, R.id.lv_service, "field 'mLvService'", ExpendListView.class);
        target.mLvOther = Utils.findRequiredViewAsType(source, R.id.lv_other, "field 'mLvOther'", ExpendListView.class);
        target.mTvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_allPrice, "field 'mTvAllPrice'", TextView.class);
        target.tv_remind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tv_remind'", TextView.class);
        target.editPriceSubmit = Utils.findRequiredViewAsType(source, R.id.et_price_submit, "field 'editPriceSubmit'", EditText.class);
        target.edit = Utils.findRequiredViewAsType(source, R.id.et_price_first, "field 'edit'", EditText.class);
        target.tv_accessory_price = Utils.findRequiredViewAsType(source, R.id.tv_accessory_price, "field 'tv_accessory_price'", TextView.class);
        target.tv_service_price = Utils.findRequiredViewAsType(source, R.id.tv_service_price, "field 'tv_service_price'", TextView.class);
        target.tv_other_price = Utils.findRequiredViewAsType(source, R.id.tv_other_price, "field 'tv_other_price'", TextView.class);

        // Each listener gets this binding and the target. The text 'onViewClicked' only labels the
        // error if the id is missing.
        firstClickView = Utils.findRequiredView(source, R.id.tv_add_accessory, "method 'onViewClicked'");
        firstClickView.setOnClickListener(new ServicePriceClickAction1(this, target));
        secondClickView = Utils.findRequiredView(source, R.id.tv_title_right, "method 'onViewClicked'");
        secondClickView.setOnClickListener(new ServicePriceClickAction2(this, target));
        thirdClickView = Utils.findRequiredView(source, R.id.iv_add_other, "method 'onViewClicked'");
        thirdClickView.setOnClickListener(new ServicePriceClickAction3(this, target));
        fourthClickView = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
        fourthClickView.setOnClickListener(new ServicePriceClickAction4(this, target));
        fifthClickView = Utils.findRequiredView(source, R.id.iv_help, "method 'onViewClicked'");
        fifthClickView.setOnClickListener(new ServicePriceClickAction5(this, target));
        sixthClickView = Utils.findRequiredView(source, R.id.btn_batch_delete, "method 'onViewClicked'");
        sixthClickView.setOnClickListener(new ServicePriceClickAction6(this, target));
        seventhClickView = Utils.findRequiredView(source, R.id.tv_select_all, "method 'onViewClicked'");
        seventhClickView.setOnClickListener(new ServicePriceClickAction7(this, target));
    }

    /**
     * The activity's fields and the listeners are cleared, so neither the views nor the listeners
     * keep the activity reachable after it is torn down.
     */
    @Override
    @CallSuper
    public void unbind() {
        ServicePriceActivity target = this.target;
        // A second call finds target already null and throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before any other work, so a failure later in this method still
        // leaves the binding marked as unbound.
        this.target = null;

        target.mLvAccessory = null;
        target.mLvService = null;
        target.mLvOther = null;
        target.mTvAllPrice = null;
        target.tv_remind = null;
        target.editPriceSubmit = null;
        target.edit = null;
        target.tv_accessory_price = null;
        target.tv_service_price = null;
        target.tv_other_price = null;

        // Removing each listener before dropping the reference stops the view from calling into a
        // listener that holds the released activity.
        firstClickView.setOnClickListener(null);
        firstClickView = null;
        secondClickView.setOnClickListener(null);
        secondClickView = null;
        thirdClickView.setOnClickListener(null);
        thirdClickView = null;
        fourthClickView.setOnClickListener(null);
        fourthClickView = null;
        fifthClickView.setOnClickListener(null);
        fifthClickView = null;
        sixthClickView.setOnClickListener(null);
        sixthClickView = null;
        seventhClickView.setOnClickListener(null);
        seventhClickView = null;
    }
}
