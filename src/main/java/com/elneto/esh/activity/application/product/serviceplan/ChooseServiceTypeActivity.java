/*
 * Shows the service types available for the current service space and network and returns the one
 * the user taps to the calling screen. initData starts a single request. Its success handler
 * replaces serviceTypes with the parsed list, toggles the empty view and hands the list to the
 * adapter, while onFinished hides the loading dialog and stops both list spinners. Paging and
 * pull-to-refresh are off, so the list loads once per visit.
 */
package com.elneto.esh.activity.application.product.serviceplan;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.product.serviceplan.ChooseServiceTypeAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.ServiceTypeBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: 制定服务计划-选择服务类型 页面
 */

public class ChooseServiceTypeActivity extends BaseAnnotationActivity {
    private ChooseServiceTypeAdapter adapter;
    /**
     * Backing list for the rows; the click handler indexes it, so it must match what the adapter
     * shows.
     */
    private List<ServiceTypeBean.ResultValueBean> serviceTypes = new ArrayList<>();
    @BindView(R.id.list_view)
    XListView list_view;
    @BindView(R.id.tl)
    TitleLayout tl;

    @Override
    public void initData() {
        loadServiceTypes();
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });

        // Both pull gestures are off, so loadServiceTypes runs only from initData.
        list_view.setPullRefreshEnable(false);
        list_view.setPullLoadEnable(false);

        adapter = new ChooseServiceTypeAdapter(this);
        list_view.setAdapter(adapter);
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // Row positions are one ahead of serviceTypes, so row 1 returns
                // serviceTypes.get(0); the record goes back as a Serializable under "data" with
                // RESULT_OK.
                intent.putExtra("data", (Serializable) serviceTypes.get(position - 1));
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_service_type;
    }

    /**
     * 获取服务类型列表
     */
    private void loadServiceTypes() {

        // The space id follows the base URL directly, and the network id and type follow as named
        // query parameters.
        HttpRequestUtils.httpGet(ConstantValue.getServiceCategorysByCustomerUrl + getPreferences().getServiceSpaceId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType(), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // On a network error the empty view shows and load-more stays off.
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                list_view.stopLoadMore();
                list_view.stopRefresh();
            }
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                serviceTypes.clear();
                Gson gson = new Gson();
                ServiceTypeBean serviceTypeBean = gson.fromJson(result, ServiceTypeBean.class);
                // A result code of -1 only adds a no-more-data toast; the result value is still
                // added and decides the empty view.
                if (serviceTypeBean.getResultCode() == -1) {
                    showToast(R.string.no_more_data);
                }
                serviceTypes.addAll(serviceTypeBean.getResultValue());
                if (serviceTypes == null || serviceTypes.size() == 0) {
                    showEmptyView();
                } else {
                    hideEmptyView();
                }
                adapter.setData(serviceTypes);
            }
        });
    }
}
