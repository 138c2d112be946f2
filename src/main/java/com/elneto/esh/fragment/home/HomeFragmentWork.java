/*
 * Shows the home work tab: a grid of the user's common applications and a sectioned to-do list,
 * both fetched from the server, and opens a matching screen on each tap. loadHelperItems and
 * loadWorkTodo send GET requests built from stored preference ids, refill helperItems or workBeans
 * in place, switch the empty-state views and notify the adapters that initView built, so initView
 * must run before any load. Loads start on every onResume, on pull-to-refresh and on the first
 * onJustDoIt. The to-do list also reloads on a settings-change event. Taps are routed by string
 * keys.
 */
package com.elneto.esh.fragment.home;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.activity.application.accessory.accessoryinwarehouse.AccessoryInStorageActivity;
import com.elneto.esh.activity.application.accessory.accessoryoutwarehouse.AccessoryOutStorageActivity;
import com.elneto.esh.activity.application.accessory.accessorysell.AccessorySellActivity;
import com.elneto.esh.activity.application.accessory.companyinventory.InventoryOrgActivity;
import com.elneto.esh.activity.application.accessory.inandoutaudit.InAndOutReviewActivity;
import com.elneto.esh.activity.application.accessory.inventoryallocation.InventoryAllocationActivity;
import com.elneto.esh.activity.application.accessory.netallocation.AllocationListActivity;
import com.elneto.esh.activity.application.accessory.netinventory.InventoryNetActivity;
import com.elneto.esh.activity.application.accessory.sellexchange.SaledExchangeActivity;
import com.elneto.esh.activity.application.accessory.staffinventory.InventoryStaffActivity;
import com.elneto.esh.activity.application.accessory.stafftakesummary.StaffCollectionSummaryActivity;
import com.elneto.esh.activity.application.customer.contact.CustomerContactActivity;
import com.elneto.esh.activity.application.customer.contract.CustomerContractActivity;
import com.elneto.esh.activity.application.customer.customer.CustomerFileActivity;
import com.elneto.esh.activity.application.customer.equity.CustomerEquityActivity;
import com.elneto.esh.activity.application.customer.project.AppCustomerProjectActivity;
import com.elneto.esh.activity.application.customer.returnmanager.ReturnManagerActivity;
import com.elneto.esh.activity.application.customerservice.complaintadvice.CallCenterAdviceHomeActivity;
import com.elneto.esh.activity.application.customerservice.customeremail.CallCenterEmailHomeActivity;
import com.elneto.esh.activity.application.customerservice.servicebooking.CallCenterCustomerBookingActivity;
import com.elneto.esh.activity.application.customerservice.shoporder.CallCenterOrderHomeActivity;
import com.elneto.esh.activity.application.customerservice.shopreturnexchange.CallCenterShopReturnExchangeActivity;
import com.elneto.esh.activity.application.datareport.accessoryreport.DataReportAccessoryActivity;
import com.elneto.esh.activity.application.datareport.customrreport.DataReportCustomerActivity;
import com.elneto.esh.activity.application.datareport.netreport.DataReportNetActivity;
import com.elneto.esh.activity.application.datareport.performancereport.DataReportPerformanceActivity;
import com.elneto.esh.activity.application.datareport.productreport.DataReportProductActivity;
import com.elneto.esh.activity.application.datareport.project.DataReportProjectActivity;
import com.elneto.esh.activity.application.datareport.settlementreport.DataReportSettlementActivity;
import com.elneto.esh.activity.application.datareport.staffreport.DataReportStaffActivity;
import com.elneto.esh.activity.application.datareport.workreport.DataReportWorkOrderActivity;
import com.elneto.esh.activity.application.office.approval.ApprovalActivity;
import com.elneto.esh.activity.application.office.approval.CopiedApproalActivity;
import com.elneto.esh.activity.application.office.approval.MyApprovalActivity;
import com.elneto.esh.activity.application.office.filemanager.FileManagerActivity;
import com.elneto.esh.activity.application.office.knowledgeshare.KnowledgeChooseCategoryActivity;
import com.elneto.esh.activity.application.office.notification.NoticeMessageActivity;
import com.elneto.esh.activity.application.office.staffposition.StaffPositionActivity;
import com.elneto.esh.activity.application.office.stafftrack.StaffTrackActivity;
import com.elneto.esh.activity.application.organization.certificate.CertificateActivity;
import com.elneto.esh.activity.application.organization.logisticsaddress.OrganizationLogisticsHomeActivity;
import com.elneto.esh.activity.application.organization.personmanager.OrganizationPersonHomeActivity;
import com.elneto.esh.activity.application.organization.rolemanager.OrganizationRoleHomeActivity;
import com.elneto.esh.activity.application.organization.servicenet.ServiceNetListActivity;
import com.elneto.esh.activity.application.organization.servicespace.OrganizationServiceSpaceActivity;
import com.elneto.esh.activity.application.organization.supplier.SupplierActivity;
import com.elneto.esh.activity.application.product.product.ProductFileActivity;
import com.elneto.esh.activity.application.product.qrcode.ProductQrCodeActivity;
import com.elneto.esh.activity.application.product.serviceplan.ServicePlanActivity;
import com.elneto.esh.activity.application.product.serviceremind.ServiceRemindActivity;
import com.elneto.esh.activity.application.project.cost.ProjectCostActivity;
import com.elneto.esh.activity.application.project.materialplan.MaterialManageActivity;
import com.elneto.esh.activity.application.project.project.ProjectMyProjectActivity;
import com.elneto.esh.activity.application.project.qualitysafe.QualitySafeActivity;
import com.elneto.esh.activity.application.project.task.ProjectMyTaskActivity;
import com.elneto.esh.activity.application.project.workhour.ProjectWorkHourActivity;
import com.elneto.esh.activity.application.settlement.customersettlement.CustomerSettlementActivity;
import com.elneto.esh.activity.application.settlement.customersettlementform.CustomerSettlementFormActivity;
import com.elneto.esh.activity.application.settlement.netsettlement.NetSettlementActivity;
import com.elneto.esh.activity.application.settlement.netsettlementform.NetSettlementFormActivity;
import com.elneto.esh.activity.application.settlement.staffsettlement.StaffSettlementActivity;
import com.elneto.esh.activity.application.settlement.staffsettlementform.StaffSettlementFormActivity;
import com.elneto.esh.activity.application.training.course.MyCourseActivity;
import com.elneto.esh.activity.application.training.exam.MyExamActivity;
import com.elneto.esh.activity.application.training.training.MyTrainingActivity;
import com.elneto.esh.activity.home.FragmentHelperEditActivity;
import com.elneto.esh.activity.home.HomeAccessoryAllocationActivity;
import com.elneto.esh.activity.home.HomeAccessoryInActivity;
import com.elneto.esh.activity.home.HomeAccessoryNetAllocationActivity;
import com.elneto.esh.activity.home.HomeAccessoryOutActivity;
import com.elneto.esh.activity.home.HomeAccessorySellActivity;
import com.elneto.esh.activity.home.HomeCallCenterAdviceActivity;
import com.elneto.esh.activity.home.HomeCallCenterBookingActivity;
import com.elneto.esh.activity.home.HomeCallCenterEmailActivity;
import com.elneto.esh.activity.home.HomeCallCenterOrderActivity;
import com.elneto.esh.activity.home.HomeCallCenterShopReturnExchangeActivity;
import com.elneto.esh.activity.home.HomeCustomerGetMoneyActivity;
import com.elneto.esh.activity.home.HomeCustomerPayMoneyActivity;
import com.elneto.esh.activity.home.HomeInAndOutReviewActivity;
import com.elneto.esh.activity.home.HomeNetPayMoneyActivity;
import com.elneto.esh.activity.home.HomePageWorkHelperEdit2Activity;
import com.elneto.esh.activity.home.HomePageWorkTodoSettingActivity;
import com.elneto.esh.activity.home.HomeProjectActivity;
import com.elneto.esh.activity.home.HomeProjectCostActivity;
import com.elneto.esh.activity.home.HomeProjectMaterialActivity;
import com.elneto.esh.activity.home.HomeProjectQualityActivity;
import com.elneto.esh.activity.home.HomeProjectTaskActivity;
import com.elneto.esh.activity.home.HomeProjectWorkHourActivity;
import com.elneto.esh.activity.home.HomeSaledExchangeActivity;
import com.elneto.esh.activity.home.WorkOrderViewListFromHomeWorkActivity;
import com.elneto.esh.activity.mine.MyAccessoryActivity;
import com.elneto.esh.activity.mine.MyEvalutionActivity;
import com.elneto.esh.activity.mine.MyIncomeActivity;
import com.elneto.esh.adapter.common.HelperGridAdapter;
import com.elneto.esh.adapter.home.HomeFragmentWorkOtherAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.home.HelperItemNewBean;
import com.elneto.esh.domain.home.HomeFragmentWorkBean;
import com.elneto.esh.domain.workorder.WorkOrderView;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.MessageEvent;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.common.MyGridView;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

