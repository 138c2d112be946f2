/*
 * Shows a server-provided staff list from which the user checks one or more people, then returns
 * the checked staff to the hosting activity. setWorkOrderInfo supplies the work order id, the
 * current staff and the previously selected staff, and these are read by every later request.
 * loadStaffList builds its query from searchKey, condition and orderBy, refills the shared list,
 * drops the current staff and re-checks earlier selections. loadFilterOptions fetches the options
 * behind the filter and sort popups and shows their icons on ResultCode 0. Search, filter submit,
 * sort choice, reset and pull refresh all reload the list, and submit ends the activity with the
 * result.
 */
package com.elneto.esh.fragment.workorder;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.workorder.PrinciplePoopleAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.domain.common.StaffInfo;
import com.elneto.esh.domain.common.StaffInfoResult;
import com.elneto.esh.domain.workorder.WorkOrderChoosePrincipalFilterBean;
import com.elneto.esh.domain.workorder.WorkOrderChoosePrincipalFilterPostBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.application.accessory.staffinventory.InventorySelectStatePop;
import com.elneto.esh.view.popanddialog.workorder.WorkOrderChoosePrincipalFilterPop;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择协同人员列表
 */
public class WorkOrderChooseSynergylListFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {

    /**
     * The generated view binder assigns these, so they must stay package-visible. They are null
     * again after unbind.
     */
    SimpleSearchView search_view;
    XListView xlist_view;
    LinearLayout ll_show;
    TextView tv_show;
    ImageView img_filter;
    ImageView img_sort;

    private PrinciplePoopleAdapter adapter;
    /**
     * The adapter is built on this same instance, so every load clears and refills it in place
     * instead of replacing it.
     */
    private List<StaffInfo> staffList = new ArrayList<>();

    /**
     * Earlier choices, replaced by setWorkOrderInfo. They are only read after each load, to
     * re-check matching rows.
     */
    private ArrayList<StaffInfo> selectedStaffs = new ArrayList<>();
    private String workOrderId;
    /**
     * An empty string means no keyword. It is URL encoded when appended to the query string.
     */
    private String searchKey = "";
    /**
     * Sent as the online parameter. Nothing in this class changes it from 0.
     */
    private int onlineStatus = 0;
    private StaffInfo currentStaff;

