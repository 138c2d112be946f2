/*
 * Shows one approval sheet and lets the user act on it. onCreate binds views, sets up the two
 * staff lists and reads the approval passed in the launching Intent to get its id and title;
 * onResume then fetches the full sheet from the server each time the screen comes back to the
 * front. A successful fetch fills the header, status, staff lists and one row per field value, and
 * rebuilds operationList. That list drives the overflow popup, whose entries call the cancel or
 * delete endpoint and close the screen on success. The submit button passes the current
 * approvalInfo on to ApproveApprovalOrderActivity.
 */
package com.elneto.esh.activity.approval;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.elneto.esh.R;
import com.elneto.esh.activity.ImageDetailActivity;
import com.elneto.esh.activity.LoginActivity;
import com.elneto.esh.activity.MainActivity;
import com.elneto.esh.adapter.approval.ApprovalOperationAdapter;
import com.elneto.esh.adapter.approval.ApprovalShenpiStaffAdapter;
import com.elneto.esh.adapter.approval.ApprovalStaffAdapter;
import com.elneto.esh.base.BaseActivity;
import com.elneto.esh.domain.approval.ApprovalInfo;
import com.elneto.esh.domain.approval.ApprovalInfoItemResult;
import com.elneto.esh.domain.approval.ApprovalStaff;
import com.elneto.esh.domain.approval.FieldValue;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.ApprovalItemView;
import com.elneto.esh.view.approval.ApprovalImageView;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The view fields are package-private so the ViewBinder can assign them; they are null before bind
 * and after unbind.
 */
public class ApprotalDetailedInfoActivity extends BaseActivity {

