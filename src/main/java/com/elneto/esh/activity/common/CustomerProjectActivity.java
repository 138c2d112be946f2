/*
 * Lets the user pick one project of a customer from a paged, searchable list and hands it back to
 * the caller as the result. The customer id comes in the launching intent; initData loads page 1,
 * and the search button, search submit, search clear, pull-to-refresh and load-more all go through
 * requestProjects, which builds a GET URL from the shared pageIndex and searchKey plus values held
 * in Preferences. On success addProjects either replaces or appends to customerProjects, depending
 * on loadingMore, and advances pageIndex, while onFinished closes whichever refresh or load-more
 * indicator is open. Tapping a row returns that project under the extra "Data" with RESULT_OK.
 */
package com.elneto.esh.activity.common;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.common.CustomerProjectAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.base.BaseResponse;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.workorder.CustomerProject;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class CustomerProjectActivity extends BaseAnnotationActivity {
    /**
     * Intent key under which callers pass the customer id string; read once in initData.
     */
    public static String CUSTOMER_ID_FLAG_EXTRA = "customerIdFlag";
    SimpleSearchView cpSimpleSearchView;
    TextView tvGoSearch;
    RecyclerView recycleCustomerProject;
    SmartRefreshLayout refreshCustomerProject;
    TitleLayout tl;
    private Preferences preferences;
    /**
     * Next page to request, starting at 1; only addProjects advances it, after a non-empty page,
     * and search, clear and refresh reset it to 1.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * True while a load-more is pending: it makes addProjects append instead of replace and makes
     * finishRefreshOrLoad close the footer rather than the header.
     */
    private boolean loadingMore;
    private String customerId;//客户id
    /**
     * Sent in the query as it stands; the empty string asks for the unfiltered list.
     */
    private String searchKey = "";

    private LinearLayoutManager layoutManager;
    private CustomerProjectAdapter adapter;
    private List<CustomerProject> customerProjects = new ArrayList<>();

    /**
     * Reads the box's current text and restarts at page 1; searchProjects refuses an empty key, so
     * this button cannot be used to drop the filter.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_goSearch:
                searchKey = cpSimpleSearchView.getQueryText();
                pageIndex = 1;
                searchProjects();
                break;
        }
    }

    @Override
    public void initData() {
        customerId = getIntent().getStringExtra(CUSTOMER_ID_FLAG_EXTRA);
        // buildProjectsUrl reads preferences, which initView creates, so initView must have run
        // before this first unfiltered page-1 request.
        requestProjects(customerId,searchKey,pageIndex,pageSize);
    }

    @Override
    public void addListneer() {

        cpSimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                searchKey = s;
                pageIndex = 1;
                searchProjects();
                return false;
            }
        });
        // Clearing the box reloads the unfiltered first page; loadingMore is reset so the result
        // replaces the list rather than being appended.
        cpSimpleSearchView.setOnQueryDeleteListener(()->{
            pageIndex = 1;
            searchKey = "";
            loadingMore = false;
            requestProjects(customerId,searchKey,pageIndex,pageSize);
        });

        // position indexes customerProjects directly, the same list the adapter was built over, so
        // rows and indexes line up; adapter exists only after initView.
        adapter.setListener(position -> {
            hideInput(mContext,cpSimpleSearchView);//收起软键盘
            Intent intent = new Intent();
            intent.putExtra("Data",customerProjects.get(position));
            setResult(Activity.RESULT_OK,intent);
            finish();
        });

        refreshCustomerProject.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //加载更多
                loadingMore = true;
                // pageIndex already points past the last loaded page, since addProjects advanced
                // it: after one page of 20 rows it is 2, so this fetches rows 21 to 40.
                requestProjects(customerId,searchKey,pageIndex,pageSize);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新
                pageIndex = 1;
                // Refresh also drops the search filter, so pulling down after a search shows the
                // unfiltered list even though the box text is left as it is.
                searchKey = "";
                loadingMore = false;
                requestProjects(customerId,searchKey,pageIndex,pageSize);
            }
        });
    }

    @Override
    public void initView() {

        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Opens MainActivity without finishing this activity or setting a result.
                startActivity(new Intent(mContext,MainActivity.class));
            }
        });
        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        refreshCustomerProject.setRefreshHeader(classicsHeader);//设置 Header
        ClassicsFooter classicsFooter = new ClassicsFooter(this);
        refreshCustomerProject.setRefreshFooter(classicsFooter);//设置 Footer

        preferences = new Preferences(this);
        layoutManager = new LinearLayoutManager(this);
        recycleCustomerProject.setLayoutManager(layoutManager);
        adapter = new CustomerProjectAdapter(this,customerProjects);
        recycleCustomerProject.setAdapter(adapter);
    }

    /**
     * Closes only the indicator matching the request kind, and clears loadingMore so the next
     * refresh is not taken for a load-more.
     */
    private void finishRefreshOrLoad(){
        if (loadingMore) {
            loadingMore = false;
            refreshCustomerProject.finishLoadMore();
        } else {
            refreshCustomerProject.finishRefresh();
        }
    }

    /**
     * 拼接客户项目地址
     * @param customerId
     * @param searchKey
     * @param pageIndex
     * @param pageSize
     * @return
     */
    private String buildProjectsUrl(String customerId, String searchKey,int pageIndex,int pageSize){
        StringBuilder builder = new StringBuilder();
        // The service space id is appended directly after the base URL constant; for customerId
        // c1, an empty key, pageSize 20 and pageIndex 2 the tail reads
        // &customerId=c1&...&searchKey=&enabledState=1&pageSize=20&pageIndex=2.
        builder.append(ConstantValue.getCustomerProjectsBySearchKeyUrl+preferences.getServiceSpaceId()
                +"&customerId="+customerId
                +"&serviceNetworkId="+preferences.getServiceNetworkId()
                +"&serviceNetworkType="+preferences.getServiceNetworkType()
                +"&searchKey="+searchKey
                +"&enabledState=1&pageSize="+pageSize+"&pageIndex="+pageIndex);
        return builder.toString();
    }

    /**
     * 请求客户项目
     * @param customerId
     * @param searchKey
     * @param pageIndex
     * @param pageSize
     */
    private void requestProjects(String customerId, String searchKey,int pageIndex,int pageSize){
        // The parameters shadow the fields, so the URL uses the values passed in, while the
        // callback below reads the fields pageIndex and loadingMore as they are when the response
        // arrives.
        HttpRequestUtils.httpGet(buildProjectsUrl(customerId,searchKey,pageIndex,pageSize), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // Hides the loading dialog even on paths that never showed it, then closes the
                // open refresh or load-more indicator.
                hideLoadingDialog();
                finishRefreshOrLoad();
            }
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                // A raw BaseResponse is used, so getResultValue needs an unchecked cast back to
                // the list type the TypeToken described.
                BaseResponse response = gson.fromJson(result,new TypeToken<BaseResponse<List<CustomerProject>>>(){}.getType());
                if(response != null) {
                    if (response.isSuccess()){
                        List<CustomerProject> cps = (List<CustomerProject>) response.getResultValue();
                        addProjects(cps);
                        if (!customerProjects.isEmpty()) {
                            hideEmptyView();
                        }
                    } else if(pageIndex == 1){
                        customerProjects.clear();
                        adapter.notifyDataSetChanged();
                        showEmptyView();
                        Toast.makeText(mContext, response.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }



    /**
     * 按条件搜索项目
     */
    private void searchProjects(){
        // An empty key only shows a hint and sends nothing; only this path shows the loading
        // dialog.
        if (!TextUtils.isEmpty(searchKey)){
            showLoadingDialog();
            requestProjects(customerId,searchKey,pageIndex,pageSize);
        } else {
            Toast.makeText(mContext, getString(R.string.hint_pleaseInput), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 查询到数据后添加到list中
     * @param list
     */
    private void addProjects(List<CustomerProject> list){
        // An empty page shows the empty view and leaves pageIndex unchanged. It clears the list
        // unless it answers a load-more.
        if (list != null && list.size() > 0) {
            // Advanced only after a non-empty page, so a load-more that returns nothing asks for
            // the same page again next time.
            pageIndex++;
            // Refresh, search and the first load replace the list; load-more appends to it.
            if (!loadingMore)
                customerProjects.clear();
            customerProjects.addAll(list);
            adapter.notifyDataSetChanged();
        } else {
            if (!loadingMore) {
                customerProjects.clear();
                adapter.notifyDataSetChanged();
            }
            showEmptyView();
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout that the bound views above are looked up in.
        return R.layout.activity_customer_project;
    }
}
