/*
 * Shows a paged, searchable list of staff and returns the one the user taps to the caller.
 * Pull-to-refresh, load-more, the search button, keyboard submit and clearing the search box all
 * set searchKey and pageIndex and then call loadStaff. loadStaff builds a GET URL from stored
 * preferences and fills staffList from the response. staffList is shared by the request callback,
 * the adapter and the item click handler, so a list index must match the row the adapter shows.
 */
package com.elneto.esh.activity.common;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ChooseStaffSingleAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.organization.personmanager.OrganizationPersonListBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;

public class ChooseStaffSingleActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    private ChooseStaffSingleAdapter staffAdapter;
    /**
     * Holds every page loaded so far for the current searchKey; a page 1 response clears it and
     * later pages append to it.
     */
    private ArrayList<OrganizationPersonListBean.ResultValueBean> staffList = new ArrayList<>();
    /**
     * Stays -1 until an item is tapped.
     */
    private int selectedPosition = -1;
    /**
     * The 1-based page number sent to the server. onLoadMore raises it before requesting, and
     * every search, refresh or cleared query resets it to 1.
     */
    private int pageIndex = 1;
    /**
     * An empty string means no filter; it is still sent, as an empty searchKey parameter.
     */
    private String searchKey = "";

    // bound in ChooseStaffSingleActivity$$ViewBinder
    XListView xlist_view;
    SimpleSearchView mySimpleSearchView;
    TextView tv_goSearch;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_choose_single_staff;
    }

    @Override
    public void addListneer() {
        xlist_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Adapter position 1 is treated as staffList index 0, so tapping position 5 picks
                // staffList.get(4).
                selectedPosition = position - 1;
                Intent intent = new Intent();
                // The chosen item goes back to the caller under the "data" key, and it must be
                // Serializable at runtime for this cast to succeed.
                intent.putExtra("data", (Serializable) staffList.get(selectedPosition));
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        //搜索点击
        tv_goSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The box text is read only when the button is pressed, so typing alone never
                // starts a search.
                searchKey = mySimpleSearchView.getQueryText();
                startSearch();
            }
        });

        //软键盘点击
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                startSearch();
                return false;
            }
        });

        //删除编辑框内容
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Clearing returns to the unfiltered first page, and the list is emptied before
                // the reload so the page 1 response starts from nothing.
                searchKey = "";
                pageIndex = 1;
                staffList.clear();
                showLoadingDialog();
                loadStaff();
            }
        });

        //监听编辑框内容改变
        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an emptied box triggers a reload; any other edit waits for an explicit
                // search.
                if (null != s && s.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    staffList.clear();
                    showLoadingDialog();
                    loadStaff();
                }
            }
        });
    }

    @Override
    public void initData() {
        // Loads the first unfiltered page; no loading dialog is shown for this first request.
        pageIndex = 1;
        loadStaff();
    }

    @Override
    public void initView() {
        xlist_view.setPullRefreshEnable(true);
        // Load-more starts off. A full page or a failure for a page above 1 turns it on.
        xlist_view.setPullLoadEnable(false);
        xlist_view.setXListViewListener(this);
        staffAdapter = new ChooseStaffSingleAdapter(mContext);
        xlist_view.setAdapter(staffAdapter);
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadStaff();
    }

    @Override
    public void onLoadMore() {
        // The page number is raised before the request, so loadStaff sends the new value.
        pageIndex++;
        loadStaff();
    }

    //搜索
    private void startSearch() {
        // An empty key only shows a toast, leaving the current list and page unchanged.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.invalid_search_key);
        } else {
            pageIndex = 1;
            staffList.clear();
            showLoadingDialog();
            loadStaff();
        }
    }

    private void loadStaff() {
        // searchKey is appended URL-encoded, and the page size is fixed at 20 items.
        String urlPath = ConstantValue.getServicePersonBySearchKeyUrl + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&searchKey=" + Uri.encode(searchKey)
                + "&pageSize=" + String.valueOf(20)
                + "&pageIndex=" + String.valueOf(pageIndex);

        HttpRequestUtils.httpGet(urlPath, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // This reads the field when the response arrives, not its value when the request
                // was sent. Page 1 replaces the list; later pages append to it.
                if (pageIndex == 1) {
                    staffList.clear();
                }

                OrganizationPersonListBean staffListResponse = new Gson().fromJson(result, OrganizationPersonListBean.class);
                // Result code 0 means success. Load-more stays on only when a full page arrived:
                // 20 items enables it, while 7 items disables it.
                if (staffListResponse.getResultCode() == 0) {
                    staffList.addAll(staffListResponse.getResultValue());
                    hideEmptyView();
                    xlist_view.setPullLoadEnable(staffListResponse.getResultValue().size() >= 20);
                } else {
                    // A failed page 1 shows the empty view. A failed later page keeps the list and
                    // leaves load-more enabled, so the user can pull again.
                    if (pageIndex == 1) {
                        showEmptyView();
                        xlist_view.setPullLoadEnable(false);
                    } else {
                        hideEmptyView();
                        xlist_view.setPullLoadEnable(true);
                    }
                }
                // The adapter is refreshed on both branches, so a failed page 1 pushes the
                // already-cleared list.
                staffAdapter.setData(staffList);

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A request error follows the same rule as a non-zero result code.
                if (pageIndex == 1) {
                    showEmptyView();
                    xlist_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    xlist_view.setPullLoadEnable(true);
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Hides the loading dialog and stops both pull animations. Hiding happens here
                // even for requests that started without showing the dialog.
                hideLoadingDialog();
                xlist_view.stopRefresh();
                xlist_view.stopLoadMore();
            }
        });
    }

}
