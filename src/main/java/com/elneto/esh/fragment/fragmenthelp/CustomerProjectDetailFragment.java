/*
 * Lists device attributes for one customer project in a pull-to-refresh list. It requests them
 * over HTTP when the page becomes visible or is pulled down. initView builds the adapter over the
 * devices list. Both load paths clear devices and notify the adapter before the request, and
 * appendResults then adds the response rows, so each load replaces the previous contents.
 * setProjectId should be called before loading because the id is appended to the base URL.
 */
package com.elneto.esh.fragment.fragmenthelp;

import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.adapter.DeviceFileDetailAttributeAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.base.BaseResponse;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.workorder.DeviceInfoAttribute;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.XListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class CustomerProjectDetailFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {

    /**
     * Package-private so the view binder in this package can assign it.
     */
    XListView mProductListView;

    private DeviceFileDetailAttributeAdapter adapter;
    private List<DeviceInfoAttribute> devices = new ArrayList<>();
    private String projectId;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_customerproject_detail;
    }

    @Override
    public void initView() {
        //初始化适配器
        adapter = new DeviceFileDetailAttributeAdapter(devices, getContext());

        mProductListView.setPullLoadEnable(false);
        mProductListView.setXListViewListener(this);
        mProductListView.setAdapter(adapter);
    }

    @Override
    public void initData() {
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void onJustDoIt(boolean isVisible) {
        super.onJustDoIt(isVisible);
        if (isVisible) {
            // Clearing before the request removes stale rows while the new project data loads.
            showLoadDialog();
            devices.clear();
            adapter.notifyDataSetChanged();
            loadProjectDetail();
        }
    }

    private void loadProjectDetail() {

        // The project id is appended raw to the constant URL; for example, id 7 becomes the final
        // path or query text "7".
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
                BaseResponse<List<DeviceInfoAttribute>> baseResponse = new Gson().fromJson(result, new TypeToken<BaseResponse<List<DeviceInfoAttribute>>>() {
                }.getType());
                if (baseResponse != null) {
                    // A failed response shows the server's error message as a toast and leaves the
                    // list empty, because it was cleared before the request.
                    if (baseResponse.isSuccess()) {
                        appendResults(baseResponse);
                    } else {
                        Toast.makeText(getActivity(), baseResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Load-more is disabled in initView, so this callback has nothing to do.
     */
    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        // Uses the same clear-then-load order as the visible path, but shows no loading dialog.
        devices.clear();
        adapter.notifyDataSetChanged();
        loadProjectDetail();

    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    /**
     * Appends rather than replaces; the callers' earlier clear is what keeps results from one load
     * from piling onto the previous load.
     */
    private void appendResults(BaseResponse<List<DeviceInfoAttribute>> baseResponse) {
        List<DeviceInfoAttribute> results = baseResponse.getResultValue();
        devices.addAll(results);
        adapter.notifyDataSetChanged();
    }
}
