/*
 * Shows a paged, pull-to-refresh list of accessory records for one customer product, and opens a
 * detail screen when a row is tapped. When the fragment becomes visible, onJustDoIt reads the
 * permissions from the host ProductFileDetailActivity and either loads page 1 or shows the
 * no-permission view. loadList sends a GET request built from customerProductId, the service space
 * id and the paging fields. Its callback fills items, which the adapter shares, and turns the
 * empty view and pull-to-load on or off depending on whether items is empty. setCustomerProductId
 * has to be called before the first load, otherwise the string "null" goes into the URL.
 */
package com.elneto.esh.fragment.application.product.product;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.product.product.ProductDetailAccessoryDetailActivity;
import com.elneto.esh.activity.application.product.product.ProductFileDetailActivity;
import com.elneto.esh.adapter.application.product.product.CustomerProductDetailAccessoryAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.product.product.ProductDetailAccessoryBean;
import com.elneto.esh.domain.application.product.product.ProductPermissions;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerProductDetailAccessoryFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {
    XListView mXListView;

    /**
     * This same list object is given to the adapter in initView, so it is only cleared and
     * appended to, never replaced. The adapter learns of changes in onFinished.
     */
    private List<ProductDetailAccessoryBean.ResultValueBean> items = new ArrayList<>();
    private CustomerProductDetailAccessoryAdapter adapter;
    private String customerProductId;
    private ProductPermissions.ResultValueEntity permissions;
    LinearLayout ll_no_per;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list_view;
    }

    @Override
    public void initData() {

    }

    @Override
    public void addListneer() {
        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The whole row bean is passed under the extra "bean", and the cast to
                // Serializable throws ClassCastException if ResultValueBean does not implement it.
                Intent intent = new Intent(mContext, ProductDetailAccessoryDetailActivity.class);
                // position 0 is the list's header
                intent.putExtra("bean", (Serializable) items.get(position - 1));
                startActivity(intent);
            }
        });
    }

    @Override
    public void initView() {
        // At start only pull-to-refresh is on; onSuccess turns on loading more pages once at least
        // one row is listed.
        mXListView.setAutoLoadEnable(false);
        mXListView.setPullRefreshEnable(true);
        mXListView.setPullLoadEnable(false);
        mXListView.setXListViewListener(this);
        adapter = new CustomerProductDetailAccessoryAdapter(getActivity(), items);
        mXListView.setAdapter(adapter);
    }

    @Override
    public void onJustDoIt(boolean isVisibleToUser) {
        super.onJustDoIt(isVisibleToUser);
        //判断权限
        if (isVisibleToUser) {
            // The cast throws if another activity hosts the fragment. While permissions is null,
            // nothing loads and no view changes.
            permissions = ((ProductFileDetailActivity) mContext).getPermissions();
            if (permissions != null) {
                if (permissions.isCanViewProductBom()) {
                    showLoadDialog();
                    // Resetting to page 1 makes each return to the tab reload from the start, and
                    // onSuccess clears items for that page.
                    pageIndex = 1;
                    loadList();
                    hideEmptyView();
                } else {
                    showNoPerView();
                }
            }
        }
    }

    /**
     * pageIndex is 1-based and is shared by onJustDoIt, onRefresh and onLoadMore; each loadList
     * call copies it into requestPage.
     */
    private int pageSize = 20;
    private int pageIndex = 1;


    @Override
    public void onLoadMore() {
        // The index moves forward before the request is sent, so the URL carries the next page;
        // onError leaves it where it is.
        pageIndex += 1;
        loadList();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadList();
    }


    public void setCustomerProductId(String customerProductId) {
        this.customerProductId = customerProductId;
    }

    private void loadList() {
        // This is the page the request was sent for, compared with the live pageIndex when the
        // reply arrives.
        final int requestPage = pageIndex;
        // The service space id is read from the preferences each time a request is made.
        String url = ConstantValue.getUseAndBackAccessoryLogUrl + "?customerProductId=" + customerProductId + "&serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&pageSize=" + pageSize + "&pageIndex=" + pageIndex;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // On failure the empty view appears only when nothing is listed yet, so existing
                // rows stay visible; pull-to-load is turned off either way.
                if (items.size() == 0) {
                    showEmptyView();
                }
                mXListView.setPullLoadEnable(false);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A later page's reply that arrives after a reset to page 1 is dropped.
                if (requestPage > pageIndex) {
                    return;
                }
                // Example: load-more moves pageIndex to 3, then a refresh sets it back to 1. The
                // page-3 reply has requestPage 3 > 1 and is dropped, while the page-1 reply clears
                // items. Old rows therefore stay on screen until the fresh page arrives.
                if (requestPage == 1) {
                    items.clear();
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    // ResultCode 0 carries rows. -1 leaves items as they are and only shows the
                    // empty view if they are empty. Any other code changes nothing here.
                    if (resultCode == 0) {
                        Gson gson = new Gson();
                        ProductDetailAccessoryBean accessoryBean = gson.fromJson(result, ProductDetailAccessoryBean.class);
                        List<ProductDetailAccessoryBean.ResultValueBean> endData = accessoryBean.getResultValue();

                        // An empty page appended after earlier rows still leaves items non-empty,
                        // so pull-to-load stays on.
                        items.addAll(endData);
                        if (items.size() == 0) {
                            showEmptyView();
                            mXListView.setPullLoadEnable(false);
                        } else {
                            hideEmptyView();
                            mXListView.setPullLoadEnable(true);
                        }
                    } else if (resultCode == -1) {
                        if (items.size() == 0) {
                            showEmptyView();
                            mXListView.setPullLoadEnable(false);
                        }
                    }

                } catch (JSONException e) {
                    // A reply that is not JSON, or that has no integer ResultCode, lands here; the
                    // list keeps whatever was cleared or added before the parse.
                    e.printStackTrace();
                    if (items.size() == 0) {
                        showEmptyView();
                        mXListView.setPullLoadEnable(false);
                    }
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                adapter.notifyDataSetChanged();
                // Both pull animations are stopped no matter which one started this request.
                mXListView.stopRefresh();
                mXListView.stopLoadMore();
                mXListView.setRefreshTime(getResources().getString(R.string.refresh_just_then));
            }
        });
    }
}
