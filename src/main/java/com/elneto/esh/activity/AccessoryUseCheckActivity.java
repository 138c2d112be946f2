/*
 * Lets an approver pick a pass or fail result for a stock order passed in the intent, enter a
 * remark, and post the audit to a server. initData reads the order and a check type that chooses
 * the title, then builds two options. The selection dialog records the tapped row in
 * selectedIndex, and the confirm click turns that index into the option's key. submitAudit sends
 * the order ID, that key, the user's ID and name from preferences, and the remark as JSON. On a
 * zero result code it shows a toast and closes the screen; otherwise it shows the server's error
 * message.
 */
package com.elneto.esh.activity;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.DialogKeyValueSelectAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.KeyValueBean;
import com.elneto.esh.domain.StockOrder;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AccessoryUseCheckActivity extends BaseAnnotationActivity implements View.OnClickListener {


    /**
     * Read from the "AccessoryFlag" extra. The confirm click dereferences it to get the ID it
     * submits.
     */
    private  StockOrder order;

    private AlertDialog dialog;

    /**
     * Read from the "checkTypeFalg" extra, with -1 as the default. Only 1001 and 1002 change the
     * title; any other value leaves the layout's title unchanged.
     */
    private int checkType = 0;

    private List<KeyValueBean> options = new ArrayList<>();

    private TextView resultText,titleText;
    private EditText remarkInput;

    /**
     * -1 means nothing has been picked yet. Otherwise it is an index into options.
     */
    private int selectedIndex = -1;

    private DialogKeyValueSelectAdapter adapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_accessory_check_use;
    }

    @Override
    public void addListneer() {

    }

    @Override
    protected void launchLogin() {

    }

    @Override
    public void initData() {
        // Both extras are read before the title is chosen from checkType.
        order = getIntent().getParcelableExtra("AccessoryFlag");
        checkType = getIntent().getIntExtra("checkTypeFalg",-1);
        if (checkType == 1001) {
            titleText.setText("\u9886\u6599\u5355\u5ba1\u6838");
        }else if(checkType == 1002){
            titleText.setText("\u9000\u6599\u5355\u5ba1\u6838");
        }
        loadOptions();
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        titleText = (TextView)findViewById(R.id.tv_check_title);
        resultText = (TextView)findViewById(R.id.tv_result);
        remarkInput = (EditText) findViewById(R.id.et_remark);
        findViewById(R.id.rel_select).setOnClickListener(this);
        findViewById(R.id.tv_check_back).setOnClickListener(this);
        findViewById(R.id.btn_check_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_select:
                showSelectDialog("\u5ba1\u6838\u5904\u7406");
                break;
            case R.id.tv_check_back:
                finish();
                break;
            case R.id.btn_check_confirm:
                // without a selection the audit result is sent as null
                String auditResult = null;
                if (selectedIndex!=-1){
                    // Index 0 maps to key "1" and index 1 to key "2", so those are the only
                    // non-null values sent.
                    auditResult = options.get(selectedIndex).getKey();
                }
                // The remark is sent as typed, so an empty field sends an empty string rather than
                // null.
                submitAudit(order.getID(),auditResult,remarkInput.getText().toString());
                break;

        }

    }

    private void showSelectDialog(String title) {
        // show comes before setContentView so the custom layout replaces the dialog's default
        // content, which lets the findViewById calls below find their views.
        dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        adapter = new DialogKeyValueSelectAdapter(this,options);
        dialog.setContentView(R.layout.dialog_notice_select);
        ListView listView = (ListView) dialog.getWindow().findViewById(R.id.lv_notice);
        TextView titleTextView = (TextView) dialog.getWindow().findViewById(R.id.tv_title);
        TextView submit = (TextView) dialog.getWindow().findViewById(R.id.tv_submit);
        titleTextView.setText(title);
        listView.setAdapter(adapter);
        dialog.getWindow().findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guard makes cancel and submit harmless if the dialog has already been
                // dismissed.
                if (dialog!=null&&dialog.isShowing())
                    dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog!=null&&dialog.isShowing())
                    dialog.dismiss();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clearing every check before marking the tapped row keeps a single checked row,
                // and that row matches selectedIndex.
                adapter.clearSelection(options);
                adapter.getCheckedStates().put(position,true);
                adapter.notifyDataSetChanged();
                resultText.setText(options.get(position).getValue());
                // This is the only place selectedIndex is set. Closing the dialog with cancel
                // keeps the last tapped choice, and reopening the dialog does not reset it.
                selectedIndex = position;
            }
        });

    }

    /**
     * The keys "1" and "2" set here are the values posted as AuditResult. The labels are only
     * displayed.
     */
    private void loadOptions() {
        KeyValueBean passOption = new KeyValueBean();
        passOption.setKey("1");
        passOption.setValue("\u901a\u8fc7");
        options.add(passOption);
        KeyValueBean failOption = new KeyValueBean();
        failOption.setKey("2");
        failOption.setValue("\u672a\u901a\u8fc7");
        options.add(failOption);
    }

    private void submitAudit(String orderId,String result,String remark) {
        // A HashMap accepts the null AuditResult that is sent when nothing has been selected.
        Map<String,String> map =new HashMap<>();
        map.put("ID",orderId);
        map.put("AuditResult",result);
        map.put("ApproverID",getPreferences().getUserId());
        map.put("ApproverName",getPreferences().getUserName());
        map.put("AuditMsg",remark);
        HttpRequestUtils.httpPostJson("http://app.example/newapi/Accessory/AuditStockOrder", map, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // onFinished hides the loading dialog, whether or not onSuccess shows a toast.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getInt throws when ResultCode is missing or is not a number. The catch then
                    // only prints the stack trace, so the screen stays open with no toast.
                    int code = jsonObject.getInt("ResultCode");
                    if (code == 0) {
                        showToast("\u5ba1\u6838\u5b8c\u6210");
                        finish();
                    }else {
                        // Any non-zero code, such as 1, shows the server's ErrorMsg text and
                        // leaves the screen open so the user can retry.
                        String message = jsonObject.getString("ErrorMsg");
                        showToast(message);
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
