/*
 * Lists a work order's fields as key/value rows and picks, for each row, plain text, an image
 * grid, a grid of linked text items, or an expandable table. Rows with image URLs in getObjList
 * show GridImageAdapter thumbnails that open PhotoDetailActivity at the tapped index. Otherwise
 * the value string decides: table type 0 with field type 51 is parsed as a CeShiBean array, and
 * each tapped entry opens its URL; any other table type is parsed as a JSON object whose "value"
 * member is a CeBean array, shown by TextViewAdapter. Empty values and parse failures show "-".
 */
package com.elneto.esh.adapter.workorder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.activity.msg.PhotoDetailActivity;
import com.elneto.esh.adapter.common.GridImageAdapter;
import com.elneto.esh.adapter.common.TextOnlyAdapter;
import com.elneto.esh.adapter.common.ViewHolder;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.common.CeShiBean;
import com.elneto.esh.domain.workorder.CeBean;
import com.elneto.esh.domain.workorder.WorkOrderItemDetail;
import com.elneto.esh.view.common.ExpendListView;
import com.elneto.esh.view.common.MyGridView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderAttributeAdapter extends BaseCommonAdapter<WorkOrderItemDetail.WorkOrderFildesBean> {
    /**
     * The same list handed to the base adapter; getView reads every row from this field.
     */
    private ArrayList<WorkOrderItemDetail.WorkOrderFildesBean> list ;
    private GridImageAdapter imageAdapter;
    private Context context;
    /**
     * Holds the expandable list of whichever row was bound most recently; each getView call
     * overwrites it.
     */
    private ExpendListView expandListView;
    public OrderAttributeAdapter(ArrayList<WorkOrderItemDetail.WorkOrderFildesBean> list, Context context) {
        super(context, list);
        this.list = list;
        this.context = context;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(convertView, parent, R.layout.item_order_attribute, position);
        TextView tvKey = holder.findView(R.id.item_query_manu_tv_key);
        TextView tvValue = holder.findView(R.id.item_query_manu_tv_value);
        MyGridView gv = holder.findView(R.id.gv);
        expandListView = holder.findView(R.id.expandListView);
        // First visibility pass. A non-empty getObjList shows the grid; failing that, field type
        // 51 with a non-empty value shows the grid; anything else shows the text. The value
        // branches below can override this.
        if(list.get(position).getObjList()!=null&&list.get(position).getObjList().size()>0){
            gv.setVisibility(View.VISIBLE);
            tvValue.setVisibility(View.GONE);
        }else {
            if(list.get(position).getFiledType()==51){
                if(TextUtils.isEmpty(list.get(position).getValue())){
                    tvValue.setVisibility(View.VISIBLE);
                    gv.setVisibility(View.GONE);
                }else {
                    tvValue.setVisibility(View.GONE);
                    gv.setVisibility(View.VISIBLE);
                }
            }else {
                tvValue.setVisibility(View.VISIBLE);
                gv.setVisibility(View.GONE);
            }
        }
        // The image adapter is installed on every row before the value is examined; type 51 rows
        // with parsed entries replace it further down.
        imageAdapter = new GridImageAdapter(list.get(position).getObjList(), context);
        imageAdapter.setShowDelete(false);
        gv.setAdapter(imageAdapter);

        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                // position is the row captured by the final parameter, and position1 is the tapped
                // image index, passed on as "Position".
                ArrayList<String> url = list.get(position).getObjList();
                Intent intent = new Intent(context, PhotoDetailActivity.class);
                intent.putExtra("ImageUrlList", url);
                intent.putExtra("Position", position1);
                context.startActivity(intent);
            }
        });

        tvKey.setText(list.get(position).getKey());

        // For an empty value the text reads "-" and the table stays hidden, while the first pass
        // still controls the grid, so a row with images keeps them.
        if (TextUtils.isEmpty(list.get(position).getValue())) {
            tvValue.setText("-");
            expandListView.setVisibility(View.GONE);
        } else {
            // Table type 0 is handled as a single field; any other value takes the JSON-object
            // branch.
            if(list.get(position).getTableType() == 0){
                if (list.get(position).getFiledType() == 51) {
                    try {
                        String value = list.get(position).getValue();
                        Gson gson = new Gson();
                        // Inside this try block the local list shadows the field, so the click
                        // listener below indexes the parsed entries rather than the rows.
                        ArrayList<CeShiBean> list;
                        Type type = new TypeToken<List<CeShiBean>>() {
                        }.getType();
                        list = gson.fromJson(value, type);
                        // An empty array such as "[]" shows "-" instead of an empty grid.
                        if(list.size() == 0){
                            tvValue.setText("-");
                            tvValue.setVisibility(View.VISIBLE);
                            gv.setVisibility(View.GONE);
                        }else{
                            gv.setAdapter(new TextOnlyAdapter(list,context));
                            gv.setVisibility(View.VISIBLE);
                            tvValue.setVisibility(View.GONE);
                            gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    Intent intent = new Intent();
                                    intent.setAction("android.intent.action.VIEW");
                                    // The entry's getUrl is opened with a VIEW intent through a
                                    // chooser whose title is empty.
                                    intent.setData(Uri.parse(list.get(position).getUrl()));
                                    context.startActivity(Intent.createChooser(intent, ""));
                                }
                            });
                        }

                    } catch (Exception e ) {
                        e.printStackTrace();
                        tvValue.setText("-");
                        tvValue.setVisibility(View.VISIBLE);
                        gv.setVisibility(View.GONE);
                    }

                    // The table view is never shown for table type 0.
                    expandListView.setVisibility(View.GONE);
                } else {
                    expandListView.setVisibility(View.GONE);
                    // Fields other than type 51 show the raw value string; the first pass has
                    // already made the text visible unless getObjList had images.
                    tvValue.setText(list.get(position).getValue());
                }
            }else{
                try {
                    // Expects a JSON object whose "value" member holds the CeBean array; getString
                    // returns that member as text for Gson to parse.
                    JSONObject jsonObject = new JSONObject(list.get(position).getValue());
                    String values = jsonObject.getString("value");
                    ArrayList<CeBean> ceBeans;
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<CeBean>>() {
                    }.getType();
                    ceBeans = gson.fromJson(values, type);
                    TextViewAdapter textViewAdapter;
                    // TextViewAdapter receives the row's table type along with the parsed entries.
                    textViewAdapter = new TextViewAdapter(list.get(position).getTableType(),ceBeans,context);
                    expandListView.setAdapter(textViewAdapter);
                    expandListView.setVisibility(View.VISIBLE);
                    tvValue.setVisibility(View.GONE);
                } catch (JSONException | JsonSyntaxException e) {
                    e.printStackTrace();
                    tvValue.setText("-");
                    tvValue.setVisibility(View.VISIBLE);
                    expandListView.setVisibility(View.GONE);
                }
            }
        }
        return holder.getRootView();

    }

}
