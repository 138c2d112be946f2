/*
 * Fetches the work order categories for the user's service space and network, and opens the
 * order-creation screen for the category the user taps. initData registers this screen with
 * EventBus, reads the customer subscription id and starts the load. loadOrderTypes replaces
 * orderTypes with the server's list and hands that same list to the adapter, so the click listener
 * indexes the rows the user sees. A BACK_ACTIVITY message posted on the bus closes the screen. The
 * bus registration lasts until onDestroy.
 */
package com.elneto.esh.activity.application.customerservice.servicebooking;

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
 * 选择工单类型，用于创建工单（呼叫中心）
 */

public class CallCenterBookingCreateOrderTypeActivity extends BaseAnnotationActivity{

    ListView list_view;
    TitleLayout tl;

    private CreateOrderTypeAdapter orderTypeAdapter;
    /**
     * Replaced, not refilled, after a successful load. Click positions index into this list, so it
     * must stay the list most recently given to the adapter.
     */
    private List<KeyValueBean> orderTypes = new ArrayList<>();
    /**
     * Passed on to the creation screen as customerSubscribeId. The intent extra overwrites the
     * empty initial value and may itself be null.
     */
    private  String subscribeId="";
    @Override
    protected int getLayoutId() {
        return  R.layout.activity_call_center_booking_create_order_type;
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only entries whose isException() returns true open the creation screen. Any
                // other entry shows a not-supported toast.
                if (orderTypes.get(position).isException()) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, CallCenterBookingCreateOrderActivity.class);
                        intent.putExtra("ServicePattern", orderTypes.get(position).getKey());
                    intent.putExtra("ServiceCategoryName", orderTypes.get(position).getValue());
                    intent.putExtra("customerSubscribeId",subscribeId);
                    intent.putExtra("isEdited", true);
                    startActivity(intent);

                } else {
                    Toast.makeText(mContext, R.string.order_type_not_supported, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void initData() {
        // Registered here and unregistered in onDestroy, so the bus stops delivering to this
        // screen once it is destroyed.
        EventBus.getDefault().register(this);
        subscribeId = getIntent().getStringExtra("customerSubscribeId");

        loadOrderTypes();
    }

    @Override
    public void initView() {

        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Closing opens MainActivity without calling finish on this screen.
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
        orderTypeAdapter = new CreateOrderTypeAdapter(this);
        list_view.setAdapter(orderTypeAdapter);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Only BACK_ACTIVITY is acted on, so another screen can close this one by posting that
        // message. Any other message is ignored.
        if (messageEvent.getMessage().equals("BACK_ACTIVITY")) {
            finish();
        }
    }

    private void loadOrderTypes() {

        // The space id is appended directly after the base URL. The user, network and network type
        // values follow as named query parameters.
        String url = ConstantValue.getServiceCategorysUrl + getPreferences().getServiceSpaceId() + "&userId=" + getPreferences().getUserId()+"&serviceNetworkId="+getPreferences().getServiceNetworkId()+"&serviceNetworkType="+getPreferences().getServiceNetworkType();

        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A null body does nothing, so the previous list and empty-view state stay as they
                // were.
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode == 0) {
                            // ResultCode is first read with JSONObject, and Gson maps the whole
                            // body only when that code is 0.
                            WordOrderType orderType = new Gson().fromJson(result, WordOrderType.class);
                            orderTypes = orderType.getResultValue();
                            orderTypeAdapter.setData(orderTypes);
                            // Example: a ResultValue of [] gives the adapter an empty list and
                            // shows the empty view.
                            if(orderTypes.size()==0){
                                showEmptyView();
                            }else {
                                hideEmptyView();
                            }
                        } else {
                            // A non-zero code shows the empty view but leaves the adapter and
                            // orderTypes as they were.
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
