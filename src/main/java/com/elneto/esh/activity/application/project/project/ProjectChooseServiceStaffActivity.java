/*
 * Lets the user pick several service staff from a paged, searchable server list and hands the
 * picks back to the caller. The incoming intent seeds four parallel lists: staff ids, names,
 * network ids and network names. A row click toggles one staff member in all four lists at the
 * same index, and the title bar's right text returns the lists as the activity result. Search,
 * clearing, refresh and load-more only adjust searchKey and pageIndex before calling loadData.
 * Each response is then re-marked against checkedIds, so earlier picks stay ticked.
 */
package com.elneto.esh.activity.application.project.project;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.project.project.ProjectChooseStaffCheckAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.organization.personmanager.OrganizationPersonListBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProjectChooseServiceStaffActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    XListView xlist_view;
    SimpleSearchView mySimpleSearchView;
    TitleLayout tl;

    /**
     * Rows shown so far. Page 1 replaces them and later pages are appended.
     */
    private ArrayList<OrganizationPersonListBean.ResultValueBean> staffList = new ArrayList<>();
    private String searchKey = "";
    /**
     * 1-based page sent to the server. Load-more raises it, while refresh, search and clearing
     * reset it to 1.
     */
    private int pageIndex = 1;
    private ProjectChooseStaffCheckAdapter adapter;
    //选中的staff id集合
    private List<String> checkedIds = new ArrayList<>();
    /**
     * checkedNames, checkedNetIds and checkedNetNames line up with checkedIds by index: entry i of
     * each describes the same staff member. Each add and each remove in the click handler
     * therefore touches all four lists.
     */
    private List<String> checkedNames = new ArrayList<>();
    private List<String> checkedNetIds;
    private List<String> checkedNetNames;
    /**
     * Sent as the type query parameter. It stays empty unless initData finds a fixed text in the
     * title, in which case it becomes "1".
     */
    private String personType = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_choose_service_staff;
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true)
                .setRightTextVisible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        // Closing opens MainActivity without calling finish on this screen.
                        startActivity(new Intent(mContext, MainActivity.class));
                    }
                })
                .setOnRightTextListener(new TitleLayout.OnRightTextListener() {
                    @Override
                    public void onRightTextClick() {
                        // The caller reads the four selection lists under the keys Data, nameData,
                        // netData and netNameData, returned together with RESULT_OK.
                        Intent intent = new Intent();
                        intent.putExtra("Data", (Serializable) checkedIds);
                        intent.putExtra("nameData", (Serializable) checkedNames);
                        intent.putExtra("netData", (Serializable) checkedNetIds);
                        intent.putExtra("netNameData", (Serializable) checkedNetNames);
                        setResult(RESULT_OK, intent);
                        finish();

                    }
                });

        xlist_view.setXListViewListener(this);
        xlist_view.setPullRefreshEnable(true);
        xlist_view.setPullLoadEnable(true);
        adapter = new ProjectChooseStaffCheckAdapter(this);
        xlist_view.setAdapter(adapter);
    }


    @Override
    public void initData() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        // Earlier selections come from the caller so that matching rows can be shown ticked. The
        // null checks below replace the lists in pairs, so ids and names, and network ids and
        // network names, start out empty together.
        checkedIds = (List<String>) getIntent().getSerializableExtra("checkIdList");
        checkedNames = (List<String>) getIntent().getSerializableExtra("nameList");
        checkedNetIds = (List<String>) getIntent().getSerializableExtra("checkNetIdList");
        checkedNetNames = (List<String>) getIntent().getSerializableExtra("netNameList");

        if (checkedIds == null) {
            checkedIds = new ArrayList<>();
            checkedNames = new ArrayList<>();
        }
        if (checkedNetIds == null) {
            checkedNetIds = new ArrayList<>();
            checkedNetNames = new ArrayList<>();
        }

        if (!TextUtils.isEmpty(title)) {
            tl.setTitle(title);
            // A title containing this fixed text switches the server query to type "1". Any other
            // title only changes the header.
            if (title.contains("\u533a\u57df\u7ecf\u7406")) {
                personType = "1";
            }
        }

        loadData();
    }

    @Override
    public void addListneer() {
        xlist_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //没有选中任何内容 直接选中
                if (checkedIds.size() == 0) {
                    // The click position is one more than the staffList index, so row position 1
                    // maps to staffList[0].
                    staffList.get(position - 1).setCheck(true);
                    checkedIds.add(staffList.get(position - 1).getStaffID());
                    checkedNames.add(staffList.get(position - 1).getName());

                    checkedNetIds.add(staffList.get(position - 1).getServiceNetworkID());
                    checkedNetNames.add(staffList.get(position - 1).getServiceNetworkName());

                    adapter.setData(staffList);
                } else {
                    // Toggle. If the clicked staff id is already at index i, that index is removed
                    // from all four lists and the row is unticked; otherwise the staff member is
                    // appended below. Example: with checkedIds [B], clicking A gives [B, A], and
                    // clicking B then leaves [A].
                    for (int i = 0; i < checkedIds.size(); i++) {
                        if (staffList.get(position - 1).getStaffID().equals(checkedIds.get(i))) {
                            staffList.get(position - 1).setCheck(false);
                            checkedIds.remove(i);
                            checkedNames.remove(i);

                            checkedNetIds.remove(i);
                            checkedNetNames.remove(i);

                            adapter.setData(staffList);
                            // Returning here skips the append below, so a single click never
                            // removes and re-adds the same staff member.
                            return;
                        }
                    }
                    staffList.get(position - 1).setCheck(true);
                    checkedIds.add(staffList.get(position - 1).getStaffID());
                    checkedNames.add(staffList.get(position - 1).getName());

                    checkedNetIds.add(staffList.get(position - 1).getServiceNetworkID());
                    checkedNetNames.add(staffList.get(position - 1).getServiceNetworkName());

                    adapter.setData(staffList);

                }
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
                // Deleting the query resets to the unfiltered first page and empties staffList
                // before reloading.
                searchKey = "";
                pageIndex = 1;
                staffList.clear();
                showLoadingDialog();
                loadData();
            }
        });
        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an emptied box triggers a reload here. Typed text does nothing until the
                // query is submitted.
                if (s != null) {
                    if (s.length() == 0) {
                        searchKey = "";
                        pageIndex = 1;
                        staffList.clear();
                        showLoadingDialog();
                        loadData();
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Refresh restarts at page 1, which makes onSuccess replace staffList rather than append
        // to it.
        pageIndex = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        // Load-more requests the next page, whose rows onSuccess appends.
        pageIndex += 1;
        loadData();
    }

    /*
        搜索人员
     */
    private void searchStaff() {
        // An empty submitted query shows a hint toast instead of loading.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.search_hint);
        } else {
            pageIndex = 1;
            staffList.clear();
            showLoadingDialog();
            loadData();
        }
    }


    /*
        设置选中人员
     */
    private void markCheckedStaff() {
        // Sets the flag only for staff whose id is in checkedIds; all other rows keep the check
        // value they were parsed with. This runs after every load because each response is parsed
        // into new row objects.
        for (OrganizationPersonListBean.ResultValueBean staff : staffList) {
            for (String id : checkedIds) {
                if (staff.getStaffID().equals(id)) {
                    staff.setCheck(true);
                }
            }
        }
        adapter.setData(staffList);
    }

    private void loadData() {
        // The query carries the space and network ids from preferences, searchKey, personType, a
        // page size of 20 and pageIndex.
        String url = ConstantValue.getProjectServicePersonBySearchKeyUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" +
                getPreferences().getServiceNetworkId() + "&serviceNetworkType=" +
                getPreferences().getServiceNetworkType() + "&searchKey=" +
                searchKey + "&type=" + personType + "&pageSize=20&pageIndex=" + pageIndex;

        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                // Page 1 replaces the list, so a refresh or a new search does not duplicate rows.
                if (pageIndex == 1) {
                    staffList.clear();
                }

                OrganizationPersonListBean personListBean = new Gson().fromJson(result, OrganizationPersonListBean.class);

                // On later pages a result code of -1 shows a no-more-data toast, and the returned
                // rows are still appended.
                if (pageIndex != 1 && personListBean.getResultCode() == -1) {
                    showToast(R.string.no_more_data);
                }

                staffList.addAll(personListBean.getResultValue());

                //无数据显示空
                if (staffList == null || staffList.size() == 0) {
                    // With no rows at all, load-more is turned off; the next load that returns
                    // rows turns it back on.
                    showEmptyView();
                    xlist_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    xlist_view.setPullLoadEnable(true);
                }

                markCheckedStaff();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // On failure the empty view is shown and paging stays off until a later load
                // succeeds with rows.
                showEmptyView();
                xlist_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // Both list indicators are stopped whether a refresh or a load-more started the
                // request.
                xlist_view.stopRefresh();
                xlist_view.stopLoadMore();
            }
        });

    }

}
