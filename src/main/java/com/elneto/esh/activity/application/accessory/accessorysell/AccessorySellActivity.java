/*
 * Lists accessory sales page by page and lets the user narrow them with a search key and a filter
 * popup. loadList builds a query from three shared fields: pageIndex, searchKey and conditionJson,
 * the JSON form of the last submitted filter. A reply for page 1 replaces dataList, and replies
 * for later pages append to it. loadFilter fetches the filter's option lists into filterResult,
 * which the popup reads each time it opens. onResume reloads page 1 every time the screen comes
 * back to the foreground.
 */
package com.elneto.esh.activity.application.accessory.accessorysell;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elneto.esh.R;
import com.elneto.esh.adapter.application.accessory.accessorysell.AccessorySellAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.accessory.accessorysell.AccessorySellBean;
import com.elneto.esh.domain.application.accessory.accessorysell.AccessorySellFilterBean;
import com.elneto.esh.domain.application.accessory.accessorysell.AccessorySellFilterPostBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.application.accessory.accessorysell.AccessorySellFilterPop;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 配件出售页面
 */

public class AccessorySellActivity extends
        BaseAnnotationActivity implements XListView.IXListViewListener {

    @BindView(R.id.tl)
    TitleLayout tl;
    @BindView(R.id.list_view)
    XListView list_view;
    @BindView(R.id.tv_goSearch)
    TextView tv_goSearch;
    @BindView(R.id.ll_show)
    LinearLayout ll_show;
    @BindView(R.id.tv_show)
    TextView tv_show;
    @BindView(R.id.mySimpleSearchView)
    SimpleSearchView mySimpleSearchView;
    /**
     * Page to request next; pages hold 20 rows and counting starts at 1.
     */
    private int pageIndex = 1;
    private String searchKey = "";
    /**
     * An empty string sends no filter condition; after a filter is submitted it holds the Gson
     * JSON of the posted bean.
     */
    private String conditionJson = "";

    private AccessorySellFilterPostBean filterPostBean;//筛选传递参数Bean类
    private List<AccessorySellBean.ResultValueBean> dataList = new ArrayList<>();
    private AccessorySellAdapter adapter;
    private AccessorySellFilterPop filterPop;// 筛选pop
    private AccessorySellFilterBean.ResultValueBean filterResult;
    /**
     * Labels for the filter summary bar, rebuilt on every submit.
     */
    private List<String> filterTexts = new ArrayList<>();

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, AccessorySellDetailActivity.class);
                // The code treats list position 0 as a row before the first sale, so position 1
                // opens dataList entry 0.
                intent.putExtra("id",dataList.get(position-1).getID());
                startActivity(intent);
            }
        });

        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                search();
                // Returning false leaves any further handling of the submit to SimpleSearchView.
                return false;
            }
        });

        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Clearing the query drops only the search key; conditionJson is kept, so an
                // active filter still applies to the reload.
                searchKey = "";
                pageIndex = 1;
                dataList.clear();
                showLoadingDialog();
                loadList();
            }
        });

        //搜索框内容改变监听
        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied box reloads just as onDelete does; any non-empty edit triggers no
                // request.
                if (s != null && s.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    dataList.clear();
                    showLoadingDialog();
                    loadList();
                }
            }
        });

        //筛选提交
        filterPop.setOnSubmitClickListener(new AccessorySellFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(AccessorySellFilterPostBean postBean, AccessorySellFilterPostBean views) {
                filterPostBean = postBean;
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                // 执行查询
                if (filterPostBean != null) {
                    dataList.clear();
                    Gson gson = new Gson();
                    conditionJson = gson.toJson(postBean);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadList();
                }

                //修改展示数据内容
                filterTexts.clear();
                //状态
                if (views.getStatelist() == null || views.getStatelist().size() == 0) {
                } else {
                    for (int i = 0; i < views.getStatelist().size(); i++) {
                        filterTexts.add(views.getStatelist().get(i));
                    }
                }
                //创建时间
                if (TextUtils.isEmpty(views.getCreatetime1()) || TextUtils.isEmpty(views.getCreatetime2())) {
                    if (TextUtils.isEmpty(views.getCreatetime1()) && !TextUtils.isEmpty(views.getCreatetime2())) {
                        filterTexts.add("创建日期：" + views.getCreatetime2());
                    } else if (!TextUtils.isEmpty(views.getCreatetime1()) && TextUtils.isEmpty(views.getCreatetime2())) {
                        filterTexts.add("创建日期：" + views.getCreatetime1());
                    }
                } else {
                    filterTexts.add("创建日期：" + views.getCreatetime1() + "至" + views.getCreatetime2());
                }

                // For example, states "A" and "B" with dates x and y build "A,B,创建日期：x至y,", and
                // the trailing comma is then removed before display.
                if (filterTexts.size() != 0) {
                    ll_show.setVisibility(View.VISIBLE);
                    String result = "";
                    for (int i = 0; i < filterTexts.size(); i++) {
                        result = result + filterTexts.get(i) + ",";
                    }
                    if (result.endsWith(",")) {
                        result = result.substring(0, result.length() - 1);
                    }
                    tv_show.setText(result);
                } else {
                    ll_show.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initData() {
        loadFilter();
    }

    @Override
    public void initView() {
        // The filter icon hands the popup whatever filterResult loadFilter last stored, which is
        // null until its first successful reply.
        tl.setCloseVisible(false).setRight3Image(R.mipmap.filter).setRight3Visible(true).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                filterPop.setFilterResult(filterResult);
                filterPop.toggle(tl);
            }
        });
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more starts off and is switched on only after a load that leaves the list
        // non-empty.
        list_view.setPullLoadEnable(false);
        adapter = new AccessorySellAdapter(this);
        list_view.setAdapter(adapter);
        // The popup is created here because addListneer registers its submit listener, so initView
        // must run before addListneer.
        filterPop = new AccessorySellFilterPop(this);
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadList();
    }

    @Override
    public void onLoadMore() {
        // Goes one page ahead; if this page fails, the error handler in loadList steps pageIndex
        // back.
        pageIndex++;
        loadList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_accessory_sell;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen reloads page 1. The current search key and filter stay in
        // effect, and onSuccess replaces the old rows.
        showLoadingDialog();
        pageIndex = 1;
        loadList();
    }

    @OnClick({R.id.tv_goSearch, R.id.clickView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_goSearch:
                searchKey = mySimpleSearchView.getQueryText();
                search();
                break;
            // clickView clears the filter: condition, popup state and summary bar are reset and
            // the list and filter options are fetched again. searchKey is not cleared.
            case R.id.clickView:
                showLoadingDialog();
                dataList.clear();
                conditionJson = "";
                pageIndex = 1;
                loadList();
                loadFilter();
                filterPop.reset(filterResult);
                ll_show.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 筛选请求
     */
    private void loadFilter() {
        // The query carries the service space, network, user and network type stored in
        // preferences.
        String url = ConstantValue.getOrderDistFilterUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&userId=" + getPreferences().getUserId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType();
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
                        int resultCode = jsonObject.getInt("ResultCode");
                        // Only ResultCode 0 updates filterResult; any other code or a parse error
                        // leaves the previous options in place.
                        if (resultCode == 0) {
                            // 关于筛选的 下拉列表
                            Gson gson = new Gson();
                            AccessorySellFilterBean bean = gson.fromJson(result, AccessorySellFilterBean.class);
                            filterResult = bean.getResultValue();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 搜索
     */
    private void search() {
        // An empty key only shows the search hint and sends no request.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.search_hint);
        } else {
            pageIndex = 1;
            dataList.clear();
            showLoadingDialog();
            loadList();
        }
    }

    /**
     * 列表请求
     */
    private void loadList() {
        String URL = ConstantValue.getOrderDistBySearchKeyUrl + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&condition=" + Uri.encode(conditionJson) + "&searchKey=" + Uri.encode(searchKey) + "&pageSize=20&pageIndex=" + pageIndex;
        // The page is captured here because pageIndex can change before the reply arrives, and the
        // callbacks must know which page they answer.
        final int requestPage = pageIndex;

        HttpRequestUtils.httpGet(URL, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                try {
                    // A failed first page leaves an empty list and disables load-more.
                    if (requestPage == 1) {
                        showEmptyView();
                        dataList.clear();
                        adapter.setData(dataList);
                        list_view.setPullLoadEnable(false);
                    } else {
                        hideEmptyView();
                        // A failed later page steps pageIndex back only if nothing has moved it
                        // since. For example, a failed page 3 sets pageIndex to 2, so the next
                        // load-more asks for page 3 again.
                        if (pageIndex == requestPage) {
                            pageIndex--;
                        }
                        list_view.setPullLoadEnable(true);
                    }
                } catch (Exception e) {
                    //异常
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (requestPage == 1) {
                    dataList.clear();
                }
                AccessorySellBean bean = new Gson().fromJson(result, AccessorySellBean.class);
                // On later pages, ResultCode -1 is shown as the end of the data; the rows of the
                // reply are still appended.
                if (requestPage != 1) {
                    if (bean.getResultCode() == -1) {
                        showToast(R.string.no_more_data);
                    }
                }
                dataList.addAll(bean.getResultValue());

                // An empty result after a merge shows the empty view and turns off load-more, so
                // pulling up sends no further requests.
                if (dataList == null || dataList.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                }

                adapter.setData(dataList);
            }
        });
    }
}
