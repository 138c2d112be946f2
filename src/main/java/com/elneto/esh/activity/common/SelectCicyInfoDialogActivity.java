/*
 * Lets the user pick a province, a city and a district in a bottom dialog, then returns the choice
 * to the caller. Area data is parsed from the province_data.xml asset on each resume and given to
 * three fragments that share one container. A three-tab layout switches between these fragments,
 * and each fragment's pick listener fills in the next tab and fragment. districtInfo carries the
 * earlier choice from the starting intent, decides which entries start marked, and is updated as
 * the user picks. initView must create the fragments, manager and transaction before initFragments
 * and addListneer use them.
 */
package com.elneto.esh.activity.common;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.fragment.common.CityDataFragment;
import com.elneto.esh.fragment.common.DistriactDataFragment;
import com.elneto.esh.fragment.common.ProvinceFragment;
import com.elneto.esh.view.citypicker.model.CityModel;
import com.elneto.esh.view.citypicker.model.DistrictInfo;
import com.elneto.esh.view.citypicker.model.DistrictModel;
import com.elneto.esh.view.citypicker.model.ProvinceModel;
import com.elneto.esh.view.citypicker.service.XmlParserHandler;
import com.google.android.material.tabs.TabLayout;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

/**
 * 功能：选择 地址
 */
public class SelectCicyInfoDialogActivity extends BaseAnnotationActivity {

    /**
     * Tab 0 is province, tab 1 is city and tab 2 is district, and the listeners address the tabs
     * by these indexes.
     */
    TabLayout mTlSelectDistrict;

    /**
     * The names picked so far; they are joined with "-" into the Data result once a district is
     * picked.
     */
    private String provinceName;
    private String cityName;
    private String districtName;
    private ProvinceFragment provinceFragment;
    private CityDataFragment cityDataFragment;
    private DistriactDataFragment districtDataFragment;
    private FragmentManager fragmentManager;
    /**
     * Opened in initView and committed once by initFragments; switchFragment opens a new
     * transaction for each switch.
     */
    private FragmentTransaction fragmentTransaction;
    /**
     * The earlier choice passed under districtInfoFlag, which may be null; the mark helpers
     * replace a null with an empty DistrictInfo, and each pick writes into it before it is
     * returned under the same key.
     */
    private DistrictInfo districtInfo;


