/*
 * Shows five guide images in a ViewPager, with five dot views as a page indicator. onPageSelected
 * marks the dot for the current page and shows the start button only on the last page. The start
 * and skip buttons both open LoginActivity and finish this screen. initView calls clearFirstStart
 * on the preferences before any view is set up.
 */
package com.elneto.esh.activity.launch;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.elneto.esh.R;
import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.utils.LogUtils;

/**
 * 引导页面
 */
public class GuideActivity extends BaseAnnotationActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    private ViewPager viewPager;
    //开始按钮
    private TextView startButton;
    //跳过按钮
    private TextView skipButton;
    //第一个小圆点
    private ImageView firstDot;
    //第二个小圆点
    private ImageView secondDot;
    //第三个小圆点
    private ImageView thirdDot;
    //第四个小圆点
    private ImageView fourthDot;
    //第五个小圆点
    private ImageView fifthDot;
    //图片数组
    private int[] pageImages = {R.mipmap.guide_page1, R.mipmap.guide_page2,
            R.mipmap.guide_page3, R.mipmap.guide_page4, R.mipmap.guide_page5};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    /**
     * 引导页ViewPager的适配器，每一页显示一张引导图片
     */
    public class GuidePager extends PagerAdapter {
        //上下文
        private Context context;

        /**
         * The given context is used only to create the page ImageViews.
         */
        public GuidePager(Context context) {
            this.context = context;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // object is the ImageView that instantiateItem returned, so it can be removed from the
            // container directly.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // The page count comes from pageImages. The dots are five fixed fields, so indices 0
            // to 4 are the only ones with a dot.
            return pageImages.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return super.getPageTitle(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new ImageView is created for each page; FIT_XY stretches the image to fill the
            // page whatever its aspect ratio.
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(pageImages[position]);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the view itself as the key object, so an identity check is
            // enough.
            return arg0 == arg1;
        }

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        hideLoadingDialog();
        // Runs on every launch of this screen, before the user has chosen start or skip.
        getPreferences().clearFirstStart();
        //ViewPager实例化
        viewPager = findViewById(R.id.view_pager);
        //5个小圆点实例化
        firstDot = findViewById(R.id.first_circle);
        secondDot = findViewById(R.id.second_circle);
        thirdDot = findViewById(R.id.third_circle);
        fourthDot = findViewById(R.id.fourth_circle);
        fifthDot = findViewById(R.id.fifth_circle);
        //跳过按钮
        skipButton = findViewById(R.id.skip_tv);
        //开始按钮
        startButton = findViewById(R.id.start_tv);
        //设置ViewPager加载器
        GuidePager guidePager = new GuidePager(getApplicationContext());
        // The adapter must be set before the page change listener, which then receives selections
        // from it.
        viewPager.setAdapter(guidePager);
        //跳过按钮监听器
        skipButton.setOnClickListener(this);
        //开始按钮监听器
        startButton.setOnClickListener(this);
        //ViewPager页面变更监听器
        viewPager.setOnPageChangeListener(this);
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Start and skip fall through to the same branch, so both lead to the login page.
            case R.id.start_tv:
            case R.id.skip_tv:
                //加载登录界面
                Intent intent = new Intent();
                intent.setClass(this, LoginActivity.class);
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {
        // arg0 is the index of the newly selected page.
        LogUtils.log("TAG", "选中了" + arg0);
        //当选中最后一张图片时，显示开始按钮，反之不显示
        if (arg0 == pageImages.length - 1) {
            // With five images only index 4 shows the start button; every other page hides it with
            // GONE.
            startButton.setVisibility(View.VISIBLE);
        } else {
            startButton.setVisibility(View.GONE);
        }

        //将5个小圆点设置为未选中效果
        firstDot.setImageResource(R.drawable.unselected_circle_picture);
        // All dots are reset first so that exactly one is marked after the branch below.
        secondDot.setImageResource(R.drawable.unselected_circle_picture);
        thirdDot.setImageResource(R.drawable.unselected_circle_picture);
        fourthDot.setImageResource(R.drawable.unselected_circle_picture);
        fifthDot.setImageResource(R.drawable.unselected_circle_picture);
        //当前选中第一张图片，设置小圆点为选中效果
        if (arg0 == 0) {
            // Each index from 0 to 4 selects its own dot. An index outside that range leaves every
            // dot unselected.
            firstDot.setImageResource(R.drawable.selected_circle_picture);
            //当前选中第二张图片，设置小圆点为选中效果
        } else if (arg0 == 1) {
            secondDot.setImageResource(R.drawable.selected_circle_picture);
            //当前选中第三张图片，设置小圆点为选中效果
        } else if (arg0 == 2) {
            thirdDot.setImageResource(R.drawable.selected_circle_picture);
            //当前选中第四张图片，设置小圆点为选中效果
        } else if (arg0 == 3) {
            fourthDot.setImageResource(R.drawable.selected_circle_picture);
            //当前选中第五张图片，设置小圆点为选中效果
        } else if (arg0 == 4) {
            fifthDot.setImageResource(R.drawable.selected_circle_picture);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume, like the other launch screens.
        hideYiWenView();
    }

}
