/*
 * Binds LogisticsModeOnlineFragment's five label and row pairs: goods info, express company, hope
 * time, pay mode and message. Each pair follows the same steps. The label is looked up as a
 * TextView, then the row is found once, cast into the fragment's RelativeLayout field, saved in a
 * private field, and given its own listener class. unbind nulls all ten fragment fields and then
 * detaches the five listeners through the saved rows.
 */
package com.elneto.esh.fragment.workorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elneto.esh.R;

public class LogisticsModeOnlineFragment_ViewBinding implements Unbinder {
    private LogisticsModeOnlineFragment target;
    private View rlGoodsInfoView;
    private View rlExpressCompanyView;
    private View rlHopeTimeView;
    private View rlPayModeView;
    private View rlMessageView;

    @UiThread
    public LogisticsModeOnlineFragment_ViewBinding(LogisticsModeOnlineFragment target, View source) {
        this.target = target;

        // Required lookup; the label must be a TextView or binding throws.
        target.tvGoodsInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_info, "field 'tvGoodsInfo'", TextView.class);
        // Found once as a View so that one object serves as both the field and the click source;
        // the description names both.
        View goodsInfoView = Utils.findRequiredView(source, R.id.rl_goods_info, "field 'rlGoodsInfo' and method 'onViewClicked'");
        // castView throws IllegalStateException if this row is not a RelativeLayout.
        target.rlGoodsInfo = Utils.castView(goodsInfoView, R.id.rl_goods_info, "field 'rlGoodsInfo'", RelativeLayout.class);
        rlGoodsInfoView = goodsInfoView;
        // Each row gets a separate listener type built with this binding and the fragment; the
        // later rows repeat this pattern.
        rlGoodsInfoView.setOnClickListener(new GoodsInfoClickListener(this, target));
        target.tvExpressCompany = Utils.findRequiredViewAsType(source, R.id.tv_express_company, "field 'tvExpressCompany'", TextView.class);
        View expressCompanyView = Utils.findRequiredView(source, R.id.rl_express_company, "field 'rlExpressCompany' and method 'onViewClicked'");
        target.rlExpressCompany = Utils.castView(expressCompanyView, R.id.rl_express_company, "field 'rlExpressCompany'", RelativeLayout.class);
        rlExpressCompanyView = expressCompanyView;
        rlExpressCompanyView.setOnClickListener(new ExpressCompanyClickListener(this, target));
        target.tvHopeTime = Utils.findRequiredViewAsType(source, R.id.tv_hope_time, "field 'tvHopeTime'", TextView.class);
        View hopeTimeView = Utils.findRequiredView(source, R.id.rl_hope_time, "field 'rlHopeTime' and method 'onViewClicked'");
        target.rlHopeTime = Utils.castView(hopeTimeView, R.id.rl_hope_time, "field 'rlHopeTime'", RelativeLayout.class);
        rlHopeTimeView = hopeTimeView;
        rlHopeTimeView.setOnClickListener(new HopeTimeClickListener(this, target));
        target.tvPayMode = Utils.findRequiredViewAsType(source, R.id.tv_pay_mode, "field 'tvPayMode'", TextView.class);
        View payModeView = Utils.findRequiredView(source, R.id.rl_pay_mode, "field 'rlPayMode' and method 'onViewClicked'");
        target.rlPayMode = Utils.castView(payModeView, R.id.rl_pay_mode, "field 'rlPayMode'", RelativeLayout.class);
        rlPayModeView = payModeView;
        rlPayModeView.setOnClickListener(new PayModeClickListener(this, target));
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
        View messageView = Utils.findRequiredView(source, R.id.rl_message, "field 'rlMessage' and method 'onViewClicked'");
        target.rlMessage = Utils.castView(messageView, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
        rlMessageView = messageView;
        rlMessageView.setOnClickListener(new MessageClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        LogisticsModeOnlineFragment target = this.target;
        // Once target is null, a second call throws here, before any listener code is reached.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The ten fragment fields are cleared first; the five private row references below still
        // hold the views so their listeners can be removed.
        target.tvGoodsInfo = null;
        target.rlGoodsInfo = null;
        target.tvExpressCompany = null;
        target.rlExpressCompany = null;
        target.tvHopeTime = null;
        target.rlHopeTime = null;
        target.tvPayMode = null;
        target.rlPayMode = null;
        target.tvMessage = null;
        target.rlMessage = null;

        // Each row loses its listener before its reference is dropped, so none of the views keeps
        // a listener constructed with the fragment.
        rlGoodsInfoView.setOnClickListener(null);
        rlGoodsInfoView = null;
        rlExpressCompanyView.setOnClickListener(null);
        rlExpressCompanyView = null;
        rlHopeTimeView.setOnClickListener(null);
        rlHopeTimeView = null;
        rlPayModeView.setOnClickListener(null);
        rlPayModeView = null;
        rlMessageView.setOnClickListener(null);
        rlMessageView = null;
    }
}
