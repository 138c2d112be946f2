/*
 * Shows a paged, searchable list of service networks from the server and returns the one the user
 * picks, along with the position it was opened with. initData reads any earlier choice and the
 * position from the intent, then starts the first load. initView sets up the title bar actions and
 * the list, and addListneer wires row taps and the search box. Every load goes through loadData,
 * which builds a GET URL from preferences, keyword and pageIndex. The response fills the shared
 * items list, page 1 replacing it and later pages appending, and the earlier choice is checked
 * again by ID.
 */
package com.elneto.esh.activity.application.organization.common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.settlement.netsettlement.NetSettlementChooseNetAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.settlement.netsettlement.NetSettlementChooseNetBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;

public class OrganizationChooseNetActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    XListView xlist_view;
    SimpleSearchView mySimpleSearchView;
    TitleLayout tl;
    private ArrayList<NetSettlementChooseNetBean.ResultValueBean> items = new ArrayList<NetSettlementChooseNetBean.ResultValueBean>();
    private NetSettlementChooseNetAdapter adapter;
    /**
     * Index into items of the checked row; -1 until a row is tapped or an earlier choice is
     * matched after a load.
     */
    private int selectedIndex = -1;
    private NetSettlementChooseNetBean.ResultValueBean selectedBean;
    /**
     * Read from the intent and sent back unchanged with the result.
     */
    private int position;//原始位置
    /**
     * Empty means no filter; it is URL-encoded into the searchKey parameter on every load.
     */
    private String keyword = "";
    /**
     * One-based page number sent to the server with a fixed page size of 20.
     */
    private int pageIndex = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_organization_choose_net;
    }

    @Override
    public void addListneer() {

        xlist_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the list header
                selectedIndex = position - 1;
                // Every flag is cleared before the tapped row is checked, so only one row shows as
                // checked. For example, tapping list position 3 checks items[2] and makes it
                // selectedBean.
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).setChecked(false);
                }
                selectedBean = items.get(selectedIndex);
                items.get(selectedIndex).setChecked(true);
                adapter.setData(items);
            }
        });

        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // searchData rejects an empty query. Returning false leaves the search view's own
                // handling of the submit in place.
                keyword = query;
                searchData();
                return false;
            }
        });

        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Clearing the query drops the filter and reloads from page 1 behind a loading
                // dialog.
                keyword = "";
                pageIndex = 1;
                items.clear();
                showLoadingDialog();
                loadData();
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
                // Reacts only when the text becomes completely empty and does the same reset as
                // onDelete. Ordinary typing does not trigger a request; only submit does.
                if (s != null && s.length() == 0) {
                    keyword = "";
                    pageIndex = 1;
                    items.clear();
                    showLoadingDialog();
                    loadData();
                }
            }
        });

    }

    @Override
    public void initData() {
        // The earlier choice may be absent, leaving selectedBean null until the user taps a row.
        selectedBean = (NetSettlementChooseNetBean.ResultValueBean) getIntent().getSerializableExtra("fromBean");
        position = getIntent().getIntExtra("position", 0);
        loadData();
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        }).setRightTextVisible(true).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
            @Override
            public void onRightTextClick() {
                // Confirming without a choice shows a toast asking the user to pick a service
                // network, and the activity stays open.
                if (selectedBean == null) {
                    showToast("请选择服务网点");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("data", selectedBean);
                // The position from the intent goes back next to the chosen bean under "data".
                intent.putExtra("position", position);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        xlist_view.setXListViewListener(this);
        xlist_view.setPullRefreshEnable(true);
        xlist_view.setPullLoadEnable(true);
        adapter = new NetSettlementChooseNetAdapter(mContext);
        xlist_view.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh restarts at page 1. The success handler then replaces items instead of
        // appending.
        pageIndex = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        // The page number is incremented before the request, so page 2 becomes 3 and the next 20
        // rows are asked for.
        pageIndex++;
        loadData();
    }

    private void searchData() {
        // A blank query shows the search hint and sends nothing. Otherwise the search starts again
        // from page 1 with an emptied list.
        if (TextUtils.isEmpty(keyword)) {
            showToast(R.string.search_hint);
            return;
        }
        pageIndex = 1;
        items.clear();
        showLoadingDialog();
        loadData();
    }

    private void loadData() {
        // Captures the page this request asks for, so the callback decides between clear and
        // append by this value, not by a pageIndex that may have changed since.
        final int requestPage = pageIndex;
        // The base URL is followed by the space id, then network id, network type, encoded
        // keyword, page size 20 and page index. For example, a keyword "a b" is sent as
        // searchKey=a%20b.
        HttpRequestUtils.httpGet(ConstantValue.getOrganizationServiceNetworksUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId="
                + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&searchKey=" + Uri.encode(keyword) + "&pageSize=20&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showEmptyView();
                // After a failed request, load-more stays off until a later load succeeds with
                // rows.
                xlist_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // Both indicators are stopped because the same loadData serves refresh and
                // load-more.
                xlist_view.stopRefresh();
                xlist_view.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (requestPage == 1) {
                    items.clear();
                }
                NetSettlementChooseNetBean bean = new Gson().fromJson(result, NetSettlementChooseNetBean.class);
                // A result code of -1 on pages after the first is shown as "no more data". On page
                // 1 it just leads to the empty view below.
                if (requestPage != 1 && bean.getResultCode() == -1) {
                    showToast(R.string.no_more_data);
                }
                if (bean.getResultValue() != null) {
                    items.addAll(bean.getResultValue());
                }
                // Load-more is enabled only while the list holds rows.
                if (items != null && items.size() != 0) {
                    hideEmptyView();
                    xlist_view.setPullLoadEnable(true);
                } else {
                    showEmptyView();
                    xlist_view.setPullLoadEnable(false);
                }
                // Checks the earlier choice again by matching its ID against the loaded rows; only
                // the first match is marked.
                if (selectedBean != null && selectedBean.getID() != null) {
                    for (int i = 0; i < items.size(); i++) {
                        if (selectedBean.getID().equals(items.get(i).getID())) {
                            items.get(i).setChecked(true);
                            selectedIndex = i;
                            break;
                        }
                    }
                }
                adapter.setData(items);
            }
        });
    }
}
