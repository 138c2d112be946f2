/*
 * Edits the caption and content of one project attachment. initData fills two inputs from the
 * ProjectCreateDocBean and the list position passed in the intent. On save, the edited texts go
 * back as the activity result with the same position, so the caller can update that entry.
 */
package com.elneto.esh.activity.application.project.project;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.application.project.project.ProjectCreateDocBean;
import com.elneto.esh.view.titlelayout.TitleLayout;

/**
 * 项目附件编辑标题
 */

public class ProjectCreateEditDocActivity extends BaseAnnotationActivity {

    EditText et_name;
    EditText et_remark;
    TitleLayout tl;
    private ProjectCreateDocBean bean;
    private int pos;

    @Override
    public void addListneer() {

    }

    @Override
    public void initData() {
        bean = (ProjectCreateDocBean) getIntent().getSerializableExtra("bean");
        // pos defaults to -1 when the caller omits it, and it is passed back unchanged on save.
        pos = getIntent().getIntExtra("pos", -1);
        et_name.setText(bean.getCaption());
        et_remark.setText(bean.getContent());
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        // Closing from the title bar opens MainActivity without setting a result.
        tl.setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_create_edit_doc;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                // An empty title shows a toast and keeps the page open, while the remark may be
                // left empty.
                if (TextUtils.isEmpty(et_name.getText().toString())) {
                    showToast("请输入标题");
                    return;
                }
                //刷新回原来的项
                Intent intent = new Intent();
                intent.putExtra("pos", pos );
                intent.putExtra("name", et_name.getText().toString());
                intent.putExtra("content", et_remark.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
