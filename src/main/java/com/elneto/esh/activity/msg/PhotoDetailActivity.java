/*
 * Full-screen image pager that shows the images whose URLs arrive in the launching intent,
 * starting at a given index. initData builds one fragment per URL and keeps position and the
 * counter text in step with page changes. The save button reads that same position, downloads the
 * URL on a new thread and reports the result by a toast posted to the UI thread. Zoom and fade
 * transitions play on entering and leaving.
 */
package com.elneto.esh.activity.msg;

import com.elneto.esh.R;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.elneto.esh.base.BaseAnnotationActivity;
import com.elneto.esh.fragment.common.PhotoDetailFragment;
import com.elneto.esh.utils.AppUpdateUtils;
import com.elneto.esh.utils.MessageEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class PhotoDetailActivity extends BaseAnnotationActivity {


    ViewPager viewpager;
    ImageView iv_close;
    ImageView img_save;
    TextView tv;

    /**
     * Filled from the ImageUrlList extra; its order matches fragments and the pager pages.
     */
    private ArrayList<String> imageUrls;
    private ArrayList<PhotoDetailFragment> fragments = new ArrayList<>();
    private PhotoPagerAdapter pagerAdapter;
    /**
     * Index of the page on screen: set from the Position extra, then updated on each page change,
     * and read when saving.
     */
    private int position;
    private AppUpdateUtils appUpdateUtils;


    @Override
    public void addListneer() {
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        img_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String url = imageUrls.get(position);
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        // Saves into a folder named after the app name string at the root of
                        // external storage; mkdir creates only that one level.
                        File appDir = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name));
                        if (!appDir.exists()) {
                            appDir.mkdir();
                        }
                        String fileName;
                        // The URL is read when save is tapped, so the page shown at that moment
                        // is saved. URLs ending in ".mp4" keep that suffix; every other URL gets
                        // ".png". The millisecond timestamp keeps repeated saves from sharing a
                        // name.
                        if (url.endsWith(".mp4"))
                            fileName = System.currentTimeMillis() + ".mp4";
                        else
                            fileName = System.currentTimeMillis() + ".png";
                        File file = new File(appDir, fileName);
                        try (FileOutputStream fos=new FileOutputStream(file)) {
                            try (InputStream is = new URL(url).openStream()) {
                                byte[] buffer = new byte[10240];
                                // Copies in 10240-byte chunks until read returns -1 at end of
                                // stream.
                                for (int len; (len = is.read(buffer)) != -1; ) {
                                    fos.write(buffer, 0, len);
                                }
                                // Asks the media scanner to index the new file so it shows up in
                                // media apps.
                                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
                                sendBroadcast(intent);
                                // Toasts must be shown on the UI thread, so both outcomes are
                                // posted with runOnUiThread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(mContext, "图片已保存", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        } catch (IOException e) {
                            // Any IOException, including a malformed URL or a failed download or
                            // write, ends here and is reported in a toast with the exception text.
                            Log.e("gton",null,e);
                            {
                                final IOException finalE = e;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Log.i("aaaaa",""+String.valueOf(finalE));
                                        Toast.makeText(mContext, "图片保存失败：" + String.valueOf(finalE), Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        }
                    }
                }.start();
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Plays the exit animation for this screen after finishing.
        overridePendingTransition(R.anim.fade_in_hold, R.anim.zoom_exit);
    }


    @Override
    protected int getLayoutId() {
        // Sets the enter animation at the point the layout id is requested.
        overridePendingTransition(R.anim.zoom_enter, R.anim.fade_hold);
        return R.layout.activity_photo_detail;
    }

    @Override
    public void initData() {
        imageUrls = getIntent().getStringArrayListExtra("ImageUrlList");
        // Defaults to the first image when no index is passed.
        position = getIntent().getIntExtra("Position", 0);

        for (int i = 0; i < imageUrls.size(); i++) {
            fragments.add(PhotoDetailFragment.newInstance(imageUrls.get(i)));
        }
        // The counter is one-based: index 2 of 5 URLs reads 3/5.
        tv.setText(position + 1 + "/" + imageUrls.size());
        pagerAdapter = new PhotoPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(pagerAdapter);
        viewpager.setCurrentItem(position);
        // A limit equal to the page count keeps every page's fragment alive instead of recreating
        // pages when they scroll away.
        viewpager.setOffscreenPageLimit(fragments.size());
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                position = i;
                tv.setText(position + 1 + "/" + imageUrls.size());
                // Posted on every page change, so listeners get a VIDEO_STOP message each time the
                // user leaves a page.
                EventBus.getDefault().post(new MessageEvent("VIDEO_STOP"));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    @Override
    public void initView() {
        hideLoadingDialog();
        appUpdateUtils = new AppUpdateUtils(this);
    }

    class PhotoPagerAdapter extends FragmentPagerAdapter {

        public PhotoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        /**
         * Uses the URL count, which equals the fragment count because initData adds one fragment
         * per URL.
         */
        @Override
        public int getCount() {
            return imageUrls.size();
        }
    }



    @Override
    protected void onResume() {
        super.onResume();
        hideYiWenView();
    }
}
