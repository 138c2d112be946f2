/*
 * Searches stock at the user's service network and shows it page by page in a pull-to-refresh
 * list. A keyword can come from the search box's submit action, the go-search button or a scanned
 * code returned to onActivityResult; each of these paths resets pageIndex to 1 and calls
 * searchStock. Pull-down refresh restarts at page 1 and pull-up load-more advances the page.
 * searchStock builds a GET request from searchKey, the intent's type, the serialized filter and
 * the stored ids, and its callback merges each page into searchResults, the list given to the
 * adapter. Clearing the box hides the list and shows ll_searchOrder again.
 */
package com.elneto.esh.activity.inventory;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.elneto.esh.R;
import com.elneto.esh.activity.MainActivity;
import com.elneto.esh.activity.QrActivity;
import com.elneto.esh.adapter.inventory.NetInventoryAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.InventoryFilterResulter;
import com.elneto.esh.domain.inventory.OrganizeInventoryBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * @business 网点库存搜索
 */

public class InventoryNetSearchActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {


    @BindView(R.id.list_search)
    XListView list_search;
    @BindView(R.id.ll_searchOrder)
    LinearLayout ll_searchOrder;
    @BindView(R.id.mySimpleSearchView)
    SimpleSearchView mySimpleSearchView;
    @BindView(R.id.tv_goSearch)
    TextView tv_goSearch;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private NetInventoryAdapter adapter;

    /**
     * 搜索关键字
     */
    private String searchKey = "";
    /**
     * Page requested next by searchStock, starting at 1; reset to 1 for each new search and
     * incremented only by onLoadMore.
     */
    private int pageIndex = 1;
    /**
     * Accumulates every page received for the current searchKey and is passed whole to the adapter
     * after each response.
     */
    private List<OrganizeInventoryBean.ResultValueBean.Bean> searchResults = new ArrayList<>();
    /**
     * Sent as JSON in the condition parameter; initData fills its type list with the screen's
     * type.
     */
    private InventoryFilterResulter filterResulter = new InventoryFilterResulter();
    private String searchType;
    private RxPermissions permissions;


