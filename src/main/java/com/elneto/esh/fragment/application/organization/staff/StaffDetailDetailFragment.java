/*
 * Shows one service person's profile as rows of label and value in an XListView, loaded with a
 * single HTTP request. onJustDoIt with jump true, and onRefresh, clear detailItems and call
 * loadPersonDetail, which sends the servicePersonId given through setServicePersonId along with
 * ids from preferences. On resultCode 0 the callback keeps the returned person, and
 * fillDetailItems appends seventeen rows in a fixed order, fifteen text rows and two list rows,
 * then passes detailItems to the adapter. Any other code shows the server's error message instead
 * and adds no rows.
 */
package com.elneto.esh.fragment.application.organization.staff;

import com.elneto.esh.adapter.common.BaseDetailFragmentAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.organization.personmanager.OrganizationPersonDetailBean;
import com.elneto.esh.domain.base.BaseDetailFragmentBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 员工详情Fragment
 */
public class StaffDetailDetailFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {

    /**
     * Set by the generated binder and nulled by its unbinder; initView and the request callback
     * both call into it.
     */
    XListView list_view;
    //数据
    private OrganizationPersonDetailBean.ResultValueBean person;
    private ArrayList<BaseDetailFragmentBean> detailItems = new ArrayList<>();
    private BaseDetailFragmentAdapter adapter;
    private String servicePersonId;

    @Override
    public void addListneer() {

    }

    //填充数据
    private void fillDetailItems() {
        //姓名
        BaseDetailFragmentBean item = new BaseDetailFragmentBean();
        // Each row uses a new BaseDetailFragmentBean; text values come straight from the person
        // getters with no formatting or defaults, except gender below.
        item.setKey("姓名");
        item.setValue(person.getName());
        detailItems.add(item);
        //性别
        item = new BaseDetailFragmentBean();
        item.setKey("性别");
        int gender = person.getGender();
        // Gender code 1 gives the male label, 2 gives the female label, and any other value, such
        // as 0, gives the undisclosed label.
        if (gender == 1) {
            item.setValue("男");
        } else if (gender == 2) {
            item.setValue("女");
        } else {
            item.setValue("保密");
        }
        detailItems.add(item);
        //手机
        item = new BaseDetailFragmentBean();
        item.setKey("手机");
        item.setValue(person.getTelephone());
        detailItems.add(item);
        //邮箱
        item = new BaseDetailFragmentBean();
        item.setKey("邮箱");
        item.setValue(person.getEmail());
        detailItems.add(item);
        //所属网点
        item = new BaseDetailFragmentBean();
        item.setKey("所属网点");
        item.setValue(person.getServiceNetworkName());
        detailItems.add(item);
        //角色
        item = new BaseDetailFragmentBean();
        item.setKey("角色");
        item.setValue(person.getRoleName());
        detailItems.add(item);
        //技能标签
        item = new BaseDetailFragmentBean();
        item.setKey("技能标签");
        item.setValue(person.getSkillTagsName());
        detailItems.add(item);
        //证书编号
        item = new BaseDetailFragmentBean();
        item.setKey("证书编号");
        item.setValue(person.getCertNumber());
        detailItems.add(item);
        //从业年限
        item = new BaseDetailFragmentBean();
        item.setKey("从业年限");
        item.setValue(person.getWorkYear());
        detailItems.add(item);
        //职称
        item = new BaseDetailFragmentBean();
        item.setKey("职称");
        item.setValue(person.getTitile());
        detailItems.add(item);
        //级别
        item = new BaseDetailFragmentBean();
        item.setKey("级别");
        item.setValue(person.getLevel());
        detailItems.add(item);
        //服务区域
        item = new BaseDetailFragmentBean();
        item.setKey("服务区域");
        item.setValue(person.getServiceAreaName());
        detailItems.add(item);
        //服务工单类型
        item = new BaseDetailFragmentBean();
        item.setKey("服务工单类型");
        item.setValue(person.getServiceCategoryNames());
        detailItems.add(item);
        //服务故障类别
        item = new BaseDetailFragmentBean();
        item.setKey("服务故障类别");
        item.setValue(person.getFaultCategoryNames());
        detailItems.add(item);
        //服务产品类别
        item = new BaseDetailFragmentBean();
        item.setKey("服务产品类别");
        item.setValue(person.getProductCategoryNames());
        detailItems.add(item);
        //上传文件
        item = new BaseDetailFragmentBean();
        item.setKey("上传文件");
        // Unlike the text rows, the last two rows set no value; they carry a list through
        // setObjList and a field type, 24 for the files row and 12 for the images row.
        item.setFiledType(24);
        item.setObjList(person.getUploadFileList());
        detailItems.add(item);
        //上传图片
        item = new BaseDetailFragmentBean();
        item.setKey("上传图片");
        item.setFiledType(12);
        item.setObjList(person.getUploadImgList());
        detailItems.add(item);
        // The adapter gets the same detailItems list on each load; fillDetailItems only appends,
        // so without the clear in the callers a second load would show all seventeen rows twice.
        adapter.setData(detailItems);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        adapter = new BaseDetailFragmentAdapter(mContext);
        // Both pull gestures are turned off, so this list shows a fixed set of rows; onRefresh can
        // still be called directly, and onLoadMore does nothing.
        list_view.setPullLoadEnable(false);
        list_view.setPullRefreshEnable(false);
        list_view.setXListViewListener(this);
        list_view.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_training_detail_content;
    }

    @Override
    public void onJustDoIt(boolean jump) {
        super.onJustDoIt(jump);
        if (jump) {
            showLoadDialog();
            detailItems.clear();
            loadPersonDetail();
        }
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        detailItems.clear();
        loadPersonDetail();
    }

    public void setServicePersonId(String servicePersonId) {
        this.servicePersonId = servicePersonId;
    }

    //员工详情网络请求
    private void loadPersonDetail() {
        // servicePersonId picks the person to show, while userId and the network ids come from
        // preferences; if setServicePersonId was never called, the string null is sent.
        String params = ConstantValue.getServicePersonUrl
                + getPreferences().getServiceSpaceId()
                + "&servicePersonId=" + servicePersonId
                + "&userId=" + getPreferences().getUserId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType();
        HttpRequestUtils.httpGet(params, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                OrganizationPersonDetailBean bean = new Gson().fromJson(result, OrganizationPersonDetailBean.class);
                // Only resultCode 0 replaces person and builds rows; any other code keeps the
                // previous person and adds nothing, because detailItems was already cleared before
                // the request.
                if (bean.getResultCode() == 0) {
                    person = bean.getResultValue();
                    fillDetailItems();
                } else {
                    showToast(bean.getErrorMsg());
                    hideLoadingDialog();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Runs when the request ends to stop the load-more indicator and hide the dialog
                // opened by onJustDoIt.
                list_view.stopLoadMore();
                hideLoadingDialog();
            }
        });
    }
}
