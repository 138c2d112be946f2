/*
 * Lets the user pick a reporting period and returns it to the calling screen. initView creates
 * grid adapters over two lists, and initData fills those lists and restores the caller's previous
 * choice from the intent. A tap on a preset in the grid, or a date picked in either date text
 * view, updates selectedName. The confirm button turns that name into start and end dates plus a
 * numeric type code and sends them back with setResult. initData calls dateAdapter, so initView
 * must run before it.
 */
package com.elneto.esh.activity.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.home.HomePageDateAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.common.CeShiBean;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.DateUtils;
import com.elneto.esh.view.form.DatePickerDialog;
import com.elneto.esh.view.titlelayout.TitleLayout;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class HomePageDataChooseDateActivity extends BaseAnnotationActivity {
    TitleLayout tl;
    GridView listView;
    GridView list_product_left;
    Button btn;
    TextView tv_date_start;
    TextView tv_date_end;

    private HomePageDateAdapter dateAdapter;
    /**
     * Backs dateAdapter; at most one item's checked flag is set, marking the preset currently
     * chosen.
     */
    private List<CeShiBean> dateItems = new ArrayList<>();
    private HomePageDateAdapter unitAdapter;
    /**
     * Filled in initData with every item disabled, and nothing on this screen changes them
     * afterwards.
     */
    private List<CeShiBean> unitItems = new ArrayList<>();
    private String startDate = "";
    private String endDate = "";
    /**
     * Drives the result built by the confirm button; initData replaces this default with the name
     * from the launching intent.
     */
    private String selectedName = "本月";

    protected int getLayoutId() {
        return R.layout.activity_data_choose_date;
    }

    public void addListneer() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single selection: clear every check, then check the tapped item.
                for (int i = 0; i < dateItems.size(); i++) {
                    dateItems.get(i).setChecked(false);
                }
                dateItems.get(position).setChecked(true);
                dateAdapter.notifyDataSetChanged();
                // Choosing a preset leaves custom mode; any text in the date fields stays but is
                // ignored unless a date is picked again.
                selectedName = dateItems.get(position).getName();
            }
        });
        btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Stays 1 only when selectedName matches none of the names tested below.
                int reportTimeType = 1;
                if (TextUtils.isEmpty(selectedName)) {
                    CommonUtil.showGlobalToast("请选择日期");
                    return;
                }
                // Custom mode reads both dates from the text views and stops with a toast if
                // either is empty.
                if ("自定义日期".equals(selectedName)) {
                    if (TextUtils.isEmpty(tv_date_start.getText().toString()) || TextUtils.isEmpty(tv_date_end.getText().toString())) {
                        showToast("请选择日期");
                        return;
                    } else {
                        startDate = tv_date_start.getText().toString();
                        endDate = tv_date_end.getText().toString();
                    }
                } else {
                    // For presets, DateUtils.getDateRange supplies the range, with index 0 as the
                    // start and index 1 as the end.
                    startDate = DateUtils.getDateRange(selectedName)[0];
                    endDate = DateUtils.getDateRange(selectedName)[1];
                }
                Intent intent = new Intent();
                intent.putExtra("name", selectedName);
                // Map the selected period name to its report time type code
                if (selectedName.equals("今天")) {
                    reportTimeType = 2;
                } else if (selectedName.equals("昨天")) {
                    reportTimeType = 3;
                } else if (selectedName.equals("本周")) {
                    reportTimeType = 6;
                } else if (selectedName.equals("上周")) {
                    reportTimeType = 7;
                } else if (selectedName.equals("本月")) {
                    reportTimeType = 8;
                } else if (selectedName.equals("上月")) {
                    reportTimeType = 9;
                } else if (selectedName.equals("本季度")) {
                    reportTimeType = 13;
                } else if (selectedName.equals("上一季度")) {
                    reportTimeType = 14;
                } else if (selectedName.equals("本年度")) {
                    reportTimeType = 10;
                } else if (selectedName.equals("上一年度")) {
                    reportTimeType = 11;
                } else if (selectedName.equals("自定义日期")) {
                    reportTimeType = 12;
                }
                // Example: a selectedName of "本周" sends 6, and the custom name sends 12.
                intent.putExtra("reportTimeType", reportTimeType);
                intent.putExtra("startDate", startDate);
                intent.putExtra("endDate", endDate);
                // The caller receives the extras name, reportTimeType, startDate and endDate.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Requires initView to have run first, because this ends by notifying dateAdapter.
     */
    public void initData() {
        startDate = getIntent().getStringExtra("startDate");
        endDate = getIntent().getStringExtra("endDate");
        // The custom name is not among these ten presets, so in custom mode no grid item is
        // checked.
        String[] items = {"今天", "昨天", "本周", "上周", "本月", "上月", "本季度", "上一季度", "本年度", "上一年度"};
        String[] dateUnit = {"天", "周", "月", "季", "年"};
        // The caller's previous choice replaces the default set in the field initializer.
        selectedName = getIntent().getStringExtra("name");
        dateItems.clear();
        unitItems.clear();
        for (int i = 0; i < items.length; i++) {
            CeShiBean ceShiBean = new CeShiBean();
            ceShiBean.setName(items[i]);
            ceShiBean.setEnable(true);
            dateItems.add(ceShiBean);
        }
        for (int i = 0; i < dateUnit.length; i++) {
            CeShiBean ceShiBean = new CeShiBean();
            ceShiBean.setName(dateUnit[i]);
            ceShiBean.setEnable(false);
            unitItems.add(ceShiBean);
        }
        // Custom mode restores the previous dates into the text views; otherwise the preset whose
        // name matches is checked, and a name that matches none leaves the grid unchecked.
        if ("自定义日期".equals(selectedName)) {
            tv_date_start.setText(startDate);
            tv_date_end.setText(endDate);
        } else {
            for (int i = 0; i < dateItems.size(); i++) {
                if (selectedName.equals(dateItems.get(i).getName())) {
                    dateItems.get(i).setChecked(true);
                }
            }
        }
        dateAdapter.notifyDataSetChanged();
    }

    public void initView() {
        hideLoadingDialog();
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
        // The adapters wrap the same list objects that initData later fills in place, which is why
        // a notify is enough to show the new items.
        dateAdapter = new HomePageDateAdapter(this, dateItems);
        unitAdapter = new HomePageDateAdapter(this, unitItems);
        listView.setAdapter(dateAdapter);
        list_product_left.setAdapter(unitAdapter);
    }

    /**
     * Both date text views route here, and the branch is chosen by the clicked view's id.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_date_end) {
            DatePickerDialog datePickerDialog = new DatePickerDialog(mContext);
            // Picking an end date unchecks every preset and switches to custom mode.
            datePickerDialog.setOnDateChangeListener(date -> {
                tv_date_end.setText(DateUtils.dateFormat.format(date));
                for (int j = 0; j < dateItems.size(); j++) {
                    dateItems.get(j).setChecked(false);
                }
                selectedName = "自定义日期";
                dateAdapter.notifyDataSetChanged();
            });
            datePickerDialog.setDisplayText(true, getString(R.string.please_select, tv_date_end.getHint()));
            // Preloads the picker with the field's current text; if the text is empty or not in
            // dateFormat's pattern, the ParseException is caught, setDate is skipped and the
            // dialog still shows.
            try {
                datePickerDialog.setDate(DateUtils.dateFormat.parse(tv_date_end.getText().toString()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            datePickerDialog.show();
        } else if (id == R.id.tv_date_start) {
            DatePickerDialog datePickerDialog = new DatePickerDialog(mContext);
            // Same as the end-date branch, but it writes to the start field.
            datePickerDialog.setOnDateChangeListener(date -> {
                tv_date_start.setText(DateUtils.dateFormat.format(date));
                for (int i = 0; i < dateItems.size(); i++) {
                    dateItems.get(i).setChecked(false);
                }
                dateAdapter.notifyDataSetChanged();
                selectedName = "自定义日期";
            });
            datePickerDialog.setDisplayText(true, getString(R.string.please_select, tv_date_start.getHint()));
            try {
                datePickerDialog.setDate(DateUtils.dateFormat.parse(tv_date_start.getText().toString()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            datePickerDialog.show();
        }
    }
}
