/*
 * Shows a table split into a left list of row titles and a right list of fifteen value columns,
 * both fed from one list of TableModel rows. initView sets the headers, hands the header and
 * content scrollers to each other, and calls initAdapters. initData then builds twenty rows
 * locally from OnlineSaleBean objects made from a label and an index, and gives the same rows to
 * both adapters. The class is marked deprecated in favour of CustomerSatisfactionNetNewFragment.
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

/**
 * 客户满意度显示
 * 网点
 * 弃用 使用LockTableView ：CustomerSatisfactionNetNewFragment.java
 */
@Deprecated
public class CustomerSatisfactionNetFragment extends BaseAnnotationFragment {
    TextView tv_table_title_left;
    LinearLayout right_title_container;
    ListView leftListView;
    ListView rightListView;
    SyncHorizontalScrollView titleHorScv;
    SyncHorizontalScrollView contentHorScv;

    /**
     * Both adapters receive the same rows, so position n in the left list and position n in the
     * right list describe the same row.
     */
    private AbsCommonAdapter<TableModel> leftAdapter;
    private AbsCommonAdapter<TableModel> rightAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customer_satisfaction_net;
    }

    @Override
    public void addListneer() {
        leftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    /**
     * Needs both lists already bound and mContext set. initData calls these adapters, so this
     * method must run before it.
     */
    public void initAdapters() {
        leftAdapter = new AbsCommonAdapter<TableModel>(mContext, R.layout.item_tablemodel_left) {
            @Override
            public void bindView(AbsViewHolder viewHolder, TableModel item, int position) {
                TextView tv_text_left = (TextView) viewHolder.findView(R.id.tv_text_left);
                tv_text_left.setText(item.getLeftTitle());
            }
        };
        rightAdapter = new AbsCommonAdapter<TableModel>(mContext, R.layout.item_tablemodel_right) {
            // Fills the fifteen cells of item_tablemodel_right from text0 to text14 in order. The
            // view ids and the getters must stay paired index for index, or values land in the
            // wrong column.
            @Override
            public void bindView(AbsViewHolder viewHolder, TableModel item, int position) {

                TextView tv_text_0 = (TextView) viewHolder.findView(R.id.tv_text_0);
                TextView tv_text_1 = (TextView) viewHolder.findView(R.id.tv_text_1);
                TextView tv_text_2 = (TextView) viewHolder.findView(R.id.tv_text_2);
                TextView tv_text_3 = (TextView) viewHolder.findView(R.id.tv_text_3);
                TextView tv_text_4 = (TextView) viewHolder.findView(R.id.tv_text_4);

                TextView tv_text_5 = (TextView) viewHolder.findView(R.id.tv_text_5);
                TextView tv_text_6 = (TextView) viewHolder.findView(R.id.tv_text_6);
                TextView tv_text_7 = (TextView) viewHolder.findView(R.id.tv_text_7);
                TextView tv_text_8 = (TextView) viewHolder.findView(R.id.tv_text_8);
                TextView tv_text_9 = (TextView) viewHolder.findView(R.id.tv_text_9);
                TextView tv_text_10 = (TextView) viewHolder.findView(R.id.tv_text_10);
                TextView tv_text_11 = (TextView) viewHolder.findView(R.id.tv_text_11);
                TextView tv_text_12 = (TextView) viewHolder.findView(R.id.tv_text_12);
                TextView tv_text_13 = (TextView) viewHolder.findView(R.id.tv_text_13);
                TextView tv_text_14 = (TextView) viewHolder.findView(R.id.tv_text_14);

                tv_text_0.setText(item.getText0());
                tv_text_1.setText(item.getText1());
                tv_text_2.setText(item.getText2());
                tv_text_3.setText(item.getText3());
                tv_text_4.setText(item.getText4());

                tv_text_5.setText(item.getText5());
                tv_text_6.setText(item.getText6());
                tv_text_7.setText(item.getText7());
                tv_text_8.setText(item.getText8());
                tv_text_9.setText(item.getText9());

                tv_text_10.setText(item.getText10());
                tv_text_11.setText(item.getText11());
                tv_text_12.setText(item.getText12());
                tv_text_13.setText(item.getText13());
                tv_text_14.setText(item.getText14());
                // Only columns 0, 5, 10 and 14 get a colour, which TableModel chooses from each
                // cell's own text; the other columns are not recoloured here.
                item.setTextColor(tv_text_0, item.getText0());
                item.setTextColor(tv_text_5, item.getText5());
                item.setTextColor(tv_text_10, item.getText10());
                item.setTextColor(tv_text_14, item.getText14());
                // Each time a row is bound, the first ten children of the row's root LinearLayout
                // are made visible; children from index 10 on keep whatever visibility they
                // already have. The root must be a LinearLayout with at least ten children, or the
                // cast or the setVisibility call fails.
                for (int k = 0; k < 10; k++) {
                    View view = ((LinearLayout) viewHolder.getRootView()).getChildAt(k);
                    view.setVisibility(View.VISIBLE);
                }
            }
        };
        leftListView.setAdapter(leftAdapter);
        rightListView.setAdapter(rightAdapter);
    }

    @Override
    public void initData() {
        // Rows come from twenty OnlineSaleBean objects, each built from a fixed label plus its
        // index, rather than from a request.
        List<OnlineSaleBean> saleBeans = new ArrayList<OnlineSaleBean>();
        for (int i = 0; i < 20; i++) {
            saleBeans.add(new OnlineSaleBean("行标题" + i));
        }
        if (saleBeans.size() > 0) {
            List<TableModel> tableModels = new ArrayList<TableModel>();
            for (int k = 0; k < saleBeans.size(); k++) {
                OnlineSaleBean mOnlineSaleBean = saleBeans.get(k);
                TableModel model = new TableModel();
                // Appending an empty string turns each getter's value into text: numbers become
                // their decimal form, and a null reference becomes the word null.
                model.setOrgCode(mOnlineSaleBean.getOrgCode());
                model.setLeftTitle(mOnlineSaleBean.getCompanyName());
                model.setText0(mOnlineSaleBean.getOrgCode() + "");
                model.setText1(mOnlineSaleBean.getAreaName() + "");
                model.setText2(mOnlineSaleBean.getSaleAll() + "");
                model.setText3(mOnlineSaleBean.getSaleAllOneNow() + "");
                model.setText4(mOnlineSaleBean.getSaleAllLast() + "");


                model.setText5(mOnlineSaleBean.getSaleAllOneNowLast() + "");
                model.setText6(mOnlineSaleBean.getSaleAllRate() + "");
                model.setText7(mOnlineSaleBean.getSaleAllOneNowRate() + "");
                model.setText8(mOnlineSaleBean.getRetailSale() + "");
                model.setText9(mOnlineSaleBean.getRetailSaleOneNow() + "");


                model.setText10(mOnlineSaleBean.getRetailSaleLast() + "");
                model.setText11(mOnlineSaleBean.getRetailSaleOneNowLast() + "");
                model.setText12(mOnlineSaleBean.getRetailSaleRate() + "");
                model.setText13(mOnlineSaleBean.getRetailSaleOneNowRate() + "");
                model.setText14(mOnlineSaleBean.getOnlineSale() + "");
                tableModels.add(model);
            }
            leftAdapter.updateItems(tableModels, false);
            rightAdapter.updateItems(tableModels, false);
            tableModels.clear();
        } else {
            leftAdapter.clearItems(true);
            rightAdapter.clearItems(true);
        }
    }

    @Override
    public void initView() {
        // The left header cell is set in code. The right headers come from head_tablemodel_right,
        // which is inflated into right_title_container; passing a parent to inflate attaches the
        // new views to it.
        tv_table_title_left.setText("组织名称");
        getLayoutInflater().inflate(R.layout.head_tablemodel_right, right_title_container);
        // Each scroller is handed the other, which links the header and content scrollers in both
        // directions.
        titleHorScv.setScrollView(contentHorScv);
        contentHorScv.setScrollView(titleHorScv);
        // The adapters are created last, once the lists and headers are in place.
        initAdapters();
    }
}
