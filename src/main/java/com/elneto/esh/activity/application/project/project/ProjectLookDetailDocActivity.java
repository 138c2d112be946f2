/*
 * Displays one attachment: the caption and content of the ProjectCreateDocBean passed as "bean"
 * are shown in the name and remark views. The title bar's close action opens MainActivity.
 */
package com.elneto.esh.activity.application.project.project;

import android.content.Intent;
import android.widget.TextView;

import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.application.project.project.ProjectCreateDocBean;
import com.elneto.esh.R;
import com.elneto.esh.view.form.ScrollEditText;
import com.elneto.esh.view.titlelayout.TitleLayout;

/**
 * 功能:查看附件详情
 */
public class ProjectLookDetailDocActivity extends BaseAnnotationActivity {
    TextView et_name;
    ScrollEditText et_remark;
    TitleLayout tl;

    private ProjectCreateDocBean docBean;
    private int position;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_look_detail_doc;
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        tl.setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
    }

    @Override
    public void initData() {
        // The bean is read without a null check, so the starter must always supply "bean". The
        // position from "pos" defaults to -1 when absent.
        docBean = (ProjectCreateDocBean) getIntent().getSerializableExtra("bean");
        position = getIntent().getIntExtra("pos", -1);
        et_name.setText(docBean.getCaption());
        et_remark.setText(docBean.getContent());
    }

    @Override
    public void addListneer() {

    }
}
