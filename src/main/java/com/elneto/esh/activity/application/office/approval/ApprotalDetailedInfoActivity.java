/*
 * Shows one approval sheet and lets the user act on it. onCreate binds the views, sets up the
 * title bar and staff lists, and reads the sheet id and title from the intent. onResume then
 * fetches the sheet each time the screen comes to the front, so returning from the approve screen
 * shows fresh data. A successful fetch stores the ApprovalInfo, fills the header, status, staff
 * lists and form fields, and rebuilds the operations list behind the title bar's popup menu.
 * Picking a popup entry posts a cancel or delete request and closes the screen on success, while
 * the submit button hands the stored ApprovalInfo to the approve screen.
 */
package com.elneto.esh.activity.application.office.approval;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.elneto.esh.R;
import com.elneto.esh.activity.common.ImageDetailActivity;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.office.approval.ApprovalOperationAdapter;
import com.elneto.esh.adapter.application.office.approval.ApprovalShenpiStaffAdapter;
import com.elneto.esh.adapter.application.office.approval.ApprovalStaffAdapter;
import com.elneto.esh.base.BaseActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.office.approval.ApprovalInfo;
import com.elneto.esh.domain.application.office.approval.ApprovalInfoItemResult;
import com.elneto.esh.domain.application.office.approval.ApprovalStaff;
import com.elneto.esh.domain.application.office.approval.FieldValue;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.view.popanddialog.application.office.approval.ApprovalImageView;
import com.elneto.esh.view.popanddialog.application.office.approval.ApprovalItemView;
import com.elneto.esh.view.titlelayout.TitleLayout;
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
 * 审批详情
 */
public class ApprotalDetailedInfoActivity extends BaseActivity {

