/*
 * Shows and submits the return-visit record for one work order. onCreate wires the views, reads
 * the intent extras and builds the two fixed yes/no option lists. It then requests the existing
 * record, and showReturnVisit copies that data into the labels, the option check flags, the rating
 * bar and the string fields. Both option rows open one shared list dialog, and pickerType tells
 * applyOption which label to update. On save, onClick requires both string values to be set and
 * not "-1" and the rating to be above zero; submitReturnVisit then posts them to the edit or save
 * endpoint, chosen by the isEdited extra.
 */
package com.elneto.esh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.adapter.KeyValueAdapter;
import com.elneto.esh.base.BaseActivity;
import com.elneto.esh.domain.KeyValueBean;
import com.elneto.esh.domain.ReturnVisitData;
import com.elneto.esh.utils.Preferences;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 回访页面
 */

public class ReturnVisitActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Label for the fee-check choice; showReturnVisit fills it from loaded data and applyOption
     * fills it from the dialog.
     */
    private TextView feeCheckedText;
    private TextView resolvedText;
    /**
     * String form of the loaded IsResolved code, such as "1", "0" or "-1"; onClick refuses to
     * submit while it is empty or "-1".
     */
    String resolvedValue;
    /**
     * String form of the loaded IsFeeChecked code, checked by onClick the same way as
     * resolvedValue.
     */
    String feeCheckedValue;
    //评价得分
    int serviceAttitude;
    /**
     * Free text sent as Description; it is not validated, so an empty string is submitted as is.
     */
    EditText descriptionEdit;

    ImageView imageView;

    LinearLayout container;

    TextView remarkText;

    /**
     * Taken from the "workOrderID" extra; used both in the load query and as WorkOrderID in the
     * submitted form.
     */
    private String workOrderId;

    /**
     * Always two entries in fixed order: index 0 has key "1" (resolved) and index 1 has key "0"
     * (unresolved). showReturnVisit depends on that order when it marks the checked entry.
     */
    private List<KeyValueBean> resolvedOptions = new ArrayList<>();

    /**
     * Same layout as resolvedOptions: index 0 has key "1" (matches) and index 1 has key "0"
     * (differs).
     */
    private List<KeyValueBean> feeCheckOptions = new ArrayList<>();

    /**
     * Rebuilt by every showOptionDialog call over whichever option list is being shown.
     */
    KeyValueAdapter keyValueAdapter;

    /**
     * 0 until an option row is tapped, then resolvedType or feeType; applyOption changes no label
     * while it is 0.
     */
    int pickerType = 0;

    /**
     * Compile-time constant, so it can serve as a case label in applyOption's switch.
     */
    private final int resolvedType = 1;

    private final int feeType = 2;

    /**
     * Made visible by submitReturnVisit just before the post is sent.
     */
    ProgressBar progressBar;

    private Preferences preferences;

    //是否是编辑回访记录
    private boolean isEdited;

    /**
     * Holds the most recently opened option dialog; each showOptionDialog call replaces it.
     */
    AlertDialog selectDialog;

    /**
     * Looked up in initView; initData changes its text when editing, so initView has to run first.
     */
    private TextView titleText;

    /**
     * Read from the intent; decides whether the home button opens MainActivity with fragment_type
     * 1 or 2.
     */
    private boolean isFragmentIndexOrder;

    int evaluated = 0;

    /**
     * Int extra that defaults to 0; sent both in the load query and, as a string, in the submitted
     * form.
     */
    int isCustomerEvaluate;

    List<KeyValueBean> evaluationOptions = new ArrayList<>();

    int selectedIndex = -1;

    /**
     * 评价得分
     */
    private RatingBar ratingBar;

    /**
     * Reads the intent extras and fills the option lists. It runs once from onCreate; a second
     * call would append duplicate option entries.
     */
    private void initData() {

        preferences = new Preferences(this);
        // When the extra is absent it defaults to false, and submitReturnVisit then uses the save
        // endpoint rather than the edit endpoint.
        isEdited = getIntent().getBooleanExtra("isEdited", false);

        workOrderId = getIntent().getStringExtra("workOrderID");

        isCustomerEvaluate = getIntent().getIntExtra("IsCustomerEvaluate", 0);

        isFragmentIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        // The title is changed only in edit mode; otherwise the text from the layout stays.
        if (isEdited) {
            titleText.setText("修改回访");
        }

        // Both lists are filled before loadReturnVisit is called, so the get(0) and get(1) calls
        // in showReturnVisit find their entries.
        initFeeOptions();
        initResolveOptions();
    }

    /**
     * 初始化view
     */
    private void initView() {
        // Every clickable view uses this activity as its listener, and onClick tells them apart by
        // view id.
        findViewById(R.id.img5).setOnClickListener(this);
        findViewById(R.id.btn_save).setOnClickListener(this);
        findViewById(R.id.ll_isSolved).setOnClickListener(this);
        findViewById(R.id.ll_isFee).setOnClickListener(this);
        findViewById(R.id.float_button).setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.taglayout_accessory);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        resolvedText = (TextView) findViewById(R.id.tv_isSolved);
        feeCheckedText = (TextView) findViewById(R.id.tv_isFee);
        descriptionEdit = (EditText) findViewById(R.id.et_description);
        imageView = (ImageView) findViewById(R.id.img_signer);
        container = (LinearLayout) findViewById(R.id.ll_sign);
        remarkText = (TextView) findViewById(R.id.tv_signer_name);
        ratingBar = (RatingBar) findViewById(R.id.ratingbar);
    }

    /**
     * Plays the back animation after every finish call, including the ones from launchLogin and
     * the home button.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_info_back_in, R.anim.activity_info_back_out);
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(ReturnVisitActivity.this, LoginActivity.class));
        finish();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ll_isSolved: //是否解决问题
                // pickerType is set before the dialog opens so that applyOption later writes to
                // the resolved label.
                pickerType = resolvedType;
                showOptionDialog("请选择问题解决情况", resolvedOptions);
                break;
            case R.id.ll_isFee: //费用核对情况
                pickerType = feeType;
                showOptionDialog("请选择费用核对情况", feeCheckOptions);
                break;

            case R.id.img5:
                finish();
                break;

            // Home button: fragment_type is 1 when the screen was opened from the index order list
            // and 2 otherwise, and this screen is finished afterwards.
            case R.id.float_button:
                if (isFragmentIndexOrder) {
                    Intent intent = new Intent(ReturnVisitActivity.this, MainActivity.class);
                    intent.putExtra("fragment_type", 1);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(ReturnVisitActivity.this, MainActivity.class);
                    intent.putExtra("fragment_type", 2);
                    startActivity(intent);
                }
                finish();
                break;

            case R.id.btn_save: //提交回访

                String description = descriptionEdit.getText().toString();
                // resolvedValue is empty until data has loaded and is "-1" when the server reports
                // no value; for example, a loaded IsResolved of -1 becomes "-1" and only the toast
                // is shown.
                if (TextUtils.isEmpty(resolvedValue) || "-1".equals(resolvedValue)) {
                    Toast.makeText(ReturnVisitActivity.this, "请选择问题解决情况", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(feeCheckedValue) || "-1".equals(feeCheckedValue)) {
                    Toast.makeText(ReturnVisitActivity.this, "请选择费用核对情况", Toast.LENGTH_SHORT).show();
                    return;
                }


                // 0 means no rating has been given, and any value of 0 or less blocks submission.
                if (serviceAttitude <= 0) {
                    Toast.makeText(this, "请选择满意度评价", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The rating is sent as a string; for example, 4 is sent as "4".
                submitReturnVisit(workOrderId, resolvedValue, feeCheckedValue, serviceAttitude + "", description, preferences.getUserId());
                break;

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: the layout comes first, then initView (views), then initData (which
        // needs titleText and sets workOrderId), then the load (which needs workOrderId), and the
        // rating listener last.
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_info_in, R.anim.activity_info_out);
        setContentView(R.layout.activity_return_visit);
        initView();
        initData();
        loadReturnVisit(workOrderId);
        bindRatingListener();
    }

    /**
     * Fixed entries: key "1" for resolved at index 0 and key "0" for unresolved at index 1. This
     * matches the index use in showReturnVisit.
     */
    private void initResolveOptions() {
        KeyValueBean resolveValueBean = new KeyValueBean();
        resolveValueBean.setKey("1");
        resolveValueBean.setValue("已解决");

        KeyValueBean unresolveValueBean = new KeyValueBean();
        unresolveValueBean.setKey("0");
        unresolveValueBean.setValue("未解决");

        resolvedOptions.add(resolveValueBean);
        resolvedOptions.add(unresolveValueBean);
    }

    private void bindRatingListener() {
        // The listener receives this activity.
        ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));
    }

    /**
     * Builds the fee options in the same key and index layout as the resolve options; the local
     * variable names are reused from that method.
     */
    private void initFeeOptions() {
        KeyValueBean resolveValueBean = new KeyValueBean();
        resolveValueBean.setKey("1");
        resolveValueBean.setValue("一致");

        KeyValueBean unresolveValueBean = new KeyValueBean();
        unresolveValueBean.setKey("0");
        unresolveValueBean.setValue("有偏差");

        feeCheckOptions.add(resolveValueBean);
        feeCheckOptions.add(unresolveValueBean);
    }

    /**
     * 获取回访记录
     *
     * @param workOrderId
     */
    private void loadReturnVisit(String workOrderId) {
        // The query carries the work order id and the isCustomerEvaluate flag read in initData.
        String url = "http://203.0.113.10:8081/api/WorkOrder/GetReturnVisit?workOrderId=" + workOrderId + "&IsCustomerEvaluate=" + isCustomerEvaluate;
        LogUtils.log("TAG", "回访Url：" + url);
        // The callback receives this activity.
        HttpRequestUtils.get(url, new ReturnVisitCallback(this));
    }

    /**
     * 显示回访的数据
     *
     * @param visitData
     */
    final void showReturnVisit(ReturnVisitData visitData) {
        // Package-private so that other classes in this package can call it. For each code, -1
        // only sets the hint, 1 checks index 0, and any other value checks index 1. For example,
        // an IsFeeChecked of 0 shows "有偏差", checks feeCheckOptions[1] and stores "0".
        if (visitData.getResultValue().getIsFeeChecked() == -1) {
            feeCheckedText.setHint("请选择（必填）");
        } else if (visitData.getResultValue().getIsFeeChecked() == 1) {
            feeCheckedText.setText("一致");
            feeCheckOptions.get(0).setChecked(true);

        } else {
            feeCheckedText.setText("有偏差");
            feeCheckOptions.get(1).setChecked(true);
        }

        if (visitData.getResultValue().getIsResolved() == -1) {
            resolvedText.setHint("请选择（必填）");
        } else if (visitData.getResultValue().getIsResolved() == 1) {
            resolvedText.setText("已解决");
            resolvedOptions.get(0).setChecked(true);
        } else {
            resolvedText.setText("未解决");
            resolvedOptions.get(1).setChecked(true);
        }


        //满意度评价
        String isEvaluted = visitData.getResultValue().getEvaluation().getKey();
        // Both codes are stored as strings, so an unset -1 becomes "-1", which the save check in
        // onClick rejects.
        feeCheckedValue = visitData.getResultValue().getIsFeeChecked() + "";
        resolvedValue = visitData.getResultValue().getIsResolved() + "";

        // A null key leaves serviceAttitude unchanged (0 on first load); a key such as "4" gives
        // 4, and a non-numeric key makes Integer.parseInt throw NumberFormatException.
        if (isEvaluted != null) {
            serviceAttitude = Integer.parseInt(isEvaluted);
        }
        LogUtils.log("ReturnVisitActivity", "isEvaluted-:" + isEvaluted);
        LogUtils.log("ReturnVisitActivity", "mServiceAttitude:" + serviceAttitude);
        // The stored score is pushed into the bar, so a score of 4 shows four filled stars.
        ratingBar.setRating(serviceAttitude);
        ratingBar.setNumStars(5);//设置星星数
        // A step of 1.0 restricts the bar to whole-star values from 0 to the five stars set above.
        ratingBar.setStepSize(1.0f);//设置每次最小改变幅度


    }

    /**
     * @param title
     * @param options
     */
    private void showOptionDialog(String title, final List<KeyValueBean> options) {

        // show() is called before setContentView and the lookups below, which all go through the
        // dialog's window.
        selectDialog = new AlertDialog.Builder(ReturnVisitActivity.this).create();
        selectDialog.show();
        // Touching outside does not close the dialog; it is left to the cancel view and confirm
        // listeners.
        selectDialog.setCanceledOnTouchOutside(false);

        // The adapter works over the list passed in, so the check flags set by showReturnVisit are
        // on the same beans it shows.
        keyValueAdapter = new KeyValueAdapter(ReturnVisitActivity.this, options);

        selectDialog.setContentView(R.layout.layout_select_dialog);
        ListView listView = (ListView) selectDialog.getWindow().findViewById(R.id.lv_select);
        TextView titleText = (TextView) selectDialog.getWindow().findViewById(R.id.socialize_text_view);
        TextView confirmBtn = (TextView) selectDialog.getWindow().findViewById(R.id.socialize_image_view);
        titleText.setText(title);

        listView.setAdapter(keyValueAdapter);

        // The cancel view gets its own listener, which receives this activity.
        selectDialog.getWindow().findViewById(R.id.snapMargins).setOnClickListener(new DialogCancelListener(this));

        // The confirm and item listeners both receive the list that is being shown.
        confirmBtn.setOnClickListener(new ReturnVisitOptionConfirmListener(this, options));

        listView.setOnItemClickListener(new ReturnVisitOptionItemListener(this, options));
    }

    /**
     * 应用选择
     *
     * @param position
     * @param options
     */
    private void applyOption(int position, List<KeyValueBean> options) {
        // Takes the display text of the chosen entry; for example, position 1 of feeCheckOptions
        // writes "有偏差" to feeCheckedText. When pickerType is 0, no case matches and nothing
        // changes.
        String select = options.get(position).getValue();
        switch (pickerType) {
            case resolvedType: //问题解决情况
                resolvedText.setText(select);

                break;

            case feeType: //费用核对情况
                feeCheckedText.setText(select);
                break;

        }
    }

    /**
     * 提交回访
     *
     * @param workOrderId
     * @param resolved
     * @param feeChecked
     * @param evaluated
     * @param description
     * @param userId
     */
    private void submitReturnVisit(String workOrderId, String resolved, String feeChecked, String evaluated, String description, String userId) {
        String url;

        // isEdited, read from the intent, selects the edit endpoint; otherwise the save endpoint
        // is used.
        if (isEdited) {
            url = "http://203.0.113.10:8081/api/WorkOrder/EditReturnVisit";
        } else {
            url = "http://203.0.113.10:8081/api/WorkOrder/SaveReturnVisit";
        }

        // Every value is sent as a string form field, with the key names shown here.
        Map<String, String> requestBody = new HashMap<>();
        requestBody.put("WorkOrderID", workOrderId);
        requestBody.put("IsResolved", resolved);
        requestBody.put("IsFeeChecked", feeChecked);
        requestBody.put("Evaluation", evaluated);
        requestBody.put("Description", description);
        requestBody.put("IsCustomerEvaluate", isCustomerEvaluate + "");

        LogUtils.log("TAG", "isEvaluated:" + this.evaluated);
        requestBody.put("UserID", userId);

        // The progress bar is shown before the asynchronous post; nothing in this method hides it.
        progressBar.setVisibility(View.VISIBLE);
        HttpRequestUtils.post(url, requestBody, new SubmitReturnVisitCallback(this));
    }

    /**
     * 满意度 文案转换
     *
     * @param rating
     * @return
     */
    private String ratingLabel(int rating) {
        // Maps a rating of 1 to 5 to its satisfaction label; for example, 3 gives "一般". Any other
        // value, such as 0, returns an empty string.
        String ret = "";
        switch (rating) {
            case 1:
                ret = "非常不满意";
                break;
            case 2:
                ret = "不满意";
                break;
            case 3:
                ret = "一般";
                break;
            case 4:
                ret = "满意";
                break;
            case 5:
                ret = "非常满意";
                break;
        }
        return ret;
    }


}