//首页-工作
public class HomeFragmentWork extends BaseAnnotationFragment implements View.OnClickListener, XListView.IXListViewListener {
    /**
     * Assigned by HomeFragmentWork$$ViewBinder and set back to null by its unbinder; the fields
     * are package-private because the binder writes them directly from the same package.
     */
    ExpendListView grid_content_work;
    /**
     * A prompt shown in place of the grid when the common applications list comes back empty;
     * tapping it opens the same editor as ll_app_setting.
     */
    TextView tv_add;
    /**
     * An empty-state image that loadWorkTodo shows instead of grid_content_work when the server
     * returns no to-do sections.
     */
    ImageView img_todo_no_data;
    /**
     * Hidden in loadWorkTodo's onFinished, and nothing in this class shows it again, so it stays
     * gone once the first to-do request ends.
     */
    ProgressBar progressBar_order;
    LinearLayout ll_app_setting;
    MyGridView grid_view;
    LinearLayout ll_do;
    /**
     * The pull-to-refresh container; both loaders call finishRefresh on it and make it visible
     * after a successful response.
     */
    SmartRefreshLayout mRefresh;

    /**
     * Adapter for grid_view over helperItems; loadHelperItems notifies it at the end of every
     * request, whether or not the request succeeded.
     */
    private HelperGridAdapter gridAdapter;
    /**
     * Created in onResume; the staff location branch of openHelperItem calls it, so that branch
     * depends on onResume having run.
     */
    private RxPermissions permissions;

    /**
     * Items for the common applications grid; openHelperItem uses a grid position directly as an
     * index into this list, so the list must match what the grid showed when the tap happened.
     */
    private List<HelperItemNewBean.ResultValueBean.ValueBean> helperItems = new ArrayList<>();
    /**
     * The to-do sections; a tap's sectionIndex picks an entry here, and itemIndex picks an element
     * of that entry's getDataList().
     */
    private List<HomeFragmentWorkBean.ResultValueBean> workBeans = new ArrayList<>();
    private HomeFragmentWorkOtherAdapter otherAdapter;