    @Override
    public void addListneer() {
        //搜索
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {    //点击搜索时回调
                // The submitted text becomes searchKey before the empty check, so an empty submit
                // also blanks the key that refresh and load-more use.
                searchKey = query;
                if (TextUtils.isEmpty(searchKey)) {
                    showToast("请输入搜索内容");
                } else {
                    showLoadingDialog();
                    // Old results aren't cleared here; onSuccess drops them because the response
                    // is for page 1.
                    pageIndex = 1;
                    searchStock();
                }
                return false;
            }
        });
        //清空搜索框
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                pageIndex = 1;
                searchResults.clear();
                ll_searchOrder.setVisibility(View.VISIBLE);
                list_search.setVisibility(View.GONE);
                hideEmptyView();
            }
        });
        //搜索框
        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {    //当输入框里的内容发生变化时回调
                // Only a fully emptied box resets the screen; editing the text to something else
                // leaves earlier results shown until a new search runs.
                if (s != null) {
                    //内容为空
                    if (s.length() == 0) {
                        searchKey = "";
                        pageIndex = 1;
                        searchResults.clear();
                        // Uses adapter, which initView creates, so this listener must not fire
                        // before initView has run.
                        adapter.setData(searchResults);
                        ll_searchOrder.setVisibility(View.VISIBLE);
                        list_search.setVisibility(View.GONE);
                        hideEmptyView();
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        hideLoadingDialog();
        // The type extra is sent both as the type parameter and, through filterResulter, inside
        // the condition JSON.
        searchType = getIntent().getStringExtra("type");
        List<String> list = new ArrayList<>();
        list.add(searchType);
        filterResulter.setTypeList(list);
    }

    @Override
    public void initView() {
        // Kept for the scan button; onViewClicked skips the permission request while this is null.
        permissions = new RxPermissions(this);
        list_search.setXListViewListener(this);
        list_search.setPullRefreshEnable(true);//设置支持下拉刷新
        list_search.setPullLoadEnable(true);//设置支持上拉加载更多
        adapter = new NetInventoryAdapter(mContext);
        list_search.setAdapter(adapter);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //扫描二维码回传
        if (requestCode == 61680) {
            if (resultCode == RESULT_OK) {
                String result = data.getStringExtra("result");
                if (!TextUtils.isEmpty(result)) {
                    // 将扫码结果填入搜索框，并把光标移到末尾
                    mySimpleSearchView.setSearchViewText(result);
                    // Puts the cursor after the scanned text, e.g. at index 12 for a 12-character
                    // code.
                    mySimpleSearchView.setSelection(result.length());
                    searchKey = result;
                    pageIndex = 1;
                    searchResults.clear();
                    searchStock();

                }
            }
        }
    }

    @Override
    public void onLoadMore() {
        // Without a keyword the list's spinners are stopped here, because no request runs whose
        // onFinished would stop them.
        if (TextUtils.isEmpty(searchKey)) {
            showToast("请输入搜索内容");
            list_search.stopRefresh();
            list_search.stopLoadMore();
        } else {
            // Asks for the next page, e.g. page 3 after two loaded pages of 20, which returns rows
            // 41 to 60; onSuccess appends it because pageIndex is not 1.
            pageIndex++;
            searchStock();
        }

    }

    @Override
    public void onRefresh() {
        if (TextUtils.isEmpty(searchKey)) {
            showToast("请输入搜索内容");
            list_search.stopRefresh();
            list_search.stopLoadMore();
        } else {
            pageIndex = 1;
            searchResults.clear();
            searchStock();
        }
    }

    /**
     * Every click on back, home, scan and go-search arrives here through the binder and is routed
     * by view id.
     */
    @OnClick({R.id.title_back, R.id.btnTitleHome, R.id.iv_qr_scan, R.id.tv_goSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnTitleHome:   //回到主页
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
                break;
            case R.id.title_back: //标题栏返回键
                finish();
                break;
            case R.id.tv_goSearch:
                // Reads the box directly, so the button searches whatever is typed even if it was
                // never submitted.
                searchKey = mySimpleSearchView.getQueryText();
                if (TextUtils.isEmpty(searchKey)) {
                    showToast("请输入搜索内容");
                } else {
                    pageIndex = 1;
                    searchResults.clear();
                    searchStock();

                }
                break;
            case R.id.iv_qr_scan:
                if (permissions != null) {
                    // requestEach emits one result per permission, so the scanner opens only when
                    // the camera result is granted. A denied storage result only shows a toast,
                    // and denying both shows the toast twice.
                    permissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe((Consumer<Permission>) permission -> {
                        if (permission.granted) {
                            if (permission.name.equals(Manifest.permission.CAMERA)) { //相机权限
                                Intent intent1 = new Intent(this, QrActivity.class);
                                startActivityForResult(intent1, 61680);
                            }
                        } else {
                            Toast.makeText(this, getString(R.string.no_permission_or_operation_failed), Toast.LENGTH_SHORT).show();
                        }
                    });

                }
                break;
        }
    }

    /**
     * 网点库存搜索
     */
    private void searchStock() {
        // Switches from the ll_searchOrder panel to the result list before the request, so errors
        // and empty results show over the list.
        ll_searchOrder.setVisibility(View.GONE);
        list_search.setVisibility(View.VISIBLE);
        // pageSize is fixed at 20; searchKey and the filter JSON are URI-encoded, while the ids
        // and type are appended as they are.
        String url = ConstantValue.getNetWorkStockUrl + getPreferences().getServiceSpaceId() + "&searchKey=" + Uri.encode(searchKey) + "&type="+searchType+"&condition=" + Uri.encode(new Gson().toJson(filterResulter))
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&pageIndex=" + pageIndex + "&pageSize=20&userId=" + getPreferences().getUserId();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showEmptyView();
                // On failure load-more is turned off, so only refresh or a new search requests
                // again.
                list_search.setPullLoadEnable(false);    //不允许加载更多
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Runs after both success and error, stopping both spinners whichever action
                // started the request.
                list_search.stopRefresh();    //结束刷新
                list_search.stopLoadMore(); //结束加载更多
                list_search.setRefreshTime(getResources().getString(R.string.just_now));
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A page-1 response replaces the old rows; later pages are appended.
                if (pageIndex == 1)
                    searchResults.clear();
                OrganizeInventoryBean bean = new Gson().fromJson(result, OrganizeInventoryBean.class);
                // A missing body or resultValue ends this page: results so far are kept, load-more
                // is disabled, and the empty view appears only if nothing was loaded before.
                if (bean == null || bean.getResultValue() == null) {
                    if (searchResults.isEmpty())
                        showEmptyView();
                    list_search.setPullLoadEnable(false);    //不允许加载更多
                    adapter.setData(searchResults);
                    return;
                }
                // Only one list is used per response, chosen by the resultValue type. With type 2
                // each getProductStock row is tagged 2 and appended; with type 1 each
                // getAccessoryStock row is tagged 1 and appended. Any other type adds nothing.
                List<OrganizeInventoryBean.ResultValueBean.Bean> accessory = bean.getResultValue().getProductStock();
                List<OrganizeInventoryBean.ResultValueBean.Bean> product =bean.getResultValue().getAccessoryStock();
                if(accessory!=null){
                    if(bean.getResultValue().getType()==2){
                        for (int i = 0; i <accessory.size() ; i++) {
                            accessory.get(i).setTypeInt(2);
                        }
                        searchResults.addAll(accessory);
                    }

                }
                if(product!=null){
                    if(bean.getResultValue().getType()==1){
                        for (int i = 0; i <product.size() ; i++) {
                            product.get(i).setTypeInt(1);
                        }
                        searchResults.addAll(product);
                    }
                }
                // Load-more stays enabled while any rows exist, even if this page added none; it
                // is turned off only when the total is empty.
                if (searchResults == null || searchResults.size() == 0) {

                    showEmptyView();
                    list_search.setPullLoadEnable(false);    //不允许加载更多
                } else {
                    hideEmptyView();
                    list_search.setPullLoadEnable(true);    //允许加载更多
                }
                adapter.setData(searchResults);

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inventory_net_search;
    }
}
