/*
 * Adapter for feedback images whose items may be any object Glide can load. Integer items never
 * show a delete button, while other items do. Tapping delete removes that item from the inherited
 * list, refreshes the views and hands the same list to the listener.
 */
package com.elneto.esh.adapter.mine;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;

import java.util.List;

public class FaceBackImgAdapter extends BaseCommonAdapter<Object> {
    private Context context;
    private boolean showDelete=true;
    private OnImageDeleteListener onImageDeleteListener;

    public void setOnImageDeleteListener(OnImageDeleteListener onImageDeleteListener) {
        this.onImageDeleteListener = onImageDeleteListener;
    }

    public FaceBackImgAdapter(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder=ViewHolder.obtain(convertView,parent, R.layout.item_fragment_image,position);
        ImageView iv_photo=holder.findView(R.id.iv_photo);
        ImageView iv_delete=holder.findView(R.id.iv_delete);
        // This visibility is overwritten just below by the Integer check, which sets the final
        // state for each row.
        iv_delete.setVisibility(showDelete?View.VISIBLE:View.GONE);
        Glide.with(context)
                .load(list.get(position))
                .into(iv_photo);

        //通过判断照片类型是否为Integer型，若为Integer，则删除按钮隐藏
        if (list.get(position) instanceof Integer) {
            iv_delete.setVisibility(View.GONE);
        }
        else {
            iv_delete.setVisibility(View.VISIBLE);
        }
        //删除按钮
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap does nothing and the item stays. The captured
                // position is the row's index at bind time, and notifyDataSetChanged rebinds the
                // remaining rows so their positions match the shortened list.
                if (onImageDeleteListener != null) {
                    list.remove(position);
                    notifyDataSetChanged();
                    onImageDeleteListener.onImageDelete(list);
                    int size=list.size();
                }
            }
        });
        return holder.getRootView();
    }


    public interface OnImageDeleteListener {
        public void onImageDelete(List<Object> images);
    }
}
