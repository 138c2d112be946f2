/*
 * Shows a paged, searchable and filterable list of service staff, and opens the creation, import
 * or detail screens from it. Every list load goes through loadPersonList, which builds a GET URL
 * from stored preferences plus the shared searchKey, condition and pageIndex fields; callers set
 * those fields first. A page-1 response replaces the list and any later page appends to it.
 * loadFilter fetches the filter options into filterValue, which the pop-up window reads when
 * opened and on reset. The window's submit callback turns the chosen filter into a JSON condition
 * and a comma-separated summary line.
 */
package com.elneto.esh.activity.application.organization.personmanager;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elneto.esh.R;
import com.elneto.esh.adapter.application.organization.personmanager.OrganizationPersonHomeListAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.organization.personmanager.OrganizationPersonFilterBean;
import com.elneto.esh.domain.application.organization.personmanager.OrganizationPersonListBean;
import com.elneto.esh.domain.application.organization.personmanager.OrganizationPersonPostFilter;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.application.organization.personmanager.OrganizationPersonSelectPopWindow;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：组织模块--服务人员首页
 */
public class OrganizationPersonHomeActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    @BindView(R.id.list_view)
    XListView list_view;
    @BindView(R.id.tv_show)
    TextView tv_show;
    @BindView(R.id.mySimpleSearchView)
    SimpleSearchView mySimpleSearchView;
    @BindView(R.id.ll_show)
    LinearLayout ll_show;
    @BindView(R.id.tl)
    TitleLayout tl;

    /**
     * The adapter is handed this same list instance after every load; it accumulates all pages
     * fetched since the last page-1 load.
     */
    private OrganizationPersonHomeListAdapter listAdapter;
    private List<OrganizationPersonListBean.ResultValueBean> resultList = new ArrayList<>();

    private OrganizationPersonSelectPopWindow selectPopWindow;
    /**
     * Stays null until a loadFilter reply with ResultCode 0 arrives.
     */
    private OrganizationPersonFilterBean.ResultValueBean filterValue;
    private OrganizationPersonPostFilter postFilter;
    /**
     * One-based page number, reset to 1 before any new search, filter, reset, refresh or resume.
     */
    private int pageIndex = 1;

    /**
     * An empty value means no search; it is sent URI-encoded on every load.
     */
    private String searchKey = "";
    private List<String> selectedFilters = new ArrayList<>();
    /**
     * JSON of the last submitted filter, or empty after a reset; it is sent with every load.
     */
    private String condition = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_organization_person_home;
    }

    @Override
    public void initView() {
        // Right slot 1 opens the import confirmation screen, and slot 3 hands the pop-up the
        // current filter options before toggling it at this layout; slot 2 is hidden.
        tl.setRight2Visible(false).setRight1Image(R.mipmap.icon_organization_imp).setRight3Image(R.mipmap.list_gray).setRight3Visible(true).setRight1Visible(true)
                .setOnRight1Listener(new TitleLayout.OnRight1Listener() {
                    @Override
                    public void onRight1Click() {
                        Intent intent = new Intent(mContext, OrganizationImportSureActivity.class);
                        startActivity(intent);
                    }
                })
                .setOnRight3Listener(new TitleLayout.OnRight3Listener() {
                    @Override
                    public void onRight3Click() {
                        selectPopWindow.setFilterBean(filterValue);
                        selectPopWindow.toggleAtLocation(tl);
                    }
                });

        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more stays off until a load returns rows, so an empty list cannot start paging.
        list_view.setPullLoadEnable(false);

        listAdapter = new OrganizationPersonHomeListAdapter(this);
        list_view.setAdapter(listAdapter);

        // addListneer registers the submit listener on this window, so it needs the window created
        // here.
        selectPopWindow = new OrganizationPersonSelectPopWindow(this);
    }

    @Override
    public void initData() {
        // The import entry stays visible only when the stored service network type is 1.
        if (getPreferences().getServiceNetworkType() != 1) {
            tl.setRight1Visible(false);
        }
        loadFilter();
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //跳服务人员详情
                Intent intent = new Intent(mContext, StaffDetailActivity.class);
                // Positions are offset by one from resultList, so position 0 and any position past
                // the last row are ignored; for example, position 3 opens resultList[2].
                if (position < 1 || position > resultList.size()) {
                    return;
                }
                intent.putExtra("servicePersonId", resultList.get(position - 1).getID());
                startActivity(intent);
            }
        });
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String searchChars) {
                searchKey = searchChars;
                submitSearch();
                return false;
            }
        });
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Clearing the search drops the key and reloads page 1, keeping the current filter
                // condition.
                searchKey = "";
                pageIndex = 1;
                showLoadingDialog();
                loadPersonList();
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
                // This also fires when the user erases the text by hand, and it reloads the same
                // way as the delete button.
                if (s != null && s.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    showLoadingDialog();
                    loadPersonList();
                }
            }
        });

        selectPopWindow.setOnSubmitClickListener(new OrganizationPersonSelectPopWindow.OnSubmitClickListener() {
            @Override
            public void onSubmit(OrganizationPersonPostFilter postBean, OrganizationPersonPostFilter canSetValuePostBean) {
                // A null postBean skips the reload, but the summary below is still rebuilt.
                postFilter = postBean;
                if (selectPopWindow != null && selectPopWindow.isShowing()) {
                    selectPopWindow.dismiss();
                }
                if (postFilter != null) {
                    //保存筛选条件
                    condition = new Gson().toJson(postBean);

                    /**
                     * 提交筛选请求前页码恢复到1
                     * */
                    pageIndex = 1;
                    showLoadingDialog();
                    loadPersonList();
                }

                // The summary comes from canSetValuePostBean, not postBean, and adds network, type
                // and flag values in that order.
                selectedFilters.clear();
                /**
                 * 获取设置页面所有可设置的筛选条件，封装到其它条件集合中，在筛选列表页面展示
                 * 那些已筛选的条件，
                 * */
                if (canSetValuePostBean.getNetworkList() != null) {
                    for (int i = 0; i < canSetValuePostBean.getNetworkList().size(); i++) {
                        selectedFilters.add(canSetValuePostBean.getNetworkList().get(i));
                    }
                }
                if (canSetValuePostBean.getTypeList() != null) {
                    for (int i = 0; i < canSetValuePostBean.getTypeList().size(); i++) {
                        selectedFilters.add(canSetValuePostBean.getTypeList().get(i));
                    }
                }

                if (canSetValuePostBean.getFlaglist() != null) {
                    for (int i = 0; i < canSetValuePostBean.getFlaglist().size(); i++) {
                        selectedFilters.add(canSetValuePostBean.getFlaglist().get(i));
                    }
                }
                if (selectedFilters.size() != 0) {
                    ll_show.setVisibility(View.VISIBLE);
                    // For the values A and B the loop builds "A,B," and the trailing comma is cut,
                    // giving "A,B".
                    String showValue = "";
                    for (int i = 0; i < selectedFilters.size(); i++) {
                        showValue += selectedFilters.get(i) + ",";
                    }
                    if (showValue.endsWith(",")) {
                        showValue = showValue.substring(0, showValue.length() - 1);
                    }
                    tv_show.setText(showValue);
                } else {
                    // With no selected values the summary row is hidden.
                    ll_show.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.addButton, R.id.resetButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addButton:
                // The title extra is passed to the creation screen as a literal string.
                Intent intent = new Intent(mContext, OrganizationPersonCreateActivity.class);
                intent.putExtra("title", "新建服务人员");
                startActivity(intent);
                break;
            case R.id.resetButton:
                // Reset clears only the filter condition; searchKey is kept for the reload.
                showLoadingDialog();
                condition = "";
                pageIndex = 1;
                loadPersonList();
                loadFilter();
                // The pop-up is reset with the filterValue held at this moment, because the reply
                // from loadFilter arrives later.
                selectPopWindow.reset(filterValue);     //重置展开部分条件选择状态和待设置值
                ll_show.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads page 1 without showing the loading dialog; the finished callback
        // ends the refresh.
        pageIndex = 1;
        loadPersonList();

    }

    @Override
    public void onLoadMore() {
        // The next page is requested; the response is appended because its captured page is not 1.
        pageIndex = pageIndex + 1;
        loadPersonList();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the activity resumes, page 1 is reloaded with the current search key and
        // condition.
        showLoadingDialog();
        pageIndex = 1;
        loadPersonList();
    }

    private void loadFilter() {
        // The filter options depend on the space, user, network and network type read from
        // preferences.
        String url = ConstantValue.getServicePersonFilterUrl + getPreferences().getServiceSpaceId()
                + "&userId=" + getPreferences().getUserId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Only ResultCode 0 updates filterValue; a non-zero code or a JSONException leaves
                // the previous value in place.
                if (result != null) {
                    JSONObject temp = null;
                    try {
                        temp = new JSONObject(result);
                        if (temp.getInt("ResultCode") == 0) {
                            OrganizationPersonFilterBean bean = new Gson().fromJson(result, OrganizationPersonFilterBean.class);
                            filterValue = bean.getResultValue();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // The dialog is hidden on any outcome, since onFinished follows both success and
                // error.
                hideLoadingDialog();
            }
        });
    }

    private void submitSearch() {
        // An empty submit shows a prompt and leaves the list unchanged.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.Please_enter_the_employee_name);
        } else {
            /**
             * 提交搜索前页码恢复到1
             * */
            pageIndex = 1;
            showLoadingDialog();
            loadPersonList();
        }
    }

    private void loadPersonList() {
        // The page size is fixed at 20; searchKey and condition are URI-encoded because condition
        // is JSON text.
        String url = ConstantValue.getServicePersonBySearchKeyUrl + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&searchKey=" + Uri.encode(searchKey)
                + "&condition=" + Uri.encode(condition)
                + "&pageSize=" + 20
                + "&pageIndex=" + pageIndex;
        // A refresh or load-more can change pageIndex before this reply arrives, so the value is
        // copied here.
        final int requestedPage = pageIndex;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Page 1 replaces the list; later pages append to it. The page number is the one
                // held when the request was sent.
                if (requestedPage == 1) {
                    resultList.clear();
                }
                OrganizationPersonListBean bean = new Gson().fromJson(result, OrganizationPersonListBean.class);
                if (requestedPage != 1) {
                    // On later pages, ResultCode -1 shows an end-of-data toast, and any rows in
                    // that reply are still appended.
                    if (bean.getResultCode() == -1) {
                        showToast(R.string.Data_has_reached_the_bottom);
                    }
                }
                if (bean.getResultValue() != null) {
                    resultList.addAll(bean.getResultValue());
                }
                // For example, page 1 with zero rows shows the empty view and turns load-more off;
                // any rows turn it back on.
                if (resultList == null || resultList.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                }
                listAdapter.setData(resultList);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // The empty view is shown on error even if rows from earlier pages remain in the
                // list.
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // Both stop calls run on every outcome, ending whichever gesture started this
                // load.
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }
        });
    }
}
