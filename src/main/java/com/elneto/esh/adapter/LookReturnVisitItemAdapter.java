/*
 * Renders one field of a return visit, either as a plain key：value line or, when showType is
 * non-zero, as the key above a grid of links parsed from the value as JSON. The parent adapter
 * sets showColor on each field beforehand, and that flag chooses the key's text color here.
 * Tapping a grid cell opens its URL through a system chooser.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.CeShiBean;
import com.elneto.esh.domain.workorder.LookReturnVisitBean;
import com.elneto.esh.view.MyGridView;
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
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_return_visit_item, position);
        final TextView key = (TextView) viewHolder.findView(R.id.tv_key);
        final MyGridView myGridView = (MyGridView) viewHolder.findView(R.id.gv);
        // The flag comes from LookReturnVisitAdapter and is true only for the fields of the first
        // visit.
        if (items.get(position).isShowColor()) {
            key.setTextColor(Color.parseColor("#55abed"));
        } else {
            key.setTextColor(Color.parseColor("#666666"));
        }
        // A showType of 0 is the plain-text case, and any other value treats the value as a JSON
        // array of CeShiBean entries.
        if (items.get(position).getShowType() == 0) {
            // Key and value are joined with a full-width colon, so key "A" and value "B" show as
            // "A：B".
            key.setText(items.get(position).getKey() + "：" + items.get(position).getValue());
            myGridView.setVisibility(View.GONE);
        } else {
            key.setText(items.get(position).getKey());
            String  str = items.get(position).getValue();
            // When the value is empty, the grid is hidden.
            if (!TextUtils.isEmpty(str)){
                Gson gson = new Gson();
                // Gson builds the list from the JSON text, and a malformed value makes fromJson
                // throw JsonSyntaxException.
                ArrayList<CeShiBean> list = gson.fromJson(str, new TypeToken<List<CeShiBean>>() {
                }.getType());
                // A JSON null gives a null list and "[]" gives an empty one; both hide the grid
                // just like an empty value does.
                if (list != null && list.size() > 0) {
                    myGridView.setVisibility(View.VISIBLE);
                    myGridView.setAdapter(new TextOnlyAdapter(list, context));
                    // The listener captures list, and i is the tapped cell's index in it, so each
                    // cell opens its own entry's URL.
                    myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(list.get(i).getUrl());
                            intent.setData(content_url);
                            // The VIEW intent is wrapped in a chooser with an empty title, so the
                            // user picks the app that opens the URL each time.
                            context.startActivity(Intent.createChooser(intent, ""));
                        }
                    });
                } else {
                    myGridView.setVisibility(View.GONE);
                }
            } else {
                myGridView.setVisibility(View.GONE);
            }
        }
        return viewHolder.getItemView();
    }

}
