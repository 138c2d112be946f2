/*
 * Shows a paged, searchable, filterable list of material plans and lets the user open one or
 * create a new one. searchKey, the JSON filter condition and pageIndex are shared state. Resume,
 * pull-to-refresh, load-more, search submit or clear, filter submit and filter reset each adjust
 * that state and then call loadMaterials. loadMaterials builds its request URL from the state, and
 * its callback either replaces or appends to materialList. loadFilterOptions fills filterValue for
 * the filter popup and only then shows the filter button, while loadPermissions shows the create
 * button only when the server allows it.
 */
package com.elneto.esh.activity.application.project.materialplan;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.application.project.materialplan.ProjectMaterialAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.project.materialplan.MateriaManagerFilterPostBean;
import com.elneto.esh.domain.application.project.materialplan.MaterialManageFilterBean;
import com.elneto.esh.domain.application.project.materialplan.ProjectMaterialBean;
import com.elneto.esh.domain.application.project.project.ProjectPermissionsBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.application.project.MateriaManageFilterPop;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/*
物料计划管理界面
 */
public class MaterialManageActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    /**
     * These views are assigned by MaterialManageActivity$$ViewBinder, so they are package-private
     * and unset until binding.
     */
    TitleLayout tl;
    XListView list_view;
    ImageView img_create;
    SimpleSearchView mySimpleSearchView;
    LinearLayout ll_show;
    TextView tv_show;

    /**
     * Backing list for the adapter, holding every row loaded since the last reset to page 1,
     * across pages.
     */
    private List<ProjectMaterialBean.ResultValueBean> materialList = new ArrayList<>();
    /**
     * searchKey and condition go straight into the query string; empty strings mean no search term
     * and no filter.
     */
    private String searchKey = "";
    private String condition = "";
    /**
     * One-based page number; each reset sets it to 1 and onLoadMore increments it, with 20 rows
     * requested per page.
     */
    private int pageIndex = 1;
    private ProjectMaterialAdapter adapter;
    /**
     * Filter options from the server; null until loadFilterOptions succeeds.
     */
    private MaterialManageFilterBean.ResultValueBean filterValue;
    private MateriaManageFilterPop filterPop;
    private MateriaManagerFilterPostBean filterPostBean;
    /**
     * Display texts for the active filter, rebuilt on each submit and joined into tv_show.
     */
    private List<String> filterLabels = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_material_manage;
    }

    @Override
    public void initView() {
        // The filter icon starts hidden and is shown by loadFilterOptions only after filterValue
        // has loaded, so the popup opens with loaded options.
        tl.setRightTextVisible(false)
                .setRight3Image(R.mipmap.filter)
                .setRight3Visible(false)
                .setOnRight3Listener(() -> {
                    // Options are passed on every open, so a reloaded filterValue reaches the
                    // popup the next time it is shown.
                    filterPop.setFilterData(filterValue);
                    filterPop.toggle(tl);
                });
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more stays off until loadMaterials receives at least one row.
        list_view.setPullLoadEnable(false);
        adapter = new ProjectMaterialAdapter(this);
        list_view.setAdapter(adapter);
        filterPop = new MateriaManageFilterPop(this);
    }

    @Override
    public void initData() {
        // Only filter options load here; the list itself loads in onResume, which also runs when
        // the screen is first shown.
        loadFilterOptions();
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, ProjectMaterialPlanDetailActivity.class);
                // One is subtracted from position to index materialList, which assumes one row
                // sits before the first item, e.g. position 1 opens materialList.get(0).
                intent.putExtra("id", materialList.get(position - 1).getID());
                startActivity(intent);
            }
        });
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                // search() rejects an empty query with a hint toast instead of loading.
                search();
                return false;
            }
        });
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            // Clearing the search box drops the search term and reloads page 1 while keeping the
            // current filter condition.
            @Override
            public void onDelete() {
                searchKey = "";
                pageIndex = 1;
                materialList.clear();
                showLoadingDialog();
                loadMaterials();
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
                // Deleting the text down to empty triggers the same reload as the delete button,
                // so the unsearched list returns either way.
                if (s != null && s.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    materialList.clear();
                    showLoadingDialog();
                    loadMaterials();
                }
            }
        });

        filterPop.setOnSubmitClickListener(new MateriaManageFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(MateriaManagerFilterPostBean filterPostBean, MateriaManagerFilterPostBean getFilterPostBeanTemp) {
                // filterPostBean becomes the request condition, while getFilterPostBeanTemp only
                // supplies the labels shown in ll_show.
                MaterialManageActivity.this.filterPostBean = filterPostBean;
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                // The list reloads only for a non-null bean; with null, condition keeps its
                // previous value and only the labels change.
                if (MaterialManageActivity.this.filterPostBean != null) {
                    materialList.clear();
                    condition = new Gson().toJson(filterPostBean);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadMaterials();
                }

                filterLabels.clear();
                // Each selected entry becomes its own label, ordered approval, approval result,
                // creator, then state.
                if (getFilterPostBeanTemp.getApprovelist() != null && getFilterPostBeanTemp.getApprovelist().size() != 0) {
                    for (int i = 0; i < getFilterPostBeanTemp.getApprovelist().size(); i++) {
                        filterLabels.add(getFilterPostBeanTemp.getApprovelist().get(i));
                    }
                }
                if (getFilterPostBeanTemp.getApproveresultlist() != null && getFilterPostBeanTemp.getApproveresultlist().size() != 0) {
                    for (int i = 0; i < getFilterPostBeanTemp.getApproveresultlist().size(); i++) {
                        filterLabels.add(getFilterPostBeanTemp.getApproveresultlist().get(i));
                    }
                }
                if (getFilterPostBeanTemp.getCreatelist() != null && getFilterPostBeanTemp.getCreatelist().size() != 0) {
                    for (int i = 0; i < getFilterPostBeanTemp.getCreatelist().size(); i++) {
                        filterLabels.add(getFilterPostBeanTemp.getCreatelist().get(i));
                    }
                }
                if (getFilterPostBeanTemp.getStatelist() != null && getFilterPostBeanTemp.getStatelist().size() != 0) {
                    for (int i = 0; i < getFilterPostBeanTemp.getStatelist().size(); i++) {
                        filterLabels.add(getFilterPostBeanTemp.getStatelist().get(i));
                    }
                }
                // Each range becomes one label: both ends give prefix plus "a至b", one end gives
                // only that value, and none gives no label; e.g. amounts 100 and 500 give
                // 合同金额：100至500, only 100 gives 合同金额：100.
                if (!TextUtils.isEmpty(getFilterPostBeanTemp.getcontractamount1()) && !TextUtils.isEmpty(getFilterPostBeanTemp.getcontractamount2())) {
                    filterLabels.add("合同金额：" + getFilterPostBeanTemp.getcontractamount1() + "至" + getFilterPostBeanTemp.getcontractamount2());
                } else if (!TextUtils.isEmpty(getFilterPostBeanTemp.getcontractamount1()) && TextUtils.isEmpty(getFilterPostBeanTemp.getcontractamount2())) {
                    filterLabels.add("合同金额：" + getFilterPostBeanTemp.getcontractamount1());
                } else if (TextUtils.isEmpty(getFilterPostBeanTemp.getcontractamount1()) && !TextUtils.isEmpty(getFilterPostBeanTemp.getcontractamount2())) {
                    filterLabels.add("合同金额：" + getFilterPostBeanTemp.getcontractamount2());
                }

                if (!TextUtils.isEmpty(getFilterPostBeanTemp.getcontractdate1()) && !TextUtils.isEmpty(getFilterPostBeanTemp.getcontractdate2())) {
                    filterLabels.add("到期日期：" + getFilterPostBeanTemp.getcontractdate1() + "至" + getFilterPostBeanTemp.getcontractdate2());
                } else if (!TextUtils.isEmpty(getFilterPostBeanTemp.getcontractdate1()) && TextUtils.isEmpty(getFilterPostBeanTemp.getcontractdate2())) {
                    filterLabels.add("到期日期：" + getFilterPostBeanTemp.getcontractdate1());
                } else if (TextUtils.isEmpty(getFilterPostBeanTemp.getcontractdate1()) && !TextUtils.isEmpty(getFilterPostBeanTemp.getcontractdate2())) {
                    filterLabels.add("到期日期：" + getFilterPostBeanTemp.getcontractdate2());
                }

                if (!TextUtils.isEmpty(getFilterPostBeanTemp.getsigningdate1()) && !TextUtils.isEmpty(getFilterPostBeanTemp.getsigningdate2())) {
                    filterLabels.add("签订日期：" + getFilterPostBeanTemp.getsigningdate1() + "至" + getFilterPostBeanTemp.getsigningdate2());
                } else if (!TextUtils.isEmpty(getFilterPostBeanTemp.getsigningdate1()) && TextUtils.isEmpty(getFilterPostBeanTemp.getsigningdate2())) {
                    filterLabels.add("签订日期：" + getFilterPostBeanTemp.getsigningdate1());
                } else if (TextUtils.isEmpty(getFilterPostBeanTemp.getsigningdate1()) && !TextUtils.isEmpty(getFilterPostBeanTemp.getsigningdate2())) {
                    filterLabels.add("签订日期：" + getFilterPostBeanTemp.getsigningdate2());
                }

                // Labels are joined with commas and the trailing comma is cut, so ["A","B"] shows
                // as "A,B"; with no labels the bar is hidden.
                if (filterLabels.size() != 0) {
                    ll_show.setVisibility(View.VISIBLE);
                    String label = "";
                    for (int i = 0; i < filterLabels.size(); i++) {
                        label = label + filterLabels.get(i) + ",";
                    }
                    if (label.endsWith(",")) {
                        label = label.substring(0, label.length() - 1);
                    }
                    tv_show.setText(label);
                } else {
                    ll_show.setVisibility(View.GONE);
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen, such as after creating or viewing a plan, using
        // the current searchKey, condition and pageIndex. Both requests hide the same loading
        // dialog, so whichever finishes first hides it.
        showLoadingDialog();
        loadMaterials();
        loadPermissions();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh keeps the search and filter and returns to page 1; old rows are cleared
        // in loadMaterials's callback, so they stay visible until the reply arrives.
        pageIndex = 1;
        loadMaterials();
    }

    @Override
    public void onLoadMore() {
        // The next page is appended in the callback because pageIndex is no longer 1.
        pageIndex++;
        loadMaterials();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_create:
                startActivity(new Intent(mContext, MaterialManageCreateActivity.class));
                break;
            // Resets the filter by emptying condition, reloading page 1, fetching filter options
            // again and hiding the label bar; searchKey is kept. filterPop.reset receives the
            // filterValue held now, because the new options arrive asynchronously.
            case R.id.img_first_data:
                showLoadingDialog();
                materialList.clear();
                condition = "";
                pageIndex = 1;
                loadMaterials();
                loadFilterOptions();
                filterPop.reset(filterValue);
                ll_show.setVisibility(View.GONE);
        }
    }

    /*
    加载筛选选项
     */
    private void loadFilterOptions() {
        // The query string is built by appending organization, service network and user values
        // from preferences to the base URL, which must end ready for the organization id.
        HttpRequestUtils.httpGet(ConstantValue.getAccessoryPurchasePlanFilterByOrganizationUrl + getPreferences().getOrganizationId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId(), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject object = new JSONObject(result);
                        // ResultCode 0 marks success; any other code, or an exception caught
                        // below, leaves filterValue and the filter button unchanged.
                        if (object.getInt("ResultCode") == 0) {
                            MaterialManageFilterBean bean = new Gson().fromJson(result, MaterialManageFilterBean.class);
                            filterValue = bean.getResultValue();
                            tl.setRight3Visible(true);
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });

    }

    /*
    加载权限
     */
    private void loadPermissions() {
        HttpRequestUtils.httpGet(ConstantValue.getProjectPermissionsByOrganizationUrl + getPreferences().getOrganizationId() + "&userId=" + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId(), new HttpCommonCallBackListener() {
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
                    // Only a ResultCode of 0 changes the create button; otherwise it keeps its
                    // current visibility.
                    if (object.getInt("ResultCode") == 0) {
                        ProjectPermissionsBean bean = new Gson().fromJson(result, ProjectPermissionsBean.class);
                        if (bean.getResultValue().isCanCreate()) {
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


    private void search() {
        // An empty key shows the search hint and sends no request.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.search_hint);
        } else {
            pageIndex = 1;
            materialList.clear();
            showLoadingDialog();
            loadMaterials();
        }
    }

    /*
    加载物料
     */
    private void loadMaterials() {
        // pageSize is fixed at 20; searchKey and condition are appended as they are, so an empty
        // value sends an empty parameter.
        HttpRequestUtils.httpGet(ConstantValue.getAccessoryPurchasePlansByOrganizationUrl + getPreferences().getOrganizationId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&searchKey=" + searchKey + "&condition=" + condition + "&pageSize=20&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failed request shows the empty view and disables load-more but leaves
                // materialList and the adapter untouched.
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // Stopping both the refresh and load-more indicators here covers whichever gesture
                // started the request.
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // pageIndex is read when the reply arrives, so page 1 replaces the list and later
                // pages append to it.
                if (pageIndex == 1) {
                    materialList.clear();
                }
                ProjectMaterialBean bean = new Gson().fromJson(result, ProjectMaterialBean.class);
                // ResultCode -1 on a later page is taken as the end of the data and only triggers
                // a toast; the reply's rows are still appended.
                if (pageIndex != 1 && bean.getResultCode() == -1) {
                    showToast(R.string.no_more_data);
                }
                materialList.addAll(bean.getResultValue());
                // Load-more stays enabled while the list has rows, so the user can keep pulling
                // until the server reports -1.
                if (materialList == null || materialList.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                }
                // The adapter receives the same list object each time, so it shows all accumulated
                // rows.
                adapter.setData(materialList);
            }
        });
    }
}
