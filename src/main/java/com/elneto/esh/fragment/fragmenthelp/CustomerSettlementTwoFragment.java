/*
 * Inflates the same settlement list layout as CustomerSettlementOneFragment but attaches no views,
 * data or listeners. setCondition and showTip accept values and ignore them.
 */
package com.elneto.esh.fragment.fragmenthelp;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseAnnotationFragment;

public class CustomerSettlementTwoFragment extends BaseAnnotationFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.layout_customersettlement_fragment;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void addListneer() {

    }

    public void setCondition(String condition) {
    }

    public void showTip(String tip) {
    }
}
