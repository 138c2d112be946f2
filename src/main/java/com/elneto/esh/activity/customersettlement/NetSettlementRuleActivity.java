/*
 * Lets the user pick a settlement rule. initData requests the rules for the service space and
 * network stored in preferences. onSuccess refills the rules list and hands it to the adapter. A
 * tap on a row finishes the screen with RESULT_OK and that rule as the "data" extra. The HTTP
 * callback and the click listener share rules, so row positions match rules indices once
 * adapter.setItems has run with that list.
 */
package com.elneto.esh.activity.customersettlement;

import com.elneto.esh.R;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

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

public class NetSettlementRuleActivity extends BaseAnnotationActivity {
    ListView list_view;
    private NetSettlementRuleAdapter adapter;
    private List<NetSettlementRuleBean.ResultValueBean> rules = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_net_settlement_rule;
    }

    @Override
    public void initData() {
        loadRules();
    }

    @Override
    public void initView() {
        // The adapter must exist before the success callback of loadRules calls adapter.setItems.
        adapter = new NetSettlementRuleAdapter(this);
        list_view.setAdapter(adapter);
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The rule bean is cast to Serializable to travel in the Intent. The cast throws
                // if the bean type does not implement it.
                intent.putExtra("data", (Serializable) rules.get(position));
                NetSettlementRuleActivity.this.setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_video:
                finish();
                break;
        }
    }

    private void loadRules() {
        // The service space id is appended directly after the base constant, so the constant has
        // to end with the query parameter that takes it. The other two ids are named explicitly.
        String url = ConstantValue.getNetWorkStatementRulesUrl +
                getPreferences().getServiceSpaceId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&serviceNetworkType=" + getPreferences().getServiceNetworkType();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable e, boolean isOnCallback) {
                super.onError(e, isOnCallback);
                showEmptyView();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Clearing first keeps a repeated load from listing rules twice.
                rules.clear();
                NetSettlementRuleBean bean = new Gson().fromJson(result, NetSettlementRuleBean.class);
                // A result code of -1 only shows a toast. Any rules in the same response are still
                // added and shown.
                if (bean.getResultCode() == -1) {
                    showToast(R.string.no_more_data);
                }
                if (bean.getResultValue() != null) {
                    rules.addAll(bean.getResultValue());
                }
                // An empty result shows the empty view, while the adapter still gets the empty
                // list and clears its rows.
                if (rules != null && rules.size() != 0) {
                    hideEmptyView();
                } else {
                    showEmptyView();
                }
                adapter.setItems(rules);
            }
        });
    }
}
