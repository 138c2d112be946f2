/*
 * Lists the service-process records of one customer product on a tab hosted by
 * ProductFileDetailActivity. When the tab becomes visible, the host's permissions decide between
 * the no-permission panel and a request to the process endpoint, whose rows go into processList
 * and then the adapter. A row click opens a work order or a booking, depending on its action code.
 * The adapter's edit callback opens the process editor, and its delete callback opens a confirm
 * dialog that posts a delete and reloads from page 1. setCustomerProductId must be called before
 * the tab is shown, because every load reads that ID.
 */
package com.elneto.esh.fragment.application.product.product;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.customerservice.servicebooking.CallCenterCustomerBookingDetailActivity;
import com.elneto.esh.activity.application.product.product.ProductDetailCreateProcessActivity;
import com.elneto.esh.activity.application.product.product.ProductFileDetailActivity;
import com.elneto.esh.activity.workorder.WorkOrderDetailActivity;
import com.elneto.esh.adapter.application.product.product.ProductDetailProcessAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.product.product.ProductDetailProcessBean;
import com.elneto.esh.domain.application.product.product.ProductPermissions;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductDetailProcessFragment extends BaseAnnotationFragment implements XListView.IXListViewListener{

    @BindView(R.id.mXListView)
    XListView mXListView;
    @BindView(R.id.ll_no_per)
    LinearLayout ll_no_per;


    /**
     * Read from the host activity on each visible call, and null until the host supplies it.
     */
    private ProductPermissions.ResultValueEntity permissions;
    /**
     * Owned by this fragment and handed to the adapter after each reply. Click positions from the
     * adapter index it directly.
     */
    private List<ProductDetailProcessBean.ResultValueBean> processList = new ArrayList<>();
    /**
     * A value of 1 tells the reply handler to drop earlier rows before adding the new ones.
     */
    private int pageIndex = 1;
    private String customerProductId;

    private AlertDialog operateDialog;

    private ProductDetailProcessAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_detail_process;
    }

    @Override
    public void initView() {
        //初始化列表
        mXListView.setAutoLoadEnable(false);
        // Pull-to-refresh and pull-to-load start off, and nothing in this fragment turns them on,
        // so loads come from visibility and deletes.
        mXListView.setPullRefreshEnable(false);
        mXListView.setPullLoadEnable(false);
        mXListView.setXListViewListener(this);

        adapter=new ProductDetailProcessAdapter(mContext);
        mXListView.setAdapter(adapter);
    }

    @Override
    public void addListneer() {
        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions reported by the list are one ahead of processList here, hence position
                // - 1. Action 3 opens a work order and action 4 opens a booking. Any other action
                // does nothing.
                if (processList.get(position - 1).getAction() == 3) {
                    Intent intent = new Intent(mContext, WorkOrderDetailActivity.class);
                    intent.putExtra("fragment_type", 1);
                    intent.putExtra("workOrderId", processList.get(position - 1).getRelationID());
                    startActivity(intent);
                } else if (processList.get(position - 1).getAction() == 4) {
                    Intent intent = new Intent(mContext, CallCenterCustomerBookingDetailActivity.class);
                    intent.putExtra("id", processList.get(position - 1).getRelationID());
                    startActivity(intent);
                }

            }
        });
        //plan对外接口
        adapter.setOnItemActionListener(new ProductDetailProcessAdapter.OnClickListener() {
            @Override
            public void onEdit(int position) {
                Intent intent = new Intent(mContext, ProductDetailCreateProcessActivity.class);
                // Adapter callbacks pass positions that index processList with no offset.
                intent.putExtra("processId", processList.get(position).getID());
                startActivity(intent);
            }

            @Override
            public void onDelete(int position) {
                showOperateDialog(position);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onJustDoIt(boolean isVisibleToUser) {
        super.onJustDoIt(isVisibleToUser);

        if (isVisibleToUser) {
            // The cast requires the host context to be ProductFileDetailActivity. Otherwise a
            // ClassCastException is thrown.
            permissions = ((ProductFileDetailActivity) mContext).getPermissions();
            // With null permissions nothing is loaded, and the list keeps whatever it last showed.
            if (permissions != null) {
                if (!permissions.isCanViewServicePlan()) {
                    showNoPerView();
                    return;
                }
                // The request is asynchronous. The empty view hidden just below can be shown again
                // by the reply handlers.
                showLoadDialog();
                pageIndex = 1;
                loadProcessList();
                hideEmptyView();
            }
        }
    }
    @Override
    public void onLoadMore() {
        // The request URL carries no page number, so this reissues the same query with a higher
        // pageIndex, which keeps earlier rows.
        pageIndex++;
        loadProcessList();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadProcessList();
    }

    private void showOperateDialog(final int position) {
        // The inflated layout's cancel and delete actions both dismiss operateDialog. That field
        // is assigned before show, so it is set before either click can happen.
        View view = LayoutInflater.from(mContext).inflate(R.layout.operate_product_plan, null);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operateDialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operateDialog.dismiss();
                // The row is read when the button is clicked, using the position captured when the
                // dialog opened.
                deleteProcess(processList.get(position).getID());
            }
        });
        operateDialog = new AlertDialog.Builder(mContext).create();
        operateDialog.setView(view);
        operateDialog.show();
    }

    public void setCustomerProductId(String customerProductId) {
        this.customerProductId = customerProductId;
    }

    private void loadProcessList() {
        // Query values are concatenated without URL encoding. A customerProductId that was never
        // set becomes the text "null" in the URL.
        HttpRequestUtils.httpGet(ConstantValue.getCustomerProductProcessUrl + "?customerProductId=" + customerProductId + "&serviceSpaceId=" +
                getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId(), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                // Page 1 clears before parsing, so a failed page-1 reply leaves the list empty
                // once setData runs below.
                if (pageIndex == 1) {
                    processList.clear();
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A ResultCode of 0 means success. For example, 5 returned rows on page 1 give
                    // a list of 5 and hide the empty view, while 0 rows show it.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        Gson gson = new Gson();
                        ProductDetailProcessBean productPlanBean = gson.fromJson(result, ProductDetailProcessBean.class);
                        List<ProductDetailProcessBean.ResultValueBean> resultValue = productPlanBean.getResultValue();
                        processList.addAll(resultValue);
                        if (processList.size() == 0) {
                            showEmptyView();
                            mXListView.setPullLoadEnable(false);
                        } else {
                            hideEmptyView();
                            mXListView.setPullLoadEnable(false);
                        }
                    } else if (jsonObject.getInt("ResultCode") == -1) {
                        if (processList.size() == 0) {
                            showEmptyView();
                            mXListView.setPullLoadEnable(false);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A malformed reply is logged and treated like -1: the empty view appears only
                    // when no rows are held.
                    if (processList.size() == 0) {
                        showEmptyView();
                        mXListView.setPullLoadEnable(false);
                    }
                }
                // Runs for -1 and unparsable replies as well, so a list cleared on page 1 is
                // shown empty.
                adapter.setData(processList);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);

                // A transport error shows the empty view whatever rows the list already holds.
                showEmptyView();
                mXListView.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();

                hideLoadingDialog();
                // onFinished follows both success and error, so the loading dialog, the adapter
                // refresh and the pull indicators are settled either way.
                adapter.notifyDataSetChanged();
                mXListView.stopRefresh();
                mXListView.stopLoadMore();
            }
        });
    }

    private void deleteProcess(final String processId) {
        showLoadDialog();
        String deleteProcessUrl = ConstantValue.deleteCustomerProductProcessUrl;
        Map<String,Object> params = new HashMap<>();
        // The body carries the record ID plus the space and user from preferences as HandlerID.
        // Gson serialises the map into one JSON object.
        params.put("ID", processId);
        params.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        params.put("HandlerID", getPreferences().getUserId());
        Gson gson = new Gson();
        String postJson = gson.toJson(params);
        HttpRequestUtils.httpPostJson(deleteProcessUrl, postJson, new HttpCommonCallBackListener() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // On success a toast is shown and onRefresh resets to page 1, so the
                        // deleted row disappears once the list is fetched again.
                        if (jsonObject.getInt("ResultCode") == 0) {
                            showToast("删除成功");
                            onRefresh();
                        } else {
                            // The server's ErrorMsg text is shown as is. A null result or an
                            // unparsable reply shows nothing.
                            showToast(jsonObject.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();

                // The dialog opened at the start of deleteProcess is closed here whatever the
                // outcome.
                hideLoadingDialog();
            }
        });
    }
}
