/*
 * Lists net allocations page by page in a pull-to-refresh list, with a title bar that offers
 * search, a filter pop-up and a more-operations menu. Every list load goes through
 * loadAllocations, which sends the shared pageIndex and the JSON filter in condition and collects
 * the replies in allocationList. onResume, pull-to-refresh, load-more, a filter submit and the
 * reset tap only adjust those two fields before calling it. Filter options arrive separately from
 * loadFilterData into filterBean, which the filter pop-up receives each time it opens.
 */
package com.elneto.esh.activity.application.accessory.netallocation;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.application.accessory.netallocation.AllocationAdapter;
import com.elneto.esh.adapter.common.MoreOperationAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.accessory.netallocation.AllocationBean;
import com.elneto.esh.domain.application.accessory.netallocation.AllocationFilterBean;
import com.elneto.esh.domain.application.accessory.netallocation.AllocationFilterResulter;
import com.elneto.esh.domain.application.accessory.netallocation.AllocationListBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.application.accessory.netallocation.AllocationSelectPopWindow;
import com.elneto.esh.view.popanddialog.common.ListPopupWindow;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AllocationListActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    LinearLayout ll_show;
    TextView tv_show;
    XListView xlist_view;
    TitleLayout tl;
    ImageView img_create;
    private AllocationSelectPopWindow selectPopWindow;
    private AllocationAdapter adapter;
    /**
     * Holds the last filter submitted from the pop-up and is replaced on every submit.
     */
    private AllocationFilterResulter filterResult = new AllocationFilterResulter();
    /**
     * Stays null until the first filter request succeeds. Each successful reply replaces it.
     */
    private AllocationFilterBean.ResultValueBean filterBean; // 由接口获取
    /**
     * 1-based page number of the current request. Each request asks for 20 rows per page.
     */
    private int pageIndex = 1;
    private List<AllocationBean> allocationList = new ArrayList<>();
    /**
     * Readable labels of the active filters. They are rebuilt on every submit and shown joined in
     * tv_show.
     */
    private List<String> selectedFilters = new ArrayList<>();
    private ListPopupWindow listPopupWindow;
    private List<String> moreOperations = new ArrayList<>();
    /**
     * An empty string means no filter. Otherwise it holds the Gson JSON of the submitted filter
     * and is sent as the condition query parameter.
     */
    private String condition = "";

    @Override
    public void addListneer() {

        img_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AllocationCreateActivity.class);
                startActivity(intent);
            }
        });

        xlist_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, AllocationDetailActivity.class);
                // Row positions are one ahead of list indexes, so tapping position 1 opens
                // allocationList.get(0).
                intent.putExtra(AllocationDetailActivity.EXTRA_ID, allocationList.get(position - 1).getID());
                startActivity(intent);
            }
        });

        selectPopWindow.setSubmitListener(new AllocationSelectPopWindow.OnSubmitClickListener() {
            @Override
            public void onSubmit(AllocationFilterResulter filterResulter, AllocationFilterResulter multiSelectFilter) {
                filterResult = filterResulter;
                if (selectPopWindow != null && selectPopWindow.isShowing()) {
                    selectPopWindow.dismiss();
                }
                // Only a non-null filter restarts the list: the rows are dropped, the filter
                // becomes the new condition, and loading starts again from page 1 behind the
                // loading dialog.
                if (filterResult != null) {
                    allocationList.clear();
                    condition = new Gson().toJson(filterResulter);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadAllocations();
                }

                // The labels are taken from multiSelectFilter, not filterResulter. They are
                // rebuilt from scratch so that choices removed in the pop-up disappear.
                selectedFilters.clear();

                if (multiSelectFilter.getType() != null && multiSelectFilter.getType().size() != 0) {
                    for (int i = 0; i < multiSelectFilter.getType().size(); i++) {
                        selectedFilters.add(multiSelectFilter.getType().get(i));
                    }
                }

                if (multiSelectFilter.getProducttype() != null && multiSelectFilter.getProducttype().size() != 0) {
                    for (int i = 0; i < multiSelectFilter.getProducttype().size(); i++) {
                        selectedFilters.add(multiSelectFilter.getProducttype().get(i));
                    }
                }

                if (multiSelectFilter.getState() != null && multiSelectFilter.getState().size() != 0) {
                    for (int i = 0; i < multiSelectFilter.getState().size(); i++) {
                        selectedFilters.add(multiSelectFilter.getState().get(i));
                    }
                }

                if (multiSelectFilter.getRequestnetworkids() != null) {
                    for (int i = 0; i < multiSelectFilter.getRequestnetworkids().size(); i++) {
                        selectedFilters.add(multiSelectFilter.getRequestnetworkids().get(i));
                    }
                }

                // The dates make at most one label. When both are set, start and end are joined.
                // When only one is set, that date appears alone. When neither is set, no label is
                // added.
                if (!TextUtils.isEmpty(multiSelectFilter.getStartdate()) && !TextUtils.isEmpty(multiSelectFilter.getEnddate())) {
                    selectedFilters.add("创建日期：" + multiSelectFilter.getStartdate() + "至" + multiSelectFilter.getEnddate());
                } else if (!TextUtils.isEmpty(multiSelectFilter.getStartdate()) && TextUtils.isEmpty(multiSelectFilter.getEnddate()))
                    selectedFilters.add("创建日期：" + multiSelectFilter.getStartdate());
                else if (TextUtils.isEmpty(multiSelectFilter.getStartdate()) && !TextUtils.isEmpty(multiSelectFilter.getEnddate()))
                    selectedFilters.add("创建日期：" + multiSelectFilter.getEnddate());

                // Example: type ["A"] and state ["B"] with no dates give "A,B" in tv_show. With no
                // labels at all, the whole row is hidden.
                if (selectedFilters.size() != 0) {
                    ll_show.setVisibility(View.VISIBLE);
                    String ordertypestring = "";
                    for (int i = 0; i < selectedFilters.size(); i++) {
                        ordertypestring += selectedFilters.get(i) + ",";
                    }
                    // The loop leaves a trailing comma after the last label, and it is cut off
                    // here.
                    if (ordertypestring.endsWith(",")) {
                        ordertypestring = ordertypestring.substring(0, ordertypestring.length() - 1);
                    }
                    tv_show.setText(ordertypestring);
                } else {
                    ll_show.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initData() {

        // The more-operations menu holds this single entry, and setOperation matches it by its
        // text.
        moreOperations.add("调拨明细");

        adapter = new AllocationAdapter(this);
        xlist_view.setAdapter(adapter);

        // The create button appears only when the stored service network type is above 1. For
        // example, 2 shows it, while 0 or 1 hides it.
        if (getPreferences().getServiceNetworkType() > 1) {
            img_create.setVisibility(View.VISIBLE);
        } else {
            img_create.setVisibility(View.GONE);
        }


    }

    @Override
    public void initView() {
        tl.setCloseVisible(false)
                .setRight1Image(R.mipmap.search)
                .setRight2Image(R.mipmap.filter)
                .setRight3Image(R.mipmap.mord_list)
                .setRight1Visible(true)
                .setRight2Visible(true)
                .setRight3Visible(true)
                .setOnRight1Listener(new TitleLayout.OnRight1Listener() {
                    @Override
                    public void onRight1Click() {
                        startActivity(new Intent(mContext, AllocationSearchActivity.class));
                    }
                })
                .setOnRight2Listener(new TitleLayout.OnRight2Listener() {
                    @Override
                    public void onRight2Click() {
                        // The latest filterBean is handed over each time the pop-up opens. It is
                        // still null if the filter request has not answered yet.
                        selectPopWindow.setFilterBean(filterBean);
                        selectPopWindow.toggleAtAnchor(tl);
                    }
                })
                .setOnRight3Listener(new TitleLayout.OnRight3Listener() {
                    @Override
                    public void onRight3Click() {
                        // Nothing happens while the menu is already showing. The adapter is
                        // rebuilt from moreOperations each time, and the menu drops 10 dp below
                        // the third icon.
                        if (listPopupWindow != null && !listPopupWindow.isShowing()) {
                            MoreOperationAdapter popAdapter = new MoreOperationAdapter(mContext, moreOperations);
                            listPopupWindow.setAdapter(popAdapter);
                            listPopupWindow.showAsDropDown(tl.getRight3View(), 0, DensityUtil.dip2px(mContext, 10.0F));
                        }
                    }
                });

        // Load-more stays off until a reply arrives that is not an empty first page;
        // loadAllocations switches it on then.
        xlist_view.setPullLoadEnable(false);
        xlist_view.setPullRefreshEnable(true);
        xlist_view.setXListViewListener(this);

        selectPopWindow = new AllocationSelectPopWindow(this);

        listPopupWindow = new ListPopupWindow(this);
        // Picking a menu entry calls setOperation with the chosen position.
        listPopupWindow.setOnItemClickListener(this::setOperation);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_allocation_list;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the filter pop-up if it is still open, so it does not stay on screen over a
        // finished activity.
        if (selectPopWindow != null && selectPopWindow.isShowing()) {
            selectPopWindow.dismiss();
        }
    }

    @Override
    public void onLoadMore() {
        // The page number is raised before the request is sent. If that request fails, onError in
        // loadAllocations steps it back.
        pageIndex++;
        loadAllocations();
    }

    @Override
    public void onRefresh() {
        // Starts again at page 1 with the current condition. The old rows are cleared when the
        // reply arrives, not here.
        pageIndex = 1;
        loadAllocations();
    }

    @Override
    protected void onResume() {
        // Each resume reloads the filter options and the list, using the current condition from
        // page 1.
        super.onResume();
        pageIndex = 1;
        loadFilterData();
        loadAllocations();
    }

    public void onViewClicked(View view) {
        // Clears every filter: condition goes back to empty, rows are dropped, the list reloads
        // from page 1 and the filter options are fetched again. The pop-up's choices are reset
        // with the filterBean held now, and the label row is hidden.
        if (view.getId() == R.id.img_first_data) {
            showLoadingDialog();
            allocationList.clear();
            condition = "";
            pageIndex = 1;
            loadAllocations();
            loadFilterData();
            selectPopWindow.resetFilter(filterBean);
            ll_show.setVisibility(View.GONE);
        }
    }

    private void setOperation(int position) {
        // The entry is matched by its text rather than its position, so its place in
        // moreOperations does not matter.
        if ("调拨明细".equals(moreOperations.get(position))) {

            startActivity(new Intent(mContext, NetAllocationInfoActivity.class));
        }
    }

    private void loadAllocations() {
        // Saves the page this request asks for, because pageIndex can change before the reply
        // arrives.
        final int requestPage = pageIndex;
        HttpRequestUtils.httpGet(ConstantValue.getAllocationListUrl +
                        "serviceSpaceId=" + getPreferences().getServiceSpaceId() +
                        "&userId=" + getPreferences().getUserId() +
                        "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                        "&serviceNetworkType=" + getPreferences().getServiceNetworkType() +
                        "&condition=" + condition +
                        "&pageSize=" + "20" +
                        "&pageIndex=" + pageIndex
                , new HttpCommonCallBackListener() {
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        // A failed first page shows the empty view. A failed later page rolls
                        // pageIndex back only if nothing has changed it since. For example,
                        // load-more raises it from 2 to 3, the call fails, and it returns to 2, so
                        // the next pull asks for page 3 again.
                        if (requestPage == 1)
                            showEmptyView();
                        else if (pageIndex == requestPage)
                            pageIndex--;
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();

                        // Runs after either outcome and ends the loading dialog and both list
                        // indicators.
                        hideLoadingDialog();
                        xlist_view.stopRefresh();
                        xlist_view.stopLoadMore();
                    }

                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);

                        try {
                            Gson gson = new Gson();
                            AllocationListBean bean = gson.fromJson(s, AllocationListBean.class);
                            List<AllocationBean> dataBeans = bean.getResultValue();

                            // A page-1 reply replaces the rows, while later pages are appended.
                            if (requestPage == 1) {
                                allocationList.clear();
                            }

                            // An empty first page disables load-more and shows the empty view. Any
                            // other reply, including an empty later page, keeps load-more enabled.
                            if (dataBeans.isEmpty() && requestPage == 1) {
                                xlist_view.setPullLoadEnable(false);
                                showEmptyView();
                            } else {
                                xlist_view.setPullLoadEnable(true);
                                hideEmptyView();
                            }

                            allocationList.addAll(dataBeans);
                            // The adapter receives the whole accumulated list each time, not just
                            // the new page.
                            adapter.setData(allocationList);

                        } catch (Exception e) {
                            // A reply that fails to parse, or that has no resultValue list, ends
                            // here and shows the empty view. Rows loaded earlier stay in
                            // allocationList.
                            e.printStackTrace();
                            showEmptyView();
                        }

                    }
                });
    }

    private void loadFilterData() {
        HttpRequestUtils.httpGet(ConstantValue.getAllocationFilterUrl +
                        "serviceSpaceId=" + getPreferences().getServiceSpaceId() +
                        "&userId=" + getPreferences().getUserId() +
                        "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                        "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                , new HttpCommonCallBackListener() {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);

                        if (s != null) {
                            try {
                                // Only a ResultCode of 0 updates filterBean. Other codes and
                                // malformed JSON leave the previous value in place.
                                if (new JSONObject(s).getInt("ResultCode") == 0) {
                                    Gson gson = new Gson();
                                    AllocationFilterBean bean = gson.fromJson(s, AllocationFilterBean.class);
                                    filterBean = bean.getResultValue();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }
}
