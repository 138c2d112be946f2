/*
 * Shows one customer's contracts in a paged pull-to-refresh list, loading 20 rows a page from a
 * server query built from the stored service space, service network and customerId. onRefresh,
 * refresh and onResume set pageIndex back to 1, and onLoadMore raises it; each then calls
 * loadContracts. The reply callback replaces or extends the shared contracts list, hands it to the
 * adapter, and switches between the empty view and the load-more footer. Tapping a row opens the
 * contract detail screen with that row's ID.
 */
package com.elneto.esh.fragment.customer;

import com.elneto.esh.R;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elneto.esh.activity.fragmenthelp.CustomerContractDetailActivity;
import com.elneto.esh.adapter.customer.CustomerDetailCustomerContractAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.CustomerContractBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class CustomerDetailCustomerContractFragment extends BaseAnnotationFragment implements XListView.IXListViewListener{
    /**
     * Package-private so the ViewBinder in this package can assign it; it is null again after
     * unbind.
     */
    XListView list_view;
    /**
     * 1-based page number sent with each query and read again by the reply callback.
     */
    private int pageIndex = 1;
    private CustomerDetailCustomerContractAdapter adapter;
    private String customerId = "";
    /**
     * Rows from every loaded page in display order; the item click indexes into it, so it has to
     * match what the adapter shows.
     */
    private List<CustomerContractBean.ResultValueBean> contracts = new ArrayList<CustomerContractBean.ResultValueBean>();

    @Override
    public void onLoadMore() {
        //获取下一页的数据
        pageIndex = pageIndex + 1;
        // Example: with pages 1 and 2 shown, pulling up sets pageIndex to 3 and asks for rows 41
        // to 60.
        loadContracts();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadContracts();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customer_detail_customer;
    }

    @Override
    public void initData() {
        loadContracts();
    }

    @Override
    public void initView() {
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more stays off until a successful reply leaves at least one row in the list.
        list_view.setPullLoadEnable(false);
        adapter = new CustomerDetailCustomerContractAdapter(mContext);
        list_view.setAdapter(adapter);
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(mContext, CustomerContractDetailActivity.class);
                // List positions are offset by one from contracts: position 1 reads
                // contracts.get(0).
                intent.putExtra("contractId" , contracts.get(i - 1).getID());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // refresh also shows the loading dialog, so each return to this screen reloads page 1 with
        // the dialog up.
        refresh();//刷新所有数据
    }

    private void loadContracts() {
        // The query always asks for 20 rows at the current pageIndex. The callback drops a reply
        // whose page no longer matches pageIndex, then reads pageIndex to decide whether to clear.
        final int requestedPage = pageIndex;
        // Parameters are joined into the URL as plain strings; pageSize is fixed at 20 and
        // pageIndex is the current page.
        HttpRequestUtils.httpGet(ConstantValue.getCustomerContractBySearchKeyUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" +getPreferences().getServiceNetworkType() +"&customerId=" + customerId + "&pageSize=20" + "&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Example: if page 2 is requested and a refresh resets pageIndex to 1 before the
                // reply comes, requestedPage 2 no longer matches and the reply is ignored.
                if (requestedPage != pageIndex) {
                    return;
                }
                // A page-1 reply replaces the list; later pages are added after the rows already
                // held.
                if (pageIndex == 1) {
                    contracts.clear();
                }
                CustomerContractBean bean = new Gson().fromJson(result, CustomerContractBean.class);
                int resultCode = bean.getResultCode();
                // resultCode -1 on a page after the first shows the no-more-data toast, but the
                // reply's rows are still appended below.
                if (pageIndex != 1) {
                    if (resultCode == -1) {
                        showToast(R.string.no_more_data);
                    }
                }
                contracts.addAll(bean.getResultValue());
                // Load-more is offered whenever any rows are held, and the empty view is shown
                // only when none are.
                if (contracts != null && contracts.size() != 0) {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                } else {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                }
                adapter.setItems(contracts);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failure keeps the rows already shown; the empty view appears only if nothing
                // has loaded yet.
                if (contracts.isEmpty()) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                }
            }

            @Override
            public void onFinished() {
                // Runs after either success or error, ending the dialog and both pull indicators,
                // whichever gesture started the request.
                super.onFinished();
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }
        });
    }

    public void refresh() {
        // Unlike onRefresh, this path shows the loading dialog, which onFinished hides.
        showLoadDialog();
        pageIndex = 1;
        loadContracts();
    }

    public void setCustomerId(String customerId) {
        // The value is read each time a query is built, so it needs to be set before the fragment
        // loads.
        this.customerId = customerId;
    }

}
