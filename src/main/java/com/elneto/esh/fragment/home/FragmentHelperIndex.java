/*
 * Shows a two-pane application menu: a left list of category names and a right list of grouped
 * entries, both filled from a server response. initView creates the adapters over the shared lists
 * helperItems and leftItems. addListneer wires clicks and scrolling so that exactly one left
 * category stays checked in step with the right list. onJustDoIt(true) calls loadData, which
 * rebuilds both lists in place, keeps the previously checked category and toggles ll and the empty
 * view. Tapping a right-hand child looks up its string key and starts the matching screen, and
 * initData registers a tracking-attribute callback built from stored preferences.
 */
package com.elneto.esh.fragment.home;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;

import com.baidu.trace.model.OnCustomAttributeListener;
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
import com.elneto.esh.activity.home.ExchangeSpaceActivity;
import com.elneto.esh.activity.home.FragmentHelperEditActivity;
import com.elneto.esh.activity.mine.MyAccessoryActivity;
import com.elneto.esh.activity.mine.MyEvalutionActivity;
import com.elneto.esh.activity.mine.MyIncomeActivity;
import com.elneto.esh.adapter.common.HelperListRightAdapter;
import com.elneto.esh.adapter.home.HelperListLeftAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.base.MainApplication;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.CeShiBean;
import com.elneto.esh.domain.home.HelperItemNewBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 帮助页
 */
public class FragmentHelperIndex extends BaseAnnotationFragment
{
    /**
     * These four fields are assigned by FragmentHelperIndex$$ViewBinder and set to null on unbind,
     * which is why loadData's callbacks check ll and both lists for null before touching them.
     */
    @BindView(R.id.list_view_right)
    ListView list_view_right;
    @BindView(R.id.list_view_left)
    ListView list_view_left;
    @BindView(R.id.tl)
    TitleLayout tl;
    @BindView(R.id.ll)
    LinearLayout ll;

    // 右边帮助列表数据集合
    private List<HelperItemNewBean.ResultValueBean> helperItems = new ArrayList<>();
    // 左边帮助列表数据集合
    private List<CeShiBean> leftItems = new ArrayList<>();
    // 左边帮助列表适配器
    private HelperListLeftAdapter leftAdapter;
    //右边显示区域数据适配器
    private HelperListRightAdapter rightAdapter;

    //是否在滚动
    private boolean isScrolling = false;

    /**
     * Assigned in initView from the activity's application context. setupTrackAttributes
     * dereferences it, so initView must have run before initData.
     */
    private MainApplication mainApp;//百度鹰眼push使用

    /**
     * Created in initView for this fragment and used only by handleItemClick, to ask for fine
     * location before the staff-position screen opens.
     */
    private RxPermissions rxPermissions;

    // 记录是否是第一次进入
    private int loadCount = 1;

