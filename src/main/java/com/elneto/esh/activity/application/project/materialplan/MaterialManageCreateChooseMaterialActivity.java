/*
 * Screen for entering or editing one material line of a project material plan. initData takes the
 * BomsBean passed under the "data" extra, or a blank one, and copies its values into the
 * EditTexts. Pressing confirm copies the text back into the same bean and returns it under "data"
 * with RESULT_OK. The left title area finishes without a result, and the close action opens
 * MainActivity.
 */
package com.elneto.esh.activity.application.project.materialplan;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.application.organization.supplier.SuppierBean;
import com.elneto.esh.domain.application.project.materialplan.ProjectMaterialPlanCreateBean;
import com.elneto.esh.view.titlelayout.TitleLayout;

public class MaterialManageCreateChooseMaterialActivity extends BaseAnnotationActivity {

    TitleLayout tl;
    EditText et_name;
    EditText et_brand;
    EditText et_type;
    EditText et_sepc;
    EditText et_unit;
    EditText et_supply_mode;
    EditText et_num;
    EditText et_supply;
    Button btn;
    /**
     * The bean being edited. It is never null after initData, and this same object is sent back on
     * confirm.
     */
    private ProjectMaterialPlanCreateBean.ResultValueBean.BomsBean bom;

    @Override
    public void initData() {
        bom = (ProjectMaterialPlanCreateBean.ResultValueBean.BomsBean) getIntent().getSerializableExtra("data");
        if (bom == null) {
            bom = new ProjectMaterialPlanCreateBean.ResultValueBean.BomsBean();
        } else {
            // fillFieldsFromBom writes into the bound EditTexts, so the views must be bound before
            // initData runs.
            fillFieldsFromBom();
        }
    }

    private void fillFieldsFromBom() {
        et_name.setText(bom.getName());
        et_brand.setText(bom.getBrand());
        et_type.setText(bom.getType());
        et_sepc.setText(bom.getSpec());
        // The unit field is read from the bean's version property and written back to it.
        et_unit.setText(bom.getVersion());
        et_supply_mode.setText(bom.getSupplyMethod());
        et_num.setText(bom.getCount());
        et_supply.setText(bom.getSupplierName());
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        // 标题
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));

            }
        });
    }

    @Override
    public void addListneer() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acitivty_material_manage_create_choose_material;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1027 with RESULT_OK and a non-null Intent is handled; the supplier
        // bean is read from its "data" extra.
        if (requestCode == 1027 && resultCode == RESULT_OK&&data!=null) {

            SuppierBean.ResultValueBean resultValueBean = (SuppierBean.ResultValueBean) data.getSerializableExtra("data");
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // Only the name is required. The other fields may be left blank and are stored as
                // empty strings.
                if (TextUtils.isEmpty(et_name.getText().toString())) {
                    showToast("请输入名称");
                    return;
                }
                bom.setName(et_name.getText().toString());
                bom.setBrand(et_brand.getText().toString());
                bom.setType(et_type.getText().toString());
                bom.setSpec(et_sepc.getText().toString());
                bom.setVersion(et_unit.getText().toString());
                bom.setSupplyMethod(et_supply_mode.getText().toString());
                bom.setCount(et_num.getText().toString());
                bom.setSupplierName(et_supply.getText().toString());

                Intent intent = new Intent();
                // The edited bean goes back to the caller as a Serializable extra under "data".
                intent.putExtra("data", bom);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.left_rl:
                // Finishing without setResult leaves the result at Android's default of
                // RESULT_CANCELED.
                finish();
                break;

        }
    }
}
