/*
 * Activity listing service spaces in an XListView. initData starts loadSpaces, which sends a GET
 * request to the space-list URL with a suffix appended. On success the body is first read with
 * org.json to check ResultCode, and only a zero code is then mapped by Gson into ServiceSpsce.
 * onFinished stops the list's refresh and hides the loading dialog.
 */
package com.elneto.esh.activity.msg;

import butterknife.BindView;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.organization.servicespace.ServiceSpsce;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class MsgChooseSpaceActivity extends BaseAnnotationActivity {
    /**
     * Filled by the generated binder; the callbacks below use it, so it must be bound before a
     * response arrives.
     */
    @BindView(R.id.list_exchangeSpace)
    XListView list_exchangeSpace;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_choose_space;
    }

    @Override
    public void initData() {
        // An empty suffix requests the base URL unchanged.
        loadSpaces("");
    }

    @Override
    public void initView() {

    }

    @Override
    public void addListneer() {

    }

    //初始化业务空间
    public void loadSpaces(String s) {

        // The suffix is concatenated with no separator: base plus "abc" gives base followed
        // directly by "abc".
        String spacePostUrl = ConstantValue.getServiceSpaceListByUserUrl + s;
        HttpRequestUtils.httpGet(spacePostUrl, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(final String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getInt throws JSONException when ResultCode is absent; the catch below
                    // handles it, so nothing is mapped.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        ServiceSpsce spsce = new Gson().fromJson(result, ServiceSpsce.class);
                        if (spsce.getResultValue() != null) {
                            spsce.getResultValue();
                        }
                    }

                } catch (JSONException e) {
                    // A malformed body is only logged, and the list is left as it was.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Ends the pull-to-refresh state so the list can accept another refresh.
                list_exchangeSpace.stopRefresh();

                hideLoadingDialog();

            }
        });
    }
}
