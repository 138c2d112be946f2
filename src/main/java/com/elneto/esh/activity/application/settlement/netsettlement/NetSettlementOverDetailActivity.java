/*
 * Shows one settlement payment record handed over by the launching screen. initData reads the
 * serialized record from the "data" extra and writes its payment method name, remark, operator and
 * creation time into text views. The screen makes no request of its own, so initView hides the
 * loading dialog at once. Closing opens MainActivity with fragment_type 3.
 */
package com.elneto.esh.activity.application.settlement.netsettlement;

import android.content.Intent;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.application.settlement.netsettlementform.NetSettlementFormDetailMoreBean;
import com.elneto.esh.view.titlelayout.TitleLayout;

/**
 * 网点结算明细页面
 */
public class NetSettlementOverDetailActivity extends BaseAnnotationActivity {


    TextView tv_result;
    TextView tv_content;
    TextView tv_person;
    TitleLayout tl;
    private NetSettlementFormDetailMoreBean.ResultValueBean.PayMentLogBean payLog;
    private String id;
    TextView tv_date;

    @Override
    public void addListneer() {

    }

    @Override
    public void initData() {
        id = getIntent().getStringExtra("id");
        // showPayLog runs right after this with no null check, so the launching intent must carry
        // a PayMentLogBean under "data".
        payLog = (NetSettlementFormDetailMoreBean.ResultValueBean.PayMentLogBean) getIntent().getSerializableExtra("data");
        showPayLog();
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        });
    }

    /**
     * 显示网单的结账记录
     */
    private void showPayLog() {

        tv_result.setText(payLog.getPayMentTypeName());
        tv_content.setText(payLog.getRemark());
        tv_person.setText(payLog.getOperatorName());
        tv_date.setText(payLog.getCreateTime());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_net_settlement_over_detail;
    }
}
