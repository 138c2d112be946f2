/*
 * Runs a dialog-style screen anchored to the bottom for choosing a province, a city and a district
 * in three linked steps. Three tabs map to three fragments stacked in one container, and
 * showFragment hides every one except the one picked. onResume parses the province tree from an
 * XML asset and, when a DistrictInfo came with the intent, restores its choices; each fragment
 * listener then records a pick, fills the next tab and feeds the next fragment. Choosing a
 * district returns the joined names under "Data" and the updated DistrictInfo under
 * "districtInfoFlag".
 */
package com.elneto.esh.activity.workorder;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.fragment.workorder.CityDataFragment;
import com.elneto.esh.fragment.workorder.DistriactDataFragment;
import com.elneto.esh.fragment.workorder.ProvinceFragment;
import com.elneto.esh.utils.LogUtils;
import com.elneto.esh.view.citypicker.model.CityModel;
import com.elneto.esh.view.citypicker.model.DistrictInfo;
import com.elneto.esh.view.citypicker.model.DistrictModel;
import com.elneto.esh.view.citypicker.model.ProvinceModel;
import com.elneto.esh.view.citypicker.service.XmlParserHandler;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

/**
 * 选择地址信息（省市区，三级联动）
 */
public class SelectCicyInfoDialogActivity extends BaseAnnotationActivity {
    /**
     * dataFileName数据文件名称
     */
    private String dataFileName = "provinceCityData.json";

    /**
     * provinceName 已选省级
     */
    private String provinceName;

    /**
     * cityName已选市级
     */
    private String cityName;

    /**
     * districtName 已选区县级
     */
    private String districtName;

    /**
     * The previous selection passed in by the caller. The mark methods create it when it is null,
     * and each pick writes its own level into it.
     */
    private DistrictInfo districtInfo;


    ImageView mIvCloseDialog;
    TabLayout mTlSelectDistrict;
    FrameLayout mFragmentContainer;

    // 省份的Fragment
    private ProvinceFragment provinceFragment;

    // 城市的Fragment
    private CityDataFragment cityFragment;

    // 州/区的Fragment
    private DistriactDataFragment districtFragment;

    /**
     * 创建一个FragmentManager对象
     */
    private FragmentManager fragmentManager;

    /**
     * 创建一个FragmentTransaction对象
     * 创建一个开启Fragment事务工具
     */
    private FragmentTransaction fragmentTransaction;


    /**
     * 初始化所有的Fragment
     */
    private void initFragments() {
        // Fragments restored by the system after a recreation carry these tags; removing them
        // stops a second copy from stacking in the container.
        for (String tag : new String[]{"province", "city", "district"}) {
            Fragment restored = fragmentManager.findFragmentByTag(tag);
            if (restored != null) {
                fragmentTransaction.remove(restored);
            }
        }
        // All three fragments are added hidden, and only the province one is then shown. This
        // relies on the fragments and the single transaction created in initView; a transaction
        // can be committed only once, so this method can run only once per instance.
        fragmentTransaction.add(R.id.fragment_container, provinceFragment, "province")
                .hide(provinceFragment).add(R.id.fragment_container, cityFragment, "city").hide(cityFragment).add(R.id.fragment_container, districtFragment, "district").hide(districtFragment)
                .show(provinceFragment).commitAllowingStateLoss();
    }