    /**
     * Supplies the layout resource for this screen. It must contain list_view_right,
     * list_view_left, tl and ll, because the binder treats all four as required.
     */
    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_common_index;
    }


    /**
     * Registers three listeners: child clicks on the right adapter, category clicks on the left
     * list and scroll tracking on the right list. It dereferences rightAdapter, so it depends on
     * initView having created the adapters first.
     */
    @Override
    public void addListneer()
    {
        // The right adapter reports a group index and a child index, and handleItemClick uses both
        // directly as indexes into helperItems.
        rightAdapter.setOnClickListener(new HelperListRightAdapter.OnClickListener()
        {
            @Override
            public void onChildClick(int groupPos, int childPos)
            {
                handleItemClick(groupPos, childPos);
            }
        });

        /***
         * 左侧分类列表点击条目响应
         */
        list_view_left.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Every category is unchecked before the tapped one is checked, so exactly one
                // left entry is highlighted after the click.
                for(int i = 0; i < leftItems.size(); i++)
                    leftItems.get(i).setChecked(false);
                leftItems.get(position).setChecked(true);
                leftAdapter.notifyDataSetChanged();
                // loadData builds leftItems with one entry per element of helperItems, in the same
                // order, so the tapped left index is passed unchanged to the right list. For
                // example, tapping the third category calls setSelection(2).
                list_view_right.setSelection(position);
            }
        });

        list_view_right.setOnScrollListener(new XListView.OnXScrollListener()
        {

            // Moves the left highlight only while isScrolling is true, meaning during a touch
            // scroll or fling. Scroll callbacks that arrive while idle, such as those caused by
            // the setSelection call in the left click handler, leave the highlight that the click
            // already set. The leftItems emptiness check skips the update before any data has
            // loaded.
            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int i1, int i2)
            {
                // 如果正在滚动,左侧列表点击样式改变
                if(isScrolling && !leftItems.isEmpty())
                {
                    for(int i = 0; i < leftItems.size(); i++)
                        leftItems.get(i).setChecked(false);
                    // firstVisibleItem is used as an index into leftItems. For example, when the
                    // right list's row 3 is at the top, the fourth category becomes checked.
                    leftItems.get(firstVisibleItem).setChecked(true);
                    leftAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState)
            {
                // FLING and TOUCH_SCROLL set isScrolling and IDLE clears it. Any other state value
                // leaves the flag as it was.
                switch (scrollState)
                {
                    case SCROLL_STATE_FLING:
                        isScrolling = true;
                        break;
                    case SCROLL_STATE_IDLE:
                        isScrolling = false;
                        break;
                    case SCROLL_STATE_TOUCH_SCROLL:
                        isScrolling = true;
                        break;
                }
            }

            // The view argument is not used; only the position and state callbacks above drive the
            // left highlight.
            @Override
            public void onXScrolling(View view)
            {

            }
        });
    }

    /**
     * Only registers the tracking attributes. The list data is fetched from onJustDoIt, not here.
     */
    @Override
    public void initData()
    {
        setupTrackAttributes();
    }

    @Override
    public void initView()
    {
        // Sets the title text, hides the back element and shows the more-menu image as the third
        // right-side image. The lambda given to setOnBackListener opens ExchangeSpaceActivity;
        // which title element fires it is decided inside TitleLayout.
        tl.setTitle("应用")
                .setBackVisible(false)
                .setRight3Image(R.mipmap.ic_more_menu)
                .setOnBackListener(() ->
                {
                    Intent intent = new Intent();
                    intent.setClass(mContext, ExchangeSpaceActivity.class);
                    startActivity(intent);
                });

        rxPermissions = new RxPermissions(this);

        // The cast requires the application object to be a MainApplication, otherwise a
        // ClassCastException is thrown here.
        mainApp = (MainApplication)getActivity().getApplicationContext();
        // loadData changes these two lists in place and then only calls notifyDataSetChanged. It
        // therefore relies on each adapter reading the list instance passed here rather than a
        // copy.
        rightAdapter = new HelperListRightAdapter(mContext, helperItems);
        leftAdapter = new HelperListLeftAdapter(mContext, leftItems);
        list_view_right.setAdapter(rightAdapter);
        list_view_left.setAdapter(leftAdapter);
    }

    /**
     * When the argument is false, nothing happens beyond the superclass call.
     */
    @Override
    public void onJustDoIt(boolean b)
    {
        super.onJustDoIt(b);

        if (b) {
            // loadCount goes from 1 to 2 on the first true call and is never reset, so only the
            // first load shows the loading dialog. Later true calls reload without it.
            if(loadCount == 1)
            {
                showLoadDialog();
                loadCount++;
            }
            // Runs on every true call, so each time the fragment is reported visible the lists are
            // fetched again.
            loadData();
        }
    }

    /**
     * Only delegates to the base class; data is refreshed through onJustDoIt, not on resume.
     */
    @Override
    public void onResume()
    {
        super.onResume();
    }

    private void loadData()
    {
        // The base URL is followed by the service space id, then type=1 and the user id, all read
        // from preferences when the call is made.
        String requestUrl = ConstantValue.getApplicationViewUrl + getPreferences().getServiceSpaceId() + "&type=1&userId=" + getPreferences().getUserId();
        HttpRequestUtils.httpGet(requestUrl, new HttpCommonCallBackListener()
        {
            // On a request error, ll is hidden and the empty view is shown. helperItems and
            // leftItems keep their previous contents.
            @Override
            public void onError(Throwable ex, boolean isOnCallback)
            {
                super.onError(ex, isOnCallback);
                if(ll != null)
                    ll.setVisibility(View.GONE);
                showEmptyView();
            }

            // Dismisses the loading dialog and tells both adapters to redraw from whatever
            // helperItems and leftItems now hold. onSuccess changes the lists but notifies neither
            // adapter itself.
            @Override
            public void onFinished()
            {
                super.onFinished();
                hideLoadingDialog();
                rightAdapter.notifyDataSetChanged();
                leftAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(String result)
            {
                super.onSuccess(result);
                try
                {
                    JSONObject jsonObject = new JSONObject(result);
                    // A ResultCode of 0 is the only success case. Any other code, or a
                    // JSONException while reading the response, hides ll and shows the empty view.
                    if(jsonObject.getInt("ResultCode") == 0)
                    {
                        // helperItems is cleared here and refilled below from the parsed response.
                        helperItems.clear();
                        // Records which category was checked before leftItems is rebuilt, so the
                        // highlight survives a reload. If several entries are checked the last one
                        // wins, and 0 is used when none is checked or the list is empty.
                        int index = 0;
                        if(!leftItems.isEmpty())
                        {
                            for(int i = 0; i < leftItems.size(); i++)
                            {
                                if(leftItems.get(i).isChecked())
                                    index = i;
                            }
                        }
                        // leftItems is cleared only after the checked index has been read from it.
                        leftItems.clear();
                        if(list_view_right != null)
                            list_view_right.setVisibility(View.VISIBLE);
                        if(list_view_left != null)
                            list_view_left.setVisibility(View.VISIBLE);

                        Gson gson = new Gson();
                        // Gson parses the same response string again, this time into
                        // HelperItemNewBean, whose resultValue list supplies the groups.
                        HelperItemNewBean helperItemBean = gson.fromJson(result, HelperItemNewBean.class);
                        List<HelperItemNewBean.ResultValueBean> items = helperItemBean.getResultValue();
                        helperItems.addAll(items);

                        // Clamps the remembered index when the new data has fewer groups. For
                        // example, index 5 with 3 groups becomes 2. With zero groups the index
                        // becomes -1, the loop below does not run and nothing is checked.
                        if(index > items.size() - 1)
                            index = items.size() - 1;
                        // Creates one CeShiBean per group, named by the group's key and checked
                        // only at the remembered index. This keeps leftItems and helperItems the
                        // same length and order, which the left click handler relies on.
                        for(int i = 0; i < items.size(); i++)
                        {
                            CeShiBean bean2 = new CeShiBean();
                            bean2.setName(items.get(i).getKey());
                            if(i == index)
                                bean2.setChecked(true);
                            else
                                bean2.setChecked(false);
                            leftItems.add(bean2);
                        }

                        // ll is shown and the empty view hidden only after both lists have been
                        // rebuilt.
                        if(ll != null)
                            ll.setVisibility(View.VISIBLE);
                        hideEmptyView();
                    }else {
                        if(ll != null)
                            ll.setVisibility(View.GONE);
                        showEmptyView();
                    }
                } catch (JSONException e)
                {
                    // Handled the same way as a non-zero ResultCode: the stack trace is printed,
                    // ll is hidden and the empty view is shown.
                    e.printStackTrace();
                    if(ll != null)
                        ll.setVisibility(View.GONE);
                    showEmptyView();
                }
            }
        });
    }

    /***
     * 百度鹰眼查询用户名电话轨迹
     */
    private void setupTrackAttributes()
    {
        // Registers a listener on mainApp.mClient. Each call builds a new map from preferences at
        // that moment, so later changes to the user name, phone number, image or service space id
        // appear in the next callback.
        mainApp.mClient.setOnCustomAttributeListener(new OnCustomAttributeListener()
        {
            @Override
            public Map<String, String> onTrackAttributeCallback()
            {
                // The map has four entries: userName, phoneNum, headImg (read from the userImage
                // preference) and ServiceSpaceID.
                Map<String, String> map = new HashMap<>();
                map.put("userName", getPreferences().getUserName());
                map.put("phoneNum", getPreferences().getUserPhoneNumber());
                map.put("headImg", getPreferences().getStringValue("userImage"));
                map.put("ServiceSpaceID", getPreferences().getServiceSpaceId());//把服务网点编号存入
                return map;
            }

            // This overload ignores its long argument and returns the same four entries as the
            // callback above.
            @Override
            public Map<String, String> onTrackAttributeCallback(long arg0)
            {
                Map<String, String> map = new HashMap<>();
                map.put("userName", getPreferences().getUserName());
                map.put("phoneNum", getPreferences().getUserPhoneNumber());
                map.put("headImg", getPreferences().getStringValue("userImage"));
                map.put("ServiceSpaceID", getPreferences().getServiceSpaceId());//把服务网点编号存入
                return map;
            }
        });
    }

    /***
     * 帮助列表item点击事件逻辑
     * */
    private void handleItemClick(int groupPos, int childPos)
    {
        // Takes the string key of child childPos in group groupPos of helperItems and compares it
        // with each known key in turn; the first match starts its screen. A key that matches
        // nothing, or NetworkAllocation, does nothing. The literal sits on the left of equals, so
        // a null key falls through without an exception.
        if("HasBulletin".equals(helperItems.get(groupPos).getValue().get(childPos).getKey()))
        {
            // 公告
            Intent intent = new Intent();
            // Most branches build an explicit Intent for getActivity() and start it directly. None
            // passes extras except the project and task branches further down.
            intent.setClass(getActivity(), NoticeMessageActivity.class);
            startActivity(intent);
        } else if("HasKnowledge".equals(helperItems.get(groupPos).getValue().get(childPos).getKey()))
        {
            //知识分享
            Intent intent = new Intent(getActivity(), KnowledgeChooseCategoryActivity.class);
            startActivity(intent);
        } else if("HasStatemented".equals(helperItems.get(groupPos).getValue().get(childPos).getKey()))
        {
            // 我的收入
            Intent intent = new Intent();
            intent.setClass(getActivity(), MyIncomeActivity.class);
            startActivity(intent);
        } else if("HasAccessory".equals(helperItems.get(groupPos).getValue().get(childPos).getKey()))
        {
            // 我的备件
            Intent intent = new Intent();
            intent.setClass(getActivity(), MyAccessoryActivity.class);
            startActivity(intent);
        } else if("HasEvaluate".equals(helperItems.get(groupPos).getValue().get(childPos).getKey()))
        {
            // 我的评价
            Intent intent = new Intent();
            intent.setClass(getActivity(), MyEvalutionActivity.class);
            startActivity(intent);
        } else if("HasCustomer".equals(helperItems.get(groupPos).getValue().get(childPos).getKey()))
        {
            //客户档案
            Intent intent = new Intent();
            intent.setClass(getActivity(), CustomerFileActivity.class);
            startActivity(intent);

        } else if("HasProduct".equals(helperItems.get(groupPos).getValue().get(childPos).getKey()))
        {
            //产品档案
            Intent intent = new Intent();
            intent.setClass(getActivity(), ProductFileActivity.class);
            startActivity(intent);
        } else if("HasApproval".equals(helperItems.get(groupPos).getValue().get(childPos).getKey()))
        {
            //审批申请
            Intent intent = new Intent();
            intent.setClass(getActivity(), ApprovalActivity.class);
            startActivity(intent);
        } else if("HasStaffLocation".equals(helperItems.get(groupPos).getValue().get(childPos).getKey()))
        {
            //员工定位
            rxPermissions.requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(
                            permission -> {
                                // requestEach emits a result for the single requested permission.
                                // The staff-position screen opens only when fine location is
                                // granted; otherwise a short toast with the no_permission string
                                // is shown.
                                if(!permission.granted)
                                    Toast.makeText(getContext(), getString(R.string.no_permission), Toast.LENGTH_SHORT).show();
                                else
                                    startActivity(new Intent(getActivity(), StaffPositionActivity.class));
                            }
                    );
        } else if("HasStaffTrack".equals(helperItems.get(groupPos).getValue().get(childPos).getKey()))
        {
            //员工足迹
            startActivity(new Intent(getActivity(), StaffTrackActivity.class));
        } else if("NetworkAllocation".equals(helperItems.get(groupPos).getValue().get(childPos).getKey()))
        {
            //网点调拨，不做处理
        } else if("HasAccessoryStock".equals(helperItems.get(groupPos).getValue().get(childPos).getKey()))
        {
            //公司库存
            startActivity(new Intent(getActivity(), InventoryOrgActivity.class));
        } else if("HasStaffStock".equals(helperItems.get(groupPos).getValue().get(childPos).getKey()))
        {
            //员工持有
            startActivity(new Intent(getActivity(), InventoryStaffActivity.class));
        } else if("HasNetWorkStock".equals(helperItems.get(groupPos).getValue().get(childPos).getKey()))
        {
            //网点持有
            startActivity(new Intent(getActivity(), InventoryNetActivity.class));
        } else if("HasCustomerProject".equals(helperItems.get(groupPos).getValue().get(childPos).getKey()))
        {
            //客户项目
            startActivity(new Intent(getActivity(), AppCustomerProjectActivity.class));
        } else if("HasCustomerContract".equals(helperItems.get(groupPos).getValue().get(childPos).getKey()))
        {
            //客户合同
            startActivity(new Intent(getActivity(), CustomerContractActivity.class));
        } else if("HasCustomerReceivablesPlan".equals(helperItems.get(groupPos).getValue().get(childPos).getKey()))
        {
            //回款管理
            startActivity(new Intent(getActivity(), ReturnManagerActivity.class));
        } else if("HasCustomerServicePlan".equals(helperItems.get(groupPos).getValue().get(childPos).getKey()))
        {
            //服务计划
            startActivity(new Intent(getActivity(), ServicePlanActivity.class));
        } else if("HasCustomerServiceReminder".equals(helperItems.get(groupPos).getValue().get(childPos).getKey()))
        {
            //服务提醒
            startActivity(new Intent(getActivity(), ServiceRemindActivity.class));
        } else if("HasCustomerContact".equals(helperItems.get(groupPos).getValue().get(childPos).getKey()))
        {
            //联系人名片
            startActivity(new Intent(getActivity(), CustomerContactActivity.class));
        } else if("HasStaffUseSummary".equals(helperItems.get(groupPos).getValue().get(childPos).getKey()))
        {
            //员工领用汇总表
            startActivity(new Intent(getActivity(), StaffCollectionSummaryActivity.class));
        } else if("HasEnterStock".equals(helperItems.get(groupPos).getValue().get(childPos).getKey()))
        {
            //入库单
            startActivity(new Intent(getActivity(), AccessoryInStorageActivity.class));
        } else if("HasExportStock".equals(helperItems.get(groupPos).getValue().get(childPos).getKey()))
        {
            //出库单
            startActivity(new Intent(getActivity(), AccessoryOutStorageActivity.class));
        } else if("HasAllocateStockOrder".equals(helperItems.get(groupPos).getValue().get(childPos).getKey()))
        {
            //调拨单
            startActivity(new Intent(getActivity(), InventoryAllocationActivity.class));
        } else if("HasAuditStockOrder".equals(helperItems.get(groupPos).getValue().get(childPos).getKey()))
        {
            //出入库单审核
            startActivity(new Intent(getActivity(), InAndOutReviewActivity.class));
        } else if("HasNetworkAllocation".equals(helperItems.get(groupPos).getValue().get(childPos).getKey()))
        {
            //网点间调拨
            startActivity(new Intent(getActivity(), AllocationListActivity.class));
        } else if("HasStatementCharge".equals(helperItems.get(groupPos).getValue().get(childPos).getKey()))
        {
            //客户结算
            startActivity(new Intent(getActivity(), CustomerSettlementActivity.class));
        } else if("HasStatementChargeOrder".equals(helperItems.get(groupPos).getValue().get(childPos).getKey()))
        {
            //客户结算单
            startActivity(new Intent(getActivity(), CustomerSettlementFormActivity.class));
        } else if("HasStatementNetwork".equals(helperItems.get(groupPos).getValue().get(childPos).getKey()))
        {
            //网点结算
            startActivity(new Intent(getActivity(), NetSettlementActivity.class));
        }  else if("HasStatementNetworkOrder".equals(helperItems.get(groupPos).getValue().get(childPos).getKey()))
        {
            //网点结算单
            startActivity(new Intent(getActivity(), NetSettlementFormActivity.class));
        } else if("HasStatementStaff".equals(helperItems.get(groupPos).getValue().get(childPos).getKey()))
        {
            //员工结算
            startActivity(new Intent(getActivity(), StaffSettlementActivity.class));
        } else if("HasStatementStaffOrder".equals(helperItems.get(groupPos).getValue().get(childPos).getKey()))
        {
            //员工结算单
            startActivity(new Intent(getActivity(), StaffSettlementFormActivity.class));
        } else if("HasWorkOrderStatistic".equals(helperItems.get(groupPos).getValue().get(childPos).getKey()))
        {
            // 工单统计
            startActivity(new Intent(getActivity(), DataReportWorkOrderActivity.class));
        } else if("HasPerformanceStatistic".equals(helperItems.get(groupPos).getValue().get(childPos).getKey()))
        {
            // 绩效统计
            startActivity(new Intent(getActivity(), DataReportPerformanceActivity.class));
        } else if("HasAccessoryStatistic".equals(helperItems.get(groupPos).getValue().get(childPos).getKey()))
        {
            // 备件统计
            startActivity(new Intent(getActivity(), DataReportAccessoryActivity.class));
        } else if("HasStatementStatistic".equals(helperItems.get(groupPos).getValue().get(childPos).getKey()))
        {
            // 结算统计
            startActivity(new Intent(getActivity(), DataReportSettlementActivity.class));
        } else if("HasCustomerStatistic".equals(helperItems.get(groupPos).getValue().get(childPos).getKey()))
        {
            // 客户统计
            startActivity(new Intent(getActivity(), DataReportCustomerActivity.class));
        } else if("HasProductStatistic".equals(helperItems.get(groupPos).getValue().get(childPos).getKey()))
        {
            // 产品统计
            startActivity(new Intent(getActivity(), DataReportProductActivity.class));
        } else if("HasStaffStatistic".equals(helperItems.get(groupPos).getValue().get(childPos).getKey()))
        {
            // 员工统计
            startActivity(new Intent(getActivity(), DataReportStaffActivity.class));
        } else if("HasNetWorkStatistic".equals(helperItems.get(groupPos).getValue().get(childPos).getKey()))
        {
            // 网点统计
            startActivity(new Intent(getActivity(), DataReportNetActivity.class));
        } else if("HasServiceSpace".equals(helperItems.get(groupPos).getValue().get(childPos).getKey()))
        {
            // 服务空间
            startActivity(new Intent(getActivity(), OrganizationServiceSpaceActivity.class));
        } else if("HasServiceNetwork".equals(helperItems.get(groupPos).getValue().get(childPos).getKey()))
        {
            // 服务网点
            startActivity(new Intent(getActivity(), ServiceNetListActivity.class));
        } else if("HasPersonManage".equals(helperItems.get(groupPos).getValue().get(childPos).getKey()))
        {
            // 人员管理
            startActivity(new Intent(getActivity(), OrganizationPersonHomeActivity.class));
        } else if("HasRoleManage".equals(helperItems.get(groupPos).getValue().get(childPos).getKey()))
        {
            //角色管理
            startActivity(new Intent(getActivity(), OrganizationRoleHomeActivity.class));
        } else if("HasNetworkAddress".equals(helperItems.get(groupPos).getValue().get(childPos).getKey()))
        {
            //物流地址
            startActivity(new Intent(getActivity(), OrganizationLogisticsHomeActivity.class));
        } else if("HasCustomerSubscribe".equals(helperItems.get(groupPos).getValue().get(childPos).getKey()))
        {
            //服务预约
            startActivity(new Intent(getActivity(), CallCenterCustomerBookingActivity.class));
        } else if("HasCustomerMail".equals(helperItems.get(groupPos).getValue().get(childPos).getKey()))
        {
            //客户邮寄
            startActivity(new Intent(getActivity(), CallCenterEmailHomeActivity.class));
        } else if("HasCustomerOrder".equals(helperItems.get(groupPos).getValue().get(childPos).getKey()))
        {
            //商城订单
            startActivity(new Intent(getActivity(), CallCenterOrderHomeActivity.class));
        } else if("HasFeedback".equals(helperItems.get(groupPos).getValue().get(childPos).getKey()))
        {
            //投诉建议
            startActivity(new Intent(getActivity(), CallCenterAdviceHomeActivity.class));
        } else if("HasSaledOrder".equals(helperItems.get(groupPos).getValue().get(childPos).getKey()))
        {
            //商城退换货
            startActivity(new Intent(getActivity(), CallCenterShopReturnExchangeActivity.class));
        } else if("HasOrderDist".equals(helperItems.get(groupPos).getValue().get(childPos).getKey()))
        {
            //备件销售
            startActivity(new Intent(getActivity(), AccessorySellActivity.class));
        } else if("HasSaledDist".equals(helperItems.get(groupPos).getValue().get(childPos).getKey()))
        {
            //已售退换
            startActivity(new Intent(getActivity(), SaledExchangeActivity.class));
        } else if("HasCustomerFeeItem".equals(helperItems.get(groupPos).getValue().get(childPos).getKey()))
        {
            //客户权益
            startActivity(new Intent(getActivity(), CustomerEquityActivity.class));
        } else if("HasDocument".equals(helperItems.get(groupPos).getValue().get(childPos).getKey()))
        {
            //文件管理
            startActivity(new Intent(getActivity(), FileManagerActivity.class));
        } else if("HasSupplier".equals(helperItems.get(groupPos).getValue().get(childPos).getKey()))
        {
            //供应商档案
            startActivity(new Intent(getActivity(), SupplierActivity.class));
        } else if("HasMyProject".equals(helperItems.get(groupPos).getValue().get(childPos).getKey()))
        {
            //我的项目
            Intent intent = new Intent(getActivity(), ProjectMyProjectActivity.class);
            // HasMyProject and HasProject open the same activity and differ only in the viewId
            // extra, MyProject or AllProject.
            intent.putExtra("viewId", "MyProject");
            startActivity(intent);
        } else if("HasProject".equals(helperItems.get(groupPos).getValue().get(childPos).getKey()))
        {
            //全部项目
            Intent intent = new Intent(getActivity(), ProjectMyProjectActivity.class);
            intent.putExtra("viewId", "AllProject");
            startActivity(intent);
        } else if("HasMyTask".equals(helperItems.get(groupPos).getValue().get(childPos).getKey()))
        {
            //我的任务
            Intent intent = new Intent(getActivity(), ProjectMyTaskActivity.class);
            // The task pair works the same way: both start ProjectMyTaskActivity, and viewId is
            // MyTask or AllTask.
            intent.putExtra("viewId", "MyTask");
            startActivity(intent);
        } else if("HasTask".equals(helperItems.get(groupPos).getValue().get(childPos).getKey()))
        {
            //全部任务
            Intent intent = new Intent(getActivity(), ProjectMyTaskActivity.class);
            intent.putExtra("viewId", "AllTask");
            startActivity(intent);
        } else if("HasAccessoryPlan".equals(helperItems.get(groupPos).getValue().get(childPos).getKey()))
        {
            //物料计划
            startActivity(new Intent(getActivity(), MaterialManageActivity.class));
        } else if("HasWorkHour".equals(helperItems.get(groupPos).getValue().get(childPos).getKey()))
        {
            //工时管理
            startActivity(new Intent(getActivity(), ProjectWorkHourActivity.class));
        } else if("HasCostManagement".equals(helperItems.get(groupPos).getValue().get(childPos).getKey()))
        {
            //成本管理
            startActivity(new Intent(getActivity(), ProjectCostActivity.class));
        } else if("HasQualitySecurity".equals(helperItems.get(groupPos).getValue().get(childPos).getKey()))
        {
            //质量安全
            startActivity(new Intent(getActivity(), QualitySafeActivity.class));
        } else if("HasProjectStatistic".equals(helperItems.get(groupPos).getValue().get(childPos).getKey()))
        {
            //项目统计
            startActivity(new Intent(getActivity(), DataReportProjectActivity.class));
        } else if("9999".equals(helperItems.get(groupPos).getValue().get(childPos).getKey()))
        {
            //编辑帮助列表
            Intent intent = new Intent();
            // The numeric key 9999 is matched like any other string key and opens the screen for
            // editing this list.
            intent.setClass(getActivity(), FragmentHelperEditActivity.class);
            startActivity(intent);
        } else if("HasMyCourse".equals(helperItems.get(groupPos).getValue().get(childPos).getKey()))
        {
            //我的课程
            startActivity(new Intent(getActivity(), MyCourseActivity.class));
        } else if("HasMyExam".equals(helperItems.get(groupPos).getValue().get(childPos).getKey()))
        {
            //我的考试
            startActivity(new Intent(getActivity(), MyExamActivity.class));
        } else if("HasMyTraining".equals(helperItems.get(groupPos).getValue().get(childPos).getKey()))
        {
            //我的培训
            startActivity(new Intent(getActivity(), MyTrainingActivity.class));
        } else if("HasCertificate".equals(helperItems.get(groupPos).getValue().get(childPos).getKey()))
        {
            //证书管理
            startActivity(new Intent(getActivity(), CertificateActivity.class));
        } else if("HasCustomerProductQRCode".equals(helperItems.get(groupPos).getValue().get(childPos).getKey()))
        {
            //产品码
            startActivity(new Intent(getActivity(), ProductQrCodeActivity.class));
        }
    }
}
