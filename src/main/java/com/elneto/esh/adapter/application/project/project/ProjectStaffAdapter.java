/*
 * Shows project staff, one row each, with avatar, name and labelled discipline, team, role and
 * phone fields. A notice view appears only for staff whose isIsJoined() is false. Tapping the
 * notice reports the row's position to the listener set through setClickListener.
 */
package com.elneto.esh.adapter.application.project.project;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.project.project.ProjectStaffBean;
import com.elneto.esh.utils.HttpRequestUtils;
import com.github.siyamed.shapeimageview.RoundedImageView;

public class ProjectStaffAdapter extends BaseCommonAdapter<ProjectStaffBean.ResultValueBean> {

    private OnClickListener clickListener;

    public ProjectStaffAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh = ViewHolder.obtain(convertView, parent, R.layout.project_staff_list_item, position);
        RoundedImageView rim = (RoundedImageView) vh.findView(R.id.headImg);
        TextView name = (TextView) vh.findView(R.id.key_textView);
        TextView profession = (TextView) vh.findView(R.id.professionTextView);
        TextView group = (TextView) vh.findView(R.id.groupTextView);
        TextView role = (TextView) vh.findView(R.id.roleTextView);
        TextView mobileNum = (TextView) vh.findView(R.id.mobileNum);
        TextView noticeTxt = (TextView) vh.findView(R.id.noticeTxt);

        name.setText(list.get(position).getName());
        // String concatenation turns a null getter result into the word "null" after the prefix.
        profession.setText("专业：" + list.get(position).getConstructionDisciplineName());
        group.setText("班组：" + list.get(position).getProjectTeamName());
        role.setText("项目角色：" + list.get(position).getProjectRoleName());
        mobileNum.setText("手机号：" + list.get(position).getTelephone());
        HttpRequestUtils.bindImageDefault(rim, list.get(position).getHeadImg());

        // The notice is set visible or gone on every bind, so a reused row never keeps the state
        // of the staff member it showed before.
        if (!list.get(position).isIsJoined()) {
            noticeTxt.setVisibility(View.VISIBLE);
        } else {
            noticeTxt.setVisibility(View.GONE);
        }

        // The listener is attached even while the notice is gone, but a gone view takes no taps. A
        // tap calls clickListener with no null check, so setClickListener must be called before
        // any notice can be tapped.
        noticeTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onStaffClick(position);
            }
        });
        return vh.getRootView();
    }

    /**
     * Replaces any earlier listener; the one set last receives every later tap.
     */
    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnClickListener {
        void onStaffClick(int position);
    }
}
