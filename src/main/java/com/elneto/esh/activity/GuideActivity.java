/*
 * Shows full-screen guide images in a ViewPager and then leads to LoginActivity. Each image id in
 * pageLayoutIds becomes one page built by the inner GuidePager adapter. The skip and enter buttons
 * both start LoginActivity and finish this screen, and the enter button is made visible when the
 * last page is selected. Slide animations are applied on entry and again in finish.
 */
package com.elneto.esh.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.elneto.esh.R;
import com.elneto.esh.utils.LogUtils;

public class GuideActivity extends Activity implements ViewPager.OnPageChangeListener,View.OnClickListener{
	
	private ViewPager viewPager;
	private TextView  skipButton,enterButton;
	//要显示的引导页图片
	private int[] pageLayoutIds = {R.mipmap.guide_page1};
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		//设置全屏显示
		super.onCreate(savedInstanceState);		
		// Hides the status bar while the guide is shown.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
		
		setContentView(R.layout.activity_guide);
		viewPager = (ViewPager)findViewById(R.id.guide_vp);
		skipButton = (TextView)findViewById(R.id.skip_bt);
		enterButton =(TextView)findViewById(R.id.enter_bt);
		
		//设置viewpager的适配器
		GuidePager pagerAdpter = new GuidePager(getApplicationContext());
		viewPager.setAdapter(pagerAdpter);
		
		//给按钮设置点击事件
		skipButton.setOnClickListener(this);
		enterButton.setOnClickListener(this);
		viewPager.setOnPageChangeListener(this);

	}
	
	@Override
	public void finish() {
		super.finish();
		// Called after super.finish, so every exit, including both button handlers, uses the
		// push-right animation instead of the default one.
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
	
	
	
	
	//给viewpager设置的适配器
	public class GuidePager extends PagerAdapter {
		
		private Context context;
		public GuidePager(Context context){
			this.context = context;
		}
		
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
		
		@Override
		public int getCount() {
			// With the single id in pageLayoutIds this is 1.
			return pageLayoutIds.length;
		}
		
		@Override
		public CharSequence getPageTitle(int position) {
			return super.getPageTitle(position);
		}
		
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			
			//创建ImageView，并设置引导图片
			ImageView iv =new ImageView(context);
			iv.setScaleType(ImageView.ScaleType.FIT_XY);
			// Each page is an ImageView scaled to fill the pager regardless of aspect ratio. The
			// view itself is returned as the page key, which is why isViewFromObject compares by
			// identity and destroyItem removes that same object.
			iv.setImageResource(pageLayoutIds[position]);
			container.addView(iv);
			return iv;
		}
		
		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}
	}
	
	@Override
	public void onClick(View view) {
		switch(view.getId()){
			case R.id.skip_bt:
				Intent intent =new Intent();
				intent.setClass(GuideActivity.this,LoginActivity.class);
				startActivity(intent);
				finish();
				break;
				
			case R.id.enter_bt:
				Intent intent1 =new Intent();
				intent1.setClass(GuideActivity.this,LoginActivity.class);
				startActivity(intent1);
				finish();
		}
	}
	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		
	}
	@Override
	public void onPageSelected(int position) {
		LogUtils.log("TAG", "选中了"+position);
		// The last index is length minus one, so with one image the enter button appears when page
		// 0 is selected.
		if (position ==pageLayoutIds.length-1) {
			//当viewpager选中到最后一个页面的时候显示立即进入按钮
			enterButton.setVisibility(View.VISIBLE);
		}
		
	}
	
	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}

}
