/*
 * Lists the devices of one service plan, twenty per page, with pull-to-refresh and load-more, and
 * opens a device's detail screen when a row is tapped. The host must be a
 * ServicePlanDetailActivity: showing, refreshing and loading more each first ask its permission
 * bean whether products may be viewed, and without that permission the fragment shows the
 * no-permission footer or stops the pull. With permission, loadDevices requests page pageIndex for
 * the planId given to setPlanId, adds the rows to deviceList, which the adapter also uses, and
 * moves pageIndex on. A reply whose page no longer matches pageIndex is dropped, so a refresh back
 * to page 1 ignores replies still pending for later pages.
 */
package com.elneto.esh.fragment.fragmenthelp;

import com.elneto.esh.R;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.elneto.esh.activity.ProductFileDetailActivity;
import com.elneto.esh.activity.fragmenthelp.ServicePlanDetailActivity;
import com.elneto.esh.adapter.inventory.ProjectDeviceAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.ProductInfo;
import com.elneto.esh.domain.inventory.ProjectDeviceBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//服务方案详情-设备
public class PlanDeviceFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {

    /**
     * The view binder assigns these two fields directly, so they are package-private.
     */
    XListView mXListView;
    LinearLayout ll_no_per;
    private ProjectDeviceAdapter adapter;
    private List<ProductInfo> deviceList = new ArrayList<>();
    /**
     * Next page to ask for, counting from 1; showing the fragment and refreshing set it back to 1,
     * and only a successful page increases it.
     */
    private int pageIndex = 1;
    private String planId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contract_plans;
    }

    @Override
    public void initView() {
        mXListView.setAutoLoadEnable(false);
        mXListView.setPullRefreshEnable(true);
        mXListView.setPullLoadEnable(true);
        mXListView.setXListViewListener(this);
        adapter = new ProjectDeviceAdapter(getActivity(), deviceList);
        mXListView.setAdapter(adapter);
    }

    @Override
    public void addListneer() {
        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(getContext(), ProductFileDetailActivity.class);
                // List positions are one ahead of deviceList, so position 1 is index 0; the cast
                // throws unless ProductInfo implements Parcelable.
                intent.putExtra("productItemFlag", (Parcelable) deviceList.get(position-1));
                startActivity(intent);
            }
        });
    }

    @Override
    public void onJustDoIt(boolean isShowed) {
        super.onJustDoIt(isShowed);
        if (isShowed) {
            // mContext is cast to ServicePlanDetailActivity, so any other host activity throws
            // ClassCastException here.
            if (((ServicePlanDetailActivity) mContext).getPermissionBean().isCanViewProduct()) {
                showLoadDialog();
                pageIndex = 1;
                // Clearing and redrawing before the request means rows from an earlier visit are
                // not shown while page 1 loads.
                deviceList.clear();
                adapter.notifyDataSetChanged();
                loadDevices();
                ll_no_per.setVisibility(View.GONE);

            } else {
                ll_no_per.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onLoadMore() {
        if (!((ServicePlanDetailActivity) mContext).getPermissionBean().isCanViewProduct()) {
            mXListView.stopLoadMore();
            // Without permission the pull is ended and load-more is turned off, so it cannot start
            // again.
            mXListView.setPullLoadEnable(false);
            return;
        }
        loadDevices();
    }

    @Override
    public void onRefresh() {
        if (!((ServicePlanDetailActivity) mContext).getPermissionBean().isCanViewProduct()) {
            mXListView.stopRefresh();
            mXListView.setPullLoadEnable(false);
            return;
        }
        deviceList.clear();
        adapter.notifyDataSetChanged();
        pageIndex = 1;
        loadDevices();
    }

    private void loadDevices() {
        // The page this request is for. For example, with pages 1 and 2 loaded, pageIndex is 3 and
        // load-more asks for page 3; if the user refreshes, pageIndex goes back to 1, and when the
        // page-3 reply arrives 3 is not 1, so it is ignored.
        final int requestedPage = pageIndex;
        HttpRequestUtils.httpGet(ConstantValue.getCustomerProductsByServicePlanIdUrl + planId + "&pageSize=20&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (requestedPage != pageIndex) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("ResultCode") == 0) {
                        ProjectDeviceBean projectDeviceBean = new Gson().fromJson(result, ProjectDeviceBean.class);
                        List<ProductInfo> productInfoList = projectDeviceBean.getResultValue();
                        deviceList.addAll(productInfoList);
                        pageIndex += 1;
                        // An empty list after adding means the plan returned no devices at all, so
                        // load-more is turned off and no further page is requested.
                        if (deviceList.size() == 0) {
                            showEmptyView();
                            mXListView.setPullLoadEnable(false);
                        } else {
                            hideEmptyView();
                            mXListView.setPullLoadEnable(true);
                        }
                    } else if (jsonObject.getInt("ResultCode") == -1) {
                        if (deviceList.size() == 0) {
                            showEmptyView();
                            mXListView.setPullLoadEnable(false);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Any failure shows the empty view and turns off load-more, even when rows are
                // already listed.
                showEmptyView();
                mXListView.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Closes the loading dialog opened in onJustDoIt, shows the rows changed in
                // onSuccess and stops both pull animations.
                hideLoadingDialog();
                adapter.notifyDataSetChanged();
                mXListView.stopRefresh();
                mXListView.stopLoadMore();
                mXListView.setRefreshTime(getResources().getString(R.string.refresh_just_now));
            }
        });
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }
}
