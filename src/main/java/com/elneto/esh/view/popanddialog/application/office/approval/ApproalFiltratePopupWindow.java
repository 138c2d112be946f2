/*
 * Shows a filter sheet for approvals with two single-choice grids: a fixed list of five statuses
 * and a list of approval templates fetched from the server with an "all" entry put first. Each tap
 * records the index and moves the check mark; the submit button turns the recorded choices into an
 * ApprovalFilter, hands it to the listener as a JSON string and closes. The constructor's order
 * matters: views are bound before initViews uses them, and initViews creates preferences before
 * loadTemplates reads the service space ID.
 */
package com.elneto.esh.view.popanddialog.application.office.approval;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elneto.esh.R;
import com.elneto.esh.adapter.application.office.approval.ApprovalFiltrateStatusAdapter;
import com.elneto.esh.adapter.application.office.approval.ApprovalFiltrateTypeAdapter;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.office.approval.ApprovalFilter;
import com.elneto.esh.domain.application.office.approval.ApprovalTemplate;
import com.elneto.esh.domain.application.office.approval.ApprovalTemplateResult;
import com.elneto.esh.domain.application.office.approval.FiltrateItem;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.utils.Preferences;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ApproalFiltratePopupWindow extends PopupWindow {

    @BindView(R.id.recycle_approval_status)
    RecyclerView recycleApprovalStatus;
    @BindView(R.id.recycle_approval_type)
    RecyclerView recycleApprovalType;
    @BindView(R.id.progressBar_appri_type)
    ProgressBar progressBarApprialType;

    @BindView(R.id.tv_approval_status_name)
    TextView tvApprovalStatusName;
    @BindView(R.id.btn_submit_filtrate)
    Button btnSubmitFiltrate;

    private ApprovalFiltrateTypeAdapter typeAdapter;
    private ApprovalFiltrateStatusAdapter statusAdapter;

    private Preferences preferences;
    private OnFiltrateConditionSubmitListener listener;

    /**
     * -1 means the user has not tapped that grid, so submit leaves the field unset even though the
     * "all" entry is shown checked.
     */
    private int selectedStatusIndex = -1; //审批状态选中项下标
    private int selectedTemplateIndex = -1; //审批类型选中项下标

    /**
     * Handed to the adapters as they are, so they are only mutated in place.
     */
    private List<FiltrateItem> statusItems = new ArrayList<>();
    private List<ApprovalTemplate> templateItems = new ArrayList<>();

    public ApproalFiltratePopupWindow(Context context) {
        this(context, null);
    }

    public ApproalFiltratePopupWindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public ApproalFiltratePopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFocusable(true);
        setOutsideTouchable(false);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_window_approval_filtrate, null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);

        initViews(context);
        bindAdapterClicks();
        // The template grid shows its progress bar until this request finishes.
        loadTemplates(preferences.getServiceSpaceId());
    }

    private void bindAdapterClicks() {
        // Unchecks every item then checks the tapped one, so only the tapped status stays checked.
        statusAdapter.setOnItemClickListener(new ApprovalFiltrateStatusAdapter.OnStatusItemClickListener() {
            @Override
            public void onItemClick(int position) {
                selectedStatusIndex = position;
                for (FiltrateItem item : statusItems) {
                    item.setChecked(false);
                }
                statusItems.get(position).setChecked(true);
                statusAdapter.notifyDataSetChanged();
            }
        });

        // Same single-check rule for templates; the index counts the prepended "all" entry as 0.
        typeAdapter.setOnTemplateItemClickListener(new ApprovalFiltrateTypeAdapter.OnTemplateItemClickListener() {
            @Override
            public void onItemClick(int position) {
                selectedTemplateIndex = position;
                for (ApprovalTemplate template : templateItems) {
                    template.setChecked(false);
                }
                templateItems.get(position).setChecked(true);
                typeAdapter.notifyDataSetChanged();
            }
        });
    }

    public void setOnFiltrateConditionSubmitListener(OnFiltrateConditionSubmitListener listener) {
        this.listener = listener;
    }

    /**
     * Hides the status label and grid; a status tapped before hiding is still submitted.
     */
    public void hideStatusViews() {
        tvApprovalStatusName.setVisibility(View.GONE);
        recycleApprovalStatus.setVisibility(View.GONE);
    }

    private void initViews(Context context) {
        preferences = new Preferences(context);
        LogUtils.log("ApproalFiltratePopupWin", "onViewCreated筛选页面");
        initStatusItems();
        statusAdapter = new ApprovalFiltrateStatusAdapter(context, statusItems);
        typeAdapter = new ApprovalFiltrateTypeAdapter(context, templateItems);
        // Two columns for templates and three for statuses; vertical scrolling is turned off so
        // the grids don't scroll on their own inside the popup.
        recycleApprovalType.setLayoutManager(new GridLayoutManager(context, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recycleApprovalStatus.setLayoutManager(new GridLayoutManager(context, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recycleApprovalStatus.setAdapter(statusAdapter);
        recycleApprovalType.setAdapter(typeAdapter);
    }

    /**
     * 初始化申批状态列表
     */
    private void initStatusItems() {
        // Status codes 0 to 4 are what submit copies into the filter; the "all" entry, code 0,
        // starts checked, matching the status grid's first cell.
        FiltrateItem itemAll = new FiltrateItem();
        itemAll.setName("全部");
        itemAll.setStatus(0);
        itemAll.setChecked(true);
        statusItems.add(itemAll);

        FiltrateItem item1 = new FiltrateItem();
        item1.setName("待审批");
        item1.setStatus(1);
        statusItems.add(item1);

        FiltrateItem item2 = new FiltrateItem();
        item2.setName("审批拒绝");
        item2.setStatus(2);
        statusItems.add(item2);

        FiltrateItem item3 = new FiltrateItem();
        item3.setName("审批通过");
        item3.setStatus(3);
        statusItems.add(item3);

        FiltrateItem item5 = new FiltrateItem();
        item5.setName("审批撤销");
        item5.setStatus(4);
        statusItems.add(item5);
    }

    private void loadTemplates(String spaceId) {
        // Clearing first means a reload never appends to old templates.
        templateItems.clear();
        String templatesUrl = ConstantValue.getApprovalTemplatesUrl + spaceId;
        LogUtils.log("ApproalFiltratePopupWin", "templatesUrl:" + templatesUrl);
        HttpRequestUtils.httpGet(templatesUrl, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // The spinner is hidden and the grid refreshed here, so an empty grid, not a
                // spinner, remains when onSuccess adds nothing.
                progressBarApprialType.setVisibility(View.GONE);
                typeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtils.log("ApproalFiltratePopupWin", "ApproalFiltratePopupWindow-result:" + result);
                try {
                    JSONObject object = new JSONObject(result);
                    int resultCode = object.getInt("ResultCode");
                    // Templates are added only when ResultCode is 0; any other code leaves the
                    // grid empty.
                    if (resultCode == 0) {
                        ApprovalTemplateResult templateResult = new Gson().fromJson(result, ApprovalTemplateResult.class);
                        LogUtils.log("ApproalFiltratePopupWin", "ApprovalTemplates--:" + new Gson().toJson(templateResult));
                        List<ApprovalTemplate> resultValue = templateResult.getResultValue();

                        // The prepended entry has an empty ID, so choosing it submits an empty
                        // templateid, and it sits at index 0 ahead of the server's templates.
                        ApprovalTemplate templateAll = new ApprovalTemplate();
                        templateAll.setName("全部");
                        templateAll.setID("");
                        templateAll.setChecked(true);
                        templateItems.add(templateAll);

                        templateItems.addAll(resultValue);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick(R.id.btn_submit_filtrate)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit_filtrate:
                if (listener != null) {
                    ApprovalFilter filter = new ApprovalFilter();
                    // Tapping "all" at index 0 sets status 0 explicitly, which differs from never
                    // tapping, where setStatus is not called at all.
                    if (selectedStatusIndex != -1) {
                        filter.setStatus(statusItems.get(selectedStatusIndex).getStatus());
                    }
                    if (selectedTemplateIndex != -1) {
                        filter.setTemplateid(templateItems.get(selectedTemplateIndex).getID());
                    }
                    LogUtils.log("ApproalFiltratePopupWin", "onFiltrateConditionSubmit:" + new Gson().toJson(filter));
                    // The listener receives the filter serialized by Gson, not the object.
                    listener.onSubmit(new Gson().toJson(filter));
                }
                // The sheet closes on submit whether or not a listener is set.
                if (isShowing()) {
                    dismiss();
                }
                break;
        }
    }

    /**
     * Called once per submit with the JSON text of the chosen filter.
     */
    public interface OnFiltrateConditionSubmitListener {
        void onSubmit(String filterConditions);
    }
}
