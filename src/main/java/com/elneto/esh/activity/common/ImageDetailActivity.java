/*
 * Full-screen image viewer that gets a list of URLs and a start index from intent extras. After
 * initView reads the extras, loadImages builds one zoomable PhotoView and one indicator dot per
 * URL in the same loop, so page i and dot i line up. The pager opens at the given index, and page
 * changes move the checked dot. Tapping any image closes the viewer with a zoom exit animation.
 */
package com.elneto.esh.activity.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import com.elneto.esh.R;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.adapter.common.ImageViewPagerAdapter;
import com.elneto.esh.base.BaseActivity;
import com.elneto.esh.utils.DensityUtil;
import com.elneto.esh.utils.HttpRequestUtils;
import com.elneto.esh.utils.LogUtils;
import com.itheima.library.PhotoView;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片预览页面
 */

public class ImageDetailActivity extends BaseActivity {
    private ViewPager viewPager;
    /**
     * Pages for the pager, filled in URL order by loadImages, so index i is the page for
     * imageUrls.get(i).
     */
    private List<ImageView> imageViews = new ArrayList<>();
    /**
     * 要显示图片的url
     */
    private List<String> imageUrls;
    private RadioGroup radioGroup;
    /**
     * Indicator dots, added in the same loop as the pages, so dot i belongs to page i.
     */
    private List<RadioButton> radioButtons = new ArrayList<>();
    /**
     * Start page index from the "Position" extra, defaulting to 0; it also decides which dot
     * starts checked.
     */
    private int position;

    /**
     * Must run before loadImages, which reads imageUrls and position set here.
     */
    private void initView() {
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        radioGroup = (RadioGroup) findViewById(R.id.radio_group);
        imageUrls = getIntent().getStringArrayListExtra("ImageUrlList");
        position = getIntent().getIntExtra("Position", 0);
    }

    @Override
    public void finish() {
        super.finish();
        // Plays the zoom exit animation on every close, including a tap on an image and
        // launchLogin.
        overridePendingTransition(R.anim.fade_in_hold, R.anim.zoom_exit);
    }

    @Override
    protected void launchLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //进入动画
        overridePendingTransition(R.anim.zoom_enter, R.anim.fade_hold);
        setContentView(R.layout.activity_image_show);
        initView();
        loadImages();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Unchecks the dot at the start position, then checks the dot for the selected
                // page, whose index is also the dot index.
                radioButtons.get(ImageDetailActivity.this.position).setChecked(false);
                radioButtons.get(position).setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideYiWenView();
    }

    /**
     * 添加页面指示点
     */
    private void addRadioButton(final List<RadioButton> buttonList, final int index) {
        RadioGroup.LayoutParams params=new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(DensityUtil.dip2px(this,7F),0,DensityUtil.dip2px(this,7F),0);
        RadioButton radioButton = new RadioButton(this);
        radioButton.setLayoutParams(params);
        radioButton.setButtonDrawable(R.drawable.selector_image_indicator);
        // Only the dot whose index equals the start position begins checked; for example, Position
        // 2 with four URLs lights the third dot.
        if (index == position) {
            radioButton.setChecked(true);
        }
        // Dots are display-only; tapping them does not change pages, and only page changes move
        // the check.
        radioButton.setClickable(false);
        radioButton.setFocusable(false);
        buttonList.add(radioButton);
        radioGroup.addView(radioButton);

    }

    /**
     * 加载图片
     */
    private void loadImages() {
        for (int i = 0; i < imageUrls.size(); i++) {
            LogUtils.log("TAG", "immageList-url:" + imageUrls.get(i));
            PhotoView imageView = new PhotoView(this);
            imageView.enable();
            addRadioButton(radioButtons, i);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            // A tap anywhere on an image closes the viewer.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            HttpRequestUtils.loadPicassoImage(this, imageView, imageUrls.get(i));
            imageViews.add(imageView);
        }
        ImageViewPagerAdapter pagerAdapter = new ImageViewPagerAdapter(imageViews);
        viewPager.setAdapter(pagerAdapter);
        // Called after the adapter is attached, so the pager has pages to jump to.
        viewPager.setCurrentItem(position);
    }
}
