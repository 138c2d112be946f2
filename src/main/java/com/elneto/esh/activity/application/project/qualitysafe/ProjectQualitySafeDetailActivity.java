/*
 * Shows one quality-safety record by id, with its before and after photos, its processing history
 * and the actions the server offers for it. Each onResume fetches the detail and the history
 * again, so the screen is fresh after returning from the edit, check or review screens. The detail
 * response fills the views, stores detailBean and fills moreOperations for the title bar's more
 * menu. The main button opens the check or review screen by the first action's key, menu items
 * lead to edit or a confirmed delete, and history rows open a screen chosen by their action code.
 */
package com.elneto.esh.activity.application.project.qualitysafe;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.accessory.netallocation.AllocationInStorageDetailActivity;
import com.elneto.esh.activity.application.accessory.netallocation.AllocationOutStorageDetailActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.activity.msg.PhotoDetailActivity;
import com.elneto.esh.adapter.application.project.qualitysafe.ProjectQualitySafeDetailProcessAdapter;
import com.elneto.esh.adapter.common.BaseOtherActionAdapter;
import com.elneto.esh.adapter.common.GridImageAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.project.qualitysafe.QualitySafeDetailBean;
import com.elneto.esh.domain.base.BaseActionBean;
import com.elneto.esh.domain.workorder.DealProcess;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.common.MyGridView;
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
import org.xutils.common.Callback;

/**
 * 描述：质量安全详情
 */
public class ProjectQualitySafeDetailActivity extends BaseAnnotationActivity {

    /**
     * These view fields are written directly by the ViewBinder's bind and set back to null by its
     * unbinder, so they must not be used after unbind.
     */
    TitleLayout tl;

    TextView tv_caption;

    TextView tv_staff_name;

    TextView tv_num;

    TextView tv_state;

    TextView tv_project_name;

    TextView tv_discipline_name;
    TextView tv_des;
    TextView tv_date;
    TextView tv_create_name;
    TextView tv_date_create;
    TextView tv_remark;
    MyGridView grid_view_before;
    MyGridView grid_view_after;
    ExpendListView xlist_view;
    Button btn;//处理按钮


    /**
     * Both adapters are created in initView over beforeImageUrls and afterImageUrls. showDetail
     * refills those lists in place and then notifies the matching adapter.
     */
    private GridImageAdapter beforeImageAdapter;
    private GridImageAdapter afterImageAdapter;
    /**
     * Replaced by the list in each history response. Row clicks index into it, so it must stay the
     * list that processAdapter was last given.
     */
    private List<DealProcess.DealProcessItem> processItems = new ArrayList<>();//处理进度集合

    /**
     * Also passed whole to the photo viewer when a thumbnail is tapped. This is why it is cleared
     * and refilled rather than reassigned.
     */
    private ArrayList<String> beforeImageUrls = new ArrayList<>();//检测前图片地址集合
    private ArrayList<String> afterImageUrls = new ArrayList<>();//检测后图片地址集合

    /**
     * Null until the first successful detail response. onViewClicked and
     * updateOperationsVisibility read it.
     */
    private QualitySafeDetailBean.ResultValueBean detailBean;
    private ProjectQualitySafeDetailProcessAdapter processAdapter;
    /**
     * Filled from the server's other actions. setOperation indexes it by the popup position, and a
     * fresh adapter is built over it each time the popup opens.
     */
    private List<BaseActionBean> moreOperations = new ArrayList<>();
    private DeleteDialog deleteDialog;//删除对话框
    private DeleteDialog terminateDialog;//终止对话框
    private DeleteDialog restoreDialog;//恢复对话框
    private ListPopupWindow listPopupWindow;//列表弹框控件
    /**
     * Read from the "id" intent extra. It is sent with every request and passed on to every screen
     * opened from here.
     */
    private String recordId;

    //选择操作类型
    private void setOperation(int position) {
        // The popup adapter is built from moreOperations just before showing, so the clicked
        // position maps to the same entry here.
        String key = moreOperations.get(position).getKey();
        //编辑
        if ("3".equals(key)) {
            Intent intent = new Intent(this, QualitySafeCreateActivity.class);
            intent.putExtra("id", recordId);
            intent.putExtra("isEdit", true);//是否是编辑
            startActivity(intent);
        } else if ("4".equals(key)) {
            //删除
            if (deleteDialog != null && !deleteDialog.isShowing()) {
                deleteDialog.show();
                deleteDialog.setMessage("您确认要删除质量安全吗？");
            }
        }
    }

