/*
 * Lists countries for a picker in a RecyclerView. Each row shows getCn() followed by getName() in
 * parentheses, and a flag decoded from an asset file named after the country code. The caller must
 * hand over its LinearLayoutManager through setLayoutManager, because both scrollToSection and
 * refreshFirstItem use it. scrollToSection jumps to the first country whose section shares the
 * given first character, and refreshFirstItem redraws row 0 while needsRefresh is set and row 0 is
 * visible. setNations replaces the whole list and redraws every row.
 */
package com.elneto.esh.adapter.workorder;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elneto.esh.R;
import com.elneto.esh.domain.workorder.NationInfo;
import com.elneto.esh.utils.LogUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class NationPickerListAdapter extends RecyclerView.Adapter<NationPickerListAdapter.BaseViewHolder> {
    private List<NationInfo.NationNameInfo> nations;
    private OnNationItemClickListener itemClickListener;
    private Context context;
    private LinearLayoutManager layoutManager;
    /**
     * Read by refreshFirstItem and by the delayed task in scrollToSection; refreshFirstItem clears
     * it once row 0 has been redrawn.
     */
    private boolean needsRefresh;


    public NationPickerListAdapter(Context context, List<NationInfo.NationNameInfo> nations) {
        this.nations = nations;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so setNations(null) shows no rows.
        return nations == null ? 0 : nations.size();
    }

    public void setOnNationItemClickListener(OnNationItemClickListener listener) {
        this.itemClickListener = listener;
    }


    /**
     * setLayoutManager must have been called first, because layoutManager is used whenever
     * needsRefresh is true. The flag is cleared only when row 0 is the first visible item, so a
     * call made while scrolled away leaves the refresh pending.
     */
    public void refreshFirstItem() {
        if (needsRefresh) {
            if (layoutManager.findFirstVisibleItemPosition() == 0) {
                needsRefresh = false;
                notifyItemChanged(0);
            }
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder;
        View itemView;
        itemView = LayoutInflater.from(context).inflate(R.layout.item_nation_name, parent, false);
        viewHolder = new DefaultViewHolder(itemView);
        return viewHolder;
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void setNations(List<NationInfo.NationNameInfo> nations) {
        this.nations = nations;
        notifyDataSetChanged();
    }

    /**
     * Returns null when context is null or the asset cannot be opened, and only prints the
     * IOException. The flag view then shows no image.
     */
    private Bitmap loadAssetBitmap(String file) {
        Bitmap bm = null;
        AssetManager am = null;
        if (context != null) {
            am = context.getResources().getAssets();
            try {
                InputStream is = am.open(file);
                bm = BitmapFactory.decodeStream(is);

                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bm;

    }

    /**
     * Compares only the first character of section with the first character of each entry's
     * section, so "Abc" matches the first entry whose section starts with "A". Does nothing if the
     * list or the section is null or empty, or if no layout manager is set.
     */
    public void scrollToSection(String section) {
        if (nations == null || nations.isEmpty())
            return;

        if (TextUtils.isEmpty(section))
            return;
        int size = nations.size();
        for (int i = 0; i < size; i++) {
            if (TextUtils.equals(section.substring(0, 1), nations.get(i).getSection().substring(0, 1))) {

                if (null != layoutManager) {
                    // An offset of 0 puts the matched row at the top of the visible list.
                    layoutManager.scrollToPositionWithOffset(i, 0);
                    // For a section starting with "定", row 0 is also redrawn 1000 ms later if
                    // needsRefresh is still set at that moment.
                    if (TextUtils.equals(section.substring(0, 1), "定")) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (needsRefresh) {
                                    notifyItemChanged(0);
                                }
                            }
                        }, 1000);
                    }

                    // Only the first matching entry is scrolled to.
                    return;
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, final int position) {
        if (viewHolder instanceof DefaultViewHolder) {
            final int location = viewHolder.getAdapterPosition();
            NationInfo.NationNameInfo info = nations.get(location);
            // A null entry skips both the text binding and the click listener.
            if (info == null) {
                return;
            }
            DefaultViewHolder holder = (DefaultViewHolder) viewHolder;
            holder.nameView.setText(info.getCn() + "(" + info.getName() + ")");
            // The flag is decoded from assets on every bind; for example, code "fr" loads the
            // asset "fr.png".
            holder.flagView.setImageBitmap(loadAssetBitmap(info.getCode() + ".png"));
            LogUtils.log("NationPickerListAdapter", "NationNameInfo-code--:" + info.getCode());
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                }
            });
        }

    }


    /**
     * Keeps the name and flag views, looked up once for each inflated row.
     */
    public static class DefaultViewHolder extends BaseViewHolder {
        TextView nameView;
        ImageView flagView;

        DefaultViewHolder(View itemView) {
            super(itemView);
            flagView = (ImageView) itemView.findViewById(R.id.iv_flag);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

    static class BaseViewHolder extends RecyclerView.ViewHolder {

        BaseViewHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * 选择国家Adapter点击事件
     **/
    public interface OnNationItemClickListener {
        void onItemClick(int position);
    }
}
