/*
 * Shows a full-screen popup that lists customer projects a page at a time from the server, with
 * pull-to-refresh, load-more and keyword search, and reports the single chosen project to an
 * OnSelectLsitener when OK is pressed. reset sets the title, clears the selection and loads page
 * 1. onRefresh, onLoadMore, search and clearing the search box each set pageIndex or keyword and
 * then call loadProjects. loadProjects builds the query from stored preferences, keyword and
 * pageIndex, replaces the rows on page 1 or appends them on later pages, and steps pageIndex back
 * when a later page fails to load. hasSelection decides whether OK sends the held selection or
 * empty lists.
 */
package com.elneto.esh.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.adapter.SelectListNormalProjectAdapter;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.CustomerProjectBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the XListView's refresh and load-more listener as well as the popup's click handler.
 */
public class SelectListSingleProjectPullPop extends PopupWindow implements View.OnClickListener, XListView.IXListViewListener {

    private XListView listView;
    private SelectListNormalProjectAdapter adapter;
    /**
     * Shared with the adapter. A page-1 response replaces its contents and later pages append to
     * it.
     */
    private List<CustomerProjectBean.ResultValueBean> projects = new ArrayList<>();
    private OnSelectLsitener listener;
    private TextView titleView = null;
    /**
     * Each list holds at most one entry. reset swaps in new list objects instead of clearing them,
     * so lists already given to the listener keep their contents.
     */
    private List<String> selectedIds = new ArrayList<>();
    private List<String> selectedNames = new ArrayList<>();
    /**
     * Sent as searchKey with every page request. Emptying the box or the delete action clears it;
     * a new search replaces it.
     */
    private String keyword = "";
    private SimpleSearchView searchView;
    private Context context;

    private ProgressBar progressBar;
    private LinearLayout emptyView;
    /**
     * 1-based number of the page last requested, sent as pageIndex.
     */
    private int pageIndex = 1;
    /**
     * True while a row is checked; when it is false, OK sends empty lists.
     */
    private boolean hasSelection = false;

    public SelectListSingleProjectPullPop(Context context) {
        this(context, null);
    }

    public SelectListSingleProjectPullPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectListSingleProjectPullPop(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        setBackgroundDrawable(new ColorDrawable(0x77333333)); // 透明
        setFocusable(true);
        setAnimationStyle(R.style.anim_menu_right_pop);  //设置加载动画

        setOutsideTouchable(true);
        setTouchable(true);

        //设置宽高
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View contentView = createContentView(context);
        setContentView(contentView);

        //点击区域消失
        setOnTouchDismiss(contentView);
    }

