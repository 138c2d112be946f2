/*
 * Shows a two-part table: a left list of row titles and a right list of many value columns. The
 * right side scrolls horizontally together with an inflated column header. initView sets the left
 * header text, inflates the column header, links the two horizontal scroll views and builds both
 * adapters. initData then creates 20 rows titled with an index, maps each into a TableModel and
 * gives the same list to both adapters so rows line up across the two lists.
 */
package com.elneto.esh.fragment.datastatistics;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.datareport.AbsCommonAdapter;
import com.elneto.esh.adapter.datareport.AbsViewHolder;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.domain.datareport.OnlineSaleBean;
import com.elneto.esh.domain.datareport.TableModel;
import com.elneto.esh.view.datastatistics.SyncHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class DataStatisticsServiceCountNetFragment extends BaseAnnotationFragment {


    TextView tv_table_title_left;
    LinearLayout right_title_container;
    ListView leftListView;
    ListView rightListView;


    SyncHorizontalScrollView titleHorScv;
    SyncHorizontalScrollView contentHorScv;


    /**
     * Both adapters are created in setupAdapters from initView and must exist before initData
     * fills them.
     */
    private AbsCommonAdapter<TableModel> leftAdapter;
    private AbsCommonAdapter<TableModel> rightAdapter;

    /**
     * Counts how many times initData has filled the adapters.
     */
    private int refreshCount = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data_statistics_tab_service_net;
    }

    @Override
    public void initView() {

        tv_table_title_left.setText("网点名称");


        //标题用来导入的布局
        getLayoutInflater().inflate(R.layout.heade_tab_service_net, right_title_container);
        //用来联动的view
        titleHorScv.setScrollView(contentHorScv);
        contentHorScv.setScrollView(titleHorScv);


        // Needs the bound list views, so it runs here after binding and before initData.
        setupAdapters();
    }

    @Override
    public void initData() {

        List<OnlineSaleBean> datas = new ArrayList<OnlineSaleBean>();
        // Builds 20 rows whose title is 行标题 followed by the index 0 to 19.
        for (int i = 0; i < 20; i++) {
            OnlineSaleBean bean = new OnlineSaleBean("行标题" + i);
            datas.add(bean);
        }
        if (datas.size() > 0) {
            List<TableModel> mModels = new ArrayList<>();


            // The left title comes from the company name, and text0 to text14 come from the bean's
            // fields. Appending "" turns each value into a string, and a null object becomes the
            // text "null".
            for (int i = 0; i < datas.size(); i++) {
                OnlineSaleBean onlineSaleBean = datas.get(i);
                TableModel model = new TableModel();

                model.setOrgCode(onlineSaleBean.getOrgCode());
                //左侧列表
                model.setLeftTitle(onlineSaleBean.getCompanyName());

                model.setText0(onlineSaleBean.getOrgCode() + "");
                //总量
                model.setText1(onlineSaleBean.getAreaName() + "");
                model.setText2(onlineSaleBean.getSaleAll() + "");
                model.setText3(onlineSaleBean.getSaleAllOneNow() + "");
                model.setText4(onlineSaleBean.getSaleAllLast() + "");
                model.setText5(onlineSaleBean.getSaleAllOneNowLast() + "");
                model.setText6(onlineSaleBean.getSaleAllRate() + "");
                model.setText7(onlineSaleBean.getSaleAllOneNowRate() + "");
                //零售
                model.setText8(onlineSaleBean.getRetailSale() + "");
                model.setText9(onlineSaleBean.getRetailSaleOneNow() + "");
                model.setText10(onlineSaleBean.getRetailSaleLast() + "");
                model.setText11(onlineSaleBean.getRetailSaleOneNowLast() + "");
                model.setText12(onlineSaleBean.getRetailSaleRate() + "");
                model.setText13(onlineSaleBean.getRetailSaleOneNowRate() + "");
                //网购
                model.setText14(onlineSaleBean.getOnlineSale() + "");

                mModels.add(model);
            }


            // The same model list goes to both adapters, so row i on the left and row i on the
            // right describe the same bean.
            leftAdapter.updateItems(mModels, false);
            rightAdapter.updateItems(mModels, false);
            refreshCount++;
            mModels.clear();
        } else {
            leftAdapter.clearItems(true);
            rightAdapter.clearItems(true);
        }

    }

    @Override
    public void addListneer() {
        // Rows in the left list get a click listener whose handler does nothing.
        leftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    public void setupAdapters() {
        // The left adapter shows only each row's title.
        leftAdapter = new AbsCommonAdapter<TableModel>(mContext, R.layout.item_table_left) {
            @Override
            public void bindView(AbsViewHolder holder, TableModel obj, int position) {
                TextView name = holder.findView(R.id.itemName);
                name.setText(obj.getLeftTitle());
            }
        };

        // The right adapter writes text0 to text14 into fifteen text views per row.
        rightAdapter = new AbsCommonAdapter<TableModel>(mContext, R.layout.item_table_content) {
            @Override
            public void bindView(AbsViewHolder holder, TableModel obj, int position) {
                TextView v0 = holder.findView(R.id.itemText0);
                TextView v1 = holder.findView(R.id.itemText1);
                TextView v2 = holder.findView(R.id.itemText2);
                TextView v3 = holder.findView(R.id.itemText3);
                TextView v4 = holder.findView(R.id.itemText4);
                TextView v5 = holder.findView(R.id.itemText5);
                TextView v6 = holder.findView(R.id.itemText6);
                TextView v7 = holder.findView(R.id.itemText7);
                TextView v8 = holder.findView(R.id.itemText8);
                TextView v9 = holder.findView(R.id.itemText9);
                TextView v10 = holder.findView(R.id.itemText10);
                TextView v11 = holder.findView(R.id.itemText11);
                TextView v12 = holder.findView(R.id.itemText12);
                TextView v13 = holder.findView(R.id.itemText13);
                TextView v14 = holder.findView(R.id.itemText14);
                v0.setText(obj.getText0());
                v1.setText(obj.getText1());
                v2.setText(obj.getText2());
                v3.setText(obj.getText3());
                v4.setText(obj.getText4());
                v5.setText(obj.getText5());
                v6.setText(obj.getText6());
                v7.setText(obj.getText7());
                v8.setText(obj.getText8());
                v9.setText(obj.getText9());
                v10.setText(obj.getText10());
                v11.setText(obj.getText11());
                v12.setText(obj.getText12());
                v13.setText(obj.getText13());
                v14.setText(obj.getText14());
                // Only columns 0, 5, 10 and 14 get the colour adjustment from
                // TableModel.setTextColor, chosen by each cell's own text.
                obj.setTextColor(v0, obj.getText0());
                obj.setTextColor(v5, obj.getText5());
                obj.setTextColor(v10, obj.getText10());
                obj.setTextColor(v14, obj.getText14());
                //循环赋值时，把之前隐藏的子控件重新显示出来
                for (int i = 0; i < 10; i++) {
                    ((LinearLayout) (holder.getRootView())).getChildAt(i).setVisibility(View.VISIBLE);
                }

            }
        };
        // Attaching the adapters connects each list to its adapter's items, so the lists show the
        // rows that initData supplies.
        leftListView.setAdapter(leftAdapter);
        rightListView.setAdapter(rightAdapter);
    }


}
