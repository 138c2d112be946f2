/*
 * Loads the service categories for the current space and network once on start and shows them in a
 * list whose refresh and load-more are disabled. Tapping a row returns that category to the caller
 * as the `data` extra with `RESULT_OK` and closes the screen. `list_view` is set by the generated
 * view binder and must be bound before `initView` and `addListneer` use it. The HTTP callback
 * replaces `serviceTypes` with the response's values, toggles the empty view by size, and hands
 * the list to the adapter.
 */
package com.elneto.esh.activity.fragmenthelp;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.fragmenthelp.ChooseServiceTypeAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.ServiceTypeBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.XListView;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChooseServiceTypeActivity extends BaseAnnotationActivity implements XListView.IXListViewListener{
    XListView list_view;
    private ChooseServiceTypeAdapter adapter;
    private List<ServiceTypeBean.ResultValueBean> serviceTypes = new ArrayList<>();

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 1, the first data row, maps to index 0 of `serviceTypes`; the bean is
                // cast to `Serializable` so it can travel in the Intent.
                Intent intent = new Intent();
                // position 0 is the list header
                intent.putExtra("data", (Serializable) serviceTypes.get(position-1));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        findViewById(R.id.im_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        loadServiceTypes();
    }

    @Override
    public void initView() {
        list_view.setXListViewListener(this);
        // With both pulls disabled, the empty `onRefresh` and `onLoadMore` are not reached by
        // gestures.
        list_view.setPullRefreshEnable(false);
        list_view.setPullLoadEnable(false);
        adapter = new ChooseServiceTypeAdapter(this);
        list_view.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_service_type;
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {

    }

    private void loadServiceTypes() {
        // The space id is appended straight after the base constant with no key of its own; the
        // other two values get named query keys.
        String url = ConstantValue.getServiceCategorysByCustomerUrl + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // Runs after success or error, hiding the loading dialog and stopping both list
                // indicators.
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Clearing first makes a repeat load replace the list instead of appending to it.
                serviceTypes.clear();
                ServiceTypeBean serviceTypeBean = new Gson().fromJson(result, ServiceTypeBean.class);
                // A code of -1 only shows a toast; the result value is still added below.
                if (serviceTypeBean.getResultCode() == -1) {
                    showToast(R.string.no_more);
                }
                serviceTypes.addAll(serviceTypeBean.getResultValue());
                // The empty view is chosen by list size, so an empty result shows it and one or
                // more rows hide it.
                if (serviceTypes != null && serviceTypes.size() != 0) {
                    hideEmptyView();
                } else {
                    showEmptyView();
                }
                adapter.setItems(serviceTypes);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // On a request error the empty view is shown and load-more is kept off.
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }
        });
    }
}
