/*
 * Lists courses fetched ten per page from the endpoint in ConstantValue.getAboutCourseListUrl,
 * using a query prefix supplied by the host plus the user's service space, network and id.
 * setRequestQuery must be called before the fragment becomes current, because onJustDoIt then
 * shows a dialog and loads page 1 with that prefix. Pull-to-refresh reloads page 1, and onLoadMore
 * fetches the next page. Each success fills the shared courses list, which onFinished passes to
 * the adapter. Tapping a row opens the course detail screen with that course's ID.
 */
package com.elneto.esh.fragment.application.training.course;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elneto.esh.activity.application.training.course.MyCourseDetailActivity;
import com.elneto.esh.adapter.application.training.course.MyCourseDetailCourseAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.training.course.MyCourseDetailCourseBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyCourseDetailCourseFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {

    XListView mXListView;
    private MyCourseDetailCourseAdapter adapter;
    /**
     * Cleared on a page-1 success and appended to on later pages. The click listener indexes into
     * this same list.
     */
    private List<MyCourseDetailCourseBean.ResultValueBean> courses=new ArrayList<>();
    private int pageIndex=1;
    private String requestQuery;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_course_detail_course;
    }

    @Override
    public void addListneer() {
        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent=new Intent(mContext, MyCourseDetailActivity.class);
                // The position is reduced by one before indexing courses, so list position 1 maps
                // to courses[0].
                intent.putExtra("id",courses.get(i-1).getID());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initView() {
        mXListView.setAutoLoadEnable(false);
        mXListView.setPullRefreshEnable(true);
        // Pull-to-refresh is on and pull-to-load is off.
        mXListView.setPullLoadEnable(false);
        mXListView.setXListViewListener(this);

        adapter=new MyCourseDetailCourseAdapter(mContext);
        mXListView.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onJustDoIt(boolean isCurrentFragment) {
        super.onJustDoIt(isCurrentFragment);
        // Loads only when this fragment is current. Becoming current again reloads page 1 each
        // time.
        if (isCurrentFragment){
            showLoadDialog();
            pageIndex=1;
            loadCourses();
        }
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadCourses();
    }

    @Override
    public void onLoadMore() {
        // Advancing pageIndex before the request makes the success handler append rather than
        // clear. For example, after two load-more calls pageIndex is 3 and the URL ends
        // "&pageIndex=3".
        pageIndex++;
        loadCourses();
    }

    public void setRequestQuery(String requestQuery) {
        this.requestQuery = requestQuery;
    }

    private void loadCourses() {
        String userId = getPreferences().getUserId();
        String spaceId = getPreferences().getServiceSpaceId();
        String networkId = getPreferences().getServiceNetworkId();
        int networkType = getPreferences().getServiceNetworkType();
        // requestQuery is placed directly after the base URL with no separator added, and the
        // remaining parameters are appended as &name=value pairs.
        String url= ConstantValue.getAboutCourseListUrl+requestQuery
                +"&serviceSpaceId="+spaceId
                +"&serviceNetworkId="+networkId
                +"&serviceNetworkType="+networkType
                +"&userId="+userId+"&pageSize=10&pageIndex="+pageIndex;
        HttpRequestUtils.httpGet(url,new HttpCommonCallBackListener(){
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Only a non-null throwable shows the empty view.
                if (ex!=null){
                    showEmptyView();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // The adapter gets the list here, so it is redrawn after both the success and
                // error paths that reach onFinished.
                adapter.setData(courses);
                mXListView.stopRefresh();
                mXListView.stopLoadMore();
            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                if (pageIndex==1){
                    courses.clear();
                }

                try {
                    JSONObject jsonObject=new JSONObject(json);
                    // ResultCode 0 appends the parsed courses and toggles the empty view by total
                    // count. Any other code shows the empty view on page 1 and hides it on later
                    // pages, keeping rows already loaded.
                    if (jsonObject.getInt("ResultCode")==0){
                        Gson gson=new Gson();
                        MyCourseDetailCourseBean courseBean=gson.fromJson(json,MyCourseDetailCourseBean.class);
                        List<MyCourseDetailCourseBean.ResultValueBean> resultValue=courseBean.getResultValue();
                        courses.addAll(resultValue);

                        if (courses.size()==0){
                            showEmptyView();
                        }else {
                            hideEmptyView();
                        }
                    }else {
                        if (pageIndex==1){
                            showEmptyView();
                        }else {
                            hideEmptyView();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
