/*
 * Shows the content of one document passed in from the list screen and lets the user go on to sign
 * it. initView reads the document from the "data" extra and puts its content into the remark
 * field. The button forwards the same document to ProjectDetailStaffSigntureActivity.
 */
package com.elneto.esh.activity.application.project.project;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.application.project.project.ProjectDocumentsBean;
import com.elneto.esh.R;
import com.elneto.esh.view.form.ScrollEditText;
import com.elneto.esh.view.titlelayout.TitleLayout;

/**
 * 补签文档查看页面
 */
public class ProjectDetailStaffAddQrDocLookActivity extends BaseAnnotationActivity {

    Button btn;
    ScrollEditText et_remark;
    TitleLayout tlayout;
    private ProjectDocumentsBean document;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_detail_staff_add_qr_doc_look;
    }

    @Override
    public void addListneer() {
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The signature screen gets the document under the same "data" key that this
                // screen read it from.
                intent.putExtra("data", document);
                intent.setClass(mContext, ProjectDetailStaffSigntureActivity.class);
                startActivity(intent);
                // Finishing here means pressing back from the signature screen skips this page.
                finish();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        tlayout.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
        hideLoadingDialog();
        // getSerializableExtra returns null when the extra is absent, and the next line would then
        // throw, so callers must always supply "data".
        document = (ProjectDocumentsBean) getIntent().getSerializableExtra("data");
        et_remark.setText(document.getContent());
    }
}
