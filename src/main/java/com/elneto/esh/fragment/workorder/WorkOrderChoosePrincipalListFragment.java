/*
 * Shows a list of staff for one work order and lets the user pick a single principal, returning
 * that staff to the host activity as a result. Search text, a sort key chosen from a dropdown, and
 * a JSON filter built in a filter popup feed into loadStaffList, which fetches the list over HTTP
 * into staffList, a list the adapter reads directly. loadFilterConfig fetches the filter and sort
 * options separately; its result decides whether the filter and sort buttons are shown. Staff
 * already chosen elsewhere are dropped from each loaded list, and the preselected staff is
 * re-checked. setInitialData must supply the work order before the first load.
 */
package com.elneto.esh.fragment.workorder;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.adapter.workorder.PrinciplePoopleAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.domain.common.StaffInfo;
import com.elneto.esh.domain.common.StaffInfoResult;
import com.elneto.esh.domain.workorder.WorkOrderChoosePrincipalFilterBean;
import com.elneto.esh.domain.workorder.WorkOrderChoosePrincipalFilterPostBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.application.accessory.staffinventory.InventorySelectStatePop;
import com.elneto.esh.view.popanddialog.workorder.WorkOrderChoosePrincipalFilterPop;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WorkOrderChoosePrincipalListFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {
    XListView xlist_view;
    ImageView img_filter;
    ImageView img_sort;
    LinearLayout ll_show;
    TextView tv_show;
    SimpleSearchView search_view;
    private WorkOrderChoosePrincipalFilterPop filterPop;
    private InventorySelectStatePop inventorySelectPop;
    private PrinciplePoopleAdapter adapter;
    /**
     * The same list object is passed to the adapter, so it is cleared and refilled in place and
     * followed by notifyDataSetChanged, never replaced.
     */
    private List<StaffInfo> staffList = new ArrayList<>();
    private StaffInfo selectedStaff;
    /**
     * Staff to hide from the list; refreshCheckedStaff removes any loaded entry whose staff id
     * matches one of these.
     */
    private ArrayList<StaffInfo> checkedStaffList = new ArrayList<>();
    private String searchKey = "";
    /**
     * Sort key sent as orderBy; it is set from the first uuid picked in the sort dropdown.
     */
    private String orderBy = "";
    private int online = 0;
    private List<String> filterTags = new ArrayList<>();
    /**
     * Filter popup's selection serialized to JSON by Gson; empty means no filter, and the reset
     * button sets it back to empty.
     */
    private String condition = "";
    private String workOrderId;
    private List<BaseFilter> orderByList = new ArrayList<>();
    private WorkOrderChoosePrincipalFilterPostBean filterPost;
    private WorkOrderChoosePrincipalFilterBean.ResultValueBean filterResult;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work_order_choose_principal_list;
    }

    @Override
    public void addListneer() {
        adapter.setOnPrincipleClickListener(new PrinciplePoopleAdapter.OnPrinciplePoepleClickListener() {
            @Override
            public void onItemClick(int position) {
                // Single selection: every item is unchecked before the tapped one is checked, and
                // selectedStaff follows the tap so the submit button returns it.
                for (StaffInfo mStaff : staffList) {
                    mStaff.setChecked(false);
                }
                staffList.get(position).setChecked(true);
                selectedStaff = staffList.get(position);
                adapter.notifyDataSetChanged();
            }
        });
        search_view.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Clearing the query through the delete control drops the search term and reloads
                // the unfiltered list.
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
                if (s != null) {
                    // Clearing the text clears searchKey and reloads the list.
                    if (s.length() == 0) {
                        searchKey = "";
                        loadStaffList();
                    }
                }
            }
        });
        search_view.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty submit keeps the previous searchKey and only shows a hint toast;
                // returning false leaves the search view's own submit handling in place.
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
            public void onSubmitClick(WorkOrderChoosePrincipalFilterPostBean baseFilterPost, WorkOrderChoosePrincipalFilterPostBean selectedFilterPost) {
                filterPost = baseFilterPost;
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                if (filterPost != null) {
                    // The list is emptied before the request, so the adapter shows nothing stale
                    // while the filtered load is in flight.
                    staffList.clear();
                    condition = new Gson().toJson(baseFilterPost);
                    showLoadDialog();
                    loadStaffList();
                }
                filterTags.clear();
                // Only the first sort option becomes a tag, but every skill, certificate and
                // working-state entry is added.
                if (selectedFilterPost.getOrderbys() != null && selectedFilterPost.getOrderbys().size() != 0) {
                    filterTags.add(selectedFilterPost.getOrderbys().get(0));
                }
                if (selectedFilterPost.getSkillids() != null && selectedFilterPost.getSkillids().size() != 0) {
                    for (int i = 0; i < selectedFilterPost.getSkillids().size(); i++) {
                        filterTags.add(selectedFilterPost.getSkillids().get(i));
                    }
                }
                if (selectedFilterPost.getCertids() != null && selectedFilterPost.getCertids().size() != 0) {
                    for (int i = 0; i < selectedFilterPost.getCertids().size(); i++) {
                        filterTags.add(selectedFilterPost.getCertids().get(i));
                    }
                }
                if (selectedFilterPost.getWorkings() != null && selectedFilterPost.getWorkings().size() != 0) {
                    for (int i = 0; i < selectedFilterPost.getWorkings().size(); i++) {
                        filterTags.add(selectedFilterPost.getWorkings().get(i));
                    }
                }
                // The distance tag takes one of three forms: both ends give a range such as 1km to
                // 5km; only the start or only the end gives a single value; with neither end set,
                // no distance tag is added.
                if (!TextUtils.isEmpty(selectedFilterPost.getDisstart()) && !TextUtils.isEmpty(selectedFilterPost.getDisend())) {
                    filterTags.add("距离：" + selectedFilterPost.getDisstart() + "km至" + selectedFilterPost.getDisend() + "km");
                } else if (!TextUtils.isEmpty(selectedFilterPost.getDisstart()) && TextUtils.isEmpty(selectedFilterPost.getDisend())) {
                    filterTags.add("距离：" + selectedFilterPost.getDisstart() + "km");
                } else if (TextUtils.isEmpty(selectedFilterPost.getDisstart()) && !TextUtils.isEmpty(selectedFilterPost.getDisend())) {
                    filterTags.add("距离：" + selectedFilterPost.getDisend() + "km");
                }
                // Tags are joined with commas and the trailing comma is cut, for example [a, b]
                // builds "a,b," and is shown as "a,b"; with no tags the whole row is hidden.
                if (filterTags.size() != 0) {
                    ll_show.setVisibility(View.VISIBLE);
                    String joinedTags = "";
                    for (int i = 0; i < filterTags.size(); i++) {
                        joinedTags += filterTags.get(i) + ",";
                    }
                    if (joinedTags.endsWith(",")) {
                        joinedTags = joinedTags.substring(0, joinedTags.length() - 1);
                    }
                    tv_show.setText(joinedTags);
                } else {
                    ll_show.setVisibility(View.GONE);
                }
            }

        });
        inventorySelectPop.setSelectListener(new InventorySelectStatePop.OnSelectLsitener() {
            @Override
            public void onSelected(List<String> uuids, List<String> tags) {
                // Only the first selected uuid is used as the sort key; the tags list is ignored.
                orderBy = uuids.get(0);
                dismissSelectPop();
                loadStaffList();
            }

            @Override
            public void onDismiss() {
                inventorySelectPop.dismiss();
            }
        });
    }

    @Override
    public void initData() {
        // The adapter must exist before the first load, because the load callback calls
        // notifyDataSetChanged on it.
        adapter = new PrinciplePoopleAdapter(mContext, staffList);
        xlist_view.setAdapter(adapter);
        loadStaffList();
        loadFilterConfig();
    }

    @Override
    public void initView() {
        filterPop = new WorkOrderChoosePrincipalFilterPop(mContext, false);
        xlist_view.setPullRefreshEnable(true);
        // Only pull-to-refresh is enabled; every request returns the whole list, so there is no
        // paging.
        xlist_view.setPullLoadEnable(false);
        xlist_view.setXListViewListener(this);
        inventorySelectPop = new InventorySelectStatePop(mContext);
    }

    /**
     * A pull refresh repeats the current query with the same search key, sort key and filter
     * condition.
     */
    @Override
    public void onRefresh() {
        loadStaffList();
    }

    @Override
    public void onLoadMore() {

    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.img_filter:
                // Hands the popup whatever filter config loadFilterConfig last stored, which may
                // still be unset before that request succeeds.
                filterPop.setFilterData(filterResult);
                filterPop.show(search_view);
                break;
            case R.id.img_first_data:
                showLoadDialog();
                // Resets only the filter: the condition is cleared and the popup and tag row are
                // reset, while searchKey and orderBy keep their values.
                condition = "";
                loadStaffList();
                loadFilterConfig();
                filterPop.resetFilterData(filterResult);
                ll_show.setVisibility(View.GONE);
                break;
            case R.id.img_sort:
                inventorySelectPop.setStates(orderByList);
                if (inventorySelectPop.isShowing()) {
                    dismissSelectPop();
                } else {
                    inventorySelectPop.showAsDropDown(search_view);
                }
                break;
            case R.id.btn:
                // Submitting needs a selection, either tapped or passed in through setInitialData.
                if (selectedStaff == null) {
                    showToast("请选择负责人");
                    return;
                }
                Intent intent = new Intent();
                // The chosen staff is returned under the "Data" extra with RESULT_OK, and the host
                // activity is finished so the caller receives it.
                intent.putExtra("Data", selectedStaff);
                mContext.setResult(Activity.RESULT_OK, intent);
                mContext.finish();
                break;
        }
    }

    /**
     * Removes staff that were already chosen elsewhere and re-checks the current selection.
     */
    private void refreshCheckedStaff() {
        // Matches are gathered first and removed after both loops end, because removing from
        // staffList while iterating it would break the iteration. Example: loaded ids [A, B, C]
        // and checked [B] leave [A, C]; if selectedStaff is C, C is then marked checked.
        List mAllData = new ArrayList<>();
        if (checkedStaffList != null && checkedStaffList.size() > 0) {
            for (StaffInfo staff : staffList) {
                for (StaffInfo waitingStaff : checkedStaffList) {
                    if (staff.getStaffID().equals(waitingStaff.getStaffID())) {
                        mAllData.add(staff);
                    }
                }
            }
        }
        staffList.removeAll(mAllData);
        // Re-applies the check mark, because a freshly parsed list comes back with every item
        // unchecked.
        if (selectedStaff != null && !TextUtils.isEmpty(selectedStaff.getStaffID())) {
            for (StaffInfo staff : staffList) {
                if (selectedStaff.getStaffID().equals(staff.getStaffID())) {
                    staff.setChecked(true);
                }
            }
        }
    }


    private void loadStaffList() {
        // condition and searchKey go through encodeParam because they hold JSON or free text; the
        // other parameters are added to the query string as they are.
        HttpRequestUtils.httpGet(ConstantValue.getDispatchPersonListUrl
                + "?serviceSpaceId=" + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&condition=" + encodeParam(condition)
                + "&orderBy=" + orderBy
                + "&online=" + online
                + "&searchKey=" + encodeParam(searchKey)
                + "&workOrderId=" + workOrderId
                , new HttpCommonCallBackListener() {

                    @Override
                    public void onFinished() {
                        // Runs when the request completes; staffList's size at that moment decides
                        // between the list and the empty view, and stopRefresh ends any
                        // pull-refresh animation.
                        super.onFinished();
                        hideLoadingDialog();
                        xlist_view.stopRefresh();
                        if (staffList.size() > 0) {
                            hideEmptyView();
                            xlist_view.setVisibility(View.VISIBLE);
                        } else {
                            xlist_view.setVisibility(View.GONE);
                            showEmptyView();
                        }
                    }

                    @Override
                    public void onSuccess(String responseInfo) {
                        super.onSuccess(responseInfo);
                        // The list is cleared before parsing, so a non-zero ResultCode or a parse
                        // failure leaves it empty rather than stale.
                        staffList.clear();
                        if (responseInfo != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(responseInfo);
                                int ResultCode = jsonObject.getInt("ResultCode");
                                if (ResultCode == 0) {
                                    StaffInfoResult staffResult = new Gson().fromJson(responseInfo, StaffInfoResult.class);
                                    List<StaffInfo> resultList = staffResult.getResultValue();
                                    if (resultList.size() > 0) {
                                        staffList.addAll(resultList);
                                    }
                                }
                                // Runs even when ResultCode is non-zero; in that case the list is
                                // empty and only the adapter refresh has any effect.
                                refreshCheckedStaff();
                                adapter.notifyDataSetChanged();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    private void loadFilterConfig() {
        HttpRequestUtils.httpGet(ConstantValue.getDispatchPersonFilterUrl
                        + "?serviceSpaceId=" + getPreferences().getServiceSpaceId()
                        + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                        + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                        + "&workOrderId=" + workOrderId
                , new HttpCommonCallBackListener() {

                    @Override
                    public void onFinished() {
                        super.onFinished();
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        // When the filter options cannot be loaded, the filter and sort buttons
                        // are hidden so the user cannot open empty popups.
                        img_filter.setVisibility(View.GONE);
                        img_sort.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(String responseInfo) {
                        super.onSuccess(responseInfo);
                        if (responseInfo != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(responseInfo);
                                int ResultCode = jsonObject.getInt("ResultCode");
                                if (ResultCode == 0) {
                                    WorkOrderChoosePrincipalFilterBean filterBean = new Gson().fromJson(responseInfo, WorkOrderChoosePrincipalFilterBean.class);
                                    filterResult = filterBean.getResultValue();
                                    orderByList = filterBean.getResultValue().getOrderByList();
                                    // The first sort option is pre-checked, so the dropdown opens
                                    // with it marked as the default.
                                    orderByList.get(0).setChecked(true);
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
                }
        );
    }

    /**
     * Read by the first loadStaffList and loadFilterConfig in initData, so it has to be called
     * before those run; otherwise workOrderId goes out unset.
     */
    public void setInitialData(String workOrderId, StaffInfo selectedStaff, ArrayList<StaffInfo> checkedStaffList) {
        this.workOrderId = workOrderId;
        this.selectedStaff = selectedStaff;
        this.checkedStaffList = checkedStaffList;
    }

    /**
     * Encodes as UTF-8 for a URL query value; the raw value is returned only if the charset lookup
     * throws.
     */
    private static String encodeParam(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /**
     * Safe to call when the dropdown is not open: it is dismissed only if it exists and is
     * showing.
     */
    public void dismissSelectPop() {
        if (inventorySelectPop != null && inventorySelectPop.isShowing()) {
            inventorySelectPop.dismiss();
        }
    }
}
