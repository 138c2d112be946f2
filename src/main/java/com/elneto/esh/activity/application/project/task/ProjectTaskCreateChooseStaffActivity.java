/*
 * Lets the user pick staff for a project task from a paged, searchable list and returns the picks
 * to the caller. initData reads the project id, any previously picked ids and names, and an
 * optional main staff from the intent, then seeds the selection and sends the first request.
 * loadStaffList builds a GET URL from preferences, the search key, the main staff id and
 * pageIndex, fills staffList, and re-marks picked rows. Taps toggle entries in the two parallel
 * lists selectedStaffIds and selectedStaffNames. The title's right text returns both lists with
 * RESULT_OK.
 */
package com.elneto.esh.activity.application.project.task;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.project.project.ProjectChooseStaffSingleCheckAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.project.task.ProjectTaskChooseStaffBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ProjectTaskCreateChooseStaffActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    @BindView(R.id.sv_main)
    SimpleSearchView mSimpleSearchView;
    @BindView(R.id.rl_searchTitle)
    LinearLayout rlSearchTitle;
    @BindView(R.id.lv_productFile)
    XListView mListProductFile;
    @BindView(R.id.tl)
    TitleLayout tl;
    /**
     * One-based page counter; refresh, search and clearing the query all reset it to 1.
     */
    private int pageIndex = 1;
    private List<String> initialCheckedIds = new ArrayList<>();
    private List<ProjectTaskChooseStaffBean.ResultValueBean> staffList = new ArrayList<>();
    private ProjectChooseStaffSingleCheckAdapter staffAdapter;
    /**
     * Index-aligned with selectedStaffNames: entry j in both lists is the same person, so every
     * add or remove must hit both lists at the same index.
     */
    private ArrayList<String> selectedStaffIds = new ArrayList<>();
    private ArrayList<String> selectedStaffNames = new ArrayList<>();
    private String searchKey = "";
    private String projectId;
    private List<String> initialNameList;
    /**
     * Sent as the staffids query parameter; stays empty when no main staff was passed in.
     */
    private String mainStaffId = "";
    private ProjectTaskChooseStaffBean.ResultValueBean mainStaff;

    @Override
    public void initData() {
        projectId = getIntent().getStringExtra("projectId");
        initialCheckedIds = (List<String>) getIntent().getSerializableExtra("checked_device_flag");
        initialNameList = (List<String>) getIntent().getSerializableExtra("nameList");
        mainStaff = (ProjectTaskChooseStaffBean.ResultValueBean) getIntent().getSerializableExtra("mainStaff");
        if (mainStaff != null) {
            mainStaffId = mainStaff.getStaffID();
        }
        // Names are copied only together with ids, which keeps the two lists aligned; nameList
        // must be passed in the same order as checked_device_flag.
        if (initialCheckedIds != null) {
            selectedStaffIds.addAll(initialCheckedIds);
            selectedStaffNames.addAll(initialNameList);
        }
        loadStaffList();
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setRightTextVisible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        // Opens the main screen without finishing this activity.
                        startActivity(new Intent(mContext, MainActivity.class));
                    }
                })
                .setOnRightTextListener(new TitleLayout.OnRightTextListener() {
                    @Override
                    public void onRightTextClick() {
                        // Returns the current selection, which may be empty, as the parallel
                        // extras "Data" (ids) and "nameData" (names).
                        Intent i = new Intent();
                        i.putExtra("Data", selectedStaffIds);
                        i.putExtra("nameData", selectedStaffNames);
                        setResult(RESULT_OK, i);
                        finish();
                    }
                });
        staffAdapter = new ProjectChooseStaffSingleCheckAdapter(this);
        mListProductFile.setAdapter(staffAdapter);
        mListProductFile.setPullRefreshEnable(true);
        // Pull-to-load stays off until a page comes back with rows.
        mListProductFile.setPullLoadEnable(false);
        mListProductFile.setXListViewListener(this);
    }

    @Override
    public void addListneer() {
        mSimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                searchStaff(searchKey);
                return false;
            }
        });
        mSimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        // Registered after the listener above; it reads the query from the view rather than from
        // the callback argument.
        mSimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = mSimpleSearchView.getQueryText();
                searchStaff(searchKey);
                return false;
            }
        });
        // Clearing the query reloads the unfiltered first page; unlike searchStaff, it shows no
        // empty-key toast.
        mSimpleSearchView.setOnQueryDeleteListener(() -> {
            searchKey = "";
            pageIndex = 1;
            staffList.clear();
            loadStaffList();
        });
        mListProductFile.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // the list's header view takes position 0
                if (selectedStaffIds.size() == 0) {
                    // Nothing is selected yet, so the tapped row is added without scanning.
                    staffList.get(position - 1).setChecked(true);
                    selectedStaffIds.add(staffList.get(position - 1).getStaffID());
                    selectedStaffNames.add(staffList.get(position - 1).getName());
                    staffAdapter.setData(staffList);
                } else {
                    // Looks for the tapped id; on a match it unchecks the row, removes the same
                    // index from both lists and returns. For example, with ids [a, b], tapping b
                    // removes index 1 from both ids and names.
                    for (int j = 0; j < selectedStaffIds.size(); j++) {
                        if (staffList.get(position - 1).getStaffID().equals(selectedStaffIds.get(j))) {
                            staffList.get(position - 1).setChecked(false);
                            selectedStaffIds.remove(j);
                            selectedStaffNames.remove(j);
                            staffAdapter.setData(staffList);
                            return;
                        }
                    }
                    // No match was found, so the tapped row is appended to the selection.
                    staffList.get(position - 1).setChecked(true);
                    selectedStaffIds.add(staffList.get(position - 1).getStaffID());
                    selectedStaffNames.add(staffList.get(position - 1).getName());
                    staffAdapter.setData(staffList);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_file_btn;
    }

    @Override
    public void onRefresh() {
        // Pull-down reloads page 1 and keeps the current search key.
        pageIndex = 1;
        loadStaffList();
    }

    @Override
    public void onLoadMore() {
        // The page number is advanced before the request and rolled back if the request fails.
        pageIndex++;
        loadStaffList();
    }

    private void searchStaff(String keyword){
        // An empty keyword only shows a toast and leaves the list and page as they are.
        if (TextUtils.isEmpty(keyword)){
            Toast.makeText(mContext,mContext.getString(R.string.key_not_null),Toast.LENGTH_SHORT).show();
        }else {
            hideKeyboard11();
            // The list is emptied right away, so old rows disappear before the filtered page
            // arrives.
            staffList.clear();
            pageIndex=1;
            loadStaffList();
        }
    }

    private void hideKeyboard11() {
        //隐藏键盘
        if (mContext != null) {
            InputMethodManager imm = (InputMethodManager) mContext
                    .getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mSimpleSearchView.getEdit_searchInput()
                            .getWindowToken(),
                    0);
        }
    }

    /**
     * Only ever sets checked to true; unchecking happens in the item click handler. Cost is rows
     * times selected ids.
     */
    private void markCheckedStaff() {
        for (ProjectTaskChooseStaffBean.ResultValueBean s : staffList) {
            for (String checkedId : selectedStaffIds) {
                if (s.getStaffID().equals(checkedId)) {
                    s.setChecked(true);
                }
            }
        }
        staffAdapter.setData(staffList);
    }

    private void loadStaffList() {
        // Records which page this request asked for, so onFinished can tell whether pageIndex has
        // changed since.
        final int requestedPage = pageIndex;
        // Only searchKey is URL-encoded; the other values are appended raw, and the page size is
        // fixed at 20.
        HttpRequestUtils.httpGet(ConstantValue.getProjectMemberAndOrgBySearchKeyUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() +
                "&userId=" + getPreferences().getUserId() + "&searchKey=" + Uri.encode(searchKey) + "&staffids=" + mainStaffId + "&projectId=" + projectId + "&pageSize=20&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {
            private boolean succeeded;

            @Override
            public void onFinished() {
                super.onFinished();
                // Rolls back a failed load-more. For example, pageIndex 2 fails and returns to 1,
                // so the next pull asks for page 2 again. This is skipped for page 1 and when a
                // later call has already moved pageIndex.
                if (!succeeded && requestedPage > 1 && pageIndex == requestedPage) {
                    pageIndex--;
                }
                hideLoadingDialog();
                mListProductFile.stopRefresh();
                mListProductFile.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Set before parsing, so a non-zero result code still counts as success and the
                // rollback done below is not repeated in onFinished.
                succeeded = true;
                // Page 1 replaces the list; later pages append to it.
                if (pageIndex == 1) {
                    staffList.clear();
                }
                ProjectTaskChooseStaffBean bean = new Gson().fromJson(result, ProjectTaskChooseStaffBean.class);
                if (bean.getResultCode() == 0) {
                    staffList.addAll(bean.getResultValue());
                    // An empty page turns off pull-to-load; the empty view appears only when
                    // nothing has been loaded at all.
                    if (bean.getResultValue() == null || bean.getResultValue().size() == 0) {
                        if (staffList.size() == 0) {
                            showEmptyView();
                        }
                        mListProductFile.setPullLoadEnable(false);
                    } else {
                        hideEmptyView();
                        mListProductFile.setPullLoadEnable(true);
                    }
                } else {
                    if (pageIndex == 1) {
                        showEmptyView();
                        mListProductFile.setPullLoadEnable(false);
                    } else {
                        // A server error on a later page undoes the increment and leaves
                        // pull-to-load on so the user can retry.
                        pageIndex--;
                        showToast(R.string.no_more_data);
                        mListProductFile.setPullLoadEnable(true);
                        hideEmptyView();
                    }
                }
                staffAdapter.setData(staffList);
                // Re-applies checks from selectedStaffIds to the newly parsed rows and hands the
                // list to the adapter again.
                markCheckedStaff();
            }
        });
    }

}
