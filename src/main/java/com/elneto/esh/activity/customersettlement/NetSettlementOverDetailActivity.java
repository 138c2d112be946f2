/*
 * Shows one payment log entry of a settlement. initData reads the entry passed as the serializable
 * "data" extra. It writes the entry's payment type name, remark, operator name and creation time
 * into four TextViews. The back view closes the screen and the home view opens MainActivity.
 */
package com.elneto.esh.activity.customersettlement;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.MainActivity;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.customersettlement.NetSettlementFormDetailMoreBean;

public class NetSettlementOverDetailActivity extends BaseAnnotationActivity {
    //操作记录
    TextView tv_result, tv_content, tv_person, tv_date;

    private String settlementId;
    private NetSettlementFormDetailMoreBean.ResultValueBean.PayMentLogBean payMentLog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_net_settlement_over_detail;
    }

    @Override
    public void initData() {
        settlementId = getIntent().getStringExtra("id");
        payMentLog = (NetSettlementFormDetailMoreBean.ResultValueBean.PayMentLogBean) getIntent().getSerializableExtra("data");
        fillPayMentLog();
    }

    @Override
    public void initView() {
        // This screen makes no request, so the loading dialog is hidden right away.
        hideLoadingDialog();
    }

    @Override
    public void addListneer() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.img_home:
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
                break;
        }
    }

    /**
     * Needs the four TextViews bound and payMentLog non-null. A launch without the "data" extra
     * fails at the first setText.
     */
    private void fillPayMentLog() {
        tv_result.setText(payMentLog.getPayMentTypeName());
        tv_content.setText(payMentLog.getRemark());
        tv_person.setText(payMentLog.getOperatorName());
        tv_date.setText(payMentLog.getCreateTime());
    }

}
