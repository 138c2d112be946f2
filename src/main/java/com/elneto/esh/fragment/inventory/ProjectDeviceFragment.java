/*
 * Shows the paged list of customer products for one project, fetched over HTTP by project id into
 * productList, which the adapter shares. Each time the page becomes visible it checks the hosting
 * activity's product-view permission. It then either reloads from page one or shows the
 * no-permission panel. Pull-to-refresh clears the list and restarts at page one, load-more fetches
 * the next page, and tapping a row opens that product's detail screen.
 */
package com.elneto.esh.fragment.inventory;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.elneto.esh.R;
import com.elneto.esh.activity.ProductFileDetailActivity;
import com.elneto.esh.activity.fragmenthelp.AppCustomerProjectDetailActivity;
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

public class ProjectDeviceFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_project_device;
    }

    @Override
    public void initData() {
    }

    @Override
    public void addListneer() {
        // Row positions run one ahead of productList, so position 1 opens productList.get(0); the
        // item is passed as a Parcelable extra.
        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(getContext(), ProductFileDetailActivity.class);
                intent.putExtra("productItemFlag", (Parcelable) productList.get(position-1));
                startActivity(intent);
            }
        });
    }

    @Override
    public void initView() {
        mXListView.setAutoLoadEnable(false);
        mXListView.setPullRefreshEnable(true);
        mXListView.setPullLoadEnable(true);
        mXListView.setXListViewListener(this);
        // The adapter receives productList itself, so later clear and addAll calls on that list
        // only need notifyDataSetChanged to show.
        adapter=new ProjectDeviceAdapter(getActivity(),productList);
        mXListView.setAdapter(adapter);
    }

    @Override
    public void onJustDoIt(boolean isVisibleToUser) {
        super.onJustDoIt(isVisibleToUser);

        if (isVisibleToUser){
            // mContext is cast to the project detail activity, so this fragment has to be hosted
            // there; without the view-product permission nothing is loaded and the placeholder
            // panel is shown.
            if (((AppCustomerProjectDetailActivity)mContext).getPermissions().isCanViewProduct()){
                 showLoadDialog();
                 pageIndex=1;
                 productList.clear();
                 adapter.notifyDataSetChanged();
                 loadDevices();
                ll_no_per.setVisibility(View.GONE);
            }else {
                ll_no_per.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onLoadMore() {
        // pageIndex is not advanced here because loadDevices advances it after each successful
        // page.
        loadDevices();
    }

    @Override
    public void onRefresh() {
        productList.clear();
        adapter.notifyDataSetChanged();
        pageIndex=1;
        loadDevices();
    }
    XListView mXListView;
    LinearLayout ll_no_per;


    private List<ProductInfo> productList=new ArrayList<>();

    private int pageSize=20;
    private int pageIndex=1;
    private String projectId;
    private ProjectDeviceAdapter adapter;

    private void loadDevices(){
        // Example: with pageIndex 2 the request ends in &pageSize=20&pageIndex=2.
        HttpRequestUtils.httpGet(ConstantValue.getCustomerProductsByProjectIdUrl+projectId+"&pageSize="+pageSize+"&pageIndex="+pageIndex,
                new HttpCommonCallBackListener(){
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        showEmptyView();
                        mXListView.setPullLoadEnable(false);
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoadingDialog();
                        // Refreshes the list and ends the header and footer loading states here,
                        // after the request's result has been handled.
                        adapter.notifyDataSetChanged();
                        mXListView.stopRefresh();
                        mXListView.stopLoadMore();
                        mXListView.setRefreshTime(getResources().getString(R.string.currenttime));
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        try {
                            JSONObject jsonObject=new JSONObject(result);
                            // ResultCode is read with a plain JSONObject first, and only a 0
                            // result is mapped onto ProjectDeviceBean and appended. Example: the
                            // first load succeeds, pageIndex becomes 2, and the next load-more
                            // asks for page 2.
                            if (jsonObject.getInt("ResultCode") == 0){
                            ProjectDeviceBean projectDeviceBean = new Gson().fromJson(result, ProjectDeviceBean.class);
                            List<ProductInfo> productInfos = projectDeviceBean.getResultValue();
                            productList.addAll(productInfos);
                            pageIndex++;

                            if (productList.size() == 0) {
                                showEmptyView();
                                mXListView.setPullLoadEnable(false);
                            } else {
                                hideEmptyView();
                                mXListView.setPullLoadEnable(true);
                            }
                            }else if (jsonObject.getInt("ResultCode") == -1){
                                // A -1 result adds nothing and leaves pageIndex unchanged; the
                                // empty view appears only if no rows have loaded so far.
                                if (productList.size() == 0) {
                                    showEmptyView();
                                    mXListView.setPullLoadEnable(false);
                                }
                            }
                        } catch (JSONException e) {
                            // A body that is not valid JSON or lacks ResultCode is only logged,
                            // and the list keeps its earlier rows.
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Stores the project whose products every request asks for; until it is set, the id
     * concatenated into the URL is null.
     */
    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }
}
