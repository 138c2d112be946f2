/*
 * Shows the work order types the server offers for the current service space. Tapping an allowed
 * type opens CreateOrderCopyActivity for the same work order with that type's key and name.
 * initData registers on the EventBus, reads the intent extras and starts loadTypes, whose response
 * becomes typeList; the click handler reads that list by position. A "BACK_ACTIVITY" message
 * closes the screen, and onDestroy removes the EventBus registration made in initData.
 */
package com.elneto.esh.activity.workorder;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.common.CreateOrderTypeAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.KeyValueBean;
import com.elneto.esh.domain.common.WordOrderType;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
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
 * 描    述：选择工单类型
 */
public class CreateOrderCopyChooseTypeActivity extends BaseAnnotationActivity {
    ListView list_view;
    TitleLayout tl;

    /**
     * Taken from the "workOrderID" extra and passed on unchanged to the next screen.
     */
    private String workOrderId;
    private CreateOrderTypeAdapter typeAdapter;
    private List<KeyValueBean> typeList = new ArrayList<>();
    private String serviceCategoryName;
    private String servicePattern;
    /**
     * Whether the caller came from the home index fragment; it is forwarded as
     * "isFragmentIndexOrder".
     */
    private boolean fromIndexOrder;
    private boolean isEdited;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_order_choose_type;
    }

    @Override
    public void initData() {
        // Registered here and unregistered in onDestroy, so "BACK_ACTIVITY" messages reach this
        // screen only while it exists.
        EventBus.getDefault().register(this);

        fromIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        workOrderId = getIntent().getStringExtra("workOrderID");

        isEdited = getIntent().getBooleanExtra("isEdited", false);

        servicePattern = getIntent().getStringExtra("ServicePattern");
        serviceCategoryName = getIntent().getStringExtra("ServiceCategoryName");
        //加载工单类型
        loadTypes();

    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });

        typeAdapter = new CreateOrderTypeAdapter(this);
        list_view.setAdapter(typeAdapter);
    }

    @Override
    public void addListneer() {
        // 类型点击事件
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only types whose isException() is true can be opened; the others show a tip and
                // nothing else happens.
                if (!typeList.get(position).isException()) {
                    Toast.makeText(mContext, R.string.create_order_switch_type_tip, Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(mContext, CreateOrderCopyActivity.class);
                //工单ID
                intent.putExtra("workOrderID", workOrderId);
                //服务类型
                intent.putExtra("ServicePattern", typeList.get(position).getKey());
                //工单类型名称
                intent.putExtra("ServiceCategoryName", typeList.get(position).getValue());
                //是否从首页 Fragment 进入
                intent.putExtra("isFragmentIndexOrder", fromIndexOrder);
                //是否可以继续编辑
                intent.putExtra("isEdited", true);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Any other message is ignored by this screen.
        if (event.getMessage().equals("BACK_ACTIVITY")) {
            finish();
        }
    }

    /**
     * 加载工单类型
     */
    private void loadTypes() {
        // The query combines the service space, user and network ids from preferences; none of
        // these values is URL-encoded.
        String url = ConstantValue.getServiceCategorysUrl
                + getPreferences().getServiceSpaceId()
                + "&userId=" + getPreferences().getUserId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType();

        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A null result changes nothing, so the list and empty view keep their previous
                // state.
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // getInt throws JSONException if ResultCode is missing. That is caught
                        // below, which leaves the list and shows the empty view.
                        int rsCode = jsonObject.getInt("ResultCode");
                        // ResultCode 0 means success. Any other code shows the empty view but
                        // leaves the previously loaded typeList in place.
                        if (rsCode == 0) {
                            Gson gson = new Gson();
                            WordOrderType order = gson.fromJson(result, WordOrderType.class);

                            // typeList is replaced by the response's list, so click positions
                            // index the same list that the adapter shows.
                            typeList = order.getResultValue();
                            typeAdapter.setData(typeList);

                            if (typeList.size() == 0) {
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
