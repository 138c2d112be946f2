/*
 * Binds a WorkOrderAllocationCreateActivity to its layout. The constructor fills ten fields on the
 * activity: category and class labels and icons, product and accessory lists, a remark box, a
 * service-network label, rl and tv. It registers six click listeners on the back view, the
 * service-network and service-person rows, the count field, the add-accessory icon and the request
 * view. Each clickable view is kept in its own field so unbind can detach every listener; unbind
 * then nulls both the activity's fields and those six references.
 */
package com.elneto.esh.activity.workorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elneto.esh.R;
import com.elneto.esh.view.ExpendListView;

public class WorkOrderAllocationCreateActivity_ViewBinding implements Unbinder {
    private WorkOrderAllocationCreateActivity target;
    /**
     * The six click-view fields are declared out of numeric order but are matched by name in the
     * constructor and in unbind, so the declaration order has no effect.
     */
    private View fifthClickView;
    private View firstClickView;
    private View fourthClickView;
    private View secondClickView;
    private View thirdClickView;
    private View sixthClickView;

    @UiThread
    public WorkOrderAllocationCreateActivity_ViewBinding(final WorkOrderAllocationCreateActivity target, View source) {
        this.target = target;

        View view;
        target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
        target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
        target.listAccessory = Utils.findRequiredViewAsType(source, R.id.list_accessory, "field 'listAccessory'", ExpendListView.class);
        target.listProduct = Utils.findRequiredViewAsType(source, R.id.list_product, "field 'listProduct'", ExpendListView.class);
        target.editRemark = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'editRemark'", EditText.class);
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'",  RelativeLayout.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        target.img_category = Utils.findRequiredViewAsType(source, R.id.img_category, "field 'img_category'",  ImageView.class);
        target.img_class = Utils.findRequiredViewAsType(source, R.id.img_class, "field 'img_class'", ImageView.class);
        target.tv_service_net = Utils.findRequiredViewAsType(source, R.id.tv_service_net, "field 'tv_service_net'", TextView.class);
        // Each findRequiredView here throws if its id is missing. All six clickable ids must exist
        // in the layout, or construction stops partway with some activity fields already set.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        firstClickView = view;
        view.setOnClickListener(new WorkOrderAllocationCreateFirstClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.ll_service_net, "method 'onViewClicked'");
        secondClickView = view;
        view.setOnClickListener(new WorkOrderAllocationCreateSecondClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.ll_service_person, "method 'onViewClicked'");
        thirdClickView = view;
        view.setOnClickListener(new WorkOrderAllocationCreateThirdClickListener(this, target));
        // et_count is looked up without a type, so only its View click behaviour is wired here,
        // and no activity field receives it.
        view = Utils.findRequiredView(source, R.id.et_count, "method 'onViewClicked'");
        fourthClickView = view;
        view.setOnClickListener(new WorkOrderAllocationCreateFourthClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.img_add_accessory, "method 'onViewClicked'");
        fifthClickView = view;
        view.setOnClickListener(new WorkOrderAllocationCreateFifthClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_request, "method 'onViewClicked'");
        sixthClickView = view;
        view.setOnClickListener(new WorkOrderAllocationCreateSixthClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkOrderAllocationCreateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind throw at the check above instead of
        // reaching the already-cleared view fields.
        this.target = null;

        target.tvCategory = null;
        target.tvClass = null;
        target.listAccessory = null;
        target.listProduct = null;
        target.editRemark = null;
        target.rl = null;
        target.tv = null;
        target.img_category = null;
        target.img_class = null;
        target.tv_service_net = null;

        // Listeners are removed in a different order from their registration; each view is
        // independent, so the order does not matter.
        firstClickView.setOnClickListener(null);
        firstClickView = null;
        fourthClickView.setOnClickListener(null);
        fourthClickView = null;
        secondClickView.setOnClickListener(null);
        secondClickView = null;
        thirdClickView.setOnClickListener(null);
        thirdClickView = null;
        fifthClickView.setOnClickListener(null);
        fifthClickView = null;
        sixthClickView.setOnClickListener(null);
        sixthClickView = null;
    }
}
