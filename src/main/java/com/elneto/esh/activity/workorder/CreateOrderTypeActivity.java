/*
 * Shows the service categories returned by the server in a list and opens CreateOrderActivity for
 * a tapped category. initView creates the adapter, and initData starts the GET request whose
 * success callback replaces keyValueList and passes it to that adapter, so the callback depends on
 * initView having run. The item click handler reads keyValueList by position, so taps always
 * resolve against the most recently loaded list. Only entries whose isException() is true open the
 * order screen; any other entry shows a toast instead.
 */
package com.elneto.esh.activity.workorder;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.CreateOrderTypeAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.KeyValueBean;
import com.elneto.esh.domain.common.WordOrderType;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateOrderTypeActivity extends BaseAnnotationActivity {

    ListView list_view;
    TitleLayout tl;

    /**
     * Starts empty and is replaced whole, not appended to, each time a load succeeds.
     */
    private List<KeyValueBean> keyValueList = new ArrayList<>();
    private CreateOrderTypeAdapter orderTypeAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_order_type;
    }

    @Override
    public void addListneer() {

        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes keyValueList directly, which lines up with the rows because
                // the adapter was given this same list.
                if (keyValueList.get(position).isException()) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, CreateOrderActivity.class);
                    // The chosen entry's key and value travel to CreateOrderActivity as the
                    // "ServicePattern" and "ServiceCategoryName" extras.
                    intent.putExtra("ServicePattern", keyValueList.get(position).getKey());
                    intent.putExtra("ServiceCategoryName", keyValueList.get(position).getValue());
                    startActivity(intent);
                } else {
                    Toast.makeText(mContext,R.string.msg_not_exception,Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void initData() {
        loadOrderTypes();
    }

    @Override
    public void initView() {
        // This screen shows no close button in its title bar.
        tl.setCloseVisible(false);
        orderTypeAdapter = new CreateOrderTypeAdapter(this);
        list_view.setAdapter(orderTypeAdapter);
    }

    /**
     * 加载服务类型
     */
    private void loadOrderTypes() {
        // The service space id is appended straight after getServiceCategorysUrl, and userId,
        // serviceNetworkId and serviceNetworkType follow as &name=value pairs, all read from the
        // stored preferences.
        String url = ConstantValue.getServiceCategorysUrl + getPreferences().getServiceSpaceId() + "&userId="
                + getPreferences().getUserId() + "&serviceNetworkId="
                + getPreferences().getServiceNetworkId() + "&serviceNetworkType="
                + getPreferences().getServiceNetworkType();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // The loading dialog is closed here rather than in onSuccess, so it is not tied to
                // the success path.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A null body changes nothing: the old list and the empty-view state stay as they
                // were.
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // A ResultCode of 0 counts as success. Any other code shows the empty view
                        // and keeps the old list, and a missing ResultCode throws JSONException,
                        // which the catch below also turns into the empty view.
                        if (jsonObject.getInt("ResultCode") == 0) {
                            WordOrderType wordOrderType = new Gson().fromJson(result,
                                    WordOrderType.class);
                            keyValueList = wordOrderType.getResultValue();
                            orderTypeAdapter.setData(keyValueList);
                            // For example, a successful reply with an empty ResultValue list still
                            // updates the adapter, but it shows the empty view instead of the
                            // list.
                            if (keyValueList.size() == 0) {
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
