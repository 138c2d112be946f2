/*
 * Shows the current user's evaluation summary: the total count, a count for each overall score
 * from 1 to 5, and a satisfaction rate. loadEvaluation requests the figures with the
 * reportTimeType chosen by the radio group, and showEvaluation fills the text views from a
 * successful response. Each change of radio button stores a new type and reloads.
 */
package com.elneto.esh.activity.mine;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.elneto.esh.R;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.mine.EvalutionInfo;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class MyEvalutionActivity extends BaseAnnotationActivity {
    @BindView(R.id.tl)
    TitleLayout tl;
    @BindView(R.id.tv_total_count)
    TextView tv_total_count;
    @BindView(R.id.tv_value1)
    TextView tv_value1;
    @BindView(R.id.tv_value2)
    TextView tv_value2;
    @BindView(R.id.tv_value3)
    TextView tv_value3;
    @BindView(R.id.tv_value4)
    TextView tv_value4;
    @BindView(R.id.tv_value5)
    TextView tv_value5;
    @BindView(R.id.tv_satifactionRate)
    TextView tv_satifactionRate;
    @BindView(R.id.radio_group)
    RadioGroup radio_group;
    @BindView(R.id.rb1)
    RadioButton rb1;
    @BindView(R.id.rb2)
    RadioButton rb2;
    @BindView(R.id.rb3)
    RadioButton rb3;


    /**
     * Sent as reportTimeType; it starts at 1, the value rb1 sets, and becomes 1, 8 or 9 for rb1,
     * rb2 or rb3.
     */
    private int reportTimeType = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_evalution;
    }

    @Override
    public void initView() {
        tl.setRightTextVisible(false);
    }

    @Override
    public void initData() {
        loadEvaluation();
    }

    @Override
    public void addListneer() {
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.rb1:
                        // Each case stores the type for its button and refetches; a checked id
                        // outside the three buttons changes nothing.
                        rb1.setChecked(true);
                        reportTimeType = 1;
                        loadEvaluation();
                        break;
                    case R.id.rb2:
                        rb2.setChecked(true);
                        reportTimeType = 8;
                        loadEvaluation();
                        break;
                    case R.id.rb3:
                        rb3.setChecked(true);
                        reportTimeType = 9;
                        loadEvaluation();
                        break;
                }
            }
        });
    }

    @Override
    protected void launchLogin() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    private void loadEvaluation() {
        // The dialog is shown for each request and hidden in onFinished.
        showLoadingDialog();
        HttpRequestUtils.httpGet(ConstantValue.evaluationsUrl + getPreferences().getServiceSpaceId() +
                "&userId=" + getPreferences().getUserId() + "&reportTimeType=" + reportTimeType + "&startdate=&enddate="
                , new HttpCommonCallBackListener() {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        // A null body leaves the screen unchanged; a non-zero ResultCode or a body
                        // that fails to parse shows the empty view instead of the figures.
                        if (t != null) {
                            try {
                                JSONObject obj = new JSONObject(t);
                                if (obj.getInt("ResultCode") == 0) {
                                    EvalutionInfo info = new Gson().fromJson(t, EvalutionInfo.class);
                                    showEvaluation(info);
                                } else {
                                    showEmptyView();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                showEmptyView();
                            }
                        }
                    }
                });
    }

    private void showEvaluation(EvalutionInfo info) {
        // The "0.00" pattern always prints two decimals, so 66.666 becomes "66.67".
        DecimalFormat format = new DecimalFormat("0.00");
        EvalutionInfo.EvalutionData data = info.getResultValue();
        int totalCount = data.getTotalCount();
        tv_total_count.setText("" + totalCount);
        // The zero check avoids dividing by zero; with no evaluations every figure shows as zero,
        // whatever the per-score counts are.
        if (totalCount > 0) {
            // Satisfaction counts scores 4 and 5 as a share of the total; for example, 5 fives and
            // 1 four out of 8 give 6 / 8 * 100 = 75, shown as "75.00%".
            double satisfactionRate = (double) (data.getOverallCount5() + data.getOverallCount4()) / (double) totalCount * 100;
            tv_satifactionRate.setText(format.format(satisfactionRate) + "%");
            tv_value1.setText(data.getOverallCount1() + "单");
            tv_value2.setText(data.getOverallCount2() + "单");
            tv_value3.setText(data.getOverallCount3() + "单");
            tv_value4.setText(data.getOverallCount4() + "单");
            tv_value5.setText(data.getOverallCount5() + "单");
        } else {
            tv_satifactionRate.setText("0.00%");
            tv_value1.setText("0单");
            tv_value2.setText("0单");
            tv_value3.setText("0单");
            tv_value4.setText("0单");
            tv_value5.setText("0单");
        }
    }

}
