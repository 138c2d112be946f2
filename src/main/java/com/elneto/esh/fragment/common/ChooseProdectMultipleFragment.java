/*
 * Lets the user pick several products, either by browsing a category tree or through a paged
 * keyword search. Browsing calls loadItems for one category and lists its subcategories first,
 * then its products, while a horizontal breadcrumb list in pathItems records the route taken.
 * Searching calls searchProducts, which fills searchResults page by page into a pull-to-refresh
 * list that replaces the browser panel. Both lists toggle the same selectedItems, matching entries
 * by ID. Each time a list is loaded, its checked flags are rebuilt from selectedItems, so choices
 * survive navigation and searches.
 */
package com.elneto.esh.fragment.common;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ChooseProductAdapter;
import com.elneto.esh.adapter.common.ProductRecycleAdapter;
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

/**
 * 选择产品
 *  可以多选
 */
public class ChooseProdectMultipleFragment extends BaseAnnotationFragment implements ProductRecycleAdapter.OnItemClickListener, XListView.IXListViewListener {
    @BindView(R.id.lvx_product_classification)
    ListView mListView;

    @BindView(R.id.rlv_path)
    RecyclerView mRecyclerView;
    @BindView(R.id.xlv_product_search)
    XListView mXListView;
    @BindView(R.id.ssv_choose_product)
    SimpleSearchView mSimpleSearchView;

    @BindView(R.id.ll_product_info)
    LinearLayout mLlProductInfo;

    @BindView(R.id.img_nodata)
    ImageView mImgNodata;

    /**
     * productListAdapter shows the category browser and searchListAdapter shows search results;
     * both are built in initView before any data arrives.
     */
    private ChooseProductAdapter productListAdapter;
    private ChooseProductAdapter searchListAdapter;
    private ProductRecycleAdapter pathAdapter;
    /**
     * items holds the current category level, pathItems the breadcrumbs with the origin entry
     * always last, and selectedItems every product chosen so far.
     */
    List<ProductNewBean.ResultValueBean.Bean> items = new ArrayList<>();
    List<ProductNewBean.ResultValueBean.Bean> pathItems = new ArrayList<>();
    List<ProductNewBean.ResultValueBean.Bean> searchResults = new ArrayList<>();
    List<ProductNewBean.ResultValueBean.Bean> selectedItems = new ArrayList<>();

