/*
 * Lists contacts as single text rows of name and telephone, with the area code between them when
 * it differs from the default. It also keeps a checked map keyed by position. At construction,
 * rows whose name matches the given selected contact are marked checked, and their fields are
 * copied into that selected object, which changes the caller's instance in place. Call setAreaCode
 * before rows are drawn so they get the intended format.
 */
package com.elneto.esh.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.domain.ContractsInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseConstractAdapter extends BaseCommonAdapter<ContractsInfo.ResultValueEntity> {
    private Context mContext;
    private List<ContractsInfo.ResultValueEntity> contractList;
    private Map<Integer, Boolean> checkedMap;
    private ContractsInfo.ResultValueEntity selectedContract;
    /**
     * Stays null until setAreaCode runs; after that call it is never empty and always starts with
     * a plus sign.
     */
    public String areaCode;
    private String defaultAreaCode = "+86";

    public ChooseConstractAdapter(Context context, List<ContractsInfo.ResultValueEntity> items, ContractsInfo.ResultValueEntity selectedContract) {
        super(context, items);
        this.mContext = context;
        this.contractList = items;
        this.selectedContract = selectedContract;
        checkedMap = new HashMap<>();
        initChecked();

    }

    public Map<Integer, Boolean> getCheckedMap() {
        return checkedMap;
    }

    /**
     * Matches on name only. Every row with an equal name is checked and copies its fields into
     * selectedContract, so when names repeat, the values of the last match remain. A null
     * selectedContract or a null or empty name leaves every row unchecked.
     */
    public void initChecked() {
        for (int i = 0; i < contractList.size(); i++) {
            if (selectedContract != null && !TextUtils.isEmpty(selectedContract.getName()) && selectedContract.getName().equals(contractList.get(i).getName())) {
                fillSelectedContract(i);
                checkedMap.put(i, true);
            } else
                checkedMap.put(i, false);
        }
    }

    /**
     * Sets every index to false without removing entries, so the map still has one entry for each
     * row.
     */
    public void clearChecked() {
        for (int i = 0; i < contractList.size(); i++) {
            checkedMap.put(i, false);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.obtain(convertView, parent, R.layout.choose_contract_text_item, position);
        TextView tvName = (TextView) viewHolder.findView(R.id.tv_name);
        // Example: with areaCode "+1" a row reads "name  +1  telephone"; with areaCode equal to
        // the default it reads "name  telephone".
        if (!defaultAreaCode.equals(areaCode))
            tvName.setText(contractList.get(position).getName() + "  " + areaCode + "  " + contractList.get(position).getTelephone());
        else
            tvName.setText(contractList.get(position).getName() + "  " + contractList.get(position).getTelephone());
        return viewHolder.getItemView();
    }

    /**
     * Normalises the code: null or empty becomes the default, "852" becomes "+852", and "+852"
     * stays as it is. It does not redraw rows itself.
     */
    public void setAreaCode(String code) {
        areaCode = code;
        if (TextUtils.isEmpty(areaCode))
            areaCode = defaultAreaCode;
        else {
            if (!areaCode.startsWith("+")) {
                areaCode = "+" + areaCode;
            }
        }
    }

    /**
     * Copies every field that is shown here except the name, which already matched.
     */
    private void fillSelectedContract(int o) {
        selectedContract.setAddress(contractList.get(o).getAddress());
        selectedContract.setArea(contractList.get(o).getArea());
        selectedContract.setMail(contractList.get(o).getMail());
        selectedContract.setCustomerID(contractList.get(o).getCustomerID());
        selectedContract.setTelephone(contractList.get(o).getTelephone());
        selectedContract.setGender(contractList.get(o).getGender());
        selectedContract.setTitle(contractList.get(o).getTitle());
    }
}
