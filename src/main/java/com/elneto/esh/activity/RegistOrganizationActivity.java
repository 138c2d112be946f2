/*
 * Second registration step: collects the organization's full name, short name and account type. It
 * adds them to the RegistOraanization parcel received from RegistCompanyActivity and forwards it
 * to RegistSpaceActivity. Fields are prefilled from the static RegistCompanyActivity.registerBean
 * in initView and written back to it in onStop, so leaving and reopening the step keeps what was
 * typed. The radio group maps company, comprehensive and station to account types 2, 3 and 0. The
 * activity registers itself with MainApplication, whose finishRegistActivities the
 * finish-registration button calls.
 */
package com.elneto.esh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.elneto.esh.R;
import com.elneto.esh.base.MainApplication;
import com.elneto.esh.base.BaseActivity;
import com.elneto.esh.domain.launch.RegistOraanization;

public class RegistOrganizationActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Account type chosen in the radio group; initView overwrites it from registerBean before any
     * click can use it.
     */
    private int accountType = 2;
    private EditText nameEdit;
    private EditText shortNameEdit;
    private RadioGroup typeGroup;
    private RegistOraanization organization;
    private RadioButton typeTwoRadio;
    private RadioButton typeThreeRadio;
    private RadioButton typeZeroRadio;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
        setContentView(R.layout.activity_regist_organization);
        // Counterpart of the finishRegistActivities call in the regist_over_button case.
        MainApplication.getInstance().addRegistrationActivity(this);
        initView();
    }

    private void bindListeners() {
        // Maps each radio button id to an account type; any other id leaves the previous value in
        // place.
        typeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.company_radio:
                        accountType = 2;
                        break;
                    case R.id.comprehensive_radio:
                        accountType = 3;
                        break;
                    case R.id.station_radio:
                        accountType = 0;
                        break;
                }
            }
        });
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Warns but does not block input. Typing the 50th character shows the toast, and
                // so does every later edit while the text stays at 50 or more.
                if (s.length() >= 50) {
                    Toast.makeText(RegistOrganizationActivity.this, "组织全称字数应该小于50字", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        shortNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same warning for the short name, from 20 characters on.
                if (s.length() >= 20) {
                    Toast.makeText(RegistOrganizationActivity.this, "组织简称字数应该小于20字", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    private void initView() {
        // Carries the contact, phone and password from the previous step; this step adds to it
        // rather than creating a new one.
        organization = (RegistOraanization) getIntent().getParcelableExtra("RegistOraanization");
        typeTwoRadio = (RadioButton) findViewById(R.id.company_radio);
        typeThreeRadio = (RadioButton) findViewById(R.id.comprehensive_radio);
        typeZeroRadio = (RadioButton) findViewById(R.id.station_radio);
        nameEdit = (EditText) findViewById(R.id.organization_name_edit);
        shortNameEdit = (EditText) findViewById(R.id.organization_short_name_edit);
        typeGroup = (RadioGroup) findViewById(R.id.group_radio);
        findViewById(R.id.back_image_button).setOnClickListener(this);
        findViewById(R.id.regist_up_button).setOnClickListener(this);
        findViewById(R.id.back_button).setOnClickListener(this);
        findViewById(R.id.regist_over_button).setOnClickListener(this);
        findViewById(R.id.delete_name).setOnClickListener(this);
        findViewById(R.id.delete_short_name).setOnClickListener(this);
        // Empty saved values leave the fields blank, so only text from an earlier visit is
        // restored.
        if (!TextUtils.isEmpty(RegistCompanyActivity.registerBean.getOrganizationName())) {
            nameEdit.setText(RegistCompanyActivity.registerBean.getOrganizationName());
        }
        if (!TextUtils.isEmpty(RegistCompanyActivity.registerBean.getOrganizationShortName())) {
            shortNameEdit.setText(RegistCompanyActivity.registerBean.getOrganizationShortName());
        }
        // A saved type of 2 selects company, 3 selects comprehensive, and any other value selects
        // station with type 0. accountType is set directly here because bindListeners only
        // attaches the change listener afterwards.
        if (RegistCompanyActivity.registerBean.getAccountType() == 2) {
            typeTwoRadio.setChecked(true);
            accountType = 2;
        } else if (RegistCompanyActivity.registerBean.getAccountType() == 3) {
            typeThreeRadio.setChecked(true);
            accountType = 3;
        } else {
            typeZeroRadio.setChecked(true);
            accountType = 0;
        }
        bindListeners();
    }

    @Override
    public void finish() {
        super.finish();
        // Placed in finish, so every way of closing, the back buttons included, plays the reverse
        // slide.
        overridePendingTransition(R.anim.activity_left_in, R.anim.activity_right_out);
    }

    @Override
    protected void launchLogin() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_image_button:
                finish();
                break;
            case R.id.regist_up_button:
                if (TextUtils.isEmpty(nameEdit.getText().toString())) {
                    Toast.makeText(RegistOrganizationActivity.this, "请输入组织全称", Toast.LENGTH_SHORT).show();
                } else {
                    if (TextUtils.isEmpty(shortNameEdit.getText().toString())) {
                        Toast.makeText(RegistOrganizationActivity.this, "请输入组织简称", Toast.LENGTH_SHORT).show();
                    } else {
                        // The chosen values go into the parcel, which is sent on under the same
                        // extra key the previous step used.
                        if (accountType == 2 || accountType == 3 || accountType == 0) {
                            organization.setOrganizationName(nameEdit.getText().toString());
                            organization.setOrganizationShortName(shortNameEdit.getText().toString());
                            organization.setAccountType(accountType);
                            Intent intent = new Intent();
                            intent.putExtra("RegistOraanization", organization);
                            intent.setClass(this, RegistSpaceActivity.class);
                            startActivity(intent);
                        } else {
                            Toast.makeText(RegistOrganizationActivity.this, "请选择组织类型", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                break;
            case R.id.back_button:
                finish();
                break;
            case R.id.regist_over_button:
                // Hands closing to MainApplication rather than finishing only this screen.
                MainApplication.getInstance().finishRegistActivities();
                break;
            case R.id.delete_name:
                nameEdit.setText("");
                break;
            case R.id.delete_short_name:
                shortNameEdit.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // onStop also runs when RegistSpaceActivity covers this screen, so coming back later
        // restores the current entries. It relies on registerBean having been created by
        // RegistCompanyActivity.
        RegistCompanyActivity.registerBean.setOrganizationName(nameEdit.getText().toString());
        RegistCompanyActivity.registerBean.setOrganizationShortName(shortNameEdit.getText().toString());
        RegistCompanyActivity.registerBean.setAccountType(accountType);
    }

}
