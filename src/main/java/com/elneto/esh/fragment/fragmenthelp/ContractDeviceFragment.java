/*
 * Shows the devices linked to one contract as a paged pull-to-refresh list, and opens a product
 * detail screen when a row is tapped. Every load first checks the host activity's product-view
 * permission; without it the list stops its indicators and a no-permission footer is shown.
 * onJustDoIt and onRefresh clear products and restart at page 1, onLoadMore fetches the current
 * pageIndex, and loadDevices appends each accepted page and advances the index. contractId is read
 * into the url, so setContractId has to run before the first load. mContext is cast to
 * CustomerContractDetailActivity, so the fragment works only inside that activity.
 */
package com.elneto.esh.fragment.fragmenthelp;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.elneto.esh.R;
import com.elneto.esh.activity.ProductFileDetailActivity;
import com.elneto.esh.activity.fragmenthelp.CustomerContractDetailActivity;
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

//设备列表
public class ContractDeviceFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {

    XListView mXListView;
    LinearLayout ll_no_per;

    /**
     * Appended unchanged to the request url; supplied by the host through setContractId.
     */
    private String contractId;
    private ProjectDeviceAdapter adapter;
    /**
     * Rows behind the adapter and the source of item clicks; cleared on restart and appended once
     * per page.
     */
    private List<ProductInfo> products = new ArrayList<>();
    /**
     * Next 1-based page to request; incremented after each page that is accepted.
     */
    private int pageIndex = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contract_products;
    }

    @Override
    public void initView() {

        //不自动加载
        mXListView.setAutoLoadEnable(false);
        //下拉刷新
        mXListView.setPullRefreshEnable(true);
        //上拉加载更多
        mXListView.setPullLoadEnable(true);
        mXListView.setXListViewListener(this);

        adapter = new ProjectDeviceAdapter(getActivity(), products);
        mXListView.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    //设备列表点击
    @Override
    public void addListneer() {
        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row's ProductInfo is cast to Parcelable and sent under
                // productItemFlag, so ProductInfo must implement Parcelable.
                Intent intent = new Intent();
                intent.setClass(getContext(), ProductFileDetailActivity.class);
                // position - 1 skips the list header
                intent.putExtra("productItemFlag", (Parcelable) products.get(position - 1));
                startActivity(intent);
            }
        });
    }

    @Override
    public void onJustDoIt(boolean isJust) {
        super.onJustDoIt(isJust);
        if (isJust) {
            // Permission is checked again on each visit. When granted, the loading dialog shows,
            // paging resets to page 1 and the footer hides; when denied, only the footer appears
            // and nothing is fetched.
            if (((CustomerContractDetailActivity) mContext).getPermissions().isCanViewProduct()) {
                showLoadDialog();
                pageIndex = 1;
                products.clear();
                adapter.notifyDataSetChanged();
                loadDevices();
                ll_no_per.setVisibility(View.GONE);
            } else {
                ll_no_per.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Without permission, refresh just stops its indicator and turns off load more, so no
        // further pages can be pulled.
        if (!((CustomerContractDetailActivity) mContext).getPermissions().isCanViewProduct()) {
            mXListView.stopRefresh();
            mXListView.setPullLoadEnable(false);
            return;
        }
        products.clear();
        adapter.notifyDataSetChanged();
        pageIndex = 1;
        loadDevices();
    }

    @Override
    public void onLoadMore() {
        // Same permission gate as refresh, applied to the load-more gesture.
        if (!((CustomerContractDetailActivity) mContext).getPermissions().isCanViewProduct()) {
            mXListView.stopLoadMore();
            mXListView.setPullLoadEnable(false);
            return;
        }
        loadDevices();
    }


    private void loadDevices() {
        // Saves the page this request asks for; the reply is applied only if pageIndex still
        // matches it. Example: page 2 is requested, then a refresh resets pageIndex to 1; the page
        // 2 reply sees 2 != 1 and is dropped.
        final int requestedPage = pageIndex;
        // The page size is fixed at 20 for this request.
        String url = ConstantValue.getCustomerProductsByContractIdUrl + contractId + "&pageSize=20&pageIndex=" + pageIndex;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A network error shows the empty view and turns off load more, whether or not
                // rows were already loaded.
                showEmptyView();
                mXListView.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                // Runs after success or failure: hides the dialog, refreshes the rows, stops both
                // indicators and sets the refresh-time label.
                super.onFinished();
                hideLoadingDialog();
                adapter.notifyDataSetChanged();
                mXListView.stopRefresh();
                mXListView.stopLoadMore();
                mXListView.setRefreshTime(getResources().getString(R.string.just));
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (requestedPage != pageIndex) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("ResultCode") == 0) {
                        ProjectDeviceBean deviceBean = new Gson().fromJson(result, ProjectDeviceBean.class);
                        List<ProductInfo> productInfos = deviceBean.getResultValue();
                        products.addAll(productInfos);
                        // pageIndex advances even when the page comes back empty. The empty check
                        // below looks at the whole list, so an empty later page still leaves load
                        // more enabled.
                        pageIndex++;
                        if (products.size() == 0) {
                            showEmptyView();
                            mXListView.setPullLoadEnable(false);
                        } else {
                            hideEmptyView();
                            mXListView.setPullLoadEnable(true);
                        }
                    } else if (jsonObject.getInt("ResultCode") == -1) {
                        if (products.size() == 0) {
                            showEmptyView();
                            mXListView.setPullLoadEnable(false);
                        }
                    }
                } catch (JSONException e) {
                    // A malformed reply is only logged; onFinished still stops the indicators and
                    // hides the dialog.
                    e.printStackTrace();
                }
            }
        });
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }
}
