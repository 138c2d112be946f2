/*
 * Fragment base with a fixed setup order. The layout is inflated and bound with ButterKnife,
 * initView runs, and an empty-state view is appended to the fragment's root. After onCreateView
 * returns, initData and addListneer run. Loading state is handed to the host activity's overlay,
 * so the host must be a BaseAnnotationActivity.
 */
package com.elneto.esh.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elneto.esh.R;
import com.elneto.esh.utils.CommonUtil;
import com.elneto.esh.utils.IntentUtils;

/**
 * 初始化布局，将集成过来的方法进行重写实现，简化方法
 */

public abstract class BaseAnnotationFragment extends BaseFragment {

    Unbinder unbinder;//butterknife的初始化

    protected BaseAnnotationActivity mContext;//上下文

    private View mEmptyView;//空页面
    public TextView tv_emptyViewText;
    public ImageView iv_emptyViewImage;


    //返回布局文件
    protected abstract int getLayoutId();

    //初始化控件
    public abstract void initView();

    //初始化数据
    public abstract void initData();

    //添加事件监听
    public abstract void addListneer();

    //获取上下文
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException for any other host; the loading and toast helpers use
        // mContext.
        mContext = (BaseAnnotationActivity) context;
    }

    //设置布局
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching, because the container attaches the returned root itself.
        ViewGroup rootView = (ViewGroup) inflater.inflate(getLayoutId(), container, false);
        //绑定fragment和butterKnife
        unbinder = ButterKnife.bind(this, rootView);
        // On first creation initView runs before the empty view is added, so showing the empty
        // state from initView has no effect.
        initView();
        initFragmentEmptyView(rootView);
        return rootView;

    }

    //销毁butterknife
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView, whose views are gone after this point.
        unbinder.unbind();
    }


    @SuppressWarnings("ConstantConditions")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Data loading and listeners start only after the view has been returned and created, so
        // initView has already run.
        initData();
        addListneer();
    }


    /* ----------------------------
       -------   弹窗提醒   ---------
       ------------------------------*/
    protected void showToast(String msg) {
        CommonUtil.showToastText(mContext, msg);
    }


    protected void showToast(int id) {
        CommonUtil.showToastText(mContext, getString(id));
    }


    /* ---------------------------------------
      -------------   控制加载状态  -------------
      ----------------------------------------*/
    public void showLoadDialog() {
        // Uses the host's loading overlay and is skipped when the fragment is not attached.
        if (mContext != null)
            mContext.showLoadingDialog();
    }

    public void hideLoadingDialog() {
        if (mContext != null)
            mContext.hideLoadingDialog();
    }

    /* -----------------------------
       -------  管理空页面状态  -------
       ---------------------------*/
    protected void initFragmentEmptyView(ViewGroup group) {
        if (mContext != null) {
            // Inflated into the fragment root with attach true, so that root must accept an extra
            // child. Before attachment this is skipped, and the empty-state methods then do
            // nothing.
            @SuppressLint("InflateParams") View rootView = LayoutInflater.from(mContext).inflate(R.layout.view_empty, group, true);
            mEmptyView = rootView.findViewById(R.id.ll_emptyview);
            iv_emptyViewImage = (ImageView) rootView.findViewById(R.id.iv_empty_image);
            tv_emptyViewText = (TextView) rootView.findViewById(R.id.tv_empty_text);
        }
    }

    protected void showEmptyView() {
        if (mEmptyView != null && mEmptyView.getVisibility() == View.GONE) {
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    protected void showErrToast() {
        CommonUtil.showDefaultToast(mContext);
    }

    protected void showNoPerView() {
        if (mEmptyView != null && mEmptyView.getVisibility() == View.GONE) {
            mEmptyView.setVisibility(View.VISIBLE);
            iv_emptyViewImage.setImageResource(R.mipmap.no_permission);
        }
    }

    protected void hideEmptyView() {
        if (mEmptyView != null && mEmptyView.getVisibility() == View.VISIBLE) {
            mEmptyView.setVisibility(View.GONE);
        }
    }

    protected void showUnableView(String text) {
        if (mEmptyView != null && mEmptyView.getVisibility() == View.GONE) {
            mEmptyView.setVisibility(View.VISIBLE);
            iv_emptyViewImage.setImageResource(R.mipmap.icon_empty_other);
            tv_emptyViewText.setText(text);
            tv_emptyViewText.setVisibility(View.VISIBLE);
        }
    }

    /* ----------------------------------------
     ------------    页面跳转的公共方法   --------
     ---------------------------------------*/
    protected void intent2Main(boolean type) {
        IntentUtils.toMainWithType(mContext, type);
    }
}
