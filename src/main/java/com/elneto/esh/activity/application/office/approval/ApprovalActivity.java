/*
 * Shows the approval templates of the user's service space in a pull-to-refresh list, along with
 * count badges for pending sheets and copied sheets. It also offers three image buttons that open
 * the other approval lists. Each time the activity resumes it sends three independent HTTP GETs.
 * The template request refills approvalTemplates, a list that is shared with the adapter. When
 * that request finishes, the code hides the spinner, switches the empty-state layout, ends a pull
 * refresh if one is running and redraws the list. Tapping a template opens CreateApprovalActivity,
 * with that template attached when the list has entries.
 */
package com.elneto.esh.activity.application.office.approval;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.adapter.application.office.approval.ApprovalTypeAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.application.office.approval.ApprovalTemplate;
import com.elneto.esh.domain.application.office.approval.ApprovalTemplateResult;
import com.elneto.esh.domain.application.office.approval.ApprovalType;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 审批流管理
 */
public class ApprovalActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {


    /**
     * These view fields are package-private so that the binder in this package can assign them;
     * after unbind they are null.
     */
    TextView tvWoShenpide;
    TextView tvWoFaqide;
    TextView tvChaoSongwode;
    XListView listApproval;
    ImageView ivApprovalImg;
    TextView tvApprovalTip;
    LinearLayout llApproval;
    ProgressBar progressBarPrincipalPeople;
    TextView tvMessageChaoSongwode;
    TextView tvMessageWoShenpide;
    TextView tvMessageWoFaqide;
    TitleLayout tl;
    private List<ApprovalType> approvalTypes = new ArrayList<>();
    /**
     * The adapter holds this same list object, so it is cleared and refilled in place rather than
     * replaced; after each change, notifyDataSetChanged shows the new contents.
     */
    private List<ApprovalTemplate> approvalTemplates = new ArrayList<>();
    private ApprovalTypeAdapter approvalTypeAdapter;

