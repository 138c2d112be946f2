/*
 * Shows customer settlement records as a paged list, loaded 20 rows per request by HTTP GET with
 * the current search key, a JSON filter condition and a 1-based page index. Search submit, filter
 * submit, reset, pull-to-refresh and onResume all set pageIndex to 1 and call loadData, while
 * load-more raises it by one. loadData remembers which page it asked for, so a page-1 response
 * replaces resultList and a later page is appended. Filter options are fetched separately into
 * filterResult and handed to the filter popup when its title-bar icon is tapped. addListneer uses
 * filterPop, so initView must already have created it.
 */
package com.elneto.esh.activity.application.settlement.customersettlement;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.application.settlement.customersettlement.CustomerSettlementMoreAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.settlement.customersettlement.CustomerSettlementBean;
import com.elneto.esh.domain.application.settlement.customersettlement.CustomerSettlementFilterBean;
import com.elneto.esh.domain.application.settlement.customersettlement.CustomerSettlementFilterPostBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.application.settlement.customersettlement.CustomerSettlementFilterPop;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功    能：客户结算列表
 */
public class CustomerSettlementMoreActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    XListView list_view;
    TextView tv_search;
    TextView tv_show;
    SimpleSearchView view_search;
    LinearLayout ll_show;
    TitleLayout tl;
    /**
     * Backing list for the adapter; loadData's success handler is the place that refills it from
     * the server.
     */
    private List<CustomerSettlementBean.ResultValueBean> resultList = new ArrayList<>();
    /**
     * Filter options from the server; null until loadFilterData receives a response with
     * ResultCode 0.
     */
    private CustomerSettlementFilterBean.ResultValueBean filterResult;
    private CustomerSettlementFilterPostBean filterPostBean;
    private CustomerSettlementFilterPop filterPop;
    /**
     * Page number sent to the server, starting at 1.
     */
    private int pageIndex = 1;
    private String searchKey = "";//搜索关键字
    private CustomerSettlementMoreAdapter adapter;
    private List<String> conditionList = new ArrayList<>();
    /**
     * An empty string means no filter; otherwise it holds the Gson form of the last submitted
     * filter object.
     */
    private String conditionJson="";//请求数据传递的json

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_settlement;
    }


    @Override
    public void initView() {
        tl.setRightTextVisible(false).setRight3Image(R.mipmap.shaixuan).setRight3Visible(true).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                // Options are pushed into the popup on every tap, so the popup shows whatever
                // loadFilterData stored last.
                filterPop.setFilterData(filterResult);
                filterPop.toggleAtAnchor(tl);
            }

        });

        list_view.setXListViewListener(this);
        //默认关闭上拉加载，请求到数据后再开启
        list_view.setPullRefreshEnable(true);
        // Load-more stays off until loadData's success handler sees a non-empty list.
        list_view.setPullLoadEnable(false);
        adapter=new CustomerSettlementMoreAdapter(CustomerSettlementMoreActivity.this);
        list_view.setAdapter(adapter);
        filterPop = new CustomerSettlementFilterPop(this);
    }

    @Override
    public void initData() {
        loadFilterData();
    }

    @Override
    public void addListneer() {
        //XList监听
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(CustomerSettlementMoreActivity.this.mContext, CustomerSettlementOverDetailActivity.class);
                // The code reads resultList at position minus one, so row position 3 opens the
                // bean at index 2.
                intent.putExtra("id", resultList.get(position-1).getID());
                startActivity(intent);
            }
        });
        //搜索功能
        view_search.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                // search() ignores an empty query, so submitting a blank box only shows a toast.
                search();
                return false;
            }

        });
        view_search.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                //搜索框清除文字后回到初始状态
                searchKey="";
                pageIndex = 1;
                resultList.clear();
                showLoadingDialog();
                loadData();
            }
        });
        view_search.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    // Reaching zero length by any edit triggers the same reset and page-1 reload
                    // as the delete action.
                    if (s.length() == 0) {
                        //搜索框清除文字后回到初始状态
                        searchKey="";
                        pageIndex = 1;
                        resultList.clear();
                        showLoadingDialog();
                        loadData();
                    }
                }
            }
        });
        filterPop.setSubmitClickListener(new CustomerSettlementFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(CustomerSettlementFilterPostBean postBean,CustomerSettlementFilterPostBean postBeanNew) {
                filterPostBean=postBean;
                if (filterPop!=null&&filterPop.isShowing()){
                    filterPop.dismiss();
                }
                // When postBean is null the list is not reloaded, but the summary text is still
                // rebuilt from postBeanNew.
                if (filterPostBean!=null){
                    resultList.clear();
                    //筛选功能使用筛选对象转换后的json进行筛选
                    conditionJson = new Gson().toJson(postBean);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadData();
                }
                showConditions(postBeanNew);
            }
        });
    }

    /**
     * 设置筛选后显示的文字
     */
    private void showConditions(CustomerSettlementFilterPostBean postBean) {
        conditionList.clear();
        //客户
        if (postBean.getCustomerlist()!=null&&postBean.getCustomerlist().size()!=0) {
            // Only the first customer is shown in the summary, while every product line and
            // category is listed.
            conditionList.add(postBean.getCustomerlist().get(0));
        }
        //产品线
        if (postBean.getProlist()!=null){
            for (int i=0;i<postBean.getProlist().size();i++){
                conditionList.add(postBean.getProlist().get(i));
            }
        }
        //品类
        if (!postBean.getCategorylist().isEmpty()){
            for (int i=0;i<postBean.getCategorylist().size();i++){
                conditionList.add(postBean.getCategorylist().get(i));
            }
        }
        //创建时间
        if (!TextUtils.isEmpty(postBean.getStartdate())&&!TextUtils.isEmpty(postBean.getEnddate())) {
            conditionList.add("创建时间：" + postBean.getStartdate() + "至" + postBean.getEnddate());
        }else if (!TextUtils.isEmpty(postBean.getStartdate())&&TextUtils.isEmpty(postBean.getEnddate())){
            conditionList.add("创建时间：" + postBean.getStartdate())  ;
        }else if (TextUtils.isEmpty(postBean.getStartdate())&&!TextUtils.isEmpty(postBean.getEnddate())){
            conditionList.add("创建时间：" + postBean.getEnddate())  ;
        }




        //设置拼接后的文字
        if (conditionList.size()!=0) {
            ll_show.setVisibility(View.VISIBLE);
            String commaText = "";
            for (int i = 0; i < conditionList.size(); i++) {
                commaText = commaText + conditionList.get(i) + ",";
            }
            if (commaText.endsWith(",")) {
                commaText = commaText.substring(0, commaText.length() - 1);
            }
            tv_show.setText(commaText);
        }else{
            ll_show.setVisibility(View.GONE);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Reset clears the filter condition and page but keeps searchKey, then reloads both
            // the list and the filter options.
            case R.id.reset_button://重置
                showLoadingDialog();
                resultList.clear();
                conditionJson="";
                pageIndex=1;
                loadData();
                loadFilterData();
                // The popup is reset with the filterResult held at this moment.
                filterPop.resetFilter(filterResult);
                ll_show.setVisibility(View.GONE);
                break;
            case R.id.tv_search:
                searchKey = view_search.getQueryText();
                search();
                break;
        }
    }

    private void loadFilterData() {
        //获取筛选数据
        HttpRequestUtils.httpGet(ConstantValue.getCustomerStatementedFilterUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId(), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        // ResultCode is read first and the body is mapped to the bean only when it
                        // is 0; otherwise filterResult keeps its earlier value.
                        int resultCode = object.getInt("ResultCode");
                        if (resultCode == 0) {
                            CustomerSettlementFilterBean bean = new Gson().fromJson(result, CustomerSettlementFilterBean.class);
                            filterResult = bean.getResultValue();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 搜索
     */
    private void search() {
        // An empty key is refused so that a search never runs as an unfiltered reload; clearing
        // the box handles that case.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.input_search_key);
            return;
        } else {
            pageIndex = 1;
            resultList.clear();
            showLoadingDialog();
            loadData();
        }
    }

    private void loadData() {
        // The page number is captured because pageIndex may change before the response arrives.
        final int requestPage = pageIndex;
        HttpRequestUtils.httpGet(ConstantValue.getCustomerStatementedBySearchKeyUrl + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                +"&serviceNetworkType="+getPreferences().getServiceNetworkType()
                + "&searchKey=" + Uri.encode(searchKey)
                + "&condition=" + Uri.encode(conditionJson)
                +"&pageSize=20"
                + "&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failed load-more undoes its increment, e.g. a failed page 3 sets pageIndex
                // back to 2 so the next pull asks for 3 again; a newer reset to 1 is left alone.
                if (requestPage > 1 && pageIndex == requestPage) {
                    pageIndex--;
                }
                if (resultList.isEmpty()) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Runs after success or error, so the dialog and both XListView indicators always
                // stop.
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Clearing here rather than before the request keeps the old rows visible during a
                // pull-to-refresh.
                if (requestPage == 1) {
                    resultList.clear();
                }
                CustomerSettlementBean bean = new Gson().fromJson(result, CustomerSettlementBean.class);
                //加载更多时返回-1，提示没有更多数据
                if (requestPage != 1 && bean.getResultCode() == -1) {
                    showToast(R.string.no_more);
                }
                resultList.addAll(bean.getResultValue());
                if (resultList==null||resultList.size()==0){
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                }else{
                    hideEmptyView();
                    // Load-more is enabled whenever any rows are shown, even if the last page
                    // returned fewer than 20.
                    list_view.setPullLoadEnable(true);
                }
                adapter.setData(resultList);
            }
        });
    }

    @Override
    public void onRefresh() {
        // The list is not cleared here; the page-1 response replaces it.
        pageIndex = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        // The page number advances before the request is sent, and the request keeps it to decide
        // between append and replace.
        pageIndex = pageIndex + 1;
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        showLoadingDialog();
        pageIndex=1;
        loadData();
    }
}
