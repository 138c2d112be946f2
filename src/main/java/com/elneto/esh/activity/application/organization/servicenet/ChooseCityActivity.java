/*
 * Shows a three-level picker (region, city, area) under one synthetic top entry, lets the user
 * check nodes, and returns the choice to the caller. The earlier selection comes from the "data"
 * extra. When the region tree arrives, it is stored in filterBeans, the earlier selection is
 * re-applied by name, and the adapter receives the list. The checking helpers push a checked flag
 * down to every descendant and mark the matched node's ancestors open. The button turns checked
 * nodes into a KeyValueBean whose key uses ',' and whose value uses '，', then finishes with
 * RESULT_OK.
 */
package com.elneto.esh.activity.application.organization.servicenet;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.elneto.esh.R;
import com.elneto.esh.activity.main.MainActivity;
import com.elneto.esh.adapter.application.product.product.ProductChooseCityAllLevel1Adapter;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.common.ConstantValue;
import com.elneto.esh.domain.common.CityFilterAllBean;
import com.elneto.esh.domain.common.CityFilterBean;
import com.elneto.esh.domain.common.KeyValueBean;
import com.elneto.esh.interfaces.HttpCommonCallBackListener;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.view.titlelayout.TitleLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ChooseCityActivity extends BaseAnnotationActivity {


    private ProductChooseCityAllLevel1Adapter cityAdapter;
    /**
     * This list holds the single synthetic top entry. It stays null until the first successful
     * load, and every lookup helper walks it.
     */
    private List<CityFilterAllBean.AllBean> filterBeans;
    Button btn;
    ListView list_view;
    TitleLayout tl;
    /**
     * Holds the caller's previous selection; restoreSelection parses its value string, not its
     * key.
     */
    private KeyValueBean selectedData;

    @Override
    public void initData() {

        // The previous selection is read before the request starts because applySelection needs it
        // when the response arrives.
        selectedData = getIntent().getParcelableExtra("data");
        loadCityFilter();

    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_city;
    }

    @Override
    public void initView() {


        // Closing jumps to MainActivity with fragment_type 3 instead of returning a result, and
        // this activity is not finished here.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent_back = new Intent(mContext, MainActivity.class);
                intent_back.putExtra("fragment_type", 3);
                startActivity(intent_back);
            }
        });

        // The adapter starts empty and only gets data in applySelection, after the city request
        // succeeds.
        cityAdapter = new ProductChooseCityAllLevel1Adapter(this);
        list_view.setAdapter(cityAdapter);



    }

    @Override
    public void addListneer() {

    }

    /**
     * Before the tree has loaded, filterBeans is null, so a tap does nothing. Afterwards the
     * joined names are built once with ',' for the key and once with '，' for the value.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                if (filterBeans == null) {
                    break;
                }
                joinSelectedNames(filterBeans, ",");
                Log.e("gton", joinSelectedNames(filterBeans, "，"));
                KeyValueBean keyValueBean = new KeyValueBean();
                keyValueBean.setKey(joinSelectedNames(filterBeans, ","));
                keyValueBean.setValue(joinSelectedNames(filterBeans, "，"));
                finishWithResult(keyValueBean);
                break;
        }
    }

    private void loadCityFilter() {
        HttpRequestUtils.httpGet(ConstantValue.getCityUrl, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable throwable, boolean b) {
                super.onError(throwable, b);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // This runs in onFinished, so the loading dialog closes on success and on failure
                // alike.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                try {
                    // 解析json字符串，将其保存到相应的类中
                    JSONObject jsonObject = new JSONObject(result);
                    // Only ResultCode 0 is handled. Any other code, or a parse error caught below,
                    // leaves filterBeans and the list unchanged.
                    int resultCode = jsonObject.getInt("ResultCode");

                    if (resultCode == 0) {
                        CityFilterBean cityFilterBean = new Gson().fromJson(result, CityFilterBean.class);

                        // Wraps the server's region list under one top entry whose name and code
                        // are both 全国. The adapter's first level therefore has exactly one row,
                        // and joinSelectedNames emits just that name when the row is checked.
                        CityFilterAllBean cityFilterAllBean = new CityFilterAllBean();
                        List<CityFilterAllBean.AllBean> allValueArrayList = new ArrayList<>();
                        CityFilterAllBean.AllBean allBean = new CityFilterAllBean.AllBean();
                        allBean.setName("全国");
                        allBean.setCode("全国");
                        allValueArrayList.add(allBean);
                        cityFilterAllBean.setAllValue(allValueArrayList);
                        cityFilterAllBean.getAllValue().get(0).setResultValue(cityFilterBean.getResultValue());
                        Log.e("gton", new Gson().toJson(cityFilterAllBean));
                        // filterBeans must be assigned before applySelection because the restore
                        // helpers walk it.
                        filterBeans = cityFilterAllBean.getAllValue();
                        applySelection();


                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The earlier selection is restored on the model objects before setData, so the adapter's
     * first render already shows the checks.
     */
    private void applySelection() {
        if (selectedData != null && !TextUtils.isEmpty(selectedData.getValue())) {
            restoreSelection(selectedData.getValue());
        }
        cityAdapter.setData(filterBeans);
    }

    /**
     * Parses the '，' form produced by joinSelectedNames. Items are split on '，', and the number of
     * '-' parts gives the depth. For example, 'R，R-C，R-C-A' checks region R with all its
     * descendants, city C of R with its areas, and area A of city C. Items with more than three
     * parts have no effect, and so do names that are not found.
     */
    private void restoreSelection(String selectionValue) {
        if (TextUtils.isEmpty(selectionValue)) {
            return;
        }

        String[] selectedItems = selectionValue.split("，");
        for (String item : selectedItems) {
            if (TextUtils.isEmpty(item)) {
                continue;
            }

            String[] parts = item.split("-");
            switch (parts.length) {
                case 1:
                    // A one-part name is tried against the top entry first and only treated as a
                    // region name if that fails.
                    if (!checkAllBeanByName(parts[0])) {
                        checkResultByName(parts[0]);
                    }
                    break;
                case 2:
                    selectCityByNames(parts[0], parts[1]);
                    break;
                case 3:
                    selectAreaByNames(parts[0], parts[1], parts[2]);
                    break;
                default:
                    break;
            }
        }
    }

    private void finishWithResult(KeyValueBean keyValueBean) {
        Intent intent = new Intent();
        intent.putExtra("Data", keyValueBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Matches top entries by exact name. On a hit it checks the entry and everything below it,
     * then returns true so the caller skips the region lookup.
     */
    private boolean checkAllBeanByName(String cityName) {
        for (CityFilterAllBean.AllBean allBean : filterBeans) {
            if (allBean.getName().equals(cityName)) {
                allBean.setChecked(true);
                setAllBeanChecked(allBean, true);
                return true;
            }
        }
        return false;
    }

    /**
     * Walks the tree depth-first and records the highest checked node on each branch, without
     * descending below it. A checked region gives 'R', a checked city gives 'R-C' and a checked
     * area gives 'R-C-A'. For example, with region R checked and, in region S, only area A of city
     * C checked, the result is 'R' + separator + 'S-C-A'. When nothing is checked the result is an
     * empty string.
     */
    public static String joinSelectedNames(List<CityFilterAllBean.AllBean> filterBeans, String separator) {
        List<String> selectedNames = new ArrayList<>();

        for (CityFilterAllBean.AllBean allBean : filterBeans) {

            if (allBean.isChecked()) {
                selectedNames.add(allBean.getName());
                continue;
            }

            for (CityFilterBean.ResultValueBean resultValueBean : allBean.getResultValue()) {
                if (resultValueBean.isChecked()) {
                    selectedNames.add(resultValueBean.getName());
                    continue;
                }

                for (CityFilterBean.ResultValueBean.CityBean cityBean : resultValueBean.getCity()) {
                    if (cityBean.isChecked()) {
                        selectedNames.add(resultValueBean.getName() + "-" + cityBean.getName());
                        continue;
                    }

                    for (CityFilterBean.ResultValueBean.CityBean.AreaBean areaBean : cityBean.getArea()) {
                        if (areaBean.isChecked()) {
                            selectedNames.add(
                                    resultValueBean.getName() + "-" + cityBean.getName() + "-" + areaBean.getName()
                            );
                        }
                    }
                }
            }
        }

        return TextUtils.join(separator, selectedNames);
    }
    /**
     * Sets the flag on every region, and through setResultChecked and setCityChecked on every city
     * and area. A null child list ends the descent at that level.
     */
    private void setAllBeanChecked(CityFilterAllBean.AllBean allBean, boolean checked) {
        List<CityFilterBean.ResultValueBean> resultValues = allBean.getResultValue();
        if (resultValues == null) {
            return;
        }
        for (CityFilterBean.ResultValueBean resultValueBean : resultValues) {
            resultValueBean.setChecked(checked);
            setResultChecked(resultValueBean, checked);
        }
    }

    private void setResultChecked(CityFilterBean.ResultValueBean resultValueBean, boolean checked) {
        List<CityFilterBean.ResultValueBean.CityBean> cities = resultValueBean.getCity();
        if (cities == null) {
            return;
        }
        for (CityFilterBean.ResultValueBean.CityBean cityBean : cities) {
            cityBean.setChecked(checked);
            setCityChecked(cityBean, checked);
        }
    }

    /**
     * Checks the first region with this exact name in any top entry, together with all its cities
     * and areas, and marks its top entry open. Later regions with the same name are left alone.
     */
    private void checkResultByName(String regionName) {
        for (CityFilterAllBean.AllBean allBean : filterBeans) {
            List<CityFilterBean.ResultValueBean> resultValues = allBean.getResultValue();
            if (resultValues == null) {
                continue;
            }
            for (CityFilterBean.ResultValueBean resultValueBean : resultValues) {
                if (resultValueBean.getName().equals(regionName)) {
                    resultValueBean.setChecked(true);
                    setResultChecked(resultValueBean, true);
                    allBean.setOpen(true);
                    return;
                }
            }
        }
    }

    /**
     * Finds the region by name, then the city by name within it. The first match is checked along
     * with its areas, and its top entry and region are marked open. A same-named region without
     * the city does not stop the search.
     */
    private void selectCityByNames(String regionName, String cityName) {
        for (CityFilterAllBean.AllBean allBean : filterBeans) {
            List<CityFilterBean.ResultValueBean> resultValues = allBean.getResultValue();
            if (resultValues == null) {
                continue;
            }
            for (CityFilterBean.ResultValueBean resultValueBean : resultValues) {
                if (!resultValueBean.getName().equals(regionName)) {
                    continue;
                }
                List<CityFilterBean.ResultValueBean.CityBean> cities = resultValueBean.getCity();
                if (cities == null) {
                    continue;
                }
                for (CityFilterBean.ResultValueBean.CityBean cityBean : cities) {
                    if (cityBean.getName().equals(cityName)) {
                        cityBean.setChecked(true);
                        setCityChecked(cityBean, true);
                        allBean.setOpen(true);
                        resultValueBean.setOpen(true);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Lowest level of the cascade: areas have no children, so only their flags are set.
     */
    private void setCityChecked(CityFilterBean.ResultValueBean.CityBean cityBean, boolean checked) {
        List<CityFilterBean.ResultValueBean.CityBean.AreaBean> areas = cityBean.getArea();
        if (areas == null) {
            return;
        }
        for (CityFilterBean.ResultValueBean.CityBean.AreaBean areaBean : areas) {
            areaBean.setChecked(checked);
        }
    }

    /**
     * Checks only the matching area, not its siblings, and marks its top entry, region and city
     * open.
     */
    private void selectAreaByNames(String regionName, String cityName, String areaName) {
        for (CityFilterAllBean.AllBean allBean : filterBeans) {
            List<CityFilterBean.ResultValueBean> resultValues = allBean.getResultValue();
            if (resultValues == null) {
                continue;
            }
            for (CityFilterBean.ResultValueBean resultValueBean : resultValues) {
                if (!resultValueBean.getName().equals(regionName)) {
                    continue;
                }
                List<CityFilterBean.ResultValueBean.CityBean> cities = resultValueBean.getCity();
                if (cities == null) {
                    continue;
                }
                for (CityFilterBean.ResultValueBean.CityBean cityBean : cities) {
                    if (!cityBean.getName().equals(cityName)) {
                        continue;
                    }
                    List<CityFilterBean.ResultValueBean.CityBean.AreaBean> areas = cityBean.getArea();
                    if (areas == null) {
                        continue;
                    }
                    for (CityFilterBean.ResultValueBean.CityBean.AreaBean areaBean : areas) {
                        if (areaBean.getName().equals(areaName)) {
                            areaBean.setChecked(true);
                            allBean.setOpen(true);
                            resultValueBean.setOpen(true);
                            cityBean.setOpen(true);
                            return;
                        }
                    }
                }
            }
        }
    }

}
