/*
 * Shows one supplier's details in a header above a list. initView inflates the header, adds it to
 * the list and binds its text views. loadDetail fetches the supplier and fills those views through
 * showDetail. setSupplierId must be called before a load, since loadDetail puts supplierId into
 * the query. Loads start from onJustDoIt when the base class passes true, or from onRefresh.
 * Pull-to-refresh and load-more are both turned off on the list.
 */
package com.elneto.esh.fragment.application.organization.suppier;

import android.view.View;
import android.widget.TextView;

import com.elneto.esh.adapter.common.DeviceFileDetailAttributeAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.organization.supplier.SuppierDetailBean;
import com.elneto.esh.domain.workorder.DeviceInfoAttribute;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：供应商详情
 */

public class SuppierDetailFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {
    /**
     * Id
     */
    private String supplierId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_training_detail_content;
    }

    @Override
    public void initData() {

    }

    @Override
    public void addListneer() {
    }

    @Override
    public void onJustDoIt(boolean canJustDoIt) {
        super.onJustDoIt(canJustDoIt);
        if (canJustDoIt) {
            showLoadDialog();
            attributeList.clear();
            loadDetail();
        }
    }

    @Override
    public void onRefresh() {
        // Clears attributeList and fetches the detail again. loadDetail's onFinished then stops
        // the refresh indicator.
        attributeList.clear();
        loadDetail();
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Header layout that holds every detail text view. bindViews reads the views from here, so the
     * header must be inflated first.
     */
    private View headerView;
    private DeviceFileDetailAttributeAdapter adapter;
    XListView list_view;

    /**
     * Text views inside headerView. bindViews finds them once and showDetail writes them. They
     * stay null until initView has run.
     */
    private TextView numberView, nameView, areaView, addressView, contactNumberView, registeredCapitalView, establishmentDateView, legalPersonView, orderTypeView, businessContactView, otherContactNumberView, levelNameView, stateNameView, remarkView, createTimeView;

    /**
     * Backing list handed to the attribute adapter. Each load clears it first.
     */
    private List<DeviceInfoAttribute> attributeList = new ArrayList<>();

    /**
     * Needs headerView to be set, so it runs at the end of initView. showDetail relies on these
     * fields, so it must not run before this.
     */
    private void bindViews() {
        numberView = (TextView) headerView.findViewById(R.id.tv_code);// 供应商编码
        nameView = (TextView) headerView.findViewById(R.id.tv_name);// 名称
        areaView = (TextView) headerView.findViewById(R.id.tv_area);// 所属区域
        addressView = (TextView) headerView.findViewById(R.id.tv_address);// 地址
        contactNumberView = (TextView) headerView.findViewById(R.id.tv_phone);// 电话
        registeredCapitalView = (TextView) headerView.findViewById(R.id.tv_registered_capital);// 注册资金
        establishmentDateView = (TextView) headerView.findViewById(R.id.tv_date);// 成立日期
        legalPersonView = (TextView) headerView.findViewById(R.id.tv_legal_person);// 法人
        orderTypeView = (TextView) headerView.findViewById(R.id.tv_order_type);// 接单类别
        businessContactView = (TextView) headerView.findViewById(R.id.tv_business_contact);// 业务联系人
        otherContactNumberView = (TextView) headerView.findViewById(R.id.tv_phone_other);// 其他联系电话
        levelNameView = (TextView) headerView.findViewById(R.id.tv_level);// 供应商等级
        stateNameView = (TextView) headerView.findViewById(R.id.tv_state);// 状态
        remarkView = (TextView) headerView.findViewById(R.id.tv_remark);// 备注
        createTimeView = (TextView) headerView.findViewById(R.id.tv_date_create);// 创建时间
    }


    @Override
    public void initView() {

        adapter = new DeviceFileDetailAttributeAdapter(attributeList, getContext());
        headerView = getLayoutInflater().inflate(R.layout.header_suppier_detail, null);
        // The header is added before setAdapter, which is the order older Android ListView
        // versions require for header views.
        list_view.addHeaderView(headerView);
        list_view.setPullLoadEnable(false);
        list_view.setPullRefreshEnable(false);
        list_view.setXListViewListener(this);
        list_view.setAdapter(adapter);
        bindViews();
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    private void loadDetail() {
        // The query carries the service space, network ID, network type and user ID from
        // preferences, plus supplierId.
        HttpRequestUtils.httpGet(ConstantValue.getSupplierUrl + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId() + "&supplierId=" + supplierId, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                list_view.stopRefresh();
                // Stops the refresh indicator and hides the loading dialog once the request ends.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                SuppierDetailBean bean = gson.fromJson(result, SuppierDetailBean.class);
                // ResultCode 0 fills the header from ResultValue. Any other code shows the
                // server's ErrorMsg and leaves the previous text in place.
                if (bean.getResultCode() == 0) {
                    showDetail(bean.getResultValue());
                } else {
                    showToast(bean.getErrorMsg());
                    hideLoadingDialog();
                }
            }
        });
    }

    /**
     * 显示相应数据
     *
     * @param item
     */
    private void showDetail(SuppierDetailBean.ResultValueBean item) {
        // Each getter's value goes straight into its view. A null value leaves that TextView
        // empty, since setText treats null as empty text.
        numberView.setText(item.getNumber());// 供应商编码
        areaView.setText(item.getArea());// 所属区域
        addressView.setText(item.getAddress());// 地址
        nameView.setText(item.getName());// 名称
        contactNumberView.setText(item.getContactNumber());// 电话
        registeredCapitalView.setText(item.getRegisteredCapital());// 注册资金
        establishmentDateView.setText(item.getEstablishmentDate());// 成立日期
        legalPersonView.setText(item.getLegalPerson());// 法人
        orderTypeView.setText(item.getOrderType());// 接单类别
        businessContactView.setText(item.getBusinessContact());// 业务联系人
        otherContactNumberView.setText(item.getOtherContactNumber());// 其他联系电话
        levelNameView.setText(item.getLevelName());// 供应商等级
        stateNameView.setText(item.getStateName());// 状态
        remarkView.setText(item.getRemark());// 备注
        createTimeView.setText(item.getCreateTime());// 创建时间
    }
}
