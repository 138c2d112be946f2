/*
 * Binds LogisticsModeOfflineFragment's logistics company label, its clickable company row, and the
 * tracking number and price inputs. The row is found once and used twice: cast into the fragment's
 * RelativeLayout field, and kept privately so unbind can remove the listener it attaches.
 */
package com.elneto.esh.fragment.workorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elneto.esh.R;

public class LogisticsModeOfflineFragment_ViewBinding implements Unbinder {
    private LogisticsModeOfflineFragment target;
    private View rlLogisticsCompanyView;

    @UiThread
    public LogisticsModeOfflineFragment_ViewBinding(LogisticsModeOfflineFragment target, View source) {
        this.target = target;

        target.tvLogisticsCompany = Utils.findRequiredViewAsType(source, R.id.tv_logistics_company, "field 'tvLogisticsCompany'", TextView.class);
        // One lookup serves both the field and the listener, so the description names both.
        View logisticsCompanyView = Utils.findRequiredView(source, R.id.rl_logistics_company, "field 'rlLogisticsCompany' and method 'onViewClicked'");
        // castView throws IllegalStateException unless the row is a RelativeLayout.
        target.rlLogisticsCompany = Utils.castView(logisticsCompanyView, R.id.rl_logistics_company, "field 'rlLogisticsCompany'", RelativeLayout.class);
        rlLogisticsCompanyView = logisticsCompanyView;
        // The listener is built with this binding and the fragment.
        rlLogisticsCompanyView.setOnClickListener(new LogisticsOfflineClickListener(this, target));
        // These ids are bound as EditText, so the layout must supply editable views for them.
        target.tvLogisticsNum = Utils.findRequiredViewAsType(source, R.id.tv_logistics_num, "field 'tvLogisticsNum'", EditText.class);
        target.tvLogisticsPrice = Utils.findRequiredViewAsType(source, R.id.tv_logistics_price, "field 'tvLogisticsPrice'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LogisticsModeOfflineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLogisticsCompany = null;
        target.rlLogisticsCompany = null;
        target.tvLogisticsNum = null;
        target.tvLogisticsPrice = null;

        // The listener is removed before the reference is cleared; the fragment's own
        // rlLogisticsCompany field was nulled above.
        rlLogisticsCompanyView.setOnClickListener(null);
        rlLogisticsCompanyView = null;
    }
}
