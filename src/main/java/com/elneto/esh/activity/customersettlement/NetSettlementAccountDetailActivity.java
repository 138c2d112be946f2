/*
 * Shows one review-log entry of a settlement statement, which the launching Intent passes in. The
 * view binder has to fill the four TextView fields before initData runs, because showCheckLog
 * writes to them directly. onViewClicked either closes the screen or opens the main activity.
 */
package com.elneto.esh.activity.customersettlement;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.MainActivity;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.customersettlement.NetSettlementFormDetailMoreBean;

/**
 * 网点结算单 审核日志信息
 */
public class NetSettlementAccountDetailActivity extends BaseAnnotationActivity {

    TextView tv_result;
    TextView tv_content;
    TextView tv_person;
    TextView tv_date;

    /**
     * Read from the "id" extra and only stored.
     */
    private String recordId;

    private NetSettlementFormDetailMoreBean.ResultValueBean.CheckLogBean checkLog;

    @Override
    public void addListneer() {
    }

    @Override
    public void initData() {
        recordId = getIntent().getStringExtra("id");
        // The caller must put a CheckLogBean under "data"; any other Serializable type makes this
        // cast fail.
        checkLog = (NetSettlementFormDetailMoreBean.ResultValueBean.CheckLogBean) getIntent().getSerializableExtra("data");
        showCheckLog();
    }

    private void showCheckLog() {
        tv_result.setText(checkLog.getCheckResultName());
        tv_content.setText(checkLog.getCheckDes());
        tv_person.setText(checkLog.getOperatorName());
        tv_date.setText(checkLog.getCreateTime());
    }


    @Override
    public void initView() {
        // Nothing is loaded over the network here, so the loading dialog is dismissed at once.
        hideLoadingDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_net_settlement_account_check_info;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll:
                finish();
                break;
            case R.id.tv_home:
                // Passes fragment_type 3 to MainActivity. finish is not called, so this screen
                // stays on the back stack.
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);

                break;
        }
    }
}