    private Preferences preferences;
    private String token;
    /**
     * Static, so all instances share one page counter; searchProducts receives its value as a
     * parameter and its callback uses that to tell a first page from a later one.
     */
    private static int pageIndex = 1;
    private String searchKey;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_choose_product_multiple;
    }

    @Override
    public void addListneer() {
        //类别列表项点击
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // typeInt 3 marks a product, which can be toggled; any other row is treated as a
                // category and opened.
                if (items.get(position).getTypeInt() == 3) {
                    if (selectedItems == null || selectedItems.size() == 0) {
                        items.get(position).setChecked(true);
                        selectedItems.add(items.get(position));
                        productListAdapter.notifyDataSetChanged();
                    } else {
                        // The flag becomes true as soon as one selected entry has a different ID;
                        // a matching ID removes it and returns at once. So with a non-empty list,
                        // reaching the end of the loop means no match, and the product gets added.
                        boolean equal = false;
                        for (int i = 0; i < selectedItems.size(); i++) {
                            if (items.get(position).getID().equals(selectedItems.get(i).getID())) {
                                //已选中则取消选中
                                items.get(position).setChecked(false);
                                selectedItems.remove(i);
                                productListAdapter.notifyDataSetChanged();
                                return;
                            } else {
                                equal = true;
                            }
                        }
                        if (equal) {
                            items.get(position).setChecked(true);
                            selectedItems.add(items.get(position));
                            productListAdapter.notifyDataSetChanged();
                        }

                    }
                } else {
                    // Opens the clicked category, then puts a breadcrumb before the last entry.
                    // Example: [origin] becomes [X, origin], where X carries the clicked row's
                    // name and its ParentID.
                    loadItems(token, items.get(position).getID());
                    ProductNewBean.ResultValueBean.Bean target = new ProductNewBean.ResultValueBean.Bean();
                    target.setName(items.get(position).getName());
                    target.setID(items.get(position).getParentID());
                    pathItems.add(pathItems.size() - 1, target);
                    pathAdapter.setData(pathItems);
                    // Scrolls to the end so the origin entry, which is always last, stays visible.
                    mRecyclerView.scrollToPosition(pathItems.size() - 1);
                }
            }
        });
        //模糊查询列表项点击
        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //产品才选中
                int dataPosition = position - 1;
                if (searchResults.get(dataPosition).getTypeInt() == 3) {
                    if (selectedItems.size() == 0) {
                        searchResults.get(dataPosition).setChecked(true);
                        selectedItems.add(searchResults.get(dataPosition));
                        searchListAdapter.notifyDataSetChanged();

                    } else {
                        // Same toggle as in the category list, but it refreshes searchListAdapter
                        // instead.
                        boolean equal = false;
                        for (int i = 0; i < selectedItems.size(); i++) {
                            if (searchResults.get(dataPosition).getID().equals(selectedItems.get(i).getID())) {
                                //已选中则取消选中
                                searchResults.get(dataPosition).setChecked(false);
                                selectedItems.remove(i);
                                searchListAdapter.notifyDataSetChanged();
                                return;
                            } else {
                                equal = true;
                            }
                        }
                        if (equal) {
                            searchResults.get(dataPosition).setChecked(true);
                            selectedItems.add(searchResults.get(dataPosition));
                            searchListAdapter.notifyDataSetChanged();
                        }

                    }
                }


            }
        });
        // Clearing the query goes back to the category browser at its root: paging and the keyword
        // reset, breadcrumbs return to just the origin, and category "0" loads again.
        mSimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                mLlProductInfo.setVisibility(View.VISIBLE);
                mXListView.setVisibility(View.GONE);
                pageIndex = 1;
                searchKey = "";
                resetPath();
                loadItems(token, "0");
                mImgNodata.setVisibility(View.GONE);
            }
        });
        mSimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The keyword is read from the view, not from the query argument, and an empty
                // keyword only shows a prompt.
                searchKey = mSimpleSearchView.getQueryText();
                if (TextUtils.isEmpty(searchKey)) {
                    CommonUtil.showToastText(mContext, "请输入产品编码、名称、型号");
                } else {
                    pageIndex = 1;
                    searchProducts(searchKey, pageIndex);
                }
                // Returning false reports the submit as not consumed.
                return false;
            }
        });
    }

    @Override
    public void initData() {
        preferences = new Preferences(mContext);
        // The service space id from Preferences serves as the token in every request URL.
        token = preferences.getServiceSpaceId();
        loadItems(token, "0");
        resetPath();
        mLlProductInfo.setVisibility(View.VISIBLE);
        mXListView.setVisibility(View.GONE);
    }

    @Override
    public void initView() {
        productListAdapter = new ChooseProductAdapter(mContext);
        mListView.setAdapter(productListAdapter);
        searchListAdapter = new ChooseProductAdapter(mContext);
        mXListView.setAdapter(searchListAdapter);
        // With both pull gestures enabled, the view calls onRefresh and onLoadMore, so it must be
        // registered as the listener.
        mXListView.setPullRefreshEnable(true);
        mXListView.setPullLoadEnable(true);
        mXListView.setXListViewListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        pathAdapter = new ProductRecycleAdapter(mContext);
        mRecyclerView.setAdapter(pathAdapter);
        pathAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onLoadMore() {
        // The next page uses the last submitted searchKey, and each call adds one to the shared
        // counter.
        pageIndex++;
        searchProducts(searchKey, pageIndex);
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        searchProducts(searchKey, pageIndex);
    }

    /**
     * 重置路径
     */
    private void resetPath() {
        // Leaves exactly one entry with ID "0", which is the same root that initData and onDelete
        // load.
        pathItems.clear();
        final ProductNewBean.ResultValueBean.Bean origin = new ProductNewBean.ResultValueBean.Bean();
        origin.setName("请选择");
        origin.setID("0");
        origin.setChecked(true);
        pathItems.add(origin);
        pathAdapter.setData(pathItems);
    }

    /**
     * 获取已经选择的产品列表
     */
    public List<ProductNewBean.ResultValueBean.Bean> getCheckedProducts() {
        // Returns the live list itself, so later clicks still change what a caller holds.
        return selectedItems;
    }

    private boolean isSelected(ProductNewBean.ResultValueBean.Bean bean) {
        for (ProductNewBean.ResultValueBean.Bean selected : selectedItems) {
            // Entries with a null ID are skipped; otherwise IDs are compared with equals, and the
            // first match returns true.
            if (selected.getID() != null && selected.getID().equals(bean.getID())) {
                return true;
            }
        }
        return false;
    }
    /**
     * 读取分类下的子分类和产品
     */
    private void loadItems(String sid, String parentID) {
        // The token and parent ID go straight into the query string without encoding, unlike the
        // search keyword.
        String url = ConstantValue.getCategoryAndProductListUrl + sid + "&categoryId=" + parentID;
        showLoadDialog();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Each response replaces the whole level: categories are tagged 2 and listed
                // first, then products tagged 3, which get their checked state from isSelected.
                items.clear();
                ProductNewBean productNewBean = new Gson().fromJson(result, ProductNewBean.class);
                List<ProductNewBean.ResultValueBean.Bean> product = productNewBean.getResultValue().getProduct();
                List<ProductNewBean.ResultValueBean.Bean> category = productNewBean.getResultValue().getCategory();
                if (category != null) {
                    for (int i = 0; i < category.size(); i++) {
                        category.get(i).setTypeInt(2);
                    }
                    items.addAll(category);
                }
                if (product != null) {
                    for (int i = 0; i < product.size(); i++) {
                        product.get(i).setTypeInt(3);
                        product.get(i).setChecked(isSelected(product.get(i)));
                    }
                    items.addAll(product);
                }
                productListAdapter.setData(items);
                // If there are no categories and no products, the list is hidden and the no-data
                // image appears instead.
                if (items == null || items.size() == 0) {
                    mImgNodata.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.GONE);
                } else {
                    mImgNodata.setVisibility(View.GONE);
                    mListView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onItemClick5(int position) {
        // Clicking the origin crumb does nothing, because its name contains the placeholder text.
        if (pathItems.get(position).getName().contains("请选择")) {
            return;
        }
        // Loads the ID stored in the clicked crumb, then trims the path. Example: [A, B, C,
        // origin] with position 1 clears subList(1, 3), leaving [A, origin].
        loadItems(token, pathItems.get(position).getID());
        //移除被点击项及其后的路径, 保留最后一项
        pathItems.subList(position, pathItems.size() - 1).clear();
        pathAdapter.setData(pathItems);
        mRecyclerView.scrollToPosition(pathItems.size() - 1);
    }

    /**
     * 模糊查询
     */
    private void searchProducts(final String keyWord, final int pageIndex) {
        // Only the keyword is URI-encoded; the page number is the parameter, not the static field.
        String url = ConstantValue.searchProductListUrl + token + "&searchKey=" + Uri.encode(keyWord) + "&pageIndex=" + pageIndex;
        showLoadDialog();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // Runs after either outcome and stops both the refresh and the load-more
                // indicators, whichever one started this request.
                hideLoadingDialog();
                mXListView.stopRefresh();
                mXListView.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Any success swaps the browser panel for the search list, even before the body is
                // parsed.
                mXListView.setVisibility(View.VISIBLE);
                mLlProductInfo.setVisibility(View.GONE);
                // Uses the parameter of this request; only page 1 replaces the earlier
                // results.
                if (pageIndex == 1) {
                    searchResults.clear();
                }
                ProductSearchBean productSearchBean = new Gson().fromJson(result, ProductSearchBean.class);
                List<ProductNewBean.ResultValueBean.Bean> searchResult = productSearchBean.getResultValue();
                //搜索结果均标记为产品
                if (searchResult != null) {
                    for (int i = 0; i < searchResult.size(); i++) {
                        searchResult.get(i).setTypeInt(3);
                        searchResult.get(i).setChecked(isSelected(searchResult.get(i)));
                    }
                    searchResults.addAll(searchResult);
                    //再查询的时候隐藏没有数据提示控件
                    mImgNodata.setVisibility(View.GONE);
                    mXListView.setVisibility(View.VISIBLE);
                } else {
                    //第一页无结果, 显示没有数据提示
                    if (pageIndex == 1) {
                        mImgNodata.setVisibility(View.VISIBLE);
                        mXListView.setVisibility(View.GONE);
                    }

                }
                // The adapter always gets the accumulated list, so later pages show up below the
                // earlier ones.
                searchListAdapter.setData(searchResults);
            }
        });
    }
}
