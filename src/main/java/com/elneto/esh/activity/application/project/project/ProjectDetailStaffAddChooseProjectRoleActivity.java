/*
 * Lets the user tick several roles from a server-loaded list and hands the ticked ones back to the
 * caller. initData reads the preselected ids and names from the intent and starts the request, and
 * the success callback fills chooseList and pre-ticks entries whose ID is among the preselected
 * ids. Tapping an item flips its checked flag. The title's right text collects the ticked entries,
 * joins them, and finishes with RESULT_OK, echoing the caller's "position" extra.
 */
package com.elneto.esh.activity.application.project.project;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.settlement.netsettlement.NetSettlementChooseNetAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.settlement.netsettlement.NetSettlementChooseNetBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.StringUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：选择角色页面
 */
public class ProjectDetailStaffAddChooseProjectRoleActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    @BindView(R.id.xlist_view)
    XListView xlist_view;
    @BindView(R.id.tl)
    TitleLayout tl;
    /**
     * The checked state lives on the beans in this list, which the callback, the tap handler and
     * the submit handler all share.
     */
    private ArrayList<NetSettlementChooseNetBean.ResultValueBean> chooseList = new ArrayList<>();
    private NetSettlementChooseNetAdapter adapter;

    /**
     * Filled from the intent and used to pre-tick items on load, then rebuilt from the ticked
     * entries on submit so ids and names stay in the same order.
     */
    private List<String> selectedIds = new ArrayList<String>();
    private List<String> selectedNames = new ArrayList<String>();

    private String roleIds;
    private String roleNames;

    /**
     * Sent unchanged as the roleType query parameter.
     */
    private int roleType = 3; //请求的角色类型
    /**
     * Read from the intent with a default of 0 and returned untouched so the caller can match the
     * result to its row.
     */
    private int position;

    @Override
    public void addListneer() {
        xlist_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //true表示 选中
                chooseList.get(position - 1).setChecked(!chooseList.get(position - 1).isChecked());

                // Passing the same list again makes the adapter redraw the flipped checkbox.
                adapter.setData(chooseList);

            }
        });
    }

    @Override
    public void initData() {
        roleIds = getIntent().getStringExtra("roleIds");
        roleNames = getIntent().getStringExtra("roleNames");
        selectedIds.clear();
        // A null or empty extra becomes "" and leaves selectedIds empty; "3,7" becomes ["3", "7"].
        if (TextUtils.isEmpty(roleIds)) {
            roleIds = "";
        } else {
            String[] split = roleIds.split(",");
            for (int i = 0; i < split.length; i++) {
                selectedIds.add(split[i]);
            }
        }
        if (TextUtils.isEmpty(roleNames)) {
            roleNames = "";
        } else {
            // Names use "、" as the separator, so "A、B" becomes ["A", "B"].
            String[] split = roleNames.split("、");
            for (int i = 0; i < split.length; i++) {
                selectedNames.add(split[i]);
            }
        }
        position = getIntent().getIntExtra("position", 0);
        loadRoleList();
    }

    @Override
    public void initView() {
        //选择网点的搜索与提交
        findViewById(R.id.view_search).setVisibility(View.GONE);
        findViewById(R.id.tv_search).setVisibility(View.GONE);
        findViewById(R.id.btn_submit).setVisibility(View.GONE);
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Opens MainActivity without finishing this screen.
                startActivity(new Intent(mContext, MainActivity.class));
            }
        }).setRightTextVisible(true).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
            @Override
            public void onRightTextClick() {
                selectedIds.clear();
                selectedNames.clear();
                roleIds = "";
                roleNames = "";

                // Walks chooseList in order, so each id lines up with its name in the joined
                // strings.
                for (int i = 0; i < chooseList.size(); i++) {
                    if (chooseList.get(i).isChecked()) {
                        selectedIds.add(chooseList.get(i).getID());
                        selectedNames.add(chooseList.get(i).getName());
                    }
                }
                // Ticked IDs 3 and 7 named A and B give "3,7" and "A、B"; with nothing ticked, both
                // extras stay "".
                if (selectedIds.size() != 0) {
                    roleIds = StringUtils.joinList(selectedIds, ",");
                    roleNames = StringUtils.joinList(selectedNames, "、");
                }
                Intent intent = new Intent();
                intent.putExtra("roleIds", roleIds);
                intent.putExtra("roleNames", roleNames);
                intent.putExtra("position", position);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        xlist_view.setXListViewListener(this);
        // Both pull actions are off, which is why onRefresh and onLoadMore do nothing.
        xlist_view.setPullRefreshEnable(false);
        xlist_view.setPullLoadEnable(false);

        adapter = new NetSettlementChooseNetAdapter(mContext);
        xlist_view.setAdapter(adapter);
    }

    /**
     * 获取角色列表
     */
    private void loadRoleList() {

        // The space id is appended directly after getRolesUrl, and the other values follow as
        // named query parameters.
        String RequstUrl = ConstantValue.getRolesUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()+"&roleType="+roleType;

        HttpRequestUtils.httpGet(RequstUrl, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // On failure the list stays empty and the empty view is shown.
                showEmptyView();
                xlist_view.setPullLoadEnable(false);
            }


            @Override
            public void onFinished() {
                super.onFinished();
                // Hides the loading dialog and stops both list indicators.
                hideLoadingDialog();
                xlist_view.stopRefresh();
                xlist_view.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                NetSettlementChooseNetBean bean = new Gson().fromJson(result, NetSettlementChooseNetBean.class);

                // A result code of -1 only shows a toast; the result values are still added below.
                if (bean.getResultCode() == -1) {
                    showToast(R.string.has_not_network);
                }
                // Appends to any entries already in the list.
                chooseList.addAll(bean.getResultValue());
                if (chooseList == null || chooseList.size() == 0) {
                    showEmptyView();
                    xlist_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    xlist_view.setPullLoadEnable(false);
                }

                //选中状态
                if (selectedIds != null) {
                    for (int i = 0; i < chooseList.size(); i++) {
                        for (int j = 0; j < selectedIds.size(); j++) {
                            if (selectedIds.get(j).equals(chooseList.get(i).getID())) {
                                chooseList.get(i).setChecked(true);
                                break;
                            }
                        }
                    }
                }
                adapter.setData(chooseList);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // Reuses the network-settlement choice layout, which is why its search and submit views
        // are hidden in initView.
        return R.layout.activity_net_settlement_choose_net;
    }


    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }
}
