/*
 * Shows a paged list of outbound accessory stock records for one warehouse, narrowed by stock
 * state, category and an optional date range. On start the filter options are fetched; the first
 * warehouse and first state become the defaults, and the first page is requested. The warehouse,
 * category and state popups write their choice into the shared postFilter. Each change resets
 * pageIndex to 1 and calls loadList, which sends postFilter as URL-encoded JSON with the current
 * warehouseId and page. Pull-to-refresh reloads page 1, load-more appends the next page to
 * resultList, and an EventBus message can close all popups.
 */
package com.elneto.esh.activity.application.accessory.accessoryoutwarehouse;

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
import com.elneto.esh.adapter.application.accessory.accessoryinwarehouse.AccessoryOutStorageInfoAdapter;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the list's refresh and load-more listener and as the date picker's callback, so
 * onRefresh, onLoadMore and onDateChanged2 are invoked by those widgets, not by code in this
 * class.
 */
public class AccessoryOutStorageInfoActivity extends BaseAnnotationActivity implements XListView.IXListViewListener, DatePickerDialog.OnDateChangeListener {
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
    TextView tv_date_start;//开始日期
    TextView tv_date_end;//结束日期
    TitleLayout tl;
    /**
     * Id of the date field tapped last, set in onViewClicked before the picker opens;
     * onDateChanged2 uses it to send the picked date to tv_date_start or tv_date_end.
     */
    private int dateTargetId;
    private AccessoryOutStorageInfoAdapter adapter;
    private InventorySelectStatePop statePop;//库存状态
    private InventorySelectTypePop warehousePop;//仓库
    private AccessoryInStorageSelectPop categoryPop;//分类
    private List<BaseFilter> warehouseList;//所有仓库列表
    private List<BaseFilter> stateList;//库存状态列表
    private List<BaseFilter> categoryList;//分类列表
    private AccessoryInStorageInfoFilterBean.ResultValueBean filterValue;//返回的筛选框
    private String initialStockState = "1";
    private String warehouseId;//仓库id
    private String selectedWarehouseName = "";//选中的仓库的名称

    //  保存筛选条件
    private String conditionJson = "";
    //    返回列表信息内容
    private ArrayList<AccessoryInStorageInfoBean.ResultValueBean> resultList = new ArrayList<>();
    //    按关键字查询
    private String searchKey = "";
    //第几页
    private int pageIndex = 1;
    //   自定义筛选实体
    private AccessoryInStoragePostFilter postFilter = new AccessoryInStoragePostFilter();

    private int stockType = 0; //仓库库存类型，为2时显示标题栏右侧按钮

    @Override
    protected int getLayoutId() {
        return R.layout.activity_accessory_out_storage_info;

    }

