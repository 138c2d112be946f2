/*
 * Shows one customer feedback record and lets the user add a handling remark or delete the record.
 * Every onResume fetches the record over HTTP GET, parses it with Gson into feedbackDetail and
 * fills the views bound by the ViewBinder. The handler section, the action button and the title
 * bar's more-operations icon are shown or hidden from the loaded data. The more-operations list
 * can open a delete dialog, and confirming it posts a delete and closes the screen. addListneer
 * uses the popup and dialog that initView creates, so initView must run first.
 */
package com.elneto.esh.activity.application.customerservice.complaintadvice;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.common.MoreOperationAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.customerservice.complaintadvice.CallCenterAdviceDetailBean;
import com.elneto.esh.domain.base.BaseActionBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.form.ScrollEditText;
import com.elneto.esh.view.popanddialog.common.DeleteDialog;
import com.elneto.esh.view.popanddialog.common.ListPopupWindow;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 客户建议详情页面
 */
public class CallCenterAdviceDetailActivity extends BaseAnnotationActivity {

    /**
     * Package-private so the ViewBinder can assign them and null them on unbind.
     */
    TitleLayout tl;
    TextView tv_name;
    TextView tv_from;
    TextView tv_phone;
    ScrollEditText et_content;
    ScrollEditText et_result;
    TextView tv_person;
    TextView tv_date;
    Button btn;
    LinearLayout ll;

