/*
 * Draws one field of a return-visit record. A field with showType 0 shows "key：value" as text. Any
 * other showType shows the key and reads the value as a JSON array of CeShiBean, parsed with Gson
 * and listed in a grid through TextOnlyAdapter. Tapping a grid entry opens its URL through an
 * ACTION_VIEW chooser. The text colour follows the isShowColor flag that LookReturnVisitAdapter
 * sets before binding.
 */
package com.elneto.esh.adapter.workorder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.TextOnlyAdapter;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.common.CeShiBean;
import com.elneto.esh.domain.workorder.LookReturnVisitBean;
import com.elneto.esh.view.common.MyGridView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class LookReturnVisitItemAdapter extends BaseCommonAdapter<LookReturnVisitBean.ResultValueBean.FieldsBean> {
    public LookReturnVisitItemAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.look_return_visit_item_item, position);
        TextView tv = holder.findView(R.id.tv);
        GridView gv = (MyGridView) holder.findView(R.id.gv);
        if (list.get(position).isShowColor()) {
            tv.setTextColor(Color.parseColor("#55abed"));
        } else {
            tv.setTextColor(Color.parseColor("#666666"));
        }
        // Only 0 means plain text; every other showType value takes the grid branch.
        if (list.get(position).getShowType() == 0) {
            tv.setText(list.get(position).getKey() + "：" + list.get(position).getValue());
            gv.setVisibility(View.GONE);
        } else {
            tv.setText(list.get(position).getKey());
            String url = list.get(position).getValue();
            if (!TextUtils.isEmpty(url)) {
                // The value must be JSON that maps to a list; Gson throws JsonSyntaxException on
                // malformed text, and nothing here catches it.
                final ArrayList<CeShiBean> items = new Gson().fromJson(url, new TypeToken<List<CeShiBean>>() {
                }.getType());

                // A null or empty array hides the grid, just as an empty value does.
                if (items != null && items.size() > 0) {
                    gv.setVisibility(View.VISIBLE);
                    gv.setAdapter(new TextOnlyAdapter(items, context));
                    gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The position here is the tapped grid cell's index, which shadows the
                            // row position, so it selects from items.
                            Intent intent = new Intent();       //创建Intent对象
                            intent.setAction("android.intent.action.VIEW");      //添加动作
                            intent.setData(Uri.parse(items.get(position).getUrl()));      //设置内容
                            // A chooser with an empty title asks the user which app should open
                            // the URL.
                            context.startActivity(Intent.createChooser(intent, ""));       //启动Activity
                        }
                    });
                } else {
                    gv.setVisibility(View.GONE);
                }
            } else {
                gv.setVisibility(View.GONE);
            }
        }
        return holder.getRootView();
    }

}
