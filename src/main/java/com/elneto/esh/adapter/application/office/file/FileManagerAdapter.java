/*
 * Lists documents in two row styles: items whose type number is 3 use the file layout with name,
 * upload time and uploader, and every other item uses the folder layout with only a name.
 * getItemViewType picks the style, and getViewTypeCount tells the ListView there are two so it
 * recycles rows per style. getView then inflates or reuses the matching layout before filling it
 * from the inherited list field.
 */
package com.elneto.esh.adapter.application.office.file;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.office.filemanage.DocumentsBean;

import java.util.ArrayList;
import java.util.List;

public class FileManagerAdapter extends BaseCommonAdapter<DocumentsBean> {
    private ArrayList<String> names=new ArrayList<>();
    public FileManagerAdapter(Context c) {
        super(c);
        this.context = c;
    }

    @Override
    public int getItemViewType(int position) {
        // For example a type number of 3 gives view type 0 (file row); 1 or any other number gives
        // 1 (folder row).
        if (list.get(position).getTypeInt()==3){
            return 0;
        }else{
            return 1;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the count of distinct values getItemViewType returns, which are 0 and 1.
        return 2;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        ViewHolder viewHolder = null;
        if (type == 0) {
            viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_file_manager, position);
            TextView tvName,tvTime,tvPerson;
            ImageView ivFileLabel;
            tvName=viewHolder.findView(R.id.tv_name);
            tvTime=viewHolder.findView(R.id.tv_file_upload_time);
            tvPerson=viewHolder.findView(R.id.tv_file_upload_person);
            ivFileLabel=viewHolder.findView(R.id.img);
            tvName.setText(list.get(position).getName());
            tvTime.setText("上传时间："+list.get(position).getCreateTime());
            tvPerson.setText("上传人："+list.get(position).getCreateName());
        } else {
            viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_file_manager_folder, position);
            TextView tvName=viewHolder.findView(R.id.tv_file_folder_name);
            tvName.setText(list.get(position).getName());
        }
        return viewHolder.getRootView();
    }

    @Override
    public void setData(List<DocumentsBean> data) {
        super.setData(data);
        // Points list at data so getView and getItemViewType read the new items.
        list = data;
    }
}
