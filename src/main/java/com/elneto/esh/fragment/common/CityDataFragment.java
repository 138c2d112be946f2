/*
 * Shows a list of cities in a four-column grid and reports a tapped city to a listener. The owner
 * pushes data in with updateCityData and registers an OnCityFragmentListener with setListener.
 * initView must create the adapter before addListneer attaches the click handler to it, and before
 * any updateCityData call notifies it.
 */
package com.elneto.esh.fragment.common;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elneto.esh.adapter.common.CityDataAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.R;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.view.citypicker.model.CityModel;

import java.util.ArrayList;

/**
 * ==========================================
 * <p>
 * 功      能：显示城市数据
 * <p>
 * ==========================================
 */

public class CityDataFragment extends BaseAnnotationFragment {

    private OnCityFragmentListener listener;
    public void setListener(OnCityFragmentListener listener) {
        this.listener = listener;
    }
    RecyclerView recycleSelectDistrict;

    private ArrayList<CityModel> cityList = new ArrayList<>();
    private GridLayoutManager layoutManager;
    private CityDataAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_city_data;
    }

    @Override
    public void initData() {

    }

    @Override
    public void addListneer() {
        adapter.setItemClickListener(position -> {
            // Taps are ignored until a listener is set. Otherwise every city is unmarked and only
            // the tapped one is marked, so at most one stays selected, and the listener receives
            // it before the grid redraws.
            if (listener != null){

                for (CityModel c:cityList) {
                    c.setSelected(false);
                }
                cityList.get(position).setSelected(true);
                listener.onCitySelected(cityList.get(position));
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initView() {

        layoutManager = new GridLayoutManager(getActivity(),4);
        recycleSelectDistrict.setLayoutManager(layoutManager);
        adapter = new CityDataAdapter(getActivity(),  cityList);
        recycleSelectDistrict.setAdapter(adapter);

        LogUtils.log("TAG","CityDataFragment-initView");

    }

    public void updateCityData(ArrayList<CityModel> tempList ){
        // A null list is ignored; otherwise the content is replaced, not merged.
        if (tempList != null){
            cityList.clear();
            cityList.addAll(tempList);
            LogUtils.log("TAG","CityDataFragment-updateCityData");
            adapter.notifyDataSetChanged();
        }

    }

    public interface OnCityFragmentListener {
        void onCitySelected(CityModel model);

    }
}
