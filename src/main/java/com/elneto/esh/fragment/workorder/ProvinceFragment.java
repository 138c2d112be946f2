/*
 * Shows a list of provinces in a four-column grid and reports the one the user taps. setProvinces
 * copies new data into the list the adapter already holds, creating the grid itself if initView
 * has not yet built it. A tap marks exactly one province as selected before passing it to the
 * listener set through setListener.
 */
package com.elneto.esh.fragment.workorder;

import com.elneto.esh.R;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.elneto.esh.adapter.workorder.cityslect.ProvinceDataAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.view.citypicker.model.ProvinceModel;

import java.util.ArrayList;
import java.util.List;

public class ProvinceFragment extends BaseAnnotationFragment {


    RecyclerView recycleSelectDistrict;

    /**
     * The one list object given to the adapter; setProvinces refills it in place so the adapter
     * keeps seeing current data.
     */
    private ArrayList<ProvinceModel> provinces = new ArrayList<>();

    private OnProvinceFragmentListener listener;
    private ProvinceDataAdapter adapter;
    private GridLayoutManager layoutManager;

    public void setListener(OnProvinceFragmentListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_province;
    }

    @Override
    public void addListneer() {
        adapter.setOnDistrictItemClickListener(position -> {
            // Without a listener, a tap changes nothing, not even the selection marks.
            if (listener != null) {
                for (ProvinceModel departmentTaskItem : provinces) {
                    departmentTaskItem.setSelected(false);
                }
                provinces.get(position).setSelected(true);
                listener.onProvinceSelected(provinces.get(position));
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initView() {
        layoutManager = new GridLayoutManager(getActivity(), 4);
        adapter = new ProvinceDataAdapter(getActivity(), provinces);
        recycleSelectDistrict.setLayoutManager(layoutManager);
        recycleSelectDistrict.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    public void setProvinces(List<ProvinceModel> provinces) {
        // A null argument is ignored and the current provinces stay shown.
        if (provinces != null) {
            this.provinces.clear();
            this.provinces.addAll(provinces);
            // setProvinces may run before initView and then builds the grid itself, so
            // recycleSelectDistrict must already be bound.
            if (adapter == null) {
                layoutManager = new GridLayoutManager(getActivity(), 4);
                adapter = new ProvinceDataAdapter(getActivity(), this.provinces);
                recycleSelectDistrict.setLayoutManager(layoutManager);
                recycleSelectDistrict.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    public interface OnProvinceFragmentListener {
        void onProvinceSelected(ProvinceModel data);
    }
}
