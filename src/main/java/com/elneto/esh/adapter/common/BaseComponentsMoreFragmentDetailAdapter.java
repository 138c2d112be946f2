/*
 * Renders each field of a record's detail page as plain text, an image grid, a grid of link
 * entries or a nested table. A field with objList entries shows an image grid. With table type 0,
 * field type 51 parses its value as a JSON array of CeShiBean links that open in a chooser. Other
 * table types read the "value" member of a JSON object as a CeBean array shown through
 * TextViewAdapter. Empty or unparsable values show "-". nestedList and imageAdapter are replaced
 * on every getView call, so they hold the views of the last row drawn.
 */
package com.elneto.esh.adapter.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.elneto.esh.activity.common.ImageDetailActivity;
import com.elneto.esh.adapter.workorder.TextViewAdapter;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.common.BaseComponentsOneChildBean;
import com.elneto.esh.domain.common.CeShiBean;
import com.elneto.esh.domain.workorder.CeBean;
import com.elneto.esh.R;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.common.MyGridView;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseComponentsMoreFragmentDetailAdapter extends BaseCommonAdapter<BaseComponentsOneChildBean> {
    public BaseComponentsMoreFragmentDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(view, parent, R.layout.item_base_components_more_fragment_detail, position);
        TextView tv_base_components_item_title = viewHolder.findView(R.id.tv_name);
        TextView tv_content = viewHolder.findView(R.id.tv_content);
        MyGridView gv_image = viewHolder.findView(R.id.grid_view);
        nestedList = viewHolder.findView(R.id.list_view);

        // First guess at visibility: images win; a type-51 field with a value shows the grid,
        // whose content is decided further down; anything else shows text.
        if (list.get(position).getObjList() != null && list.get(position).getObjList().size() > 0) {
            gv_image.setVisibility(View.VISIBLE);
            tv_content.setVisibility(View.GONE);
        } else {
            if (list.get(position).getFiledType() == 51) {
                if (TextUtils.isEmpty(list.get(position).getValue())) {
                    tv_content.setVisibility(View.VISIBLE);
                    gv_image.setVisibility(View.GONE);
                } else {
                    tv_content.setVisibility(View.GONE);
                    gv_image.setVisibility(View.VISIBLE);
                }
            } else {
                tv_content.setVisibility(View.VISIBLE);
                gv_image.setVisibility(View.GONE);
            }
        }
        /**
         * 图片
         */
        imageAdapter = new GridImageAdapter(list.get(position).getObjList(), context);
        // With delete turned off, the grid can be viewed but not edited.
        imageAdapter.setShowDelete(false);
        gv_image.setAdapter(imageAdapter);
        // A tap opens ImageDetailActivity with the whole URL list and the tapped index, so the
        // viewer can start at that image.
        gv_image.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i,
                                    long l) {
                ArrayList<String> imageList = list.get(position).getObjList();
                Intent intent = new Intent(context, ImageDetailActivity.class);
                intent.putExtra("ImageUrlList", imageList);
                intent.putExtra("Position", i);
                context.startActivity(intent);
            }
        });
        tv_base_components_item_title.setText(list.get(position).getKey());
        // An empty value shows "-" and hides the table; the grid keeps the visibility chosen
        // above, so objList images still show.
        if (TextUtils.isEmpty(list.get(position).getValue())) {
            tv_content.setText("-");
            nestedList.setVisibility(View.GONE);
        } else {
            if (list.get(position).getTableType() == 0) {
                // For table type 0, only field type 51 is parsed; any other field type shows its
                // raw value.
                if (list.get(position).getFiledType() == 51) {
                    try {
                        String value = list.get(position).getValue();
                        // Gson builds an ArrayList for a List type, so assigning the result to
                        // ArrayList works.
                        final ArrayList<CeShiBean> myList = new Gson().fromJson(value, new TypeToken<List<CeShiBean>>() {
                        }.getType());
                        // An empty array such as "[]" falls back to the "-" text.
                        if (myList.size() == 0) {
                            tv_content.setText("-");
                            tv_content.setVisibility(View.VISIBLE);
                            gv_image.setVisibility(View.GONE);
                        } else {
                            // The image adapter and click listener set above are replaced, so this
                            // grid shows the link entries instead.
                            gv_image.setAdapter(new TextOnlyAdapter(myList, context));
                            gv_image.setVisibility(View.VISIBLE);
                            tv_content.setVisibility(View.GONE);
                            gv_image.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                    Intent intent = new Intent();
                                    intent.setAction("android.intent.action.VIEW");
                                    // Each entry's getUrl is opened with ACTION_VIEW through a
                                    // chooser, so the user picks the app that handles it.
                                    Uri content_url = Uri.parse(myList.get(i).getUrl());
                                    intent.setData(content_url);
                                    context.startActivity(Intent.createChooser(intent, ""));
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        tv_content.setText("-");
                        tv_content.setVisibility(View.VISIBLE);
                        gv_image.setVisibility(View.GONE);
                    }
                    nestedList.setVisibility(View.GONE);
                } else {
                    nestedList.setVisibility(View.GONE);
                    // Any other field type in a flat table shows its value unchanged.
                    tv_content.setText(list.get(position).getValue());
                }
            } else {
                try {
                    // Non-zero table types expect an object like {"value": "..."} whose "value"
                    // member is itself the JSON text of a CeBean array.
                    JSONObject jsonObject = new JSONObject(list.get(position).getValue());
                    String value = jsonObject.getString("value");
                    ArrayList<CeBean> ceBeanList = new Gson().fromJson(value, new TypeToken<List<CeBean>>() {
                    }.getType());
                    // The table type goes to TextViewAdapter along with the parsed rows.
                    TextViewAdapter adapter = new TextViewAdapter(list.get(position).getTableType(), ceBeanList, context);
                    nestedList.setAdapter(adapter);
                    nestedList.setVisibility(View.VISIBLE);
                    tv_content.setVisibility(View.GONE);
                } catch (JSONException | JsonParseException e) {
                    // A value that is not a JSON object, has no "value" member, or whose "value"
                    // is not a valid JSON array shows "-" and hides the table.
                    e.printStackTrace();
                    tv_content.setText("-");
                    tv_content.setVisibility(View.VISIBLE);
                    nestedList.setVisibility(View.GONE);
                }
            }
        }


        return viewHolder.getRootView();
    }

    private ExpendListView nestedList;
    private GridImageAdapter imageAdapter;
}
