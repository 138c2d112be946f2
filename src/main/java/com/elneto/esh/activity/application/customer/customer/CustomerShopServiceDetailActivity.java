/*
 * Shows one customer fee item in read-only form and offers edit and delete through a drop-down
 * menu in the title bar. initData reads the item id and a permissions object from the launching
 * Intent and adds one menu label per granted permission; the menu button is hidden when none is
 * granted. Each onResume fetches the item again with a GET request and copies the parsed result
 * into serviceDetail and the text views. One menu action hands serviceDetail to
 * CustomerShopServiceEditActivity. The other asks for confirmation and then posts the id, and the
 * screen closes when ResultCode is 0.
 */
package com.elneto.esh.activity.application.customer.customer;

import android.content.Intent;
import android.widget.TextView;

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

/**
 * 客户服务详情页
 */
public class CustomerShopServiceDetailActivity extends BaseAnnotationActivity {

    /**
     * Assigned by the view binder, so it is null before binding and again after unbind, like the
     * TextViews below.
     */
    TitleLayout tl;

    TextView tv_customer;
    TextView tv_date;
    TextView tv_service_name;
    TextView tv_service_type;
    TextView tv_service_goods_name;
    TextView tv_service_count;
    TextView tv_order_num;
    TextView tv_use_count;
    TextView tv_date_create;
    /**
     * Replaced in initData from the Intent. It is sent as the customerFeeItemId query parameter of
     * the GET request and as the only value of the delete request body.
     */
    private String customerFeeItemId = "";
    /**
     * Starts as a fresh bean so the edit action always has an object to pass, even before the
     * first load returns. Each successful load replaces it with the server's result.
     */
    private CustomerShopServiceDetailBean.ResultValueBean serviceDetail = new CustomerShopServiceDetailBean.ResultValueBean();
    private ListPopupWindow listPopupWindow;
    /**
     * Read from the Intent's perBean extra. initData dereferences it immediately, so the launching
     * Intent must carry that extra.
     */
    private CustomerPermissions.ResultValueEntity permissions;
    /**
     * Menu labels in display order. setOperation indexes this list directly with the popup
     * position, so it must match the adapter built from it.
     */
    private List<String> moreOperations = new ArrayList<>();
    private DeleteDialog deleteDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_shop_service_detail;
    }

    @Override
    public void initView() {

        // On close, both preference flags are cleared before MainApplication is asked to close the
        // detail activity.
        tl.setCloseVisible(true).setRight3Image(R.mipmap.mord_list).setRight3Visible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        getPreferences().setBoolean("InDetailPage", false);
                        getPreferences().setBoolean("FromDetailPage", false);
                        MainApplication.getInstance().closeDetailActivity();
                    }
                })
                .setOnRight3Listener(new TitleLayout.OnRight3Listener() {
                    @Override
                    public void onRight3Click() {
                        // The menu opens only when it is not already showing, so repeated taps
                        // don't reopen it. A new adapter is built from moreOperations each time,
                        // and the menu drops 10dp below the right button, with dip2px converting
                        // that to pixels.
                        if (listPopupWindow != null && !listPopupWindow.isShowing()) {
                            MoreOperationAdapter adapter = new MoreOperationAdapter(mContext, moreOperations);
                            listPopupWindow.setAdapter(adapter);
                            listPopupWindow.showAsDropDown(tl.getRight3View(), 0, DensityUtil.dip2px(mContext, 10));
                        }
                    }
                });
        listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setOnItemClickListener(position -> setOperation(position));
        deleteDialog = new DeleteDialog(this);

    }

    /**
     * Looks up the label at the tapped position and compares it with fixed strings. One branch
     * starts the edit screen with the current serviceDetail as the Serializable extra "bean". The
     * other branch shows the delete confirmation if it is not already open.
     */
    private void setOperation(int position) {
        String item = moreOperations.get(position);
        if ("".equals(item)) {
            Intent intent = new Intent(CustomerShopServiceDetailActivity.this, CustomerShopServiceEditActivity.class);
            intent.putExtra("bean", serviceDetail);
            startActivity(intent);
        } else if ("".equals(item)) {
            if (deleteDialog != null && !deleteDialog.isShowing()) {
                deleteDialog.show();
                deleteDialog.setMessage("");
            }
        }

    }

    @Override
    public void addListneer() {
        // This dereferences deleteDialog, which initView creates, so addListneer must be called
        // after initView.
        deleteDialog.setOnDeleteItemClickListener(() -> deleteService());
    }

    @Override
    public void initData() {
        customerFeeItemId = getIntent().getStringExtra("");
        permissions = (CustomerPermissions.ResultValueEntity) getIntent().getSerializableExtra("perBean");
        // Labels are added edit first, then delete. With both permissions granted, position 0 is
        // edit and position 1 is delete; with only one granted, that action is at position 0.
        if (permissions.isCanEditFeeItem()) {
            moreOperations.add("");
        }
        if (permissions.isCanDelFeeItem()) {
            moreOperations.add("");
        }
        // This overrides the visible state set in initView: with no granted permission, the menu
        // button is hidden.
        if (moreOperations.size() != 0) {
            tl.setRight3Visible(true);
        } else {
            tl.setRight3Visible(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any dialog or popup still showing, so no window stays attached to the
        // destroyed activity.
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
        }
        if (listPopupWindow != null && listPopupWindow.isShowing()) {
            listPopupWindow.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The item is reloaded on every resume, not only at creation, so values saved in the edit
        // screen show up when the user returns.
        loadDetail();
    }

    private void loadDetail() {
        // The query string is built by concatenating the service space id, network id and network
        // type from preferences with the item id.
        String url = ConstantValue.getCustomerFeeItemUrl + "?serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&customerFeeItemId=" + customerFeeItemId;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // The loading dialog is hidden here rather than in onSuccess or onError.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The whole response is parsed with Gson, and its resultValue replaces
                // serviceDetail. fillDetailViews then reads that object, so it assumes
                // getResultValue returned a bean.
                CustomerShopServiceDetailBean bean = new Gson().fromJson(result, CustomerShopServiceDetailBean.class);
                serviceDetail = bean.getResultValue();
                fillDetailViews();
            }
        });
    }

    /**
     * Copies serviceDetail into the text views. The int count and used count are turned into text
     * by string concatenation.
     */
    private void fillDetailViews() {
        tv_customer.setText(serviceDetail.getCustomerName());
        tv_date.setText(serviceDetail.getEndTime());
        tv_service_name.setText(serviceDetail.getFeeItemName());
        tv_service_goods_name.setText(serviceDetail.getGoodsName());
        tv_service_type.setText(serviceDetail.getCategoryName());
        tv_service_count.setText(serviceDetail.getCount() + "");
        tv_order_num.setText(serviceDetail.getOrderNumber());
        tv_use_count.setText(serviceDetail.getUsedCount() + "");
        tv_date_create.setText(serviceDetail.getCreateTime());
    }

    /**
     * Posts a JSON object with one entry holding customerFeeItemId. A ResultCode of 0 shows a
     * toast and finishes the screen; any other code shows delete_failed. A body that isn't JSON or
     * lacks ResultCode only prints the stack trace and leaves the screen open.
     */
    private void deleteService() {
        String url = ConstantValue.deleteCustomerFeeItemUrl;
        // Shown here and hidden in onFinished, which pairs it with the request's lifetime.
        showLoadingDialog();
        Map<String, String> map = new HashMap();
        map.put("", customerFeeItemId);
        HttpRequestUtils.httpPostJson(url, new Gson().toJson(map), new HttpCommonCallBackListener() {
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
                    JSONObject object = new JSONObject(result);
                    if (object.getInt("ResultCode") == 0) {
                        showToast("");
                        finish();
                    } else {
                        showToast(R.string.delete_failed);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
