/*
 * Binds work order figures to a two-column card grid. A normal cell shows the name, sub name and
 * value, plus a comparison line whose colour and up or down icon follow the sign of getDifference.
 * The single cell chosen through setHighlightPosition shows only its name and value. In every cell
 * the value is coloured by ColorUtil from the position, and the bottom divider is hidden on the
 * final grid row.
 */
package com.elneto.esh.adapter.application.datareport.workreport;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.application.datareport.workreport.DataReportWorkOrderCardBean;
import com.elneto.esh.R;
import com.elneto.esh.utils.ColorUtil;

public class DataReportWorkOrderAdapter extends BaseCommonAdapter<DataReportWorkOrderCardBean.ResultValueBean> {
    /**
     * Any value other than 999 picks one cell. For example, setting 2 highlights the third item,
     * and setting 999 again turns the highlight off because getView excludes that value.
     */
    private int highlightPosition = 999;  // 默认值标示没有被选择高亮显示的item

    public DataReportWorkOrderAdapter(Activity context) {
        super(context);
    }

    /**
     * 设置高亮显示item的位置
     */
    public void setHighlightPosition(int position) {
        // Only stores the index; rows already drawn change only when getView runs for them again.
        this.highlightPosition = position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {



        ViewHolder viewHolder = ViewHolder.obtain(
                convertView, parent, R.layout.item_report_work_order, position);

        TextView tvName = (TextView) viewHolder.findView(R.id.tv_name);
        TextView tvTimeNow = (TextView) viewHolder.findView(R.id.tv_sub);
        TextView tvValue = (TextView) viewHolder.findView(R.id.tv_num);
        TextView tvTimeLast = (TextView) viewHolder.findView(R.id.tv_sub_value);
        ImageView imageViewUpDown = (ImageView) viewHolder.findView(R.id.icon_up);
        View divider = viewHolder.findView(R.id.view_bottom);
        View dividerHorizontal = viewHolder.findView(R.id.view_right);

        if (position % 2 == 1) {
            dividerHorizontal.setVisibility(View.GONE);
        } else {
            dividerHorizontal.setVisibility(View.GONE);
        }

        // Same pairing rule as a two-column grid: size 4 hides the divider at positions 2 and 3,
        // while size 3 hides it only at position 2.
        if (list.size() % 2 == 0) {
            if (position == list.size() - 1 || position == list.size() - 2) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }
        } else {
            if (position == list.size() - 1) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }
        }

        RelativeLayout relativeLayout = (RelativeLayout) viewHolder.findView(R.id.rl_bg);

        // The highlight check runs on every bind, so a reused row leaves this branch as soon as
        // its position no longer matches.
        if (this.highlightPosition != 999 && position == this.highlightPosition) {

            tvName.setText(list.get(position).getName());


            tvValue.setText(list.get(position).getValue() + "");

            // INVISIBLE keeps the space of the sub name and the icon, while GONE removes the
            // comparison line's space entirely.
            tvTimeNow.setVisibility(View.INVISIBLE);
            tvTimeLast.setVisibility(View.GONE);
            imageViewUpDown.setVisibility(View.INVISIBLE);




        } else {


            tvName.setText(list.get(position).getName());
            tvTimeNow.setText(list.get(position).getSubName() + "");

            tvValue.setText(list.get(position).getValue() + "");

            tvTimeNow.setVisibility(View.VISIBLE);
            tvTimeLast.setVisibility(View.VISIBLE);
            // Stores the view's original colour list in its tag on the first normal bind, before
            // any colour is changed. Later rows with a non-zero difference can then restore it
            // after a zero row turned the text gray.
            if (tvTimeLast.getTag() == null) {
                tvTimeLast.setTag(tvTimeLast.getTextColors());
            }

            // Only a difference of exactly 0.0 turns the text gray and hides the icon. A positive
            // difference shows the up icon and a negative one shows the down icon, both in the
            // restored original colour.
            if (list.get(position).getDifference() == 0d) {
                tvTimeLast.setTextColor(ContextCompat.getColor(context, R.color.gray_999999));
                tvTimeLast.setText(list.get(position).getSubValue());
                imageViewUpDown.setVisibility(View.INVISIBLE);
            } else {
                tvTimeLast.setTextColor((ColorStateList) tvTimeLast.getTag());
                if (list.get(position).getDifference() > 0d) {
                    tvTimeLast.setText(list.get(position).getSubValue());
                    imageViewUpDown.setBackgroundResource(R.mipmap.icon_data_report_up);
                    imageViewUpDown.setVisibility(View.VISIBLE);
                } else {
                    tvTimeLast.setText(list.get(position).getSubValue());
                    imageViewUpDown.setBackgroundResource(R.mipmap.icon_data_report_down);
                    imageViewUpDown.setVisibility(View.VISIBLE);
                }
            }


        }
        // Runs after both branches, so highlighted and normal cells get the same position-based
        // value colour.
        tvValue.setTextColor(ColorUtil.getColor(position));
        return viewHolder.getRootView();
    }
}
