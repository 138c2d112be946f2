/*
 * Lists the roles for the current service space and network, filtered by a role type from the
 * intent, in one request with no paging. The user taps a role and confirms, and the activity
 * returns it with the position it was opened with. initData reads the earlier choice, the role
 * type and the position, then calls loadData. The response goes into items, and the earlier choice
 * is checked again by ID. The adapter, bean type and selection handling are the same ones the
 * network chooser uses.
 */
package com.elneto.esh.activity.application.organization.common;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.settlement.netsettlement.NetSettlementChooseNetAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.settlement.netsettlement.NetSettlementChooseNetBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;

public class OrganizationChooseRoleActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    XListView xlist_view;
    TitleLayout tl;
    private ArrayList<NetSettlementChooseNetBean.ResultValueBean> items = new ArrayList<NetSettlementChooseNetBean.ResultValueBean>();
    private NetSettlementChooseNetAdapter adapter;
    private int selectedIndex = -1;
    private NetSettlementChooseNetBean.ResultValueBean selectedBean;
    private int position;//原始位置
    /**
     * Sent as the roleType query parameter; 0 when the intent has no "type" extra.
     */
    private int roleType = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_organization_choose_role;
    }

    @Override
    public void addListneer() {

        xlist_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the list header
                selectedIndex = position - 1;
                // Only the tapped row stays checked. List position 1 maps to items[0] because of
                // the header offset.
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).setChecked(false);
                }
                selectedBean = items.get(selectedIndex);
                items.get(selectedIndex).setChecked(true);
                adapter.setData(items);
            }
        });

    }

    @Override
    public void initData() {
        selectedBean = (NetSettlementChooseNetBean.ResultValueBean) getIntent().getSerializableExtra("fromBean");
        // Role type and position come from the intent; the earlier choice may be null.
        roleType = getIntent().getIntExtra("type", 0);
        position = getIntent().getIntExtra("position", 0);
        loadData();
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        }).setRightTextVisible(true).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
            @Override
            public void onRightTextClick() {
                // Confirming with nothing chosen shows a toast asking for a service role, and the
                // activity stays open.
                if (selectedBean == null) {
                    showToast("请选择服务角色");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("data", selectedBean);
                intent.putExtra("position", position);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        xlist_view.setXListViewListener(this);
        // Both pull gestures are off because the whole list arrives in one response, so onRefresh
        // and onLoadMore do nothing.
        xlist_view.setPullRefreshEnable(false);
        xlist_view.setPullLoadEnable(false);
        adapter = new NetSettlementChooseNetAdapter(mContext);
        xlist_view.setAdapter(adapter);
    }

    /**
     * Builds the GET URL from the stored space id, network id and network type plus roleType. The
     * result is appended to items without clearing them first.
     */
    private void loadData() {
        // 不需要分页
        HttpRequestUtils.httpGet(ConstantValue.getRolesByServiceSpaceUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&roleType=" + roleType, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showEmptyView();
                xlist_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                xlist_view.stopRefresh();
                xlist_view.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                NetSettlementChooseNetBean bean = new Gson().fromJson(result, NetSettlementChooseNetBean.class);
                // A result code of -1 shows "no more data" and returns before the list, the empty
                // view or the selection are touched.
                if (bean.getResultCode() == -1) {
                    showToast(R.string.no_more_data);
                    return;
                }
                items.addAll(bean.getResultValue());
                if (items != null && items.size() != 0) {
                    hideEmptyView();
                    // Load-more stays disabled whether or not rows arrived; only the empty view
                    // differs between the branches.
                    xlist_view.setPullLoadEnable(false);
                } else {
                    showEmptyView();
                    xlist_view.setPullLoadEnable(false);
                }
                // Marks the earlier choice again by matching IDs; the first match sets
                // selectedIndex.
                if (selectedBean != null) {
                    for (int i = 0; i < items.size(); i++) {
                        if (selectedBean.getID().equals(items.get(i).getID())) {
                            items.get(i).setChecked(true);
                            selectedIndex = i;
                            break;
                        }
                    }
                }
                adapter.setData(items);
            }
        });
    }

    /**
     * Left empty because initView disables both pull gestures.
     */
    @Override
    public void onLoadMore() {
    }

    @Override
    public void onRefresh() {
    }
}
