/*
 * Lets the user browse a tree of categories or search faults by keyword, and check fault items
 * (typeInt 3). The checked list is returned as the "Data" extra with RESULT_OK. Two views take
 * turns on screen: the category list with its horizontal breadcrumb trail, and the paged
 * search-result list. loadCategories and loadFaults each fill one list from an HTTP GET, then mark
 * as checked any item already in checkedFaults. That list is shared by both views and seeded from
 * the "checked_product_flag" extra, so selections survive drilling down, going back and searching.
 */
package com.elneto.esh.activity.common;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elneto.esh.R;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.common.ChooseFaultWithCategoryAdapter;
import com.elneto.esh.adapter.common.ChooseFaultWithCategoryRecycleAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.workorder.ChooseFaultWithCategorySearchBean;
import com.elneto.esh.domain.workorder.FaultWithCatrgoryBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChooseFaultWithCategoryActivity extends BaseAnnotationActivity implements ChooseFaultWithCategoryRecycleAdapter.OnItemClickListener, XListView.IXListViewListener {
    LinearLayout mLlProductInfo;
    ListView mListView;
    RecyclerView mRecyclerView;
    ImageView mImgNodata;
    XListView mXListView;
    SimpleSearchView mSimpleSearchView;
    TitleLayout tl;
    /**
     * Each breadcrumb stores the parent id of the category it names, and the trail always ends
     * with a placeholder. categories holds the current level, with subcategories (typeInt 2)
     * before faults (typeInt 3).
     */
    List<FaultWithCatrgoryBean.ResultValueBean.Bean> breadcrumbs = new ArrayList<>(),
            categories = new ArrayList<>();
    private List<FaultWithCatrgoryBean.ResultValueBean.Bean> faults = new ArrayList<>();
    /**
     * Entries are matched by ID, not by object, so the same fault seen in browsing and in search
     * counts as one selection.
     */
    List<FaultWithCatrgoryBean.ResultValueBean.Bean> checkedFaults = new ArrayList<>();
    private ChooseFaultWithCategoryAdapter categoryAdapter, faultAdapter;
    private ChooseFaultWithCategoryRecycleAdapter breadcrumbAdapter;

    private String token;
    /**
     * Static, so all instances share it. The success callback in loadFaults reads its own
     * parameter, not this field, to decide whether to clear results.
     */
    private static int pageIndex = 1;
    private String searchKey;


    @SuppressWarnings("unchecked")
    @Override
    public void initData() {
        mLlProductInfo.setVisibility(View.VISIBLE);
        mXListView.setVisibility(View.GONE);
        // A missing extra falls back to an empty list, so the later size checks and adds work.
        // resetBreadcrumb relies on breadcrumbAdapter, which initView creates.
        checkedFaults = (List<FaultWithCatrgoryBean.ResultValueBean.Bean>) getIntent().getSerializableExtra("checked_product_flag");
        if (checkedFaults == null) {
            checkedFaults = new ArrayList<>();
        }
        token = getPreferences().getServiceSpaceId();
        // Category id "0" requests the top level of the tree.
        loadCategories(token, "0");
        resetBreadcrumb();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_choose_product;
    }

    @Override
    public void initView() {
        // Close opens MainActivity. The right-hand text returns the selections, or shows a toast
        // and stays open when nothing is checked.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        }).setRightTextVisible(true).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
            @Override
            public void onRightTextClick() {
                if (checkedFaults.size() == 0) {
                    showToast("请选择故障类别");
                    return;
                }
                Intent data = new Intent();
                // checkedFaults is either a new ArrayList or the deserialized extra, both
                // Serializable, so this cast holds.
                data.putExtra("Data", (Serializable) checkedFaults);
                setResult(RESULT_OK, data);
                finish();
            }
        });

        categoryAdapter = new ChooseFaultWithCategoryAdapter(mContext);
        mListView.setAdapter(categoryAdapter);
        LinearLayoutManager llm = new LinearLayoutManager(mContext);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(llm);
        breadcrumbAdapter = new ChooseFaultWithCategoryRecycleAdapter(mContext);
        mRecyclerView.setAdapter(breadcrumbAdapter);
        breadcrumbAdapter.setOnItemClickListener(this);
        faultAdapter = new ChooseFaultWithCategoryAdapter(this);
        mXListView.setAdapter(faultAdapter);
        // Pull-down and pull-up are routed to onRefresh and onLoadMore through the listener set
        // below.
        mXListView.setPullRefreshEnable(true);
        mXListView.setPullLoadEnable(true);
        mXListView.setXListViewListener(this);
    }

    @Override
    public void addListneer() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Fault items toggle; any other item drills down. For a toggle, a matching ID is
                // unchecked, removed and the method returns; with no match the item is checked and
                // added. Example: checked [A, B], tap B, and the list becomes [A].
                if (categories.get(position).getTypeInt() == 3) {
                    if (checkedFaults == null || checkedFaults.size() == 0) {
                        categories.get(position).setChecked(true);
                        checkedFaults.add(categories.get(position));
                        categoryAdapter.notifyDataSetChanged();
                    } else {
                        for (int i = 0; i < checkedFaults.size(); i++) {
                            if (categories.get(position).getID().equals(checkedFaults.get(i).getID())) {
                                categories.get(position).setChecked(false);
                                checkedFaults.remove(i);
                                categoryAdapter.notifyDataSetChanged();
                                return;
                            }
                        }
                        categories.get(position).setChecked(true);
                        checkedFaults.add(categories.get(position));
                        categoryAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Drilling down inserts a breadcrumb before the placeholder, holding the
                    // tapped name and its parent id. Example: [placeholder] becomes [Electrical,
                    // placeholder]. Tapping Electrical later reloads the level that contained it.
                    loadCategories(token, categories.get(position).getID());
                    FaultWithCatrgoryBean.ResultValueBean.Bean breadcrumb = new FaultWithCatrgoryBean.ResultValueBean.Bean();
                    breadcrumb.setName(categories.get(position).getName());
                    breadcrumb.setID(categories.get(position).getParentID());
                    breadcrumbs.add(breadcrumbs.size() - 1, breadcrumb);
                    breadcrumbAdapter.setItems(breadcrumbs);
                    mRecyclerView.scrollToPosition(breadcrumbs.size() - 1);
                }
            }
        });

        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list position is one past the item's index in faults. Search results are all
                // set to typeInt 3, so every row here can be toggled with the same rule as above.
                if (faults.get(position - 1).getTypeInt() == 3) {
                    if (checkedFaults.size() == 0) {
                        faults.get(position - 1).setChecked(true);
                        checkedFaults.add(faults.get(position - 1));
                        faultAdapter.notifyDataSetChanged();
                    } else {
                        for (int i = 0; i < checkedFaults.size(); i++) {
                            if (faults.get(position - 1).getID().equals(checkedFaults.get(i).getID())) {
                                faults.get(position - 1).setChecked(false);
                                checkedFaults.remove(i);
                                faultAdapter.notifyDataSetChanged();
                                return;
                            }
                        }
                        faults.get(position - 1).setChecked(true);
                        checkedFaults.add(faults.get(position - 1));
                        faultAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        // Clearing the query returns to browsing from the root, with a fresh trail and page 1.
        mSimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                mLlProductInfo.setVisibility(View.VISIBLE);
                mXListView.setVisibility(View.GONE);
                pageIndex = 1;
                searchKey = "";
                resetBreadcrumb();
                loadCategories(token, "0");
                mImgNodata.setVisibility(View.GONE);
            }
        });
        mSimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The text is taken from the view, not the callback argument. A non-empty key
                // searches from page 1.
                searchKey = mSimpleSearchView.getQueryText();
                if (TextUtils.isEmpty(searchKey)) {
                    showToast("请输入类别名称");
                } else {
                    pageIndex = 1;
                    loadFaults(searchKey, pageIndex);
                }
                return false;
            }
        });
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    /**
     * The placeholder is recognized by its text and ignored. The tapped entry's ID is read before
     * the trail is trimmed, because the trim removes that entry. Example: in [A, B, C,
     * placeholder], tapping B loads B's parent level and clears indices 1 to 2, leaving [A,
     * placeholder].
     */
    @Override
    public void onItemClick(int position) {
        if (breadcrumbs.get(position).getName().contains("请选择"))
            return;
        loadCategories(token, breadcrumbs.get(position).getID());
        breadcrumbs.subList(position, breadcrumbs.size() - 1).clear();
        breadcrumbAdapter.setItems(breadcrumbs);
        mRecyclerView.scrollToPosition(breadcrumbs.size() - 1);
    }

    @Override
    public void onLoadMore() {//上拉
        // Later pages append to the results, because loadFaults clears only for page 1.
        pageIndex++;
        loadFaults(searchKey, pageIndex);
    }

    @Override
    public void onRefresh() {//下拉
        // Page 1 makes loadFaults replace the current results.
        pageIndex = 1;
        loadFaults(searchKey, pageIndex);
    }

    private void resetBreadcrumb() {
        breadcrumbs.clear();
        FaultWithCatrgoryBean.ResultValueBean.Bean breadcrumb = new FaultWithCatrgoryBean.ResultValueBean.Bean();
        breadcrumb.setName("请选择");
        // After a reset the placeholder is the only breadcrumb.
        breadcrumb.setChecked(true);
        breadcrumbs.add(breadcrumb);
        breadcrumbAdapter.setItems(breadcrumbs);
    }

    /**
     * The pageIndex parameter builds the URL and decides whether results are replaced. Every search result is forced to typeInt 3 so
     * it can be checked.
     */
    private void loadFaults(String searchKey, final int pageIndex) {
        showLoadingDialog();
        // Only the search key is URL-encoded; the token is appended as it is.
        HttpRequestUtils.httpGet(ConstantValue.searchFaultListUrl + token + "&searchKey=" + Uri.encode(searchKey) + "&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                mXListView.setVisibility(View.VISIBLE);
                mLlProductInfo.setVisibility(View.GONE);
                // Example: page 1 returns 10 items and page 2 returns 10, leaving faults with 20.
                // A null list on a later page keeps the existing rows; on page 1 it shows the
                // no-data image.
                if (pageIndex == 1) {
                    faults.clear();
                }
                ChooseFaultWithCategorySearchBean bean = new Gson().fromJson(result, ChooseFaultWithCategorySearchBean.class);
                List<FaultWithCatrgoryBean.ResultValueBean.Bean> list = bean.getResultValue();
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setTypeInt(3);
                    }
                    faults.addAll(list);
                    mImgNodata.setVisibility(View.GONE);
                    mXListView.setVisibility(View.VISIBLE);
                } else if (pageIndex == 1) {
                    mImgNodata.setVisibility(View.VISIBLE);
                    mXListView.setVisibility(View.GONE);
                }
                // The adapter is given the same list object that is cleared and appended to here.
                faultAdapter.setData(faults);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // Both stop calls are made because nothing records whether a refresh or a
                // load-more started this request.
                mXListView.stopRefresh();
                mXListView.stopLoadMore();
                // This runs after success or failure and only sets checked to true. Items are
                // never unchecked here, so toggles made in the click handlers are what clear a
                // mark.
                markCheckedFaults(checkedFaults);
                faultAdapter.notifyDataSetChanged();
            }
        });
    }

    private void loadCategories(String token, String categoryId) {
        String url = ConstantValue.getCategoryAndFaultListUrl + token + "&categoryId=" + categoryId;
        showLoadingDialog();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The previous level is cleared first, so a new level replaces the old one rather
                // than adding to it. getResultValue is assumed to be non-null.
                categories.clear();
                FaultWithCatrgoryBean bean = new Gson().fromJson(result, FaultWithCatrgoryBean.class);

                List<FaultWithCatrgoryBean.ResultValueBean.Bean> faultCategory = bean.getResultValue().getFaultCategory();
                List<FaultWithCatrgoryBean.ResultValueBean.Bean> category = bean.getResultValue().getCategory();
                if (category != null) {
                    for (int i = 0; i < category.size(); i++) {
                        category.get(i).setTypeInt(2);
                    }
                    categories.addAll(category);
                }
                if (faultCategory != null) {
                    for (int i = 0; i < faultCategory.size(); i++) {
                        faultCategory.get(i).setTypeInt(3);
                    }
                    categories.addAll(faultCategory);
                }

                // categories is never null here; an empty level shows the no-data image in place
                // of the list.
                if (categories == null || categories.size() == 0) {
                    mImgNodata.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.GONE);
                } else {
                    mImgNodata.setVisibility(View.GONE);
                    mListView.setVisibility(View.VISIBLE);
                }
                categoryAdapter.setData(categories);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                markCheckedCategories(checkedFaults);
                categoryAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showErrToast();
            }
        });
    }


    /**
     * Compares every result with every checked entry by ID. Example: faults [X, Y] with checked
     * [Y] marks Y and leaves X as it was.
     */
    private void markCheckedFaults(List<FaultWithCatrgoryBean.ResultValueBean.Bean> checked) {
        for (FaultWithCatrgoryBean.ResultValueBean.Bean bean : faults) {
            for (FaultWithCatrgoryBean.ResultValueBean.Bean item : checked) {
                if (bean.getID().equals(item.getID())) {
                    bean.setChecked(true);
                }
            }
        }
    }

    /**
     * Uses the same ID match as markCheckedFaults, but over the current category level, so faults
     * already chosen show as checked again when their level reloads.
     */
    private void markCheckedCategories(List<FaultWithCatrgoryBean.ResultValueBean.Bean> checked) {
        for (FaultWithCatrgoryBean.ResultValueBean.Bean bean : categories) {
            for (FaultWithCatrgoryBean.ResultValueBean.Bean item : checked) {
                if (bean.getID().equals(item.getID())) {
                    bean.setChecked(true);
                }
            }
        }
    }
}
