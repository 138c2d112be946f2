/*
 * Shows one settlement form, chosen by the "id" intent extra, as a header of details plus a paged
 * list of its work orders, and offers a filter popup, a menu of further actions and a delete
 * confirmation. initView builds the popups and the list, and initData reads the form id and
 * requests the filter options. onResume reloads the first list page and the header on each return
 * to the foreground. List loading shares pageIndex, condition and dataList. The header response
 * fills moreResult, which drives the action menu.
 */
package com.elneto.esh.activity.customersettlement;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.MainActivity;
import com.elneto.esh.adapter.MoreOperationAdapter;
import com.elneto.esh.adapter.customersettlement.NetSettlementFormDetailAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.base.BaseFilter;
import com.elneto.esh.domain.customersettlement.NetSettlementFormDetailBean;
import com.elneto.esh.domain.customersettlement.NetSettlementFormDetailFilterBean;
import com.elneto.esh.domain.customersettlement.NetSettlementFormDetailFilterPostBean;
import com.elneto.esh.domain.customersettlement.NetSettlementFormDetailMoreBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.DeleteDialog;
import com.elneto.esh.view.ListPopupWindow;
import com.elneto.esh.view.XListView;
import com.elneto.esh.view.customersettlement.NetSettlementFormDetailFilterPop;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NetSettlementFormDetailActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    /**
     * Assigned by NetSettlementFormDetailActivity$$ViewBinder.bind and set back to null by its
     * unbinder, so these fields are usable only while bound.
     */
    XListView list_view;
    ImageView img_more;
    ImageView img_choose;
    ImageView iv_empty;
    LinearLayout ll_show;
    TextView tv_show;
    TextView tv_code;
    TextView tv_state;
    TextView tv_name;
    TextView tv_person;
    TextView tv_date_cycle;
    TextView tv_rule;
    TextView tv_date;
    TextView tv_price;

    /**
     * Holds all rows loaded so far across pages; it is cleared whenever page 1 is loaded.
     */
    private List<NetSettlementFormDetailBean.ResultValueBean> dataList=new ArrayList<>();
    private NetSettlementFormDetailAdapter adapter;
    /**
     * 1-based page number sent to the server with a fixed page size of 20.
     */
    private int pageIndex=1;
    private NetSettlementFormDetailFilterPop filterPop;
    /**
     * Filter options from the server; null until loadFilterData gets a response with ResultCode 0.
     */
    private NetSettlementFormDetailFilterBean.ResultValueBean filterResult;
    private NetSettlementFormDetailFilterPostBean filterPost;
    /**
     * JSON of the last submitted filter; the empty string means no filter and is URI-encoded into
     * the list URL.
     */
    private String condition="";
    private List<String> str1=new ArrayList<>();
    private ListPopupWindow moreWindow;
    private String formId="";
    private DeleteDialog deleteDialog;
    private NetSettlementFormDetailMoreBean.ResultValueBean moreResult;
    /**
     * Menu labels in display order; a popup row position is used directly as an index into this
     * list.
     */
    private List<String> moreActions=new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_net_settlement_form_detail;
    }

    @Override
    public void initView() {
        //初始化更多菜单弹窗
        moreWindow = new ListPopupWindow(this);
        // The popup reports the chosen row's position, which onMoreActionSelected resolves against
        // moreActions.
        moreWindow.a(position -> onMoreActionSelected(position));
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        // Load-more stays off until a page returns rows; loadList enables it once dataList is
        // non-empty.
        list_view.setPullLoadEnable(false);
        adapter=new NetSettlementFormDetailAdapter(this);
        list_view.setAdapter(adapter);
        filterPop = new NetSettlementFormDetailFilterPop(this);
        deleteDialog = new DeleteDialog(this);
    }

    @Override
    public void initData() {
        // getStringExtra returns null when the extra is absent, replacing the empty default.
        formId = getIntent().getStringExtra("id");
        loadFilterData();
    }

    @Override
    public void addListneer() {
        //筛选按钮监听
        filterPop.setOnSubmitClickListener(new NetSettlementFormDetailFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmitClick(NetSettlementFormDetailFilterPostBean postBean, NetSettlementFormDetailFilterPostBean reetPostBean, List<BaseFilter> checkedCategoryList) {
                // If the filter options have not loaded yet, the checked categories are not kept
                // anywhere.
                if (filterResult != null) {
                    filterResult.setProductCategoryList(checkedCategoryList);
                }
                filterPost = postBean;
                if (filterPop!=null&&filterPop.isShowing()){
                    filterPop.dismiss();
                }

                // The list reloads only when the popup returns a filter; the labels are updated
                // either way.
                if (filterPost!=null) {
                    dataList.clear();
                    // Stores the filter as JSON for the URL and restarts from page 1 so the result
                    // replaces the old rows.
                    condition = new Gson().toJson(postBean);
                    pageIndex = 1;
                    showLoadingDialog();
                    loadList();
                }
                showFilterLabels(reetPostBean);
            }
        });
        //删除按钮
        deleteDialog.setOnSureClickListener(() -> deleteForm());
    }

    /**
     * pageIndex is raised before the request; the requestedPage check in loadList discards this
     * page if a refresh resets pageIndex before it arrives.
     */
    @Override
    public void onLoadMore() {
        pageIndex++;
        loadList();
    }
    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadList();
    }

    /**
     * Runs on every return to the foreground, for example after one of the screens opened from the
     * menu, so list and header reflect any change made there.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showLoadingDialog();
        pageIndex = 1;
        loadList();
        loadMoreData();
    }

    /**
     * Dispatches by the clicked view's id; an id not listed in the switch does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_home:
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
                break;
            // loadFilterData is asynchronous, so resetData receives the filterResult held before
            // this call, not the reloaded one.
            case R.id.img_reset:
                showLoadingDialog();
                dataList.clear();
                condition="";
                pageIndex=1;
                loadList();
                loadFilterData();
                filterPop.resetData(filterResult);
                ll_show.setVisibility(View.GONE);
                break;
            case R.id.img_more:
                // The adapter is rebuilt on each open so the menu reflects the latest moreActions.
                MoreOperationAdapter adapter = new MoreOperationAdapter(this, moreActions);
                moreWindow.a(adapter);
                // Opens below img_more, shifted 30 dp left (converted by DensityUtil.dip2px) and
                // 15 px down.
                moreWindow.showAsDropDown(img_more, DensityUtil.dip2px(mContext, -30.0F), 15);
                break;
            case R.id.img_choose:
                // filterResult may still be null here if the filter options have not loaded.
                filterPop.setData(filterResult);
                filterPop.showPop(img_choose);
                break;
        }
    }
    /**
     * Posts the form id with the user's service space, network and user ids. ResultCode 0 shows a
     * success toast and closes the screen; any other code shows a failure toast. A malformed
     * response is only logged, and onFinished still hides the loading dialog.
     */
    private void deleteForm(){
        String url= ConstantValue.deleteNetWorkStatementOrderUrl;
        showLoadingDialog();
        Map<String, String> map = new HashMap<>();
        map.put("ID",formId);
        map.put("ServiceSpaceID",getPreferences().getServiceSpaceId());
        map.put("ServiceNetworkID",getPreferences().getServiceNetworkId());
        map.put("UserID",getPreferences().getUserId());
        HttpRequestUtils.httpPostJson(url, map,new HttpCommonCallBackListener() {

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject o = new JSONObject(result);
                    if (o.getInt("ResultCode")==0){
                        showToast(R.string.delete_success);
                        finish();
                    }else {
                        showToast(R.string.delete_failed);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    private void loadList(){
        // Remembers which page this request was for, so onSuccess can detect that pageIndex has
        // changed since.
        final int requestedPage = pageIndex;
        HttpRequestUtils.httpGet(ConstantValue.getNetWorkStatementWorkOrderByIdUrl + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&serviceNetworkType=" + getPreferences().getServiceNetworkType() +
                "&condition=" + Uri.encode(condition) +
                "&networkStatementId="+formId +
                "&pageSize=20&pageIndex=" + pageIndex, new HttpCommonCallBackListener() {
            // Shows the empty image and stops load-more; rows already in the adapter stay as they
            // were.
            @Override
            public void onError(Throwable ex, boolean b) {
                super.onError(ex, b);
                iv_empty.setVisibility(View.VISIBLE);
                list_view.setPullLoadEnable(false);
            }

            // Runs after success or error, ending both pull indicators and the loading dialog.
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                list_view.stopLoadMore();
                list_view.stopRefresh();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A response for a page other than the current one is outdated and ignored.
                if (requestedPage != pageIndex) {
                    return;
                }
                // Page 1 replaces the rows instead of appending to them.
                if(pageIndex ==1){
                    dataList.clear();
                }
                NetSettlementFormDetailBean bean=new Gson().fromJson(result,NetSettlementFormDetailBean.class);
                // ResultCode -1 on a later page shows a no-more-data toast, but any rows returned
                // are still appended and load-more stays enabled while dataList is non-empty.
                if (pageIndex!=1&&bean.getResultCode()==-1){
                    showToast(R.string.no_more_data);
                }
                if (bean.getResultValue() != null) {
                    dataList.addAll(bean.getResultValue());
                }
                // dataList is never null, so only the size decides: an empty first page shows the
                // empty image and turns load-more off.
                if (dataList==null||dataList.size()==0){
                    iv_empty.setVisibility(View.VISIBLE);
                    list_view.setPullLoadEnable(false);
                }else{
                    iv_empty.setVisibility(View.GONE);
                    list_view.setPullLoadEnable(true);
                }
                // The adapter is handed the same list object each time, holding every page loaded
                // so far.
                adapter.setItems(dataList);

            }
        });
    }
    /**
     * Fetches the filter options for the user's service space and network. onFinished re-enables
     * img_choose and hides the loading dialog whatever the outcome. filterResult changes only on
     * ResultCode 0, so a failed reload keeps the previous options.
     */
    private void loadFilterData(){
        HttpRequestUtils.httpGet(ConstantValue.getNetWorkStatementWorkOrderFilterUrl + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&serviceNetworkType=" + getPreferences().getServiceNetworkType(), new HttpCommonCallBackListener() {

            @Override
            public void onFinished() {
                super.onFinished();
                img_choose.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if(result!=null){
                    try {
                        JSONObject o = new JSONObject(result);
                        if (o.getInt("ResultCode")==0){
                            NetSettlementFormDetailFilterBean bean=new Gson().fromJson(result,NetSettlementFormDetailFilterBean.class);
                            filterResult=bean.getResultValue();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }
    /**
     * Fetches the form's header data and its available actions. On a network error the more button
     * is hidden. A response without a result value returns early, so moreResult, the header and
     * the menu keep their previous contents.
     */
    private void loadMoreData(){
        HttpRequestUtils.httpGet(ConstantValue.getNetWorkStatementOrderByIdUrl + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&serviceNetworkType=" + getPreferences().getServiceNetworkType() +
                "&userId=" + getPreferences().getUserId() +
                "&id=" +formId, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable throwable, boolean b) {
                super.onError(throwable, b);
                img_more.setVisibility(View.GONE);
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
               NetSettlementFormDetailMoreBean bean=new Gson().fromJson(result,NetSettlementFormDetailMoreBean.class);
               if (bean == null || bean.getResultValue() == null) {
                   return;
               }
               moreResult=bean.getResultValue();
               fillDetail();
               buildMoreActions();
            }
        });
    }
    /**
     * Builds the menu in a fixed order: 对账 and 结账 in the order the server lists them, then 对账信息
     * and 结账信息 when the matching log exists, then 删除 last. Example: actions [删除, 对账] with only a
     * check log give [对账, 对账信息, 删除].
     */
    private void buildMoreActions(){
        moreActions.clear();
        for (int i=0;i<moreResult.getOtherAction().size();i++){
            if ("对账".equals(moreResult.getOtherAction().get(i).getName())){
                moreActions.add("对账");
            }else if ("结账".equals(moreResult.getOtherAction().get(i).getName())){
                moreActions.add("结账");
            }
        }
        if (moreResult.getCheckLog()!=null){
            moreActions.add("对账信息");
        }
        if (moreResult.getPayMentLog()!=null){
            moreActions.add("结账信息");
        }
        // A second pass keeps 删除 at the end of the menu whatever its position in the server list.
        for (int i=0;i<moreResult.getOtherAction().size();i++){
            if ("删除".equals(moreResult.getOtherAction().get(i).getName())){
                moreActions.add("删除");
            }
        }
    }
    /**
     * Copies moreResult into the header views.
     */
    private void fillDetail(){
        tv_code.setText(moreResult.getNumber());
        tv_state.setText(moreResult.getStateName());
        // The state label's background is recoloured in place using the colour string from
        // getStateClass.
        GradientDrawable myGrad = (GradientDrawable) tv_state.getBackground();
        // Color.parseColor rejects strings it cannot read; the exception is ignored, so the
        // background keeps its previous colour.
        try {
            myGrad.setColor(Color.parseColor(moreResult.getStateClass()));
        }catch (Exception e){

        }
        // A ServiceNetworkType of 1 shows the network name; any other value shows the service
        // space name.
        if (getPreferences().getServiceNetworkType()==1){
            tv_name.setText(moreResult.getServiceNetworkName());
        }else{
            tv_name.setText(moreResult.getServiceSpaceName());
        }
        tv_person.setText("结算人员："+moreResult.getOperatorName());
        tv_date_cycle.setText("结算周期："+moreResult.getStartDate()+" 至 "+moreResult.getEndDate());

        tv_rule.setText("结算规则："+moreResult.getStatementRuleName());
        tv_date.setText("结算时间："+moreResult.getCreateTime());
        // The amount is wrapped in a font tag so that Html.fromHtml renders it in red after the
        // label.
        String TextRed = "<font color=\"#FF4400\">" + "¥" +moreResult.getAmount()+"</font>";
        tv_price.setText(Html.fromHtml("汇总："+TextRed));

    }
    /**
     * Looks up the chosen label and opens the matching screen, always passing the form id. The two
     * info screens also get the stored log as the "data" extra. 删除 shows the confirmation dialog,
     * whose confirm button calls deleteForm through the listener set in addListneer.
     */
    private void onMoreActionSelected(int position){
        String action=moreActions.get(position);
        if ("对账".equals(action)){
            Intent intent = new Intent(this, NetSettlementAccountActivity.class);
            intent.putExtra("id", formId);
            startActivity(intent);
        }else if ("结账".equals(action)){
            Intent intent = new Intent(this, NetSettlementOverActivity.class);
            intent.putExtra("id", formId);
            startActivity(intent);
        }else if("对账信息".equals(action)){
            Intent intent = new Intent(this, NetSettlementAccountDetailActivity.class);
            intent.putExtra("id", formId);
            intent.putExtra("data", moreResult.getCheckLog());
            startActivity(intent);
        }else if ("结账信息".equals(action)){
            Intent intent = new Intent(this, NetSettlementOverDetailActivity.class);
            intent.putExtra("id", formId);
            intent.putExtra("data", moreResult.getPayMentLog());
            startActivity(intent);
        }else if ("删除".equals(action)){
            // Guards against showing the dialog twice when the row is tapped again while it is
            // open.
            if(deleteDialog != null && !deleteDialog.isShowing()){
                deleteDialog.show();
                deleteDialog.setTip("您确认要删除吗？");
            }
        }
    }
    /**
     * 界面顶部显示已选的筛选条件
     */
    private void showFilterLabels(NetSettlementFormDetailFilterPostBean bean) {
        // Collects the service category names first, then the product category names; a null list
        // contributes nothing.
        str1.clear();
        if(bean.getServicecategorylist()!=null) {
            for (int i = 0; i < bean.getServicecategorylist().size(); i++) {
                str1.add(bean.getServicecategorylist().get(i));
            }
        }
        if(bean.getProductcategorylist()!=null) {
            for (int i = 0; i < bean.getProductcategorylist().size(); i++) {
                str1.add(bean.getProductcategorylist().get(i));
            }
        }

        // Joins the names with commas and shows them; with no names the label row is hidden.
        if(str1.size()!=0){
            ll_show.setVisibility(View.VISIBLE);
            StringBuilder stringBuilder1 = new StringBuilder();
            for (int i = 0; i < str1.size(); i++) {
                stringBuilder1.append(str1.get(i));
                stringBuilder1.append(",");
            }
            String str1_result = stringBuilder1.toString();
            // Drops the trailing comma the loop always adds, so ["A"] and ["B","C"] become
            // "A,B,C".
            if (str1_result.endsWith(",")) {
                str1_result = str1_result.substring(0, str1_result.length() - 1);
            }
            tv_show.setText(str1_result);
        }else{
            ll_show.setVisibility(View.GONE);
        }
    }


}