    /**
     * Set only by onRefresh and cleared in onFinished, so that stopRefresh runs only for a refresh
     * the user started.
     */
    private boolean isRefreshing;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_approval;
    }

    @Override
    public void initData() {
        approvalTypes.add(new ApprovalType());
        approvalTypes.add(new ApprovalType());
        approvalTypes.add(new ApprovalType());
        approvalTypes.add(new ApprovalType());
        // The empty-state tip is set once here; no shown code changes it afterwards.
        tvApprovalTip.setText("还未设置审批模板\n请在管理后台进行设置");
        // The adapter is created here, so addListneer, which registers on it, must run after
        // initData.
        approvalTypeAdapter = new ApprovalTypeAdapter(this, approvalTemplates);
        listApproval.setAdapter(approvalTypeAdapter);
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        tl.setRightTextVisible(false);
        // Pull-to-refresh is on and load-more is off, which is why onLoadMore can stay empty.
        listApproval.setPullRefreshEnable(true);
        listApproval.setPullLoadEnable(false);
        listApproval.setXListViewListener(this);
    }

    @Override
    public void addListneer() {
        approvalTypeAdapter.setOnItemClickListener(new ApprovalTypeAdapter.OnApprovalItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //点击审批模板,启动界面
                Intent intent = new Intent(mContext, CreateApprovalActivity.class);
                // With an empty list the intent goes out without the template extra.
                if (approvalTemplates.size() > 0) {
                    // The cast needs ApprovalTemplate to implement Parcelable, or this line throws
                    // ClassCastException.
                    intent.putExtra("createApproalTempleFlag", (Parcelable) approvalTemplates.get(position));
                }
                startActivity(intent);
            }
        });
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        // Finishing removes this screen from the back stack, so Back from login cannot return to
        // it.
        finish();
    }

    @Override
    public void onRefresh() {
        isRefreshing = true;
        loadApprovalTemplates();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume keeps the badges and templates current after returning from
        // the screens opened here.
        loadPendingCount();
        loadCcCount();
        loadApprovalTemplates();
    }

    @Override
    public void onLoadMore() {

    }

    public void onViewClicked(View view) {
        // Receives taps from the three binder listeners; any other id falls through and does
        // nothing.
        switch (view.getId()) {
            case R.id.iv_myApproval:

                startActivity(new Intent(mContext, MyApprovalActivity.class));
                break;
            case R.id.iv_appliedApproval:
                startActivity(new Intent(mContext, AppliedApproalActivity.class));
                break;
            case R.id.iv_copiedApproval:
                startActivity(new Intent(mContext, CopiedApproalActivity.class));
                break;

        }
    }

    private void loadApprovalTemplates() {

        // The URL is the template endpoint constant with the service space id appended.
        HttpRequestUtils.httpGet(ConstantValue.getApprovalTemplatesUrl + getPreferences().getServiceSpaceId(), new HttpCommonCallBackListener() {

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // The list is cleared before parsing, so a non-zero ResultCode or a JSON error
                // leaves it empty. For example, ResultCode 1 gives an empty list, and onFinished
                // then shows llApproval.
                approvalTemplates.clear();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int responseCode = jsonObject.getInt("ResultCode");
                    if (responseCode == 0) {
                        // The response is parsed twice: first as JSONObject to read ResultCode,
                        // then by Gson into the typed result.
                        ApprovalTemplateResult approvalTemplateResult = new Gson().fromJson(response, ApprovalTemplateResult.class);
                        List<ApprovalTemplate> value = approvalTemplateResult.getResultValue();
                        approvalTemplates.addAll(value);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // The spinner is hidden after every completed request, whether it succeeded or
                // not.
                progressBarPrincipalPeople.setVisibility(View.GONE);
                if (approvalTemplates.size() == 0) {
                    llApproval.setVisibility(View.VISIBLE);
                } else {
                    llApproval.setVisibility(View.GONE);
                }
                // A load that onResume triggers leaves the refresh header untouched; only a user
                // pull has to be stopped.
                if (isRefreshing) {
                    isRefreshing = false;
                    listApproval.stopRefresh();
                }
                approvalTypeAdapter.notifyDataSetChanged();
            }
        });
    }

    private void loadPendingCount() {
        // The query carries serviceSpaceId, serviceNetworkId and userId, all read from the stored
        // preferences.
        HttpRequestUtils.httpGet(ConstantValue.getPendingApprovalSheetCountUrl + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&userId=" + getPreferences().getUserId(), new HttpCommonCallBackListener() {

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int responseCode = jsonObject.getInt("ResultCode");
                    // With a non-zero ResultCode the badge keeps its previous text and visibility.
                    if (responseCode == 0) {
                        int count = jsonObject.getInt("ResultValue");
                        // The badge is capped at two digits. For example, 150 shows "99+", 7 shows
                        // "7", and 0 or a negative count hides it.
                        if (count > 99) {
                            tvMessageWoShenpide.setText("99+");
                            tvMessageWoShenpide.setVisibility(View.VISIBLE);
                        } else if (count > 0) {
                            tvMessageWoShenpide.setText("" + count);
                            tvMessageWoShenpide.setVisibility(View.VISIBLE);
                        } else {
                            tvMessageWoShenpide.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    private void loadCcCount() {
        // This mirrors loadPendingCount but uses the unread-sheet endpoint and updates the copied
        // badge. Neither count request overrides onFinished, so neither affects the spinner or the
        // refresh state.
        HttpRequestUtils.httpGet(ConstantValue.getUnreadApprovalSheetCountUrl + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&userId=" + getPreferences().getUserId(), new HttpCommonCallBackListener() {

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int responseCode = jsonObject.getInt("ResultCode");
                    if (responseCode == 0) {
                        int count = jsonObject.getInt("ResultValue");
                        if (count > 99) {
                            tvMessageChaoSongwode.setText("99+");
                            tvMessageChaoSongwode.setVisibility(View.VISIBLE);
                        } else if (count > 0) {
                            tvMessageChaoSongwode.setText("" + count);
                            tvMessageChaoSongwode.setVisibility(View.VISIBLE);
                        } else {
                            tvMessageChaoSongwode.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