    ImageView ivApprovalInfoBacks;
    ImageView ivCloseApprovalInfoPage;
    TextView tvApprovalInfoName;
    RelativeLayout rlApproalDetail;
    RoundedImageView ivStaffImage;
    TextView tvStaffName;
    TextView tvApproalStatus;
    TextView tvApproalNumber;
    RecyclerView recycleChaoSongPerson;
    RecyclerView recycleShenpiPerson;
    Button btnSubmitApproal;
    LinearLayout llSubmit;
    LinearLayout llCreateApproval;
    ImageView ivOperationView;
    RelativeLayout rootView;
    ProgressBar progressBarApproval;
    ImageView ivApprovalStatus;
    LinearLayout llChaoSongLayout;
    private LinearLayoutManager linearLayoutManager;
    private Preferences preferences;
    /**
     * Starts as the copy from the Intent and is replaced by the server copy after each successful
     * load; the submit button passes on whichever copy is current.
     */
    private ApprovalInfo approvalInfo;
    /**
     * Set once in initData; the load, cancel and delete requests all send this id.
     */
    private String approvalId;
    /**
     * Holds the entries shown in the popup. A popup position is resolved against this list, so the
     * popup adapter must receive this same list.
     */
    private List<String> operationList = new ArrayList<>();
    private PopupWindow operationPopup;
    /**
     * Both lists back the staff adapters and are kept across loads; bindApprovalInfo clears and
     * refills them instead of replacing them.
     */
    private List<ApprovalStaff> shenpiStaffList = new ArrayList<>();
    private List<ApprovalStaff> ccStaffList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aproval_info);
        // Binding has to come before initView, which sets layout managers on the bound
        // RecyclerViews.
        ButterKnife.bind(this);
        initView();
        // initData sets approvalId here, before onResume starts the first load.
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a popup that is still showing when the activity is destroyed.
        if (operationPopup != null && operationPopup.isShowing()) {
            operationPopup.dismiss();
        }
    }

    /**
     * 加载审批单
     */
    private void loadApprovalSheet() {
        // The query carries the user id and service-space id from Preferences, plus approvalId.
        String url = "https://backend.example/newapi/Approval/GetApprovalSheet?userId=" + preferences.getUserId()
                + "&serviceSpaceId=" + preferences.getServiceSpaceId() + "&approvalId=" + approvalId;
        LogUtils.log("ApprotalDetailedInfoAct", "approvalSheeturl:" + url);
        HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {

            @Override
            public void onFinished() {
                super.onFinished();
                // The operation icon is visible only if operationList has entries at this point.
                // onSuccess refills the list only when ResultCode is 0, so after a failed response
                // the earlier entries still decide visibility.
                if (operationList.size() > 0) {
                    ivOperationView.setVisibility(View.VISIBLE);
                } else {
                    ivOperationView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtils.log("ApprotalDetailedInfoAct", "approvalSheetOnSuccess:" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("ResultCode");
                    // ResultCode 0 is the only success case; any other code shows the server's
                    // ErrorMsg.
                    if (code == 0) {
                        Gson mGson = new Gson();
                        // The same response is parsed a second time, with Gson, into the typed
                        // result whose ResultValue holds the sheet.
                        ApprovalInfoItemResult itemResult = mGson.fromJson(result,
                                ApprovalInfoItemResult.class);
                        ApprovalInfo approvalInfo = itemResult.getResultValue();
                        // Stored on the activity so the submit button passes on the freshly loaded
                        // sheet.
                        ApprotalDetailedInfoActivity.this.approvalInfo = approvalInfo;
                        //获取要创建item的List
                        List<FieldValue> fieldValues = approvalInfo.getFieldValues();
                        bindApprovalInfo(approvalInfo);
                        createItemViews(fieldValues);
                        // Cleared and rebuilt on each successful load so actions from an earlier
                        // load disappear. For example, CanCancel 1 and CanDelete 0 leaves only the
                        // cancel entry.
                        operationList.clear();
                        if (approvalInfo.getCanCancel() == 1) {
                            operationList.add("撤销");
                        }
                        if (approvalInfo.getCanDelete() == 1) {
                            operationList.add("删除");
                        }
                    }else{
                        Toast.makeText(ApprotalDetailedInfoActivity.this,jsonObject.getString("ErrorMsg"),Toast.LENGTH_SHORT).show();//加载失败
                    }
                } catch (JSONException e) {
                    // A body that is not JSON, or that lacks ResultCode or ErrorMsg, is only
                    // printed, and the screen keeps what it showed before.
                    e.printStackTrace();
                }
            }
        });

    }

    private void initData() {
        Intent intent = getIntent();
        // The launching screen must put a Parcelable ApprovalInfo under this key; without it the
        // title stays unset and approvalId stays null.
        approvalInfo = intent.getParcelableExtra("approvalItemFlag");
        if (approvalInfo != null) {
            approvalId = approvalInfo.getID();
            tvApprovalInfoName.setText(approvalInfo.getTemplateName());
        }

    }

    private void initView() {
        preferences = new Preferences(this);
        linearLayoutManager = new LinearLayoutManager(this);
        recycleShenpiPerson.setLayoutManager(linearLayoutManager);
        // Four columns, with vertical scrolling turned off so the grid itself never scrolls
        // vertically.
        recycleChaoSongPerson.setLayoutManager(new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
    }

    /**
     * Opens the login screen and finishes this one, so going back does not return here.
     */
    @Override
    protected void launchLogin() {
        Intent intent = new Intent(ApprotalDetailedInfoActivity.this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so the sheet is fetched again after returning from another
        // screen such as ApproveApprovalOrderActivity.
        loadApprovalSheet();
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_approval_info_backs:
                finish();
                break;
            case R.id.iv_close_approval_info_page:
                Intent intent = new Intent(this, MainActivity.class);
                // When MainActivity is already in the task, CLEAR_TOP brings it forward and
                // finishes the activities above it, including this one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case R.id.btn_submit_approal:
                Intent intentToApprove = new Intent(this, ApproveApprovalOrderActivity.class);
                // approvalInfo is the copy from the Intent until the first load succeeds, and the
                // server copy after that.
                intentToApprove.putExtra("approvalInfoFlag", approvalInfo);
                startActivity(intentToApprove);
                break;
            case R.id.iv_operation_view:
                LogUtils.log("ApprotalDetailedInfoAct","我的iv_operationView");
                showOperationPopup(operationList);
                break;

        }
    }

    /**
     * Builds a new PopupWindow on every tap, replaces the reference in operationPopup, and shows
     * it below the operation icon.
     */
    private void showOperationPopup(List<String> values) {
        View mPopupView = LayoutInflater.from(this).inflate(R.layout.popup_view_layout, null, false);
        operationPopup = new PopupWindow(this);
        operationPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.drawable_popu_bg));
        operationPopup.setOutsideTouchable(true);
        // Because the popup is both focusable and outside-touchable, a tap outside it or the back
        // key dismisses it.
        operationPopup.setFocusable(true);
        operationPopup.setContentView(mPopupView);
        operationPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        operationPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A touch on the root layout also dismisses a showing popup; returning false leaves the
        // touch for other handlers.
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(operationPopup!=null&&operationPopup.isShowing()){
                    operationPopup.dismiss();
                }
                return false;
            }
        });
        //设置绑定数据
        ApprovalOperationAdapter operationAdapter = new ApprovalOperationAdapter(this, values);
        ListView lvOperationPopup = (ListView) mPopupView.findViewById(R.id.lv_operations_popup);
        lvOperationPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(operationPopup!=null&&operationPopup.isShowing()){
                    operationPopup.dismiss();
                }
                // The popup is dismissed before the chosen operation starts its request.
                onOperationItemClick(position);
            }
        });
        lvOperationPopup.setAdapter(operationAdapter);

        if (operationPopup != null) {
            //显示位置
            int xOffset = DensityUtil.dip2px(this, -52.0F);
            operationPopup.showAsDropDown(ivOperationView, xOffset, 15);
        }
    }

    /**
     * Fills the originator, staff lists, status display, sheet number and avatar from one loaded
     * sheet.
     */
    private void bindApprovalInfo(ApprovalInfo approvalInfo) {
        tvStaffName.setText(approvalInfo.getOriginatorName());
        int status = approvalInfo.getApprovalStatus();
        List<ApprovalStaff> approvalProcessList = approvalInfo.getApprovalProcessList();
        // The approver list is replaced only when the response has entries; a null or empty list
        // keeps the entries already shown.
        if (approvalProcessList != null && approvalProcessList.size() > 0) {
            shenpiStaffList.clear();
            shenpiStaffList.addAll(approvalProcessList);

        }
        List<ApprovalStaff> approvalCCList = approvalInfo.getApprovalCCList();
        // A null CC list leaves both the list and the section's visibility unchanged; an empty
        // list hides the section.
        if (approvalCCList != null) {
            ccStaffList.clear();
            ccStaffList.addAll(approvalCCList);
            if (ccStaffList.size() > 0) {
                // The CC section shows only when it has entries and the status is neither 2 nor 4.
                // For example, status 3 with two CC staff shows the grid.
                if (status != 2 && status != 4) {
                    llChaoSongLayout.setVisibility(View.VISIBLE);
                    recycleChaoSongPerson.setVisibility(View.VISIBLE);
                } else {
                    llChaoSongLayout.setVisibility(View.GONE);
                    recycleChaoSongPerson.setVisibility(View.GONE);
                }
            }else {
                llChaoSongLayout.setVisibility(View.GONE);
                recycleChaoSongPerson.setVisibility(View.GONE);
            }
        }
        LogUtils.log("ApprotalDetailedInfoAct", "CanApproval-:" + approvalInfo.getCanApproval());
        // Status 1 is the only case in which the submit bar can show, and then only when
        // CanApproval is 1. Statuses 2 to 4 show their own icon and hide the bar, and any other
        // value leaves the text, icon and bar as they were.
        if (status == 1) {
            tvApproalStatus.setText("待审批");
            tvApproalStatus.setTextColor(Color.parseColor("#89C4F4"));
            if (approvalInfo.getCanApproval() == 1) {
                llSubmit.setVisibility(View.VISIBLE);
            } else {
                llSubmit.setVisibility(View.GONE);
            }

        } else if (status == 2) {
            tvApproalStatus.setText("审批拒绝");
            ivApprovalStatus.setVisibility(View.VISIBLE);
            tvApproalStatus.setTextColor(Color.RED);
            ivApprovalStatus.setImageResource(R.drawable.icon_approval_jujue);//审批拒绝标志
            llSubmit.setVisibility(View.GONE);
        } else if (status == 3) {
            tvApproalStatus.setText("审批通过");
            ivApprovalStatus.setVisibility(View.VISIBLE);
            tvApproalStatus.setTextColor(Color.parseColor("#65AC3B"));
            ivApprovalStatus.setImageResource(R.drawable.icon_approval_tongguo);//审批通过标志
            llSubmit.setVisibility(View.GONE);
        } else if (status == 4) {
            tvApproalStatus.setText("审批撤销");
            ivApprovalStatus.setVisibility(View.VISIBLE);
            tvApproalStatus.setTextColor(Color.parseColor("#999999"));
            ivApprovalStatus.setImageResource(R.drawable.icon_approval_chexiao);//审批撤销标志
            llSubmit.setVisibility(View.GONE);
        }
        // New adapters are created on each load, wrapping the shared lists refilled above.
        ApprovalShenpiStaffAdapter shenpiStaffAdapter = new ApprovalShenpiStaffAdapter(this, shenpiStaffList);
        recycleShenpiPerson.setAdapter(shenpiStaffAdapter);
        ApprovalStaffAdapter approvalStaffAdapter = new ApprovalStaffAdapter(this, ccStaffList);
        recycleChaoSongPerson.setAdapter(approvalStaffAdapter);

        tvApproalNumber.setText(approvalInfo.getNumber());
        // A null or empty avatar URL uses the default drawable directly; otherwise Picasso loads
        // the URL with that same drawable as placeholder and as error image.
        if(TextUtils.isEmpty(approvalInfo.getOriginatorHeadImg())){
            ivStaffImage.setImageResource(R.drawable.icon_default_headimg_0);
        }else{
            RequestCreator creator = Picasso.with(this).load(approvalInfo.getOriginatorHeadImg());
            creator.error(R.drawable.icon_default_headimg_0);
            creator.placeholder(R.drawable.icon_default_headimg_0);
            creator.into(ivStaffImage);
        }
    }

    /**
     * 删除审批单
     */
    private void deleteApproval(String approvalId) {
        // Sends the id as ApprovalID in a JSON POST while the progress bar shows; onFinished hides
        // the bar again.
        String url = "https://backend.example/newapi/Approval/DeleteApprovalSheet";
        LogUtils.log("ApprotalDetailedInfoAct", "deleteApprovalUrl:" + url);
        progressBarApproval.setVisibility(View.VISIBLE);
        Map<String, String> params = new HashMap<>();
        params.put("ApprovalID", approvalId);
        HttpRequestUtils.httpPostJson(url, params, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                progressBarApproval.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    // On success the screen shows a toast and finishes; any other code shows
                    // ErrorMsg and the screen stays open.
                    if (resultCode == 0) {
                        Toast.makeText(ApprotalDetailedInfoActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(ApprotalDetailedInfoActivity.this, jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * position indexes operationList, so it must be the list the popup showed; matching the
     * entry's text picks cancel or delete, and any other text does nothing.
     */
    private void onOperationItemClick(int position) {
        String operation = operationList.get(position);
        if ("撤销".equals(operation)) {
            cancelApproval(approvalId);
        } else if ("删除".equals(operation)) {
            deleteApproval(approvalId);
        }
    }

    /**
     * 撤销审批单
     */
    private void cancelApproval(String approvalId) {
        // Uses the same request shape and result handling as deleteApproval, but against the
        // cancel endpoint.
        String url = "https://backend.example/newapi/Approval/CancelApprovalSheet";
        progressBarApproval.setVisibility(View.VISIBLE);
        Map<String, String> params = new HashMap<>();
        params.put("ApprovalID", approvalId);
        HttpRequestUtils.httpPostJson(url, params, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                progressBarApproval.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtils.log("ApprotalDetailedInfoAct", "cancalApproveOrder:" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        Toast.makeText(ApprotalDetailedInfoActivity.this, "撤销成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(ApprotalDetailedInfoActivity.this, jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 创建View
     */
    private void createItemViews(List<FieldValue> fieldValues) {
        LogUtils.log("ApprotalDetailedInfoAct", "createItemView-size:" + fieldValues.size());
        //移除所有子View
        llCreateApproval.removeAllViews();
        for (int i = 0; i < fieldValues.size(); i++) {
            //得到每个FieldValue
            FieldValue fieldValue = fieldValues.get(i);
            // Field type 9 becomes an image row; every other type becomes a caption-and-value text
            // row.
            if (fieldValue.getFiledType() == 9) {//图片
                ApprovalImageView approvalImageView = new ApprovalImageView(ApprotalDetailedInfoActivity.this);
                String caption = fieldValue.getCaption();//设置标题
                approvalImageView.setItemName(caption);
                String imageUrl = fieldValue.getValue();
                ArrayList<String> urls = new ArrayList<String>();
                // An empty value still adds the row with its caption, but with no images and no
                // click listener.
                if (!TextUtils.isEmpty(imageUrl)) {
                    // The value holds comma-separated URLs. For example, "a.jpg,b.jpg" gives two
                    // entries, and a tap at position 1 opens ImageDetailActivity at the second
                    // one.
                    String[] split = imageUrl.split(",");
                    urls.clear();
                    for (String url : split) {
                        urls.add(url);
                    }
                    approvalImageView.setImageData(urls);
                    approvalImageView.setOnImageItemClickLisener(new ApprovalImageView.OnImageItemClickLisener() {
                        @Override
                        public void onImageItemClick(int position) {
                            Intent intent = new Intent(ApprotalDetailedInfoActivity.this, ImageDetailActivity.class);
                            // Passes the whole URL list and the tapped index, so the detail screen
                            // receives every image of this field and the one to start at.
                            intent.putExtra("ImageUrlList", urls);
                            intent.putExtra("Position", position);
                            startActivity(intent);
                        }
                    });
                }
                llCreateApproval.addView(approvalImageView);

            } else {//文本
                ApprovalItemView approvalItemView = new ApprovalItemView(ApprotalDetailedInfoActivity.this);
                String caption = fieldValue.getCaption();//设置标题
                approvalItemView.setItemName(caption);
                String value = fieldValue.getValue();
                approvalItemView.setItemValue(value);
                llCreateApproval.addView(approvalItemView);
            }
        }
    }

}
