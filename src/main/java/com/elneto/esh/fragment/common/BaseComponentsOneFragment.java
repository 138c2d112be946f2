/*
 * Shows one component record as a list of key/value rows, with edit and clear buttons when editing
 * is allowed. setParams supplies the component, table and correlation IDs. onResume and
 * pull-to-refresh call loadData, which fetches the record, appends creator and creation-time rows,
 * and stores the record ID in bomId. The edit button passes bomId to the creation screen. The
 * clear button confirms through DeleteDialog, then deleteData posts bomId and reloads on success.
 * Load-more is switched off.
 */
package com.elneto.esh.fragment.common;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.elneto.esh.activity.common.BaseCreateComponentsActivity;
import com.elneto.esh.adapter.common.BaseComponentsOneAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.BaseComponentsOneBean;
import com.elneto.esh.domain.common.BaseComponentsOneChildBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.common.DeleteDialog;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 部件Fragment
 */
public class BaseComponentsOneFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_components_one;
    }

    @Override
    public void initData() {

    }

    @Override
    public void addListneer() {
        //编辑
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // editCustomerFLAG is true only when a record ID has been loaded, so the same
                // screen opens in edit mode for an existing record and in create mode otherwise.
                Intent intent = new Intent(mContext, BaseCreateComponentsActivity.class);
                intent.putExtra("componentsId", componentsId);
                intent.putExtra("tableName", tableName);
                intent.putExtra("bomId", bomId);
                intent.putExtra("correlationID", correlationId);
                intent.putExtra("editCustomerFLAG", !TextUtils.isEmpty(bomId));
                startActivity(intent);
            }
        });
        //清空数据
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores the tap if the dialog does not exist or is already open, so repeated
                // taps don't reopen it. The message is set after show.
                if (deleteDialog == null || deleteDialog.isShowing()) return;
                deleteDialog.show();
                deleteDialog.setMessage("您确认要清空数据吗？");
            }
        });
        // deleteDialog is created in initView, so initView must run before this line or the call
        // fails on null.
        deleteDialog.setOnDeleteItemClickListener(() -> deleteData());

    }

    XListView list_view;
    /**
     * Replaced by every successful load and then extended with two extra rows.
     */
    private List<BaseComponentsOneChildBean> childBeans = new ArrayList<>();
    private String componentsId = "";
    private String tableName = "";
    private String correlationId = "";
    /**
     * The ID of the loaded record, or "" when there is none. It drives the edit flag and is the id
     * sent on delete.
     */
    private String bomId = "";
    private BaseComponentsOneAdapter adapter;
    TextView tv_edit;
    TextView tv_delete;
    private boolean canEdit;
    private DeleteDialog deleteDialog;

    @Override
    public void initView() {
        list_view.setPullRefreshEnable(true);
        // Only pull-to-refresh is used; onLoadMore below does nothing.
        list_view.setPullLoadEnable(false);
        list_view.setXListViewListener(this);
        adapter = new BaseComponentsOneAdapter(mContext);
        list_view.setAdapter(adapter);
        deleteDialog = new DeleteDialog(mContext);
    }

    /**
     * 设置参数
     *
     * @param componentsId 部件Id
     * @param tableName    部件模版
     * @param canEdit      能修改
     */
    public void setParams(String componentsId, String tableName, boolean canEdit, String correlationId) {
        this.componentsId = componentsId;
        this.tableName = tableName;
        this.canEdit = canEdit;
        this.correlationId = correlationId;
    }

    @Override
    public void onJustDoIt(boolean taskNoFinished) {
        super.onJustDoIt(taskNoFinished);
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onResume() {
        super.onResume();
        showLoadDialog();
        loadData();
    }

    private void deleteData() {
        // Posts the record id and correlationID as a JSON body. If bomId is "", an empty id is
        // sent.
        String url = ConstantValue.deleteComponentsBomUrl;
        showLoadDialog();
        Map<String, String> params = new HashMap<>();
        params.put("id", bomId);
        params.put("correlationID", correlationId);
        String jsonParms = new Gson().toJson(params);
        HttpRequestUtils.httpPostJson(url, jsonParms, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                try {
                    JSONObject object = new JSONObject(json);
                    // getInt throws JSONException if ResultCode is missing or the body is not
                    // JSON. The catch then only prints the trace and shows no toast.
                    int ResultCode = object.getInt("ResultCode");
                    if (ResultCode == 0) {
                        showToast("成功");
                        // Reloads after success. If the reload returns no fields, bomId is reset
                        // to "".
                        loadData();
                    } else {
                        showToast("失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }
        });
    }

    private void loadData() {
        // No paging parameters are sent, because this request returns a single record.
        String url = ConstantValue.getComponentsBomUrl + componentsId + "&tableName=" + tableName +
                "&userId=" + getPreferences().getUserId() + "&correlationID=" + correlationId +
                "&serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&serviceNetworkType=" + getPreferences().getServiceNetworkType();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                BaseComponentsOneBean bean = new Gson().fromJson(json, BaseComponentsOneBean.class);
                // childBeans is replaced before the result code is checked; on a non-zero code the
                // list is hidden, so these fields are not shown.
                childBeans = bean.getResultValue().getCustomFields();
                if (bean.getResultCode() == 0) {
                    if (childBeans.size() == 0) {
                        bomId = "";
                        list_view.setVisibility(View.GONE);
                        showEmptyView();
                    } else {
                        list_view.setVisibility(View.VISIBLE);
                        hideEmptyView();
                        // Example: a record with 3 custom fields ends up showing 5 rows, the last
                        // two being the creator name and the creation time.
                        BaseComponentsOneChildBean childBean1 = new BaseComponentsOneChildBean();
                        childBean1.setKey("创建人");
                        childBean1.setValue(bean.getResultValue().getCreateName());
                        BaseComponentsOneChildBean childBean2 = new BaseComponentsOneChildBean();
                        childBean2.setKey("创建时间");
                        childBean2.setValue(bean.getResultValue().getCreateTime());
                        childBeans.add(childBean1);
                        childBeans.add(childBean2);
                        adapter.setData(childBeans);
                        // bomId is set here, and reset to "" when there are no fields. An empty ID maps to "", which makes
                        // editCustomerFLAG false in the edit intent.
                        if (TextUtils.isEmpty(bean.getResultValue().getID())) {
                            bomId = "";
                        } else {
                            bomId = bean.getResultValue().getID();
                        }
                    }
                    // On success, canEdit alone decides the buttons, so they appear even when the
                    // record has no fields.
                    if (canEdit) {
                        tv_edit.setVisibility(View.VISIBLE);
                        tv_delete.setVisibility(View.VISIBLE);
                    } else {
                        tv_edit.setVisibility(View.GONE);
                        tv_delete.setVisibility(View.GONE);
                    }
                } else {
                    list_view.setVisibility(View.GONE);
                    showEmptyView();
                    tv_edit.setVisibility(View.GONE);
                    tv_delete.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // The views are null once unbind has run, so a late response skips the UI updates.
                if (null == list_view) return;
                list_view.setVisibility(View.GONE);
                showEmptyView();
                tv_edit.setVisibility(View.GONE);
                tv_delete.setVisibility(View.GONE);
            }

            @Override
            public void onFinished() {
                // Runs on either outcome. It closes the dialog and stops the refresh indicator if
                // the views are still bound.
                hideLoadingDialog();
                if (null == list_view) return;
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }
        });
    }
}
