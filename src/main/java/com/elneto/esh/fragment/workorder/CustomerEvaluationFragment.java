/*
 * Shows the customer evaluation of one work order. The order id comes from the fragment arguments,
 * each resume fetches the evaluation over HTTP, and a successful response is parsed with Gson into
 * a result bean whose values fill four text views and a list. The list adapter is built once in
 * initView over selectValues, and showData refills that same list in place, so the adapter must
 * exist before any response arrives. Each handled response shows either the content layout ll or
 * the iv_noData image and hides the other.
 */
package com.elneto.esh.fragment.workorder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.adapter.workorder.ReceiptOrderAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.workorder.SelectValue;
import com.elneto.esh.domain.workorder.WorkOrderCustomerEvaluationBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.R;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.common.ExpendListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerEvaluationFragment extends BaseAnnotationFragment {
    ImageView iv_noData;
    TextView tv_customer;
    TextView tv_result;
    TextView tv_time;
    TextView tv_form;
    ExpendListView list_view;
    LinearLayout ll;

    /**
     * Last parsed result; set only by a response with ResultCode 0 and read by showData.
     */
    private WorkOrderCustomerEvaluationBean.ResultValueBean resultValueBean;
    private ReceiptOrderAdapter adapter;
    /**
     * Shared with the adapter created in initView; it is cleared and refilled rather than
     * replaced, so the adapter keeps seeing the current rows.
     */
    private List<SelectValue> selectValues = new ArrayList<>();
    private String workOrderId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customer_evaluation;
    }

    /**
     * Every text view falls back to "-" when its value is null or empty, e.g. a blank customer
     * name shows as "-"; the list is hidden when there is no return visit info or it has no
     * fields.
     */
    private void showData() {
        if(TextUtils.isEmpty(resultValueBean.getCustomerName())){
            tv_customer.setText("-");
        }else{
            tv_customer.setText(resultValueBean.getCustomerName());
        }

        if(TextUtils.isEmpty(resultValueBean.getDataSourceTypeName())){
            tv_form.setText("-");
        }else{
            tv_form.setText(resultValueBean.getDataSourceTypeName());
        }

        if(resultValueBean.getReturnVisitInfo()==null || resultValueBean.getReturnVisitInfo().getFields()==null){
            list_view.setVisibility(View.GONE);
        }else{
            list_view.setVisibility(View.VISIBLE);
            selectValues.clear();
            selectValues.addAll(resultValueBean.getReturnVisitInfo().getFields());
            adapter.notifyDataSetChanged();
        }
        if(TextUtils.isEmpty(resultValueBean.getOverallName())){
            tv_result.setText("-");
        }else{
            tv_result.setText(resultValueBean.getOverallName());
        }

        if(TextUtils.isEmpty(resultValueBean.getCreateTime())){
            tv_time.setText("-");
        }else{
            tv_time.setText(resultValueBean.getCreateTime());
        }
    }
    @Override
    public void initData() {
        // The arguments must carry workOrderId; if the key is absent the id is null and the
        // request URL ends in the text "null".
        workOrderId = getArguments().getString("workOrderId");
    }

    @Override
    public void initView() {
        adapter = new ReceiptOrderAdapter(getActivity(),selectValues);
        list_view.setAdapter(adapter);
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning to the fragment refreshes the evaluation; the
        // dialog opened here is closed in onFinished.
        showLoadDialog();
        loadEvaluation();
    }

    private void loadEvaluation(){
        HttpRequestUtils.httpGet(ConstantValue.getEvaluationUrl + workOrderId, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // A null body changes neither view's visibility.
                if (t != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(t);
                        int resultCode = jsonObject.getInt("ResultCode");
                        // Only ResultCode 0 counts as data; any other code, a JSON parse error or
                        // a request error shows the no-data image instead.
                        if (resultCode == 0) {
                            Gson gson = new Gson();
                            WorkOrderCustomerEvaluationBean evaluationBean = gson.fromJson(t,WorkOrderCustomerEvaluationBean.class);
                            resultValueBean = evaluationBean.getResultValue();
                            iv_noData.setVisibility(View.GONE);
                            ll.setVisibility(View.VISIBLE);
                            showData();
                        } else {
                            iv_noData.setVisibility(View.VISIBLE);
                            ll.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        iv_noData.setVisibility(View.VISIBLE);
                        ll.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                iv_noData.setVisibility(View.VISIBLE);
                ll.setVisibility(View.GONE);
            }
        });
    }
}
