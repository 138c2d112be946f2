/*
 * Shows a paged list of stock-out orders (the request uses type=2) that can be searched, filtered,
 * refreshed, paged and reset, and it opens detail, create and extra screens. All reload paths
 * share pageIndex, searchKey, condition and resultList. Most of them set pageIndex to 1 and call
 * loadList, which builds the GET URL from these values and the stored preferences. loadFilter
 * fetches the filter options into filterResult, and the filter pop receives that value each time
 * it opens. addListneer attaches listeners to filterPop and storageDialog, which initView creates,
 * so initView must run first.
 */
package com.elneto.esh.activity.application.accessory.accessoryoutwarehouse;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.adapter.application.accessory.accessoryinwarehouse.AccessoryInStorageAdapter;
import com.elneto.esh.adapter.common.MoreOperationAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.accessory.accessoryinwarehouse.AccessoryInStorageFilterPostBean;
import com.elneto.esh.domain.application.accessory.accessoryinwarehouse.AccessoryInstorageFilterBean;
import com.elneto.esh.domain.application.accessory.accessoryinwarehouse.InStorageListBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.application.accessory.accessoryinwarehouse.AccessoryInStorageDialog;
import com.elneto.esh.view.popanddialog.application.accessory.accessoryinwarehouse.AccessoryInStorageFilterPop;
import com.elneto.esh.view.popanddialog.application.accessory.accessoryoutwarehouse.AccessoryOutStorageFilterPop;
import com.elneto.esh.view.popanddialog.common.ListPopupWindow;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AccessoryOutStorageActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    /**
     * These fields are package-visible so the view binder can assign them and null them.
     */
    XListView list_view;
    TextView tv_show;
    SimpleSearchView mySimpleSearchView;
    LinearLayout ll_show;
    TitleLayout tl;
    ImageView img_create;
    private AccessoryInStorageAdapter adapter;
    //页面索引
    private int pageIndex = 1;
    //搜索
    private String searchKey = "";
    //筛选数据（json）
    private String condition = "";
    //页面数据集合
    private List<InStorageListBean.ResultValueBean> resultList = new ArrayList<>();
    /**
     * Created in initView; on every open it is handed the current filterResult.
     */
    private AccessoryOutStorageFilterPop filterPop;
    /**
     * Stays null until a loadFilter response with ResultCode 0 arrives; it is passed to the pop as
     * is, even when null.
     */
    private AccessoryInstorageFilterBean.ResultValueBean filterResult;
    //记录筛选的标签
    private List<String> filterLabels = new ArrayList<>();
    /**
     * The last submitted filter; its Gson JSON is what condition holds.
     */
    private AccessoryInStorageFilterPostBean filterPostBean;

    private AccessoryInStorageDialog storageDialog;

    //更多操作菜单
    private ListPopupWindow listPopupWindow;

    //更多操作列表
    private List<String> moreOperations = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_accessory_out_storage_list;
    }

    @Override
    public void initData() {
        loadFilter();
        // This label must match the case in setOperation exactly, or choosing it does nothing.
        moreOperations.add("备件出库明细");
    }

    @Override
    public void addListneer() {
        img_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog only opens when it is not already showing; its two texts are set
                // after show.
                if (storageDialog != null && !storageDialog.isShowing()) {
                    storageDialog.show();
                    storageDialog.setTexts("出库单", "领料单");
                }
            }
        });
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, AccessoryOutStorageDetailActivity.class);
                // List positions are one ahead of resultList, so position 1 maps to index 0.
                intent.putExtra("id", resultList.get(position - 1).getID());
                String title;
                // A productType of 1 selects the first title, and any other value selects the
                // second.
                if (resultList.get(position - 1).getProductType() == 1) {
                    title = "配件出库单";
                } else {
                    title = "成品出库单";
                }
                intent.putExtra("title", title);
                startActivity(intent);
            }
        });
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                search();
                return false;
            }
        });
        // Clearing the query reloads page 1 without the search key but keeps the filter condition.
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                searchKey = "";
                pageIndex = 1;
                resultList.clear();
                showLoadingDialog();
                loadList();
            }
        });
        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void afterTextChanged(Editable charSequence) {
                // Only a fully emptied box triggers a reload; partial edits wait for submit.
                if (charSequence != null && charSequence.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    resultList.clear();
                    showLoadingDialog();
                    loadList();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            }
        });
        filterPop.setOnSubmitClickListener(new AccessoryInStorageFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(AccessoryInStorageFilterPostBean bean, AccessoryInStorageFilterPostBean labelBean) {
                filterPostBean = bean;
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                // With a null bean the list is not reloaded, but the labels are still rebuilt from
                // labelBean.
                if (filterPostBean != null) {
                    resultList.clear();
                    condition = new Gson().toJson(bean);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadList();
                }
                filterLabels.clear();
                // Labels are added in this order: warehouses, then categories, then at most one
                // date label.
                if (labelBean.getWarehouselist() != null && labelBean.getWarehouselist().size() != 0) {
                    for (int i = 0; i < labelBean.getWarehouselist().size(); i++) {
                        filterLabels.add(labelBean.getWarehouselist().get(i));
                    }
                }
                if (labelBean.getCategorylist() != null && labelBean.getCategorylist().size() != 0) {
                    for (int i = 0; i < labelBean.getCategorylist().size(); i++) {
                        filterLabels.add(labelBean.getCategorylist().get(i));
                    }
                }
                // With both dates the label reads "start至end"; with only one date, that date alone
                // is shown.
                if (!TextUtils.isEmpty(labelBean.getStartdate()) && !TextUtils.isEmpty(labelBean.getEnddate())) {
                    filterLabels.add("创建日期：" + labelBean.getStartdate() + "至" + labelBean.getEnddate());
                } else if (!TextUtils.isEmpty(labelBean.getStartdate()) && TextUtils.isEmpty(labelBean.getEnddate())) {
                    filterLabels.add("创建日期：" + labelBean.getStartdate());
                } else if (TextUtils.isEmpty(labelBean.getStartdate()) && !TextUtils.isEmpty(labelBean.getEnddate())) {
                    filterLabels.add("创建日期：" + labelBean.getEnddate());
                }
                if (filterLabels.size() != 0) {
                    ll_show.setVisibility(View.VISIBLE);
                    String tags = "";
                    for (int j = 0; j < filterLabels.size(); j++) {
                        tags += filterLabels.get(j) + ",";
                    }
                    // The loop leaves a trailing comma, for example labels A and B give "A,B,",
                    // which is trimmed to "A,B".
                    if (tags.endsWith(",")) {
                        tags = tags.substring(0, tags.length() - 1);
                    }
                    tv_show.setText(tags);
                } else {
                    ll_show.setVisibility(View.GONE);
                }

            }
        });
        storageDialog.setOnItemClickListener(new AccessoryInStorageDialog.OnItemClickListener() {
            @Override
            public void onConfirm() {
                Intent intent = new Intent(mContext, CreateGetMaterialActivity.class);
                startActivity(intent);
            }

            @Override
            public void onCancel() {
                Intent intent = new Intent(mContext, CreateOutStorageActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initView() {
        img_create.setVisibility(View.VISIBLE);
        // Right icon 2 toggles the filter pop under the title bar, and right icon 3 opens the
        // more-operations menu.
        tl.setBackVisible(false).setRight2Image(R.mipmap.filter).setRight3Image(R.mipmap.mord_list).setRight2Visible(true).setRight3Visible(true).setOnRight2Listener(new TitleLayout.OnRight2Listener() {
            @Override
            public void onRight2Click() {
                // This may pass null if loadFilter has not yet succeeded.
                filterPop.setFilterResult(filterResult);
                filterPop.toggle(tl);
            }
        }).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                if (listPopupWindow != null && !listPopupWindow.isShowing()) {
                    // A fresh adapter is built from moreOperations each time the menu opens.
                    MoreOperationAdapter adapter = new MoreOperationAdapter(mContext, moreOperations);
                    listPopupWindow.setAdapter(adapter);
                    listPopupWindow.showAsDropDown(tl.getRight3View(), 0,
                            DensityUtil.dip2px(mContext, 10));
                }
            }
        });
        list_view.setXListViewListener(this);//下拉刷新上拉加载
        list_view.setPullRefreshEnable(true);
        // Load-more stays off until loadList receives a non-empty list.
        list_view.setPullLoadEnable(false);
        adapter = new AccessoryInStorageAdapter(this, resultList);
        adapter.setOperationType(1);
        list_view.setAdapter(adapter);
        filterPop = new AccessoryOutStorageFilterPop(this);
        storageDialog = new AccessoryInStorageDialog(this);
        listPopupWindow = new ListPopupWindow(this);
        // The menu position indexes into moreOperations.
        listPopupWindow.setOnItemClickListener(position -> setOperation(position));
    }

    /**
     * Labels without a case fall through and do nothing.
     */
    private void setOperation(int position) {
        String operation = moreOperations.get(position);
        switch (operation) {
            case "备件出库明细":
                startActivity(new Intent(mContext, AccessoryOutStorageInfoActivity.class));
                break;
        }
    }

    @Override
    public void onLoadMore() {
        pageIndex += 1;
        loadList();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reloads page 1 with the current search key and condition, so the list
        // reflects changes made on screens opened from here.
        showLoadingDialog();
        pageIndex = 1;
        loadList();
    }

    /**
     * Reset clears the filter condition, the filter pop and the label bar, but keeps searchKey.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_first_data:
                showLoadingDialog();
                resultList.clear();
                condition = "";
                pageIndex = 1;
                loadList();
                loadFilter();
                filterPop.reset(filterResult);
                ll_show.setVisibility(View.GONE);
                break;
        }
    }

    private void search() {
        // An empty query only shows the hint toast and leaves the list as it is.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.search_hint);
        } else {
            pageIndex = 1;
            resultList.clear();
            showLoadingDialog();
            loadList();
        }
    }

    /**
     * 筛选数据
     */
    private void loadFilter() {
        // The base URL is followed directly by the service space id, so it must end with a query
        // parameter that takes that value.
        HttpRequestUtils.httpGet(ConstantValue.getExportStockFilterUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId(), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // This hides the same loading dialog that loadList uses, so whichever request
                // finishes first dismisses it.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                try {
                    if (t != null) {
                        JSONObject object = new JSONObject(t);
                        // getInt throws when ResultCode is absent, and the catch only logs it; a
                        // non-zero code keeps the previous filterResult.
                        int resultCode = object.getInt("ResultCode");
                        if (resultCode == 0) {
                            AccessoryInstorageFilterBean bean = new Gson().fromJson(t, AccessoryInstorageFilterBean.class);
                            filterResult = bean.getResultValue();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 加载列表数据
     */
    private void loadList() {
        // The page number is captured so a late response can be matched against the current
        // pageIndex. For example, a page 3 response that arrives after a refresh has set pageIndex
        // to 1 is dropped.
        final int requestPage = pageIndex;
        // condition and searchKey are URI-encoded because they can hold JSON and free text; the
        // page size is fixed at 20.
        HttpRequestUtils.httpGet(ConstantValue.getStockOrderBySearchKeyUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId() + "&type=2&condition=" + Uri.encode(condition) + "&searchKey="
                + Uri.encode(searchKey) + "&pageSize=20&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Any error shows the empty view and turns off load-more, even when earlier pages
                // are still in resultList.
                super.onError(ex, isOnCallback);
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // Both indicators are stopped, whichever gesture started the request.
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (requestPage != pageIndex) {
                    return;
                }
                // Page 1 replaces the list here too, which covers onRefresh and onResume, since
                // neither clears it first.
                if (pageIndex == 1) {
                    resultList.clear();
                }
                InStorageListBean bean = new Gson().fromJson(t, InStorageListBean.class);
                // A ResultCode of -1 on a later page means no more rows: the toast is shown and
                // the list is left unchanged. On page 1 this code is not handled specially.
                if (pageIndex != 1) {
                    if (bean.getResultCode() == -1) {
                        showToast(R.string.no_more_data);
                        return;
                    }
                }
                if (bean.getResultValue() != null) {
                    resultList.addAll(bean.getResultValue());
                }
                // Load-more stays on while the list is non-empty, so the end of the list is
                // detected only through the -1 code.
                if (resultList == null || resultList.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                }
                // The adapter is given the same list instance that this activity keeps changing.
                adapter.setData(resultList);
            }
        });
    }
}
