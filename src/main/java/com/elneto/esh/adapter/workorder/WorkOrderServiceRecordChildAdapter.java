/*
 * Renders the process nodes of one service record as a list, each with its time, title, content
 * and a grid of its images. WorkOrderServiceRecordAdapter creates one per row and feeds it through
 * setNodes. Tapping an image opens ImageDetailActivity on that node's image list, starting at the
 * tapped index.
 */
package com.elneto.esh.adapter.workorder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.common.ImageDetailActivity;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.workorder.ServiceRecordBean;
import com.elneto.esh.view.common.MyGridView;

import java.util.ArrayList;
import java.util.List;

/*
* 服务记录明细Adapter
* */
public class WorkOrderServiceRecordChildAdapter extends BaseCommonAdapter<ServiceRecordBean.ResultValueBean.NodesBean> {

    public WorkOrderServiceRecordChildAdapter(Context context) {
        super(context);
        this.context = context;
    }


    /**
     * Stores the given list itself, not a copy, and redraws; getView reads nodes from it by
     * position.
     */
    public void setNodes(List<ServiceRecordBean.ResultValueBean.NodesBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = ViewHolder.obtain(convertView, viewGroup, R.layout.listitem_workorder_service_record_child, position);
        TextView txtTime = (TextView) holder.findView(R.id.txtTime);
        TextView txtTitle = (TextView) holder.findView(R.id.txtTitle);
        TextView txtContent = (TextView) holder.findView(R.id.txtContent);
        View vCutone = holder.findView(R.id.vCutone);
        MyGridView gvImgs = (MyGridView) holder.findView(R.id.gvImgs);

        // On the first node vCutone is made INVISIBLE rather than GONE, so it keeps its layout
        // space and every row keeps the same layout.
        if (position == 0) {
            vCutone.setVisibility(View.INVISIBLE);
        } else {
            vCutone.setVisibility(View.VISIBLE);
        }

        txtTime.setText(list.get(position).getTime());
        txtTitle.setText(list.get(position).getTitle());
        txtContent.setText(list.get(position).getContent());

        // A new read-only image grid is built per call with delete turned off, then filled with
        // this node's image URLs after it is attached.
        GridImageNoDelAdapterFault adapter = new GridImageNoDelAdapterFault(context);
        adapter.setDeleteVisible(false);
        gvImgs.setAdapter(adapter);
        adapter.setData(list.get(position).getImgList());

        //点击放大图片
        gvImgs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int p, long id) {
                // position, captured as final, picks the node; p is the tapped image within that
                // node's grid and becomes the viewer's start index under "Position".
                ArrayList<String> imgUrl = (ArrayList<String>) list.get(position).getImgList();
                Intent intent = new Intent(context, ImageDetailActivity.class);
                intent.putExtra("ImageUrlList", imgUrl);
                intent.putExtra("Position", p);
                context.startActivity(intent);
            }
        });
        return holder.getRootView();
    }


}
