/*
 * Lets the user pick a settlement rule from a server-loaded list and hands the chosen rule back to
 * the calling screen. initView sets the adapter, and initData fetches the rules into
 * settlementRules, which is the same list object given to the adapter. Tapping a row returns that
 * rule as a Serializable "data" extra with RESULT_OK and closes the screen.
 */
package com.elneto.esh.activity.customersettlement;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elneto.esh.R;
import com.elneto.esh.adapter.customersettlement.NetSettlementRuleAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.customersettlement.NetSettlementRuleBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StaffSettlementRuleActivity extends BaseAnnotationActivity {
    @BindView(R.id.list_view)
    ListView list_view;
    private NetSettlementRuleAdapter adapter;
    /**
     * Row positions index directly into this list, so it must stay the list the adapter shows.
     */
    private List<NetSettlementRuleBean.ResultValueBean> settlementRules = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.act_staff_settle_rule;
    }

    @Override
    public void initData() {
        loadRules();
    }
    @Override
    public void initView() {
        adapter = new NetSettlementRuleAdapter(this);
        list_view.setAdapter(adapter);
    }
    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("data", (Serializable) settlementRules.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back://返回
                finish();
                break;
        }
    }
    /**
     * 加载规则数据
     */
    private void loadRules() {
        HttpRequestUtils.httpGet(ConstantValue.getStaffStatementRulesUrl + getPreferences().getServiceSpaceId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType="
                + getPreferences().getServiceNetworkType(), new HttpCommonCallBackListener() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                settlementRules.clear();
                NetSettlementRuleBean bean = new Gson().fromJson(result, NetSettlementRuleBean.class);
                // ResultCode -1 only shows a toast, and a non-null result value is still added.
                if (bean.getResultCode() == -1) {
                    showToast(R.string.not_more_data_auto_hide);
                }
                if (bean.getResultValue() != null) {
                    settlementRules.addAll(bean.getResultValue());
                }
                if (settlementRules == null || settlementRules.size() == 0) {
                    showEmptyView();
                } else {
                    hideEmptyView();
                }
                adapter.setItems(settlementRules);
            }
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed request shows the empty view but leaves any rules from an earlier load
                // in the list.
                super.onError(ex, isOnCallback);
                showEmptyView();
            }
        });
    }
}
