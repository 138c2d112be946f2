/*
 * Shows the settlement rules for the current service space and network, and returns the tapped
 * rule to the screen that opened this one. loadData sends one GET built from the stored
 * preferences. The success callback refills the shared items list, switches the empty view and
 * passes the list to the adapter. A row tap sets RESULT_OK with that rule under the "data" extra
 * and closes the screen.
 */
package com.elneto.esh.activity.application.settlement.staffsettlement;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.settlement.netsettlement.NetSettlementRuleAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.settlement.netsettlement.NetSettlementRuleBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能：工程商结算-选择规则
 */
public class StaffSettlementRuleActivity extends BaseAnnotationActivity {
    TitleLayout tl;

    ListView list_view;

    private NetSettlementRuleAdapter adapter;
    /**
     * This single list backs both the adapter and the click handler, so click positions index it
     * directly.
     */
    private List<NetSettlementRuleBean.ResultValueBean> items = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.act_staff_settle_rule;
    }


    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The chosen rule goes back under the "data" key with RESULT_OK, and finish then
                // returns to the screen that started this one.
                intent.putExtra("data", (Serializable) items.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void initData() {
        loadData();
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Closing opens MainActivity without finishing this screen or setting a result.
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });

        adapter = new NetSettlementRuleAdapter(this);
        list_view.setAdapter(adapter);
    }

    private void loadData() {
        // The service space id is appended straight after the base URL, so that constant must end
        // with the parameter name it fills; network id and type follow as separate parameters.
        HttpRequestUtils.httpGet(ConstantValue.getStaffStatementRulesUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" +
                getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType(), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // On failure the current items are left as they are, and only the empty view is
                // shown.
                showEmptyView();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // The loading dialog is hidden only in this callback.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Clearing first makes each response replace the previous rows rather than add to
                // them.
                items.clear();

                NetSettlementRuleBean bean = new Gson().fromJson(result, NetSettlementRuleBean.class);
                // A result code of -1 only shows a toast; any rows in resultValue are still added
                // below.
                if (bean.getResultCode() == -1) {
                    showToast(R.string.no_more_data);
                }
                if (bean.getResultValue() != null) {
                    items.addAll(bean.getResultValue());
                }
                // items is never null here, so only the size decides: zero rows shows the empty
                // view, and three rows hides it.
                if (items != null && items.size() != 0) {
                    hideEmptyView();
                } else {
                    showEmptyView();
                }
                // The adapter receives the same list instance that the click handler reads from.
                adapter.setData(items);
            }
        });
    }
}
