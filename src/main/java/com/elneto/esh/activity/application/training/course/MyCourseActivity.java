/*
 * Shows a paged list of training courses in three tabs, with search, sort and filter, and opens a
 * course's detail screen on tap. Every trigger adjusts the shared query state (type, searchKey,
 * condition, sortKey, sortDirection, pageIndex) and then calls loadCourseList: tab switches,
 * search, sort or filter choices, pull to refresh, load more and each resume. loadCourseList
 * builds one GET URL from that state, and it applies a response only if requestSeq shows it is the
 * latest request. loadFilterData fetches the filter options separately, and the filter icon in the
 * title bar appears only once they arrive. addListneer relies on the popups and the adapter that
 * initView creates.
 */
package com.elneto.esh.activity.application.training.course;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.elneto.esh.R;
import com.elneto.esh.adapter.application.training.course.MyCourseAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.training.course.MyCourseBean;
import com.elneto.esh.domain.application.training.course.MyCourseFilterBean;
import com.elneto.esh.domain.application.training.course.MyCourseFilterPostBean;
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.IndicatorViewUtil;
import com.elneto.esh.utils.MessageEvent;
import com.elneto.esh.view.popanddialog.application.office.knowledgeshare.KnowledgeSelectSortPop;
import com.elneto.esh.view.popanddialog.application.training.course.MyCourseFilterPop;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MyCourseActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    @BindView(R.id.list_view)
    XListView list_view;
    @BindView(R.id.tv_show)
    TextView tv_show;
    @BindView(R.id.mySimpleSearchView)
    SimpleSearchView mySimpleSearchView;
    @BindView(R.id.ll_show)
    LinearLayout ll_show;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.view_invisible)
    View view_invisible;
    @BindView(R.id.tl)
    TitleLayout tl;
    @BindView(R.id.indicator)
    FixedIndicatorView indicator;

    private MyCourseAdapter adapter;
    /**
     * Backing list handed to the adapter: a page-1 response replaces its contents and later pages
     * append to it.
     */
    private List<MyCourseBean.ResultValueBean> courseList = new ArrayList<>();
    private String searchKey = "";
    private String type = "1"; //1:我学习的 ; 2:我收藏的; 3:课程大厅
    /**
     * JSON of the filter popup's submitted choices, sent URL-encoded; an empty string means no
     * filter.
     */
    private String condition = "";
    /**
     * The 1-based page to request next. Every new query resets it to 1, and load more increments
     * it.
     */
    private int pageIndex = 1;
    /**
     * Incremented for each course-list request, and a response is applied only if its id still
     * equals this value. For example, a refresh is sent as id 4 and a tab switch follows as id 5;
     * when the id-4 reply arrives, 4 != 5 and it is dropped.
     */
    private int requestSeq = 0;
    private String viewId;
    /**
     * State labels from the last filter submit, shown joined in tv_show.
     */
    private List<String> stateList = new ArrayList<>();
    /**
     * Null until loadFilterData succeeds with ResultCode 0. It is passed to the filter popup when
     * the popup opens or is reset.
     */
    private MyCourseFilterBean.ResultValueBean filterResult;

    private List<BaseFilter> sortFilters = new ArrayList<>();
    private KnowledgeSelectSortPop sortPop;
    /**
     * The sort sent with each list request. initData sets it to the first sort option, descending,
     * and the sort popup changes it.
     */
    private String sortKey = "", sortDirection = "";

    private MyCourseFilterPostBean filterPost;
    private MyCourseFilterPop filterPop;

    private List<String> indicatorTitles = new ArrayList<>();
    private IndicatorViewUtil indicatorHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_course;
    }

    @Override
    public void initView() {
        sortPop = new KnowledgeSelectSortPop(mContext);
        // The filter icon starts hidden and is shown by loadFilterData only after filterResult is
        // set, so a click here passes loaded options to the popup.
        tl.setRightTextVisible(false).setRight3Image(R.drawable.fliter_white).setRight3Visible(false).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                filterPop.setFilterData(filterResult);
                filterPop.showAt(tl);
            }
        });

        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load more stays off until a response leaves courseList non-empty.
        list_view.setPullLoadEnable(false);
        adapter = new MyCourseAdapter(this);
        list_view.setAdapter(adapter);

        filterPop = new MyCourseFilterPop(this);

        indicatorTitles.add("我学习的");
        indicatorTitles.add("我收藏的");
        indicatorTitles.add("课程大厅");
        // The title order matches the tab positions 0 to 2 handled in addListneer.
        indicatorHelper = new IndicatorViewUtil(mContext, indicator, indicatorTitles);
        indicatorHelper.setupIndicator();
    }

    @Override
    public void initData() {
        viewId = getIntent().getStringExtra("viewId");
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        loadFilterData();

        //初始化sortFilters
        initSortFilters("CreateTime");
        // initSortFilters must run first; its list always starts with CreateTime, so this picks
        // that key.
        sortKey = sortFilters.get(0).getKey();
        sortDirection = "desc";
    }

    @Override
    public void addListneer() {
        indicator.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View v, int position) {
                // Each tab restarts at page 1 with its type code before it reloads; any other
                // position does nothing.
                switch (position) {
                    case 0://我学习的
                        pageIndex = 1;
                        type = "1";
                        showLoadingDialog();
                        loadCourseList();
                        break;
                    case 1://我收藏的
                        pageIndex = 1;
                        type = "2";
                        showLoadingDialog();
                        loadCourseList();
                        break;
                    case 2://课程大厅
                        pageIndex = 1;
                        type = "3";
                        showLoadingDialog();
                        loadCourseList();
                        break;
                }
                return false;
            }
        });

        sortPop.setSelectListener(new KnowledgeSelectSortPop.OnSelectLsitener() {
            @Override
            public void onItemSelected(List<String> keys, List<String> names, boolean isAsc) {
                dismissSortPop();
                // A null key list only closes the popup. Otherwise only the first key is used, and
                // the list reloads from page 1.
                if (keys != null) {
                    sortKey = keys.get(0);
                    if (isAsc) {
                        sortDirection = "asc";
                    } else {
                        sortDirection = "desc";
                    }
                    showLoadingDialog();
                    pageIndex = 1;
                    loadCourseList();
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
                Intent intent = new Intent(mContext, MyCourseDetailActivity.class);
                // Position is decremented before indexing courseList, so list position 1 opens the
                // first course.
                intent.putExtra("id", courseList.get(position - 1).getID());
                startActivity(intent);
            }
        });

        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // submitSearch rejects an empty key, so an empty submit sends no request.
                searchKey = query;
                submitSearch();//提交
                return false;
            }
        });

        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Clearing the query drops the text filter and reloads page 1.
                searchKey = "";
                pageIndex = 1;
                showLoadingDialog();
                loadCourseList();
            }
        });

        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // Only an emptied field triggers a reload; typing does not search until submit.
                if (s != null && s.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    showLoadingDialog();
                    loadCourseList();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        filterPop.setOnSubmitClickListener(new MyCourseFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(MyCourseFilterPostBean filterPostData, MyCourseFilterPostBean postBean) {
                // condition is rebuilt from filterPostData, while the label row below comes from
                // the second bean's state list.
                filterPost = filterPostData;
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                // A null filter leaves condition and the list unchanged, but the labels are still
                // refreshed.
                if (filterPost != null) {
                    Gson gson = new Gson();
                    condition = gson.toJson(filterPostData);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadCourseList();
                }

                //标签的显示
                stateList.clear();
                if (postBean.getStatelist() != null && postBean.getStatelist().size() != 0) {
                    for (int x = 0; x < postBean.getStatelist().size(); x++) {
                        stateList.add(postBean.getStatelist().get(x));
                    }
                }
                // The labels are joined with commas and the trailing comma is removed: [A, B]
                // gives "A,B," and then "A,B". No labels hides the row.
                if (stateList.size() != 0) {
                    ll_show.setVisibility(View.VISIBLE);
                    String stateStr = "";
                    for (int x = 0; x < stateList.size(); x++) {
                        stateStr += stateList.get(x) + ",";
                    }
                    if (stateStr.endsWith(",")) {
                        stateStr = stateStr.substring(0, stateStr.length() - 1);
                    }
                    tv_show.setText(stateStr);
                } else {
                    ll_show.setVisibility(View.GONE);
                }
            }
        });

        //软键盘显示时收起popupwindow
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                if (height > 0) {
                    dismissSortPop();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in initData.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
    }

    @Override
    public void onLoadMore() {
        // If this page fails, onError steps pageIndex back, so the next load more asks for the
        // same page again.
        pageIndex++;
        loadCourseList();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadCourseList();
    }

    @Override
    protected void onResume() {
        // Reloads page 1 each time the screen returns to the foreground, for example after the
        // detail screen closes.
        super.onResume();
        pageIndex = 1;
        loadCourseList();
    }

    @OnClick({R.id.img_sort, R.id.img_first_data})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_sort:
                // The filters are pushed before the popup shows, so the checked entry is current;
                // a second tap closes the popup.
                sortPop.updateFilters(sortFilters);
                if (!sortPop.isShowing()) {
                    sortPop.showAsDropDown(view_invisible);
                } else {
                    dismissSortPop();
                }
                break;
            case R.id.img_first_data:
                // Clears the filter condition and labels, reloads both the list and the filter
                // options, and resets the popup with the filterResult held at this moment.
                showLoadingDialog();
                condition = "";
                pageIndex = 1;
                loadCourseList();
                loadFilterData();
                filterPop.reset(filterResult);
                ll_show.setVisibility(View.GONE);
                break;
        }
    }

    private void submitSearch() {
        // An empty key shows a prompt and sends no request.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.input_key);
        } else {
            pageIndex = 1;
            showLoadingDialog();
            loadCourseList();
        }
    }

    private void loadCourseList() {
        // The base URL must end ready to take the service space id. The search key and condition
        // are URL-encoded, other state fields are appended as is; empty ones go out as empty
        // parameters. The page size is fixed at 20.
        final int requestPage = pageIndex;
        final int requestId = ++requestSeq;
        HttpRequestUtils.httpGet(ConstantValue.getMyCourseListUrl + getPreferences().getServiceSpaceId()
                        + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId()
                        + "&searchKey=" + Uri.encode(searchKey) + "&type=" + type + "&condition=" + Uri.encode(condition) + "&sort=" + sortKey + "&direction=" + sortDirection + "&pageSize=20&pageIndex=" + requestPage,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        if (requestId != requestSeq) {
                            return;
                        }
                        // A failed first page empties the list and disables load more. A failed
                        // later page rolls pageIndex back; for example, a failed page 3 leaves
                        // pageIndex at 2.
                        if (requestPage == 1) {
                            courseList.clear();
                            adapter.setData(courseList);
                            showEmptyView();
                            list_view.setPullLoadEnable(false);
                        } else {
                            pageIndex = requestPage - 1;
                        }
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoadingDialog();
                        list_view.stopRefresh();
                        list_view.stopLoadMore();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        if (requestId != requestSeq) {
                            return;
                        }
                        // Page 1 replaces the list and later pages append to it.
                        if (requestPage == 1) {
                            courseList.clear();
                        }

                        Gson gson = new Gson();
                        MyCourseBean myCourseBean = gson.fromJson(result, MyCourseBean.class);

                        // A ResultCode of -1 on a later page is shown as no more data, and any
                        // results in that response are still appended.
                        if (requestPage != 1 && myCourseBean.getResultCode() == -1) {
                            showToast(R.string.nomore);
                        }

                        if (myCourseBean.getResultValue() != null) {
                            courseList.addAll(myCourseBean.getResultValue());
                        }
                        // Load more is enabled exactly when the list has items. For example, an
                        // empty first page shows the empty view and turns load more off.
                        if (courseList == null || courseList.size() == 0) {
                            showEmptyView();
                            list_view.setPullLoadEnable(false);
                        } else {
                            hideEmptyView();
                            list_view.setPullLoadEnable(true);
                        }
                        adapter.setData(courseList);
                    }
                });
    }

    private void loadFilterData() {
        // Sends the same space, network and user parameters as the list request, without paging or
        // query state.
        HttpRequestUtils.httpGet(ConstantValue.getMyCourseFilterUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                        + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId(),
                new HttpCommonCallBackListener() {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // Hides the same loading dialog that the list requests use.
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        if (result != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                // Only ResultCode 0 stores the options and shows the filter icon;
                                // other codes and parse errors leave both unchanged.
                                if (jsonObject.getInt("ResultCode") == 0) {
                                    Gson gson = new Gson();
                                    MyCourseFilterBean bean = gson.fromJson(result, MyCourseFilterBean.class);
                                    filterResult = bean.getResultValue();
                                    tl.setRight3Visible(true);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    public void dismissSortPop() {
        // The null check lets this run before initView has created the popup.
        if (sortPop != null) {
            sortPop.dismiss();
        }
    }

    /**
     * Rebuilds the four sort options in a fixed order and checks the one whose key equals the
     * argument. If no key matches, setChecked is called on none of them. The parameter shadows the
     * sortKey field.
     */
    private void initSortFilters(String sortKey) {
        sortFilters.clear();

        BaseFilter createdTimeFilter = new BaseFilter();
        createdTimeFilter.setKey("CreateTime");
        createdTimeFilter.setValue("按创建时间");

        BaseFilter lastTimeFilter = new BaseFilter();
        lastTimeFilter.setKey("LastStudyTime");
        lastTimeFilter.setValue("按最近学习时间");

        BaseFilter priceFilter = new BaseFilter();
        priceFilter.setKey("JoinedStaffCount");
        priceFilter.setValue("按学习人数");

        BaseFilter joinCountFilter = new BaseFilter();
        joinCountFilter.setKey("CollectedStaffCount");
        joinCountFilter.setValue("按收藏人数");

        if (sortKey.equals("CreateTime")) {
            createdTimeFilter.setChecked(true);
            lastTimeFilter.setChecked(false);
            priceFilter.setChecked(false);
            joinCountFilter.setChecked(false);
        } else if (sortKey.equals("LastStudyTime")) {
            lastTimeFilter.setChecked(true);
            createdTimeFilter.setChecked(false);
            priceFilter.setChecked(false);
            joinCountFilter.setChecked(false);
        } else if (sortKey.equals("JoinedStaffCount")) {
            priceFilter.setChecked(true);
            createdTimeFilter.setChecked(false);
            lastTimeFilter.setChecked(false);
            joinCountFilter.setChecked(false);
        } else if (sortKey.equals("CollectedStaffCount")) {
            joinCountFilter.setChecked(true);
            createdTimeFilter.setChecked(false);
            priceFilter.setChecked(false);
            lastTimeFilter.setChecked(false);
        }

        // The order matters, because initData takes index 0 as the default sort.
        sortFilters.add(createdTimeFilter);
        sortFilters.add(lastTimeFilter);
        sortFilters.add(priceFilter);
        sortFilters.add(joinCountFilter);
    }
}
