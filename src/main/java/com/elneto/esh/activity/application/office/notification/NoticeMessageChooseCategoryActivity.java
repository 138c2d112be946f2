/*
 * Lets the user pick one category from a searchable server list and hands it back to the caller.
 * initData reads the previous choice and a title from the intent and starts loadCategories; each
 * successful load replaces categories, re-checks the entry whose key matches selectedCategory and
 * pushes the list to the adapter. Tapping a row moves the check mark and the selection. Submitting
 * a search, emptying the search text or deleting the query reloads with the current searchKeyword.
 * The button returns selectedCategory with RESULT_OK.
 */
package com.elneto.esh.activity.application.office.notification;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import butterknife.BindView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.application.office.notification.NoticeChooseCategoryAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.domain.base.BaseKeyValueBean;
import com.elneto.esh.domain.base.BaseKeyValueResultBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class NoticeMessageChooseCategoryActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    @BindView(R.id.list_view)
    XListView list_view;
    @BindView(R.id.mySimpleSearchView)
    SimpleSearchView mySimpleSearchView;
    @BindView(R.id.tl)
    TitleLayout tl;
    @BindView(R.id.btn)
    Button btn;
    private NoticeChooseCategoryAdapter adapter;
    /**
     * An empty value requests the unfiltered list; it is sent URL-encoded as searchKey on every
     * load.
     */
    private String searchKeyword = "";
    private List<BaseKeyValueBean> categories = new ArrayList<>();
    /**
     * Replaced in initData by the caller's "data" extra, and on each load by the list element with
     * the same key, so it is the same object the adapter shows as checked.
     */
    private BaseKeyValueBean selectedCategory = new BaseKeyValueBean();
    private List<BaseFilter> filters = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_message_choose_category;
    }

    @Override
    public void addListneer() {
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent();
                // Same "data" key that initData reads back with getSerializableExtra, so a caller
                // can pass this result straight into the next launch to preselect it.
                i.putExtra("data", selectedCategory);
                setResult(RESULT_OK, i);
                finish();
            }
        });
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                filters.clear();
                // Every row is unchecked first so that exactly the tapped row ends up checked.
                for (int i = 0; i < categories.size(); i++) {
                    categories.get(i).setChecked(false);
                }
                // position is offset by the list header
                categories.get(position - 1).setChecked(true);
                selectedCategory = categories.get(position - 1);
                // Handing the list back to the adapter makes it redraw the moved check mark.
                adapter.setData(categories);
            }
        });
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKeyword = query;
                // An empty submit only shows a toast and keeps the current list without a request.
                if (TextUtils.isEmpty(searchKeyword)) {
                    showToast("请输入搜索内容");
                } else {
                    searchCategories();
                }
                return false;
            }
        });
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                searchKeyword = "";
                // searchKeyword is reset before loading, so this reload asks for the full,
                // unfiltered list.
                categories.clear();
                showLoadingDialog();
                loadCategories();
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
                // Reacts only when the text becomes empty, e.g. backspacing "ab" to "" reloads the
                // full list; typing alone never searches until the query is submitted.
                if (s != null) {
                    if (s.length() == 0) {
                        searchKeyword = "";
                        categories.clear();
                        showLoadingDialog();
                        loadCategories();
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        filters.clear();
        // The caller's previous choice; its key is what restoreCheckedState matches after every
        // load.
        selectedCategory = (BaseKeyValueBean) getIntent().getSerializableExtra("data");
        String title = getIntent().getStringExtra("title");
        // The same title feeds both the title bar and the search hint, each wrapped in fixed text.
        tl.setTitle("选择" + title);
        mySimpleSearchView.setQueryHint("请输入" + title + "名称");
        loadCategories();
    }

    @Override
    public void initView() {
        tl.setCloseVisible(false).setRightTextVisible(false).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
            @Override
            public void onRightTextClick() {

            }
        });
        // Both pull gestures are disabled here and again after every load; the listener methods
        // still map both to a full reload.
        list_view.setPullRefreshEnable(false);
        list_view.setPullLoadEnable(false);
        list_view.setXListViewListener(this);
        adapter = new NoticeChooseCategoryAdapter(mContext);
        list_view.setAdapter(adapter);
    }

    /**
     * loadCategories takes no page parameter and replaces the list, so load-more reloads
     * everything rather than appending a page.
     */
    @Override
    public void onLoadMore() {
        loadCategories();
    }

    @Override
    public void onRefresh() {
        loadCategories();
    }

    private void searchCategories() {
        if (TextUtils.isEmpty(searchKeyword)) {
            showToast(R.string.search_hint);
        } else {
            categories.clear();
            showLoadingDialog();
            loadCategories();
        }
    }

    /**
     * Matches by key rather than by identity because every load builds fresh beans from JSON. For
     * example, with a saved key of 3 and loaded keys 1, 3, 5, only the second element is checked,
     * and it becomes selectedCategory.
     */
    private void restoreCheckedState() {
        for (int i = 0; i < categories.size(); i++) {
            if (selectedCategory.getKey().equals(categories.get(i).getKey())) {
                categories.get(i).setChecked(true);
                selectedCategory = categories.get(i);
            } else {
                categories.get(i).setChecked(false);
            }
        }
    }

    /**
     * Fetches the categories matching searchKeyword (all when it is empty) for the service space and
     * network stored in preferences. Each success replaces the list instead of appending, so
     * repeated loads never duplicate entries.
     */
    private void loadCategories() {
        String url = ConstantValue.getBulletinCategorysUrl + "?serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&searchKey=" + Uri.encode(searchKeyword);
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                BaseKeyValueResultBean baseRun = new Gson().fromJson(result, BaseKeyValueResultBean.class);
                categories.clear();
                // The list is cleared first, so the new results replace the old ones.
                categories.addAll(baseRun.getResultValue());
                if (categories != null && categories.size() != 0) {
                    hideEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                }
                // Must run after the list is filled and before setData, so the rows the adapter
                // receives already carry the restored check.
                restoreCheckedState();
                adapter.setData(categories);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failed request shows the empty view but leaves categories and the adapter
                // untouched.
                showEmptyView();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Runs after either outcome, so the loading dialog and the list's refresh and
                // load-more indicators are dismissed whether the request succeeded or failed.
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }
        });
    }
}