    @Override
    public void addListneer() {
        //点击已选择的图片，可以预览
        grid_view_before.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) //查看多图
            {
                // The full URL list and the tapped position go to the viewer, so it opens on that
                // photo and can page through the rest.
                Intent photoIntent = new Intent(mContext, PhotoDetailActivity.class);
                photoIntent.putExtra("ImageUrlList", beforeImageUrls);
                photoIntent.putExtra("Position", position);
                mContext.startActivity(photoIntent);//启动浏览图片Activity
            }
        });
        grid_view_after.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) //查看多图
            {
                Intent photoIntent = new Intent(mContext, PhotoDetailActivity.class);
                photoIntent.putExtra("ImageUrlList", afterImageUrls);
                photoIntent.putExtra("Position", position);
                mContext.startActivity(photoIntent);//启动浏览图片Activity
            }
        });
        xlist_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position is used directly as an index into processItems, and the item's
                // action code picks the screen to open.
                openProcessDetail(processItems.get(position).getAction(), position);//查看处理进度详情（检测、复核、其他）
            }
        });
        // Each confirmation dialog runs its own request through this callback: delete, terminate
        // or restore.
        listPopupWindow.setOnItemClickListener(position -> setOperation(position));
        deleteDialog.setOnDeleteItemClickListener(() -> deletePlan());
        terminateDialog.setOnDeleteItemClickListener(() -> terminatePlan());
        restoreDialog.setOnDeleteItemClickListener(() -> restorePlan());
    }

    @Override
    public void initData() {
        // Must run before onResume, because both loads put recordId into their URLs.
        recordId = getIntent().getStringExtra("id");
    }

    @Override
    public void initView() {
        // The more icon starts hidden. updateOperationsVisibility shows it once the server returns
        // at least one extra operation. Close returns to MainActivity with fragment_type 3.
        tl.setCloseVisible(true).setRight3Image(R.mipmap.mord_list).setRight3Visible(false)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        Intent intent = new Intent(mContext, MainActivity.class);
                        intent.putExtra("fragment_type", 3);
                        startActivity(intent);
                    }
                }).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                //点击更多按钮
                if (listPopupWindow != null && !listPopupWindow.isShowing()) {
                    // A new adapter is built on each open, so the menu lists whatever
                    // moreOperations holds now. The popup drops 10 dp, converted to pixels, below
                    // the more icon.
                    BaseOtherActionAdapter baseOtherActionAdapter = new BaseOtherActionAdapter(mContext, moreOperations);
                    listPopupWindow.setAdapter(baseOtherActionAdapter);
                    listPopupWindow.showAsDropDown(tl.getRight3View(), 0, DensityUtil.dip2px(mContext, 10));
                }
            }
        });
        beforeImageAdapter = new GridImageAdapter(beforeImageUrls, mContext);
        // The grids only display photos here, so the delete mark on each image is turned off.
        beforeImageAdapter.setShowDelete(false);
        grid_view_before.setAdapter(beforeImageAdapter);

        afterImageAdapter = new GridImageAdapter(afterImageUrls, mContext);
        afterImageAdapter.setShowDelete(false);
        grid_view_after.setAdapter(afterImageAdapter);

        processAdapter = new ProjectQualitySafeDetailProcessAdapter(this);
        xlist_view.setAdapter(processAdapter);

        // The popup and the three dialogs must exist before addListneer wires their callbacks.
        listPopupWindow = new ListPopupWindow(this);
        deleteDialog = new DeleteDialog(this);
        terminateDialog = new DeleteDialog(this);
        restoreDialog = new DeleteDialog(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_quality_safe_detail;
    }

    @Override
    protected void onResume() {
        // Runs on every resume, including the first. restorePlan and terminatePlan also call
        // onResume directly to reload after a change.
        super.onResume();
        loadDetail();//加载详情
        loadProcesses();//加载质量安全处理进度
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // get(0) relies on showDetail showing the button only for a non-empty action list.
                // Key "1" opens the check screen and "2" the review screen. Other keys do nothing.
                if (detailBean.getActionList().get(0).getKey().equals("1")) {
                    Intent intent = new Intent(mContext, ProjectQualitySafeCheckActivity.class);
                    intent.putExtra("id", recordId);
                    startActivity(intent);
                } else if (detailBean.getActionList().get(0).getKey().equals("2")) {
                    Intent intent = new Intent(mContext, ProjectQualitySafeReviewActivity.class);
                    intent.putExtra("id", recordId);
                    startActivity(intent);
                }
                break;
        }
    }

    //加载详情
    private void loadDetail() {
        // The query carries the stored space, network, network type and user ids, plus recordId as
        // "id".
        String url = ConstantValue.getQualitySecurityUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId()
                + "&id=" + recordId;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // This local shadows the field of the same name. A ResultCode of 0 means success,
                // and any other value shows the server's error message while the views keep their
                // previous content.
                QualitySafeDetailBean detailBean = new Gson().fromJson(result, QualitySafeDetailBean.class);
                if (detailBean.getResultCode() == 0) {
                    showDetail(detailBean.getResultValue());//显示详情
                    // The field is set before updateOperationsVisibility, which reads it. After
                    // this, onViewClicked also uses it.
                    ProjectQualitySafeDetailActivity.this.detailBean = detailBean.getResultValue();
                    updateOperationsVisibility();    // 更新更多菜单展示
                } else {
                    showToast(detailBean.getErrorMsg());
                    hideLoadingDialog();
                }
            }
        });
    }

    //加载质量安全处理进度
    private void loadProcesses() {
        // The old items are dropped before the request, and their rows with them. On error, the
        // empty view is shown instead, and a cancelled request is ignored.
        processItems.clear();
        processAdapter.notifyDataSetChanged();
        String url = ConstantValue.getQualitySecurityProcessUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId() +
                "&qualitySecurityId=" + recordId;
        // Takes a plain xutils callback, so the hiding of the loading dialog is done by hand in
        // onFinished.
        HttpRequestUtils.httpGet(url, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                DealProcess dealProcess = new Gson().fromJson(result, DealProcess.class);
                // The response list replaces processItems and is handed to the adapter, keeping
                // row clicks and displayed rows on the same list.
                processItems = dealProcess.getResultValue();
                processAdapter.setData(processItems);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showEmptyView();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                hideLoadingDialog();
            }
        });
    }

    /**
     * 恢复计划
     */
    private void restorePlan() {
        // Sends the plan id, the user id and the network id as a JSON object built by Gson from
        // the map. A loading dialog covers the request until onFinished.
        String path = ConstantValue.startUpServicePlanUrl;
        showLoadingDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("ServicePlanID", recordId);//计划单ID
        map.put("UserID", getPreferences().getUserId());//用户ID
        map.put("ServiceNetworkID", getPreferences().getServiceNetworkId());//服务网点ID

        String json = new Gson().toJson(map);
        HttpRequestUtils.httpPostJson(path, json, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                JSONObject resultObject;
                try {
                    resultObject = new JSONObject(result);
                    int resultCode = resultObject.getInt("ResultCode");

                    // Only ResultCode 0 counts as success, after which calling onResume reloads
                    // the detail and the history. A body that is not JSON, or has no ResultCode,
                    // lands in the catch: it is only logged, and no toast is shown.
                    if (resultCode == 0) {
                        showToast("恢复计划成功");
                        hideLoadingDialog();
                        onResume();
                    } else {
                        showToast("恢复计划失败");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //根据后台返回权限，更新UI操作
    private void updateOperationsVisibility() {
        // Clearing before adding keeps repeated loads from duplicating menu entries. An empty list
        // hides the more icon.
        moreOperations.clear();
        moreOperations.addAll(detailBean.getOtherActionList());
        // 没有更多操作时隐藏更多按钮
        if (moreOperations.size() != 0) {
            tl.setRight3Visible(true);
        } else {
            tl.setRight3Visible(false);
        }
    }

    /**
     * 终止计划
     */
    private void terminatePlan() {
        // Same request shape as restorePlan, sent to the stop URL. Success reloads the screen the
        // same way.
        String path = ConstantValue.stopServicePlanUrl;
        showLoadingDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("ServicePlanID", recordId);//计划单ID
        map.put("UserID", getPreferences().getUserId());//用户ID
        map.put("ServiceNetworkID", getPreferences().getServiceNetworkId());//服务网点ID

        String json = new Gson().toJson(map);
        HttpRequestUtils.httpPostJson(path, json, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                JSONObject resultObject;
                try {
                    resultObject = new JSONObject(result);
                    int resultCode = resultObject.getInt("ResultCode");

                    if (resultCode == 0) {
                        showToast("终止计划成功");
                        hideLoadingDialog();
                        onResume();
                    } else {
                        showToast("终止计划失败");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //删除质量安全
    private void deletePlan() {

        // Posts the record id together with the user, space, network and network type, then closes
        // the screen on success.
        String path = ConstantValue.deleteQualitySecurityUrl;
        showLoadingDialog();

        Map<String, Object> map = new HashMap<>();
        map.put("ID", recordId);//质量安全ID
        map.put("UserID", getPreferences().getUserId());//用户ID
        map.put("serviceSpaceId", getPreferences().getServiceSpaceId());//服务空间ID
        map.put("ServiceNetworkID", getPreferences().getServiceNetworkId());//服务网点ID
        // The network type is turned into a string by appending "", so it is serialised as a JSON
        // string rather than a number.
        map.put("serviceNetworkType", getPreferences().getServiceNetworkType() + "");//网点类型

        String json = new Gson().toJson(map);
        HttpRequestUtils.httpPostJson(path, json, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                JSONObject resultObject;
                try {
                    resultObject = new JSONObject(result);
                    int resultCode = resultObject.getInt("ResultCode");

                    // On success the record no longer exists, so finish closes the screen instead
                    // of reloading it. On failure the screen stays open.
                    if (resultCode == 0) {
                        showToast(R.string.delete_success);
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

    /**
     * Fills the text views from the response. Each photo grid is shown only when its list has
     * entries, and the action button only when there is at least one action.
     */
    private void showDetail(QualitySafeDetailBean.ResultValueBean resultValue) {
        tv_caption.setText(resultValue.getTitle());
        tv_staff_name.setText(resultValue.getRectifyName());
        tv_num.setText(resultValue.getNumber());
        tv_state.setText(resultValue.getStateName());
        tv_project_name.setText(resultValue.getProjectName());
        tv_discipline_name.setText(resultValue.getConstructionDisciplineName());
        tv_des.setText(resultValue.getDescription());
        tv_date.setText(resultValue.getRectifyEndDate());
        tv_create_name.setText(resultValue.getCreateName());
        tv_date_create.setText(resultValue.getCreateTime());
        tv_remark.setText(resultValue.getRemark());

        // An empty list just hides the grid. beforeImageUrls is not touched in that case.
        if (resultValue.getCheckUploadImgs().isEmpty()) {
            grid_view_before.setVisibility(View.GONE);
        } else {
            grid_view_before.setVisibility(View.VISIBLE);
            beforeImageUrls.clear();
            beforeImageUrls.addAll(resultValue.getCheckUploadImgs());
            beforeImageAdapter.notifyDataSetChanged();
        }

        if (resultValue.getAfterUploadImgs().isEmpty()) {
            grid_view_after.setVisibility(View.GONE);
        } else {
            grid_view_after.setVisibility(View.VISIBLE);
            afterImageUrls.clear();
            afterImageUrls.addAll(resultValue.getAfterUploadImgs());
            afterImageAdapter.notifyDataSetChanged();
        }


        // The button's label is the first action's value. onViewClicked later acts on the key of
        // that same action.
        if (resultValue.getActionList().size() == 0) {
            btn.setVisibility(View.GONE);
        } else {
            btn.setVisibility(View.VISIBLE);
            btn.setText(resultValue.getActionList().get(0).getValue());
        }

    }

    // 查看处理进度详情（检测、复核、其他）
    private void openProcessDetail(int action, int position) {
        //检测
        if (action == 2) {
            Intent intent = new Intent();
            intent.putExtra("processId", processItems.get(position).getID());
            intent.putExtra("id", recordId);
            intent.setClass(this, ProjectQualitySafeLookCheckActivity.class);
            startActivity(intent);
        }
        //复核
        else if (action == 3) {
            Intent intent = new Intent();
            intent.putExtra("processId", processItems.get(position).getID());
            intent.putExtra("id", recordId);
            intent.setClass(this, ProjectQualitySafeLookReviewActivity.class);
            startActivity(intent);
        }
        //调拨出库
        else if (action == 30) {
            Intent intent = new Intent(mContext, AllocationOutStorageDetailActivity.class);
            intent.putExtra("processId", processItems.get(position).getID());
            intent.putExtra("allocationId", recordId);
            startActivity(intent);
        }
        //调拨入库
        else if (action == 60) {
            Intent intent = new Intent(mContext, AllocationInStorageDetailActivity.class);
            intent.putExtra("processId", processItems.get(position).getID());
            intent.putExtra("allocationId", recordId);
            startActivity(intent);
        }
    }

}
