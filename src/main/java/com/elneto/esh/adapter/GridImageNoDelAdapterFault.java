/*
 * Binds a list of image sources (each string goes to HttpRequestUtils.loadImage) to grid cells
 * that show the image and an optional delete icon. A delete tap removes that entry from the shared
 * items list, refreshes the grid and then hands the shortened list to the registered listener.
 * setDeleteVisible switches the icon for cells bound after the call.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elneto.esh.R;
import com.elneto.esh.utils.HttpRequestUtils;

import java.util.List;

public class GridImageNoDelAdapterFault extends BaseCommonAdapter<String>
{
    /** context */
    private Context context;

    //是否显示删除按钮
    private boolean deleteVisible = true;

    /** 图片删除回调 */
    private OnImageDeleteListener deleteListener;

    public GridImageNoDelAdapterFault(Context context)
    {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_add_photo_fault, position);

        ImageView image = (ImageView) holder.findView(R.id.iv_show_photo);
        ImageView delete = (ImageView) holder.findView(R.id.iv_delete);

        if (!deleteVisible) {
            delete.setVisibility(View.GONE);
        } else {
            delete.setVisibility(View.VISIBLE);
        }

        HttpRequestUtils.loadImage(image, items.get(position));

        delete.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Deletion depends on a listener: with none registered the tap does nothing and
                // the list is left as it is.
                if (deleteListener != null)
                {
                    // Removes by the position captured when the cell was bound and refreshes
                    // before notifying, so the listener gets the list without that entry; deleting
                    // index 1 of [a, b, c] passes [a, c].
                    items.remove(position);
                    notifyDataSetChanged();

                    deleteListener.onDelete(items);

                    items.size();
                }
            }
        });

        return holder.getItemView();
    }

    /**
     * 图片删除回调接口
     */
    public interface OnImageDeleteListener
    {
        void onDelete(List<String> image);
    }

    public void setDeleteVisible(boolean deleteVisible) {
        this.deleteVisible = deleteVisible;
    }
}
