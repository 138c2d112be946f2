/*
 * Shows one customer project with a header of name, customer and code, plus four tab fragments
 * switched by the indicator. A "more" popup offers entries that depend on the user's permissions.
 * initView creates the dialogs, popup and fragmentManager that addListneer and initData then use,
 * and initData builds the fragments with the projectId from the intent. Each onResume clears and
 * re-fetches permissions and project details: the permission response fills moreOperations, and
 * the detail response fills detailId and customerId, which the edit, delete and create-device
 * actions send on. A project delete goes through a confirmation dialog, and a successful server
 * reply finishes the activity.
 */
package com.elneto.esh.activity.fragmenthelp;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.MainActivity;
import com.elneto.esh.adapter.MoreOperationAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.ProjectPermissionsBean;
import com.elneto.esh.domain.inventory.AppCustomerProjectBean;
import com.elneto.esh.fragment.fragmenthelp.CustomerProjectDetailFragment;
import com.elneto.esh.fragment.inventory.ProjectDeviceFragment;
import com.elneto.esh.fragment.inventory.ProjectFileFragment;
import com.elneto.esh.fragment.inventory.ProjectOrderFragment;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.IndicatorViewUtil;
import com.elneto.esh.view.DeleteDialog;
import com.elneto.esh.view.ListPopupWindow;
import com.google.gson.Gson;
import com.shizhefei.view.indicator.FixedIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AppCustomerProjectDetailActivity extends BaseAnnotationActivity{
    FixedIndicatorView indicator;
    ImageView iv_more;
    TextView tv_name;
    TextView tv_info;
    TextView tv_address;
    private FragmentManager fragmentManager;
    private IndicatorViewUtil indicatorUtil;
    private List<String> tabTitles=new ArrayList<>();
    private String projectId;
    private String customerId;
    private ProjectDeviceFragment deviceFragment;
    private ProjectOrderFragment orderFragment;
    private CustomerProjectDetailFragment detailFragment;
    private ProjectFileFragment fileFragment;
    private ListPopupWindow operationPopup;
    private List<String> moreOperations=new ArrayList<>();
    private DeleteDialog deleteDialog;
    private String detailId;
    private ProjectPermissionsBean.ResultValueBean permissions;
    /**
     * Request codes matched in onActivityResult; each branch also requires RESULT_OK.
     */
    private final int requestCancel=1001;
    private final int requestDelete=1002;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_customer_project_detail_2;
    }

    @Override
    public void addListneer() {
        // Positions follow the order of tabTitles built in initView: 0 details, 1 devices, 2
        // orders, 3 files; any other position changes nothing.
        indicator.setOnIndicatorItemClickListener((indicatorView, position) -> {
            switch (position) {
                case 0:
                    showFragment(detailFragment);
                    break;
                case 1:
                    showFragment(deviceFragment);
                    break;
                case 2:
                    showFragment(orderFragment);
                    break;
                case 3:
                    showFragment(fileFragment);
                    break;
            }
            return false;
        });
        // deleteDialog is assigned in initView, so initView has to run before this listener is
        // attached.
        deleteDialog.setOnConfirmListener(() -> deleteProject());
    }

    @Override
    public void initData() {
        // projectId is read before initFragments because each fragment receives it at creation;
        // getStringExtra gives null when the extra is absent.
        projectId = getIntent().getStringExtra("projectId");
        initFragments();
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        tabTitles.add("详细资料");
        tabTitles.add("关联设备");
        tabTitles.add("历史工单");
        tabTitles.add("相关附件");
        // deleteDialog, operationPopup and fragmentManager are created here and used by
        // addListneer, onViewClicked and initFragments, so this method must run before them.
        deleteDialog = new DeleteDialog(this);
        operationPopup = new ListPopupWindow(this);
        // The popup reports only a position; handleMoreOperation maps it back to a label through
        // moreOperations.
        operationPopup.setOnItemClickListener(position -> handleMoreOperation(position));
        fragmentManager = getSupportFragmentManager();
        // tabTitles is filled above before it is handed to IndicatorViewUtil, so the indicator is
        // set up with all four labels.
        indicatorUtil = new IndicatorViewUtil(mContext, indicator, tabTitles);
        indicatorUtil.setupIndicator();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch acts only when the launched screen returned RESULT_OK; other request codes
        // and cancelled results are ignored.
        if(requestCode==requestCancel&&resultCode==RESULT_OK){
            data.getStringExtra("cancalReson");
            //存入附件ID
            String fileId="id";
            editProjectFileName(fileId,"11");
        }else if(requestCode==requestDelete&&resultCode==RESULT_OK){
            data.getStringExtra("deleteReson");
            //存入附件ID
            String fileId="id";
            deleteProjectFile(fileId);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Clearing first keeps the menu free of duplicates, because loadPermissions appends to
        // this same list on every resume.
        moreOperations.clear();
        loadPermissions();
        // Reloading on every resume refreshes the header and detailId after returning from the
        // edit or create screens.
        loadProjectDetail();
    }

    public void onViewClicked(View view) {
        // All bound click listeners arrive here and are told apart only by the view's id.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_home:
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
                break;
            case R.id.iv_more:
                // The adapter is rebuilt from moreOperations on each opening so it reflects the
                // latest permission response; while the popup is already showing, the click does
                // nothing.
                if (operationPopup != null && !operationPopup.isShowing()) {
                    MoreOperationAdapter adapter=new MoreOperationAdapter(this,moreOperations);
                    operationPopup.setAdapter(adapter);
                    // Offsets shift the popup left by 52dp converted to pixels and down by 15
                    // pixels from the anchor.
                    operationPopup.showAsDropDown(iv_more, DensityUtil.dip2px(mContext,-52),15);
                }
                break;
        }
    }

    /**
     * Matches on the label text rather than the position because the list holds only permitted
     * entries: with edit and delete rights only, it is [edit, delete] and position 0 means edit.
     */
    private void handleMoreOperation(int position) {
        String operation=moreOperations.get(position);
        if("编辑客户项目".equals(operation)){
            Intent intent = new Intent(this, CreateCustomerProjectActivity.class);
            intent.putExtra("projectId",projectId);
            // detailId comes from the last successful detail response and differs from projectId;
            // both are passed to the edit screen.
            intent.putExtra("id",detailId);
            intent.putExtra(CreateCustomerProjectActivity.isEditExtra,true);
            startActivity(intent);
        }else if("删除客户项目".equals(operation)){
            if (deleteDialog != null && !deleteDialog.isShowing()) {
                // A second tap while the dialog is showing is ignored; the message is set after
                // show.
                deleteDialog.show();
                deleteDialog.setMessage("您确认要删除该客户项目吗？");
            }
        }else if("新建客户设备".equals(operation)){
            Intent intent=new Intent(this,CustomerProjectCreateDeviceActivity.class);
            intent.putExtra("projectId",projectId);
            intent.putExtra("customerId",customerId);
            intent.putExtra("isEdit",true);
            startActivity(intent);
        }
    }

    /**
     * All four fragments are added to R.id.container and hidden in a single transaction, then only
     * the detail one is shown, so later tab switches just toggle visibility instead of recreating
     * fragments.
     */
    private void initFragments(){
        detailFragment=new CustomerProjectDetailFragment();
        deviceFragment = new ProjectDeviceFragment();
        orderFragment = new ProjectOrderFragment();
        fileFragment = new ProjectFileFragment();
        detailFragment.setProjectId(projectId);
        deviceFragment.setProjectId(projectId);
        orderFragment.setProjectId(projectId);
        fileFragment.setFileQuery(projectId);
        fragmentManager.beginTransaction().add(R.id.container, detailFragment).hide(detailFragment)
                .add(R.id.container, deviceFragment).hide(deviceFragment)
                .add(R.id.container, orderFragment).hide(orderFragment)
                .add(R.id.container, fileFragment).hide(fileFragment)
                .show(detailFragment).commit();
    }
    /**
     * Returns null until loadPermissions has received a response with ResultCode 0, so callers
     * must handle null.
     */
    public ProjectPermissionsBean.ResultValueBean getPermissions(){
        return permissions;
    }
    private void loadProjectDetail(){
        // projectId is appended to the URL as it is, without encoding.
        String url = ConstantValue.getCustomerProjectDetailUrl+projectId;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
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
                // A non-zero ResultCode shows the server's error message and leaves the header,
                // detailId and customerId unchanged.
                AppCustomerProjectBean projectBean=new Gson().fromJson(result,AppCustomerProjectBean.class);
                if(projectBean.getResultCode()==0){
                    showProjectInfo(projectBean.getResultValue());
                }else{
                    showToast(projectBean.getErrorMsg());
                }
            }
        });
    }
    private void loadPermissions(){
        // The query carries the service space id and user id stored in preferences.
        String url = ConstantValue.getProjectPermissionsUrl+ getPreferences().getServiceSpaceId()+"&userId="+ getPreferences().getUserId();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject object = new JSONObject(result);
                    // ResultCode is checked with JSONObject before the Gson parse; a non-zero code
                    // leaves permissions, moreOperations and iv_more's visibility as they were,
                    // and a malformed body is only logged.
                    if (object.getInt("ResultCode") == 0) {
                        ProjectPermissionsBean bean = new Gson().fromJson(result, ProjectPermissionsBean.class);
                        permissions=bean.getResultValue();
                        // iv_more is shown if any of the three rights is granted, and the entries
                        // are appended in the fixed order create device, edit, delete.
                        if(permissions.isCanCreateProduct()||permissions.isCanEditProject()||permissions.isCanDeleteProject()){
                            iv_more.setVisibility(View.VISIBLE);
                            if(permissions.isCanCreateProduct()){
                                moreOperations.add("新建客户设备");
                            }
                            if(permissions.isCanEditProject()){
                                moreOperations.add("编辑客户项目");
                            }
                            if(permissions.isCanDeleteProject()){
                                moreOperations.add("删除客户项目");
                            }
                        }else{
                            iv_more.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    private void showProjectInfo(AppCustomerProjectBean.ResultValueBean data){
        // detailId and customerId are kept for the delete, edit and create-device actions; the two
        // lower header lines prefix the customer name and the project number with fixed labels.
        detailId = data.getID();
        customerId=data.getCustomerID();
        tv_name.setText(data.getProjectName());
        tv_info.setText("所属客户："+data.getCustomerName());
        tv_address.setText("项目编码："+data.getNumber());
    }
    private void showFragment(Fragment fragment) {
        // Hiding all four and showing the target in one transaction works whichever tab was
        // visible before, including the same one.
        fragmentManager.beginTransaction().hide(detailFragment).hide(deviceFragment).hide(orderFragment).hide(fileFragment).show(fragment).commit();
    }
    private void deleteProject(){
        // detailId is null until a detail response has succeeded; deleting without it shows only
        // the failure toast and sends nothing.
        if (detailId == null) {
            showToast(R.string.delete_failed);
            return;
        }
        String url = ConstantValue.deleteCustomerProjectUrl;
        showLoadingDialog();
        Map<String, String> map = new HashMap<>();
        // The server request identifies the project by detailId, not by the projectId from the
        // intent.
        map.put("ProjectID", detailId);
        HttpRequestUtils.httpPostJson(url, map, new HttpCommonCallBackListener() {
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
                    // ResultCode 0 closes the activity after the success toast; any other code
                    // keeps it open with a failure toast, and an unparseable body is only logged.
                    if (object.getInt("ResultCode") == 0) {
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

    private void deleteProjectFile(String fileId){
        String url="http://api.example/newapi/Customer/EditCustomerProjectFile";
        Map<String,String> map=new HashMap<>();
        // Only the file id is sent; the reply is handled like the rename below but with delete
        // toasts.
        map.put("ID",fileId);
        HttpRequestUtils.httpPostJson(url, map, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A null result is skipped; ResultCode 0 toasts and finishes, other codes toast
                // failure, and an unparseable body is only logged.
                if(result!=null){
                    try {
                        JSONObject jsonObject=new JSONObject(result);
                        int resultCode=jsonObject.getInt("ResultCode");
                        if(resultCode==0){
                            showToast("删除成功");
                            finish();
                        }else{
                            showToast("删除失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
    private void editProjectFileName(String fileId,String name){
        String url="http://api.example/newapi/Customer/EditCustomerProjectFile";
        Map<String,String> map=new HashMap<>();
        map.put("ID",fileId);
        // Sends the file id together with its new name; the loading dialog is hidden once the call
        // completes.
        map.put("FileName",name);
        HttpRequestUtils.httpPostJson(url, map, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if(result!=null){
                    try {
                        JSONObject jsonObject=new JSONObject(result);
                        int resultCode=jsonObject.getInt("ResultCode");
                        if(resultCode==0){
                            showToast("修改成功");
                            finish();
                        }else{
                            showToast("修改失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
