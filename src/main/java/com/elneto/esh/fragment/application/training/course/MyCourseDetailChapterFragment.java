/*
 * Shows a course's chapters as a grouped list, each chapter holding its contents, fetched from the
 * chapter-list endpoint with the user's service space and network, a sort direction and a search
 * key. The host must call setCourseIds before setSelectionAndLoad, because loadChapters builds its
 * URL from staffCourseId and courseId, and its success handler compares results against
 * selectedChapterId and selectedContentId. Pull-to-refresh, the search view, clearing the search
 * and the sort toggle each change state fields and then call loadChapters. Its callback refills
 * the shared chapters list, opens the selected or first chapter, and hands the list to the
 * adapter; tapping a content row opens the study screen.
 */
package com.elneto.esh.fragment.application.training.course;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.elneto.esh.activity.application.training.course.MyCourseStudyActivity;
import com.elneto.esh.adapter.application.training.course.MyCourseChapterAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.training.course.MyCourseChapterBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.searchview.SimpleSearchView;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyCourseDetailChapterFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {


    XListView mXListView;
    SimpleSearchView mySimpleSearchView;
    private MyCourseChapterAdapter adapter;
    /**
     * Shared between loadChapters' callback, which clears and appends to it, and the click
     * listener, which indexes it by group and child position. The adapter receives this same list
     * reference.
     */
    private List<MyCourseChapterBean.ResultValueBean> chapters = new ArrayList<>();
    private String staffCourseId;
    private String selectedChapterId;
    private String selectedContentId;
    private String trainingId;
    private String contentId;
    private String courseId;
    /**
     * Every assignment in this class sets it to 1, and onLoadMore does nothing, so each successful
     * load replaces the list rather than appending.
     */
    private int pageIndex = 1;
    /**
     * Toggled between "asc" and "desc" by img_sort and sent as the sortDirection query parameter.
     */
    private String sortDirection = "asc";
    /**
     * An empty string means no filter. The value is passed through Uri.encode before it goes into
     * the query.
     */
    private String searchKey = "";
    /**
     * Reset to false before a fresh load so the success handler can tell whether any chapter has
     * been opened. Once it is true, the open-first-chapter default is skipped.
     */
    private boolean chapterOpened;
    ImageView img_sort;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_course_detail_chapter;
    }

    @Override
    public void addListneer() {
        adapter.setItemClickListener(new MyCourseChapterAdapter.onItemClick() {
            @Override
            public void onChildClick(int groupposition, int childposition) {
                // The group position picks the chapter and the child position picks its content.
                // trainingId and contentId come from setSelectionAndLoad and are empty strings
                // when no training id was given.
                Intent intent = new Intent(mContext, MyCourseStudyActivity.class);
                //课程员工id
                intent.putExtra("staffCourseID", chapters.get(groupposition).getContents().get(childposition).getCourseStaffID());
                //课程内容中的员工id
                intent.putExtra("staffCourseContentID", chapters.get(groupposition).getContents().get(childposition).getID());
                intent.putExtra("trainingId", trainingId);
                intent.putExtra("contentId", contentId);
                startActivity(intent);
            }
        });

        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                searchChapters();
                return false;
            }
        });

        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onDelete() {
                // Clearing the query reloads the unfiltered first page. afterTextChanged below
                // does the same whenever the text becomes empty, so either path can start a load.
                searchKey = "";
                pageIndex = 1;
                showLoadDialog();
                loadChapters();
            }
        });

        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only an emptied field triggers a reload; typed text waits for submit.
                if (editable != null && editable.length() == 0) {
                    searchKey = "";
                    pageIndex = 1;
                    showLoadDialog();
                    loadChapters();
                }
            }
        });

        img_sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any value other than "desc" counts as ascending. The first tap therefore
                // switches the initial "asc" to "desc" and swaps the icon to match.
                if ("desc".equals(sortDirection)) {
                    sortDirection = "asc";
                    img_sort.setImageResource(R.mipmap.icon_my_course_chapter_asc);
                } else {
                    sortDirection = "desc";
                    img_sort.setImageResource(R.mipmap.icon_my_course_chapter_desc);
                }
                showLoadDialog();
                loadChapters();
            }
        });
    }

    @Override
    public void initView() {
        // Only pull-to-refresh is enabled, which matches the empty onLoadMore.
        mXListView.setAutoLoadEnable(false);
        mXListView.setPullRefreshEnable(true);
        mXListView.setPullLoadEnable(false);

        mXListView.setXListViewListener(this);

        // addListneer dereferences adapter, so it relies on initView having created it first.
        adapter = new MyCourseChapterAdapter(mContext);
        mXListView.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        // Reset so that the selected chapter, or the first one, is opened again on the reloaded
        // data.
        chapterOpened = false;
        loadChapters();
    }

    @Override
    public void onLoadMore() {
    }

    //搜索课时
    private void searchChapters() {
        // An empty key shows the search hint toast and makes no request.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.search_hint);
        } else {
            pageIndex = 1;
            chapterOpened = false;
            showLoadDialog();
            loadChapters();
        }
    }

    public void setCourseIds(String staffCourseId, String courseId) {
        this.staffCourseId = staffCourseId;
        this.courseId = courseId;
    }

    /**
     * Records which chapter to open and which content to check, then starts the first load. When
     * trainingId is null or empty, both trainingId and contentId become "", so the study intent
     * never carries null for either.
     */
    public void setSelectionAndLoad(String selectedChapterId, String selectedContentId, String trainingId, String contentId) {
        this.selectedChapterId = selectedChapterId;
        this.selectedContentId = selectedContentId;
        this.trainingId = trainingId;
        this.contentId = contentId;
        if (TextUtils.isEmpty(trainingId)) {
            this.trainingId = "";
            this.contentId = "";
        }
        showLoadDialog();
        chapterOpened = false;
        loadChapters();
    }

    private void loadChapters() {
        String spaceId = getPreferences().getServiceSpaceId();
        String staffId = getPreferences().getUserId();
        String networkId = getPreferences().getServiceNetworkId();
        int networkType = getPreferences().getServiceNetworkType();
        // The page size is fixed at 20 and condition is always empty. For example, sortDirection
        // "desc" with searchKey "a b" yields "&sortDirection=desc" and "&searchkey=a%20b".
        String url = ConstantValue.getCourseChapterListUrl + spaceId
                + "&staffCourseId=" + staffCourseId
                + "&courseId=" + courseId
                + "&userId=" + staffId
                + "&sortDirection=" + sortDirection
                + "&condition=" + "" + "&searchkey=" + Uri.encode(searchKey)
                + "&serviceNetworkId=" + networkId
                + "&serviceNetworkType=" + networkType
                + "&pageIndex=" + pageIndex + "&pageSize=20";

        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // An error only shows the empty view; chapters keeps whatever it already held.
                showEmptyView();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // Dialog dismissal, list redraw and indicator reset happen here, separate from the
                // outcome-specific work in onError and onSuccess.
                adapter.notifyDataSetChanged();
                mXListView.stopRefresh();
                mXListView.stopLoadMore();
                mXListView.setRefreshTime(getResources().getString(R.string.refresh_just_now));
            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                if (pageIndex == 1) {
                    chapters.clear();
                }
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // ResultCode 0 is parsed into beans and appended, and the empty view is
                    // toggled by the total count. A -1 shows the empty view only if nothing is
                    // held, and any other code leaves the list unchanged. Every code then passes
                    // through the marking loop below.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        Gson gson = new Gson();
                        MyCourseChapterBean chapterBean = gson.fromJson(json, MyCourseChapterBean.class);
                        List<MyCourseChapterBean.ResultValueBean> resultValue = chapterBean.getResultValue();
                        chapters.addAll(resultValue);
                        if (chapters.size() == 0) {
                            showEmptyView();
                        } else {
                            hideEmptyView();
                        }
                    } else if (jsonObject.getInt("ResultCode") == -1) {
                        if (chapters.size() == 0) {
                            showEmptyView();
                        }
                    }
                    // Each chapter whose ID equals selectedChapterId is opened. In every chapter,
                    // a content is checked only if its studyState is 2 or 3 and its content ID
                    // equals selectedContentId; a matching content with state 1 stays unchecked.
                    for (int i = 0; i < chapters.size(); i++) {
                        if (selectedChapterId.equals(chapters.get(i).getID())) {
                            chapters.get(i).setOpen(true);
                            chapterOpened = true;
                        }
                        for (int j = 0; j < chapters.get(i).getContents().size(); j++) {
                            if ((chapters.get(i).getContents().get(j).getStudyState() == 2 || chapters.get(i).getContents().get(j).getStudyState() == 3) && selectedContentId.equals(chapters.get(i).getContents().get(j).getContentID())) {
                                chapters.get(i).getContents().get(j).setChecked(true);
                            }
                        }
                    }
                    // If no chapter matched, the first one is opened, so a non-empty list is never
                    // fully collapsed.
                    if (!chapterOpened && !chapters.isEmpty()) {
                        //如果前面没有选中章节，则默认打开第一章
                        chapters.get(0).setOpen(true);
                        chapterOpened = true;
                    }

                    adapter.setData(chapters);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
