/*
 * Shows a paged list of cost records loaded by HTTP GET, with keyword search, a filter popup and a
 * reset control. Every list load goes through loadList, which builds its query from the shared
 * fields searchKey, conditionJson, type and pageIndex. Callers set those fields, usually reset
 * pageIndex to 1 and clear costList, and then call it. On success, page 1 replaces costList, later
 * pages append to it, and the adapter is handed the whole list. loadFilter fetches the filter
 * options separately, and the popup's submit turns the chosen conditions into JSON plus a
 * comma-joined label.
 */
package com.elneto.esh.activity.home;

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
import com.elneto.esh.activity.application.project.cost.ProjectCostCreateActivity;
import com.elneto.esh.activity.application.project.qualitysafe.ProjectQualitySafeDetailActivity;
import com.elneto.esh.adapter.application.project.cost.ProjectCostAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.project.cost.ProjectCostBean;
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

import org.json.JSONObject;

/**
 * 功能：费用管理
 */

public class HomeProjectCostActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    @BindView(R.id.list_view)
    XListView list_view;
    @BindView(R.id.tv_show)
    TextView tv_show;
    @BindView(R.id.img_create)
    ImageView img_create;
    @BindView(R.id.mySimpleSearchView)
    SimpleSearchView mySimpleSearchView;
    @BindView(R.id.ll_show)
    LinearLayout ll_show;
    @BindView(R.id.tl)
    TitleLayout tl;


    /**
     * Receives the full costList after every successful load.
     */
    private ProjectCostAdapter adapter;
    /**
     * Rows currently shown. List position p maps to index p - 1 here, because item clicks subtract
     * one.
     */
    private List<ProjectCostBean.ResultValueBean> costList = new ArrayList<>();
    /**
     * Changed only by a search submit, or cleared by delete or by emptying the text. It is
     * URL-encoded when sent.
     */
    private String searchKey = "";
    private ProjectWorkHourFilterPop filterPop;
    /**
     * Filter options from the last successful loadFilter. They are handed to the popup each time
     * it opens and on reset, and stay null until the first success.
     */
    private ProjectWorkHourFilterBean.ResultValueBean filterValue;
    private ProjectWorkHourFilterPostBean filterPost;
    private String type;
    /**
     * JSON of the last submitted filter. An empty string means no filter, and reset sets it back
     * to empty.
     */
    private String conditionJson = "";
    /**
     * One-based page that the next loadList requests. The page size is fixed at 20 in the URL.
     */
    private int pageIndex = 1;
    /**
     * Rebuilt from scratch on each filter submit, to feed the label in tv_show.
     */
    private List<String> selectedNames = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_cost_home;
    }

    @Override
    public void initData() {
        loadFilter();
        // The type extra is appended to every list request.
        type = this.getIntent().getStringExtra("type");
        String name =  this.getIntent().getStringExtra("name");
        tl.setTitle(name);
    }

    @Override
    public void initView() {
        // The filter icon stays hidden until loadFilter succeeds. A click passes the latest
        // options to the popup before toggling it under the title bar.
        tl.setRightTextVisible(false).setRight3Image(R.mipmap.filter).setRight3Visible(false).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                filterPop.setResultValue(filterValue);
                filterPop.toggleAtAnchor(tl);
            }
        });
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more stays off until a load returns at least one row.
        list_view.setPullLoadEnable(false);
        adapter = new ProjectCostAdapter(this);
        list_view.setAdapter(adapter);
        filterPop = new ProjectWorkHourFilterPop(HomeProjectCostActivity.this);
        filterPop.setContainerVisible(false);
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, ProjectQualitySafeDetailActivity.class);
                // Position 1 opens costList index 0, so a click at position 0 would request index
                // -1.
                intent.putExtra("id", costList.get(position - 1).getID());
                HomeProjectCostActivity.this.startActivity(intent);
            }
        });
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Only a submit updates searchKey; typing alone sends nothing.
                searchKey = query;
                search();
                return false;
        }

    });
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
                                                        @Override
                                                        public void onDelete() {
                                                            // Deleting the query drops the keyword but keeps
                                                            // conditionJson, so an active filter still applies
                                                            // to the reload.
                                                            searchKey = "";
                                                            pageIndex = 1;
                                                            costList.clear();
                                                            showLoadingDialog();
                                                            loadList();
                                                        }
                                                    }
    );
        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
                                                        @Override
                                                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                                        }

                                                        @Override
                                                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                                                        }

                                                        @Override
                                                        public void afterTextChanged(Editable s) {
                                                            // Text that becomes empty triggers the same reload
                                                            // as delete. Changes that leave text in the field
                                                            // are ignored.
                                                            if (s != null && s.length() == 0) {
                                                                searchKey = "";
                                                                pageIndex = 1;
                                                                costList.clear();
                                                                showLoadingDialog();
                                                                loadList();
                                                            }
                                                        }
                                                    }
    );
        filterPop.setOnSubmitClickListener(new ProjectWorkHourFilterPop.OnSubmitClickListener() {
                                               @Override
                                               public void onSubmit(ProjectWorkHourFilterPostBean bean, ProjectWorkHourFilterPostBean professionDatumBean) {
                                                   // filterPost is stored even when null. A null submit
                                                   // closes the popup without reloading, but the label
                                                   // below is still rebuilt from the second bean.
                                                   filterPost = bean;
                                                   if (filterPop != null && filterPop.isShowing()) {
                                                       filterPop.dismiss();
                                                   }
                                                   if (filterPost != null) {
                                                       costList.clear();
                                                       // Only the first bean is serialized as the
                                                       // condition. The second bean is used only to build
                                                       // the visible label.
                                                       conditionJson = new Gson().toJson(bean);
                                                       pageIndex = 1;
                                                       showLoadingDialog();
                                                       loadList();
                                                   }
                                                   selectedNames.clear();
                                                   // Professional names come first, then states. For
                                                   // example, professions [A, B] and states [C] give
                                                   // selectedNames [A, B, C].
                                                   if (professionDatumBean.getProfessionallist() != null && professionDatumBean.getProfessionallist().size() != 0) {
                                                       for (int i = 0; i < professionDatumBean.getProfessionallist().size(); i++) {
                                                           selectedNames.add(professionDatumBean.getProfessionallist().get(i));
                                                       }
                                                   }

                                                   if (professionDatumBean.getStatelist() != null && professionDatumBean.getStatelist().size() != 0) {
                                                       for (int i = 0; i < professionDatumBean.getStatelist().size(); i++) {
                                                           selectedNames.add(professionDatumBean.getStatelist().get(i));
                                                       }
                                                   }
                                                   if (selectedNames.size() != 0) {
                                                       ll_show.setVisibility(View.VISIBLE);
                                                       String names = "";
                                                       for (int i = 0; i < selectedNames.size(); i++) {
                                                           names += selectedNames.get(i) + ",";
                                                       }
                                                       // The loop leaves one trailing comma: "A,B,C,"
                                                       // becomes "A,B,C".
                                                       if (names.endsWith(",")) {
                                                           names = names.substring(0, names.length() - 1);
                                                       }
                                                       tv_show.setText(names);
                                                   } else {
                                                       // With no names selected, the label row is hidden.
                                                       ll_show.setVisibility(View.GONE);
                                                   }
                                               }
                                           }
    );
    }

    @OnClick({R.id.img_create, R.id.ll_reset})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.img_create:
                intent = new Intent(this, ProjectCostCreateActivity.class);
                // Opens the create screen in new-record mode.
                intent.putExtra("isEdit", false);
                startActivity(intent);
                break;
            case R.id.ll_reset:
                // Reset clears the filter condition and reloads page 1, but leaves searchKey as
                // is. It then refetches the filter options and resets the popup with the
                // filterValue currently held.
                showLoadingDialog();
                costList.clear();
                conditionJson = "";
                pageIndex = 1;
                loadList();
                loadFilter();
                filterPop.reset(filterValue);
                ll_show.setVisibility(View.GONE);
                break;
        }
    }


    private void loadFilter() {
        // The service space id is appended directly after the constant, followed by the network
        // and user parameters.
        HttpRequestUtils.httpGet(ConstantValue.getProjectCostManagementFilterUrl + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&userId=" + getPreferences().getUserId(), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Options are stored and the icon shown only for ResultCode 0. Other codes and
                // parse errors leave filterValue and the icon unchanged.
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode == 0) {
                            Gson gson = new Gson();
                            ProjectWorkHourFilterBean bean = gson.fromJson(result, ProjectWorkHourFilterBean.class);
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

    private void search() {
        // An empty or null keyword shows a toast and sends no request.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.search_no_content);
        } else {
            pageIndex = 1;
            costList.clear();
            showLoadingDialog();
            loadList();
        }
    }

    private void loadList() {
        // The keyword and the condition JSON are URL-encoded, and the other values are appended as
        // they are.
        HttpRequestUtils.httpGet(ConstantValue.getProjectCostManagementBySearchKeyUrl + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&userId=" + getPreferences().getUserId()
                + "&searchKey=" + Uri.encode(searchKey)
                + "&type=" + type
                + "&condition=" + Uri.encode(conditionJson)
                + "&pageSize=20&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Rolls back the page that onLoadMore advanced. For example, a failed load of page
                // 3 sets pageIndex back to 2, so the next load-more asks for page 3 again.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                // On failure with no rows the list area shows as empty and load-more is turned off.
                if (costList.isEmpty()) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Runs whatever the outcome, clearing the loading dialog and both pull indicators.
                hideLoadingDialog();
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Clearing here makes a pull-to-refresh replace the old rows, which stay visible
                // until the reply arrives.
                if (pageIndex == 1) {
                    costList.clear();
                }
                Gson gson = new Gson();
                ProjectCostBean bean = gson.fromJson(result, ProjectCostBean.class);
                // ResultCode -1 on a later page means no more data. Its rows are still appended
                // below.
                if (pageIndex != 1 && bean.getResultCode() == -1) {
                    showToast(R.string.no_more_data);
                }
                costList.addAll(bean.getResultValue());
                // An empty list shows the empty view and disables load-more; otherwise load-more
                // is enabled.
                if (costList == null || costList.size() == 0) {
                    showEmptyView();
                    list_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    list_view.setPullLoadEnable(true);
                }
                // Always hands over the whole accumulated list, not just the new page.
                adapter.setData(costList);
            }
        });
    }


    @Override
    public void onRefresh() {
        // costList is not cleared here. The page-1 branch of onSuccess replaces it, so a failed
        // refresh keeps the old rows.
        pageIndex = 1;
        loadList();
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request, and onError steps it back if the request fails.
        pageIndex++;
        loadList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first show and the return from the create screen,
        // from page 1 with the current search and filter.
        pageIndex = 1;
        loadList();
    }
}
