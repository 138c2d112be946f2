/*
 * Shows a full-screen popup that pages customer projects from the server into a pull-to-refresh
 * list, searchable by keyword, where each tap leaves at most one project checked. Each request is
 * built from stored service settings plus searchKey and pageIndex, with 20 rows per page. Refresh,
 * search and reload reset pageIndex to 1, and load-more increments it. onSuccess replaces or
 * appends projects, and onFinished ends the loading state, rolls back a failed load-more page and
 * redraws. The done button passes the chosen id and name lists to OnSelectLsitener.
 */
package com.elneto.esh.view.popanddialog.common;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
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
import com.elneto.esh.adapter.common.SelectListNormalProjectAdapter;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customer.project.CustomerProjectBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectListSingleProjectPullPop extends PopupWindow implements View.OnClickListener, XListView.IXListViewListener {
    private XListView listView;

    private TextView titleView;
    private List<CustomerProjectBean.ResultValueBean> projects = new ArrayList<>();
    private SelectListNormalProjectAdapter adapter;
    private LinearLayout emptyView;
    private ProgressBar progressBar;
    private Context context;
    /**
     * The 1-based page requested next. loadProjects reads it to build the URL, and onSuccess reads
     * it again to decide whether to clear the list.
     */
    private int pageIndex = 1;
    private SimpleSearchView searchView;
    /**
     * Sent URL-encoded as the searchKey parameter; an empty value means no filter.
     */
    private String searchKey = "";
    /**
     * True while a row is checked. When it is false, done sends empty lists even if selectedIds
     * still holds an earlier pick.
     */
    private boolean hasSelection = false;
    //用户选中的项目ID
    private List<String> selectedIds = new ArrayList<>();
    //用户选中的项目名
    private List<String> selectedNames = new ArrayList<>();

    public interface OnSelectLsitener {
        void onProjectsSelected(List<String> ids, List<String> names);
    }

    private OnSelectLsitener listener;

    public SelectListSingleProjectPullPop(Context context) {
        this(context, null);
    }

    public SelectListSingleProjectPullPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectListSingleProjectPullPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        setBackgroundDrawable(new ColorDrawable(0x77333333));
        setFocusable(true);
        setAnimationStyle(R.style.PopFromBotFadeStyle);
        setOutsideTouchable(true);
        setTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        View contentView = createContentView(context);
        setContentView(contentView);
        bindTouchDismiss(contentView);
    }

    private void loadProjects() {
        Preferences preference = new Preferences(context);
        // Captured so onFinished can tell whether pageIndex moved on while this request was in
        // flight.
        final int requestedPage = pageIndex;
        String url = ConstantValue.getCustomerProjectsBySearchKeyUrl + preference.getServiceSpaceId()
                + "&serviceNetworkId=" + preference.getServiceNetworkId() + "&serviceNetworkType="
                + preference.getServiceNetworkType() + "&searchKey=" + Uri.encode(searchKey) + "&pageSize=20&pageIndex=" + pageIndex;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            private boolean loaded = false;

            @Override
            public void onFinished() {
                // Ends the loading state for both pull-to-refresh and load-more, and redraws the
                // list. A failed load-more steps back a page, so the next one asks for it again.
                super.onFinished();
                // Example: load-more moves pageIndex from 2 to 3 and the request fails, so loaded
                // stays false and pageIndex goes back to 2. If a refresh had set pageIndex to 1 in
                // the meantime, the equality check fails and 1 is kept.
                if (!loaded && requestedPage > 1 && pageIndex == requestedPage) {
                    pageIndex = requestedPage - 1;
                }
                progressBar.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
                listView.stopRefresh();
                listView.stopLoadMore();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // Set before any checks, so a null body or a nonzero ResultCode still counts as
                // loaded and the page is not rolled back.
                loaded = true;
                if (t == null) return;
                try {
                    JSONObject responseObject = new JSONObject(t);
                    int resultCode = responseObject.getInt("ResultCode");
                    List<CustomerProjectBean.ResultValueBean> newProjects = null;
                    // Only ResultCode 0 parses the body into beans; any other code keeps the
                    // current list.
                    if (resultCode == 0) {
                        Gson gson = new Gson();
                        CustomerProjectBean customerProjectBean = gson.fromJson(t, CustomerProjectBean.class);
                        newProjects = customerProjectBean.getResultValue();
                        // Page 1 replaces the list; an unusable response leaves it as it is.
                        if (pageIndex == 1) {
                            projects.clear();
                        }
                        projects.addAll(newProjects);
                        listView.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // After any response, an empty projects list swaps the list view for the empty
                // view, including when parsing failed.
                if (projects == null || projects.size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Starts a fresh page-1 load with new empty selection lists. Lists handed to an earlier
     * listener call are left untouched because new instances are assigned here.
     */
    public void reloadWithTitle(Context context, String title, boolean selected) {
        hasSelection = selected;
        selectedIds = new ArrayList<>();
        selectedNames = new ArrayList<>();
        progressBar.setVisibility(View.VISIBLE);
        pageIndex = 1;
        titleView.setText(title);
        loadProjects();
    }

    private void bindTouchDismiss(View contentView) {
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isShowing())
                    dismiss();
                return false;
            }
        });
    }

    public void setOnSelectListener(OnSelectLsitener listener) {
        this.listener = listener;
    }

    private View createContentView(Context context) {
        View contentView = null;
        contentView = LayoutInflater.from(context).inflate(R.layout.pop_want_project_select, null);
        contentView.findViewById(R.id.btn_done).setOnClickListener(this);
        contentView.findViewById(R.id.btn_cancel_dialog).setOnClickListener(this);
        contentView.findViewById(R.id.tv_clear).setOnClickListener(this);
        titleView = (TextView) contentView.findViewById(R.id.tv_title_dialog);
        // Placeholder title until reloadWithTitle sets the real one.
        titleView.setText("全部服务人员");
        listView = (XListView) contentView.findViewById(R.id.listView);
        progressBar = contentView.findViewById(R.id.progress);
        emptyView = contentView.findViewById(R.id.ll_product_list_empty);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);
        searchView = contentView.findViewById(R.id.want_project_search_view);
        adapter = new SelectListNormalProjectAdapter(context, projects);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list reports positions one higher than the projects index, so the click is
                // shifted down by one first. Example: the first project arrives as position 1 and
                // reads projects.get(0).
                position--;
                boolean checkedState = projects.get(position).isChecked();

                // Tapping the checked row unchecks everything; tapping any other row unchecks all
                // rows and checks that one.
                if (checkedState) {
                    for (int i = 0; i < projects.size(); i++) {
                        projects.get(i).setChecked(false);
                    }
                    hasSelection = false;
                } else {
                    for (int i = 0; i < projects.size(); i++) {
                        projects.get(i).setChecked(false);
                    }
                    projects.get(position).setChecked(true);
                    hasSelection = true;
                }

                // The selection lists are refilled only when a row ends up checked. On an uncheck
                // they keep the old values, and done clears them through hasSelection.
                if (hasSelection) {
                    selectedIds.clear();
                    selectedNames.clear();
                    selectedIds.add(projects.get(position).getID());
                    selectedNames.add(projects.get(position).getProjectName());
                }
                adapter.notifyDataSetChanged();
            }
        });
        searchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // searchKey is stored before searchProjects runs; searchProjects ignores empty
                // input with a toast and loads nothing.
                searchKey = query;
                searchProjects(query);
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
                // Clearing the text reloads page 1 without a filter; non-empty edits wait for
                // submit.
                if (s != null &&
                        s.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    loadProjects();
                }
            }
        });
        // Applies the same reset as an emptied search box.
        searchView.setOnQueryDeleteListener(() -> {
            searchKey = "";
            pageIndex = 1;
            loadProjects();
        });

        return contentView;
    }

    private void onHeaderClick(View v){
    }

    private void searchProjects(String key) {
        if (TextUtils.isEmpty(key)) {
            Toast.makeText(context, "请输入搜索内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // The list is emptied and redrawn before the request so that stale rows don't show while
        // it runs.
        projects.clear();
        adapter.notifyDataSetChanged();
        pageIndex = 1;
        loadProjects();
    }

    public void toggleAtView(View view) {
        if (!isShowing()) {
            showAtLocation(view, Gravity.RIGHT, 0, 0);
        } else {
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel_dialog:
                if (isShowing())
                    dismiss();
                break;
            case R.id.btn_done:
                if (isShowing())
                    dismiss();
                // The listener receives the field lists themselves, and later row taps clear and
                // refill those same instances.
                if (listener != null) {
                    if (!hasSelection) {
                        selectedIds.clear();
                        selectedNames.clear();
                    }
                    listener.onProjectsSelected(selectedIds, selectedNames);
                }
                break;
            case R.id.tv_clear:
                onHeaderClick(v);
                // Re-runs the search with whatever text the box currently holds.
                searchKey = searchView.getQueryText();
                searchProjects(searchKey);
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // Asks for the next page; onFinished steps pageIndex back if this request doesn't succeed.
        pageIndex++;
        loadProjects();
    }

    @Override
    public void onRefresh() {
        // Page 1 replaces the list once the response arrives.
        pageIndex = 1;
        loadProjects();
    }
}
