/*
 * Shows a paged, searchable, filterable list of project work hours and lets the user open an entry
 * or start creating one. Rows are fetched only by loadWorkHours. It builds a GET URL from the
 * stored user and service ids plus the shared searchKey, condition and pageIndex fields, and its
 * callback replaces the list when pageIndex is 1 and appends otherwise. Search, clearing the
 * search box, the filter popup, reset, pull-to-refresh, load-more and each resume set those fields
 * and then call it. Filter choices come from a separate request and are handed to the popup, and a
 * permissions request decides whether the create button shows.
 */
package com.elneto.esh.activity.application.project.workhour;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elneto.esh.R;
import com.elneto.esh.adapter.application.project.workhour.ProjectWorkHourAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.project.project.ProjectPermissionsBean;
import com.elneto.esh.domain.application.project.workhour.ProjectWorkHourBean;
import com.elneto.esh.domain.application.project.workhour.ProjectWorkHourFilterBean;
import com.elneto.esh.domain.application.project.workhour.ProjectWorkHourFilterPostBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.application.project.ProjectWorkHourFilterPop;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProjectWorkHourActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    @BindView(R.id.list_view)
    XListView list_view;
    @BindView(R.id.img_create)
    ImageView img_create;
    @BindView(R.id.mySimpleSearchView)
    SimpleSearchView mySimpleSearchView;
    @BindView(R.id.ll_show)
    LinearLayout ll_show;
    @BindView(R.id.tv_show)
    TextView tv_show;
    @BindView(R.id.tl)
    TitleLayout tl;
    /**
     * Backing list handed to the adapter; the item click handler offsets the click position by one
     * when it indexes this list.
     */
    private List<ProjectWorkHourBean.ResultValueBean> workHours = new ArrayList<>();
    private ProjectWorkHourAdapter adapter;
    private ProjectWorkHourFilterPop filterPop;
    /**
     * Empty strings mean no search text and no filter; both are URL-encoded as they are.
     */
    private String searchKey = "";
    private String condition = "";
    /**
     * Filter options from the server; null until loadFilterOptions succeeds, which is also when
     * the filter icon becomes visible.
     */
    private ProjectWorkHourFilterBean.ResultValueBean filterValue;
    private ProjectWorkHourFilterPostBean postFilter;
    /**
     * Page number sent to the server, starting at 1; page 1 replaces the list and higher pages
     * append to it.
     */
    private int pageIndex = 1;
    /**
     * 选中的条件
     */
    private List<String> selectedItems = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_work_hour;
    }

    @Override
    public void initView() {
        // The filter icon starts hidden so the popup cannot be opened before filterValue has
        // loaded.
        tl.setBackVisible(false)
                .setRight3Image(R.mipmap.filter)
                .setRight3Visible(false)
                .setOnRight3Listener(new TitleLayout.OnRight3Listener() {
                    @Override
                    public void onRight3Click() {
                        // The popup gets the options currently held each time it opens.
                        filterPop.setResultValue(filterValue);
                        filterPop.toggleAtAnchor(tl);
                    }
                });
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more stays off until a request returns rows.
        list_view.setPullLoadEnable(false);
        adapter = new ProjectWorkHourAdapter(this);
        list_view.setAdapter(adapter);
        // addListneer registers a submit listener on this object, so it relies on initView having
        // run first.
        filterPop = new ProjectWorkHourFilterPop(this);
    }

    @Override
    public void initData() {
        // Only the filter options load here; rows load in onResume.
        loadFilterOptions();
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, ProjectWorkHourDetailActivity.class);
                intent.putExtra("id", workHours.get(position - 1).getID());
                startActivity(intent);
            }
        });

        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submit stores the text, and search checks it for emptiness.
                searchKey = query;
                search();
                return false;
            }

        });

        // Deleting the query drops searchKey and reloads page 1, while the filter condition is
        // kept.
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                searchKey = "";
                pageIndex = 1;
                workHours.clear();
                showLoadingDialog();
                loadWorkHours();
            }
        });

        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the box by editing triggers the same reload as the delete button;
                // nonempty text loads only on submit.
                if (s != null) {
                    if (s.length() == 0) {
                        searchKey = "";
                        pageIndex = 1;
                        workHours.clear();
                        showLoadingDialog();
                        loadWorkHours();
                    }
                }
            }
        });

        filterPop.setOnSubmitClickListener(new ProjectWorkHourFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(ProjectWorkHourFilterPostBean bean, ProjectWorkHourFilterPostBean stateBean) {
                postFilter = bean;
                // The popup is closed whether or not a filter came back.
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                // A null bean leaves the list and condition unchanged, although the selection text
                // below is still rebuilt from stateBean.
                if (postFilter != null) {
                    workHours.clear();
                    // The filter travels as a JSON string. It is URL-encoded into the list URL.
                    condition = new Gson().toJson(bean);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadWorkHours();
                }
                //过滤条件显示
                selectedItems.clear();
                // Professional items go first, then state items; a null or empty list adds
                // nothing.
                if (stateBean.getProfessionallist() == null || stateBean.getProfessionallist().size() == 0) {

                } else {
                    for (int i = 0; i < stateBean.getProfessionallist().size(); i++) {
                        selectedItems.add(stateBean.getProfessionallist().get(i));
                    }
                }
                if (stateBean.getStatelist() == null || stateBean.getStatelist().size() == 0) {

                } else {
                    for (int i = 0; i < stateBean.getStatelist().size(); i++) {
                        selectedItems.add(stateBean.getStatelist().get(i));
                    }
                }

                if (selectedItems.size() != 0) {
                    ll_show.setVisibility(View.VISIBLE);
                    // For the items A and B the loop builds "A,B," and the trim below leaves
                    // "A,B".
                    String show = "";
                    for (int i = 0; i < selectedItems.size(); i++) {
                        show = show + selectedItems.get(i) + ",";
                    }
                    if (show.endsWith(",")) {
                        show = show.substring(0, show.length() - 1);
                    }
                    tv_show.setText(show);
                } else {
                    // With no selections the row is hidden.
                    ll_show.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.img_create, R.id.iv_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.img_create:
                Intent intent = new Intent(this, ProjectWorkHourCreateActivity.class);
                intent.putExtra("isEdit", false);
                startActivity(intent);
                break;
            // Reset drops the filter condition while keeping searchKey, reloads page 1 and the
            // filter options, and resets the popup with filterValue as held now, before the new
            // options arrive.
            case R.id.img_first_data:
                showLoadingDialog();
                workHours.clear();
                condition = "";
                pageIndex = 1;
                loadWorkHours();
                loadFilterOptions();
                filterPop.reset(filterValue);
                ll_show.setVisibility(View.GONE);
                break;
        }
    }

    private void loadFilterOptions() {
        // The service space id is appended straight after the base URL with no key added here; the
        // other ids come from stored preferences.
        String url = ConstantValue.getProjectWorkHourFilterUrl +
                getPreferences().getServiceSpaceId() +
                "&serviceNetworkId=" +
                getPreferences().getServiceNetworkId() +
                "&serviceNetworkType=" +
                getPreferences().getServiceNetworkType() +
                "&userId=" +
                getPreferences().getUserId();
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
                        JSONObject jobj = new JSONObject(result);
                        // ResultCode 0 marks success; any other code, or a parse failure caught
                        // below, leaves filterValue and the hidden icon as they were.
                        if (jobj.getInt("ResultCode") == 0) {
                            ProjectWorkHourFilterBean filterBean = new Gson().fromJson(result, ProjectWorkHourFilterBean.class);
                            filterValue = filterBean.getResultValue();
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
     * Shows or hides the create button from the server's canCreate flag; on a non-zero ResultCode
     * the button keeps its current visibility.
     */
    private void loadPermissions() {
        String url = ConstantValue.getProjectPermissionsUrl +
                getPreferences().getServiceSpaceId() +
                "&userId=" +
                getPreferences().getUserId() +
                "&serviceNetworkId=" +
                getPreferences().getServiceNetworkId();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("ResultCode") == 0) {
                        ProjectPermissionsBean projectPermissionsBean = new Gson().fromJson(result,
                                ProjectPermissionsBean.class);
                        if (projectPermissionsBean.getResultValue().isCanCreate()) {
                            img_create.setVisibility(View.VISIBLE);
                        } else {
                            img_create.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This resets pageIndex to 1. onSuccess clears the list first only when that index is 1.
        pageIndex = 1;
        // Rows reload on each resume, keeping the current search and filter.
        loadWorkHours();
        // Permissions are read again on each resume as well.
        loadPermissions();
    }

    private void search() {
        // An empty key only shows a hint; clearing the search is handled by the delete and
        // text-changed listeners.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.search_hint);
        } else {
            pageIndex = 1;
            workHours.clear();
            showLoadingDialog();
            loadWorkHours();
        }
    }


    /**
     * Pages are 20 rows. searchKey and condition are URL-encoded.
     */
    private void loadWorkHours() {
        // Example: the first load-more after page 1 sends pageIndex 2 with pageSize 20.
        String url = ConstantValue.getProjectWorkHourBySearchKeyUrl +
                getPreferences().getServiceSpaceId() +
                "&serviceNetworkId=" +
                getPreferences().getServiceNetworkId() +
                "&serviceNetworkType=" +
                getPreferences().getServiceNetworkType() +
                "&userId=" +
                getPreferences().getUserId() +
                "&searchKey=" +
                Uri.encode(searchKey) +
                "&condition=" +
                Uri.encode(condition) +
                "&pageSize=" +
                20 +
                "&pageIndex=" +
                pageIndex;

        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failed request shows the empty view and turns off load-more, but leaves the
                // rows already shown in the list.
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // The loading dialog and both pull animations are ended here rather than in
                // onSuccess or onError.
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Page 1 replaces the rows here as well, so callers that do not clear the list
                // first still get a fresh list.
                if (pageIndex == 1) {
                    workHours.clear();
                }
                ProjectWorkHourBean workHourBean = new Gson().fromJson(result, ProjectWorkHourBean.class);
                // ResultCode -1 on a later page is read as no more data; the rows in that reply
                // are still appended.
                if (pageIndex != 1 && workHourBean.getResultCode() == -1) {
                    showToast(R.string.no_more_data);
                }
                workHours.addAll(workHourBean.getResultValue());
                // Load-more is enabled whenever any rows are shown, so the end of the data is
                // found only through a -1 reply.
                if (workHours == null || workHours.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                }
                // The adapter receives the same list object on every load.
                adapter.setData(workHours);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh keeps the search and filter and reloads from page 1.
        pageIndex = 1;
        loadWorkHours();
    }

    @Override
    public void onLoadMore() {
        // pageIndex advances before the request, and a failed load does not step it back, so the
        // next load-more asks for the page after it.
        pageIndex++;
        loadWorkHours();
    }
}