    /**
     * Set by ButterKnife.bind in onCreate; every display and callback method below reads these
     * fields.
     */
    RoundedImageView ivStaffImage;
    TextView tvStaffName;
    TextView tvApproalStatus;
    TextView tvApproalNumber;
    RecyclerView recycleChaoSongPerson;
    RecyclerView recycleShenpiPerson;
    Button btnSubmitApproal;
    LinearLayout llSubmit;
    LinearLayout llCreateApproval;
    RelativeLayout rootView;
    ProgressBar progressBarApproval;
    ImageView ivApprovalStatus;
    LinearLayout llChaoSongLayout;
    /**
     * Read from the "id" extra; sent as a query value when loading and as ApprovalID when
     * cancelling or deleting.
     */
    private String approvalId;
    private String title;
    private TitleLayout titleLayout;
    private LinearLayoutManager layoutManager;
    /**
     * Labels shown in the popup menu; cleared and rebuilt on every load, and popup positions index
     * directly into it.
     */
    private List<String> operations = new ArrayList<>();
    /**
     * Backing lists handed to the staff adapters; their contents are replaced in place on each
     * load.
     */
    private List<ApprovalStaff> shenpiStaffList = new ArrayList<>();
    private List<ApprovalStaff> ccStaffList = new ArrayList<>();
    /**
     * The most recently built popup; each menu tap replaces it, and onDestroy dismisses it if it
     * is still showing.
     */
    private PopupWindow popupWindow;
    private Preferences preferences;
    /**
     * The last sheet loaded with ResultCode 0; null until the first such load, and forwarded
     * unchanged to the approve screen.
     */
    private ApprovalInfo approvalInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because every bound view is a required lookup.
        setContentView(R.layout.activity_approtal_detailed_info);
        ButterKnife.bind(this);
        // initView must run first, since initData sets the title on the titleLayout that initView
        // finds.
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the popup from outliving the activity's window.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(ApprotalDetailedInfoActivity.this, LoginActivity.class));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here instead of in onCreate repeats the fetch on every return to this screen,
        // including the first showing.
        loadApprovalSheet();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit_approal:
                Intent intent = new Intent(ApprotalDetailedInfoActivity.this, ApproveApprovalOrderActivity.class);
                // Passed as an extra under "approvalInfoFlag"; ApprovalInfo must be Serializable
                // or Parcelable for this putExtra to apply.
                intent.putExtra("approvalInfoFlag", approvalInfo);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void initView() {
        titleLayout = findViewById(R.id.title_layout);
        // The right-hand menu icon starts hidden and is shown only after a load finds at least one
        // operation.
        titleLayout.setCloseVisible(true).setRight3Visible(false).setRight3Image(R.mipmap.gengertu).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(ApprotalDetailedInfoActivity.this, MainActivity.class);
                // With CLEAR_TOP, an existing MainActivity in the task is brought forward and the
                // activities above it, this one included, are finished.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                showOperationPopup(operations);

            }
        });
        preferences = new Preferences(this);
        layoutManager = new LinearLayoutManager(this);
        recycleShenpiPerson.setLayoutManager(layoutManager);
        // Four columns; vertical scrolling is turned off so the grid does not scroll on its own
        // inside the page.
        recycleChaoSongPerson.setLayoutManager(new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
    }

    private void initData() {
        approvalId = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        // An empty title leaves the title bar unchanged, and a successful load later overwrites it
        // with the template name.
        if (!TextUtils.isEmpty(title)) {
            titleLayout.setTitle(title);
        }
    }

    /**
     * Maps a popup position back to its label. With both actions allowed, position 0 cancels and
     * position 1 deletes; any other label does nothing.
     */
    private void onOperationSelected(int position) {
        String content = operations.get(position);
        if ("撤销".equals(content)) {
            cancelApproval(approvalId);
        } else if ("删除".equals(content)) {
            deleteApproval(approvalId);
        }
    }

    /**
     * 获取审批单
     */
    private void loadApprovalSheet() {
        // The query is built by plain concatenation: the constant prefix is followed directly by
        // the user id, then the space and approval ids.
        String approvalSheeturl = ConstantValue.getApprovalSheetUrl + preferences.getUserId() + "&serviceSpaceId=" + preferences.getServiceSpaceId() + "&approvalId=" + approvalId;
        LogUtils.log("ApprotalDetailedInfoAct", "approvalSheeturl:" + approvalSheeturl);
        HttpRequestUtils.httpGet(approvalSheeturl, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtils.log("ApprotalDetailedInfoAct", "approvalSheetOnSuccess:" + result);
                // Cleared before parsing, so a non-zero ResultCode or a parse error leaves the
                // menu empty and hidden.
                operations.clear();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    // Only ResultCode 0 updates the screen; other codes leave the previous content
                    // in place.
                    if (resultCode == 0) {
                        Gson gson = new Gson();
                        ApprovalInfoItemResult itemResult = gson.fromJson(result, ApprovalInfoItemResult.class);
                        ApprovalInfo approvalInfo = itemResult.getResultValue();
                        // Stored before the views are filled, so the submit button always forwards
                        // the sheet currently on screen.
                        ApprotalDetailedInfoActivity.this.approvalInfo = approvalInfo;

                        List<FieldValue> fieldValues = approvalInfo.getFieldValues();

                        showApprovalInfo(approvalInfo);

                        createItemViews(fieldValues);
                        // Cancel is added before delete, so the popup lists them in that order.
                        if (approvalInfo.getCanCancel() == 1) {
                            operations.add("撤销");
                        }
                        if (approvalInfo.getCanDelete() == 1) {
                            operations.add("删除");
                        }

                    }
                    // The menu icon shows only when at least one operation was allowed.
                    if (operations.size() > 0) {
                        titleLayout.setRight3Visible(true);
                    } else {
                        titleLayout.setRight3Visible(false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Fills the header, the staff lists and the status area from one sheet. It then sets fresh
     * adapters over the shared lists.
     */
    private void showApprovalInfo(ApprovalInfo approvalInfo) {
        String staffname = approvalInfo.getOriginatorName();
        tvStaffName.setText(staffname);
        titleLayout.setTitle(approvalInfo.getTemplateName());
        String staffHeadImg = approvalInfo.getOriginatorHeadImg();
        int approvalStatus = approvalInfo.getApprovalStatus();
        List<ApprovalStaff> approvalProcessList = approvalInfo.getApprovalProcessList();
        // The process list is copied only when it holds entries.
        if (approvalProcessList != null) {
            if (approvalProcessList.size() > 0) {
                shenpiStaffList.clear();
                shenpiStaffList.addAll(approvalProcessList);
            }
        }
        List<ApprovalStaff> approvalCCList = approvalInfo.getApprovalCCList();
        if (approvalCCList != null) {
            ccStaffList.clear();
            ccStaffList.addAll(approvalCCList);
            if (ccStaffList.size() > 0) {
                // A rejected (2) or cancelled (4) sheet hides the CC section even when it has
                // recipients. For example, status 3 with two CC staff shows both the heading and
                // the grid.
                if (approvalStatus == 2 || approvalStatus == 4) {
                    llChaoSongLayout.setVisibility(View.GONE);
                    recycleChaoSongPerson.setVisibility(View.GONE);

                } else {
                    llChaoSongLayout.setVisibility(View.VISIBLE);
                    recycleChaoSongPerson.setVisibility(View.VISIBLE);
                }
            } else {
                llChaoSongLayout.setVisibility(View.GONE);
                recycleChaoSongPerson.setVisibility(View.GONE);
            }

        }
        LogUtils.log("ApprotalDetailedInfoAct", "CanApproval-:" + approvalInfo.getCanApproval());
        // 审批状态：1、审批中。2、审批拒绝。  3、审批通过。 4、审批撤销。
        if (approvalStatus == 1) {//审批中
            tvApproalStatus.setText("待审批");
            tvApproalStatus.setTextColor(Color.parseColor("#89C4F4"));
            if (approvalInfo.getCanApproval() == 1) {
                llSubmit.setVisibility(View.VISIBLE);
            } else {
                llSubmit.setVisibility(View.GONE);
            }
        } else if (approvalStatus == 2) {//2 审批拒绝
            tvApproalStatus.setText("审批拒绝");
            ivApprovalStatus.setVisibility(View.VISIBLE);
            tvApproalStatus.setTextColor(Color.RED);
            ivApprovalStatus.setImageResource(R.drawable.failuredk);
            llSubmit.setVisibility(View.GONE);
        } else if (approvalStatus == 3) {
            tvApproalStatus.setText("审批通过");
            ivApprovalStatus.setVisibility(View.VISIBLE);
            tvApproalStatus.setTextColor(Color.parseColor("#65AC3B"));
            ivApprovalStatus.setImageResource(R.drawable.passdk);
            llSubmit.setVisibility(View.GONE);
        } else if (approvalStatus == 4) {
            tvApproalStatus.setText("审批撤销");
            ivApprovalStatus.setVisibility(View.VISIBLE);
            tvApproalStatus.setTextColor(Color.parseColor("#999999"));
            ivApprovalStatus.setImageResource(R.drawable.yuanquxiao);
            llSubmit.setVisibility(View.GONE);
        }


        // New adapters are built on every load, each bound to the same backing lists filled above.
        ApprovalShenpiStaffAdapter shenpiStaffAdapter = new ApprovalShenpiStaffAdapter(this, shenpiStaffList);
        recycleShenpiPerson.setAdapter(shenpiStaffAdapter);
        ApprovalStaffAdapter staffAdapter = new ApprovalStaffAdapter(this, ccStaffList);
        recycleChaoSongPerson.setAdapter(staffAdapter);
        tvApproalNumber.setText(approvalInfo.getNumber());
        // With no head image URL the default portrait is set directly; otherwise Picasso uses it
        // both as placeholder and on load failure.
        if (TextUtils.isEmpty(staffHeadImg)) {
            ivStaffImage.setImageResource(R.mipmap.de_default_portrait);
        } else {
            RequestCreator requestCreator = Picasso.with(ApprotalDetailedInfoActivity.this).load(staffHeadImg);
            requestCreator.error(R.mipmap.de_default_portrait);
            requestCreator.placeholder(R.mipmap.de_default_portrait);
            requestCreator.into(ivStaffImage);
        }
    }


    //撤销审批单 @Param：ApprovalID
    private void cancelApproval(String approvalId) {
        // Posts a JSON body holding just ApprovalID, and shows the progress bar until the
        // request's onFinished callback.
        String url = ConstantValue.cancelApprovalSheetUrl;
        progressBarApproval.setVisibility(View.VISIBLE);
        Map<String, Object> params = new HashMap<>();
        params.put("ApprovalID", approvalId);
        Gson gson = new Gson();
        String jsonbody = gson.toJson(params);
        HttpRequestUtils.httpPostJson(url, jsonbody, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // Hides the progress bar that was shown before the request started.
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
                        // On success the screen closes, since this sheet has been cancelled.
                        finish();
                    } else {
                        // getString throws JSONException when ErrorMsg is absent; the catch below
                        // then prints it and no toast appears.
                        String errorMsg = jsonObject.getString("ErrorMsg");
                        Toast.makeText(ApprotalDetailedInfoActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Same flow as cancelApproval against the delete URL: post ApprovalID, toast and finish on
     * ResultCode 0, otherwise toast ErrorMsg.
     */
    private void deleteApproval(String approvalId) {
        String url = ConstantValue.deleteApprovalSheetUrl;
        LogUtils.log("ApprotalDetailedInfoAct", "deleteApprovalUrl:" + url);
        progressBarApproval.setVisibility(View.VISIBLE);
        Map<String, Object> params = new HashMap<>();
        params.put("ApprovalID", approvalId);
        Gson gson = new Gson();
        String jsonbody = gson.toJson(params);
        HttpRequestUtils.httpPostJson(url, jsonbody, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // Hides the progress bar that was shown before the delete request.
                progressBarApproval.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        Toast.makeText(ApprotalDetailedInfoActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        String errorMsg = jsonObject.getString("ErrorMsg");
                        Toast.makeText(ApprotalDetailedInfoActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds a new popup on every call. It is focusable and outside-touchable, so a touch outside
     * closes it.
     */
    private void showOperationPopup(List<String> operationList) {
        View view = LayoutInflater.from(this).inflate(R.layout.approval_operation_popup, null, false);
        popupWindow = new PopupWindow(this);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.del_shape_bg));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setContentView(view);
        popupWindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);

        // A touch on the root also dismisses the popup; returning false lets the touch continue to
        // the views below.
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindow != null) {
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
                return false;
            }
        });
        ApprovalOperationAdapter operationAdapter = new ApprovalOperationAdapter(this, operationList);
        ListView operationListView = view.findViewById(R.id.lv_operation);
        operationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup is closed before the action runs, so it is gone while the request is
                // in progress.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                onOperationSelected(position);

            }
        });
        operationListView.setAdapter(operationAdapter);
        if (popupWindow != null) {
            // Anchored below the title bar's right-hand icon, shifted down by DensityUtil's
            // conversion of 10 dp.
            popupWindow.showAsDropDown(titleLayout.getRight3View(), 0, DensityUtil.dip2px(this, 10));
        }
    }

    /**
     * Clears the form container and adds one row per field in list order. Because the container is
     * emptied first, repeated loads from onResume do not duplicate rows.
     */
    private void createItemViews(List<FieldValue> fieldValues) {
        LogUtils.log("ApprotalDetailedInfoAct", "createItemView-size:" + fieldValues.size());
        llCreateApproval.removeAllViews();
        for (int i = 0; i < fieldValues.size(); i++) {
            FieldValue fieldValue = fieldValues.get(i);
            int filedType = fieldValue.getFiledType();
            // Type 9 fields show as image rows whose value is a comma-separated URL list. For
            // example, "a.jpg,b.jpg" gives two images, and tapping the second opens
            // ImageDetailActivity with both URLs and Position 1.
            if (filedType == 9) {
                ApprovalImageView approvalImageView = new ApprovalImageView(this);
                approvalImageView.setItemName(fieldValue.getCaption());
                String value = fieldValue.getValue();
                // Final so the click listener below can capture the list it passes to the image
                // viewer.
                final ArrayList<String> imageUrls = new ArrayList<>();
                // An empty value still adds the image row with its caption, but with no images and
                // no click handling.
                if (!TextUtils.isEmpty(value)) {
                    String[] split = value.split(",");
                    imageUrls.clear();
                    for (String imgUrl : split) {
                        imageUrls.add(imgUrl);
                    }
                    approvalImageView.setImageData(imageUrls);
                    approvalImageView.setOnImageItemClickLisener(new ApprovalImageView.OnImageItemClickLisener() {
                        @Override
                        public void onItemClick(int position) {
                            Intent intent = new Intent(ApprotalDetailedInfoActivity.this, ImageDetailActivity.class);
                            intent.putExtra("ImageUrlList", imageUrls);
                            intent.putExtra("Position", position);
                            startActivity(intent);
                        }
                    });
                }
                llCreateApproval.addView(approvalImageView);


            } else {
                // Every other field type shows its caption with its raw value as text.
                ApprovalItemView approvalItemView = new ApprovalItemView(ApprotalDetailedInfoActivity.this);
                approvalItemView.setItemName(fieldValue.getCaption());
                approvalItemView.setItemValue(fieldValue.getValue());
                llCreateApproval.addView(approvalItemView);
            }
        }
    }


}