    /**
     * Rebuilt from OtherActionList on each load; the popup adapter shows it and setOperation
     * indexes it by position.
     */
    private List<String> moreOperations = new ArrayList<>();//更多操作内容
    private ListPopupWindow listPopupWindow;//点击更多操作弹出的popupwindow列表
    private DeleteDialog deleteDialog;//删除确认弹框
    /**
     * Null until the first successful load; onViewClicked, showDetail and deleteAdvice all read it
     * without a null check.
     */
    private CallCenterAdviceDetailBean.ResultValueBean feedbackDetail;//详情
    /**
     * Read once in initData and appended to the detail URL on every load.
     */
    private String feedbackId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_center_advice_detail;
    }

    @Override
    public void initData() {
        feedbackId = getIntent().getStringExtra("");
    }

    @Override
    public void initView() {

        listPopupWindow = new ListPopupWindow(this);//更多操作弹框
        deleteDialog = new DeleteDialog(this);

        // The close icon jumps to MainActivity. The third right icon opens the more-operations
        // list, and buildMoreOperations later hides it when there are no entries.
        tl.setCloseVisible(true).setRight3Image(R.mipmap.mord_list).setRight3Visible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        })
                .setOnRight3Listener(new TitleLayout.OnRight3Listener() {
                    @Override
                    public void onRight3Click() {
                        if (listPopupWindow != null) {
                            // A popup that is already open is left alone, so repeated taps do not
                            // stack it.
                            if (!listPopupWindow.isShowing()) {
                                // A fresh adapter on each opening shows the entries from the
                                // latest load.
                                MoreOperationAdapter moreOperationAdapter = new MoreOperationAdapter(mContext, moreOperations);
                                listPopupWindow.setAdapter(moreOperationAdapter);
                                // The list drops down under the icon, shifted 10dp lower after
                                // conversion to pixels.
                                listPopupWindow.showAsDropDown(tl.getRight3View(), 0, DensityUtil.dip2px(mContext, 10.0F));
                            }
                        }
                    }
                });
    }

    @Override
    public void addListneer() {
        listPopupWindow.setOnItemClickListener(new ListPopupWindow.OnItemClickListener() { //popupwindow操作
            @Override
            public void onItemClick(int position) {
                // The position matches an index in moreOperations, because the adapter was built
                // from that list.
                setOperation(position);
            }
        });
        deleteDialog.setOnDeleteItemClickListener(new DeleteDialog.OnDeleteItemClickListener() {
            @Override
            public void onDelete() {
                // Runs only when the user confirms the delete dialog opened by setOperation.
                deleteAdvice();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here and not only at creation means that, after the remark screen finishes,
        // coming back shows the updated record.
        loadDetail();
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn) {
            Intent intent = new Intent(this, CallCenterAdviceDetailCreateRemarkActivity.class);
            // The remark screen reads this extra under the same key, "FeedbackID", in its
            // initData.
            intent.putExtra("FeedbackID", feedbackDetail.getID());
            startActivity(intent);
        }
    }

    private void loadDetail() {
        // The feedback id and the current user id are joined onto the base URL as query text.
        String url = ConstantValue.getCustomerFeedbackUrl + feedbackId + "&userId=" + getPreferences().getUserId();
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Error and finish both hide the loading dialog, so it closes whichever way the
                // request ends.
                hideLoadingDialog();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                CallCenterAdviceDetailBean bean = gson.fromJson(result, CallCenterAdviceDetailBean.class);
                // A ResultCode of 0 means success; any other code shows the server's error message
                // and leaves the views as they were.
                if (bean.getResultCode() == 0) {

                    feedbackDetail = bean.getResultValue();

                    showDetail();
                } else {

                    showToast(bean.getErrorMsg());
                }

            }
        });
    }

    private void showDetail() {
        // TextUtils.isEmpty is true for null as well as "", so a record without a handler id hides
        // the whole handler section.
        if (TextUtils.isEmpty(feedbackDetail.getHandlerID())) {
            ll.setVisibility(View.GONE);
        } else {
            ll.setVisibility(View.VISIBLE);
        }
        tv_name.setText(feedbackDetail.getFeedbackRaterName());
        tv_from.setText(feedbackDetail.getSourceName());
        tv_phone.setText(feedbackDetail.getTelNumber());
        et_content.setText(feedbackDetail.getContent());
        et_result.setText(feedbackDetail.getHandleResult());
        tv_person.setText(feedbackDetail.getHandlerName());
        tv_date.setText(feedbackDetail.getHandleTime());
        // Both steps run after the fields are filled, because each decides a view's visibility
        // from the same freshly loaded record.
        buildMoreOperations();
        updateActionButton();
    }

    private void updateActionButton() {
        // The remark button is offered only while the record has at least one entry in ActionList.
        if (feedbackDetail.getActionList().isEmpty()) {
            btn.setVisibility(View.GONE);
        } else {
            btn.setVisibility(View.VISIBLE);
        }
    }

    private void buildMoreOperations() {

        // Clearing first stops repeated resumes from piling up entries; without it, two loads of a
        // record with one action would list that action twice.
        moreOperations.clear();
        for (int i = 0; i < feedbackDetail.getOtherActionList().size(); i++) {
            moreOperations.add(feedbackDetail.getOtherActionList().get(i).getValue());
        }
        // The icon that opens the list is hidden when the list would be empty.
        if (!moreOperations.isEmpty()) {
            tl.setRight3Visible(true);
        } else {
            tl.setRight3Visible(false);
        }
    }

    private void deleteAdvice() {
        String url = ConstantValue.deleteCustomerFeedbackUrl;
        showLoadingDialog();

        // The delete request carries the record id plus the user, network and space ids from
        // preferences, sent as a JSON object.
        Map map = new HashMap();
        map.put("FeedbackID", feedbackDetail.getID());
        map.put("UserID", getPreferences().getUserId());
        map.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        map.put("ServiceSpaceID", getPreferences().getServiceSpaceId());

        Gson gson = new Gson();
        HttpRequestUtils.httpPostJson(url, gson.toJson(map), new HttpCommonCallBackListener() {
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
                    // On success the screen closes after the toast; on any other code it stays
                    // open with a failure toast.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        showToast(R.string.delete_success);
                        finish();
                    } else {
                        showToast(R.string.delete_failed);
                    }
                } catch (JSONException e) {
                    // A reply that is not valid JSON is only logged; onFinished still hides the
                    // loading dialog.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * May open the delete confirmation for the chosen entry; confirming it runs deleteAdvice
     * through the listener set in addListneer.
     */
    private void setOperation(int position) {
        if (moreOperations.get(position).contains("")) {
            // The dialog opens only when it exists and is not already showing, and its message is
            // set after show.
            if (deleteDialog != null && !deleteDialog.isShowing()) {
                deleteDialog.show();
                deleteDialog.setMessage("");
            }
        }
    }
}
