/*
 * Shows a paged, pull-to-refresh list of projects fetched over HTTP, with text search, a filter
 * popup and a sort popup. Every change to the key, filter, sort or page updates the shared fields
 * (searchKey, condition, sortKey, sortDirection, pageIndex) and then calls loadProjects, which
 * builds one URL from all of them. A sequence counter lets only the latest request update the
 * list, so overlapping reloads do not mix results. Filter choices are fetched separately, and the
 * filter icon appears only after that fetch succeeds. Project taps open a detail screen, and the
 * create icon opens a type-choice screen.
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

import com.elneto.esh.R;
import com.elneto.esh.activity.application.project.project.ProjectCreateChooseTypeActivity;
import com.elneto.esh.activity.application.project.project.ProjectDetailActivity;
import com.elneto.esh.adapter.application.project.project.ProjectAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customer.project.ProjectFilterBean;
import com.elneto.esh.domain.application.customer.project.ProjectFilterPostBean;
import com.elneto.esh.domain.application.project.project.ProjectBean;
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.popanddialog.application.office.knowledgeshare.KnowledgeSelectSortPop;
import com.elneto.esh.view.popanddialog.application.project.ProjectFilterPop;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HomeProjectActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    XListView list_view;
   TextView tv_show;
    ImageView img_create;
   SimpleSearchView mySimpleSearchView;
   LinearLayout ll_show;
   LinearLayout ll_search;
   TitleLayout tl;

    /**
     * The one list of loaded rows; it is passed to the adapter after each load and indexed by row
     * clicks.
     */
    private List<ProjectBean.ResultValueBean> projects = new ArrayList<>();
    private ProjectFilterPop filterPop;
    private ProjectAdapter adapter;
    private String viewId;
    /**
     * Empty strings keep the searchKey and condition parameters present but blank in the request
     * URL.
     */
    private String searchKey = "";
    private String condition = "";
    /**
     * 1-based; page 1 replaces the list, higher pages append to it.
     */
    private int pageIndex = 1;
    /**
     * Bumped by each loadProjects call; a response is applied only if its captured value still
     * equals this.
     */
    private int loadSeq = 0;

    private ProjectFilterPostBean filterPost;
    /**
     * Filter choices from the server; stays null until loadFilterData succeeds.
     */
    private ProjectFilterBean.ResultValueBean filterResult;
    /**
     * Category names followed by state names from the last filter submit, joined for the tv_show
     * summary.
     */
    private List<String> selectedTags = new ArrayList<>();
   private KnowledgeSelectSortPop sortPop;
   private List<BaseFilter> sortOptions = new ArrayList<>();
   private String sortKey = "";
   private String sortDirection = "";
   private String type;

   @Override
   protected int getLayoutId() {
      return R.layout.activity_project_list;
   }

    @Override
    public void initData() {
       // viewId and type come from the starting intent and are sent as is in every list request.
       viewId=getIntent().getStringExtra("viewId");
       type=getIntent().getStringExtra("type");
      String title=getIntent().getStringExtra("name");
      tl.setTitle(title);
       loadFilterData();
       // sortOptions must be filled before get(0) reads it; the first entry gives sortKey "Name",
       // listed by default in descending order.
       initSortOptions("Name");
       sortKey=sortOptions.get(0).getKey();
       sortDirection="desc";
       loadProjects();
    }

    @Override
    public void initView() {
       sortPop = new KnowledgeSelectSortPop(mContext);
        // The filter icon starts hidden; loadFilterData shows it only after the server returns
        // ResultCode 0.
        tl.setRightTextVisible(false).setRight3Image(R.drawable.ic_filter).setRight3Visible(false).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                filterPop.setFilterData(filterResult);
                filterPop.toggle(tl);
            }
        });
        // 上拉下拉监听
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more stays off until a load returns at least one project.
        list_view.setPullLoadEnable(false);
        adapter = new ProjectAdapter(this);
        list_view.setAdapter(adapter);

        filterPop = new ProjectFilterPop(this);
        filterPop.setStateVisible(false);
    }

    @Override
    public void addListneer() {
       sortPop.setSelectListener(new KnowledgeSelectSortPop.OnSelectLsitener() {
          @Override
          public void onItemSelected(List<String> keys, List<String> names, boolean ascending) {
             // The popup closes even when keys is null; in that case the current sort is kept and
             // nothing reloads.
             dismissSortPop();
             if(keys!=null){
                // Only the first selected key is used; the ascending flag picks "asc" or "desc".
                sortKey = keys.get(0);
                if(ascending){
                   sortDirection="asc";
                }else{
                   sortDirection="desc";
                }
                showLoadingDialog();
                pageIndex = 1;
                loadProjects();
             }
          }
          @Override
          public void onDismiss() {
             dismissSortPop();
          }
       });

        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, ProjectDetailActivity.class);
                // The click position is shifted down by one before it indexes projects, so
                // position 1 opens the first project.
                intent.putExtra("id", projects.get(position - 1).getID());
                startActivity(intent);
            }
        });

        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                search();
                // Returning false lets the search view go on with its own submit handling.
                return false;
            }
        });

        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Clearing the key resets to page 1 and reloads without a search term.
                searchKey = "";
                pageIndex = 1;
                projects.clear();
                showLoadingDialog();
                loadProjects();
            }
        });

        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires only when the text becomes empty, giving the same reset as the delete
                // button; if both fire, loadSeq keeps only the later response.
                if (s != null && s.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    projects.clear();
                    showLoadingDialog();
                    loadProjects();
                }

            }
        });

        filterPop.setOnSubmitClickListener(new ProjectFilterPop.OnSubmitClickListener() {
            // 传递筛选条件
            @Override
            public void onSubmit(ProjectFilterPostBean filterPost, ProjectFilterPostBean filterorder_cb) {
                HomeProjectActivity.this.filterPost = filterPost;
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                // A null filter leaves condition and the list unchanged, but the tag summary below
                // is still rebuilt.
                if (HomeProjectActivity.this.filterPost != null) {
                    projects.clear();
                    Gson gson = new Gson();
                    // The whole filter is sent as a JSON string in the condition parameter.
                    condition = gson.toJson(filterPost);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadProjects();
                }
                selectedTags.clear();
                // A null list counts as zero entries, so a missing category or state list adds no
                // tags.
                int categoryCount = filterorder_cb.getCategorylist() != null
                        && filterorder_cb.getCategorylist().size() != 0 ? filterorder_cb
                        .getCategorylist().size() : 0;
                for (int i = 0; i < categoryCount; i++) {
                    selectedTags.add(filterorder_cb.getCategorylist().get(i));
                }
                int stateCount = filterorder_cb.getStatelist() != null
                        && filterorder_cb.getStatelist().size() != 0 ? filterorder_cb
                        .getStatelist().size() : 0;
                for (int i = 0; i < stateCount; i++) {
                    selectedTags.add(filterorder_cb.getStatelist().get(i));
                }
                if (selectedTags.size() != 0) {
                    ll_show.setVisibility(View.VISIBLE);
                    String text = "";
                    for (int i = 0; i < selectedTags.size(); i++) {
                        text += selectedTags.get(i) + ",";
                    }
                    // Removes the separator after the last tag, for example "A,B," becomes "A,B".
                    if (text.endsWith(",")) {
                        text = text.substring(0, text.length() - 1);
                    }
                    tv_show.setText(text);
                } else {
                    // With no tags selected the summary row is hidden.
                    ll_show.setVisibility(View.GONE);
                }
            }
        });

    }

    private void search() {
        // An empty key shows a hint and sends no request.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.TipSearchContentNotEmpty);
        } else {
            pageIndex = 1;
            projects.clear();
            showLoadingDialog();
            loadProjects();
        }
    }


    private void loadProjects() {
        // Captured per call so callbacks can tell whether a newer load has started since.
        final int seq = ++loadSeq;

        // searchKey and condition are URL-encoded because they hold free text and JSON; pages are
        // 20 rows each.
        HttpRequestUtils.httpGet(ConstantValue.getProjectListUrl
                + getPreferences().getServiceSpaceId() + "&serviceNetworkId="
                + getPreferences().getServiceNetworkId() + "&serviceNetworkType="
                + getPreferences().getServiceNetworkType() + "&userId="
                + getPreferences().getUserId()+"&searchKey="+Uri.encode(searchKey)+ "&condition="+Uri.encode(condition)+"&type="+type+"&sort="+sortKey+"&direction="+sortDirection+
                "&viewId="+viewId+"&pageSize=20&pageIndex="+pageIndex
                , new HttpCommonCallBackListener() {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        // A stale response is dropped here, but onFinished still runs for it.
                        if (seq != loadSeq) {
                            return;
                        }
                        // Page 1 replaces rather than appends, which also covers refreshes that
                        // did not clear the list first.
                        if (pageIndex == 1) {
                            projects.clear();
                        }
                        Gson gson = new Gson();
                        ProjectBean projectBean = gson.fromJson(s, ProjectBean.class);
                        // On a later page, ResultCode -1 shows the all-loaded hint, but any rows
                        // in the result are still appended.
                        if (pageIndex != 1 && projectBean.getResultCode() == -1) {
                            showToast(R.string.LoadAllData);
                        }
                        projects.addAll(projectBean.getResultValue());
                        // Load-more is enabled only while the list has rows; an empty result shows
                        // the empty view.
                        if (projects == null || projects.size() == 0) {
                            showEmptyView();
                            list_view.setPullLoadEnable(false);
                        } else {
                            hideEmptyView();
                            list_view.setPullLoadEnable(true);
                        }
                        adapter.setData(projects);
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        if (seq != loadSeq) {
                            return;
                        }
                        // Undoes the increment from onLoadMore, so after a failed page 3 the next
                        // load-more asks for page 3 again.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        // Rows already shown stay visible after a failure; the empty view is shown
                        // only if the list is empty.
                        if (projects.isEmpty()) {
                            showEmptyView();
                            list_view.setPullLoadEnable(false);
                        }
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // Runs for every response, stale or not, so the loading dialog and refresh
                        // indicators always end.
                        hideLoadingDialog();
                        list_view.stopRefresh();
                        list_view.stopLoadMore();
                    }
                });
    }

    private void loadFilterData() {

        HttpRequestUtils.httpGet(ConstantValue.getProjectFilterUrl
                        + getPreferences().getServiceSpaceId() + "&serviceNetworkId="
                        + getPreferences().getServiceNetworkId() + "&serviceNetworkType="
                        + getPreferences().getServiceNetworkType() + "&userId="
                        + getPreferences().getUserId(),
                new HttpCommonCallBackListener() {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        // Parse errors are caught and printed, leaving filterResult and the filter
                        // icon unchanged.
                        if (s != null) {
                            try {
                                JSONObject obj = new JSONObject(s);
                                if (obj.getInt("ResultCode") == 0) {
                                    Gson gson = new Gson();
                                    ProjectFilterBean filterBean = gson.fromJson(s, ProjectFilterBean.class);
                                    filterResult = filterBean.getResultValue();
                                    tl.setRight3Visible(true);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                    }
                });

    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadProjects();
    }

    @Override
    public void onLoadMore() {
        // Asks for the next page; onError moves the index back if that page fails.
        pageIndex += 1;
        loadProjects();
    }

   public void onViewClicked(View view) {
      switch (view.getId()) {
         case R.id.tv_search:
            // Clears the text key's companion state: condition, page, and the tag summary, then
            // reloads both the list and the filter choices.
            showLoadingDialog();
            projects.clear();
            condition = "";
            pageIndex = 1;
            loadProjects();
            loadFilterData();
            // The reset uses the filterResult held right now; the filter reload started above
            // finishes later.
            filterPop.reset(filterResult);
            ll_show.setVisibility(View.GONE);
            break;
         case R.id.img_create:
           startActivity(new Intent(mContext, ProjectCreateChooseTypeActivity.class));
            break;
         case R.id.iv_sort:
            // Options are passed on every open; the button toggles the popup below the search bar.
            sortPop.updateFilters(sortOptions);
            if(!sortPop.isShowing()){
               sortPop.showAsDropDown(ll_search);
            }else{
               dismissSortPop();
            }
            break;
         default:
            break;
      }
   }

   @Override
    protected void onResume() {
        super.onResume();
    }

   public void dismissSortPop(){
      if(sortPop!=null){
         sortPop.dismiss();
      }
   }
   /**
    * Builds the two sort options, Name and CreateTime, and checks the one whose key matches
    * sortTag; any other tag leaves both unchecked.
    */
   private void initSortOptions(String sortTag) {
      sortOptions.clear();
      BaseFilter fil1 = new BaseFilter();
      fil1.setKey("Name");
      fil1.setValue("项目名称");
      BaseFilter fil2 = new BaseFilter();
      fil2.setKey("CreateTime");
      fil2.setValue("按创建时间");
      if (sortTag.equals("Name")) {
         fil1.setChecked(true);
         fil2.setChecked(false);
      } else if (sortTag.equals("CreateTime")) {
         fil2.setChecked(true);
         fil1.setChecked(false);
      }
      sortOptions.add(fil1);
      sortOptions.add(fil2);
   }
}
