/*
 * Edits one construction team: its specialty, its service outlets and its team leaders. Values are
 * seeded from a team bean in the intent, changed through picker screens started for result, and
 * written back into that bean, which is returned with RESULT_OK on submit. Leaders are kept as
 * four parallel lists: leader ids, leader names, outlet ids and outlet names. splitTeamLists fills
 * them from the bean's joined strings, the staff picker result replaces them, and
 * refreshTeamDisplay joins them back into the text views and the id strings. Submit copies the
 * current view texts and ids into the bean.
 */
package com.elneto.esh.activity.application.project.project;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.application.project.project.ProjectCreateTeamBean;
import com.elneto.esh.domain.base.BaseKeyValueBean;
import com.elneto.esh.domain.common.BaseServiceNetListBean;
import com.elneto.esh.view.titlelayout.TitleLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能:修改施工班组
 */
public class ProjectDispatchEditTeamActivity extends BaseAnnotationActivity {
    /**
     * Filled by ProjectDispatchEditTeamActivity$$ViewBinder and set back to null when that binding
     * is unbound.
     */
    TitleLayout tl;
    TextView tv_specialty, tv_net, tv_person;

    /**
     * initData replaces this with the intent's "bean" extra, which may be null. The submit branch
     * then creates a fresh bean before filling it.
     */
    private ProjectCreateTeamBean teamBean = new ProjectCreateTeamBean();

