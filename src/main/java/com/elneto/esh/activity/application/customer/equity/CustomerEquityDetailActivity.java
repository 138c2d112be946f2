/*
 * Shows one customer fee item's details, reloaded from the server on every resume, and offers a
 * title-bar menu whose entries open the edit screen or confirm deletion. initView builds the menu
 * popup and the delete dialog. addListneer then attaches the delete action to that dialog, so it
 * needs initView to have run first. The item id from the intent drives both the detail request and
 * the delete request, and a delete with ResultCode 0 closes the screen.
 */
package com.elneto.esh.activity.application.customer.equity;

import android.content.Intent;
import android.widget.TextView;

import com.elneto.esh.activity.application.customer.customer.CustomerShopServiceEditActivity;
import com.elneto.esh.adapter.common.MoreOperationAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.base.MainApplication;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customer.customer.CustomerPermissions;
import com.elneto.esh.domain.application.customer.customer.CustomerShopServiceDetailBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.common.DeleteDialog;
import com.elneto.esh.view.popanddialog.common.ListPopupWindow;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

//客户权益-详情页面
public class CustomerEquityDetailActivity extends BaseAnnotationActivity {


    TitleLayout tl;
    TextView tv_customer;
    TextView tv_date;
    TextView tv_service_name;
    TextView tv_service_type;
    TextView tv_service_count;
    TextView tv_order_num;
    TextView tv_use_count;
    TextView tv_date_create;

    //更多操作
    private ListPopupWindow listPopupWindow;
    private DeleteDialog deleteDialog;//删除对话框

    /**
     * The id is read in initData. An empty value still yields a request, just with an empty
     * customerFeeItemId parameter.
     */
    private String feeItemId = "";
    private CustomerPermissions.ResultValueEntity permissionBean;
    /**
     * Replaced with the server's ResultValue after each load; the edit entry passes whatever the
     * last load stored.
     */
    private CustomerShopServiceDetailBean.ResultValueBean detailBean = new CustomerShopServiceDetailBean.ResultValueBean();
    private List<String> moreOperations = new ArrayList<>();

    /**
     * position indexes moreOperations, the same list handed to the popup's adapter, so the chosen
     * row and the matched text line up.
     */
    private void setOperation(int position) {
        String item = moreOperations.get(position);
        if ("".equals(item)) {
            Intent intent = new Intent(CustomerEquityDetailActivity.this, CustomerShopServiceEditActivity.class);
            intent.putExtra("bean", detailBean);
            startActivity(intent);
        } else if ("".equals(item)) {
            // The dialog only opens when it exists and is not already showing; its message is set
            // after show.
            if (deleteDialog != null && !deleteDialog.isShowing()) {
                deleteDialog.show();
                deleteDialog.setMessage("");
            }
        }
    }

    @Override
    public void addListneer() {
        // Confirming in the dialog is the only path to deleteCustomerFeeItem.
        deleteDialog.setOnDeleteItemClickListener(() -> {//删除记录
            deleteCustomerFeeItem();
        });
    }

    @Override
    public void initData() {
        feeItemId = getIntent().getStringExtra("");
        permissionBean = (CustomerPermissions.ResultValueEntity) getIntent().getSerializableExtra("perBean");
        //更多操作
        moreOperations.add("");
        moreOperations.add("");

        if (moreOperations.size() != 0) {
            tl.setRight3Visible(true);
        } else {
            tl.setRight3Visible(false);
        }
    }

    @Override
    public void initView() {
        // Closing clears the two detail flags in preferences before asking the application to
        // close the detail activity.
        tl.setCloseVisible(true).setRight3Image(R.mipmap.mord_list).setRight3Visible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        getPreferences().setBoolean("ShowDetail", false);
                        getPreferences().setBoolean("DetailChanged", false);
                        MainApplication.getInstance().closeDetailActivity();
                    }
                })
                .setOnRight3Listener(new TitleLayout.OnRight3Listener() {
                    @Override
                    public void onRight3Click() {
                        // The adapter is rebuilt from moreOperations on every open. The popup
                        // drops 10 dp below the icon, converted to pixels for the device.
                        if (listPopupWindow != null && !listPopupWindow.isShowing()) {
                            MoreOperationAdapter morePopupWindowAdapter = new MoreOperationAdapter(mContext, moreOperations);
                            listPopupWindow.setAdapter(morePopupWindowAdapter);
                            listPopupWindow.showAsDropDown(tl.getRight3View(), 0, DensityUtil.dip2px(mContext, 10));
                        }
                    }
                });

        // The popup is created after the title listener is set; that listener's null check covers
        // a click arriving before this line.
        listPopupWindow = new ListPopupWindow(this);
        //弹窗点击事件
        listPopupWindow.setOnItemClickListener(position -> {
            setOperation(position);
        });
        deleteDialog = new DeleteDialog(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any dialog or popup still open is dismissed as the activity is destroyed, so neither
        // outlives its window.
        if (deleteDialog != null && deleteDialog.isShowing()) {//删除弹窗
            deleteDialog.dismiss();
        }
        if (listPopupWindow != null && listPopupWindow.isShowing()) {//更多操作弹窗
            listPopupWindow.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means changes made in the edit screen show up when the user
        // returns here.
        loadDetail();
    }

    //获取详细信息
    private void loadDetail() {
        // Query values come from preferences plus the fee item id and are joined into the URL as
        // they are.
        String url = ConstantValue.getCustomerFeeItemUrl + "?serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&serviceNetworkId="
                + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&customerFeeItemId=" + feeItemId;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The whole response is mapped onto the bean class, and only its ResultValue is
                // kept for display and for the edit entry.
                CustomerShopServiceDetailBean bean = new Gson().fromJson(result, CustomerShopServiceDetailBean.class);
                detailBean = bean.getResultValue();
                showDetail();
            }
        });
    }

    //展示详情数据
    private void showDetail() {
        tv_customer.setText(detailBean.getCustomerName());
        tv_date.setText(detailBean.getEndTime());
        tv_service_name.setText(detailBean.getFeeItemName());
        tv_service_type.setText(detailBean.getCategoryName());
        // Appending "" hands setText a String whatever type the count has, rather than passing a
        // number.
        tv_service_count.setText(detailBean.getCount() + "");
        tv_order_num.setText(detailBean.getOrderID());
        tv_use_count.setText(detailBean.getUsedCount() + "");
        tv_date_create.setText(detailBean.getCreateTime());
    }


    //删除
    private void deleteCustomerFeeItem() {
        String htttUrl = ConstantValue.deleteCustomerFeeItemUrl;
        showLoadingDialog();
        // The body is a single-entry map holding the fee item id, serialized to JSON.
        Map retMap = new HashMap();
        retMap.put("", feeItemId);
        HttpRequestUtils.httpPostJson(htttUrl, new Gson().toJson(retMap), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    // ResultCode 0 shows a toast and closes the screen. Any other code shows the
                    // delete_failed message and keeps the screen open.
                    if (0 == resultCode) {
                        showToast("");
                        finish();
                    } else {
                        showToast(R.string.delete_failed);
                    }
                } catch (JSONException e) {
                    // A reply that is not valid JSON is only logged, so the screen stays as it is.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_equity_detail;
    }
}
