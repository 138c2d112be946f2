/*
 * Lets the user pick a product, either by drilling down a category tree or by a paged keyword
 * search, and hands the chosen product back to the host activity as its result. Tapping a category
 * in mListView loads its children over HTTP and adds a crumb to the horizontal breadcrumb bar.
 * Tapping a crumb reloads that level and trims the bar. Submitting a query switches to mXListView,
 * whose pull-to-refresh and load-more reuse searchKey and the static pageIndex. Clearing the query
 * restores the category view at id "0". A tap on any row tagged with type 3 ends the screen
 * through returnResult.
 */
package com.elneto.esh.fragment.common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ProductAdapter;
import com.elneto.esh.adapter.common.ProductRecycleAdapter;
import com.elneto.esh.adapter.common.ProductSearchAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.workorder.ProductNewBean;
import com.elneto.esh.domain.workorder.ProductSearchBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ProdectInfoFragment extends BaseAnnotationFragment implements ProductRecycleAdapter.OnItemClickListener, XListView.IXListViewListener {
    ListView mListView;//产品列表信息
    RecyclerView mRecyclerView;
    XListView mXListView;
    SimpleSearchView mSimpleSearchView;
    LinearLayout mLlProductInfo;
    ImageView mImgNodata;

    private String title;
    private boolean enabled;
    private ProductRecycleAdapter productRecycleAdapter;
    private ProductAdapter productAdapter;
    private ProductSearchAdapter productSearchAdapter;
    /**
     * Rows of the current category level, categories (type 2) first and then products (type 3),
     * replaced on each successful loadProducts.
     */
    List<ProductNewBean.ResultValueBean.Bean> listItems=new ArrayList<>();
    /**
     * Breadcrumb trail shown in mRecyclerView; every insert and trim below keeps the placeholder
     * from resetBreadcrumb as the last element.
     */
    List<ProductNewBean.ResultValueBean.Bean> breadcrumbs=new ArrayList<>();
    public static String productFlagExtra="isProductFlag";
    private String userId;
    /**
     * Static, so the page number is shared by every instance. Search callbacks read their
     * parameter, not this field, to decide whether to clear the results.
     */
    private static int pageIndex=1;
    private Preferences preferences;
    @Override
    protected int getLayoutId() {

        return R.layout.fragment_productinfo;
    }

    @Override
    public void addListneer() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Type 3 rows are products and end the selection; any other row is opened as a
                // category.
                if(listItems.get(position).getTypeInt()==3){
                    returnResult(listItems.get(position));
                }else{
                    // The new crumb goes just before the trailing placeholder, so [请选择] plus a tap
                    // on category X becomes [X-crumb, 请选择]. The crumb carries X's name but X's
                    // parent id, so tapping it later reloads the level X was listed in.
                    loadProducts(userId,listItems.get(position).getID());
                    ProductNewBean.ResultValueBean.Bean bean=new ProductNewBean.ResultValueBean.Bean();
                    bean.setName(listItems.get(position).getName());
                    bean.setID(listItems.get(position).getParentID());
                    breadcrumbs.add(breadcrumbs.size()-1,bean);
                    productRecycleAdapter.setData(breadcrumbs);
                    // Scrolling to the last index keeps the end of the bar, where the placeholder
                    // sits, in view.
                    mRecyclerView.scrollToPosition(breadcrumbs.size()-1);
                }


            }
        });
        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Search positions are offset by one against searchResults, hence position-1; only
                // type 3 rows react to a tap.
                if(searchResults.get(position-1).getTypeInt()==3){
                    returnResult(searchResults.get(position-1));
                }
            }
        });
        mSimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                mLlProductInfo.setVisibility(View.VISIBLE);
                mXListView.setVisibility(View.GONE);
                // Resetting pageIndex and searchKey here means a later pull-to-refresh or
                // load-more starts at page 1 with an empty key.
                pageIndex=1;
                searchKey="";
                resetBreadcrumb();
                loadProducts(userId,"0");
                mImgNodata.setVisibility(View.GONE);
            }
        });
        mSimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                //点击搜索

                searchKey = mSimpleSearchView.getQueryText();
                if(TextUtils.isEmpty(searchKey)){
                    // An empty query only shows a prompt; nothing is requested and the current
                    // view stays.
                    CommonUtil.showToastText(mContext,"请输入产品编码、名称、型号");
                }else{
                    showLoadDialog();
                    // A new query always starts at page 1, which also makes the success handler
                    // drop the previous results.
                    pageIndex=1;
                    searchProducts(searchKey,pageIndex);
                }

                return false;
            }
        });
    }

    private String searchKey;
    List<ProductNewBean.ResultValueBean.Bean> searchResults=new ArrayList<>();
    /**
     * Requests one page of matches. userId is appended directly after the configured URL prefix,
     * and the key is URL-encoded, so a key such as "a&b" stays a single parameter.
     */
    private void searchProducts(String searchKey,int pageIndex ) {
        String apiUrl=ConstantValue.searchProductListUrl;
        String url=apiUrl+userId+"&searchKey="+Uri.encode(searchKey)+"&pageIndex="+pageIndex;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                mXListView.stopRefresh();
                mXListView.stopLoadMore();
            }

            @Override
            public void onSuccess(String value) {
                super.onSuccess(value);
                Gson gson = new Gson();
                mXListView.setVisibility(View.VISIBLE);
                mLlProductInfo.setVisibility(View.GONE);
                // Page 1 replaces the list; later pages are appended to it.
                if(pageIndex ==1){
                    searchResults.clear();
                }
                ProductSearchBean productSearchBean = gson.fromJson(value, ProductSearchBean.class);
                List<ProductNewBean.ResultValueBean.Bean> resultValue = productSearchBean.getResultValue();
                if(null!=resultValue&&resultValue.size()>0){
                    for (int i = 0; i < resultValue.size(); i++) {
                        // Every search hit is tagged as a product so the mXListView click handler
                        // accepts it.
                        resultValue.get(i).setTypeInt(3);//产品名称
                    }
                    searchResults.addAll(resultValue);
                    mImgNodata.setVisibility(View.GONE);
                    mXListView.setVisibility(View.VISIBLE);
                }else{
                    // An empty later page keeps what is already shown; only an empty first page
                    // shows the no-data image.
                    if(pageIndex ==1){
                        mImgNodata.setVisibility(View.VISIBLE);
                        mXListView.setVisibility(View.GONE);
                    }
                }
                productSearchAdapter.setData(searchResults);

            }
        });
    }

    @Override
    public void initData() {
        preferences=new Preferences(mContext);
        userId= preferences.getServiceSpaceId();

        // Loads the top level with category id "0". resetBreadcrumb needs productRecycleAdapter,
        // which initView creates.
        loadProducts(userId,"0");
        resetBreadcrumb();
        mLlProductInfo.setVisibility(View.VISIBLE);
        mXListView.setVisibility(View.GONE);
    }

    @Override
    public void initView() {
        productAdapter = new ProductAdapter(mContext);
        mListView.setAdapter(productAdapter);

        //搜索产品
        productSearchAdapter = new ProductSearchAdapter(mContext);
        mXListView.setAdapter(productSearchAdapter);
        // With this listener set, XListView drives paging through onRefresh and onLoadMore below.
        mXListView.setPullRefreshEnable(true);
        mXListView.setPullLoadEnable(true);
        mXListView.setXListViewListener(this);

        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext);
        // Horizontal, so the breadcrumb trail reads as a single scrolling row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        productRecycleAdapter=new ProductRecycleAdapter(mContext);
        mRecyclerView.setAdapter(productRecycleAdapter);
        productRecycleAdapter.setOnItemClickListener(this);


    }
    @Override
    public void onLoadMore() {
        // Advances the shared page counter and fetches the next page of the same searchKey; after
        // page 1, a load-more requests pageIndex=2 and appends its rows.
        pageIndex++;
        searchProducts(searchKey,pageIndex);
    }

    @Override
    public void onRefresh() {
        pageIndex=1;
        searchProducts(searchKey,pageIndex);
    }

    /**
     * 初始化面包屑导航
     */
    private void resetBreadcrumb() {
        // Leaves a single checked placeholder with id "0", the same id initData and onDelete load
        // as the top level.
        breadcrumbs.clear();
        ProductNewBean.ResultValueBean.Bean bean = new ProductNewBean.ResultValueBean.Bean();
        bean.setName("请选择");
        bean.setID("0");
        bean.setChecked(true);
        breadcrumbs.add(bean);
        productRecycleAdapter.setData(breadcrumbs);
    }

    private void loadProducts(String userId,String categoryId) {
        String apiUrl=ConstantValue.getCategoryAndProductListUrl;
        // The category id is appended unencoded to the configured prefix and userId.
        String url=apiUrl+userId+"&categoryId="+categoryId;
        showLoadDialog();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                // listItems is cleared inside the success callback rather than before the request
                // is sent.
                listItems.clear();
                Gson gson = new Gson();
                ProductNewBean productNewBean = gson.fromJson(json, ProductNewBean.class);
                // The response must carry a result value; only its product and category lists are
                // checked for null.
                List<ProductNewBean.ResultValueBean.Bean> product = productNewBean.getResultValue().getProduct();
                List<ProductNewBean.ResultValueBean.Bean> category = productNewBean.getResultValue().getCategory();
                if(null!=category){
                    for (int i = 0; i < category.size(); i++) {
                        category.get(i).setTypeInt(2);//3 产品名称 2 分类名称
                    }
                    listItems.addAll(category);
                }
                if(null!=product){
                    for (int i = 0; i < product.size(); i++) {
                        product.get(i).setTypeInt(3);//3 产品名称 2 分类名称
                    }
                    listItems.addAll(product);
                }

                productAdapter.setData(listItems);
                // With no categories and no products, the list is hidden and the no-data image
                // shown instead.
                if(null==listItems||listItems.size()==0){
                    mImgNodata.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.GONE);
                }else {
                    mImgNodata.setVisibility(View.GONE);
                    mListView.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    private void returnResult(ProductNewBean.ResultValueBean.Bean bean) {
        // The caller receives the bean under "Data" with productFlagExtra set to true and
        // RESULT_OK. mContext serves as the host activity here: it takes the result and is
        // finished.
        Intent intent=new Intent();
        intent.putExtra("Data", bean);
        intent.putExtra(productFlagExtra, true);
        mContext.setResult(Activity.RESULT_OK, intent);
        mContext.finish();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void onItemClick5(int position) {
        //点击面包屑位置
        if(breadcrumbs.get(position).getName().contains("请选择")){
            return;
        }else{
            //请求数据
            loadProducts(userId,breadcrumbs.get(position).getID());
            breadcrumbs.subList(position,breadcrumbs.size()-1).clear();
            productRecycleAdapter.setData(breadcrumbs);
            mRecyclerView.scrollToPosition(breadcrumbs.size()-1);
        }
    }
}
