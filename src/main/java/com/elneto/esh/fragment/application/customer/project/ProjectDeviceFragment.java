/*
 * Lists the products of one customer project page by page, 20 per request, with pull-to-refresh
 * and load-more. Each time the fragment becomes visible, it either resets to page 1 and reloads,
 * or shows the no-permission panel if the hosting project detail activity does not allow products
 * to be viewed. loadDevices builds the request from projectId and the current page. A success
 * appends that page and advances pageIndex, and the finish callback redraws the list and stops
 * both indicators. setProjectId has to be called before loading, and the host has to be
 * AppCustomerProjectDetailActivity because onJustDoIt casts the context to it.
 */
package com.elneto.esh.fragment.application.customer.project;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.customer.project.AppCustomerProjectDetailActivity;
import com.elneto.esh.activity.application.product.product.ProductFileDetailActivity;
import com.elneto.esh.adapter.application.customer.project.ProjectDeviceAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customer.project.ProjectDeviceBean;
import com.elneto.esh.domain.application.product.product.ProductInfo;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProjectDeviceFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {
    @BindView(R.id.lv_devices)
    XListView mXListView;
    @BindView(R.id.ll_no_per)
    LinearLayout ll_no_per;

    private List<ProductInfo> devices = new ArrayList<>();
    private ProjectDeviceAdapter deviceAdapter;
    private String projectId;
    /**
     * Page size and 1-based page number, sent with every request. pageIndex is the next page to
     * fetch.
     */
    private int pageSize = 20;
    private int pageIndex = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_devices;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Load-more starts off and is switched on only once the loaded list is non-empty.
        mXListView.setAutoLoadEnable(false);
        mXListView.setPullRefreshEnable(true);
        mXListView.setPullLoadEnable(false);
        mXListView.setXListViewListener(this);
        deviceAdapter = new ProjectDeviceAdapter(getActivity(), devices);
        mXListView.setAdapter(deviceAdapter);
    }

    @Override
    public void addListneer() {
        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(getContext(), ProductFileDetailActivity.class);
                // position - 1 skips the list header
                intent.putExtra("productItemFlag", (Parcelable) devices.get(position - 1));
                startActivity(intent);
            }
        });
    }

    @Override
    public void onJustDoIt(boolean visible) {
        super.onJustDoIt(visible);
        if (visible) {
            // The cast assumes the fragment lives in AppCustomerProjectDetailActivity; any other
            // host throws ClassCastException.
            if (((AppCustomerProjectDetailActivity) mContext).getPermissions().isCanViewProduct()) {
                showLoadDialog();
                // Resetting to page 1 and clearing the list means every return to this fragment
                // refetches from the first page.
                pageIndex = 1;
                devices.clear();
                deviceAdapter.notifyDataSetChanged();
                loadDevices();
                ll_no_per.setVisibility(View.GONE);
            } else {
                ll_no_per.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onLoadMore() {
        // Fetches pageIndex as advanced by the last success. For example, after pages 1 and 2 have
        // loaded, pageIndex is 3.
        loadDevices();
    }

    @Override
    public void onRefresh() {
        devices.clear();
        deviceAdapter.notifyDataSetChanged();
        // Same reset as in onJustDoIt, but without the loading dialog or the permission check.
        pageIndex = 1;
        loadDevices();
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    private void loadDevices() {
        // Example: with pageIndex 2, "&pageSize=20&pageIndex=2" follows the base URL and project
        // id.
        HttpRequestUtils.httpGet(ConstantValue.getCustomerProductsByProjectIdUrl + projectId + "&pageSize=" + pageSize + "&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A request failure shows the empty view and stops paging, but keeps any rows
                // already in devices.
                showEmptyView();
                mXListView.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // The adapter is redrawn here after success or failure, not inside onSuccess.
                deviceAdapter.notifyDataSetChanged();
                mXListView.stopRefresh();
                mXListView.stopLoadMore();
                mXListView.setRefreshTime(getResources().getString(R.string.string_refresh_time));
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // ResultCode is read with org.json first, and only code 0 is parsed into the
                    // typed bean with Gson. A missing ResultCode ends in the JSONException catch.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        ProjectDeviceBean response = new Gson().fromJson(result, ProjectDeviceBean.class);
                        List<ProductInfo> pageDevices = response.getResultValue();
                        devices.addAll(pageDevices);
                        // pageIndex advances even when the page is empty, so the next load-more
                        // asks for the page after it.
                        pageIndex++;
                        // The check covers the whole list, not just this page. A first page of 5
                        // items turns load-more on, and a later empty page leaves it on because
                        // the list is still non-empty.
                        if (devices.size() == 0) {
                            showEmptyView();
                            mXListView.setPullLoadEnable(false);
                        } else {
                            hideEmptyView();
                            mXListView.setPullLoadEnable(true);
                        }
                    } else if (jsonObject.getInt("ResultCode") == -1) {
                        if (devices.size() == 0) {
                            showEmptyView();
                            mXListView.setPullLoadEnable(false);
                        }
                    }


                } catch (JSONException e) {
                    // Malformed JSON or a missing ResultCode is only printed, and the user gets no
                    // message.
                    e.printStackTrace();
                }
            }
        });
    }
}
