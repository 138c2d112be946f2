/*
 * Lets the user pick a settlement rule and hands it back to the caller. initView sets up the
 * adapter. initData fetches the rules for the service space, network and network type stored in
 * preferences. Tapping a row returns that rule as a Serializable "data" extra with RESULT_OK and
 * finishes the screen. The response callback and the click listener share the rules list, so a
 * tapped row's position indexes straight into it. A failed or empty load shows the empty view.
 */
package com.elneto.esh.activity.application.settlement.netsettlement;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.settlement.netsettlement.NetSettlementRuleAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.settlement.netsettlement.NetSettlementRuleBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NetSettlementRuleActivity extends BaseAnnotationActivity {


    ListView list_view;
    TitleLayout tl;
    private NetSettlementRuleAdapter adapter;
    private List<NetSettlementRuleBean.ResultValueBean> rules = new ArrayList<>();

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The cast needs the rule bean to be Serializable at run time; the caller reads it
                // back from the result intent under "data".
                intent.putExtra("data", (Serializable) rules.get(position));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void initData() {
        loadRules();
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Unlike the two other screens here, close sends no fragment_type extra to
                // MainActivity.
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
        adapter = new NetSettlementRuleAdapter(this);
        list_view.setAdapter(adapter);
    }

    /**
     * 加载结账规则
     */
    private void loadRules() {
        // The space id is appended directly to the URL constant, followed by the network id and
        // network type as query parameters.
        HttpRequestUtils.httpGet(ConstantValue.getNetWorkStatementRulesUrl + getPreferences().getServiceSpaceId()
                        + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType(),
                new HttpCommonCallBackListener() {

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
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
                        // Cleared before parsing so a reload replaces the list instead of
                        // appending to it.
                        rules.clear();
                        NetSettlementRuleBean netSettlementRuleResponse = new Gson().fromJson(result, NetSettlementRuleBean.class);
                        // ResultCode -1 shows the no_right toast, but handling goes on, so any
                        // ResultValue is still listed and an empty result still shows the empty
                        // view.
                        if (netSettlementRuleResponse.getResultCode() == -1) {
                            showToast(R.string.no_right);
                        }
                        if (netSettlementRuleResponse.getResultValue() != null) {
                            rules.addAll(netSettlementRuleResponse.getResultValue());
                        }
                        // rules is set at declaration and is only cleared or added to, so it is
                        // never null here and the check comes down to emptiness.
                        if (rules == null || rules.size() == 0) {
                            showEmptyView();
                        } else {
                            hideEmptyView();
                        }
                        // The click listener reads rules by row position, so the adapter's rows
                        // must keep the same order as this list.
                        adapter.setData(rules);
                    }
                }
        );
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_net_settlement_rule;
    }
}
