package com.elneto.esh.activity.allocation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elneto.esh.view.ExpendListView;

/**
 * Binds eleven fields and six click-only views. The six have no activity field, so unbind() can
 * reach them only through this object.
 */
public class AllocationCreateActivity_ViewBinding implements Unbinder {
    private AllocationCreateActivity target;

    private View firstActionView;
    private View secondActionView;
    private View thirdActionView;
    private View fourthActionView;
    private View fifthActionView;
    private View sixthActionView;

    @UiThread
    public AllocationCreateActivity_ViewBinding(AllocationCreateActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an IllegalStateException naming the field when the id is absent or
        // the view has another type. Renaming or retyping a layout view therefore fails at bind
        // time.
        target.tvCategory = Utils.findRequiredViewAsType(source, 2131297775, "field 'tvCategory'", TextView.class);
        target.tvClass = Utils.findRequiredViewAsType(source, 2131297784, "field 'tvClass'", TextView.class);
        target.tv_service_net = Utils.findRequiredViewAsType(source, 2131298095, "field 'tv_service_net'", TextView.class);
        target.listAccessory = Utils.findRequiredViewAsType(source, 2131296955, "field 'listAccessory'", ExpendListView.class);
        target.listProduct = Utils.findRequiredViewAsType(source, 2131296999, "field 'listProduct'", ExpendListView.class);
        target.editRemark = Utils.findRequiredViewAsType(source, 2131296490, "field 'editRemark'", EditText.class);
        target.rl = Utils.findRequiredViewAsType(source, 2131297378, "field 'rl'", RelativeLayout.class);
        target.tv = Utils.findRequiredViewAsType(source, 2131297681, "field 'tv'", TextView.class);
        target.img_category = Utils.findRequiredViewAsType(source, 2131296602, "field 'img_category'", ImageView.class);
        target.img_class = Utils.findRequiredViewAsType(source, 2131296604, "field 'img_class'", ImageView.class);
        target.img_service_net = Utils.findRequiredViewAsType(source, 2131296616, "field 'img_service_net'", ImageView.class);
        // The view local is reused for every clicked view. Each one must be copied into its holder
        // field before the next lookup overwrites it.
        view = Utils.findRequiredView(source, 2131296600, "method 'onViewClicked'");
        firstActionView = view;
        view.setOnClickListener(new AllocationCreateFirstClickListener(this, target));
        view = Utils.findRequiredView(source, 2131297394, "method 'onViewClicked'");
        secondActionView = view;
        view.setOnClickListener(new AllocationCreateSecondClickListener(this, target));
        view = Utils.findRequiredView(source, 2131297400, "method 'onViewClicked'");
        thirdActionView = view;
        view.setOnClickListener(new AllocationCreateThirdClickListener(this, target));
        view = Utils.findRequiredView(source, 2131296603, "method 'onViewClicked'");
        fourthActionView = view;
        view.setOnClickListener(new AllocationCreateFourthClickListener(this, target));
        // A failure in any of these lookups leaves earlier listeners attached, because the
        // constructor throws before this object can be unbound.
        view = Utils.findRequiredView(source, 2131296318, "method 'onViewClicked'");
        fifthActionView = view;
        view.setOnClickListener(new AllocationCreateFifthClickListener(this, target));
        view = Utils.findRequiredView(source, 2131297480, "method 'onViewClicked'");
        sixthActionView = view;
        view.setOnClickListener(new AllocationCreateSixthClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        AllocationCreateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing anything else makes a repeated or concurrent second
        // unbind() hit the guard instead of clearing twice.
        this.target = null;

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

        // Every holder was assigned in the constructor. So each setOnClickListener(null) here is
        // safe from a null view unless the constructor threw.
        firstActionView.setOnClickListener(null);
        firstActionView = null;
        secondActionView.setOnClickListener(null);
        secondActionView = null;
        thirdActionView.setOnClickListener(null);
        thirdActionView = null;
        fourthActionView.setOnClickListener(null);
        fourthActionView = null;
        fifthActionView.setOnClickListener(null);
        fifthActionView = null;
        sixthActionView.setOnClickListener(null);
        sixthActionView = null;
    }
}
