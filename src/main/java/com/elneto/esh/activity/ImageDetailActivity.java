/*
 * Full-screen pager of images whose URLs arrive in the launching intent, with a row of dot
 * indicators. onCreate runs initView, which reads the views and extras, then populateImages, which
 * builds one zoomable PhotoView and one dot per URL and hands the views to the pager adapter. A
 * page listener moves the checked dot, and tapping any image closes the screen with a zoom-out
 * animation.
 */
package com.elneto.esh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.elneto.esh.R;
import com.elneto.esh.adapter.ImageViewPagerAdapter;
import com.elneto.esh.base.BaseActivity;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.itheima.library.PhotoView;

import java.util.ArrayList;
import java.util.List;

public class ImageDetailActivity extends BaseActivity{

    private ViewPager viewPager;
    private List<String> imageUrls;
    /**
     * Filled in step with indicatorButtons, one entry per URL, so a pager position indexes both
     * lists.
     */
    private List<ImageView> imageViews = new ArrayList<>();
    private List<RadioButton> indicatorButtons = new ArrayList<>();
    private RadioGroup indicatorGroup;
    /**
     * Taken from the Position extra (default 0). It chooses the first page shown and the dot
     * checked at start.
     */
    private int startPosition;
    private void populateImages(){
        for(int i=0;i<imageUrls.size();i++){
            LogUtils.log("TAG","immageList-url:"+imageUrls.get(i));
            // One PhotoView per URL, so the number of pages and dots equals the size of imageUrls.
            final PhotoView picture = new PhotoView(this);
            picture.enable();
            //设置指示器
            addIndicator(indicatorButtons,i);
            // -1 is MATCH_PARENT. CENTER_INSIDE shrinks an image to fit the screen without
            // cropping it.
            picture.setLayoutParams(new LinearLayout.LayoutParams(-1,-1));
            picture.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            picture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap anywhere on an image closes the screen through the animated finish
                    // below.
                    finish();
                }
            });
            //加载图片
            HttpRequestUtils.loadPicassoImage(this, picture, imageUrls.get(i));
            //将图片添加到图片集合
            imageViews.add(picture);
        }

        // Built after the loop so the adapter receives every page at once.
        ImageViewPagerAdapter adapter = new ImageViewPagerAdapter(imageViews);
        viewPager.setAdapter(adapter);
        //设置点击的图片
        viewPager.setCurrentItem(startPosition);
    }




    private void initView(){
        viewPager = (ViewPager) findViewById(R.id.vp);
        indicatorGroup = (RadioGroup) findViewById(R.id.picture_scroll_for_group);
        Intent intent = getIntent();
        // populateImages iterates this list, so the launching intent needs an ImageUrlList extra.
        imageUrls = intent.getStringArrayListExtra("ImageUrlList");
        startPosition = intent.getIntExtra("Position",0);
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this,LoginActivity.class));
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // zoom_enter here pairs with zoom_exit in finish.
        overridePendingTransition(R.anim.zoom_enter, R.anim.fade_hold);
        setContentView(R.layout.activity_image_show);
        // Must run before populateImages, because addIndicator needs indicatorGroup and
        // startPosition.
        initView();
        populateImages();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixel){

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
            @Override
            public void onPageSelected(int position) {
                // Clears the dot of the starting image and checks the dot of the page now shown.
                indicatorButtons.get(startPosition).setChecked(false);
                indicatorButtons.get(position).setChecked(true);
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.fade_in_hold, R.anim.zoom_exit);
    }

    //添加指示器圆点

    private void addIndicator(List<RadioButton> indicatorList,int i){
        // -2 is WRAP_CONTENT. dip2px turns the 7dp side margins into pixels for the current screen
        // density.
        LinearLayout.LayoutParams layoutParams = new RadioGroup.LayoutParams(-2,-2);
        layoutParams.setMargins(DensityUtil.dip2px(this,7.0f),0,DensityUtil.dip2px(this,7.0f),0);//设置指示器间距
        RadioButton button = new RadioButton(this);
        button.setLayoutParams(layoutParams);//控件参数
        button.setButtonDrawable(R.drawable.indicator_selector);//设置指示器样式
        // Only the dot for the starting image begins checked.
        if (i == startPosition)//指示器初始化
            button.setChecked(true);//点击图片初始化指示器
        // Dots cannot be clicked or focused, so they change only when the page changes.
        button.setClickable(false);//禁止点击
        button.setFocusable(false);//禁止获取焦点
        indicatorList.add(button);//添加指示器按钮集合
        indicatorGroup.addView(button);//按钮添加到指示器容器

    }
}
