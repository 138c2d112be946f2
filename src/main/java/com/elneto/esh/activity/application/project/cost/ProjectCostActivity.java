/*
 * Shows a paged list of project cost entries that can be searched by keyword, narrowed through a
 * filter popup, refreshed, and opened for detail or creation. searchKey, condition and pageIndex
 * are shared state that every list request reads. The search, delete, filter-submit, reset,
 * refresh and resume handlers set these values and then call loadCostList, which merges the
 * returned page into costList and hands it to the adapter. The filter options come from
 * loadFilterConfig and are held in filterBean. The title-bar filter button becomes visible only
 * after that load succeeds.
 */
package com.elneto.esh.activity.application.project.cost;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elneto.esh.R;
import com.elneto.esh.adapter.application.project.cost.ProjectCostAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.project.cost.ProjectCostBean;
import com.elneto.esh.domain.application.project.project.ProjectPermissionsBean;
import com.elneto.esh.domain.application.project.workhour.ProjectWorkHourFilterBean;
import com.elneto.esh.domain.application.project.workhour.ProjectWorkHourFilterPostBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.application.project.ProjectWorkHourFilterPop;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing IXListViewListener routes pull-to-refresh and load-more gestures to onRefresh and
 * onLoadMore.
 */
public class ProjectCostActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    @BindView(R.id.list_view)
    XListView list_view;
    @BindView(R.id.tv_show)
    TextView tv_show;
    @BindView(R.id.img_create)
    ImageView img_create;
    @BindView(R.id.mySimpleSearchView)
    SimpleSearchView mySimpleSearchView;
    @BindView(R.id.ll_show)
    LinearLayout ll_show;
    @BindView(R.id.tl)
    TitleLayout tl;

    /**
     * The last filter posted from the popup; it is checked only for null before the list reloads.
     */
    private ProjectWorkHourFilterPostBean filterPostBean;
    private ProjectWorkHourFilterPop filterPop;
    private ProjectCostAdapter adapter;
    private List<ProjectCostBean.ResultValueBean> costList = new ArrayList<>();
    /**
     * Both start empty, so the first requests send no keyword and no filter; condition later holds
     * the filter post bean serialized by Gson.
     */
    private String searchKey = "";
    private String condition = "";

    /**
     * One-based page number: 1 makes the next response replace costList, and any higher value
     * appends to it.
     */
    private int pageIndex = 1;
    /**
     * Null until loadFilterConfig succeeds; it is given to the popup when the popup opens and when
     * the filter is reset.
     */
    private ProjectWorkHourFilterBean.ResultValueBean filterBean;
    private List<String> selectedNames = new ArrayList<>();

    public ProjectCostActivity() {
    }


    @Override
    public void initView() {
        // The filter button starts hidden. On each click the current filterBean is passed to the
        // popup before toggling, so the popup shows the latest loaded options.
        tl.setRightTextVisible(false).setRight3Image(R.mipmap.filter).setRight3Visible(false).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                filterPop.setResultValue(filterBean);
                filterPop.toggleAtAnchor(tl);
            }
        });
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more stays off until a response leaves costList non-empty.
        list_view.setPullLoadEnable(false);
        adapter = new ProjectCostAdapter(this);
        list_view.setAdapter(adapter);
        this.filterPop = new ProjectWorkHourFilterPop(this);
    }

    @Override
    public void initData() {
        loadFilterConfig();
    }

    /**
     * This registers on filterPop, so initView must already have created it.
     */
    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, ProjectCostDetailActivity.class);
                // The list position is offset by one: position 1 maps to costList index 0.
                intent.putExtra("id", costList.get(position - 1).getID());
                startActivity(intent);
            }
        });

        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // searchCosts rejects an empty query with a toast, so only a non-empty keyword
                // triggers a reload.
                searchKey = query;
                searchCosts();
                return false;
            }
        });
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Clearing the search reloads page 1 without a keyword but keeps the current
                // filter condition.
                searchKey = "";
                pageIndex = 1;
                costList.clear();
                showLoadingDialog();
                loadCostList();
            }
        });

        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    // Emptying the field by editing runs the same reset as the delete button.
                    if (s.length() == 0) {
                        searchKey = "";
                        pageIndex = 1;
                        costList.clear();
                        showLoadingDialog();
                        loadCostList();
                    }

                }
            }
        });

        filterPop.setOnSubmitClickListener(new ProjectWorkHourFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(ProjectWorkHourFilterPostBean postBean, ProjectWorkHourFilterPostBean resultPostBean) {
                // Stored before the null check; a null postBean leaves the list unchanged, but the
                // label row below is still rebuilt.
                filterPostBean = postBean;
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                if (filterPostBean != null) {
                    costList.clear();
                    condition = new Gson().toJson(postBean);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadCostList();
                }
                // The label lists professional names first, then state names; for example
                // ["A","B"] and ["C"] give "A,B,C".
                selectedNames.clear();
                //专业
                if (resultPostBean.getProfessionallist() != null && resultPostBean.getProfessionallist().size() != 0) {
                    for (int i = 0; i < resultPostBean.getProfessionallist().size(); i++) {
                        selectedNames.add(resultPostBean.getProfessionallist().get(i));
                    }
                }
                //状态
                if (resultPostBean.getStatelist() != null && resultPostBean.getStatelist().size() != 0) {
                    for (int i = 0; i < resultPostBean.getStatelist().size(); i++) {
                        selectedNames.add(resultPostBean.getStatelist().get(i));
                    }
                }

                if (selectedNames.size() != 0) {
                    ll_show.setVisibility(View.VISIBLE);
                    StringBuilder builder = new StringBuilder();
                    String showText = "";
                    for (int i = 0; i < selectedNames.size(); i++) {
                        builder.append(selectedNames.get(i) + ",");
                    }
                    showText = builder.toString();
                    // Removes the comma after the last name, so "A,B,C," becomes "A,B,C".
                    if (showText.endsWith(",")) {
                        showText = showText.substring(0, showText.length() - 1);
                    }
                    tv_show.setText(showText);
                } else {
                    // With no selections the label row is hidden.
                    ll_show.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        // The page number is increased before the request, so the response for page 2 or later is
        // appended to costList.
        pageIndex++;
        loadCostList();
    }

    @Override
    public void onRefresh() {
        // Page 1 makes loadCostList clear costList when the response arrives, so a refresh
        // replaces the list.
        pageIndex = 1;
        loadCostList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_cost;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the first page and the create permission each time the activity returns to the
        // foreground, for example after the create or detail screen closes.
        pageIndex = 1;
        loadCostList();
        loadPermissions();
    }


    @OnClick({R.id.img_create, R.id.reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_create:
                Intent intent = new Intent(this, ProjectCostCreateActivity.class);
                intent.putExtra("isEdit", false);
                startActivity(intent);
                break;
            // Reset clears the filter condition but keeps searchKey. Because loadFilterConfig is
            // asynchronous, filterPop.reset receives the filterBean already held, not the one
            // being fetched.
            case R.id.img_first_data:
                showLoadingDialog();
                costList.clear();
                condition = "";
                pageIndex = 1;
                loadCostList();
                loadFilterConfig();
                filterPop.reset(filterBean);

                ll_show.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 加载是否有创建权限
     */
    private void loadPermissions() {
        // The service space id is appended directly after the constant, followed by the user and
        // network query parameters.
        String url = ConstantValue.getProjectPermissionsUrl + getPreferences().getServiceSpaceId()
                + "&userId=" + getPreferences().getUserId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("ResultCode");
                    // Only ResultCode 0 changes the create button's visibility; other codes and
                    // parse errors leave it unchanged.
                    if (code == 0) {
                        Gson gson = new Gson();
                        ProjectPermissionsBean projectPermissionsBean = gson.fromJson(result, ProjectPermissionsBean.class);
                        if (projectPermissionsBean.getResultValue().isCanCreate()) {
                            img_create.setVisibility(View.VISIBLE);
                        } else {
                            img_create.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * 搜索费用
     */
    private void searchCosts() {
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.search_hint);
        } else {
            pageIndex = 1;
            costList.clear();
            showLoadingDialog();
            loadCostList();
        }
    }

    /**
     * 加载费用列表
     */
    private void loadCostList() {
        // searchKey is URL-encoded and condition is appended as it stands; each request asks for
        // 20 entries.
        String url = ConstantValue.getProjectCostManagementBySearchKeyUrl + getPreferences()
                .getServiceSpaceId() + "&serviceNetworkId="
                + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&userId=" + getPreferences().getUserId()
                + "&searchKey=" + Uri.encode(searchKey)
                + "&condition=" + condition
                + "&pageSize=20"
                + "&pageIndex=" + pageIndex;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed request shows the empty view and turns off load-more; the loading state
                // is cleared in onFinished.
                super.onError(ex, isOnCallback);
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();

                // Stops the dialog and both pull animations whatever the outcome, so a gesture
                // never stays in its loading state.
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                // Clearing here, rather than only before the request, means a refresh keeps the
                // old rows visible until new data arrives.
                if (pageIndex == 1) {
                    costList.clear();
                }
                Gson gson = new Gson();
                ProjectCostBean costBean = gson.fromJson(result, ProjectCostBean.class);

                // On a later page, ResultCode -1 means there are no further entries, and the user
                // is told so.
                if (pageIndex != 1 && costBean.getResultCode() == -1) {
                    showToast(R.string.no_more_data);
                }
                costList.addAll(costBean.getResultValue());
                // Load-more is enabled only while costList holds entries; an empty result shows
                // the empty view instead.
                if (costList != null && costList.size() != 0) {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                } else {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                }
                // The adapter is given the same costList instance on every load.
                adapter.setData(costList);
            }
        });
    }


    private void loadFilterConfig() {
        String url = ConstantValue.getProjectCostManagementFilterUrl
                + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId="
                + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType="
                + getPreferences().getServiceNetworkType()
                + "&userId="
                + getPreferences().getUserId();

        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();

            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Only ResultCode 0 stores filterBean and reveals the filter button; any exception
                // is printed and leaves the previous filterBean in place.
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("ResultCode");
                        if (code == 0) {
                            ProjectWorkHourFilterBean filterConfigBean = new Gson().fromJson(result, ProjectWorkHourFilterBean.class);
                            filterBean = filterConfigBean.getResultValue();
                            tl.setRight3Visible(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
