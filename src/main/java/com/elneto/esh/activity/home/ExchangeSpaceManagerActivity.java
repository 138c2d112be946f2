/*
 * Lists the current user's service spaces in two sections: those whose organization id matches the
 * user's organization, which can be opened for editing, and all others. onResume reloads the list
 * and, separately, whether the create row should show, so returning from the edit or create
 * screens refreshes both. loadSpaces fills allSpaces, and refreshLists splits it into
 * myCreateSpaces and joinSpaces and hands each to its own adapter.
 */
package com.elneto.esh.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.elneto.esh.adapter.home.ExchangeSpaceManagerAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.organization.servicespace.ServiceSpsce;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ExchangeSpaceManagerActivity extends BaseAnnotationActivity {
    TitleLayout tl;
    LinearLayout ll_mine_create;
    ExpendListView list_create;
    LinearLayout ll_create;
    LinearLayout ll_mine_join;
    ExpendListView list_join;
    private ExchangeSpaceManagerAdapter createAdapter;
    private ExchangeSpaceManagerAdapter joinAdapter;
    /**
     * Raw server list; cleared on each successful response before refilling, and the source for
     * both section lists.
     */
    private List<ServiceSpsce.ServiceSpaceItem> allSpaces = new ArrayList<>();
    private List<ServiceSpsce.ServiceSpaceItem> myCreateSpaces = new ArrayList<>();
    private List<ServiceSpsce.ServiceSpaceItem> joinSpaces = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_space_manager;
    }

    @Override
    public void addListneer() {
        list_create.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes myCreateSpaces, the list handed to createAdapter. Disabled is
                // checked first, so a space both disabled and expired shows the disabled message.
                if (myCreateSpaces.get(position).isDisable()) {
                    showToast("该服务空间已停用，无法编辑");
                } else if (myCreateSpaces.get(position).isExpire()) {
                    showToast("该服务空间已到期，无法编辑");
                } else {
                    Intent intent = new Intent(mContext, ExchangeSpaceEditActivity.class);
                    intent.putExtra("serviceSpaceId", myCreateSpaces.get(position).getID());
                    startActivity(intent);
                }
            }
        });
        ll_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, ExchangeSpaceCreateActivity.class));
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        tl.setCloseVisible(false);
        createAdapter = new ExchangeSpaceManagerAdapter(this);
        joinAdapter = new ExchangeSpaceManagerAdapter(this);
        list_create.setAdapter(createAdapter);
        list_join.setAdapter(joinAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run on every resume; their callbacks update separate views, so their
        // finishing order doesn't matter.
        loadSpaces();
        loadCreateButtonState();
    }

    private void loadSpaces() {
        HttpRequestUtils.httpGet(ConstantValue.getServiceSpaceListByUserUrl + getPreferences().getUserId(), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                // If ResultCode is non-zero or ResultValue is null, refreshLists isn't called and
                // the sections keep what they last showed.
                allSpaces.clear();
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("ResultCode") == 0) {
                        ServiceSpsce serviceSpsce = new Gson().fromJson(result, ServiceSpsce.class);
                        if (serviceSpsce.getResultValue() != null) {
                            List<ServiceSpsce.ServiceSpaceItem> spaces = serviceSpsce.getResultValue();
                            allSpaces.addAll(spaces);
                            refreshLists();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void refreshLists() {
        myCreateSpaces.clear();
        joinSpaces.clear();
        // Without an organization every space goes to the join section. Example: organization 'A'
        // and spaces from A, B, A give two create entries and one join entry.
        if (getPreferences().hasOrganization()) {
            for (int i = 0; i < allSpaces.size(); i++) {
                if (getPreferences().getOrganizationId().equals(allSpaces.get(i).getOrganizationID())) {
                    myCreateSpaces.add(allSpaces.get(i));
                } else {
                    joinSpaces.add(allSpaces.get(i));
                }
            }
        } else {
            for (int i = 0; i < allSpaces.size(); i++) {
                joinSpaces.add(allSpaces.get(i));
            }
        }
        // An empty section is hidden along with its container; only the create adapter shows item
        // actions.
        if (myCreateSpaces.size() != 0) {
            ll_mine_create.setVisibility(View.VISIBLE);
            createAdapter.setShowAction(true);
            createAdapter.setData(myCreateSpaces);
        } else {
            ll_mine_create.setVisibility(View.GONE);
        }
        if (joinSpaces.size() != 0) {
            ll_mine_join.setVisibility(View.VISIBLE);
            joinAdapter.setShowAction(false);
            joinAdapter.setData(joinSpaces);
        } else {
            ll_mine_join.setVisibility(View.GONE);
        }
    }

    private void loadCreateButtonState() {
        // The user id goes straight after the URL constant, then the organization id as a query
        // parameter.
        HttpRequestUtils.httpGet(ConstantValue.canCreateServiceSpaceUrl + getPreferences().getUserId() + "&organizationId=" + getPreferences().getOrganizationId(), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("ResultCode") == 0) {
                        // ResultValue true shows the create row, false hides it; a non-zero code
                        // or a parse failure leaves its visibility as it was.
                        if (jsonObject.getBoolean("ResultValue")) {
                            ll_create.setVisibility(View.VISIBLE);
                        } else {
                            ll_create.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
