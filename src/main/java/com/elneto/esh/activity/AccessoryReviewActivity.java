/*
 * Shows a screen where the user picks one of two options from a dialog list and sees the chosen
 * option's label in a result text view. initData reads the "isEdited" intent flag and fills the
 * option list, which the dialog's adapter then displays. A tap in the dialog list updates the
 * adapter's checked states and the result text. Sending the user to login starts LoginActivity and
 * closes this screen, and every finish plays a custom exit animation.
 */
package com.elneto.esh.activity;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.DialogKeyValueSelectAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.KeyValueBean;

import java.util.ArrayList;
import java.util.List;

public class AccessoryReviewActivity extends BaseAnnotationActivity implements View.OnClickListener {


    /**
     * Filled once by loadOptions. Each showSelectDialog call wraps this same list in a new
     * adapter, and the item-click handler reads labels from it by position, so the adapter rows
     * and the indexes always line up.
     */
    private List<KeyValueBean> options = new ArrayList<>();

    /**
     * Copied from the "isEdited" intent extra, and false when the extra is absent.
     */
    private boolean edited;

    private TextView resultText;

    /**
     * Replaced on every showSelectDialog call. The cancel and submit handlers read this field, not
     * a local, so they dismiss whichever dialog was created last.
     */
    private AlertDialog dialog;
    private DialogKeyValueSelectAdapter adapter;

    private TextView titleText;

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so that the exit uses these animations instead of the default
        // transition.
        overridePendingTransition(R.anim.out_from_left_anim, R.anim.out_from_left_anim_wrapper);
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this,LoginActivity.class));
        // Finishing removes this screen from the back stack, so pressing back from the login
        // screen does not return here.
        finish();
    }

    @Override
    public void addListneer() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_accessory_review;
    }

    @Override
    public void initData() {
        edited = getIntent().getBooleanExtra("isEdited",false);
        loadOptions();
    }

    @Override
    public void initView() {

        findViewById(R.id.tv_review_back).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        findViewById(R.id.rel_select).setOnClickListener(this);
        resultText = (TextView)findViewById(R.id.tv_result);
        titleText = (TextView)findViewById(R.id.tv_review_title);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_select:
                showSelectDialog("\u8bf7\u9009\u62e9\u662f\u5426\u5408\u683c");
                break;
            case R.id.tv_review_back:
                finish();
                break;
            case R.id.tv_confirm:

                break;
        }
    }

    private void showSelectDialog(String title) {
        // show is called before setContentView so that the custom layout replaces the content the
        // AlertDialog installs when it is first shown, and the findViewById calls below can then
        // find the layout's views.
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
                // The null and isShowing check turns a repeated tap after the dialog has closed
                // into a no-op.
                if (dialog!=null&&dialog.isShowing())
                    dialog.dismiss();
            }
        });
        // The choice is already applied when an item is tapped, so submit only closes the dialog.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog!=null&&dialog.isShowing())
                    dialog.dismiss();
            }
        });
        // single choice: clear all checks, then mark the tapped item
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
               adapter.clearSelection(options);
                adapter.getCheckedStates().put(position,true);
                adapter.notifyDataSetChanged();
                // The position indexes options directly: tapping row 1 shows the label of the
                // second option added by loadOptions.
                resultText.setText(options.get(position).getValue());
            }
        });

    }

    /**
     * Appends two options with keys "1" and "0" in that order. The list is not cleared first, so
     * each call adds two more entries.
     */
    private void loadOptions() {
        KeyValueBean o1 = new KeyValueBean();
        o1.setKey("1");
        o1.setValue("\u5408\u683c");
        options.add(o1);
        KeyValueBean o2 = new KeyValueBean();
        o2.setKey("0");
        o2.setValue("\u4e0d\u5408\u683c");
        options.add(o2);
        // In edit mode the screen title is replaced with a different string. Otherwise it keeps
        // the layout's text.
        if (edited) {
            titleText.setText("\u4fee\u6539\u5ba1\u6838");
        }
        if (!edited) {

        }
    }

}