    /**
     * 设置触摸这个PopupWindow以外的区域进行消退
     */
    private void setOnTouchDismiss(View contentView) {
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isShowing()) {
                    dismiss();
                }
                return false;
            }
        });
    }


    /**
     * isfirstOpen becomes hasSelection as it is, but the new lists start empty, so OK still sends
     * empty lists until a row is tapped. The method shows the spinner, returns to page 1 and loads
     * with the current keyword, which it does not clear.
     */
    public void reset(Context context,String userDepartmentName, boolean isfirstOpen){
        hasSelection = isfirstOpen;
        selectedIds = new ArrayList<>();
        selectedNames = new ArrayList<>();
        progressBar.setVisibility(View.VISIBLE);
        pageIndex = 1;
        titleView.setText(userDepartmentName);
        loadProjects();
    }

    public void setOnSelectListener(OnSelectLsitener listener) {
        this.listener = listener;
    }

    @NonNull
    private View createContentView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.select_list_single_project_pull_layout, null);
        contentView.findViewById(R.id.btn_ok).setOnClickListener(this);
        contentView.findViewById(R.id.btn_reset).setOnClickListener(this);
        contentView.findViewById(R.id.btn_search).setOnClickListener(this);
        titleView = ((TextView) contentView.findViewById(R.id.btn_title));
        titleView.setText("全部服务人员");
        listView = (XListView) contentView.findViewById(R.id.exlv_filter_head);
        progressBar = (ProgressBar) contentView.findViewById(R.id.pb_load_loading);
        emptyView = (LinearLayout) contentView.findViewById(R.id.empty_layout);

        // Both pull gestures call back into onRefresh and onLoadMore on this popup.
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);
        searchView = (SimpleSearchView) contentView.findViewById(R.id.searchView_project);
        adapter = new SelectListNormalProjectAdapter(context, projects);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The code maps list position 1 to projects index 0, so every lookup subtracts
                // one. Tapping the checked row unchecks it; tapping any other row moves the single
                // check there.
                if (projects.get(position - 1).isChecked()) {
                    //全部取消选中状态
                    for (int i = 0; i < projects.size(); i++) {
                        projects.get(i).setChecked(false);
                    }

                    hasSelection = false;
                } else {
                    //全部取消选中状态
                    for (int i = 0; i < projects.size(); i++) {
                        projects.get(i).setChecked(false);
                    }

                    projects.get(position - 1).setChecked(true);
                    hasSelection = true;
                }

                // The lists change only when a row becomes checked. After an uncheck they keep the
                // old entry, and OK clears them because hasSelection is false.
                if (hasSelection) {
                    selectedIds.clear();
                    selectedNames.clear();

                    selectedIds.add(projects.get(position - 1).getID());
                    selectedNames.add(projects.get(position - 1).getProjectName());

                }
                adapter.notifyDataSetChanged();
            }
        });
        searchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // keyword is stored before search so that loadProjects sends it.
                keyword = query;
                //监听搜索
                search(query);

                return false;
            }

        });
        searchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //监听搜索框是否为空，需要进行全部刷新
                if (s != null && s.length() == 0) {
                    // Clearing the box drops keyword and reloads the unfiltered page 1.
                    keyword = "";
                    pageIndex = 1;
                    loadProjects();
                }
            }
        });
        // The delete action resets the same way as emptying the box: keyword is dropped and page 1
        // reloads.
        searchView.setOnQueryDeleteListener(() -> {
            keyword = "";
            pageIndex = 1;
            loadProjects();
        });
        return contentView;
    }

    private void search(String keyword) {
        // An empty keyword only shows a toast and loads nothing, so the current rows stay.
        if (TextUtils.isEmpty(keyword))
            Toast.makeText(context, "请输入搜索内容", Toast.LENGTH_SHORT).show();
        else {
            // The old rows are cleared and redrawn before the request, so none of them stay on
            // screen while page 1 loads.
            projects.clear();
            adapter.notifyDataSetChanged();
            pageIndex = 1;
            loadProjects();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_search:
                onSearchClicked(v);
                // The box's text replaces keyword before search runs, as a keyboard submit does.
                keyword = searchView.getQueryText();
                //监听搜索
                search(keyword);
                break;
            case R.id.btn_reset:
                if (isShowing()) {
                    dismiss();
                }
                break;
            case R.id.btn_ok:
                if (isShowing()) {
                    dismiss();
                }

                if (listener != null) {
                    if (!hasSelection) {
                        selectedIds.clear();
                        selectedNames.clear();
                    }

                    // The held list objects themselves are passed. A later reset leaves them
                    // alone, but a later row tap clears and refills them.
                    listener.onSelected(selectedIds, selectedNames);
                }
                break;
        }
    }

    /**
     * 显示或关闭
     *
     * @param parent
     */
    public void toggle(View parent) {
        if (!isShowing()) {
            showAtLocation(parent, Gravity.RIGHT, 0, 0);
        } else {
            dismiss();
        }
    }

    private void loadProjects(){
        Preferences p = new Preferences(context);
        // Captures the page this request is for, because pageIndex can change while the request
        // runs.
        final int requestedPage = pageIndex;
        // keyword is URL-encoded so that spaces and symbols stay inside the searchKey value. Page
        // size is fixed at 20, and an empty keyword sends an empty searchKey.
        HttpRequestUtils.httpGet(ConstantValue.getCustomerProjectsBySearchKeyUrl + p.getServiceSpaceId() + "&serviceNetworkId="
                        + p.getServiceNetworkId() + "&serviceNetworkType=" + p.getServiceNetworkType()
                        + "&searchKey=" + Uri.encode(keyword) + "&pageSize=20&pageIndex=" + pageIndex,
                new HttpCommonCallBackListener() {
                    // Set once onSuccess runs, even when the body reports a failure code.
                    // onFinished reads it to tell a request that got no response from one that
                    // did, which assumes onSuccess runs before onFinished.
                    private boolean loaded = false;

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // Example: pageIndex is 2, load-more raises it to 3 and that request gets
                        // no response, so this sets it back to 2 and the next load-more asks for 3
                        // again. Page 1 is never stepped back, and if a refresh has already set
                        // pageIndex to 1 it is left alone.
                        if (!loaded && requestedPage > 1 && pageIndex == requestedPage) {
                            pageIndex = requestedPage - 1;
                        }
                        // Hides the spinner and ends both pull states whether or not data arrived.
                        progressBar.setVisibility(View.GONE);
                        adapter.notifyDataSetChanged();

                        listView.stopRefresh();
                        listView.stopLoadMore();
                    }

                    @Override
                    public void onSuccess(String http_success) {
                        super.onSuccess(http_success);
                        loaded = true;
                        if (http_success != null) {
                            try {
                                JSONObject json = new JSONObject(http_success);
                                // Only ResultCode 0 adds rows; any other code leaves projects as
                                // it was.
                                if (json.getInt("ResultCode") == 0) {
                                    Gson gson = new Gson();
                                    CustomerProjectBean bean = gson
                                            .fromJson(http_success, CustomerProjectBean.class);
                                    // pageIndex is read when the response arrives: page 1 replaces
                                    // the list and any other page appends to it.
                                    if (pageIndex == 1) {
                                        projects.clear();
                                    }
                                    projects.addAll(bean.getResultValue());
                                    listView.setVisibility(View.VISIBLE);
                                    emptyView.setVisibility(View.GONE);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // An empty list after any non-null response, including one that failed
                            // to parse, shows the empty view instead of the list.
                            if (projects == null || projects.size() == 0) {
                                emptyView.setVisibility(View.VISIBLE);
                                listView.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Keeps keyword, so a refresh reloads page 1 of the current search.
        pageIndex = 1;
        loadProjects();
    }

    @Override
    public void onLoadMore() {
        // Advances before loading; onFinished in loadProjects undoes the step if this page gets no
        // response.
        pageIndex += 1;
        loadProjects();
    }
    //回调接口
    public interface OnSelectLsitener {
        /**
         * selects and names are parallel lists holding zero or one entry.
         */
        void onSelected(List<String> selects, List<String> names);
    }

    private void onSearchClicked(View view) {
    }
}
