/*
 * Shows one recorded reconciliation result without allowing edits. initData reads the record id
 * and a check-log bean from the intent extras and writes the bean's result, explanation, operator
 * and time into four text views. The title's close action opens MainActivity with fragment_type 3.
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
 * desc   : 网点报表对账Activity详情
 */
public class NetSettlementAccountDetailActivity extends BaseAnnotationActivity {

    TextView tv_result;
    TextView tv_content;
    TextView tv_person;
    TextView tv_date;
    TitleLayout tl;

    /**
     * Holds the check-log bean received in the "data" extra, whose fields fillViews shows.
     */
    private NetSettlementFormDetailMoreBean.ResultValueBean.CheckLogBean checkLog;
    private String recordId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_net_settlement_account_detail;
    }

    @Override
    public void initData() {
        recordId = getIntent().getStringExtra("id");
        // The caller must put a CheckLogBean under "data", otherwise this cast fails.
        checkLog = (NetSettlementFormDetailMoreBean.ResultValueBean.CheckLogBean)getIntent().getSerializableExtra("data");
        // Because fillViews is called from initData, the bound TextViews must already be assigned
        // when initData runs.
        fillViews();
    }

    private void fillViews() {
        tv_result.setText(checkLog.getCheckResultName());
        tv_content.setText(checkLog.getCheckDes());
        tv_person.setText(checkLog.getOperatorName());
        tv_date.setText(checkLog.getCreateTime());
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                // Same close behaviour as the reconciliation screen: MainActivity opens with
                // fragment_type 3, and this activity is not finished here.
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        });
    }

    @Override
    public void addListneer() {

    }

}
