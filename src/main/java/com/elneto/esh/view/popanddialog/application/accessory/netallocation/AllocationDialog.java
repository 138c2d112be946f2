/*
 * A picker dialog for key-value options. Each show call stores the items and title, clears the
 * pending selection and builds a fresh AlertDialog with a custom layout. Tapping a row only marks
 * it as pending in the adapter. The confirm button closes the dialog and, if a row was tapped,
 * reports that item to the listener and leaves only it checked in the item list. With a null or
 * empty item list, a hint built from the title replaces the list.
 */
package com.elneto.esh.view.popanddialog.application.accessory.netallocation;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.elneto.esh.R;
import com.elneto.esh.adapter.application.accessory.netallocation.DialogKeyValueAdapter;
import com.elneto.esh.domain.common.KeyValueBean;

import java.util.List;

public class AllocationDialog extends Dialog {
    public List<KeyValueBean> items;
    private DialogKeyValueAdapter keyValueAdapter;
    private AlertDialog alertDialog;
    private String title;
    private OnClickDialog clickDialogListener;
    /**
     * Index of the row tapped since the last show or confirm; -1 means nothing is pending.
     */
    private int selectedIndex = -1;
    private Context context;

    public interface OnClickDialog {
        void onItemChosen(KeyValueBean item);
    }

    public AllocationDialog(Context context) {
        this(context, 0);
    }

    public AllocationDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * Returns the AlertDialog from the most recent show, which is null before the first show.
     */
    public AlertDialog setClickDialogListener(OnClickDialog listener) {
        this.clickDialogListener = listener;
        return alertDialog;
    }

    public void show(List<KeyValueBean> items, String title) {
        this.items = items;
        this.title = title;
        // Cleared here so that a tap left over from a dialog closed with cancel is not applied
        // later.
        selectedIndex = -1;
        createDialog(context);
    }


    /**
     * Builds and shows the selection dialog for the current items and title.
     *
     * @param ctx
     */
    private void createDialog(Context ctx) {
        alertDialog = new AlertDialog.Builder(ctx).create();
        // show runs before setContentView, so the custom layout replaces the content the
        // AlertDialog sets up while showing.
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        keyValueAdapter = new DialogKeyValueAdapter(ctx, items);
        alertDialog.setContentView(R.layout.allocation_type_dialog);
        ListView lv_wares = (ListView) alertDialog.getWindow().findViewById(
                R.id.lv_wares);
        TextView tvTitle = (TextView) alertDialog.getWindow().findViewById(
                R.id.return_text_reason_title);
        TextView tvConfirm = (TextView) alertDialog.getWindow().findViewById(
                R.id.return_text_reason_confirm);
        TextView tv_tips = (TextView) alertDialog.getWindow().findViewById(
                R.id.tv_tips);


        if (items != null && items.size() > 0) {
            tv_tips.setVisibility(View.GONE);
            lv_wares.setVisibility(View.VISIBLE);
        } else {
            tv_tips.setVisibility(View.VISIBLE);
            lv_wares.setVisibility(View.GONE);
            tv_tips.setText("您还没有添加" + title);
        }
        tvTitle.setText(title);
        lv_wares.setAdapter(keyValueAdapter);

        // Cancel only closes the dialog; the items' check states stay as they were.
        alertDialog.getWindow().findViewById(R.id.return_text_reason_cancel)
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // Confirm without a tapped row just closes the dialog. The listener is called
                // before the check flags are updated, so at that moment the items still carry
                // their previous flags.
                if (selectedIndex != -1) {
                    clickDialogListener.onItemChosen(items.get(selectedIndex));
                    for (int i = 0; i < items.size(); i++) {
                        items.get(i).setChecked(false);
                    }
                    items.get(selectedIndex).setChecked(true);
                    selectedIndex = -1;
                }
            }
        });

        lv_wares.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The adapter's map is rebuilt from the items on every tap, then position i is
                // marked and the list redrawn; the choice lives only in selectedIndex until
                // confirm.
                keyValueAdapter.initViewMap(items);
                keyValueAdapter.getSelectedMap().put(i, true);

                keyValueAdapter.notifyDataSetChanged();
                selectedIndex = i;
            }
        });

    }


}
