/*
 * Shows a paged, pull-to-refresh list of records for one component and, when allowed, a button
 * that opens the creation screen. setParams has to run before the fragment resumes, because
 * onResume, onRefresh and onLoadMore all call requestList, which builds the URL from componentsId,
 * tableName and correlationId. Each response is parsed with Gson and appended to the shared items
 * list, which is cleared only when page 1 returns. The whole list is then handed to the adapter.
 * pageIndex is the shared cursor that each of these handlers sets before it requests.
 */
package com.elneto.esh.fragment.common;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.elneto.esh.activity.common.BaseCreateComponentsActivity;
import com.elneto.esh.adapter.common.BaseComponentsMoreAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.BaseComponentsMoreBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 部件Fragment
 */
public class BaseComponentsMoreFragment extends BaseAnnotationFragment implements XListView.IXListViewListener{
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_components_more;
    }

    @Override
    public void initData() {

    }

    @Override
    public void addListneer() {
        tv_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty bomId makes the creation screen open a new record. bomId keeps its ""
                // initial value in this class, so editCustomerFLAG is false here.
                Intent intent = new Intent(mContext,BaseCreateComponentsActivity.class);
                intent.putExtra("componentsId",componentsId);
                intent.putExtra("tableName",tableName);
                intent.putExtra("bomId","");
                intent.putExtra("correlationID",correlationId);
                intent.putExtra("editCustomerFLAG",!TextUtils.isEmpty(bomId));
                startActivity(intent);
            }
        });
    }

    /**
     * Package-visible because the view binder assigns it.
     */
    XListView list_view;
    private BaseComponentsMoreAdapter adapter;
    /**
     * A 1-based page cursor sent as pageIndex. Page 1 replaces the list, and higher pages append
     * to it.
     */
    private int pageIndex = 1;
    /**
     * Holds every page loaded so far; the same list instance goes to the adapter on every
     * successful response.
     */
    private List<BaseComponentsMoreBean.ResultValueBean> items = new ArrayList<>();
    private String componentsId;
    private String tableName;
    private String correlationId = "";
    private String bomId = "";
    TextView tv_create;
    /**
     * Controls whether the create button is shown and is also passed into the adapter's params.
     */
    private boolean canCreate;

    @Override
    public void initView() {
        // Both pull directions are enabled, and their callbacks come back to onRefresh and
        // onLoadMore below.
        list_view.setPullRefreshEnable(true);
        list_view.setPullLoadEnable(true);
        list_view.setXListViewListener(this);
        adapter = new BaseComponentsMoreAdapter(mContext);
        list_view.setAdapter(adapter);
    }

    @Override
    public void onJustDoIt(boolean taskNoFinished) {
        super.onJustDoIt(taskNoFinished);
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        requestList();
    }

    @Override
    public void onLoadMore() {
        // Example: after pages 1 and 2 are loaded, load-more sends pageIndex=3, and its rows (up
        // to 20) are appended to the 40 already held.
        pageIndex++;
        requestList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, so the list is fetched again after
        // returning from the create screen.
        pageIndex = 1;
        showLoadDialog();
        requestList();
    }

    /**
     * Called by the host before the fragment resumes; all four values are read later by
     * requestList and the create click.
     */
    public void setParams(String componentsId,String tableName,boolean canCreate,String correlationId){
        this.componentsId = componentsId;
        this.tableName = tableName;
        this.canCreate = canCreate;
        this.correlationId = correlationId;
    }

    private void requestList() {
        // The page size is fixed at 20. Each value is concatenated as-is after the base URL,
        // followed by the remaining query parameters.
        String url = ConstantValue.getComponentsBomPageUrl + componentsId +
                "&tableName=" + tableName + "&userId=" + getPreferences().getUserId() +
                "&correlationID=" + correlationId + "&serviceSpaceId=" + getPreferences().getServiceSpaceId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType="
                + getPreferences().getServiceNetworkType()+"&pageSize=20&pageIndex="+pageIndex;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                // The clear happens before the result code is checked, so any page-1 response
                // drops the rows held before it.
                if(pageIndex==1){
                    items.clear();
                }
                BaseComponentsMoreBean bean = new Gson().fromJson(json, BaseComponentsMoreBean.class);
                items.addAll(bean.getResultValue());
                if(bean.getResultCode()==0){
                    // Page 1 also sets the adapter params and empty view. Later pages hand the
                    // grown items to the adapter.
                    if(pageIndex==1){
                        if(items.size()==0){
                            list_view.setVisibility(View.GONE);
                            showEmptyView();
                        }else{
                            list_view.setVisibility(View.VISIBLE);
                            adapter.setParams(canCreate,correlationId,componentsId,tableName);
                            adapter.setData(items);
                            hideEmptyView();
                        }
                        // The create button's visibility is only updated when page 1 succeeds.
                        if(canCreate){
                            tv_create.setVisibility(View.VISIBLE);
                        }else{
                            tv_create.setVisibility(View.GONE);
                        }
                    }else{
                        adapter.setData(items);
                    }
                }else{
                    // A failed first page hides both the list and the create button. A failed
                    // later page keeps the rows already shown.
                    if(pageIndex==1){
                        list_view.setVisibility(View.GONE);
                        tv_create.setVisibility(View.GONE);
                        showEmptyView();
                    }else{
                        hideEmptyView();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A transport error on any page hides the list and the create button and shows the
                // empty view.
                list_view.setVisibility(View.GONE);
                tv_create.setVisibility(View.GONE);
                showEmptyView();
            }

            @Override
            public void onFinished() {
                // Runs after both success and error. It closes the loading dialog and ends
                // whichever pull indicator is active.
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }
        });
    }
}
