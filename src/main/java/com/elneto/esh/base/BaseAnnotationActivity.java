/*
 * Adds a fixed setup order to the base activity. The subclass supplies a layout id and views are
 * bound with ButterKnife. Loading and empty-state overlays are then added to the decor view, and
 * the subclass's initView, initData and addListneer run in that order. The activity and its
 * fragments toggle these overlays through the show and hide methods, and launchLogin is answered
 * by opening LoginActivity.
 */
package com.elneto.esh.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elneto.esh.R;
import com.elneto.esh.activity.launch.LoginActivity;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.IntentUtils;

/**
 * 初始化布局，将集成过来的方法进行重写实现，简化方法
 */

public abstract class BaseAnnotationActivity extends BaseActivity {

    private ViewGroup mRootView;//根view
    private ProgressBar mProgressBar;//加载进度条
    private LinearLayout ll_pb;//加载进度条的根布局
    private View mEmptyView;//空页面
    private TextView tv_emptyViewText;
    private ImageView iv_emptyViewImage;

    /**
     * Set to this activity in onCreate and null until then, so the toast helpers need onCreate to
     * have run.
     */
    protected Context mContext;

    //返回布局文件
    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before ButterKnife.bind so the annotated views exist. The
        // overlays are inflated afterwards, so they are added to the decor view after the content.
        setContentView(getLayoutId());
        //创建mRootView
        mRootView = (ViewGroup) getWindow().getDecorView();
        //绑定view
        ButterKnife.bind(this);
        //上下文对象
        mContext = this;
        //加载进度条
        initProgressBar();
        //空界面
        initEmptyView();
        //初始化控件
        initView();
        //初始化数据
        initData();
        //事件监听
        addListneer();
    }

    //进度条
    protected void initProgressBar() {
        // Attaching to the decor view makes inflate return the decor view, so the ids are found
        // there. The overlay therefore sits over the content instead of inside the subclass's
        // layout.
        @SuppressLint("InflateParams") View rootView = LayoutInflater.from(this).inflate(R.layout.progressbar_layout, mRootView, true);
        ll_pb = (LinearLayout) rootView.findViewById(R.id.ll_pb_rootview);
        // The empty click listener below consumes taps on ll_pb while loading is shown, so they
        // don't reach the content underneath.
        mProgressBar = (ProgressBar) rootView.findViewById(R.id.pb_common);
        //拦截加载时的点击
        ll_pb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    //空页面
    protected void initEmptyView() {
        // Inflated once per activity into the decor view; the show and hide methods below test its
        // visibility.
        @SuppressLint("InflateParams") View rootView = LayoutInflater.from(this).inflate(R.layout.view_empty, mRootView, true);
        mEmptyView = rootView.findViewById(R.id.ll_emptyview);
        iv_emptyViewImage = (ImageView) rootView.findViewById(R.id.iv_empty_image);
        tv_emptyViewText = (TextView) rootView.findViewById(R.id.tv_empty_text);

    }

    //销毁时从根view移除空页面
    @Override
    protected void onDestroy() {
        // Only the empty view is detached here; the progress overlay stays on the decor view.
        super.onDestroy();
        if (mRootView != null) {
            if (mEmptyView != null) {
                mRootView.removeView(mEmptyView);
            }
        }
    }

    /*
      ---------------------------------------------
      ------   隐藏软键盘及一些公共方法...    -------
      -------------------------------------------*/
    protected void hideKeyboard(View v) {
        // The view must be in this window, because its token tells the input manager which input
        // to hide.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    //弹窗之Toast字符串
    protected void showToast(String msg) {
        CommonUtil.showToastText(mContext, msg);
    }

    //弹窗之Toast资源id
    protected void showToast(int resId) {
        CommonUtil.showToastText(mContext, getString(resId));
    }

    /* ---------------------------------------
       -------------   控制加载状态  -------------
       ----------------------------------------*/
    public void showLoadingDialog() {
        // The progress bar's own visibility is the state check, so repeated calls do nothing and
        // the root and the bar always change together.
        if (mProgressBar != null) {
            if (mProgressBar.getVisibility() != View.VISIBLE) {
                ll_pb.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.VISIBLE);
            }
        }

    }

    public void hideLoadingDialog() {
        if (mProgressBar != null) {
            if (mProgressBar.getVisibility() == View.VISIBLE) {
                ll_pb.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.GONE);
            }
        }
    }


    /* -----------------------------
       -------  管理空页面状态  -------
       ---------------------------*/

    protected void showEmptyView() {
        if (mEmptyView != null && mEmptyView.getVisibility() == View.GONE) {
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    protected void showUnableView(String text) {
        // Does nothing when the empty view is already visible, so a second call with new text
        // keeps the first text and image.
        if (mEmptyView != null && mEmptyView.getVisibility() == View.GONE) {
            mEmptyView.setVisibility(View.VISIBLE);
            iv_emptyViewImage.setImageResource(R.mipmap.icon_empty_other);
            tv_emptyViewText.setText(text);
            tv_emptyViewText.setVisibility(View.VISIBLE);
        }
    }

    protected void showErrToast() {
        CommonUtil.showDefaultToast(mContext);
    }

    protected void showNoPerView() {
        if (mEmptyView != null && mEmptyView.getVisibility() == View.GONE) {
            mEmptyView.setVisibility(View.VISIBLE);
            // Only the image changes; any text set earlier by showUnableView stays.
            iv_emptyViewImage.setImageResource(R.mipmap.no_permission);
        }
    }

    protected void hideEmptyView() {
        if (mEmptyView != null && mEmptyView.getVisibility() == View.VISIBLE) {
            mEmptyView.setVisibility(View.GONE);
        }
    }

    protected void showToastErr() {
        CommonUtil.showToastText(mContext, "服务器错误");
    }

    /* ----------------------------------------
          ------------    页面跳转的公共方法   --------
          ---------------------------------------*/
    protected void intent2Main() {
        IntentUtils.toMain(mContext);
    }

    protected void intent2Main(boolean type) {
        IntentUtils.toMainWithType(mContext, type);
    }

    @Override
    protected void launchLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * 布局文件控件的初始化
     */
    public abstract void initView();

    /**
     * 向服务器请求或获取数据
     */
    public abstract void initData();

    /**
     * 为控件添加事件监听
     */
    public abstract void addListneer();


    /**
     * 隐藏输入法
     *
     * @param context 上下文
     * @param view    当前页面的一个view
     */
    protected void hideInput(Context context, View view) {
        //隐藏输入法
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the input manager of the given context instead of this activity's; the view
        // supplies the window token.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
