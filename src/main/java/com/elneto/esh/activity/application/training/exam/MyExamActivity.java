/*
 * Lists the user's exams page by page in an XListView, with keyword search, a filter popup and a
 * clear button that drops the filter. Every list change goes through loadExams, which builds a GET
 * URL from the shared searchKey, condition and pageIndex fields and from the stored user and
 * network ids. Callers set those fields first and then call it. Its reply replaces the list on
 * page 1 and is appended on later pages. loadFilter fetches the filter options at start and again
 * on clear, and only a successful reply makes the title's filter icon visible. The list reloads
 * from page 1 on each onResume.
 */
package com.elneto.esh.activity.application.training.exam;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.application.training.exam.MyExamAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.training.exam.MyExamBean;
import com.elneto.esh.domain.application.training.exam.MyExamFilterBean;
import com.elneto.esh.domain.application.training.exam.MyExamFilterPostBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.application.training.exam.MyExamFilterPop;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyExamActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {


    XListView list_view;
    TextView tv_show;
    SimpleSearchView mySimpleSearchView;
    LinearLayout ll_show;
    TitleLayout tl;

    private MyExamAdapter adapter;
    /**
     * The same list object is shared by loading, item-click lookup and the adapter.
     */
    private List<MyExamBean.ResultValueBean> exams = new ArrayList<>();
    private String searchKey = "";
    /**
     * Holds the Gson JSON of the last submitted filter and is sent URL-encoded as the condition
     * parameter. An empty string means no filter.
     */
    private String condition = "";
    /**
     * The page number is 1-based, and each page requests 20 items.
     */
    private int pageIndex = 1;
    private MyExamFilterPop filterPop;
    /**
     * Holds the filter options from the server and stays null until loadFilter succeeds.
     */
    private MyExamFilterBean.ResultValueBean filterValue;
    private MyExamFilterPostBean filterPost;
    /**
     * Holds the labels of the chosen filter states, which are shown comma-joined in tv_show.
     */
    private List<String> selectedStates = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_exam;
    }

    @Override
    public void initData() {
        loadFilter();
    }

    @Override
    public void initView() {

        // The filter icon starts hidden and loadFilter reveals it on success, so it cannot be
        // tapped before filterValue has first been loaded.
        tl.setBackVisible(false).setRight3Image(R.mipmap.filter).setRight3Visible(false).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                filterPop.setFilterBean(filterValue);
                filterPop.toggleAtLocation(tl);
            }
        });
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more starts off; loadExams switches it on or off after each reply.
        list_view.setPullLoadEnable(false);
        adapter = new MyExamAdapter(this);
        list_view.setAdapter(adapter);

        // addListneer calls setOnSubmitClickListener on this popup, so the popup must already
        // exist when addListneer runs.
        filterPop = new MyExamFilterPop(this);

    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, MyExamDetailActivity.class);
                // Positions are shifted down by one before indexing exams, so a tap at position 1
                // opens exams.get(0).
                intent.putExtra("id", exams.get(position - 1).getID());
                startActivity(intent);
            }
        });
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The submitted query becomes searchKey; search rejects an empty key with a toast.
                searchKey = query;
                search();
                return false;
            }
        });
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Deleting the query resets to page 1 with no keyword but keeps any filter
                // condition.
                searchKey = "";
                pageIndex = 1;
                exams.clear();
                showLoadingDialog();
                loadExams();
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
                // Editing the text down to empty triggers the same reset as the delete button. A
                // non-empty edit does nothing until the query is submitted.
                if (s != null && s.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    exams.clear();
                    showLoadingDialog();
                    loadExams();
                }
            }
        });
        filterPop.setOnSubmitClickListener(new MyExamFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(MyExamFilterPostBean submitValue,MyExamFilterPostBean txtValue) {
                filterPost = submitValue;
                if (filterPop != null && filterPop.isShowing())
                    filterPop.dismiss();
                // When submitValue is null, the list and condition stay as they were, but the
                // state row below is still rebuilt from txtValue.
                if (filterPost != null) {
                    exams.clear();
                    condition = new Gson().toJson(submitValue);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadExams();
                }
                // selectedStates is rebuilt on each submit, with openstatelist entries first and
                // then statelist entries.
                selectedStates.clear();
                if (txtValue.getOpenstatelist() != null && txtValue.getOpenstatelist().size() != 0) {
                    for (int i = 0; i < txtValue.getOpenstatelist().size(); i++) {
                        selectedStates.add(txtValue.getOpenstatelist().get(i));
                    }
                }
                if (txtValue.getStatelist() != null && txtValue.getStatelist().size() != 0) {
                    for (int i = 0; i < txtValue.getStatelist().size(); i++) {
                        selectedStates.add(txtValue.getStatelist().get(i));
                    }
                }
                if (selectedStates.size() != 0) {
                    ll_show.setVisibility(View.VISIBLE);
                    String selected = "";
                    // Joins the states with commas and then trims the last one: states A and B
                    // build "A,B," and become "A,B".
                    for (int i = 0; i < selectedStates.size(); i++) {
                        selected = selected + selectedStates.get(i) + ",";
                    }
                    if (selected.endsWith(",")) {
                        selected = selected.substring(0, selected.length() - 1);
                    }
                    tv_show.setText(selected);
                } else {
                    // With no chosen states, the whole row is hidden instead of showing empty
                    // text.
                    ll_show.setVisibility(View.GONE);
                }

            }
        });

    }

    @Override
    public void onLoadMore() {
        // Only the page number changes here, so the reply is appended to the list. A ResultCode of
        // -1 on a later page shows the bottom-reached toast.
        pageIndex++;
        loadExams();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at page 1, and onSuccess clears the old rows before adding the
        // new ones.
        pageIndex = 1;
        loadExams();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen reloads page 1 with the current keyword and filter.
        pageIndex = 1;
        loadExams();
    }

    public void onViewClicked(View view) {
        switch (view.getId()){
            // Clear drops the filter condition but keeps searchKey. It then reloads page 1,
            // fetches the filter options again, resets the popup with filterValue and hides the
            // state row.
            case R.id.clear:
                showLoadingDialog();
                exams.clear();
                condition = "";
                pageIndex = 1;
                loadExams();
                loadFilter();
                filterPop.resetFilter(filterValue);
                ll_show.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 加载筛选条件
     */
    private void loadFilter() {
        // The service space id is appended directly after getMyExamFilterUrl, and the other ids
        // follow as &name=value pairs.
        HttpRequestUtils.httpGet(ConstantValue.getMyExamFilterUrl + getPreferences().getServiceSpaceId()
                        + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                        + "&userId=" + getPreferences().getUserId(),
                new HttpCommonCallBackListener() {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        if (result != null) {
                            try {
                                JSONObject json = new JSONObject(result);
                                // Only a ResultCode of 0 stores the options and reveals the filter
                                // icon. Any other code, or a parse failure, leaves both unchanged.
                                if (json.getInt("ResultCode") == 0) {
                                    MyExamFilterBean bean = new Gson().fromJson(result, MyExamFilterBean.class);
                                    filterValue = bean.getResultValue();
                                    tl.setRight3Visible(true);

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
        // An empty key only shows a toast and leaves the list and page unchanged.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.search_key_can_not_be_null);
            return;
        }
        pageIndex = 1;
        exams.clear();
        showLoadingDialog();
        loadExams();
    }

    /**
     * 加载考试列表
     */
    private void loadExams() {
        // searchKey and condition are URL-encoded because they can hold spaces or JSON characters
        // such as quotes and braces.
        HttpRequestUtils.httpGet(ConstantValue.getMyExamListUrl + getPreferences().getServiceSpaceId()
                        + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                        + "&userId=" + getPreferences().getUserId() + "&searchKey=" + Uri.encode(searchKey) + "&condition=" + Uri.encode(condition)
                        + "&pageSize=" + 20 + "&pageIndex=" + pageIndex,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        showEmptyView();
                        list_view.setPullLoadEnable(false);
                    }

                    @Override
                    public void onFinished() {
                        // Closes the loading dialog and stops both the refresh and load-more
                        // indicators once the request ends.
                        super.onFinished();
                        hideLoadingDialog();
                        list_view.stopRefresh();
                        list_view.stopLoadMore();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // Page 1 replaces the list even when the caller has already cleared it, so
                        // a refresh never mixes old rows with new ones.
                        if (pageIndex == 1) {
                            exams.clear();
                        }
                        MyExamBean mExam = new Gson().fromJson(result, MyExamBean.class);
                        // A ResultCode of -1 on a page after the first is taken as the end of the
                        // data.
                        if (pageIndex != 1 && mExam.getResultCode() == -1) {
                            showToast(R.string.BeenBottom);
                        }
                        if (mExam.getResultValue() != null) {
                            exams.addAll(mExam.getResultValue());
                        }
                        // Load-more depends on whether the whole list has items, not on whether
                        // this page was full. For example, 5 items on page 1 still leave it on.
                        if (exams == null || exams.size() == 0) {
                            showEmptyView();
                            list_view.setPullLoadEnable(false);
                        } else {
                            hideEmptyView();
                            list_view.setPullLoadEnable(true);
                        }
                        // The adapter receives the same exams list object on every reply.
                        adapter.setData(exams);
                    }
                });
    }
}
