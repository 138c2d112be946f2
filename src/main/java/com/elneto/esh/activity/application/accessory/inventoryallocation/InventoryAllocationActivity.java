/*
 * Shows a paged list of stock allocation orders fetched from the server, with a search box, a
 * filter popup and a more-operations menu, and opens the create, detail and allocation-info
 * screens. Every reload path except load-more resets pageIndex to 1 and calls loadAllocationList,
 * whose URL carries the current searchKey, the JSON filterCondition and the page number. Its reply
 * replaces or extends resultList, which the adapter displays. loadFilterData fetches the options
 * for the filter popup into filterResultBean. Submitting the filter sets filterCondition and fills
 * tv_show with a comma-joined label line, and clear-all empties the condition again.
 */
package com.elneto.esh.activity.application.accessory.inventoryallocation;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.application.accessory.inventoryallocation.InventoryAllocationAdapter;
import com.elneto.esh.adapter.common.MoreOperationAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.accessory.accessoryinwarehouse.AccessoryInStorageFilterPostBean;
import com.elneto.esh.domain.application.accessory.accessoryinwarehouse.InStorageListBean;
import com.elneto.esh.domain.application.accessory.inventoryallocation.InventoryAllocationFilterBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.application.accessory.inventoryallocation.InventoryAllocationFilterPop;
import com.elneto.esh.view.popanddialog.common.ListPopupWindow;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class InventoryAllocationActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    /**
     * The view fields are assigned by the ViewBinder and nulled when it unbinds.
     */
    XListView list_view;
    TextView tv_goSearch;
    TextView tv_show;
    SimpleSearchView mySimpleSearchView;
    LinearLayout ll_show;
    TitleLayout tl; //顶部控件
    ImageView img_create;//创建按钮


    /**
     * 1-based page sent to the server; page 1 means the reply replaces the list instead of
     * extending it.
     */
    private int pageIndex = 1;
    /**
     * An empty string means no search term; the value is sent URL-encoded.
     */
    private String searchKey = "";
    /**
     * Gson JSON of the last submitted filter bean, or an empty string when no filter applies.
     */
    private String filterCondition = "";

    private AccessoryInStorageFilterPostBean filterPostBean;
    private InventoryAllocationFilterBean.ResultValueBean filterResultBean;// 筛选项bean
    private InventoryAllocationFilterPop filterPop;
    /**
     * This is the list handed to the adapter; it is changed in place and passed again through
     * setData after each reply.
     */
    private List<InStorageListBean.ResultValueBean> resultList = new ArrayList<>();
    /**
     * Rebuilt from scratch on each filter submit, then shown joined in tv_show.
     */
    private List<String> selectedFilterLabels = new ArrayList<>();

    private ListPopupWindow listPopupWindow;
    /**
     * Menu labels, filled in initData; setOperation matches entries by their text.
     */
    private List<String> moreOperations = new ArrayList<>();
    private InventoryAllocationAdapter inventoryAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inventory_allocation;
    }



    @Override
    public void initView() {

        img_create.setVisibility(View.VISIBLE);
        //设置右上角
        tl.setRight1Visible(false)
                .setRight2Image(R.mipmap.filter)
                .setRight3Image(R.mipmap.mord_list).setRight2Visible(true).setRight3Visible(true)
                .setOnRight2Listener(new TitleLayout.OnRight2Listener() {
                    @Override
                    public void onRight2Click() {
                        // The popup receives whatever filterResultBean holds at tap time; that
                        // value is filled asynchronously by loadFilterData.
                        filterPop.setFilterData(filterResultBean);
                        filterPop.showAt(tl);
                    }
                }).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                // Only when the popup exists and is not already visible is a fresh adapter built
                // from moreOperations, and the popup dropped 10 dp below the right icon 3.
                if (listPopupWindow != null && !listPopupWindow.isShowing()) {
                    MoreOperationAdapter adapter = new MoreOperationAdapter(mContext, moreOperations);
                    listPopupWindow.setAdapter(adapter);
                    listPopupWindow.showAsDropDown(tl.getRight3View(), 0, DensityUtil.dip2px(mContext, 10.0F));
                }
            }
        });

        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more stays off until a reply yields a non-empty list.
        list_view.setPullLoadEnable(false);
        inventoryAdapter = new InventoryAllocationAdapter(this, resultList);
        list_view.setAdapter(inventoryAdapter);

        // filterPop is created here and addListneer registers on it, so initView has to run before
        // addListneer.
        filterPop = new InventoryAllocationFilterPop(this);
        listPopupWindow = new ListPopupWindow(this);  //更多操作
        listPopupWindow.setOnItemClickListener((position) -> {
            setOperation(position);  //设置更多操作点击事件
        });
    }

    @Override
    public void initData() {
        loadFilterData();
        moreOperations.add("仓库调拨明细");
    }


    /**
     * 设置更多操作点击事件
     */
    private void setOperation(int position) {
        // The action is chosen by label text, not by index, so reordering moreOperations keeps it
        // working.
        String operation = moreOperations.get(position);
        if ("仓库调拨明细".equals(operation)) {
            startActivity(new Intent(mContext, InventoryAllocationInfoActivity.class));
        }
    }


    @Override
    public void addListneer() {
        //跳转到添加界面
        img_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, CreateInventoryAllocationActivity.class);
                startActivity(intent);
            }
        });
        //点击跳转到详情界面
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, InventoryAllocationDetailActivity.class);
                // The position is shifted by one: a tap at list position 1 reads
                // resultList.get(0).
                intent.putExtra("id", resultList.get(position - 1).getID());
                // Product type 1 gets the accessory allocation title; any other value gets the
                // finished-product title.
                intent.putExtra("title", resultList.get(position - 1).getProductType() == 1 ? "配件库存调拨单" : "成品库存调拨单");
                startActivity(intent);
            }
        });

        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                performSearch();
                return false;
            }
        });

        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Deleting the query drops the search term and reloads page 1 with only the filter
                // condition.
                searchKey = "";
                pageIndex = 1;
                resultList.clear();
                showLoadingDialog();
                loadAllocationList();
            }
        });

        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (null != editable) {
                    // Only an emptied box triggers a reload; typing alone does not search until a
                    // submit or a tap on tv_goSearch.
                    if (editable.length() == 0) {
                        searchKey = "";
                        pageIndex = 1;
                        resultList.clear();
                        showLoadingDialog();
                        loadAllocationList();
                    }
                }
            }
        });

        //设置筛选
        filterPop.setOnSubmitClickListener(new InventoryAllocationFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(AccessoryInStorageFilterPostBean tempfilterPostBean, AccessoryInStorageFilterPostBean isfilterPostBean) {
                filterPostBean = tempfilterPostBean;

                if (null != filterPop && filterPop.isShowing()) {
                    filterPop.dismiss();
                }

                // The list reloads only when a condition bean was returned, but the labels below
                // are rebuilt either way.
                if (filterPostBean != null) {
                    resultList.clear();
                    filterCondition = new Gson().toJson(tempfilterPostBean);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadAllocationList();
                }

                selectedFilterLabels.clear();
                // Names from both the source and the target warehouse lists become labels, source
                // first.
                if (isfilterPostBean.getWarehouselist() != null && isfilterPostBean.getWarehouselist().size() != 0) {
                    for (int i = 0; i < isfilterPostBean.getWarehouselist().size(); i++) {
                        selectedFilterLabels.add(isfilterPostBean.getWarehouselist().get(i));
                    }
                }
                if (isfilterPostBean.getTargetwarehouselist() != null && isfilterPostBean.getTargetwarehouselist().size() != 0) {
                    for (int i = 0; i < isfilterPostBean.getTargetwarehouselist().size(); i++) {
                        selectedFilterLabels.add(isfilterPostBean.getTargetwarehouselist().get(i));
                    }
                }
                // With both dates the label joins start and end with 至, with one date it shows
                // that date alone, and with neither no date label is added.
                if (!TextUtils.isEmpty(isfilterPostBean.getStartdate()) && !TextUtils.isEmpty(isfilterPostBean.getEnddate())) {
                    selectedFilterLabels.add("创建日期：" + isfilterPostBean.getStartdate() + "至" + isfilterPostBean.getEnddate());
                } else if (!TextUtils.isEmpty(isfilterPostBean.getStartdate()) && TextUtils.isEmpty(isfilterPostBean.getEnddate())) {
                    selectedFilterLabels.add("创建日期：" + isfilterPostBean.getStartdate());
                } else if (TextUtils.isEmpty(isfilterPostBean.getStartdate()) && !TextUtils.isEmpty(isfilterPostBean.getEnddate())) {
                    selectedFilterLabels.add("创建日期：" + isfilterPostBean.getEnddate());
                }

                // For labels A and B the loop builds "A,B," and the trailing comma is cut to give
                // "A,B"; with no labels the row is hidden.
                if (selectedFilterLabels.size() != 0) {
                    ll_show.setVisibility(View.VISIBLE);
                    String showText = "";
                    for (int i = 0; i < selectedFilterLabels.size(); i++) {
                        showText += selectedFilterLabels.get(i) + ",";
                    }
                    if (showText.endsWith(",")) {
                        showText = showText.substring(0, showText.length() - 1);
                    }
                    tv_show.setText(showText);
                } else {
                    ll_show.setVisibility(View.GONE);
                }
            }
        });
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_goSearch:
                searchKey = mySimpleSearchView.getQueryText();
                performSearch();
                break;
            // Clear-all drops the filter condition but keeps searchKey. It reloads the list and
            // the filter options and hides the label row, and it resets the popup with the bean
            // already held, since loadFilterData replies later.
            case R.id.tv_clearAll:
                showLoadingDialog();
                resultList.clear();
                filterCondition = "";
                pageIndex = 1;
                loadAllocationList();
                loadFilterData();
                filterPop.reset(filterResultBean);
                ll_show.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 执行搜索
     */
    private void performSearch() {
        // An empty key shows a hint instead of loading; clearing the search is handled by the
        // delete and text listeners.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.search_hint);
        } else {
            pageIndex = 1;
            resultList.clear();
            showLoadingDialog();
            loadAllocationList();
        }
    }


    /**
     * 加载筛选条件
     */
    private void loadFilterData() {
        // Filter options are scoped by the stored service space and network ids.
        HttpRequestUtils.httpGet(ConstantValue.getAllocateStockFilterUrl + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId(), new HttpCommonCallBackListener() {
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
                        JSONObject jsonObj = new JSONObject(result);
                        // Only ResultCode 0 replaces filterResultBean; other codes or a JSON error
                        // leave the previous value in place.
                        int resultCode = jsonObj.getInt("ResultCode");
                        if (resultCode == 0) {
                            InventoryAllocationFilterBean bean = new Gson().fromJson(result, InventoryAllocationFilterBean.class);
                            filterResultBean = bean.getResultValue();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    private void loadAllocationList() {
        // Page size is fixed at 20 and type at 3; condition and searchKey go through Uri.encode so
        // JSON braces, quotes and spaces survive in the query string.
        HttpRequestUtils.httpGet(ConstantValue.getStockOrderBySearchKeyUrl + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&userId=" + getPreferences().getUserId()
                + "&type=3&condition=" + Uri.encode(filterCondition)
                + "&searchKey=" + Uri.encode(searchKey)
                + "&pageSize=" + 20 + "&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // On error the empty view shows and load-more is disabled, while resultList keeps
                // its rows.
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Both indicators are stopped, whichever gesture started the request.
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Page 1 is cleared here as well because onRefresh and onResume request it without
                // clearing the list first.
                if (pageIndex == 1) {  //如果是刷新的话，清空集合
                    resultList.clear();
                }
                InStorageListBean bean = new Gson().fromJson(result, InStorageListBean.class);
                // ResultCode -1 on a later page is shown as "no more data".
                if (pageIndex != 1 && bean.getResultCode() == -1) {
                    showToast(R.string.no_more_data);
                }
                if (bean.getResultValue() != null) {
                    resultList.addAll(bean.getResultValue());
                }
                // Only an empty page 1 shows the empty view. With 20 rows loaded and an empty page
                // 2, the list keeps its 20 rows and load-more stays enabled.
                if ((null == resultList || resultList.size() == 0) && pageIndex == 1) {  //如果数据源为空
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                }
                inventoryAdapter.setData(resultList);
            }
        });
    }


    /**
     * 下拉刷新操作
     */
    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadAllocationList();
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMore() {
        // The page advances before the request and is not stepped back when that page comes back
        // empty or fails.
        pageIndex += 1;
        loadAllocationList();
    }

    @Override
    protected void onResume() {
        // Page 1 reloads on every resume, including the return from the create and detail screens.
        super.onResume();
        showLoadingDialog();
        pageIndex = 1;
        loadAllocationList();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
