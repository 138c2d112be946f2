/*
 * Lets the user pick one service network from a list loaded from the server, then returns the
 * choice to the calling screen. initView builds the toolbar, preferences, list and adapter.
 * initData reads any earlier choice from the intent and starts the first load. addListneer wires
 * pull-to-refresh and row taps. Each load refills serviceNetList and points selectedInfo at the
 * new object that carries selectedId. The toolbar's confirm action sends selectedInfo back. The
 * tap handler, the load callback and submitSelection all share selectedInfo, selectedId and
 * serviceNetList.
 */
package com.elneto.esh.activity.allocation;

import com.elneto.esh.R;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.elneto.esh.adapter.workorder.ServiceNetAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.base.BaseResponse;
import com.elneto.esh.domain.workorder.ServiceNetInfo;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.toolbar.DefaultNavigationBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 分单选择服务网点
 */

public class AllocationChooseServiceNetActivity extends BaseAnnotationActivity {

    /**
     * Left package-visible so the generated binder can assign them; both are null after unbinding.
     */
    RecyclerView mRecycleChooseNet;
    SmartRefreshLayout mRefreshChooseNet;
    private Preferences preferences;
    private ServiceNetAdapter adapter;
    private LinearLayoutManager layoutManager;
    //之前选择的服务网点对象
    private ServiceNetInfo selectedInfo;
    //之前选择的服务网点id
    private String selectedId;
    //服务网点列表
    private List<ServiceNetInfo> serviceNetList = new ArrayList<>();

    @Override
    public void addListneer() {
        // preferences and adapter must already exist when this runs, because the refresh callback
        // reads preferences and the tap listener is set on adapter; initView creates both.
        mRefreshChooseNet.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // Load-more is switched off in initView, so this callback is never needed.
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A refresh repeats the query of the first load, and the request's onFinished
                // stops the spinner.
                loadServiceNets(preferences.getServiceSpaceId(), preferences.getServiceNetworkId());
            }
        });

        // Keeps a single selection: every flag is cleared before the tapped item is set, so at
        // most one item is checked. selectedInfo takes the tapped object, and selectedId follows
        // it on the next load.
        adapter.setOnServiceItemClickListener(position -> {
            selectedInfo = serviceNetList.get(position);
            for (int i = 0; i < serviceNetList.size(); i++) {
                serviceNetList.get(i).setChecked(false);
            }
            serviceNetList.get(position).setChecked(true);
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void initData() {
        // A choice passed in by the caller sets both the selection and the id used to re-mark it
        // after loading. With no extra, nothing is preselected, and confirm only shows a toast
        // until a row is tapped.
        selectedInfo = getIntent().getParcelableExtra("choosedServiceNetItemFlag");
        if (selectedInfo != null) {
            selectedId = selectedInfo.getID();
        }
        loadServiceNets(preferences.getServiceSpaceId(), preferences.getServiceNetworkId());
    }

    @Override
    public void initView() {
        DefaultNavigationBar.Builder builder = new DefaultNavigationBar.Builder(this);
        builder.setTitle(getString(R.string.title_choose_service_net));
        builder.setRightText(getString(R.string.confirm));
        builder.setTitleColor(Color.WHITE);
        builder.setRightTextColor(Color.WHITE);
        builder.setRightClickListener(view -> submitSelection());
        builder.create();

        preferences = new Preferences(this);
        layoutManager = new LinearLayoutManager(this);
        mRecycleChooseNet.setLayoutManager(layoutManager);
        mRefreshChooseNet.setRefreshHeader(new ClassicsHeader(this));
        mRefreshChooseNet.setRefreshFooter(new ClassicsFooter(this));
        mRefreshChooseNet.setEnableLoadMore(false);
        // The adapter receives serviceNetList, the list that the tap handler indexes by position
        // and that each load refills.
        adapter = new ServiceNetAdapter(this, serviceNetList);
        mRecycleChooseNet.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_allocation_choose_servicenet;
    }


    /**
     * 提交选择的服务网点
     */
    private void submitSelection() {
        // Only a non-null selection is returned, under the extra key Data with RESULT_OK.
        // Otherwise the screen stays open and a toast asks for a choice.
        if (selectedInfo != null) {
            Intent result = new Intent();
            result.putExtra("Data", selectedInfo);
            setResult(RESULT_OK, result);
            finish();
        } else {
            Toast.makeText(mContext, getString(R.string.please_selected_service_net), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 网络请求服务网点
     *
     * @param serviceSpaceId   服务空间id
     * @param serviceNetworkId 服务网点id
     */
    private void loadServiceNets(String serviceSpaceId, String serviceNetworkId) {
        String url = "http://service.example/newapi/Accessory/GetServiceNetworks?"
                + "serviceSpaceId=" + serviceSpaceId
                + "&serviceNetworkId=" + serviceNetworkId;
        LogUtils.log("ChooseServiceNetActivit", "服务网点url：" + url);
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // The callback can arrive after the binder has cleared the views, so this check
                // stops finishRefresh from running on a torn-down screen.
                if (mRefreshChooseNet != null) {
                    mRefreshChooseNet.finishRefresh();
                }
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtils.log("ChooseServiceNetActivit", "ServiceNetworks-result：" + result);
                // Gson returns null for an empty body, and the check below then skips it without
                // feedback; a response that is not successful shows the server's error message
                // instead.
                BaseResponse response = new Gson().fromJson(result, new TypeToken<BaseResponse<List<ServiceNetInfo>>>() {
                }.getType());
                if (response != null) {
                    if (response.isSuccess()) {
                        List<ServiceNetInfo> newData = (List<ServiceNetInfo>) response.getResultValue();
                        // A tap since the last load has changed selectedInfo, so its id becomes
                        // the one kept selected across this reload.
                        if (selectedInfo != null) {
                            selectedId = selectedInfo.getID();
                        }
                        serviceNetList.clear();
                        serviceNetList.addAll(newData);
                        if (selectedId != null) {
                            // Points selectedInfo at the freshly loaded object with the same id,
                            // so confirm returns current data. With no match it keeps the old
                            // object, and with duplicate ids the last match wins. For example,
                            // selectedId 7 with loaded ids 3, 7 and 9 makes selectedInfo the
                            // second item.
                            for (ServiceNetInfo info : serviceNetList) {
                                if (selectedId.equals(info.getID())) {
                                    selectedInfo = info;
                                }
                            }
                        }
                        // Every load hands the adapter the id of the current selection, which is
                        // the last tapped item if there is one.
                        adapter.setSelectedId(selectedId);
                        adapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(mContext, response.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

}
