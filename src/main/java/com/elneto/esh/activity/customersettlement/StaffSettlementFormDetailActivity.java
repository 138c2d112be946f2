/*
 * Shows one staff settlement form. The header comes from a serializable bean passed in the intent,
 * and the form's detail rows are fetched as 20-row pages over HTTP, with pull-to-refresh,
 * load-more and a delete action. pageIndex and detailList are shared between the refresh/load-more
 * triggers and the asynchronous callbacks. A captured page number lets a response be applied only
 * while its page is still current. onResume restarts from page 1 every time the screen comes
 * forward. addListneer depends on initView having created the delete dialog, and showFormInfo
 * depends on the views already being bound.
 */
package com.elneto.esh.activity.customersettlement;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.MainActivity;
import com.elneto.esh.adapter.customersettlement.StaffSettlementFormDetailAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.customersettlement.StaffSettlementFormBean;
import com.elneto.esh.domain.customersettlement.StaffSettlementFormDetailBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.DeleteDialog;
import com.elneto.esh.view.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StaffSettlementFormDetailActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {
    /**
     * The view fields are assigned by the ViewBinder and set back to null when it unbinds.
     */
    ImageView img_more;
    //空数据提示界面
    ImageView iv_empty;
    LinearLayout ll_show;
    TextView tv_show;
    //结算单号
    TextView tv_code;
    //单据状态
    TextView tv_state;
    //所属员工
    TextView tv_name;
    //结算人员
    TextView tv_person;
    //结算周期
    TextView tv_date_cycle;
    //结算规则
    TextView tv_rule;
    //结算时间
    TextView tv_date;
    //汇总
    TextView tv_price;
    //列表
    XListView list_view;
    //删除按钮
    TextView img_choose;

    //删除框
    private DeleteDialog deleteDialog;
    //结算单ID
    private String settlementId;
    //单据Bean
    private StaffSettlementFormBean.ResultValueBean settlementData;
    //适配器
    private StaffSettlementFormDetailAdapter adapter;
    //列表数据
    private List<StaffSettlementFormDetailBean.ResultValueBean> detailList = new ArrayList<>();
    //页码数
    private int pageIndex = 1;

    /**
     * deleteDialog is created in initView, so initView must run before this method; confirming the
     * dialog starts the server-side delete.
     */
    @Override
    public void addListneer() {
        deleteDialog.setOnDeleteListener(() -> {
            //删除
            deleteSettlementForm();
        });
    }

    /**
     * 删除结算单
     */
    private void deleteSettlementForm() {
        // The form id is posted as a JSON body together with the service space, network and user
        // ids taken from preferences.
        String url = ConstantValue.deleteStaffStatementOrderUrl;
        // The loading dialog is hidden in onFinished, which closes it whether the request succeeds
        // or fails.
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("ID", settlementId);
        params.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        params.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        params.put("UserID", getPreferences().getUserId());
        HttpRequestUtils.httpPostJson(url, params, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    // ResultCode 0 means the delete succeeded, so the screen closes. Any other
                    // code shows a failure toast, and malformed JSON is only logged, with no
                    // toast.
                    if (resultCode == 0) {
                        showToast(R.string.delete_success);
                        finish();
                    } else {
                        showToast(R.string.delete_failed);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void initData() {
        // settlementId drives both the list query and the delete. The "data" extra must be
        // present, because showFormInfo dereferences it without a check.
        settlementId = getIntent().getStringExtra("id");
        settlementData = (StaffSettlementFormBean.ResultValueBean) getIntent().getSerializableExtra("data");
        showFormInfo();
    }

    @Override
    public void initView() {
        // Pull-to-refresh starts enabled and load-more starts disabled; a page that contains rows
        // turns load-more on in onSuccess.
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        list_view.setPullLoadEnable(false);
        adapter = new StaffSettlementFormDetailAdapter(this);
        list_view.setAdapter(adapter);
        deleteDialog = new DeleteDialog(this);
    }

    /**
     * 获取结算单详情
     */
    private void loadDetailList() {
        // The base URL is expected to end where the service space id value goes. With pageIndex 3
        // the query ends "&pageSize=20&pageIndex=3".
        String url = ConstantValue.getStaffStatementWorkOrderByIdUrl + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&staffStatementId=" + settlementId
                + "&pageSize=20" + "&pageIndex=" + pageIndex;
        // The page number is captured now so that the asynchronous response can be checked against
        // pageIndex when it arrives.
        final int requestPage = pageIndex;
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // Both stop calls run whichever gesture started the request, so neither indicator
                // keeps spinning.
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A response for a page that is no longer current is dropped.
                if (requestPage != pageIndex) {
                    return;
                }
                // A page-1 response replaces the list, and later pages are appended to it.
                if (requestPage == 1) {
                    detailList.clear();
                }
                StaffSettlementFormDetailBean detailBean = new Gson().fromJson(result, StaffSettlementFormDetailBean.class);
                //加载更多时结果码为-1则提示
                if (requestPage != 1 && detailBean.getResultCode() == -1) {
                    showToast(R.string.no_data);
                }
                detailList.addAll(detailBean.getResultValue());
                // An empty list shows iv_empty and disables load-more; a page with rows re-enables it.
                if (null == detailList || detailList.size() == 0) {
                    iv_empty.setVisibility(View.VISIBLE);
                    list_view.setPullLoadEnable(false);
                } else {
                    iv_empty.setVisibility(View.GONE);
                    // Example: the list already has 20 rows and page 2 returns none, so iv_empty
                    // stays hidden and load-more is disabled.
                    list_view.setPullLoadEnable(!detailBean.getResultValue().isEmpty());
                }
                // The adapter is always given the same list instance, refilled in place.
                adapter.setItems(detailList);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // On error the empty view is shown and load-more is disabled, even if earlier rows
                // are still listed.
                iv_empty.setVisibility(View.VISIBLE);
                list_view.setPullLoadEnable(false);
            }
        });
    }

    /**
     * 显示结算单头部信息
     */
    private void showFormInfo() {
        tv_code.setText(settlementData.getNumber());
        tv_state.setText(settlementData.getStateName());
        // The state label's background must be a GradientDrawable so that it can be recolored per
        // state.
        GradientDrawable drawable = (GradientDrawable) tv_state.getBackground();
        try {
            // Color.parseColor throws for a missing or unrecognized color string; the exception is
            // swallowed, so the background keeps its color.
            drawable.setColor(Color.parseColor(settlementData.getStateClass()));
        } catch (Exception e) {
        }
        tv_name.setText(settlementData.getStaffName());
        tv_person.setText("结算人员：" + settlementData.getOperatorName());
        tv_date_cycle.setText("结算周期：" + settlementData.getStartDate() + " 至 " + settlementData.getEndDate());
        tv_rule.setText("结算规则：" + settlementData.getStatementRuleName());
        tv_date.setText("结算时间：" + settlementData.getCreateTime());
        // Only the amount sits inside the font tag, so only it is colored. An amount of 120.5
        // renders as 汇总：¥120.5 with ¥120.5 in color.
        String price = "<font color=\"#FF4400\">" + "¥" + settlementData.getAmount() + "</font>";
        tv_price.setText(Html.fromHtml("汇总：" + price));
    }

    /**
     * Dispatches on the clicked view's id; an id that no case matches does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_choose:
                // The isShowing check keeps a second dialog from stacking on top; the message is
                // set after show.
                if (deleteDialog != null && !deleteDialog.isShowing()) {
                    deleteDialog.show();
                    deleteDialog.setMessage("您确认删除吗？");
                }
                break;
            case R.id.img_home:
                Intent intent = new Intent(this, MainActivity.class);
                // MainActivity receives fragment_type 3 as an int extra.
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The loading dialog shown here is hidden by the request's onFinished.
        showLoadingDialog();
        pageIndex = 1;
        loadDetailList();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadDetailList();
    }

    @Override
    public void onLoadMore() {
        // pageIndex is advanced before the request. If a refresh resets it to 1 while page 2 is
        // loading, the page-2 response has requestPage 2, which no longer matches, so it is
        // dropped.
        pageIndex++;
        loadDetailList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_settlement_form_detail;
    }
}
