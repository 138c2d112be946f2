/*
 * Lets the user pick a project member and hands the chosen member back to the calling screen as
 * the activity result. initView wires the list, adapter and close button. initData reads the task
 * and project ids from the intent and loads page 1. addListneer hooks row taps and search-box
 * events. Every load goes through requestStaffList, which reads the shared pageIndex and
 * searchKey. Callers reset those fields, and sometimes clear staffList, before they call it. The
 * success callback replaces the list on page 1 and appends on later pages.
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
import com.elneto.esh.adapter.application.project.project.ProjectChooseStaffAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.organization.personmanager.OrganizationPersonListBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;

public class ProjectTaskCommentChooseStaffActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    XListView xlist_view;
    SimpleSearchView mySimpleSearchView;
    TitleLayout tl;

    /**
     * Backs the adapter and gathers rows across pages. A row tap reads its entry at position minus
     * one.
     */
    private ArrayList<OrganizationPersonListBean.ResultValueBean> staffList = new ArrayList<>();
    private ProjectChooseStaffAdapter staffAdapter;
    private String parentTaskId;
    private String projectId;
    private String searchKey = "";
    /**
     * Page counter that starts at 1. On page 1, onSuccess replaces staffList instead of appending
     * to it.
     */
    private int pageIndex = 1;

    @Override
    public void addListneer() {
        xlist_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // the list has a header row, so positions are shifted by one
                Intent intent = new Intent();
                // The caller reads the picked member under "data", so the bean must be
                // Serializable for this cast to work.
                intent.putExtra("data", (Serializable) staffList.get(position - 1));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                searchStaff();
                return false;
            }
        });
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Clearing the query starts over from page 1, with no key and an empty list.
                searchKey = "";
                pageIndex = 1;
                staffList.clear();
                showLoadingDialog();
                requestStaffList();
            }
        });
        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // Reloads only when the box becomes empty. Other text is not searched until the
                // user submits it.
                if (s != null && s.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    staffList.clear();
                    showLoadingDialog();
                    requestStaffList();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
    }

    @Override
    public void initData() {
        parentTaskId = getIntent().getStringExtra("parentTaskId");
        projectId = getIntent().getStringExtra("projectid");
        requestStaffList();
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Opens MainActivity without finishing this screen and without setting a result.
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
        // Pull-down calls onRefresh and pull-up calls onLoadMore on this activity.
        xlist_view.setXListViewListener(this);
        xlist_view.setPullRefreshEnable(true);
        xlist_view.setPullLoadEnable(true);
        staffAdapter = new ProjectChooseStaffAdapter(this);
        xlist_view.setAdapter(staffAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_xlistview;
    }


    @Override
    public void onLoadMore() {
        // Moves to the next page before the request, so after pages 1 and 2 the next pull asks for
        // page 3.
        pageIndex += 1;
        requestStaffList();
    }

    @Override
    public void onRefresh() {
        // Does not clear staffList here. The old rows stay visible until onSuccess clears them,
        // because pageIndex is 1.
        pageIndex = 1;
        requestStaffList();
    }

    private void searchStaff() {
        // An empty submit only shows a toast, and the page and list stay as they were.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.please_import_search);
            return;
        }
        pageIndex = 1;
        staffList.clear();
        showLoadingDialog();
        requestStaffList();
    }

    private void requestStaffList() {
        // Query values are concatenated into the URL, with the search key encoded. With pageSize 20, pageIndex 3
        // asks for the third block of 20 members.
        HttpRequestUtils.httpGet(ConstantValue.getProjectMemberBySearchKeyUrl + getPreferences().getUserId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&serviceNetworkType=" + getPreferences().getServiceNetworkType() +
                "&searchKey=" + Uri.encode(searchKey) +
                "&parentTaskId=" + parentTaskId +
                "&projectid=" + projectId +
                "&pageSize=20" +
                "&pageIndex=" + pageIndex
                , new HttpCommonCallBackListener() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // Needed because onRefresh and initData ask for page 1 without clearing
                        // the list.
                        if (pageIndex == 1) {
                            staffList.clear();
                        }
                        OrganizationPersonListBean organizationPersonListBean = new Gson().fromJson(result, OrganizationPersonListBean.class);
                        // A result code of -1 on a later page means there is nothing more to load,
                        // and a toast says so. The returned values are still appended below.
                        if (pageIndex != 1) {
                            if (organizationPersonListBean.getResultCode() == -1) {
                                showToast(R.string.no_more_data);
                            }
                        }
                        staffList.addAll(organizationPersonListBean.getResultValue());
                        // An empty list shows the empty view and turns off pull-up loading. Any
                        // rows turn pull-up back on.
                        if (staffList == null || staffList.size() == 0) {
                            showEmptyView();
                            xlist_view.setPullLoadEnable(false);
                        } else {
                            hideEmptyView();
                            xlist_view.setPullLoadEnable(true);
                        }
                        staffAdapter.setData(staffList);
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        // A failed request shows the empty view and stops further pull-up loads.
                        showEmptyView();
                        xlist_view.setPullLoadEnable(false);
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // Hides the dialog and stops both pull indicators, whichever one started
                        // the request.
                        hideLoadingDialog();
                        xlist_view.stopRefresh();
                        xlist_view.stopLoadMore();
                    }

                });
    }
}
