/*
 * Shows the service networks fetched for the service space id and network id stored in
 * Preferences, lets the user tick one, and returns that network to the caller. initView sets up
 * the list and refresh views. addListneer connects pull-to-refresh to a reload and connects item
 * taps to single-choice marking. initData reads any preselected network from the launching intent,
 * then starts the first load. The choice lives in selectedServiceNet and selectedNetId, which the
 * tap handler writes and each reload reads. Tapping the title bar's right text returns the choice
 * as a RESULT_OK result under the "Data" extra.
 */
package com.elneto.esh.activity.application.accessory.netallocation;

import android.content.Intent;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ServiceNetAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.base.BaseResponse;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.workorder.ServiceNetInfo;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.titlelayout.TitleLayout;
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
 * 分配服务网点页面
 */
public class AllocationChooseServiceNetActivity extends BaseAnnotationActivity {
    RecyclerView mRecycleChooseNet;

    SmartRefreshLayout mRefreshChooseNet;

    TitleLayout tl;

    private ServiceNetAdapter adapter;

    private LinearLayoutManager layoutManager;
    private Preferences preferences;

    //服务网点数据源

    private List<ServiceNetInfo> serviceNetList = new ArrayList<>();

    /**
     * Holds the network the user last tapped, or the one passed in by the caller. While it is
     * null, submitting only shows a hint.
     */
    private ServiceNetInfo selectedServiceNet;

    /**
     * Id of selectedServiceNet. Both fields are set together, in initData and in the tap handler.
     */
    private String selectedNetId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_allocation_choose_servicenet;
    }

    @Override
    public void initView() {
        tl.setCloseVisible(false).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
            @Override
            public void onRightTextClick() {
                submitChoice();
            }
        });
        // initData and the refresh listener read the service space id and network id from this
        // instance, so it has to exist before either of them runs.
        preferences = new Preferences(this);
        layoutManager = new LinearLayoutManager(this);
        mRecycleChooseNet.setLayoutManager(layoutManager);
        mRefreshChooseNet.setRefreshHeader(new ClassicsHeader(this));
        mRefreshChooseNet.setRefreshFooter(new ClassicsFooter(this));
        // Only pull-down refresh is used. The load-more callback below stays empty because loading
        // more is switched off here.
        mRefreshChooseNet.setEnableLoadMore(false);

        // The adapter is given serviceNetList itself, so later loads that clear and refill this
        // list change what the adapter shows once it is notified.
        adapter = new ServiceNetAdapter(this, serviceNetList);
        mRecycleChooseNet.setAdapter(adapter);
    }

    @Override
    public void addListneer() {
        mRefreshChooseNet.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadServiceNets(preferences.getServiceSpaceId(), preferences.getServiceNetworkId());
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });

        adapter.setOnServiceItemClickListener(new ServiceNetAdapter.OnServiceItemClickLisener() {
            @Override
            public void onItemClick(int position) {
                // Single choice: every item is unchecked first, then only the tapped one is
                // checked. For example, tapping position 2 of 4 leaves items 0, 1 and 3 unchecked
                // and item 2 checked.
                selectedServiceNet = serviceNetList.get(position);
                selectedNetId = selectedServiceNet.getID();
                for (int i = 0; i < serviceNetList.size(); i++) {
                    serviceNetList.get(i).setChecked(false);
                }
                serviceNetList.get(position).setChecked(true);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData() {
        // A previously chosen network may come in as a Parcelable extra. When it is absent, the
        // screen starts with nothing selected.
        selectedServiceNet = getIntent().getParcelableExtra("choosedServiceNetItemFlag");
        if (selectedServiceNet != null) {
            selectedNetId = selectedServiceNet.getID();
        }
        loadServiceNets(preferences.getServiceSpaceId(), preferences.getServiceNetworkId());
    }

    private void submitChoice() {
        // Without a selection the screen stays open and shows a hint instead of returning a
        // result.
        if (selectedServiceNet != null) {
            Intent intent = new Intent();
            intent.putExtra("Data", selectedServiceNet);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            Toast.makeText(mContext, getString(R.string.choose_servicenet_tips), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Appends both ids to the base URL as query parameters. With ids A and B, the tail is
     * "serviceSpaceId=A&serviceNetworkId=B".
     */
    private String buildServiceNetUrl(String serviceSpaceId, String serviceNetId) {
        return ConstantValue.getAccessoryServiceNetworksUrl
                + "serviceSpaceId=" + serviceSpaceId
                + "&serviceNetworkId=" + serviceNetId;
    }

    private void loadServiceNets(String serviceSpaceId, String serviceNetId) {
        HttpRequestUtils.httpGet(buildServiceNetUrl(serviceSpaceId, serviceNetId), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // Closes the loading dialog and stops the pull-down refresh animation once the
                // request ends.
                hideLoadingDialog();
                mRefreshChooseNet.finishRefresh();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                BaseResponse<List<ServiceNetInfo>> baseResponse = new Gson().
                        fromJson(result, new TypeToken<BaseResponse<List<ServiceNetInfo>>>() {
                        }.getType());

                // A null parse result ends the callback without touching the list or showing an
                // error.
                if (baseResponse == null) return;
                if (baseResponse.isSuccess()) {
                    List<ServiceNetInfo> servicenets = baseResponse.getResultValue();
                    // The list is refilled in place because the adapter holds this same list
                    // object.
                    serviceNetList.clear();
                    serviceNetList.addAll(servicenets);
                    // The current selection's id is handed to the adapter after every load, so
                    // the latest pick is marked again.
                    adapter.setSelectedId(selectedNetId);
                    adapter.notifyDataSetChanged();
                } else {
                    // A response that parses but reports failure keeps the old list and shows the
                    // server's error message.
                    Toast.makeText(mContext, baseResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