    @Override
    public void initView() {
        // The right-hand search button is configured here, but its visibility is decided once a
        // warehouse is known, in loadFilterData and in the warehouse selection handler.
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
                        Intent intent = new Intent(mContext, AccessoryOutStorageInfoSearchActivity.class);
                        // warehouseId is read when the button is tapped, so the search screen gets
                        // the warehouse selected at that moment.
                        intent.putExtra("warehouseid", warehouseId);
                        startActivity(intent);

                    }
                });


        // 初始化下拉刷新，上拉加载
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more stays off until loadList gets a non-empty result, so an empty screen cannot
        // request page 2.
        list_view.setPullLoadEnable(false);

        adapter = new AccessoryOutStorageInfoAdapter(this);
        list_view.setAdapter(adapter);

        // The three popups must exist before addListneer runs, since it registers listeners on
        // them without null checks.
        statePop = new InventorySelectStatePop(mContext);
        warehousePop = new InventorySelectTypePop(mContext);
        categoryPop = new AccessoryInStorageSelectPop(mContext);

    }

    @Override
    public void initData() {
        // 注册订阅者
        EventBus.getDefault().register(this);
        // The list is not loaded here; loadFilterData starts the first loadList only after the
        // default warehouse and state are taken from the server response.
        loadFilterData();
    }

    @Override
    public void addListneer() {
        //选择仓库
        warehousePop.setOnSelectListener(new InventorySelectTypePop.OnSelectLsitener() {
            @Override
            public void onSelected(List<String> ids, List<String> names, List<Integer> types) {
                if (postFilter != null) {

                    // The whole selection goes into postFilter, but only entry 0 of the returned
                    // lists supplies warehouseId, the label text and stockType.
                    postFilter.setWarehouselist(ids);
                    String json = new Gson().toJson(postFilter);
                    warehouseId = ids.get(0);
                    selectedWarehouseName = names.get(0);
                    stockType = types.get(0);
                    tv_select_war.setText(selectedWarehouseName);
                    applyFilter(json, warehouseId);
                    // Same rule as in loadFilterData: search shows only for stock type 2 when the
                    // service network type is not 1. For example, type 2 with network type 3 shows
                    // it, and type 2 with network type 1 hides it.
                    if (stockType == 2 && getPreferences().getServiceNetworkType() != 1) {

                        tl.setRight2Visible(true);
                    } else {
                        tl.setRight2Visible(false);
                    }
                    dismissPopups();
                }
            }

            @Override
            public void onDismiss() {
                warehousePop.dismiss();
                img_arrow.setChecked(true);
            }
        });
        //筛选分类
        categoryPop.setOnSelectListener(new AccessoryInStorageSelectPop.OnSelectLsitener() {
            @Override
            public void onSelected(List<String> ids, List<String> names, List<Integer> types) {
                // 选中项id为空时，传空类型列表
                if (!TextUtils.isEmpty(ids.get(0)))
                    postFilter.setCategorylist(ids);
                else {
                    // An empty first id means no category restriction, so the list is cleared in
                    // place and postFilter sends an empty category list instead of one holding a
                    // blank id; ids [""] becomes []. The list the popup passed in is emptied as
                    // well.
                    ids.clear();
                    postFilter.setCategorylist(ids);
                }

                // Popups are closed before the reload so their arrow check boxes return to the
                // closed state.
                dismissPopups();
                if (postFilter != null) {
                    postFilter.setCategorylist(ids);
                    String json = new Gson().toJson(postFilter);
                    tv_select_type.setText(names.get(0));
                    applyFilter(json, warehouseId);
                }
            }

            @Override
            public void onDismiss() {
                categoryPop.dismiss();
                img_arrow_type.setChecked(true);
            }
        });
        //筛选库存状态
        statePop.setSelectListener(new InventorySelectStatePop.OnSelectLsitener() {
            @Override
            public void onSelected(List<String> ids, List<String> names) {
                // 选中项id为空时，传空状态列表
                if (!TextUtils.isEmpty(ids.get(0)))
                    postFilter.setStatelist(ids);
                else {
                    // Same rule for states: an empty first id clears the list, so the request
                    // carries an empty state list.
                    ids.clear();
                    postFilter.setStatelist(ids);
                }

                dismissPopups();
                if (postFilter != null) {
                    postFilter.setStatelist(ids);
                    String json = new Gson().toJson(postFilter);

                    tv_select_state.setText(names.get(0));
                    applyFilter(json, warehouseId);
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
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // The position is shifted down by one before indexing resultList, so position 1
                // opens the first record; the whole record goes to the detail screen as a
                // Serializable extra.
                Intent intent = new Intent(mContext, AccessoryOutStorageInfoDetailActivity.class);
                intent.putExtra("bean", (Serializable)
                        resultList.get(i - 1));
                startActivity(intent);
            }
        });
    }

    // 点击事件：选择仓库、库存状态、分类及日期筛选
    public void onViewClicked(View view) {
        // Single handler for every view bound for clicks. Each popup case first refreshes the
        // popup from the latest filter lists; tapping while that popup is open closes all open
        // popups instead.
        switch (view.getId()) {

            case R.id.rl_select_war:
                warehousePop.updateData(warehouseList);
                if (!warehousePop.isShowing()) {
                    warehousePop.showAsDropDown(tv_select_war);
                    // The check boxes act as arrows: unchecked while a popup is open, checked
                    // again by dismissPopups or by the popup's onDismiss.
                    img_arrow.setChecked(false);
                } else {
                    dismissPopups();

                }
                break;
            case R.id.rl_select_state:
                statePop.setStates(stateList);
                if (!statePop.isShowing()) {
                    statePop.showAsDropDown(tv_select_state);
                    img_arrow_state.setChecked(false);
                } else {
                    dismissPopups();
                }
                break;
            case R.id.rl_select_type:
                categoryPop.updateItems(categoryList);
                if (!categoryPop.isShowing()) {
                    categoryPop.showAsDropDown(tv_select_type);
                    img_arrow_type.setChecked(false);
                } else {
                    dismissPopups();
                }
                break;

            case R.id.tv_num_input_toggle: {
                // The first tap reveals the date panel. A tap while it shows clears both dates,
                // hides the panel and reloads page 1 without the date filter.
                if (!ll_num_input.isShown()) {
                    ll_num_input.setVisibility(View.VISIBLE);
                } else {
                    tv_date_start.setText("");
                    tv_date_end.setText("");
                    // These are read after the fields were cleared, so both are empty strings that
                    // overwrite any dates left in postFilter.
                    String startDate = tv_date_start.getText().toString();
                    String endDate = tv_date_end.getText().toString();
                    ll_num_input.setVisibility(View.GONE);
                    postFilter.setStartdate(startDate);
                    postFilter.setEnddate(endDate);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadList();
                }
                break;
            }
            case R.id.tv_date_start:
            case R.id.tv_date_end:
                // Records which field was tapped, because the shared picker reports only a date.
                dateTargetId = view.getId();
                showDatePicker();
                break;

            case R.id.tv_reset_search: {
                //判断是否有日期
                String startDate = tv_date_start.getText().toString();
                String endDate = tv_date_end.getText().toString();
                // Picking dates only fills the text fields; this button copies them into
                // postFilter and reloads page 1. The panel stays visible if at least one date is
                // set, so a start date with no end date keeps it open.
                if (TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate)) {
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
            }

            default:
                break;
        }
    }

    //    获取筛选框数据
    private void loadFilterData() {
        // Fetches the filter options for the current service space and network; on error the list
        // shows its empty view and load-more stays off.
        HttpRequestUtils.httpGet(ConstantValue.getExportStockDetailFilterUrl + "?serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" +
                getPreferences().getServiceNetworkId(), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showEmptyView();
                list_view.setPullLoadEnable(false);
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

                filterValue = bean.getResultValue();
//                获取库存状态
                stateList = bean.getResultValue().getStateList();
                categoryList = bean.getResultValue().getCategoryList();
                warehouseList = bean.getResultValue().getWarehouseList();


//                需要判断warehouseList的数量
                if (warehouseList.size() != 0) {
                    //获取仓库id
                    warehouseId = warehouseList.get(0).getID();
                    // The first warehouse becomes the default: its id drives loadList, its stock
                    // type decides the search button, and it is marked checked so the popup shows
                    // it selected.
                    stockType = warehouseList.get(0).getStockType();
                    warehouseList.get(0).setChecked(true);
                    tv_select_war.setText(warehouseList.get(0).getName());
                    // Same rule as the selection path: stock type 2 and service network type not 1.
                    if (stockType == 2 && getPreferences().getServiceNetworkType() != 1) {

                        tl.setRight2Visible(true);
                    } else {
                        tl.setRight2Visible(false);
                    }
                }

                // The category and state defaults are only marked checked here; of the two, only
                // the state id is written to postFilter below.
                if (categoryList.size() != 0) {
                    categoryList.get(0).setChecked(true);
                }

                if (stateList.size() != 0) {
                    stateList.get(0).setChecked(true);
                }
//                选中的仓库
                List<String> warehouseName = new ArrayList<>();
                if (warehouseList.size() != 0
                        && !TextUtils.isEmpty(bean.getResultValue().getWarehouseList().get(0).getID())) {
                    warehouseName.add(bean.getResultValue().getWarehouseList().get(0).getID());
                }

                // This local list shadows the stateList field, which keeps the full server list;
                // the state filter is set only when the first state has a non-empty id.
                List<String> stateList = new ArrayList<>();
                if (bean.getResultValue().getStateList().size() != 0
                        && !TextUtils.isEmpty(bean.getResultValue().getStateList().get(0).getID())) {
                    stateList.add(bean.getResultValue().getStateList().get(0).getID());
                    postFilter.setStatelist(stateList);
                }
                // With the defaults in place, the first page is requested; this is where the
                // initial list load starts.
                pageIndex = 1;
                showLoadingDialog();
                loadList();
            }
        });
    }

    //    展示日期选择控制器
    private void showDatePicker() {
        DatePickerDialog simpleDatePicker = new DatePickerDialog(this);
        simpleDatePicker.setOnDateChangeListener(this);
        simpleDatePicker.setDisplayText(true, "请选择日期");
        simpleDatePicker.show();
    }

    //    加载列表
    private void loadList() {
        // Builds the query from current state: warehouseId, searchKey, postFilter as URL-encoded
        // JSON, pageIndex and a fixed page size of 20. Callers set pageIndex first, because page 1
        // replaces the list and higher pages append to it.
        HttpRequestUtils.httpGet(ConstantValue.getExportStockDetailBySearchKeyUrl + "?serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&serviceNetWorkId=" +
                getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&warehouseid="
                + warehouseId + "&searchkey=" + searchKey + "&condition=" + Uri.encode(new Gson().toJson(postFilter)) + "&pageIndex=" + pageIndex + "&pageSize=" + 20, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Stops the refresh and load-more animations and hides the loading dialog that
                // callers opened.
                list_view.stopRefresh();
                list_view.stopLoadMore();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Page 1 replaces the list and later pages append; after onLoadMore moves
                // pageIndex from 1 to 2, the new rows go after those already shown.
                if (pageIndex == 1)
                    resultList.clear();
                Gson gson = new Gson();
                AccessoryInStorageInfoBean inventoryDetailBean = gson.fromJson(result, AccessoryInStorageInfoBean.class);
                // Rows are added only for result code 0; any other code leaves the list unchanged,
                // or empty when this was page 1.
                if (inventoryDetailBean.getResultCode() == 0) {

                    resultList.addAll(inventoryDetailBean.getResultValue());
                }

                // Load-more is on whenever the list holds at least one row and off when it is
                // empty.
                if (resultList == null || resultList.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                }
                adapter.setData(resultList);

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // A "dismiss" message posted by any sender closes the open popups; ThreadMode.MAIN
        // delivers it on the UI thread, where the popup calls must run.
        if (messageEvent.getMessage().equals("dismiss")) {
            dismissPopups();
        }
    }


    @Override
    public void onDestroy() {
        // The unregister below balances the register call in initData; without it the default
        // EventBus would keep a reference to the destroyed activity.
        super.onDestroy();
        // 取消订阅者
        EventBus.getDefault().unregister(this);
    }

    /**
     * Closes only the popups that are showing and resets each one's arrow check box; the null
     * checks let it run before initView has created the popups.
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
        if (categoryPop != null && categoryPop.isShowing()) {
            categoryPop.dismiss();
            img_arrow_type.setChecked(true);
        }
    }


    public void applyFilter(String condition, String warehouseId) {
        // Stores the warehouse and condition JSON, then restarts at page 1. loadList builds its
        // condition from postFilter, so callers update postFilter before calling this.
        this.warehouseId = warehouseId;
        conditionJson = condition;
        showLoadingDialog();
        pageIndex = 1;
        loadList();

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads from page 1, which clears resultList when the response arrives.
        pageIndex = 1;
        loadList();
    }

    /**
     * 加载更多数据
     */
    @Override
    public void onLoadMore() {
        // pageIndex is advanced before the call because loadList reads it to choose the page.
        pageIndex += 1;
        loadList();
    }

    @Override
    public void onDateChanged2(Date date) {
        // The date is formatted with FormatUtils.df1 and written only to the field recorded in
        // dateTargetId; postFilter is not changed until the reset search button is tapped.
        String monthBd = FormatUtils.df1.format(date);
        switch (dateTargetId) {
            case R.id.tv_date_start:
                tv_date_start.setText(monthBd);
                break;
            case R.id.tv_date_end:
                tv_date_end.setText(monthBd);
                break;
        }
    }
}
