/*
 * Shows the work-order types a customer-service email can be turned into and opens the
 * order-creation screen for the one the user taps. initData reads the mail id from the launching
 * intent, registers this activity on EventBus and requests the types over HTTP. The response fills
 * the adapter that initView attached to the list and switches the empty view on or off. A
 * "BACK_ACTIVITY" event closes the screen, and onDestroy removes the EventBus registration.
 */
package com.elneto.esh.activity.application.customerservice.customeremail;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.common.CreateOrderTypeAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.KeyValueBean;
import com.elneto.esh.domain.common.WordOrderType;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.MessageEvent;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述 : 客服邮件新建工单，选择工单类型
 */
public class CallCenterEmailCreateOrderTypeActivity extends BaseAnnotationActivity {

    ListView list_view;

    TitleLayout tl;

    private CreateOrderTypeAdapter orderTypeAdapter;
    /**
     * Starts empty and is replaced by the list parsed in onSuccess, the same list given to the
     * adapter, so a row position also indexes this list.
     */
    private List<KeyValueBean> orderTypes = new ArrayList<>();

    /**
     * initData overwrites this with the MailID extra, and getStringExtra returns null when that
     * extra is absent, so the empty default is not kept in that case.
     */
    private String mailId="";

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Only types whose isException flag is true can start an order; tapping any other
                // row shows the not-supported toast.
                if (orderTypes.get(position).isException()) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, CallCenterEmailCreateOrderActivity.class);
                    intent.putExtra("ServicePattern", orderTypes.get(position).getKey());
                    intent.putExtra("ServiceCategoryName",orderTypes.get(position).getValue());
                    intent.putExtra("MailID",mailId);
                    intent.putExtra("isEdited",true);
                    startActivity(intent);
                } else {
                    Toast.makeText(mContext, R.string.order_type_not_supported, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void initData() {
        // This registration must be matched by the unregister in onDestroy, because EventBus
        // throws if the same instance registers twice.
        EventBus.getDefault().register(this);

        mailId=getIntent().getStringExtra("MailID");
        loadOrderTypes();
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // This starts MainActivity without calling finish, so this screen is not closed by
                // this step.
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
        orderTypeAdapter = new CreateOrderTypeAdapter(this);
        list_view.setAdapter(orderTypeAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_center_booking_create_order_type;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 反注册EventBus
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Any message other than "BACK_ACTIVITY" is ignored.
        switch (event.getMessage()) {
            case "BACK_ACTIVITY":
                finish();
                break;
        }
    }

    /**
     * 加载工单类型
     */
    private void loadOrderTypes() {
        // The service space id is appended directly to the base URL, and the user id, network id
        // and network type follow as further query parameters.
        String url = ConstantValue.getServiceCategorysUrl + getPreferences().getServiceSpaceId()
                + "&userId=" + getPreferences().getUserId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                +"&serviceNetworkType="+getPreferences().getServiceNetworkType();
        LogUtils.log("TAG", "工单类型url："+url);
        HttpRequestUtils.httpGet( url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // This runs for every outcome of the request, so the loading dialog is hidden on
                // success and on failure alike.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A null result leaves the list, the adapter and the empty view unchanged.
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // A missing or non-numeric ResultCode makes getInt throw, and the catch
                        // below then shows the empty view.
                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode == 0) {
                            Gson gson = new Gson();
                            WordOrderType orderBySearchBean = gson.fromJson(result, WordOrderType.class);
                            // The field itself is replaced here, so the click handler reads the
                            // new entries from now on.
                            orderTypes = orderBySearchBean.getResultValue();
                            orderTypeAdapter.setData(orderTypes);
                            // For example, a ResultCode of 0 with no entries gives size 0, which
                            // shows the empty view instead of a blank list.
                            if (orderTypes.size() == 0) {
                                showEmptyView();
                            } else {
                                hideEmptyView();
                            }
                        } else {
                            showEmptyView();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showEmptyView();
                    }

                }
            }
        });
    }
}
