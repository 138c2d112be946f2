/*
 * Shows the user's applications as an expandable grouped list and opens the screen tied to each
 * tapped entry. On every resume it either shows a no-network image or makes two server requests in
 * sequence. The first fetches the common applications; when it succeeds it clears the shared list,
 * fills it, and then starts the application-view request, whose groups are appended after the
 * common ones. Both requests fill the same resultItems list the adapter was built with, and the
 * adapter is only notified when the second request finishes. The adapter sends taps to openItem,
 * which maps the tapped child's key to an activity, and each resume also re-registers a tracking
 * attribute listener fed from preferences.
 */
package com.elneto.esh.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.baidu.trace.model.OnCustomAttributeListener;
import com.elneto.esh.R;
import com.elneto.esh.activity.application.customer.customer.CustomerFileActivity;
import com.elneto.esh.activity.application.office.knowledgeshare.KnowledgeShareActivity;
import com.elneto.esh.activity.mine.MyAccessoryActivity;
import com.elneto.esh.activity.mine.MyEvalutionActivity;
import com.elneto.esh.activity.application.office.notification.NoticeMessageActivity;
import com.elneto.esh.activity.application.product.product.ProductFileActivity;
import com.elneto.esh.activity.StatementActivity;
import com.elneto.esh.activity.application.accessory.accessoryinwarehouse.AccessoryInStorageActivity;
import com.elneto.esh.activity.application.accessory.accessoryoutwarehouse.AccessoryOutStorageActivity;
import com.elneto.esh.activity.application.accessory.netallocation.AllocationListActivity;
import com.elneto.esh.activity.home.FragmentHelperEditActivity;
import com.elneto.esh.activity.application.office.staffposition.StaffPositionActivity;
import com.elneto.esh.activity.application.office.stafftrack.StaffTrackActivity;
import com.elneto.esh.activity.application.office.approval.ApprovalActivity;
import com.elneto.esh.activity.application.customer.contact.CustomerContactActivity;
import com.elneto.esh.activity.application.settlement.customersettlement.CustomerSettlementActivity;
import com.elneto.esh.activity.application.settlement.customersettlementform.CustomerSettlementFormActivity;
import com.elneto.esh.activity.application.settlement.netsettlement.NetSettlementActivity;
import com.elneto.esh.activity.application.settlement.netsettlementform.NetSettlementFormActivity;
import com.elneto.esh.activity.application.settlement.staffsettlement.StaffSettlementActivity;
import com.elneto.esh.activity.application.settlement.staffsettlementform.StaffSettlementFormActivity;
import com.elneto.esh.activity.datareport.CustomerSatisfactionActivity;
import com.elneto.esh.activity.datareport.DataReportAccessoryNewActivity;
import com.elneto.esh.activity.application.datareport.customrreport.DataReportCustomerActivity;
import com.elneto.esh.activity.application.datareport.netreport.DataReportNetActivity;
import com.elneto.esh.activity.application.datareport.performancereport.DataReportPerformanceActivity;
import com.elneto.esh.activity.application.datareport.productreport.DataReportProductActivity;
import com.elneto.esh.activity.application.datareport.settlementreport.DataReportSettlementActivity;
import com.elneto.esh.activity.application.datareport.staffreport.DataReportStaffActivity;
import com.elneto.esh.activity.application.datareport.workreport.DataReportWorkOrderActivity;
import com.elneto.esh.activity.datareport.ProductFaultStatisticsActivity;
import com.elneto.esh.activity.datareport.ServiceAcceptStatisticsActivity;
import com.elneto.esh.activity.datareport.ServiceCountStatisticsActivity;
import com.elneto.esh.activity.datareport.ServiceEfficiencyActivity;
import com.elneto.esh.activity.application.customer.project.AppCustomerProjectActivity;
import com.elneto.esh.activity.application.customer.contract.CustomerContractActivity;
import com.elneto.esh.activity.application.customer.returnmanager.ReturnManagerActivity;
import com.elneto.esh.activity.application.product.serviceplan.ServicePlanActivity;
import com.elneto.esh.activity.application.product.serviceremind.ServiceRemindActivity;
import com.elneto.esh.activity.inventory.InventoryNetNewActivity;
import com.elneto.esh.activity.inventory.InventoryOrgNewActivity;
import com.elneto.esh.activity.inventory.InventoryStaffNewActivity;
import com.elneto.esh.activity.application.accessory.inventoryallocation.InventoryAllocationActivity;
import com.elneto.esh.activity.application.accessory.inandoutaudit.InAndOutReviewActivity;
import com.elneto.esh.activity.application.accessory.stafftakesummary.StaffCollectionSummaryActivity;
import com.elneto.esh.adapter.HelperListAdapter;
import com.elneto.esh.base.MainApplication;
import com.elneto.esh.domain.HelperItemNewBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.ExpendListView;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentHelperNewIndex extends Fragment {
    private Preferences preferences;
    /**
     * Expandable list of application groups; it is hidden in the offline branch of onResume and
     * shown again when a request returns ResultCode 0.
     */
    private ExpendListView listView;
    private HelperListAdapter adapter;
    /**
     * Shared with the adapter from initViews onward. It is created in onCreate, which runs before
     * onCreateView, so it exists when the adapter is built. The requests clear and append to this
     * same object instead of assigning a new list, and then call notifyDataSetChanged.
     */
    private List<HelperItemNewBean.ResultValueBean> resultItems;//applications
    private ProgressBar progressBar;
    private ImageView errorImage;
    private MainApplication app;
    /**
     * Assigned in onResume, and openItem uses it for the location item. It is therefore null until
     * the fragment has resumed at least once.
     */
    private RxPermissions rxPermissions;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = new Preferences(getActivity());
        resultItems = new ArrayList<>();
        // The cast throws ClassCastException unless the application object is a MainApplication;
        // setTrackAttributeListener later reaches the tracking client through it.
        app = (MainApplication) getActivity().getApplicationContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_helper, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Built on every resume, so each visible session of the fragment gets a fresh permission
        // helper bound to this fragment.
        rxPermissions = new RxPermissions(this);
        // The list is reloaded on each resume, not only the first, so changes made in other
        // screens show up when the user returns.
        if (CommonUtil.isNetworkAvailable(getActivity())) {
            loadCommonApplications();//获取到数据源之后，再去通过服务空间获取应用视图
        } else {
            // Offline: the spinner is hidden, the no-network image is shown, and the list is
            // hidden. Any items loaded earlier stay in resultItems but are not visible.
            progressBar.setVisibility(View.GONE);
            errorImage.setVisibility(View.VISIBLE);
            errorImage.setImageResource(R.drawable.load_nonetwork);
            listView.setVisibility(View.GONE);
        }
        // Runs whether or not the network is available, so the tracking listener is registered in
        // both branches above.
        setTrackAttributeListener();
    }

    /**
     * Resolves the tapped child's key through the group index and then the child index, and starts
     * the matching activity. For example, if group 0, child 2 has the key "HasCustomer", the chain
     * reads resultItems.get(0).getValue().get(2).getKey() and opens CustomerFileActivity.
     * Positions come from the adapter over the same list, so stale indices would throw
     * IndexOutOfBoundsException. A key that matches no branch does nothing.
     */
    private void openItem(int groupPosition, int childPosition) {
        // The literal is the receiver of equals, so a null key matches no branch and the tap is
        // silently ignored instead of throwing.
        if ("HasBulletin".equals(resultItems.get(groupPosition).getValue().get(childPosition).getKey())) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), NoticeMessageActivity.class);
            startActivity(intent);
        } else if ("HasKnowledge".equals(resultItems.get(groupPosition).getValue().get(childPosition).getKey())) {
            startActivity(new Intent(getActivity(), KnowledgeShareActivity.class));
        } else if ("HasStatemented".equals(resultItems.get(groupPosition).getValue().get(childPosition).getKey())) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), StatementActivity.class);
            startActivity(intent);
        } else if ("HasAccessory".equals(resultItems.get(groupPosition).getValue().get(childPosition).getKey())) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), MyAccessoryActivity.class);
            startActivity(intent);
        } else if ("HasEvaluate".equals(resultItems.get(groupPosition).getValue().get(childPosition).getKey())) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), MyEvalutionActivity.class);
            startActivity(intent);
        } else if ("HasCustomer".equals(resultItems.get(groupPosition).getValue().get(childPosition).getKey())) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), CustomerFileActivity.class);
            startActivity(intent);
        } else if ("HasProduct".equals(resultItems.get(groupPosition).getValue().get(childPosition).getKey())) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), ProductFileActivity.class);
            startActivity(intent);
        } else if ("HasApproval".equals(resultItems.get(groupPosition).getValue().get(childPosition).getKey())) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), ApprovalActivity.class);
            startActivity(intent);
        } else if ("HasStaffLocation".equals(resultItems.get(groupPosition).getValue().get(childPosition).getKey())) {
            // The permission is requested on every tap of this item. The activity starts only
            // inside the callback, after the user's answer for ACCESS_FINE_LOCATION arrives.
            rxPermissions.requestEach(Manifest.permission.ACCESS_FINE_LOCATION).subscribe((Consumer<Permission>) permission -> {
                // A denial shows a short toast and opens nothing, so the user can tap again to be
                // asked again.
                if (!permission.granted) {
                    Toast.makeText(getContext(), getString(R.string.permission_request_denied_message1), Toast.LENGTH_SHORT).show();
                } else {
                    // 用户已经同意权限
                    startActivity(new Intent(getActivity(), StaffPositionActivity.class));
                }
            });
        } else if ("HasStaffTrack".equals(resultItems.get(groupPosition).getValue().get(childPosition).getKey())) {
            startActivity(new Intent(getActivity(), StaffTrackActivity.class));
        } else if ("NetworkAllocation".equals(resultItems.get(groupPosition).getValue().get(childPosition).getKey())) {//网点调拨
            // 此项不打开任何页面
        } else if ("HasAccessoryStock".equals(resultItems.get(groupPosition).getValue().get(childPosition).getKey())) {
            startActivity(new Intent(getActivity(), InventoryOrgNewActivity.class));
        } else if ("HasStaffStock".equals(resultItems.get(groupPosition).getValue().get(childPosition).getKey())) {
            startActivity(new Intent(getActivity(), InventoryStaffNewActivity.class));
        } else if ("HasNetWorkStock".equals(resultItems.get(groupPosition).getValue().get(childPosition).getKey())) {
            startActivity(new Intent(getActivity(), InventoryNetNewActivity.class));
        } else if ("HasCustomerProject".equals(resultItems.get(groupPosition).getValue().get(childPosition).getKey())) {
            startActivity(new Intent(getActivity(), AppCustomerProjectActivity.class));
        } else if ("HasCustomerContract".equals(resultItems.get(groupPosition).getValue().get(childPosition).getKey())) {
            startActivity(new Intent(getActivity(), CustomerContractActivity.class));
        } else if ("HasCustomerReceivablesPlan".equals(resultItems.get(groupPosition).getValue().get(childPosition).getKey())) {
            startActivity(new Intent(getActivity(), ReturnManagerActivity.class));
        } else if ("HasCustomerServicePlan".equals(resultItems.get(groupPosition).getValue().get(childPosition).getKey())) {
            startActivity(new Intent(getActivity(), ServicePlanActivity.class));
        } else if ("HasCustomerServiceReminder".equals(resultItems.get(groupPosition).getValue().get(childPosition).getKey())) {
            startActivity(new Intent(getActivity(), ServiceRemindActivity.class));
        } else if ("HasCustomerContact".equals(resultItems.get(groupPosition).getValue().get(childPosition).getKey())) {
            startActivity(new Intent(getActivity(), CustomerContactActivity.class));
        } else if ("HasStaffUseSummary".equals(resultItems.get(groupPosition).getValue().get(childPosition).getKey())) {
            startActivity(new Intent(getActivity(), StaffCollectionSummaryActivity.class));
        } else if ("HasEnterStock".equals(resultItems.get(groupPosition).getValue().get(childPosition).getKey())) {
            startActivity(new Intent(getActivity(), AccessoryInStorageActivity.class));
        } else if ("HasExportStock".equals(resultItems.get(groupPosition).getValue().get(childPosition).getKey())) {
            startActivity(new Intent(getActivity(), AccessoryOutStorageActivity.class));
        } else if ("HasAllocateStockOrder".equals(resultItems.get(groupPosition).getValue().get(childPosition).getKey())) {
            startActivity(new Intent(getActivity(), InventoryAllocationActivity.class));
        } else if ("HasAuditStockOrder".equals(resultItems.get(groupPosition).getValue().get(childPosition).getKey())) {
            startActivity(new Intent(getActivity(), InAndOutReviewActivity.class));
        } else if ("HasNetworkAllocation".equals(resultItems.get(groupPosition).getValue().get(childPosition).getKey())) {
            startActivity(new Intent(getActivity(), AllocationListActivity.class));
        } else if ("HasStatementCharge".equals(resultItems.get(groupPosition).getValue().get(childPosition).getKey())) {//对客结算
            startActivity(new Intent(getActivity(), CustomerSettlementActivity.class));
        } else if ("HasStatementChargeOrder".equals(resultItems.get(groupPosition).getValue().get(childPosition).getKey())) {//对客结算
            startActivity(new Intent(getActivity(), CustomerSettlementFormActivity.class));
        } else if ("HasStatementNetwork".equals(resultItems.get(groupPosition).getValue().get(childPosition).getKey())) {//对网结算
            startActivity(new Intent(getActivity(), NetSettlementActivity.class));
        } else if ("HasStatementNetworkOrder".equals(resultItems.get(groupPosition).getValue().get(childPosition).getKey())) {//对网结算
            startActivity(new Intent(getActivity(), NetSettlementFormActivity.class));
        } else if ("HasStatementStaff".equals(resultItems.get(groupPosition).getValue().get(childPosition).getKey())) {//对线结算
            startActivity(new Intent(getActivity(), StaffSettlementActivity.class));
        } else if ("HasStatementStaffOrder".equals(resultItems.get(groupPosition).getValue().get(childPosition).getKey())) {//对线结算
            startActivity(new Intent(getActivity(), StaffSettlementFormActivity.class));
        } else if ("HasStatisticAccept".equals(resultItems.get(groupPosition).getValue().get(childPosition).getKey())) {
            startActivity(new Intent(getActivity(), ServiceAcceptStatisticsActivity.class));
        } else if ("HasStatisticProcess".equals(resultItems.get(groupPosition).getValue().get(childPosition).getKey())) {
            startActivity(new Intent(getActivity(), ServiceCountStatisticsActivity.class));
        } else if ("HasStatisticTimeless".equals(resultItems.get(groupPosition).getValue().get(childPosition).getKey())) {
            startActivity(new Intent(getActivity(), ServiceEfficiencyActivity.class));
        } else if ("HasStatisticEvalution".equals(resultItems.get(groupPosition).getValue().get(childPosition).getKey())) {
            startActivity(new Intent(getActivity(), CustomerSatisfactionActivity.class));
        } else if ("HasStatisticFault".equals(resultItems.get(groupPosition).getValue().get(childPosition).getKey())) {
            startActivity(new Intent(getActivity(), ProductFaultStatisticsActivity.class));
        } else if ("HasWorkOrderStatistic".equals(resultItems.get(groupPosition).getValue().get(childPosition).getKey())) {
            startActivity(new Intent(getActivity(), DataReportWorkOrderActivity.class));
        } else if ("HasPerformanceStatistic".equals(resultItems.get(groupPosition).getValue().get(childPosition).getKey())) {
            startActivity(new Intent(getActivity(), DataReportPerformanceActivity.class));
        } else if ("HasAccessoryStatistic".equals(resultItems.get(groupPosition).getValue().get(childPosition).getKey())) {
            startActivity(new Intent(getActivity(), DataReportAccessoryNewActivity.class));
        } else if ("HasStatementStatistic".equals(resultItems.get(groupPosition).getValue().get(childPosition).getKey())) {
            startActivity(new Intent(getActivity(), DataReportSettlementActivity.class));
        } else if ("HasCustomerStatistic".equals(resultItems.get(groupPosition).getValue().get(childPosition).getKey())) {
            startActivity(new Intent(getActivity(), DataReportCustomerActivity.class));
        } else if ("HasProductStatistic".equals(resultItems.get(groupPosition).getValue().get(childPosition).getKey())) {
            startActivity(new Intent(getActivity(), DataReportProductActivity.class));
        } else if ("HasStaffStatistic".equals(resultItems.get(groupPosition).getValue().get(childPosition).getKey())) {
            startActivity(new Intent(getActivity(), DataReportStaffActivity.class));
        } else if ("HasNetWorkStatistic".equals(resultItems.get(groupPosition).getValue().get(childPosition).getKey())) {
            startActivity(new Intent(getActivity(), DataReportNetActivity.class));
        }
        else if ("9999".equals(resultItems.get(groupPosition).getValue().get(childPosition).getKey())) {
            startActivity(new Intent(getActivity(), FragmentHelperEditActivity.class));
        }
    }

    /**
     * First of the two chained requests. It shows the spinner, asks for the common applications of
     * the current service space and user, and on success hands off to loadApplicationView.
     */
    private void loadCommonApplications() {
        progressBar.setVisibility(View.VISIBLE);
        // The service space id and user id from preferences are appended to the query string as
        // they are, without encoding.
        HttpRequestUtils.httpGet("https://app.service.example/newapi/ServicePerson/GetCommonApplications?serviceSpaceId="
                + preferences.getServiceSpaceId()
                + "&userId=" + preferences.getUserId(), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                // Only defers to the base listener. The spinner is not hidden and the adapter is
                // not notified here; both happen when the second request finishes.
                super.onFinished();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getInt throws JSONException if "ResultCode" is missing or not numeric. The
                    // catch below swallows it, and the second request is then never made.
                    int responseCode = jsonObject.getInt("ResultCode");
                    // A nonzero code skips everything in the block, including the clear and the
                    // second request, so the previous list contents stay as they were.
                    if (responseCode == 0) {
                        // This is the only place the list is emptied. Doing it before adding stops
                        // repeated resumes from piling up duplicate groups.
                        resultItems.clear();
                        errorImage.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                        Gson gson = new Gson();
                        // The same response is parsed a second time with Gson into the bean
                        // hierarchy; org.json above was used only to read the result code.
                        HelperItemNewBean entity = gson.fromJson(response, HelperItemNewBean.class);
                        List<HelperItemNewBean.ResultValueBean> resultValueBeen = entity.getResultValue();
                        resultItems.addAll(resultValueBeen);
                        // Chaining the call here guarantees the application-view groups are
                        // appended after the common groups. The space id is read from the
                        // "ServiceSpaceID" preference key, unlike the getServiceSpaceId() call
                        // used for the first request.
                        loadApplicationView(preferences.getStringValue("ServiceSpaceID"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Replaces the tracking client's attribute listener on each resume. The client calls it to
     * attach user details to tracking data.
     */
    private void setTrackAttributeListener() {
        //定制自定义属性回调监听器
        app.mClient.setOnCustomAttributeListener(new OnCustomAttributeListener() {
            @Override
            public Map<String, String> onTrackAttributeCallback() {
                // Values are read from preferences at callback time, not when the listener is
                // registered, so later preference changes are picked up.
                Map<String, String> mapTAG = new HashMap<String, String>();
                mapTAG.put("userName", preferences.getUserName());
                mapTAG.put("phoneNum", preferences.getUserPhoneNumber());
                mapTAG.put("headImg", preferences.getStringValue("userImage"));
                mapTAG.put("ServiceSpaceID", preferences.getServiceSpaceId());
                return mapTAG;
            }

            @Override
            public Map<String, String> onTrackAttributeCallback(long locTime) {
                Map<String, String> mapTAG = new HashMap<String, String>();
                mapTAG.put("userName", preferences.getUserName());
                mapTAG.put("phoneNum", preferences.getUserPhoneNumber());
                mapTAG.put("headImg", preferences.getStringValue("userImage"));
                mapTAG.put("ServiceSpaceID", preferences.getServiceSpaceId());
                return mapTAG;
            }
        });
    }

    /**
     * 定义UI
     *
     * @param view
     */
    private void initViews(View view) {
        // Views come from fragment_helper; if an id were missing, the field would be null and the
        // visibility calls in onResume and the callbacks would throw.
        progressBar = view.findViewById(R.id.progressbar);
        listView = view.findViewById(R.id.lv_helper);
        errorImage = view.findViewById(R.id.error_img);
        // A ColorDrawable of color 0 is fully transparent, so pressing a row shows no selector
        // highlight.
        listView.setSelector(new ColorDrawable(0));
        // The adapter is built over the still-empty resultItems; rows appear only after a request
        // fills the list and notifyDataSetChanged runs.
        adapter = new HelperListAdapter(getActivity(), resultItems);
        // Clicks are reported as a group and child pair, which openItem resolves against the same
        // resultItems list.
        adapter.setItemClickListener(new HelperListAdapter.OnClickListener() {
            @Override
            public void onItemClick(int groupPosition, int childPosition) {
                openItem(groupPosition, childPosition);
            }
        });
        listView.setAdapter(adapter);
    }

    /**
     * Second request in the chain, called only from the first request's success path. It appends
     * its groups after the common ones and refreshes the list when it finishes.
     */
    private void loadApplicationView(String ss_id) {
        progressBar.setVisibility(View.VISIBLE);
        // The query passes the service space id given by the caller, a fixed type of 1, and the
        // user id from preferences.
        HttpRequestUtils.httpGet("https://app.service.example/newapi/ServicePerson/GetNewApplicationView?serviceSpaceId="
                + ss_id
                + "&type=1"
                + "&userId=" + preferences.getUserId(), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // Hiding the spinner here instead of in onSuccess means it also hides when the
                // response has a nonzero code or fails to parse.
                progressBar.setVisibility(View.GONE);
                // The single point where the adapter learns about the new contents, covering both
                // the earlier clear and the items added by both requests.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int responseCode = jsonObject.getInt("ResultCode");
                    // On a nonzero code nothing is added, but onFinished still refreshes the view,
                    // so only the common applications are shown.
                    if (responseCode == 0) {
                        listView.setVisibility(View.VISIBLE);
                        Gson gson = new Gson();
                        HelperItemNewBean entity = gson.fromJson(response, HelperItemNewBean.class);
                        List<HelperItemNewBean.ResultValueBean> resultValueBeen = entity.getResultValue();
                        // The list is appended to, not cleared. For example, two common groups
                        // followed by three view groups give five groups, in that order.
                        resultItems.addAll(resultValueBeen);
                    }
                } catch (JSONException e) {
                    // Parse errors are only logged. The list keeps the common applications, and
                    // onFinished still hides the spinner and refreshes the view.
                    e.printStackTrace();
                }
            }
        });
    }

}
