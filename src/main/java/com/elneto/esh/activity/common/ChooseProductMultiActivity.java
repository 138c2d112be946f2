/*
 * Lets the user pick several products from one warehouse's stock and return them to the caller.
 * Products can be found by browsing a category tree or by keyword search. Browsing fills listItems
 * through loadProductsByCategory and records each step in a breadcrumb list shown in the
 * horizontal RecyclerView. Searching fills searchItems page by page through searchProducts, with
 * XListView pull-to-refresh and load-more. Both lists share checkedItems and match entries by
 * product ID, so a choice made in one view is marked again after each load. initData seeds
 * checkedItems from the caller's extras and loads root category "0"; tapping the title bar's right
 * text sends checkedItems back as the result.
 */
package com.elneto.esh.activity.common;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elneto.esh.R;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.accessory.accessoryoutwarehouse.ChooseProductMultiAdapter;
import com.elneto.esh.adapter.common.AccessoryRecycleAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.AccessoryItemDetail;
import com.elneto.esh.domain.common.OrganizeInventoryBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ChooseProductMultiActivity extends BaseAnnotationActivity implements AccessoryRecycleAdapter.OnItemClickListener, XListView.IXListViewListener {

    ListView mListView;
    RecyclerView mRecyclerView;
    XListView mXListView;
    SimpleSearchView mSimpleSearchView;
    LinearLayout mLlProductInfo;
    ImageView mImgNodata;
    TitleLayout tl;

    /**
     * Two adapters of one type: productListAdapter drives the category/product list and
     * searchResultAdapter drives the paged search results.
     */
    private ChooseProductMultiAdapter productListAdapter;
    private ChooseProductMultiAdapter searchResultAdapter;
    private AccessoryRecycleAdapter accessoryAdapter;

    /**
     * Holds the current category level: categories (type 2) followed by products (type 3). It is
     * replaced on each successful loadProductsByCategory.
     */
    private List<OrganizeInventoryBean.ResultValueBean.Bean> listItems = new ArrayList<>();
    /**
     * Holds search results accumulated across pages. It is cleared only when a response arrives
     * while the page counter is 1.
     */
    private List<OrganizeInventoryBean.ResultValueBean.Bean> searchItems = new ArrayList<>();
    /**
     * Breadcrumb trail. Its last entry is always the "请选择" placeholder, and new levels are
     * inserted just before it.
     */
    List<AccessoryItemDetail> accessoryItems = new ArrayList<>();
    /**
     * Holds the selection returned to the caller. Entries are compared by product ID because items
     * passed in by the caller are separate objects from the ones loaded here.
     */
    private List<OrganizeInventoryBean.ResultValueBean.Bean> checkedItems = new ArrayList<>();
    private List<OrganizeInventoryBean.ResultValueBean.Bean> initialCheckedItems = new ArrayList<>();
    /**
     * Static, so one counter is shared by every instance of this activity for as long as the
     * process lives. onDelete, onRefresh and each new submit reset it to 1.
     */
    private static int pageIndex = 1;
    /**
     * The last submitted search text, reused by onRefresh and onLoadMore.
     */
    private String queryText;
    /**
     * The warehouse taken from the launching intent and sent with both request URLs.
     */
    private String warehouseId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_product_multi;
    }

    @Override
    public void initView() {

        // The back button is hidden. Closing opens MainActivity with fragment_type 3 rather than
        // simply finishing, and the right text confirms the selection.
        tl.setBackVisible(false).setTitle("选择产品(多选)").setRightTextVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        }).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
            @Override
            public void onRightTextClick() {
                // An empty selection keeps the screen open with a toast. Otherwise checkedItems
                // (an ArrayList, hence Serializable) goes back under "Data" with RESULT_OK.
                if (checkedItems.size() == 0) {
                    Toast.makeText(ChooseProductMultiActivity.this.getApplicationContext(), "请选择产品", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("Data", (Serializable) checkedItems);
                    setResult(RESULT_OK, intent);
                    finish();
                }

            }
        });

        productListAdapter = new ChooseProductMultiAdapter(this);
        mListView.setAdapter(productListAdapter);
        searchResultAdapter = new ChooseProductMultiAdapter(this);
        mXListView.setAdapter(searchResultAdapter);
        // The search list supports pull-to-refresh and load-more, which reach this activity
        // through onRefresh and onLoadMore.
        mXListView.setPullRefreshEnable(true);
        mXListView.setPullLoadEnable(true);
        mXListView.setXListViewListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // Horizontal, so the breadcrumb trail reads left to right; taps on it come back through
        // onItemClick3.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager);
        accessoryAdapter = new AccessoryRecycleAdapter(mContext);
        mRecyclerView.setAdapter(accessoryAdapter);
        accessoryAdapter.setOnItemClickListener(this);
    }

    @Override
    public void addListneer() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Type 3 rows are products and toggle selection; any other type is a category and
                // drills down. To toggle, the code looks for the same product ID in checkedItems:
                // a match unchecks the row, removes the entry and returns, while no match checks
                // the row and appends it. The size()==0 branch behaves like the loop finding
                // nothing.
                if (listItems.get(position).getTypeInt() == 3) {//产品（可多选）
                    if (checkedItems.size() == 0) {
                        listItems.get(position).setChecked(true);
                        checkedItems.add(listItems.get(position));
                        productListAdapter.notifyDataSetChanged();
                    } else {
                        for (int i = 0; i < checkedItems.size(); i++) {
                            if (listItems.get(position).getProduct().getID().equals(checkedItems.get(i).getProduct().getID())) {
                                listItems.get(position).setChecked(false);
                                checkedItems.remove(i);
                                productListAdapter.notifyDataSetChanged();
                                return;
                            }
                        }
                        listItems.get(position).setChecked(true);
                        checkedItems.add(listItems.get(position));
                        productListAdapter.notifyDataSetChanged();
                    }
                } else {//产品分类
                    // Loads the tapped category's children, then pushes a breadcrumb that carries
                    // this category's name but its parent ID. Tapping that breadcrumb later
                    // therefore reloads the level where this category was listed.
                    loadProductsByCategory(listItems.get(position).getID());

                    //设置到顶部目录
                    AccessoryItemDetail accessoryItemDetail = new AccessoryItemDetail();
                    accessoryItemDetail.setName(listItems.get(position).getName());
                    accessoryItemDetail.setID(listItems.get(position).getParentID());
                    // Inserting at size-1 keeps the placeholder last. For example, [placeholder]
                    // becomes [A, placeholder], then [A, B, placeholder].
                    accessoryItems.add(accessoryItems.size() - 1, accessoryItemDetail);
                    mRecyclerView.scrollToPosition(accessoryItems.size() - 1);
                    accessoryAdapter.setItems(accessoryItems);
                }
            }
        });
        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions here are one higher than searchItems indexes, so position 1 maps to
                // searchItems[0]. Toggling follows the same product-ID rules as the main list, and
                // every search result has been set to type 3.
                if (searchItems.get(position - 1).getTypeInt() == 3) {//产品（可多选）
                    if (checkedItems.size() == 0) {
                        searchItems.get(position - 1).setChecked(true);
                        checkedItems.add(searchItems.get(position - 1));
                        searchResultAdapter.notifyDataSetChanged();
                    } else {
                        for (int i = 0; i < checkedItems.size(); i++) {
                            if (searchItems.get(position - 1).getProduct().getID().equals(checkedItems.get(i).getProduct().getID())) {
                                searchItems.get(position - 1).setChecked(false);
                                checkedItems.remove(i);
                                searchResultAdapter.notifyDataSetChanged();
                                return;
                            }
                        }
                        searchItems.get(position - 1).setChecked(true);
                        checkedItems.add(searchItems.get(position - 1));
                        searchResultAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        //搜索框回调
        mSimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Clearing the query returns to category browsing from the root. The page counter
                // and query are reset, the breadcrumbs go back to the lone placeholder, and root
                // "0" is reloaded.
                mLlProductInfo.setVisibility(View.VISIBLE);
                mXListView.setVisibility(View.GONE);
                pageIndex = 1;
                queryText = "";
                resetAccessoryList();
                loadProductsByCategory("0");
                mImgNodata.setVisibility(View.GONE);
            }
        });
        mSimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                queryText = mSimpleSearchView.getQueryText();
                // Empty text only shows a toast; both branches return false.
                if (TextUtils.isEmpty(queryText)) {
                    CommonUtil.showToastText(mContext, "请输入产品编码/产品名称");
                    return false;
                }
                // 根据产品编码或者产品名称查询产品，新的搜索从第一页开始
                pageIndex = 1;
                searchProducts(queryText, pageIndex);
                return false;
            }
        });
    }

    @Override
    public void initData() {

        // Relies on initView having already created the adapters, since resetAccessoryList and
        // both loads use them.
        warehouseId = getIntent().getStringExtra("warehouseId");
        initialCheckedItems = (List<OrganizeInventoryBean.ResultValueBean.Bean>) getIntent().getSerializableExtra("checkedAccessoryFlag");
        // Items passed in by the caller are marked checked and copied into checkedItems, so they
        // show as selected and are returned again unless toggled off. A missing extra leaves the
        // selection empty.
        if (initialCheckedItems != null) {
            for (OrganizeInventoryBean.ResultValueBean.Bean initialChecked :
                    initialCheckedItems) {
                initialChecked.setChecked(true);
            }
            checkedItems.addAll(initialCheckedItems);
        }

        mLlProductInfo.setVisibility(View.VISIBLE);
        mXListView.setVisibility(View.GONE);
        loadProductsByCategory("0");
        resetAccessoryList();
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void onItemClick3(int item) {
        // The placeholder is not a level, so tapping it does nothing.
        if (accessoryItems.get(item).getName().contains("请选择")) {
            return;
        }
        // Reloads the ID stored on the tapped breadcrumb, then drops that breadcrumb and all after
        // it except the trailing placeholder. For example, with [A, B, C, placeholder] and a tap
        // on 1, the code loads B's stored ID and clears subList(1, 3), leaving [A, placeholder].
        // subList is a view, so clear() removes the entries from accessoryItems itself.
        loadProductsByCategory(accessoryItems.get(item).getID());
        List<AccessoryItemDetail> newList = accessoryItems.subList(item, accessoryItems.size() - 1);
        newList.clear();
        accessoryAdapter.setItems(accessoryItems);
        mRecyclerView.scrollToPosition(accessoryItems.size() - 1);
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        searchProducts(queryText, pageIndex);
    }

    @Override
    public void onLoadMore() {
        // The counter is incremented before the request, and searchProducts' onFinished rolls it
        // back if the page brings no items.
        pageIndex++;
        searchProducts(queryText, pageIndex);
    }

    /**
     * Leaves the trail holding only the checked "请选择" placeholder, which later breadcrumbs are
     * inserted in front of.
     */
    private void resetAccessoryList() {
        accessoryItems.clear();
        AccessoryItemDetail accessoryItemDetail = new AccessoryItemDetail();
        accessoryItemDetail.setName("请选择");
        accessoryItemDetail.setChecked(true);
        accessoryItems.add(accessoryItemDetail);
        accessoryAdapter.setItems(accessoryItems);
    }

    //标记已选产品
    private void syncCheckedState(List<OrganizeInventoryBean.ResultValueBean.Bean> checkedItems){
        // Only sets flags and never clears them; unchecking is done by the click handlers. The
        // null check skips category rows, which carry no product.
        for (OrganizeInventoryBean.ResultValueBean.Bean bean:listItems) {
            for (OrganizeInventoryBean.ResultValueBean.Bean checkedItem :
                    checkedItems) {
                if (bean.getProduct()!=null&&bean.getProduct().getID().equals(checkedItem.getProduct().getID())){
                    bean.setChecked(true);
                }
            }
        }
    }

    private void searchProducts(String text, int pageIndex) {
        // Page size is fixed at 20. Only the search text is URI-encoded; the other values are
        // appended as they are.
        String url = ConstantValue.getOrgStockUrl + getPreferences().getServiceSpaceId() + "&serviceNetWorkId=" + getPreferences().getServiceNetworkId() + "&warehouseid=" +
                warehouseId + "&searchkey=" + Uri.encode(text) + "&pageIndex=" + pageIndex + "&pageSize=20";
        showLoadingDialog();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            // True only when a response carries a non-empty product list. Any other outcome,
            // including a parse error, leaves it false.
            private boolean loaded;

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mXListView.setVisibility(View.VISIBLE);
                mLlProductInfo.setVisibility(View.GONE);
                // Compares the static counter rather than the page parameter, so the clear depends
                // on the counter's value when the response arrives.
                if (ChooseProductMultiActivity.pageIndex == 1) {
                    searchItems.clear();
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        Gson gson = new Gson();
                        OrganizeInventoryBean organizeInventoryBean = gson.fromJson(result, OrganizeInventoryBean.class);
                        List<OrganizeInventoryBean.ResultValueBean.Bean> productStockList = organizeInventoryBean.getResultValue().getProductStock();
                        if (productStockList != null) {
                            for (int i = 0; i < productStockList.size(); i++) {
                                productStockList.get(i).setTypeInt(3);
                            }
                            loaded = !productStockList.isEmpty();
                            searchItems.addAll(productStockList);
                            mImgNodata.setVisibility(View.GONE);
                            searchResultAdapter.setData(searchItems);
                            mXListView.setVisibility(View.VISIBLE);
                        } else {
                            // An empty first page shows the no-data image, while an empty later
                            // page leaves the results already shown in place.
                            if (ChooseProductMultiActivity.pageIndex == 1) {
                                mImgNodata.setVisibility(View.VISIBLE);
                                mXListView.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        if (ChooseProductMultiActivity.pageIndex == 1) {
                            mImgNodata.setVisibility(View.VISIBLE);
                            mXListView.setVisibility(View.GONE);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    CommonUtil.showToastText(mContext, "数据解析失败");
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // Inside this callback, pageIndex is the requested page and the qualified name is
                // the shared counter. For example, the counter is 3 after onLoadMore and page 3
                // brings nothing: loaded is false, 3 > 1 and the counter is still 3, so it drops
                // to 2 and the next load-more asks for page 3 again. The equality check skips the
                // rollback if another request has already moved the counter.
                if (!loaded && pageIndex > 1 && ChooseProductMultiActivity.pageIndex == pageIndex) {
                    ChooseProductMultiActivity.pageIndex--;
                }
                // Re-marks selections after every load, because newly parsed items are separate
                // objects from those held in checkedItems.
                syncSearchCheckedState(checkedItems);
                searchResultAdapter.initViewMap(searchItems);
                mXListView.stopRefresh();
                mXListView.stopLoadMore();
                searchResultAdapter.notifyDataSetChanged();
            }
        });
    }

    private void loadProductsByCategory(String categoryId) {
        String url = ConstantValue.getStockCategoryAndProductListUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&warehouseId=" + warehouseId + "&categoryId=" + categoryId + "&queryType=1";
        showLoadingDialog();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Clears the list on success before parsing, so a non-zero result code or a parse
                // error leaves it empty; here those errors only print a stack trace.
                listItems.clear();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        Gson gson = new Gson();
                        OrganizeInventoryBean organizeInventoryBean = gson.fromJson(result, OrganizeInventoryBean.class);
                        List<OrganizeInventoryBean.ResultValueBean.Bean> accessoryCategoryList = organizeInventoryBean.getResultValue().getProductCategory();
                        List<OrganizeInventoryBean.ResultValueBean.Bean> productStockList = organizeInventoryBean.getResultValue().getProductStock();
                        // Categories are added before products, so subcategories list above the
                        // products of this level.
                        if (accessoryCategoryList != null) {
                            for (int i = 0; i < accessoryCategoryList.size(); i++) {
                                accessoryCategoryList.get(i).setTypeInt(2);
                            }
                            listItems.addAll(accessoryCategoryList);
                        }
                        if (productStockList != null) {
                            for (int i = 0; i < productStockList.size(); i++) {
                                productStockList.get(i).setTypeInt(3);
                            }
                            listItems.addAll(productStockList);
                        }

                        if (listItems == null || listItems.size() == 0) {
                            mImgNodata.setVisibility(View.VISIBLE);
                            mListView.setVisibility(View.GONE);
                        } else {
                            mImgNodata.setVisibility(View.GONE);
                            mListView.setVisibility(View.VISIBLE);
                        }
                        productListAdapter.setData(listItems);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Repeats the empty check because the one in onSuccess runs only for result code
                // 0.
                if (listItems.isEmpty()) {
                    mImgNodata.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.GONE);
                }
                syncCheckedState(checkedItems);
                productListAdapter.initViewMap(listItems);
                productListAdapter.notifyDataSetChanged();
                hideLoadingDialog();
                // Scrolls back to the top for the newly loaded level.
                mListView.setSelection(0);
            }
        });
    }

    private void syncSearchCheckedState(List<OrganizeInventoryBean.ResultValueBean.Bean> checkedItems) {
        for (OrganizeInventoryBean.ResultValueBean.Bean bean : searchItems) {
            for (OrganizeInventoryBean.ResultValueBean.Bean checkedItem :
                    checkedItems) {
                // Has no product null check, unlike syncCheckedState, because every search item is
                // a type 3 product.
                if (bean.getProduct().getID().equals(checkedItem.getProduct().getID())) {
                    bean.setChecked(true);
                }
            }
        }
    }
}
