/*
 * Shows a paged list of accessory stock-in records for one warehouse. The list can be filtered by
 * warehouse, category, state and an optional date range, and it supports pull-to-refresh and
 * load-more at 20 rows per page. initView builds the title bar, the list and three filter popups,
 * and initData registers for events and calls loadFilters. The loadFilters response selects the
 * first warehouse and the first state as defaults and starts the first loadList. Each filter
 * change writes into the shared postFilter, resets pageIndex to 1 and reloads. loadList sends
 * postFilter as the condition parameter and, depending on pageIndex, either replaces or extends
 * beans.
 */
package com.elneto.esh.activity.application.accessory.accessoryinwarehouse;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.accessory.accessoryinwarehouse.AccessoryInStorageInfoAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.accessory.accessoryinwarehouse.AccessoryInStorageInfoBean;
import com.elneto.esh.domain.application.accessory.accessoryinwarehouse.AccessoryInStorageInfoFilterBean;
import com.elneto.esh.domain.application.accessory.accessoryinwarehouse.AccessoryInStoragePostFilter;
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.FormatUtils;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.MessageEvent;
import com.elneto.esh.view.form.DatePickerDialog;
import com.elneto.esh.view.popanddialog.application.accessory.accessoryinwarehouse.AccessoryInStorageSelectPop;
import com.elneto.esh.view.popanddialog.application.accessory.companyinventory.InventorySelectTypePop;
import com.elneto.esh.view.popanddialog.application.accessory.staffinventory.InventorySelectStatePop;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccessoryInStorageInfoActivity extends BaseAnnotationActivity implements
        XListView.IXListViewListener, DatePickerDialog.OnDateChangeListener {
    XListView list_view;
    CheckBox img_arrow;
    CheckBox img_arrow_state;
    CheckBox img_arrow_type;
    LinearLayout ll_num_input;
    TextView tv_select_war;
    TextView tv_select_type;
    RelativeLayout rl_select_war;
    RelativeLayout rl_select_state;
    TextView tv_select_state;
    TextView tv_date_start;
    TextView tv_date_end;
    TitleLayout tl;

    private AccessoryInStorageSelectPop typePop;
    private InventorySelectTypePop warehousePop;
    private InventorySelectStatePop statePop;
    /**
     * Id of the date TextView that opened the picker. onDateChanged2 reads it to decide which
     * field receives the chosen date.
     */
    private int pickedDateViewId;
    private List<BaseFilter> warehouseFilters;
    private List<BaseFilter> stateFilters;
    private List<BaseFilter> categoryFilters;
    private String filterType = "1";
    private String warehouseName = "";
    private String conditionJson = "";
    /**
     * Sent as the warehouseid query parameter. It stays null until loadFilters returns at least
     * one warehouse or the user picks one.
     */
    private String warehouseId;
    private AccessoryInStorageInfoAdapter adapter;
    /**
     * Rows gathered across pages. The list is cleared only when a page-1 response arrives, so the
     * old rows stay on screen while a reload is in flight.
     */
    private ArrayList<AccessoryInStorageInfoBean.ResultValueBean> beans = new ArrayList<>();
    private String searchKey = "";
    /**
     * Page numbers start at 1. onRefresh and every filter change set it back to 1, and onLoadMore
     * increments it before sending its request.
     */
    private int pageIndex = 1;
    private AccessoryInStorageInfoFilterBean.ResultValueBean resultValue;
    /**
     * A single filter object shared by all the pickers and the date row, serialised on each
     * request. Its values persist between changes, so picking a state keeps the category and dates
     * chosen earlier.
     */
    private AccessoryInStoragePostFilter postFilter = new AccessoryInStoragePostFilter();
    /**
     * Stock type of the selected warehouse. The search icon can appear only when this value is 2.
     */
    private int stockType = 0;

    /**
     * This method uses the popups created in initView, so it must run after initView.
     */
    @Override
    public void addListneer() {
        warehousePop.setOnSelectListener(new InventorySelectTypePop.OnSelectLsitener() {
            @Override
            public void onSelected(List<String> selectIds, List<String> selectNames, List<Integer> stocktypes) {
                // Only the first id, name and stock type are read, so the selection lists must not
                // be empty. The full id list still goes into postFilter.
                if (postFilter != null) {
                    postFilter.setWarehouselist(selectIds);
                    Gson gson = new Gson();
                    String json = gson.toJson(postFilter);
                    warehouseId = selectIds.get(0);
                    warehouseName = selectNames.get(0);
                    stockType = stocktypes.get(0);
                    tv_select_war.setText(warehouseName);
                    applyCondition(json, warehouseId);
                    // Example: stockType 2 with network type 3 shows the search icon, stockType 2
                    // with network type 1 hides it, and any other stock type hides it.
                    if (stockType == 2) {
                        if (getPreferences().getServiceNetworkType() != 1) {
                            tl.setRight2Visible(true);
                        } else {
                            tl.setRight2Visible(false);
                        }
                    } else {
                        tl.setRight2Visible(false);
                    }
                    dismissPopups();
                }
            }

            @Override
            public void onDismiss() {
                warehousePop.dismiss();
                // A checked arrow means the popup is closed, and opening the popup unchecks it.
                img_arrow.setChecked(true);
            }
        });

        typePop.setOnSelectListener(new AccessoryInStorageSelectPop.OnSelectLsitener() {
            @Override
            public void onSelected(List<String> selectIds, List<String> selectNames, List<Integer> mechanismTypes) {
                // An empty first id is turned into an empty category list, so the request carries
                // no blank id.
                if (!TextUtils.isEmpty(selectIds.get(0))) {
                    postFilter.setCategorylist(selectIds);
                } else {
                    selectIds.clear();
                    postFilter.setCategorylist(selectIds);
                }
                dismissPopups();
                if (postFilter != null) {
                    postFilter.setCategorylist(selectIds);
                    Gson gson = new Gson();
                    String json = gson.toJson(postFilter);
                    // The label still shows the first name even when the id list was emptied
                    // above.
                    tv_select_type.setText(selectNames.get(0));
                    applyCondition(json, warehouseId);
                }

            }

            @Override
            public void onDismiss() {
                typePop.dismiss();
                img_arrow_type.setChecked(true);
            }
        });
        statePop.setSelectListener(new InventorySelectStatePop.OnSelectLsitener() {
            @Override
            public void onSelected(List<String> selectIds, List<String> selectNames) {
                // Uses the same rule as the category picker: an empty first id becomes an empty
                // state list in postFilter.
                if (!TextUtils.isEmpty(selectIds.get(0))) {
                    postFilter.setStatelist(selectIds);
                } else {
                    selectIds.clear();
                    postFilter.setStatelist(selectIds);
                }
                dismissPopups();
                if (postFilter != null) {
                    postFilter.setStatelist(selectIds);
                    Gson gson = new Gson();
                    String json = gson.toJson(postFilter);
                    tv_select_state.setText(selectNames.get(0));
                    applyCondition(json, warehouseId);
                }
            }

            @Override
            public void onDismiss() {
                statePop.dismiss();
                img_arrow_state.setChecked(true);
            }
        });
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext,AccessoryInStorageInfoDetailActivity.class);
                // The click position is one higher than the index in beans, so the row at position
                // 1 opens beans.get(0).
                intent.putExtra("bean",beans.get(position-1));
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        // This registration is paired with the unregister in onDestroy, and events are delivered
        // to onMessageEvent.
        EventBus.getDefault().register(this);
        // The list is not requested here. loadFilters fetches the filter options first and
        // requests page 1 once the defaults are in place.
        loadFilters();
    }

    @Override
    public void initView() {
        // Close goes back to MainActivity. The right-hand search icon opens the search screen
        // limited to the current warehouseId, and that icon is hidden or shown later according to
        // stockType.
        tl.setBackVisible(true)
                .setRight2Image(R.mipmap.search)
                .setCloseVisible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        startActivity(new Intent(mContext, MainActivity.class));
                    }
                })
                .setOnRight2Listener(new TitleLayout.OnRight2Listener() {
                    @Override
                    public void onRight2Click() {
                        Intent intent = new Intent(mContext, AccessoryInStorageInfoSearchActivity.class);
                        intent.putExtra("warehouseid",warehouseId);
                        startActivity(intent);

                    }
                });
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more starts off and is switched on only after a response leaves beans non-empty.
        list_view.setPullLoadEnable(false);
        adapter = new AccessoryInStorageInfoAdapter(this);
        list_view.setAdapter(adapter);
        // The popups are created empty. Their options are filled in each time one is opened, from
        // the lists stored by loadFilters.
        statePop = new InventorySelectStatePop(mContext);
        warehousePop = new InventorySelectTypePop(mContext);
        typePop = new AccessoryInStorageSelectPop(mContext);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_accessory_in_storage_info;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMore() {
        // Requests the next page with unchanged filters. Because pageIndex is now above 1, the
        // response is appended to beans.
        pageIndex++;
        loadList();
    }

    /**
     * A "dismiss" message posted on the default EventBus closes any open filter popup. It is
     * delivered on the main thread because the handler touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getMessage().equals("dismiss")) {
            dismissPopups();
        }
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadList();
    }

    /**
     * Handles clicks for all seven views wired in the binder, dispatching on the view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_select_war://仓库选择
                // The options are pushed in on every open so the popup reflects the lists from
                // loadFilters. A tap while the popup is already open closes it instead.
                warehousePop.updateData(warehouseFilters);
                if (!warehousePop.isShowing()) {
                    warehousePop.showAsDropDown(tv_select_war);
                    img_arrow.setChecked(false);
                } else {
                    dismissPopups();
                }
                break;
            case R.id.rl_select_state:
                statePop.setStates(stateFilters);
                if (!statePop.isShowing()) {
                    statePop.showAsDropDown(tv_select_state);
                    img_arrow_state.setChecked(false);
                } else {
                    dismissPopups();
                }
                break;
            case R.id.rl_select_type:
                typePop.updateItems(categoryFilters);
                if (!typePop.isShowing()) {
                    typePop.showAsDropDown(tv_select_type);
                    img_arrow_type.setChecked(false);
                } else {
                    dismissPopups();
                }
                break;
            case R.id.tv_date_start:
                // Both date fields share one picker, and the id saved here tells onDateChanged2
                // which field to fill.
                pickedDateViewId = view.getId();
                showDatePicker();
                break;
            case R.id.tv_date_end:
                pickedDateViewId = view.getId();
                showDatePicker();
                break;
            case R.id.tv_num_filter:
                // Clears the date range when the date inputs are shown, otherwise shows them
                if (ll_num_input.isShown()) {
                    tv_date_start.setText("");
                    tv_date_end.setText("");
                    // These texts are read right after being cleared, so both dates in postFilter
                    // become empty before page 1 is reloaded.
                    String startDate = tv_date_start.getText().toString();
                    String endDate = tv_date_end.getText().toString();
                    ll_num_input.setVisibility(View.GONE);
                    postFilter.setStartdate(startDate);
                    postFilter.setEnddate(endDate);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadList();
                } else {
                    ll_num_input.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_btn:
                //保存日期信息
                String startDate = tv_date_start.getText().toString();
                String endDate = tv_date_end.getText().toString();
                // The date row stays visible while at least one date is set. For example, a start
                // date with an empty end keeps the row shown and sends an empty end date.
                if ((TextUtils.isEmpty(startDate)) && (TextUtils.isEmpty(endDate))) {
                    ll_num_input.setVisibility(View.GONE);
                } else {
                    ll_num_input.setVisibility(View.VISIBLE);
                }
                postFilter.setStartdate(startDate);
                postFilter.setEnddate(endDate);
                pageIndex = 1;
                showLoadingDialog();
                loadList();
                break;
            default:
        }
    }

    /**
     * Fetches the warehouse, category and state options for the current service space and network,
     * and marks the first entry of each as checked.
     */
    private void loadFilters() {
        String network_id = getPreferences().getServiceNetworkId();
        String url = ConstantValue.getEnterStockDetailFilterUrl + "?serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + network_id;
        //加载筛选项数据
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // On failure the empty view is shown and no list request is made.
                showEmptyView();
                hideLoadingDialog();
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                AccessoryInStorageInfoFilterBean bean = gson.fromJson(result, AccessoryInStorageInfoFilterBean.class);
                resultValue = bean.getResultValue();
                stateFilters = bean.getResultValue()
                        .getStateList();
                categoryFilters = bean.getResultValue()
                        .getCategoryList();
                warehouseFilters = bean.getResultValue()
                        .getWarehouseList();
                // The first warehouse becomes the default. Its id drives the list request, and its
                // stock type decides whether the search icon shows.
                if (warehouseFilters.size() != 0) {
                    warehouseId = warehouseFilters.get(0)
                            .getID();
                    stockType = warehouseFilters.get(0)
                            .getStockType();
                    warehouseFilters.get(0)
                            .setChecked(true);
                    tv_select_war.setText(warehouseFilters.get(0)
                            .getName());
                    if (stockType == 2) {
                        tl.setRight2Visible(getPreferences().getServiceNetworkType() != 1);
                    } else {
                        tl.setRight2Visible(false);
                    }
                }
                if (categoryFilters.size() != 0) {
                    categoryFilters.get(0)
                            .setChecked(true);
                }
                if (stateFilters.size() != 0) {
                    stateFilters.get(0)
                            .setChecked(true);
                }
                List<String> mw = new ArrayList<>();
                if (warehouseFilters.size() != 0 && !TextUtils.isEmpty(bean.getResultValue()
                        .getWarehouseList()
                        .get(0)
                        .getID())) {
                    mw.add(bean.getResultValue()
                            .getWarehouseList()
                            .get(0)
                            .getID());
                }
                List<String> mms = new ArrayList<>();
                if (stateFilters.size() != 0 && !TextUtils.isEmpty(bean.getResultValue()
                        .getStateList()
                        .get(0)
                        .getID())) {
                    mms.add(bean.getResultValue()
                            .getStateList()
                            .get(0)
                            .getID());
                    // Only the state filter is preset in postFilter here. The default warehouse
                    // travels through the separate warehouseid parameter.
                    postFilter.setStatelist(mms);
                }
                pageIndex = 1;
                showLoadingDialog();
                loadList();
            }
        });
    }

    private void showDatePicker() {
        // A new dialog is made for each tap. This activity receives the chosen date through
        // onDateChanged2.
        DatePickerDialog dialog = new DatePickerDialog(this);
        dialog.setOnDateChangeListener(this);
        dialog.setDisplayText(true, "请选择日期");
        dialog.show();
    }

    private void loadList() {
        // The query combines the session's space, network and network type with warehouseId,
        // searchKey and pageIndex. Only the condition JSON is URL-encoded, and the page size is
        // fixed at 20.
        HttpRequestUtils.httpGet(ConstantValue.getEnterStockDetailBySearchKeyUrl + "?serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&serviceNetWorkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&warehouseid=" + warehouseId + "&searchkey=" + searchKey + "&condition=" + Uri.encode(new Gson().toJson(postFilter)) + "&pageIndex=" + pageIndex + "&pageSize=20", new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // After an error, load-more stays off until a later response that leaves beans
                // non-empty turns it back on.
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                // Stopping the spinners and the loading dialog here, rather than in onSuccess,
                // also covers the error path.
                super.onFinished();
                list_view.stopRefresh();
                list_view.stopLoadMore();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Page 1 replaces the rows, and later pages append to them. For example, page 2
                // returning no rows while 20 are already shown keeps load-more on.
                if (pageIndex == 1) {
                    beans.clear();
                }
                AccessoryInStorageInfoBean bean = new Gson().fromJson(result, AccessoryInStorageInfoBean.class);
                // A non-zero result code adds nothing, but the adapter is still refreshed with the
                // current beans.
                if (bean.getResultCode() == 0) {
                    beans.addAll(bean.getResultValue());
                }
                if ((beans == null) || (beans.size() == 0)) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                }
                adapter.setData(beans);
            }
        });
    }

    /**
     * Closes each open popup and resets its arrow to checked. When nothing is open, the call does
     * nothing.
     */
    public void dismissPopups() {
        if (statePop != null && statePop.isShowing()) {
            statePop.dismiss();
            img_arrow_state.setChecked(true);
        }
        if (warehousePop != null && warehousePop.isShowing()) {
            warehousePop.dismiss();
            img_arrow.setChecked(true);
        }
        if (typePop != null && typePop.isShowing()) {
            typePop.dismiss();
            img_arrow_type.setChecked(true);
        }
    }

    /**
     * Shared reload path for the popup selections: it stores the warehouse id, shows the loading
     * dialog and requests page 1. The request reads postFilter directly, so callers must update
     * postFilter before calling.
     */
    public void applyCondition(String conditionJson, String warehouseId) {
        this.warehouseId = warehouseId;
        this.conditionJson = conditionJson;
        showLoadingDialog();
        pageIndex = 1;
        loadList();
    }

    @Override
    public void onDateChanged2(Date date) {
        // The date is formatted with FormatUtils.df1 and written only to the TextView. It reaches
        // postFilter only when tv_btn is pressed.
        String dateString = FormatUtils.df1.format(date);
        // Any other id leaves both date fields unchanged.
        switch (pickedDateViewId) {
            case R.id.tv_date_end:
                //结束时间
                tv_date_end.setText(dateString);
                break;
            case R.id.tv_date_start:
                //开始时间
                tv_date_start.setText(dateString);
                break;
            default:

        }
    }
}
