/*
 * Shows one project's details. A header view added to the list holds the cover, name, creator,
 * state, customer, manager, dates, a team list and a task grid, while the list body uses
 * detailAdapter over attributes. initData, onRefresh and onResume (through refresh) each call
 * loadDetail, which requests the project info by projectId. A result code of 0 writes the data
 * into the header through fillDetail; any other code hides the list and shows the empty view. The
 * parsed response is kept in info, which the QR code and team click handlers read.
 */
package com.elneto.esh.fragment.application.project.project;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.elneto.esh.R;
import com.elneto.esh.activity.application.project.project.ProjectLookDispatchActivity;
import com.elneto.esh.adapter.application.customer.customer.CustomerDetailFragmentDetailAdapter;
import com.elneto.esh.adapter.application.project.project.ProjectDetailFragmentTaskAdapter;
import com.elneto.esh.adapter.application.project.project.ProjectDetailGroupAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.project.project.ProjectDetailInfoBean;
import com.elneto.esh.domain.workorder.DeviceInfoAttribute;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DialogUtils;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.common.MyGridView;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ProjectDetailFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {

    /**
     * Set by the view binder and nulled on unbind; the response callbacks check it before use.
     */
    XListView list_view;
    /**
     * Empty until setProjectId is called; used in the query and passed on to the dispatch screen.
     */
    private String projectId = "";
    private View headerView;
    private TextView stateText, nameText, createText, customerText, managerText, startDateText, endDateText, durationText;
    private ImageView qrCodeView, coverImage;
    private ExpendListView teamList;
    private MyGridView taskGrid;
    private ProjectDetailGroupAdapter groupAdapter;
    private List<DeviceInfoAttribute> attributes = new ArrayList<>();
    private CustomerDetailFragmentDetailAdapter detailAdapter;
    /**
     * Last parsed response, kept even when its result code is not 0; null until the first response
     * arrives.
     */
    private ProjectDetailInfoBean info;
    private ProjectDetailFragmentTaskAdapter taskAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_project_detail;
    }

    @Override
    public void addListneer() {
        qrCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until a response holding a value has arrived.
                if (info == null || info.getResultValue() == null) {
                    return;
                }
                DialogUtils.showQrCodeDialog("项目二维码", "扫码可以申请加入此项目", mContext, info.getResultValue().getQrCodeUrl(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }, true);
            }
        });
        teamList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // teamList is its own list inside the header, so position indexes
                // getProjectTeamList directly; only teams flagged isIsTeamDispatch open the
                // dispatch screen.
                if (info.getResultValue().getProjectTeamList().get(position).isIsTeamDispatch()) {
                    Intent intent = new Intent(mContext, ProjectLookDispatchActivity.class);
                    intent.putExtra("id", info.getResultValue().getProjectTeamList().get(position).getID());
                    // The dispatch screen gets both the team's ID and the project id.
                    intent.putExtra("projectId", projectId);
                    startActivity(intent);
                }

            }
        });
    }

    @Override
    public void initData() {
        loadDetail();
    }

    @Override
    public void initView() {
        headerView = getLayoutInflater().inflate(R.layout.header_project_detail, null);
        // The header is added before setAdapter, which older ListView versions require for header
        // views.
        list_view.addHeaderView(headerView);
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        list_view.setPullLoadEnable(false);
        detailAdapter = new CustomerDetailFragmentDetailAdapter(attributes, getContext());
        list_view.setAdapter(detailAdapter);
        groupAdapter = new ProjectDetailGroupAdapter(mContext);
        taskAdapter = new ProjectDetailFragmentTaskAdapter(mContext);
        // bindViews needs headerView and both adapters made above, since it looks views up in the
        // header and attaches those adapters to them.
        bindViews();
    }

    @Override
    public void onRefresh() {
        loadDetail();
    }

    /**
     * Left empty because load-more is switched off in initView.
     */
    @Override
    public void onLoadMore() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume shows the loading dialog and requests the detail again.
        refresh();
    }

    private void loadDetail() {
        String url = ConstantValue.getProjectInfoUrl + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&userId=" + getPreferences().getUserId()
                + "&ID=" + projectId;
        // Responses are not matched to requests; whichever arrives last sets info and the header.
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // On error the empty view is shown, and the list's visibility is left as it was.
                showEmptyView();
                if (null != list_view) {
                    list_view.setPullLoadEnable(false);
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                if (null != list_view) {
                    list_view.stopRefresh();
                    list_view.stopLoadMore();
                }
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Parsed before the null check, so info is updated even when the views are already
                // gone.
                info = new Gson().fromJson(result, ProjectDetailInfoBean.class);
                // As in onError: list_view is null once the unbinder has cleared it.
                if (null == list_view) {
                    return;
                }
                if (info.getResultCode() == 0) {
                    fillDetail(info.getResultValue());
                    list_view.setVisibility(View.VISIBLE);
                    hideEmptyView();
                } else {
                    list_view.setVisibility(View.GONE);
                    showEmptyView();
                }
            }
        });
    }

    private void bindViews() {
        // Every lookup is made in headerView, so R.id.list_view below finds the team list inside
        // the header and not the fragment's own list.
        stateText = (TextView) headerView.findViewById(R.id.state_text);
        coverImage = (ImageView) headerView.findViewById(R.id.image);
        nameText = (TextView) headerView.findViewById(R.id.name_text);
        createText = (TextView) headerView.findViewById(R.id.create_text);
        qrCodeView = (ImageView) headerView.findViewById(R.id.qrcode_image);
        customerText = (TextView) headerView.findViewById(R.id.customer_text);
        managerText = (TextView) headerView.findViewById(R.id.manager_text);
        startDateText = (TextView) headerView.findViewById(R.id.start_text);
        endDateText = (TextView) headerView.findViewById(R.id.end_text);
        durationText = (TextView) headerView.findViewById(R.id.duration_text);
        teamList = (ExpendListView) headerView.findViewById(R.id.list_view);
        taskGrid = (MyGridView) headerView.findViewById(R.id.task_grid);
        teamList.setAdapter(groupAdapter);
        taskGrid.setAdapter(taskAdapter);
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    private void fillDetail(ProjectDetailInfoBean.ResultValueBean value) {
        detailAdapter.notifyDataSetChanged();
        DrawableRequestBuilder builder = Glide.with(mContext).load(value.getProjectCoverUrl());
        // The placeholder is shown in the cover view while the image loads.
        builder.placeholder(R.drawable.no_photo_bg);
        builder.into(coverImage);
        nameText.setText(value.getName());
        createText.setText(value.getCreateName() + " " + value.getCreateTime());
        stateText.setText(value.getPendStateName());
        customerText.setText(value.getCustomerName());
        managerText.setText(value.getProjectManagerName());
        startDateText.setText(value.getShowStartDate());
        endDateText.setText(value.getShowEndDate());
        durationText.setText(value.getShowDuration());
        // The state label's background must be a GradientDrawable for this cast; its fill colour
        // is changed below.
        GradientDrawable drawable = (GradientDrawable) stateText.getBackground();
        try {
            // Color.parseColor takes forms such as #RRGGBB; any other text, or null, throws and
            // the background keeps its colour.
            int color = Color.parseColor(value.getPendStateClass());
            drawable.setColor(color);
        } catch (Exception e) {
            // an unparsable state colour keeps the default background
        }
        // The team list and the task grid are given the lists from the response.
        groupAdapter.setData(value.getProjectTeamList());
        taskAdapter.setData(value.getTaskStatisticList());
        qrCodeView = (ImageView) headerView.findViewById(R.id.qrcode_image);
        teamList = (ExpendListView) headerView.findViewById(R.id.list_view);
        taskGrid = (MyGridView) headerView.findViewById(R.id.task_grid);
    }

    public void refresh() {
        // The loading dialog shown here is hidden in loadDetail's onFinished.
        showLoadDialog();
        loadDetail();
    }
}