    /**
     * These values only need to differ from one another, so onActivityResult can tell which picker
     * a result came from.
     */
    private final int netRequestCode = 4097, staffRequestCode = 4113, specialtyRequestCode = 4129;
    /**
     * constructionDisciplineNumbers holds the specialty key written on submit. serviceNetWorkId
     * and leaderId hold the joined id strings that go into the bean.
     */
    private String constructionDisciplineNumbers = "",serviceNetWorkId,leaderId;
    private List<ProjectCreateTeamBean> teamList = new ArrayList<>();
    /**
     * Parallel lists: index i of the leader id, leader name, outlet id and outlet name lists all
     * describe one chosen leader and that leader's outlet.
     */
    private List<String> leaderIdList = new ArrayList<>();
    private List<String> leaderNameList = new ArrayList<>();
    /**
     * These are the joined strings read from the bean. splitTeamLists parses them, and the
     * empty-selection branch of onActivityResult resets them.
     */
    private String leaderIdText = "",leaderNameText = "";
    private List<String> netIdList = new ArrayList<>();
    private List<String> netNameList = new ArrayList<>();
    private String netIdText = "",netNameText = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_dispatch_edit_team;
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        // Closing from the title bar opens MainActivity.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
    }

    @Override
    public void initData() {
        teamBean = (ProjectCreateTeamBean) getIntent().getSerializableExtra("bean");
        // The list is only forwarded to the specialty picker. A missing extra becomes an empty
        // list, so the picker always receives a list.
        teamList = (List<ProjectCreateTeamBean>) getIntent().getSerializableExtra("list");
        if(teamList == null) {
            teamList = new ArrayList<>();
        }
        // With no bean, the views and lists stay empty, and submit is blocked until a specialty
        // and a leader are chosen.
        if(teamBean !=null){
            tv_specialty.setText(teamBean.getConstructionDisciplineNames());
            constructionDisciplineNumbers = teamBean.getConstructionDisciplineNumbers();
            tv_net.setText(teamBean.getServiceNetWorkName());
            tv_person.setText(teamBean.getLeaderName());
            serviceNetWorkId = teamBean.getServiceNetWorkID();
            leaderId = teamBean.getLeaderID();

            // The same bean values go both into the working id fields above and into these text
            // copies. The copies are used only for splitting.
            leaderIdText = teamBean.getLeaderID();
            leaderNameText = teamBean.getLeaderName();
            netIdText = teamBean.getServiceNetWorkID();
            netNameText = teamBean.getServiceNetWorkName();

            splitTeamLists();
        }
    }
    /**
     * Splits leader and outlet ids on ASCII commas and their names on full-width commas (U+FF0C).
     * For example, ids "12,15" with names "A，B" give [12, 15] and [A, B]. The split runs only when
     * the leader id text is non-empty, so otherwise all four lists stay empty. String.split drops
     * trailing empty pieces.
     */
    private void splitTeamLists() {
        if(!TextUtils.isEmpty(leaderIdText)) {
            String leaderIds[] = leaderIdText.split(",");
            for (int i = 0; i < leaderIds.length; i++) {
                leaderIdList.add(leaderIds[i]);
            }

            String leaderNames[] = leaderNameText.split("，");
            for (int i = 0; i < leaderNames.length; i++) {
                leaderNameList.add(leaderNames[i]);
            }

            String netIds[] = netIdText.split(",");
            for (int i = 0; i < netIds.length; i++) {
                netIdList.add(netIds[i]);

            }

            String netNames[] = netNameText.split("，");
            for (int i = 0; i < netNames.length; i++) {
                netNameList.add(netNames[i]);
            }
        }
    }
    /**
     * Joins the lists back into strings: names with full-width commas and ids with ASCII commas,
     * so [12, 15] gives "12,15" and [A, B] gives "A，B". The loop runs over leaderIdList.size() and
     * reads index i from the other three lists, so they must be at least as long. Empty lists
     * produce empty text and ids.
     */
    private void refreshTeamDisplay(){
        StringBuilder StringBuilder=new StringBuilder();
        StringBuilder StringBuilder1=new StringBuilder();

        StringBuilder StringBuilder2=new StringBuilder();
        StringBuilder StringBuilder3=new StringBuilder();
        for (int i=0;i<leaderIdList.size();i++){
            StringBuilder.append(leaderNameList.get(i));
            //网点名称
            StringBuilder2.append(netNameList.get(i));
            StringBuilder1.append(leaderIdList.get(i));
            StringBuilder3.append(netIdList.get(i));
            // A separator is added only between items, never after the last one.
            if(i<leaderIdList.size()-1){
                StringBuilder.append("，");
                StringBuilder1.append(",");
                //网点名称
                StringBuilder2.append("，");
                StringBuilder3.append(",");
            }
        }
        tv_person.setText(StringBuilder.toString());
        leaderId=StringBuilder1.toString();

        tv_net.setText(StringBuilder2.toString());
        serviceNetWorkId = StringBuilder3.toString();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The outlet picker returns one outlet, which replaces both the shown name and
        // serviceNetWorkId.
        if(requestCode == netRequestCode && resultCode == Activity.RESULT_OK && data != null) {//选择服务网点
            BaseServiceNetListBean.ResultValueBean bean = (BaseServiceNetListBean.ResultValueBean) data.getSerializableExtra("data");
            tv_net.setText(bean.getName());
            serviceNetWorkId = bean.getID();
        } else if(requestCode == staffRequestCode && resultCode == Activity.RESULT_OK && data != null) {//选择服务人员
            // The staff picker returns four parallel lists under these keys, indexed like the
            // fields. The local netNameList hides the field of the same name, which is why the
            // field is written through this.
            List<String> checkIdList = (List<String>) data.getSerializableExtra("Data");
            List<String> checknetIdList = (List<String>) data.getSerializableExtra("netData");

            List<String> nameList = (List<String>) data.getSerializableExtra("nameData");
            List<String> netNameList = (List<String>) data.getSerializableExtra("netNameData");
            // An empty selection clears the four lists and their text copies, and blanks the
            // leader view so submit validation stops at the leader check.
            if(checkIdList.size()==0){
                this.leaderIdList.clear();
                this.netIdList.clear();
                this.leaderNameList.clear();
                this.netNameList.clear();
                leaderIdText="";
                leaderNameText="";
                netIdText="";
                netNameText="";
                tv_person.setText(leaderNameText);
            }else {
                this.leaderIdList.clear();
                this.netIdList.clear();
                this.leaderNameList.clear();
                this.netNameList.clear();
                // checkIdList's size drives the loop, and the other three returned lists are read
                // at the same index.
                for (int i=0;i<checkIdList.size();i++){
                    leaderIdList.add(checkIdList.get(i));
                    netIdList.add(checknetIdList.get(i));
                    leaderNameList.add(nameList.get(i));
                    this.netNameList.add(netNameList.get(i));
                }
                refreshTeamDisplay();
            }
        } else if(requestCode == specialtyRequestCode && resultCode == Activity.RESULT_OK && data != null) {//选择专业
            // The specialty picker returns a key/value pair. The value is shown, and the key
            // becomes constructionDisciplineNumbers.
            BaseKeyValueBean bean = (BaseKeyValueBean) data.getSerializableExtra("data");
            tv_specialty.setText(bean.getValue());
            constructionDisciplineNumbers = bean.getKey();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_specialty://选择专业
                Intent specialtyIntent = new Intent(ProjectDispatchEditTeamActivity.this, ProjectChooseAllSpecialtyActivity.class);
                specialtyIntent.putExtra("list", (Serializable) teamList);
                startActivityForResult(specialtyIntent, specialtyRequestCode);
                break;
            case R.id.ll_person:  //选择服务人员
                Intent intent = new Intent(ProjectDispatchEditTeamActivity.this, ProjectChooseServiceStaffActivity.class);
                // Sends the current selection to the staff picker under these keys. The picker's
                // answer arrives in onActivityResult under staffRequestCode.
                intent.putExtra("checkIdList", (Serializable) leaderIdList);
                intent.putExtra("checkNetIdList", (Serializable) netIdList);

                intent.putExtra("nameList", (Serializable) leaderNameList);
                intent.putExtra("netNameList", (Serializable) netNameList);
                startActivityForResult(intent, staffRequestCode);
                break;
            case R.id.btn:
                // Validation reads the view texts, not the fields. Specialty and leader must be
                // non-empty; the outlet is not checked.
                if(TextUtils.isEmpty(tv_specialty.getText().toString())) {
                    showToast("请选择专业");
                    return;
                } else if(TextUtils.isEmpty(tv_person.getText().toString())) {
                    showToast("请选择班组长");
                    return;
                }
                if(teamBean == null) {
                    teamBean = new ProjectCreateTeamBean();
                }
                // The team name is set to the specialty text as well as to the discipline names.
                teamBean.setName(tv_specialty.getText().toString());
                teamBean.setConstructionDisciplineNames(tv_specialty.getText().toString());
                teamBean.setConstructionDisciplineNumbers(constructionDisciplineNumbers);
                // leaderId and serviceNetWorkId hold whatever initData, refreshTeamDisplay or the
                // outlet picker last stored.
                teamBean.setLeaderID(leaderId);
                teamBean.setLeaderName(tv_person.getText().toString());
                teamBean.setServiceNetWorkID(serviceNetWorkId);
                teamBean.setServiceNetWorkName(tv_net.getText().toString());
                Intent resultIntent = new Intent();
                // The caller receives the updated bean under "data".
                resultIntent.putExtra("data", teamBean);
                setResult(Activity.RESULT_OK, resultIntent);
                finish();
                break;
        }
    }
    @Override
    public void addListneer() {

    }
}
