/*
 * Contract for views that can show and hide a progress indicator.
 */
package com.elneto.esh.base;

public interface BaseView {

    //开启进度条
    public void showProgressBar();

    //关闭进度条
    public void hideProgressBar();

}
