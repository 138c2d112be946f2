/*
 * A filter page with a two-column status grid, a three-column type grid and a submit button that
 * reports a condition to a registered listener. onCreateView inflates and binds the views.
 * onViewCreated then fills the status list and attaches both adapters with grids that never scroll
 * vertically. Submitting passes a fixed condition string to the listener, if one is set.
 */
package com.elneto.esh.fragment.application.office.approval;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.elneto.esh.R;
import com.elneto.esh.adapter.application.office.approval.ApprovalFiltrateStatusAdapter;
import com.elneto.esh.adapter.application.office.approval.ApprovalFiltrateTypeAdapter;
import com.elneto.esh.base.BaseFragment;
import com.elneto.esh.domain.application.office.approval.ApprovalTemplate;
import com.elneto.esh.domain.application.office.approval.FiltrateItem;
import com.elneto.esh.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class FiltrateFragment extends BaseFragment {
    Button btnSubmitFiltrate;
    RecyclerView recycleApprovalStatus;
    RecyclerView recycleApprovalType;
    private View rootView;
    /**
     * Set through setOnFiltrateConditionSubmitListener; while it is null, submit clicks do
     * nothing.
     */
    private OnFiltrateConditionSubmitListener submitListener;
    private List<FiltrateItem> statusItems = new ArrayList<>();
    /**
     * Backs the type grid; it starts empty and nothing in this class adds to it.
     */
    private List<ApprovalTemplate> templates = new ArrayList<>();
    private ApprovalFiltrateStatusAdapter statusAdapter;
    private ApprovalFiltrateTypeAdapter typeAdapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Unlike AllCopiedApprovedFragment, the layout is inflated and bound again on every call.
        rootView = inflater.inflate(R.layout.fragment_filtrate,container,false);
        ButterKnife.bind(this,rootView);
        return  rootView;
    }

    /**
     * Only the submit button id is handled; any other view id falls through the switch.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit_filtrate:
                if (submitListener != null) {
                    // The condition is always the same literal string, whatever is selected in the
                    // grids.
                    submitListener.onConditionSubmit("**筛选条件**");
                }
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtils.log("FiltrateFragment","onViewCreated筛选页面");
        // Eight blank status entries fill the 2-column status grid, giving 4 rows. The list is
        // cleared and refilled each time this runs.
        statusItems.clear();
        statusItems.add(new FiltrateItem());
        statusItems.add(new FiltrateItem());
        statusItems.add(new FiltrateItem());
        statusItems.add(new FiltrateItem());
        statusItems.add(new FiltrateItem());
        statusItems.add(new FiltrateItem());
        statusItems.add(new FiltrateItem());
        statusItems.add(new FiltrateItem());
        statusAdapter = new ApprovalFiltrateStatusAdapter(getActivity(),statusItems);
        typeAdapter = new ApprovalFiltrateTypeAdapter(getActivity(),templates);
        // Vertical scrolling is turned off, so the grid never scrolls itself; items are laid out
        // three per row.
        recycleApprovalType.setLayoutManager(new GridLayoutManager(getActivity(),3){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Two columns, so the eight status items set up above form four rows.
        recycleApprovalStatus.setLayoutManager(new GridLayoutManager(getActivity(),2){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recycleApprovalStatus.setAdapter(statusAdapter);
        recycleApprovalType.setAdapter(typeAdapter);
    }

    /**
     * Replaces any earlier listener; passing null turns submit clicks off.
     */
    public void setOnFiltrateConditionSubmitListener(OnFiltrateConditionSubmitListener listener) {
        this.submitListener = listener;
    }

    public interface OnFiltrateConditionSubmitListener{
        void onConditionSubmit(String condition);
    }

}
