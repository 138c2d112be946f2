/*
 * Lists staff flags as radio rows and pre-selects those whose IDs appear in a string separated by
 * "、" that is passed to the constructor. The constructor only splits that string. Marking happens
 * when a caller passes the list to initViewMap, which sets the checked flag on matching beans.
 * getView then mirrors each bean's flag. Selection state lives in the BaseFilter beans, not in the
 * views.
 */
package com.elneto.esh.adapter.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.base.BaseFilter;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseStaffFlagAdapter extends BaseCommonAdapter<BaseFilter> {
    private Context context;
    private List<BaseFilter> filters;
    private String selectedIdText;
    private List<String> selectedIds;
    private Map<Integer, Boolean> checkedStates = new HashMap<>();

    public ChooseStaffFlagAdapter(Context context, List<BaseFilter> list, String selectedIdText) {
        super(context, list);
        this.context = context;
        this.filters = list;
        this.selectedIdText = selectedIdText;
        selectedIds = splitIds(selectedIdText);
    }

    //将以“、”分隔的字符串拆分成ID列表
    private List<String> splitIds(String selectedIdsText) {
        // A null string gives null, which makes initViewMap return at once. Example: "12、15" gives
        // ["12", "15"]. Arrays.asList returns a fixed-size list.
        return selectedIdsText != null ? Arrays.asList(selectedIdText.split("、")) : null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_choose_staff_flag, position);
        RadioButton rbChoose = viewHolder.findView(R.id.radio_label);
        TextView tvFlagName = viewHolder.findView(R.id.tv_flag_name);
        viewHolder.findView(R.id.iv_phone);
        // The radio is set from the bean on every bind, so a reused row never keeps a stale check.
        rbChoose.setChecked(filters.get(position).isChecked());
        tvFlagName.setText(filters.get(position).getName());
        return viewHolder.getRootView();
    }

    /**
     * 将ID在已选ID列表中的项设为选中
     */
    public void initViewMap(List<BaseFilter> list) {
        if (selectedIds == null) {
            return;
        }
        // Flags are only set to true, never cleared. Example: with selected IDs "12" and "15" and
        // items 12, 13 and 15, items 12 and 15 are checked and item 13 keeps whatever flag it
        // already had. A duplicate ID just sets the same flag twice.
        for (int i = 0; i < list.size(); i++) {
            for (String ads : selectedIds) {
                if (ads.equals(list.get(i).getID())) {
                    list.get(i).setChecked(true);
                }
            }
        }
    }

}
