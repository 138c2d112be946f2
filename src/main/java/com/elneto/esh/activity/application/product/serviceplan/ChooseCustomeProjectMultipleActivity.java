/*
 * Shows a paged, searchable list of one customer's projects, lets the user tick several, and
 * returns the ticked ones to the caller. initData reads the customer id and any earlier selection
 * from the Intent, seeds selectedList and loads the first page. loadProjects sends a GET request:
 * onSuccess appends the page to projectList and advances pageIndex, and onFinished switches
 * between list and empty view, re-applies ticks from selectedList and stops the pull animation.
 * Taps toggle membership in selectedList by project ID, and the title's right text returns that
 * list as the "Data" extra with RESULT_OK.
 */
package com.elneto.esh.activity.application.product.serviceplan;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.product.serviceplan.PlanChooseCustomeProjectAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customer.project.CustomerProjectBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择客户项目多选界面
 */
public class ChooseCustomeProjectMultipleActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    SimpleSearchView mSimpleSearchView;
    /**
     * Next page to request. It starts at 1, every new search, clear or refresh resets it, and it
     * advances only after a non-empty page.
     */
    private int pageIndex = 1;
    private String customerId;
    /**
     * Chooses whether onFinished stops the load-more or the refresh animation. onLoadMore sets it
     * and only onRefresh clears it.
     */
    private boolean loadMore;
    /**
     * The adapter shares this instance, so clearing or appending here changes what the list shows.
     */
    private List<CustomerProjectBean.ResultValueBean> projectList = new ArrayList<>();
    private PlanChooseCustomeProjectAdapter adapter;
    private String searchKey = "";
    LinearLayout rlSearchTitle;
    XListView mListProductFile;
    TitleLayout tl;
    private List<CustomerProjectBean.ResultValueBean> checkedList = new ArrayList<>();
    /**
     * An ArrayList, so it can go into the result Intent as a Serializable extra.
     */
    private ArrayList<CustomerProjectBean.ResultValueBean> selectedList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_custome_project_multiple;
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setRightTextVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Opens MainActivity and does not call finish on this screen.
                startActivity(new Intent(mContext, MainActivity.class));
            }
        }).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
            @Override
            public void onRightTextClick() {
                // With nothing ticked the screen stays open and only shows a toast.
                if (selectedList.size() == 0) {
                    showToast("请选择客户项目");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("Data", selectedList);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        adapter = new PlanChooseCustomeProjectAdapter(this, projectList);
        mListProductFile.setAdapter(adapter);
        mListProductFile.setPullRefreshEnable(true);
        mListProductFile.setPullLoadEnable(true);
        mListProductFile.setXListViewListener(this);
    }

    @Override
    public void initData() {
        // loadProjects reads this field and not its customerId parameter.
        customerId = getIntent().getStringExtra("mCustomerIdFlag");
        // null when the caller passed no earlier selection; the cast is unchecked.
        checkedList = (List<CustomerProjectBean.ResultValueBean>) getIntent().getSerializableExtra("checked_device_flag");
        if (checkedList != null) {
            for (CustomerProjectBean.ResultValueBean resultValueBean : checkedList) {
                resultValueBean.setChecked(true);
            }
            // Seeding selectedList lets updateCheckedState tick matching projects as each page
            // arrives.
            selectedList.addAll(checkedList);
        }
        loadProjects(customerId, searchKey);
    }

    @Override
    public void addListneer() {
        mSimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                searchKey = s;
                performSearch(searchKey);
                return false;
            }
        });
        // 文本改变监听
        mSimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
        });
        // 搜索按钮监听
        mSimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Reads the text from the view instead of using the callback argument s.
                searchKey = mSimpleSearchView.getQueryText();
                performSearch(searchKey);
                return false;
            }
        });
        // 删除按钮
        mSimpleSearchView.setOnQueryDeleteListener(() -> {
            // Clearing goes around performSearch, which would reject an empty key, and reloads
            // page 1 unfiltered. loadMore is left unchanged.
            searchKey = "";
            pageIndex = 1;
            projectList.clear();
            loadProjects(customerId, searchKey);
        });

        mListProductFile.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                if (selectedList.size() == 0) {
                    // Positions are offset by one: a tap at position 1 maps to projectList index
                    // 0.
                    projectList.get(position - 1).setChecked(true);
                    selectedList.add(projectList.get(position - 1));
                    adapter.setData(projectList);
                } else {
                    // Linear search by ID. If the tapped project is already selected it is
                    // unticked and removed, and the return skips the add below. Otherwise the loop
                    // finishes and the project is added.
                    for (int i = 0; i < selectedList.size(); i++) {
                        if (projectList.get(position - 1).getID().equals(selectedList.get(i).getID())) {
                            projectList.get(position - 1).setChecked(false);
                            selectedList.remove(i);
                            adapter.setData(projectList);
                            return;
                        }
                    }
                    projectList.get(position - 1).setChecked(true);
                    selectedList.add(projectList.get(position - 1));
                    adapter.setData(projectList);
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        // pageIndex already points past the last non-empty page, so this requests the next one
        // without resetting anything.
        loadMore = true;
        loadProjects(customerId, searchKey);
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        projectList.clear();
        // A pull-to-refresh also drops any active search filter.
        searchKey = "";
        loadMore = false;
        loadProjects(customerId, searchKey);
    }

    /**
     * Ticks every project whose ID matches a selected one, checking each list pair against each
     * other. It only sets flags to true and never clears them.
     */
    private void updateCheckedState() {

        for (CustomerProjectBean.ResultValueBean newProjectBean : projectList) {
            for (CustomerProjectBean.ResultValueBean oldProjectBean : selectedList) {
                if (newProjectBean.getID().equals(oldProjectBean.getID())) {
                    newProjectBean.setChecked(true);
                }
            }
        }
        adapter.setData(projectList);
        adapter.notifyDataSetChanged();
    }

    private void loadProjects(String customerId, String searchKey) {
        // The base constant is followed directly by the service space id, so it must end with that
        // parameter's key. Only searchKey is URL-encoded. Pages hold 20 items.
        String url = ConstantValue.getCustomerProjectsBySearchKeyUrl + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&customerId=" + this.customerId
                + "&searchKey=" + Uri.encode(searchKey)
                + "&enabledState=1"
                + "&pageSize=20"
                + "&pageIndex=" + pageIndex;
        // The list stays hidden while the request runs, and onFinished shows it again only if
        // projectList is non-empty.
        mListProductFile.setVisibility(View.GONE);
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // This decision uses projectList as it stands now, so it reflects the new page
                // only if onSuccess has already run.
                if (projectList.size() > 0) {
                    hideEmptyView();
                    mListProductFile.setVisibility(View.VISIBLE);
                } else {
                    showEmptyView();
                    mListProductFile.setVisibility(View.GONE);
                }

                // Re-applied after every load so that selected projects on newly appended pages
                // show as ticked.
                updateCheckedState();

                if (loadMore) {
                    mListProductFile.stopLoadMore();
                } else {
                    mListProductFile.stopRefresh();
                }

                mListProductFile.setRefreshTime(getResources().getString(R.string.refresh_just_now));
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                JSONObject jo;
                try {
                    jo = new JSONObject(result);
                    if (jo.getInt("ResultCode") == 0) {
                        // The whole response is parsed a second time with Gson into
                        // CustomerProjectBean to get the list of results.
                        List<CustomerProjectBean.ResultValueBean> datas = new Gson().fromJson(result, CustomerProjectBean.class).getResultValue();
                        if (datas != null) {
                            projectList.addAll(datas);
                        }
                        // An empty or missing page leaves pageIndex unchanged. For example, after
                        // pages 1 and 2 each return data, pageIndex is 3.
                        if (datas != null && datas.size() > 0) {
                            ++pageIndex;
                        }
                    } else {
                        // A failure code during load-more is shown as "no more data"; any other
                        // failure shows the empty view.
                        if (jo.getInt("ResultCode") != 0 && loadMore) {
                            Toast.makeText(mContext, R.string.no_more_data, Toast.LENGTH_SHORT).show();
                        } else {
                            showEmptyView();
                            mListProductFile.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void performSearch(String searchKey) {
        // An empty key only shows a toast, and the current list and page are kept.
        if (TextUtils.isEmpty(searchKey)) {
            Toast.makeText(mContext, mContext.getString(R.string.input_search_keyword), Toast.LENGTH_SHORT).show();
        } else {
            hideSoftKeyboard();
            // A new search starts from page 1 on an empty list, and loadMore keeps its earlier
            // value.
            projectList.clear();
            pageIndex = 1;
            loadProjects(customerId, searchKey);
        }
    }

    /**
     * 隐藏软键盘
     */
    private void hideSoftKeyboard() {
        // Hides the keyboard tied to the search input's window; nothing happens without a context.
        if (mContext != null) {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(
                    mSimpleSearchView.getEdit_searchInput().getWindowToken(), 0);
        }
    }
}
