/*
 * Lets the user pick one staff member from a paged, searchable server list and returns that person
 * to the caller as the "data" result extra. initData reads an optional preselected person and
 * network id from the intent, then loads the first page. The listeners set up in initView and
 * addListneer change the query through search, clearing the text, picking another network, pull to
 * refresh or load more, and each one resets or advances pageIndex and calls loadStaffList. The
 * HTTP callback rebuilds staffList, re-checks the preselected person and sets selectedPosition,
 * which the confirm button reads.
 */
package com.elneto.esh.activity.workorder;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.home.HomeFragmentDataChooseNetActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.organization.servicespace.OrganizationServiceSpaceChoosePerfonAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.organization.personmanager.OrganizationPersonListBean;
import com.elneto.esh.domain.application.settlement.netsettlement.NetSettlementChooseNetBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 描    述：选择派单人员
 */
public class CreateOrderChooseStaffWithNetActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    XListView xlist_view;
    SimpleSearchView mySimpleSearchView;
    TextView tv_goSearch;
    LinearLayout ll_search;
    TitleLayout tl;
    private OrganizationServiceSpaceChoosePerfonAdapter staffAdapter;
    private ArrayList<OrganizationPersonListBean.ResultValueBean> staffList = new ArrayList<>();
    private OrganizationPersonListBean.ResultValueBean selectedStaff;
    TextView tv_select_net;
    /**
     * Index into staffList of the checked person, or -1 when none; it is reset to -1 whenever page
     * 1 is reloaded.
     */
    private int selectedPosition = -1;
    /* 页码 */
    private int pageIndex = 1;
    /**
     * An empty string means no text filter; the value is URL-encoded when put into the request.
     */
    private String searchKey = "";
    /**
     * Sent as the networkId query parameter; it is the empty string in the default "all networks"
     * case.
     */
    private String networkId;
    private String intentNetworkId;

    // 网点 Bean
    private NetSettlementChooseNetBean.ResultValueBean selectedNet = new NetSettlementChooseNetBean.ResultValueBean();
    /**
     * Request code that onActivityResult matches to recognise the network picker's reply.
     */
    private final int requestCodeChooseNet = 97;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_choose_staff;
    }

    @Override
    public void initData() {
        // May be null; when set, every loaded page marks the row with the same staff id as
        // checked.
        selectedStaff = (OrganizationPersonListBean.ResultValueBean) getIntent().getSerializableExtra("formBean");
        intentNetworkId = getIntent().getStringExtra("netWorkId");

        // With no network id from the caller, the ll_search area is shown and the filter starts at
        // "all networks". With an id, that area is hidden and the id stays fixed.
        if (TextUtils.isEmpty(intentNetworkId)) {
            ll_search.setVisibility(View.VISIBLE);
            // 默认选择全部 网点
            selectedNet.setID("");
            selectedNet.setName("全部网点");
            networkId = "";
        } else {
            ll_search.setVisibility(View.GONE);
            networkId = intentNetworkId;
        }

        // 加载
        pageIndex = 1;
        loadStaffList();
    }

    @Override
    public void initView() {
        tl.setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        }).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
            @Override
            public void onRightTextClick() {
                // Nothing is returned until a row is selected, either by a tap or by a match with
                // the preselected person.
                if (selectedPosition == -1) {
                    showToast("请选择人员");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("data", staffList.get(selectedPosition));
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // Load-more starts off; each successful response turns it on only when that page came back
        // full.
        xlist_view.setPullRefreshEnable(true);
        xlist_view.setPullLoadEnable(false);
        xlist_view.setXListViewListener(this);

        staffAdapter = new OrganizationServiceSpaceChoosePerfonAdapter(mContext);
        xlist_view.setAdapter(staffAdapter);
        hideLoadingDialog();
    }

    @Override
    public void addListneer() {
        // 选择网点
        findViewById(R.id.rl_net).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HomeFragmentDataChooseNetActivity.class);
                // 当前选中的网点
                intent.putExtra("data", selectedNet);
                intent.putExtra("title", "网点");
                startActivityForResult(intent, requestCodeChooseNet);
            }
        });

        // 列表点击
        xlist_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position - 1 maps the tapped row onto staffList, so position 1 selects
                // staffList.get(0); the offset accounts for one row ahead of the data in the list
                // view.
                selectedPosition = position - 1;
                // Every check is cleared first so that only the tapped person stays checked.
                for (int i = 0; i < staffList.size(); i++) {
                    staffList.get(i).setCheck(false);
                }
                selectedStaff = staffList.get(selectedPosition);
                staffList.get(selectedPosition).setCheck(true);
                staffAdapter.setData(staffList);
            }
        });

        // 按钮搜索
        tv_goSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button reads the search box's current text, while keyboard submit receives
                // the text as query.
                searchKey = mySimpleSearchView.getQueryText();
                startSearch();
            }
        });

        // 键盘搜索
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                startSearch();
                return false;
            }
        });

        // 删除所有
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Clearing the search box drops the filter and reloads page 1 from an empty list.
                searchKey = "";
                pageIndex = 1;
                staffList.clear();
                showLoadingDialog();
                loadStaffList();
            }
        });

        // 搜索框改变
        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // Deleting the text down to zero characters reloads just as the delete action
                // does. Any other edit waits for an explicit search.
                if (s != null && s.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    staffList.clear();
                    showLoadingDialog();
                    loadStaffList();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an RESULT_OK reply from the network picker applies. The new network's id replaces
        // the filter, and onRefresh reloads page 1 while keeping the current searchKey.
        if (requestCode == requestCodeChooseNet) {
            if (resultCode == RESULT_OK) {
                // The picker returns the chosen network under the "list" key; it is also the
                // object passed back to the picker next time as the current choice.
                selectedNet = (NetSettlementChooseNetBean.ResultValueBean) data.getSerializableExtra("list");
                tv_select_net.setText(selectedNet.getName());
                networkId = selectedNet.getID();
                onRefresh();
            }
        }
    }

    @Override
    public void onLoadMore() {
        // The page number is advanced before the request, and onError steps it back if this later
        // page fails.
        pageIndex++;
        loadStaffList();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadStaffList();
    }

    private void startSearch() {
        // An empty key only shows a toast and leaves the current list and page as they are.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.please_input_search_key);
        } else {
            pageIndex = 1;
            staffList.clear();
            showLoadingDialog();
            loadStaffList();
        }
    }

    private void loadStaffList() {
        // 请求接口 加载
        String url = ConstantValue.getServicePersonBySearchKeyUrl + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&searchKey=" + Uri.encode(searchKey)
                + "&networkId=" + networkId+"&pageSize=20"+"&pageIndex="+pageIndex;
        // requestPage records which page this request was for. A response is dropped once
        // pageIndex has moved on, for example a page-2 reply that arrives after a refresh has set
        // pageIndex back to 1.
        final int requestPage = pageIndex;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (requestPage != pageIndex) {
                    return;
                }
                // 清空
                if (pageIndex == 1) {
                    staffList.clear();
                    selectedPosition = -1;
                }
                Gson gson = new Gson();
                OrganizationPersonListBean personListBean = gson.fromJson(result, OrganizationPersonListBean.class);

                // 加载更多判断
                if (pageIndex != 1 && personListBean.getResultCode() == -1) {
                    // 非首页且返回失败时提示
                    showToast(R.string.load_more_failed);
                }
                // Appends the page's rows even when a later page reports ResultCode -1 and the
                // toast above is shown.
                staffList.addAll(personListBean.getResultValue());
                // With at least one row, load-more stays enabled only while the latest page
                // reached the pageSize of 20 from the URL. A 20-row page enables it and a 7-row
                // page turns it off.
                if (staffList == null || staffList.size() == 0) {
                    showEmptyView();
                    xlist_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    xlist_view.setPullLoadEnable(personListBean.getResultValue().size() >= 20);
                }

                // 赋值
                if (selectedStaff != null) {
                    // Scans the whole accumulated list, so selectedPosition ends at the last row
                    // whose staff id equals the preselected one.
                    for (int i = 0; i < staffList.size(); i++) {
                        if (staffList.get(i).getStaffID().equals(selectedStaff.getStaffID())) {
                            staffList.get(i).setCheck(true);
                            selectedPosition = i;
                        }
                    }
                }
                staffAdapter.setData(staffList);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                xlist_view.stopRefresh();
                xlist_view.stopLoadMore();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Errors for a page that is no longer current are ignored, just as stale successes
                // are.
                if (requestPage != pageIndex) {
                    return;
                }
                // A failed later page rolls pageIndex back, so the next load-more asks for the
                // same page again. For example, if page 3 fails, pageIndex returns to 2 and the
                // retry requests 3. A failed first page shows the empty view instead.
                if (requestPage != 1) {
                    pageIndex--;
                    showToast(R.string.load_more_failed);
                    return;
                }
                showEmptyView();
                xlist_view.setPullLoadEnable(false);
            }
        });
    }
}
