/*
 * Shows a single-choice list of key/value entries in an AlertDialog that is rebuilt on every
 * showWithData call, with a title, a cancel control and a confirm control. Tapping a row marks it
 * in the adapter and records its index. Confirm dismisses the window and, if a row was tapped,
 * passes that entry to the registered OnClickDialog and leaves only that entry flagged checked in
 * the list. The listener should be set through setOnClickDialog before confirm is tapped. This
 * class never calls show() on itself; the visible window is the inner AlertDialog.
 */
package com.elneto.esh.view.allocation;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.allocation.DialogKeyValueAdapter;
import com.elneto.esh.domain.KeyValueBean;

import java.util.List;

public class AllocationDialog extends Dialog {

    private Context context;



    private String title;

    /**
     * Given to the adapter as is and mutated on confirm, so the caller's list sees the changed
     * checked flags.
     */
    public List<KeyValueBean> keyValues;

    private DialogKeyValueAdapter adapter;

    /**
     * Replaced by a new instance on each showWithData call.
     */
    private AlertDialog alertDialog;

    private OnClickDialog clickListener;
    /**
     * Index of the row tapped since the dialog was last shown or confirmed, or -1 when none is tapped.
     */
    private int checkedPosition = -1;




    public interface OnClickDialog{
         void onSelected(KeyValueBean keyValueBean);
    }

    /**
     * Returns the AlertDialog from the most recent showWithData, which is null if none has been
     * built yet.
     */
    public AlertDialog setOnClickDialog(OnClickDialog l){

        this.clickListener = l;

        return alertDialog;
    }
    public AllocationDialog(@NonNull Context context) {
       // Uses theme id 0.
       this(context,0);

    }



    public AllocationDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;



    }

    public void showWithData(List<KeyValueBean>list,String title){

        this.keyValues = list;
        this.title = title;
        // Cleared so that a row tapped during an earlier showing cannot be confirmed now.
        checkedPosition = -1;

        setupDialog(context);
    }

    private void setupDialog(Context context){
        alertDialog = new AlertDialog.Builder(context).create();

        // Shown before setContentView because AlertDialog installs its own layout when it is first
        // shown, which would replace any custom content set earlier.
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);

        adapter = new DialogKeyValueAdapter(context,keyValues);
        alertDialog.setContentView(R.layout.dialog_key_value);
        ListView lvKeyValue =alertDialog.getWindow().findViewById(R.id.lv_keyValue);

        TextView tvTitle =alertDialog.getWindow(). findViewById(R.id.tv_title);
        TextView tvConfirm = alertDialog.getWindow().findViewById(R.id.tv_confirm);
        TextView tvNothing =alertDialog.getWindow(). findViewById(R.id.tv_nothing);
        // A null or empty list hides the ListView and shows a message made of a fixed prefix
        // followed by the title.
        if (null!=(keyValues)&&keyValues.size()>0){
            tvNothing.setVisibility(View.GONE);
            lvKeyValue.setVisibility(View.VISIBLE);

        }else {
            tvNothing.setVisibility(View.VISIBLE);
            lvKeyValue.setVisibility(View.GONE);
            tvNothing.setText("您还没有添加"+title);
        }
        tvTitle.setText(title);
        lvKeyValue.setAdapter(adapter);
        alertDialog.getWindow().findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // -1 means no row was tapped, so confirm only dismisses.
                if (checkedPosition != -1){
                    clickListener.onSelected(keyValues.get(checkedPosition));

                    // With three entries and index 1 tapped, the flags end as false, true, false;
                    // the index then goes back to -1.
                    for (int i = 0; i < keyValues.size(); i++) {
                        keyValues.get(i).setChecked(false);

                    }
                    keyValues.get(checkedPosition).setChecked(true);
                    checkedPosition =-1;
                }




            }
        });



        lvKeyValue.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // This changes only the adapter's highlight; the entries' own checked flags
                    // change only on confirm.
                    adapter.clearChecked(keyValues);
                    adapter.getCheckedStates().put(position,true);
                    adapter.notifyDataSetChanged();
                 checkedPosition =position;
            }
        });
    }
}
