/*
 * Shows provinces in a four-column grid and reports a tapped one to a registered listener, marking
 * it as the single selected entry. The list is filled from outside through updateProvinces. The
 * adapter works on the fragment's own provinces list, which is refilled in place, so after a
 * change the adapter only needs a notification.
 */
package com.elneto.esh.fragment.common;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elneto.esh.R;
import com.elneto.esh.adapter.common.ProvinceDataAdapter;
import com.elneto.esh.base.BaseAnnotationFragment;
import com.elneto.esh.view.citypicker.model.ProvinceModel;

import java.util.ArrayList;
import java.util.List;

public class ProvinceFragment extends BaseAnnotationFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_province;
    }

    RecyclerView recycleSelectDistrict;
    private GridLayoutManager layoutManager;
    private ProvinceDataAdapter adapter;

    /**
     * The same list object is handed to ProvinceDataAdapter; it is cleared and refilled but never
     * replaced.
     */
    private ArrayList<ProvinceModel> provinces = new ArrayList<>();

    private OnProvinceFragmentListener listener;


    public void setListener(OnProvinceFragmentListener listener) {
        this.listener = listener;
    }


    @Override
    public void initData() {

    }

    @Override
    public void addListneer() {
        // Without a listener a tap changes nothing, not even the selection. With one, every entry
        // is deselected first, so only the tapped province ends up selected.
        adapter.setOnDistrictItemClickListener(position -> {
            //如果选中转换为选中状态
            if (listener != null) {
                for (ProvinceModel model : provinces) {
                    model.setSelected(false);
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

    /**
     * 更改省级城市
     */
    public void updateProvinces(List<ProvinceModel> list) {
        // A null list is ignored, and the current provinces stay shown.
        if (list != null) {
            provinces.clear();
            provinces.addAll(list);
            // Covers a call made before initView has created the adapter; recycleSelectDistrict
            // must already be bound.
            if (adapter == null) {
                layoutManager = new GridLayoutManager(getActivity(), 4);
                adapter = new ProvinceDataAdapter(getActivity(), provinces);
                recycleSelectDistrict.setLayoutManager(layoutManager);
                recycleSelectDistrict.setAdapter(adapter);
            }else {
                adapter.notifyDataSetChanged();
            }

        }
    }

    public interface OnProvinceFragmentListener {
        void onProvinceSelected(ProvinceModel model);
    }


}
