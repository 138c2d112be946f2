/*
 * Shows districts in a four-column grid and passes a tapped district to an
 * OnDistrictFragmentListener. Data arrives through updateDistrictData and the listener through
 * setListener. The adapter is built in initView, which has to run before addListneer registers the
 * click handler and before updateDistrictData notifies the adapter.
 */
package com.elneto.esh.fragment.common;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elneto.esh.adapter.common.DistrictDataAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.R;
import com.elneto.esh.view.citypicker.model.DistrictModel;

import java.util.ArrayList;
import java.util.List;

/**
 * ==========================================
 *
 * 功      能：显示区县数据
 *
 * ==========================================
 */

public class DistriactDataFragment extends BaseAnnotationFragment {

    RecyclerView recycleSelectDistrict;

    private ArrayList<DistrictModel> districtList = new ArrayList<>();
    private GridLayoutManager layoutManager;
    private DistrictDataAdapter adapter;

    private OnDistrictFragmentListener listener;

    public void setListener(OnDistrictFragmentListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_distriact_data;
    }

    @Override
    public void initData() {

    }

    @Override
    public void addListneer() {

        adapter.setOnDistrictItemClickListener(position -> {
            // Without a listener a tap changes nothing. With one, all districts are unmarked and
            // then only the tapped one is marked, so selection is single, and the listener is told
            // before the grid redraws.
            if (listener != null) {
                for (DistrictModel d : districtList) {
                    d.setSelected(false);
                }
                districtList.get(position).setSelected(true);
                listener.onDistrictSelected(districtList.get(position));
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initView() {

        layoutManager = new GridLayoutManager(getActivity(), 4);
        recycleSelectDistrict.setLayoutManager(layoutManager);
        adapter = new DistrictDataAdapter(getActivity(), districtList);
        recycleSelectDistrict.setAdapter(adapter);
    }

    public void updateDistrictData(List<DistrictModel> mDistrictDatas) {
        // Null input is ignored; otherwise the rows are replaced by the given list.
        if (mDistrictDatas != null) {
            districtList.clear();
            districtList.addAll(mDistrictDatas);
            adapter.notifyDataSetChanged();
        }

    }

    public interface OnDistrictFragmentListener {
        void onDistrictSelected(DistrictModel district);

    }
}
