/*
 * A bottom popup with three side-by-side single-choice lists. The constructor parses
 * province_data.xml from assets through XmlParserHandler and fills the province column. Tapping a
 * province fills cities and empties districts, and tapping a city fills districts. Tapping a
 * district reports "province-city-district" to the listener and closes the popup. selectProvince
 * and selectCity keep cityList and districtList pointing at the current lists, which the district
 * click and setDefaultCity index into.
 */
package com.elneto.esh.view.citypicker.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.view.citypicker.model.CityModel;
import com.elneto.esh.view.citypicker.model.DistrictModel;
import com.elneto.esh.view.citypicker.model.ProvinceModel;
import com.elneto.esh.view.citypicker.service.XmlParserHandler;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

/**
 * 省市区选择弹窗：三列依次选择省份、城市、区县，选完区县后以 "省-市-区" 回调并关闭
 */
public class CityPickerPopWindow extends PopupWindow {
    /**
     * Stays empty if the XML cannot be read or parsed, leaving every column blank.
     */
    private List<ProvinceModel> provinceList = new ArrayList<>();
    private List<CityModel> cityList = new ArrayList<>();
    private List<DistrictModel> districtList = new ArrayList<>();
    private ArrayAdapter<String> provinceAdapter;
    private ArrayAdapter<String> cityAdapter;
    private ArrayAdapter<String> districtAdapter;
    private ListView provinceView;
    private ListView cityView;
    private ListView districtView;
    /**
     * Current province and city names for the callback string; null until picked.
     */
    private String provinceName;
    private String cityName;
    private CityPickListener cityPickListener;

    public interface CityPickListener {
        void onCityPicked(String city);
    }

    public CityPickerPopWindow(Context context) {
        super(context);
        provinceAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice);
        cityAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice);
        districtAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setBackgroundColor(Color.WHITE);
        provinceView = addColumn(root, provinceAdapter);
        cityView = addColumn(root, cityAdapter);
        districtView = addColumn(root, districtAdapter);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 300dp converted to pixels for the screen density.
        setHeight(DensityUtil.dip2px(context, 300));
        setFocusable(true);
        // Focusable lets the popup take touches and the back key; outside touch together with a
        // background drawable lets a tap outside dismiss it.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        try {
            InputStream input = context.getAssets().open("province_data.xml");
            XmlParserHandler handler = new XmlParserHandler();
            // Parsing runs synchronously in the constructor, so the columns are filled before show
            // is called.
            SAXParserFactory.newInstance().newSAXParser().parse(input, handler);
            input.close();
            provinceList = handler.getProvinceList();
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (ProvinceModel province : provinceList) {
            provinceAdapter.add(province.getName());
        }

        provinceView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectProvince(position);
            }
        });
        cityView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectCity(position);
            }
        });
        districtView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (cityPickListener != null) {
                    // Example: province "A", city "B", district "C" gives "A-B-C". If the listener
                    // is null the popup still closes.
                    cityPickListener.onCityPicked(provinceName + "-" + cityName + "-" + districtList.get(position).getName());
                }
                dismiss();
            }
        });
    }

    private ListView addColumn(LinearLayout root, ArrayAdapter<String> adapter) {
        ListView listView = new ListView(root.getContext());
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(adapter);
        // Width 0 with weight 1 makes the three columns share the width equally.
        root.addView(listView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return listView;
    }

    private void selectProvince(int position) {
        provinceView.setItemChecked(position, true);
        provinceName = provinceList.get(position).getName();
        // The province's own city list, not a copy; positions in the city column index into it.
        cityList = provinceList.get(position).getCityList();
        cityAdapter.clear();
        for (CityModel city : cityList) {
            cityAdapter.add(city.getName());
        }
        // Clears the old city check, since its position now refers to another province's list;
        // districts stay empty until a city is tapped.
        cityView.clearChoices();
        districtAdapter.clear();
    }

    private void selectCity(int position) {
        cityView.setItemChecked(position, true);
        cityName = cityList.get(position).getName();
        districtList = cityList.get(position).getDistrictList();
        districtAdapter.clear();
        for (DistrictModel district : districtList) {
            districtAdapter.add(district.getName());
        }
        districtView.clearChoices();
    }

    /**
     * 打开时选中已选的地址，格式 "省-市-区"
     */
    public void setDefaultCity(String address) {
        if (address == null) {
            return;
        }
        // Example: "A-B-C" splits into [A, B, C]. names[1] and names[2] are read only when
        // present, so "A" selects just the province. An unknown province changes nothing.
        String[] names = address.split("-");
        for (int i = 0; i < provinceList.size(); i++) {
            if (provinceList.get(i).getName().equals(names[0])) {
                selectProvince(i);
                // select* marks the row checked; setSelection also scrolls the column to it.
                provinceView.setSelection(i);
                for (int j = 0; names.length > 1 && j < cityList.size(); j++) {
                    if (cityList.get(j).getName().equals(names[1])) {
                        selectCity(j);
                        cityView.setSelection(j);
                        // The loops do not stop at a match, so with repeated names the last match
                        // is the one left selected.
                        for (int k = 0; names.length > 2 && k < districtList.size(); k++) {
                            if (districtList.get(k).getName().equals(names[2])) {
                                districtView.setItemChecked(k, true);
                                districtView.setSelection(k);
                            }
                        }
                    }
                }
            }
        }
    }

    public void setCityPickListener(CityPickListener cityPickListener) {
        this.cityPickListener = cityPickListener;
    }

    public void show(View parent) {
        // Shown at the bottom of the window that holds parent, full width.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
}