    @Override
    public void addListneer() {
        // Registered before the tabs are added, so selecting the first tab as it is added also
        // goes through showFragment.
        mTlSelectDistrict.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                switch (position) {
                    case 0:
                        //tab 中点击的是省选项
                        showFragment(provinceFragment);
                        break;
                    case 1:
                        //tab 中点击的是市选项
                        showFragment(cityFragment);
                        break;
                    case 2:
                        //tab 中点击的是区县选项
                        showFragment(districtFragment);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        //添加省级选中项目
        if (districtInfo != null && !TextUtils.isEmpty(districtInfo.getProvince())) {
            // A province passed in labels tab 0; otherwise a placeholder does. Tabs 1 and 2 stay
            // blank until a level above them is picked.
            mTlSelectDistrict.addTab(mTlSelectDistrict.newTab().setText(districtInfo.getProvince()), true);
        } else {
            mTlSelectDistrict.addTab(mTlSelectDistrict.newTab().setText("省份"), true);
        }
        mTlSelectDistrict.addTab(mTlSelectDistrict.newTab().setText(""));
        mTlSelectDistrict.addTab(mTlSelectDistrict.newTab().setText(""));
        //设置全局数据，如果districtInfo显示回选信息，正好选中fragment中对应的数据项
        /**
         * 省级fragment点击回调，点击的时候有既隐藏又显示之前选中的，就设置名称，然后把市区送过去
         */
        provinceFragment.setListener(provinceEntity -> {
            // A province pick names tab 0, moves to tab 1, marks the city that matches the saved
            // one and hands that province's city list to cityFragment.
            if (provinceEntity != null) {
                //需要选中一条
                mTlSelectDistrict.getTabAt(0).setText(provinceEntity.getName());
                // Selecting tab 1 already calls showFragment through the tab listener; the
                // explicit call below does the same again.
                mTlSelectDistrict.getTabAt(1).select();
                LogUtils.log("TAG", "provinceEntity回调：" + provinceEntity.getName());
                /**
                 * 传入市级空间
                 */
                ArrayList<CityModel> citylist = provinceEntity.getCityList();
                // Creates districtInfo when it is null, before any use below, so setProvince at
                // the end always has an object.
                markSelectedCities(citylist);
                showFragment(cityFragment);
                cityFragment.setCities(citylist);
                provinceName = provinceEntity.getName();
                /**
                 * 如果省级不为空，而且正好是传进来的省级的情况下，则合成回显
                 */
                if (districtInfo != null && provinceName.equals(districtInfo.getProvince())) {
                    if (!TextUtils.isEmpty(districtInfo.getCity()))
                        mTlSelectDistrict.getTabAt(1).setText(districtInfo.getCity());
                    else
                        mTlSelectDistrict.getTabAt(1).setText("城市");
                } else {
                    mTlSelectDistrict.getTabAt(1).setText("城市");
                }
                // Only the province is overwritten; the saved city and district stay until those
                // levels are picked.
                districtInfo.setProvince(provinceName);
            }
        });

        // A city pick mirrors the province step one level down: it selects tab 2, marks matching
        // districts, passes them to districtFragment, and shows the saved district only when this
        // city equals the saved one.
        cityFragment.setListener(cityEntity -> {
            mTlSelectDistrict.getTabAt(2).select();
            mTlSelectDistrict.getTabAt(1).setText(cityEntity.getName());
            //将区县展示出来
            ArrayList<DistrictModel> districtList = cityEntity.getDistrictList();
            // Also creates districtInfo if needed, which setCity below depends on.
            markSelectedDistricts(districtList);
            showFragment(districtFragment);
            //调用DistriactDataFragment的对应setDistricts()方法，让区级数据显示出来
            districtFragment.setDistricts(districtList);
            cityName = cityEntity.getName();
            //顺便将“区县”修改为回显
            if (districtInfo != null && cityName.equals(districtInfo.getCity())) {
                if (!TextUtils.isEmpty(districtInfo.getDistrict()))
                    mTlSelectDistrict.getTabAt(2).setText(districtInfo.getDistrict());
                else
                    mTlSelectDistrict.getTabAt(2).setText("区县");
            } else {
                mTlSelectDistrict.getTabAt(2).setText("区县");
            }
            districtInfo.setCity(cityName);
        });

        // A district pick ends the flow. The three names are joined with hyphens, so X, Y and Z
        // give "X-Y-Z", and sent back with RESULT_OK along with the updated DistrictInfo.
        // provinceName and cityName come from the last picks or from the values loadProvinceData
        // preset.
        districtFragment.setListener(districtEntity -> {
            //设置区级选择一行
            mTlSelectDistrict.getTabAt(2).setText(districtEntity.getName());
            districtName = districtEntity.getName();
            districtInfo.setDistrict(districtName);

            Intent intent = new Intent();
            intent.putExtra("Data", provinceName + "-" + cityName + "-" + districtName);
            intent.putExtra("districtInfoFlag", districtInfo);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        //默认位置为底部显示
        getWindow().setGravity(Gravity.BOTTOM);
        //点击外部不能关闭当前界面
        setFinishOnTouchOutside(false);
        //设置窗口的布局宽度充满屏幕
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置透明背景
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // This later call overrides the false set above, so a touch outside the window closes the
        // screen.
        setFinishOnTouchOutside(true);
        hideLoadingDialog();
        // 获取实例
        provinceFragment = new ProvinceFragment();
        cityFragment = new CityDataFragment();
        districtFragment = new DistriactDataFragment();

        // The fragments and this transaction are used by initFragments from onCreate, so they have
        // to exist before that call runs.
        fragmentManager = getSupportFragmentManager();
        // 创建一个开启Fragment事务工具
        fragmentTransaction = fragmentManager.beginTransaction();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_select_district_info;
    }

    /**
     * The close icon finishes the screen without setting a result.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close_dialog:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before initFragments and before onResume loads data, because the restore path in
        // loadProvinceData checks it.
        districtInfo = getIntent().getParcelableExtra("districtInfoFlag");
        initFragments();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the asset is parsed again and the restore logic reapplied each
        // time the screen returns to the foreground.
        loadProvinceData();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    /**
     * Flags each district whose name equals the saved one. It only sets flags to true and leaves
     * the rest as they were.
     */
    private void markSelectedDistricts(ArrayList<DistrictModel> districtList) {
        if (districtInfo == null) {
            districtInfo = new DistrictInfo();
        }
        if (districtList != null && districtList.size() > 0) {
            for (DistrictModel districtModel : districtList) {
                if (districtModel.getName().equals(districtInfo.getDistrict())) {
                    districtModel.setSelected(true);
                }
            }
        }
    }

    /**
     * Unlike the district version, this writes every city's flag, so a flag left from an earlier
     * pass is cleared once the name no longer matches.
     */
    private void markSelectedCities(ArrayList<CityModel> citylist) {
        if (districtInfo == null) {
            districtInfo = new DistrictInfo();
        }

        if (citylist != null && citylist.size() > 0) {
            for (CityModel cityModel : citylist) {
                cityModel.setSelected(cityModel.getName().equals(districtInfo.getCity()));
            }
        }


    }

    /**
     * Opens a new transaction each time, because the field transaction was already committed in
     * initFragments.
     */
    private void showFragment(Fragment fragment) {
        fragmentManager.beginTransaction()
                .hide(provinceFragment)
                .hide(cityFragment)
                .hide(districtFragment)
                .show(fragment).commit();

    }

    /**
     * 从assets文件夹中读取省市区的xml文件并解析
     */
    protected void loadProvinceData() {
        // Parses province_data.xml from the assets with a SAX handler into a tree of provinces,
        // their cities and those cities' districts.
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
            List<ProvinceModel> provinceList = handler.getProvinceList();
            if (provinceList != null && !provinceList.isEmpty()) {
                // The restore path walks provinces, cities and districts. At each level whose name
                // matches districtInfo it marks the entry and labels and selects its tab, and it
                // feeds the matching city list and district list to their fragments.
                if (districtInfo != null) {
                    //回显省市区数据
                    for (int j = 0; j < provinceList.size(); j++) {
                        // Called on every pass with the same list, so the province fragment
                        // receives it even when no name matches.
                        provinceFragment.setProvinces(provinceList);
                        ProvinceModel provinceModel = provinceList.get(j);
                        if (provinceModel.getName().equals(districtInfo.getProvince())) {
                            //已选中的省级
                            provinceModel.setSelected(true);
                            provinceName = provinceList.get(j).getName();
                            mTlSelectDistrict.getTabAt(0).setText(provinceModel.getName());
                            mTlSelectDistrict.getTabAt(0).select();
                            /**
                             * 传入市级空间
                             */
                            ArrayList<CityModel> citylist = provinceList.get(j).getCityList();
                            cityFragment.setCities(citylist);
                            for (int k = 0; k < citylist.size(); k++) {
                                CityModel cityModel = citylist.get(k);
                                if (cityModel.getName().equals(districtInfo.getCity())) {
                                    //已经选中的市级
                                    cityModel.setSelected(true);
                                    cityName = citylist.get(k).getName();
                                    mTlSelectDistrict.getTabAt(1).setText(cityModel.getName());
                                    mTlSelectDistrict.getTabAt(1).select();
                                    ArrayList<DistrictModel> distractList = citylist.get(k).getDistrictList();
                                    for (int i = 0; i < distractList.size(); i++) {
                                        DistrictModel districtModel = distractList.get(i);
                                        districtName = districtModel.getName();
                                        if (districtModel.getName().equals(districtInfo.getDistrict())) {
                                            //已选中的区级
                                            districtModel.setSelected(true);
                                            districtFragment.setDistricts(distractList);
                                            mTlSelectDistrict.getTabAt(2).setText(districtModel.getName());
                                            mTlSelectDistrict.getTabAt(2).select();
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // With no prior selection, markSelectedProvinces creates an empty
                    // DistrictInfo, so later resumes take the restore branch above. The names
                    // default to the first province, its first city and that city's first
                    // district.
                    markSelectedProvinces(provinceList);
                    provinceName = provinceList.get(0).getName();
                    //设置省级数据
                    provinceFragment.setProvinces(provinceList);
                    //设置市级数据
                    List<CityModel> cityList = provinceList.get(0).getCityList();
                    if (cityList != null && !cityList.isEmpty()) {
                        cityName = cityList.get(0).getName();
                        // This assumes the first city has at least one district; an empty list
                        // throws and ends up in the catch below.
                        districtName = cityList.get(0).getDistrictList().get(0).getName();
                    }
                }
            }
        } catch (Throwable e) {
            // Any failure, from a missing asset to a parse error, is only printed, and whatever
            // was set before the failure stays in place.
            e.printStackTrace();
        }
    }


    /**
     * 标记选中的省
     *
     * @param provinceList 需要标记的省集合
     */
    private void markSelectedProvinces(List<ProvinceModel> provinceList) {
        // Creates districtInfo if it is absent, then flags every province whose name equals the
        // saved province.
        if (districtInfo == null) {
            districtInfo = new DistrictInfo();
        }
        for (ProvinceModel provinceModel : provinceList) {
            if (provinceModel.getName().equals(districtInfo.getProvince())) {
                provinceModel.setSelected(true);
            }
        }
    }
}
