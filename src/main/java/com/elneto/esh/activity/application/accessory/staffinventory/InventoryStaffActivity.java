/*
 * Shows a paged, pull-to-refresh list of stock for a chosen staff member, stock type and count
 * range. On start it registers for EventBus and fetches filter options; that response preselects
 * the first staff and type entries, writes their IDs into filterResult, and only then requests
 * page 1. A staff choice comes back from InventoryNetListActivity through onActivityResult, a type
 * choice from a drop-down popup, and a count range from two text fields. Each of these updates
 * filterResult or type and reloads from page 1. filterResult, type and pageIndex are the shared
 * state that every stock request puts into its URL.
 */
package com.elneto.esh.activity.application.accessory.staffinventory;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.activity.application.accessory.netinventory.InventoryNetListActivity;
import com.elneto.esh.adapter.application.accessory.staffinventory.StaffInventoryAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.accessory.netinventory.InventoryFilterResulter;
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.domain.common.InventoryFilterBean;
import com.elneto.esh.domain.common.OrganizeInventoryBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.MessageEvent;
import com.elneto.esh.view.popanddialog.application.accessory.staffinventory.InventorySelectStaffPop;
import com.elneto.esh.view.popanddialog.application.accessory.staffinventory.InventorySelectStaffTypePop;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InventoryStaffActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    XListView list_view;
    TextView tv_select_net;
    TextView tv_select_type;
    CheckBox img_arrow;
    CheckBox img_arrow_type;
    LinearLayout ll_num_input;
    EditText et_num_end;
    EditText et_num_start;
    TitleLayout tl;
    /**
     * Sent as the type query parameter of every stock request and passed to the search screen; the
     * type popup replaces it with the chosen ID.
     */
    private String type     = "1";
    private String typeName = "";
    private InventorySelectStaffPop      staffPop;
    private InventorySelectStaffTypePop  staffTypePop;
    /**
     * Serialized to JSON as the condition parameter of each stock request; it carries the staff
     * IDs, type IDs and count bounds.
     */
    private InventoryFilterResulter      filterResult = new InventoryFilterResulter();
    /**
     * Rows accumulated across pages; cleared only when a page-1 response arrives.
     */
    private List<OrganizeInventoryBean.ResultValueBean.Bean>
             stockList                                = new ArrayList<>();
    /**
     * Both lists stay null until the filter-option request succeeds.
     */
    private  List<BaseFilter> staffList;
    private  List<BaseFilter> typeList;
    private StaffInventoryAdapter adapter;
    private String filterJson  = "";
    private String searchKey   = "";
    private int    pageIndex   = 1;
    private final  int requestCode = 102;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_inventory_staff;
    }

    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        loadFilterOptions();
    }

    @Override
    public void addListneer() {
        // Dereferences staffPop and staffTypePop, so it depends on initView having created them
        // first.
        staffPop.setSelectListener(new InventorySelectStaffPop.OnSelectLsitener() {
            @Override
            public void onSelected(List<String> stringList, List<String> typeNameList) {
                // An empty first ID counts as no staff filter: the list is cleared, so the
                // condition carries an empty staff list. get(0) requires at least one entry.
                if(!TextUtils.isEmpty(stringList.get(0))){
                    filterResult.setStaffList(stringList);
                }else {
                    stringList.clear();
                    filterResult.setStaffList(stringList);
                }
                dismissPopups();
                if(filterResult != null) {
                    // This local shadows the filterJson field; reloadWithFilter stores it there.
                    String filterJson = new Gson().toJson(filterResult);
                    tv_select_net.setText(typeNameList.get(0));
                    reloadWithFilter(filterJson, type);
                }
            }

            @Override
            public void onDismiss() {
                dismissPopups();
            }
        });
        staffTypePop.setSelectListener(new InventorySelectStaffTypePop.OnSelectLsitener() {
            @Override
            public void onSelected(List<String> stringList, List<String> typeNameList) {
                dismissPopups();
                if(filterResult != null) {
                    String filterJson = new Gson().toJson(filterResult);
                    // The chosen type goes into the type field, which is sent as its own query
                    // parameter, not into filterResult.
                    type = stringList.get(0);
                    typeName = typeNameList.get(0);
                    tv_select_type.setText(typeName);
                    reloadWithFilter(filterJson, type);
                }
            }

            @Override
            public void onDismiss() {
                dismissPopups();
            }
        });
    }

    @Override
    public void initView() {
        // The search icon opens InventoryStaffSearchActivity with the current type.
        tl.setRightTextVisible(false).setRight3Image(R.mipmap.search).setRight3Visible(true).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                Intent intent = new Intent(mContext,InventoryStaffSearchActivity.class);
                intent.putExtra("type",type);
                startActivity(intent);
            }
        });
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more starts off and is switched on only after a response leaves a non-empty list.
        list_view.setPullLoadEnable(false);
        adapter = new StaffInventoryAdapter(mContext);
        list_view.setAdapter(adapter);
        staffPop = new InventorySelectStaffPop(mContext);
        staffTypePop = new InventorySelectStaffTypePop(mContext);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The requestCode parameter shadows the field, so this.requestCode (102) matches only
        // replies from the staff picker launched in onViewClicked.
        if(requestCode == this.requestCode && resultCode == RESULT_OK) {
            // Only the first entry of the returned list is used.
            List<BaseFilter> list = (List<BaseFilter>) data.getSerializableExtra("list");
            List<String> idList = new ArrayList<>();
            idList.add(list.get(0).getID());

            if (!TextUtils.isEmpty(idList.get(0))) {
                filterResult.setStaffList(idList);
            } else {
                idList.clear();
                filterResult.setStaffList(idList);
            }

            tv_select_net.setText(list.get(0).getName());
            String filterJson = new Gson().toJson(filterResult);
            reloadWithFilter(filterJson, type);
            // Marks only the returned ID as checked, so the picker shows that entry selected the
            // next time staffList is passed to it.
            for(int i=0; i<staffList.size(); i++) {
                if(list.get(0).getID().equals(staffList.get(i).getID())) {
                    staffList.get(i).setChecked(true);
                } else {
                    staffList.get(i).setChecked(false);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Override
    public void onLoadMore() {
        // Incremented before the request, so onSuccess sees a page other than 1 and appends
        // instead of replacing.
        pageIndex++;
        loadStockList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent){
        // Any other message is ignored; a "dismiss" event posted elsewhere closes both popups on
        // the main thread.
        if(messageEvent.getMessage().equals("dismiss")){
            dismissPopups();
        }
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadStockList();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 员工
            case R.id.rl_select_war:
                Intent intent = new Intent(mContext, InventoryNetListActivity.class);
                // The list is passed with its checked flags; the Serializable cast requires the
                // runtime list to be serializable.
                intent.putExtra("data",(Serializable)staffList);
                intent.putExtra("title","员工");
                startActivityForResult(intent, requestCode);
                break;
            // 类型
            case R.id.rl_select_state:
                staffTypePop.setTypes(typeList);
                // Acts as a toggle: the first tap shows the popup under tv_select_net and unchecks
                // its arrow, and a second tap closes both popups.
                if(!staffTypePop.isShowing()) {
                    staffTypePop.showAsDropDown(tv_select_net);
                    img_arrow_type.setChecked(false);
                } else {
                    dismissPopups();
                }
                break;
            case R.id.tv_num_filter:
                // When the range row is visible, a tap clears both fields, hides the row and
                // reloads, removing the range filter; when the row is hidden, the tap only shows
                // it and sends no request.
                if(ll_num_input.isShown()){//收
                    et_num_start.setText("");
                    et_num_end.setText("");
                    // These reads return the strings just cleared, so count1 and count2 both
                    // become empty.
                    String beginNum = et_num_start.getText().toString();
                    String endNum   = et_num_end.getText().toString();
                    ll_num_input.setVisibility(View.GONE);
                    filterResult.setCount1(beginNum);
                    filterResult.setCount2(endNum);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadStockList();
                }else {
                    ll_num_input.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_btn:
                String beginNum = et_num_start.getText().toString();
                String endNum   = et_num_end.getText().toString();
                // The row is hidden only when both bounds are empty. Either way, both values,
                // empty or not, are written and page 1 is reloaded.
                if (TextUtils.isEmpty(beginNum) && TextUtils.isEmpty(endNum)){
                    ll_num_input.setVisibility(View.GONE);
                }else {
                    ll_num_input.setVisibility(View.VISIBLE);
                }
                filterResult.setCount1(beginNum);
                filterResult.setCount2(endNum);
                pageIndex = 1;
                showLoadingDialog();
                loadStockList();
                break;
        }
    }

    // 获取库存列表信息
    private void loadStockList() {
        // The query is built by plain concatenation: serviceSpaceId directly after the base URL,
        // then searchKey, type, condition as filterResult JSON, serviceNetworkId, pageIndex, a
        // fixed pageSize of 20, and userId.
        HttpRequestUtils.httpGet(ConstantValue.getStaffStockUrl+getPreferences().getServiceSpaceId()+"&searchKey="+searchKey+"&type="+type
                +"&condition="+new Gson().toJson(filterResult)+"&serviceNetworkId="+getPreferences().getServiceNetworkId()+"&pageIndex="+pageIndex+"&pageSize=20"+"&userId="+getPreferences().getUserId(), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Page 1 replaces the list and later pages append. For example, a pull-to-refresh
                // sets pageIndex to 1, so old rows are cleared before the new page is added.
                if (pageIndex == 1) {
                    stockList.clear();
                }
                OrganizeInventoryBean data = new Gson().fromJson(result, OrganizeInventoryBean.class);
                List<OrganizeInventoryBean.ResultValueBean.Bean> productStock = data.getResultValue().getProductStock();
                List<OrganizeInventoryBean.ResultValueBean.Bean> accessoryStock = data.getResultValue().getAccessoryStock();

                // Only the list matching resultValue's type is kept: type 2 takes productStock,
                // type 1 takes accessoryStock, and any other type adds nothing. Each row is tagged
                // with that type through setTypeInt.
                if(productStock != null && data.getResultValue().getType()==2) {
                    for(int i=0; i<productStock.size(); i++) {
                        productStock.get(i).setTypeInt(2);
                    }
                    stockList.addAll(productStock);
                }
                if(accessoryStock != null && data.getResultValue().getType()==1) {
                    for(int i=0; i<accessoryStock.size(); i++) {
                        accessoryStock.get(i).setTypeInt(1);
                    }
                    stockList.addAll(accessoryStock);
                }

                // Empty view and disabled load-more follow the accumulated list, not just this
                // page.
                if (stockList == null || stockList.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                }
                // A later page answered with resultCode -1 shows the no-more-data toast; load-more
                // stays enabled because the list is not empty.
                if (pageIndex != 1 && data.getResultCode() == -1) {
                    showToast(R.string.no_more_data);
                }
                // The adapter receives the same list instance on every call.
                adapter.setData(stockList);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failure shows the empty view even if earlier pages are loaded; stockList
                // itself is left as it was.
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Ends both list indicators and the loading dialog whichever way the request
                // finished.
                list_view.stopRefresh();
                list_view.stopLoadMore();
                hideLoadingDialog();
            }
        });
    }



    // 获取过滤器选项
    private void loadFilterOptions() {
        HttpRequestUtils.httpGet(ConstantValue.getStaffStockFilterUrl + getPreferences().getServiceSpaceId() +"&serviceNetworkId="+getPreferences().getServiceNetworkId() , new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                InventoryFilterBean data = new Gson().fromJson(result, InventoryFilterBean.class);
                staffList = data.getResultValue().getStaffList();
                typeList = data.getResultValue().getTypeList();

                // The first staff and type entries are preselected as checked. If their ID is
                // non-empty, it also seeds filterResult; an empty first ID leaves that filter
                // unset.
                if(staffList.size()!=0) {
                    staffList.get(0).setChecked(true);
                }
                if(typeList.size()!=0) {
                    typeList.get(0).setChecked(true);
                }

                List<String> staffTemp = new ArrayList<>();
                if(staffList.size()!=0 && !TextUtils.isEmpty((data.getResultValue().getStaffList()).get(0).getID())) {
                    staffTemp.add((data.getResultValue().getStaffList()).get(0).getID());
                    filterResult.setStaffList(staffTemp);
                }
                List<String> typeTemp = new ArrayList<>();
                if(typeList.size()!=0 && !TextUtils.isEmpty((data.getResultValue().getTypeList()).get(0).getID())) {
                    typeTemp.add((data.getResultValue().getTypeList()).get(0).getID());
                    filterResult.setTypeList(typeTemp);
                }

                // The first stock request waits for the filter options, so page 1 already carries
                // the default filter.
                showLoadingDialog();
                pageIndex = 1;
                loadStockList();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showEmptyView();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }
        });
    }

    /**
     * 通过过滤器请求库存
     * @param filter
     */
    public void reloadWithFilter(String filter, String type) {
        // Stores the type and JSON, then restarts from page 1 with the loading dialog;
        // loadStockList builds its condition from filterResult directly.
        this.type = type;
        this.filterJson = filter;
        showLoadingDialog();
        pageIndex = 1;
        loadStockList();
    }

    //隐藏弹窗
    public void dismissPopups(){
        // The null checks cover calls made before initView created the popups. A checked arrow
        // marks a closed popup, matching the unchecking done when the type popup opens.
        if (staffPop != null){
            staffPop.dismiss();
            img_arrow.setChecked(true);
        }
        if (staffTypePop != null){
            staffTypePop.dismiss();
            img_arrow_type.setChecked(true);
        }
    }
}
