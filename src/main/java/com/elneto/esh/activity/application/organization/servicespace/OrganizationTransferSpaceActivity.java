/*
 * Hands the current service space over to another staff member, who either takes a new role or
 * exits the space. On start the screen fetches the space's role list, which seeds the role picker.
 * The person and the role are chosen in picker activities whose results come back through
 * onActivityResult, and the transfer type is chosen in an in-place dialog. The submit button
 * checks these choices, posts them as JSON, and on success either returns to the main screen or,
 * for an exit, logs the user out. Type key "1" shows the role row and requires a role; key "0"
 * hides it and sends IsTransferExit as true.
 */
package com.elneto.esh.activity.application.organization.servicespace;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cn.jpush.android.api.JPushInterface;

import com.elneto.esh.R;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.common.DialogKeyValueSelectAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.base.MainApplication;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.organization.personmanager.OrganizationPersonListBean;
import com.elneto.esh.domain.application.organization.servicespace.OrgnazationServiceTransferBean;
import com.elneto.esh.domain.common.KeyValueBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.utils.ShortcutBadger;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OrganizationTransferSpaceActivity extends BaseAnnotationActivity {

    TextView tv_person;
    TextView tv_type;
    TextView tv_role;
    LinearLayout ll_role;
    TitleLayout tl;
    Button btn;
    /**
     * Set from the load response.
     */
    private OrgnazationServiceTransferBean.ResultValueBean serviceInfo;
    /**
     * First filled from the load response, then replaced by the list the role picker returns, and
     * passed back into that picker each time it opens.
     */
    private ArrayList<OrgnazationServiceTransferBean.ResultValueBean.ServicePersonListBean> roleList;
    private AlertDialog dialog;
    private DialogKeyValueSelectAdapter selectAdapter;
    private MainApplication app;
    /**
     * Passed back into the person picker as "formBean"; null until the first pick.
     */
    private OrganizationPersonListBean.ResultValueBean selectedPerson;
    /**
     * Request codes that tell apart the person and role picker results in onActivityResult.
     */
    private final int requestPersonCode=0x1001;
    private final int requestRoleCode=0x1002;
    /**
     * Index of the row tapped in the open type dialog, or -1 if no row has been tapped; set on
     * item click and read on OK.
     */
    private int selectedIndex=-1;
    /**
     * Holds the two type entries built by initTransferTypes; the dialog updates their checked
     * flags in place, so a choice stays checked the next time the dialog opens.
     */
    private List<KeyValueBean> transferTypes=new ArrayList<>();
    /**
     * The default "1" matches the entry checked by initTransferTypes("1") and the label set in
     * initData.
     */
    private String transferType="1";
    /**
     * personId and roleId stay empty until a pick returns, and an empty value blocks submission.
     */
    private String personId="";
    private String roleId="";
    @Override
    public void addListneer() {

    }

    @Override
    public void initData() {
        // Marks key "1" as checked so the list, the default transferType and the label all agree
        // before the user opens the dialog.
        initTransferTypes("1");
        tv_type.setText("选择新角色");
        loadSpaceInfo();
    }

    @Override
    public void initView() {
        // Kept for logout, which stops real-time location through it.
        app= (MainApplication) getApplicationContext();
        // Closing goes to MainActivity with fragment_type 3, the same target the non-exit success
        // path uses.
        tl.setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch needs RESULT_OK and non-null data, so a cancelled pick keeps the previous
        // choice.
        if (requestCode==requestPersonCode&&resultCode==RESULT_OK&&data!=null){
            selectedPerson=(OrganizationPersonListBean.ResultValueBean)data.getSerializableExtra("data");
            tv_person.setText(selectedPerson.getName());
            personId=selectedPerson.getID();
        }else if (requestCode==requestRoleCode&&resultCode==RESULT_OK&&data!=null){
            // The role picker sends back the whole list along with the chosen item, and that list
            // replaces roleList so the next open starts from what the picker returned.
            roleList= (ArrayList<OrgnazationServiceTransferBean.ResultValueBean.ServicePersonListBean>) data.getSerializableExtra("list");
            OrgnazationServiceTransferBean.ResultValueBean.ServicePersonListBean selectedRole= (OrgnazationServiceTransferBean.ResultValueBean.ServicePersonListBean) data.getSerializableExtra("data");
            tv_role.setText(selectedRole.getName());
            roleId=selectedRole.getID();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_organization_transfer_space;
    }
    /**
     * Handles all four bound clicks and dispatches them by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_person://选择人员
                Intent toPersonList=new Intent(this,OrganizationServiceSpaceChoosePersonSearchActivity.class);
                toPersonList.putExtra("formBean",selectedPerson);
                startActivityForResult(toPersonList,requestPersonCode);
                break;
            case R.id.ll_type://选择移交方式
                showSelectDialog(transferTypes,"移交方式");
                break;
            case R.id.ll_role:
                Intent intent=new Intent(this,OrganizationServiceChooseRoleActivity.class);
                intent.putExtra("list",roleList);
                startActivityForResult(intent,requestRoleCode);
                break;
            case R.id.btn:
                // Checks run in order: person, then type label, then role only when transferType
                // is "1". For example, with type "0" and no role chosen, the request is still
                // sent, with RoleId "".
                if (TextUtils.isEmpty(personId)){
                    showToast("请选择移交人员");
                }else if (TextUtils.isEmpty(tv_type.getText().toString())){
                    showToast("请选择移交方式");
                }else if (transferType.equals("1")&&TextUtils.isEmpty(roleId)){
                    showToast("请选择服务角色");
                }else{
                    // The button stays unclickable and the loading dialog stays up until
                    // onFinished, so a second post cannot start while one is in flight.
                    btn.setClickable(false);
                    showLoadingDialog();
                    Map<String,String> map=new HashMap<>();
                    // The flag is the string "true" only for key "0", and "false" otherwise.
                    map.put("IsTransferExit",transferType.equals("0")?"true":"false");
                    map.put("RoleId",roleId);
                    map.put("StaffID",personId);
                    // The space, network and user ids come from stored preferences, not from the
                    // load response.
                    map.put("ServiceSpaceID",getPreferences().getServiceSpaceId());
                    map.put("ServiceNetworkID",getPreferences().getServiceNetworkId());
                    map.put("UserID",getPreferences().getUserId());
                    HttpRequestUtils.httpPostJson(ConstantValue.transferSpaceUrl, (new Gson()).toJson(map), new HttpCommonCallBackListener() {
                        @Override
                        public void onFinished() {
                            super.onFinished();
                            btn.setClickable(true);
                            hideLoadingDialog();
                        }

                        @Override
                        public void onSuccess(String result) {
                            super.onSuccess(result);
                            try {
                                JSONObject jsonObject=new JSONObject(result);
                                // A ResultCode of 0 counts as success; any other value shows the
                                // failure toast.
                                if (jsonObject.getInt("ResultCode")==0){
                                    showToast("操作成功");
                                    // An exit starts LoginActivity and then calls logout, which
                                    // starts it again in a new task and finishes all activities.
                                    if (transferType.equals("0")){
                                        Intent intent = new Intent(mContext, LoginActivity.class);
                                        startActivity(intent);
                                        logout();
                                    }else{
                                        Intent intent = new Intent(mContext, MainActivity.class);
                                        intent.putExtra("fragment_type", 3);
                                        startActivity(intent);
                                    }
                                }else {
                                    hideLoadingDialog();
                                    showToast("操作失败");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                hideLoadingDialog();
                            }
                        }
                    });
                }
                break;
        }
    }
    private void loadSpaceInfo(){
        // The space id is appended directly after getTransferSpaceUrl with no separator, followed
        // by the network id, network type and user id as named query parameters.
        HttpRequestUtils.httpGet(ConstantValue.getTransferSpaceUrl+getPreferences().getServiceSpaceId()+"&serviceNetworkId="+
                getPreferences().getServiceNetworkId()+"&serviceNetworkType="+getPreferences().getServiceNetworkType()+"&userId="+getPreferences().getUserId(), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showEmptyView();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                OrgnazationServiceTransferBean bean;
                try {
                    // A Gson parse failure is handled like a missing body, through the null check
                    // below.
                    bean=(new Gson()).fromJson(result,OrgnazationServiceTransferBean.class);
                } catch (JsonParseException e) {
                    e.printStackTrace();
                    bean=null;
                }
                // With no parsed bean or no ResultValue, the empty view is shown and neither field
                // is changed.
                if (bean==null||bean.getResultValue()==null){
                    showEmptyView();
                    return;
                }
                serviceInfo=bean.getResultValue();
                // This list is what the role row hands to the role picker.
                roleList=bean.getResultValue().getRoleList();
            }
        });
    }
    /**
     * Dismisses and drops the reference only while the dialog is showing.
     */
    private void dismissDialog() {
        if (dialog != null&&dialog.isShowing()) {
            dialog.dismiss();
            dialog=null;
        }
    }
    /**
     * Builds the two entries, keyed "1" and "0", and checks the one that matches type; any other
     * type sets neither flag. The list is cleared first so repeated calls do not add duplicates.
     */
    private void initTransferTypes(String type){
        transferTypes.clear();
        KeyValueBean keyValueBean1=new KeyValueBean();
        keyValueBean1.setKey("1");
        keyValueBean1.setValue("选择新角色");
        KeyValueBean keyValueBean2=new KeyValueBean();
        keyValueBean2.setKey("0");
        keyValueBean2.setValue("退出空间");
        if (type.equals("1")){
            keyValueBean1.setChecked(true);
            keyValueBean2.setChecked(false);
        }else if (type.equals("0")){
            keyValueBean2.setChecked(true);
            keyValueBean1.setChecked(false);
        }
        transferTypes.add(keyValueBean1);
        transferTypes.add(keyValueBean2);
    }
    /**
     * Builds a new dialog on each call. The list is the shared transferTypes, so checked flags
     * persist from one open to the next.
     */
    private void showSelectDialog(final List<KeyValueBean> list, String title){
        // Reset so that pressing OK without tapping a row changes nothing.
        selectedIndex=-1;
        dialog=new AlertDialog.Builder(mContext).create();
        // The dialog is shown before setContentView so the custom layout replaces the alert's own
        // content instead of being overwritten when that content is installed on show.
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        selectAdapter = new DialogKeyValueSelectAdapter(mContext, list);
        dialog.setContentView(R.layout.common_listview_dialog);
        ListView listView = (ListView) dialog.getWindow().findViewById(R.id.lv);
        TextView tv_title = (TextView) dialog.getWindow().findViewById(R.id.tv_title);
        TextView tv_ok = (TextView) dialog.getWindow().findViewById(R.id.tv_ok);
        TextView tv_empty=(TextView)dialog.getWindow().findViewById(R.id.tv_empty);
        // The message branch applies only to an empty list; initTransferTypes always fills two
        // entries.
        if (list.size()>0){
            tv_empty.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }else {
            tv_empty.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            tv_empty.setText("您还没有添加移交方式");
        }
        tv_title.setText(title);
        listView.setAdapter(selectAdapter);
        dialog.getWindow().findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On OK the dialog is closed first and the tapped row is then applied. For
                // example, tapping row 1 sets transferType to "0", sets the label to that entry's
                // value and hides ll_role.
                dismissDialog();
                if (selectedIndex!=-1){
                    transferType=list.get(selectedIndex).getKey();
                    tv_type.setText(list.get(selectedIndex).getValue());
                    // Every entry is unchecked and only the chosen one is then checked, so the
                    // next dialog opens with it marked.
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setChecked(false);
                    }
                    list.get(selectedIndex).setChecked(true);
                    selectedIndex=-1;
                    if (transferType.equals("1")){
                        ll_role.setVisibility(View.VISIBLE);
                    }else {
                        ll_role.setVisibility(View.GONE);
                    }
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap rebuilds the adapter's selection map from the list and marks only the
                // tapped position; nothing is committed until OK.
                selectAdapter.initViewMap(list);
                selectAdapter.getSelectedMap().put(position,true);
                selectAdapter.notifyDataSetChanged();
                selectedIndex=position;
            }
        });
    }
    /**
     * Clears the push alias, stops location, zeroes the launcher badge, clears the stored user id
     * and login flag, then opens login in a new task and finishes every tracked activity.
     */
    private void logout(){
        // The post-increment passes the current counter value and then advances it, so each call
        // uses a new sequence number.
        JPushInterface.deleteAlias(mContext, MainActivity.aliasCounter++);
        // 停止实时定位
        app.mClient.stopRealTimeLoc();
        ShortcutBadger.applyCount(mContext, 0);
        Preferences pref = new Preferences(getApplicationContext());
        pref.setUserId("");
        pref.setLogined(false);
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        MainApplication.getInstance().finishAllActivity();
    }
}
