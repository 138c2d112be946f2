/*
 * Screen for picking a single staff member for a project task: it pages a staff list from the
 * server, lets the user search it and returns the chosen entry to the caller. initData reads the
 * project id, any preselected staff and the staff to exclude, then starts the first load; initView
 * sets up the title bar, adapter and pull-to-refresh. Refresh, search, clearing the search and
 * load-more all go through loadStaffs, sharing pageIndex, searchKey and staffList with it. Its
 * callback rebuilds the adapter data and re-checks the selected staff. A tap checks exactly one
 * row, and the title's right text returns that row as the result.
 */
package com.elneto.esh.activity.application.project.task;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.project.project.ProjectChooseStaffSingleCheckAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.project.task.ProjectTaskChooseStaffBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.StringUtils;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/***
 * 项目管理 任务中选择单个参与者
 */
public class ProjectTaskCreateChooseStaffSingleActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    @BindView(R.id.simple_search_view)
    SimpleSearchView simple_search_view;
    @BindView(R.id.xlist_view)
    XListView xlist_view;
    @BindView(R.id.tl)
    TitleLayout tl;
    private ProjectChooseStaffSingleCheckAdapter adapter;
    /**
     * 1-based page of the next request: onLoadMore raises it, while refresh, search and clearing
     * the search reset it to 1, and failed later pages step it back.
     */
    private int pageIndex = 1;
    //数据
    private List<ProjectTaskChooseStaffBean.ResultValueBean> staffList = new ArrayList<>();
    //模糊搜索key
    private String searchKey = "";
    //已选择的staffidlist,逗号相隔
    private String staffIds = "";
    private String projectId;

    //已选择的维护人员
    private ProjectTaskChooseStaffBean.ResultValueBean selectedStaff;
    /**
     * Intent extra name under which the caller passes the staff that should start out checked.
     */
    public static String choosedMaintainEmployeeIdFlagKey = "choosedMaintainEmployeeIdFlag";
    //其他不可选中的员工
    private List<String> otherStaffs;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_choose_staff_single;
    }

    @Override
    public void addListneer() {
        simple_search_view.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                //搜索
                searchKey = query;
                searchStaff(searchKey);
                return false;
            }
        });

        simple_search_view.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Submitting reads the current text from the view and searches with it; an empty text only
        // shows a toast.
        simple_search_view.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                //搜索
                searchKey = simple_search_view.getQueryText();
                searchStaff(searchKey);
                return false;
            }
        });
        // Clearing the query drops the filter and the loaded rows, then reloads page 1 of all
        // staff.
        simple_search_view.setOnQueryDeleteListener(() -> {
            searchKey = "";
            pageIndex = 1;
            staffList.clear();
            loadStaffs();
        });
        xlist_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //选择staff 处理单选
                for (int i = 0; i < staffList.size(); i++) {
                    // Every row is unchecked first, so at most one stays checked after the tap.
                    staffList.get(i).setChecked(false);
                }
                // position - 1 maps the tapped list position onto staffList, so position 1 selects
                // index 0.
                staffList.get(position - 1).setChecked(true);
                selectedStaff = staffList.get(position - 1);
                adapter.setData(staffList);
            }

        });
    }


    @Override
    public void initData() {
        projectId = getIntent().getStringExtra("projectId");
        // Stays null when the caller passes no preselected staff; then nothing is checked after
        // loading until a row is tapped.
        selectedStaff = (ProjectTaskChooseStaffBean.ResultValueBean) getIntent().getSerializableExtra(choosedMaintainEmployeeIdFlagKey);

        otherStaffs = (List<String>) (getIntent().getSerializableExtra("otherStaff"));
        // The excluded ids are joined with commas into staffIds, which loadStaffs sends as
        // staffids; with no list, staffIds stays empty.
        if (otherStaffs != null && otherStaffs.size() != 0) {
            staffIds = StringUtils.joinList(otherStaffs, ",");
        }
        loadStaffs();
    }

    @Override
    public void initView() {
        tl.setBackVisible(true).setRightTextVisible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        startActivity(new Intent(mContext, MainActivity.class));
                    }
                })
                .setOnRightTextListener(new TitleLayout.OnRightTextListener() {
                    @Override
                    public void onRightTextClick() {
                        // selectedStaff is returned under "Data" as it stands, which is null when
                        // nothing was preselected or tapped.
                        Intent intent = new Intent();
                        intent.putExtra("Data", selectedStaff);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                })
        ;
        //适配器
        adapter = new ProjectChooseStaffSingleCheckAdapter(this);
        xlist_view.setAdapter(adapter);
        xlist_view.setPullRefreshEnable(true);
        // Load-more starts off and is switched on by loadStaffs only after a page with rows comes
        // back.
        xlist_view.setPullLoadEnable(false);
        xlist_view.setXListViewListener(this);
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        loadStaffs();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadStaffs();
    }

    /**
     * 搜索staff
     */
    private void searchStaff(String queryKey) {
        // An empty key shows a toast and loads nothing. Otherwise the search restarts at page 1,
        // filtered by searchKey, which the submit listener has already set.
        if (TextUtils.isEmpty(queryKey)) {
            showToast(R.string.please_enter_the_key);
        } else {
            pageIndex = 1;
            loadStaffs();
        }
    }


    /**
     * 加载stafflist
     */
    private void loadStaffs() {
        // Pages are 1-based with a fixed size of 20. staffids carries the comma-joined staff that
        // are not selectable, and searchKey is URL-encoded.
        String url = ConstantValue.getProjectMemberAndOrgBySearchKeyUrl +
                getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId() +
                "&searchKey=" + Uri.encode(searchKey) + "&staffids=" + staffIds + "&projectId=" + projectId
                + "&pageSize=20&pageIndex=" + pageIndex;

        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failed load-more steps the page back, so the next pull requests the same page
                // again; page 1 is never decremented.
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // Both stop calls run after every request, ending whichever of refresh or
                // load-more started it.
                xlist_view.stopRefresh();
                xlist_view.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Page 1 replaces the list, so it is cleared even before the result code is
                // checked; later pages append.
                if (pageIndex == 1) {
                    staffList.clear();
                }
                Gson gson = new Gson();
                ProjectTaskChooseStaffBean bean = gson.fromJson(result, ProjectTaskChooseStaffBean.class);
                if (bean.getResultCode() == 0) {
                    staffList.addAll(bean.getResultValue());
                    // Load-more stays enabled while the page just loaded has rows.
                    if (bean.getResultValue().size() != 0) {
                        hideEmptyView();
                        xlist_view.setPullLoadEnable(true);

                    } else {
                        // An empty page ends paging, and the empty view appears only if nothing
                        // was loaded at all; for example, an empty page 3 keeps the 40 rows from
                        // pages 1 and 2 on screen.
                        if (staffList.size() == 0) {
                            showEmptyView();
                        }
                        xlist_view.setPullLoadEnable(false);
                    }
                } else {
                    // A failed first page shows the empty view. A failed later page keeps the rows
                    // already loaded, shows a toast and steps the page back so it is retried.
                    if (pageIndex == 1) {
                        showEmptyView();
                        xlist_view.setPullLoadEnable(false);
                    } else {
                        pageIndex--;
                        showToast(R.string.no_more_data);
                        xlist_view.setPullLoadEnable(true);
                        hideEmptyView();
                    }
                }

                //把选中record传进来的全部选中
                if (selectedStaff != null) {
                    // Each load adds rows parsed fresh from the server, so the check is reapplied
                    // to every row whose StaffID matches the selected staff.
                    for (int i = 0; i < staffList.size(); i++) {
                        if (selectedStaff.getStaffID().equals(staffList.get(i).getStaffID())) {
                            staffList.get(i).setChecked(true);
                        }
                    }
                }
                // The adapter gets the whole accumulated list, not just the page just loaded.
                adapter.setData(staffList);

            }
        });


    }
}
