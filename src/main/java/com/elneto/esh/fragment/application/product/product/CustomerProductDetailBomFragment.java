/*
 * Lists the bill-of-materials entries of one customer product in a pull-to-refresh list that loads
 * pages of 20. When the fragment becomes visible, onJustDoIt asks the host
 * ProductFileDetailActivity for permissions and then either loads page 1 or shows the
 * no-permission view. loadList requests the page for customerProductId, and its callback merges
 * the decoded AccessoryItemDetail rows into items, which the adapter reads directly. The empty
 * view and pull-to-load follow whether items is empty. Rows have no click handling.
 */
package com.elneto.esh.fragment.application.product.product;

import android.widget.LinearLayout;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.product.product.ProductFileDetailActivity;
import com.elneto.esh.adapter.application.product.product.CustomerProductDetailBomAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.product.product.CustomerProductBomBean;
import com.elneto.esh.domain.application.product.product.ProductPermissions;
import com.elneto.esh.domain.common.AccessoryItemDetail;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerProductDetailBomFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {
    XListView mXListView;

    /**
     * The adapter keeps a reference to this list, so replies must change it in place for
     * notifyDataSetChanged to show them.
     */
    private List<AccessoryItemDetail> items = new ArrayList<>();
    private CustomerProductDetailBomAdapter adapter;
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
    }

    @Override
    public void initView() {
        // Loading more starts off and is switched on by onSuccess only after rows have arrived.
        mXListView.setAutoLoadEnable(false);
        mXListView.setPullRefreshEnable(true);
        mXListView.setPullLoadEnable(false);
        mXListView.setXListViewListener(this);
        adapter = new CustomerProductDetailBomAdapter(getActivity(), items);
        mXListView.setAdapter(adapter);
    }

    @Override
    public void onJustDoIt(boolean isVisibleToUser) {
        super.onJustDoIt(isVisibleToUser);
        //判断权限
        if (isVisibleToUser) {
            // The host must be a ProductFileDetailActivity or the cast throws. If it has no
            // permissions yet, the fragment loads nothing and changes no view.
            permissions = ((ProductFileDetailActivity) mContext).getPermissions();
            if (permissions != null) {
                if (permissions.isCanViewProductBom()) {
                    showLoadDialog();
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
     * pageIndex starts at 1 and is rewritten by onJustDoIt, onRefresh and onLoadMore before each
     * loadList call.
     */
    private int pageSize = 20;
    private int pageIndex = 1;


    @Override
    public void onLoadMore() {
        // Advanced before the request; a failed load-more keeps the advanced value.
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
        // This captures the page being asked for, so the reply can be checked against pageIndex,
        // which may have changed meanwhile.
        final int requestPage = pageIndex;
        // Unlike the other lists here, the query carries no service space id; it has only the
        // product id and the paging fields.
        String url = ConstantValue.getCustomerProductBomsUrl + "?customerProductId=" + customerProductId + "&pageSize=" + pageSize + "&pageIndex=" + pageIndex;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Rows already shown survive a failed request, but further paging is disabled
                // until a successful reply turns it on again.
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
                // Example: page 2 is loading when the user pulls to refresh, so pageIndex becomes
                // 1. The page-2 reply is discarded because 2 > 1, and the page-1 reply empties
                // items before appending.
                if (requestPage == 1) {
                    items.clear();
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    // Only code 0 adds rows. Code -1 shows the empty view when items is empty.
                    // Other codes leave the list and its flags untouched.
                    if (resultCode == 0) {
                        Gson gson = new Gson();
                        CustomerProductBomBean accessoryBean = gson.fromJson(result, CustomerProductBomBean.class);
                        List<AccessoryItemDetail> endData = accessoryBean.getResultValue();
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
                    // Here the empty view is not changed, so a page-1 reply that cannot be parsed
                    // leaves items cleared without showing it.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // The adapter is refreshed after every finished request, including a dropped stale
                // reply, for which items did not change.
                adapter.notifyDataSetChanged();
                mXListView.stopRefresh();
                mXListView.stopLoadMore();
                mXListView.setRefreshTime(getResources().getString(R.string.refresh_just_then));
            }
        });
    }
}
