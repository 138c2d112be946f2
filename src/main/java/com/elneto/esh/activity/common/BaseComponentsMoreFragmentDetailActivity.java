/*
 * Shows one component BOM record as a list of key/value rows and, when opened with the isEdit
 * extra, offers edit and delete entries through a drop-down menu on the title bar. initView builds
 * the delete dialog, list adapter and popup; initData reads the intent extras and fills the menu;
 * addListneer uses the dialog from initView, so initView must run before it. onResume reloads the
 * record with an HTTP GET every time the screen returns, so changes made in the edit screen show
 * up. Delete posts the record id as JSON and closes the screen when the server answers ResultCode
 * 0.
 */
package com.elneto.esh.activity.common;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.common.BaseComponentsMoreFragmentDetailAdapter;
import com.elneto.esh.adapter.common.MoreOperationAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.BaseComponentsOneBean;
import com.elneto.esh.domain.common.BaseComponentsOneChildBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.common.DeleteDialog;
import com.elneto.esh.view.popanddialog.common.ListPopupWindow;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseComponentsMoreFragmentDetailActivity extends BaseAnnotationActivity implements XListView.IXListViewListener{

    private BaseComponentsMoreFragmentDetailAdapter detailAdapter;
    /**
     * Server custom fields plus two appended rows for creator and creation time; replaced on every
     * load.
     */
    private List<BaseComponentsOneChildBean> customFields;
    /**
     * Read from the extra "componentId" but forwarded to the edit screen under "componentsId".
     */
    private String componentId;
    /**
     * The record id: used in the detail URL, sent as "id" on delete, and its presence sets the
     * edit flag.
     */
    private String bomId;
    private String correlationId;
    private String tableName;
    private boolean isEdit;
    private DeleteDialog deleteDialog;
    private ListPopupWindow listPopupWindow;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_components_more_fragment_detail;
    }

    @BindView(R.id.list_view)
    XListView list_view;
    @BindView(R.id.tl)
    TitleLayout tl;
    /**
     * Menu labels; a popup click position indexes straight into this list.
     */
    private List<String> moreOperations = new ArrayList<>();

    /**
     * Chooses the action by label text, so a label other than the two added in initData does
     * nothing.
     */
    private void setOperation(int position) {
        String moreOperation = moreOperations.get(position);
        if ("编辑".equals(moreOperation)) {
            Intent intent = new Intent(mContext, BaseCreateComponentsActivity.class);
            intent.putExtra("componentsId", componentId);
            intent.putExtra("tableName", tableName);
            intent.putExtra("bomId", bomId);
            intent.putExtra("correlationID", correlationId);
            // True only when bomId is non-empty; a null or empty bomId passes false.
            intent.putExtra("editCustomerFLAG", !TextUtils.isEmpty(bomId));//是否是编辑
            startActivity(intent);
        } else if ("删除".equals(moreOperation)) {
            // Skips when already showing; the message is set after show.
            if (deleteDialog != null && !deleteDialog.isShowing()) {
                deleteDialog.show();
                deleteDialog.setMessage("您确认要删除数据吗？");
            }
        }
    }

    @Override
    public void addListneer() {
        // Confirming in the dialog starts the delete request.
        deleteDialog.setOnDeleteItemClickListener(new DeleteDialog.OnDeleteItemClickListener() {
            @Override
            public void onDelete() {
                deleteData();
            }
        });
    }

    @Override
    public void initData() {

        componentId = getIntent().getStringExtra("componentId");
        bomId = getIntent().getStringExtra("BomId");
        correlationId = getIntent().getStringExtra("correlationID");
        tableName = getIntent().getStringExtra("tableName");
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        // Edit mode adds both labels and reveals the menu button; otherwise the list is emptied
        // and the button stays hidden.
        if (isEdit){
            moreOperations.add("编辑");
            moreOperations.add("删除");
            tl.setRight3Visible(true);
        }else {
            moreOperations.clear();
            tl.setRight3Visible(false);
        }
    }

    @Override
    public void initView() {
        deleteDialog = new DeleteDialog(mContext);
        // The menu button starts hidden and only initData shows it, for edit mode.
        tl.setCloseVisible(true).setRight3Image(R.mipmap.mord_list).setRight3Visible(false).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext,MainActivity.class));
            }
        }).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                // 点击弹出列表弹窗
                if (null != listPopupWindow && !listPopupWindow.isShowing()) {
                    MoreOperationAdapter arrayAdapter = new MoreOperationAdapter(mContext, moreOperations);
                    listPopupWindow.setAdapter(arrayAdapter);
                    listPopupWindow.showAsDropDown(tl.getRight3View(), 0, DensityUtil.dip2px(mContext,10));
                }
            }
        });
        list_view.setPullRefreshEnable(false);
        list_view.setPullLoadEnable(false);
        list_view.setXListViewListener(this);
        detailAdapter = new BaseComponentsMoreFragmentDetailAdapter(mContext);
        list_view.setAdapter(detailAdapter);
        listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setOnItemClickListener(new ListPopupWindow.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                setOperation(position);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so the detail is always fetched fresh.
        showLoadingDialog();
        loadDetail();
    }

    private void loadDetail() {

        // bomId is appended right after the base URL, and the user and service ids come from
        // stored preferences.
        String url = ConstantValue.getComponentsBomInfoUrl + bomId + "&tableName=" + tableName
                + "&userId=" + getPreferences().getUserId()
                + "&serviceSpaceId=" + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType();

        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable throwable, boolean b) {
                super.onError(throwable, b);
                // On a network error the list is hidden rather than left showing stale rows.
                if (list_view != null) {
                    list_view.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFinished() {
                hideLoadingDialog();
                // Resets the list's header and footer states after the request ends.
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                BaseComponentsOneBean baseComponentsOneBean = new Gson().fromJson(result, BaseComponentsOneBean.class);
                // ResultCode 0 means success; any other code hides the list.
                if (baseComponentsOneBean.getResultCode() == 0) {
                    customFields = baseComponentsOneBean.getResultValue().getCustomFields();
                    list_view.setVisibility(View.VISIBLE);

                    BaseComponentsOneChildBean createPerson = new BaseComponentsOneChildBean();
                    createPerson.setKey("创建人");
                    createPerson.setValue(baseComponentsOneBean.getResultValue().getCreateName());

                    BaseComponentsOneChildBean createTime = new BaseComponentsOneChildBean();
                    createTime.setKey("创建时间");
                    createTime.setValue(baseComponentsOneBean.getResultValue().getCreateTime());

                    // Appended after the server fields, so they are always the last two rows;
                    // three custom fields give five rows.
                    customFields.add(createPerson);
                    customFields.add(createTime);

                    detailAdapter.setData(customFields);
                } else {
                    list_view.setVisibility(View.GONE);
                }

            }
        });
    }

    private void deleteData() {
        String url = ConstantValue.deleteComponentsBomUrl;
        showLoadingDialog();
        // Gson turns the map into a JSON object with the keys "id" and "correlationID".
        Map<String, Object> params = new HashMap<>();
        params.put("id", bomId);
        params.put("correlationID", correlationId);

        String json = new Gson().toJson(params);

        HttpRequestUtils.httpPostJson(url, json, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable throwable, boolean b) {
                super.onError(throwable, b);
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
                    // getInt throws JSONException when the key is missing or not numeric; it is
                    // caught and printed, so no toast is shown and the screen stays open.
                    int ResultCode = jsonObject.getInt("ResultCode");
                    if (ResultCode == 0) {
                        showToast("成功");
                        // Closing the screen returns to the previous one once the record is gone.
                        finish();
                    } else {
                        showToast("失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
    }

    // pull refresh and load more are disabled in initView
    @Override
    public void onRefresh() {

    }

    /**
     * Left empty, as the list's pull handlers are switched off.
     */
    @Override
    public void onLoadMore() {

    }
}
