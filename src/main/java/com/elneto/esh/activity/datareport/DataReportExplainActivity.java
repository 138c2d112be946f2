/*
 * Lists explanation items passed in the starting intent as the serializable extra "list", using a
 * DataReportExplainAdapter on list_view. initView must run before initData, because initData hands
 * the items to the adapter that initView creates. A missing or empty list is still passed to the
 * adapter, and the empty view is then shown.
 */
package com.elneto.esh.activity.datareport;

import android.widget.ImageView;
import android.widget.ListView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.datareport.DataReportExplainAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.CeShiBean;

import java.util.List;

public class DataReportExplainActivity extends BaseAnnotationActivity {

  ListView list_view;
  ImageView iv_back;

  private List<CeShiBean> explainList;
  private DataReportExplainAdapter explainAdapter;

  @Override
  protected int getLayoutId() {
        return R.layout.activity_data_report_explain;
  }

  @Override
  public void addListneer() {
      iv_back.setOnClickListener(v -> {
          finish();
      });
  }

  @Override
  public void initData() {
      explainList= (List<CeShiBean>) getIntent().getSerializableExtra("list");
      explainAdapter.setItems(explainList);
      if (explainList==null||explainList.size()==0){
          showEmptyView();
      }
  }

  @Override
  public void initView() {
      hideLoadingDialog();
      explainAdapter=new DataReportExplainAdapter(this);
      list_view.setAdapter(explainAdapter);
  }
}
