/*
 * Lists trainings related to one staff training in a pull-to-refresh list fetched page by page,
 * and opens the detail screen of a tapped training. setStaffTrainingId must be set before any
 * load, because loadTrainingList puts that id into the query. addListneer relies on mXListView
 * already being bound. A page-1 response replaces the shared trainings list and later pages are
 * appended to it. The adapter receives the whole list in onFinished.
 */
package com.elneto.esh.fragment.application.training.training;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elneto.esh.activity.application.training.training.MyTrainingDetailActivity;
import com.elneto.esh.adapter.application.training.training.MyTrainingDetailTrainingAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.training.training.MyTrainingDetailTrainingBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyTrainingDetailTrainingFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {

    XListView mXListView;

    private MyTrainingDetailTrainingAdapter trainingAdapter;
    private List<MyTrainingDetailTrainingBean.ResultValueBean> trainings = new ArrayList<>();
    private int pageIndex  = 1;//当前页码
    private String staffTrainingId;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_course_detail_course;
    }

    @Override
    public void initData() {

    }

    @Override
    public void addListneer() {

        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent(mContext, MyTrainingDetailActivity.class);
                // Subtracting one maps the list position to an index in trainings, so tapping
                // position 1 opens trainings[0].
                intent.putExtra("id",trainings.get(position-1).getID());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initView() {
        //XListView设置
        mXListView.setAutoLoadEnable(false);
        mXListView.setPullRefreshEnable(true);//可以下拉刷新
        mXListView.setPullLoadEnable(false);//不可以上拉加载
        mXListView.setXListViewListener(this);
        trainingAdapter = new MyTrainingDetailTrainingAdapter(mContext);
        mXListView.setAdapter(trainingAdapter);
    }

    @Override
    public void onJustDoIt(boolean needLoad) {
        super.onJustDoIt(needLoad);
        if (needLoad) {
            showLoadDialog();
            pageIndex = 1;
            loadTrainingList();
        }
    }


    @Override
    public void onLoadMore() {
        // Moves to the next page. Since only page 1 clears trainings, the new items are appended
        // after those already shown.
        pageIndex++;
        loadTrainingList();

    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadTrainingList();
    }

    public void setStaffTrainingId(String id)
    {
        staffTrainingId = id;
    }

    private void loadTrainingList()
    {
        // No page size is sent, unlike the content query. Values are concatenated without
        // encoding, so an unset staffTrainingId is sent as null.
        HttpRequestUtils.httpGet(ConstantValue.getAboutTrainingListUrl+getPreferences().getServiceSpaceId()
                +"&staffTrainingId="+staffTrainingId+"&serviceNetworkId="
                +getPreferences().getServiceNetworkId()+"&serviceNetworkType="+getPreferences().getServiceNetworkType()
                +"&userId="+getPreferences().getUserId()+"&pageIndex="+pageIndex, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                super.onError(throwable, isOnCallback);
                // The empty view is shown only when an error object is actually passed in.
                if (throwable !=null)
                    showEmptyView();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Clearing happens before parsing, so a page-1 response that fails leaves nothing
                // listed.
                if (pageIndex==1)
                {
                    trainings.clear();
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if(jsonObject.getInt("ResultCode")==0)
                    {
                        Gson gson  = new Gson();
                        MyTrainingDetailTrainingBean t = gson.fromJson(result,MyTrainingDetailTrainingBean.class);
                        List<MyTrainingDetailTrainingBean.ResultValueBean> trainings1 = t.getResultValue();
                        trainings.addAll(trainings1);
                        if(trainings.size()==0)
                        {
                            showEmptyView();
                        }
                        else
                        {
                            hideEmptyView();
                        }

                    }
                    else if (pageIndex ==1)
                    {
                        // A non-zero ResultCode counts as no data: page 1 shows the empty view,
                        // while later pages keep the earlier items visible.
                        showEmptyView();
                    }
                    else
                    {
                        hideEmptyView();
                    }

                } catch (JSONException e) {
                    // Only JSON errors are caught here. On a later page, the items already loaded
                    // remain and the empty view is left as it was.
                    e.printStackTrace();
                    if (pageIndex == 1)
                        showEmptyView();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // The adapter gets the list only here, so items parsed in onSuccess appear once
                // the request finishes.
                trainingAdapter.setData(trainings);
                mXListView.stopRefresh();
                mXListView.stopLoadMore();
            }
        });
    }

}