    //筛选条件
    private List<String> selectedLabels = new ArrayList<>();//已选筛选项
    private WorkOrderChoosePrincipalFilterPop filterPop;//筛选弹窗
    private WorkOrderChoosePrincipalFilterPostBean submittedFilter;
    private WorkOrderChoosePrincipalFilterBean.ResultValueBean filterResult;//所有筛选条件
    /**
     * Gson JSON of the last submitted filter, or empty for no filter. Reset sets it back to empty.
     */
    private String condition = "";
    private InventorySelectStatePop statePop;
    private List<BaseFilter> orderByFilters = new ArrayList<>();
    /**
     * Sort key sent as orderBy. It stays empty until the sort popup reports a choice.
     */
    private String orderBy = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work_order_choose_principal_list;
    }

    @Override
    public void initView() {
        filterPop = new WorkOrderChoosePrincipalFilterPop(mContext, false);
        // Pull to refresh reloads the whole list. Load more stays off because the request has no
        // paging parameter and onLoadMore is empty.
        xlist_view.setPullRefreshEnable(true);
        xlist_view.setPullLoadEnable(false);
        xlist_view.setXListViewListener(this);
        statePop = new InventorySelectStatePop(mContext);
    }

    @Override
    public void initData() {
        // addListneer dereferences adapter, so it relies on initData having created it first.
        adapter = new PrinciplePoopleAdapter(mContext, staffList);
        xlist_view.setAdapter(adapter);
        // Both requests start together. The staff list does not wait for the filter options.
        loadStaffList();
        loadFilterOptions();
    }

    @Override
    public void addListneer() {
        adapter.setOnPrincipleClickListener(new PrinciplePoopleAdapter.OnPrinciplePoepleClickListener() {
            @Override
            public void onItemClick(int position) {
                // The checked flag on the shared StaffInfo is the only selection state. Submit
                // later collects the checked entries from staffList.
                StaffInfo staff = staffList.get(position);
                staff.setChecked(!staff.isChecked());
                adapter.notifyDataSetChanged();
            }
        });
        search_view.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Using the delete control drops the keyword and reloads without waiting for a
                // submit.
                searchKey = "";
                loadStaffList();
            }
        });
        search_view.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the text also clears searchKey before reloading.
                if (s != null && s.length() == 0) {
                    searchKey = "";
                    loadStaffList();
                }
            }
        });
        search_view.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty submit keeps the previous searchKey and only shows the hint.
                if (!TextUtils.isEmpty(query)) {
                    searchKey = query;
                    loadStaffList();
                } else {
                    showToast(R.string.search_hint);
                }
                return false;
            }
        });
        filterPop.setOnSubmitClickListener(new WorkOrderChoosePrincipalFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmitClick(WorkOrderChoosePrincipalFilterPostBean postBean, WorkOrderChoosePrincipalFilterPostBean tempBean) {
                // postBean is what is sent to the server. tempBean only drives the label text
                // built below.
                submittedFilter = postBean;
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                // With a null postBean the old condition stays in force, but the labels are still
                // rebuilt from tempBean.
                if (submittedFilter != null) {
                    staffList.clear();
                    condition = new Gson().toJson(postBean);
                    showLoadDialog();
                    loadStaffList();
                }
                selectedLabels.clear();
                // Only the first sort entry becomes a label, while every skill and working entry
                // is added.
                if (tempBean.getOrderbys() != null && tempBean.getOrderbys().size() != 0) {
                    selectedLabels.add(tempBean.getOrderbys().get(0));
                }
                if (tempBean.getSkillids() != null && tempBean.getSkillids().size() != 0) {
                    for (int i = 0; i < tempBean.getSkillids().size(); i++) {
                        selectedLabels.add(tempBean.getSkillids().get(i));
                    }
                }
                if (tempBean.getWorkings() != null && tempBean.getWorkings().size() != 0) {
                    for (int i = 0; i < tempBean.getWorkings().size(); i++) {
                        selectedLabels.add(tempBean.getWorkings().get(i));
                    }
                }
                // Both ends give one label joining start and end, for example 1 and 5 give both
                // numbers each followed by km. With only one end set, the label holds just that
                // value.
                if (!TextUtils.isEmpty(tempBean.getDisstart()) && !TextUtils.isEmpty(tempBean.getDisend())) {
                    selectedLabels.add("距离：" + tempBean.getDisstart() + "km至" + tempBean.getDisend() + "km");
                } else if (!TextUtils.isEmpty(tempBean.getDisstart()) && TextUtils.isEmpty(tempBean.getDisend())) {
                    selectedLabels.add("距离：" + tempBean.getDisstart() + "km");
                } else if (TextUtils.isEmpty(tempBean.getDisstart()) && !TextUtils.isEmpty(tempBean.getDisend())) {
                    selectedLabels.add("距离：" + tempBean.getDisend() + "km");
                }
                // Labels are joined with commas and the trailing comma is cut, so ["A","B"]
                // becomes "A,B". With no labels the bar is hidden.
                if (selectedLabels.size() != 0) {
                    ll_show.setVisibility(View.VISIBLE);
                    StringBuilder strlabels = new StringBuilder();
                    for (int i = 0; i < selectedLabels.size(); i++) {
                        strlabels.append(selectedLabels.get(i)).append(",");
                    }
                    String strLabels = strlabels.toString();
                    if (strLabels.endsWith(",")) {
                        strLabels = strLabels.substring(0, strLabels.length() - 1);
                    }
                    tv_show.setText(strLabels);
                } else {
                    ll_show.setVisibility(View.GONE);
                }

            }
        });
        statePop.setSelectListener(new InventorySelectStatePop.OnSelectLsitener() {
            @Override
            public void onSelected(List<String> list, List<String> list1) {
                // Only the first selected value becomes the sort key.
                orderBy = list.get(0);
                dismissStatePop();
                loadStaffList();
            }

            @Override
            public void onDismiss() {
                statePop.dismiss();
            }
        });
    }

    @Override
    public void onRefresh() {
        loadStaffList();
    }

    @Override
    public void onLoadMore() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_filter:
                // The popup gets whatever the last successful loadFilterOptions stored. Until then
                // filterResult is null.
                filterPop.setFilterData(filterResult);
                filterPop.showPop(search_view);

                break;
            case R.id.img_sort:
                statePop.setStates(orderByFilters);
                // A second tap on the sort icon closes the popup instead of reopening it.
                if (!statePop.isShowing()) {
                    statePop.showAsDropDown(search_view);
                } else {
                    dismissStatePop();
                }
                break;
            case R.id.reset:
                // Reset clears only condition. searchKey and orderBy are kept, the options are
                // refetched, the popup's choices are reset and the label bar is hidden.
                showLoadDialog();
                condition = "";
                loadStaffList();
                loadFilterOptions();
                filterPop.resetFilterData(filterResult);
                ll_show.setVisibility(View.GONE);
                break;
            case R.id.btn_submit:
                // Only rows currently in staffList count. A reload refills the list with new
                // objects, so ticks made before it are lost, and only entries matching
                // selectedStaffs are re-checked.
                ArrayList<StaffInfo> values = new ArrayList<>();
                for (StaffInfo staff : staffList) {
                    if (staff.isChecked()) {
                        values.add(staff);
                    }
                }
                Intent intent = new Intent();
                // An ArrayList resolves to the Serializable overload of putExtra, so the StaffInfo
                // entries travel serialized under "Data".
                intent.putExtra("Data", values);
                // The result is set on mContext, the hosting activity, rather than returned from
                // the fragment.
                mContext.setResult(Activity.RESULT_OK, intent);
                mContext.finish();
                break;
        }
    }

    private void markPreselectedStaff() {
        //标记已选员工
        if (selectedStaffs != null && selectedStaffs.size() > 0) {
            for (StaffInfo staff : staffList) {
                for (StaffInfo selectedStaff : selectedStaffs) {
                    if (staff.getStaffID().equals(selectedStaff.getStaffID())) {
                        staff.setChecked(true);
                    }
                }
            }
        }
    }

    /**
     * 获取人员列表，并去掉当前负责人
     */
    private void loadStaffList() {
        // condition and searchKey are URL encoded; the other values are concatenated as is. A
        // null workOrderId is sent as the text "null".
        String url = ConstantValue.getDispatchPersonListUrl + "?serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&condition=" + Uri.encode(condition) + "&orderBy=" + orderBy + "&online=" + onlineStatus + "&searchKey=" + Uri.encode(searchKey) + "&workOrderId=" + workOrderId;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                xlist_view.stopRefresh();
                // Whether the list or the empty view is shown depends on what staffList holds when
                // the request finishes.
                if (staffList.size() > 0) {
                    hideEmptyView();
                    xlist_view.setVisibility(View.VISIBLE);
                } else {
                    xlist_view.setVisibility(View.GONE);
                    showEmptyView();
                }
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The list is cleared before parsing, so a non-zero ResultCode leaves it empty.
                staffList.clear();
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // getInt throws JSONException when ResultCode is missing. That is caught
                        // below, and the adapter is then not notified.
                        if (jsonObject.getInt("ResultCode") == 0) {
                            StaffInfoResult staffInfoResult = new Gson().fromJson(result, StaffInfoResult.class);
                            List<StaffInfo> staffs = staffInfoResult.getResultValue();
                            if (staffs.size() > 0) {
                                staffList.addAll(staffs);
                                // The entry whose StaffID matches the current staff is removed, so
                                // that person is not offered in the list.
                                if (currentStaff != null) {
                                    for (int i = 0; i < staffList.size(); i++) {
                                        if (staffList.get(i).getStaffID().equals(currentStaff.getStaffID())) {
                                            staffList.remove(i);
                                        }
                                    }
                                }
                            }
                        }
                        // This runs for every parsed response, including a non-zero code, so a
                        // just-cleared list is also shown.
                        markPreselectedStaff();
                        adapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 获取筛选条件
     */
    private void loadFilterOptions() {
        // The options depend only on the space, the network and the work order. Search, filter and
        // sort state are not sent.
        String url = ConstantValue.getDispatchPersonFilterUrl + "?serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&workOrderId=" + workOrderId;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("ResultCode") == 0) {
                            WorkOrderChoosePrincipalFilterBean filterBean = new Gson().fromJson(result, WorkOrderChoosePrincipalFilterBean.class);
                            filterResult = filterBean.getResultValue();
                            orderByFilters = filterBean.getResultValue().getOrderByList();
                            // The first sort option is pre-checked for display in the sort popup,
                            // but orderBy stays empty until the user picks one.
                            orderByFilters.get(0).setChecked(true);
                            img_filter.setVisibility(View.VISIBLE);
                            img_sort.setVisibility(View.VISIBLE);
                        } else {
                            img_filter.setVisibility(View.GONE);
                            img_sort.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // On a failed request both icons stay hidden, so the filter and sort popups cannot
                // be opened.
                img_filter.setVisibility(View.GONE);
                img_sort.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Every later request reads these values. If this is never called, workOrderId is sent as the
     * text "null". selectedStaffs is kept by reference.
     */
    public void setWorkOrderInfo(String workOrderId, StaffInfo currentStaff, ArrayList<StaffInfo> selectedStaffs) {
        this.workOrderId = workOrderId;
        this.currentStaff = currentStaff;
        this.selectedStaffs = selectedStaffs;
    }

    public void dismissStatePop() {
        // The null check covers calls made before initView has created the popup.
        if (statePop != null && statePop.isShowing()) {
            statePop.dismiss();
        }
    }
}
