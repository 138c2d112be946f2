/*
 * Lists notices page by page in a pull-to-refresh list, with keyword search, a category filter
 * picked on another screen, a sort pop-up and a mark-all-read action. Every path that changes what
 * is shown (search, clearing, category result, sort choice, refresh, load-more) first updates
 * shared state: pageIndex, searchKey, conditionJson, sortField and sortDirection. It then calls
 * loadNotices, which builds the request from that state and merges the reply into notices. The
 * view fields are assigned by the companion view binder before use. initView must run before
 * addListneer, because addListneer registers on sortPop, which initView creates.
 */
package com.elneto.esh.activity.application.office.notification;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.adapter.application.office.notification.NoticeMessageAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.office.notification.NoticeFilterPostBean;
import com.elneto.esh.domain.application.office.notification.NoticeList;
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.domain.base.BaseKeyValueBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.application.office.notification.MessageOperationDialog;
import com.elneto.esh.view.popanddialog.application.office.notification.NoticeMessageSelectSortPop;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 公告列表
 */
public class NoticeMessageActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    /**
     * Package-visible so the view binder can assign it; null again after unbinding.
     */
    XListView xlist_view;
    SimpleSearchView search_view;
    TextView tv_select_category;
    TextView tv_select_state;

    TitleLayout title_layout;

    CheckBox img_arrow_type;


    /**
     * One-based page number sent with each request. Page 1 replaces the list and higher pages
     * append; a failed page is rolled back so the next load-more asks for it again.
     */
    private int pageIndex = 1;
    private NoticeMessageAdapter adapter;
    private List<NoticeList.NoticeInfo> notices = new ArrayList<>();
    private NoticeFilterPostBean filterPostBean = new NoticeFilterPostBean();
    private String searchKey = "";
    /**
     * JSON of filterPostBean, rebuilt whenever its category changes and sent URL-encoded as the
     * condition parameter.
     */
    private String conditionJson = "";
    private String categoryId = "";
    private NoticeMessageSelectSortPop sortPop;
    private String sortField = "";//排序字段
    private String sortDirection = "";//排序方向
    /**
     * The two sort choices offered by sortPop, rebuilt with creation time checked by initData and
     * by each category change.
     */
    private List<BaseFilter> filters = new ArrayList<>();
    private BaseKeyValueBean selectedCategory = new BaseKeyValueBean();

    /**
     * Request code for the category chooser, matched in onActivityResult.
     */
    private final int requestCode = 97;

    @Override
    public void addListneer() {

        search_view.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // An empty submit is stopped in searchNotices with a prompt, so searchKey can
                // still hold the empty text afterwards.
                searchKey = s;
                searchNotices();
                return false;
            }
        });

        search_view.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null) {
                    // Clearing the box reloads page 1 without a keyword; typed text only triggers
                    // a search on submit.
                    if (editable.length() == 0) {
                        pageIndex = 1;
                        searchKey = "";
                        showLoadingDialog();
                        loadNotices();
                    }
                }
            }
        });

        search_view.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Same reset as clearing the text.
                pageIndex = 1;
                searchKey = "";
                showLoadingDialog();
                loadNotices();
            }
        });

        sortPop.setSelectListener(new NoticeMessageSelectSortPop.OnSelectLsitener() {
            @Override
            public void onSelected(List<String> selectFileds, List<String> selectNames, boolean isAscSelect) {

                dismissSortPop();

                // Only the first selected field and name are used, so both lists must hold at
                // least one item when non-null; a null list leaves the current sort unchanged.
                if (selectFileds != null) {
                    sortField = selectFileds.get(0);
                    // The ascending flag becomes the direction parameter: true gives asc, false
                    // gives desc.
                    if (isAscSelect) {
                        sortDirection = "asc";
                    } else {
                        sortDirection = "desc";
                    }

                    tv_select_state.setText(selectNames.get(0));
                    showLoadingDialog();
                    // A new sort restarts from page 1 so the list is replaced, not appended.
                    pageIndex = 1;
                    loadNotices();
                }

            }

            @Override
            public void onDismiss() {
                dismissSortPop();
            }
        });

    }

    @Override
    public void initData() {


        // Default sort options: creation time checked, update time unchecked, matching the
        // sortField and sortDirection set below.
        filters.clear();
        BaseFilter filter1 = new BaseFilter();
        filter1.setChecked(true);
        filter1.setID("CreateTime");
        filter1.setName("创建时间");

        BaseFilter filter2 = new BaseFilter();
        filter2.setChecked(false);
        filter2.setID("UpdateTime");
        filter2.setName("更新时间");

        filters.add(filter1);
        filters.add(filter2);

        // Resets the category to all notices before the first load.
        resetCondition();

        sortField = "CreateTime";
        sortDirection = "desc";

        loadNotices();


    }

    @Override
    public void initView() {
        // Only the third right-hand title button is shown; it asks for confirmation before marking
        // the loaded notices read.
        title_layout.setRight1Visible(false).setRight3Image(R.mipmap.icon_read).setRight2Visible(false).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                MessageOperationDialog operationDialog = new MessageOperationDialog(mContext);
                operationDialog.setOperationClickListener(new MessageOperationDialog.OnOperationClickListener() {
                    @Override
                    public void onConfirm() {
                        markAllRead();

                    }
                });
                operationDialog.show();
            }
        });

        // Created here because addListneer and onViewClicked both use it.
        sortPop = new NoticeMessageSelectSortPop(this.mContext);
        xlist_view.setPullRefreshEnable(true);
        // Load-more stays off until a load ends with a non-empty list.
        xlist_view.setPullLoadEnable(false);
        xlist_view.setXListViewListener(this);

        adapter = new NoticeMessageAdapter(this, notices);
        xlist_view.setAdapter(adapter);




    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_message;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results from the category chooser with RESULT_OK are handled; a cancel leaves all
        // state as it was.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            //分类选择返回结果
            BaseKeyValueBean bean = (BaseKeyValueBean) data.getSerializableExtra("data");
            selectedCategory = bean;
            tv_select_category.setText(bean.getValue());

            categoryId = bean.getKey();
            filterPostBean.setSys_categoryid(categoryId);
            // The search key is kept, so the new category is searched with the current keyword.
            conditionJson = new Gson().toJson(filterPostBean);


            // A category change also resets sorting to creation time, newest first, in the state,
            // the label and the filter list.
            sortField = "CreateTime";
            sortDirection = "desc";
            tv_select_state.setText("创建时间");

            filters.clear();
            BaseFilter filter1 = new BaseFilter();
            filter1.setChecked(true);
            filter1.setID("CreateTime");
            filter1.setName("创建时间");

            BaseFilter filter2 = new BaseFilter();
            filter2.setChecked(false);
            filter2.setID("UpdateTime");
            filter2.setName("更新时间");

            filters.add(filter1);
            filters.add(filter2);

            showLoadingDialog();
            pageIndex = 1;
            loadNotices();


        }
    }

    @Override
    public void onLoadMore() {
        // Example: after page 2, a load-more asks for page 3; if that fails, the callbacks set
        // pageIndex back to 2.
        pageIndex += 1;
        loadNotices();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadNotices();
    }


    /**
     * 单击事件
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_category:
                dismissSortPop();
                Intent categoryIntent = new Intent(mContext, NoticeMessageChooseCategoryActivity.class);
                // Passes the current category so the chooser can mark it; the chosen one comes
                // back in onActivityResult.
                categoryIntent.putExtra("data", selectedCategory);
                categoryIntent.putExtra("title", "分类");
                startActivityForResult(categoryIntent, requestCode);

                break;
            case R.id.rl_select_state:
                // The pop-up gets the current filter list before each toggle.
                sortPop.updateFilters(filters);
                if (!sortPop.isShowing()) {
                    sortPop.showAsDropDown(tv_select_state);
                    // The check box tracks the arrow: unchecked while the pop-up is open, checked
                    // again by dismissSortPop.
                    img_arrow_type.setChecked(false);

                } else {
                    dismissSortPop();
                }
                break;
        }
    }

    /**
     * 搜索公告
     */
    private void searchNotices() {

        // With no keyword, a prompt is shown and no request is made.
        if (TextUtils.isEmpty(searchKey)) {
            showToast("请输入搜索内容");
            return;
        }

        hideSoftInput();
        this.pageIndex = 1;
        showLoadingDialog();
        loadNotices();
    }

    /**
     * 隐藏键盘
     */
    private void hideSoftInput() {

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(search_view.getEdit_searchInput().getWindowToken(), 0);

    }


    /**
     * 全部已读
     */
    private void markAllRead() {
        // Only notices already loaded are marked. Each is flagged in memory and recorded in
        // preferences under NoticeList followed by its ID, e.g. NoticeList42.
        for (int i = 0; i < notices.size(); i++) {
            notices.get(i).setReaded(true);
            getPreferences().setBoolean("NoticeList" + notices.get(i).getID(), true);
        }
        adapter.notifyDataSetChanged();


    }

    /**
     * 重置筛选条件
     */
    private void resetCondition() {

        // Key 0 is paired with the all-notices label, and the same key goes into the condition
        // JSON.
        selectedCategory.setKey("0");
        selectedCategory.setValue("全部公告");
        selectedCategory.setChecked(true);
        filterPostBean.setSys_categoryid("0");
        conditionJson = new Gson().toJson(filterPostBean);

    }


    /**
     * 获取公告列表
     */
    private void loadNotices() {

        // The search key and the condition are URL-encoded; the other values are appended as they
        // are. The page size is fixed at 20.
        String url = ConstantValue.getBulletinsBySearchKeyUrl + "?serviceSpaceId=" + getPreferences().getServiceSpaceId() +
                "&serviceNetworkType=" + getPreferences().getServiceNetworkType() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&pageSize=" + "20" +
                "&pageIndex=" + pageIndex +
                "&sort=" + sortField +
                "&direction=" + sortDirection +
                "&searchKey=" + Uri.encode(searchKey) +
                "&condition=" + Uri.encode(conditionJson);
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A network failure rolls a load-more back to the previous page; page 1 stays 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Load-more is enabled only when some notices are loaded, so an empty list can
                // only be refreshed.
                if (notices.size() > 0) {
                    xlist_view.setPullLoadEnable(true);
                } else {
                    xlist_view.setPullLoadEnable(false);
                }

                // Runs after both success and error, so both list indicators stop and the loading
                // dialog hides either way.
                xlist_view.stopRefresh();
                xlist_view.stopLoadMore();
                adapter.notifyDataSetChanged();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                // Page 1 is a fresh load, so old items are dropped before the reply is read; this
                // happens even when the reply then fails, which leaves an empty list behind the
                // empty view.
                if (pageIndex == 1) {
                    notices.clear();
                }

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {

                        NoticeList noticeList = new Gson().fromJson(result, NoticeList.class);

                        List<NoticeList.NoticeInfo> _notices = noticeList.getResultValue();
                        // Pages are appended as they arrive, with no removal of duplicates.
                        notices.addAll(_notices);

                        if (notices.size() > 0) {
                            hideEmptyView();
                        } else {
                            showEmptyView();
                        }

                    } else {

                        // A non-zero code on page 1 shows the empty view; on a later page, the
                        // page number is rolled back and the loaded items stay, with a toast.
                        if (pageIndex == 1) {
                            showEmptyView();

                        } else {
                            pageIndex--;
                            hideEmptyView();
                            showToast(getString(R.string.string_ServerOccurredException));
                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // An unparseable reply is handled like a non-zero code, except that the empty
                    // view is not hidden on later pages.
                    if (pageIndex == 1) {
                        showEmptyView();
                    } else {
                        pageIndex--;
                        showToast(getString(R.string.string_ServerOccurredException));
                    }
                }


            }
        });
    }

    public void dismissSortPop() {
        // Guards calls made before initView creates the pop-up.
        if (sortPop != null) {
            sortPop.dismiss();
            // Checked marks the pop-up as closed for the arrow.
            img_arrow_type.setChecked(true);

        }
    }
}
