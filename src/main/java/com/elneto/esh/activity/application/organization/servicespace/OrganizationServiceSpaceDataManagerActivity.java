/*
 * Shows an XListView of space data types that the user can check and uncheck. Each tap toggles the
 * row's check flag and adds it to or removes it from selectedDataTypes, matching rows by
 * getServiceNetWorkDataType. The adapter is then redrawn from the whole list. The button hands the
 * current selection to OrganizationSpaceSendActivity as the "list" extra, and the title bar's
 * close opens MainActivity.
 */
package com.elneto.esh.activity.application.organization.servicespace;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.organization.servicespace.OrganizationSpaceDataTypeAdapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.domain.application.organization.servicespace.OrganizationServiceSpaceDataTypeListBean;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.elneto.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

//organization_service_space_data_manager
public class OrganizationServiceSpaceDataManagerActivity extends BaseAnnotationActivity {


    /**
     * These three fields are filled by the view binder and nulled on unbind, so listeners set up
     * in addListneer and initView rely on binding having already happened.
     */
    @BindView(R.id.xlist_view)
    XListView xlist_view;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.tl)
    TitleLayout tl;
    /**
     * Created empty in initView and refilled through setData after every toggle.
     */
    private OrganizationSpaceDataTypeAdapter dataTypeAdapter;
    /**
     * Row data indexed from zero, while list positions count the header, so a tap at position p
     * refers to index p-1.
     */
    private List<OrganizationServiceSpaceDataTypeListBean.ResultValueBean> dataTypeList;
    /**
     * Declared as ArrayList because it is passed whole as a Serializable extra, and
     * OrganizationSpaceSendActivity reads it back with getSerializableExtra.
     */
    private ArrayList<OrganizationServiceSpaceDataTypeListBean.ResultValueBean> selectedDataTypes = new ArrayList<>();

    @Override
    public void initData() {

    }

    @Override
    public void addListneer() {
        xlist_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // toggle the clicked type; positions are shifted by one for the list header
                if (selectedDataTypes.size() == 0){
                    // With nothing selected there is nothing to compare against, so the row is
                    // simply checked and added.
                    dataTypeList.get(position-1).setCheck(true);
                    selectedDataTypes.add(dataTypeList.get(position-1));
                    // The full list is handed back so the adapter redraws every row's check state,
                    // not just the tapped one.
                    dataTypeAdapter.setData(dataTypeList);
                }else {
                    // Matching is by data type compared with ==. For example, with types [2, 5]
                    // selected, tapping type 5 unchecks it, removes index 1 and returns, while
                    // tapping type 3 finds no match and falls through to be added.
                    for (int i = 0; i < selectedDataTypes.size(); i++) {
                        if (dataTypeList.get(position-1).getServiceNetWorkDataType() == selectedDataTypes.get(i).getServiceNetWorkDataType()) {
                            dataTypeList.get(position-1).setCheck(false);
                            // Returning straight after remove stops the loop from reading indices
                            // that have just shifted.
                            selectedDataTypes.remove(i);
                            dataTypeAdapter.setData(dataTypeList);
                            return;
                        }
                    }
                    dataTypeList.get(position-1).setCheck(true);
                    selectedDataTypes.add(dataTypeList.get(position-1));
                    dataTypeAdapter.setData(dataTypeList);
                }
            }
        });
      btn.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
              // The selection may be empty, and the next screen derives its id list from whatever
              // is sent.
              Intent intent = new Intent(mContext,OrganizationSpaceSendActivity.class);
              intent.putExtra("list",selectedDataTypes);
              startActivity(intent);
          }
      });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.organization_service_space_data_manager;
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        // Closing opens MainActivity with fragment_type 3 instead of finishing this screen.
        tl.setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);


            }
        });
        // Both pull gestures are turned off, so the list never triggers refresh or load-more
        // callbacks.
        xlist_view.setPullRefreshEnable(false);
        xlist_view.setPullLoadEnable(false);
        dataTypeAdapter = new OrganizationSpaceDataTypeAdapter(mContext);
        xlist_view.setAdapter(dataTypeAdapter);
    }
}