    @Override
    public void initView() {
        // Closes the base loading dialog at once; the to-do list shows its own progress through
        // progressBar_order until its first request ends.
        hideLoadingDialog();

        // Both adapters start over the still-empty lists; the loaders never reassign these lists,
        // they only clear and refill them and then call notifyDataSetChanged.
        gridAdapter = new HelperGridAdapter(mContext, helperItems);
        otherAdapter = new HomeFragmentWorkOtherAdapter(getActivity(), workBeans);

        // Only pull-down refresh is used: the classic header is installed and load-more is
        // switched off, since both loaders always fetch the whole list.
        mRefresh.setRefreshHeader(new ClassicsHeader(mContext));
        mRefresh.setEnableLoadMore(false);

        grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position goes straight into openHelperItem; the first argument is
                // always 0.
                openHelperItem(0,position);
            }
        });

        // A to-do tap is decided in two steps: first by the section's subtype, then by the entry's
        // ID compared with one literal per branch. The IDs are all different, so at most one
        // branch runs, and an ID with no branch makes the tap do nothing. Several of these IDs
        // also appear as keys in openHelperItem but lead to different screens there.
        otherAdapter.setOnClickListener(new HomeFragmentWorkOtherAdapter.OnClickListener() {
            @Override
            public void onSectionItemClick(int sectionIndex, int itemIndex) {
                // Subtype "3" is checked before any item ID and decides by section, so every item
                // in such a section opens the work-order list whatever its own ID. For example, an
                // item with ID "HasEnterStock" in a subtype "3" section opens
                // WorkOrderViewListFromHomeWorkActivity, not HomeAccessoryInActivity.
                if ("3".equals(workBeans.get(sectionIndex).getSubType())) {
                    //工单
                    Intent intent = new Intent(mContext, WorkOrderViewListFromHomeWorkActivity.class);
                    // The order view item is filled from the tapped entry: the ID is left as an
                    // empty string, the name and type are copied from the entry and the view type
                    // is fixed at 1, then it is sent under the "OrderViewItem" extra.
                    WorkOrderView.OrderViewItem orderViewItem = new WorkOrderView.OrderViewItem();
                    orderViewItem.setID("");
                    orderViewItem.setName(workBeans.get(sectionIndex).getDataList().get(itemIndex).getName());
                    orderViewItem.setViewType(1);
                    orderViewItem.setType(workBeans.get(sectionIndex).getDataList().get(itemIndex).getType());
                    intent.putExtra("OrderViewItem", orderViewItem);
                    startActivity(intent);
                } else if ("HasCustomerMail".equals(workBeans.get(sectionIndex).getDataList().get(itemIndex).getID())) {
                    //客户邮件
                    startActivity(new Intent(getContext(), HomeCallCenterEmailActivity.class));
                } else if ("HasCustomerSubscribe".equals(workBeans.get(sectionIndex).getDataList().get(itemIndex).getID())) {
                    //客户预约
                    startActivity(new Intent(getContext(), HomeCallCenterBookingActivity.class));
                } else if ("HasCustomerOrder".equals(workBeans.get(sectionIndex).getDataList().get(itemIndex).getID())) {
                    //客户订单
                    startActivity(new Intent(getContext(), HomeCallCenterOrderActivity.class));
                } else if ("HasCustomerFeedback".equals(workBeans.get(sectionIndex).getDataList().get(itemIndex).getID())) {
                    //客户投诉建议
                    startActivity(new Intent(getContext(), HomeCallCenterAdviceActivity.class));
                } else if ("HasCustomerSaledOrder".equals(workBeans.get(sectionIndex).getDataList().get(itemIndex).getID())) {
                    //售后换货
                    startActivity(new Intent(getContext(), HomeCallCenterShopReturnExchangeActivity.class));
                } else if ("HasEnterStock".equals(workBeans.get(sectionIndex).getDataList().get(itemIndex).getID())) {
                    //待办事项-入库
                    startActivity(new Intent(getContext(), HomeAccessoryInActivity.class));
                } else if ("HasExportStock".equals(workBeans.get(sectionIndex).getDataList().get(itemIndex).getID())) {
                    //待办事项-出库
                    startActivity(new Intent(getContext(), HomeAccessoryOutActivity.class));
                } else if ("HasAllocateStock".equals(workBeans.get(sectionIndex).getDataList().get(itemIndex).getID())) {
                    //待办事项-调拨
                    startActivity(new Intent(getContext(), HomeAccessoryAllocationActivity.class));
                } else if ("HasNetAllocateStock".equals(workBeans.get(sectionIndex).getDataList().get(itemIndex).getID())) {
                    //待办事项-门店调拨
                    startActivity(new Intent(getContext(), HomeAccessoryNetAllocationActivity.class));
                } else if ("HasCustomerStatement".equals(workBeans.get(sectionIndex).getDataList().get(itemIndex).getID())) {
                    //待办事项-客户应收
                    startActivity(new Intent(getContext(), HomeCustomerGetMoneyActivity.class));
                } else if ("HasNetStatement".equals(workBeans.get(sectionIndex).getDataList().get(itemIndex).getID())) {
                    //待办事项-门店应付
                    startActivity(new Intent(getContext(), HomeNetPayMoneyActivity.class));
                } else if ("HasPendingCustomerStatement".equals(workBeans.get(sectionIndex).getDataList().get(itemIndex).getID())) {
                    //待办事项-客户结款
                    startActivity(new Intent(getContext(), HomeCustomerPayMoneyActivity.class));
                } else if ("HasApprovalPending".equals(workBeans.get(sectionIndex).getDataList().get(itemIndex).getID())) {
                    //待办事项-待办审批
                    startActivity(new Intent(getContext(), MyApprovalActivity.class));
                } else if ("HasApprovalCCMy".equals(workBeans.get(sectionIndex).getDataList().get(itemIndex).getID())) {
                    //待办事项-抄送给我
                    startActivity(new Intent(getContext(), CopiedApproalActivity.class));
                } else if ("HasStockOrders".equals(workBeans.get(sectionIndex).getDataList().get(itemIndex).getID())) {
                    //待办事项-出入库审核
                    startActivity(new Intent(getContext(), HomeInAndOutReviewActivity.class));
                } else if ("HasOrderDistribution".equals(workBeans.get(sectionIndex).getDataList().get(itemIndex).getID())) {
                    //待办事项-订单派发
                    startActivity(new Intent(getContext(), HomeAccessorySellActivity.class));
                } else if ("HasSaledDistribution".equals(workBeans.get(sectionIndex).getDataList().get(itemIndex).getID())) {
                    //待办事项-换货派发
                    startActivity(new Intent(getContext(), HomeSaledExchangeActivity.class));
                } else if ("HasProCreated".equals(workBeans.get(sectionIndex).getDataList().get(itemIndex).getID())) {
                    //待办事项-项目-已创建

                    Intent intent = new Intent(mContext, HomeProjectActivity.class);
                    // Each project to-do ID reaches HomeProjectActivity; the intent carries the
                    // entry's own type and name, and those two extras are the only thing that
                    // differs between the intents these project branches build.
                    intent.putExtra("type", workBeans.get(sectionIndex).getDataList().get(itemIndex).getType());
                    intent.putExtra("name", workBeans.get(sectionIndex).getDataList().get(itemIndex).getName());
                    startActivity(intent);
                } else if ("HasProDispatched".equals(workBeans.get(sectionIndex).getDataList().get(itemIndex).getID())) {
                    //待办事项-项目-已派发
                    Intent intent = new Intent(mContext, HomeProjectActivity.class);
                    intent.putExtra("type", workBeans.get(sectionIndex).getDataList().get(itemIndex).getType());
                    intent.putExtra("name", workBeans.get(sectionIndex).getDataList().get(itemIndex).getName());
                    startActivity(intent);
                } else if ("HasProStarted".equals(workBeans.get(sectionIndex).getDataList().get(itemIndex).getID())) {
                    //待办事项-项目-实施中
                    Intent intent = new Intent(mContext, HomeProjectActivity.class);
                    intent.putExtra("type", workBeans.get(sectionIndex).getDataList().get(itemIndex).getType());
                    intent.putExtra("name", workBeans.get(sectionIndex).getDataList().get(itemIndex).getName());
                    startActivity(intent);
                } else if ("HasProCompleted".equals(workBeans.get(sectionIndex).getDataList().get(itemIndex).getID())) {
                    //待办事项-项目-已完工
                    Intent intent = new Intent(mContext, HomeProjectActivity.class);
                    intent.putExtra("type", workBeans.get(sectionIndex).getDataList().get(itemIndex).getType());
                    intent.putExtra("name", workBeans.get(sectionIndex).getDataList().get(itemIndex).getName());
                    startActivity(intent);
                } else if ("HasProAccepted".equals(workBeans.get(sectionIndex).getDataList().get(itemIndex).getID())) {
                    //待办事项-项目-已验收
                    Intent intent = new Intent(mContext, HomeProjectActivity.class);
                    intent.putExtra("type", workBeans.get(sectionIndex).getDataList().get(itemIndex).getType());
                    intent.putExtra("name", workBeans.get(sectionIndex).getDataList().get(itemIndex).getName());
                    startActivity(intent);
                } else if ("HasProArchived".equals(workBeans.get(sectionIndex).getDataList().get(itemIndex).getID())) {
                    //待办事项-项目-已归档
                    Intent intent = new Intent(mContext, HomeProjectActivity.class);
                    intent.putExtra("type", workBeans.get(sectionIndex).getDataList().get(itemIndex).getType());
                    intent.putExtra("name", workBeans.get(sectionIndex).getDataList().get(itemIndex).getName());
                    startActivity(intent);
                } else if ("HasProStartRequest".equals(workBeans.get(sectionIndex).getDataList().get(itemIndex).getID())) {
                    //待办事项-项目-开工申请
                    Intent intent = new Intent(mContext, HomeProjectActivity.class);
                    intent.putExtra("type", workBeans.get(sectionIndex).getDataList().get(itemIndex).getType());
                    intent.putExtra("name", workBeans.get(sectionIndex).getDataList().get(itemIndex).getName());
                    startActivity(intent);
                } else if ("HasProStartAudit".equals(workBeans.get(sectionIndex).getDataList().get(itemIndex).getID())) {
                    //待办事项-项目-开工申请-待审核
                    Intent intent = new Intent(mContext, HomeProjectActivity.class);
                    intent.putExtra("type", workBeans.get(sectionIndex).getDataList().get(itemIndex).getType());
                    intent.putExtra("name", workBeans.get(sectionIndex).getDataList().get(itemIndex).getName());
                    startActivity(intent);
                } else if ("HasTaskCompleted".equals(workBeans.get(sectionIndex).getDataList().get(itemIndex).getID())) {
                    //待办事项-任务-待完成
                    Intent intent = new Intent(mContext, HomeProjectTaskActivity.class);
                    // The three task IDs share HomeProjectTaskActivity and pass the same type and
                    // name pair as the project entries.
                    intent.putExtra("type", workBeans.get(sectionIndex).getDataList().get(itemIndex).getType());
                    intent.putExtra("name", workBeans.get(sectionIndex).getDataList().get(itemIndex).getName());
                    startActivity(intent);
                } else if ("HasTaskAudit".equals(workBeans.get(sectionIndex).getDataList().get(itemIndex).getID())) {
                    //待办事项-任务-待审核
                    Intent intent = new Intent(mContext, HomeProjectTaskActivity.class);
                    intent.putExtra("type", workBeans.get(sectionIndex).getDataList().get(itemIndex).getType());
                    intent.putExtra("name", workBeans.get(sectionIndex).getDataList().get(itemIndex).getName());
                    startActivity(intent);
                } else if ("HasTaskStart".equals(workBeans.get(sectionIndex).getDataList().get(itemIndex).getID())) {
                    //待办事项-任务-待开始
                    Intent intent = new Intent(mContext, HomeProjectTaskActivity.class);
                    intent.putExtra("type", workBeans.get(sectionIndex).getDataList().get(itemIndex).getType());
                    intent.putExtra("name", workBeans.get(sectionIndex).getDataList().get(itemIndex).getName());
                    startActivity(intent);
                } else if ("HasPlanApproval".equals(workBeans.get(sectionIndex).getDataList().get(itemIndex).getID())) {
                    //待办事项-物料-计划申请
                    Intent intent = new Intent(mContext, HomeProjectMaterialActivity.class);
                    // Material plan approval opens HomeProjectMaterialActivity with the entry's
                    // type and name.
                    intent.putExtra("type", workBeans.get(sectionIndex).getDataList().get(itemIndex).getType());
                    intent.putExtra("name", workBeans.get(sectionIndex).getDataList().get(itemIndex).getName());
                    startActivity(intent);
                } else if ("HasQSecurityRectify".equals(workBeans.get(sectionIndex).getDataList().get(itemIndex).getID())) {
                    //待办事项-质量安全-安全检查整改
                    Intent intent = new Intent(mContext, HomeProjectQualityActivity.class);
                    // Both quality and safety IDs open HomeProjectQualityActivity, each carrying
                    // whatever type and name its entry holds.
                    intent.putExtra("type", workBeans.get(sectionIndex).getDataList().get(itemIndex).getType());
                    intent.putExtra("name", workBeans.get(sectionIndex).getDataList().get(itemIndex).getName());
                    startActivity(intent);
                } else if ("HasQSecurityCheck".equals(workBeans.get(sectionIndex).getDataList().get(itemIndex).getID())) {
                    //待办事项-质量安全-质量检查整改
                    Intent intent = new Intent(mContext, HomeProjectQualityActivity.class);
                    intent.putExtra("type", workBeans.get(sectionIndex).getDataList().get(itemIndex).getType());
                    intent.putExtra("name", workBeans.get(sectionIndex).getDataList().get(itemIndex).getName());
                    startActivity(intent);
                } else if ("HasWorkHourApproval".equals(workBeans.get(sectionIndex).getDataList().get(itemIndex).getID())) {
                    //待办事项-工时-工时审批申请
                    Intent intent = new Intent(mContext, HomeProjectWorkHourActivity.class);
                    // Work hour and cost approvals follow the same pattern, each with its own
                    // target screen.
                    intent.putExtra("type", workBeans.get(sectionIndex).getDataList().get(itemIndex).getType());
                    intent.putExtra("name", workBeans.get(sectionIndex).getDataList().get(itemIndex).getName());
                    startActivity(intent);
                } else if ("HasCostManagementApproval".equals(workBeans.get(sectionIndex).getDataList().get(itemIndex).getID())) {
                    //待办事项-成本-报销申请
                    Intent intent = new Intent(mContext, HomeProjectCostActivity.class);
                    intent.putExtra("type", workBeans.get(sectionIndex).getDataList().get(itemIndex).getType());
                    intent.putExtra("name", workBeans.get(sectionIndex).getDataList().get(itemIndex).getName());
                    startActivity(intent);
                }
            }

            // A tap on a section header has no action; only the items inside a section navigate.
            @Override
            public void onSectionClick(int sectionIndex) {
            }
        });
        // Attached last, once the grid click listener and the to-do routing are in place.
        grid_view.setAdapter(gridAdapter);
        grid_content_work.setAdapter(otherAdapter);

    }

    @Override
    public void initData() {
        // Registration is undone in onDestroyView, so onMessageEvent only receives events between
        // initData and the view's destruction; keep the two calls paired.
        EventBus.getDefault().register(this);
    }

    @Override
    public void addListneer() {
        // ll_app_setting and tv_add both open HomePageWorkHelperEdit2Activity; ll_do opens the
        // to-do settings screen.
        ll_app_setting.setOnClickListener(this);
        ll_do.setOnClickListener(this);
        tv_add.setOnClickListener(this);
        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh runs both loaders, and each one calls finishRefresh in its onFinished,
                // so the header closes when the first of the two requests ends, not when both
                // have.
                loadHelperItems();
                loadWorkTodo();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every view id that HomeFragmentWork$$ViewBinder requires.
        return R.layout.layout_home_fragment_work;
    }

    /**
     * Main thread mode runs this handler on the UI thread even when the event is posted from
     * another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only the settings-change message triggers a reload, and it reloads only the to-do list,
        // not the common applications grid; any other message is ignored.
        switch (event.getMessage()) {
            case "HOME_WORK_SETTING_CHANGE_SETTING":
                loadWorkTodo();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; only the three views registered in addListneer
        // reach here.
        switch (v.getId()) {
            case R.id.ll_app_setting://常用
                startActivity(new Intent(mContext, HomePageWorkHelperEdit2Activity.class));
                break;
            case R.id.ll_do://我的待办
                //待办配置界面
                Intent intent = new Intent(mContext, HomePageWorkTodoSettingActivity.class);
                // The to-do settings screen receives SubType 1, type 2, position 1 and a fixed
                // title string as extras.
                intent.putExtra("SubType", 1);
                intent.putExtra("type", 2);
                intent.putExtra("position", 1);
                intent.putExtra("title", "我的待办配置");
                startActivity(intent);
                break;
            case R.id.tv_add:
                startActivity(new Intent(mContext, HomePageWorkHelperEdit2Activity.class));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register in initData; EventBus keeps a reference to each registered
        // subscriber, so without this it would still hold this fragment after its view is gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onJustDoIt(boolean isFirst) {
        // The base behaviour runs first; only the first call, with isFirst true, starts the two
        // loads, and later calls add nothing here.
        super.onJustDoIt(isFirst);
        if (isFirst) {
            // Any exception thrown while building the URLs or starting the requests is swallowed,
            // so a failure here never reaches the caller; errors inside the request callbacks are
            // handled in those callbacks.
            try {
                //加载常用功能和工作待办
                loadHelperItems();
                loadWorkTodo();
            } catch (Exception e) {
                //do nothing
            }
        }
    }


    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh RxPermissions is made on each resume, before any load starts, so the staff
        // location tile has one to call.
        permissions = new RxPermissions(this);
        //加载常用功能
        loadHelperItems();
        //加载工作待办
        loadWorkTodo();
    }

    /**
     * 获取数据
     */
    private void loadWorkTodo() {
        // The service space id is appended straight after the base URL, followed by three named
        // parameters. With service space 12, user 7, network 3 and network type 1, the tail
        // becomes "12&userId=7&serviceNetworkId=3&serviceNetworkType=1".
        String url = ConstantValue.getMyWorkbenchUrl + getPreferences().getServiceSpaceId() + "&userId=" + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Only passes the error on to the base listener; workBeans is not touched, so the
                // last successful list stays on screen.
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                //完成刷新
                mRefresh.finishRefresh();
                progressBar_order.setVisibility(View.GONE);
                otherAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    // ResultCode is read with org.json before any Gson parsing; getInt throws
                    // JSONException when the key is missing or not numeric, and the catch below
                    // handles that while leaving the list unchanged.
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    // Only code 0 counts as success; any other value leaves workBeans, the
                    // empty-state image and the list's visibility as they were.
                    if (resultCode == 0) {
                        // The list is cleared only after success is confirmed, so a failed
                        // response never blanks the to-do sections already shown.
                        workBeans.clear();
                        Gson gson = new Gson();
                        // The same response string is parsed a second time with Gson into the
                        // typed bean; its ResultValue becomes the new contents of workBeans.
                        HomeFragmentWorkBean worksBean = gson.fromJson(result, HomeFragmentWorkBean.class);
                        List<HomeFragmentWorkBean.ResultValueBean> resultValueBeans = worksBean.getResultValue();

                        workBeans.addAll(resultValueBeans);
                        // Picks between the list and the empty image from the fresh contents: an
                        // empty ResultValue array shows img_todo_no_data and hides
                        // grid_content_work, and one or more sections do the reverse.
                        if (workBeans.isEmpty()) {
                            img_todo_no_data.setVisibility(View.VISIBLE);
                            grid_content_work.setVisibility(View.GONE);
                        } else {
                            grid_content_work.setVisibility(View.VISIBLE);
                            img_todo_no_data.setVisibility(View.GONE);
                        }

                        // The refresh layout is made visible on any successful to-do response,
                        // whether it is empty or not.
                        mRefresh.setVisibility(View.VISIBLE);
                    }

                } catch (JSONException e) {
                    // Parse failures are only printed; the screen keeps its previous state.
                    e.printStackTrace();
                }
            }
        });
    }

    private void loadHelperItems() {
        // Same pattern as loadWorkTodo, but with only the service space id and userId; with space
        // 12 and user 7 the tail is "12&userId=7".
        String url = ConstantValue.getCommonApplicationsUrl + getPreferences().getServiceSpaceId() + "&userId=" + getPreferences().getUserId();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // Also ends the shared refresh, and notifies the grid adapter whether or not the
                // request succeeded.
                mRefresh.finishRefresh();
                gridAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    // Same success rule as the to-do load: only ResultCode 0 replaces helperItems.
                    if (resultCode == 0) {
                        //常用功能
                        helperItems.clear();
                        Gson gson = new Gson();
                        HelperItemNewBean workHelperBean = gson.fromJson(result, HelperItemNewBean.class);

                        List<HelperItemNewBean.ResultValueBean> valueBeans = workHelperBean.getResultValue();
                        // Only the first ResultValue group's Value list is shown, so if the server
                        // sends two groups, the items of the second never reach the grid. The
                        // response needs at least one group for get(0).
                        helperItems.addAll(valueBeans.get(0).getValue());
                        // An empty list hides the grid and shows tv_add so the user can open the
                        // editor and pick applications; otherwise the grid shows and the prompt
                        // hides.
                        if (helperItems.isEmpty()) {
                            grid_view.setVisibility(View.GONE);
                            tv_add.setVisibility(View.VISIBLE);
                        } else {
                            grid_view.setVisibility(View.VISIBLE);
                            tv_add.setVisibility(View.GONE);
                        }
                        mRefresh.setVisibility(View.VISIBLE);

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Maps the tapped grid item's key to a screen through one else-if branch per key, reading
     * helperItems.get(position) again for each comparison. The first equal key wins. A key with no
     * branch, and the plain NetworkAllocation key, open nothing. position must be a valid index
     * into the current helperItems.
     */
    private void openHelperItem(int groupIndex, int position) {
        if ("HasBulletin".equals(helperItems.get(position).getKey())) {
            //通知消息
            Intent intent = new Intent();
            // setClass on an empty intent names the same target that the two-argument constructor
            // used by later branches would.
            intent.setClass(getActivity(), NoticeMessageActivity.class);
            startActivity(intent);
        } else if ("HasKnowledge".equals(helperItems.get(position).getKey())) {
            //知识分享
            Intent intent = new Intent(getActivity(), KnowledgeChooseCategoryActivity.class);
            startActivity(intent);
        } else if ("HasStatemented".equals(helperItems.get(position).getKey())) {
            //我的收益
            Intent intent = new Intent();
            intent.setClass(getActivity(), MyIncomeActivity.class);
            startActivity(intent);
        } else if ("HasAccessory".equals(helperItems.get(position).getKey())) {
            //我的配件
            Intent intent = new Intent();
            intent.setClass(getActivity(), MyAccessoryActivity.class);
            startActivity(intent);
        } else if ("HasEvaluate".equals(helperItems.get(position).getKey())) {
            //我的评价
            Intent intent = new Intent();
            intent.setClass(getActivity(), MyEvalutionActivity.class);
            startActivity(intent);
        } else if ("HasCustomer".equals(helperItems.get(position).getKey())) {
            //客户档案
            Intent intent = new Intent();
            intent.setClass(getActivity(), CustomerFileActivity.class);
            startActivity(intent);
        } else if ("HasProduct".equals(helperItems.get(position).getKey())) {
            //产品档案
            Intent intent = new Intent();
            intent.setClass(getActivity(), ProductFileActivity.class);
            startActivity(intent);
        } else if ("HasApproval".equals(helperItems.get(position).getKey())) {
            //审批
            Intent intent = new Intent();
            intent.setClass(getActivity(), ApprovalActivity.class);
            startActivity(intent);
        } else if ("HasStaffLocation".equals(helperItems.get(position).getKey())) {
            //人员定位
            permissions.requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe((Consumer<Permission>) permission -> {
                        // requestEach emits one Permission for each permission requested, so with
                        // only fine location asked for, this runs once: a denial shows the
                        // location tip toast and a grant opens StaffPositionActivity.
                        if (!permission.granted) {
                            Toast.makeText(getContext(), getString(R.string.str_open_location_tips), Toast.LENGTH_SHORT).show();
                        } else {
                            Intent intent = new Intent(getActivity(), StaffPositionActivity.class);
                            startActivity(intent);
                        }
                    });
        } else if ("HasStaffTrack".equals(helperItems.get(position).getKey())) {
            //人员轨迹
            Intent intent = new Intent(getActivity(), StaffTrackActivity.class);
            startActivity(intent);
        } else if ("NetworkAllocation".equals(helperItems.get(position).getKey())) {
            //门店调拨，不跳转
        } else if ("HasAccessoryStock".equals(helperItems.get(position).getKey())) {
            //有配件库存
            Intent intent = new Intent(getActivity(), InventoryOrgActivity.class);
            startActivity(intent);
        } else if ("HasStaffStock".equals(helperItems.get(position).getKey())) {
            //人员库存
            Intent intent = new Intent(getActivity(), InventoryStaffActivity.class);
            startActivity(intent);
        } else if ("HasNetWorkStock".equals(helperItems.get(position).getKey())) {
            //门店库存
            Intent intent = new Intent(getActivity(), InventoryNetActivity.class);
            startActivity(intent);
        } else if ("HasCustomerProject".equals(helperItems.get(position).getKey())) {
            //客户项目
            Intent intent = new Intent(getActivity(), AppCustomerProjectActivity.class);
            startActivity(intent);
        } else if ("HasCustomerContract".equals(helperItems.get(position).getKey())) {
            //合同
            Intent intent = new Intent(getActivity(), CustomerContractActivity.class);
            startActivity(intent);
        } else if ("HasCustomerReceivablesPlan".equals(helperItems.get(position).getKey())) {
            //回款
            Intent intent = new Intent(getActivity(), ReturnManagerActivity.class);
            startActivity(intent);
        } else if ("HasCustomerServicePlan".equals(helperItems.get(position).getKey())) {
            //服务计划
            Intent intent = new Intent(getActivity(), ServicePlanActivity.class);
            startActivity(intent);
        } else if ("HasCustomerServiceReminder".equals(helperItems.get(position).getKey())) {
            //服务提醒
            Intent intent = new Intent(getActivity(), ServiceRemindActivity.class);
            startActivity(intent);
        } else if ("HasCustomerContact".equals(helperItems.get(position).getKey())) {
            //联系人
            Intent intent = new Intent(getActivity(), CustomerContactActivity.class);
            startActivity(intent);
        } else if ("HasStaffUseSummary".equals(helperItems.get(position).getKey())) {
            //人员配件汇总
            Intent intent = new Intent(getActivity(), StaffCollectionSummaryActivity.class);
            startActivity(intent);
        } else if ("HasEnterStock".equals(helperItems.get(position).getKey())) {
            //入库单
            Intent intent = new Intent(getActivity(), AccessoryInStorageActivity.class);
            // HasEnterStock is also a to-do ID, but here it opens AccessoryInStorageActivity,
            // while the to-do list sends it to HomeAccessoryInActivity; the two tap paths are
            // independent.
            startActivity(intent);
        } else if ("HasExportStock".equals(helperItems.get(position).getKey())) {
            //出库单
            Intent intent = new Intent(getActivity(), AccessoryOutStorageActivity.class);
            // As with HasEnterStock, HasExportStock leads here to a different screen from the
            // to-do list's.
            startActivity(intent);
        } else if ("HasAllocateStockOrder".equals(helperItems.get(position).getKey())) {
            //调拨单
            Intent intent = new Intent(getActivity(), InventoryAllocationActivity.class);
            startActivity(intent);
        } else if ("HasAuditStockOrder".equals(helperItems.get(position).getKey())) {
            //出入库审核
            Intent intent = new Intent(getActivity(), InAndOutReviewActivity.class);
            startActivity(intent);
        } else if ("HasNetworkAllocation".equals(helperItems.get(position).getKey())) {
            //网点间调拨单
            Intent intent = new Intent(getActivity(), AllocationListActivity.class);
            // This key is HasNetworkAllocation; the plain NetworkAllocation key earlier matches an
            // empty branch and opens nothing.
            startActivity(intent);
        } else if ("HasStatementCharge".equals(helperItems.get(position).getKey())) {
            //客户结算单
            Intent intent = new Intent(getActivity(), CustomerSettlementActivity.class);
            // Settlement keys come in pairs: the plain key opens the settlement screen, and the
            // key ending in Order opens its ledger form.
            startActivity(intent);
        } else if ("HasStatementChargeOrder".equals(helperItems.get(position).getKey())) {
            //客户结算单流水账
            Intent intent = new Intent(getActivity(), CustomerSettlementFormActivity.class);
            startActivity(intent);
        } else if ("HasStatementNetwork".equals(helperItems.get(position).getKey())) {
            //网点成本结算单
            Intent intent = new Intent(getActivity(), NetSettlementActivity.class);
            startActivity(intent);
        } else if ("HasStatementNetworkOrder".equals(helperItems.get(position).getKey())) {
            //网点成本结算单流水账
            Intent intent = new Intent(getActivity(), NetSettlementFormActivity.class);
            startActivity(intent);
        } else if ("HasStatementStaff".equals(helperItems.get(position).getKey())) {
            //人员成本结算单
            Intent intent = new Intent(getActivity(), StaffSettlementActivity.class);
            startActivity(intent);
        } else if ("HasStatementStaffOrder".equals(helperItems.get(position).getKey())) {
            //人员成本结算单流水账
            Intent intent = new Intent(getActivity(), StaffSettlementFormActivity.class);
            startActivity(intent);
        } else if ("HasWorkOrderStatistic".equals(helperItems.get(position).getKey())) {
                //工单统计
                Intent intent = new Intent(getActivity(), DataReportWorkOrderActivity.class);
                // Each statistic key opens its own DataReport screen with no extras.
                startActivity(intent);
        } else if ("HasPerformanceStatistic".equals(helperItems.get(position).getKey())) {
                //绩效统计
                Intent intent = new Intent(getActivity(), DataReportPerformanceActivity.class);
                startActivity(intent);
        } else if ("HasAccessoryStatistic".equals(helperItems.get(position).getKey())) {
            //配件统计
            Intent intent = new Intent(getActivity(), DataReportAccessoryActivity.class);
            startActivity(intent);
        } else if ("HasStatementStatistic".equals(helperItems.get(position).getKey())) {
            //结算统计
            Intent intent = new Intent(getActivity(), DataReportSettlementActivity.class);
            startActivity(intent);
        } else if ("HasCustomerStatistic".equals(helperItems.get(position).getKey())) {
            //客户统计
            Intent intent = new Intent(getActivity(), DataReportCustomerActivity.class);
            startActivity(intent);
        } else if ("HasProductStatistic".equals(helperItems.get(position).getKey())) {
            //产品统计
            Intent intent = new Intent(getActivity(), DataReportProductActivity.class);
            startActivity(intent);
        } else if ("HasStaffStatistic".equals(helperItems.get(position).getKey())) {
            //人员统计
            Intent intent = new Intent(getActivity(), DataReportStaffActivity.class);
            startActivity(intent);
        } else if ("HasNetWorkStatistic".equals(helperItems.get(position).getKey())) {
            //网点统计
            Intent intent = new Intent(getActivity(), DataReportNetActivity.class);
            startActivity(intent);
        } else if ("HasServiceSpace".equals(helperItems.get(position).getKey())) {
            //服务空间
            Intent intent = new Intent(getActivity(), OrganizationServiceSpaceActivity.class);
            startActivity(intent);
        } else if ("HasServiceNetwork".equals(helperItems.get(position).getKey())) {
            //服务网点
            Intent intent = new Intent(getActivity(), ServiceNetListActivity.class);
            startActivity(intent);
        } else if ("HasPersonManage".equals(helperItems.get(position).getKey())) {
            //人员管理
            Intent intent = new Intent(getActivity(), OrganizationPersonHomeActivity.class);
            startActivity(intent);
        } else if ("HasRoleManage".equals(helperItems.get(position).getKey())) {
            //角色管理
            Intent intent = new Intent(getActivity(), OrganizationRoleHomeActivity.class);
            startActivity(intent);
        } else if ("HasNetworkAddress".equals(helperItems.get(position).getKey())) {
            //物流地址
            Intent intent = new Intent(getActivity(), OrganizationLogisticsHomeActivity.class);
            startActivity(intent);
        } else if ("HasCustomerSubscribe".equals(helperItems.get(position).getKey())) {
            //CALL Center 客户预约
            Intent intent = new Intent(getActivity(), CallCenterCustomerBookingActivity.class);
            // The customer subscribe, mail and order keys are also to-do IDs, but here they open
            // the CallCenter home screens rather than the Home-prefixed ones used by the to-do
            // list.
            startActivity(intent);
        } else if ("HasCustomerMail".equals(helperItems.get(position).getKey())) {
            //CALL Center 客户邮件
            Intent intent = new Intent(getActivity(), CallCenterEmailHomeActivity.class);
            startActivity(intent);
        } else if ("HasCustomerOrder".equals(helperItems.get(position).getKey())) {
            //CALL Center 客户订单
            Intent intent = new Intent(getActivity(), CallCenterOrderHomeActivity.class);
            startActivity(intent);
        } else if ("HasFeedback".equals(helperItems.get(position).getKey())) {
            //CALL Center 投诉建议
            Intent intent = new Intent(getActivity(), CallCenterAdviceHomeActivity.class);
            // Here the feedback and after-sale keys are HasFeedback and HasSaledOrder, while the
            // to-do list uses HasCustomerFeedback and HasCustomerSaledOrder.
            startActivity(intent);
        } else if ("HasSaledOrder".equals(helperItems.get(position).getKey())) {
            //CALL Center 售后换货
            Intent intent = new Intent(getActivity(), CallCenterShopReturnExchangeActivity.class);
            startActivity(intent);
        } else if ("HasOrderDist".equals(helperItems.get(position).getKey())) {
            //配件订单派发
            Intent intent = new Intent(getActivity(), AccessorySellActivity.class);
            startActivity(intent);
        } else if ("HasSaledDist".equals(helperItems.get(position).getKey())) {
            //配件换货派发
            Intent intent = new Intent(getActivity(), SaledExchangeActivity.class);
            startActivity(intent);
        } else if ("HasCustomerFeeItem".equals(helperItems.get(position).getKey())) {
            //客户费用
            Intent intent = new Intent(getActivity(), CustomerEquityActivity.class);
            startActivity(intent);
        } else if ("HasDocument".equals(helperItems.get(position).getKey())) {
            //文件管理
            Intent intent = new Intent(getActivity(), FileManagerActivity.class);
            startActivity(intent);
        } else if ("HasSupplier".equals(helperItems.get(position).getKey())) {
            //供应商
            Intent intent = new Intent(getActivity(), SupplierActivity.class);
            startActivity(intent);
        } else if ("HasMyProject".equals(helperItems.get(position).getKey())) {
            //我的项目
            Intent intent = new Intent(getActivity(), ProjectMyProjectActivity.class);
            // HasMyProject and HasProject open the same ProjectMyProjectActivity; only the viewId
            // extra, "MyProject" or "AllProject", tells the two apart.
            intent.putExtra("viewId", "MyProject");
            startActivity(intent);
        } else if ("HasProject".equals(helperItems.get(position).getKey())) {
            //项目
            Intent intent = new Intent(getActivity(), ProjectMyProjectActivity.class);
            intent.putExtra("viewId", "AllProject");
            startActivity(intent);
        } else if ("HasMyTask".equals(helperItems.get(position).getKey())) {
            //我的任务
            Intent intent = new Intent(getActivity(), ProjectMyTaskActivity.class);
            // Tasks work the same way, with viewId "MyTask" or "AllTask" sent to
            // ProjectMyTaskActivity.
            intent.putExtra("viewId", "MyTask");
            startActivity(intent);
        } else if ("HasTask".equals(helperItems.get(position).getKey())) {
            //任务
            Intent intent = new Intent(getActivity(), ProjectMyTaskActivity.class);
            intent.putExtra("viewId", "AllTask");
            startActivity(intent);
        } else if ("HasAccessoryPlan".equals(helperItems.get(position).getKey())) {
            //物料管理
            Intent intent = new Intent(getActivity(), MaterialManageActivity.class);
            startActivity(intent);
        } else if ("HasWorkHour".equals(helperItems.get(position).getKey())) {
            //工时统计
            Intent intent = new Intent(getActivity(), ProjectWorkHourActivity.class);
            startActivity(intent);
        } else if ("HasCostManagement".equals(helperItems.get(position).getKey())) {
            //成本管理
            Intent intent = new Intent(getActivity(), ProjectCostActivity.class);
            startActivity(intent);
        } else if ("HasQualitySecurity".equals(helperItems.get(position).getKey())) {
            //质量安全
            Intent intent = new Intent(getActivity(), QualitySafeActivity.class);
            startActivity(intent);
        } else if ("HasProjectStatistic".equals(helperItems.get(position).getKey())) {
            //项目统计
            Intent intent = new Intent(getActivity(), DataReportProjectActivity.class);
            startActivity(intent);
        } else if ("9999".equals(helperItems.get(position).getKey())) {
            //应用管理
            Intent intent = new Intent(getActivity(), FragmentHelperEditActivity.class);
            // This key is compared as the string "9999" like every other key; the tile opens
            // FragmentHelperEditActivity, a different editor from the one ll_app_setting opens.
            startActivity(intent);
        } else if ("HasMyCourse".equals(helperItems.get(position).getKey())) {
            //我的课程
            Intent intent = new Intent(getActivity(), MyCourseActivity.class);
            startActivity(intent);
        } else if ("HasMyExam".equals(helperItems.get(position).getKey())) {
            //我的考试
            Intent intent = new Intent(getActivity(), MyExamActivity.class);
            startActivity(intent);
        } else if ("HasMyTraining".equals(helperItems.get(position).getKey())) {
            //我的培训
            Intent intent = new Intent(getActivity(), MyTrainingActivity.class);
            startActivity(intent);
        } else if ("HasCertificate".equals(helperItems.get(position).getKey())) {
            //证书
            Intent intent = new Intent(getActivity(), CertificateActivity.class);
            startActivity(intent);
        } else if ("HasCustomerProductQRCode".equals(helperItems.get(position).getKey())) {
            //二维码产品
            Intent intent = new Intent(getActivity(), ProductQrCodeActivity.class);
            // New keys go in as further branches; since matching is by equality, a branch's
            // position in the chain changes nothing unless a key is repeated.
            startActivity(intent);
        }
    }

}
