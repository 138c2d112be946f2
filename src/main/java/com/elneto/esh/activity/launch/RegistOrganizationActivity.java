/*
 * Collects an organization's full name, short name and account type as one step of registration.
 * It reads starting values from the static RegistCompanyActivity.registerBean and writes the
 * current input back to it in onStop, so the values survive moving between steps. The next button
 * validates the input and copies it into the RegistOraanization received in the intent. It then
 * passes that object on to RegistSpaceActivity. The activity registers itself with
 * MainApplication, so the title's close listener can end it through closeRegistActivity.
 */
package com.elneto.esh.activity.launch;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseActivity;
import com.elneto.esh.base.MainApplication;
import com.elneto.esh.domain.launch.RegistOraanization;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class RegistOrganizationActivity extends BaseActivity implements View.OnClickListener {

    private EditText fullNameEdit, shortNameEdit;
    private RadioButton type2Radio, type3Radio, type0Radio;
    private RadioGroup accountTypeGroup;
    private RegistOraanization registInfo;
    private TitleLayout titleLayout;
    /**
     * Holds account type 0, 2 or 3, kept in step with the radio group by its listener; it is 2
     * only until initView reads the saved bean.
     */
    private int accountType = 2;

    /**
     * Called last in initView, so checking the saved radio button does not reach this listener;
     * initView sets accountType itself for that case.
     */
    private void setListeners() {
        accountTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int radioId) {
                // Any other id leaves accountType unchanged.
                switch (radioId) {
                    case R.id.type0Radio:
                        accountType = 0;
                        break;
                    case R.id.type2Radio:
                        accountType = 2;
                        break;
                    case R.id.type3Radio:
                        accountType = 3;

                }
            }
        });
        fullNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only warns: the text is not cut, so every change that leaves 50 or more
                // characters shows the toast again, deletions included.
                if (charSequence.length() >= 50) {
                    Toast.makeText(RegistOrganizationActivity.this, "组织全称字数应该小于50字", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        shortNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same rule as the full name, with a limit of 20: at 20 characters or more every
                // change shows the toast.
                if (charSequence.length() >= 20) {
                    Toast.makeText(RegistOrganizationActivity.this, "组织简称字数应该小于20字", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void initView() {
        // The object passed in by the previous step; the next button writes this step's values
        // into it.
        registInfo = getIntent().getParcelableExtra("RegistOraanization");
        type2Radio = (RadioButton) findViewById(R.id.type2Radio);
        type3Radio = (RadioButton) findViewById(R.id.type3Radio);
        type0Radio = (RadioButton) findViewById(R.id.type0Radio);
        fullNameEdit = (EditText) findViewById(R.id.fullNameEdit);
        shortNameEdit = (EditText) findViewById(R.id.shortNameEdit);
        accountTypeGroup = (RadioGroup) findViewById(R.id.accountTypeGroup);
        titleLayout = (TitleLayout) findViewById(R.id.tl);
        titleLayout.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                MainApplication.getInstance().closeRegistActivity();
            }
        });
        findViewById(R.id.btn_fullNameDelete).setOnClickListener(this);
        findViewById(R.id.btn_shortNameDelete).setOnClickListener(this);
        findViewById(R.id.btn_next).setOnClickListener(this);
        findViewById(R.id.btn_back).setOnClickListener(this);

        //如果上个界面有则显示
        if (!TextUtils.isEmpty(RegistCompanyActivity.registerBean.getOrganizationName())) {
            fullNameEdit.setText(RegistCompanyActivity.registerBean.getOrganizationName());
        }
        if (!TextUtils.isEmpty(RegistCompanyActivity.registerBean.getOrganizationShortName())) {
            shortNameEdit.setText(RegistCompanyActivity.registerBean.getOrganizationShortName());
        }

        // Any saved type other than 2 or 3 selects type0Radio, so an unknown value falls back to
        // 0.
        if (RegistCompanyActivity.registerBean.getAccountType() == 2) {
            type2Radio.setChecked(true);
            accountType = 2;
        } else if (RegistCompanyActivity.registerBean.getAccountType() == 3) {
            type3Radio.setChecked(true);
            accountType = 3;
        } else {
            type0Radio.setChecked(true);
            accountType = 0;
        }

        setListeners();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_next:
                if (TextUtils.isEmpty(fullNameEdit.getText().toString())) {
                    Toast.makeText(RegistOrganizationActivity.this, "请输入组织全称", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(shortNameEdit.getText().toString())) {
                    Toast.makeText(RegistOrganizationActivity.this, "请输入组织简称", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (accountType != 2 && accountType != 3 && accountType != 0) {
                    Toast.makeText(RegistOrganizationActivity.this, "请选择组织类型", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The names are stored untrimmed; the changed object is then sent in the intent
                // under the same key it arrived with.
                registInfo.setOrganizationName(fullNameEdit.getText().toString());
                registInfo.setOrganizationShortName(shortNameEdit.getText().toString());
                registInfo.setAccountType(accountType);
                Intent intent = new Intent();
                intent.putExtra("RegistOraanization", registInfo);
                intent.setClass(RegistOrganizationActivity.this, RegistSpaceActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_fullNameDelete:
                fullNameEdit.setText("");
                break;
            case R.id.btn_shortNameDelete:
                shortNameEdit.setText("");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
        setContentView(R.layout.activity_regist_organization);
        // Registered so that closeRegistActivity, called from the close listener, can finish this
        // activity.
        MainApplication.getInstance().addRegistActivity(this);
        initView();
    }

    @Override
    protected void launchLogin() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        hideYiWenView();
    }

    @Override
    protected void onStop() {
        // Saves the input to the shared static bean each time the activity stops, including when
        // the next step covers it. initView then restores it the next time this step is created.
        super.onStop();
        RegistCompanyActivity.registerBean.setOrganizationName(fullNameEdit.getText().toString());
        RegistCompanyActivity.registerBean.setOrganizationShortName(shortNameEdit.getText().toString());
        RegistCompanyActivity.registerBean.setAccountType(accountType);
    }
}
