/*
 * Shows the devices of one customer project in a pull-to-refresh list and reloads them from the
 * server whenever the fragment becomes visible or the list is pulled. setProjectId has to be
 * called before a load, because the id is appended to the request URL. A successful response
 * replaces the whole device list, while a failed one shows the server's error message as a toast.
 * The finish callback stops the refresh header and hides the loading dialog.
 */
package com.elneto.esh.fragment.application.customer.project;

import android.widget.Toast;

import butterknife.BindView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.application.customer.customer.CustomerDetailFragmentDetailAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.base.BaseResponse;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.workorder.DeviceInfoAttribute;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class CustomerProjectDetailFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {
    @BindView(R.id.lv_devices)
    XListView mProductListView;
    /**
     * The backing list is shared with the adapter. It is cleared and refilled in place rather than
     * replaced, so the adapter keeps working on the same list object.
     */
    private List<DeviceInfoAttribute> devices = new ArrayList<>();
    private CustomerDetailFragmentDetailAdapter deviceAdapter;
    private String projectId;

    @Override
    public void initData() {
        loadDevices();
    }

    @Override
    public void initView() {
        deviceAdapter = new CustomerDetailFragmentDetailAdapter(devices, getContext());
        // Load-more stays off because onLoadMore does nothing; only pull-to-refresh triggers a
        // reload.
        mProductListView.setPullLoadEnable(false);
        mProductListView.setXListViewListener(this);
        mProductListView.setAdapter(deviceAdapter);
    }

    @Override
    public void addListneer() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_application_project;
    }


    @Override
    public void onJustDoIt(boolean visible) {
        super.onJustDoIt(visible);
        // Visibility can be reported before initView has created the adapter, hence the null
        // check. Clearing first leaves the list empty while the request is in flight.
        if (visible) {
            showLoadDialog();
            devices.clear();
            if (deviceAdapter != null) {
                deviceAdapter.notifyDataSetChanged();
            }
            loadDevices();
        }
    }

    @Override
    public void onRefresh() {
        devices.clear();
        // Unlike onJustDoIt, this relies on initView having already created the adapter.
        deviceAdapter.notifyDataSetChanged();
        loadDevices();
    }

    @Override
    public void onLoadMore() {

    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    private void loadDevices() {
        HttpRequestUtils.httpGet(ConstantValue.getCustomerProjectDetailUrl + projectId, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                mProductListView.stopRefresh();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                BaseResponse<List<DeviceInfoAttribute>> baseResponse = new Gson().fromJson(result,
                        new TypeToken<BaseResponse<List<DeviceInfoAttribute>>>() {
                        }.getType());
                // A null parse result, such as Gson gives for an empty body, is ignored without a
                // message.
                if (baseResponse != null) {
                    if (baseResponse.isSuccess()) {
                        applyResponse(baseResponse);
                    } else {
                        Toast.makeText(getActivity(), baseResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    private void applyResponse(BaseResponse<List<DeviceInfoAttribute>> response) {
        // Clearing again here means two overlapping loads still end with one copy of the devices,
        // since each response wipes the list before adding its own.
        devices.clear();
        List<DeviceInfoAttribute> devicesTmp = response.getResultValue();
        devices.addAll(devicesTmp);
        deviceAdapter.notifyDataSetChanged();
    }
}
