/*
 * The contract a navigation bar fills in: its layout resource, plus the step that binds values and
 * listeners after inflation.
 */
package com.elneto.esh.view.toolbar;

public interface INavigationBar {
    public int getLayoutId();

    /**
     * 绑定及触发事件操作
     */
    public void bindViews();
}
