/*
 * Lists the products attached to one customer contract, twenty per page, inside
 * CustomerContractDetailActivity. Each time the page becomes visible, onJustDoIt checks the host's
 * view-product permission and either reloads from page 1 or shows the no-permission panel.
 * loadData sends one GET for contractId and pageIndex. A successful response appends to devices,
 * the same list the adapter was built with, and advances pageIndex, so onLoadMore simply repeats
 * loadData. Tapping a row opens the product detail screen for that device.
 */
package com.elneto.esh.fragment.application.customer.contract;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.elneto.esh.activity.application.customer.contract.CustomerContractDetailActivity;
import com.elneto.esh.activity.application.product.product.ProductFileDetailActivity;
import com.elneto.esh.adapter.application.customer.project.ProjectDeviceAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customer.project.ProjectDeviceBean;
import com.elneto.esh.domain.application.product.product.ProductInfo;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ContractDeviceFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {
    XListView mXListView;
    LinearLayout ll_no_per;

    /**
     * Must be set through setContractId before the page becomes visible, because loadData puts it
     * straight into the URL.
     */
    private String contractId;
    /**
     * Shared by reference with the adapter, so clear and addAll here show up after
     * notifyDataSetChanged.
     */
    private List<ProductInfo> devices = new ArrayList<ProductInfo>();
    private ProjectDeviceAdapter adapter;
    private int pageIndex = 1;

    @Override
    public void initView() {
        mXListView.setAutoLoadEnable(false);
        mXListView.setPullRefreshEnable(true);
        mXListView.setPullLoadEnable(false);
        mXListView.setXListViewListener(this);
        adapter = new ProjectDeviceAdapter(getActivity(), devices);
        mXListView.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void addListneer() {
        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent();
                intent.setClass(getContext(), ProductFileDetailActivity.class);
                // Position i counts one row ahead of devices, so i - 1 picks the tapped device;
                // the cast relies on ProductInfo implementing Parcelable.
                intent.putExtra("productItemFlag", (Parcelable) devices.get(i - 1));
                startActivity(intent);
            }
        });
    }

    @Override
    public void onJustDoIt(boolean isVisibleToUser) {
        super.onJustDoIt(isVisibleToUser);
        if (isVisibleToUser) {
            // mContext is cast to CustomerContractDetailActivity, so this fragment works only when
            // hosted by that activity.
            if (((CustomerContractDetailActivity) mContext).getPermissions().isCanViewProduct()) {
                showLoadDialog();
                pageIndex = 1;
                devices.clear();
                // The list is emptied and redrawn before the request, so old rows do not show
                // while page 1 loads.
                adapter.notifyDataSetChanged();
                loadData();
                ll_no_per.setVisibility(View.GONE);
            } else {
                ll_no_per.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onLoadMore() {
        // There is no increment here: the last successful response already advanced pageIndex, for
        // example to 2 after page 1 succeeds.
        loadData();
    }

    @Override
    public void onRefresh() {
        devices.clear();
        adapter.notifyDataSetChanged();
        pageIndex = 1;
        loadData();
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_listview;
    }

    private void loadData() {
        String url = ConstantValue.getCustomerProductsByContractIdUrl + contractId + "&pageSize=20&pageIndex=" + pageIndex;

        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // An error switches to the empty view only when nothing is listed yet; rows from
                // earlier pages stay.
                if (devices.size() == 0) {
                    showEmptyView();
                    mXListView.setPullLoadEnable(false);
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // The redraw happens here, once per request, whether the request succeeded or
                // failed.
                adapter.notifyDataSetChanged();
                mXListView.stopRefresh();
                mXListView.stopLoadMore();
                mXListView.setRefreshTime(getResources().getString(R.string.refresh_just_now));
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("ResultCode") == 0) {
                        Gson gson = new Gson();
                        ProjectDeviceBean deviceBean = gson.fromJson(result, ProjectDeviceBean.class);
                        List<ProductInfo> list = deviceBean.getResultValue();
                        devices.addAll(list);
                        // pageIndex advances only on ResultCode 0, so a failed or -1 page is
                        // requested again on the next pull.
                        pageIndex++;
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
                    e.printStackTrace();
                }

            }
        });
    }
}