    @Override
    public void addListneer() {

        mTlSelectDistrict.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Each tab index shows its matching fragment; any other position does nothing.
                switch (position) {
                    case 0:
                        switchFragment(provinceFragment);
                        break;

                    case 1:
                        switchFragment(cityDataFragment);
                        break;

                    case 2:
                        switchFragment(districtDataFragment);
                        break;
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        //第一Tab的文字
        if (districtInfo != null && !TextUtils.isEmpty(districtInfo.getProvince())){
            // The tab is added with selected set to true so that the province tab is the current
            // tab from the start.
            TabLayout.Tab provinceTab = mTlSelectDistrict.newTab();
            provinceTab.setText(districtInfo.getProvince());
            mTlSelectDistrict.addTab(provinceTab, true);
        }else {
            TabLayout.Tab provinceTab = mTlSelectDistrict.newTab();
            provinceTab.setText("省份");
            mTlSelectDistrict.addTab(provinceTab, true);
        }
        //第二Tab的文字
        TabLayout.Tab cityTab = mTlSelectDistrict.newTab();
        // The city and district tabs start blank until a province or a city is picked.
        cityTab.setText("");
        mTlSelectDistrict.addTab(cityTab);
        //第三Tab的文字
        TabLayout.Tab districtTab = mTlSelectDistrict.newTab();
        districtTab.setText("");
        mTlSelectDistrict.addTab(districtTab);
        //第一Tab的点击选择监听
        provinceFragment.setListener(province -> {
            if (province!=null){
                //改变第一Tab的文字
                mTlSelectDistrict.getTabAt(0).setText(province.getName());
                //显示第二Tab
                mTlSelectDistrict.getTabAt(1).select();
                ArrayList<CityModel> cityModels = province.getCityList();
                markCheckedCities(cityModels);
                switchFragment(cityDataFragment);
                cityDataFragment.updateCityData(cityModels);
                provinceName=province.getName();
                //第二Tab的文字
                if(districtInfo!=null&&provinceName.equals(districtInfo.getProvince())&&!TextUtils.isEmpty(districtInfo.getCity())){
                    mTlSelectDistrict.getTabAt(1).setText(districtInfo.getCity());
                }else{
                    mTlSelectDistrict.getTabAt(1).setText("城市");
                }
                // districtInfo is non-null at this point because markCheckedCities above creates
                // it when it is missing.
                districtInfo.setProvince(provinceName);
            }
        });
        //第二Tab的点击选择监听
        cityDataFragment.setListener((cityModel) -> {
            //显示第三Tab
            mTlSelectDistrict.getTabAt(2).select();
            //改变第二Tab的文字
            mTlSelectDistrict.getTabAt(1).setText(cityModel.getName());
            // markCheckedDistricts runs before the list is handed over, so the district recorded
            // in districtInfo shows as selected.
            ArrayList<DistrictModel> districtModelList = cityModel.getDistrictList();
            markCheckedDistricts(districtModelList);
            switchFragment(districtDataFragment);
            districtDataFragment.updateDistrictData(districtModelList);
            cityName=cityModel.getName();
            //第三Tab的文字
            if (districtInfo!=null&&cityName.equals(districtInfo.getCity())&&!TextUtils.isEmpty(districtInfo.getDistrict())){
                mTlSelectDistrict.getTabAt(2).setText(districtInfo.getDistrict());
            }else {
                mTlSelectDistrict.getTabAt(2).setText("区县");
            }
            // districtInfo is non-null here because markCheckedDistricts creates it when it is
            // missing.
            districtInfo.setCity(cityName);

        });
        //第三Tab的点击选择监听
        districtDataFragment.setListener(district -> {
            //改变第三Tab的文字
            mTlSelectDistrict.getTabAt(2).setText(district.getName());
            districtName=district.getName();
            districtInfo.setDistrict(districtName);
            Intent intent=new Intent();
            // Example: after picking P, then C, then D, Data is "P-C-D", and districtInfoFlag
            // carries the same names inside the DistrictInfo.
            intent.putExtra("Data",provinceName+"-"+cityName+"-"+districtName);
            intent.putExtra("districtInfoFlag",districtInfo);
            setResult(Activity.RESULT_OK,intent);
            finish();
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        //下面是设置dialog如何大小适配
        getWindow().setGravity(Gravity.BOTTOM);
        setFinishOnTouchOutside(false);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog spans the full width and fits
        // its height to the content, anchored at the bottom.
        getWindow().setLayout(-1, -2);//设置对话框适应屏幕
        // A ColorDrawable of 0 is transparent, so only the layout's own background shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // This later call overrides the false set above, so tapping outside the dialog closes it.
        setFinishOnTouchOutside(true); //点击空白处是否关闭
        hideLoadingDialog();

        // The fragments are created here so that initFragments, called from onCreate, can add
        // them.
        provinceFragment = new ProvinceFragment();
        cityDataFragment = new CityDataFragment();
        districtDataFragment = new DistriactDataFragment();
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_cicy_info_dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // districtInfo is read only after super.onCreate returns, and it stays null when the
        // caller passed no earlier choice.
        districtInfo=getIntent().getParcelableExtra("districtInfoFlag");
        initFragments();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Parsing on every resume builds new model objects, so the selected flags are worked out
        // again from districtInfo each time.
        loadAreaData();
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Closing gives no result intent, so the caller receives whatever result was last set.
            case R.id.img_close:
                finish();
                break;
        }
    }

    /**
     * 将与已记录的区县同名的区标记为选中
     *
     * @param districts 区县列表
     */
    private void markCheckedDistricts(ArrayList<DistrictModel> districts) {
        // This only sets flags to true: a district marked in an earlier pass keeps its flag,
        // unlike markCheckedCities.
        if (districtInfo == null) {
            districtInfo = new DistrictInfo();
        }
        //设置默认选中的区
        if (districts != null && districts.size() > 0) {
            for (DistrictModel districtModel : districts) {
                if (districtModel.getName().equals(districtInfo.getDistrict())) {
                    //设置选中的区
                    districtModel.setSelected(true);
                }
            }
        }
    }

    /**
     * Like markCheckedDistricts, but the flag of every other city is cleared. Null or empty lists
     * are skipped.
     */
    private void markCheckedCities(ArrayList<CityModel> cityModelList) {
        if (districtInfo == null) {
            districtInfo = new DistrictInfo();
        }
        //设置默认选中的城市
        if (cityModelList != null && cityModelList.size() > 0) {
            for (CityModel cityModel : cityModelList) {
                //设置选中的城市
                cityModel.setSelected(cityModel.getName().equals(districtInfo.getCity()));
            }
        }
    }
    /**
     * Expects a non-null list, which loadAreaData provides by calling this only with a non-empty
     * province list. Like the district helper, it only sets flags to true.
     */
    private void markCheckedProvinces(List<ProvinceModel> provinceModels) {
        if (districtInfo == null) {
            districtInfo = new DistrictInfo();
        }
        for (ProvinceModel provinceModel : provinceModels) {
            if (provinceModel.getName().equals(districtInfo.getProvince())) {
                //设置选中的省份
                provinceModel.setSelected(true);
            }
        }
    }
    private void switchFragment(Fragment fragment) {
        // Each switch hides all three fragments and shows one; for example,
        // switchFragment(cityDataFragment) leaves only the city list visible.
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.hide(provinceFragment);
        ft.hide(cityDataFragment);
        ft.hide(districtDataFragment);
        ft.show(fragment);
        ft.commit();
    }
    private void initFragments() {
        // Fragments restored after a recreation are removed so they do not lie under the new ones.
        for (Fragment restored : fragmentManager.getFragments()) {
            if (restored.getId() == R.id.fl_content_province) {
                fragmentTransaction.remove(restored);
            }
        }
        // All three fragments go into the same container and start hidden, and only the province
        // list is shown afterwards.
        fragmentTransaction.add(R.id.fl_content_province, provinceFragment);
        fragmentTransaction.hide(provinceFragment);
        fragmentTransaction.add(R.id.fl_content_province, cityDataFragment);
        fragmentTransaction.hide(cityDataFragment);
        fragmentTransaction.add(R.id.fl_content_province, districtDataFragment);
        fragmentTransaction.hide(districtDataFragment);
        fragmentTransaction.show(provinceFragment);
        // commitAllowingStateLoss lets this first commit go through even if the activity state has
        // already been saved.
        fragmentTransaction.commitAllowingStateLoss();
    }

    protected void loadAreaData() {
        List<ProvinceModel> mProvinceList;
        AssetManager asset = mContext.getAssets();
        try {
            InputStream input = asset.open("province_data.xml");
            // 创建一个解析xml的工厂对象
            SAXParserFactory spf = SAXParserFactory.newInstance();
            // 解析xml
            SAXParser parser = spf.newSAXParser();
            XmlParserHandler handler = new XmlParserHandler();
            parser.parse(input, handler);
            input.close();
            // 获取解析出来的数据
            mProvinceList = handler.getProvinceList();
            // A null or empty list leaves the fragments and tabs as they were.
            if (mProvinceList != null && !mProvinceList.isEmpty()) {
                // With an earlier choice, the loop walks province, then city, then district, and
                // at each level marks the entry whose name matches districtInfo, sets the tab text
                // and selects the tab.
                if(districtInfo!=null){
                    for (int i = 0; i < mProvinceList.size(); i++) {
                        provinceFragment.updateProvinces(mProvinceList);
                        ProvinceModel provinceModel=mProvinceList.get(i);
                        if(provinceModel.getName().equals(districtInfo.getProvince())){
                            provinceModel.setSelected(true);
                            provinceName=mProvinceList.get(i).getName();
                            mTlSelectDistrict.getTabAt(0).setText(provinceModel.getName());
                            // Selecting the tab fires onTabSelected, which shows the fragment for
                            // that tab.
                            mTlSelectDistrict.getTabAt(0).select();
                            ArrayList<CityModel> cityModelList=mProvinceList.get(i).getCityList();
                            cityDataFragment.updateCityData(cityModelList);
                            for(int j=0;j<cityModelList.size();j++){
                                CityModel cityModel=cityModelList.get(j);
                                if(cityModel.getName().equals(districtInfo.getCity())){
                                    cityModel.setSelected(true);
                                    cityName=cityModelList.get(j).getName();
                                    mTlSelectDistrict.getTabAt(1).setText(cityModel.getName());
                                    mTlSelectDistrict.getTabAt(1).select();
                                    ArrayList<DistrictModel> districtModelList=cityModelList.get(j).getDistrictList();
                                    for(int k=0;k<districtModelList.size();k++){
                                        DistrictModel districtModel=districtModelList.get(k);
                                        districtName=districtModel.getName();
                                        if(districtModel.getName().equals(districtInfo.getDistrict())){
                                            districtModel.setSelected(true);
                                            // The district list is handed to its fragment only
                                            // when one of its districts matches the recorded name.
                                            districtDataFragment.updateDistrictData(districtModelList);
                                            mTlSelectDistrict.getTabAt(2).setText(districtModel.getName());
                                            mTlSelectDistrict.getTabAt(2).select();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }else {
                    // Without an earlier choice, this creates an empty districtInfo, so the pick
                    // listeners have an object to write into.
                    markCheckedProvinces(mProvinceList);
                    // The first province, its first city and that city's first district become the
                    // default names.
                    provinceName=mProvinceList.get(0).getName();
                    provinceFragment.updateProvinces(mProvinceList);
                    List<CityModel> cityModelList=mProvinceList.get(0).getCityList();
                    if(cityModelList!=null&&!cityModelList.isEmpty()){
                        cityName=cityModelList.get(0).getName();
                        // Requires the first city's district list to have at least one entry.
                        districtName=cityModelList.get(0).getDistrictList().get(0).getName();
                    }
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
