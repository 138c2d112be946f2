/*
 * Shows a contact list as single text rows of name, optional area code and telephone. The
 * constructor takes the list and a previously chosen contact, then initSelection marks matching
 * positions by name and copies the matched entry's details into that contact object. setAreaCode
 * normalizes the dialing prefix that getView uses, resetSelection clears every flag, and
 * getSelectedMap exposes the live map for callers to read or change.
 */
package com.elneto.esh.adapter.common;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseCommonAdapter;
import com.elneto.esh.domain.common.ContractsInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseConstractAdapter extends BaseCommonAdapter<ContractsInfo.ResultValueEntity> {

    private List<ContractsInfo.ResultValueEntity> list;

    private Map<Integer, Boolean> selectedMap;

    private Context context;

    /**
     * This is the caller's object, so copyContractInfo changes what the caller sees.
     */
    private ContractsInfo.ResultValueEntity selectedContract;

    /**
     * Set through setAreaCode; getView omits it from the row text when it equals the default.
     */
    public String areaCode;

    private String defaultAreaCode = "+86";

    public ChooseConstractAdapter(Context context, List<ContractsInfo.ResultValueEntity> list, ContractsInfo.ResultValueEntity selectedContract) {
        super(context, list);
        this.context = context;
        this.list = list;
        this.selectedContract = selectedContract;
        selectedMap = new HashMap<>();
        initSelection();
    }

    /**
     * Null or empty becomes "+86". "852" becomes "+852", and "+1" is kept unchanged.
     */
    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
        if (TextUtils.isEmpty(areaCode)) {
            this.areaCode = defaultAreaCode;
        } else {
            if (!this.areaCode.startsWith("+")) {
                this.areaCode = "+" + this.areaCode;
            }
        }
    }

    /**
     * Sets each current position to false but leaves selectedContract as it is.
     */
    public void resetSelection() {
        for (int i = 0; i < list.size(); i++) {
            selectedMap.put(i, false);
        }
    }

    /**
     * Returns the map itself, not a copy, so changes made by callers are shared with the adapter.
     */
    public Map<Integer, Boolean> getSelectedMap() {
        return selectedMap;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.item_constract_info, position);
        TextView tv_description = (TextView) viewHolder.findView(R.id.tv_description);
        // With "+86" a row reads "Name  123"; with "+852" it reads "Name  +852  123".
        if (!defaultAreaCode.equals(areaCode)){
            tv_description.setText(list.get(position).getName() + "  " + areaCode + "  " + list.get(position).getTelephone());
        } else {
            tv_description.setText(list.get(position).getName() + "  " + list.get(position).getTelephone());
        }
        return viewHolder.getRootView();
    }

    /**
     * 初始化勾选
     */
    public void initSelection() {
        // Matching is by name only. If several entries share the name, each is marked true and
        // each copies into selectedContract, so the last match's details win.
        for (int i = 0; i < list.size(); i++) {
            //如果已选联系人不为空，且与列表中的联系人相同的项中存入选中状态true
            if (selectedContract != null && !TextUtils.isEmpty(selectedContract.getName())
                    && selectedContract.getName().equals(list.get(i).getName())) {
                //将传回来的联系人信息拷贝至选择的联系人
                copyContractInfo(i);
                selectedMap.put(i, true);
            } else {
                selectedMap.put(i, false);
            }
        }
    }

    /**
     * 将传回来的联系人信息拷贝至选择的联系人
     *
     * @param position 联系人在列表中的位置
     */
    private void copyContractInfo(int position) {
        // Copies every listed field except the name, which already matches.
        selectedContract.setAddress(list.get(position).getAddress());
        selectedContract.setArea(list.get(position).getArea());
        selectedContract.setMail(list.get(position).getMail());
        selectedContract.setCustomerID(list.get(position).getCustomerID());
        selectedContract.setTelephone(list.get(position).getTelephone());
        selectedContract.setGender(list.get(position).getGender());
        selectedContract.setTitle(list.get(position).getTitle());
    }

}
