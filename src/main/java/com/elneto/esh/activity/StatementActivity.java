/*
 * Lists the staff member's settlement statements for one month and shows their summed amount.
 * initView wires the views, and initData attaches the adapter over statementItems and loads the
 * current month. Pull-to-refresh reloads currentMonth, and tapping the month bar opens a month
 * picker whose onDateChanged2 stores the new month and reloads. loadStatements compares each
 * reply's month with currentMonth so only the latest selection is shown, and showStatements
 * refills the shared statementItems list that the adapter draws from. Tapping a row opens that
 * statement's details with its id and period.
 */
package com.elneto.esh.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.StatementInfoAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.StatementData;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.form.DatePickerDialog;
import com.elneto.esh.view.XListView;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import com.elneto.esh.activity.launch.LoginActivity;

/**
 * @description 结账单
 */
public class StatementActivity extends BaseAnnotationActivity implements View.OnClickListener, XListView.IXListViewListener, DatePickerDialog.OnDateChangeListener {

    /**
     * Backing list shared with the adapter; it is cleared and refilled in place, so the adapter
     * keeps the same list reference.
     */
    private List<StatementData.JieSaunDanInfo> statementItems = new ArrayList<>();
    private StatementInfoAdapter adapter;
    private XListView listView;
    private ImageView backIcon;
    private LinearLayout filterLayout;
    private CheckBox filterCheckBox;
    private TextView totalText;
    /**
     * Month key in yyyy-MM form, used for the request parameter, the month label and the
     * stale-reply check.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
    /**
     * The month whose statements should be on screen; every reload and the stale-reply check read
     * it.
     */
    private String currentMonth = format.format(new Date());
    private TextView monthText;
    /**
     * Always two decimals, so a total of 15.5 is shown as 15.50.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");
    private LinearLayout emptyLayout;
    private ImageView emptyImage;

    @Override
    public void initView() {
        emptyLayout = (LinearLayout) findViewById(R.id.unread_empty);
        emptyImage = (ImageView) findViewById(R.id.unread_empty_image);
        backIcon = (ImageView) findViewById(R.id.back_btn);
        monthText = (TextView) findViewById(R.id.month);
        monthText.setText(format.format(new Date()));
        filterCheckBox = (CheckBox) findViewById(R.id.checkbox);
        totalText = (TextView) findViewById(R.id.net_fund_month);
        filterLayout = (LinearLayout) findViewById(R.id.statement_month_layout);
        listView = (XListView) findViewById(R.id.statement_list);
        // Only pull-to-refresh is enabled; onLoadMore is left empty.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        filterLayout.setOnClickListener(this);
        backIcon.setOnClickListener(this);
    }

    @Override
    public void initData() {
        setupList();
        loadStatements(format.format(new Date()));
    }

    @Override
    public void addListneer() {
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(mContext, LoginActivity.class));
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_statement;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.statement_month_layout:
                // The checkbox acts as an indicator that the picker is open; it is unchecked again
                // when the picker is dismissed or a month is chosen.
                if (!filterCheckBox.isChecked()) {
                    filterCheckBox.setChecked(true);
                } else {
                    filterCheckBox.setChecked(false);
                }
                showDatePicker();
                break;
            case R.id.back_btn:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Emptied before the reload; the adapter sees the change once showStatements or the
        // offline branch notifies it.
        statementItems.clear();
        loadStatements(currentMonth);
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * times is the month requested; it is final so the callback can compare it with currentMonth
     * when the reply arrives.
     */
    private void loadStatements(final String times) {
        if (CommonUtil.isNetworkAvailable(mContext)) {
            String url = "http://app.service.example/api/WorkOrder/GetStaffStatementOrders?serviceNetworkId=" + getPreferences().getStringValue("ServiceNetworkID") + "&userId=" + getPreferences().getUserId() + "&month=" + times;
            HttpRequestUtils.httpGet(url, new HttpCommonCallBackListener() {
                @Override
                public void onFinished() {
                    super.onFinished();
                    listView.stopLoadMore();
                    listView.stopRefresh();
                    listView.setRefreshTime(getResources().getString(R.string.just_now));
                    hideLoadingDialog();
                }

                @Override
                public void onSuccess(String response) {
                    super.onSuccess(response);
                    // A reply for a month the user has since moved away from is dropped. For
                    // example, picking a new month before the first load returns leaves only the
                    // new month's reply to fill the list.
                    if (!times.equals(currentMonth)) {
                        return;
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // Only ResultCode 0 reaches showStatements; any other code zeroes the
                        // total and shows the empty view instead of the list.
                        if (jsonObject.getInt("ResultCode") == 0) {
                            showStatements(response);
                        } else {
                            totalText.setText("¥" + decimalFormat.format(0.0f));
                            emptyLayout.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            // Without a network no request is made. The refresh spinner stops, the list is redrawn
            // from whatever statementItems holds, and the empty view shows the no-network image.
            showToast(getString(R.string.network_is_not_available));
            hideLoadingDialog();
            listView.stopRefresh();
            adapter.notifyDataSetChanged();
            emptyLayout.setVisibility(View.VISIBLE);
            emptyImage.setImageResource(R.drawable.zwwl2x);
        }
    }

    private void setupList() {
        adapter = new StatementInfoAdapter(mContext, statementItems);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position is shifted down by one before indexing statementItems, so
                // position 1 opens the first statement.
                position -= 1;
                Intent intent = new Intent(mContext, StatementDetailActivity.class);
                intent.putExtra("jieSuanId", statementItems.get(position).getID());
                intent.putExtra("startTime", statementItems.get(position).getStartDate());
                intent.putExtra("endTime", statementItems.get(position).getEndDate());
                startActivity(intent);
            }
        });
    }

    private void showDatePicker() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext);
        datePickerDialog.setDisplayText(true, "请选择月份");
        datePickerDialog.setOnDateChangeListener(this);
        datePickerDialog.show();
        datePickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if(filterCheckBox.isChecked()) {
                    filterCheckBox.setChecked(false);
                }
            }
        });
    }

    @Override
    public void onDateChanged2(Date selectTime) {
        if(filterCheckBox.isChecked()) {
            filterCheckBox.setChecked(false);
        }
        // The chosen date is reduced to its yyyy-MM month, shown in the label, and loaded into an
        // emptied list.
        currentMonth = format.format(selectTime);
        monthText.setText(currentMonth);
        statementItems.clear();
        loadStatements(currentMonth);
    }

    private void showStatements(String json) {
        Gson gson = new Gson();
        StatementData statementData = gson.fromJson(json, StatementData.class);
        List<StatementData.JieSaunDanInfo> resultValue = statementData.getResultValue();
        listView.setVisibility(View.VISIBLE);
        // A null or empty result shows the empty view and a zero total; the total line below then
        // recomputes it from the same, empty list.
        if (resultValue != null && resultValue.size() > 0) {
            emptyLayout.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            totalText.setText("¥" + decimalFormat.format(0.0f));
        }
        statementItems.clear();
        if (resultValue != null) {
            statementItems.addAll(resultValue);
        }
        adapter.notifyDataSetChanged();
        float total = 0;
        for (int i = 0; i < statementItems.size(); i++) {
            // Each amount is a string parsed as a float; amounts 12.5 and 3 sum to 15.5, shown as
            // ¥15.50. A value that is not a number throws here.
            total += Float.parseFloat(statementItems.get(i).getAmount());
        }
        totalText.setText("¥" + decimalFormat.format(total));
    }
}
