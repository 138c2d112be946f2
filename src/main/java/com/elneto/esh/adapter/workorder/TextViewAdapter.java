/*
 * Writes one line of text per CeBean into the cb_check layout, using the format chosen by the mode
 * given at construction. Modes 1 and 2 show name, type and count, mode 3 shows the project name,
 * and mode 4 shows the product name and type.
 */
package com.elneto.esh.adapter.workorder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.workorder.CeBean;

import java.util.List;

import top.zibin.luban.R;

public class TextViewAdapter extends BaseCommonAdapter<CeBean> {


    private List<CeBean> list;
    private Context context;
    /**
     * Set once in the constructor; a mode outside 1 to 4 sets no text in getView.
     */
    private int mode;

    public TextViewAdapter(int mode, List<CeBean> list, Context context) {
        super(context, list);
        this.mode = mode;
        this.list = list;
        this.context = context;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, com.elneto.esh.R.layout.cb_check, position);
        TextView text = viewHolder.findView(R.id.text);
        if (mode == 1) {
            // For example, name "A", type "B" and count 2 give "A (B)  x 2".
            text.setText(list.get(position).getName() + " (" + list.get(position).getType() + ")  x " + list.get(position).getCount());
        }
        if (mode == 2) {
            text.setText(list.get(position).getName() + " (" + list.get(position).getType() + ")  x " + list.get(position).getCount());
        }
        if (mode == 3) {
            text.setText(list.get(position).getProjectName());
        }
        if (mode == 4) {
            // There is no count in this mode; product "P" with type "T" gives "P (T) ".
            text.setText(list.get(position).getProductName() + " (" + list.get(position).getProductType() + ") ");
        }


        return viewHolder.getRootView();
    }
}
