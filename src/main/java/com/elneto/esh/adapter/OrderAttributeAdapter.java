/*
 * Shows one work order attribute per row as a key plus one of three value views: plain text, an
 * image or link grid, or a nested table list. getView first picks grid or text from the image list
 * and the field type, then installs an image adapter on the grid. It then refines the row by its
 * value. An empty value gets a "no info" placeholder. A field type 51 value is parsed as a JSON
 * link list that replaces the grid's adapter. A non-zero table type is parsed as a JSON table into
 * the nested list. Parse failures fall back to the placeholder text.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.ImageDetailActivity;
import com.elneto.esh.domain.CeShiBean;
import com.elneto.esh.domain.WorkOrderItemDetail;
import com.elneto.esh.domain.workorder.CeBean;
import com.elneto.esh.view.ExpendListView;
import com.elneto.esh.view.MyGridView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderAttributeAdapter extends BaseCommonAdapter<WorkOrderItemDetail.WorkOrderFildesBean>
{
    private Context context;
    /**
     * Reassigned on every getView call to that row's nested list, so it only refers to the row
     * currently being bound.
     */
    private ExpendListView expendListView;
    private ArrayList<WorkOrderItemDetail.WorkOrderFildesBean> fieldList;
    /**
     * Replaced on every getView call, so it only holds the adapter of the last bound row.
     */
    private GridImageAdapter gridAdapter;

    public OrderAttributeAdapter(ArrayList<WorkOrderItemDetail.WorkOrderFildesBean> fieldList, Context context)
    {
        super(context, fieldList);
        this.fieldList = fieldList;
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.orderdetail_attribute_items, position);
        //属性字段名
        TextView tv_key = (TextView) viewHolder.findView(R.id.tv_key);
        //属性字段值
        TextView tv_value = (TextView) viewHolder.findView(R.id.tv_value);
        //图片
        MyGridView gridView = (MyGridView) viewHolder.findView(R.id.grid_images);
        expendListView = (ExpendListView) viewHolder.findView(R.id.expendListView);

        // A field with images, or of type 51 with a value, uses the grid. Anything else shows the text value.
        // Branches below may override this.
        if (fieldList.get(position).getObjList() != null && fieldList.get(position).getObjList().size() > 0) {
            gridView.setVisibility(View.VISIBLE);
            tv_value.setVisibility(View.GONE);

        } else if (fieldList.get(position).getFiledType() == 51 && !TextUtils.isEmpty(fieldList.get(position).getValue())) {
            tv_value.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);

        } else {
            tv_value.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.GONE);
        }

        // Installed for every row, even text rows where the grid is hidden; the link branch below
        // may swap it for a text adapter.
        gridAdapter = new GridImageAdapter(fieldList.get(position).getObjList(), context);
        gridAdapter.setEditable(false);
        gridView.setAdapter(gridAdapter);
        // The outer position is captured, so tapping image position2 opens the image viewer on
        // that row's full image list, starting at the tapped index.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position2, long id)
            {
                //查看图片
                ArrayList<String> list= fieldList.get(position).getObjList();
                Intent intent = new Intent(context, ImageDetailActivity.class);
                intent.putExtra("ImageUrlList", list);
                intent.putExtra("Position", position2);
                context.startActivity(intent);
            }
        });

        tv_key.setText(fieldList.get(position).getKey());
        // An empty value shows e.g. "暂无Remark信息" for key "Remark". The grid choice made above
        // stands, so a field with images but no value still shows its grid.
        if (TextUtils.isEmpty(fieldList.get(position).getValue())) {
            tv_value.setText("暂无" + fieldList.get(position).getKey() + "信息");
            expendListView.setVisibility(View.GONE);
        } else {
            // Table type 0 marks a non-table field; any other table type goes to the table branch,
            // whatever the field type.
            if (fieldList.get(position).getTableType() == 0) {
                if (fieldList.get(position).getFiledType() == 51) {  //超链接
                    try {
                        String value = fieldList.get(position).getValue();
                        Gson gson = new Gson();
                        java.lang.reflect.Type type = new TypeToken<List<CeShiBean>>() {}.getType();
                        // Expects a JSON array of link objects, and "[]" gives an empty list and
                        // the placeholder. A value of JSON null makes Gson return null, so the
                        // size call throws and the catch below handles it.
                        final ArrayList<CeShiBean> list = gson.fromJson(value, type);
                        if (list.size() == 0) {
                            tv_value.setText("暂无" + fieldList.get(position).getKey() + "信息");
                            tv_value.setVisibility(View.VISIBLE);
                            gridView.setVisibility(View.GONE);
                        } else {
                            TextOnlyAdapter adapter = new TextOnlyAdapter(list, context);
                            gridView.setAdapter(adapter);
                            gridView.setVisibility(View.VISIBLE);
                            tv_value.setVisibility(View.GONE);
                            // Replaces the image click handler; here the inner position shadows
                            // the row position and indexes the link list.
                            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
                            {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                                {
                                    Intent action = new Intent();
                                    action.setAction("android.intent.action.VIEW");
                                    Uri content_url = Uri.parse(list.get(position).getUrl());
                                    action.setData(content_url);
                                    // Opens the link URL through a system chooser with an empty
                                    // title, so the user picks the app that handles it.
                                    context.startActivity(Intent.createChooser(action, ""));
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        tv_value.setText("暂无" + fieldList.get(position).getKey() + "信息");
                        tv_value.setVisibility(View.VISIBLE);
                        gridView.setVisibility(View.GONE);
                    }
                    // Type 51 values never use the nested table list.
                    expendListView.setVisibility(View.GONE);

                } else {
                    expendListView.setVisibility(View.GONE);
                    // Other non-table fields show the raw value string; visibility stays as chosen
                    // at the top of the method.
                    tv_value.setText(fieldList.get(position).getValue());

                }
            } else {
                // Table values are a JSON object whose "value" string holds a CeBean array. Only
                // JSONException or JsonSyntaxException falls back to the placeholder.
                try {
                    //提取处理表格的Value数据
                    JSONObject jsonObject = new JSONObject(fieldList.get(position).getValue());
                    // getString throws JSONException when the "value" key is missing, which sends
                    // the row to the fallback below.
                    String json = jsonObject.getString("value");
                    Gson gson = new Gson();
                    java.lang.reflect.Type type = new TypeToken<List<CeBean>>() {}.getType();
                    ArrayList<CeBean> list = gson.fromJson(json, type);

                    //使用适配器显示表格
                    TextViewAdapter adapter = new TextViewAdapter(fieldList.get(position).getTableType(), list, context);
                    expendListView.setAdapter(adapter);
                    // Shown only once parsing succeeds; the grid's visibility from the first
                    // decision is left as it was.
                    expendListView.setVisibility(View.VISIBLE);
                    tv_value.setVisibility(View.GONE);

                } catch (JSONException | JsonSyntaxException e) {
                    e.printStackTrace();
                    tv_value.setText("暂无" + fieldList.get(position).getKey() + "信息");
                    tv_value.setVisibility(View.VISIBLE);
                    expendListView.setVisibility(View.GONE);
                }
            }
        }

        return viewHolder.getItemView();
    }



}
