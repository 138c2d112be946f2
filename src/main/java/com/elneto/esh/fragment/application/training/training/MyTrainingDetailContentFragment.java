/*
 * Loads groups of content items from a paged server query and shows them in a pull-to-refresh
 * list, opening a course or exam screen when a child item is tapped. addListneer needs initView to
 * have run first, because only initView creates the adapter it registers on. setStaffTrainingId
 * should come before initParams or onJustDoIt, since both start loadContentList, whose query
 * carries that id. A page-1 response replaces the shared contents list, other responses extend it,
 * and the empty view is toggled from the result.
 */
package com.elneto.esh.fragment.application.training.training;

import android.content.Intent;

import com.elneto.esh.activity.application.training.course.MyCourseDetailActivity;
import com.elneto.esh.activity.application.training.exam.MyExamDetailActivity;
import com.elneto.esh.adapter.application.training.training.MyTrainingDetailContentAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.training.training.MyTrainingDetailContentBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyTrainingDetailContentFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {

    XListView mXListView;

    private MyTrainingDetailContentAdapter contentAdapter;
    /**
     * The request callbacks fill this list and the click handler reads it by group and child
     * position. It is cleared before a page-1 response is parsed.
     */
    private List<MyTrainingDetailContentBean.ResultValueBean> contents = new ArrayList<>();
    /**
     * Nothing in this class moves it past 1, so every load asks for page 1 and clears contents on
     * success.
     */
    private int pageIndex  = 1;//当前页码
    private String contentId;
    private boolean isFinished;
    private boolean enableRefresh;
    private boolean isLocked;
    private String staffTrainingId;
    private String extraInfo;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_training_detail_content;
    }

    @Override
    public void initData() {

    }

    @Override
    public void addListneer() {


        // The study check runs before the lock check, so a child that cannot be studied shows its
        // own message even when it is also locked.
        contentAdapter.setOnClickListener(new MyTrainingDetailContentAdapter.OnClickListener() {
            @Override
            public void onChildClick(int position, int childPosition) {
                if(!contents.get(position).getContents().get(childPosition).IsCanStudy()) {
                    showToast(contents.get(position).getContents().get(childPosition).getDisabledStudyMsg());
                    return;
                }
                if(contents.get(position).getContents().get(childPosition).isIsLocked())
                {
                    showToast("该内容还未解锁");
                }
                else {
                    // Type 1 opens the course detail, and any other type, such as 2 or 0, opens
                    // the exam detail. Both screens get the child's related staff id and this
                    // fragment's contentId.
                    if (contents.get(position).getContents().get(childPosition).getType() == 1) {

                        Intent intent = new Intent(mContext, MyCourseDetailActivity.class);
                        intent.putExtra("id",contents.get(position).getContents().get(childPosition).getRelationStaffID());
                        intent.putExtra("contentId",contentId);
                        startActivity(intent);
                    } else {

                        Intent intent = new Intent(mContext, MyExamDetailActivity.class);
                        intent.putExtra("id",contents.get(position).getContents().get(childPosition).getRelationStaffID());
                        intent.putExtra("contentId",contentId);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    public void initView() {
        //XListView设置
        mXListView.setAutoLoadEnable(false);
        mXListView.setPullRefreshEnable(true);//可以下拉刷新
        mXListView.setPullLoadEnable(false);//不可以上拉加载
        // Pull-down gestures call back into onRefresh on this fragment.
        mXListView.setXListViewListener(this);
        contentAdapter = new MyTrainingDetailContentAdapter(mContext);
        mXListView.setAdapter(contentAdapter);

    }

    @Override
    public void onJustDoIt(boolean needLoad) {
        super.onJustDoIt(needLoad);
        // With needLoad false, only the superclass handling runs and the list stays as it is.
        if (needLoad) {
            pageIndex = 1;
            showLoadDialog();
            loadContentList();
        }
    }


    @Override
    public void onLoadMore() {


    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadContentList();
    }

    public void setStaffTrainingId(String id)
    {
        staffTrainingId = id;
    }

    /**
     * Stores the given values and starts a load straight away with a loading dialog, separately
     * from onJustDoIt. contentId is the value the click handler later forwards to the detail
     * screens.
     */
    public void initParams(String contentId,boolean isFinished,boolean enableRefresh,boolean isLocked,String extraInfo)
    {
        this.contentId = contentId;
        this.isFinished = isFinished;
        this.enableRefresh = enableRefresh;
        this.isLocked = isLocked;
        this.extraInfo = extraInfo;
        showLoadDialog();
        loadContentList();
    }

    private void loadContentList()
    {
        // Values are joined into the URL as they are, without encoding, so an unset
        // staffTrainingId is sent as the text null. The page size is fixed at 20.
        HttpRequestUtils.httpGet(ConstantValue.getTrainingPhaseListUrl+getPreferences().getServiceSpaceId()
                +"&staffTrainingId="+staffTrainingId
                +"&userId="+getPreferences().getUserId()+"&condition="
                +"&serviceNetworkId="+getPreferences().getServiceNetworkId()+"&serviceNetworkType="+getPreferences().getServiceNetworkType()
                +"&pageIndex="+pageIndex+"&pageSize=20", new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                super.onError(throwable, isOnCallback);
                // A failed request shows the empty view whatever is already listed.
                showEmptyView();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Clearing before parsing means a page-1 response that fails to parse leaves the
                // list empty rather than showing the old items.
                if (pageIndex==1)
                {
                    contents.clear();
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if(jsonObject.getInt("ResultCode")==0)
                    {
                        Gson gson  = new Gson();
                        MyTrainingDetailContentBean t = gson.fromJson(result,MyTrainingDetailContentBean.class);
                        List<MyTrainingDetailContentBean.ResultValueBean> contents1 = t.getResultValue();
                        // A null result list makes addAll throw, and the catch below handles it.
                        contents.addAll(contents1);
                        if(contents.size()==0)
                        {
                            showEmptyView();
                        }
                        else
                        {
                            hideEmptyView();
                        }

                    }
                    else if (jsonObject.getInt("ResultCode")==-1)
                    {
                        // ResultCode -1 keeps what is listed and shows the empty view only when
                        // nothing is. Any other non-zero code leaves the view state unchanged.
                        if(contents.size()==0)
                        {
                            showEmptyView();
                        }
                    }
                    // This runs for any parsed ResultCode but is skipped when an exception is
                    // thrown, in which case onFinished still notifies the adapter.
                    contentAdapter.setData(contents);
                } catch (Exception e) {
                    e.printStackTrace();
                    if(contents.size()==0)
                    {
                        showEmptyView();
                    }
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Closes the dialog and ends both pull indicators, so a refresh gesture started in
                // onRefresh does not keep spinning.
                hideLoadingDialog();
                contentAdapter.notifyDataSetChanged();
                mXListView.stopRefresh();
                mXListView.stopLoadMore();
                mXListView.setRefreshTime(getResources().getString(R.string.refresh_just_now));
            }
        });
    }




}
